package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.HomeActivity;

/**
 * Tablet entry of {@link HomeActivity}.
 */
public class HomeTabActivity extends HomeActivity {
}
