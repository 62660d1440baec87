package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.SeriesDetailActivity;

/**
 * Phone entry of {@link SeriesDetailActivity}.
 */
public class SeriesDetailMobActivity extends SeriesDetailActivity {
}
