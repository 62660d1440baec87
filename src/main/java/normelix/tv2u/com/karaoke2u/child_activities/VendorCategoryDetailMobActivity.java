package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.VendorCategoryDetailActivity;

/**
 * Phone entry of {@link VendorCategoryDetailActivity}.
 */
public class VendorCategoryDetailMobActivity extends VendorCategoryDetailActivity {
}
