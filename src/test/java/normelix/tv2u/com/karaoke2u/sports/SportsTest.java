/*
 * Runs the football section's user jobs from a signed-in start. Setup loads sports/cache.json into
 * FirebaseDatabase, starts AppRunner, opens the vendor list and taps the entry at adapter position
 * 3, keeping the HomeActivity that opens in home. Each test then finds nested fragments under
 * home.tabFragment by class simple name through fragment, tab and sheet, and reads screens as text
 * through rows, texts and collect. Utility's season fields are static and changed by the season
 * tests, so setup resets SEASONID and teardown resets both. Two tests turn the phone by recreating
 * the last controller in AppRunner's private screens list and pointing app.current and home at the
 * new activity.
 */
package normelix.tv2u.com.karaoke2u.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import normelix.tv2u.com.karaoke2u.AppRunner;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.HomeActivity;
import normelix.tv2u.com.karaoke2u.adapters.istream.UpcomingMatchesAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.ClubProfileMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MarketHomeVendorMobActivity;
import normelix.tv2u.com.karaoke2u.models.istream.home_istream.Items;
import normelix.tv2u.com.karaoke2u.utils.Utility;
import stubserver.Data;
import stubserver.StubServer;

/** The football section, each job from a signed-in start on the football vendor. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SportsTest {

    private AppRunner app;
    /**
     * The activity opened from the vendor list in setup. Tests that recreate it replace this
     * reference, because the old instance is destroyed.
     */
    private HomeActivity home;

    @Before
    public void startOnTheFootballVendor() throws Exception {
        Utility.SEASONID = "seasonid"; // a fresh process
        FirebaseDatabase.loadJson(Data.text("sports/cache.json"));
        app = AppRunner.startSignedIn();
        app.open(new Intent(app.current, MarketHomeVendorMobActivity.class));
        RecyclerView vendors = app.current.findViewById(R.id.market_place_body_rv);
        // findViewHolderForAdapterPosition returns null if row 3 was not laid out. app.tap returns
        // the screen the tap opened, cast here to HomeActivity.
        home = (HomeActivity) app.tap(vendors.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.vendor_title_txt));
    }

    @After
    public void stop() {
        app.stop();
        // The season fields outlive the test, so a season picked here would otherwise carry into
        // the next test.
        Utility.SEASONID = "seasonid";
        Utility.SEASONName = "";
    }

    @Test
    public void homeShowsLiveAndUpcomingMatchesHighlightsResultsAndTopPlayers() throws Exception {
        // rows scrolls through every section so each one is bound before its text is read.
        String screen = rows(tab("HomeFootBallFragment").findViewById(R.id.bottomRecycleView));
        for (String text : new String[] {"Beacon Athletic", "Tidewater Town", "VIDEOS", "Highlights: Anchor Bay 1-2 Driftwood City",
                "RECENT RESULTS", "Driftwood City Won by 2-1", "UPCOMING MATCHES", "TOP PLAYERS OF THE SEASON", "Jon Tarrant"}) {
            assertTrue(text + " in " + screen, screen.contains(text));
        }
        // The Cache node's version decides: the same version only rebinds, a new one reloads.
        Fragment football = fragment(home.tabFragment, "HomeFootBallFragment");
        // Reflection reads the fragment's private model so the test can compare object identity.
        Object model = ReflectionHelpers.getField(football, "model");
        FirebaseDatabase.loadJson(Data.text("sports/cache.json"));
        app.settle();
        // With the same version, the very same model object is kept.
        assertSame(model, ReflectionHelpers.getField(football, "model"));
        // Only the IndosatHomeCache number changes, from 3 to 4, and that alone must make the
        // fragment build a new model.
        FirebaseDatabase.loadJson(Data.text("sports/cache.json").replace("\"IndosatHomeCache\": 3", "\"IndosatHomeCache\": 4"));
        app.settle();
        assertNotSame(model, ReflectionHelpers.getField(football, "model"));
    }

    @Test
    public void tablesAreOrderedByPointsThenGoalDifferenceAndFollowTheSeason() throws Exception {
        app.tap("Match");
        Fragment matches = fragment(home.tabFragment, "MatchFragment");
        app.tap("Table");
        RecyclerView table = fragment(matches, "TableFragment").getView().findViewById(R.id.rv_results);
        // Cliffside Rovers and Harbour United have 3 points each; Rovers' goal difference is better.
        assertEquals("[Cliffside Rovers, Harbour United, Beacon Athletic, Driftwood City, Tidewater Town, Anchor Bay]",
                teamNames(rows(table)).toString());
        // The upcoming matches are grouped by day: two on one day, the final on another.
        RecyclerView days = fragment(matches, "ScheduleMainFragment").getView().findViewById(R.id.matches_recycle_view);
        // Two day groups, and the first one holds two matches.
        assertEquals(2, days.getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) days.getChildAt(0).findViewById(R.id.rv_child)).getAdapter().getItemCount());

        // The season name opens the season sheet, where row 1 is the season whose id is "s24".
        app.tap(home.tabFragment.getView().findViewById(R.id.seasonname));
        RecyclerView seasons = sheet().getView().findViewById(R.id.live_match_rv);
        app.tap(seasons.getChildAt(1).findViewById(R.id.season));
        assertEquals("s24", Utility.SEASONID);
        // The same table view now lists only the four teams of that season, in its order.
        assertEquals("[Harbour United, Beacon Athletic, Tidewater Town, Cliffside Rovers]", teamNames(rows(table)).toString());
        String results = texts(fragment(matches, "MatchResultFragment").getView());
        // The results follow the season too, so a team outside it drops out.
        assertTrue(results, results.contains("Tidewater Town") && !results.contains("Anchor Bay"));
    }

    @Test
    public void liveMatchOpensItsDetailAndItsStreamInThePlayer() throws Exception {
        // toolbar_live opens the live-match sheet, which holds one match.
        app.tap(home.tabFragment.getView().findViewById(R.id.toolbar_live));
        RecyclerView live = sheet().getView().findViewById(R.id.live_match_rv);
        assertEquals(1, live.getAdapter().getItemCount());
        app.tap(live.getChildAt(0).findViewById(R.id.match_detail_bt));
        String detail = app.screen();
        // app.screen() begins with the activity's class name, which is how the detail screen is
        // identified.
        assertTrue(detail, detail.startsWith("VodsDetailMobActivity") && detail.contains("Beacon Athletic") && detail.contains("1 - 1"));
        // The match's info (its two goals, the venue and its capacity) and statistics (possession).
        assertEquals(4, ((RecyclerView) app.current.findViewById(R.id.match_info_rv)).getAdapter().getItemCount());
        // One statistics row is expected.
        assertEquals(1, ((RecyclerView) app.current.findViewById(R.id.match_details_rv)).getAdapter().getItemCount());
        app.click(R.id.back_btn);
        // The live sheet is opened again from home before the stream button is tapped.
        app.tap(home.tabFragment.getView().findViewById(R.id.toolbar_live));
        app.tap(((RecyclerView) sheet().getView().findViewById(R.id.live_match_rv)).getChildAt(0).findViewById(R.id.watch_live_bt));
        assertEquals("PlayerLandscapeActivity", app.current.getClass().getSimpleName());
        // The player gets the stream address as the test server's URL followed by the match's
        // path.
        assertEquals(app.server.url() + "sports/live/m5.m3u8", app.current.getIntent().getStringExtra("com.ivanx.file.player.path.extra"));
    }

    /** The single-match checkout: the payment is refused, so the match stays locked. */
    @Test
    public void aPaidMatchGoesToItsCheckoutWhereTheRefusedPaymentLeavesItLocked() throws Exception {
        // The user scrolls the home sections down to the upcoming matches, then along them.
        RecyclerView sections = tab("HomeFootBallFragment").findViewById(R.id.bottomRecycleView);
        // Sections are bound only when scrolled to, so the loop scrolls one section at a time
        // until the nested list with an UpcomingMatchesAdapter exists, stopping after the last
        // section.
        RecyclerView upcoming = null;
        for (int i = 0; upcoming == null && i < sections.getAdapter().getItemCount(); i++) {
            sections.scrollToPosition(i);
            app.settle();
            upcoming = list(sections, UpcomingMatchesAdapter.class);
        }
        // Position 2 is scrolled into view so that its view holder exists.
        upcoming.scrollToPosition(2);
        app.settle();
        View purchase = upcoming.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.layoutPurchase);
        assertEquals(View.VISIBLE, purchase.getVisibility());
        // texts ends each TextView's text with a newline, hence the trim.
        assertEquals("Access for 4 $", texts(purchase).trim());
        app.tap(purchase);
        String checkout = app.screen();
        assertTrue(checkout, checkout.startsWith("PurchaseMatchSubscriptionMobActivity") && checkout.contains("Cliffside Rovers")
                && checkout.contains("You are about to purchase a Match") && checkout.contains("Match Pass") && checkout.contains("4.99"));
        app.click(R.id.btnContinuePayment);
        assertEquals("The payment was not completed.", ShadowToast.getTextOfLatestToast());
        // isChannelAccessAble is checked on the same Items the checkout received as its
        // "PurchaseMatchSubscription" extra.
        assertFalse(Utility.isChannelAccessAble(app.current, (Items) app.current.getIntent().getSerializableExtra("PurchaseMatchSubscription")));
    }

    @Test
    public void teamsOpenTheClubProfileAndPlayersTheirProfileWithStatistics() throws Exception {
        app.tap("Teams");
        // The team and player lists sit two levels down, under TeamsPagerFragment inside
        // tabFragment.
        RecyclerView clubs = fragment(fragment(home.tabFragment, "TeamsPagerFragment"), "TeamsFragment").getView().findViewById(R.id.rv_results);
        app.tap(clubs.getChildAt(0));
        String club = app.screen();
        assertTrue(club, club.startsWith("ClubProfileMobActivity") && club.contains("Cliffside Rovers") && club.contains("The Gulls"));
        app.click(R.id.back_iv);
        app.tap("Players");
        RecyclerView players = fragment(fragment(home.tabFragment, "TeamsPagerFragment"), "TeamPlayerFragment").getView().findViewById(R.id.rv_results);
        app.tap(players.getChildAt(0));
        String player = app.screen();
        // "GOAL\n  3" matches the label and its value as collected, with a newline between the two
        // text views.
        assertTrue(player, player.startsWith("TeamPlayerProfileMobActivity") && player.contains("Jon Tarrant") && player.contains("GOAL\n  3"));
    }

    /** A club opened by its id alone, as from search, offers "read more" once its long description arrives. */
    @Test
    public void aClubOpenedByItsIdOffersReadMoreOnALongDescription() throws Exception {
        app.server.route("POST", "/sports/football/meta/groupteams", request -> {
            Thread.sleep(1000); // a slow network: the screen is laid out before the team arrives
            // Eight copies joined by <br> make the description long enough for read-more.
            return StubServer.Reply.json("{\"Status\":\"SUCCESS\",\"Data\":{\"GroupTeams\":[{\"TeamID\":\"2\","
                + "\"TeamName\":\"Cliffside Rovers\",\"Description\":\"" + String.join("<br>", Collections.nCopies(8, "A club built on the cliff tops.")) + "\"}]}}");
        });
        // Collections.rotate by 1 moves the list's last entry, here the route just added, to the
        // front ahead of the earlier routes.
        Collections.rotate(ReflectionHelpers.<List<?>>getField(app.server, "routes"), 1);
        app.open(new Intent(app.current, ClubProfileMobActivity.class).putExtra("teamID", "2"));
        assertEquals(View.VISIBLE, app.current.findViewById(R.id.readmore_tv).getVisibility());
        app.tap("Show more...");
        // Integer.MAX_VALUE max lines means the description is no longer cut off.
        assertEquals(Integer.MAX_VALUE, ((TextView) app.current.findViewById(R.id.team_desciption_tv)).getMaxLines());
    }

    /** Pulled down offline, the photo grid stops its spinner and shows no row it no longer holds. */
    @Test
    public void galleriesPulledDownOfflineStopTheSpinner() throws Exception {
        app.tap("Match");
        app.tap("Photos");
        View gallery = fragment(fragment(home.tabFragment, "MatchFragment"), "PhotoGalleryFragment").getView();
        // A null active network makes the device look offline to code that asks
        // ConnectivityManager.
        shadowOf((ConnectivityManager) app.current.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SwipeRefreshLayout swipe = gallery.findViewById(R.id.swipe_to_refresh);
        // The spinner is turned on as a pull would turn it on. The listener registered on the
        // layout, read from its private mListener, is then called directly.
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        app.settle();
        assertFalse(swipe.isRefreshing());
        RecyclerView photos = gallery.findViewById(R.id.videos_recycle_view);
        // Child count equal to item count means no stale row remains that the adapter no longer
        // holds.
        assertEquals(photos.getAdapter().getItemCount(), photos.getChildCount());
    }

    @Test
    public void galleriesOpenTheirPhotosAndTheSlideShow() throws Exception {
        app.tap("Match");
        app.tap("Photos");
        Fragment gallery = fragment(fragment(home.tabFragment, "MatchFragment"), "PhotoGalleryFragment");
        // The first gallery opens its photo list, and the second photo then opens the slide show
        // at its caption.
        app.tap(((RecyclerView) gallery.getView().findViewById(R.id.videos_recycle_view)).getChildAt(0));
        RecyclerView photos = app.current.findViewById(R.id.recyclerView);
        assertEquals(3, photos.getAdapter().getItemCount());
        app.tap(photos.getChildAt(1));
        assertTrue(app.screen(), app.screen().startsWith("PhotosSlideMobActivity") && app.screen().contains("Tarrant scores"));
    }

    @Test
    public void videosListTheSeasonsMatchesHighlightsAndYouTubeVideos() throws Exception {
        // texts reads only visible text, so the check also shows these titles are on screen.
        String videos = texts(tab("VideosPagerFragment"));
        for (String text : new String[] {"Full match: Harbour United 2-1 Cliffside Rovers", "Highlights: Cliffside Rovers 3-0 Beacon Athletic",
                "Behind the scenes: Harbour Lights"}) {
            assertTrue(text + " in " + videos, videos.contains(text));
        }
    }

    @Test
    public void newsListFiltersByCategoryAndOpensAnItem() throws Exception {
        // The news fragment is found before its tab is tapped, because it is already attached as a
        // child of tabFragment.
        normelix.tv2u.com.karaoke2u.fragments.NewsFragment news = (normelix.tv2u.com.karaoke2u.fragments.NewsFragment) fragment(home.tabFragment, "NewsFragment");
        app.tap("News");
        RecyclerView list = news.getView().findViewById(R.id.recyclerView);
        assertEquals(4, list.getAdapter().getItemCount());
        app.tap(news.getView().findViewById(R.id.imgFilter));
        // The filter sheet is also a child of tabFragment, and choosing "Transfers" leaves one
        // item.
        app.tap(AppRunner.find(fragment(home.tabFragment, "NewsFilterBottomSheetDialog").getView(), "Transfers"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(news.getView()).contains("Driftwood City sign a new goalkeeper"));
        app.tap((View) list.getChildAt(0).findViewById(R.id.title).getParent());
        String detail = app.screen();
        assertTrue(detail, detail.startsWith("NewsWebActivity") && detail.contains("Driftwood City sign a new goalkeeper"));
    }

    /** The season sheet is open while the phone turns; the screen comes back with the sheet. */
    @Test
    public void theSeasonSheetComesBackWhenThePhoneTurns() throws Exception {
        app.tap(home.tabFragment.getView().findViewById(R.id.seasonname));
        // The last entry is taken as the controller of the screen on show.
        List<ActivityController<?>> screens = ReflectionHelpers.getField(app, "screens");
        // "+land" adds landscape to the current qualifiers, and recreate then rebuilds the
        // activity under them.
        RuntimeEnvironment.setQualifiers("+land");
        home = (HomeActivity) screens.get(screens.size() - 1).recreate().get();
        // The recreated activity is a new instance, so app.current and home are pointed at it.
        app.current = home;
        app.settle();
        // Two rows show the restored sheet lists both seasons.
        assertEquals(2, ((RecyclerView) sheet().getView().findViewById(R.id.live_match_rv)).getAdapter().getItemCount());
    }

    /** The table's team filter is open while the phone turns; the screen comes back. */
    @Test
    public void theScreenComesBackWhenThePhoneTurnsWithTheTeamFilterOpen() throws Exception {
        app.tap("Match");
        Fragment matches = fragment(home.tabFragment, "MatchFragment");
        app.tap("Table");
        View table = fragment(matches, "TableFragment").getView();
        // All six teams are shown before the filter is opened.
        assertEquals(6, teamNames(rows(table.findViewById(R.id.rv_results))).size());
        app.tap(table.findViewById(R.id.iv_points_table));
        // Called only for its AssertionError, which fires if the filter sheet is not attached.
        fragment(matches, "FilterBottomSheetDialog");
        List<ActivityController<?>> screens = ReflectionHelpers.getField(app, "screens");
        RuntimeEnvironment.setQualifiers("+land");
        home = (HomeActivity) screens.get(screens.size() - 1).recreate().get();
        app.current = home;
        app.settle();
        // isAdded shows the tab fragment is attached again in the new activity.
        assertTrue(app.screen(), home.tabFragment.isAdded());
    }

    /** The YouTube grid pages 4 videos at a time; opened again in a later start, it still shows all 5. */
    @Test
    public void youTubeVideosShowEveryPageWhenTheAppIsOpenedAgain() throws Exception {
        // Five items means the second page, beyond the first four, was loaded too.
        assertEquals(5, youTubeVideos().getAdapter().getItemCount());
        // close and launch restart the app within the test, so setup's vendor tap is repeated on
        // the new start.
        app.close();
        app.launch();
        app.open(new Intent(app.current, MarketHomeVendorMobActivity.class));
        RecyclerView vendors = app.current.findViewById(R.id.market_place_body_rv);
        home = (HomeActivity) app.tap(vendors.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.vendor_title_txt));
        assertEquals(5, youTubeVideos().getAdapter().getItemCount());
    }

    private RecyclerView youTubeVideos() {
        return fragment(fragment(home.tabFragment, "VideosPagerFragment"), "YouTubeVideos").getView().findViewById(R.id.videos_recycle_view);
    }

    private Fragment sheet() {
        // Returns the first fragment of home whose simple name ends in BottomSheetDialog, and
        // throws AssertionError if there is none.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().endsWith("BottomSheetDialog")) {
                return f;
            }
        }
        throw new AssertionError("no bottom sheet");
    }

    private View tab(String name) {
        return fragment(home.tabFragment, name).getView();
    }

    private static Fragment fragment(Fragment parent, String name) {
        // Searches only the parent's direct children by exact simple name, so nested fragments
        // need one call per level.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals(name)) {
                return f;
            }
        }
        throw new AssertionError("no " + name);
    }

    private static List<String> teamNames(String texts) {
        List<String> names = new ArrayList<>();
        for (String text : texts.split("\n")) {
            // Keeps only lines that are exactly a team name, in the order met, so the list
            // reflects the table order.
            if (text.matches("Harbour United|Cliffside Rovers|Beacon Athletic|Tidewater Town|Anchor Bay|Driftwood City")) {
                names.add(text);
            }
        }
        return names;
    }

    /** The texts of the list's rows, each read once the list is scrolled to it, as a user scrolling down reads them. */
    private String rows(RecyclerView list) throws Exception {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A row's view holder exists only once the list has laid it out, so each position is
            // scrolled to and settled before it is read.
            list.scrollToPosition(i);
            app.settle();
            text.append(texts(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return text.toString();
    }

    private static RecyclerView list(View view, Class<?> adapter) {
        // Depth-first search that returns the first RecyclerView, in child order, whose adapter is
        // of the given class, or null.
        if (view instanceof RecyclerView && adapter.isInstance(((RecyclerView) view).getAdapter())) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i), adapter);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String texts(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        // Hidden views and everything inside them are skipped. Each visible TextView, EditTexts
        // and buttons included, adds its text and a newline. A visible view that is neither a
        // TextView nor a ViewGroup adds nothing.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        } else if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
