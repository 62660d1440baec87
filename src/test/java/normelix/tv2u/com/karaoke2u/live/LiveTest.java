package normelix.tv2u.com.karaoke2u.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import normelix.tv2u.com.karaoke2u.AppRunner;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.HomeActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MyRecordingMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionMobActivity;
import normelix.tv2u.com.karaoke2u.fragments.EPGChannelFragment;
import normelix.tv2u.com.karaoke2u.fragments.PlayerFragment;
import normelix.tv2u.com.karaoke2u.fragments.TabFragment;
import normelix.tv2u.com.karaoke2u.models.epg_program.EPGResponse;
import normelix.tv2u.com.karaoke2u.models.epg_program.Item;
import normelix.tv2u.com.karaoke2u.models.epg_program.Programs;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.Utility;
import stubserver.HomeRoutes;
import stubserver.LiveRoutes;

/**
 * Live TV from the signed-in start: the live tab's channels and guide, playing a channel, catch-up,
 * recordings, the play sessions and casting (the player's state and stream stand in for video).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    private AppRunner app;
    private EPGChannelFragment live;

    @Before
    public void openLiveTab() throws Exception {
        // The device's zone is one where it is midday now: today's guide has ended and coming programmes.
        TimeZone.setDefault(new SimpleTimeZone((int) (12 * 3600000L - System.currentTimeMillis() % 86400000L), "Midday"));
        app = AppRunner.startSignedIn();
        pass(1000);
        TabFragment tabs = ((HomeActivity) app.current).tabFragment;
        app.tap(tabs.tabLayout.getTabAt(tabs.tabLabels.indexOf("live")).view);
        pass(6000);
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (f instanceof EPGChannelFragment) {
                live = (EPGChannelFragment) f;
            }
        }
    }

    @After
    public void leave() throws Exception {
        if (app != null) {
            app.stop();
        }
        // The next test is a new start of the app, as a new process would be: the media router
        // library's process-wide router (made for this test's app) goes too.
        Field router = androidx.mediarouter.media.MediaRouter.class.getDeclaredField("sGlobal");
        router.setAccessible(true);
        router.set(null, null);
    }

    /** Lets the app's clock run on by ms, answering its network calls on the way. */
    private void pass(int ms) throws Exception {
        for (int i = 0; i < ms / 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        app.settle();
    }

    /** The live guide's player, or the player screen's. */
    private PlayerFragment player() {
        FragmentManager fragments = ((FragmentActivity) app.current).getSupportFragmentManager();
        Fragment guide = fragments.findFragmentById(R.id.layout_placeholder);
        return (PlayerFragment) (guide != null ? guide : fragments.findFragmentById(R.id.player_fragment));
    }

    private String userId() {
        return HomeRoutes.userId(app.server.state.users.get(AppRunner.EMAIL));
    }

    /** The guide of a day, as the app asks it ("0" today, "-1" yesterday). */
    private List<Item> guide(String day) throws Exception {
        EPGResponse answer = RestClient.getInstance(app.current, true).getApiService().getEpgProgram(Utility.getClientId(app.current),
                Utility.getApiKey(app.current), Utility.getLoginSessionId(app.current), day, "", "", "", "", 1, "").execute().body();
        return answer.getData().getItems();
    }

    private Programs program(List<Programs> programs, boolean past, boolean current) {
        return programs.get(place(programs, past, current));
    }

    private int place(List<Programs> programs, boolean past, boolean current) {
        for (int i = 0; i < programs.size(); i++) {
            Programs program = programs.get(i);
            if (program.isCurrent() == current && (Long.parseLong(program.getEndTime()) <= System.currentTimeMillis()) == past) {
                return i;
            }
        }
        throw new AssertionError("no such programme");
    }

    /** The guide's row of programmes of a channel. */
    private RecyclerView row(int channel) {
        View guide = live.getActivity().getSupportFragmentManager().findFragmentById(R.id.epg_channel_placeholder).getView();
        return ((RecyclerView) guide.findViewById(R.id.epg_rv)).getChildAt(channel).findViewById(R.id.epg_child_rv);
    }

    private static long minutes(Programs program) {
        return (Long.parseLong(program.getEndTime()) - Long.parseLong(program.getStartTime())) / 60000;
    }

    /** The length the first recording of a my recordings tab shows. */
    private static String length(View tab) {
        View first = ((RecyclerView) tab.findViewById(R.id.recycle_view)).getChildAt(0);
        return ((TextView) first.findViewById(R.id.duration_tv)).getText().toString();
    }

    /** Taps the cell of the first channel's programme at this place in the guide and returns its dialog. */
    private Dialog openProgram(int place) throws Exception {
        return openProgram(0, place);
    }

    /** Taps the cell of the programme at this place in this row of the guide and returns its dialog. */
    private Dialog openProgram(int channel, int place) throws Exception {
        app.tap(row(channel).findViewHolderForAdapterPosition(place).itemView);
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the channel at this place in the guide's channel column. */
    private void tapChannel(int channel) throws Exception {
        View guide = live.getActivity().getSupportFragmentManager().findFragmentById(R.id.epg_channel_placeholder).getView();
        app.tap(((RecyclerView) guide.findViewById(R.id.channel_icons_rv)).findViewHolderForAdapterPosition(channel).itemView);
    }

    /** Chooses these entries (heading, then entry) in the right drawer, opened by the filter icon, and applies them. */
    private void filter(String... headingsAndEntries) throws Exception {
        app.click(R.id.toolbar_filters);
        for (String text : headingsAndEntries) {
            app.tap(text);
        }
        app.click(R.id.apply_title_tv);
        pass(1000);
    }

    @Test
    public void channelListWithFilters() throws Exception {
        View channels = live.getActivity().getSupportFragmentManager().findFragmentByTag("nestedChannelFragment").getView();
        RecyclerView list = channels.findViewById(R.id.recycle_view);
        assertEquals(4, list.getAdapter().getItemCount());

        // The French filter leaves the French channel only.
        filter("LANGUAGES", "French");
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void guideOfEachDayWithTheCurrentProgramme() throws Exception {
        long now = System.currentTimeMillis();
        for (Item channel : guide("0")) {
            List<Programs> programs = channel.getPrograms();
            // From midnight to midnight, one after another, with exactly one on now.
            assertEquals(channel.getEPGStartTime(), programs.get(0).getStartTime());
            assertEquals(channel.getEPGEndTime(), programs.get(programs.size() - 1).getEndTime());
            int current = 0;
            for (int i = 0; i < programs.size(); i++) {
                if (i > 0) {
                    assertEquals(programs.get(i - 1).getEndTime(), programs.get(i).getStartTime());
                }
                current += programs.get(i).isCurrent(now) ? 1 : 0;
            }
            assertEquals(1, current);
        }
        // Another day: yesterday's programmes have all ended.
        Item yesterday = guide("-1").get(0);
        assertTrue(Long.parseLong(yesterday.getEPGEndTime()) <= now);
        assertFalse(program(yesterday.getPrograms(), true, false).isCurrent(now));

        // On screen, the hour holding now is the marked one.
        View guide = live.getActivity().getSupportFragmentManager().findFragmentById(R.id.epg_channel_placeholder).getView();
        RecyclerView hours = guide.findViewById(R.id.time_rv);
        RecyclerView.Adapter adapter = hours.getAdapter();
        int marked = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder hour = adapter.createViewHolder(hours, adapter.getItemViewType(i));
            adapter.bindViewHolder(hour, i);
            marked += hour.itemView.findViewById(R.id.time_indicator_view).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(1, marked);

        // Below it, a row a channel shows that channel's programmes of today.
        List<Item> today = guide("0");
        for (int i = 0; i < today.size(); i++) {
            RecyclerView row = row(i);
            assertEquals(today.get(i).getPrograms().size(), row.getChildCount());
            assertEquals(today.get(i).getPrograms().get(0).getTitle(), ((TextView) row.getChildAt(0).findViewById(R.id.heading_txt)).getText());
        }
    }

    @Test
    public void playChannelAndReportItsSessions() throws Exception {
        // The first channel plays from the server's stream, with its session started.
        assertEquals(app.server.url() + "live/hls/101/index.m3u8", player().getStreamUrl());
        assertNotNull(player().getPlayer());
        assertTrue(player().getPlayer().getPlayWhenReady());
        List<Map<String, Object>> sessions = LiveRoutes.sessions(app.server, userId());
        assertEquals("101", sessions.get(0).get("ItemID"));
        assertEquals("started", sessions.get(0).get("Status"));

        // Watched for over a minute, another channel: the first session ends as cancelled with
        // its played seconds, and the new one starts.
        pass(61000);
        tapChannel(1);
        pass(1000);
        assertEquals(app.server.url() + "live/hls/102/index.m3u8", player().getStreamUrl());
        assertEquals("cancel", sessions.get(0).get("Status"));
        assertTrue(sessions.get(0).toString(), Long.parseLong((String) sessions.get(0).get("PlayedDuration")) >= 61);
        assertEquals("102", sessions.get(sessions.size() - 1).get("ItemID"));
        assertEquals("started", sessions.get(sessions.size() - 1).get("Status"));

        // A locked channel does not play: its packages are offered and the player holds.
        PlayerFragment guidePlayer = player();
        tapChannel(3);
        assertEquals(PackageSelectionMobActivity.class, app.current.getClass());
        assertFalse(guidePlayer.getPlayer().getPlayWhenReady());
        assertEquals(2, sessions.size());
    }

    @Test
    public void catchUpPlaysAPastProgramme() throws Exception {
        List<Programs> today = guide("0").get(0).getPrograms();
        int past = place(today, true, false);
        Dialog dialog = openProgram(past);
        app.tap(dialog.findViewById(R.id.play_iv));
        pass(1000);
        assertEquals(app.server.url() + "live/hls/101/" + today.get(past).getProgramID() + ".m3u8", player().getStreamUrl());

        // A programme still on air has no catch-up.
        dialog = openProgram(place(today, false, true));
        assertEquals(View.GONE, dialog.findViewById(R.id.play_iv).getVisibility());
        app.tap(dialog.findViewById(R.id.cancel_iv));

        // An ended programme of the channel with no catch-up (the third row) has no recording: no play, no delete.
        dialog = openProgram(2, place(guide("0").get(2).getPrograms(), true, false));
        assertEquals(View.GONE, dialog.findViewById(R.id.play_iv).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.delete_iv).getVisibility());
        app.tap(dialog.findViewById(R.id.cancel_iv));

        // Filtered to English free channels by title (Harbour News, Pitch Side), the second row's past
        // programme opens as Pitch Side's and plays Pitch Side's catch-up.
        filter("LANGUAGES", "English", "TYPES", "Free", "SORT BY", "Title");
        List<Programs> pitchSide = guide("0").get(1).getPrograms();
        past = place(pitchSide, true, false);
        dialog = openProgram(1, past);
        assertEquals("Pitch Side", ((TextView) dialog.findViewById(R.id.channel_value)).getText().toString());
        app.tap(dialog.findViewById(R.id.play_iv));
        pass(1000);
        assertEquals(app.server.url() + "live/hls/102/" + pitchSide.get(past).getProgramID() + ".m3u8", player().getStreamUrl());
    }

    @Test
    public void programmeWithoutCategoriesOpensItsDetails() throws Exception {
        // The server's guide, less its programmes' categories, loaded again by a filter.
        app.editAnswer("channels/programs", answer -> {
            for (JsonElement channel : answer.getAsJsonObject("Data").getAsJsonArray("Items")) {
                for (JsonElement program : channel.getAsJsonObject().getAsJsonArray("Programs")) {
                    program.getAsJsonObject().remove("Categories");
                }
            }
        });
        filter("LANGUAGES", "English");
        List<Programs> today = guide("0").get(0).getPrograms();
        int past = place(today, true, false);
        Dialog dialog = openProgram(past);
        assertTrue(dialog.isShowing());
        assertEquals(today.get(past).getTitle(), ((TextView) dialog.findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void guideTimeMarkerRedrawsOnceHoweverOftenTheTabIsLeft() throws Exception {
        TabFragment tabs = ((HomeActivity) app.current).tabFragment;
        View guide = live.getActivity().getSupportFragmentManager().findFragmentById(R.id.epg_channel_placeholder).getView();
        int[] redraws = {0};
        ((RecyclerView) guide.findViewById(R.id.time_rv)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                redraws[0]++;
            }
        });
        // Left for home three times, the guide redraws its hours once every 30 s.
        for (int i = 0; i < 3; i++) {
            app.tap(tabs.tabLayout.getTabAt(tabs.tabLabels.indexOf("home")).view);
            pass(500);
            if (i < 2) {
                app.tap(tabs.tabLayout.getTabAt(tabs.tabLabels.indexOf("live")).view);
                pass(500);
            }
        }
        redraws[0] = 0;
        pass(30000);
        assertEquals(1, redraws[0]);
        // Once the app is left, it redraws no more.
        app.close();
        redraws[0] = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60000));
        assertEquals(0, redraws[0]);
    }

    @Test
    public void recordListPlayAndDelete() throws Exception {
        // Recording a coming programme schedules it.
        List<Programs> today = guide("0").get(0).getPrograms();
        int coming = place(today, false, false);
        Programs next = today.get(coming);
        app.tap(openProgram(coming).findViewById(R.id.record_iv));
        pass(500);
        List<Map<String, Object>> recordings = app.server.state.list(userId(), "recordings");
        assertEquals(next.getProgramID(), recordings.get(0).get("ProgramID"));

        // With an ended recording made earlier, my recordings list both and play the ended one.
        Programs past = program(guide("-1").get(0).getPrograms(), true, false);
        Map<String, Object> earlier = new HashMap<>();
        earlier.put("ProgramID", past.getProgramID());
        recordings.add(earlier);
        app.open(new Intent(app.current, MyRecordingMobActivity.class));
        assertTrue(app.screen(), app.screen().contains(next.getTitle()));
        ViewPager tabs = app.current.findViewById(R.id.viewpager);
        assertEquals(minutes(next) + " mins", length(tabs.getChildAt(0)));
        app.tap("Recorded");
        pass(500);
        assertTrue(app.screen(), app.screen().contains(past.getTitle()));
        assertEquals(minutes(past) + " mins", length(tabs.getChildAt(1)));
        RecyclerView recorded = (RecyclerView) tabs.getChildAt(1).findViewById(R.id.recycle_view);
        app.tap(recorded.getChildAt(0).findViewById(R.id.play_ib));
        assertEquals("PlayerLandscapeActivity", app.current.getClass().getSimpleName());
        assertEquals(app.server.url() + "live/hls/101/" + past.getProgramID() + ".m3u8", player().getStreamUrl());

        // Back in the guide, the coming one's record toggle deletes its recording.
        app.current.finish();
        app.settle();
        app.current.finish();
        app.settle();
        assertEquals(live.getActivity(), app.current);
        app.tap(openProgram(coming).findViewById(R.id.record_iv));
        pass(500);
        assertEquals(1, recordings.size());
        assertEquals(past.getProgramID(), recordings.get(0).get("ProgramID"));
    }

    @Test
    public void eachScheduledRecordingShowsItsOwnProgress() throws Exception {
        // Recorded: the programme on now, then a coming one; both are scheduled in my recordings.
        List<Programs> today = guide("0").get(0).getPrograms();
        Programs onNow = program(today, false, true);
        app.tap(openProgram(place(today, false, true)).findViewById(R.id.record_iv));
        app.tap(openProgram(place(today, false, false)).findViewById(R.id.record_iv));
        pass(500);
        app.open(new Intent(app.current, MyRecordingMobActivity.class));
        pass(1500);
        // The one on now shows its progress in minutes in place of its play button.
        View first = ((RecyclerView) app.current.findViewById(R.id.recycle_view)).getChildAt(0);
        assertEquals(minutes(onNow), ((ProgressBar) first.findViewById(R.id.scheduled_progress_bar)).getMax());
        assertEquals(View.INVISIBLE, first.findViewById(R.id.play_ib).getVisibility());
    }

    @Test
    public void castsTheChannelToTheDevice() throws Exception {
        SessionManager sessions = CastContext.getSharedInstance(app.current).getSessionManager();
        try {
            sessions.startSession();
            live.castChannelOnVisibilityChange();
            pass(1500);
            RemoteMediaClient device = sessions.getCurrentCastSession().getRemoteMediaClient();
            assertEquals(app.server.url() + "live/hls/101/index.m3u8", device.getCurrentItem().getMedia().getContentId());
            assertTrue(device.isPlaying());
            // Only one player plays: the local one is held.
            assertFalse(player().getPlayer().getPlayWhenReady());
        } finally {
            sessions.endCurrentSession(true);
        }
    }
}
