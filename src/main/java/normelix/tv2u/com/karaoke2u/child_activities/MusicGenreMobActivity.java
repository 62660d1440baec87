package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.MusicGenreActivity;

/**
 * Phone entry of {@link MusicGenreActivity}.
 */
public class MusicGenreMobActivity extends MusicGenreActivity {
}
