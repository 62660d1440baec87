package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.FavouriteActivity;

/**
 * Tablet entry of {@link FavouriteActivity}.
 */
public class FavouriteTabActivity extends FavouriteActivity {
}
