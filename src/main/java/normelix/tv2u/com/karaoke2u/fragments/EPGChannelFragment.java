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
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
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
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.media.session.MediaControllerCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.Surface;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.mediarouter.media.MediaRouter;
import com.facebook.FacebookSdk;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.common.images.WebImage;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.otto.Produce;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import java.io.IOException;
import java.util.HashMap;
import java.util.Random;
import normelix.tv2u.com.karaoke2u.MyApp;
import normelix.tv2u.com.karaoke2u.activities.HomeActivity;
import normelix.tv2u.com.karaoke2u.activities.SplashScreen;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomNoInternetDialog;
import normelix.tv2u.com.karaoke2u.custom.ItemOffsetDecoration;
import normelix.tv2u.com.karaoke2u.epg.EPGManager;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.live_tab.FiltersList;
import normelix.tv2u.com.karaoke2u.models.play_recoding.PlayRecordingModel;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.services.RadioPlayerService;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.HomeBackButtonClickEvent;
import normelix.tv2u.com.karaoke2u.utils.HomeDataPINRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.TabsDataRefreshEvent;
import okhttp3.ResponseBody;
import org.json.JSONException;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This fragment holds the live player together with the channel list and program guide. It also
 * handles the player, cast, filter, paging and selection callbacks of its adapters and child
 * fragments. It reacts to program taps, builds the stream quality picker and schedules token
 * refreshes and live progress updates, keeping itemIndex and itemId in step with itemsList.
 * The parent is either a LiveFragment or a TabFragment, and every parent cast below depends on
 * that being true.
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

     /**
      * Pull-to-refresh wrapper. Its listener, installed in setActions, restarts paging at page 1
      * and clears the loaded channels before requesting them again.
      */
     private SwipeRefreshLayout mSwipeRefreshLayout;

     RelativeLayout rlMainChannel;
     /**
      * Player area. Its height switches between the short player dimensions and MATCH_PARENT as
      * the screen leaves and enters full screen, and it is shown only once showChannelPlayer()
      * reports a playable channel.
      */
     RelativeLayout playerRl;
     private RelativeLayout mainRl;
     /**
      * Overlay list of liveList channels, drawn by playerLiveAdpater. onChannelPress lays it out
      * as a bottom row or a right-hand column, and a channel tap or a back press hides it again.
      */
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
    /**
     * Row of pin, guide, catch-up and HD icons over the player. It is shown and hidden together
     * with playerRl.
     */
    public View playerIcons;


    /**
     * Progress row under the list while a further channel page loads. sendApiCall hides it when a
     * reply is handled or the call fails.
     */
    private RelativeLayout loadMorePbView;

    /**
     * Header shown only while the program guide fills the screen (onEpgPress). Its cancel icon
     * routes to onBackButtonPress, which hides it again.
     */
    private RelativeLayout epgTitle;
    private ImageView cancelEpgIv;
    private TextView programGuideTv;

    /**
     * Program description area. On tablets setFullScreen hides it and setScreenDefaultSize shows
     * it again.
     */
    private View programDesc;

    /**
     * Tablet program detail panel inside playerRl. setProgramValue fills these views for the
     * tapped program and wires their click actions.
     */
    private TextView programDescrpitionTv;
    private ImageView programRecordIv;
    private ImageView programBellIv;
    private ImageView programDeleteIv;
    private TextView descriptionTitleTv;
    private TextView programTimeTv;
    private ImageView livePlayIv;
    private ImageView channelIv;
    private ImageView programIv;

    /**
     * Live progress bar of the tablet panel. The phone dialog uses progressBarLive instead, and
     * UpdateLiveProgressBar picks between the two by isTablet.
     */
    ProgressBar liveProgramPb;

    private String backupStreamUrl;       // live backup stream url
    /**
     * Measures playing time for the analytics session. Its base is the reference point of
     * pauseSessionCounter and cancelSessionCounter. Either initSessionCounter or the first token
     * reply in getAkamaiToken creates it.
     */
    private Chronometer mChronometer;




    /**
     * Inflated layout. Views are looked up from it only when setViews runs, 500 ms after
     * onCreateView.
     */
    public View rootView;
    private RelativeLayout playerContainer;
    /**
     * Container of the nested channel list and the program guide. Full screen hides it and the
     * default size shows it again.
     */
    public View epgContainer;


    private Context mContext;
    /**
     * Channels loaded page by page from getChannel, in reply order. Refreshes and filter changes
     * clear it, and load-more pages append to it.
     */
    private List<AllItem> itemsList;
    /**
     * Position of the playing channel. Most paths use it as an index into itemsList, but
     * getAvailableChannel moves it to the matching position in liveList, and previous/next step
     * through liveList with it.
     */
    private int itemIndex = 0;
    private EPGChannelAdapter channelAdapter;
    /**
     * Active filters as comma-joined IDs that Applyfilter builds from the selected entries of each
     * filter group. They start empty and are sent with every getChannel and getAvailableChannel
     * request.
     */
    private String genre = "", languages = "", sorts = "", types = "";
    /**
     * 1-based channel page. onLoadMoreEvent increments it, and pull-to-refresh and Applyfilter set
     * it back to 1.
     */
    private int pageNumber = 1;
    /**
     * Default shared preferences. They are assigned 500 ms after onCreate, so this field is null
     * before then.
     */
    SharedPreferences shared;
    /**
     * Seconds played in the current session. pauseSessionCounter and cancelSessionCounter add to
     * it, and it is sent as the eventParams string of session end, pause and resume events.
     */
    private long liveChannelPlayingSeconds;

    /**
     * Channels from getAvailableChannel. Each reply replaces the list object itself, so
     * playerLiveAdpater and the guide are handed the new list through updateData and
     * updateEPGArray.
     */
    private List<Item> liveList;
    private PlayerLiveAdpater playerLiveAdpater;

    private RelativeLayout LiveRl ;

    /**
     * Child that owns the actual player. setUpdatedPlayer creates it once, and onTabRefreshEvent
     * drops it and builds a new one.
     */
    private PlayerFragment playerFragment;

    /**
     * Channel list child. It is created in setEpgChannelFragments and shown instead of the guide
     * by showChannelsFragment.
     */
    private NestedChannelFragment nestedChannelFragment;
    /**
     * Program guide child. It is created together with the channel list but added to the container
     * only on the first showEpgFragment.
     */
    private NestedEPGFragment nestedEPGFragment;
    private boolean isTimelineStatic;
    private int playerIntCount = 0;
    private boolean epgFirst = false;
    /**
     * Stream URL of the channel last prepared by setUpPlayerAndView or previous/next.
     * setUserVisibleHint schedules its delayed player start only once this is non-empty.
     */
    private String filePlayerPath;
    /**
     * Set from the channel's getIsAkamai flag. When it is true, previous/next start the channel
     * through the token request chain instead of posting the player start directly.
     */
    private boolean akamaiEnable = false;
    /**
     * True while playback is held. Pause presses, onPause, hiding and some taps set it, and play
     * presses and becoming visible clear it. playCatchupProgram, onGallaryPress and onCatchUpPress
     * do not pause again while it is set.
     */
    private boolean isPause = false;
    /**
     * ID of the playing channel. Favourite checks, the session start, the token request and
     * bindData's highlight all use it.
     */
    private String itemId;
    /**
     * Sent as the content type with each session start. initView sets it to live.
     */
    private String type;
    /**
     * In onPlayPressed, chooses between a resume event on the current session and a new session
     * start.
     */
    private boolean isEnded;
    private boolean isChannelChanged;
    /**
     * Whether itemId is among the favourite channel IDs. It drives the pin icon.
     */
    boolean currentItemIsPined = false;
    private boolean shouldSendEventManually = false;

    /**
     * Set when the pin is toggled. onPause and the hide branch of setUserVisibleHint then post a
     * home refresh, and onStart clears the flag.
     */
    boolean homeToRefresh = false;
    public Runnable setupChromeCast;
    /**
     * True until the first successful token reply, which starts the session clock and the
     * 20-minute token loop. Later replies take the player start branch instead.
     */
    private boolean isFirstToken = true;
    /**
     * Flipped by each onChannelPress and cleared whenever the overlay list is hidden.
     */
    private boolean liveChannelVisible = false;

    private LiveModel channelModel;
    /**
     * Channel page request in flight. sendApiCall cancels it before starting the next one, so only
     * the newest page request remains outstanding.
     */
    private Call<LiveModel> channelModelCall;

    private AllFavouriteModel allFavouriteModel;
    private Call<AllFavouriteModel> allFavouriteModelCall;

    private AvailableChannelsModel availableChannelsModel;
    /**
     * Available-channels request. Its replies rebuild liveList and move itemIndex onto it.
     */
    private Call<AvailableChannelsModel> callAvailableChannelsModel;

    private ChannelAlertRecordingModel channelAlertModel;
    /**
     * Shared by sendChannelAlert and addProgramRecording. Each new request replaces the reference
     * to the earlier call.
     */
    private Call<ChannelAlertRecordingModel> channelAlertModelCall;

    private FavouriteModel favouriteModel;
    private Call<FavouriteModel> favouriteModelCall;


    /**
     * Last successful session start reply. sendPlayerSessionEnd reads its session ID and sends
     * nothing while this field is still null.
     */
    private PlayerResponseModel playerStartSessionModel;
    private Call<PlayerResponseModel> playerStartSessionModelCall;

    private Call<PlayerResponseModel> playerEndSessionModelCall;

    /**
     * Singleton cast helper. onCreate's delayed task fetches the instance again.
     */
    private ChromeCastManager chromeCastManager = ChromeCastManager.getInstance();
    /**
     * JSON payloads built by buildMediaInfo. Each cast load appends one.
     */
    public List<JSONObject> castCustomData;

    private CustomLoadingDialog loadingDialog;
    /**
     * Data source factory built with the shared bandwidth meter. buildMediaSource uses it for
     * segments and extractors.
     */
    private DataSource.Factory mediaDataSourceFactory;

    /**
     * Makes the next channel reply replace itemsList instead of appending to it, and also fetch
     * available channels and favourites. A non-failure reply clears it. An offline or failed call
     * leaves it set for the next attempt.
     */
    private boolean isRefreshData = false;

    /**
     * Cleared the first time the fragment becomes visible, so setValues, and with it the first
     * channel request, runs once.
     */
    boolean isFirstTimeHere = true;
    /**
     * Location source whose coordinates and address fields are sent with every session start.
     */
    private Gps gps;
    /**
     * handler posts SingalChannelEpgIntializePlayerRunnable, h runs the recurring token request,
     * and timeTickerHandler runs the guide's 30-second time marker loop. onDestroy clears the
     * token loop and the ticker.
     */
    Handler handler, h, timeTickerHandler;

    public MediaRouteButton mediaRouteButton;
    public String castDeviceName = "";
    /**
     * Counts sendApiCall invocations, including offline attempts that return at once.
     */
    int value = 0;
    /**
     * When set, the first-page or refresh reply opens the guide and selects the current channel
     * 2000 ms later. Applyfilter clears it so that filtering leaves the current pane in place.
     */
    private boolean isNavigateToEPG = false;

    /**
     * Set by previous/next before the token request. The next token reply posts the player start
     * when this is true and then clears it.
     */
    private boolean initializePlayer = false;

    private LayoutManagerType mCurrentLayoutManagerType;
    private LinearLayoutManager mLayoutManager;

    /**
     * Set by onChannelSelection and cleared by the next token reply in getAkamaiToken.
     */
    private boolean setUpPlayerAndView = false;
    /**
     * Set once initView has requested the first page. Only after that may onResume re-fetch on
     * Utility.needToCheckUpdate.
     */
    public boolean isNeedToCheckFirst = false;
    /**
     * Quality dialog, kept so that onClick can dismiss it after a track choice.
     */
    private AlertDialog mMultystreamDialogue;
    /**
     * Program of the open phone detail dialog. UpdateLiveProgressBar reads its start and end when
     * not on a tablet.
     */
    Programs ketchUpProgram;
    /**
     * Program shown in the tablet panel. UpdateLiveProgressBar reads it on tablets.
     */
    Programs tabletKetchUpProgram;
    List<Category> categoriesList;
    /**
     * Left menu name last passed to setLeftMenu.
     */
    String tabLeftMenuSelected = "channels";
    boolean isFragmentVisible = false;
    boolean updateLeftMenu = false;

    /**
     * Read from R.bool.is_tablet 500 ms after onCreate, so it is false until then.
     */
    private boolean isTablet;


    /**
     * Created lazily the first time a live program bar is shown, then reused to run
     * UpdateLiveProgressBar every minute.
     */
    Handler ketuhUpHandler;

    // Switches to the channel at itemIndex: ends the old session, starts a new one and plays it
    Runnable SingalChannelEpgIntializePlayerRunnable = new Runnable() {
        @Override
        public void run() {
            // Only a valid index refreshes itemId and the token flag. Otherwise the previous
            // channel's values are reused for the new session.
            if (itemIndex < itemsList.size()) {
                itemId = itemsList.get(itemIndex).getItemID();
                akamaiEnable = Utility.isEnable(itemsList.get(itemIndex).getIsAkamai());
            }
            // The order matters. The running stretch is added to the total, the end event reports
            // that total, the counter is zeroed, and only then does sendPlayerSessionStart open
            // the next session. Reporting after the reset would send 0 seconds.
            cancelSessionCounter();
            sendPlayerSessionEnd("cancel", String.valueOf(liveChannelPlayingSeconds), "0");
            resetSessionCounter();
            sendPlayerSessionStart();
            initializePlayer();
            // The local player is re-enabled only when no cast session exists. playChannel then
            // hands the channel bundle to PlayerFragment.
            if (!isCasting()) {
                enableLocalPlayer();
            }
            playChannel();
        }
    };

    /**
     * Advances the live program bar once a minute. It reads the tablet panel's program or the
     * dialog's program and reposts itself only while that program and its bar both exist.
     */
    Runnable UpdateLiveProgressBar  = new Runnable() {
        @Override
        public void run() {
            if(isTablet){
                if (tabletKetchUpProgram != null) {
                    // Start and end must be numeric strings. Any other value throws
                    // NumberFormatException out of the handler.
                    double start = Double.parseDouble(tabletKetchUpProgram.getStartTime());
                    double end = Double.parseDouble(tabletKetchUpProgram.getEndTime());
                    if (liveProgramPb != null) {

                        int pbval = Utility.getProgressValue(start, end, liveProgramPb.getMax());
                        // A progress of 0 is drawn as 100, so a zero result fills the bar. The
                        // value then passes through Math.abs before setProgress.
                        if(pbval == 0){
                            pbval = 100;
                        }
                        liveProgramPb.setProgress(Math.abs(pbval));
                        // Reposting from inside the runnable keeps a single chain. Showing a new
                        // program removes the pending run before posting again, and the dialog's
                        // cancel and onDestroy remove it as well.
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

    /**
     * Called when a cast load finishes. Status code 0 is the Play services success code, and only
     * then does onCastInitialize run, 500 ms later, on a Handler of the calling thread.
     */
    private ResultCallback<RemoteMediaClient.MediaChannelResult> mediaChannelResultResultCallback = new ResultCallback<RemoteMediaClient.MediaChannelResult>() {
        @Override
        public void onResult(RemoteMediaClient.MediaChannelResult result) {
            int statusCode = result.getStatus().getStatusCode();
            CastStatusCodes.getStatusCodeString(statusCode);
            if (statusCode == 0) {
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
            // Each run requests a token for whatever itemId is current at that moment, so after a
            // channel change the loop follows the new channel.
            getAkamaiToken(itemId, "ltt", "mobile");
            h.postDelayed(this, 1200000);
        }
    };

    private Translations translations;

    /**
     * Two shapes of the overlay list: GRID becomes a horizontal LinearLayoutManager and LIST a
     * vertical one.
     */
    private enum LayoutManagerType {
        GRID,
        LIST
    }

    /**
     * Static, so every instance of this fragment shares it. setFullScreen sets it,
     * setScreenDefaultSize clears it, and onResume hides the parent's navigation while it is set.
     */
    public static boolean isPlayingFullScreen = false;
    public static int ValuesTimes = 0;

    /**
     * Remembers that the guide progress bar was visible when full screen hid it, so that
     * setScreenDefaultSize shows it again.
     */
    private boolean isShowingLoadingWhenFull = false;

    /**
     * Set by pull-to-refresh. While it is set, the reply does not open the guide and
     * getAvailableChannel resets itemIndex to 0. That available-channels reply clears it.
     */
    private boolean isTabRefreshed = false;

    /**
     * True until the first visible pass schedules the delayed player start. Until then it also
     * keeps isShow and setUserVisibleHint from re-fetching when liveList is empty.
     */
    private boolean isThereFirstTime =false;

    /**
     * True while the guide fills the screen. In that case onBackButtonPress restores the player;
     * otherwise it leaves full screen.
     */
    private boolean epgIsVisible = false;
    private MyConfiguration myConfiguration;

    /**
     * Lets only the first available-channels reply request an initial token.
     */
    private boolean initViewFlag = true;

    /**
     * Passed to the guide's updateChannelIndex. It is true after overlay taps and previous/next,
     * and false after a tap in the guide or the channel list.
     */
    private boolean animateToCurrent = false;
    /**
     * True while fewer items are loaded than the reply's item count. For example, 40 loaded of 55
     * allows another page, and 55 of 55 stops paging.
     */
    private boolean hasLoadMore = false;
    /**
     * Start position handed to each cast load.
     */
    private long playerPosition;
    private int playerWindow;
    private Timeline.Window window;
    /**
     * The quality menu opens only while this is true, and onPlayerError clears it.
     */
    private boolean isEnableSetting = false;

    /**
     * Track selection state of the quality dialog. displayContextMenu refreshes these fields from
     * the player before building the view.
     */
    private DefaultTrackSelector trackSelector;
    private DefaultTrackSelector.SelectionOverride override;
    private MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
    /**
     * Radio buttons per track group and track, built by buildView. The check helpers walk them
     * using trackGroups' sizes, so the two must describe the same tracks.
     */
    private RadioButton[][] trackViews;
    private RadioButton defaultView;
    private boolean hasStreamTrackChanged;
    ProgressBar progressBarMain, progressBarEpg,progressBarLive;
    private TrackGroupArray trackGroups;

    /**
     * One meter shared by every instance. buildDataSourceFactory attaches it only when metering is
     * requested.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    /**
     * Selects only the first track of each definition.
     */
    private static final ExoTrackSelection.Factory FIXED_FACTORY = (definitions, bandwidthMeter, mediaPeriodId, timeline) ->
            TrackSelectionUtil.createTrackSelectionsForDefinitions(definitions, definition -> new FixedTrackSelection(definition.group, definition.tracks[0]));
    private static final ExoTrackSelection.Factory RANDOM_FACTORY = new RandomTrackSelection.Factory();

    private ExoTrackSelection.Factory adaptiveTrackSelectionFactory;
    /**
     * ID of the chosen quality button: a track index, or C.INDEX_UNSET for Auto. As an int field
     * it starts at 0.
     */
    private int currentStreamTrack;
    /**
     * True while this tab is the visible one. setUpPlayerAndView starts a session only then, and
     * onResume's reload and radio stop run only then.
     */
    boolean isCurrentFragmentOnTop;
    private boolean isPlayerHide;
    private boolean isProgramSelected;
    private boolean isChannelHasProgram;
    /**
     * Whether the player fills the screen on a tablet. onToggleScreenOrientationPress flips it,
     * and orientationChanged and onBackButtonPress set it directly.
     */
    private boolean isTabletFullScreen;
    public boolean epgUpdated;

    public void setSetupChromeCast(Runnable setupChromeCast) {
        this.setupChromeCast = setupChromeCast;
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        // Registering enables this class's @Subscribe and @Produce methods, and onDestroy undoes
        // the registration. Any exception is printed and creation continues.
        try{ BusProvider.getInstance().register (this); } catch (Exception e) {
            e.printStackTrace ();
        }

        // These fields are set 500 ms after onCreate, so mContext, shared, translations, isTablet
        // and myConfiguration are null or false until then. Any code that
        // runs earlier has to cope with that.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run( ) {
                // The fragment may be gone by then (its tab was left at once).
                if (getActivity() == null) {
                    return;
                }
                mContext=getActivity();
                shared = PreferenceManager.getDefaultSharedPreferences(getActivity());
                // Each creation clears the stored sort filter.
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
        // Views are bound 500 ms later. onCreate's delayed task has the same delay but is posted
        // first, so mContext and translations are set when setViews runs. Code that runs before
        // then sees null view fields.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run( ) {
                if (getActivity() == null) {
                    return;
                }
                setViews ();
                setActions ();
            }
        },500);

        return rootView;
    }
    private void setViews () {
        // h, the Akamai token loop's handler, is created on the thread that runs setViews, which
        // is the main thread because it is posted from onCreateView.
        h = new Handler();

                    // setViews looks up every view field here and creates the lists, adapter and
                    // nested fragments anew. onTabRefreshEvent calls it again, which discards the
                    // loaded channels.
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
                    cancelEpgIv = epgTitle.findViewById(R.id.cancel_epg_iv);
                    cancelEpgIv.setOnClickListener(this);
                    programGuideTv = epgTitle.findViewById(R.id.program_guide_tv);

                    programDesc = rootView.findViewById(R.id.rl_main_channel);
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
                    loadingDialog = new CustomLoadingDialog (getContext ());
                    window = new Timeline.Window ();
                    mediaDataSourceFactory = buildDataSourceFactory (true);
                    epgUpdated = false;
                    handler = new Handler();
                    isCurrentFragmentOnTop = false;
                    isPlayerHide = false;
                    isProgramSelected = false;
                    isChannelHasProgram = false;
                    isTabletFullScreen = false;
                    isThereFirstTime = true;
                    // liveList is new and empty here. The adapter below keeps this object until
                    // getAvailableChannel hands it a new one.
                    liveList = new ArrayList<> ();
                    itemsList = new ArrayList<> ();
                    categoriesList = new ArrayList<> ();
                    // The adapter is created with the current itemIndex as its selected position.
                    playerLiveAdpater = new PlayerLiveAdpater (getContext (), liveList, itemIndex, false, "");
                    Utility.needToCheckUpdate = false;
                    // Only the channel list child is added now. The guide is added later by
                    // showEpgFragment.
                    setEpgChannelFragments ();


    }



    private void setValues() {
        // Player and icons start hidden, and the first channel reply shows them if
        // showChannelPlayer allows. The guide container stays visible so the channel list can be
        // seen while loading.
        playerIcons.setVisibility(View.GONE);
        epgContainer.setVisibility(View.VISIBLE);
        epgTitle.setVisibility(View.GONE);
        playerRl.setVisibility(View.GONE);
        initView();
        // The route button is set up before initChromeCast uses it.
        chromeCastManager.setupChromeCast(mediaRouteButton);
        chromeCastManager.initChromeCast(mediaRouteButton);
    }


    private void setActions() {
        epgIconParent.setOnClickListener(this);
        pinChannelIconParent.setOnClickListener(this);
        catchUpIconParent.setOnClickListener(this);
        hdIconParent.setOnClickListener(this);

        loadMorePbView.setVisibility(View.GONE);
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The refresh runs posted on the layout. Every flag is set before
                        // sendApiCall because the reply reads them: page 1, cleared lists,
                        // isRefreshData so the reply replaces items, and isTabRefreshed so the
                        // reply leaves the guide closed and getAvailableChannel restarts at index
                        // 0.
                        mSwipeRefreshLayout.post(new Runnable() {
                                                     @Override
                                                     public void run() {
                                                         mSwipeRefreshLayout.setRefreshing(true);
                                                         callAvailableChannelsModel = null;
                                                         isTabRefreshed = true;
                                                         pageNumber = 1;
                                                         itemsList.clear();
                                                         categoriesList.clear();
                                                         isRefreshData = true;
                                                         isNavigateToEPG = true;
                                                         // Resets the shared load-more flag before the first
                                                         // page is requested again.
                                                         shared.edit().putBoolean(Utility.LOAD_MORE, false).apply();
                                                         sendApiCall(pageNumber, false);
                                                     }
                                                 }

                        );
                    }
                }
        );
    }

    /**
     * <p>
     * Description: initialize the view state, listeners and the first channel request
     */
    public void initView() {
        hasStreamTrackChanged = false;
        // The location lookup starts early so that later session starts carry coordinates.
        gps = Gps.getInstance(getActivity());
        gps.getLocation();
        type = "live";
        // Only a LiveFragment parent gets this fragment as its visibility listener. Both parent
        // types get it as their program filter listener.
        if (getParentFragment() instanceof LiveFragment) {
            ((LiveFragment) getParentFragment()).setVisibiltyListener(this);
            ((LiveFragment) getParentFragment()).setProgramFilterClickListener(this);
        } else {
            ((TabFragment) getParentFragment()).setProgramFilterClickListener(this);
        }

        castCustomData = new ArrayList<>();
        isPause = false;
        isChannelChanged = false;
        isNavigateToEPG = true;
        // The first page is fetched with the main progress bar. isNeedToCheckFirst then allows
        // later re-fetches from onResume.
        sendApiCall(pageNumber, true);
        isNeedToCheckFirst = true;
        final ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getContext(), R.dimen.item_offset);
        liveRecycleview.addItemDecoration(itemDecoration);
        setRecyclerViewLayoutManager(LayoutManagerType.LIST);
        liveRecycleview.setAdapter(playerLiveAdpater);
        playerLiveAdpater.setSectionClickListener(this);

        // Needs translations, which onCreate's delayed task loads.
        programGuideTv.setText(Utility.getStringFromJson(mContext, translations.getProgram_guide(), "program_guide"));

    }

    public void setUpdatedPlayer() {
        try {
            // Only the first call creates the player. Later calls, for example each time a
            // TabFragment tab becomes visible, do nothing until onTabRefreshEvent has set
            // playerFragment to null. Exceptions are printed and ignored.
            if (playerFragment == null) {
                playerFragment = new PlayerFragment();

                // The player is placed into R.id.layout_placeholder with an EPG argument before
                // its listeners are attached.
                initFragments(playerFragment);

                playerFragment.setOrientation(this);
                playerFragment.setControlsVisibility(false);
                playerFragment.setFaourite(this);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a Surface.ROTATION_* value of the default display. onToggleScreenOrientationPress
     * compares it with ROTATION_90 and ROTATION_270.
     */
    private int getScreenRotation() {
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int rotation = wm.getDefaultDisplay().getRotation();
        return rotation;
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onConfigurationChanged(newConfig);
        Handler handler = new Handler();
        // The layout work runs 500 ms after the change, and only while the fragment is still
        // attached to its activity.
        handler.postDelayed(new Runnable() {
            public void run() {
                if (getActivity() != null) {
                    int rotationPhone = Utility.getScreenRotation(getActivity());
                    // rotations 1 and 3 are the landscape orientations
                    if (rotationPhone == 1 || rotationPhone == 3) {
                        setFullScreen();
                        if (getParentFragment() instanceof LiveFragment) {
                            ((LiveFragment) getParentFragment()).setViewPagerStopScrolling();
                            ((LiveFragment) getParentFragment()).stopScroll();

                        } else {

                            ((TabFragment) getParentFragment()).setViewPagerStopScrolling();
                            ((TabFragment) getParentFragment()).stopScroll();
                        }
                        // In landscape, phones let the player fill the screen. Tablets keep their
                        // layout here.
                        if (!isTablet) {
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            playerRl.setLayoutParams(params);
                        }

                    } else {
                        // Portrait: full screen is left, paging and navigation go back to the
                        // parent, and the player shrinks to short_player_height.
                        setScreenDefaultSize(false);
                        if (getParentFragment() instanceof LiveFragment) {
                            ((LiveFragment) getParentFragment()).setViewPagerStartScrolling();
                            ((LiveFragment) getParentFragment()).startScroll();
                        } else {

                            ((TabFragment) getParentFragment()).setViewPagerStartScrolling();
                            ((TabFragment) getParentFragment()).startScroll();

                        }
                        if (getParentFragment() instanceof LiveFragment) {
                            ((LiveFragment) getParentFragment()).unHideNavigation();
                        } else {
                            ((TabFragment) getParentFragment()).unHideNavigation();
                        }
                        playerRl.getLayoutParams().height = (int) getResources().getDimension(R.dimen.short_player_height);
                    }
                }
            }
        }, 500);
    }

    @Override
    public void onStart() {
        super.onStart();
        // One second after start, the media router begins an active scan with the manager's
        // selector and callback, and onStop removes that callback. homeToRefresh is also cleared
        // here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                homeToRefresh = false;
                if (chromeCastManager.mMediaRouter != null) {
                    chromeCastManager.mMediaRouter.addCallback(chromeCastManager.mediaRouteSelector, chromeCastManager.mediaRouterCallback,
                            MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN);
                }
            }
        }, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // All resume work is delayed one second and runs only for a logged-in user, while the
        // fragment is still attached. Exceptions inside it are logged and swallowed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment may be gone by then, and mContext never set (see onCreate).
                if (getActivity() == null) {
                    return;
                }
                if ((Utility.isUserLogin(mContext))) {
                    try {
                        // The player area is shown again only for a playable channel.
                        if (showChannelPlayer() && playerRl != null && playerIcons != null) {
                            playerIcons.setVisibility(View.VISIBLE);
                            playerRl.setVisibility(View.VISIBLE);
                        }
                        Log.e("needToCheckUpdate", "needToCheckUpdate = " + Utility.needToCheckUpdate);
                        // A re-fetch requested elsewhere through Utility.needToCheckUpdate runs
                        // only after initView. The flag is cleared either way, so each request is
                        // acted on once.
                        if (Utility.needToCheckUpdate && isNeedToCheckFirst) {
                            isRefreshData = true;
                            Log.e("needToCheckUpdate", "sendApiCall = " + Utility.needToCheckUpdate);
                            sendApiCall(pageNumber, false);
                        }
                        Utility.needToCheckUpdate = false;

                        if (isCurrentFragmentOnTop) {
                            // With a channel prepared, any radio playback is stopped.
                            if (filePlayerPath != null && filePlayerPath.length() > 0) {
                                stopRadio();
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                    }
                                }, 100);
                            }
                            // An empty liveList on the visible tab triggers a reload of the
                            // current page with isRefreshData set.
                            if (liveList == null || (liveList.size() == 0 && Utility.isUserLogin(mContext))) {
                                isRefreshData = true;
                                sendApiCall(pageNumber, false);
                            }
                        }
                        // 300 ms later, a player that is still full screen has the parent's
                        // navigation hidden again.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isPlayingFullScreen) {
                                    if (getParentFragment() instanceof LiveFragment) {
                                        ((LiveFragment) getParentFragment()).hideNavigation();
                                    } else {
                                        ((TabFragment) getParentFragment()).hideNavigation();
                                    }
                                }
                            }
                        }, 300);
                        chromeCastManager.addSessionManager();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 1000);
    }

    @Override
    public void onPause() {
        super.onPause();

        // One second after pausing, the cast session manager hook is removed, a pending pin change
        // refreshes home, playback is flagged paused and the player's user-visible hint is set
        // false. Errors from refreshHome are ignored.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                chromeCastManager.removeSessionManager();
                try {

                    if (homeToRefresh) {
                        refreshHome();
                    }
                } catch (Exception e) {
                }
                isPause = true;
                if (playerFragment != null) {
                    playerFragment.setUserVisibleHint(false);
                }
            }
        }, 1000);
    }

    @Override
    public void onStop() {
        // Undoes onStart's media router callback before the fragment stops.
        if (chromeCastManager.mMediaRouter != null) {
            chromeCastManager.mMediaRouter.removeCallback(chromeCastManager.mediaRouterCallback);
        }
        super.onStop();
    }


    @Override
    public void onSectionClick(int position) {
        // For a logged-in user, a locked item (isLock "1") opens the purchase flow instead of
        // playing. Transactional items load the channel detail through Utility.getChannelDetail,
        // and others go to the package screen with the subscription flag from channelModel. An
        // unlocked tap selects the channel and plays it locally or on the cast device. Without a
        // login, free items lead to the language screen and others to the package screen.
        if (Utility.isUserLogin(mContext)) {
            // checking that content are paid, transactional, locked or not
            if (itemsList != null && itemsList.size() > position) {
                if (itemsList.get(position).getIsLock().equals("1")) {
                    if (itemsList.get(position).getPurchaseType().equalsIgnoreCase("Transactional")) {
                        if (loadingDialog == null)
                            loadingDialog = new CustomLoadingDialog(getContext());
                        epgIsVisible = false;
                        onBackButtonPress();
                        // epgIsVisible is cleared first so that onBackButtonPress takes its
                        // non-guide branch and leaves full screen.
                        Utility.getChannelDetail(getActivity(), itemsList.get(position).getItemID(), loadingDialog, true, position, false, false);
                    } else {
                        boolean subscription = channelModel != null ? channelModel.getData().getSubscribe() : false;
                        moveToPackagesScreen(itemsList.get(position), subscription);
                    }
                    return;
                }
            }

            for (int counter = 0; counter < liveList.size(); counter++) {
                if (liveList.get(counter).getItemID().equals(itemsList.get(position).getItemID()))
                    itemIndex = counter;
            }
            // itemIndex ends up as the tapped position in itemsList.
            itemIndex = position;
            animateToCurrent = true;
            onChannelSelection();
            if (liveRecycleview != null)
                liveRecycleview.setVisibility(View.GONE);
            // While casting, the channel goes to the receiver and the local player is switched
            // off; otherwise the local player is switched on.
            if (isCasting()) {
                castCurrentChannel();
                disableLocalPlayer();
            } else {
                enableLocalPlayer();
            }
            // If available channels have never loaded, this selection also fetches them and the
            // favourites, opens the guide unless a refresh is running, and shows the player area.
            if (availableChannelsModel == null) {
                getAvailableChannel();
                getAllFavouriteIds();
                if (!isTabRefreshed && isNavigateToEPG) {
                    showEpgFragment(true);
                }
                playerRl.setVisibility(View.VISIBLE);
                playerIcons.setVisibility(View.VISIBLE);
                if (nestedChannelFragment != null && nestedChannelFragment.isAdded()) {
                    nestedChannelFragment.showToggleImage(true);
                }


            }
        } else {
            if (itemsList.get(position).getPurchaseType().equalsIgnoreCase("Free")) {
                Bundle bundle = new Bundle();
                bundle.putString("com.ivanx.come.from.where.extra", "com.ivanx.come.from.in_app.extra");
                if (Utility.isPortrait(mContext))
                    Utility.startActivity(mContext, PreferedLanguageMobActivity.class, false, bundle);
                else
                    Utility.startActivity(mContext, PreferedLanguageTabActivity.class, false, bundle);
            } else {
                moveToPackagesScreen(itemsList.get(position), false);
            }
        }

    }


    private void onChannelSelection() {
        // Closes the old channel's session: the running stretch is added, the end event reports
        // the total, and the counter is zeroed before the new session starts below.
        cancelSessionCounter();
        sendPlayerSessionEnd("cancel", String.valueOf(liveChannelPlayingSeconds), "0");
        resetSessionCounter();
        // Without a valid index, itemId keeps the previous channel's value and the new session is
        // started for that channel.
        if (itemsList != null && (itemsList.size() > itemIndex)) {
            itemId = itemsList.get(itemIndex).getItemID();
            akamaiEnable = Utility.isEnable(itemsList.get(itemIndex).getIsAkamai());
        }
        // The new channel's session starts once the old one has ended and the counter is reset.
        sendPlayerSessionStart();
        if (liveList != null && liveList.size() > itemIndex)
            liveList.get(itemIndex).getCatchupMode().equalsIgnoreCase("1");
        // initializePlayer set to false stops a later token reply from posting the player start.
        // setUpPlayerAndView is set for that reply to clear.
        initializePlayer = false;
        setUpPlayerAndView = true;
        // getItem also moves itemIndex and itemId, refreshes the icons and the highlight in each
        // list, and registers this fragment with the player again.
        if (playerFragment != null)
            playerFragment.initValues(getItem(itemsList.get(itemIndex), itemIndex));
        // Favourites are re-read so that the pin icon matches the new channel.
        getAllFavouriteIds();
    }


    public void onCastStarted() {
        disableLocalPlayer();
        onCastInitialize();
    }

    public void onCastInitialize() {

        // Exceptions from the shared cast context are printed and ignored.
        try {
            CastContext.getSharedInstance(getActivity()).getSessionManager();
            Utility.getStringFromJson(mContext, translations.getCasting_to(), "getCasting_to");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void sendApiCall(int page, boolean isEnableProgress) {

        // Counts every call, including offline ones that return at once.
        value++;

        ConnectionDetector cd = new ConnectionDetector(getActivity());
        // Offline, only the refresh spinner stops. isRefreshData and the other flags stay set for
        // the next attempt.
        if (!cd.isConnectingToInternet()) {
            if (mSwipeRefreshLayout != null) {
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
            return;
        }

        if (isEnableProgress) {
            progressBarMain.setVisibility(View.VISIBLE);
        }

        // Cancelling the previous page request keeps only the newest one in flight.
        if (channelModelCall != null) {
            channelModelCall.cancel();
        }

        String clientId = Utility.getClientId(getActivity());
        String apiKey = Utility.getApiKey(getActivity());
        String loginSessionId = String.valueOf(Utility.getLoginSessionId(getActivity()));

        Log.e("sendApiCallEPG", "genre = " + genre);
        Log.e("sendApiCallEPG", "languages = " + languages);
        Log.e("sendApiCallEPG", "types = " + types);
        Log.e("sendApiCallEPG", "pageNumber = " + page);
        Log.e("sendApiCallEPG", "vendorID = " + Utility.getCurrentVendor(getActivity()));

        channelModelCall = RestClient.getInstance(getActivity()).getApiService().getChannel(
                clientId,
                apiKey, loginSessionId,
                0,
                "0",
                genre,
                languages,
                types,
                sorts,
                page, Utility.getCurrentVendor(getActivity())
        );

        channelModelCall.enqueue(new Callback<LiveModel>() {
            @Override
            public void onResponse(Call<LiveModel> call, final Response<LiveModel> response) {

                // A reply that arrives after the fragment is detached is dropped, and the progress
                // views stay as they were.
                if (!isAdded()) {
                    return;
                }

                // onFailure here repeats the same request with the same page and progress flag.
                // goDefault handles the reply.
                Utility.isFailure(getActivity(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        sendApiCall(page, isEnableProgress);
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {


                            channelModel = response.body();


                            // A FAILURE of type user_not_login logs the device out to the splash
                            // screen. Any other FAILURE only reaches the cleanup below.
                            if (channelModel.getStatus().equals("FAILURE")) {
                                if (channelModel.getType().equalsIgnoreCase("user_not_login") && isAdded()) {
                                    Utility.LogoutDeviceManager(getActivity(), SplashScreen.class);
                                }
                            } else {
                                if (channelModel == null) {
                                    return;
                                }

                                // preparing filterlist from api response
                                HashMap<String, String> preparedFilterList = new HashMap<>();
                                for (int i = 0; i < channelModel.getData().getFiltersList().size(); i++) {
                                    for (int j = 0; j < channelModel.getData().getFiltersList().get(i).getList().size(); j++) {
                                        normelix.tv2u.com.karaoke2u.models.live_tab.List list = channelModel.getData().getFiltersList().get(i).getList().get(j);
                                        if (list.getIsSelected().equalsIgnoreCase("1")) {
                                            preparedFilterList.put(list.getID(), list.getID());
                                        }
                                    }
                                }

                                // pass filters to the parent fragment
                                if (getParentFragment() instanceof LiveFragment) {
                                    ((LiveFragment) getParentFragment()).setChannelUpdateFilterData(channelModel.getData().getFiltersList(), preparedFilterList);
                                } else {
                                    ((TabFragment) getParentFragment()).setChannelUpdateFilterData(channelModel.getData().getFiltersList(), preparedFilterList);
                                }

                                // A refresh or a filter change replaces the list, and load-more
                                // pages append to it.
                                if (isRefreshData) {
                                    itemsList.clear();
                                }

                                // A trailing null entry, the kind isNullAvailableInListView
                                // detects, is removed before the new page is appended.
                                if (itemsList.size() > 0 && itemsList.get(itemsList.size() - 1) == null) {
                                    itemsList.remove(itemsList.size() - 1);
                                }

                                itemsList.addAll(channelModel.getData().getItems());

                                // Paging continues while fewer items are loaded than
                                // getItemsCount. bindData then passes the list to the channel
                                // child.
                                hasLoadMore = itemsList.size() < channelModel.getData().getItemsCount();
                                bindData();

                                // Player and icons appear only when the current channel is
                                // unlocked and the user is logged in.
                                if (showChannelPlayer()) {

                                    // On the first load or a refresh, available channels and
                                    // favourites are fetched. Unless this is a pull-to-refresh,
                                    // the guide opens when isNavigateToEPG allows it and the
                                    // current channel is selected 2000 ms later.
                                    if (isEnableProgress || isRefreshData) {
                                        getAvailableChannel();
                                        getAllFavouriteIds();


                                        if (!isTabRefreshed) {
                                            if (isNavigateToEPG) {
                                                showEpgFragment(true);
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        onChannelSelection();
                                                    }
                                                }, 2000);
                                            }
                                        }
                                    }

                                    playerRl.setVisibility(View.VISIBLE);

                                    playerIcons.setVisibility(View.VISIBLE);
                                    if (nestedChannelFragment != null && nestedChannelFragment.isAdded()) {
                                        nestedChannelFragment.showToggleImage(true);
                                    }
                                } else {
                                    if (nestedChannelFragment != null && nestedChannelFragment.isAdded()) {
                                        nestedChannelFragment.showToggleImage(false);
                                    }
                                }
                                // Cleared after use so that later pages append.
                                if (isRefreshData) {
                                    isRefreshData = false;
                                }
                            }
                        }

                        // This cleanup runs for both SUCCESS and FAILURE bodies. It resets the
                        // paging row, EPGManager.isLoading, the refresh spinner and the main
                        // progress, and it closes the parent's right drawer.
                        if (loadMorePbView != null) {
                            loadMorePbView.setVisibility(View.GONE);
                        }
                        EPGManager.isLoading = false;
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        if (progressBarMain != null) {
                            progressBarMain.setVisibility(View.GONE);
                        }

                        if (getParentFragment() instanceof LiveFragment) {
                            ((LiveFragment) getParentFragment()).hideRightDrawerLayout();
                        } else {
                            ((TabFragment) getParentFragment()).hideRightDrawerLayout();
                        }

                        // If a cast session exists but the receiver is not playing, the current
                        // channel is sent to it and the local player is turned off.
                        if (chromeCastManager.isCasting()) {
                            if (!chromeCastManager.remoteMediaClient.isPlaying()) {
                                castCurrentChannel();
                                disableLocalPlayer();
                            }
                        }
                    }
                });

            }

            @Override
            public void onFailure(Call<LiveModel> call, Throwable t) {
                // A network failure only resets the loading indicators. isRefreshData and the
                // already incremented page number stay as they were.
                if (loadMorePbView != null) {
                    loadMorePbView.setVisibility(View.GONE);
                }
                if (progressBarMain != null) {
                    progressBarMain.setVisibility(View.GONE);
                }
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                EPGManager.isLoading = false;
            }
        });
    }


    private void bindData() {
        if (!isAdded()) {
            return;
        }

        // Pushes itemsList to the channel child and highlights the entry whose ID equals itemId,
        // ignoring case. For example, itemId 42 at position 7 highlights 7. If the playing channel
        // is not on the loaded pages, -1 clears the highlight.
        if (nestedChannelFragment != null) {
            boolean isNeedToProgramStop = true;
            nestedChannelFragment.updateData(itemsList);
            for (int i = 0; i < itemsList.size(); i++) {
                if (itemsList.get(i).getItemID().equalsIgnoreCase(itemId)) {
                    nestedChannelFragment.updateChannelIndex(i);
                    isNeedToProgramStop = false;
                    break;
                }
            }

            // action when none of the channel is related to program
            if (isNeedToProgramStop) {
                nestedChannelFragment.updateChannelIndex(-1);
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is closed first. Then the progress, time ticker and token loops are removed
        // so that none of them runs after destruction. Finally the loading dialog is dismissed and
        // the bus registration from onCreate is undone.
        releasePlayer();
        if (ketuhUpHandler != null) {
            ketuhUpHandler.removeCallbacks(UpdateLiveProgressBar);
        }
        if (timeTickerHandler != null) {
            timeTickerHandler.removeCallbacksAndMessages(null);
        }
        if (h != null) {
            h.removeCallbacks(RecusiveAkamaiTokenRunable);
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        try {
            BusProvider.getInstance().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void isShow() {


        // The parent's show callback does nothing unless the current channel is playable.
        if (!showChannelPlayer()) {
            return; }

        try {
            if (playerRl != null && playerIcons != null) {
                playerIcons.setVisibility(View.VISIBLE);
                playerRl.setVisibility(View.VISIBLE);
            }


            if (epgContainer != null) {
                epgContainer.setVisibility(View.VISIBLE);
            }
            // Marks this tab as on top, which setUpPlayerAndView and onResume check.
            isCurrentFragmentOnTop = true;

            if (getParentFragment() instanceof LiveFragment) {
                ((LiveFragment) getParentFragment()).isPlayPreview(true);
            }

            // Leaves the full-screen state.
            setScreenDefaultSize(true);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 100);

            // Channels are fetched again when liveList is missing, or when it is empty after the
            // first visible pass.
            if (liveList == null || (liveList.size() == 0 && !isThereFirstTime)) {
                getAvailableChannel();
                getAllFavouriteIds();
            }

            if (isCasting()) {

                // The index that castCurrentChannel stored under KEY_CURRENT_CAST_CURRENT restores
                // the cast channel, with the current index as fallback.
                itemIndex = shared.getInt("KEY_CURRENT_CAST_CURRENT", itemIndex);

                disableLocalPlayer();
                castCurrentChannel();

                onChannelSelection();
                setMiniPlayer();
            } else {
                enableLocalPlayer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void isHide() {
        isCurrentFragmentOnTop = false;
        // Cancels a player start queued by previous/next or by the first visible pass, so that it
        // does not fire in a hidden tab.
        if (handler != null) {
            handler.removeCallbacks(SingalChannelEpgIntializePlayerRunnable);
        }


    }


    @Override
    public void Applyfilter(List<FiltersList> filterList) {
        // Rebuilds the four filter strings from scratch. Within each group the selected IDs are
        // joined with commas in list order; for example, genres with 3 and 7 selected give "3,7".
        // Groups with other property names are ignored, and a group with nothing selected leaves
        // its string empty.
        genre = "";
        languages = "";
        sorts = "";
        types = "";
        for (FiltersList filterItem : filterList) {
            if (filterItem.getProperty().equalsIgnoreCase("genres")) {
                for (normelix.tv2u.com.karaoke2u.models.live_tab.List data : filterItem.getList()) {
                    if (data.getIsSelected().equalsIgnoreCase("1")) {
                        if (genre.length() == 0) {
                            genre = data.getID();
                        } else {
                            genre = genre + "," + data.getID();
                        }
                    }
                }
            } else if (filterItem.getProperty().equalsIgnoreCase("languages")) {
                for (normelix.tv2u.com.karaoke2u.models.live_tab.List data : filterItem.getList()) {
                    if (data.getIsSelected().equalsIgnoreCase("1")) {
                        if (languages.length() == 0) {
                            languages = data.getID();
                        } else {
                            languages = languages + "," + data.getID();
                        }
                    }
                }
            } else if (filterItem.getProperty().equalsIgnoreCase("sorts")) {


                for (normelix.tv2u.com.karaoke2u.models.live_tab.List data : filterItem.getList()) {
                    if (data.getIsSelected().equalsIgnoreCase("1")) {
                        if (sorts.length() == 0) {
                            sorts = data.getID();
                        } else {

                            sorts = sorts + "," + data.getID();
                        }
                    }
                }
            } else if (filterItem.getProperty().equalsIgnoreCase("types")) {
                for (normelix.tv2u.com.karaoke2u.models.live_tab.List data : filterItem.getList()) {
                    if (data.getIsSelected().equalsIgnoreCase("1")) {
                        if (types.length() == 0) {
                            types = data.getID();
                        } else {
                            types = types + "," + data.getID();
                        }
                    }
                }
            }
        }

        // Each string is also stored in shared preferences under its filter key.
        shared.edit().putString("com.ivanx.filter.genre.extra", genre).apply();
        shared.edit().putString("com.ivanx.filter.languages.extra", languages).apply();
        shared.edit().putString("com.ivanx.filter.sorts.extra", sorts).apply();
        shared.edit().putString("com.ivanx.filter.types.extra", types).apply();

        // Paging restarts at 1 and all lists are emptied. isRefreshData makes the reply replace
        // the items, and isNavigateToEPG set to false keeps the reply from opening the guide.
        pageNumber = 1;
        itemsList.clear();
        categoriesList.clear();
        liveList.clear();

        shared.edit().putBoolean(Utility.LOAD_MORE, false).apply();

        isRefreshData = true;
        isNavigateToEPG = false;
        sendApiCall(pageNumber, true);

        // The player and guide children receive the same filters.
        if (playerFragment != null) {
            playerFragment.getFilteredChannels();
        }

        if (nestedEPGFragment != null) {
            nestedEPGFragment.applyFilters(genre, languages, sorts, types);
        }
    }


    @Override
    public void setProgram(String start, String end, String itemDate, Programs program, int date, int currentItem) {
        // Only tablets show the program panel. The incoming values are passed to setProgramValue
        // in their given order.
        if (isTablet) {
            setProgramValue(start, end, itemDate, program, date, currentItem);
        }
    }


    @Override
    public void setChannel(String genre, String language) {

        // Only sets isChannelHasProgram; nothing else here reacts to the arguments.
        if (!isChannelHasProgram) {
            isChannelHasProgram = true;
        }
    }


    private void initializePlayer() {
        boolean isPlayingFullScreen = EPGChannelFragment.isPlayingFullScreen;
    }

    private DataSource.Factory buildDataSourceFactory(boolean useBandwidthMeter) {
        // The factory comes from MyApp. The bandwidth meter is attached only when
        // useBandwidthMeter is true, so manifest factories built with false are not metered.
        return ((MyApp) getActivity().getApplication())
                .buildDataSourceFactory(useBandwidthMeter ? BANDWIDTH_METER : null);
    }

    private MediaSource buildMediaSource(Uri uri, String overrideExtension) {
        // The type is inferred from the override extension when one is given, and otherwise from
        // the URI's last path segment; for example, a segment ending in .mpd gives TYPE_DASH.
        // Segments use the metered factory and manifests a non-metered one. Any other type throws
        // IllegalStateException.
        @C.ContentType
        int type = Util.inferContentType(
                !TextUtils.isEmpty(overrideExtension) ? "." + overrideExtension
                        : uri.getLastPathSegment());
        switch (type) {
            case C.TYPE_SS:
                return new SsMediaSource.Factory(new DefaultSsChunkSource.Factory(mediaDataSourceFactory),
                        buildDataSourceFactory(false)).createMediaSource(uri);
            case C.TYPE_DASH:
                return new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(mediaDataSourceFactory),
                        buildDataSourceFactory(false)).createMediaSource(uri);
            case C.TYPE_HLS:
            case C.TYPE_OTHER:
                return new ExtractorMediaSource(uri, mediaDataSourceFactory,
                        new DefaultExtractorsFactory(), null, null);
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }



    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // An error first disables the quality menu. Offline, nothing else happens. Otherwise, with
        // no backup stream or with playerIntCount at 3 or more, the current cast session is ended
        // with stopCasting true, and any exception is ignored.
        isEnableSetting = false;
        if (!new ConnectionDetector(getActivity()).isConnectingToInternet()) {
            return;
        }

        if (backupStreamUrl == null || backupStreamUrl.isEmpty() || playerIntCount >= 3) {
            try {
                CastContext.getSharedInstance(getActivity()).getSessionManager().endCurrentSession(true);
            } catch (Exception e) {
            }
        }
    }

    /**
     * This function opens / closes Epg based on user swiping to another tab and also sets left menu name
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Hidden: playback is flagged paused, and the player gets a false visible hint and is told
        // its live channel is not visible.
        if (!visible) {
            isPause = true;
            if (null != playerFragment) {
                playerFragment.setUserVisibleHint(false);
                playerFragment.isLiveChannelVisible(visible);
            }
        } else {
            isPause = false;
            // Visible: displayPulseOrNot(false) is called on HomeActivity.
            if (HomeActivity.getHomeactivity() != null) {
                HomeActivity.getHomeactivity().displayPulseOrNot(false);
            }
            if (null != playerFragment) {
                playerFragment.setUserVisibleHint(true);
                playerFragment.isLiveChannelVisible(visible);
            }
        }
        if (this.getParentFragment() != null) {
            // A LiveFragment parent gets the tab name and this fragment as filter listener, and
            // when visible it also gets the channels left menu.
            if (this.getParentFragment() instanceof LiveFragment) {
                ((LiveFragment) this.getParentFragment()).setTabName("channels");
                ((LiveFragment) this.getParentFragment()).setFilterClickListener(this);
                if (visible) {
                    ((LiveFragment) this.getParentFragment()).setLeftMenu("channels");
                }
            } else {
                if (visible) {
                    // For a TabFragment parent on becoming visible, a logged-out user stays
                    // paused, radio stops, the filter is set up, and the player is created on the
                    // next main loop pass.
                    if (mContext != null) if (!Utility.isUserLogin(mContext)) {
                        isPause = true;
                    }
                    stopRadio();

                    ((TabFragment) this.getParentFragment()).setFilterClickListener(this);
                    ((TabFragment) this.getParentFragment()).setFilterVisibility(true, "channels");
                    ((TabFragment) this.getParentFragment()).setLeftMenu("channels");

                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            setUpdatedPlayer();
                        }
                    });
                }
            }
        }
        try {
            if (showChannelPlayer()) {
                if (null != playerRl && null != playerIcons) {
                    playerIcons.setVisibility(View.VISIBLE);
                    playerRl.setVisibility(View.VISIBLE);
                }
            }
            if (null != epgContainer) {
                epgContainer.setVisibility(View.VISIBLE);
            }

            if (visible) {
                // Visible: full screen is left, the first visible pass runs setValues, and this
                // tab is marked on top.
                setScreenDefaultSize(visible);

                if (this.getParentFragment() != null) {

                    if (visible && isFirstTimeHere) {
                        //first time
                        isFirstTimeHere = false;
                        setValues();
                    }
                    isCurrentFragmentOnTop = true;

                    if (this.getParentFragment() instanceof LiveFragment) {
                        ((LiveFragment) this.getParentFragment()).isPlayPreview(true);
                    }

                    if (nestedEPGFragment != null && nestedEPGFragment.isAdded()) {
                        nestedEPGFragment.hideProgress();
                    }

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }, 100);

                    // With a cast session, castCurrentChannel acts only a second later, so it
                    // reads the itemIndex restored on the next line. The overlay list, session and
                    // mini player follow that index, and a receiver that is already playing also
                    // turns the local player off through onCastStarted.
                    if (chromeCastManager.isCasting()) {
                        castCurrentChannel();
                        this.itemIndex = shared.getInt("KEY_CURRENT_CAST_CURRENT", this.itemIndex);
                        updateLiveChannelsSelection(this.itemIndex);
                        disableLocalPlayer();
                        onChannelSelection();
                        setMiniPlayer();

                        if (chromeCastManager.remoteMediaClient != null && chromeCastManager.remoteMediaClient.isPlaying()) {
                            onCastStarted();
                        }
                    } else {
                        enableLocalPlayer();
                    }

                    // Favourites are fetched again when liveList is missing, or empty after the
                    // first pass for a logged-in user.
                    if (null == liveList || (liveList.size() == 0 && !isThereFirstTime && Utility.isUserLogin(mContext))) {
                        getAllFavouriteIds();
                    }

                    // Once a stream is known, the first visible pass starts the player 1000 ms
                    // later. Any pending start is removed first, so only one is queued.
                    if (filePlayerPath != null && filePlayerPath.length() > 0 && isThereFirstTime) {
                        isThereFirstTime = false;
                        handler.removeCallbacks(SingalChannelEpgIntializePlayerRunnable);
                        handler.postDelayed(SingalChannelEpgIntializePlayerRunnable, 1000);
                    }
                }
            } else {
                if (this.getParentFragment() != null) {
                    // Hidden: the preview stops, the queued start is cancelled, and the guide
                    // ticker loop below is restarted.
                    isCurrentFragmentOnTop = false;
                    if (this.getParentFragment() instanceof LiveFragment) {
                        ((LiveFragment) this.getParentFragment()).isPlayPreview(false);
                    }
                    if (handler != null) {
                        handler.removeCallbacks(SingalChannelEpgIntializePlayerRunnable);
                    }

                    // re-renders the EPG time ticker every 30 seconds
                    if (timeTickerHandler != null) {
                        timeTickerHandler.removeCallbacksAndMessages(null);
                    }
                    final Handler handler = timeTickerHandler = new Handler();
                    // Redraws the EPG time marker every 30000 ms. The runnable reposts itself, so
                    // it keeps running after this point. Each hide removes the loop of the last
                    // one before it starts its own, and onDestroy removes the last loop.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            nestedEPGFragment.rerenderTimeTicker();
                            handler.postDelayed(this, 30000);
                        }
                    }, 30000);

                    // A pending pin change refreshes home when the tab is left.
                    if (homeToRefresh) {
                        refreshHome();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the current channel to the receiver, which happens a second later, and switches the
     * local player off.
     */
    public void castChannelOnVisibilityChange() {
        castCurrentChannel();
        disableLocalPlayer();
    }

    private void setMiniPlayer() {
        // Returns to the small player: the full-screen state is cleared, parent paging and
        // navigation are restored, and the height is reset to short_player_height.
        setScreenDefaultSize(false);
        if (this.getParentFragment() instanceof LiveFragment) {
            ((LiveFragment) this.getParentFragment()).setViewPagerStartScrolling();
        } else {
            ((TabFragment) this.getParentFragment()).setViewPagerStartScrolling();
        }

        if (this.getParentFragment() instanceof LiveFragment) {
            ((LiveFragment) this.getParentFragment()).unHideNavigation();
        } else {
            ((TabFragment) this.getParentFragment()).unHideNavigation();
        }
        playerRl.getLayoutParams().height = (int) getResources().getDimension(R.dimen.short_player_height);
    }

    private void stopRadio() {
        // Acts only with a media controller. If isPlayingRadio is set, the radio is paused, its
        // stored item and vendor are cleared, the pulse animation is told by local broadcast, the
        // radio session is ended with its elapsed seconds and the notification widget is removed.
        // All notifications are then cancelled, whether or not radio was playing.
        if (MyApp.getMediaControllerCompat() != null) {
            final MediaControllerCompat.TransportControls controls = MyApp.getMediaControllerCompat().getTransportControls();
            if (controls != null) {
                if (shared.getBoolean("isPlayingRadio", false)) {
                    controls.pause();
                    shared.edit().putString("ItemID", "").apply();
                    shared.edit().putString("radio_vendor_id", "").apply();
                    shared.edit().putBoolean("isPlayingRadio", false).apply();

                    Intent pulseIntent = new Intent("pulse-animator");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(pulseIntent);

                    // Milliseconds since StartRadioTimer, reported in whole seconds; for example,
                    // 95,400 ms is sent as "95".
                    long radioTime = System.currentTimeMillis() - shared.getLong("StartRadioTimer", 0);
                    Utility.sendPlayerSessionEnd(getActivity(), "cancel", String.valueOf(radioTime / 1000), "0", shared);

                    if (RadioPlayerService.radioPlayerService != null) {
                        RadioPlayerService.radioPlayerService.removeNotificationWidget();
                    }
                }
            }
            NotificationManager notificationManager = (NotificationManager) com.facebook.FacebookSdk.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
        }
    }

    public void setLeftMenu(String leftMenu) {
        // The name is always stored. The TabFragment parent is updated only when updateLeftMenu is
        // already set and isFragmentVisible is true; in every other case updateLeftMenu is set
        // instead.
        tabLeftMenuSelected = leftMenu;
        if (this.getParentFragment() != null) {
            if (updateLeftMenu && isFragmentVisible) {
                ((TabFragment) this.getParentFragment()).setLeftMenu(tabLeftMenuSelected);
            } else {
                updateLeftMenu = true;
            }
        }
    }

    public void showNoInternetDialog() {
        // Shows the no-internet dialog without a callback.
        CustomNoInternetDialog customNoInternetDialog = new CustomNoInternetDialog(getActivity());
        customNoInternetDialog.setCallBack(null);
        customNoInternetDialog.show();
    }

    public void showCatchUpDialog(final String channelID, String catchup_mode, String channelName, String channelLogoUrl, final int channelPosition, final int programPosition, final Programs program) {
        // Portrait phone dialog for a tapped program. It stores the program and its bar in
        // ketchUpProgram and progressBarLive so that UpdateLiveProgressBar can advance them. It
        // fills text and images, sets the icons by program state and catch-up mode, and then wires
        // the play, delete, record, bell and cancel actions.
        final Dialog epgCatchup = new Dialog(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        final int orientation = getResources().getConfiguration().orientation;
        View remindNotify = inflater.inflate(R.layout.dialog_epg_status, null);
        epgCatchup.setContentView(remindNotify);
        epgCatchup.setCanceledOnTouchOutside(false);
        epgCatchup.getWindow().setDimAmount(0.8f);
        epgCatchup.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        epgCatchup.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        epgCatchup.getWindow().setGravity(Gravity.CENTER);
        ketchUpProgram = program;

        ImageView cancelIv = (ImageView) remindNotify.findViewById(R.id.cancel_iv);
        RoundedImageView programImageIv = (RoundedImageView) remindNotify.findViewById(R.id.image_program_rl);
        final RelativeLayout rlLive = (RelativeLayout) remindNotify.findViewById(R.id.rl_live);
        progressBarLive = (ProgressBar) remindNotify.findViewById(R.id.live_program_pb);
        ImageView recordIcon = (ImageView) remindNotify.findViewById(R.id.record_iv);
        ImageView bellIcon = (ImageView) remindNotify.findViewById(R.id.bell_iv);
        ImageView deleteIcon = (ImageView) remindNotify.findViewById(R.id.delete_iv);
        final ImageView playIv = (ImageView) remindNotify.findViewById(R.id.play_iv);
        ImageView channelIv = (ImageView) remindNotify.findViewById(R.id.channel_iv);

        TextView titleTv = (TextView) remindNotify.findViewById(R.id.title_tv);
        TextView castTitleTv = (TextView) remindNotify.findViewById(R.id.cast_title);
        TextView playTimeTitleTv = (TextView) remindNotify.findViewById(R.id.play_time_title);
        TextView channelTitleTv = (TextView) remindNotify.findViewById(R.id.channel_title);
        TextView timeTypeTv = (TextView) remindNotify.findViewById(R.id.time_type_tv);
        TextView castValueTv = (TextView) remindNotify.findViewById(R.id.cast_value);
        TextView playTimeValueTv = (TextView) remindNotify.findViewById(R.id.play_time_value);
        TextView descriptionTv = (TextView) remindNotify.findViewById(R.id.description);
        final TextView channelValueTv = (TextView) remindNotify.findViewById(R.id.channel_value);

        titleTv.setText(program.getTitle());
        castValueTv.setText(program.getActors());
        descriptionTv.setText(program.getDescription());
        castTitleTv.setText(Utility.getStringFromJson(mContext, translations.getCast_crew_heading(), "Cast_crew_heading"));
        playTimeTitleTv.setText(Utility.getStringFromJson(mContext, translations.getPlay_time(), "Play_time"));
        channelTitleTv.setText(Utility.getStringFromJson(mContext, translations.getChannel_text(), "Channel_text"));

        playIv.setVisibility(View.GONE);

        String time = "";
        if (channelName != null) {
            channelValueTv.setText(channelName);
        }
        // Start and end must be numeric strings, otherwise NumberFormatException is thrown. Each
        // is formatted as HH:mm through Utility.getDate and the two are joined with " - ".
        time = Utility.getDate(Long.parseLong(program.getStartTime()), "HH:mm");
        time += " - " + Utility.getDate(Long.parseLong(program.getEndTime()), "HH:mm");
        playTimeValueTv.setText(time);

        // at most the first three categories, comma separated
        String[] categories = program.getCategories() != null ? program.getCategories().split(",") : new String[0];
        String categoriesStr = "";
        // Trace for "Drama, News ,Kids,Sport": Drama and News each get a trailing comma, the third
        // item Kids gets none and ends the loop, which gives "Drama, News, Kids". A single
        // category gets no comma.
        for (int i = 0; i < categories.length; i++) {
            String category = categories[i].trim() + ", ";
            if (i == categories.length - 1 || i == 2) {
                category = categories[i].trim();
            }
            categoriesStr += category;
            if (i == 2) {
                break;
            }
        }
        // The line reads start time | date | categories. With no categories the last part is
        // empty.
        if (program.getCategories() != null && program.getCategories().length() > 0) {
            timeTypeTv.setText(Utility.getDate(Long.parseLong(program.getStartTime()), "HH:mm") + " | " + Utility.getDate(Long.parseLong(program.getStartTime()), "yyyy-MM-dd") + " | " + categoriesStr);
        } else {
            timeTypeTv.setText(Utility.getDate(Long.parseLong(program.getStartTime()), "HH:mm") + " | " + Utility.getDate(Long.parseLong(program.getStartTime()), "yyyy-MM-dd") + " | " + categoriesStr);
        }
        Picasso.with(getActivity()).load(program.getImageURL()).placeholder(R.drawable.icon_banner_waiting).error(R.drawable.icon_banner_error).into(programImageIv);
        if (channelLogoUrl != null) {
            Picasso.with(getActivity()).load(channelLogoUrl).into(channelIv);
        }

        // Current programs: catch-up mode 1 shows live plus record, highlighted while recording,
        // and other modes show live only. Future programs: mode 0 shows only the bell and other
        // modes show record and bell, each highlighted from isAlert and isAdded. Past programs:
        // play appears for mode 1, or for mode 2 when recorded, and delete appears when recorded.
        if (program.isCurrent()) {
            //current program
            if (catchup_mode.equalsIgnoreCase("1")) {
                rlLive.setVisibility(View.VISIBLE);
                recordIcon.setVisibility(View.VISIBLE);
                bellIcon.setVisibility(View.GONE);
                if (program.getIsRecording()) {
                    recordIcon.setImageResource(R.mipmap.record_click);
                } else {
                    recordIcon.setImageResource(R.mipmap.record);
                }
            } else {
                rlLive.setVisibility(View.VISIBLE);
                recordIcon.setVisibility(View.GONE);
                bellIcon.setVisibility(View.GONE);
            }
        } else if (program.isFuture()) {
            if (catchup_mode.equalsIgnoreCase("0")) {
                rlLive.setVisibility(View.GONE);
                recordIcon.setVisibility(View.GONE);
                bellIcon.setVisibility(View.VISIBLE);
            } else {
                rlLive.setVisibility(View.GONE);
                recordIcon.setVisibility(View.VISIBLE);
                bellIcon.setVisibility(View.VISIBLE);
            }
            if (program.getIsAlert()) {
                bellIcon.setImageResource(R.mipmap.bell_click);
            } else {
                bellIcon.setImageResource(R.mipmap.bell);
            }
            if (program.getIsAdded()) {
                recordIcon.setImageResource(R.mipmap.record_click);
            } else {
                recordIcon.setImageResource(R.mipmap.record);
            }
        } else {
            //past
            if (catchup_mode.equalsIgnoreCase("1")) {
                playIv.setVisibility(View.VISIBLE);
            } else if (catchup_mode.equalsIgnoreCase("2")) {
                if (program.getIsRecorded()) {
                    playIv.setVisibility(View.VISIBLE);
                }
            }
            rlLive.setVisibility(View.GONE);
            recordIcon.setVisibility(View.GONE);
            bellIcon.setVisibility(View.GONE);
            if (program.getIsRecorded()) {
                deleteIcon.setVisibility(View.VISIBLE);
            }
        }
        // While the live row is visible, the bar is set now and the minute loop restarts. Any
        // pending run is removed first so that only one chain exists.
        if (rlLive.getVisibility() == View.VISIBLE) {
            if (ketuhUpHandler == null) {
                ketuhUpHandler = new Handler();
            }
            int progress = Utility.getProgressValue(Double.parseDouble(program.getStartTime()), Double.parseDouble(program.getEndTime()), progressBarLive.getMax());
            progressBarLive.setProgress(Math.abs(progress));
            ketuhUpHandler.removeCallbacks(UpdateLiveProgressBar);
            ketuhUpHandler.postDelayed(UpdateLiveProgressBar, 60000);
        }
        // Final copies let the click listeners below refer to the icons.
        final ImageView deleteIv = deleteIcon;
        final ImageView recordIv = recordIcon;
        final ImageView bellIv = bellIcon;

        epgCatchup.show();
        // The loading dialog is shown after the request is queued. The request's callbacks run
        // later on the main thread and dismiss it.
        playIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                playCatchupProgram(true, program, channelPosition, programPosition, channelID);
                loadingDialog.show();
                epgCatchup.dismiss();
            }
        });

        // Delete uses the same add/remove recording call. For a channel with catch-up mode 2, play
        // depends on the recording, so play is hidden as well.
        deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                addProgramRecording(true, deleteIv, program, channelPosition, programPosition);
                deleteIv.setVisibility(View.GONE);
                if (liveList.get(channelPosition).getCatchupMode().equalsIgnoreCase("2")) {
                    playIv.setVisibility(View.GONE);
                }
            }
        });

        recordIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                addProgramRecording(true, recordIv, program, channelPosition, programPosition);
            }
        });
        bellIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                sendChannelAlert(true, bellIv, program, channelPosition, programPosition);
            }
        });
        // Cancel stops the progress loop before closing the dialog.
        cancelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                if (ketuhUpHandler != null) {
                    ketuhUpHandler.removeCallbacks(UpdateLiveProgressBar);
                }
                epgCatchup.dismiss();
            }
        });
    }

    /*
      setting values as per the response and type of program *.
     */

    public void showCatchUpDialogHorizontal(String channelID, String mode, String channelName, String logoUrl,
                                            int channelPosition, int programPosition, Programs program) {
        final ImageView deleteIv, recordIv, alarmIv, cancelIv, liveIv, playIv;
        ImageView channelLogoIv;
        RoundedImageView posterIv;
        TextView castValueTv, channelValueTv, titleTv, descriptionTv, playTimeValueTv, timeTypeTv;
        TextView castTitleTv, playTimeTitleTv, channelTitleTv;
        // Landscape and tablet version of the detail dialog: a title-less window flagged full
        // screen and 90% of the display width, for example 972 px on a 1080 px display. It follows
        // the same state rules as showCatchUpDialog, but past programs make live, record and bell
        // INVISIBLE rather than GONE, and no live progress bar runs here.
        final Dialog dialog = new Dialog(getActivity());
        RelativeLayout dialogLayout = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.dialog_epg_status_horizental, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(dialogLayout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setDimAmount(0.8f);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));

        cancelIv = (ImageView) dialogLayout.findViewById(R.id.cancel_iv);
        posterIv = (RoundedImageView) dialogLayout.findViewById(R.id.iv_poster);
        titleTv = (TextView) dialogLayout.findViewById(R.id.tv_title);
        descriptionTv = (TextView) dialogLayout.findViewById(R.id.description);
        playTimeValueTv = (TextView) dialogLayout.findViewById(R.id.play_time_value);
        timeTypeTv = (TextView) dialogLayout.findViewById(R.id.time_type_tv);
        castValueTv = (TextView) dialogLayout.findViewById(R.id.cast_value);
        channelValueTv = (TextView) dialogLayout.findViewById(R.id.channel_value);
        recordIv = (ImageView) dialogLayout.findViewById(R.id.iv_recorded);
        alarmIv = (ImageView) dialogLayout.findViewById(R.id.iv_alarm);
        deleteIv = (ImageView) dialogLayout.findViewById(R.id.iv_delete);
        liveIv = (ImageView) dialogLayout.findViewById(R.id.live_iv);
        channelLogoIv = (ImageView) dialogLayout.findViewById(R.id.iv_channel_logo);
        playIv = (ImageView) dialogLayout.findViewById(R.id.play_iv);
        castTitleTv = (TextView) dialogLayout.findViewById(R.id.cast_title);
        playTimeTitleTv = (TextView) dialogLayout.findViewById(R.id.play_time_title);
        channelTitleTv = (TextView) dialogLayout.findViewById(R.id.channel_title);

        castTitleTv.setText(Utility.getStringFromJson(mContext, translations.getCast_crew_heading(), "Cast_crew_heading"));
        playTimeTitleTv.setText(Utility.getStringFromJson(mContext, translations.getPlay_time(), "Play_time"));
        channelTitleTv.setText(Utility.getStringFromJson(mContext, translations.getChannel_text(), "Channel_text"));

        playIv.setVisibility(View.GONE);

        titleTv.setText(program.getTitle());
        descriptionTv.setText(program.getDescription());
        castValueTv.setText(program.getActors());
        if (channelName != null) {
            channelValueTv.setText(channelName);
        }


        // The start time is formatted once and reused in both lines.
        String startTime = Utility.getDate(Long.parseLong(program.getStartTime()), "HH:mm");
        playTimeValueTv.setText(startTime + " - " + Utility.getDate(Long.parseLong(program.getEndTime()), "HH:mm"));

        String langStr;

        String myLang = "";
        String[] langArr;
        langArr = program.getCategories() != null ? program.getCategories().split(",") : new String[0];
        for (int i = 0; i < langArr.length; i++) {
            String data = langArr[i].trim() + ", ";
            if (i == langArr.length - 1 || i == 2) {
                data = langArr[i].trim();
            }
            myLang = myLang + data;
            if (i == 2) {
                break;
            }
        }
        if (program.getCategories() != null && program.getCategories().length() > 0) {
            langStr = startTime + " | " + Utility.getDate(Long.parseLong(program.getStartTime()), "yyyy-MM-dd") + " | " + myLang;
            timeTypeTv.setText(langStr);
        } else {
            langStr = startTime + " | " + Utility.getDate(Long.parseLong(program.getStartTime()), "yyyy-MM-dd") + " | " + myLang;
            timeTypeTv.setText(langStr);
        }

        Picasso.with(getActivity())
                .load(program.getImageURL())
                .placeholder(R.drawable.icon_banner_waiting)
                .error(R.drawable.icon_banner_error)
                .into(posterIv);
        if (logoUrl != null) {
            Picasso.with(getActivity())
                    .load(logoUrl)
                    .into(channelLogoIv);
        }

        /*
          program Current Types
         */
        if (program.isCurrent()) {
            if (mode.equalsIgnoreCase("1")) {
                liveIv.setVisibility(View.VISIBLE);
                recordIv.setVisibility(View.VISIBLE);
                alarmIv.setVisibility(View.GONE);
                if (program.getIsRecording()) {
                    recordIv.setImageResource(R.mipmap.record_click);
                } else {
                    recordIv.setImageResource(R.mipmap.record);
                }

            } else {
                liveIv.setVisibility(View.VISIBLE);
                recordIv.setVisibility(View.GONE);
                alarmIv.setVisibility(View.GONE);
            }
        } else if (program.isFuture()) {

            if (mode.equalsIgnoreCase("0")) {
                liveIv.setVisibility(View.GONE);
                recordIv.setVisibility(View.GONE);
                alarmIv.setVisibility(View.VISIBLE);
            } else {
                liveIv.setVisibility(View.GONE);
                recordIv.setVisibility(View.VISIBLE);
                alarmIv.setVisibility(View.VISIBLE);

            }
            if (program.getIsAlert()) {
                alarmIv.setImageResource(R.mipmap.bell_click);
            } else {
                alarmIv.setImageResource(R.mipmap.bell);

            }
            if (program.getIsAdded()) {
                recordIv.setImageResource(R.mipmap.record_click);
            } else {
                recordIv.setImageResource(R.mipmap.record);
            }
        } else {

            /*
              program play
             */
            if (mode.equalsIgnoreCase("1")) {
                playIv.setVisibility(View.VISIBLE);
            } else if (mode.equalsIgnoreCase("2")) {
                if (program.getIsRecorded()) {
                    playIv.setVisibility(View.VISIBLE);
                }
            }

            liveIv.setVisibility(View.INVISIBLE);
            recordIv.setVisibility(View.INVISIBLE);
            alarmIv.setVisibility(View.INVISIBLE);
            if (program.getIsRecorded()) {
                deleteIv.setVisibility(View.VISIBLE);
            }
        }
        dialog.show();

        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                addProgramRecording(true, deleteIv, program, channelPosition, programPosition);
                deleteIv.setVisibility(View.GONE);
                if (liveList.get(channelPosition).getCatchupMode().equalsIgnoreCase("2")) {
                    playIv.setVisibility(View.GONE);
                }
            }
        });

        recordIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                addProgramRecording(true, recordIv, program, channelPosition, programPosition);
            }
        });

        alarmIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                sendChannelAlert(true, alarmIv, program, channelPosition, programPosition);

            }
        });
        // Cancel only closes the window, because this dialog starts no progress loop.
        cancelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // As in the portrait dialog, the loading dialog shown after queuing is dismissed by the
        // request's callbacks.
        playIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                playCatchupProgram(true, program, channelPosition, programPosition, channelID);
                loadingDialog.show();
                dialog.dismiss();

            }
        });

    }

    /*
      API call to toggle the alert for a future program *.
     */

    private void sendChannelAlert(final boolean showLoader, final ImageView alertIv, final Programs program,
                                  final int channelPosition, final int programPosition) {
        // Offline, the tap is ignored without a message. On SUCCESS the bell reflects the server's
        // isAlert, the program model is updated and the guide redraws that cell; other replies
        // change nothing. A network failure shows the no-connectivity toast.
        if (!new ConnectionDetector(getActivity()).isConnectingToInternet())
            return;
        channelAlertModelCall = RestClient.getInstance(getActivity()).getApiService().setChannelAlert(Utility.getClientId(getActivity()),
                Utility.getApiKey(getActivity()), String.valueOf(Utility.getLoginSessionId(getActivity())),
                program.getProgramID());
        channelAlertModelCall.enqueue(new Callback<ChannelAlertRecordingModel>() {
            @Override
            public void onResponse(Call<ChannelAlertRecordingModel> call, Response<ChannelAlertRecordingModel> response) {
                if (response.isSuccessful()) {
                    channelAlertModel = response.body();
                    if (channelAlertModel.getStatus().equalsIgnoreCase("SUCCESS")) {
                        if (channelAlertModel.getData().isAlert()) {
                            alertIv.setImageResource(R.mipmap.bell_click);
                        } else {
                            alertIv.setImageResource(R.mipmap.bell);
                        }
                        program.setIsAlert(channelAlertModel.getData().isAlert());
                        nestedEPGFragment.updateEpgChildAdapter(channelPosition, programPosition);
                    }
                }
            }

            @Override
            public void onFailure(Call<ChannelAlertRecordingModel> call, Throwable t) {
                Toast.makeText(getActivity(), Utility.getStringFromJson(mContext, translations.getPopup_noconnectivity(),
                        "Popup_noconnectivity"), Toast.LENGTH_LONG).show();
            }
        });
    }

    /*
      API-calls to play catchup program *.
     */

    private void playCatchupProgram(boolean showLoader, final Programs program, int i, int pos, String channelID) {
        // Offline shows the no-connectivity toast and stops. Otherwise the live channel is paused
        // unless it already is, and the recording stream is requested for this program and
        // channel.
        if (!new ConnectionDetector(getActivity()).isConnectingToInternet()) {
            Toast.makeText(getActivity(), Utility.getStringFromJson(mContext, translations.getPopup_noconnectivity(),
                    "Popup_noconnectivity"), Toast.LENGTH_LONG).show();
            return;
        }
        if (!isPause) {
            pauseChannel();
        }
        RestClient.getInstance(getActivity()).getApiService().playProgramRecording
                (Utility.getClientId(getActivity()), Utility.getApiKey(getActivity()), String.valueOf(Utility.getLoginSessionId(getActivity())),
                        program.getProgramID(), channelID).enqueue(new Callback<PlayRecordingModel>() {
            @Override
            public void onResponse(Call<PlayRecordingModel> call, final Response<PlayRecordingModel> response) {
                Utility.isFailure(getActivity(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        // onFailure repeats the request with the same arguments.
                        playCatchupProgram(showLoader, program, i, pos, channelID);
                    }
                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            PlayRecordingModel playRecordingModel = response.body();
                            // Status 1 hands the player a program bundle with the stream, title,
                            // program ID, start offset 0 and the movie property. Any other status
                            // shows the server's message.
                            if (playRecordingModel.getRecordingStatus() == 1) {
                                Bundle extras = new Bundle();
                                extras.putString("com.ivanx.file.player.path.extra", playRecordingModel.getData().getProgramStream());
                                extras.putString("com.ivanx.file.name.extra", playRecordingModel.getData().getTitle());
                                extras.putString("com.ivanx.play.item.id.extra", playRecordingModel.getData().getProgramID());
                                extras.putString("com.ivanx.play.type.extra", "program");
                                extras.putInt("com.ivanx.last.play.extra", 0);
                                extras.putString("com.ivanx.play.property.extra", "movie");
                                playerFragment.initValues(extras);
                            } else {
                                Toast.makeText(getContext(), playRecordingModel.getRecordingMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Dismissed whether or not the HTTP reply succeeded.
                        loadingDialog.dismiss();
                    }
                });
            }

            @Override
            public void onFailure(Call<PlayRecordingModel> call, Throwable t) {
                loadingDialog.dismiss();
                Toast.makeText(getActivity(), Utility.getStringFromJson(mContext,
                        translations.getPopup_noconnectivity(), "Popup_noconnectivity"),
                        Toast.LENGTH_LONG).show();
            }
        });

    }

    /*
      API-calls to addProgramRecording for Added / UnAdded Program in future*.
     */

    private void addProgramRecording(boolean showLoader, final ImageView recordIv, final Programs program,
                                     final int channelPosition, final int programPosition) {
        // Toggles the program's recording entry on the server; record and delete taps use the same
        // call. Offline shows the toast and returns. On SUCCESS the icon and the program's isAdded
        // come from the reply and the guide redraws the cell, and Utility.isFailure's onFailure
        // repeats the request.
        if (!new ConnectionDetector(getActivity()).isConnectingToInternet()) {
            Toast.makeText(getActivity(), Utility.getStringFromJson(mContext, translations.getPopup_noconnectivity(),
                    "Popup_noconnectivity"), Toast.LENGTH_LONG).show();
            return;
        }
        channelAlertModelCall = RestClient.getInstance(getActivity()).getApiService().addProgramRecording(Utility.getClientId(getActivity()),
                Utility.getApiKey(getActivity()), String.valueOf(Utility.getLoginSessionId(getActivity())), program.getProgramID());
        channelAlertModelCall.enqueue(new Callback<ChannelAlertRecordingModel>() {
            @Override
            public void onResponse(Call<ChannelAlertRecordingModel> call, final Response<ChannelAlertRecordingModel> response) {
                Utility.isFailure(getActivity(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        addProgramRecording(showLoader, recordIv, program, channelPosition, programPosition);
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            channelAlertModel = response.body();
                            if (channelAlertModel.getStatus().equalsIgnoreCase("SUCCESS")) {
                                if (channelAlertModel.getData().isIsAdded()) {
                                    recordIv.setImageResource(R.mipmap.record_click);
                                } else {
                                    recordIv.setImageResource(R.mipmap.record);
                                }
                                program.setIsAdded(channelAlertModel.getData().isIsAdded());
                                nestedEPGFragment.updateEpgChildAdapter(channelPosition, programPosition);
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<ChannelAlertRecordingModel> call, Throwable t) {
                Log.e("onFailure", "addProgramRecording");
                Toast.makeText(getActivity(), Utility.getStringFromJson(mContext,
                        translations.getPopup_noconnectivity(), "Popup_noconnectivity"),
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    @Subscribe
    public void onTabRefreshEvent(TabsDataRefreshEvent event) {
        Log.e(">>>>>", "EPGChannelFragment: " + true);
        // Events with state 0 are ignored.
        if (event.getState() == 0)
            return;
        try {
            // 500 ms later the views, lists and children are rebuilt. An existing player is
            // dropped and created again, and a player that was never created stays absent.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    setViews();
                    setActions();
                    if (playerFragment != null) {
                        playerFragment = null;
                        setUpdatedPlayer();
                    }
                }
            }, 500);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    setting FullScreen *.
    */

    private void setFullScreen() {
        // Applied 500 ms later. The static full-screen flag is set, the guide progress is hidden
        // and remembered if it was showing, the tablet description, guide container, title and
        // load-more row are hidden, and the cast manager is enabled.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isPlayingFullScreen = true;
                if (progressBarEpg != null) {
                    if (progressBarEpg.isShown()) {
                        progressBarEpg.setVisibility(View.GONE);
                        isShowingLoadingWhenFull = true;
                    }
                }
                if (isTablet) {
                    if (programDesc != null) {
                        programDesc.setVisibility(View.GONE);
                    }
                }
                if (epgContainer != null) {
                    epgContainer.setVisibility(View.GONE);
                }
                if (epgTitle != null) {
                    epgTitle.setVisibility(View.GONE);
                }
                if (loadMorePbView != null) {
                    loadMorePbView.setVisibility(View.GONE);
                }
                if(chromeCastManager!=null){
                    chromeCastManager.setEnabled(true);
                }
            }
        }, 500);

    }

   private  void   setScreenDefaultSize( boolean  screenLayout){

       // Restores the layout at once: the static flag is cleared, the guide progress comes back if
       // full screen hid it, and the guide container and tablet description are shown.
       isPlayingFullScreen = false;
       if (isShowingLoadingWhenFull) {
           if (progressBarEpg != null) {
               progressBarEpg.setVisibility(View.VISIBLE);
           }
       }


       if (epgContainer  != null) {
           epgContainer.setVisibility(View.VISIBLE);
       }

       if (isTablet) {
           if (programDesc != null) {
               programDesc.setVisibility(View.VISIBLE);
           }
       }


    }
    @Override
    public void onBackPress() {
        onBackButtonPress();
    }

    @Override
    public void onGallaryPress() {
        // Acts only while playing: the pause flag is set, the counter is stopped so the end event
        // carries the seconds played, the player is paused, and a pause event is sent.
        if (!isPause) {
            isPause = true;
            pauseSessionCounter();
            pauseChannel();
            sendPlayerSessionEnd("pause", String.valueOf(liveChannelPlayingSeconds), "0");

        }


    }

    @Override
    public void onCatchUpPress() {
        // Same sequence as onGallaryPress, except that isPause is left unchanged.
        if (!isPause) {
            pauseSessionCounter();
            pauseChannel();
            sendPlayerSessionEnd("pause", String.valueOf(liveChannelPlayingSeconds), "0");
        }
    }

    @Override
    public void onChannelPress() {
       // The visibility flag flips on every press. The list is laid out only when channels are
       // loaded.
       liveChannelVisible =  !liveChannelVisible ;
        if (itemsList !=null && itemsList.size()>0) {
        int height = getResources().getDimensionPixelSize(R.dimen.recyclerView_height);
        int width = getResources().getDimensionPixelSize(R.dimen.recyclerView_width_horizontal);
        // Horizontal configuration: a horizontal row at the bottom, recyclerView_height tall.
        // addRule with -1 (RelativeLayout.TRUE) sets a rule and 0 clears it, so the row is
        // anchored to the bottom and not to the right.
        if (myConfiguration.isHorizontal()) {

            getResources().getDimensionPixelSize(R.dimen.recyclerView_width_horizontal);
            setRecyclerViewLayoutManager(LayoutManagerType.GRID);
            RelativeLayout.LayoutParams layoutManager = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
            layoutManager.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
            layoutManager.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            liveRecycleview.setLayoutParams(layoutManager);
            playerLiveAdpater.setHorizontal(true);
        } else {
            // Otherwise a vertical column on the right, recyclerView_width_horizontal wide.
            setRecyclerViewLayoutManager(LayoutManagerType.LIST);
            RelativeLayout.LayoutParams layoutManagerVertical = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutManagerVertical.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            layoutManagerVertical.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            liveRecycleview.setLayoutParams(layoutManagerVertical);
            playerLiveAdpater.setHorizontal(false);
        }
        liveRecycleview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEpgPress() {

        // Guide full screen, only with loaded channels. The player and icons hide, the title
        // shows, the guide is shown in full-screen mode without its toggle, and its time row is
        // re-rendered 1000 ms later.
        if (itemsList !=null && itemsList.size()>0) {
            playerRl.setVisibility(View.GONE);
            playerIcons.setVisibility(View.GONE);
            epgTitle.setVisibility(View.VISIBLE);
            showEpgFragment(false);
            epgContainer.setVisibility(View.VISIBLE);

            if (nestedEPGFragment != null && nestedEPGFragment.isAdded()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        nestedEPGFragment.rerenderTimeAdapter();
                    }
                }, 1000L);
                nestedEPGFragment.setFullScreenMode(true);
                if (nestedEPGFragment.mToggleImg != null)
                    nestedEPGFragment.mToggleImg.setVisibility(View.GONE);
            }
            epgIsVisible = true;
        }

    }


    @Override
    public void onPinIconPress() {
        //channel Pin icons
        toggleChannelPin();
        // After the immediate pin toggle, the player refreshes its pinned list.
        playerFragment.setPinnedChannels();

    }

    @Override
    public void onChromeCastPress() {

      onChromeCastStatusUpdated();
        // Three seconds later the current session is read. Without a session or remote client the
        // method calls itself, which schedules another check, so it polls every 3 s until both
        // exist. Then a listener with empty callbacks is added to the client.
        new  Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                chromeCastManager.mCastSession   =  chromeCastManager.mSessionManager.getCurrentCastSession();
                if (chromeCastManager.mCastSession!=null){
                    chromeCastManager.remoteMediaClient=  chromeCastManager. mCastSession.getRemoteMediaClient();
                    if (chromeCastManager. remoteMediaClient != null) {
                        chromeCastManager.remoteMediaClient.addListener(new RemoteMediaClient.Listener() {
                            @Override
                            public void onStatusUpdated() {

                                if (isAdded()) {
                                }
                            }

                            @Override
                            public void onAdBreakStatusUpdated() {

                            }

                            @Override
                            public void onMetadataUpdated() {

                            }

                            @Override
                            public void onQueueStatusUpdated() {

                            }

                            @Override
                            public void onPreloadStatusUpdated() {

                            }

                            @Override
                            public void onSendingRemoteMediaRequest() {

                            }
                        });
                    }else {
                        onChromeCastPress();
                    }


                }else {
                    onChromeCastPress();
                }
            }
        },3000);



    }


    public boolean isCasting(){
        // Fills in a missing remote client from the current session, then returns true only when
        // the session manager, the session and the client all exist.
        if (chromeCastManager.mSessionManager != null && chromeCastManager.mSessionManager.getCurrentCastSession() != null &&  chromeCastManager.remoteMediaClient ==null){
            chromeCastManager.remoteMediaClient=    chromeCastManager.mSessionManager.getCurrentCastSession().getRemoteMediaClient();
        }
        return  chromeCastManager.mSessionManager != null && chromeCastManager.mSessionManager.getCurrentCastSession() != null && chromeCastManager.remoteMediaClient != null;
    }

    public  void castCurrentChannel() {
        // Runs one second later. Without a session or client it calls itself and so retries every
        // second until both exist. A connected session loads the current channel only when nothing
        // is loaded or the loaded content ID differs from the channel stream, ignoring case, so
        // repeating the call for the same channel sends no new load.
        new  Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                chromeCastManager.mCastSession   =  chromeCastManager.mSessionManager.getCurrentCastSession();
                if (chromeCastManager.mCastSession!=null){
                    chromeCastManager.remoteMediaClient=  chromeCastManager. mCastSession.getRemoteMediaClient();
                    if (chromeCastManager.remoteMediaClient != null) {
                        if (itemsList !=null && itemsList.size()>itemIndex && chromeCastManager.mCastSession != null && chromeCastManager.mCastSession.isConnected()) {
                            if (chromeCastManager.mCastSession.getRemoteMediaClient().getCurrentItem() == null) {
                                // The title is the channel number, a dot and the title; for
                                // example, channel 12 titled News gives "12.News". The index is
                                // saved for later restores, and the local player is switched off.
                                chromeCastManager.mCastSession.getRemoteMediaClient().load( buildMediaInfo( itemsList.get(itemIndex).getStream(), itemsList.get(itemIndex).getChannelNo() +"." +Utility.getStringFromJson(mContext,itemsList.get(itemIndex).getTitle()), itemsList.get(itemIndex).getImageURL(),itemIndex),true,playerPosition)
                                        .setResultCallback(mediaChannelResultResultCallback);
                                shared.edit().putInt("KEY_CURRENT_CAST_CURRENT",itemIndex).apply();

                                onCastStarted();
                            } else {
                                if (!  chromeCastManager.mCastSession.getRemoteMediaClient().getCurrentItem().getMedia().getContentId().equalsIgnoreCase( itemsList.get(itemIndex).getStream())){
                                    chromeCastManager.mCastSession.getRemoteMediaClient().load( buildMediaInfo( itemsList.get(itemIndex).getStream(), itemsList.get(itemIndex).getChannelNo() +"." +Utility.getStringFromJson(mContext,itemsList.get(itemIndex).getTitle()), itemsList.get(itemIndex).getImageURL(),itemIndex),true,playerPosition)
                                            .setResultCallback(mediaChannelResultResultCallback);
                                    shared.edit().putInt("KEY_CURRENT_CAST_CURRENT",itemIndex).apply();

                                    onCastStarted();
                                }
                            }
                        }

                    }else {
                        castCurrentChannel();
                    }


                }else {
                    castCurrentChannel();
                }
            }
        },1000);



    }

    public MediaInfo buildMediaInfo(String extraMediaUrl,String  mediaTitle,String imageUrl ,int index) {
        // Builds a live MediaInfo for the receiver. It carries metadata with image, channel
        // number, logo, title and numeric channel ID, plus a JSON custom data block with the index
        // and channel details. The item ID must parse as an int, otherwise NumberFormatException
        // is thrown.
        MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        movieMetadata.addImage(new WebImage(Uri.parse(imageUrl)));
        movieMetadata.putString("channel_no",String.valueOf(itemsList.get(index).getChannelNo()));
        movieMetadata.putString("channel_logo",imageUrl);
        movieMetadata.putString("channel_title",mediaTitle);
        movieMetadata.putInt("channel_id",Integer.parseInt(itemsList.get(index).getItemID()));



        MediaInfo mediaInfo = null;
        String contentType = ContentTypes.DCF.getMediaSourceParamsContentType();

        JSONObject jsnobject = new JSONObject();

        try {
            jsnobject.put("KEY_CURRENT_CAST_CURRENT", index);
            jsnobject.put("channel_id",itemsList.get(index).getItemID());
            jsnobject.put("title",Utility.getStringFromJson(mContext, itemsList.get(index).getTitle()));
            jsnobject.put("image",itemsList.get(index).getImageURL());
            jsnobject.put("genre",itemsList.get(index).getChannelType());
            jsnobject.put("is_hd",itemsList.get(index).getIsHD());
            jsnobject.put("type",itemsList.get(index).getType());
            // Each call appends its payload to castCustomData.
            castCustomData.add(jsnobject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mediaInfo = new MediaInfo.Builder(extraMediaUrl)
                .setStreamType( MediaInfo.STREAM_TYPE_LIVE)
                .setCustomData(jsnobject)
                .setContentType(contentType)
                .setMetadata(movieMetadata)
                .setStreamDuration(1000)
                .build();
        return mediaInfo;
    }

    @Override
    public void onPlayPressed() {

        // A paused receiver is resumed. isEnded then chooses between a resume event on the running
        // session, sent with detail "1" after the counter base is reset, and a fresh session.
        if (isCasting()) {
            if (chromeCastManager.mCastSession.getRemoteMediaClient() != null && chromeCastManager.mCastSession.getRemoteMediaClient().isPaused()) {
                chromeCastManager.mCastSession.getRemoteMediaClient().play();
            }
            playPauseWhenCasting(false);
        }
        isPause = false;
        if (!isEnded) {
            resumeSessionCounter();
            sendPlayerSessionEnd("resume", String.valueOf(liveChannelPlayingSeconds), "1");
        } else {
            isEnded = false;
            sendPlayerSessionStart();
        }
    }

    @Override
    public void onPausePressed() {
        // The counter is stopped first, so the pause event carries the seconds so far. A playing
        // receiver is paused too.
        isPause = true;
        pauseSessionCounter();
        sendPlayerSessionEnd("pause", String.valueOf(liveChannelPlayingSeconds), "0");
        if (isCasting()) {
            if (chromeCastManager.mCastSession.getRemoteMediaClient() != null && chromeCastManager.mCastSession.getRemoteMediaClient().isPlaying()) {
                chromeCastManager.mCastSession.getRemoteMediaClient().pause();
            }
            playPauseWhenCasting(true);
        }
    }

    @Override
    public void onForwardPressed() {

        // Needs at least two channels in liveList. The index wraps from the last channel to the
        // first; for example, with 5 channels 4 becomes 0.
        if (liveList != null && liveList.size() > 1) {

            this  .animateToCurrent =  true;
            if (itemIndex == liveList.size() - 1) {
                itemIndex = 0;
            } else {
                itemIndex++;
            }
            Item   item   =   liveList.get(itemIndex);
            boolean   isSubscribe =  false;
            if (availableChannelsModel!=null) {
                isSubscribe = availableChannelsModel.getData().getSubscribe();
            }

            // A locked channel opens the purchase or package flow, and the index steps back by
            // one. For example, a locked channel at 3 reached from 2 leaves itemIndex at 2.
            if (item  !=null   && item.getIsLock()!=null && item.getIsLock().equalsIgnoreCase("1")   ){

                if (item.getPurchaseType().equalsIgnoreCase("Transactional")   ){

                    if (loadingDialog ==null ){
                        loadingDialog  =  new CustomLoadingDialog(getContext());
                    }

                    epgIsVisible =  false ;
                    onBackButtonPress();
                    Utility.getChannelDetail(getActivity(),itemsList.get(itemIndex).getItemID(),loadingDialog,true,itemIndex,false,false);
                }else {
                    moveToPackagesScreen(item,isSubscribe);
                }
                itemIndex--;
                return;
            }

            // An unlocked channel becomes current: its ID, stream, backup stream and token flag
            // are taken from liveList, and initializePlayer asks the next token reply to start
            // playback.
            itemId = liveList.get(itemIndex).getItemID();

            liveList.get(itemIndex).getCatchupMode().equalsIgnoreCase("1");
            filePlayerPath = liveList.get(itemIndex).getStream();
            backupStreamUrl = liveList.get(itemIndex).getBackUpStream();
            akamaiEnable = Utility.isEnable(liveList.get(itemIndex).getIsAkamai());
            setPlayerLabel(liveList.get(itemIndex));
            initializePlayer = true;
            // Only one start path is queued. Each runnable is removed before posting, so rapid
            // presses leave a single pending start 1000 ms later instead of one per press. Akamai
            // channels go through the token runnable, which reposts itself on h, so it is posted
            // and removed on h, and its earlier loop stops.
            if (akamaiEnable) {
                 h.removeCallbacks(RecusiveAkamaiTokenRunable);
                h.postDelayed(RecusiveAkamaiTokenRunable, 1000);
            } else {
                 handler.removeCallbacks(SingalChannelEpgIntializePlayerRunnable);
                handler.postDelayed(SingalChannelEpgIntializePlayerRunnable, 1000);
            }
            // Favourites are re-read for the pin icon, and a cast session receives the new channel
            // a second later.
            getAllFavouriteIds();
            if (isCasting()) {
                castCurrentChannel();
            }

        }

    }


    @Override
    public void onPrevoiusPressed() {
        // Mirror of onForwardPressed. The index wraps from the first channel to the last (0
        // becomes 4 with 5 channels), and a locked channel moves the index forward again.
        if (liveList != null &&  liveList.size() > 1) {
                this  .animateToCurrent =  true;
            if (itemIndex == 0) {
                itemIndex = liveList.size() - 1;
            } else {
                itemIndex--;
            }
            Item   item   =   liveList.get(itemIndex);
            boolean   isSubscribe =  false;
            if (availableChannelsModel!=null) {
                isSubscribe = availableChannelsModel.getData().getSubscribe();
            }

            if (item  !=null   && item.getIsLock()!=null && item.getIsLock().equalsIgnoreCase("1")   ){

                if (item.getPurchaseType().equalsIgnoreCase("Transactional")   ){

                    if (loadingDialog ==null ){
                        loadingDialog  =  new CustomLoadingDialog(getContext());
                    }

                    epgIsVisible =  false ;
                    onBackButtonPress();
                    Utility.getChannelDetail(getActivity(),item.getItemID(),loadingDialog,true,itemIndex,false,false);
                }else {
                    moveToPackagesScreen(item,isSubscribe);
                }
                itemIndex++ ;
                return;
            }

            itemId = liveList.get(itemIndex).getItemID();
            filePlayerPath = liveList.get(itemIndex).getStream();
            backupStreamUrl = liveList.get(itemIndex).getBackUpStream();
            akamaiEnable = Utility.isEnable(liveList.get(itemIndex).getIsAkamai());
            setPlayerLabel(liveList.get(itemIndex));
            initializePlayer = true;
            if (akamaiEnable) {
                 h.removeCallbacks(RecusiveAkamaiTokenRunable);
                h.postDelayed(RecusiveAkamaiTokenRunable, 1000);
            } else {
                 handler.removeCallbacks(SingalChannelEpgIntializePlayerRunnable);
                handler.postDelayed(SingalChannelEpgIntializePlayerRunnable, 1000);
            }
            getAllFavouriteIds();
            liveList.get(itemIndex).getCatchupMode().equalsIgnoreCase("1");
            if (isCasting()) {
                castCurrentChannel();
            }
        }

    }

    @Override
    public void onToggleScreenOrientationPress() {
        // Phones request the other orientation: rotation 90 or 270 asks for portrait and anything
        // else for landscape, after which onConfigurationChanged resizes the layout. Tablets
        // toggle isTabletFullScreen instead.
        if (!isTablet) {
            if (getParentFragment() instanceof LiveFragment) {
                ((LiveFragment) getParentFragment()).hideNavigation();
            } else {
                ((TabFragment) getParentFragment()).hideNavigation();
            }

            int screenRotation = getScreenRotation();

            if (screenRotation == Surface.ROTATION_90 ||
                    screenRotation == Surface.ROTATION_270) {
                getActivity().setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                getActivity().setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            Log.w("check", "1 if");

        } else {
            // Tablet full screen: the layout is hidden through setFullScreen, paging is stopped
            // (for TabFragment through its viewPager directly), navigation is hidden, and the
            // player is set to MATCH_PARENT.
            if (!isTabletFullScreen) {
                isTabletFullScreen = true;

                setFullScreen();
                if (getParentFragment() instanceof LiveFragment) {
                    ((LiveFragment) getParentFragment()).setViewPagerStopScrolling();
                } else {
                    ((TabFragment) getParentFragment()).viewPager.setPagingEnabled(false);
                }
                if (getParentFragment() instanceof LiveFragment) {
                    ((LiveFragment) getParentFragment()).hideNavigation();
                } else {
                    ((TabFragment) getParentFragment()).hideNavigation();
                }
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                playerRl.setLayoutParams(params);
                Log.w("check", "2 if");
            } else {
                Log.w("check", "3 if");

                // Tablet back to normal: paging and navigation are restored and the player height
                // is set to short_player_tab_height.
                isTabletFullScreen = false;

                setScreenDefaultSize(false);

                if (getParentFragment() instanceof LiveFragment) {
                    ((LiveFragment) getParentFragment()).setViewPagerStartScrolling();
                } else {
                    ((TabFragment) getParentFragment()).setViewPagerStartScrolling();
                }

                if (getParentFragment() instanceof LiveFragment) {
                    ((LiveFragment) getParentFragment()).unHideNavigation();
                } else {
                    ((TabFragment) getParentFragment()).unHideNavigation();
                }

                playerRl.getLayoutParams().height = (int) getResources().getDimension(R.dimen.short_player_tab_height);
            }
        }
    }


    @Override
    public void onAbrSettingsPress() {
        displayContextMenu();
    }

    private void onBackButtonPress() {
        // Two cases. With the guide full screen, the player and icons return and the guide leaves
        // full-screen mode. Otherwise tablets leave full screen and phones go back to portrait
        // through orientationChanged(false). Both cases end with the overlay list and guide title
        // hidden.
        if (epgIsVisible) {
            Log.e("onBackButtonPress", "onBackButtonPress epgIsVisible= " + epgIsVisible);
            if (nestedEPGFragment.mToggleImg != null) {
                nestedEPGFragment.mToggleImg.setVisibility(View.VISIBLE);
            }
            playerRl.setVisibility(View.VISIBLE);
            playerIcons.setVisibility(View.VISIBLE);
            if (nestedEPGFragment != null) {
                nestedEPGFragment.setFullScreenMode(false);
            }

        } else {
            if (isTablet) {
                isTabletFullScreen = false;
                setScreenDefaultSize(false);

                if (getParentFragment() instanceof LiveFragment) {
                    ((LiveFragment) getParentFragment()).unHideNavigation();
                } else {
                    ((TabFragment) getParentFragment()).unHideNavigation();
                }

                if (getParentFragment() instanceof LiveFragment) {
                    ((LiveFragment) getParentFragment()).setViewPagerStartScrolling();
                } else {
                    ((TabFragment) getParentFragment()).setViewPagerStartScrolling();
                }
                playerRl.getLayoutParams().height = (int) getResources().getDimension(R.dimen.short_player_tab_height);
            } else {
                PlayerFragment.isPlayerHorizontal = false;
                orientationChanged(false);
            }
        }
        if (liveRecycleview != null) {
            liveRecycleview.setVisibility(View.GONE);
            liveChannelVisible = false;
        }
        epgTitle.setVisibility(View.GONE);
        epgIsVisible = false;
    }


    public void getAvailableChannel() {

        // Offline, nothing is requested.
        ConnectionDetector connectionDetector = new ConnectionDetector(getActivity());
        if (!connectionDetector.isConnectingToInternet()) {
            return;
        }

        callAvailableChannelsModel = RestClient.getInstance(getActivity())
                .getApiService().getAvailableChannel(
                        Utility.getClientId(getActivity()),
                        Utility.getApiKey(getActivity()),
                        String.valueOf(Utility.getLoginSessionId(getActivity())),
                        genre,
                        languages,
                        types, sorts, Utility.getCurrentVendor(getActivity()));
        callAvailableChannelsModel.enqueue(new Callback<AvailableChannelsModel>() {
            @Override
            public void onResponse(Call<AvailableChannelsModel> call, Response<AvailableChannelsModel> response) {
                if (response.isSuccessful()) {
                    availableChannelsModel = response.body();
                    if (availableChannelsModel.getStatus().equalsIgnoreCase("success")) {
                        // The reply's list replaces liveList.
                        liveList = availableChannelsModel.getData().getItems();

                        // After pull-to-refresh the index restarts at 0. Otherwise it moves to the
                        // liveList position of the channel at itemIndex in itemsList; for example,
                        // the item at itemsList 3 with ID 88, found at liveList 10, gives 10. With
                        // no match it stays unchanged.
                        if (isTabRefreshed) {
                            itemIndex = 0;
                        } else {
                            if (liveList != null && liveList.size() >= 0) {
                                int num = 0;
                                for (Item livelist : liveList) {
                                    if (itemIndex < itemsList.size() && livelist.getItemID().equalsIgnoreCase(itemsList.get(itemIndex).getItemID())) {
                                        itemIndex = num;
                                        break;
                                    }
                                    num++;
                                }
                                // itemId and the token flag are then read from itemsList at the
                                // resulting index.
                                if (itemsList != null && itemsList.size() > itemIndex) {
                                    itemId = itemsList.get(itemIndex).getItemID();

                                    akamaiEnable = Utility.isEnable(itemsList.get(itemIndex).getIsAkamai());
                                }
                            }

                        }
                        // The adapter and the guide receive the new list only while the fragment
                        // is attached.
                        if (isAdded()) {
                            playerLiveAdpater.updateData(liveList);
                            nestedEPGFragment.updateEPGArray(liveList);
                        }
                        // The cast button is set up only while not casting.
                        if (mediaRouteButton != null && !isCasting()) {
                            chromeCastManager.setupCasting(mediaRouteButton);
                        }

                        // The first reply requests an initial token for token channels.
                        if (initViewFlag) {
                            initViewFlag = false;
                            if (akamaiEnable) {
                                getAkamaiToken(itemId, "stt", "mobile");
                            }

                        }
                        // Clearing the flag here ends the refresh mode that pull-to-refresh set.
                        isTabRefreshed = false;

                    } else if (availableChannelsModel.getType().equalsIgnoreCase("user_not_login")) {
                        if (isAdded()) {
                            Utility.LogoutDeviceManager(getActivity(), SplashScreen.class);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AvailableChannelsModel> call, Throwable t) {

            }
        });

    }

    @Override
    public void hideShowChannelList() {
        // Hides the overlay list when channels are loaded and clears liveChannelVisible; this
        // method only ever hides the list.
        if (liveList != null && liveList.size() > 0) {
            if (liveChannelVisible) {
                if (liveRecycleview != null && playerLiveAdpater != null) {
                    liveRecycleview.setVisibility(View.GONE);
                }
            }
        }
        if (liveChannelVisible) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 100);
            liveChannelVisible = false;

        }


        if (liveRecycleview != null && playerLiveAdpater != null && liveList != null && liveList.size() > 0) {
            if (liveRecycleview.getVisibility() == View.VISIBLE) {
                liveRecycleview.setVisibility(View.GONE);
            }
        }
    }


    private void sendPlayerSessionEnd(String eventTitle, String eventParams, String eventDetail) {
        if (playerStartSessionModel == null) return;//Api Failure

        Log.e(eventTitle, eventTitle + eventParams);
        // Reports an event on the session from the last start reply: an event title such as
        // cancel, pause or resume, the seconds string and a detail flag. MyApp performs the call.
        playerEndSessionModelCall = RestClient.getInstance(getContext()).getApiService()
                .endSession(
                        Utility.getClientId(getActivity()),
                        Utility.getApiKey(getActivity()),
                        String.valueOf(Utility.getLoginSessionId(getActivity())),
                        playerStartSessionModel.getData().getSessionID(),
                        eventTitle,
                        eventParams,
                        eventDetail,
                        "1.00-00-3.NPFLTVP210218");
        ((MyApp) getActivity().getApplication()).sendPlayerSessionEnd(playerEndSessionModelCall);

    }

    private void sendPlayerSessionStart() {
        // The counter restarts at 0 before the request. Device, network, carrier and GPS address
        // details are sent with itemId and type. Only a successful reply replaces
        // playerStartSessionModel; otherwise later end events keep the previous session ID, or are
        // skipped if there was none.
        initSessionCounter();
        playerStartSessionModelCall = RestClient.getInstance(getContext()).getApiService()
                .startSession(
                        Utility.getClientId(getActivity()),
                        Utility.getApiKey(getActivity()),
                        String.valueOf(Utility.getLoginSessionId(getActivity())),
                        itemId,
                        type,
                        Utility.getOs(getActivity()),
                        Utility.getOsVersion(),
                        Utility.getDevice(getActivity()),
                        Utility.getDeviceToken(getActivity()),
                        Utility.getBrand(),
                        Utility.getModel(),
                        Utility.getNetworkClass(getActivity()),
                        Utility.getCarrierName(getActivity()),
                        String.valueOf(gps.getLatitude()),
                        String.valueOf(gps.getLongitude()),
                        gps.getCity(),
                        gps.getStreet(),
                        gps.getState(),
                        gps.getCountry(),
                        gps.getCountryCode(),
                        "1.00-00-3.NPFLTVP210218");
        playerStartSessionModelCall.enqueue(new Callback<PlayerResponseModel>() {
            @Override
            public void onResponse(Call<PlayerResponseModel> call, Response<PlayerResponseModel> response) {
                if (response.isSuccessful()) {
                    playerStartSessionModel = response.body();
                }
            }

            @Override
            public void onFailure(Call<PlayerResponseModel> call, Throwable t) {

            }
        });

    }

    private void getAllFavouriteIds() {

        // Reads all favourite channel IDs. A FAILURE of type user_not_login logs out. On SUCCESS
        // the pin flag becomes whether the list contains itemId, and an empty or null list leaves
        // the flag as it was before the icon is redrawn.
        allFavouriteModelCall = RestClient.getInstance(getActivity()).getApiService().
                getAllFavouriteIds(
                        Utility.getClientId(getActivity()),
                        Utility.getApiKey(getActivity()),
                        String.valueOf(Utility.getLoginSessionId(getActivity())),
                        "channel");
        allFavouriteModelCall.enqueue(new Callback<AllFavouriteModel>() {
            @Override
            public void onResponse(Call<AllFavouriteModel> call,
                                   Response<AllFavouriteModel> response) {
                if (response.isSuccessful()) {
                    allFavouriteModel = response.body();
                    if (allFavouriteModel.getStatus().equals("FAILURE")) {
                        if (allFavouriteModel.getType().equalsIgnoreCase("user_not_login")) {
                            if (isAdded()) {
                                Utility.LogoutDeviceManager(getActivity(), SplashScreen.class);
                            }
                        }

                    } else if (allFavouriteModel.getStatus().equalsIgnoreCase("SUCCESS")) {

                        List<String> channelids = allFavouriteModel.getData().getChannelIDs();

                        if (channelids != null && channelids.size() > 0) {
                            currentItemIsPined = channelids.contains(itemId);
                        }

                        setPinnedChannel(currentItemIsPined);
                    }
                }
            }

            @Override
            public void onFailure(Call<AllFavouriteModel> call, Throwable t) {

            }
        });
    }

    private void apiAddFavourite() {

        // Toggles itemId as a favourite. On SUCCESS the server's isFavourite sets the flag. After
        // any successful HTTP reply the icon is redrawn from the flag, which replaces the icon
        // toggleChannelPin showed in advance.
        favouriteModelCall = RestClient.getInstance(getActivity()).getApiService().addOrRemoveFavourite(
                Utility.getClientId(getActivity()),
                Utility.getApiKey(getActivity()),
                String.valueOf(Utility.getLoginSessionId(getActivity())),
                itemId, "Channel", Utility.getCurrentVendor(getActivity()));
        favouriteModelCall.enqueue(new Callback<FavouriteModel>() {
            @Override
            public void onResponse(Call<FavouriteModel> call, Response<FavouriteModel> response) {

                if (response.isSuccessful()) {
                    favouriteModel = response.body();
                    if (favouriteModel.getStatus().equals("FAILURE")) {
                        if (favouriteModel.getType().equalsIgnoreCase("user_not_login")) {
                            Utility.LogoutDeviceManager(getContext(), SplashScreen.class);
                        }
                    } else if (favouriteModel.getStatus().equalsIgnoreCase("SUCCESS")) {
                        currentItemIsPined = favouriteModel.getData().isFavourite();

                    }
                    setPinnedChannel(currentItemIsPined);
                }
            }

            @Override
            public void onFailure(Call<FavouriteModel> call, Throwable t) {

            }
        });
    }


    private void refreshHome() {
        // Posts the event built by calling the producer directly. The flag makes
        // sendHomeDataPinRefreshEvent return state 1 and clear the flag, and it is then cleared
        // here again.
        shouldSendEventManually = true;
        BusProvider.getInstance().post(sendHomeDataPinRefreshEvent());//Refreshing home
        shouldSendEventManually = false;
    }

    /**
     * Otto calls this producer when a subscriber for the event registers. The flag is false at
     * that point, so that event has state 0.
     */
    @Produce
    public HomeDataPINRefreshEvent sendHomeDataPinRefreshEvent() {
        if (shouldSendEventManually) {
            shouldSendEventManually = false;
            return new HomeDataPINRefreshEvent(1);
        } else {
            return new HomeDataPINRefreshEvent(0);
        }
    }

    @Subscribe
    public void onHomeBackButtonClicked(HomeBackButtonClickEvent event) {
        // State 0 events are ignored; any other state acts like a back press.
        if (event.getState() == 0) return;
        onBackButtonPress();
    }

    private void initSessionCounter() {
        // Reuses a single Chronometer, starts it and zeroes the total.
        if (mChronometer == null) {
            mChronometer = new Chronometer(getActivity());
        }
        mChronometer.start();
        liveChannelPlayingSeconds = 0;
    }

    private void pauseSessionCounter() {
        if (mChronometer != null) {
            long startTime = SystemClock.elapsedRealtime() - mChronometer.getBase();
            // The milliseconds are split into hours, minutes and seconds. For 3,725,000 ms: h = 1,
            // m = (3,725,000 - 3,600,000) / 60,000 = 2, s = (125,000 - 120,000) / 1000 = 5, and
            // 3,725 s are added to the total.
            int h = (int) (startTime / 3600000);
            int m = (int) (startTime - h * 3600000) / 60000;
            int s = (int) (startTime - h * 3600000 - m * 60000) / 1000;
            liveChannelPlayingSeconds += h * 3600 + m * 60 + s;
        } else {
            // Without a chronometer the total is 0.
            liveChannelPlayingSeconds = 0;
        }
    }

    private void resumeSessionCounter() {
        if (mChronometer != null) {
            // Moving the base to now makes the next pause or cancel count only the time since
            // resuming.
            mChronometer.setBase(SystemClock.elapsedRealtime());
        }
    }

    private void cancelSessionCounter() {
        if (mChronometer != null) {
            // This uses the same split as pauseSessionCounter. For 61,500 ms: h = 0, m = 1, s = 1,
            // so the total grows by 61.
            long startTime = SystemClock.elapsedRealtime() - mChronometer.getBase();
            int h = (int) (startTime / 3600000);
            int m = (int) (startTime - h * 3600000) / 60000;
            int s = (int) (startTime - h * 3600000 - m * 60000) / 1000;
            liveChannelPlayingSeconds += h * 3600 + m * 60 + s;
        }
    }

    private void resetSessionCounter() {
        if (mChronometer != null) {
            // Stops the clock, zeroes the total and moves the base to now. With no chronometer
            // nothing changes.
            mChronometer.stop();
            liveChannelPlayingSeconds = 0;
            mChronometer.setBase(SystemClock.elapsedRealtime());
        }
    }


    private void updateChannelIndexes() {
        updateEgpIndex(itemIndex);
    }

    private void toggleChannelPin() {
        // The server toggle is sent and the icon shows the opposite of the current flag at once;
        // the reply later sets the real state. A home refresh is flagged.
        apiAddFavourite();
        setPinnedChannel(!currentItemIsPined);
        homeToRefresh = true;
    }


    public void setPinnedChannel(boolean pinned) {
        if (pinChannelIcon != null) {
            if (pinned) {
                pinChannelIcon.setImageResource(R.drawable.pin_selected);
            } else {
                pinChannelIcon.setImageResource(R.drawable.pin_normal);
            }
        }
    }

    public void setHDChannel(String pinned) {

        if (hdIcon != null) {
            // "0" shows the normal HD icon, and any other value shows the selected one.
            if (pinned.equalsIgnoreCase("0")) {
                hdIcon.setImageResource(R.drawable.hd_normal);
            } else {
                hdIcon.setImageResource(R.drawable.hd_selected);
            }
        }

    }

    private void setCatchUpIcon() {
        if (itemsList != null && itemsList.size() > itemIndex && catchUpIcon != null) {
            // Catch-up mode "1" highlights the catch-up icon.
            if (itemsList.get(itemIndex).getCatchUpMode().equalsIgnoreCase("1")) {
                catchUpIcon.setImageResource(R.drawable.catchup_selected);
            } else {
                catchUpIcon.setImageResource(R.drawable.catchup_normal);
            }
        }
    }

    private void setRecordingIcon() {
        if (itemsList != null && itemsList.size() > itemIndex && recordingIcon != null) {
            // Catch-up mode "2" highlights the recording icon.
            if (itemsList.get(itemIndex).getCatchUpMode().equalsIgnoreCase("2")) {
                recordingIcon.setImageResource(R.drawable.recording_selected);
            } else {
                recordingIcon.setImageResource(R.drawable.recording_normal);
            }
        }
    }

    @Override
    public void onClick(View view) {
        Utility.doubleClickHandler(view);
        // Quality radio buttons: a different ID marks a change, and the choice is checked at once.
        // 200 ms later the checked track becomes current, and an override for renderer 0 selects
        // group 0 at that track index, where C.INDEX_UNSET (-1) maps to 0. The dialog closes
        // either way.
        if (view instanceof RadioButton) {
            int rbtnID = ((RadioButton) view).getId();
            if (rbtnID != getCurrentStreamTrack()) {
                hasStreamTrackChanged = true;
            }
            checkMarkCurrentStreamTrack(rbtnID);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (hasStreamTrackChanged) {
                        markCheckedTrackAsSelected();
                        int random = new Random().nextInt(3);
                        int rendererIndex = 0;
                        int streamTrack = getCurrentStreamTrack();
                        int trackIndex = streamTrack == -1 ? 0 : streamTrack;
                        mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
                        trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
                        override = trackSelector.getParameters().getSelectionOverride(rendererIndex, trackGroups);
                        override = new DefaultTrackSelector.SelectionOverride(0, trackIndex);
                        if (override != null) {
                            trackSelector.setParameters(trackSelector.buildUponParameters().setSelectionOverride(rendererIndex, trackGroups, override));
                        }
                        hasStreamTrackChanged = false;
                    }

                    mMultystreamDialogue.dismiss();
                }
            }, 200);
        }

        // Icon taps: pin toggles the favourite and updates the player, catch-up calls
        // toggleChannelCatchUp, the guide icon switches between guide and channel list, and cancel
        // acts as back.
        if (pinChannelIconParent == view) {
            toggleChannelPin();
            playerFragment.setPinnedChannels();
        } else if (catchUpIconParent == view) {
            toggleChannelCatchUp();

        } else if (epgIconParent == view) {
            toggleEpgChannelFragment();
            if (epgFirst && itemsList != null) {
                bindData();
            }
        } else if (cancelEpgIv == view) {
            onBackButtonPress();
        }
    }

    private void toggleEpgChannelFragment() {
        // The channel list is found by the tag given in setEpgChannelFragments. While it is
        // visible the guide is shown; otherwise the channel list is.
        Fragment channelFragment = getActivity().getSupportFragmentManager().findFragmentByTag("nestedChannelFragment");
        if (channelFragment != null && channelFragment.isVisible()) {
            epgIsVisible = true;
            showEpgFragment(true);
        } else {
            epgIsVisible = false;
            showChannelsFragment(true);
        }
    }

    private void setChannelsIcons() {
        if (itemsList != null && itemsList.size() > itemIndex) {
            // The HD icon follows the current channel.
            setHDChannel(itemsList.get(itemIndex).getIsHD());
        }
    }

    private void setUpPlayerAndView() {
        // Clamps the index to the last item; for example, 12 with 10 items becomes 9. With an
        // empty list nothing is prepared except the favourites refresh.
        if (itemsList.size() > 0 && itemsList.size() <= itemIndex) {
            itemIndex = itemsList.size() - 1;
        }
        if (itemsList.size() > itemIndex) {
            filePlayerPath = itemsList.get(itemIndex).getStream();

            backupStreamUrl = itemsList.get(itemIndex).getBackUpStream();
            akamaiEnable = Utility.isEnable(itemsList.get(itemIndex).getIsAkamai());

            setPlayerLabel(itemsList.get(itemIndex));
            // A session starts only while this tab is on top.
            if (isCurrentFragmentOnTop) {
                sendPlayerSessionStart();
            }

        }

        getAllFavouriteIds();

    }

    public void setEpgChannelFragments() {
        // Both children get this fragment as their listeners. Only the channel list is placed now,
        // with replace and the tag nestedChannelFragment, in the activity's fragment manager. A
        // commit failure is printed and ignored.
        nestedChannelFragment = new NestedChannelFragment();
        nestedChannelFragment.setChannelSelectionListener(this);
        nestedChannelFragment.setLoadMoreListener(this);
        nestedChannelFragment.setToggleEpgScreenListener(this);

        nestedEPGFragment = new NestedEPGFragment();
        nestedEPGFragment.setCurrentVendorID(Utility.getCurrentVendor(getActivity()));
        nestedEPGFragment.setChannelSelectionListener(this);
        nestedEPGFragment.setToggleEpgScreenListener(this);
        nestedEPGFragment.setSelectProgramListener(this);
        nestedEPGFragment.setLoadMoreListener(this);
        nestedEPGFragment.setRenderCompleteListener(this);
        nestedEPGFragment.setEpgProgramClickListener(this);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(android.R.anim.slide_in_left,
                android.R.anim.slide_out_right);
        transaction.replace(R.id.epg_channel_placeholder, nestedChannelFragment, "nestedChannelFragment");
        nestedChannelFragment.setUserVisibleHint(true);
        try {
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showChannelsFragment(boolean animate) {
        // Sets the guide icon to its selected image, then shows the channel list, adding it with a
        // back stack entry if needed, and hides the guide.
        if (epgIcon != null) {
            epgIcon.setImageResource(R.drawable.epg_selected);
        }
        if (nestedChannelFragment != null) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            if (animate) {
                transaction.setCustomAnimations(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
            }
            if (nestedChannelFragment.isAdded()) {
                transaction.show(nestedChannelFragment);
            } else {
                transaction.add(R.id.epg_channel_placeholder, nestedChannelFragment);
                transaction.addToBackStack(NestedEPGFragment.class.getName());
                nestedChannelFragment.setUserVisibleHint(true);
            }
            if (nestedChannelFragment != null) {
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                if (animate) {
                    fragmentTransaction.setCustomAnimations(android.R.anim.slide_in_left,
                            android.R.anim.slide_out_right);
                }
                if (nestedChannelFragment.isAdded()) {
                    fragmentTransaction.show(nestedChannelFragment);
                } else {
                    fragmentTransaction.add(R.id.epg_channel_placeholder, nestedChannelFragment);
                    fragmentTransaction.addToBackStack(NestedEPGFragment.class.getName());
                    nestedChannelFragment.setUserVisibleHint(true);
                }
                if (nestedEPGFragment != null && nestedEPGFragment.isAdded()) {
                    fragmentTransaction.hide(nestedEPGFragment);
                }
                fragmentTransaction.commit();
            }
        }
    }

    public void showEpgFragment(boolean animate) {
        // Sets the guide icon to normal, shows the guide or adds it with a back stack entry, and
        // hides the channel list in the same transaction.
        if (epgIcon != null) {
            epgIcon.setImageResource(R.drawable.epg_normal);
        }
        if (nestedEPGFragment != null) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            if (animate) {
                transaction.setCustomAnimations(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
            }
            if (nestedEPGFragment.isAdded()) {
                transaction.show(nestedEPGFragment);
            } else {
                transaction.add(R.id.epg_channel_placeholder, nestedEPGFragment);
                transaction.addToBackStack(NestedChannelFragment.class.getName());
                nestedEPGFragment.setUserVisibleHint(true);
            }
            if (nestedChannelFragment != null && nestedChannelFragment.isAdded()) {
                transaction.hide(nestedChannelFragment);
            }
            transaction.commit();
        }
    }

    @Override
    public void onChannelSelection(int position) {
        // Selection from the children. Out-of-range positions are ignored. Locked items follow the
        // same purchase paths as onSectionClick, unlocked ones become current without guide
        // animation and play on the cast device or locally, and logged-out users go to the
        // language screen.
        if (itemsList != null && itemsList.size() > position) {
            if (Utility.isUserLogin(mContext)) {
                if (itemsList.get(position).getIsLock().equals("1")) {
                    if (itemsList.get(position).getPurchaseType().equalsIgnoreCase("Transactional")) {
                        if (loadingDialog == null) {
                            loadingDialog = new CustomLoadingDialog(getContext());
                        }
                        epgIsVisible = false;
                        onBackButtonPress();
                        Utility.getChannelDetail(getActivity(), itemsList.get(position).getItemID(), loadingDialog, true, position, false, false);
                    } else {
                        boolean isSubscribed = false;
                        if (channelModel != null) {
                            isSubscribed = channelModel.getData().getSubscribe();
                        }
                        moveToPackagesScreen(itemsList.get(position), isSubscribed);
                    }
                } else {
                    // if not locked
                    this.itemIndex = position;

                    animateToCurrent = false;
                    onChannelSelection();

                    if (isCasting()) {
                        castCurrentChannel();
                    } else {
                        enableLocalPlayer();
                    }
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("com.ivanx.come.from.where.extra", "com.ivanx.come.from.in_app.extra");
                if (Utility.isPortrait(mContext)) {
                    Utility.startActivity(mContext, PreferedLanguageMobActivity.class, false, bundle);
                } else {
                    Utility.startActivity(mContext, PreferedLanguageTabActivity.class, false, bundle);
                }
            }
        }
    }

    @Override
    public void onToggleEpgScreen() {
        // Flips between the player shown with a normal guide and the player hidden with a
        // full-screen guide.
        if (playerRl != null) {
            if (playerRl.getVisibility() == View.GONE) {
                playerRl.setVisibility(View.VISIBLE);
                playerIcons.setVisibility(View.VISIBLE);
                if (nestedEPGFragment != null && nestedEPGFragment.isAdded()) {
                    nestedEPGFragment.setFullScreenMode(false);
                }

            } else {
                playerRl.setVisibility(View.GONE);
                playerIcons.setVisibility(View.GONE);
                if (nestedEPGFragment != null && nestedEPGFragment.isAdded()) {
                    nestedEPGFragment.setFullScreenMode(true);
                }
            }
        }
    }

    public void setRecyclerViewLayoutManager(LayoutManagerType layoutManagerType) {
        switch (layoutManagerType) {
            case GRID:
                mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                mCurrentLayoutManagerType = LayoutManagerType.GRID;
                break;
            case LIST:
                mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                mCurrentLayoutManagerType = LayoutManagerType.LIST;
                break;
            default:
                mLayoutManager = new LinearLayoutManager(getActivity());
                mCurrentLayoutManagerType = LayoutManagerType.LIST;
        }
        // Each call installs a new manager and scrolls the list to itemIndex.
        liveRecycleview.setLayoutManager(mLayoutManager);
        liveRecycleview.scrollToPosition(itemIndex);
    }

    //load more
    @Override
    public void onLoadMoreEvent() {
        // Requests the next page only while more exist, for example page 2 becomes 3, and shows
        // the load-more row.
        if (hasLoadMore) {
            loadMorePbView.setVisibility(View.VISIBLE);
            pageNumber += 1;
            isNavigateToEPG = true;
            sendApiCall(pageNumber, false);
        }
    }

    public boolean isNullAvailableInListView() {
        // True if any loaded entry is null.
        boolean isNullAvailable = false;
        if (itemsList != null && itemsList.size() > 0) {
            for (AllItem i : itemsList) {
                if (i == null) {
                    isNullAvailable = true;
                }
            }
        }
        return isNullAvailable;
    }

    @Override
    public void ShowLoadMore(boolean isLoadMoreVisible) {
        if (loadMorePbView != null) {
            loadMorePbView.setVisibility(isLoadMoreVisible ? View.VISIBLE : View.GONE);
        }
    }


    // scrolls the live channel list to the given channel and marks it selected
    private void updateLiveChannelsSelection(int position) {
        // Runs only once the session clock exists. mLayoutManager must already be set by
        // setRecyclerViewLayoutManager.
        if (mChronometer != null) {
            mLayoutManager.scrollToPosition(position);
            if (liveList != null && liveList.size() > 0
                    && playerLiveAdpater != null) {
                playerLiveAdpater.updateSelectChannelIndex(position);
                playerLiveAdpater.notifyDataSetChanged();
            }
        }
    }

    public int getPlayingChannelIndex() {
        // Returns itemIndex as left by the last selection, step or available-channels remap.
        return itemIndex;
    }


    @Override
    public void onEPGRenderComplete() {
        // After the guide draws, the current channel is applied again so that the highlight
        // survives a redraw.
        if (nestedEPGFragment != null && nestedEPGFragment.isAdded()) {
            nestedEPGFragment.updateChannelIndex(itemIndex,animateToCurrent,itemId);
        }
    }

    private void moveToPackagesScreen(AllItem allItem, boolean isSubscribed) {
        // Pauses the player and opens the phone or tablet package screen with the item ID, the
        // subscription flag under com.ivanx.file.name.extra, the vendor and the title. The worker
        // thread only hops back to the UI thread.
        epgIsVisible = false;
        Log.e("moveToPackagesScreen", "moveToPackagesScreen = AllItem");
        new Thread(new Runnable() {
            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        playerFragment.pauseChannel();
                        Bundle bundle = new Bundle();
                        bundle.putString("com.ivanx.current.live.extra", allItem.getItemID());
                        bundle.putBoolean("com.ivanx.file.name.extra", isSubscribed);
                        bundle.putString("com.ivanx.vendor.id", allItem.getVendorID());
                        bundle.putString("purchase_item_name", allItem.getTitle());
                        if (Utility.isPortrait(getActivity())) {
                            Utility.startActivity(getActivity(), PackageSelectionMobActivity.class, false, bundle);
                        } else {
                            Utility.startActivity(getActivity(), PackageSelectionTabActivity.class, false, bundle);
                        }
                    }
                });
            }
        }).start();

    }


    private void moveToPackagesScreen(Item item, boolean isSubscribed) {
        // Same as the AllItem version and used by previous/next for liveList items, but it leaves
        // the player running.
        epgIsVisible = false;
        Log.e("moveToPackagesScreen", "moveToPackagesScreen = available_channels.Item");
        new Thread(new Runnable() {
            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Bundle bundle = new Bundle();
                        bundle.putString("com.ivanx.current.live.extra", item.getItemID());
                        bundle.putBoolean("com.ivanx.file.name.extra", isSubscribed);
                        bundle.putString("com.ivanx.vendor.id", item.getVendorID());
                        bundle.putString("purchase_item_name", item.getTitle());
                        if (Utility.isPortrait(getActivity())) {
                            Utility.startActivity(getActivity(), PackageSelectionMobActivity.class, false, bundle);
                        } else {
                            Utility.startActivity(getActivity(), PackageSelectionTabActivity.class, false, bundle);
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void onEpgProgramClick(Programs program, View programView, int programPosition, int channelPosition) {
        // Placeholder cells with program ID "-1" and invalid channel positions are ignored.
        // Tablets with a visible small player fill the side panel; other tablets and landscape
        // phones get the horizontal dialog, and portrait phones get the portrait dialog.
        if (!program.getProgramID().equalsIgnoreCase("-1")) {
            if (channelPosition > -1 && liveList != null && liveList.size() > channelPosition) {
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

    private void setProgramValue(final String channelId, String imageUrl, final String catchupMode, final Programs program, final int channelPosition, final int programPosition) {
        // Everything is hidden first, and the icons then follow the same current, future and past
        // rules as the dialogs. The listeners are replaced on each call, so they act on the latest
        // program.
        programDescrpitionTv.setVisibility(View.VISIBLE);
        LiveRl.setVisibility(View.GONE);
        programRecordIv.setVisibility(View.GONE);
        programBellIv.setVisibility(View.GONE);
        programDeleteIv.setVisibility(View.GONE);
        tabletKetchUpProgram = program;
        descriptionTitleTv.setText(program.getTitle());
        programTimeTv.setText(Utility.getDate(Long.parseLong(program.getStartTime()), "hh:mm a"));
        programDescrpitionTv.setText(program.getDescription());
        livePlayIv.setVisibility(View.GONE);
        Picasso.with(getActivity()).load(imageUrl).into(channelIv);
        Picasso.with(getActivity()).load(program.getImageURL()).placeholder(R.drawable.icon_banner_waiting).error(R.drawable.icon_banner_error).into(programIv);
        if (program.isCurrent()) {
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

        // A visible live row restarts the minute loop on tabletKetchUpProgram.
        if (LiveRl.getVisibility() == View.VISIBLE) {
            if (ketuhUpHandler == null)
                ketuhUpHandler = new Handler();

            double startTime = Double.parseDouble(program.getStartTime());
            double endTime = Double.parseDouble(program.getEndTime());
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
                // Plays the program's catch-up stream and shows the loading dialog, which the
                // request's callbacks dismiss. The panel stays open.
                Utility.doubleClickHandler(v);
                playCatchupProgram(true, program, channelPosition, programPosition, channelId);
                loadingDialog.show();
            }
        });
    }

    public View buildView(Context context) {
        // Obtain the resource id of the standard selectable item background so we can add it to our list items.
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        int selectableItemBackgroundResourceId = a.getResourceId(0, 0);
        a.recycle();

        // Builds the quality list: Auto first, but only when C.INDEX_UNSET is current, then for
        // each group a divider and one radio per track. Tracks the renderer cannot handle are
        // disabled. Each radio's ID is its track index, which the click and check helpers match
        // against currentStreamTrack.
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.track_selection_dialog, null);
        ViewGroup root = (ViewGroup) dialogView.findViewById(R.id.root);

        defaultView = (RadioButton) inflater.inflate(R.layout.stream_quality_layout, root, false);
        defaultView.setBackgroundResource(selectableItemBackgroundResourceId);
        defaultView.setText(Utility.getStringFromJson(mContext, translations.getAuto_text(), "Auto_text"));
        defaultView.setFocusable(true);
        defaultView.setOnClickListener(this);
        defaultView.setId(C.INDEX_UNSET);

        root.addView(inflater.inflate(R.layout.list_divider, root, false));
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
                trackView.setOnClickListener(this);
                if (mappedTrackInfo.getTrackSupport(0, groupIndex, trackIndex) == C.FORMAT_HANDLED) {
                    trackView.setFocusable(true);
                    trackView.setTag(Pair.create(groupIndex, trackIndex));
                    trackView.setOnClickListener(this);
                } else {
                    trackView.setFocusable(false);
                    trackView.setEnabled(false);
                }
                trackView.setId(trackIndex);
                trackViews[groupIndex][trackIndex] = trackView;
                root.addView(trackView);
            }
        }

        checkMarkCurrentStreamTrack();
        return dialogView;
    }

    private String getParseStreamResolution(String streamResolution) {
        // Turns a track label into a short resolution. The part before the first comma is split on
        // x and the height is kept, so "1280x720, 2.50 Mbps" gives "720p"; without an x the first
        // part is returned as it is.
        String[] first = streamResolution.split(",");
        if (first[0].contains("x")) {
            String[] resolution = first[0].split("x");
            streamResolution = resolution[1] + "p";
        } else {
            streamResolution = first[0];
        }
        return streamResolution;
    }

    public void displayContextMenu() {
        // The guide's player lives in its PlayerFragment, which builds it with its track selector.
        ExoPlayer player = playerFragment == null ? null : playerFragment.getPlayer();
        trackSelector = player == null ? null : (DefaultTrackSelector) player.getTrackSelector();
        mappedTrackInfo = trackSelector == null ? null : trackSelector.getCurrentMappedTrackInfo();
        trackGroups = mappedTrackInfo == null ? null : mappedTrackInfo.getTrackGroups(0);
        if (trackGroups == null) {
            return;
        }

        // Even with tracks available, the dialog opens only while isEnableSetting is true.
        if (!isEnableSetting)
            return;
        // Allows the user to choose a video track.
        AlertDialog.Builder multypleQualityStreamDilogue = new AlertDialog.Builder(getActivity(), R.style.MultipleStreamDialogTheme);

        String streamingTitle = Utility.getStringFromJson(mContext, translations.getStreaming_text(), "Streaming_text");
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
        // The title is tinted with colorPrimary. A null title leaves the dialog untitled.
        if (streamingTitle != null) {
            SpannableStringBuilder text = new SpannableStringBuilder(streamingTitle);
            text.setSpan(span, 0, streamingTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            multypleQualityStreamDilogue.setTitle(text);
        }
        multypleQualityStreamDilogue.setView(buildView(multypleQualityStreamDilogue.getContext())).create();
        // The shown dialog is kept for onClick to dismiss.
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

    public void markCheckedTrackAsSelected() {
        // The first checked radio becomes the current track. With none checked, the current track
        // stays as it was.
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
        // Requests a token for the item with the application context from FacebookSdk. The first
        // successful reply starts the session clock and the 20-minute loop 20 s later. Each later
        // reply posts the player start 1 s later if initializePlayer is set, then clears that flag
        // and setUpPlayerAndView. Failures are ignored. A forward press on a token channel
        // therefore plays after 1 s for the token runnable, the reply time, and 1 s more.
        final Call<ResponseBody> call = RestClient.getInstance(FacebookSdk.getApplicationContext()).getApiService().getAkamaiToken(itemID, itemType, deviceType);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        new String(response.body().bytes()).trim();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    if (isFirstToken) {
                        mChronometer = new Chronometer(mContext);
                        mChronometer.start();
                        liveChannelPlayingSeconds = 0;
                        h.postDelayed(RecusiveAkamaiTokenRunable, 20000);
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

    private boolean showChannelPlayer() {
        // True only when the channel at itemIndex has isLock "0" and a user is logged in. Any
        // exception, such as from an empty list or a null lock value, gives false.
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

    public void initFragments(Fragment frag) {
        // Puts the fragment into R.id.layout_placeholder with an EPG argument, replacing whatever
        // was there.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("EPG", "epg");
        frag.setArguments(bundle);
        transaction.replace(R.id.layout_placeholder, frag);
        transaction.commit();
    }

    public Bundle getItem(AllItem items, int ItemIndex) {
        // Besides building the player bundle, this sets itemIndex and itemId, refreshes the icons
        // and list highlights, and registers this fragment with the player. Catch-up is flagged
        // only for mode "1".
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
        playerFragment.setFaourite(this);
        return b;
    }


    public void selectionOFChannels() {
        // Order: channel icons first, then both children's highlight, then the overlay list.
        setChannelsIcons();
        setCatchUpIcon();
        setRecordingIcon();

        if (nestedChannelFragment != null && nestedChannelFragment.isAdded()) {
            nestedChannelFragment.updateChannelIndex(itemIndex);
        }

        if (nestedEPGFragment != null && nestedEPGFragment.isAdded()) {
            nestedEPGFragment.updateChannelIndex(itemIndex, animateToCurrent, itemId);
        }
        updateLiveChannelsSelection(itemIndex);
    }

    @Override
    public void getCurrentItemIndex(String itemIndex) {
        // The argument is an item ID. The first match sets itemIndex (ID 55 at position 4 gives
        // 4); with no match the old index stays. The selection is then refreshed for that index.
        for (int i = 0; i < itemsList.size(); i++) {
            if (itemIndex.equalsIgnoreCase(itemsList.get(i).getItemID())) {
                this.itemIndex = i;
                break;
            }
        }
        if (itemsList.get(this.itemIndex) != null) {
            this.itemId = itemsList.get(this.itemIndex).getItemID();
            this.selectionOFChannels();
        }
    }

    @Override
    public void orientationChanged(final boolean isHorizontal) {
        // Posted to the next main loop pass. Horizontal: the tablet full-screen flag is set, the
        // layout goes full screen, paging stops, navigation is hidden, the player fills the view
        // with its landscape controls, and landscape is requested.
        new Handler().post(new Runnable() {
            @Override
            public void run() {

                if (isHorizontal) {
                    isTabletFullScreen = true;
                    setFullScreen();
                    if (getParentFragment() instanceof LiveFragment) {
                        ((LiveFragment) getParentFragment()).setViewPagerStopScrolling();
                    } else {
                        ((TabFragment) getParentFragment()).viewPager.setPagingEnabled(false);
                    }

                    if (getParentFragment() instanceof LiveFragment) {
                        ((LiveFragment) getParentFragment()).hideNavigation();
                    } else {
                        ((TabFragment) getParentFragment()).hideNavigation();
                    }

                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

                    playerRl.setLayoutParams(layoutParams);
                    playerFragment.horizontalRv();
                    playerFragment.setControlsVisibility(true);
                    playerFragment.hideBackButton();
                    playerFragment.disAbleSeekBar();
                    playerFragment.setScreenIcons(R.drawable.small_screen_icon);
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                    playerFragment.setListenersValues();
                } else {
                    // Back to normal: short tablet height, normal screen icon, portrait requested
                    // on phones only, paging and navigation restored, and player controls hidden.
                    isTabletFullScreen = false;
                    setScreenDefaultSize(false);
                    playerRl.getLayoutParams().height = (int) getResources().getDimension(R.dimen.short_player_tab_height);
                    playerFragment.setScreenIcons(R.drawable.full_screen_icon);
                    playerFragment.ifEPGOpen();

                    if (!isTablet)
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                    if (getParentFragment() instanceof LiveFragment) {
                        ((LiveFragment) getParentFragment()).setViewPagerStartScrolling();
                    } else {
                        ((TabFragment) getParentFragment()).setViewPagerStartScrolling();
                    }

                    if (getParentFragment() instanceof LiveFragment) {
                        ((LiveFragment) getParentFragment()).unHideNavigation();
                    } else {
                        ((TabFragment) getParentFragment()).unHideNavigation();
                    }
                    playerFragment.setControlsVisibility(false);
                    playerFragment.setListenersValues();
                }
            }

        });

    }

    @Override
    public void favouriteChanels(String isFavourite) {
        // Favourites are re-read 2000 ms after the player reports a change.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getAllFavouriteIds();
            }
        }, 2000);
    }

    private void releasePlayer() {
        // Asks the player to close. onDestroy calls this.
        if (playerFragment != null) {
            playerFragment.closeActivity();
        }
    }

    private void setPlayerLabel(Item item) {
    }

    private void setPlayerLabel(normelix.tv2u.com.karaoke2u.models.epg_program.Item item) {
    }

    private void setPlayerLabel(AllItem item) {
    }

    private void toggleChannelCatchUp() {
    }

    private void updateEgpIndex(int index) {
    }

    private void updateSelectedChannel() {
    }

    public void disableLocalPlayer() {
        // Tells the player its live channel is not visible; enableLocalPlayer below reverses this.
        if (playerFragment != null) {
            playerFragment.isLiveChannelVisible(false);
        }
    }

    public void enableLocalPlayer() {
        if (playerFragment != null) {
            playerFragment.isLiveChannelVisible(true);
        }
    }

    public void onChromeCastStatusUpdated() {
    }

    @Override
    public void onInfoPressed() {
    }

    @Override
    public void onLayoutClicked() {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onSettingPress() {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    public void onVisibilityChange(int visibility) {
    }

    public void pauseChannel() {
        if (playerFragment != null) {
            playerFragment.pauseChannel();
        }
    }

    public void playChannel() {
        // Acts only with a player and a valid index. getItem also updates the selection state.
        if (playerFragment != null && itemsList != null && itemsList.size() > itemIndex) {
            playerFragment.initValues(getItem(itemsList.get(itemIndex), itemIndex));
        }
    }

    public void playPauseWhenCasting(boolean isCasting) {
    }

    @Override
    public void setDayTime(String dayTime) {
    }
}
