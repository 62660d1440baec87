package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.ProfileTabActivity;

/**
 * Tablet entry of {@link ProfileTabActivity}.
 */
public class ProfileTabTabActivity extends ProfileTabActivity {
}
