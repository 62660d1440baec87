package normelix.tv2u.com.karaoke2u.fragments;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.cast.framework.CastContext;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.MyApp;
import normelix.tv2u.com.karaoke2u.activities.SplashScreen;
import normelix.tv2u.com.karaoke2u.adapters.EPGChannelAdapter;
import normelix.tv2u.com.karaoke2u.adapters.OnAirAdapter;
import normelix.tv2u.com.karaoke2u.adapters.PlayerLiveAdpater;
import normelix.tv2u.com.karaoke2u.chrome_cast.ChromeCastManager;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.epg.EPGManager;
import normelix.tv2u.com.karaoke2u.interfaces.ChannelListener;
import normelix.tv2u.com.karaoke2u.interfaces.ClickChannelFullPlayerListener;
import normelix.tv2u.com.karaoke2u.interfaces.DateChangeEpgListener;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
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
import normelix.tv2u.com.karaoke2u.models.epg_program.Category;
import normelix.tv2u.com.karaoke2u.models.epg_program.Programs;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.models.live_tab.FiltersList;
import normelix.tv2u.com.karaoke2u.models.live_tab.LiveModel;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.player.PlaybackControlView;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class EPGChannelFragment extends Fragment implements OnAirAdapter.OnSectionClickListener,
        PlaybackControlView.VisibilityListener, ExoPlayer.EventListener, VisibilityInterface, DateChangeEpgListener,
        FilterInterface, PlayerLiveAdpater.OnSectionClickListener, PlayerFragment.getCurrentPlayedItem,
        SelectProgramListener, ChannelListener, OverlayClickListener, PlayerFragment.favouriteChannels,
        ClickChannelFullPlayerListener, EPGChannelAdapter.OnSectionClickListener, View.OnClickListener,
        OnEPGChannelSelectionListener, ToggleEpgScreenListener, LoadMoreListener, ShowLoadMoreIndicator,
        OnRenderCompleteListener, EpgProgramClickListener, PlayerFragment.orientationClick {


    public static boolean isPlayingFullScreen = false;
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();

    private List<AllItem> itemsList;
    private List<Item> liveList;

    private DataSource.Factory mediaDataSourceFactory;

    private String backupStreamUrl;       // live backup stream url

    private Call<LiveModel> channelModelCall;
    private LiveModel channelModel;
    private String genre = "", languages = "", sorts = "", types = "";
    private int pageNumber = 1;
    private int playerIntCount = 0;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private CustomLoadingDialog loadingDialog;
    private RelativeLayout loadMorePbView;


    boolean isCurrentFragmentOnTop;

    private NestedChannelFragment nestedChannelFragment;
    private NestedEPGFragment nestedEPGFragment;

    private boolean isTabRefreshed = false;
    private boolean isThereFirstTime = false;
    private boolean isChannelHasProgram;

    private boolean hasLoadMore = false;
    private boolean isRefreshData = false;


    private ChromeCastManager chromeCastManager;
    private boolean isTablet;

    private String itemId;
    private int itemIndex = 0;
    public View epgContainer;
    public View playerIcons;

    private PlayerFragment playerFragment;
    List<Category> categoriesList;
    Handler handler;
    private boolean isNavigateToEPG = false;
    Handler ketuhUpHandler;
    int value = 0;
    SharedPreferences shared;

    ProgressBar progressBarMain;

    private boolean isEnableSetting = false;
    private boolean initializePlayer = false;
    RelativeLayout playerRl;


    /**
     * Loads one page of channels using the current filter fields. Without a connection it only
     * stops the swipe spinner, so EPGManager.isLoading and the load-more view stay as they were.
     * Calling it again cancels the request still in flight, so only the latest call's callback
     * updates the lists.
     */
    private void sendApiCall(int page, boolean isEnableProgress) {

        // Counts every call, including the ones that return early for lack of a connection.
        value++;

        ConnectionDetector cd = new ConnectionDetector(getActivity());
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

                // The response can arrive after the fragment has been detached; getActivity() and
                // getParentFragment() below need it attached.
                if (!isAdded()) {
                    return;
                }

                Utility.isFailure(getActivity(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        // Utility.isFailure may call this to retry, and the retry reuses the same
                        // page and progress flag with no limit on attempts.
                        sendApiCall(page, isEnableProgress);
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {


                            channelModel = response.body();


                            // getStatus() is dereferenced here before the null check further down,
                            // so a null body throws at this line and that check never protects it.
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
                                // Collects the IDs of every filter entry marked "1", keyed by
                                // their own ID, so the parent can show which filters the server
                                // applied.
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

                                // On a filter change or refresh the old pages are dropped, so the
                                // new first page does not get appended to stale items.
                                if (isRefreshData) {
                                    itemsList.clear();
                                }

                                // A null as the last entry is removed before the next page is
                                // appended, so it does not end up in the middle of the list.
                                if (itemsList.size() > 0 && itemsList.get(itemsList.size() - 1) == null) {
                                    itemsList.remove(itemsList.size() - 1);
                                }

                                itemsList.addAll(channelModel.getData().getItems());

                                // More pages remain while fewer items are held than the server
                                // total; for example, 40 held of 95 gives true, and 95 of 95 gives
                                // false.
                                hasLoadMore = itemsList.size() < channelModel.getData().getItemsCount();
                                bindData();

                                if (showChannelPlayer()) {

                                    // Channels and favourites are reloaded only for a first load
                                    // or a refresh, not for each extra page.
                                    if (isEnableProgress || isRefreshData) {
                                        getAvailableChannel();
                                        getAllFavouriteIds();


                                        if (!isTabRefreshed) {
                                            if (isNavigateToEPG) {
                                                showEpgFragment(true);
                                                // onChannelSelection runs 2000 ms after the EPG is
                                                // shown, on a new Handler that is not cancelled if
                                                // the fragment goes away.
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
                                // Cleared only after the refresh is handled, so pages loaded later
                                // append instead of replacing.
                                if (isRefreshData) {
                                    isRefreshData = false;
                                }
                            }
                        }

                        // This cleanup runs for every response that reaches goDefault, successful
                        // or not, so a failed response does not leave spinners showing or
                        // EPGManager.isLoading set.
                        if (loadMorePbView != null) {
                            loadMorePbView.setVisibility(View.GONE);
                        }
                        EPGManager.isLoading = false;
                        // mSwipeRefreshLayout and chromeCastManager are used here without null
                        // checks, unlike the other views, so both must already be set when a
                        // response arrives.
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

                        // If a cast session is running but the remote client is not playing, the
                        // current channel is sent to the cast device and local playback is turned
                        // off.
                        if (chromeCastManager.isCasting()) {
                            if (!chromeCastManager.remoteMediaClient.isPlaying()) {
                                castCurrentChannel();
                                disableLocalPlayer();
                            }
                        }
                    }
                });

            }

            // A network failure only resets the loading state; the lists and the page number are
            // left unchanged.
            @Override
            public void onFailure(Call<LiveModel> call, Throwable t) {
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


    /**
     * Pushes the whole list to the channel fragment and marks the channel whose ID matches itemId.
     * The match ignores case, and -1 means that no channel in the list matches.
     */
    private void bindData() {
        if (!isAdded()) {
            return;
        }

        if (nestedChannelFragment != null) {
            boolean isNeedToProgramStop = true;
            nestedChannelFragment.updateData(itemsList);
            for (int i = 0; i < itemsList.size(); i++) {
                // getItemID() is dereferenced, so a null entry left in itemsList would throw here.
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

    /**
     * Stops playback and the pending live progress callback, so neither runs against a destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
        if (ketuhUpHandler != null) {
            ketuhUpHandler.removeCallbacks(UpdateLiveProgressBar);
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Unregistering can throw if the fragment was never registered, so the exception is caught
        // and printed.
        try {
            BusProvider.getInstance().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void isShow() {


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
            isCurrentFragmentOnTop = true;

            if (getParentFragment() instanceof LiveFragment) {
                ((LiveFragment) getParentFragment()).isPlayPreview(true);
            }

            setScreenDefaultSize(true);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 100);

            // Fetches channels when none are loaded yet, or when the list is empty and
            // isThereFirstTime is false.
            if (liveList == null || (liveList.size() == 0 && !isThereFirstTime)) {
                getAvailableChannel();
                getAllFavouriteIds();
            }

            if (isCasting()) {

                // While casting, the index saved under KEY_CURRENT_CAST_CURRENT wins over the
                // local one, so the tab keeps following the channel on the cast device.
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
        if (handler != null) {
            // Stops a pending player start so it does not fire while the tab is hidden.
            handler.removeCallbacks(SingalChannelEpgIntializePlayerRunnable);
        }


    }


    @Override
    public void Applyfilter(List<FiltersList> filterList) {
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

        // The filters are saved so they can be read back later; apply() writes them
        // asynchronously.
        shared.edit().putString("com.ivanx.filter.genre.extra", genre).apply();
        shared.edit().putString("com.ivanx.filter.languages.extra", languages).apply();
        shared.edit().putString("com.ivanx.filter.sorts.extra", sorts).apply();
        shared.edit().putString("com.ivanx.filter.types.extra", types).apply();

        // Resets to page 1 and clears all lists, so the request that follows replaces the data
        // instead of appending to it. liveList and categoriesList must be non-null here.
        pageNumber = 1;
        itemsList.clear();
        categoriesList.clear();
        liveList.clear();

        // Clears the saved load-more flag because paging restarts from the first page.
        shared.edit().putBoolean(Utility.LOAD_MORE, false).apply();

        isRefreshData = true;
        // A filter change must not reopen the EPG screen after the reload.
        isNavigateToEPG = false;
        sendApiCall(pageNumber, true);

        playerFragment.getFilteredChannels();

        if (nestedEPGFragment != null) {
            nestedEPGFragment.applyFilters(genre, languages, sorts, types);
        }
    }


    @Override
    public void setProgram(String start, String end, String itemDate, Programs program, int date, int currentItem) {
        // Program details are filled in only on tablets; on other devices the call has no effect.
        if (isTablet) {
            setProgramValue(start, end, itemDate, program, date, currentItem);
        }
    }


    @Override
    public void setChannel(String genre, String language) {

        if (!isChannelHasProgram) {
            isChannelHasProgram = true;
        }
    }


    private void initializePlayer() {
        boolean isPlayingFullScreen = EPGChannelFragment.isPlayingFullScreen;
    }

    /**
     * Passing the shared bandwidth meter lets the data source report transfer speed for bitrate
     * estimates; null leaves it out.
     */
    private DataSource.Factory buildDataSourceFactory(boolean useBandwidthMeter) {
        return ((MyApp) getActivity().getApplication())
                .buildDataSourceFactory(useBandwidthMeter ? BANDWIDTH_METER : null);
    }

    private MediaSource buildMediaSource(Uri uri, String overrideExtension) {
        // A non-empty overrideExtension decides the stream type ahead of the URI's last path
        // segment, so a URL without a usable extension can still be classified.
        @C.ContentType
        int type = Util.inferContentType(
                !TextUtils.isEmpty(overrideExtension) ? "." + overrideExtension
                        : uri.getLastPathSegment());
        switch (type) {
            case C.TYPE_SS:
                return new SsMediaSource(uri, buildDataSourceFactory(false),
                        new DefaultSsChunkSource.Factory(mediaDataSourceFactory), null, null);
            case C.TYPE_DASH:
                return new DashMediaSource(uri, buildDataSourceFactory(false),
                        new DefaultDashChunkSource.Factory(mediaDataSourceFactory), null, null);
            // HLS shares the extractor path with TYPE_OTHER here, so an HLS playlist is handed to
            // the generic extractor source.
            case C.TYPE_HLS:
            case C.TYPE_OTHER:
                return new ExtractorMediaSource(uri, mediaDataSourceFactory,
                        new DefaultExtractorsFactory(), null, null);
            default:
                // Any type outside the four handled cases throws instead of returning a null
                // source.
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }



    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Disables settings first, so they stay off after any player error, even when offline.
        isEnableSetting = false;
        if (!new ConnectionDetector(getActivity()).isConnectingToInternet()) {
            return;
        }

        // With no backup stream left, or after 3 or more player attempts, any cast session is
        // ended. The exception is swallowed because a missing cast context must not crash error
        // handling.
        if (backupStreamUrl == null || backupStreamUrl.isEmpty() || playerIntCount >= 3) {
            try {
                CastContext.getSharedInstance(getActivity()).getSessionManager().endCurrentSession(true);
            } catch (Exception e) {
            }
        }
    }
}
