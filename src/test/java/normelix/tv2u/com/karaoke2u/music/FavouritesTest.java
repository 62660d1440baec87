/*
 * Checks the user's favourites on the server against what the favourites screen does. The album
 * heart on album 602 adds one entry and then removes it. Songs put straight into the server's list
 * are then shown in "favourite" mode, and one is removed from its row. The server list is fetched
 * once and read again after each action, so every assertion sees the state that the app's own
 * requests left there.
 */
package normelix.tv2u.com.karaoke2u.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import normelix.tv2u.com.karaoke2u.AppRunner;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.child_activities.FavouriteMusicMobActivity;

/** Job 4: an album's heart adds and removes it; the favourite songs are listed and removed. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FavouritesTest {

    @Test
    public void favouriteAlbumsAndSongs() throws Exception {
        AppRunner app = AppRunner.startSignedIn();
        // The test adds to this list and checks it after taps, so it relies on this being the list
        // the server answers from.
        List<Map<String, Object>> favourites = app.server.state.list(app.server.state.users.get(AppRunner.EMAIL).get("UserID"), "favourites");

        app.open(new Intent(app.current, FavouriteMusicMobActivity.class).putExtra("type", "Album").putExtra("albumId", "602"));
        app.click(R.id.imgFAvouite);
        // The first click stores one entry, keyed by the albumId from the intent and typed
        // "album".
        assertEquals("602", favourites.get(0).get("ItemID"));
        assertEquals("album", favourites.get(0).get("Type"));
        app.click(R.id.imgFAvouite);
        // A second click on the same heart removes the entry rather than adding a second one, so
        // the heart works as a toggle.
        assertTrue(favourites.isEmpty());

        // Songs marked as favourites elsewhere are listed, and one is removed.
        for (String id : new String[] {"505", "507"}) {
            // These entries are written around the app, so the screen opened next can only learn
            // of them from the server.
            Map<String, Object> song = new HashMap<>();
            song.put("ItemID", id);
            song.put("Type", "song");
            favourites.add(song);
        }
        app.open(new Intent(app.current, FavouriteMusicMobActivity.class).putExtra("type", "favourite"));
        RecyclerView list = app.current.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(app.screen().contains("Glow Stick Waltz"));
        // Row 0 holds "Glow Stick Waltz", since removing it is what makes that title leave the
        // screen; the adapter shrinks at once, without the screen being reopened.
        app.tap(list.getChildAt(0).findViewById(R.id.imgRemove));
        assertEquals(1, favourites.size());
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(app.screen().contains("Glow Stick Waltz"));
    }
}
