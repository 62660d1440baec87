package normelix.tv2u.com.karaoke2u.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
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
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app.server.url() + "radio/stream/" + id), new ShadowMediaPlayer.MediaInfo(60000, 10));
        }
        RadioPlayerService service = hostRadioService(context);

        // The radio tab lists the stations by genre; a station opens its detail.
        TabFragment tabs = ((HomeActivity) app.current).tabFragment;
        tabs.viewPager.setCurrentItem(tabs.tabLabels.indexOf("radio"));
        wait(600, app);
        assertTrue(app.screen().contains("Music(2)\n  Lighthouse FM\n  101.4\n  Tidewater Beats"));
        station(app.current.getWindow().getDecorView(), "Lighthouse FM").performClick();
        app.settle();
        assertTrue(app.current instanceof RadioDetailMobActivity);
        assertTrue(app.screen().contains("Lighthouse FM"));
        wait(3500, app);
        assertEquals(DataSource.toDataSource(app.server.url() + "radio/stream/401"), shadowOf(RadioPlayerService.mediaPlayer).getDataSource());
        assertEquals(PlaybackStateCompat.STATE_PLAYING, service.mPlayback.getState());

        // Next steps to the related station of the same genre.
        app.click(R.id.radio_next);
        wait(1500, app);
        assertEquals("403", ((RadioDetailActivity) app.current).radioId);
        assertEquals(DataSource.toDataSource(app.server.url() + "radio/stream/403"), shadowOf(RadioPlayerService.mediaPlayer).getDataSource());

        // A ringing phone pauses it; the widget's next plays the next station again.
        new IncomingCallReceiver().onReceive(context, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        app.settle();
        assertEquals(PlaybackStateCompat.STATE_PAUSED, service.mPlayback.getState());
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
        if (view.getId() == R.id.radio_name && ((TextView) view).getText().toString().equals(name)) {
            return (View) view.getParent();
        }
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        app.settle();
    }

    /**
     * The host's part: the radio service the media browser binds to, and the system's relay that
     * hands a media controller's transport commands to the service's session.
     */
    private static RadioPlayerService hostRadioService(Application context) throws Exception {
        RadioPlayerService service = Robolectric.buildService(RadioPlayerService.class).create().get();
        shadowOf(context).setComponentNameAndServiceForBindService(new ComponentName(context, RadioPlayerService.class),
                service.onBind(new Intent("android.media.browse.MediaBrowserService")));
        shadowOf(context.getPackageManager()).setPackagesForUid(Process.myUid(), context.getPackageName());

        Field sessionField = RadioPlayerService.class.getDeclaredField("mSession");
        sessionField.setAccessible(true);
        MediaSession session = (MediaSession) ((MediaSessionCompat) sessionField.get(service)).getMediaSession();
        Field stubField = MediaSession.class.getDeclaredField("mCbStub");
        stubField.setAccessible(true);
        Object callbacks = stubField.get(session);
        Class<?> controller = Class.forName("android.media.session.ISessionController");
        Object relay = Proxy.newProxyInstance(controller.getClassLoader(), new Class<?>[] {controller}, (proxy, method, args) -> {
            String name = "on" + Character.toUpperCase(method.getName().charAt(0)) + method.getName().substring(1);
            if (name.equals("onPlayFromMediaId")) {
                callbacks.getClass().getMethod(name, String.class, int.class, int.class, String.class, Bundle.class)
                        .invoke(callbacks, args[0], Process.myPid(), Process.myUid(), args[1], args[2]);
            } else if (name.equals("onPlay") || name.equals("onPause") || name.equals("onStop")) {
                Method command = callbacks.getClass().getMethod(name, String.class, int.class, int.class);
                command.invoke(callbacks, args[0], Process.myPid(), Process.myUid());
            }
            Class<?> type = method.getReturnType();
            if (type == boolean.class) {
                return false;
            }
            return type == int.class ? (Object) 0 : type == long.class ? (Object) 0L : null;
        });
        Field binder = MediaSession.Token.class.getDeclaredField("mBinder");
        binder.setAccessible(true);
        binder.set(session.getSessionToken(), relay);
        return service;
    }
}
