/*
 * Plays one catalogue item at a time through ExoPlayer. initValues stores the Bundle and calls
 * startPlayback at once if the fragment already has a Context; otherwise onViewCreated starts it
 * later. startPlayback either plays the given path directly or first asks the server for the
 * stream. preparePlayer then builds the player on first use, attaches it to the views and opens a
 * play session. The player, the track selector and the session model are state shared by the
 * dialogs, the lifecycle hooks and end-of-session reporting. After releasePlayer nulls the player,
 * the null checks in most methods turn later calls into no-ops.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.SplashScreen;
import normelix.tv2u.com.karaoke2u.adapters.SubTitlesAdapter;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.drm_path.DRMModel;
import normelix.tv2u.com.karaoke2u.models.player.PlayerResponseModel;
import normelix.tv2u.com.karaoke2u.models.sub_titles.SubTitles;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.player.PlaybackControlView;
import normelix.tv2u.com.karaoke2u.utils.Gps;
import normelix.tv2u.com.karaoke2u.utils.PlayerUtils;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * The video player: it takes the item to play from a Bundle (the same extras the detail screens
 * and the live guide build), asks the server for the item's stream, prepares ExoPlayer with it and
 * shows the playback controls, video quality and subtitle choices.
 * Hosted by StarterActivity (movies, series, live) or inside EPGChannelFragment (live TV).
 */
