package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.MoviesDetailActivity;

/**
 * Tablet entry of {@link MoviesDetailActivity}.
 */
public class MoviesDetailTabActivity extends MoviesDetailActivity {
}
