/*
 * Drives song playback for a queue of items through one ExoPlayer, held by a shared instance that
 * is created on first use. Playing an entry runs playThroughPosition, then setSelectedSongsValues,
 * then getDRMUrls, which asks the server for the stream. An unlocked answer rebuilds the player
 * through startPlayer and opens a playback session, while a locked one sets isPurchase and stops.
 * playNext and playPrevious choose the next index from shuffle and loop flags in shared
 * preferences, using the listIds history to avoid repeats while shuffling, and at the end of a
 * non-looping queue they can fetch one more song from the server. Pauses, resumes, skips, stops
 * and track ends are reported against the last session ID, and a Handler loop pushes time-bar
 * values to the PlayerValuesChangeListener at a rate that follows playback speed.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.media.session.MediaControllerCompat;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.FacebookSdk;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.DefaultControlDispatcher;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Log;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.MyApp;
import normelix.tv2u.com.karaoke2u.custom.CustomNoInternetDialog;
import normelix.tv2u.com.karaoke2u.fragments.MusicFragment;
import normelix.tv2u.com.karaoke2u.utils.Gps;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.drm_path.DRMModel;
import normelix.tv2u.com.karaoke2u.models.next_song.NextSong;
import normelix.tv2u.com.karaoke2u.models.player.PlayerResponseModel;
import normelix.tv2u.com.karaoke2u.models.playlistdetails.Item;
import normelix.tv2u.com.karaoke2u.models.songs.Songs;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.services.MusicPlayerServiceMV;
import normelix.tv2u.com.karaoke2u.services.RadioPlayerService;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.PlayerUtils;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * startPlayer registers this instance as the listener on each player it builds, so
 * onPlayerStateChanged below drives both the progress loop and the advance to the next song.
 */
public class PlayerScreen implements Player.EventListener {
    /**
     * Shared instance handed out by getInstance; stopPlayer sets it back to null, so the next
     * getInstance call builds a new object with no queue, an empty shuffle history and index 0.
     */
    private static PlayerScreen playerScreen;
    private PlayerUtils playerUtils;
    /**
     * Created along with the instance, so it posts to the Looper of that thread; it runs the
     * repeating progress update.
     */
    Handler handler = new Handler();
    SongsPositionListener positionListener;
    Context context;
    String url;
    /**
     * Index into allItemList of the song being played or requested. Next, previous, DRM failures
     * and decreaseIndex move it, and it can briefly be -1 or equal to the list size while those
     * methods adjust it.
     */
    int currentPlayingIndex = 0;
    boolean nextPlayerState = false;
    /**
     * Set from the last DRM answer: true when the item came back locked. While it is true,
     * setPlayWhenPlayerReady requests the stream again instead of pausing or resuming.
     */
    public boolean isPurchase = false;
    String deviceId = "wasabistaticID123";
    /**
     * True until the first unlocked DRM answer, which starts MusicPlayerServiceMV once and clears
     * it.
     */
    public boolean isServiceStarted = true;
    /**
     * Applied to each newly built player, so a rebuilt player starts playing as soon as it is
     * ready.
     */
    private boolean playWhenReady = true;
    private Songs songsModel;
    private List<Item> allItemList;
    /**
     * ID of the item last chosen by setSelectedSongsValues, which also stores it in preferences;
     * playThroughPosition compares against it to detect a re-selection of the same song.
     */
    public String currentPlayingItemId;
    String playCounts;
    /**
     * Shuffle history: checkIsPlayed appends each item it has not seen yet, and the history is
     * cleared once its size reaches the queue size or a shuffle round ends.
     */
    List<Item> listIds = new ArrayList<>();
    // Android Exoplayer
    private SimpleExoPlayer player;
    /**
     * Location source started in the constructor; its coordinates and address fields are sent with
     * each session start.
     */
    private Gps gps;
    // Listener
    PlayerValuesChangeListener playerListener;
    /**
     * Receives getState(true) when playback stops without a new song starting, so it must be set
     * before those paths run.
     */
    PlayerState playerState;
    // PlayerSession
    private Call<PlayerResponseModel> playerStartSessionModelCall;
    private Call<PlayerResponseModel> playerEndSessionModelCall;
    private Call<Songs> songsCall;
    /**
     * Response of the latest successful session start; sendPlayerSessionEnd reports against its
     * session ID, and no end events are sent until one arrives.
     */
    private PlayerResponseModel playerStartSessionModel;
    private DefaultTrackSelector trackSelector;
    private DRMModel drmModel;
    /**
     * Pending stream request, kept so that a newer getDRMUrls call can cancel it.
     */
    private Call<DRMModel> drmModelCall;
    NextSong nextSongModel;
    /**
     * Set when the shuffle history is exhausted; the next playNext or playPrevious clears the
     * history and this flag before choosing a song.
     */
    boolean isListComplete = false;
    private ConnectionDetector cd;
    TimeBar timeBar;
    /**
     * Ad marker times in time-bar milliseconds and their played flags, kept index-aligned;
     * updateProgress grows both together.
     */
    private long[] adGroupTimesMs;
    private boolean[] playedAdGroups;
    /**
     * Extra markers, appended after the timeline's own ad groups when markers are handed to the
     * time bar.
     */
    private long[] extraAdGroupTimesMs;
    private boolean[] extraPlayedAdGroups;

    /**
     * Scratch objects refilled by each timeline query instead of allocating new ones.
     */
    private Timeline.Window window;
    private Timeline.Period period;
    private StringBuilder formatBuilder;
    private Formatter formatter;

    /**
     * The same Runnable instance is posted every time, so handler.removeCallbacks can cancel a
     * pending update before a new one is scheduled.
     */
    private Runnable updateProgressAction;




    boolean isNext = true;


    /**
     * Seeks go through this dispatcher rather than calling the player directly.
     */
    private ControlDispatcher controlDispatcher;




