/*
 * Runs Utility's static helpers under Robolectric the way the app's screens call them, against an
 * app started by AppRunner or a bare StubServer. The topics covered are sign-in state, failure
 * routing, logout, translation lookup with language fallbacks, date and duration formatting, and
 * the orientation the splash locks for phone or tablet resources. Each test that starts an
 * AppRunner or StubServer keeps it in a field, so the @After method stops it even when an
 * assertion fails. The splash helper alternates real sleeps, which give work on other threads time
 * to run, with idling the main looper, which runs what that work posted back.
 */
package normelix.tv2u.com.karaoke2u.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import normelix.tv2u.com.karaoke2u.AppRunner;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.ActivitySignIn;
import normelix.tv2u.com.karaoke2u.activities.SplashScreen;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import stubserver.StubServer;

/** The rules in Utility that the screens rest on, as the app calls them. */
@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

    /**
     * Each test fills at most one of these two fields, and some fill neither; stop() skips a null
     * one.
     */
    private AppRunner app;
    private StubServer server;

    /**
     * JUnit runs this after every test, failed ones included, so a started app or server does not
     * carry over into the next test.
     */
    @After
    public void stop() {
        if (app != null) {
            app.stop();
        }
        if (server != null) {
            server.stop();
        }
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void signInStateFailureRoutingAndLogout() throws Exception {
        // startSignedIn gives an app whose stored session id the server already knows, so that id
        // maps back to AppRunner.EMAIL in the server's session table.
        app = AppRunner.startSignedIn();
        Context c = app.current;
        assertTrue(Utility.isUserLogin(c));
        // navigateToLogin answers false here because a login is stored.
        assertFalse(Utility.navigateToLogin(c));
        assertEquals(AppRunner.EMAIL, app.server.state.sessions.get(Utility.getLoginSessionId(c)));

        // The splash stored the server's FailureCodes (401, 403): only those refetch the API
        // addresses and retry; anything else is handled as it is.
        final List<String> routed = new ArrayList<>();
        // Records which branch isFailure takes, in order, so one list shows the routing of several
        // codes.
        DynamicAPIHandler handler = new DynamicAPIHandler() {
            @Override
            public void onFailure() {
                routed.add("retry");
            }

            @Override
            public void goDefault() {
                routed.add("default");
            }
        };
        // 500 is not among the stored failure codes and goes to goDefault; 401 is, and goes to
        // onFailure.
        Utility.isFailure(c, 500, handler);
        Utility.isFailure(c, 401, handler);
        // Lets queued work finish before the check; the expected list puts 500's goDefault first
        // and the 401 retry second.
        app.settle();
        assertEquals("[default, retry]", routed.toString());

        // Signed out from the device manager: the login is forgotten and the app starts over.
        Utility.LogoutDeviceManager(app.current, SplashScreen.class);
        // Runs the chain from the splash class passed in to the screen it opens next, which with
        // no login left is ActivitySignIn.
        app.settle();
        assertFalse(Utility.isUserLogin(c));
        // A cleared session id reads back as the empty string, not null.
        assertEquals("", Utility.getLoginSessionId(c));
        // app.screen() is only the failure message, naming the screen that was reached instead.
        assertTrue(app.screen(), app.current instanceof ActivitySignIn);
    }

    @Test
    public void translationsFollowTheLanguageWithFallbacks() throws Exception {
        app = AppRunner.start();
        Context c = app.current;
        // Translation fields hold JSON objects keyed by language code, and getStringFromJson picks
        // the entry for the current language, so one field gives Cancel and then Annuler after
        // setLanguageCode("fr").
        Translations translations = Utility.getAllTranslations(c);
        assertEquals("Cancel", Utility.getStringFromJson(c, translations.getCancel_text()));
        Utility.setLanguageCode(c, "fr");
        assertEquals("Annuler", Utility.getStringFromJson(c, translations.getCancel_text()));

        // Missing in the current language: English, else any language; plain text as it is.
        assertEquals("Home", Utility.getStringFromJson(c, "{\"en\":\"Home\",\"de\":\"Heim\"}"));
        // Neither fr nor en is present, so the only entry, de, is used.
        assertEquals("Heim", Utility.getStringFromJson(c, "{\"de\":\"Heim\"}"));
        assertEquals("Action", Utility.getStringFromJson(c, "Action"));
        // null gives the empty string instead of throwing.
        assertEquals("", Utility.getStringFromJson(c, null));
        // The three-argument form returns its last argument when the object has no entry at all.
        assertEquals("-", Utility.getStringFromJson(c, "{}", "-"));
        // getSplitValue splits on the regex, translates each part on its own and joins them with
        // ", ". The language is still fr, so the JSON part gives Drame while plain Action stays as
        // it is.
        assertEquals("Action, Drame", Utility.getSplitValue(c, "Action|{\"en\":\"Drama\",\"fr\":\"Drame\"}", "\\|"));

        // With no language chosen, the stored list's default language, else English.
        PreferenceManager.getDefaultSharedPreferences(c).edit().remove("langcode")
                .putString(Utility.SP_MULTI_LANGUAGE, "{\"AvailableLanguages\":[{\"LangCode\":\"en\",\"IsDefault\":\"0\"},"
                        + "{\"LangCode\":\"fr\",\"IsDefault\":\"1\"}]}").commit();
        // The entry marked as default carries IsDefault as the string "1", not a number.
        assertEquals("fr", Utility.getLanguageCode(c));
        PreferenceManager.getDefaultSharedPreferences(c).edit().remove(Utility.SP_MULTI_LANGUAGE).commit();
        // With neither a chosen language nor a stored list, the answer is en.
        assertEquals("en", Utility.getLanguageCode(c));
    }

    @Test
    public void datesAndDurations() {
        Calendar at = Calendar.getInstance();
        // set leaves the milliseconds of the current time in place; both formats stop at minutes,
        // so those milliseconds do not show.
        at.set(2021, Calendar.MARCH, 4, 15, 20, 0);
        assertEquals("2021-03-04 15:20", Utility.getDate(at.getTimeInMillis(), "yyyy-MM-dd HH:mm"));
        // hh with a gives 12-hour time: 15:20 reads 03:20 PM.
        assertEquals("04/03/2021 03:20 PM", Utility.getDate(at.getTimeInMillis(), "dd/MM/yyyy hh:mm a"));

        long now = System.currentTimeMillis();
        // 86,400,000 ms; adding it to now lands on tomorrow's date.
        long day = 24L * 3600 * 1000;
        assertTrue(Utility.isToday(now));
        assertFalse(Utility.isTomorrow(now));
        assertTrue(Utility.isTomorrow(now + day));
        assertFalse(Utility.isToday(now + day));
        // A year back is a different date, so it is not today.
        assertFalse(Utility.isToday(now - 365 * day));

        // A programme's progress bar: how far now is between its start and end.
        int half = Utility.getProgressValue(now - 1800000, now + 1800000, 100);
        assertTrue(String.valueOf(half), half >= 49 && half <= 51);
        // A programme that has not begun gives 0, and one that has ended gives the max passed in,
        // 100.
        assertEquals(0, Utility.getProgressValue(now + 60000, now + 120000, 100));
        assertEquals(100, Utility.getProgressValue(now - 120000, now - 60000, 100));

        // Track lengths in seconds (as the server sends them, sometimes with decimals).
        assertEquals("3:05", Utility.duratonformat("185", false));
        // The fraction is dropped: 185.7 still gives 3:05.
        assertEquals("3:05", Utility.duratonformat("185.7", false));
        // 3725 s is 1 h 2 min 5 s. Hours appear once they are nonzero, or when the second argument
        // forces them, as in 0:03:05 below.
        assertEquals("1:02:05", Utility.duratonformat("3725", false));
        assertEquals("0:03:05", Utility.duratonformat("185", true));
        // null reads as a zero length.
        assertEquals("0:00", Utility.duratonformat(null, false));
        // Whole minutes: 120 s gives 2, and 30 s gives 1.
        assertEquals("2", Utility.duratonMinutformat("120"));
        assertEquals("1", Utility.duratonMinutformat("30"));
    }

    /** Opens the splash screen against the stand-in server: the orientation it locks and the screen it opens next. */
    private String splashOrientationAndNextScreen() throws Exception {
        // Only the server starts here; the activity is built directly, so the server field alone
        // is stopped after the test.
        server = AppRunner.startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // setup() takes the activity through create, start, resume and visible.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent next = null;
        // Polls for up to 20 s of wall time. Each round sleeps 50 ms, runs 50 ms of main-looper
        // work, then checks for a started activity.
        for (long end = System.currentTimeMillis() + 20000; next == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            next = shadowOf(splash).getNextStartedActivity();
            // Intents without a component, such as implicit ones, are dropped so the loop keeps
            // waiting for the next screen.
            next = next == null || next.getComponent() == null ? null : next;
        }
        // If no screen started within 20 s, next is still null here and this line throws, failing
        // the test. The short class name is relative to the package, hence the leading dot in the
        // expected strings.
        return splash.getRequestedOrientation() + " " + next.getComponent().getShortClassName();
    }

    @Test
    public void phoneIsLockedInPortraitAndGetsTheMobScreens() throws Exception {
        // Without @Config qualifiers Robolectric uses a phone-sized portrait configuration, where
        // is_tablet is false.
        assertFalse(context().getResources().getBoolean(R.bool.is_tablet));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT + " .child_activities.PreferedLanguageMobActivity",
                splashOrientationAndNextScreen());
        assertTrue(Utility.isPortrait(context()));
    }

    /** On a tablet (values-sw600dp) the splash locks landscape, and in landscape the Tab screens follow. */
    @Test
    @Config(qualifiers = "sw600dp-land")
    public void tabletIsLockedInLandscapeAndGetsTheTabScreens() throws Exception {
        assertTrue(context().getResources().getBoolean(R.bool.is_tablet));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE + " .child_activities.PreferedLanguageTabActivity",
                splashOrientationAndNextScreen());
        // The land qualifier is what makes isPortrait false here.
        assertFalse(Utility.isPortrait(context()));
    }
}
