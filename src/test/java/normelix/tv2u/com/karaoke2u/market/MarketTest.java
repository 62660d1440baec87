/*
 * Robolectric tests that drive the market-place screens through an AppRunner backed by a stub
 * server, each test starting from a fresh signed-in app made in signIn and stopped in stop. A test
 * opens a screen with an intent, taps or clicks views, and lets the main looper and background
 * replies settle. It then reads the visible text through app.screen(), or inspects adapters,
 * intents and the current activity. Some tests change the stub server partway through, either
 * adding a route and rotating the server's private route list by one, which moves its last entry
 * to the front, or stopping the server to act offline.
 */
package normelix.tv2u.com.karaoke2u.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.PopupWindow;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import normelix.tv2u.com.karaoke2u.AppRunner;
import normelix.tv2u.com.karaoke2u.PlayerLandscapeActivity;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.MarketHomeActivity;
import normelix.tv2u.com.karaoke2u.activities.MarketHomeVendorsActivity;
import normelix.tv2u.com.karaoke2u.activities.SubCategoryActivity;
import normelix.tv2u.com.karaoke2u.adapters.SubCategoryAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.MPSearchMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MarketHomeMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MarketHomeVendorMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MoviesDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.RadioDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SeriesDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SubCategoryMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SubCategoryVideoViewAllMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.VendorCategoryDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.VendorDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.VendorSubCategoryDetailMobActivity;
import normelix.tv2u.com.karaoke2u.models.category_content.Content;
import normelix.tv2u.com.karaoke2u.models.category_content.SubCategory;
import normelix.tv2u.com.karaoke2u.services.RadioPlayerService;
import normelix.tv2u.com.karaoke2u.utils.Utility;
import stubserver.StubServer;

