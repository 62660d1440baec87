package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.ProfileActivity;

/**
 * Phone entry of {@link ProfileActivity}.
 */
public class ProfileMobActivity extends ProfileActivity {
}
