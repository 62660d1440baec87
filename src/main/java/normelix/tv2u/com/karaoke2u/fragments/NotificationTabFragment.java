/*
 * Shows the user's notification list from the server and turns a tap on an entry into a read
 * receipt plus a screen chosen by the entry's notification type. onCreateView binds the views and
 * starts the first list request at once. Swipe-to-refresh, list decoration and the cache manager
 * are set up half a second later. Each list response is stored in the shared field model, and
 * bindData turns it into a fresh NotificationAdapter whose click handler reads that same field. A
 * read receipt reloads the list, and channel entries are fetched through sendApiCallForChannel and
 * sent by bindDataForChannels to package selection, the landscape player or language selection.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.FacebookSdk;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.PlayerLandscapeActivity;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.HomeActivity;
import normelix.tv2u.com.karaoke2u.activities.SplashScreen;
import normelix.tv2u.com.karaoke2u.adapters.NotificationAdapter;
import normelix.tv2u.com.karaoke2u.cache.CacheFiles;
import normelix.tv2u.com.karaoke2u.cache.CacheManager;
import normelix.tv2u.com.karaoke2u.child_activities.MyRecordingMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MyRecordingTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.NotificationPreferenceMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.NotificationPreferenceTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PurchaseHistoryWebMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PurchaseHistoryWebTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SeriesDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SeriesDetailTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.VodsDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.VodsDetailTabActivity;
import normelix.tv2u.com.karaoke2u.custom.VerticalSpaceItemDecorator;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.istream.VodMatchDetail;
import normelix.tv2u.com.karaoke2u.models.istream.match_detail.MatchDetailModel;
import normelix.tv2u.com.karaoke2u.models.istream.match_detail.MatchSchedule;
import normelix.tv2u.com.karaoke2u.models.notification_menu.NotificationMenuModel;
import normelix.tv2u.com.karaoke2u.models.notification_read.NotificationReadModel;
import normelix.tv2u.com.karaoke2u.models.single_channel_detail.SingleChannelModel;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.services.RadioPlayerService;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.MyConfiguration;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Every network callback here runs on the main thread, which is Retrofit's default on Android, so
 * fields such as model and singlemodel are only written and read on that thread. Click handlers
 * always see the latest stored response.
 */
public class NotificationTabFragment extends Fragment {
    /**
     * Set from getActivity() in onCreate and used for every helper call and translation lookup
     * afterwards, so it is null before onCreate runs.
     */
    Context mContext;
    /**
     * Read from a boolean resource, so it follows the resource qualifiers rather than the current
     * orientation. Only dialogNotifications uses it, to pick the popup width; navigation choices
     * use Utility.isPortrait instead.
     */
    private boolean isTablet;

    /**
     * Loaded once in onCreate. Each text lookup passes one of its values to
     * Utility.getStringFromJson together with a key name.
     */
    private Translations translations;


    ProgressBar progressBar;
    private SingleChannelModel singlemodel;
    /**
     * Each Call field holds only the most recent request of its kind. Starting a new request
     * replaces the reference but does not cancel the earlier call.
     */
    private Call<NotificationMenuModel> notificationModelCall;
    private Call<NotificationReadModel> notificationReadModelCall;
    private Call<MatchDetailModel> matchDetailModelCall;
    private Call<SingleChannelModel> channelModelCall;
    private RecyclerView recycle_view;
    /**
     * Null until a successful list response arrives, and reset to null by refreshContent.
     * onCreateView shows the spinner only while it is null. The tap handler returns early while it
     * is null.
     */
    private NotificationMenuModel model;
    private NotificationReadModel readmodel;
    /**
     * Replaced by a new instance on every bindData call, not updated in place.
     */
    public NotificationAdapter mAdapter;
    private ImageView tvBack,notificationSettingBtn,cancelIv;
    private TextView headerTitleTv,noNotificationTv;
    private RelativeLayout hedlay;
    /**
     * Child fragment looked up in onCreateView. Its pulse animation is started there when the
     * radio player is already playing.
     */
    public PlaybackControlsFragment mControlsFragment;
    private MatchDetailModel matchDetailModel;
    private MyConfiguration myConfiguration;
    /**
     * Created only inside the deferred setup runnable, so it is null for the first half second.
     * refreshContent dereferences it, but the refresh listener that calls refreshContent is
     * registered in that same runnable, so it cannot fire earlier.
     */
    public CacheManager cacheManager;
    /**
     * Also assigned in the deferred runnable. The callbacks check it for null because a list
     * response can arrive before the setup has run.
     */
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is attached when onCreate runs, so getActivity() returns the host activity
        // here.
        mContext=getActivity();

