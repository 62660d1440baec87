/*
 * Drives the analytics sessions against a StubServer started fresh for each test. Sessions arrive
 * asynchronously through their factory's listener, so create waits on the created queue. Analytic
 * callbacks land as short strings in events through recorder(), and the server's beacon list
 * records each tracking call. Playback is driven by heartbeat, which feeds PLAYHEAD_UPDATE events
 * with a playhead in milliseconds, plus direct pause and start calls.
 */
package com.velnodex.android.hls.analytic;

import com.velnodex.android.hls.analytic.advert.AdBreak;
import com.velnodex.android.hls.analytic.advert.Advert;
import com.velnodex.android.xml.AnalyticParser;
import com.velnodex.android.xml.VastPayload;
import com.velnodex.android.xml.VmapPayload;
import com.velnodex.hls.player.PlaybackState;
import com.velnodex.hls.player.PlayerState;
import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.URL;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;

import stubserver.AdRoutes;
import stubserver.StubServer;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The analytics library against the stand-in ad server: creation and parsing, tracking, polling. */
public class SessionTest {

    private StubServer server;
    /**
     * Holds sessions handed to factory listeners; create and the live pause test take them with a
     * 10 s wait.
     */
    private final BlockingQueue<Session> created = new LinkedBlockingQueue<>();
    /**
     * Filled by recorder() and read with poll() in order, so a missing callback reads as null and
     * fails the comparison.
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        // A new server per test keeps one test's beacons out of another.
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void createsSessionsAndParsesTheirPayloads() throws Exception {
        // The cast holds because the factory decides the concrete session class.
        SessionNonLinear session = (SessionNonLinear) create(SessionNonLinear::create, "ads/vmap/movie1");
        assertEquals(Session.State.INITIALISED, session.getState());
        assertTrue(session.getPlayerUrl().startsWith(server.url() + "ads/hls/movie1/master.m3u8?sid="));
        // Times are in milliseconds: a 600000 ms stream with breaks at 0 and 300000.
        assertEquals(600000, session.getDuration());
        AdBreak first = session.getAdBreaks().get(0);
        assertEquals(asList(0L, 300000L), asList(first.getStartMillis(), session.getAdBreaks().get(1).getStartMillis()));
        assertEquals(30000, first.getDuration());
        Advert karaoke = first.getAdverts().get(1);
        assertEquals("Karaoke Night", karaoke.getAdTitle());
        assertEquals(10000, karaoke.getStartMillis());
        assertEquals(5000, first.getAdverts().get(0).getLinearCreative().getSkipOffset());
        assertEquals(server.url() + "ads/media/karaoke.mp4", karaoke.getLinearCreative().getAssetUri());
        assertTrue(first.hasTrackingEvents());

        // A VAST document gives one break made of its adverts.
        byte[] vast = read(server.url() + "ads/vast/live1/1");
        // The parser takes raw document bytes plus the session, and the VAST result holds a single
        // break.
        AdBreak vastBreak = ((VastPayload) AnalyticParser.parse(vast, session)).getAdBreak();
        assertEquals(30000, vastBreak.getDuration());
        assertEquals(2, vastBreak.getAdverts().size());

        // Start-over: the VMAP leads to the master playlist, which names the timeline and the session id.
        Session startOver = create(SessionNonLinearStartOver::create, "ads/vmap/movie1");
        assertEquals(Session.State.INITIALISED, startOver.getState());
        // The greedy .* strips everything through the last sid=, leaving the session id. The next
        // line checks the whole analytics url, so the url must end with that id.
        String sid = startOver.getAnalyticsUrl().replaceAll(".*sid=", "");
        assertEquals(server.url() + "ads/timeline/movie1?sid=" + sid, startOver.getAnalyticsUrl());
        // The id appears twice, once as a jsessionid path parameter and once as the sid query.
        assertTrue(startOver.getPlayerUrl().endsWith("/ads/hls/movie1/master.m3u8;jsessionid=" + sid + "?sid=" + sid));

        // An unknown stream fails with the server's status.
        Session failed = create(SessionNonLinear::create, "ads/vmap/nosuch");
        assertEquals(Session.State.NOT_INITIALISED, failed.getState());
        // The result code carries the server's HTTP status.
        assertEquals(500, failed.getResultCode());
    }

    @Test
    public void firesTrackingAtPlaybackTimes() throws Exception {
        Session session = create(SessionNonLinear::create, "ads/vmap/movie1");
        session.addAnalyticListener(recorder());
        // Read once and checked after each step, so the test relies on the list showing beacons
        // sent later.
        List<String> beacons = AdRoutes.beacons(server);

        heartbeat(session, 0);
        // poll() does not wait, so these callbacks must have run before heartbeat returns.
        assertEquals(asList("breakstart", "advertstart Spring Sale"), asList(events.poll(), events.poll()));
        assertTrue(beacons.containsAll(asList("impression:spring", "creativeView:spring")));
        assertFalse(beacons.contains("firstQuartile:spring"));

        // 3000 ms passes the first quartile of Spring Sale but not its midpoint.
        heartbeat(session, 3000);
        assertTrue(beacons.containsAll(asList("start:spring", "firstQuartile:spring")));
        assertFalse(beacons.contains("midpoint:spring"));
        session.onPlaybackPause();
        session.onPlaybackStart();
        assertTrue(beacons.containsAll(asList("pause:spring", "resume:spring")));

        // A single jump to 12000 ms must fire every remaining Spring Sale beacon and its end, then
        // start Karaoke Night, which begins at 10000 ms.
        heartbeat(session, 12000);
        assertEquals(asList("advertend Spring Sale", "advertstart Karaoke Night"), asList(events.poll(), events.poll()));
        assertTrue(beacons.containsAll(asList("thirdQuartile:spring", "complete:spring", "impression:karaoke")));

        // This is just past the 30000 ms length of the first break.
        heartbeat(session, 30500);
        assertEquals(asList("advertend Karaoke Night", "breakend"), asList(events.poll(), events.poll()));
        assertTrue(beacons.contains("complete:karaoke"));
        // Break-level beacons arrive later than the advert ones, so the loop waits up to 50 × 100
        // ms = 5 s.
        for (int i = 0; i < 50 && !beacons.contains("breakEnd:break 0"); i++) {
            Thread.sleep(100);
        }
        assertTrue(beacons.containsAll(asList("breakStart:break 0", "breakEnd:break 0")));

        // The spent break is no longer active: playing it again reports nothing twice.
        assertFalse(((SessionNonLinear) session).getAdBreaks().get(0).isActive());
        // Back inside the spent break, the impression count must stay at one.
        heartbeat(session, 1000);
        assertEquals(1, beacons.stream().filter("impression:spring"::equals).count());
    }

    @Test
    public void livePauseSessionPollsItsTimeline() throws Exception {
        // A live pause session starts from a master playlist rather than a VMAP.
        SessionLivePause session = (SessionLivePause) create(SessionLivePause::create, "ads/hls/live1/master.m3u8");
        assertEquals(Session.State.INITIALISED, session.getState());
        assertTrue(session.getAnalyticsUrl().startsWith(server.url() + "ads/timeline/live1?sid="));
        session.addAnalyticListener(recorder());

        // Playback starts the poller: its first timeline completes the session with one break ...
        session.onPlaybackStart();
        assertNotNull(created.poll(10, TimeUnit.SECONDS));
        assertEquals(1, session.getAdBreaks().size());
        assertEquals(30000, session.getAdBreaks().get(0).getStartMillis());
        assertTrue(session.getStreamStart() > 0);

        // ... and each later poll is an update that adds the next break and moves the window on.
        assertEquals("timeline", events.poll(10, TimeUnit.SECONDS));
        assertEquals(2, session.getAdBreaks().size());
        assertTrue(session.getWindowEnd() > 0);

        // While paused the pause url is called.
        session.onPlaybackPause();
        // The pause call comes from the session's own polling, so the loop waits up to 5 s.
        for (int i = 0; i < 50 && !AdRoutes.beacons(server).contains("pause:live1"); i++) {
            Thread.sleep(100);
        }
        assertTrue(AdRoutes.beacons(server).contains("pause:live1"));
        session.onPlaybackStart();
        // Ending the session here stops its polling before tearDown stops the server.
        session.shutdown();
    }

    @Test
    public void shutdownWhilePausedEndsThePausePolls() throws Exception {
        SessionLivePause session = (SessionLivePause) create(SessionLivePause::create, "ads/hls/live1/master.m3u8");
        List<String> beacons = AdRoutes.beacons(server);
        session.onPlaybackPause();
        for (int i = 0; i < 50 && !beacons.contains("pause:live1"); i++) {
            Thread.sleep(100);
        }
        // Leaving the paused stream: the pause url, called every 10 s while paused, is called no more.
        session.shutdown();
        // Waits one full pause interval plus 1 s; a poll still running would add a second
        // pause:live1 and break the count of one.
        Thread.sleep(Constant.PAUSE_POLL_INTERVAL + 1000);
        assertEquals(1, beacons.stream().filter("pause:live1"::equals).count());
    }

    /**
     * Returns the first session the factory reports, or null after 10 s, which then fails the
     * callers' asserts.
     */
    private Session create(BiConsumer<EventListener<Session>, Session.SessionProperties> factory, String path)
            throws InterruptedException {
        factory.accept(event -> created.add(event.getPayload()), new Session.SessionProperties(server.url() + path));
        return created.poll(10, TimeUnit.SECONDS);
    }

    private static void heartbeat(Session session, long playhead) {
        session.handle(new Event<>(new PlayerState(PlaybackState.PLAYHEAD_UPDATE, playhead)));
    }

    private static byte[] read(String url) throws Exception {
        try (Scanner scanner = new Scanner(new URL(url).openStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body as one token.
            return scanner.useDelimiter("\\A").next().getBytes("UTF-8");
        }
    }

    private AnalyticEventListener recorder() {
        // Records only the callbacks the tests check, each as a short name plus the advert title
        // where there is one.
        return new AnalyticEventListener() {
            public void onAdvertBreakStart(AdBreak adBreak) { events.add("breakstart"); }
            public void onAdvertBreakEnd(AdBreak adBreak) { events.add("breakend"); }
            public void onAdvertStart(Advert advert) { events.add("advertstart " + advert.getAdTitle()); }
            public void onAdvertEnd(Advert advert) { events.add("advertend " + advert.getAdTitle()); }
            public void onTimelineUpdateReceived(VmapPayload payload) { events.add("timeline"); }
        };
    }
}
