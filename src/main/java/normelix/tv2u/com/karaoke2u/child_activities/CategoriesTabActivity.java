package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.CategoriesActivity;

/**
 * Tablet entry of {@link CategoriesActivity}.
 */
public class CategoriesTabActivity extends CategoriesActivity {
}
