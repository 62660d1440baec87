/*
 * Takes one playlist through create, fill, rename, song removal and delete, and after each step
 * checks the server's own copy of the user's playlists. Most lists are reached through row(),
 * which scrolls to a position before fetching its view, and dialogs are reached through
 * Robolectric's latest-dialog record. Filling the playlist both ways depends on earlier steps: the
 * album's three songs come first, then the player's queue. A last step checks that the playlist
 * screen opened without a network still accepts touches.
 */
package normelix.tv2u.com.karaoke2u.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import normelix.tv2u.com.karaoke2u.AppRunner;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.child_activities.FavouriteMusicMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MusicPlayerMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MyMusicMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PlaylistMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.UserplaylistMobActivity;
import stubserver.MusicRoutes;

/** Job 3: a playlist created, filled with an album and a queue, renamed, a song removed, deleted; each read back from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PlaylistTest {

    @Test
    public void playlistEditsAreKeptByTheServer() throws Exception {
        AppRunner app = AppRunner.startSignedIn();
        // The server's playlist list is fetched once and read again after each step, so every
        // assertion sees the latest state.
        List<Map<String, Object>> playlists = MusicRoutes.playlists(app.server, app.server.state.users.get(AppRunner.EMAIL).get("UserID"));

        // An album's "add to playlist": a new playlist gets the album's songs.
        app.open(new Intent(app.current, UserplaylistMobActivity.class).putExtra("songID", "601").putExtra("type", "album"));
        app.click(R.id.creatlist);
        // The click on creatlist opens the name dialog, so it is the latest dialog.
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.name)).setText("Road trip");
        app.tap(create.findViewById(R.id.save));
        assertEquals("Road trip", playlists.get(0).get("PlaylistTitle"));
        // The songs are stored in the album's own order, 501 to 503.
        assertEquals(Arrays.asList("501", "502", "503"), playlists.get(0).get("SongIDs"));

        // Two songs of another album played: the player's whole queue goes into the chosen playlist.
        app.open(new Intent(app.current, FavouriteMusicMobActivity.class).putExtra("type", "Album").putExtra("albumId", "602"));
        // Tapping two songs of album 602 plays them, so the player's queue picks up 504 and 505.
        app.tap(row(app, 0).findViewById(R.id.txtHeading));
        app.tap(row(app, 1).findViewById(R.id.txtHeading));
        app.open(new Intent(app.current, MusicPlayerMobActivity.class));
        app.click(R.id.add_queue_iv);
        // Row 0 of the picker is the "Road trip" playlist, the only one so far; 504 and 505 are
        // appended after 501 to 503.
        app.tap(row(app, 0).findViewById(R.id.item_name));
        assertEquals(Arrays.asList("501", "502", "503", "504", "505"), playlists.get(0).get("SongIDs"));

        // My music: rename it.
        app.open(new Intent(app.current, MyMusicMobActivity.class));
        // The edit icon on row 0 opens the rename dialog, reached below as the latest dialog.
        app.tap(row(app, 0).findViewById(R.id.edit));
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.name)).setText("Night drive");
        app.tap(rename.findViewById(R.id.save));
        assertEquals("Night drive", playlists.get(0).get("PlaylistTitle"));
        assertTrue(app.screen().contains("Night drive"));

        // Its songs: remove one.
        app.tap(row(app, 0).findViewById(R.id.item_name));
        assertEquals(5, ((RecyclerView) app.current.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // Row 1 holds 502, which leaves 501, 503, 504 and 505.
        app.tap(row(app, 1).findViewById(R.id.imgRemove));
        assertEquals(Arrays.asList("501", "503", "504", "505"), playlists.get(0).get("SongIDs"));

        // Back in my music: delete it.
        app.current.finish();
        app.settle();
        app.tap(row(app, 0).findViewById(R.id.cross));
        // Deleting asks for confirmation first, and only the confirm button sends the delete.
        app.tap(ShadowDialog.getLatestDialog().findViewById(R.id.contact_button));
        assertTrue(playlists.isEmpty());

        // Opened offline, a playlist's screen loads nothing but still takes the user's touches.
        shadowOf((ConnectivityManager) app.current.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.open(new Intent(app.current, PlaylistMobActivity.class).putExtra("playlistID", "1").putExtra("playlistName", "Road trip"));
        // No FLAG_NOT_TOUCHABLE bit may be left set on the window after loading has failed.
        assertEquals(0, app.current.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /** The list's row at this position, scrolled onto the screen. */
    private static View row(AppRunner app, int position) throws Exception {
        // The row must be scrolled into view and settled, or findViewByPosition returns null for
        // rows that are not laid out.
        RecyclerView list = app.current.findViewById(R.id.recyclerView);
        list.scrollToPosition(position);
        app.settle();
        return list.getLayoutManager().findViewByPosition(position);
    }
}