    /**
     * True after a song ends and false once the player reports READY; playThroughPosition restarts
     * the same item only while this is true.
     */
    boolean canPlayAgain = true;
    /**
     * Parsed in setValues from the JSON stored under the "MyObject" preference.
     */
    AppConfiguration appConfiguration;
    Translations translations;
    SharedPreferences shared;

    /**
     * Starts a location lookup, then loads translations, the time-bar scratch state and the stored
     * app configuration. No player is created here.
     */
    public PlayerScreen(Context cntx) {
        context = cntx;
        gps = Gps.getInstance(context);
        gps.getLocation();
        cd = new ConnectionDetector(context);
        shared = PreferenceManager.getDefaultSharedPreferences(cntx);
        translations = Utility.getAllTranslations(context);
        setValues();
    }

    /**
     * The context is used only when no instance exists yet; later calls return the existing object
     * and ignore the argument.
     */
    public static PlayerScreen getInstance(Context context) {
        playerScreen = playerScreen == null ? new PlayerScreen(context) : playerScreen;
        return playerScreen;
    }

    /**
     * Keeps the caller's list object itself, so in-place changes made here, such as getNextSong
     * appending or clearList emptying, are also seen by the caller.
     */
    public void setSongsArray(List<Item> allItemList) {
        this.allItemList = allItemList;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Above this many windows, canShowMultiWindowTimeBar refuses the combined time bar.
     */
    public static final int MAX_WINDOWS_FOR_MULTI_WINDOW_TIME_BAR = 100;

    /**
     * When the preference is absent, json is null and Gson returns null, which leaves
     * appConfiguration null.
     */
    private void setValues() {
        setTimeBarValues();
        Gson gson = new Gson();
        String json = shared.getString("MyObject", null);
        appConfiguration = gson.fromJson(json, AppConfiguration.class);

    }

    /**
     * Builds and prepares a player only when none exists; unlike startPlayer, it never re-prepares
     * an existing one.
     */
    public void initPlayer() {
        if (player == null)
            startPlayer();
    }

    public void setPlayerUtils(PlayerUtils playerUtils) {
        this.playerUtils = playerUtils;
    }

    public void setTimeBar(TimeBar timeBar) {
        if (timeBar == null) {
            this.timeBar = timeBar;
        }
    }

    /**
     * Creates the player on first use, then prepares the current url if there is one. getDRMUrls
     * sets the player to null before calling this, so each unlocked song gets a fresh player with
     * this object as its listener.
     */
    public void startPlayer() {
        if (player == null) {
            trackSelector = new DefaultTrackSelector();
            player = ExoPlayerFactory.newSimpleInstance(context, new DefaultRenderersFactory(context), trackSelector, new DefaultLoadControl());
            player.addListener(this);
            player.setPlayWhenReady(playWhenReady);
        }
        // Needs setPlayerUtils to have been called first. The stream track is reset to -1 before
        // the source is built, and prepare is told to reset the position to the start but not to
        // reset the player state.
        if (url != null) {
            playerUtils.setCurrentStreamTrack(-1);
            player.prepare(playerUtils.prepareMediaSource(url, null), true, false);
        }
        // A failure while closing picture-in-picture videos or pausing the radio is only printed,
        // so it does not keep the song from starting.
        try {
            Utility.closePIPVideos();
            stopRadio();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Buffering and idle are only forwarded to the listener. On ENDED the position is rewound, the
     * session gets an "end" event and the next song is chosen with isForced false. READY, the only
     * other state, clears canPlayAgain and restarts the progress loop. playerListener is used
     * without a null check, so it must be set before playback begins.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playerState) {
        if (playerState != Player.STATE_BUFFERING && playerState != Player.STATE_IDLE) {
            if (playerState == Player.STATE_ENDED) {
                player.seekTo(0);
                nextPlayerState = true;
                canPlayAgain = true;
                // Milliseconds are cut to an int and then divided as a double, so 83500 ms is sent
                // as "83.5".
                double time = (int) player.getCurrentPosition();
                time = time / 1000;
                sendPlayerSessionEnd("end", "" + time, "1");
                // playNext runs 100 ms later from a Handler on this thread, after this callback
                // has returned.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        playNext(false);

                    }
                }, 100);
            } else {
                canPlayAgain = false;
                updateProgress();
            }
        }
        this.playerListener.onPlayerStateValueChanged(playWhenReady, playerState);
    }


    /**
     * Toggles playback and reports "resume" or "pause" with the position in seconds, then updates
     * the activity's static flag and the widget. For a locked item it instead requests the stream
     * of the current queue entry again, so the lock toast appears again unless the item has since
     * been unlocked.
     */
    public void setPlayWhenPlayerReady(boolean isplaying) {
        if (!isPurchase) {
            if (player != null) {
                if (isplaying) {
                    double time = (int) player.getCurrentPosition();
                    time = time / 1000;
                    sendPlayerSessionEnd("resume", String.valueOf(time), "1");
                } else {
                    double time = (int) player.getCurrentPosition();
                    time = time / 1000;
                    sendPlayerSessionEnd("pause", String.valueOf(time), "1");
                }
                player.setPlayWhenReady(isplaying);
                MusicPlayerActivity.isplaying = isplaying;
                MusicPlayerServiceMV.setWidgetData();
            }
        } else {
            getDRMUrls(allItemList.get(currentPlayingIndex).getItemID(), currentPlayingIndex);
        }
    }


    /**
     * Resets the scratch timeline objects and empties every marker array; it runs from the
     * constructor through setValues.
     */
    public void setTimeBarValues() {
        window = new Timeline.Window();
        period = new Timeline.Period();
        adGroupTimesMs = new long[0];
        playedAdGroups = new boolean[0];
        extraAdGroupTimesMs = new long[0];
        extraPlayedAdGroups = new boolean[0];
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        updateProgressAction = this::updateProgress;
        controlDispatcher = new DefaultControlDispatcher();

    }

    /**
     * Computes position, buffered position and duration for the time bar, sends them to the
     * listener, then schedules its own next run. Without a player all three values are 0. In
     * single-window mode only the current window is measured, so the offset stays 0 and the
     * duration is that window's length; in multi-window mode the window durations are summed and
     * the current window's start becomes the offset.
     */
    private void updateProgress() {
        long duration = 0;
        long position = 0;
        long bufferedPosition = 0;
        if (player != null) {
            long currentWindowTimeBarOffsetMs = 0;
            long durationUs = 0;
            int adGroupCount = 0;
            Timeline timeline = player.getCurrentTimeline();
            if (!timeline.isEmpty()) {
                int currentWindowIndex = player.getCurrentWindowIndex();
                int firstWindowIndex = multiWindowTimeBar ? 0 : currentWindowIndex;
                int lastWindowIndex = multiWindowTimeBar ? timeline.getWindowCount() - 1 : currentWindowIndex;
                for (int i = firstWindowIndex; i <= lastWindowIndex; i++) {
                    if (i == currentWindowIndex) {
                        // The running total before the current window marks its start on the
                        // combined bar; for example, windows of 30 s and 40 s put window 1 at
                        // 30000 ms.
                        currentWindowTimeBarOffsetMs = C.usToMs(durationUs);
                    }
                    timeline.getWindow(i, window);
                    // A window of unknown length ends the sum. Multi-window mode is only chosen
                    // when every window has a known duration, and the assertion checks that.
                    if (window.durationUs == C.TIME_UNSET) {
                        Assertions.checkState(!multiWindowTimeBar);
                        break;
                    }
                    for (int j = window.firstPeriodIndex; j <= window.lastPeriodIndex; j++) {
                        timeline.getPeriod(j, period);
                        int periodAdGroupCount = period.getAdGroupCount();
                        for (int adGroupIndex = 0; adGroupIndex < periodAdGroupCount; adGroupIndex++) {
                            long adGroupTimeInPeriodUs = period.getAdGroupTimeUs(adGroupIndex);
                            // A group at the end of the source is placed at the period's end, or
                            // skipped when that length is unknown.
                            if (adGroupTimeInPeriodUs == C.TIME_END_OF_SOURCE) {
                                if (period.durationUs == C.TIME_UNSET) {
                                    continue;
                                }
                                adGroupTimeInPeriodUs = period.durationUs;
                            }
                            long adGroupTimeInWindowUs = adGroupTimeInPeriodUs + period.getPositionInWindowUs();
                            // Markers that fall outside the window are dropped.
                            if (adGroupTimeInWindowUs >= 0 && adGroupTimeInWindowUs <= window.durationUs) {
                                if (adGroupCount == adGroupTimesMs.length) {
                                    // Capacity grows 1, 2, 4, 8 and so on, and the played flags
                                    // are copied to the same length, so both arrays stay
                                    // index-aligned.
                                    int newLength = adGroupTimesMs.length == 0 ? 1 : adGroupTimesMs.length * 2;
                                    adGroupTimesMs = Arrays.copyOf(adGroupTimesMs, newLength);
                                    playedAdGroups = Arrays.copyOf(playedAdGroups, newLength);
                                }
                                adGroupTimesMs[adGroupCount] = C.usToMs(durationUs + adGroupTimeInWindowUs);
                                playedAdGroups[adGroupCount] = period.hasPlayedAdGroup(adGroupIndex);
                                adGroupCount++;
                            }
                        }
                    }
                    durationUs += window.durationUs;
                }
            }
            duration = C.usToMs(durationUs);
            // Content position leaves out ad playback, so the bar shows content time plus the
            // window offset.
            position = currentWindowTimeBarOffsetMs + player.getContentPosition();
            bufferedPosition = currentWindowTimeBarOffsetMs + player.getContentBufferedPosition();
            // Markers reach the bar only when one is set; the extra markers are copied in after
            // the first adGroupCount entries.
            if (timeBar != null) {
                int extraAdGroupCount = extraAdGroupTimesMs.length;
                int totalAdGroupCount = adGroupCount + extraAdGroupCount;
                if (totalAdGroupCount > adGroupTimesMs.length) {
                    adGroupTimesMs = Arrays.copyOf(adGroupTimesMs, totalAdGroupCount);
                    playedAdGroups = Arrays.copyOf(playedAdGroups, totalAdGroupCount);
                }
                System.arraycopy(extraAdGroupTimesMs, 0, adGroupTimesMs, adGroupCount, extraAdGroupCount);
                System.arraycopy(extraPlayedAdGroups, 0, playedAdGroups, adGroupCount, extraAdGroupCount);
                timeBar.setAdGroupTimesMs(adGroupTimesMs, playedAdGroups, totalAdGroupCount);
            }
        }

        if (playerListener != null) {
            playerListener.seekBarChange(position, bufferedPosition, duration);
        }

        // Cancel any pending updates and schedule a new one if necessary.
        handler.removeCallbacks(updateProgressAction);
        // A missing player counts as idle, so the loop stops when the player is null, idle or
        // ended.
        int playbackState = player == null ? Player.STATE_IDLE : player.getPlaybackState();
        if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED) {
            long delayMs;

            // A player that is paused or buffering is polled once a second; while playing, the
            // delay tracks playback speed.
            if (player.getPlayWhenReady() && playbackState == Player.STATE_READY) {

                float playbackSpeed = player.getPlaybackParameters().speed;
                if (playbackSpeed <= 0.1f) {
                    delayMs = 1000;
                } else if (playbackSpeed <= 5f) {
                    // The update period in media time is 1000 ms divided by the rounded inverse of
                    // the speed: 500 ms at 0.5x, and 1000 ms at 1x or above. The delay lands on
                    // the next period boundary. At 1x and position 12345 it is 655 ms. At position
                    // 12900 it would be 100 ms, which is below a fifth of the period, so one more
                    // period is added, giving 1100 ms.
                    long mediaTimeUpdatePeriodMs = 1000 / Math.max(1, Math.round(1 / playbackSpeed));
                    long mediaTimeDelayMs = mediaTimeUpdatePeriodMs - (position % mediaTimeUpdatePeriodMs);
                    if (mediaTimeDelayMs < (mediaTimeUpdatePeriodMs / 5)) {
                        mediaTimeDelayMs += mediaTimeUpdatePeriodMs;
                    }
                    // Media time is converted to wall time: at 0.5x, a 155 ms media delay becomes
                    // 310 ms, and at 2x, a 1000 ms delay becomes 500 ms.
                    delayMs = playbackSpeed == 1 ? mediaTimeDelayMs : (long) (mediaTimeDelayMs / playbackSpeed);
                } else {
                    // Above 5x the bar is refreshed every 200 ms.
                    delayMs = 200;
                }
            } else {
                delayMs = 1000;
            }

            handler.postDelayed(updateProgressAction, delayMs);
        }
    }

    /**
     * If the dispatcher reports that it did not seek, progress is refreshed at once so the bar
     * shows the actual position again.
     */
    private void seekTo(int windowIndex, long positionMs) {
        if (!controlDispatcher.dispatchSeekTo(player, windowIndex, positionMs)) {
            updateProgress();
        }
    }

    /**
     * Turns a time-bar position into a window index and an offset within that window, then seeks.
     * With windows of 30000 and 40000 ms, 45000 becomes window 1 at 15000, while 80000 runs past
     * the last window and is clamped to window 1 at 40000. In single-window mode the position is
     * used unchanged within the current window. A player must exist.
     */
    public void seekToTimeBarPosition(long positionMs) {
        int windowIndex;
        Timeline timeline = player.getCurrentTimeline();
        if (multiWindowTimeBar && !timeline.isEmpty()) {
            int windowCount = timeline.getWindowCount();
            windowIndex = 0;
            while (true) {
                long windowDurationMs = timeline.getWindow(windowIndex, window).getDurationMs();
                if (positionMs < windowDurationMs) {
                    break;
                } else if (windowIndex == windowCount - 1) {
                    // Seeking past the end of the last window should seek to the end of the timeline.
                    positionMs = windowDurationMs;
                    break;
                }
                positionMs -= windowDurationMs;
                windowIndex++;
            }
        } else {
            windowIndex = player.getCurrentWindowIndex();
        }
        seekTo(windowIndex, positionMs);
    }

    /**
     * Whether updateProgress and seeking treat all windows as one bar; only updateTimeBarMode sets
     * it.
     */
    private boolean multiWindowTimeBar = false;

    /**
     * Multi-window mode needs both showMultiWindowTimeBar and a timeline that
     * canShowMultiWindowTimeBar accepts. Without a player the mode is left as it is.
     */
    public void updateTimeBarMode() {
        if (player == null) {
            return;
        }
        multiWindowTimeBar = showMultiWindowTimeBar && canShowMultiWindowTimeBar(player.getCurrentTimeline(), window);
    }

    /**
     * Accepts the timeline only if it has at most 100 windows and each one has a known duration.
     */
    private static boolean canShowMultiWindowTimeBar(Timeline timeline, Timeline.Window window) {
        if (timeline.getWindowCount() > MAX_WINDOWS_FOR_MULTI_WINDOW_TIME_BAR) {
            return false;
        }
        int windowCount = timeline.getWindowCount();
        for (int i = 0; i < windowCount; i++) {
            if (timeline.getWindow(i, window).durationUs == C.TIME_UNSET) {
                return false;
            }
        }
        return true;
    }

    private boolean showMultiWindowTimeBar =false;
    /**
     * Chooses and starts the next song, after sending the current session a "cancel" event. In
     * this class, playNext(false) comes from the ended state and playNext(true) from the
     * missing-item path in getDRMUrls.
     */
    public void playNext(boolean isForced) {
        if (isListComplete) {
            listIds.clear();
            isListComplete = false;
        }
        isNext = true;
        if (player != null) {
            double time = (int) player.getCurrentPosition();
            time = time / 1000;
            sendPlayerSessionEnd("cancel", String.valueOf(time), "1");

        }
        // Shuffle with loop picks any random index. Shuffle without loop first empties a full
        // history on a forced advance, then picks a random unplayed index.
        if (isShuffleEnabled()) {
            if (isLoopEnabled()) {
                currentPlayingIndex = generateRandomInt();
                getUnplayedIndex(currentPlayingIndex);
            } else {

                if (isForced) {
                    if (listIds.size() == allItemList.size() || listIds.size() > allItemList.size()) {
                        listIds.clear();

                    }
                }
                getUnplayedIndex(generateRandomInt());
            }
        } else {
            // In sequential order with loop on, stepping past the last item wraps to 0.
            currentPlayingIndex++;
            if (isLoopEnabled()) {
                if (currentPlayingIndex > allItemList.size() - 1) {
                    currentPlayingIndex = 0;
                }
            } else {
                // At the end of a non-looping queue, an automatic advance steps back and stops. A
                // forced one asks the server for a next song when the whole queue comes from one
                // playlist or album, with the index put back on the last item for getNextSong to
                // build on. Otherwise CAN_PLAY_NEXT is cleared and playback restarts from item 0.
                if (currentPlayingIndex == allItemList.size()) {
                    if (!isForced) {
                        currentPlayingIndex--;

                        stopPlayerValues();
                        return;
                    } else {
                        if (checkCanPlayNext()) {
                            currentPlayingIndex--;
                            getNextSong(currentPlayingItemId, allItemList.get(currentPlayingIndex).getPlayListID(), allItemList.get(currentPlayingIndex).getAlbumIDs());
                            return;
                        } else {
                            Utility.CAN_PLAY_NEXT = false;
                            currentPlayingIndex = 0;

                            if (player == null)
                                startPlayer();
                        }
                    }

                } else if (currentPlayingIndex > allItemList.size() - 1) {
                    currentPlayingIndex = 0;
                    if (player == null)
                        startPlayer();
                }
            }
            playThroughPosition(currentPlayingIndex);
        }

    }


    /**
     * Plays randomIndex if checkIsPlayed reports it as new, which also records it in the history.
     * If it was already played and the history is not full, another random index is tried
     * recursively. Once every item is in the history the round ends. If the current song is not
     * still playing, the history is cleared, the player released, the list marked complete and
     * both listeners told playback ended (4 is Player.STATE_ENDED); with loop on, the random index
     * then plays anyway. If the current song is still playing, shuffle without loop releases the
     * player and reports the end in the same way.
     */
    public void getUnplayedIndex(int randomIndex) {

        if (checkIsPlayed(allItemList.get(randomIndex).getItemID(), randomIndex)) {
            if (listIds.size() == allItemList.size() || listIds.size() > allItemList.size()) {

                if (isDeffSongNextOrPrev()) {
                    listIds.clear();
                    player.stop();
                    player.release();
                    isListComplete = true;
                    playerState.getState(true);
                    playerListener.onPlayerStateValueChanged(true, 4);
                    if (isShuffleEnabled() && isLoopEnabled()) {
                        listIds.clear();
                        playThroughPosition(randomIndex);
                    }
                } else {
                    if (isShuffleEnabled() && !isLoopEnabled()) {
                        player.release();
                        player.stop();
                        playerListener.onPlayerStateValueChanged(true, 4);
                        playerState.getState(true);

                    }
                }
            } else {
                getUnplayedIndex(generateRandomInt());
            }
        } else {
            playThroughPosition(randomIndex);
        }
    }

    /**
     * Returns false only while the player is actually playing and the current index still points
     * at currentPlayingItemId, meaning the song now playing is the current one; every other case
     * returns true.
     */
    public boolean isDeffSongNextOrPrev() {

        if (getPlayWhenReady()) {
            if (currentPlayingItemId.equalsIgnoreCase(allItemList.get(currentPlayingIndex).getItemID())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Mirrors playNext in reverse and does nothing on an empty queue. Shuffle with loop makes up
     * to three random picks to avoid the current index, keeping the third even if it matches.
     * Shuffle without loop clears a full history, then picks an unplayed index. Sequential order
     * wraps to the last item with loop on; without loop the index is restored and a no-songs toast
     * is shown.
     */
    public void playPrevious() {

        if (isListComplete) {
            listIds.clear();
            isListComplete = false;
        }
        isNext = false;
        if (allItemList.size() > 0) {
            if (isShuffleEnabled()) {
                if (isLoopEnabled()) {
                    int rand_int = generateRandomInt();
                    if (rand_int == currentPlayingIndex) {
                        rand_int = generateRandomInt();
                        if (rand_int == currentPlayingIndex) {
                            rand_int = generateRandomInt();
                        }
                    }
                    currentPlayingIndex = rand_int;
                    getUnplayedIndex(currentPlayingIndex);
                } else {

                    if (listIds.size() == allItemList.size() || listIds.size() > allItemList.size()) {
                        listIds.clear();
                    }
                    getUnplayedIndex(generateRandomInt());
                }
            } else {
                currentPlayingIndex--;
                if (currentPlayingIndex < 0) {
                    if (isLoopEnabled()) {
                        currentPlayingIndex = allItemList.size() - 1;
                    } else {
                        currentPlayingIndex++;
                        Toast.makeText(context, Utility.getStringFromJson(context, translations.getNo_songs_in_queue_text()), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                playThroughPosition(currentPlayingIndex);
            }
        }
    }

    /**
     * Selects index and starts it through setSelectedSongsValues, unless it is the song already
     * selected; that same song restarts only when canPlayAgain is set, which happens after it
     * ends. When currentPlayingItemId is null nothing has been selected yet, so that case always
     * starts. For example, choosing the song that is already playing does nothing.
     */
    public void playThroughPosition(int index) {
        currentPlayingIndex = index;
        if (currentPlayingItemId != null) {
            if (allItemList != null && allItemList.size() > 0) {
                if (!currentPlayingItemId.equalsIgnoreCase(allItemList.get(currentPlayingIndex).getItemID())) {
                    if (allItemList.size() > 0) {
                        setSelectedSongsValues();
                    } else {
                        if (positionListener != null) {
                            positionListener.getPosition(0);
                        }
                    }
                } else {
                    if (canPlayAgain) {
                        setSelectedSongsValues();
                    }
                }
            }
        } else {
            setSelectedSongsValues();
        }
    }

    public void setSelectedSongsValues() {
        // The queue item's own stream is only a first value; getDRMUrls replaces url with the
        // server's stream when the item is unlocked.
        url = allItemList.get(currentPlayingIndex).getStream();
        currentPlayingItemId = allItemList.get(currentPlayingIndex).getItemID();
        // Stored under "currentPlayingItemId" and "musicImage" before the stream request is made,
        // so these values change even if that request fails or the item is locked.
        shared.edit().putString("currentPlayingItemId", currentPlayingItemId).apply();
        shared.edit().putString("musicImage", allItemList.get(currentPlayingIndex).getImageURL()).apply();
        if (positionListener != null) {
            positionListener.getPosition(currentPlayingIndex);
        }
        getDRMUrls(currentPlayingItemId, currentPlayingIndex);
    }


    private boolean isLoopEnabled() {
        return shared.getBoolean("isLooping", false);
    }


    private boolean isShuffleEnabled() {
        // The preference key is spelled "isSuhffle"; any code that writes the flag has to use the
        // same key.
        return shared.getBoolean("isSuhffle", false);
    }

    /**
     * Returns a uniform value in 0..size-1 from a fresh Random on each call; an empty queue makes
     * nextInt throw IllegalArgumentException.
     */
    public int generateRandomInt() {
        Random rand = new Random();
        return rand.nextInt(allItemList.size());
    }

    public void setPlayerState(PlayerState playerState) {
        this.playerState = playerState;
    }

    public void setPositionListener(SongsPositionListener positionListener) {
        this.positionListener = positionListener;
    }

    /**
     * Never returns null: a missing list is replaced by a new empty one, which is kept from then
     * on.
     */
    public List<Item> getAllItemList() {
        if (allItemList == null) {
            allItemList = new ArrayList<>();
        }
        return allItemList;
    }

    public int getCurrentPlayingIndex() {
        return currentPlayingIndex;
    }

    /**
     * True only when the player is ready and set to play; buffering, paused or no player at all
     * gives false.
     */
    public boolean getPlayWhenReady() {
        if (this.player == null) {
            return false;
        }
        return this.player.getPlaybackState() == Player.STATE_READY && this.player.getPlayWhenReady()? true:false;
    }

    /**
     * Reports "cancel", releases the player and drops the shared instance, so everything here,
     * including the queue reference and the shuffle history, starts over at the next getInstance.
     */
    public void stopPlayer() {
        if (player != null) {
            double time = (int) player.getCurrentPosition();
            time = time / 1000;
            sendPlayerSessionEnd("cancel", String.valueOf(time), "1");
            player.stop();
            player.release();
            player = null;
            playerScreen = null;
        }
    }

    /**
     * Releases the player but keeps the reference, so a later getDRMUrls still sees a player and
     * rebuilds it on an unlocked answer; it also tells playerState that playback ended.
     */
    private void stopPlayerValues() {
        if (player != null) {
            player.stop();
            player.release();
            playerState.getState(true);
        }
    }

    /**
     * Reloads the queue from storage; an empty or missing queue closes the screen through
     * stopActivity and tears everything down with stopPlayer.
     */
    public void updateQueue() {
        allItemList = Utility.getQueue(context);
        if (allItemList == null || allItemList.size() == 0) {
            playerListener.stopActivity();
            stopPlayer();
        }
    }

    public void setPlayerListener(PlayerValuesChangeListener playerListener) {
        this.playerListener = playerListener;
    }

    /**
     * Playback errors are not acted on here.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
    }

    /**
     * Reports an action (end, pause, resume or cancel in this class) with the position in seconds,
     * against the session from the last successful start. Type "1" marks a song, while stopRadio
     * uses "0". Nothing is sent until a start response has arrived.
     */
    private void sendPlayerSessionEnd(String action, String sessionSeek, String type) {
        if (playerStartSessionModel == null)
            return;
        playerEndSessionModelCall = RestClient.getInstance(FacebookSdk.getApplicationContext())
                .getApiService().endSession(Utility.getClientId(context), Utility.getApiKey(context), String.valueOf(Utility.getLoginSessionId(context)),
                        playerStartSessionModel.getData().getSessionID(), action, sessionSeek, type, "", "");
        Utility.sendPlayerSessionEnd(playerEndSessionModelCall);
    }

    /**
     * Opens a session for the item at currentPlayingIndex, sending device, network and location
     * details. A successful answer replaces playerStartSessionModel, so later end events go to the
     * new session. On failure only a log entry is written and the earlier session ID stays in use.
     */
    private void sendPlayerSessionStart() {
        MusicFragment.isChanged = true;
        playerStartSessionModelCall = RestClient.getInstance(FacebookSdk.getApplicationContext())
                .getApiService().startSession(Utility.getClientId(context), Utility.getApiKey(context), String.valueOf(Utility.getLoginSessionId(context)),
                        allItemList.get(currentPlayingIndex).getItemID(), "song", Utility.getOs(context), Utility.getOsVersion(), Utility.getDevice(context),
                        Utility.getDeviceToken(context), Utility.getBrand(), Utility.getModel(), Utility.getNetworkClass(context), Utility.getCarrierName(context), String.valueOf(gps.getLatitude()),
                        String.valueOf(gps.getLongitude()), gps.getCity(), gps.getStreet(), gps.getState(), gps.getCountry(), gps.getCountryCode(), "", "");
        playerStartSessionModelCall.enqueue(new Callback<PlayerResponseModel>() {
            @Override
            public void onResponse(Call<PlayerResponseModel> call, Response<PlayerResponseModel> response) {
                if (response.isSuccessful()) {
                    playerStartSessionModel = response.body();
                }
            }

            @Override
            public void onFailure(Call<PlayerResponseModel> call, Throwable t) {
                Log.e("failure", t.getMessage());
            }
        });
    }

    /**
     * Receives the queue index of each newly selected song.
     */
    public interface SongsPositionListener {
        void getPosition(int index);
    }

    /**
     * Callbacks to the screen: time-bar values, ExoPlayer state codes (this class also passes 3
     * and 4 directly), closing the screen, reloading the queue and showing the play count.
     */
    public interface PlayerValuesChangeListener {
        void seekBarChange(long position, long bufferedPosition, long duration);

        void onPlayerStateValueChanged(boolean playWhenReady, int playbackState);

        void stopActivity();

        void updateArray();

        void showCount(String playCount, String title, String imageURL);
    }

    /**
     * getState(true) is sent whenever playback stops without a new song starting.
     */
    public interface PlayerState {
        void getState(boolean isEnd);
    }

    /**
     * May return null, or a player that has already been released by stopPlayerValues.
     */
    public ExoPlayer getPlayer() {
        return player;
    }

    /**
     * Fetches the stream for itemId and acts on the answer. When offline, only the no-internet
     * dialog is shown. Otherwise the current player is stopped and released and the old session
     * cancelled before the request is made, so nothing plays while waiting. index is the queue
     * position used for the play count and the shuffle history.
     */
    public void getDRMUrls(String itemId, int index) {
        if (!cd.isConnectingToInternet()) {
            showNoInternetDialog();
            return;
        }
        if (player != null) {
            player.stop();
            player.release();
            double time = (int) player.getCurrentPosition();
            time = time / 1000;
            sendPlayerSessionEnd("cancel", String.valueOf(time), "1");

        }
        // A request still pending for an earlier song is cancelled, so its late answer plays nothing.
        if (drmModelCall != null) {
            drmModelCall.cancel();
        }
        drmModelCall = RestClient.getInstance(context).getApiService().getDRMString(Utility.getClientId(context), Utility.getApiKey(context), String.valueOf(Utility.getLoginSessionId(context)), deviceId, itemId, "android", "mobile", "Song", Utility.getCurrentVendor(context));
        drmModelCall.enqueue(new Callback<DRMModel>() {
                    @Override
                    public void onResponse(Call<DRMModel> call, Response<DRMModel> response) {
                        if (response.isSuccessful()) {
                            drmModel = response.body();
                            // A success status carries the play count, title, image and a lock
                            // flag, where "0" means the item can be played.
                            if (drmModel.getStatus().equalsIgnoreCase("success")) {
                                playCounts = drmModel.getData().getPlayCounts();
                                String title = drmModel.getData().getTitle();
                                String imageUrl = drmModel.getData().getImageURL();
                                // Unlocked: the returned stream becomes url and the item goes into
                                // the shuffle history. The player is rebuilt only when a player
                                // object already exists; if none was ever made, url is set but
                                // nothing starts playing here.
                                if (drmModel.getData().getIsLock().equalsIgnoreCase("0")) {
                                    url = drmModel.getData().getStreamURL();
                                    checkIsPlayed(itemId, index);
                                    isPurchase = false;
                                    if (player != null) {
                                        player.stop();
                                        player.release();
                                        player = null;
                                        startPlayer();
                                        MusicPlayerActivity.isplaying = true;
                                        sendPlayerSessionStart();
                                        MusicPlayerServiceMV.setWidgetData();
                                        allItemList.get(currentPlayingIndex).setTitle(title);
                                        playerListener.showCount(playCounts, title, imageUrl);
                                    }
                                    // The music service is started at most once per instance, on
                                    // the first unlocked answer.
                                    if (isServiceStarted) {
                                        isServiceStarted = false;
                                        startservice();
                                        MusicPlayerServiceMV.setWidgetData();

                                    }
                                } else {
                                    // Locked: the player is released, the listener gets state 3
                                    // with playWhenReady false and the time bar is set to zero,
                                    // but the title and play count are still shown.
                                    isPurchase = true;
                                    Toast.makeText(context, Utility.getStringFromJson(context, translations.getSubscription_content_lock_text()), Toast.LENGTH_SHORT).show();
                                    stopPlayerValues();
                                    playerListener.onPlayerStateValueChanged(false, 3);

                                    MusicPlayerActivity.isplaying = true;
                                    MusicPlayerServiceMV.setWidgetData();
                                    playCounts = drmModel.getData().getPlayCounts();
                                    allItemList.get(currentPlayingIndex).setTitle(title);
                                    playerListener.showCount(playCounts, title, imageUrl);
                                    if (playerListener!=null){
                                        playerListener.seekBarChange(0,0,0);
                                    }
                                }
                                // The play count is stored on the entry at index in both the
                                // locked and the unlocked case.
                                allItemList.get(index).setPlayCounts(playCounts);
                            } else if (drmModel.getStatus().equalsIgnoreCase("FAILURE")) {
                                // A logged-out session sends the user back through SplashScreen.
                                if (drmModel.getType().equalsIgnoreCase("user_not_login")) {
                                    Utility.LogoutDeviceManager(context, SplashScreen.class);
                                }
                                // The missing item is removed and the queue reloaded. The index
                                // steps back first, so that playNext(true) lands on the slot the
                                // removed item left. For example, [A, B, C] at index 1 with B gone
                                // becomes [A, C] at index 0, and sequential play then moves to
                                // index 1, which is C.
                                if (drmModel.getType().equalsIgnoreCase("item_not_exist")) {

                                    currentPlayingIndex--;
                                    Utility.removeItemFromQue(context, itemId);
                                    updateQueue();
                                    playerListener.updateArray();
                                    playNext(true);

                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<DRMModel> call, Throwable t) {
                        // A network failure is only logged; the player released above stays
                        // stopped.
                        Log.e("t", "t = " + t);
                    }
                });
    }

    /**
     * Starts MusicPlayerServiceMV with a fixed action; a failure to start it is printed and
     * ignored.
     */
    private void startservice() {
        try {
            context.startService(new Intent(context, MusicPlayerServiceMV.class).
                    setAction("test.action.start"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns whether song_id is already in the shuffle history, and adds the queue item at
     * position when it is not, so a false result also records the item. IDs match
     * case-insensitively, and only song_id is trimmed.
     */
    public boolean checkIsPlayed(String song_id, int position) {
        if (listIds.size() > 0) {
            boolean isFound = false;
            for (int i = 0; i < listIds.size(); i++) {
                Item item = listIds.get(i);
                if (song_id.trim().equalsIgnoreCase(item.getItemID())) {
                    isFound = true;
                    break;
                }
            }
            if (!isFound) {
                listIds.add(allItemList.get(position));
            }
            return isFound;
        } else {
            listIds.add(allItemList.get(position));
            return false;
        }
    }

    public void showNoInternetDialog() {
        CustomNoInternetDialog noInternetDialog = new CustomNoInternetDialog(context);
        noInternetDialog.setCallBack(null);
        noInternetDialog.show();
    }

    /**
     * Empties the shared list in place rather than replacing it.
     */
    public void clearList() {
        if (allItemList != null) {
            allItemList.clear();
        }
    }

    public void clearIdsArray() {
        if (listIds != null && listIds.size() > 0)
            listIds.clear();
    }

    /**
     * Moves the index back one without a range check; a following playNext increments it again.
     */
    public void decreaseIndex() {
        currentPlayingIndex--;
    }

    /**
     * Asks the server for the song after ItemID in the same playlist, or in the album when
     * PlayListID is "0"; the album ID is sent empty otherwise. On success, the first item of the
     * first returned section is appended to the queue, the queue is saved and the new index is
     * played.
     */
    public void getNextSong(String ItemID, String PlayListID, String AlbumIDs) {
        String albumid = "";
        if (PlayListID.equalsIgnoreCase("0")) {
            albumid = AlbumIDs;
        }
        RestClient.getInstance(context).getApiService().getNextSong(Utility.getClientId(context), Utility.getApiKey(context), String.valueOf(Utility.getLoginSessionId(context)),
                ItemID, PlayListID, albumid, Utility.getCurrentVendor(context)).enqueue(new Callback<NextSong>() {
            @Override
            public void onResponse(Call<NextSong> call, Response<NextSong> response) {
                nextSongModel = response.body();
                // An unsuccessful or empty response is ignored.
                if (!response.isSuccessful() || nextSongModel == null) {
                    return;
                }
                // A FAILURE of type item_not_exists (no next song) gets the toast below.
                if (nextSongModel.getStatus().equalsIgnoreCase("FAILURE") && !nextSongModel.getType().equalsIgnoreCase("item_not_exists")) {
                    if (nextSongModel.getType().equalsIgnoreCase("user_not_login")) {
                        Utility.LogoutDeviceManager(context, SplashScreen.class);
                    }
                } else {
                    if (nextSongModel.getType().equalsIgnoreCase("item_not_exists")) {
                        Toast.makeText(context, Utility.getStringFromJson(context, translations.getNo_songs_in_queue_text()), Toast.LENGTH_SHORT).show();
                        Log.e("appConfiguration", "appConfiguration = " + Utility.getStringFromJson(context, translations.getNo_songs_in_queue_text()));
                    } else {
                        Utility.CAN_PLAY_NEXT = true;
                        // If the returned song is already in the queue, playback restarts from
                        // item 0 even though the song is still appended. Otherwise the index moves
                        // to the appended slot, for example from 2 to 3 in a three-song queue.
                        if (isAlreadyInQue(nextSongModel.getData().getSections().get(0).getItems().get(0).getItemID())) {
                            currentPlayingIndex = 0;
                        } else {
                            currentPlayingIndex++;
                        }
                        allItemList.add(nextSongModel.getData().getSections().get(0).getItems().get(0));
                        Utility.addArrayToQueue(context, allItemList);
                        playThroughPosition(currentPlayingIndex);
                    }
                }
            }

            @Override
            public void onFailure(Call<NextSong> call, Throwable t) {

            }
        });
    }

    /**
     * True when every item shares the first item's playlist ID and, for playlist "0", its album
     * IDs as well. When the first item is a favourite and Utility.isFromFavouritePlayNext is set,
     * the checks are skipped. For example, playlists 5, 5, 7 give false, and an empty or one-item
     * queue gives true.
     */
    public boolean checkCanPlayNext() {
        boolean isSame = true;
        String playlistId = "0";
        String albumId = "0";
        boolean isFavourites = false;
        for (int i = 0; i < allItemList.size(); i++) {
            Item item = allItemList.get(i);
            if (i == 0) {
                playlistId = item.getPlayListID();
                albumId = item.getAlbumIDs();
                isFavourites = item.getIsFavourite();

            } else if (!isFavourites || !Utility.isFromFavouritePlayNext) {
                // Only songs from one playlist (or one album) can continue with a next song
                if (playlistId != null && !playlistId.equalsIgnoreCase(item.getPlayListID()) || (playlistId != null && playlistId.equalsIgnoreCase("0") &&
                        (albumId != null && !albumId.equalsIgnoreCase(item.getAlbumIDs())))) {
                    return false;
                }
            }
        }
        return isSame;
    }

    /**
     * Case-insensitive scan of the queue by item ID.
     */
    public boolean isAlreadyInQue(String itemId) {
        for (int i = 0; i < allItemList.size(); i++) {
            if (itemId.equalsIgnoreCase(allItemList.get(i).getItemID())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing without a media controller. If the radio flag is set, the radio is paused, its
     * stored item and vendor are cleared, a local "pulse-animator" broadcast is sent, and a
     * "cancel" session is reported with the seconds since StartRadioTimer (95500 ms gives 95, by
     * long division).
     */
    private void stopRadio() {
        MediaControllerCompat controller = MyApp.getMediaControllerCompat();
        if (controller != null) {
            MediaControllerCompat.TransportControls controls = controller.getTransportControls();
            if (controls != null) {
                boolean isPlaying = shared.getBoolean("isPlayingRadio", false);
                if (isPlaying) {
                    controls.pause();
                    shared.edit().putString("ItemID", "").apply();
                    shared.edit().putString("radio_vendor_id", "").apply();
                    shared.edit().putBoolean("isPlayingRadio", false).apply();
                    Intent intent = new Intent("pulse-animator");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    long endTime = System.currentTimeMillis();
                    long sessionTime = endTime - shared.getLong("StartRadioTimer", 0);
                    sessionTime = sessionTime / 1000;
                    Utility.sendPlayerSessionEnd(context, "cancel", String.valueOf(sessionTime), "0", shared);
                    if (RadioPlayerService.radioPlayerService != null) {
                        RadioPlayerService.radioPlayerService.removeNotificationWidget();
                    }
                }
            }
            // Runs whenever a controller exists, whether or not the radio was playing, and removes
            // every notification of the app.
            NotificationManager notificationManager = (NotificationManager) FacebookSdk.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
        }
    }
}
