package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.FavouriteMusicActivity;

/**
 * Tablet entry of {@link FavouriteMusicActivity}.
 */
public class FavouriteMusicTabActivity extends FavouriteMusicActivity {
}
