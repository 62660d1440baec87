package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.VendorSubCategoryDetailActivity;

/**
 * Tablet entry of {@link VendorSubCategoryDetailActivity}.
 */
public class VendorSubCategoryDetailTabActivity extends VendorSubCategoryDetailActivity {
}
