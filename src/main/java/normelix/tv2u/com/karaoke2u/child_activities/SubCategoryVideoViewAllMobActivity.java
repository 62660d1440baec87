package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.SubCategoryVideoViewAllActivity;

/**
 * Phone entry of {@link SubCategoryVideoViewAllActivity}.
 */
public class SubCategoryVideoViewAllMobActivity extends SubCategoryVideoViewAllActivity {
}
