package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.VendorDetailActivity;

/**
 * Tablet entry of {@link VendorDetailActivity}.
 */
public class VendorDetailTabActivity extends VendorDetailActivity {
}
