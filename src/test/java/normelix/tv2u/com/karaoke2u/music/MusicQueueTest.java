/*
 * Checks how PlayerScreen moves through the queue that Utility.setBackgroundMusic sets up. Within
 * the queue, next and previous step in order. At the end of a queue from one album the server is
 * asked for the album's next song, which is appended. A queue with songs from several albums wraps
 * to its first song instead. When the server no longer knows the session, that same server request
 * signs the user out on the device.
 */
package normelix.tv2u.com.karaoke2u.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.AppRunner;
import normelix.tv2u.com.karaoke2u.activities.PlayerScreen;
import normelix.tv2u.com.karaoke2u.models.playlistdetails.Item;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/** The queue's rules: play order, the server's next song past the end of one album, wrapping otherwise, signing out when the server no longer knows the session. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MusicQueueTest {

    @Test
    public void nextSongFollowsTheQueueThenAsksTheServer() throws Exception {
        AppRunner app = AppRunner.startSignedIn();
        // Playing starts at the first song given, here 501 of album 601.
        Utility.setBackgroundMusic(app.current, songs("601", "501", "502"));
        app.settle();
        PlayerScreen player = PlayerScreen.getInstance(app.current);
        assertEquals("501", player.currentPlayingItemId);
        player.playNext(true);
        app.settle();
        assertEquals("502", player.currentPlayingItemId);
        // Past the end of a one-album queue the server names the album's next song, which is queued.
        player.playNext(true);
        app.settle();
        assertEquals("503", player.currentPlayingItemId);
        assertEquals("503", Utility.getQueue(app.current).get(2).getItemID());
        // Previous steps back within the queue and does not call the server.
        player.playPrevious();
        app.settle();
        assertEquals("502", player.currentPlayingItemId);

        // A queue mixing albums wraps to its first song instead.
        Utility.setBackgroundMusic(app.current, songs("603", "508"));
        app.settle();
        // The new song plays, but the wrap below lands on 501, so the earlier songs are still at
        // the head of the queue.
        assertEquals("508", player.currentPlayingItemId);
        player.playNext(true);
        app.settle();
        assertEquals("501", player.currentPlayingItemId);

        // Signed out on the server (this device removed from another one): past the end of a
        // one-album queue again, the next-song answer signs the user out here too.
        Utility.removeItemFromQue(app.current, "508");
        Utility.setBackgroundMusic(app.current, songs("601", "503"));
        app.settle();
        // With the server's sessions gone, the next-song answer is the one that signs the user
        // out.
        app.server.state.sessions.clear();
        player.playNext(true);
        app.settle();
        assertFalse(Utility.isUserLogin(app.current));
    }

    /**
     * Builds queue items with the given ids, all in one album, with playlist "0" and not
     * favourite; these are all the fields the queue rules above read.
     */
    private static List<Item> songs(String albumId, String... ids) {
        List<Item> list = new ArrayList<>();
        for (String id : ids) {
            Item song = new Item();
            song.setItemID(id);
            song.setAlbumIDs(albumId);
            song.setPlayListID("0");
            song.setIsFavourite(false);
            list.add(song);
        }
        return list;
    }
}
