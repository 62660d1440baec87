package normelix.tv2u.com.karaoke2u.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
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
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.FixedTrackSelection;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.gms.cast.CastStatusCodes;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.ResultCallback;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

import retrofit2.Call;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.EPGChannelAdapter;
import normelix.tv2u.com.karaoke2u.adapters.OnAirAdapter;
import normelix.tv2u.com.karaoke2u.adapters.PlayerLiveAdpater;
import normelix.tv2u.com.karaoke2u.chrome_cast.ChromeCastManager;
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
import normelix.tv2u.com.karaoke2u.models.all_favourites_ids.AllFavouriteModel;
import normelix.tv2u.com.karaoke2u.models.available_channels.AvailableChannelsModel;
import normelix.tv2u.com.karaoke2u.models.available_channels.Item;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.channel_alert.ChannelAlertRecordingModel;
import normelix.tv2u.com.karaoke2u.models.epg_program.Category;
import normelix.tv2u.com.karaoke2u.models.epg_program.Programs;
import normelix.tv2u.com.karaoke2u.models.favourites.FavouriteModel;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.models.live_tab.LiveModel;
import normelix.tv2u.com.karaoke2u.models.player.PlayerResponseModel;
import normelix.tv2u.com.karaoke2u.player.PlaybackControlView;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.Gps;
import normelix.tv2u.com.karaoke2u.utils.MyConfiguration;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * This fragment holds the live player together with the channel list and program guide. It also
 * handles the player, cast, filter, paging and selection callbacks of its adapters and child
 * fragments.
 */
