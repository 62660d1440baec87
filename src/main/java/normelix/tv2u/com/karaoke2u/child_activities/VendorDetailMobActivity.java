package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.VendorDetailActivity;

/**
 * Phone entry of {@link VendorDetailActivity}.
 */
public class VendorDetailMobActivity extends VendorDetailActivity {
}
