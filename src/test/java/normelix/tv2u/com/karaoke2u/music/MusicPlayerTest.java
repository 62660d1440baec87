/*
 * Plays a song of album 601 from its song list and follows it through the shared PlayerScreen, the
 * server's play session and the mini player. It then drives the same player from outside the
 * activity: notification broadcasts handled by MusicPlayerServiceMV, and an incoming-call
 * broadcast. The service must be built from the intent the app itself sent, and each broadcast
 * needs a settle before playWhenReady is read.
 */
package normelix.tv2u.com.karaoke2u.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.telephony.TelephonyManager;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import normelix.tv2u.com.karaoke2u.AppRunner;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.PlayerScreen;
import normelix.tv2u.com.karaoke2u.child_activities.FavouriteMusicMobActivity;
import normelix.tv2u.com.karaoke2u.receivers.IncomingCallReceiver;
import normelix.tv2u.com.karaoke2u.services.MusicPlayerServiceMV;
import stubserver.LiveRoutes;

/** Job 2: an album's song played through the music service: queue, next song, pause and resume, the mini player. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MusicPlayerTest {

    @Test
    public void albumSongPlaysThroughTheMusicService() throws Exception {
        AppRunner app = AppRunner.startSignedIn();
        app.open(new Intent(app.current, FavouriteMusicMobActivity.class).putExtra("type", "Album").putExtra("albumId", "601"));
        RecyclerView songs = app.current.findViewById(R.id.recyclerView);
        // Album 601 has three songs, which the server supplies.
        assertEquals(3, songs.getAdapter().getItemCount());

        // Row 1 may not be laid out yet, so it is scrolled to and settled before
        // findViewByPosition(1) can return it.
        songs.scrollToPosition(1);
        app.settle();
        app.tap(songs.getLayoutManager().findViewByPosition(1).findViewById(R.id.txtHeading));
        // PlayerScreen hands out one shared instance, so the player started by the tap is the one
        // read here and again after the broadcasts.
        PlayerScreen player = PlayerScreen.getInstance(app.current);
        assertEquals("502", player.currentPlayingItemId);
        assertEquals("Harbour Lights", player.getAllItemList().get(0).getTitle());
        assertTrue(player.getPlayer().getPlayWhenReady());
        // The server reports the song's play session; the mini player shows the song.
        List<Map<String, Object>> sessions = LiveRoutes.sessions(app.server, app.server.state.users.get(AppRunner.EMAIL).get("UserID"));
        // The newest session (the last entry) must name the tapped song 502, not an earlier one.
        assertEquals("502", sessions.get(sessions.size() - 1).get("ItemID"));
        assertTrue(app.screen().endsWith("Harbour Lights"));

        // The notification's buttons drive the player through the service the app started.
        Application context = app.current.getApplication();
        Intent start = shadowOf(context).getNextStartedService();
        // The app may start other services first, so started-service intents are skipped until the
        // music service's intent turns up.
        while (!start.getComponent().getClassName().equals(MusicPlayerServiceMV.class.getName())) {
            start = shadowOf(context).getNextStartedService();
        }
        // Robolectric does not run started services by itself; creating the service from the app's
        // own intent and delivering one start command is what lets the broadcasts below reach the
        // player.
        Robolectric.buildService(MusicPlayerServiceMV.class, start).create().startCommand(0, 1);
        context.sendBroadcast(new Intent(MusicPlayerServiceMV.NOTIFY_PAUSE));
        // Settling lets the broadcast's work reach the player before playWhenReady is checked; the
        // same holds after the play broadcast.
        app.settle();
        assertFalse(player.getPlayer().getPlayWhenReady());
        context.sendBroadcast(new Intent(MusicPlayerServiceMV.NOTIFY_PLAY));
        app.settle();
        assertTrue(player.getPlayer().getPlayWhenReady());

        // A ringing phone pauses the song.
        new IncomingCallReceiver().onReceive(context, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        // The receiver is called directly with a ringing state, as the system would deliver it,
        // and after settling the song is paused.
        app.settle();
        assertFalse(player.getPlayer().getPlayWhenReady());
    }
}