public class EPGChannelFragment extends Fragment implements
        OnAirAdapter.OnSectionClickListener,
        PlaybackControlView.VisibilityListener,
        ExoPlayer.EventListener, VisibilityInterface,
        DateChangeEpgListener, FilterInterface, PlayerLiveAdpater.OnSectionClickListener,
        PlayerFragment.getCurrentPlayedItem, SelectProgramListener, ChannelListener,
         OverlayClickListener,
        PlayerFragment.favouriteChannels, ClickChannelFullPlayerListener, EPGChannelAdapter.OnSectionClickListener, View.OnClickListener,
        OnEPGChannelSelectionListener, ToggleEpgScreenListener, LoadMoreListener, ShowLoadMoreIndicator,
        OnRenderCompleteListener, EpgProgramClickListener, PlayerFragment.orientationClick {

     private SwipeRefreshLayout mSwipeRefreshLayout;

     RelativeLayout rlMainChannel;
     RelativeLayout playerRl;
     private RelativeLayout mainRl;
     private RecyclerView liveRecycleview;

    private ImageView pinChannelIcon;
    private View pinChannelIconParent;
    private ImageView epgIcon;
    private View epgIconParent;
    private ImageView catchUpIcon;
    private View catchUpIconParent;
    private ImageView recordingIcon;
    private ImageView hdIcon;
    private View hdIconParent;
    public View playerIcons;


    private RelativeLayout loadMorePbView;

    private RelativeLayout epgTitle;
    private ImageView cancelEpgIv;
    private TextView programGuideTv;

    private View programDesc;

    private TextView programDescrpitionTv;
    private ImageView programRecordIv;
    private ImageView programBellIv;
    private ImageView programDeleteIv;
    private TextView descriptionTitleTv;
    private TextView programTimeTv;
    private ImageView livePlayIv;
    private ImageView channelIv;
    private ImageView programIv;

    ProgressBar liveProgramPb;

    private String backupStreamUrl;
    private Chronometer mChronometer;




    public View rootView;
    private RelativeLayout playerContainer;
    public View epgContainer;


    private Context mContext;
    private List<AllItem> itemsList;
    /**
     * This is the index in itemsList of the channel to play. It selects the item read by the
     * channel switch runnable.
     */
    private int itemIndex = 0;
    private EPGChannelAdapter channelAdapter;
    /**
     * An empty string means no filter is set for that field.
     */
    private String genre = "", languages = "", sorts = "", types = "";
    /**
     * This is the paging position for the channel list, starting at 1.
     */
    private int pageNumber = 1;
    SharedPreferences shared;
    private long liveChannelPlayingSeconds;

    private List<Item> liveList;
    private PlayerLiveAdpater playerLiveAdpater;

    private RelativeLayout LiveRl ;

    private PlayerFragment playerFragment;

    private NestedChannelFragment nestedChannelFragment;
    private NestedEPGFragment nestedEPGFragment;
    private boolean isTimelineStatic;
    private int playerIntCount = 0;
    private boolean epgFirst = false;
    private String filePlayerPath;
    private boolean akamaiEnable = false;
    private boolean isPause = false;
    private String itemId;
    private String type;
    private boolean isEnded;
    private boolean isChannelChanged;
    boolean currentItemIsPined = false;
    private boolean shouldSendEventManually = false;

    boolean homeToRefresh = false;
    public Runnable setupChromeCast;
    /**
     * This marks whether the next Akamai token request is the first one for this fragment.
     */
    private boolean isFirstToken = true;
    private boolean liveChannelVisible = false;

    private LiveModel channelModel;
    private Call<LiveModel> channelModelCall;

    private AllFavouriteModel allFavouriteModel;
    private Call<AllFavouriteModel> allFavouriteModelCall;

    private AvailableChannelsModel availableChannelsModel;
    private Call<AvailableChannelsModel> callAvailableChannelsModel;

    private ChannelAlertRecordingModel channelAlertModel;
    private Call<ChannelAlertRecordingModel> channelAlertModelCall;

    private FavouriteModel favouriteModel;
    private Call<FavouriteModel> favouriteModelCall;


    private PlayerResponseModel playerStartSessionModel;
    private Call<PlayerResponseModel> playerStartSessionModelCall;

    private Call<PlayerResponseModel> playerEndSessionModelCall;

    private ChromeCastManager chromeCastManager;
    public List<JSONObject> castCustomData;

    private CustomLoadingDialog loadingDialog;
    private DataSource.Factory mediaDataSourceFactory;

    private boolean isRefreshData = false;

    boolean isFirstTimeHere = true;
    private Gps gps;
    Handler handler, akamaiHandler, h;

    public MediaRouteButton mediaRouteButton;
    /**
     * An empty string here means no cast device name has been recorded.
     */
    public String castDeviceName = "";
    int value = 0;
    private boolean isNavigateToEPG = false;

    private boolean initializePlayer = false;

    private LayoutManagerType mCurrentLayoutManagerType;
    private LinearLayoutManager mLayoutManager;

    private boolean setUpPlayerAndView = false;
    public boolean isNeedToCheckFirst = false;
    private AlertDialog mMultystreamDialogue;
    Programs ketchUpProgram;
    Programs tabletKetchUpProgram;
    List<Category> categoriesList;
    String tabLeftMenuSelected = "channels";
    boolean isFragmentVisible = false;
    boolean updateLeftMenu = false;

    private boolean isTablet;


    Handler ketuhUpHandler;

    // Switches to the channel at itemIndex: ends the old session, starts a new one and plays it
    Runnable SingalChannelEpgIntializePlayerRunnable = new Runnable() {
        @Override
        public void run() {
            // If itemIndex is past the end of itemsList, itemId and akamaiEnable keep the values
            // from the previous channel and that channel's session is restarted.
            if (itemIndex < itemsList.size()) {
                itemId = itemsList.get(itemIndex).getItemID();
                akamaiEnable = Utility.isEnable(itemsList.get(itemIndex).getIsAkamai());
            }
            // The order matters: the counter is stopped before liveChannelPlayingSeconds is sent
            // with the session end, and reset only after, so the end event carries the full time
            // watched on the old channel.
            cancelSessionCounter();
            sendPlayerSessionEnd("cancel", String.valueOf(liveChannelPlayingSeconds), "0");
            resetSessionCounter();
            // The new session starts only after the old one has ended and the counter is back at
            // zero, so seconds are never counted toward both channels.
            sendPlayerSessionStart();
            initializePlayer();
            // While casting, the local player is set up but not enabled, so audio does not play
            // both locally and on the cast device.
            if (!isCasting()) {
                enableLocalPlayer();
            }
            playChannel();
        }
    };

    Runnable UpdateLiveProgressBar  = new Runnable() {
        @Override
        public void run() {
            // Tablets use liveProgramPb and tabletKetchUpProgram, while phones use progressBarLive
            // and ketchUpProgram. Each layout keeps its own program and bar.
            if(isTablet){
                if (tabletKetchUpProgram != null) {
                    // Start and end times are parsed as numbers, so a non-numeric value throws
                    // NumberFormatException inside the handler.
                    double start = Double.parseDouble(tabletKetchUpProgram.getStartTime());
                    double end = Double.parseDouble(tabletKetchUpProgram.getEndTime());
                    if (liveProgramPb != null) {

                        // A computed value of 0 is shown as 100 and the bar appears full instead
                        // of empty. Math.abs keeps the value from going negative.
                        int pbval = Utility.getProgressValue(start, end, liveProgramPb.getMax());
                        if(pbval == 0){
                            pbval = 100;
                        }
                        liveProgramPb.setProgress(Math.abs(pbval));
                        // The runnable posts itself again every 60000 ms (one minute). The loop
                        // stops once the program or the bar is null, and it must be posted again
                        // to restart.
                        ketuhUpHandler.postDelayed(UpdateLiveProgressBar, 60000);
                    }
                }
            }else{
                if (ketchUpProgram != null) {
                    double start = Double.parseDouble(ketchUpProgram.getStartTime());
                    double end = Double.parseDouble(ketchUpProgram.getEndTime());
                    if (progressBarLive != null) {

                        int pbval = Utility.getProgressValue(start, end, progressBarLive.getMax());
                        if(pbval == 0){
                            pbval = 100;
                        }
                        progressBarLive.setProgress(Math.abs(pbval));
                        ketuhUpHandler.postDelayed(UpdateLiveProgressBar, 60000);
                    }
                }
            }
        }
    };

    private ResultCallback<RemoteMediaClient.MediaChannelResult> mediaChannelResultResultCallback = new ResultCallback<RemoteMediaClient.MediaChannelResult>() {
        @Override
        public void onResult(RemoteMediaClient.MediaChannelResult result) {
            int statusCode = result.getStatus().getStatusCode();
            CastStatusCodes.getStatusCodeString(statusCode);
            // Only status code 0, a success, triggers the reinitialisation. Any other result
            // leaves the cast state as it is.
            if (statusCode == 0) {
                // The cast setup runs 500 ms after the media channel result arrives, not within
                // the callback itself.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onCastInitialize();
                    }
                }, 500);
            }
        }
    };

    // Refreshes the Akamai token every 20 minutes
    Runnable RecusiveAkamaiTokenRunable = new Runnable() {
        @Override
        public void run() {
            getAkamaiToken(itemId, "ltt", "mobile");
            // The runnable schedules itself again on h, so it keeps running until it is removed
            // from h. h is assigned only in setViews.
            h.postDelayed(this, 1200000);
        }
    };

    private Translations translations;

    /**
     * These fields are static, so their values are shared by all instances of this fragment and
     * last beyond any one view.
     */
    public static boolean isPlayingFullScreen = false;
    public static int ValuesTimes = 0;

    private boolean isShowingLoadingWhenFull = false;

    private boolean isTabRefreshed = false;

    private boolean isThereFirstTime =false;

    private boolean epgIsVisible = false;
    private MyConfiguration myConfiguration;

    private boolean initViewFlag = true;

    private boolean animateToCurrent = false;
    private boolean hasLoadMore = false;
    private long playerPosition;
    private int playerWindow;
    /**
     * A single Timeline.Window is created in setViews and reused, not made anew for each timeline
     * query.
     */
    private Timeline.Window window;
    private boolean isEnableSetting = false;

    private DefaultTrackSelector trackSelector;
    private DefaultTrackSelector.SelectionOverride override;
    private MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
    private RadioButton[][] trackViews;
    private RadioButton defaultView;
    private boolean hasStreamTrackChanged;
    ProgressBar progressBarMain, progressBarEpg,progressBarLive;
    private TrackGroupArray trackGroups;

    /**
     * The bandwidth meter and fixed and random selection factories are static, so all instances
     * share them.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    private static final TrackSelection.Factory FIXED_FACTORY = new FixedTrackSelection.Factory();
    private static final TrackSelection.Factory RANDOM_FACTORY = new RandomTrackSelection.Factory();

    private TrackSelection.Factory adaptiveTrackSelectionFactory;
    private int currentStreamTrack;
    boolean isCurrentFragmentOnTop;
    private boolean isPlayerHide;
    private boolean isProgramSelected;
    private boolean isChannelHasProgram;
    private boolean isTabletFullScreen;
    public boolean epgUpdated;

    /**
     * The runnable is stored for later use and is not run here.
     */
    public void setSetupChromeCast(Runnable setupChromeCast) {
        this.setupChromeCast = setupChromeCast;
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        // If registering on the bus fails, the error is only logged. The fragment then gets no bus
        // events, but creation goes on.
        try{ BusProvider.getInstance().register (this); } catch (Exception e) {
            e.printStackTrace ();
        }

        // These fields are set 500 ms after onCreate, so mContext, shared, chromeCastManager,
        // translations, isTablet and myConfiguration are null or false until then. Any code that
        // runs earlier has to cope with that.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run( ) {

                mContext=getActivity();
                shared = PreferenceManager.getDefaultSharedPreferences(getActivity());
                // The stored sort filter is cleared on every creation, so a sort chosen in an
                // earlier visit is not reused.
                shared.edit().putString("com.ivanx.filter.sorts.extra","").apply();
                chromeCastManager = ChromeCastManager.getInstance();
                translations = Utility.getAllTranslations(getActivity());
                isTablet = getResources().getBoolean(R.bool.is_tablet);
                myConfiguration =  new MyConfiguration(getActivity());
            }
        },500);

    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate (R.layout.fragment_epg_channel, container, false);
        // The views are bound 500 ms after onCreateView returns, so every view field stays null
        // until setViews runs. Callbacks that arrive earlier must not touch them.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run( ) {
                setViews ();
                setActions ();
            }
        },500);

        return rootView;
    }
    private void setViews () {
        // Both handlers are created on the thread that runs setViews, which is the main thread
        // because it is posted from onCreateView.
        h = new Handler();
        akamaiHandler = new Handler ();

                    progressBarMain = (ProgressBar) rootView.findViewById (R.id.progress_bar_main);
                    progressBarEpg = (ProgressBar) rootView.findViewById (R.id.progress_bar_epg);
                    mainRl = (RelativeLayout) rootView.findViewById (R.id.rl_main);
                    playerRl = (RelativeLayout) rootView.findViewById (R.id.player_rl);
                    liveRecycleview = (RecyclerView) rootView.findViewById (R.id.live_recycleview);
                    pinChannelIcon = rootView.findViewById (R.id.pin_channel_img);
                    pinChannelIconParent = rootView.findViewById (R.id.pin_channel_img_parent);
                    epgIcon = rootView.findViewById (R.id.epg_img);
                    epgIconParent = rootView.findViewById (R.id.epg_img_parent);
                    catchUpIcon = rootView.findViewById (R.id.catch_up_img);
                    catchUpIconParent = rootView.findViewById (R.id.catch_up_img_parent);
                    recordingIcon = rootView.findViewById (R.id.recording_img);
                    hdIcon = rootView.findViewById (R.id.hd_channel_img);
                    hdIconParent = rootView.findViewById (R.id.hd_channel_img_parent);
                    playerIcons = rootView.findViewById (R.id.player_icons);
                    epgContainer = rootView.findViewById (R.id.channels_layout);
                    loadMorePbView = (RelativeLayout)rootView.findViewById(R.id.load_more_pb);
                    epgTitle = (RelativeLayout) rootView.findViewById (R.id.epg_title);
                    // The cancel and guide views are looked up inside epgTitle, so epgTitle has to
                    // be assigned before these lines.
                    cancelEpgIv = epgTitle.findViewById(R.id.cancel_epg_iv);
                    cancelEpgIv.setOnClickListener(this);
                    programGuideTv = epgTitle.findViewById(R.id.program_guide_tv);

                    programDesc = rootView.findViewById(R.id.rl_main_channel);
                    // These views are looked up inside playerRl, which is assigned above, so this
                    // block has to stay after that assignment.
                    programDescrpitionTv = playerRl.findViewById (R.id.program_descrpition_tv);
                    LiveRl = playerRl.findViewById (R.id.rl_live);
                    programRecordIv = playerRl.findViewById (R.id.record_iv);
                    programBellIv = playerRl.findViewById (R.id.bell_iv);
                    programDeleteIv = playerRl.findViewById (R.id.delete_iv);
                    descriptionTitleTv = playerRl.findViewById (R.id.program_title_tv);
                    programTimeTv = playerRl.findViewById (R.id.program_time_tv);
                    livePlayIv = playerRl.findViewById (R.id.play_iv);
                    channelIv = playerRl.findViewById (R.id.channel_iv);
                    programIv = playerRl.findViewById (R.id.program_iv);
                    liveProgramPb = playerRl.findViewById(R.id.live_program_pb);

                    playerContainer = rootView.findViewById (R.id.player_container);
                    mediaRouteButton = rootView.findViewById (R.id.media_route_button);
                    mSwipeRefreshLayout = rootView.findViewById (R.id.activity_main_swipe_refresh_layout);
                    // The loading dialog is built from getContext() when the views are bound, so
                    // it is tied to the context attached at that time.
                    loadingDialog = new CustomLoadingDialog (getContext ());
                    window = new Timeline.Window ();
                    mediaDataSourceFactory = buildDataSourceFactory (true);
                    // The flags are reset here, not only where they are declared, so every new
                    // view binding starts from the same state.
                    epgUpdated = false;
                    handler = new Handler();
                    isCurrentFragmentOnTop = false;
                    isPlayerHide = false;
                    isProgramSelected = false;
                    isChannelHasProgram = false;
                    isTabletFullScreen = false;
                    isThereFirstTime = true;
                    liveList = new ArrayList<> ();
                    itemsList = new ArrayList<> ();
                    categoriesList = new ArrayList<> ();
                    // The adapter gets the same liveList instance, so anything added to liveList
                    // later shows up in the adapter once it is notified. itemIndex is the starting
                    // position.
                    playerLiveAdpater = new PlayerLiveAdpater (getContext (), liveList, itemIndex, false, "");
                    Utility.needToCheckUpdate = false;
                    // This is called last, after the lists, adapter and handlers exist, so the
                    // nested fragments it sets up find them ready.
                    setEpgChannelFragments ();


    }
}
