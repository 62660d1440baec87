package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.UserplaylistActivity;

/**
 * Phone entry of {@link UserplaylistActivity}.
 */
public class UserplaylistMobActivity extends UserplaylistActivity {
}
