package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.MarketHomeVendorActivity;

/**
 * Phone entry of {@link MarketHomeVendorActivity}.
 */
public class MarketHomeVendorMobActivity extends MarketHomeVendorActivity {
}
