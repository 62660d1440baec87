package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.CategoriesActivity;

/**
 * Phone entry of {@link CategoriesActivity}.
 */
public class CategoriesMobActivity extends CategoriesActivity {
}
