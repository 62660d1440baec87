package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.TeamPlayerProfileActivity;

/**
 * Tablet entry of {@link TeamPlayerProfileActivity}.
 */
public class TeamPlayerProfileTabActivity extends TeamPlayerProfileActivity {
}
