package normelix.tv2u.com.karaoke2u.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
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
import normelix.tv2u.com.karaoke2u.child_activities.UserplaylistMobActivity;
import stubserver.MusicRoutes;

/** Job 3: a playlist created, filled with an album and a queue, renamed, a song removed, deleted; each read back from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PlaylistTest {

    @Test
    public void playlistEditsAreKeptByTheServer() throws Exception {
        AppRunner app = AppRunner.startSignedIn();
        List<Map<String, Object>> playlists = MusicRoutes.playlists(app.server, app.server.state.users.get(AppRunner.EMAIL).get("UserID"));

        // An album's "add to playlist": a new playlist gets the album's songs.
        app.open(new Intent(app.current, UserplaylistMobActivity.class).putExtra("songID", "601").putExtra("type", "album"));
        app.click(R.id.creatlist);
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.name)).setText("Road trip");
        create.findViewById(R.id.save).performClick();
        app.settle();
        assertEquals("Road trip", playlists.get(0).get("PlaylistTitle"));
        assertEquals(Arrays.asList("501", "502", "503"), playlists.get(0).get("SongIDs"));

        // Two songs of another album played: the player's whole queue goes into the chosen playlist.
        app.open(new Intent(app.current, FavouriteMusicMobActivity.class).putExtra("type", "Album").putExtra("albumId", "602"));
        ((View) row(app, 0).findViewById(R.id.txtHeading).getParent()).performClick();
        app.settle();
        ((View) row(app, 1).findViewById(R.id.txtHeading).getParent()).performClick();
        app.settle();
        app.open(new Intent(app.current, MusicPlayerMobActivity.class));
        app.click(R.id.add_queue_iv);
        ((View) row(app, 0).findViewById(R.id.item_name).getParent()).performClick();
        app.settle();
        assertEquals(Arrays.asList("501", "502", "503", "504", "505"), playlists.get(0).get("SongIDs"));

        // My music: rename it.
        app.open(new Intent(app.current, MyMusicMobActivity.class));
        row(app, 0).findViewById(R.id.edit).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.name)).setText("Night drive");
        rename.findViewById(R.id.save).performClick();
        app.settle();
        assertEquals("Night drive", playlists.get(0).get("PlaylistTitle"));
        assertTrue(app.screen().contains("Night drive"));

        // Its songs: remove one.
        ((View) row(app, 0).findViewById(R.id.item_name).getParent()).performClick();
        app.settle();
        assertEquals(5, ((RecyclerView) app.current.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        row(app, 1).findViewById(R.id.imgRemove).performClick();
        app.settle();
        assertEquals(Arrays.asList("501", "503", "504", "505"), playlists.get(0).get("SongIDs"));

        // Back in my music: delete it.
        app.current.finish();
        app.settle();
        row(app, 0).findViewById(R.id.cross).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.contact_button).performClick();
        app.settle();
        assertTrue(playlists.isEmpty());
    }

    private static android.view.View row(AppRunner app, int position) {
        RecyclerView list = app.current.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }
}
