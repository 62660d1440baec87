package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.SubCategoryVideoViewAllActivity;

/**
 * Tablet entry of {@link SubCategoryVideoViewAllActivity}.
 */
public class SubCategoryVideoViewAllTabActivity extends SubCategoryVideoViewAllActivity {
}
