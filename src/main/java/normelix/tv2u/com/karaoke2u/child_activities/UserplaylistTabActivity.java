package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.UserplaylistActivity;

/**
 * Tablet entry of {@link UserplaylistActivity}.
 */
public class UserplaylistTabActivity extends UserplaylistActivity {
}
