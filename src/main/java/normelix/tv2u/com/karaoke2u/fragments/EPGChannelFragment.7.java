package normelix.tv2u.com.karaoke2u.fragments;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.exoplayer2.ExoPlayer;
import com.squareup.otto.Produce;
import com.squareup.otto.Subscribe;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.MyApp;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.SplashScreen;
import normelix.tv2u.com.karaoke2u.adapters.EPGChannelAdapter;
import normelix.tv2u.com.karaoke2u.adapters.OnAirAdapter;
import normelix.tv2u.com.karaoke2u.adapters.PlayerLiveAdpater;
import normelix.tv2u.com.karaoke2u.chrome_cast.ChromeCastManager;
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
import normelix.tv2u.com.karaoke2u.models.favourites.FavouriteModel;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.models.player.PlayerResponseModel;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.player.PlaybackControlView;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.Gps;
import normelix.tv2u.com.karaoke2u.utils.HomeBackButtonClickEvent;
import normelix.tv2u.com.karaoke2u.utils.HomeDataPINRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class EPGChannelFragment extends Fragment implements OnAirAdapter.OnSectionClickListener, PlaybackControlView.VisibilityListener,
        ExoPlayer.EventListener, VisibilityInterface,
        DateChangeEpgListener, FilterInterface, PlayerLiveAdpater.OnSectionClickListener,
        PlayerFragment.getCurrentPlayedItem, SelectProgramListener, ChannelListener,
        OverlayClickListener, PlayerFragment.favouriteChannels, ClickChannelFullPlayerListener,
        EPGChannelAdapter.OnSectionClickListener, View.OnClickListener, OnEPGChannelSelectionListener,
        ToggleEpgScreenListener, LoadMoreListener, ShowLoadMoreIndicator, OnRenderCompleteListener,
        EpgProgramClickListener, PlayerFragment.orientationClick {

    private boolean epgIsVisible = false;
    private boolean liveChannelVisible = false;
    private int itemIndex = 0;
    private PlayerFragment playerFragment;
    private String languages = "";
    private String genre = "";
    private String sorts = "";
    private String itemId;
    private boolean akamaiEnable = false;
    private FavouriteModel favouriteModel;
    private Call<FavouriteModel> favouriteModelCall;
    private AllFavouriteModel allFavouriteModel;
    private Call<AllFavouriteModel> allFavouriteModelCall;
    private Call<PlayerResponseModel> playerStartSessionModelCall;
    private PlayerResponseModel playerStartSessionModel;
    private Call<PlayerResponseModel> playerEndSessionModelCall;
    boolean currentItemIsPined = false;
    private Call<AvailableChannelsModel> callAvailableChannelsModel;
    private AvailableChannelsModel availableChannelsModel;
    private Gps gps;
    private List<Item> liveList;
    private RecyclerView liveRecycleview;
    private PlayerLiveAdpater playerLiveAdpater;
    private String type;
    private Chronometer mChronometer;
    private boolean shouldSendEventManually = false;
    boolean homeToRefresh = false;
    private boolean isTablet;
    private boolean isTabletFullScreen;
    private List<AllItem> itemsList;
    private long liveChannelPlayingSeconds;
    private boolean isTabRefreshed = false;
    private NestedEPGFragment nestedEPGFragment;
    RelativeLayout playerRl;
    private RelativeLayout epgTitle;
    public View playerIcons;
    public MediaRouteButton mediaRouteButton;
    private ChromeCastManager chromeCastManager;
    private ImageView pinChannelIcon;
    private ImageView hdIcon;

    @Override
    public void onToggleScreenOrientationPress() {
        // On phones, the requested orientation is flipped based on the current rotation: 90 or 270
        // degrees goes to portrait, and anything else goes to landscape.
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
            // On tablets, this toggles an in-place full-screen layout instead of rotating the
            // screen. isTabletFullScreen tracks which state is shown.
            if (!isTabletFullScreen) {
                isTabletFullScreen = true;

                setFullScreen();
                ((TabFragment) getParentFragment()).viewPager.setPagingEnabled(false);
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

                // The height is set on the existing layout params, which replaces the MATCH_PARENT
                // height applied on entering full screen.
                playerRl.getLayoutParams().height = (int) getResources().getDimension(R.dimen.short_player_tab_height);
            }
        }
    }


    @Override
    public void onAbrSettingsPress() {
        displayContextMenu();
    }

    private boolean initViewFlag = true;

    private void onBackButtonPress() {
        // When the EPG is shown, back restores the player views and leaves full-screen EPG mode
        // instead of changing orientation.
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
            // Otherwise tablets leave full screen and re-enable paging and navigation, while
            // phones go back to portrait through orientationChanged.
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
        // Whichever branch runs, the channel list and EPG title are hidden and both visibility
        // flags are cleared.
        if (liveRecycleview != null) {
            liveRecycleview.setVisibility(View.GONE);
            liveChannelVisible = false;
        }
        epgTitle.setVisibility(View.GONE);
        epgIsVisible = false;
    }


    public void getAvailableChannel() {

        ConnectionDetector connectionDetector = new ConnectionDetector(getActivity());
        // With no connection the request is not made at all, and the current list and selection
        // stay as they are.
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
                        type, sorts, Utility.getCurrentVendor(getActivity()));
        callAvailableChannelsModel.enqueue(new Callback<AvailableChannelsModel>() {
            @Override
            public void onResponse(Call<AvailableChannelsModel> call, Response<AvailableChannelsModel> response) {
                if (response.isSuccessful()) {
                    availableChannelsModel = response.body();
                    if (availableChannelsModel.getStatus().equalsIgnoreCase("success")) {
                        liveList = availableChannelsModel.getData().getItems();

                        // After a tab refresh the selection restarts at the first channel instead
                        // of being matched by ID.
                        if (isTabRefreshed) {
                            itemIndex = 0;
                        } else {
                            // The list is matched against the item currently selected in
                            // itemsList. When a match is found, itemIndex becomes that item's
                            // position in liveList. The same index is then used to read itemsList
                            // again below.
                            if (liveList != null && liveList.size() >= 0) {
                                int num = 0;
                                for (Item livelist : liveList) {
                                    // The bounds check keeps itemsList.get from throwing when
                                    // itemIndex is past the end. In that case no match is made and
                                    // itemIndex is left unchanged.
                                    if (itemIndex < itemsList.size() && livelist.getItemID().equalsIgnoreCase(itemsList.get(itemIndex).getItemID())) {
                                        itemIndex = num;
                                        break;
                                    }
                                    num++;
                                }
                                // itemId and the Akamai flag are only updated when the index is
                                // inside itemsList. Otherwise both keep their previous values.
                                if (itemsList != null && itemsList.size() > itemIndex) {
                                    itemId = itemsList.get(itemIndex).getItemID();

                                    akamaiEnable = Utility.isEnable(itemsList.get(itemIndex).getIsAkamai());
                                }
                            }

                        }
                        // The adapter and the nested EPG fragment are touched only while the
                        // fragment is attached, because the response can arrive after it is
                        // detached.
                        if (isAdded()) {
                            playerLiveAdpater.updateData(liveList);
                            nestedEPGFragment.updateEPGArray(liveList);
                        }
                        if (mediaRouteButton != null && !isCasting()) {
                            chromeCastManager.setupCasting(mediaRouteButton);
                        }

                        // The Akamai token is requested only on the first successful load. Later
                        // refreshes leave initViewFlag false and skip this step.
                        if (initViewFlag) {
                            initViewFlag = false;
                            if (akamaiEnable) {
                                getAkamaiToken(itemId, "stt", "mobile");
                            }

                        }
                        // The refresh flag is cleared only on a success response, so a failed call
                        // keeps the reset-to-zero behaviour pending for the next load.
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
        if (liveList != null && liveList.size() > 0) {
            if (liveChannelVisible) {
                if (liveRecycleview != null && playerLiveAdpater != null) {
                    liveRecycleview.setVisibility(View.GONE);
                }
            }
        }
        // The posted runnable has an empty body. The flag is cleared right away, not after the
        // delay.
        if (liveChannelVisible) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 100);
            liveChannelVisible = false;

        }


        // The list is hidden again only when it has data and is still visible.
        if (liveRecycleview != null && playerLiveAdpater != null && liveList != null && liveList.size() > 0) {
            if (liveRecycleview.getVisibility() == View.VISIBLE) {
                liveRecycleview.setVisibility(View.GONE);
            }
        }
    }


    private void sendPlayerSessionEnd(String eventTitle, String eventParams, String eventDetail) {
        // An end event can only be sent for a session the server started. If the start call failed
        // or hasn't answered yet, nothing is sent.
        if (playerStartSessionModel == null) return;//Api Failure

        Log.e(eventTitle, eventTitle + eventParams);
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
        // The play-time counter restarts with every new session start.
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
                    // The body is stored only on HTTP success. sendPlayerSessionEnd relies on it
                    // being non-null to use the session ID.
                    playerStartSessionModel = response.body();
                }
            }

            @Override
            public void onFailure(Call<PlayerResponseModel> call, Throwable t) {

            }
        });

    }

    private void getAllFavouriteIds() {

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

                        // A null or empty ID list leaves currentItemIsPined at its previous value
                        // instead of forcing it to false.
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
                    // This runs for both FAILURE and SUCCESS. On FAILURE currentItemIsPined is
                    // unchanged, so the optimistic toggle is undone.
                    setPinnedChannel(currentItemIsPined);
                }
            }

            @Override
            public void onFailure(Call<FavouriteModel> call, Throwable t) {

            }
        });
    }


    private void refreshHome() {
        // Set just before building the event so the producer returns the state 1 variant for this
        // post.
        shouldSendEventManually = true;
        BusProvider.getInstance().post(sendHomeDataPinRefreshEvent());//Refreshing home
        // The producer above already clears the flag when it builds the event; clearing it again
        // here makes sure later producer calls return state 0 even if that path changes.
        shouldSendEventManually = false;
    }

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
        // Back events with state 0 are ignored.
        if (event.getState() == 0) return;
        onBackButtonPress();
    }

    private void initSessionCounter() {
        // The chronometer is created lazily and reused, so repeated sessions restart the same
        // instance.
        if (mChronometer == null) {
            mChronometer = new Chronometer(getActivity());
        }
        mChronometer.start();
        // The total is cleared on each new session. Only pause and cancel add to it afterwards.
        liveChannelPlayingSeconds = 0;
    }

    private void pauseSessionCounter() {
        if (mChronometer != null) {
            // This is the milliseconds since the chronometer base was last set by
            // initSessionCounter's start, resumeSessionCounter or resetSessionCounter.
            long startTime = SystemClock.elapsedRealtime() - mChronometer.getBase();
            // The milliseconds are split into hours, minutes and seconds. For 3,725,000 ms: h = 1,
            // m = (3,725,000 - 3,600,000) / 60,000 = 2, s = (125,000 - 120,000) / 1000 = 5. Only
            // s, here 5, is added to the total.
            int h = (int) (startTime / 3600000);
            int m = (int) (startTime - h * 3600000) / 60000;
            int s = (int) (startTime - h * 3600000 - m * 60000) / 1000;
            liveChannelPlayingSeconds += s;
        } else {
            // With no chronometer ever created, the played time is treated as zero.
            liveChannelPlayingSeconds = 0;
        }
    }

    private void resumeSessionCounter() {
        if (mChronometer != null) {
            // Moving the base to now means the next pause or cancel measures only the time since
            // this resume.
            mChronometer.setBase(SystemClock.elapsedRealtime());
        }
    }

    private void cancelSessionCounter() {
        if (mChronometer != null) {
            // This uses the same split as pauseSessionCounter. For 61,500 ms: h = 0, m = 1, s = 1,
            // so the total grows by 1.
            long startTime = SystemClock.elapsedRealtime() - mChronometer.getBase();
            int h = (int) (startTime / 3600000);
            int m = (int) (startTime - h * 3600000) / 60000;
            int s = (int) (startTime - h * 3600000 - m * 60000) / 1000;
            liveChannelPlayingSeconds += s;
        }
    }

    private void resetSessionCounter() {
        if (mChronometer != null) {
            // The total is cleared and the base moved to now, so a later pause without a resume
            // counts from this point.
            mChronometer.stop();
            liveChannelPlayingSeconds = 0;
            mChronometer.setBase(SystemClock.elapsedRealtime());
        }
    }


    private void updateChannelIndexes() {
        updateEgpIndex(itemIndex);
    }

    private void toggleChannelPin() {
        // The pin icon is flipped at once, before the server answers. apiAddFavourite then sets it
        // to the server's value, or back to currentItemIsPined when the status is FAILURE.
        apiAddFavourite();
        setPinnedChannel(!currentItemIsPined);
        homeToRefresh = true;
    }


    public void setPinnedChannel(boolean pinned) {
        // The icon is updated only after the view exists, so API callbacks that arrive earlier do
        // nothing.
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
            // Only the exact string "0", ignoring case, shows the normal HD icon. Any other value
            // shows the selected one.
            if (pinned.equalsIgnoreCase("0")) {
                hdIcon.setImageResource(R.drawable.hd_normal);
            } else {
                hdIcon.setImageResource(R.drawable.hd_selected);
            }
        }

    }

}
