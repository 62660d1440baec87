package normelix.tv2u.com.karaoke2u.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.FacebookSdk;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.EPGChannelAdapter;
import normelix.tv2u.com.karaoke2u.adapters.OnAirAdapter;
import normelix.tv2u.com.karaoke2u.adapters.PlayerLiveAdpater;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.interfaces.ChannelListener;
import normelix.tv2u.com.karaoke2u.interfaces.ClickChannelFullPlayerListener;
import normelix.tv2u.com.karaoke2u.interfaces.DateChangeEpgListener;
import normelix.tv2u.com.karaoke2u.interfaces.EPG.EpgProgramClickListener;
import normelix.tv2u.com.karaoke2u.interfaces.FilterInterface;
import normelix.tv2u.com.karaoke2u.interfaces.LoadMoreListener;
import normelix.tv2u.com.karaoke2u.interfaces.OnEPGChannelSelectionListener;
import normelix.tv2u.com.karaoke2u.interfaces.OnRenderCompleteListener;
import normelix.tv2u.com.karaoke2u.interfaces.OverlayClickListener;
import normelix.tv2u.com.karaoke2u.interfaces.SelectProgramListener;
import normelix.tv2u.com.karaoke2u.interfaces.ShowLoadMoreIndicator;
import normelix.tv2u.com.karaoke2u.interfaces.ToggleEpgScreenListener;
import normelix.tv2u.com.karaoke2u.interfaces.VisibilityInterface;
import normelix.tv2u.com.karaoke2u.models.available_channels.Item;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.epg_program.Programs;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.player.PlaybackControlView;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Fragment that hosts the EPG channel grid next to the player, reacting to program taps, building
 * the stream quality picker and scheduling token refreshes and live progress updates.
 */
