package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.HomeActivity;

/**
 * Phone entry of {@link HomeActivity}.
 */
public class HomeMobActivity extends HomeActivity {
}
