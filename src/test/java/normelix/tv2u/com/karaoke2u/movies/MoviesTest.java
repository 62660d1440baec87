/*
 * Robolectric tests for movie, series, VOD, rating, parental-PIN and rental behaviour, each
 * starting from a fresh signed-in AppRunner with a stub server. Some tests change the stub
 * server's state before opening a screen, such as user fields, play sessions, rentals or an edited
 * answer, so that the screen reads it when it loads. Checks use either the screen text or the
 * intent of the activity a tap started. The started helpers return null when the tap leaves the
 * same activity in front, as when a dialog opens instead. The idle helper advances the main looper
 * and also waits in real time so replies from other threads get delivered, and find searches the
 * fragment tree depth-first.
 */
package normelix.tv2u.com.karaoke2u.movies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import normelix.tv2u.com.karaoke2u.AppRunner;
import normelix.tv2u.com.karaoke2u.PlayerLandscapeActivity;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.HomeActivity;
import normelix.tv2u.com.karaoke2u.activities.MoviesDetailActivity;
import normelix.tv2u.com.karaoke2u.activities.StarterActivity;
import normelix.tv2u.com.karaoke2u.activities.VideoResumePopupActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MoviesDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.OrderSummaryMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SeriesDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.VodsDetailMobActivity;
import normelix.tv2u.com.karaoke2u.custom.SimpleRatingBar;
import normelix.tv2u.com.karaoke2u.fragments.MoviesFragment;
import normelix.tv2u.com.karaoke2u.fragments.YouTubeVideos;
import normelix.tv2u.com.karaoke2u.models.istream.VodMatchDetail;
import normelix.tv2u.com.karaoke2u.utils.Utility;
import stubserver.LiveRoutes;
import stubserver.MoviesRoutes;

