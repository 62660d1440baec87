package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.MusicPlayerActivity;

/**
 * Phone entry of {@link MusicPlayerActivity}.
 */
public class MusicPlayerMobActivity extends MusicPlayerActivity {
}
