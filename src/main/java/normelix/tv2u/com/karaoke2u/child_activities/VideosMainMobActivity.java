package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.VideosMainActivity;

/**
 * Phone entry of {@link VideosMainActivity}.
 */
public class VideosMainMobActivity extends VideosMainActivity {
}
