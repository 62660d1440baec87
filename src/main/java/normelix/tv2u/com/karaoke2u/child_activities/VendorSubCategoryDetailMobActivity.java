package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.VendorSubCategoryDetailActivity;

/**
 * Phone entry of {@link VendorSubCategoryDetailActivity}.
 */
public class VendorSubCategoryDetailMobActivity extends VendorSubCategoryDetailActivity {
}
