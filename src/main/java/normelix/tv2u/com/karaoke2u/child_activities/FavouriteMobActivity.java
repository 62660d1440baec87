package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.FavouriteActivity;

/**
 * Phone entry of {@link FavouriteActivity}.
 */
public class FavouriteMobActivity extends FavouriteActivity {
}
