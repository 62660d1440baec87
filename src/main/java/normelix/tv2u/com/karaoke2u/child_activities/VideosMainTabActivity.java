package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.VideosMainActivity;

/**
 * Tablet entry of {@link VideosMainActivity}.
 */
public class VideosMainTabActivity extends VideosMainActivity {
}
