package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.FavouriteMusicActivity;

/**
 * Phone entry of {@link FavouriteMusicActivity}.
 */
public class FavouriteMusicMobActivity extends FavouriteMusicActivity {
}
