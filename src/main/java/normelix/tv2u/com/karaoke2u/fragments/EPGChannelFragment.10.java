package normelix.tv2u.com.karaoke2u.fragments;

import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import java.util.List;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.EPGChannelAdapter;
import normelix.tv2u.com.karaoke2u.adapters.OnAirAdapter;
import normelix.tv2u.com.karaoke2u.adapters.PlayerLiveAdpater;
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
import normelix.tv2u.com.karaoke2u.player.PlaybackControlView;

/**
 * This fragment hosts the player and the nested EPG and channel fragments. It keeps itemIndex and
 * itemId in step with itemsList and acts as the listener for the player, adapter and date
 * callbacks.
 */
public class EPGChannelFragment extends Fragment implements OnAirAdapter.OnSectionClickListener, PlaybackControlView.VisibilityListener,  ExoPlayer.EventListener, VisibilityInterface, DateChangeEpgListener, FilterInterface, PlayerLiveAdpater.OnSectionClickListener, PlayerFragment.getCurrentPlayedItem, SelectProgramListener, ChannelListener, OverlayClickListener, PlayerFragment.favouriteChannels, ClickChannelFullPlayerListener, EPGChannelAdapter.OnSectionClickListener, View.OnClickListener, OnEPGChannelSelectionListener, ToggleEpgScreenListener, LoadMoreListener, ShowLoadMoreIndicator, OnRenderCompleteListener, EpgProgramClickListener, PlayerFragment.orientationClick {
    RelativeLayout playerRl;


    private List<AllItem> itemsList;

    private NestedEPGFragment nestedEPGFragment;
    private NestedChannelFragment nestedChannelFragment;

    private boolean isTabletFullScreen;
    private String itemId;

    private int itemIndex = 0;
    private boolean animateToCurrent = false;
    private boolean isTablet;
    private PlayerFragment playerFragment;


    /**
     * Order matters: the icons are refreshed first, then each nested fragment that is still
     * attached is moved to itemIndex, and the live list is updated last. Both nested fragments may
     * be absent or detached, and each is skipped on its own.
     */
    public void selectionOFChannels() {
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

    /**
     * Matches the id case-insensitively. If no item matches, itemIndex keeps its previous value,
     * so the selection falls back to the last selected channel rather than the first. An empty
     * itemsList throws IndexOutOfBoundsException at the get below, because the index is still used
     * there.
     */
    @Override
    public void getCurrentItemIndex(String itemIndex) {
        for (int i = 0; i < itemsList.size(); i++) {
            if (itemIndex.equalsIgnoreCase(itemsList.get(i).getItemID())) {
                this.itemIndex = i;
                break;
            }
        }
        // This checks the list slot for null, not whether a match was found, so a missing id still
        // re-selects the old channel.
        if (itemsList.get(this.itemIndex) != null) {
            this.itemId = itemsList.get(this.itemIndex).getItemID();
            this.selectionOFChannels();
        }
    }

    @Override
    public void orientationChanged(final boolean isHorizontal) {
        // The layout change is posted to the main looper so it runs after the current event and
        // layout pass. getParentFragment() and getActivity() are read when the task runs, so the
        // fragment must still be attached then.
        new Handler().post(new Runnable() {
            @Override
            public void run() {

                if (isHorizontal) {
                    isTabletFullScreen = true;
                    setFullScreen();
                    ((TabFragment) getParentFragment()).viewPager.setPagingEnabled(false);

                    if (getParentFragment() instanceof LiveFragment) {
                        ((LiveFragment) getParentFragment()).hideNavigation();
                    } else {
                        ((TabFragment) getParentFragment()).hideNavigation();
                    }

                    // In full screen the player container fills its parent in both dimensions, and
                    // the seek bar and back button are hidden.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

                    playerRl.setLayoutParams(layoutParams);
                    playerFragment.horizontalRv();
                    playerFragment.setControlsVisibility(true);
                    playerFragment.hideBackButton();
                    playerFragment.disAbleSeekBar();
                    playerFragment.setScreenIcons(R.drawable.small_screen_icon);
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                    // This is called at the end of both branches, after all visibility and icon
                    // changes, so the listeners see the final state.
                    playerFragment.setListenersValues();
                } else {
                    isTabletFullScreen = false;
                    setScreenDefaultSize(false);
                    // Only the height is overwritten here. The width keeps whatever
                    // setScreenDefaultSize left in place, and the player is returned to the short
                    // tablet height.
                    playerRl.getLayoutParams().height = (int) getResources().getDimension(R.dimen.short_player_tab_height);
                    playerFragment.setScreenIcons(R.drawable.full_screen_icon);
                    playerFragment.ifEPGOpen();

                    // Tablets keep their current orientation when leaving full screen. Only phones
                    // are forced back to portrait.
                    if (!isTablet)
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                    // Scrolling is re-enabled before the navigation is shown again. The parent
                    // type decides which container gets the calls.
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

    /**
     * The isFavourite argument is ignored. The ids are reloaded in full two seconds later, which
     * leaves room for the favourite change to take effect first. The post is not cancelled if the
     * fragment goes away.
     */
    @Override
    public void favouriteChanels(String isFavourite) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getAllFavouriteIds();
            }
        }, 2000);
    }

    private void releasePlayer() {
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
    }

    public void enableLocalPlayer() {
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
    }

    public void playChannel() {
    }

    public void playPauseWhenCasting(boolean isCasting) {
    }

    @Override
    public void setDayTime(String dayTime) {
    }

}