        isTablet = getResources().getBoolean(R.bool.is_tablet);

        translations= Utility.getAllTranslations(mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_notification_tab, container, false);

        myConfiguration=new MyConfiguration(getActivity());
        progressBar = rootView.findViewById(R.id.progress_bar);
        recycle_view = rootView.findViewById(R.id.recycle_view);
        tvBack = rootView.findViewById(R.id.back_btn);
        notificationSettingBtn=rootView.findViewById(R.id.notification_preference);
        headerTitleTv=rootView.findViewById(R.id.header_title_tv);
        noNotificationTv=rootView.findViewById(R.id.no_notification_tv);
        hedlay=rootView.findViewById(R.id.hedlay);

        // The main-thread Handler runs this block 500 ms after the view is created. The isAdded
        // check stops it from touching resources or the activity if the fragment was removed
        // during that delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                cacheManager = new CacheManager(getActivity());
                mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
                mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh() {

                        refreshContent();
                    }
                });


                // Looks the list up again and overrides the layout manager set directly below. The
                // only additions are the item-view cache, the drawing cache and the vertical
                // spacing decoration.
                recycle_view = (RecyclerView) rootView.findViewById(R.id.recycle_view);
                recycle_view.setHasFixedSize(true);
                // Keeps up to 200 off-screen item views bound, so scrolling back does not rebind
                // them.
                recycle_view.setItemViewCacheSize(200);
                recycle_view.setDrawingCacheEnabled(true);
                recycle_view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                recycle_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                // getDimension returns pixels as a float, and the cast truncates it. For example,
                // 7.5 px becomes a 7 px gap between items.
                int spaceInPixels = (int) getResources().getDimension(R.dimen.margin_5);
                recycle_view.addItemDecoration(new VerticalSpaceItemDecorator(spaceInPixels));


                // Hides the spinner when this deferred block runs, whether or not the list request
                // has answered yet.
                progressBar = rootView.findViewById(R.id.progress_bar);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                Utility.showAppConfigParameters(getActivity());
            }
        }, 500);


        // The header label comes from the translated notifications text. The key name is passed as
        // the last argument of getStringFromJson.
        headerTitleTv.setText(Utility.getStringFromJson(mContext,translations.getNotifications_text(),"Notifications_text"));


        // Set right away, not in the deferred block, so that a list response arriving within the
        // first 500 ms still has a layout manager when bindData attaches the adapter.
        recycle_view.setHasFixedSize(true);
        recycle_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));


        // The spinner appears only when nothing has loaded yet. The model field survives when the
        // fragment's view is destroyed and created again, so a rebuilt view keeps the old list
        // state and does not flash the spinner.
        if (progressBar != null) {
            if (!progressBar.isShown()) {
                if (model == null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        }

        // The back arrow finishes the whole host activity rather than popping this fragment.
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        // Utility.doubleClickHandler gets the view before navigation. Portrait opens the Mob
        // preference screen and landscape opens the Tab one; the same orientation rule picks Mob
        // or Tab screens throughout this class.
        notificationSettingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.doubleClickHandler(view);
                if (Utility.isPortrait(getActivity())) {
                    Utility.startActivity(getActivity(), NotificationPreferenceMobActivity.class, true, null);
                } else {
                    Utility.startActivity(getActivity(), NotificationPreferenceTabActivity.class, true, null);
                }
            }
        });


        // RadioPlayerService.mediaPlayer is a static field, so this reflects playback started
        // anywhere in the app. The ripple starts only if a player exists and is currently playing.
        mControlsFragment = (PlaybackControlsFragment) getChildFragmentManager()
                .findFragmentById(R.id.fragment_playback_controls);
        if (RadioPlayerService.mediaPlayer != null) {
            if (RadioPlayerService.mediaPlayer.isPlaying()) {
                mControlsFragment.pulseEffect.setVisibility(View.VISIBLE);
                mControlsFragment.pulseEffect.startRippleAnimation();
            }
        }

        // Passes false because the block above has already shown the spinner for a first load.
        sendApiCall(false);


        // Reset the notification count and hide the indicator on the home tab
        Utility.setNotificationCount(mContext, 0);
        // Hides the home tab's unread indicator only when its tab fragment exists; the stored
        // count has just been set to 0 either way.
        if (HomeActivity.getHomeactivity().tabFragment != null) {
            HomeActivity.getHomeactivity().tabFragment.indicator_notification.setVisibility(View.GONE);
        }

        return rootView;
    }


    /**
     * Loads the notification list. isShowProgress only decides whether the spinner is shown before
     * the request, and it is handed unchanged to any retry. Without a connection the method
     * returns at once and leaves the spinner and refresh indicator as they were.
     */
    private void sendApiCall(final boolean isShowProgress) {


        if (!new ConnectionDetector(mContext).isConnectingToInternet()) {

            return;
        }
        if(isShowProgress) {
            if (progressBar != null) {
                if (!progressBar.isShown()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        }
        // The last argument is the position string from the fragment arguments. It falls back to
        // "0" when there are no arguments or the key is absent.
        notificationModelCall = RestClient.getInstance(getActivity()).getApiService().usersNotifications(Utility.getClientId(mContext)
                , Utility.getApiKey(mContext)
                , String.valueOf(Utility.getLoginSessionId(mContext))
                , getArguments() != null ? getArguments().getString("com.ivanx.position.selected.extra", "0") : "0");


        notificationModelCall.enqueue(new Callback<NotificationMenuModel>() {
            @Override
            public void onResponse(Call<NotificationMenuModel> call, final Response<NotificationMenuModel> response) {
                // The spinner is hidden for any HTTP response, successful or not, before the body
                // is examined.
                if (progressBar != null) {
                    if (progressBar.isShown()) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                // Utility.isFailure inspects the status code. It either calls onFailure, which
                // resends the same request with the same progress flag, or goDefault, which
                // handles the body.
                Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        sendApiCall(isShowProgress);
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            // model is overwritten even when the body reports FAILURE, so later
                            // taps and channel routing read that failed body. The list already on
                            // screen stays as it is.
                            model = response.body();
                            if (model != null && model.getStatus().equals("FAILURE")) {

                                // A user_not_login failure sends the device through
                                // Utility.LogoutDeviceManager to SplashScreen, but only while the
                                // fragment is still attached. Any other failure type just returns.
                                if (model.getType().equalsIgnoreCase("user_not_login")) {
                                    if (isAdded()) {
                                        Utility.LogoutDeviceManager(mContext, SplashScreen.class);
                                    }
                                }
                                return;
                            }

                            if (model == null)
                                return;

                            bindData();
                        }
                    }
                });

                // Clears the pull-to-refresh spinner after any HTTP response. This runs right
                // after isFailure returns, even if that call has just started a retry.
                if (mSwipeRefreshLayout != null)
                    mSwipeRefreshLayout.setRefreshing(false);

            }

            @Override
            public void onFailure(Call<NotificationMenuModel> call, Throwable t) {
                // A transport failure, such as a timeout or no route, only hides both indicators.
                // There is no retry here, unlike the status-code path.
                if (progressBar != null) {
                    if (progressBar.isShown()) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                if (mSwipeRefreshLayout != null)
                    mSwipeRefreshLayout.setRefreshing(false);
            }
        });


    }


    /**
     * Builds a new adapter over the current list every time it runs. An empty list shows the
     * translated no-notifications label and still attaches an empty adapter, so the list area is
     * cleared.
     */
    private void bindData() {

        if (model == null)
            return;

        if (model.getData().getUserNotifications().size() == 0) {
            noNotificationTv.setVisibility(View.VISIBLE);
            noNotificationTv.setText(Utility.getStringFromJson(mContext, translations.getNo_notification_found(),"No_notification_found"));
        } else {
            noNotificationTv.setVisibility(View.GONE);
        }


        // The click handler reads the field model when tapped, not the list handed to the adapter.
        // Every successful response rebuilds the adapter, so positions refer to the same list in
        // both.
        mAdapter = new NotificationAdapter(mContext, model.getData().getUserNotifications(), new NotificationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {


                // These guards cover model being cleared by refreshContent, a missing data block,
                // and a null or empty notification list.
                if (model == null) {
                    return;
                }
                if (model.getData() != null) {
                    if (model.getData().getUserNotifications() == null) {
                        return;
                    }
                    if (model.getData().getUserNotifications().size() <= 0)
                        return;
                }
                else{
                    return;
                }

                // Types are compared without regard to case, and the first matching branch wins,
                // so a type of "NEW_MOVIE" lands in the new_movie branch. The seven types handled
                // from here down to new_episodes_collection only send a read receipt and open
                // nothing.
                if (model.getData().getUserNotifications().get(position).getNotificationType().equalsIgnoreCase("new_movies_collection")) {

                    sendNotificationReadApi(model.getData().getUserNotifications().get(position).getNotificationID());


                } else if (model.getData().getUserNotifications().get(position).getNotificationType().equalsIgnoreCase("new_movies")) {
                    sendNotificationReadApi(model.getData().getUserNotifications().get(position).getNotificationID());

                } else if (model.getData().getUserNotifications().get(position).getNotificationType().equalsIgnoreCase("new_movie")) {
                    sendNotificationReadApi(model.getData().getUserNotifications().get(position).getNotificationID());

                } else if (model.getData().getUserNotifications().get(position).getNotificationType().equalsIgnoreCase("tvod_expiring")) {
                    sendNotificationReadApi(model.getData().getUserNotifications().get(position).getNotificationID());

                } else if (model.getData().getUserNotifications().get(position).getNotificationType().equalsIgnoreCase("tvod_expired")) {
                    sendNotificationReadApi(model.getData().getUserNotifications().get(position).getNotificationID());

                } else if (model.getData().getUserNotifications().get(position).getNotificationType().equalsIgnoreCase("new_series_collection")) {
                    sendNotificationReadApi(model.getData().getUserNotifications().get(position).getNotificationID());

                } else if (model.getData().getUserNotifications().get(position).getNotificationType().equalsIgnoreCase("new_episodes_collection")) {
                    sendNotificationReadApi(model.getData().getUserNotifications().get(position).getNotificationID());

                } else if (model.getData().getUserNotifications().get(position).getNotificationType().equalsIgnoreCase("new_series")) {
                    sendNotificationReadApi(model.getData().getUserNotifications().get(position).getNotificationID());

                    // The same content id goes in under both the series key and the episode key,
                    // together with the vendor id. Utility.TYPE set to "Series" is the only extra
                    // that differs from the new_episode branch below.
                    Bundle bundle = new Bundle();
                    bundle.putString("com.ivanx.series.detail.id.extra", model.getData().getUserNotifications().get(position).getContentID());
                    bundle.putString("com.ivanx.episode.detail.id.extra", model.getData().getUserNotifications().get(position).getContentID());
                    bundle.putString("com.ivanx.vendor.id", model.getData().getUserNotifications().get(position).getVendorID());
                    bundle.putString(Utility.TYPE, "Series");
                    if (Utility.isPortrait(getActivity())) {
                        Utility.startActivity(getActivity(), SeriesDetailMobActivity.class, false, bundle);
                    } else {
                        Utility.startActivity(getActivity(), SeriesDetailTabActivity.class, false, bundle);
                    }


                } else if (model.getData().getUserNotifications().get(position).getNotificationType().equalsIgnoreCase("new_episode")) {
                    // For example, an entry of type "new_episode" with content id "42" sends its
                    // read receipt, puts "42" under both id keys, sets Utility.TYPE to "Episode",
                    // and opens SeriesDetailMobActivity in portrait.
                    sendNotificationReadApi(model.getData().getUserNotifications().get(position).getNotificationID());

                    Bundle bundle = new Bundle();
                    bundle.putString("com.ivanx.series.detail.id.extra", model.getData().getUserNotifications().get(position).getContentID());
                    bundle.putString("com.ivanx.episode.detail.id.extra", model.getData().getUserNotifications().get(position).getContentID());
                    bundle.putString("com.ivanx.vendor.id", model.getData().getUserNotifications().get(position).getVendorID());
                    bundle.putString(Utility.TYPE, "Episode");
                    if (Utility.isPortrait(getActivity())) {
                        Utility.startActivity(getActivity(), SeriesDetailMobActivity.class, false, bundle);
                    } else {
                        Utility.startActivity(getActivity(), SeriesDetailTabActivity.class, false, bundle);
                    }

                } else if (model.getData().getUserNotifications().get(position).getNotificationType().equalsIgnoreCase("subscription_expiring") ||
                        model.getData().getUserNotifications().get(position).getNotificationType().equalsIgnoreCase("subscription_expired")) {

                    // Both subscription types open the purchase history screen with no extras,
                    // after sending the read receipt.
                    sendNotificationReadApi(model.getData().getUserNotifications().get(position).getNotificationID());

                    if (Utility.isPortrait(getActivity())) {
                        Utility.startActivity(getActivity(), PurchaseHistoryWebMobActivity.class, false, null);
                    } else {
                        Utility.startActivity(getActivity(), PurchaseHistoryWebTabActivity.class, false, null);
                    }


                } else if (model.getData().getUserNotifications().get(position).getNotificationType().equalsIgnoreCase("recording_ready") ||
                        model.getData().getUserNotifications().get(position).getNotificationType().equalsIgnoreCase("recording_expiring") ||
                        model.getData().getUserNotifications().get(position).getNotificationType().equalsIgnoreCase("recording_expired")) {

                    // All three recording types open the recordings list with no extras.
                    sendNotificationReadApi(model.getData().getUserNotifications().get(position).getNotificationID());
                    if (Utility.isPortrait(getActivity())) {
                        Utility.startActivity(getActivity(), MyRecordingMobActivity.class, false, null);
                    } else {
                        Utility.startActivity(getActivity(), MyRecordingTabActivity.class, false, null);
                    }

                } else if (model.getData().getUserNotifications().get(position).getNotificationType().equalsIgnoreCase("new_channel")) {
                    // The channel id comes in ContentId
                    sendApiCallForChannel(model.getData().getUserNotifications().get(position).getContentID());
                }
                else if (model.getData().getUserNotifications().get(position).getNotificationType().equalsIgnoreCase("program_onAir")) {
                    // Neither channel branch sends a read receipt, so tapping a channel entry does
                    // not reload the list. They only fetch the channel by its content id.
                    sendApiCallForChannel(model.getData().getUserNotifications().get(position).getContentID());
                }
                else if (model.getData().getUserNotifications().get(position).getNotificationType().equalsIgnoreCase("new_channels_collection")) {
                    // Channel collections are marked read without navigation or a channel fetch.
                    sendNotificationReadApi(model.getData().getUserNotifications().get(position).getNotificationID());
                }
                else {
                    // Any type not matched above, including types added on the server later, is
                    // marked read and shown in a popup built from the entry's title and text.
                    sendNotificationReadApi(model.getData().getUserNotifications().get(position).getNotificationID());
                    dialogNotifications(model.getData().getUserNotifications().get(position).getTitle(), model.getData().getUserNotifications().get(position).getText());
                }

            }

        });

        // Stops the pull-to-refresh spinner again here, since bindData can also run after a read
        // receipt has triggered a reload.
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);

        // Swapping in the new adapter replaces the whole list. Nothing is diffed against the
        // previous adapter.
        recycle_view.setAdapter(mAdapter);

    }

    // Opens the match detail screen
    public void showDetailscreen(MatchSchedule matchSchedule) {

        // Opens the match detail screen for a schedule. Any exception is caught and ignored, so
        // the screen simply does not open; a score of "" or "-", for example, throws
        // NumberFormatException in Integer.parseInt. The scheduled time must parse as a long for
        // the same reason.
        try {
            String scheduleTime = matchSchedule.getScheduledTimeInMiliSeconds();
            long scheduledTime = Long.parseLong(scheduleTime);

            Bundle extras = new Bundle();

            int teamAscore=Integer.parseInt(matchSchedule.getTeamAScore());
            int teamBscore=Integer.parseInt(matchSchedule.getTeamBScore());

            // The detail object is built from positional arguments. The item id is passed in two
            // positions, and several string positions are filled with empty strings.
            VodMatchDetail vodmatchDetail = new VodMatchDetail(matchSchedule.getItemID(),
                    scheduledTime,
                    matchSchedule.getTeamAID(),
                    matchSchedule.getTeamBID(),
                    matchSchedule.getItemID(),
                    "",
                    "",
                    matchSchedule.getStatus(),
                    "", teamAscore,
                    teamBscore,
                    Utility.getStringFromJson(mContext,matchSchedule.getTitle()),
                    matchSchedule.getType(),
                    matchSchedule.getPurchaseType(),
                    "");

            // The detail goes into the extras as a Serializable. The orientation check uses
            // mContext, unlike the tap handler, which uses getActivity().
            extras.putSerializable("IndosatMatchDetail", vodmatchDetail);
           if (Utility.isPortrait(mContext)) {
               Utility.startActivity(mContext,VodsDetailMobActivity.class,false,extras);
           } else {
               Utility.startActivity(mContext,VodsDetailTabActivity.class,false,extras);
           }
        } catch (Exception ex) {

        }
    }

    /**
     * Fetches a match by content id. A logged-in user gets the variant that also sends the session
     * id. Both variants pass "sport" and Utility.SEASONID, and take their credentials from the
     * Facebook SDK's application context.
     */
    private void getMatchDetails(String contentID ) {

        if(Utility.isUserLogin(mContext)) {
            matchDetailModelCall = RestClient.getInstance(getActivity()).getApiService().
                    getMatchDetailIfLogin(Utility.getClientId(FacebookSdk.getApplicationContext()),
                            Utility.getApiKey(FacebookSdk.getApplicationContext()),
                            String.valueOf(Utility.getLoginSessionId(FacebookSdk.getApplicationContext())),
                            contentID, "sport", Utility.SEASONID);
        }else{
            matchDetailModelCall = RestClient.getInstance(getActivity()).getApiService().
                    getMatchDetail(Utility.getClientId(FacebookSdk.getApplicationContext()),
                            Utility.getApiKey(FacebookSdk.getApplicationContext()),
                            contentID, "sport", Utility.SEASONID);
        }


        matchDetailModelCall.enqueue(new Callback<MatchDetailModel>() {
            @Override
            public void onResponse(Call<MatchDetailModel> call, final Response<MatchDetailModel> response) {

                // Retrofit gives a null body for non-2xx responses, so HTTP errors end here as
                // well. So does any status other than "success", compared without regard to case.
                // No retry is attempted.
                matchDetailModel = response.body();
                if (matchDetailModel == null || !matchDetailModel.getStatus().equalsIgnoreCase("success")) {
                    return;
                }
                // The detail screen opens only when the response carries a schedule.
                MatchSchedule matchSchedule = matchDetailModel.getData().getMatchDetail().getMatchSchedule();

                if (matchSchedule != null) {

                    showDetailscreen(matchSchedule);

                }
            }

            @Override
            public void onFailure(Call<MatchDetailModel> call, Throwable t) {
                // Transport failures are only logged.
                Log.e("LOG", "error", t);

            }
        });
    }



    /**
     * Marks one notification read on the server by its id. A successful reply reloads the list,
     * which rebuilds the adapter with the server's read state. Without a connection nothing is
     * sent and nothing is reloaded.
     */
    private void sendNotificationReadApi(final String notificationID) {


        if (!new ConnectionDetector(mContext).isConnectingToInternet()) {

            return;
        }

        notificationReadModelCall = RestClient.getInstance(getActivity()).getApiService().setReadNotifications(Utility.getClientId(mContext)
                , Utility.getApiKey(mContext)
                , String.valueOf(Utility.getLoginSessionId(mContext))
                , notificationID);


        notificationReadModelCall.enqueue(new Callback<NotificationReadModel>() {
            @Override
            public void onResponse(Call<NotificationReadModel> call, final Response<NotificationReadModel> response) {
                // This method never shows the spinner. It only hides one left visible by a list
                // load.
                if (progressBar != null) {
                    if (progressBar.isShown()) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                // A status code that isFailure treats as a failure resends the receipt for the
                // same id.
                Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        sendNotificationReadApi(notificationID);
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            readmodel = response.body();
                            if (model.getStatus().equals("FAILURE")) {

                                if (model.getType().equalsIgnoreCase("user_not_login")) {
                                    if (isAdded()) {
                                        Utility.LogoutDeviceManager(mContext, SplashScreen.class);
                                    }
                                }
                                return;
                            }

                            // A null receipt body stops here, so the list is not reloaded.
                            if (readmodel == null) return;

                            // Reloads the list without showing the spinner, so the refreshed read
                            // state appears quietly.
                            sendApiCall(false);


                        }
                    }
                });


            }

            @Override
            public void onFailure(Call<NotificationReadModel> call, Throwable t) {
                // A transport failure leaves the entry unread on the server. Nothing is retried or
                // reloaded.
                if (progressBar != null) {
                    if (progressBar.isShown()) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Fetches one channel's details by item id so that bindDataForChannels can route the user. Its
     * helpers take getActivity() where the other requests use mContext.
     */
    private void sendApiCallForChannel(final String itemID) {

        if (!new ConnectionDetector(getActivity()).isConnectingToInternet()) {
            return;
        }

        channelModelCall = RestClient.getInstance(getActivity()).getApiService().getSingleChannel(Utility.getClientId(getActivity())
                , Utility.getApiKey(getActivity())
                , String.valueOf(Utility.getLoginSessionId(getActivity()))
                , itemID);


        channelModelCall.enqueue(new Callback<SingleChannelModel>() {
            @Override
            public void onResponse(Call<SingleChannelModel> call, final Response<SingleChannelModel> response) {
                // As with the list request, a failing status code resends the same channel
                // request.
                Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        sendApiCallForChannel(itemID);
                    }

                    @Override
                    public void goDefault() {

                        if (response.isSuccessful()) {
                            singlemodel = response.body();

                            // A user_not_login failure logs out through getActivity() without
                            // checking isAdded first. Other FAILURE types just return.
                            if (singlemodel != null && singlemodel.getStatus().equals("FAILURE")) {

                               if (singlemodel.getType().equalsIgnoreCase("user_not_login")) {
                                    Utility.LogoutDeviceManager(getActivity(), SplashScreen.class);
                                }
                                return;
                            }


                            if (singlemodel == null) return;
                            bindDataForChannels();


                        }
                    }
                });

            }

            @Override
            public void onFailure(Call<SingleChannelModel> call, Throwable t) {
                // A transport failure only shows a short toast.
                Toast.makeText(getActivity(), "not working", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Routes a fetched channel in one of three ways. A logged-out user goes to preferred language
     * selection. A logged-in user on a channel whose lock flag is "1" goes to package selection.
     * Any other lock value opens the landscape player.
     */
    private void bindDataForChannels() {

        if (singlemodel == null) {
            return;
        }

        if (Utility.isUserLogin(getContext())) {
            if (singlemodel.getData().getItemDetail().getIsLock().equalsIgnoreCase("1")) {
                Bundle bundle = new Bundle();
                bundle.putString("com.ivanx.current.live.extra", singlemodel.getData().getItemDetail().getItemID());
                // The subscription flag is read from the notification list response in model, not
                // from the channel response. It is stored as a boolean under the same key that the
                // player branch uses for the title string.
                bundle.putBoolean("com.ivanx.file.name.extra", model.getData().getSubscribe());
                bundle.putString("com.ivanx.vendor.id", singlemodel.getData().getItemDetail().getVendorID());
                bundle.putString("purchase_item_name", singlemodel.getData().getItemDetail().getTitle());
                if (Utility.isPortrait(getActivity())) {
                    Utility.startActivity(getActivity(), PackageSelectionMobActivity.class, false, bundle);
                } else {
                    Utility.startActivity(getActivity(), PackageSelectionTabActivity.class, false, bundle);
                }
            } else {
                Bundle bundle = new Bundle();
                // The stream value becomes the player's path extra. The live key carries the int 1
                // here, whereas the locked branch stores the channel's item id under that key as a
                // string.
                bundle.putString("com.ivanx.file.player.path.extra", singlemodel.getData().getItemDetail().getStream());

                bundle.putInt("com.ivanx.current.live.extra", 1);
                // Only a catch-up mode of exactly "1" (any case) enables the flag; any other
                // value, including "0" or "2", disables it.
                if (singlemodel.getData().getItemDetail().getCatchupMode().equalsIgnoreCase("1")) {
                    bundle.putBoolean("com.ivanx.show.extra", true);
                } else {
                    bundle.putBoolean("com.ivanx.show.extra", false);
                }
                bundle.putString("com.ivanx.file.name.extra", Utility.getStringFromJson(mContext, singlemodel.getData().getItemDetail().getTitle()));

                bundle.putString("com.ivanx.play.item.id.extra", singlemodel.getData().getItemDetail().getItemID());
                bundle.putString("com.ivanx.play.channel_id.extra",singlemodel.getData().getItemDetail().getChannelNo());
                bundle.putString("com.ivanx.play.type.extra", "live");
                bundle.putString("com.ivanx.play.akamai.enable.extra",singlemodel.getData().getItemDetail().getIsAkamai());
                bundle.putString("com.ivanx.current.vendor", singlemodel.getData().getItemDetail().getVendorID());
                bundle.putString("com.ivanx.play.property.extra", "Live");
                // The player always opens in its landscape activity. There is no Mob and Tab
                // choice here.
                Utility.startActivity(getActivity(), PlayerLandscapeActivity.class, false, bundle);
            }

        } else {
            Bundle bundle = new Bundle();
            // Tells the language screen it was opened from inside the app.
            bundle.putString("com.ivanx.come.from.where.extra", "com.ivanx.come.from.in_app.extra");
            if(Utility.isPortrait(getContext())){
                Utility.startActivity(getContext(), PreferedLanguageMobActivity.class, false, bundle);
            }else{
                Utility.startActivity(getContext(), PreferedLanguageTabActivity.class, false, bundle);
            }
        }


    }

    /**
     * Deletes the cache file named by CacheFiles.HOME_DATA, then reloads the list. Posting to the
     * refresh layout's queue runs setRefreshing(true) after the current frame. Clearing model
     * first makes taps do nothing until the new response arrives.
     */
    public void refreshContent() {
        cacheManager.deleteCache(CacheFiles.HOME_DATA.getFileName());
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                model = null;
                sendApiCall(false);


            }
        });
    }

    /**
     * Shows a notification's title and text in a popup. Touching outside does not close it; only
     * the close icon and the close button do. Phones get a full-screen window, and tablets get one
     * as wide as its content and full height.
     */
    public void dialogNotifications(String headingText, String sub_headingText) {
        final Dialog dialog = new Dialog(getActivity());
        RelativeLayout view = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.notification_show_popup, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            // Dims what lies behind the popup to 80 percent.
            dialog.getWindow().setDimAmount(0.8f);
        }
        if (!isTablet) {
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            dialog.getWindow()
                    .setLayout(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // The window background is made transparent, so only the inflated layout's own background
        // shows.
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(getActivity().getResources().getColor(
                        R.color.transparent)));
        ImageView cancelIconId = (ImageView) view.findViewById(R.id.imgCancel);
        cancelIconId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        Button cancelBtn = (Button) view.findViewById(R.id.cancel_button);
        // The close label comes from translations through getStringFromJson, as the header's does.
        cancelBtn.setText(Utility.getStringFromJson(mContext, translations.getClose_text(), "Close_text"));
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView heading_tv = (TextView) view.findViewById(R.id.heading_tv);
        TextView sub_heading_tv = (TextView) view.findViewById(R.id.sub_heading_tv);
        heading_tv.setText(headingText);
        sub_heading_tv.setText(sub_headingText);
        // With a ScrollingMovementMethod, text longer than the view can be scrolled inside the
        // popup.
        sub_heading_tv.setMovementMethod(new ScrollingMovementMethod());
        dialog.show();

    }

}