public class PlayerFragment extends Fragment implements Player.EventListener, PlaybackControlView.VisibilityListener,
        LifecycleObserver, View.OnClickListener {

    /**
     * True while the live player fills the screen horizontally.
     */
    public static boolean isPlayerHorizontal = false;

    /**
     * Tells the host the item id each time initValues receives an item whose id is not null.
     */
    public interface getCurrentPlayedItem {
        void getCurrentItemIndex(String itemIndex);
    }

    /**
     * Called only by setPinnedChannels, which always passes an empty string, so hosts get no
     * information from the argument.
     */
    public interface favouriteChannels {
        void favouriteChanels(String isFavourite);
    }

    /**
     * Receives the requested orientation, which is the inverse of the current isPlayerHorizontal
     * when the full-screen button is tapped.
     */
    public interface orientationClick {
        void orientationChanged(boolean isHorizontal);
    }

    /**
     * When set, replaces the default back handling (onBackPress, which calls closeActivity).
     */
    public interface UserBackClick {
        void onBack();
    }

    /**
     * Assigned in onCreate. initValues checks whether it is null to decide if playback can start
     * right away.
     */
    private Context mContext;
    private Translations translations;
    private PlayerView playerView;
    private PlaybackControlView controlView;
    private ProgressBar progressBar;
    private TextView titleTv;
    private ImageView backBtn, fullScreenIv, settingsIv, subtitleIv;

    /**
     * Created on first use by preparePlayer and reused for every later stream. It is null before
     * the first stream and after releasePlayer.
     */
    private SimpleExoPlayer player;
    /**
     * Created together with player. The quality and subtitle dialogs read its mapped track info
     * and write their overrides through it.
     */
    private DefaultTrackSelector trackSelector;
    private PlayerUtils playerUtils;
    private Gps gps;

    /**
     * Kept so onViewCreated can start a delayed item and onPlayerError can find the backup path.
     */
    private Bundle extras;
    /**
     * Starts as the caller's path and is then replaced by whatever preparePlayer last played,
     * which lets onPlayerError tell whether the backup is already playing.
     */
    private String streamUrl;
    private String itemId;
    private String playType;
    private int currentSeriesEpisode;
    /**
     * Resume point in milliseconds, converted from the extra, which is in seconds.
     */
    private long lastPlayPosition;
    /**
     * Play state saved on ON_STOP so it can be restored on ON_START.
     */
    private boolean wasPlaying;
    /**
     * Decides whether a newly prepared stream starts playing straight away. Only
     * isLiveChannelVisible changes it.
     */
    private boolean liveChannelVisible = true;
    /**
     * Remembered so a visibility set before the view exists is applied in onCreateView.
     */
    private boolean controlsVisible = true;

    private orientationClick orientationListener;
    private favouriteChannels favouriteListener;
    private getCurrentPlayedItem currentPlayedItemListener;
    private UserBackClick userBackClick;

    /**
     * Non-null only between a successful start-session answer and the next end-session report,
     * which keeps each session from being ended twice.
     */
    private PlayerResponseModel playerStartSessionModel;
    private Call<PlayerResponseModel> playerStartSessionModelCall;
    private Call<PlayerResponseModel> playerEndSessionModelCall;
    /**
     * The pending stream request. While it exists, onViewCreated knows playback has already been
     * started.
     */
    private Call<DRMModel> drmModelCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        translations = Utility.getAllTranslations(mContext);
        // PlayerUtils is built on the Application rather than the activity.
        playerUtils = new PlayerUtils(getActivity().getApplication());
        gps = Gps.getInstance(mContext);
        // Registers the ON_START and ON_STOP methods below, so playback pauses and resumes with
        // the fragment's lifecycle.
        getLifecycle().addObserver(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_player, container, false);
        playerView = rootView.findViewById(R.id.player_view);
        controlView = rootView.findViewById(R.id.playback_control_view);
        progressBar = rootView.findViewById(R.id.progress_bar);
        titleTv = rootView.findViewById(R.id.title_tv);
        backBtn = rootView.findViewById(R.id.back_btn);
        fullScreenIv = rootView.findViewById(R.id.full_screen_iv);
        settingsIv = rootView.findViewById(R.id.settings_iv);
        subtitleIv = rootView.findViewById(R.id.subtitle_iv);

        // The PlayerView's own controller is switched off because the separate PlaybackControlView
        // provides the controls.
        playerView.setUseController(false);
        // Changes in the controls' visibility drive the back button through onVisibilityChange.
        controlView.addVisibilityListener(this);
        backBtn.setOnClickListener(this);
        settingsIv.setOnClickListener(this);
        subtitleIv.setOnClickListener(this);
        // Applies listener state that the host may have set before the views existed.
        setListenersValues();
        // Applies any show or hide request made before the view existed.
        setControlsVisibility(controlsVisible);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initValues may come before the view exists (from the hosting activity's onCreate).
        if (extras != null) {
            titleTv.setText(extras.getString("com.ivanx.file.name.extra", ""));
            // A player already exists when its stream was prepared before the view was built, so
            // it only needs attaching.
            if (player != null) {
                attachPlayer();
            } else if (drmModelCall == null) {
                startPlayback();
            }
        }
    }

    /**
     * Takes the item to play. The stream is asked from the server for the item; a catch-up program
     * already comes with its stream.
     */
    public void initValues(Bundle extras) {
        if (extras == null) {
            return;
        }
        this.extras = extras;
        itemId = extras.getString("com.ivanx.play.item.id.extra");
        playType = extras.getString("com.ivanx.play.type.extra", "");
        streamUrl = extras.getString("com.ivanx.file.player.path.extra");
        Object episode = extras.getSerializable("com.ivanx.current.series.episode.extra");
        currentSeriesEpisode = episode instanceof Integer ? (Integer) episode : 0;
        // The long literal makes the multiplication happen in long, so large second counts don't
        // overflow int. For example, 90 becomes 90000 ms.
        lastPlayPosition = extras.getInt("com.ivanx.last.play.extra", 0) * 1000L;
        if (titleTv != null) {
            titleTv.setText(extras.getString("com.ivanx.file.name.extra", ""));
        }
        if (currentPlayedItemListener != null && itemId != null) {
            currentPlayedItemListener.getCurrentItemIndex(itemId);
        }
        // Before the fragment is created the item waits; onViewCreated starts it.
        if (mContext != null) {
            startPlayback();
        }
    }

    private void startPlayback() {
        // A newer item cancels any outstanding stream request. A cancelled call ends in onFailure,
        // which skips it, so the old item's answer cannot replace the new stream.
        if (drmModelCall != null) {
            drmModelCall.cancel();
            drmModelCall = null;
        }
        // Without an id there is nothing to ask the server for, and a "program" item already has
        // its stream, so both cases play the given path directly. The match ignores case, so
        // "Program" counts too. playType defaults to an empty string, so the comparison always has
        // a string to work on.
        if (itemId == null || playType.equalsIgnoreCase("program")) {
            preparePlayer(streamUrl);
        } else {
            requestStreamUrl();
        }
    }

    private void requestStreamUrl() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // The item id, play type and current vendor identify the request; "android" and "mobile"
        // are sent as fixed values.
        drmModelCall = RestClient.getInstance(mContext).getApiService().getDRMString(Utility.getClientId(mContext), Utility.getApiKey(mContext),
                String.valueOf(Utility.getLoginSessionId(mContext)), Utility.getDeviceToken(mContext), itemId, "android", "mobile",
                playType, Utility.getCurrentVendor(mContext));
        drmModelCall.enqueue(new Callback<DRMModel>() {
            @Override
            public void onResponse(Call<DRMModel> call, Response<DRMModel> response) {
                // The answer can arrive after the fragment has left its activity, and then views
                // and the Context must not be used.
                if (!isAdded()) {
                    return;
                }
                DRMModel drmModel = response.body();
                if (response.isSuccessful() && drmModel != null && drmModel.getStatus().equalsIgnoreCase("success")) {
                    // An IsLock of "0" means the item can be played; any other value marks it as
                    // needing a purchase.
                    if (drmModel.getData().getIsLock().equalsIgnoreCase("0")) {
                        preparePlayer(drmModel.getData().getStreamURL());
                    } else {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(mContext, Utility.getStringFromJson(mContext, translations.getSubscription_content_lock_text()), Toast.LENGTH_SHORT).show();
                    }
                } else if (drmModel != null && drmModel.getType() != null && drmModel.getType().equalsIgnoreCase("user_not_login")) {
                    // Logs the device out and returns to SplashScreen instead of playing anything.
                    Utility.LogoutDeviceManager(mContext, SplashScreen.class);
                } else {
                    // Without an answer for the item, the stream its caller gave is played.
                    preparePlayer(streamUrl);
                }
            }

            @Override
            public void onFailure(Call<DRMModel> call, Throwable t) {
                // A cancelled call also lands here, and it is ignored because a newer item has
                // taken over.
                if (isAdded() && !call.isCanceled()) {
                    preparePlayer(streamUrl);
                }
            }
        });
    }

    private void preparePlayer(String url) {
        // A missing or empty path only hides the spinner. An existing player keeps whatever it had
        // loaded.
        if (url == null || url.isEmpty()) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            return;
        }
        // Recorded so onPlayerError and getStreamUrl see the path that is actually playing.
        streamUrl = url;
        if (player == null) {
            trackSelector = new DefaultTrackSelector();
            player = new SimpleExoPlayer.Builder(mContext).setTrackSelector(trackSelector).build();
            player.addListener(this);
        } else {
            // When an existing player switches streams, the previous play session is closed first,
            // while the player still reports the old position.
            sendPlayerSessionEnd("cancel");
        }
        attachPlayer();
        // -1 is what the quality dialog stores for "Auto", so every new stream starts on automatic
        // quality.
        playerUtils.setCurrentStreamTrack(-1);
        // Both flags reset the position and the player state, so nothing from the previous stream
        // carries over.
        player.prepare(playerUtils.prepareMediaSource(url, null), true, true);
        // lastPlayPosition is not cleared, so a backup stream prepared after an error resumes from
        // the same point.
        if (lastPlayPosition > 0) {
            player.seekTo(lastPlayPosition);
        }
        // A live channel that is not visible is prepared but left paused.
        player.setPlayWhenReady(liveChannelVisible);
        // Each prepared stream opens its own session, matching the end sent above when a stream is
        // replaced.
        sendPlayerSessionStart();
    }

    private void attachPlayer() {
        // Before onCreateView the views don't exist. onViewCreated attaches the player once they
        // do.
        if (playerView != null) {
            playerView.setPlayer(player);
            controlView.setPlayer(player);
        }
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (progressBar != null) {
            // The spinner shows only while the player is buffering, whatever the play state.
            progressBar.setVisibility(playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
        }
        if (playbackState == Player.STATE_ENDED) {
            // sendPlayerSessionEnd clears the session, so the "cancel" sent later on close or
            // destroy does not report it again.
            sendPlayerSessionEnd("end");
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // The backup stream is tried once when the main one fails.
        String backup = extras == null ? null : extras.getString("com.ivanx.file.backup.player.path.extra");
        // The comparison with streamUrl is what limits this to one try: after the switch streamUrl
        // is the backup, so a second error does nothing.
        if (backup != null && !backup.isEmpty() && !backup.equals(streamUrl)) {
            preparePlayer(backup);
        }
    }

    @Override
    public void onVisibilityChange(int visibility) {
        // The tag set by hideBackButton stops the back button from following the controls.
        if (backBtn != null && backBtn.getTag() == null) {
            backBtn.setVisibility(visibility);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            // A host's handler takes precedence over closing the activity.
            if (userBackClick != null) {
                userBackClick.onBack();
            } else {
                onBackPress();
            }
        } else if (id == R.id.full_screen_iv) {
            if (orientationListener != null) {
                // The fragment only reports the request. isPlayerHorizontal changes only through
                // horizontalRv and ifEPGOpen, not here.
                orientationListener.orientationChanged(!isPlayerHorizontal);
            }
        } else if (id == R.id.settings_iv) {
            showVideoQualityDialog();
        } else if (id == R.id.subtitle_iv) {
            showSubTitlesDialog();
        }
    }

    /**
     * Video quality: "Auto" lets the player adapt; a resolution fixes that video track.
     */
    private void showVideoQualityDialog() {
        final List<String> resolutions = playerUtils.getResolutionsList(trackSelector);
        // With no resolutions to choose from, no dialog is shown.
        if (resolutions.isEmpty()) {
            return;
        }
        final List<String> items = new ArrayList<>();
        // "Auto" sits at position 0, so list position n stands for resolution n-1.
        items.add("Auto");
        items.addAll(resolutions);
        new AlertDialog.Builder(mContext)
                .setTitle(Utility.getStringFromJson(mContext, translations.getPlayer_video_quality()))
                .setItems(items.toArray(new String[0]), (dialog, which) -> {
                    int videoRenderer = getRendererIndex(C.TRACK_TYPE_VIDEO);
                    if (videoRenderer < 0) {
                        return;
                    }
                    if (which == 0) {
                        // Clearing the override lets the video renderer choose tracks adaptively
                        // again.
                        trackSelector.setParameters(trackSelector.buildUponParameters().clearSelectionOverrides(videoRenderer));
                    } else {
                        // Resolutions are listed group by group, so the position is walked back to
                        // its group and track.
                        TrackGroupArray groups = trackSelector.getCurrentMappedTrackInfo().getTrackGroups(videoRenderer);
                        // Example: with groups of 2 and 3 tracks and which = 4, index starts at 3.
                        // It is not below 2, so it drops to 1, which is below 3, and track 1 of
                        // group 1 is chosen.
                        int index = which - 1;
                        for (int g = 0; g < groups.length; g++) {
                            if (index < groups.get(g).length) {
                                trackSelector.setParameters(trackSelector.buildUponParameters().setSelectionOverride(videoRenderer, groups,
                                        new DefaultTrackSelector.SelectionOverride(g, index)));
                                break;
                            }
                            index -= groups.get(g).length;
                        }
                    }
                    // Stores the choice in playerUtils, with "Auto" stored as -1.
                    playerUtils.setCurrentStreamTrack(which - 1);
                }).show();
    }

    /**
     * Subtitles: the text tracks of the stream, with the one in use checked.
     */
    private void showSubTitlesDialog() {
        final int textRenderer = getRendererIndex(C.TRACK_TYPE_TEXT);
        if (textRenderer < 0) {
            return;
        }
        final TrackGroupArray groups = trackSelector.getCurrentMappedTrackInfo().getTrackGroups(textRenderer);
        final List<SubTitles> subTitles = new ArrayList<>();
        // The current override, if there is one, decides which entry is shown as checked.
        DefaultTrackSelector.SelectionOverride override = trackSelector.getParameters().getSelectionOverride(textRenderer, groups);
        for (int g = 0; g < groups.length; g++) {
            for (int t = 0; t < groups.get(g).length; t++) {
                Format format = groups.get(g).getFormat(t);
                SubTitles subTitle = new SubTitles();
                subTitle.setSubTitleTrackGroups(g);
                subTitle.setSubTitleTrackIndex(t);
                // The track label is preferred, and the language is used when there is no label.
                subTitle.setSubtitleName(format.label != null ? format.label : format.language);
                subTitle.setSelected(override != null && override.groupIndex == g && override.containsTrack(t));
                subTitles.add(subTitle);
            }
        }
        if (subTitles.isEmpty()) {
            return;
        }
        // Inflated without a parent because the dialog takes ownership of the view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_sub_titles, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        final AlertDialog dialog = new AlertDialog.Builder(mContext).setView(view).create();
        recyclerView.setAdapter(new SubTitlesAdapter(mContext, subTitles, position -> {
            SubTitles chosen = subTitles.get(position);
            // Choosing an entry overrides the text renderer with that group and track, then closes
            // the dialog.
            trackSelector.setParameters(trackSelector.buildUponParameters().setSelectionOverride(textRenderer, groups,
                    new DefaultTrackSelector.SelectionOverride(chosen.getSubTitleTrackGroups(), chosen.getSubTitleTrackIndex())));
            dialog.dismiss();
        }));
        dialog.show();
    }

    private int getRendererIndex(int trackType) {
        // Mapped track info exists only once the player has tracks. Before that both dialogs get
        // -1 and return.
        MappingTrackSelector.MappedTrackInfo info = trackSelector == null ? null : trackSelector.getCurrentMappedTrackInfo();
        if (info == null || player == null) {
            return -1;
        }
        for (int i = 0; i < info.getRendererCount(); i++) {
            // The first renderer of the wanted type that actually has track groups wins. The
            // player's renderer indexes line up with the mapped info's.
            if (player.getRendererType(i) == trackType && info.getTrackGroups(i).length > 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Only the player's own activity reports the session; inside the live guide the guide reports
     * it for each channel.
     */
    private void sendPlayerSessionStart() {
        // Also skipped when there is no item id, as when a path is played directly.
        if (isInGuide() || itemId == null) {
            return;
        }
        gps.getLocation();
        playerStartSessionModelCall = RestClient.getInstance(mContext).getApiService().startSession(
                Utility.getClientId(mContext), Utility.getApiKey(mContext), String.valueOf(Utility.getLoginSessionId(mContext)),
                itemId, playType, Utility.getOs(mContext), Utility.getOsVersion(), Utility.getDevice(mContext),
                Utility.getDeviceToken(mContext), Utility.getBrand(), Utility.getModel(), Utility.getNetworkClass(mContext),
                Utility.getCarrierName(mContext), String.valueOf(gps.getLatitude()), String.valueOf(gps.getLongitude()),
                gps.getCity(), gps.getStreet(), gps.getState(), gps.getCountry(), gps.getCountryCode(), "", "");
        playerStartSessionModelCall.enqueue(new Callback<PlayerResponseModel>() {
            @Override
            public void onResponse(Call<PlayerResponseModel> call, Response<PlayerResponseModel> response) {
                if (response.isSuccessful()) {
                    // Only a successful answer is kept. Its session id is what the end report
                    // refers to, and without it no end is sent.
                    playerStartSessionModel = response.body();
                }
            }

            // A failed start leaves playerStartSessionModel null, so no end is ever sent for this
            // stream.
            @Override
            public void onFailure(Call<PlayerResponseModel> call, Throwable t) {
            }
        });
    }

    private void sendPlayerSessionEnd(String action) {
        if (playerStartSessionModel == null || player == null) {
            return;
        }
        // Whole seconds played: a position of 75400 ms is sent as "75".
        String seconds = String.valueOf(player.getCurrentPosition() / 1000);
        playerEndSessionModelCall = RestClient.getInstance(mContext).getApiService().endSession(Utility.getClientId(mContext),
                Utility.getApiKey(mContext), String.valueOf(Utility.getLoginSessionId(mContext)),
                playerStartSessionModel.getData().getSessionID(), action, seconds, "1", "", "");
        // Utility receives the prepared call to send it.
        Utility.sendPlayerSessionEnd(playerEndSessionModelCall);
        // Cleared at once, so the end, the switch-time cancel, closeActivity and onDestroy report
        // a session at most once between them.
        playerStartSessionModel = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // Resumes only if the player was set to play at ON_STOP, so a video the user paused stays
        // paused.
        if (player != null && wasPlaying) {
            player.setPlayWhenReady(true);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {
        if (player != null) {
            // Saved before pausing, since pausing would otherwise overwrite the state.
            wasPlaying = player.getPlayWhenReady();
            player.setPlayWhenReady(false);
        }
    }

    public void setOrientation(orientationClick orientationListener) {
        // Does not update the full-screen button by itself; call setListenersValues afterwards
        // once the views exist.
        this.orientationListener = orientationListener;
    }

    public void setFaourite(favouriteChannels favouriteListener) {
        this.favouriteListener = favouriteListener;
    }

    /**
     * Only stores the listener that initValues notifies with each item id.
     */
    public void getCurrentPlayingChannel(getCurrentPlayedItem currentPlayedItemListener) {
        this.currentPlayedItemListener = currentPlayedItemListener;
    }

    public void setUserBackClick(UserBackClick userBackClick) {
        this.userBackClick = userBackClick;
    }

    public void setControlsVisibility(boolean isVisible) {
        // The flag is stored first so a call made before onCreateView is applied when the view is
        // built.
        controlsVisible = isVisible;
        if (controlView != null) {
            if (isVisible) {
                controlView.show();
            } else {
                controlView.hide();
            }
        }
    }

    /**
     * Wires the full-screen button to the orientation listener, when the host gave one.
     */
    public void setListenersValues() {
        if (fullScreenIv != null) {
            // Without an orientation listener the button is hidden and its click handler removed,
            // so taps never reach onClick.
            fullScreenIv.setVisibility(orientationListener != null ? View.VISIBLE : View.GONE);
            fullScreenIv.setOnClickListener(orientationListener != null ? this : null);
        }
    }

    public void setScreenIcons(int drawable) {
        if (fullScreenIv != null) {
            fullScreenIv.setImageResource(drawable);
        }
    }

    public void hideBackButton() {
        if (backBtn != null) {
            // The tag keeps the button hidden when the controls show again.
            backBtn.setTag("hidden");
            // Hidden at once, whatever the current state of the controls.
            backBtn.setVisibility(View.GONE);
        }
    }

    /**
     * A live stream has no position to seek to.
     */
    public void disAbleSeekBar() {
        if (controlView != null) {
            // exo_progress is the time bar id used by ExoPlayer's control layouts. Disabling it
            // stops the user from dragging to a position.
            View timeBar = controlView.findViewById(R.id.exo_progress);
            if (timeBar != null) {
                timeBar.setEnabled(false);
            }
        }
    }

    public void horizontalRv() {
        // The field is static, so every PlayerFragment instance shares the value and it outlives
        // this fragment.
        isPlayerHorizontal = true;
    }

    public void ifEPGOpen() {
        isPlayerHorizontal = false;
    }

    /**
     * The live guide owns the channel list and its filters; the player keeps playing the selected
     * channel.
     */
    public void getFilteredChannels() {
    }

    /**
     * The pin icons are drawn by the live guide; the player asks it to reload the favourites.
     */
    public void setPinnedChannels() {
        if (favouriteListener != null) {
            // The empty string is the only value ever passed.
            favouriteListener.favouriteChanels("");
        }
    }

    public void isLiveChannelVisible(boolean visible) {
        // Also stored, so a stream prepared later follows the same visibility.
        liveChannelVisible = visible;
        if (player != null) {
            player.setPlayWhenReady(visible);
        }
    }

    public void pauseChannel() {
        if (player != null) {
            // Unlike isLiveChannelVisible, this leaves liveChannelVisible unchanged, so the next
            // prepared stream still starts playing.
            player.setPlayWhenReady(false);
        }
    }

    public int getCurrentSeriesEpisode() {
        return currentSeriesEpisode;
    }

    public long getDurations() {
        // Before the duration is known ExoPlayer reports C.TIME_UNSET, a negative value, which is
        // clamped to 0.
        return player == null ? 0 : Math.max(player.getDuration(), 0);
    }

    public void removeAdd() {
        // Looks in the host activity's layout rather than the fragment's. Nothing happens when the
        // fragment is detached or the view is absent.
        View adView = getActivity() == null ? null : getActivity().findViewById(R.id.adViewBottom);
        if (adView != null) {
            adView.setVisibility(View.GONE);
        }
    }

    public void hideUI() {
        setControlsVisibility(false);
        if (backBtn != null) {
            // Hidden even when not tagged, and showUI brings it back only when untagged.
            backBtn.setVisibility(View.GONE);
        }
    }

    public void showUI() {
        setControlsVisibility(true);
        if (backBtn != null && backBtn.getTag() == null) {
            backBtn.setVisibility(View.VISIBLE);
        }
    }

    public void onBackPress() {
        closeActivity();
    }

    /**
     * Ends the play session, releases the player and closes the player's activity.
     */
    public void closeActivity() {
        // The session must be ended before releasePlayer, because the end report reads the
        // player's position.
        sendPlayerSessionEnd("cancel");
        releasePlayer();
        // Inside the live guide the activity belongs to the guide, so it stays open.
        if (getActivity() != null && !isInGuide()) {
            getActivity().finish();
        }
    }

    /**
     * The live guide adds the player to its activity with an "EPG" argument.
     */
    private boolean isInGuide() {
        // Only the presence of the "EPG" argument matters, not its value.
        return getArguments() != null && getArguments().getString("EPG") != null;
    }

    private void releasePlayer() {
        if (player != null) {
            // The listener is removed before release, so no further state or error callbacks reach
            // this fragment.
            player.removeListener(this);
            player.release();
            // Nulling the player makes the null checks elsewhere skip their work afterwards.
            player = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling sends the pending request to onFailure, which ignores cancelled calls, so no
        // player is prepared after release.
        if (drmModelCall != null) {
            drmModelCall.cancel();
        }
        // If closeActivity has already run, the session and the player are gone and these two
        // calls do nothing.
        sendPlayerSessionEnd("cancel");
        releasePlayer();
    }
}
