package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.MyMusicActivity;

/**
 * Phone entry of {@link MyMusicActivity}.
 */
public class MyMusicMobActivity extends MyMusicActivity {
}