/** Movies and series, each job from a signed-in start. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MoviesTest {

    /**
     * The running app and its stub server, replaced before every test by signIn.
     */
    private AppRunner app;

    @Before
    public void signIn() throws Exception {
        app = AppRunner.startSignedIn();
    }

    @After
    public void stop() {
        // Runs after every test, failed or not.
        app.stop();
    }

    @Test
    public void moviesTabListsSectionsAndGenresAndFilters() throws Exception {
        HomeActivity home = (HomeActivity) app.current;
        // Taps the tab whose label is "vod", found by its index in the tab fragment's label list.
        app.tap(home.tabFragment.tabLayout.getTabAt(home.tabFragment.tabLabels.indexOf("vod")).view);
        idle(1000);
        String screen = sections(home);
        // Each section title carries its item count in parentheses.
        assertTrue(screen, screen.contains("New releases(4)") && screen.contains("Drama(3)") && screen.contains("Comedy(2)"));

        // Choosing Comedy in the filters asks the server for comedies only.
        app.click(R.id.toolbar_filters);
        app.tap("GENRES");
        app.tap("Comedy");
        app.click(R.id.apply_title_tv);
        idle(1000);
        screen = sections(home);
        // With the Comedy filter, New releases drops to one item and no Drama section is listed.
        assertTrue(screen, screen.contains("New releases(1)") && screen.contains("Comedy(2)"));
        assertFalse(screen, screen.contains("Drama("));
    }

    /** The movies tab's texts, its list of sections scrolled to each section in turn. */
    private String sections(HomeActivity home) throws Exception {
        // A RecyclerView binds only rows near the viewport, so each position is scrolled to in
        // turn and the screen text appended; text repeats across rounds, which contains checks
        // ignore.
        RecyclerView list = find(home, MoviesFragment.class).getView().findViewById(R.id.recycle_view);
        StringBuilder screen = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            app.settle();
            screen.append(app.screen());
        }
        return screen.toString();
    }

    @Test
    public void movieDetailShowsCastSuggestionsAndPlaysFromWhereItStopped() throws Exception {
        openMovie("m1");
        String screen = app.screen();
        assertTrue(screen, screen.contains("The Quiet Harbour") && screen.contains("Clara Vint, Dev Rao")
                && screen.contains("Ada Morrow") && screen.contains("Ben Ocampo") && screen.contains("| 2021 | Drama"));
        MoviesDetailActivity detail = (MoviesDetailActivity) app.current;
        // The first suggestion section's first item must be m4, and the first trailer must carry
        // the trailer title.
        assertEquals("m4", detail.getSections().get(0).getItems().get(0).getItemID());
        assertEquals("The Quiet Harbour - trailer", detail.getTrailers().get(0).getItems().get(0).getTitle());
        Intent play = started(R.id.play_iv);
        assertEquals(PlayerLandscapeActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("m1", play.getStringExtra("com.ivanx.play.item.id.extra"));
        // A first play has no saved position, so the last-play extra is 0; the default of -1 would
        // mean the extra is missing.
        assertEquals(0, play.getIntExtra("com.ivanx.last.play.extra", -1));

        // The player's session ended at 95 s: the next play asks first; "no" resumes at 95 s,
        // "ok" plays from the start.
        Map<String, Object> session = new HashMap<>();
        session.put("ItemID", "m1");
        session.put("PlayedDuration", "95");
        // Adds a play session for m1 to the signed-in user's sessions on the stub server.
        LiveRoutes.sessions(app.server, user().get("UserID")).add(session);
        openMovie("m1");
        // With a saved session, the play tap must bring the resume popup in front.
        assertEquals(VideoResumePopupActivity.class, app.click(R.id.play_iv).getClass());
        app.click(R.id.resumeVideoPopNo);
        // 95 s saved, so the player must stand at 95000 ms.
        assertEquals(95000, StarterActivity.playerFragment.getPlayer().getCurrentPosition());
        openMovie("m1");
        app.click(R.id.play_iv);
        app.click(R.id.resumeVideoPopOk);
        assertEquals(0, StarterActivity.playerFragment.getPlayer().getCurrentPosition());
    }

    @Test
    public void movieDetailWithTrailersAndNoSuggestionsShowsItsTrailers() throws Exception {
        // The server's answer for m1, less its suggestions.
        app.editAnswer("movies/detail", answer ->
                answer.getAsJsonObject("Data").getAsJsonArray("Sections").get(0).getAsJsonObject().add("Items", new JsonArray()));
        openMovie("m1");
        // With no suggestions, the Trailers label must still show; tapping it lists the trailers.
        assertTrue(app.screen(), app.screen().contains("Trailers"));
        app.tap("Trailers");
        assertTrue(app.screen(), app.screen().contains("Trailer 1"));
    }

    @Test
    public void seriesDetailChangesSeasonAndPlaysAnEpisode() throws Exception {
        app.open(new Intent(app.current, SeriesDetailMobActivity.class)
                .putExtra("com.ivanx.series.detail.id.extra", "s1").putExtra(Utility.TYPE, "Series"));
        // The first season is shown by default, so no episode of season 2 appears.
        assertTrue(app.screen(), app.screen().contains("The Storm") && !app.screen().contains("The Return"));

        app.click(R.id.season_title_rl);
        // The season picker is the latest dialog; position 1 in its list is season 2.
        RecyclerView seasons = ShadowDialog.getLatestDialog().findViewById(R.id.recycle_view);
        app.tap(seasons.findViewHolderForAdapterPosition(1).itemView);
        String screen = app.screen();
        assertTrue(screen, screen.contains("Season 2") && screen.contains("The Return") && !screen.contains("The Storm"));

        RecyclerView episodes = app.current.findViewById(R.id.recycle_view);
        Intent play = started(episodes.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("e201", play.getStringExtra("com.ivanx.play.item.id.extra"));
        assertEquals(1, play.getSerializableExtra("com.ivanx.current.series.extra"));

        // Opened on its first episode (as the market home opens one), the header reads S1E1.
        app.open(new Intent(app.current, SeriesDetailMobActivity.class)
                .putExtra("com.ivanx.episode.detail.id.extra", "e101").putExtra(Utility.TYPE, "Episode"));
        assertTrue(app.screen(), app.screen().contains("S1E1"));
    }

    @Test
    public void vodDetailListsItsRelatedVideosAndYouTubeVideosAreListed() throws Exception {
        VodMatchDetail match = new VodMatchDetail("m1", 0L, "1", "2", "", "", "", "completed", "", 2, 1, "Highlights", "sport", "Free", "");
        app.open(new Intent(app.current, VodsDetailMobActivity.class).putExtra("IndosatMatchDetail", match));
        assertTrue(app.screen(), app.screen().contains("Highlights: Harbour United 2-1 Cliffside Rovers"));

        // The YouTube list is a page of the football library tab; here its fragment is shown alone.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        YouTubeVideos videos = new YouTubeVideos();
        Bundle type = new Bundle();
        type.putString("type", "youtube");
        videos.setArguments(type);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, videos).commitNow();
        // Pointing app.current at the host makes screen() and settle read this activity.
        app.current = host;
        app.settle();
        assertTrue(app.screen(), app.screen().contains("Behind the scenes: Harbour Lights") && app.screen().contains("March 01, 2024"));
    }

    @Test
    public void ratingIsSentAndReadBack() throws Exception {
        openMovie("m2");
        SimpleRatingBar bar = app.current.findViewById(R.id.ratingBar);
        // a finger on the second of the five stars
        float x = bar.getPaddingLeft() + 1.5f * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 5;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, bar.getHeight() / 2f, 0));
        }
        // Lets the rating request reach the server; reopening m2 must read the same rating back.
        idle(500);
        assertEquals(2f, bar.getRating(), 0.01f);
        openMovie("m2");
        assertEquals(2f, ((SimpleRatingBar) app.current.findViewById(R.id.ratingBar)).getRating(), 0.01f);
    }

    @Test
    public void contentAboveTheAgeLimitAsksForThePinAndRefusesAWrongOne() throws Exception {
        user().put("ParentalPin", "1234");
        user().put("ParentalRating", "13+");
        openMovie("m1");
        // m1 passes the 13+ limit and plays directly.
        assertEquals(PlayerLandscapeActivity.class.getName(), started(R.id.play_iv).getComponent().getClassName());

        openMovie("m5");
        // m5 starts no screen; a PIN dialog opens instead.
        assertNull(started(R.id.play_iv));
        Dialog pin = ShadowDialog.getLatestDialog();
        ((EditText) pin.findViewById(R.id.parental_edit_text)).setText("1111");
        // A wrong PIN starts nothing and shows a toast.
        assertNull(started(pin.findViewById(R.id.contact_button)));
        assertEquals("The PIN is not correct.", ShadowToast.getTextOfLatestToast());
        ((EditText) pin.findViewById(R.id.parental_edit_text)).setText("1234");
        // The stored PIN starts the player for m5.
        assertEquals("m5", started(pin.findViewById(R.id.contact_button)).getStringExtra("com.ivanx.play.item.id.extra"));
    }

    @Test
    public void rentingGoesToPaymentAndUnpaidTheTitleStaysLocked() throws Exception {
        openMovie("m3");
        assertNull(started(R.id.play_iv));
        Dialog rent = ShadowDialog.getLatestDialog();
        // The rent dialog's heading ends with the price, USD 3.
        assertTrue(((android.widget.TextView) rent.findViewById(R.id.tvod_sub_heading_tv)).getText().toString().endsWith("USD 3"));
        Intent order = started(rent.findViewById(R.id.contact_button));
        assertEquals(OrderSummaryMobActivity.class.getName(), order.getComponent().getClassName());
        // The order summary receives the movie id under the IS_USER_SUBSCRIBED_BANNERS_EXTRA key.
        assertEquals("m3", order.getStringExtra(Utility.IS_USER_SUBSCRIBED_BANNERS_EXTRA));

        // Nothing was paid: the title still asks to be rented.
        openMovie("m3");
        assertNull(started(R.id.play_iv));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Once rented (a paid order), it plays.
        MoviesRoutes.rent(app.server, user().get("UserID"), "m3");
        openMovie("m3");
        assertEquals("m3", started(R.id.play_iv).getStringExtra("com.ivanx.play.item.id.extra"));
    }

    private void openMovie(String id) throws Exception {
        app.open(new Intent(app.current, MoviesDetailMobActivity.class).putExtra("com.ivanx.movies.detail.id.extra", id));
    }

    /** Taps the view and returns the intent of the screen it starts, or null. */
    private Intent started(int id) throws Exception {
        return started(app.current.findViewById(id));
    }

    private Intent started(View view) throws Exception {
        Activity before = app.current;
        // If the tap leaves the same activity in front, nothing started and null is returned;
        // otherwise the new activity's intent is.
        return app.tap(view) == before ? null : app.current.getIntent();
    }

    private void idle(long millis) throws Exception {
        // Advances the looper clock, then three rounds of a 200 ms real sleep and an idle let work
        // posted from other threads run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        for (int i = 0; i < 3; i++) {
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Map<String, String> user() {
        // The signed-in user's record in the stub server's state, keyed by the runner's email;
        // tests edit it in place.
        return app.server.state.users.get(AppRunner.EMAIL);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        // Depth-first: each fragment is checked, then its whole child tree, before its next
        // sibling; the first match wins, and null means none.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
