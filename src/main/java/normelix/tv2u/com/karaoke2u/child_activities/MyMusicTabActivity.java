package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.MyMusicActivity;

/**
 * Tablet entry of {@link MyMusicActivity}.
 */
public class MyMusicTabActivity extends MyMusicActivity {
}