public class EPGChannelFragment extends Fragment implements OnAirAdapter.OnSectionClickListener, PlaybackControlView.VisibilityListener,
        ExoPlayer.EventListener, VisibilityInterface, DateChangeEpgListener, FilterInterface, PlayerLiveAdpater.OnSectionClickListener, PlayerFragment.getCurrentPlayedItem,
        SelectProgramListener, ChannelListener, OverlayClickListener, PlayerFragment.favouriteChannels, ClickChannelFullPlayerListener, EPGChannelAdapter.OnSectionClickListener, View.OnClickListener, OnEPGChannelSelectionListener, ToggleEpgScreenListener, LoadMoreListener, ShowLoadMoreIndicator, OnRenderCompleteListener, EpgProgramClickListener, PlayerFragment.orientationClick {

    private Context mContext;
    private PlayerFragment playerFragment;

    Handler handler;
    // Refreshes the Akamai token every 20 minutes.
    Runnable RecusiveAkamaiTokenRunable = new Runnable() {
        @Override
        public void run() {
            getAkamaiToken(itemId, "ltt", "mobile");
            h.postDelayed(this, 1200000);
        }
    };
    Handler akamaiHandler;
    private String itemId;
    private int itemIndex = 0;
    Handler ketuhUpHandler;
    private boolean isFirstToken = true;
    RelativeLayout playerRl;
    private boolean isEnableSetting = false;
    private DefaultTrackSelector trackSelector;
    private AlertDialog mMultystreamDialogue;
    private boolean initializePlayer = false;
    private boolean setUpPlayerAndView = false;
    private List<Item> liveList;
    private List<AllItem> itemsList;
    private ImageView livePlayIv;
    private RelativeLayout LiveRl;
    ProgressBar liveProgramPb;
    private Chronometer mChronometer;
    private long liveChannelPlayingSeconds;
    private boolean isTablet;
    private boolean isTabletFullScreen;
    private TextView programTimeTv, programDescrpitionTv, descriptionTitleTv;
    private ImageView programIv, channelIv, programRecordIv, programBellIv, programDeleteIv;
    Programs tabletKetchUpProgram;
    private RadioButton[][] trackViews;
    private RadioButton defaultView;
    private int currentStreamTrack;
    private MappingTrackSelector.MappedTrackInfo mappedTrackInfo;

    private TrackGroupArray trackGroups;
    private Translations translations;
    private CustomLoadingDialog loadingDialog;

    @Override
    public void onEpgProgramClick(Programs program, View programView, int programPosition, int channelPosition) {
        if (!program.getProgramID().equalsIgnoreCase("-1")) {
            if (channelPosition > -1 && liveList != null && liveList.size() > channelPosition) {
                // On a tablet with the player visible and not full screen, the details fill the
                // side panel; otherwise, and on phones in landscape, the horizontal dialog is
                // shown.
                if (isTablet) {
                    if (playerRl.getVisibility() != View.GONE && !isTabletFullScreen) {
                        setProgramValue(liveList.get(channelPosition).getItemID(), liveList.get(channelPosition).getImageURL(), liveList.get(channelPosition).getCatchupMode(), program, channelPosition, programPosition);
                    } else {
                        showCatchUpDialogHorizontal(liveList.get(channelPosition).getItemID(), liveList.get(channelPosition).getCatchupMode(), Utility.getStringFromJson(mContext, liveList.get(channelPosition).getTitle()), liveList.get(channelPosition).getImageURL(), channelPosition, programPosition, program);
                    }
                } else {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        showCatchUpDialogHorizontal(liveList.get(channelPosition).getItemID(), liveList.get(channelPosition).getCatchupMode(), Utility.getStringFromJson(mContext, liveList.get(channelPosition).getTitle()), liveList.get(channelPosition).getImageURL(), channelPosition, programPosition, program);
                    } else {
                        showCatchUpDialog(liveList.get(channelPosition).getItemID(), liveList.get(channelPosition).getCatchupMode(), Utility.getStringFromJson(mContext, liveList.get(channelPosition).getTitle()), liveList.get(channelPosition).getImageURL(), channelPosition, programPosition, program);
                    }
                }
            }
        }
    }

    /**
     * Fills the tablet detail panel for a program and sets which action icons show, based on
     * whether the program is current, future or past and on the channel's catch-up mode.
     */
    private void setProgramValue(final String channelId, String imageUrl, final String catchupMode, final Programs program, final int channelPosition, final int programPosition) {
        // Every action view is hidden first so each branch below only has to reveal what applies.
        programDescrpitionTv.setVisibility(View.VISIBLE);
        LiveRl.setVisibility(View.GONE);
        programRecordIv.setVisibility(View.GONE);
        programBellIv.setVisibility(View.GONE);
        programDeleteIv.setVisibility(View.GONE);
        tabletKetchUpProgram = program;
        descriptionTitleTv.setText(program.getTitle());
        // Start time is parsed as a long, so a non-numeric value throws NumberFormatException
        // here.
        programTimeTv.setText(Utility.getDate(Long.parseLong(program.getStartTime()), "hh:mm a"));
        programDescrpitionTv.setText(program.getDescription());
        livePlayIv.setVisibility(View.GONE);
        Picasso.with(getActivity()).load(imageUrl).into(channelIv);
        Picasso.with(getActivity()).load(program.getImageURL()).placeholder(R.drawable.icon_banner_waiting).error(R.drawable.icon_banner_error).into(programIv);
        if (program.isCurrent()) {
            // For a current program only catch-up mode "1" shows the record icon; any other mode
            // shows just the live row.
            if (catchupMode.equalsIgnoreCase("1")) {
                LiveRl.setVisibility(View.VISIBLE);
                programRecordIv.setVisibility(View.VISIBLE);
                programBellIv.setVisibility(View.GONE);
                if (program.getIsRecording()) {
                    programRecordIv.setImageResource(R.mipmap.record_click);
                } else {
                    programRecordIv.setImageResource(R.mipmap.record);
                }
            } else {
                LiveRl.setVisibility(View.VISIBLE);
                programRecordIv.setVisibility(View.GONE);
                programBellIv.setVisibility(View.GONE);
            }
        } else if (program.isFuture()) {
            // For a future program mode "0" shows only the bell; every other mode shows both bell
            // and record.
            if (catchupMode.equalsIgnoreCase("0")) {
                LiveRl.setVisibility(View.GONE);
                programRecordIv.setVisibility(View.GONE);
                programBellIv.setVisibility(View.VISIBLE);
            } else if (catchupMode.equalsIgnoreCase("2")) {
                LiveRl.setVisibility(View.GONE);
                programRecordIv.setVisibility(View.VISIBLE);
                programBellIv.setVisibility(View.VISIBLE);
            } else {
                LiveRl.setVisibility(View.GONE);
                programRecordIv.setVisibility(View.VISIBLE);
                programBellIv.setVisibility(View.VISIBLE);
            }

            if (program.getIsAlert()) {
                programBellIv.setImageResource(R.mipmap.bell_click);
            } else {
                programBellIv.setImageResource(R.mipmap.bell);
            }

            if (program.getIsAdded()) {
                programRecordIv.setImageResource(R.mipmap.record_click);
            } else {
                programRecordIv.setImageResource(R.mipmap.record);
            }
        } else {
            // For a past program mode "1" always allows playback, mode "2" only when the program
            // was recorded; a recorded program can also be deleted.
            if (catchupMode.equalsIgnoreCase("1")) {
                livePlayIv.setVisibility(View.VISIBLE);
            } else if (catchupMode.equalsIgnoreCase("2")) {
                if (program.getIsRecorded()) {
                    livePlayIv.setVisibility(View.VISIBLE);
                }
            }

            LiveRl.setVisibility(View.GONE);
            programRecordIv.setVisibility(View.GONE);
            programBellIv.setVisibility(View.GONE);
            if (program.getIsRecorded()) {
                programDeleteIv.setVisibility(View.VISIBLE);
            }
        }

        // The live progress bar is set now and refreshed in 60000 ms (one minute); pending updates
        // are removed first so repeated taps keep only one callback queued.
        if (LiveRl.getVisibility() == View.VISIBLE) {
            if (ketuhUpHandler == null)
                ketuhUpHandler = new Handler();

            double startTime = Double.parseDouble(program.getStartTime());
            double endTime = Double.parseDouble(program.getEndTime());
            // The progress value is made positive with Math.abs before being shown.
            int dateProgress = Math.abs(Utility.getProgressValue(startTime, endTime, liveProgramPb.getMax()));
            liveProgramPb.setProgress(dateProgress);
            ketuhUpHandler.removeCallbacks(UpdateLiveProgressBar);
            ketuhUpHandler.postDelayed(UpdateLiveProgressBar, 60000);
        }

        programDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                addProgramRecording(true, programDeleteIv, program, channelPosition, programPosition);
                // Deleting a recording on a mode "2" channel also hides play, since such programs
                // are only playable when recorded.
                programDeleteIv.setVisibility(View.GONE);
                if (liveList.get(channelPosition).getCatchupMode().equalsIgnoreCase("2")) {
                    livePlayIv.setVisibility(View.GONE);
                }
            }
        });

        programRecordIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                addProgramRecording(true, programRecordIv, program, channelPosition, programPosition);
            }
        });

        programBellIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                sendChannelAlert(true, programBellIv, program, channelPosition, programPosition);
            }
        });

        livePlayIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                // The loading dialog is shown after playback has been requested.
                playCatchupProgram(true, program, channelPosition, programPosition, channelId);
                loadingDialog.show();
            }
        });
    }

    /**
     * Builds the quality dialog body: an optional "Auto" button, then one radio button per track
     * of each group, with a divider before each group.
     */
    public View buildView(Context context) {
        // Obtain the resource id of the standard selectable item background so we can add it to our list items.
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        int selectableItemBackgroundResourceId = a.getResourceId(0, 0);
        a.recycle();

        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.track_selection_dialog, null);
        ViewGroup root = (ViewGroup) dialogView.findViewById(R.id.root);

        defaultView = (RadioButton) inflater.inflate(R.layout.stream_quality_layout, root, false);
        defaultView.setBackgroundResource(selectableItemBackgroundResourceId);
        defaultView.setText(Utility.getStringFromJson(mContext, translations.getAuto_text(), "Auto_text"));
        defaultView.setFocusable(true);
        defaultView.setOnClickListener(this);
        // The "Auto" button uses id C.INDEX_UNSET so it can be compared with the current stream
        // track like the track buttons.
        defaultView.setId(C.INDEX_UNSET);

        root.addView(inflater.inflate(R.layout.list_divider, root, false));
        // "Auto" is only added while no specific track is selected.
        if (getCurrentStreamTrack()==C.INDEX_UNSET) {
            root.addView(defaultView);
        }

        trackViews = new RadioButton[trackGroups.length][];
        for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
            TrackGroup group = trackGroups.get(groupIndex);
            trackViews[groupIndex] = new RadioButton[group.length];
            for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                if (trackIndex == 0) {
                    root.addView(inflater.inflate(R.layout.list_divider, root, false));
                }

                RadioButton trackView = (RadioButton) inflater.inflate(R.layout.stream_quality_layout, root, false);
                trackView.setBackgroundResource(selectableItemBackgroundResourceId);
                trackView.setText(getParseStreamResolution(Utility.buildTrackNameForABR(group.getFormat(trackIndex))));
                // Tracks the renderer does not handle are disabled and get no (group, track) tag.
                trackView.setOnClickListener(this);
                if (mappedTrackInfo.getTrackFormatSupport(0, groupIndex, trackIndex) == RendererCapabilities.FORMAT_HANDLED) {
                    trackView.setFocusable(true);
                    trackView.setTag(Pair.create(groupIndex, trackIndex));
                    trackView.setOnClickListener(this);
                } else {
                    trackView.setFocusable(false);
                    trackView.setEnabled(false);
                }
                // A track button's id is its index within its group, so ids repeat across groups
                // and matching by id checks the same index in every group.
                trackView.setId(trackIndex);
                trackViews[groupIndex][trackIndex] = trackView;
                root.addView(trackView);
            }
        }

        checkMarkCurrentStreamTrack();
        return dialogView;
    }

    /**
     * Reduces a track label to its height: "1280x720, 2.5 Mbps" becomes "720p"; a label without
     * "x" before the first comma is returned as that first part.
     */
    private String getParseStreamResolution(String streamResolution) {
        String[] first = streamResolution.split(",");
        if (first[0].contains("x")) {
            String[] resolution = first[0].split("x");
            streamResolution = resolution[1] + "p";
        } else {
            streamResolution = first[0];
        }
        return streamResolution;
    }

    /**
     * Shows the quality dialog only when renderer 0 has mapped track groups and settings are
     * enabled.
     */
    public void displayContextMenu() {
        mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        trackGroups = mappedTrackInfo == null ? null : mappedTrackInfo.getTrackGroups(0);
        if (trackGroups == null) {
            return;
        }

        if (!isEnableSetting)
            return;
        // Allows the user to choose a video track.
        AlertDialog.Builder multypleQualityStreamDilogue = new AlertDialog.Builder(getActivity(), R.style.MultipleStreamDialogTheme);

        String streamingTitle = Utility.getStringFromJson(mContext, translations.getStreaming_text(), "Streaming_text");
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
        // The title is coloured with the primary colour only when a translation exists; otherwise
        // the dialog has no title.
        if (streamingTitle != null) {
            SpannableStringBuilder text = new SpannableStringBuilder(streamingTitle);
            text.setSpan(span, 0, streamingTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            multypleQualityStreamDilogue.setTitle(text);
        }
        multypleQualityStreamDilogue.setView(buildView(multypleQualityStreamDilogue.getContext())).create();
        mMultystreamDialogue = multypleQualityStreamDilogue.show();
    }

    /**
     * Checks the "Auto" button when it matches the current stream track,
     * otherwise checks the track button whose id matches the current stream track.
     */
    public void checkMarkCurrentStreamTrack() {
        if (defaultView.getId()==getCurrentStreamTrack()) {
            defaultView.setChecked(true);
            unCheckAllStreamTracks();
        } else {
            checkMarkCurrentStreamTrack(getCurrentStreamTrack());
        }
    }

    public void unCheckAllStreamTracks() {
        // uncheck every track button
        for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
            TrackGroup group = trackGroups.get(groupIndex);
            for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                trackViews[groupIndex][trackIndex].setChecked(false);
            }
        }
    }

    /**
     * Clears every track button and then checks each one whose id equals currentStreamId; "Auto"
     * is unchecked only for a real track id.
     */
    public void checkMarkCurrentStreamTrack(int currentStreamId) {
        // check only the track button whose id matches currentStreamId
        if (currentStreamId!=C.INDEX_UNSET) {
            defaultView.setChecked(false);
        }

        unCheckAllStreamTracks();

        for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
            TrackGroup group = trackGroups.get(groupIndex);
            for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                if (trackViews[groupIndex][trackIndex].getId() == currentStreamId) {
                    trackViews[groupIndex][trackIndex].setChecked(true);
                } else {
                    trackViews[groupIndex][trackIndex].setChecked(false);
                }
            }
        }
    }

    /**
     * Stores the id of the first checked track button; if none is checked the current stream track
     * is left unchanged.
     */
    public void markCheckedTrackAsSelected() {
        for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
            TrackGroup group = trackGroups.get(groupIndex);
            for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                RadioButton checkedStreamTrack = trackViews[groupIndex][trackIndex];
                if (checkedStreamTrack.isChecked()) {
                    setCurrentStreamTrack(checkedStreamTrack.getId());
                    return;
                }
            }
        }
    }

    public int getCurrentStreamTrack() {
        return currentStreamTrack;
    }

    public void setCurrentStreamTrack(int currentStreamTrack) {
        this.currentStreamTrack = currentStreamTrack;
    }

    private void getAkamaiToken(String itemID, String itemType, String deviceType) {
        final Call<ResponseBody> call = RestClient.getInstance(FacebookSdk.getApplicationContext()).getApiService().getAkamaiToken(itemID, itemType, deviceType);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // The response body is read and trimmed but the result is not kept; a read
                        // failure is printed and the token handling below still runs.
                        new String(response.body().bytes()).trim();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Later responses only start the player when initializePlayer was set, and
                    // both setup flags are reset so one request triggers at most one player start.
                    if (isFirstToken) {
                        mChronometer = new Chronometer(mContext);
                        mChronometer.start();
                        liveChannelPlayingSeconds = 0;
                        // The first successful token starts the playing-time chronometer and
                        // schedules the first refresh 20000 ms (20 s) later; after that the
                        // runnable reposts itself every 1200000 ms.
                        akamaiHandler.postDelayed(RecusiveAkamaiTokenRunable, 20000);
                        isFirstToken = false;
                    } else {
                        if (initializePlayer) {
                            handler.postDelayed(SingalChannelEpgIntializePlayerRunnable, 1000);
                        }

                        boolean input = setUpPlayerAndView;
                        setUpPlayerAndView = false;
                        initializePlayer = false;
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Returns true only when the item at itemIndex is unlocked ("0") and a user is logged in; any
     * error, such as a missing list or index, counts as false.
     */
    private boolean showChannelPlayer() {
        try {
            Log.e("itemIndex", "itemIndex = " + itemIndex);
            if (itemsList.get(itemIndex).getIsLock().equalsIgnoreCase("0") && Utility.isUserLogin(mContext)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Replaces the placeholder container with the given fragment, tagging it with the "EPG"
     * argument.
     */
    public void initFragments(Fragment frag) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("EPG", "epg");
        frag.setArguments(bundle);
        transaction.replace(R.id.layout_placeholder, frag);
        transaction.commit();
    }

    /**
     * Records the item as current and builds the player arguments for it; the show extra is true
     * only for catch-up mode "1".
     */
    public Bundle getItem(AllItem items, int ItemIndex) {
        this.itemIndex = ItemIndex;
        itemId = items.getItemID();
        Bundle b = new Bundle();
        b.putString("com.ivanx.file.player.path.extra", items.getStream());
        b.putInt("com.ivanx.current.live.extra", ItemIndex);
        if (items.getCatchUpMode().equalsIgnoreCase("1")) {
            b.putBoolean("com.ivanx.show.extra", true);
        } else {
            b.putBoolean("com.ivanx.show.extra", false);
        }
        b.putString("com.ivanx.file.name.extra", Utility.getStringFromJson(FacebookSdk.getApplicationContext(), items.getTitle()));
        b.putString("com.ivanx.play.item.id.extra", items.getItemID());
        b.putString("com.ivanx.play.channel_id.extra", items.getChannelNo());
        b.putString("com.ivanx.play.type.extra", "live");
        b.putString("com.ivanx.play.property.extra", "Live");
        b.putString("KEY_IMAGE", items.getImageURL());
        b.putString("KEY_CHANNEL_TYPE", items.getChannelType());
        b.putString("com.ivanx.play.channel_ishd.extra", items.getIsHD());
        b.putString("EPG", "epg");
        selectionOFChannels();
        if(playerFragment!=null) {
            playerFragment.getCurrentPlayingChannel(this);
        }
        // Unlike the call above, this one runs without a null check on playerFragment.
        playerFragment.setFaourite(this);
        return b;
    }

}
