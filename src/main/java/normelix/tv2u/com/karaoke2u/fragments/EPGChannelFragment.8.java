package normelix.tv2u.com.karaoke2u.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import java.util.List;
import java.util.Random;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.EPGChannelAdapter;
import normelix.tv2u.com.karaoke2u.adapters.OnAirAdapter;
import normelix.tv2u.com.karaoke2u.adapters.PlayerLiveAdpater;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageTabActivity;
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
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.models.live_tab.LiveModel;
import normelix.tv2u.com.karaoke2u.player.PlaybackControlView;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class EPGChannelFragment extends Fragment implements OnAirAdapter.OnSectionClickListener,
        PlaybackControlView.VisibilityListener,
        ExoPlayer.EventListener, VisibilityInterface,
        DateChangeEpgListener, FilterInterface, PlayerLiveAdpater.OnSectionClickListener, PlayerFragment.getCurrentPlayedItem,
        SelectProgramListener, ChannelListener, OverlayClickListener, PlayerFragment.favouriteChannels, ClickChannelFullPlayerListener, EPGChannelAdapter.OnSectionClickListener, View.OnClickListener, OnEPGChannelSelectionListener, ToggleEpgScreenListener,
        LoadMoreListener, ShowLoadMoreIndicator, OnRenderCompleteListener, EpgProgramClickListener, PlayerFragment.orientationClick {

    public View playerIcons;
    RelativeLayout playerRl;
    private LinearLayoutManager mLayoutManager;
    private RecyclerView liveRecycleview;
    private Context mContext;
    private boolean akamaiEnable = false;
    private List<Item> liveList;
    private PlayerLiveAdpater playerLiveAdpater;
    private LayoutManagerType mCurrentLayoutManagerType;

    private List<AllItem> itemsList;
    private int itemIndex = 0, pageNumber = 1;
    private boolean epgFirst = false, setUpPlayerAndView = false;
    private TrackGroupArray trackGroups;
    private int currentStreamTrack;
    private boolean hasStreamTrackChanged;
    private View catchUpIconParent, epgIconParent, pinChannelIconParent;
    private ImageView catchUpIcon, epgIcon, cancelEpgIv, recordingIcon;
    private DefaultTrackSelector trackSelector;
    private MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
    private DefaultTrackSelector.SelectionOverride override;
    private LiveModel channelModel;
    private boolean isNavigateToEPG = false;
    private PlayerFragment playerFragment;
    private NestedChannelFragment nestedChannelFragment;
    private boolean animateToCurrent=false;
    private RelativeLayout loadMorePbView;
    private CustomLoadingDialog loadingDialog;
    private boolean hasLoadMore;
    private boolean epgIsVisible = false;
    boolean isCurrentFragmentOnTop;
    private NestedEPGFragment nestedEPGFragment;
    private String itemId;
    private String filePlayerPath;
    private String backupStreamUrl;
    private AlertDialog mMultystreamDialogue;
    private Chronometer mChronometer;

    private void setCatchUpIcon() {
        // A catch-up mode of "1" lights the catch-up icon. The bounds check keeps a stale
        // itemIndex from throwing.
        if (itemsList != null && itemsList.size() > itemIndex && catchUpIcon != null) {
            if (itemsList.get(itemIndex).getCatchUpMode().equalsIgnoreCase("1")) {
                catchUpIcon.setImageResource(R.drawable.catchup_selected);
            } else {
                catchUpIcon.setImageResource(R.drawable.catchup_normal);
            }
        }
    }

    private void setRecordingIcon() {
        if (itemsList != null && itemsList.size() > itemIndex && recordingIcon != null) {
            // A catch-up mode of "2" means recording. The value is either "1" or "2", so at most
            // one of the two icons is selected.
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
        if (view instanceof RadioButton) {
            int rbtnID = ((RadioButton) view).getId();
            // The radio button's view id is compared with the current stream track, so button ids
            // are expected to match track indices. The change flag is set only when a different
            // button is picked.
            if (rbtnID != getCurrentStreamTrack()) {
                hasStreamTrackChanged = true;
            }
            checkMarkCurrentStreamTrack(rbtnID);
            // The track switch waits 200 ms after the click before it is applied. The dialog is
            // dismissed at that point whether or not the track changed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (hasStreamTrackChanged) {
                        markCheckedTrackAsSelected();
                        int random = new Random().nextInt(3);
                        int rendererIndex = 0;
                        int streamTrack = getCurrentStreamTrack();
                        // A current track of -1 is mapped to track 0, so an override always points
                        // at a real index.
                        int trackIndex = streamTrack == -1 ? 0 : streamTrack;
                        mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
                        trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
                        override = trackSelector.getSelectionOverride(rendererIndex, trackGroups);
                        // The override always selects group 0 and track trackIndex on renderer 0.
                        // For example, picking button id 2 gives SelectionOverride(0, 2).
                        override = new DefaultTrackSelector.SelectionOverride(0, trackIndex);
                        if (override != null) {
                            trackSelector.setSelectionOverride(rendererIndex, trackGroups, override);
                        }
                        // The flag is cleared so that a later click on the same button does not
                        // re-apply the track.
                        hasStreamTrackChanged = false;
                    }

                    mMultystreamDialogue.dismiss();
                }
            }, 200);
        }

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
        // The tag is the one given in setEpgChannelFragments. If the channel list is showing, the
        // EPG is shown; otherwise, including when the tag is not found, the channel list is shown.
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
        // The HD state is set only when itemIndex points inside the list.
        if (itemsList != null && itemsList.size() > itemIndex) {
            setHDChannel(itemsList.get(itemIndex).getIsHD());
        }
    }

    private void setUpPlayerAndView() {
        // An index past the end is clamped to the last channel. For example, with 5 items and an
        // itemIndex of 7, playback uses index 4. An empty list leaves the index alone and sets no
        // stream.
        if (itemsList.size() > 0 && itemsList.size() <= itemIndex) {
            itemIndex = itemsList.size() - 1;
        }
        if (itemsList.size() > itemIndex) {
            filePlayerPath = itemsList.get(itemIndex).getStream();

            backupStreamUrl = itemsList.get(itemIndex).getBackUpStream();
            akamaiEnable = Utility.isEnable(itemsList.get(itemIndex).getIsAkamai());

            setPlayerLabel(itemsList.get(itemIndex));
            // A player session is started only while this fragment is on top.
            if (isCurrentFragmentOnTop) {
                sendPlayerSessionStart();
            }

        }

        // Favourite ids are fetched even when there is no channel to play.
        getAllFavouriteIds();

    }

    public void setEpgChannelFragments() {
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
        // The channel list is added with replace under a tag, so toggleEpgChannelFragment can find
        // it later.
        transaction.replace(R.id.epg_channel_placeholder, nestedChannelFragment, "nestedChannelFragment");
        nestedChannelFragment.setUserVisibleHint(true);
        // An exception from commit is caught and only printed, so the nested fragments may not be
        // attached.
        try {
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showChannelsFragment(boolean animate) {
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
        // A position outside the list is ignored without any feedback.
        if (itemsList != null && itemsList.size() > position) {
            // A user who is not logged in is sent to the language screen instead of playing the
            // channel.
            if (Utility.isUserLogin(mContext)) {
                // For locked channels, a "Transactional" purchase type fetches the channel detail.
                // Any other type opens the package screen with the current subscribe flag.
                if (itemsList.get(position).getIsLock().equals("1")) {
                    if (itemsList.get(position).getPurchaseType().equalsIgnoreCase("Transactional")) {
                        if (loadingDialog == null) {
                            loadingDialog = new CustomLoadingDialog(getContext());
                        }
                        // The EPG is closed before the detail request, so the detail flow starts
                        // from the player view.
                        epgIsVisible = false;
                        onBackButtonPress();
                        Utility.getChannelDetail(getActivity(), itemsList.get(position).getItemID(), loadingDialog, true, position, false, false);
                    } else {
                        boolean isSubscribed = false;
                        if (channelModel != null) {
                            // When no channel model is loaded, the user is treated as not
                            // subscribed.
                            isSubscribed = channelModel.getData().getSubscribe();
                        }
                        moveToPackagesScreen(itemsList.get(position), isSubscribed);
                    }
                } else {
                    // if not locked
                    this.itemIndex = position;

                    // Animation is turned off before selecting, so the next EPG render jumps to
                    // the channel rather than scrolling to it.
                    animateToCurrent = false;
                    onChannelSelection();

                    // The chosen channel goes to the cast session when one is active; otherwise it
                    // plays on the local player.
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
        if (playerRl != null) {
            // The player and its icons are shown or hidden together. The EPG full-screen mode is
            // always set to the opposite of the player's visibility.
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
                // GRID uses a horizontal linear layout rather than a grid layout manager.
                mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                mCurrentLayoutManagerType = LayoutManagerType.GRID;
                break;
            case LIST:
                mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                mCurrentLayoutManagerType = LayoutManagerType.LIST;
                break;
            default:
                // Any unknown type falls back to a vertical list and is recorded as LIST.
                mLayoutManager = new LinearLayoutManager(getActivity());
                mCurrentLayoutManagerType = LayoutManagerType.LIST;
        }
        liveRecycleview.setLayoutManager(mLayoutManager);
        // After each layout change, the list scrolls back to the playing channel.
        liveRecycleview.scrollToPosition(itemIndex);
    }

    //load more
    @Override
    public void onLoadMoreEvent() {
        // The page number is raised before the request. Because paging starts at 1, the first
        // load-more asks for page 2.
        if (hasLoadMore) {
            loadMorePbView.setVisibility(View.VISIBLE);
            pageNumber += 1;
            // This marks the next response as coming from EPG paging.
            isNavigateToEPG = true;
            sendApiCall(pageNumber, false);
        }
    }

    /**
     * Every entry is scanned, and an empty or null list returns false.
     */
    public boolean isNullAvailableInListView() {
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
        // The chronometer is used as the sign that the live list views exist. Without it, nothing
        // is scrolled.
        if (mChronometer != null) {
            mLayoutManager.scrollToPosition(position);
            if (liveList != null && liveList.size() > 0
                    && playerLiveAdpater != null) {
                // The adapter is only updated when the live list has entries.
                playerLiveAdpater.updateSelectChannelIndex(position);
                playerLiveAdpater.notifyDataSetChanged();
            }
        }
    }

    public int getPlayingChannelIndex() {
        return itemIndex;
    }


    @Override
    public void onEPGRenderComplete() {
        if (nestedEPGFragment != null && nestedEPGFragment.isAdded()) {
            // Once the EPG finishes drawing, it is moved to the playing channel, using the
            // animation flag set on the last selection.
            nestedEPGFragment.updateChannelIndex(itemIndex,animateToCurrent,itemId);
        }
    }

    private void moveToPackagesScreen(AllItem allItem, boolean isSubscribed) {
        epgIsVisible = false;
        Log.e("moveToPackagesScreen", "moveToPackagesScreen = AllItem");
        // The thread only posts the work back to the UI thread, so the screen change always runs
        // on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only this AllItem version pauses playback before opening packages. The
                        // Item version leaves the player running.
                        playerFragment.pauseChannel();
                        Bundle bundle = new Bundle();
                        // The package screens read these extra keys: the item id, the subscribe
                        // flag, the vendor and the title.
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
}
