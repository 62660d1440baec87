package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.ShowAllItemsActivity;

/**
 * Phone entry of {@link ShowAllItemsActivity}.
 */
public class ShowAllitemsMobActivity extends ShowAllItemsActivity {
}
