package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.VendorCategoryDetailActivity;

/**
 * Tablet entry of {@link VendorCategoryDetailActivity}.
 */
public class VendorCategoryDetailTabActivity extends VendorCategoryDetailActivity {
}
