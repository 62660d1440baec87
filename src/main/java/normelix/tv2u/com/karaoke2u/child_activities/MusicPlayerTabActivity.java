package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.MusicPlayerActivity;

/**
 * Tablet entry of {@link MusicPlayerActivity}.
 */
public class MusicPlayerTabActivity extends MusicPlayerActivity {
}
