package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.SubCategoryActivity;

/**
 * Phone entry of {@link SubCategoryActivity}.
 */
public class SubCategoryMobActivity extends SubCategoryActivity {
}
