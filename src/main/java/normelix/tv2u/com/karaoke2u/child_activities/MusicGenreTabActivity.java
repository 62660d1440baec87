package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.MusicGenreActivity;

/**
 * Tablet entry of {@link MusicGenreActivity}.
 */
public class MusicGenreTabActivity extends MusicGenreActivity {
}
