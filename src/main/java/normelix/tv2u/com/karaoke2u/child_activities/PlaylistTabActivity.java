package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.PlaylistActivity;

/**
 * Tablet entry of {@link PlaylistActivity}.
 */
public class PlaylistTabActivity extends PlaylistActivity {
}
