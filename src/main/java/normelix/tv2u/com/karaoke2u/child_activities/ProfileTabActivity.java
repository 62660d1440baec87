package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.ProfileActivity;

/**
 * Tablet entry of {@link ProfileActivity}.
 */
public class ProfileTabActivity extends ProfileActivity {
}
