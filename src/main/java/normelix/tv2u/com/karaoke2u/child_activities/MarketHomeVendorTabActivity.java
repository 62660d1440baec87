package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.MarketHomeVendorActivity;

/**
 * Tablet entry of {@link MarketHomeVendorActivity}.
 */
public class MarketHomeVendorTabActivity extends MarketHomeVendorActivity {
}