/** The market place, each job from a signed-in start. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MarketTest {

    /**
     * The running app and its stub server, replaced before every test; app.current is the activity
     * the tests read views and intents from.
     */
    private AppRunner app;

    @Before
    public void signIn() throws Exception {
        // A new signed-in start per test, so no test relies on state left by another.
        app = AppRunner.startSignedIn();
    }

    @After
    public void stop() {
        // JUnit runs this after every test, failed or not, so the runner and its server are shut
        // down each time.
        app.stop();
    }

    @Test
    public void marketHomeShowsBannersChannelsVideosRadiosAndProviders() throws Exception {
        // Each expected text must appear in the market home's screen text; the whole screen goes
        // into the failure message, so a miss shows what was rendered.
        app.open(new Intent(app.current, MarketHomeMobActivity.class));
        String screen = app.screen();
        for (String text : new String[] {"Iron Valley: rent it tonight", "Trending TV channels", "Harbour News", "Trending sports channels",
                "Popular videos", "The Quiet Harbour", "Radio stations", "Lighthouse FM", "Premium providers"}) {
            assertTrue(text + " in " + screen, screen.contains(text));
        }
        // The categories screen shows the top categories only, with the top vendors.
        app.click(R.id.categories_iv);
        screen = app.screen();
        assertTrue(screen, screen.contains("Entertainment") && screen.contains("Live") && screen.contains("Harbour Media"));
        assertFalse(screen, screen.contains("Late night"));

        // The market place banners page: recommended and gallery banners.
        app.open(new Intent(app.current, MarketHomeVendorsActivity.class));
        // This page shows both a recommended banner and a gallery banner, so the check looks for
        // one of each.
        assertTrue(app.screen(), app.screen().contains("Iron Valley: rent it tonight") && app.screen().contains("Picnic Weather"));

        // A radio station of the market home plays.
        DataSource stream = DataSource.toDataSource(app.server.url() + "radio/stream/403");
        ShadowMediaPlayer.addMediaInfo(stream, new ShadowMediaPlayer.MediaInfo(60000, 10));
        app.open(new Intent(app.current, MarketHomeMobActivity.class));
        app.tap("Tidewater Beats");
        // Advances the main looper clock 3.5 s so delayed work queued by the tap runs, then
        // settles before checking the player's data source.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        app.settle();
        assertEquals(stream, shadowOf(RadioPlayerService.mediaPlayer).getDataSource());
    }

    /** Left, the market home turns its banners no more and no longer follows the radio's state. */
    @Test
    public void marketHomeLeftStopsItsBannersAndTheRadioPulse() throws Exception {
        // Keeps the activity so its banner pager and controls fragment can still be checked after
        // the screen is closed.
        MarketHomeActivity home = (MarketHomeActivity) app.open(new Intent(app.current, MarketHomeMobActivity.class));
        ViewPager banners = home.findViewById(R.id.banner_pager);
        app.close();
        // The page is read after closing; a real 4.5 s sleep and an idle give any still-scheduled
        // banner turn time to run, and the page must be unchanged.
        int page = banners.getCurrentItem();
        Thread.sleep(4500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page, banners.getCurrentItem());

        // With isPlayingRadio set and a pulse-animator broadcast delivered synchronously, a home
        // still listening would start the ripple; it must stay off.
        PreferenceManager.getDefaultSharedPreferences(home).edit().putBoolean("isPlayingRadio", true).apply();
        LocalBroadcastManager.getInstance(home).sendBroadcastSync(new Intent("pulse-animator"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.mControlsFragment.pulseEffect.isRippleAnimationRunning());
    }

    /** With a session the server refuses, or offline, Categories (toolbar icon or drawer entry) opens nothing. */
    @Test
    public void marketHomeCategoriesWithNoMarketPlaceLoaded() throws Exception {
        // First half: a session id the server refuses; both the toolbar icon and the drawer entry
        // must leave the market home in front.
        PreferenceManager.getDefaultSharedPreferences(app.current).edit().putString(Utility.LOGIN_SESSION_ID_KEY, "stale").apply();
        app.open(new Intent(app.current, MarketHomeMobActivity.class));
        app.click(R.id.categories_iv);
        app.click(R.id.toogle_drawer_img);
        app.tap(AppRunner.find(app.current.findViewById(R.id.menu_list), "Categories"));
        assertEquals(MarketHomeMobActivity.class, app.current.getClass());

        // Second half: stopping the server makes requests fail as if offline, and only the drawer
        // entry is tried.
        app.server.stop();
        app.open(new Intent(app.current, MarketHomeMobActivity.class));
        app.click(R.id.toogle_drawer_img);
        app.tap(AppRunner.find(app.current.findViewById(R.id.menu_list), "Categories"));
        assertEquals(MarketHomeMobActivity.class, app.current.getClass());
    }

    /** The banners page left before its banners are answered drops the answer. */
    @Test
    public void vendorsBannersAnsweredAfterThePageIsLeft() throws Exception {
        // The latch holds the banner reply until the page has been destroyed, so the answer
        // arrives after the page is gone.
        CountDownLatch left = new CountDownLatch(1);
        app.server.route("POST", "/market_place/sections/banners", request -> {
            left.await();
            return StubServer.Reply.json("{\"Status\":\"SUCCESS\",\"Data\":{\"Sections\":[]}}");
        });
        // Rotating by one moves the route list's last entry to the front.
        Collections.rotate(ReflectionHelpers.<List<?>>getField(app.server, "routes"), 1);
        // Runs a banners page through its whole lifecycle to destroy while its request is still
        // waiting on the latch.
        Robolectric.buildActivity(MarketHomeVendorsActivity.class).setup().pause().stop().destroy();
        // Releases the reply; settle delivers it to the destroyed page, and the test passes if
        // nothing throws.
        left.countDown();
        app.settle();
    }

    /** A pull to refresh answered with no data keeps the banners shown; one offline stops spinning. */
    @Test
    public void vendorsBannersRefreshedWithNoSectionsOrOffline() throws Exception {
        app.open(new Intent(app.current, MarketHomeVendorsActivity.class));
        // The refresh answer succeeds but carries null Data.
        app.server.route("POST", "/market_place/sections/banners", request -> StubServer.Reply.json("{\"Status\":\"SUCCESS\",\"Data\":null}"));
        Collections.rotate(ReflectionHelpers.<List<?>>getField(app.server, "routes"), 1);
        pullToRefresh();
        // After the empty refresh the first banner is still shown; tapping its image must open the
        // movie detail with id m3.
        View banner = (View) AppRunner.find(app.current.getWindow().getDecorView(), "Iron Valley: rent it tonight").getParent();
        app.tap(banner.findViewById(R.id.image));
        assertEquals(MoviesDetailMobActivity.class, app.current.getClass());
        assertEquals("m3", app.current.getIntent().getStringExtra("com.ivanx.movies.detail.id.extra"));

        app.open(new Intent(app.current, MarketHomeVendorsActivity.class));
        // Offline, the refresh request fails, and the swipe spinner must not keep running.
        app.server.stop();
        SwipeRefreshLayout swipe = pullToRefresh();
        assertFalse(swipe.isRefreshing());
    }

    /** Pulls the current screen's list down, as a user does to refresh it. */
    private SwipeRefreshLayout pullToRefresh() throws Exception {
        SwipeRefreshLayout swipe = app.current.findViewById(R.id.activity_main_swipe_refresh_layout);
        // Reads the SwipeRefreshLayout's private listener field and calls onRefresh directly, as
        // the pull gesture would; settle lets the request finish.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        app.settle();
        return swipe;
    }

    @Test
    public void vendorHomeListsVendorsAndOpensOne() throws Exception {
        app.open(new Intent(app.current, MarketHomeVendorMobActivity.class));
        assertTrue(app.screen(), app.screen().contains("Harbour Media") && app.screen().contains("Picture House"));
        RecyclerView vendors = app.current.findViewById(R.id.market_place_body_rv);
        // Taps the title of the third vendor (adapter position 2); that vendor becomes current as
        // "3" and a screen whose class name ends in HomeMobActivity opens.
        app.tap(vendors.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.vendor_title_txt));
        assertEquals("3", Utility.getCurrentVendor(app.current));
        assertTrue(app.current.getClass().getName().endsWith("HomeMobActivity"));
    }

    @Test
    public void vendorsByCategoryWithTheFilterAndASubCategoryPageByPage() throws Exception {
        app.open(new Intent(app.current, VendorDetailMobActivity.class));
        assertTrue(app.screen(), app.screen().contains("Broadcasters") && app.screen().contains("Film"));
        // The radios filter keeps the categories that have a radio vendor.
        app.click(R.id.rl_heading);
        // The filter popup is a private field of the activity, read by reflection; Radios is
        // tapped inside its content view.
        app.tap(AppRunner.find(((PopupWindow) ReflectionHelpers.getField(app.current, "popup")).getContentView(), "Radios"));
        assertTrue(app.screen(), app.screen().contains("Radio") && !app.screen().contains("Film"));

        app.open(new Intent(app.current, VendorCategoryDetailMobActivity.class).putExtra("category_id", "vc1").putExtra("title", "Broadcasters"));
        assertTrue(app.screen(), app.screen().contains("National") && app.screen().contains("Community"));

        app.open(new Intent(app.current, VendorSubCategoryDetailMobActivity.class).putExtra("category_id", "vs2").putExtra("title", "Community"));
        RecyclerView list = app.current.findViewById(R.id.rv_subcategory);
        // Page 1 holds 18 vendors; scrolling to its end loads page 2 with the other 2.
        assertEquals(20, list.getAdapter().getItemCount());
        // Both the first vendor of page 1 and one from page 2 must be on screen.
        assertTrue(app.screen(), app.screen().contains("Anchor Bay Community") && app.screen().contains("Tidemill Community"));
    }

    @Test
    public void aFilteredRowOpensItsOwnCategoryAndTheFilterCoversEveryPage() throws Exception {
        app.open(new Intent(app.current, VendorDetailMobActivity.class));
        filter("Movies");
        app.tap("Film");
        // In the Movies filter the Film row opens that category's own page, whose text includes
        // Rentals.
        assertTrue(app.screen(), app.screen().contains("Rentals"));

        app.open(new Intent(app.current, VendorCategoryDetailMobActivity.class).putExtra("category_id", "vc1").putExtra("title", "Broadcasters"));
        filter("Radios");
        app.tap("Community");
        RecyclerView list = app.current.findViewById(R.id.rv_subcategory);
        // Unfiltered, both pages are loaded: 20 vendors.
        assertEquals(20, list.getAdapter().getItemCount());
        // 6 radio vendors on page 1 and 1 on page 2
        filter("Radios");
        assertEquals(7, list.getAdapter().getItemCount());
    }

    @Test
    public void categoryContentIsRoutedByTypeAndPagedInViewAll() throws Exception {
        // Each row gives a sub-category id, a content type and the class name of the screen a card
        // of that type must open.
        String[][] routes = {{"c1", "Movie", MoviesDetailMobActivity.class.getName()}, {"c1", "Series", SeriesDetailMobActivity.class.getName()},
                {"c2", "Radio", RadioDetailMobActivity.class.getName()}, {"c2", "Channel", PlayerLandscapeActivity.class.getName()}};
        for (String[] route : routes) {
            app.open(new Intent(app.current, SubCategoryMobActivity.class).putExtra("id", route[0]).putExtra("title", route[0]));
            SubCategoryActivity screen = (SubCategoryActivity) app.current;
            View card = null;
            // Walks the adapter's sub-categories and contents, finds the view showing each title
            // (as Utility.getStringFromJson renders it), and keeps the first shown one whose type
            // matches case-insensitively.
            for (SubCategory sub : ((SubCategoryAdapter) ((RecyclerView) screen.findViewById(R.id.rv_subcategory)).getAdapter()).list) {
                for (Content content : sub.getContent()) {
                    View shown = AppRunner.find(screen.getWindow().getDecorView(), Utility.getStringFromJson(screen, content.getTitle()));
                    card = card == null && shown != null && content.getType().equalsIgnoreCase(route[1]) ? shown : card;
                }
            }
            app.tap(card);
            // The type is the failure message, so a miss names the route that failed.
            assertEquals(route[1], route[2], app.current.getClass().getName());
        }

        // The view-all grid shows 18 items, and the other 7 of the sub-category once scrolled to its end.
        app.open(new Intent(app.current, SubCategoryVideoViewAllMobActivity.class).putExtra("id", "cs1").putExtra("title", "Everything"));
        RecyclerView grid = app.current.findViewById(R.id.rv_subcategory);
        // Scrolling to position 17, the last of the first 18, loads the next page: 18 + 7 = 25.
        grid.scrollToPosition(17);
        app.settle();
        assertEquals(25, grid.getAdapter().getItemCount());
    }

    @Test
    public void marketSearchByText() throws Exception {
        app.open(new Intent(app.current, MPSearchMobActivity.class));
        app.type(R.id.search_view, "harbour");
        // A real 1.5 s wait, then settle, before the results are read.
        Thread.sleep(1500);
        app.settle();
        String screen = app.screen();
        assertTrue(screen, screen.contains("Harbour News") && screen.contains("The Quiet Harbour") && screen.contains("Harbour Media"));
        app.type(R.id.search_view, "zzz");
        Thread.sleep(1500);
        app.settle();
        // For a query with no match, the screen text must end with the query itself.
        assertTrue(app.screen(), app.screen().endsWith(" zzz"));
    }

    /** Picks the entry of the screen's filter popup. */
    private void filter(String label) throws Exception {
        // Opens the filter popup from the heading, then taps the entry with this label in the
        // popup's content view.
        app.click(R.id.rl_heading);
        app.tap(AppRunner.find(((PopupWindow) ReflectionHelpers.getField(app.current, "popup")).getContentView(), label));
    }
}
