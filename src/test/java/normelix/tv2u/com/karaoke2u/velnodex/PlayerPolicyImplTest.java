/*
 * Builds a SessionNonLinear from the server's ad schedule for movie1 and attaches PlayerPolicyImpl
 * as its policy handler. The test then moves the session's playhead with PLAYHEAD_UPDATE events
 * and asks the session whether start, pause, seek and skip are allowed and where a seek lands.
 * Last, it switches the policy to live mode and queries the policy directly. The session is only
 * handed over through the create callback, so the test waits on a queue for it.
 */
package normelix.tv2u.com.karaoke2u.velnodex;

import com.velnodex.android.hls.analytic.Session;
import com.velnodex.android.hls.analytic.SessionNonLinear;
import com.velnodex.android.hls.analytic.advert.AdBreak;
import com.velnodex.hls.player.PlaybackState;
import com.velnodex.hls.player.PlayerState;
import com.velnodex.util.event.Event;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The app's policy as a session consults it, on the stand-in's breaks (0-30 s and 300-315 s). */
public class PlayerPolicyImplTest {

    @Test
    public void decidesStartSeekPauseAndSkip() throws Exception {
        StubServer server = StubServer.start();
        try {
            BlockingQueue<Session> created = new LinkedBlockingQueue<>();
            SessionNonLinear.create(event -> created.add(event.getPayload()),
                    new Session.SessionProperties(server.url() + "ads/vmap/movie1"));
            // poll gives null after 10 s, and the first call on the session would then throw.
            SessionNonLinear session = (SessionNonLinear) created.poll(10, TimeUnit.SECONDS);
            PlayerPolicyImpl policy = new PlayerPolicyImpl();
            session.setPolicyHandler(policy);

            // 3 s into the first advert (skippable after 5 s)
            session.handle(new Event<>(new PlayerState(PlaybackState.PLAYHEAD_UPDATE, 3000)));
            assertTrue(session.canStart());
            assertTrue(session.canPause());
            assertFalse(session.canSeek());
            // The advert becomes skippable at 5000 ms and the playhead is at 3000 ms, leaving 2000
            // ms.
            assertEquals(2000, session.canSkip());
            // Seeking into a break lands at its start; seeking past an active break too.
            assertEquals(0, session.willSeekTo(20000));
            assertEquals(300000, session.willSeekTo(400000));

            // The second advert has no skip offset.
            session.handle(new Event<>(new PlayerState(PlaybackState.PLAYHEAD_UPDATE, 12000)));
            assertEquals(-1, session.canSkip());

            // Once the first break has played, seeking before the second is free.
            session.handle(new Event<>(new PlayerState(PlaybackState.PLAYHEAD_UPDATE, 30500)));
            assertTrue(session.canSeek());
            // 200 s lies before the 300 s break, so the seek is not moved.
            assertEquals(200000, session.willSeekTo(200000));

            // Live playback: no pause, rewind or skip.
            List<AdBreak> breaks = session.getAdBreaks();
            // From here the checks call the policy directly, passing a playhead and the session's
            // breaks, and bypass the session.
            policy.setPlaybackMode(Session.PlaybackMode.LIVE);
            assertFalse(policy.canPause(3000, breaks));
            assertFalse(policy.canRewind(3000, breaks));
            assertEquals(-1, policy.canSkip(3000, breaks, 0));
        } finally {
            server.stop();
        }
    }
}
