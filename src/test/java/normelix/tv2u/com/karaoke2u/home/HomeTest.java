package normelix.tv2u.com.karaoke2u.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import normelix.tv2u.com.karaoke2u.AppRunner;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.HomeActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HistoryMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HomeMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MoviesDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SeriesDetailMobActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomUpdateBuildDialog;
import normelix.tv2u.com.karaoke2u.fragments.FavouriteFragment;
import normelix.tv2u.com.karaoke2u.fragments.HomeFragment;
import normelix.tv2u.com.karaoke2u.fragments.WatchHistoryFragment;
import normelix.tv2u.com.karaoke2u.models.NavigationItem;
import normelix.tv2u.com.karaoke2u.models.home.Sections;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.models.live_tab.FiltersList;
import normelix.tv2u.com.karaoke2u.services.FcmIntentService;
import normelix.tv2u.com.karaoke2u.services.MyGcmListenerService;
import normelix.tv2u.com.karaoke2u.utils.Utility;
import stubserver.HomeRoutes;

/** The home part's jobs, each from the start harness with a signed-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HomeTest {

    private AppRunner app;

    private AppRunner start() throws Exception {
        app = AppRunner.startSignedIn();
        run(app);
        return app;
    }

    @After
    public void leave() {
        app.stop();
    }

    /**
     * Lets 4 s of the app's time pass in step with real time, so its delayed steps (posted 100 ms to
     * 3 s on) and the network answers interleave as they would on a device.
     */
    private static void run(AppRunner app) throws Exception {
        long start = System.currentTimeMillis();
        for (long app_ms = 0; app_ms < 4000; app_ms += 5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
            while (System.currentTimeMillis() - start < app_ms) {
                Thread.sleep(1);
            }
        }
        app.settle();
    }

    private static List<Map<String, Object>> records(AppRunner app, String list) {
        return app.server.state.list(app.server.state.users.get(AppRunner.EMAIL).get("UserID"), list);
    }

    private static HomeFragment homeTab(AppRunner app) {
        for (Fragment f : ((HomeActivity) app.current).tabFragment.getChildFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        return null;
    }

    @Test
    public void homeShowsTheConfiguredTabsBannersAndSections() throws Exception {
        AppRunner app = start();
        HomeActivity home = (HomeActivity) app.current;
        // home, live, radio and vod: the configuration enables channels, radio and vod
        assertEquals(4, home.tabFragment.viewPager.getAdapter().getCount());
        assertEquals(0, home.tabFragment.viewPager.getCurrentItem());
        List<String> titles = new ArrayList<>();
        for (Sections section : homeTab(app).model.getData().getSections()) {
            titles.add(section.getTitle() + " " + section.getItems().size() + "/" + section.getItemsCount());
        }
        // the channel banner without a URL is dropped; a section shows its first page; an empty one stays empty
        assertEquals("[Highlights 2/3, Featured channels 4/4, New movies 6/6, Popular series 3/3, Radio 2/2, Coming soon 0/0]", titles.toString());
        assertTrue(app.screen(), app.screen().contains("Harbour News"));
        // the server names this build: no update is offered over home
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse("an update is offered over home", shown instanceof CustomUpdateBuildDialog);
        }

        // the drawer's row opens its tab
        tapDrawerRow(app, null, "Radio");
        run(app);
        assertEquals(2, home.tabFragment.viewPager.getCurrentItem());
    }

    @Test
    public void homeLeftAtOnceDoesNotStop() throws Exception {
        AppRunner app = start();
        app.close();
        // home opened again and left 50 ms on, before its delayed set-up (100 and 200 ms on) has run
        ActivityController<HomeMobActivity> home = Robolectric.buildActivity(HomeMobActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        app.current = home.get();
        assertTrue(homeTab(app) != null);
        home.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void bannerTimerStopsWhenHomeIsRefreshedOrLeft() throws Exception {
        AppRunner app = start();
        RecyclerView sections = homeTab(app).getView().findViewById(R.id.recycle_view);
        Timer shown = ReflectionHelpers.getField(sections.getAdapter(), "timer");
        // a pull to refresh sets a new adapter, whose banner row has a timer of its own
        homeTab(app).refreshContent();
        run(app);
        assertTrue(cancelled(shown));
        Timer refreshed = ReflectionHelpers.getField(sections.getAdapter(), "timer");
        assertFalse(cancelled(refreshed));
        // home left: the timer stops by its next tick (every 4 s)
        app.close();
        Thread.sleep(4500);
        assertTrue(cancelled(refreshed));
    }

    /** Whether the timer was cancelled: a cancelled timer takes no more tasks. */
    private static boolean cancelled(Timer timer) {
        try {
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 600000);
            return false;
        } catch (IllegalStateException e) {
            return true;
        }
    }

    @Test
    public void sectionShowAllOpensTheMoviesFullDetail() throws Exception {
        AppRunner app = start();
        // the third section's title, scrolled to
        RecyclerView sections = homeTab(app).getView().findViewById(R.id.recycle_view);
        sections.scrollToPosition(2);
        app.settle();
        app.tap(sections.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.section_tv));
        run(app);
        assertEquals("SectionsDetailMobActivity", app.current.getClass().getSimpleName());
        assertEquals(6, ReflectionHelpers.<List<AllItem>>getField(app.current, "sectionsItemsList").size());
        // the first card: the movies part's detail of the same movie, with its cast
        app.tap(((RecyclerView) app.current.findViewById(R.id.recycleView)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.vod_iv));
        assertTrue(app.screen(), app.screen().contains("Night Shift") && app.screen().contains("Vic Wen"));
    }

    /** Taps the row (the list item) that shows this text. */
    private static void clickRow(AppRunner app, String text) throws Exception {
        View view = AppRunner.find(app.current.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        app.tap(view);
    }

    @Test
    public void searchFromHomeGroupsResultsAndOpensThem() throws Exception {
        AppRunner app = start();
        app.click(R.id.toolbar_search);
        assertEquals("MPSearchMobActivity", app.current.getClass().getSimpleName());
        app.type(R.id.search_view, "harbour");
        Thread.sleep(1500);
        app.settle();
        String screen = app.screen();
        assertTrue(screen, screen.contains("Harbour News\n  News around the clock.\n  Channels\n  The Quiet Harbour")
                && screen.contains("Movies\n  Harbour Lights") && screen.endsWith("Series\n  Harbour Media\n  Channels, films and series from the harbour studios.\n  Vendors"));
        // a channel plays; a series opens its detail
        clickRow(app, "Harbour News");
        assertEquals("PlayerLandscapeActivity", app.current.getClass().getSimpleName());
        app.current.finish();
        app.settle();
        clickRow(app, "Harbour Lights");
        app.settle();
        assertTrue(app.screen(), app.screen().contains("The Storm"));
    }

    @Test
    public void drawerOpensEachScreenItNames() throws Exception {
        AppRunner app = start();
        HomeActivity home = (HomeActivity) app.current;
        List<NavigationItem> items = ReflectionHelpers.getField(home, "navigationItems");
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            String group = items.get(i).getName();
            if (group.equals("Sign out")) {
                continue;
            }
            opened.add(group + ">" + openFromDrawer(app, null, group));
            for (int j = 0; j < items.get(i).getChild().size(); j++) {
                opened.add(items.get(i).getChild().get(j).getName() + ">" + openFromDrawer(app, group, items.get(i).getChild().get(j).getName()));
            }
        }
        String all = opened.toString();
        assertTrue(all, all.startsWith("[Home>null, Channels>null, Radio>null, Movies>null, Series>null, My profile>null, "
                + "Profile>ProfileMobActivity, My list>FavouriteMobActivity, Watch history>HistoryMobActivity, "
                + "My devices>DeviceMobActivity, Subscription>PurchaseHistoryWebMobActivity, Settings>IndosatSettingMobActivity"));
        // the static pages the configuration turns on open in the web view (help in its own screen)
        assertFalse(all, all.replaceAll("(About|Terms|Privacy policy)>WebViewsMobActivity|Help>HelpStaticMobActivity", "")
                .matches(".*(About|Terms|Help|Privacy policy)>.*"));
        // the tab entries switch the home tabs instead (the last one asked for: series, on the vod tab)
        run(app);
        assertEquals(3, home.tabFragment.viewPager.getCurrentItem());
    }

    /**
     * Opens the drawer by its icon and taps the row with this name (its group's row first while the
     * group is shut); returns the screen that opened (null for none), which is left again.
     */
    private static String openFromDrawer(AppRunner app, String group, String name) throws Exception {
        Activity home = app.current;
        tapDrawerRow(app, group, name);
        if (app.current == home) {
            return null;
        }
        String screen = app.current.getClass().getSimpleName();
        app.current.finish();
        app.settle();
        return screen;
    }

    /** Opens the drawer by its icon (unless it is open) and taps the row with this name, its group's first while shut. */
    private static void tapDrawerRow(AppRunner app, String group, String name) throws Exception {
        if (!((DrawerLayout) app.current.findViewById(R.id.drawerLayout)).isDrawerOpen(GravityCompat.START)) {
            app.click(R.id.drawer);
        }
        if (group != null && !showRow(app, name)) {
            showRow(app, group);
            app.tap(AppRunner.find(app.current.findViewById(R.id.menu_list), group));
        }
        showRow(app, name);
        app.tap(AppRunner.find(app.current.findViewById(R.id.menu_list), name));
    }

    /** Scrolls the drawer's list until the row with this name shows; whether it does. */
    private static boolean showRow(AppRunner app, String name) {
        ExpandableListView menu = app.current.findViewById(R.id.menu_list);
        for (int i = 0; AppRunner.find(menu, name) == null && i < menu.getCount(); i++) {
            menu.setSelection(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return AppRunner.find(menu, name) != null;
    }

    @Test
    public void filtersNarrowTheMoviesTab() throws Exception {
        AppRunner app = start();
        HomeActivity home = (HomeActivity) app.current;
        tapDrawerRow(app, null, "Movies");
        run(app);
        List<FiltersList> filters = ReflectionHelpers.getField(home, "moviesFilterList");
        int genres = group(filters, "genres");
        int languages = group(filters, "languages");
        String genre = filters.get(genres).getList().get(0).getID();
        assertEquals(14, moviesShown(home));
        // the right drawer: the first genre, then the second language (French), then apply
        app.click(R.id.toolbar_filters);
        tapTitle(app, R.id.recycler_view_heading, genres);
        tapTitle(app, R.id.recycler_view_subtitles, 0);
        tapTitle(app, R.id.recycler_view_heading, languages);
        tapTitle(app, R.id.recycler_view_subtitles, 1);
        app.click(R.id.apply_title_tv);
        run(app);
        List<FiltersList> selected = ReflectionHelpers.getField(home, "moviesFilterList");
        assertEquals("1", selected.get(genres).getList().get(0).getIsSelected());
        assertEquals("1", selected.get(languages).getList().get(1).getIsSelected());
        assertEquals("0", selected.get(genres).getList().get(1).getIsSelected());
        assertTrue(((Map<?, ?>) ReflectionHelpers.getField(home, "movieSelectedFiltersList")).containsKey(genre));
        // the movies tab asked again with that genre and language: one movie, in two sections
        assertEquals(2, moviesShown(home));
    }

    private static int group(List<FiltersList> filters, String property) {
        int i = 0;
        while (!filters.get(i).getProperty().equalsIgnoreCase(property)) {
            i++;
        }
        return i;
    }

    /** Taps the row of the drawer's list at this position where its title shows. */
    private static void tapTitle(AppRunner app, int list, int position) throws Exception {
        RecyclerView rows = app.current.findViewById(list);
        app.tap(rows.getLayoutManager().findViewByPosition(position).findViewById(R.id.filter_title_tv));
    }

    /** The movies the movies tab shows, over its sections. */
    private static int moviesShown(HomeActivity home) {
        int count = 0;
        for (Fragment vod : home.tabFragment.getChildFragmentManager().getFragments()) {
            for (Fragment f : vod.getChildFragmentManager().getFragments()) {
                if (f instanceof normelix.tv2u.com.karaoke2u.fragments.MoviesFragment) {
                    for (Sections section : ReflectionHelpers.<normelix.tv2u.com.karaoke2u.models.home.HomeModel>getField(f, "model").getData().getSections()) {
                        count += section.getItems().size();
                    }
                }
            }
        }
        return count;
    }

    /** Opens the drawer entry of the "My profile" group with this name. */
    private static void openProfileEntry(AppRunner app, String name) throws Exception {
        tapDrawerRow(app, "My profile", name);
        run(app);
    }

    /** The titles on the page of a My list / Watch history screen whose tab, tapped, shows this word. */
    private static List<String> page(AppRunner app, Class<? extends Fragment> type, String tab) throws Exception {
        app.tap(tab);
        List<String> titles = new ArrayList<>();
        for (AllItem item : ReflectionHelpers.<List<AllItem>>getField(shownPage(app, type), "rList")) {
            titles.add(item == null ? null : item.getTitle());
        }
        return titles;
    }

    /** The fragment of the shown page of a My list / Watch history screen. */
    private static Fragment shownPage(AppRunner app, Class<? extends Fragment> type) {
        int position = ((androidx.viewpager.widget.ViewPager) app.current.findViewById(R.id.viewpager)).getCurrentItem();
        for (Fragment screen : ((androidx.fragment.app.FragmentActivity) app.current).getSupportFragmentManager().getFragments()) {
            for (Fragment f : screen.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getArguments().getInt("index") == position) {
                    return f;
                }
            }
        }
        return null;
    }

    @Test
    public void favouriteIsAddedListedAndRemoved() throws Exception {
        AppRunner app = start();
        app.open(new Intent(app.current, MoviesDetailMobActivity.class).putExtra("com.ivanx.movies.detail.id.extra", "m1"));
        run(app);
        app.click(R.id.favourite);
        run(app);
        assertEquals("m1", records(app, "favourites").get(0).get("ItemID"));
        app.current.finish();
        app.settle();
        assertEquals(app.screen(), "HomeMobActivity", app.current.getClass().getSimpleName());

        openProfileEntry(app, "My list");
        assertEquals("FavouriteMobActivity", app.current.getClass().getSimpleName());
        assertEquals("[]", page(app, FavouriteFragment.class, "Channels").toString());
        run(app);
        assertEquals("[The Quiet Harbour]", page(app, FavouriteFragment.class, "Movies").toString());

        deleteAllOnPage(app);
        assertTrue(records(app, "favourites").isEmpty());
        assertEquals("[]", page(app, FavouriteFragment.class, "Movies").toString());
    }

    @Test
    public void watchHistoryListsPlaysNewestFirst() throws Exception {
        AppRunner app = start();
        for (String movie : new String[] {"m1", "m4"}) {
            app.open(new Intent(app.current, MoviesDetailMobActivity.class).putExtra("com.ivanx.movies.detail.id.extra", movie));
            app.click(R.id.play_iv);
        }
        app.open(new Intent(app.current, SeriesDetailMobActivity.class).putExtra("com.ivanx.series.detail.id.extra", "s1").putExtra(Utility.TYPE, "Series"));
        clickRow(app, "The Storm");
        app.settle();
        app.open(new Intent(app.current, HistoryMobActivity.class));
        assertEquals("[Le Dernier Train, The Quiet Harbour]", page(app, WatchHistoryFragment.class, "Movies").toString());
        assertEquals("[Harbour Lights]", page(app, WatchHistoryFragment.class, "Series").toString());
    }

    @Test
    public void watchHistoryItemStillOpensAfterADeleteThatWasNotDone() throws Exception {
        AppRunner app = start();
        app.open(new Intent(app.current, MoviesDetailMobActivity.class).putExtra("com.ivanx.movies.detail.id.extra", "m1"));
        app.click(R.id.play_iv);
        app.open(new Intent(app.current, HistoryMobActivity.class));
        assertEquals("[The Quiet Harbour]", page(app, WatchHistoryFragment.class, "Movies").toString());

        // Confirmed offline, the delete is not sent; back online, the movie opens.
        ConnectivityManager connectivity = (ConnectivityManager) app.current.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        deleteAllOnPage(app);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        tapFirstItem(app, WatchHistoryFragment.class);
        assertEquals("MoviesDetailMobActivity", app.current.getClass().getSimpleName());

        // The delete fails on the network; the movie still opens.
        app.current.finish();
        app.settle();
        app.server.stop();
        deleteAllOnPage(app);
        tapFirstItem(app, WatchHistoryFragment.class);
        assertEquals("MoviesDetailMobActivity", app.current.getClass().getSimpleName());
    }

    @Test
    public void watchHistoryDeletesWhatIsSelectedWhileItsNextPageLoads() throws Exception {
        AppRunner app = start();
        for (int i = 1; i <= 13; i++) {
            HomeRoutes.played(app.server, app.server.state.users.get(AppRunner.EMAIL), "x" + i, "movie");
        }
        app.open(new Intent(app.current, HistoryMobActivity.class));
        assertEquals(12, page(app, WatchHistoryFragment.class, "Movies").size());

        // Offline, the list scrolled to its end asks for the next page: its loading row stays.
        ConnectivityManager connectivity = (ConnectivityManager) app.current.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RecyclerView list = shownPage(app, WatchHistoryFragment.class).getView().findViewById(R.id.favourite_recycleView);
        list.scrollToPosition(11);
        app.settle();
        assertEquals(13, ReflectionHelpers.<List<AllItem>>getField(shownPage(app, WatchHistoryFragment.class), "rList").size());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        deleteAllOnPage(app);
        assertEquals(1, records(app, "watched").size());
    }

    /** Taps the first item of the shown page of a My list / Watch history screen. */
    private static void tapFirstItem(AppRunner app, Class<? extends Fragment> type) throws Exception {
        RecyclerView list = shownPage(app, type).getView().findViewById(R.id.favourite_recycleView);
        app.tap(list.findViewHolderForAdapterPosition(0).itemView);
    }

    /** Selects every item of the shown page, deletes them and confirms. */
    private static void deleteAllOnPage(AppRunner app) throws Exception {
        app.click(R.id.overflow_btn);
        app.click(R.id.delete_selected_items_btn);
        app.tap(ShadowDialog.getLatestDialog().findViewById(R.id.contact_button));
        run(app);
    }

    @Test
    public void notificationOpensInAPopupThatClosesWithAWord() throws Exception {
        AppRunner app = start();
        app.click(R.id.notifcation_layout);
        app.tap("Planned maintenance");
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Close", ((TextView) popup.findViewById(R.id.cancel_button)).getText().toString());
        app.tap(popup.findViewById(R.id.cancel_button));
        assertFalse(popup.isShowing());
    }

    @Test
    public void pushMessageIsShownAndTokenRegistered() throws Exception {
        AppRunner app = start();
        // The home screen starts the token service; Firebase is not here, so the token it keeps is handed in.
        Intent started = shadowOf(app.current.getApplication()).getNextStartedService();
        assertEquals(FcmIntentService.class.getName(), started.getComponent().getClassName());
        Utility.saveFcmRegistrationToken(app.current, null);
        Utility.saveFcmRegistrationToken(app.current, "token-1");
        Robolectric.buildIntentService(FcmIntentService.class, started).create().handleIntent();
        run(app);
        assertEquals("token-1", records(app, "fcm_tokens").get(0).get("FCMToken"));

        MyGcmListenerService service = Robolectric.buildService(MyGcmListenerService.class).create().get();
        Bundle data = new Bundle();
        data.putString("content", "{\"Type\":0,\"Title\":\"New episode\",\"Message\":\"Harbour Lights is back\"}");
        service.onMessageReceived("sender", data);
        run(app);
        NotificationManager manager = (NotificationManager) app.current.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Harbour Lights is back", shadowOf(shown.get(0)).getContentText().toString());
        assertEquals(View.VISIBLE, app.current.findViewById(R.id.indicator_notification).getVisibility());
        assertEquals(1, Utility.getNotificationCount(app.current));

        // Signed out, messages are dropped.
        android.preference.PreferenceManager.getDefaultSharedPreferences(app.current).edit().putBoolean(Utility.APP_LOGIN_STATE, false).apply();
        service.onMessageReceived("sender", data);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        service.onDestroy();
    }
}
