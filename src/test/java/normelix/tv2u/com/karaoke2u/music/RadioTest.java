/*
 * Plays radio stations through RadioPlayerService after opening one from the radio tab. The media
 * player is primed with stream details for stations 401 and 403 so that they can prepare. The
 * detail screen's next button moves from 401 to 403, and the widget's NOTIFY_NEXT goes back to 401
 * and resumes play. An incoming call pauses the station, and the widget's swipe stops it and
 * finishes the screen. The service and its media player are read through static fields, and wait()
 * moves the main looper's clock so that the app's delayed work runs.
 */
package normelix.tv2u.com.karaoke2u.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.media.session.PlaybackStateCompat;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import normelix.tv2u.com.karaoke2u.AppRunner;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.HomeActivity;
import normelix.tv2u.com.karaoke2u.activities.RadioDetailActivity;
import normelix.tv2u.com.karaoke2u.fragments.TabFragment;
import normelix.tv2u.com.karaoke2u.child_activities.RadioDetailMobActivity;
import normelix.tv2u.com.karaoke2u.receivers.IncomingCallReceiver;
import normelix.tv2u.com.karaoke2u.receivers.RadioWidgetSwipeReceiver;
import normelix.tv2u.com.karaoke2u.services.RadioPlayerService;

/**
 * Jobs 5 and 6: the radio tab opens a station, whose detail plays it through the radio service via the media browser, the
 * next button and the widget's next button step to the next related station, a call pauses it and
 * the widget's swipe stops it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RadioTest {

    @Test
    public void stationPlaysThroughTheRadioService() throws Exception {
        AppRunner app = AppRunner.startSignedIn();
        Application context = app.current.getApplication();
        for (String id : new String[] {"401", "403"}) {
            // Each stream gets a 60000 ms duration and a preparation delay of 10 ms; other stream
            // URLs have no media info for ShadowMediaPlayer to prepare.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app.server.url() + "radio/stream/" + id), new ShadowMediaPlayer.MediaInfo(60000, 10));
        }

        // The radio tab lists the stations by genre; a station opens its detail.
        TabFragment tabs = ((HomeActivity) app.current).tabFragment;
        // The radio tab is found by its label's index, so reordering the tabs does not break the
        // test.
        app.tap(tabs.tabLayout.getTabAt(tabs.tabLabels.indexOf("radio")).view);
        wait(600, app);
        // Leading spaces and line breaks follow how app.screen() lays out the list: the genre with
        // its count, then each station's name and frequency.
        assertTrue(app.screen().contains("Music(2)\n  Lighthouse FM\n  101.4\n  Tidewater Beats"));
        app.tap(station(app.current.getWindow().getDecorView(), "Lighthouse FM"));
        assertTrue(app.current instanceof RadioDetailMobActivity);
        assertTrue(app.screen().contains("Lighthouse FM"));
        // Connecting the media browser and preparing the stream happen on delayed work, which the
        // 3500 ms allows for.
        wait(3500, app);
        RadioPlayerService service = RadioPlayerService.radioPlayerService;
        assertEquals(DataSource.toDataSource(app.server.url() + "radio/stream/401"), shadowOf(RadioPlayerService.mediaPlayer).getDataSource());
        assertEquals(PlaybackStateCompat.STATE_PLAYING, service.mPlayback.getState());

        // Next steps to the related station of the same genre.
        app.click(R.id.radio_next);
        wait(1500, app);
        // From 401, next picks 403, the related station of the same genre.
        assertEquals("403", ((RadioDetailActivity) app.current).radioId);
        assertEquals(DataSource.toDataSource(app.server.url() + "radio/stream/403"), shadowOf(RadioPlayerService.mediaPlayer).getDataSource());

        // A ringing phone pauses it; the widget's next plays the next station again.
        new IncomingCallReceiver().onReceive(context, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        app.settle();
        assertEquals(PlaybackStateCompat.STATE_PAUSED, service.mPlayback.getState());
        // The widget's next is a broadcast; from 403 it goes back to 401 and resumes play, so with
        // two stations next moves back and forth between them.
        context.sendBroadcast(new Intent(RadioPlayerService.NOTIFY_NEXT));
        wait(1500, app);
        assertEquals("401", ((RadioDetailActivity) app.current).radioId);
        assertTrue(service.mPlayback.isPlaying());

        // The widget's swipe stops the radio and closes its screen.
        RadioDetailActivity screen = (RadioDetailActivity) app.current;
        new RadioWidgetSwipeReceiver().onReceive(context, new Intent());
        app.settle();
        assertFalse(service.mPlayback.isPlaying());
        assertTrue(screen.isFinishing());
    }

    /** The row of the radio list that shows this station. */
    private static View station(View view, String name) {
        // The name view is taken to be a TextView, and its parent is returned as the tappable row.
        if (view.getId() == R.id.radio_name && ((TextView) view).getText().toString().equals(name)) {
            return (View) view.getParent();
        }
        // Searches depth first and returns the first match; it returns null when no row shows that
        // name.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = station(((ViewGroup) view).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Lets the app's delayed work run, as time passes on a device. */
    private static void wait(int millis, AppRunner app) throws Exception {
        // Advances the main looper's clock so that posted delayed work runs, then settles whatever
        // that work started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        app.settle();
    }
}
