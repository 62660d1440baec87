package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.SubCategoryActivity;

/**
 * Tablet entry of {@link SubCategoryActivity}.
 */
public class SubCategoryTabActivity extends SubCategoryActivity {
}
