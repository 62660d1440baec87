package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.ShowAllItemsActivity;

/**
 * Tablet entry of {@link ShowAllItemsActivity}.
 */
public class ShowAllitemsTabActivity extends ShowAllItemsActivity {
}
