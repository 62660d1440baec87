package normelix.tv2u.com.karaoke2u.fragments;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.gms.cast.framework.CastContext;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

import retrofit2.Call;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.EPGChannelAdapter;
import normelix.tv2u.com.karaoke2u.adapters.OnAirAdapter;
import normelix.tv2u.com.karaoke2u.adapters.PlayerLiveAdpater;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageTabActivity;
import normelix.tv2u.com.karaoke2u.chrome_cast.ChromeCastManager;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.custom.ItemOffsetDecoration;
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
import normelix.tv2u.com.karaoke2u.models.available_channels.AvailableChannelsModel;
import normelix.tv2u.com.karaoke2u.models.available_channels.Item;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.epg_program.Category;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.models.live_tab.LiveModel;
import normelix.tv2u.com.karaoke2u.player.PlaybackControlView;
import normelix.tv2u.com.karaoke2u.utils.Gps;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class EPGChannelFragment extends Fragment implements OnAirAdapter.OnSectionClickListener, PlaybackControlView.VisibilityListener, ExoPlayer.EventListener, VisibilityInterface, DateChangeEpgListener, FilterInterface, PlayerLiveAdpater.OnSectionClickListener, PlayerFragment.getCurrentPlayedItem, SelectProgramListener, ChannelListener, OverlayClickListener, PlayerFragment.favouriteChannels, ClickChannelFullPlayerListener, EPGChannelAdapter.OnSectionClickListener, View.OnClickListener, OnEPGChannelSelectionListener, ToggleEpgScreenListener, LoadMoreListener, ShowLoadMoreIndicator, OnRenderCompleteListener, EpgProgramClickListener, PlayerFragment.orientationClick {
    public static boolean isPlayingFullScreen = false;
    private int itemIndex = 0;
    private int pageNumber = 1;
    private String filePlayerPath;
    private boolean akamaiEnable = false;
    private long liveChannelPlayingSeconds;
    private boolean isPause = false;
    boolean isCurrentFragmentOnTop;
    List<Category> categoriesList;
    private List<AllItem> itemsList;
    private LiveModel channelModel;
    private Call<AvailableChannelsModel> callAvailableChannelsModel;
    SharedPreferences shared;
    private CustomLoadingDialog loadingDialog;
    private Context mContext;
    private List<Item> liveList;
    private Translations translations;
    private PlayerLiveAdpater playerLiveAdpater;
    private AvailableChannelsModel availableChannelsModel;
    private RecyclerView liveRecycleview;
    RelativeLayout playerRl;
    private RelativeLayout loadMorePbView;
    private View epgIconParent, pinChannelIconParent, catchUpIconParent, hdIconParent;
    private RelativeLayout epgTitle;
    public View epgContainer;
    private boolean isTablet;
    public View playerIcons;
    public MediaRouteButton mediaRouteButton;
    private ChromeCastManager chromeCastManager;
    private TextView programGuideTv;
    boolean homeToRefresh = false;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private boolean isTabRefreshed = false;
    private NestedChannelFragment nestedChannelFragment;
    private PlayerFragment playerFragment;
    private boolean epgIsVisible = false;
    private boolean animateToCurrent = false;
    private boolean isRefreshData = false;
    private boolean isNavigateToEPG = false;
    private boolean initializePlayer = false;
    private boolean setUpPlayerAndView = false;
    public List<JSONObject> castCustomData;
    private boolean hasStreamTrackChanged;
    public boolean isNeedToCheckFirst = false;
    private Gps gps;
    private boolean isChannelChanged;
    private String itemId;
    private String type;


    /**
     * initView must run before the cast setup because it also wires the parent listeners and fires
     * the first channel request.
     */
    private void setValues() {
        playerIcons.setVisibility(View.GONE);
        epgContainer.setVisibility(View.VISIBLE);
        epgTitle.setVisibility(View.GONE);
        playerRl.setVisibility(View.GONE);
        initView();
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
                        // The work is posted to the layout's queue so setRefreshing(true) runs on
                        // the UI thread after the gesture has been handled.
                        mSwipeRefreshLayout.post(new Runnable() {
                                                     @Override
                                                     public void run() {
                                                         mSwipeRefreshLayout.setRefreshing(true);
                                                         // Dropping the stored call and resetting to page 1,
                                                         // with both lists cleared, makes the refresh reload
                                                         // from scratch instead of appending another page.
                                                         callAvailableChannelsModel = null;
                                                         isTabRefreshed = true;
                                                         pageNumber = 1;
                                                         itemsList.clear();
                                                         categoriesList.clear();
                                                         isRefreshData = true;
                                                         isNavigateToEPG = true;
                                                         // Load-more is switched off in preferences so the
                                                         // first page is not treated as a continuation.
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
        gps = Gps.getInstance(getActivity());
        gps.getLocation();
        type = "live";
        // Any parent that is not a LiveFragment is cast to TabFragment. A different parent type
        // throws ClassCastException here.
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
        // The first page is requested before the adapter is attached. The response handling
        // therefore has to tolerate an empty or not-yet-set recycler.
        sendApiCall(pageNumber, true);
        // Set only after the initial request, so onResume's update check cannot trigger a second
        // load before initView has run.
        isNeedToCheckFirst = true;
        final ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getContext(), R.dimen.item_offset);
        liveRecycleview.addItemDecoration(itemDecoration);
        setRecyclerViewLayoutManager(LayoutManagerType.LIST);
        liveRecycleview.setAdapter(playerLiveAdpater);
        playerLiveAdpater.setSectionClickListener(this);

        programGuideTv.setText(Utility.getStringFromJson(mContext, translations.getProgram_guide(), "program_guide"));

    }

    public void setUpdatedPlayer() {
        try {
            // A player fragment is created once and reused. Later calls do nothing while it
            // exists, and any failure during setup is only logged.
            if (playerFragment == null) {
                playerFragment = new PlayerFragment();

                initFragments(playerFragment);

                playerFragment.setOrientation(this);
                playerFragment.setControlsVisibility(false);
                playerFragment.setFaourite(this);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int getScreenRotation() {
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int rotation = wm.getDefaultDisplay().getRotation();
        return rotation;
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        // The screen stays on across rotation because playback is expected to continue.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onConfigurationChanged(newConfig);
        Handler handler = new Handler();
        // The 500 ms delay lets the new configuration settle before the rotation is read. The
        // getActivity check skips the work if the fragment has been detached by then.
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
                        // On phones the player is stretched to fill the parent in landscape.
                        // Tablets keep their existing layout parameters.
                        if (!isTablet) {
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            playerRl.setLayoutParams(params);
                        }

                    } else {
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
                        // Portrait restores the short player height by changing the existing
                        // params in place, without a fresh layout request.
                        playerRl.getLayoutParams().height = (int) getResources().getDimension(R.dimen.short_player_height);
                    }
                }
            }
        }, 500);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The media route scan starts one second after start, with active scanning. onStop removes
        // the callback, but if onStop comes within that second the delayed add can still register
        // it afterwards.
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
        // All resume work is delayed one second and runs only for a logged-in user. Exceptions
        // inside it are logged and swallowed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if ((Utility.isUserLogin(mContext))) {
                    try {
                        if (showChannelPlayer() && playerRl != null && playerIcons != null) {
                            playerIcons.setVisibility(View.VISIBLE);
                            playerRl.setVisibility(View.VISIBLE);
                        }
                        Log.e("needToCheckUpdate", "needToCheckUpdate = " + Utility.needToCheckUpdate);
                        // The global update flag is consumed, meaning reset to false, whether or
                        // not it triggered a reload. So only one fragment resuming after an update
                        // request acts on it.
                        if (Utility.needToCheckUpdate && isNeedToCheckFirst) {
                            isRefreshData = true;
                            Log.e("needToCheckUpdate", "sendApiCall = " + Utility.needToCheckUpdate);
                            sendApiCall(pageNumber, false);
                        }
                        Utility.needToCheckUpdate = false;

                        if (isCurrentFragmentOnTop) {
                            if (filePlayerPath != null && filePlayerPath.length() > 0) {
                                stopRadio();
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                    }
                                }, 100);
                            }
                            // Reloads only while this fragment is on top and the channel list is
                            // missing or empty.
                            if (liveList == null || (liveList.size() == 0 && Utility.isUserLogin(mContext))) {
                                isRefreshData = true;
                                sendApiCall(pageNumber, false);
                            }
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // isPlayingFullScreen is static, so full-screen state set by any
                                // instance hides navigation here.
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

        // The pause work is also delayed one second. isPause and the player's visibility hint
        // therefore lag behind the real lifecycle, and this may run after onResume's delayed task
        // on a quick pause–resume.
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
        // The callback is removed before super.onStop while the router is still non-null. This
        // stops scan results from arriving after the fragment has stopped.
        if (chromeCastManager.mMediaRouter != null) {
            chromeCastManager.mMediaRouter.removeCallback(chromeCastManager.mediaRouterCallback);
        }
        super.onStop();
    }


    @Override
    public void onSectionClick(int position) {
        if (Utility.isUserLogin(mContext)) {
            // checking that content are paid, transactional, locked or not
            if (itemsList != null && itemsList.size() > position) {
                // Only an IsLock value of exactly "1" counts as locked. Locked items never reach
                // playback: transactional ones open the channel detail flow, and any other locked
                // type goes to the packages screen.
                if (itemsList.get(position).getIsLock().equals("1")) {
                    if (itemsList.get(position).getPurchaseType().equalsIgnoreCase("Transactional")) {
                        if (loadingDialog == null)
                            loadingDialog = new CustomLoadingDialog(getContext());
                        epgIsVisible = false;
                        onBackButtonPress();
                        Utility.getChannelDetail(getActivity(), itemsList.get(position).getItemID(), loadingDialog, true, position, false, false);
                    } else {
                        // Subscription status falls back to false when no channel model has been
                        // loaded yet.
                        boolean subscription = channelModel != null ? channelModel.getData().getSubscribe() : false;
                        moveToPackagesScreen(itemsList.get(position), subscription);
                    }
                    return;
                }
            }

            // Runs once the lock check above passed or was skipped. It reads
            // itemsList.get(position) with no size check, so a position beyond itemsList throws
            // here.
            for (int counter = 0; counter < liveList.size(); counter++) {
                if (liveList.get(counter).getItemID().equals(itemsList.get(position).getItemID()))
                    itemIndex = counter;
            }
            // The loop's match is always overwritten here, so itemIndex ends up as the clicked
            // position in itemsList, not the matching index in liveList.
            itemIndex = position;
            animateToCurrent = true;
            onChannelSelection();
            if (liveRecycleview != null)
                liveRecycleview.setVisibility(View.GONE);
            // Only one player plays at a time: while casting, the channel goes to the cast device
            // and local playback is disabled.
            if (isCasting()) {
                castCurrentChannel();
                disableLocalPlayer();
            } else {
                enableLocalPlayer();
            }
            // The follow-up channel and favourite fetches, and the EPG and player reveal, happen
            // only while no channel model has been loaded yet.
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
            // A signed-out user who taps a free item is sent to the language preference screen.
            // Any other purchase type goes to packages with subscription false. This branch does
            // no bounds check on position.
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
        cancelSessionCounter();
        // The running session is reported as cancelled with the seconds counted so far. The
        // counter is reset only after that, so the reported value belongs to the previous channel.
        sendPlayerSessionEnd("cancel", String.valueOf(liveChannelPlayingSeconds), "0");
        resetSessionCounter();
        // itemId and the Akamai flag are updated only when itemIndex is in range. Otherwise they
        // keep the values of the previous channel.
        if (itemsList != null && (itemsList.size() > itemIndex)) {
            itemId = itemsList.get(itemIndex).getItemID();
            akamaiEnable = Utility.isEnable(itemsList.get(itemIndex).getIsAkamai());
        }
        if (liveList != null && liveList.size() > itemIndex)
            liveList.get(itemIndex).getCatchupMode().equalsIgnoreCase("1");
        initializePlayer = false;
        // These flags are set before initValues so the player setup that follows sees a pending
        // view setup rather than a fresh player initialisation.
        setUpPlayerAndView = true;
        if (playerFragment != null)
            playerFragment.initValues(getItem(itemsList.get(itemIndex), itemIndex));
        getAllFavouriteIds();
    }


    public void onCastStarted() {
        disableLocalPlayer();
        onCastInitialize();
    }

    public void onCastInitialize() {

        try {
            // Both results are discarded. The calls only make sure the cast context and the
            // translation are reachable, and any failure is logged.
            CastContext.getSharedInstance(getActivity()).getSessionManager();
            Utility.getStringFromJson(mContext, translations.getCasting_to(), "getCasting_to");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
