package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.SeriesDetailActivity;

/**
 * Tablet entry of {@link SeriesDetailActivity}.
 */
public class SeriesDetailTabActivity extends SeriesDetailActivity {
}
