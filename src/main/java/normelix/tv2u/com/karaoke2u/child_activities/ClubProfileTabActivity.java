package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.ClubProfileActivity;

/**
 * Tablet entry of {@link ClubProfileActivity}.
 */
public class ClubProfileTabActivity extends ClubProfileActivity {
}
