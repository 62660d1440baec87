package normelix.tv2u.com.karaoke2u.fragments;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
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
import normelix.tv2u.com.karaoke2u.models.available_channels.AvailableChannelsModel;
import normelix.tv2u.com.karaoke2u.models.available_channels.Item;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.player.PlaybackControlView;
import normelix.tv2u.com.karaoke2u.utils.MyConfiguration;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class EPGChannelFragment extends Fragment implements  OnAirAdapter.OnSectionClickListener, PlaybackControlView.VisibilityListener, ExoPlayer.EventListener, VisibilityInterface, DateChangeEpgListener, FilterInterface,  PlayerLiveAdpater.OnSectionClickListener, PlayerFragment.getCurrentPlayedItem, SelectProgramListener, ChannelListener, OverlayClickListener, PlayerFragment.favouriteChannels, ClickChannelFullPlayerListener, EPGChannelAdapter.OnSectionClickListener, View.OnClickListener, OnEPGChannelSelectionListener, ToggleEpgScreenListener, LoadMoreListener, ShowLoadMoreIndicator , OnRenderCompleteListener , EpgProgramClickListener , PlayerFragment.orientationClick{

    public static boolean isPlayingFullScreen = false;
    public View epgContainer  ;
    private String filePlayerPath;
    private RecyclerView liveRecycleview;
    private NestedEPGFragment nestedEPGFragment;
    private RelativeLayout epgTitle;
    private List<Item> liveList;
    private PlayerLiveAdpater playerLiveAdpater;
    private int itemIndex = 0;
    private MyConfiguration myConfiguration;
    private boolean isEnded;
    public View playerIcons;
    public List<JSONObject> castCustomData;
    private CustomLoadingDialog loadingDialog;
    private String itemId;
    private boolean akamaiEnable = false;
    private boolean isPause = false;
    private long playerPosition;
    private List<AllItem> itemsList;
    private long liveChannelPlayingSeconds;
    private boolean liveChannelVisible=false;
    private AvailableChannelsModel availableChannelsModel;
    private  boolean isShowingLoadingWhenFull = false;
    private  String backupStreamUrl;
    RelativeLayout   playerRl;
    private ChromeCastManager chromeCastManager;
    private PlayerFragment playerFragment;
    private Context mContext;
    private boolean  isTablet;
    private  View  programDesc;
    private boolean  epgIsVisible =false ;
    private  boolean   animateToCurrent=false  ;
    private boolean   initializePlayer  =false ;
    Handler  handler  ;
    ProgressBar  progressBarEpg ;
    SharedPreferences  shared;

    // Refreshes the Akamai token for the current channel every 20 minutes
    Runnable RecusiveAkamaiTokenRunable = new Runnable() {
        @Override
        public void run() {
            getAkamaiToken(itemId, "ltt", "mobile");
            h.postDelayed(this, 1200000L);
        }
    };

   private  void   setScreenDefaultSize( boolean  screenLayout){

       // Leaving full screen restores the EPG container, and on tablets the program description as
       // well. A loading spinner is shown again if one was showing during full screen.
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
        // Only the first press while playing ends the session as "pause". Later presses stay idle
        // until onPlayPressed clears isPause.
        if (!isPause) {
            isPause = true;
            pauseSessionCounter();
            pauseChannel();
            sendPlayerSessionEnd("pause", String.valueOf(liveChannelPlayingSeconds), "0");

        }


    }

    @Override
    public void onCatchUpPress() {
        // Unlike the gallery path, isPause is not set here, so each catch-up press while playing
        // pauses and reports again.
        if (!isPause) {
            pauseSessionCounter();
            pauseChannel();
            sendPlayerSessionEnd("pause", String.valueOf(liveChannelPlayingSeconds), "0");
        }
    }

    @Override
    public void onChannelPress() {
       // The flag flips on every press, even when there are no items and nothing is shown.
       liveChannelVisible =  !liveChannelVisible ;
        if (itemsList !=null && itemsList.size()>0) {
        int height = getResources().getDimensionPixelSize(R.dimen.recyclerView_height);
        int width = getResources().getDimensionPixelSize(R.dimen.recyclerView_width_horizontal);
        if (myConfiguration.isHorizontal()) {

            getResources().getDimensionPixelSize(R.dimen.recyclerView_width_horizontal);
            setRecyclerViewLayoutManager(LayoutManagerType.GRID);
            // Horizontal layout is a full-width strip pinned to the bottom edge. A rule value of
            // -1 (RelativeLayout.TRUE) enables a rule and 0 clears it, so the opposite anchor from
            // a previous orientation is removed.
            RelativeLayout.LayoutParams layoutManager = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
            layoutManager.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
            layoutManager.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            liveRecycleview.setLayoutParams(layoutManager);
            playerLiveAdpater.setHorizontal(true);
        } else {
            setRecyclerViewLayoutManager(LayoutManagerType.LIST);
            // Vertical layout is a fixed-width column pinned to the right edge, with the bottom
            // rule cleared.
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

        if (itemsList !=null && itemsList.size()>0) {
            // The EPG replaces the player view. It only opens when there are items to list.
            playerRl.setVisibility(View.GONE);
            playerIcons.setVisibility(View.GONE);
            epgTitle.setVisibility(View.VISIBLE);
            showEpgFragment(false);
            epgContainer.setVisibility(View.VISIBLE);

            // The time adapter is re-rendered one second later, giving the newly shown container
            // time to lay out first. The nested fragment must still be added for this call.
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
        playerFragment.setPinnedChannels();

    }

    @Override
    public void onChromeCastPress() {

      onChromeCastStatusUpdated();
        new  Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                chromeCastManager.mCastSession   =  chromeCastManager.mSessionManager.getCurrentCastSession();
                if (chromeCastManager.mCastSession!=null){
                    chromeCastManager.remoteMediaClient=  chromeCastManager. mCastSession.getRemoteMediaClient();
                    if (chromeCastManager. remoteMediaClient != null) {
                        // A new listener is added on every successful pass, so repeated presses
                        // attach several listeners to the same client.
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
                        // Same open-ended retry as castCurrentChannel, but every 3000 ms. Each
                        // attempt also calls onChromeCastStatusUpdated again.
                        onChromeCastPress();
                    }


                }else {
                    onChromeCastPress();
                }
            }
        },3000);



    }


    public boolean isCasting(){
        // Lazily caches the media client when a session exists but none was stored yet. The
        // boolean result then requires a manager, a live session and a client together.
        if (chromeCastManager.mSessionManager != null && chromeCastManager.mSessionManager.getCurrentCastSession() != null &&  chromeCastManager.remoteMediaClient ==null){
            chromeCastManager.remoteMediaClient=    chromeCastManager.mSessionManager.getCurrentCastSession().getRemoteMediaClient();
        }
        return  chromeCastManager.mSessionManager != null && chromeCastManager.mSessionManager.getCurrentCastSession() != null && chromeCastManager.remoteMediaClient != null;
    }

    public  void castCurrentChannel() {
        new  Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                chromeCastManager.mCastSession   =  chromeCastManager.mSessionManager.getCurrentCastSession();
                if (chromeCastManager.mCastSession!=null){
                    chromeCastManager.remoteMediaClient=  chromeCastManager. mCastSession.getRemoteMediaClient();
                    if (chromeCastManager.remoteMediaClient != null) {
                        // Loading happens only when itemIndex is inside itemsList and the session
                        // is connected. An out-of-range index silently casts nothing.
                        if (itemsList !=null && itemsList.size()>itemIndex && chromeCastManager.mCastSession != null && chromeCastManager.mCastSession.isConnected()) {
                            // If the receiver already plays the same stream URL (compared ignoring
                            // case), nothing is reloaded and onCastStarted is not called again.
                            // Reloading only happens when nothing is loaded or the stream differs.
                            if (chromeCastManager.mCastSession.getRemoteMediaClient().getCurrentItem() == null) {
                                chromeCastManager.mCastSession.getRemoteMediaClient().load( buildMediaInfo( itemsList.get(itemIndex).getStream(), itemsList.get(itemIndex).getChannelNo() +"." +Utility.getStringFromJson(mContext,itemsList.get(itemIndex).getTitle()), itemsList.get(itemIndex).getImageURL(),itemIndex),true,playerPosition)
                                        .setResultCallback(mediaChannelResultResultCallback);
                                // The cast index is saved to preferences under the same key that
                                // buildMediaInfo writes into the custom data, so both record which
                                // channel was sent to the receiver.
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
                        // There is no retry limit. While a session exists without a media client,
                        // or no session exists at all, the method reposts itself every 1000 ms
                        // indefinitely.
                        castCurrentChannel();
                    }


                }else {
                    castCurrentChannel();
                }
            }
        },1000);



    }

    /**
     * Builds the cast payload for itemsList[index], so index must be valid for itemsList.
     * getItemID() must parse as an int, or parseInt throws NumberFormatException. The custom JSON
     * is appended to castCustomData on every call, including repeats for the same channel, so that
     * list must be non-null.
     */
    public MediaInfo buildMediaInfo(String extraMediaUrl,String  mediaTitle,String imageUrl ,int index) {
        MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        movieMetadata.addImage(new WebImage(Uri.parse(imageUrl)));
        movieMetadata.putString("channel_no",String.valueOf(itemsList.get(index).getChannelNo()));
        movieMetadata.putString("channel_logo",imageUrl);
        movieMetadata.putString("channel_title",mediaTitle);
        movieMetadata.putInt("channel_id",Integer.parseInt(itemsList.get(index).getItemID()));



        MediaInfo mediaInfo = null;
        String contentType = ContentTypes.DCF.getMediaSourceParamsContentType();

        JSONObject jsnobject = new JSONObject();

        // A JSONException only skips the remaining keys. The partially filled object is still
        // attached as custom data below.
        try {
            jsnobject.put("KEY_CURRENT_CAST_CURRENT", index);
            jsnobject.put("channel_id",itemsList.get(index).getItemID());
            jsnobject.put("title",Utility.getStringFromJson(mContext, itemsList.get(index).getTitle()));
            jsnobject.put("image",itemsList.get(index).getImageURL());
            jsnobject.put("genre",itemsList.get(index).getChannelType());
            jsnobject.put("is_hd",itemsList.get(index).getIsHD());
            jsnobject.put("type",itemsList.get(index).getType());
            castCustomData.add(jsnobject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The stream is sent as live. The receiver sees the channel through the metadata and
        // custom data, not through a duration.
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

        // When casting, the receiver is resumed only if it reports paused. The local session
        // bookkeeping below runs either way.
        if (isCasting()) {
            if (chromeCastManager.mCastSession.getRemoteMediaClient() != null && chromeCastManager.mCastSession.getRemoteMediaClient().isPaused()) {
                chromeCastManager.mCastSession.getRemoteMediaClient().play();
            }
            playPauseWhenCasting(false);
        }
        isPause = false;
        // After an ended stream, play starts a fresh session instead of reporting a resume with
        // the old elapsed seconds.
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
        // The pause is reported locally first, then mirrored to the receiver only if it is
        // actually playing, so the local state and analytics do not depend on the cast state.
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

        if (liveList != null && liveList.size() > 1) {

            this  .animateToCurrent =  true;
            // Forward navigation wraps around. With 5 channels, index 4 goes to 0, and any other
            // index moves up by one. The guard above needs at least two channels, so a single
            // channel never wraps onto itself.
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

            if (item  !=null   && item.getIsLock()!=null && item.getIsLock().equalsIgnoreCase("1")   ){

                // A "Transactional" lock opens the per-channel purchase detail after leaving the
                // EPG screen. Any other lock type sends the user to the packages screen.
                // getPurchaseType() is dereferenced directly, so a locked item must carry a
                // purchase type.
                if (item.getPurchaseType().equalsIgnoreCase("Transactional")   ){

                    if (loadingDialog ==null ){
                        loadingDialog  =  new CustomLoadingDialog(getContext());
                    }

                    // The flag is cleared before leaving, so the back handling treats the EPG as
                    // already closed.
                    epgIsVisible =  false ;
                    onBackButtonPress();
                    Utility.getChannelDetail(getActivity(),itemsList.get(itemIndex).getItemID(),loadingDialog,true,itemIndex,false,false);
                }else {
                    moveToPackagesScreen(item,isSubscribe);
                }
                // The locked channel is not played, so the index is stepped back to the channel
                // that was showing before this press. Wrap-around is not undone, so after wrapping
                // from the last channel to 0 the index becomes -1.
                itemIndex--;
                return;
            }

            // The channel fields are refreshed only for an unlocked channel, so a blocked step
            // leaves the current stream, backup and Akamai setting untouched.
            itemId = liveList.get(itemIndex).getItemID();

            liveList.get(itemIndex).getCatchupMode().equalsIgnoreCase("1");
            filePlayerPath = liveList.get(itemIndex).getStream();
            backupStreamUrl = liveList.get(itemIndex).getBackUpStream();
            akamaiEnable = Utility.isEnable(liveList.get(itemIndex).getIsAkamai());
            setPlayerLabel(liveList.get(itemIndex));
            initializePlayer = true;
            // Only one start path is queued. Each runnable is removed before posting, so rapid
            // presses leave a single pending start 1000 ms later instead of one per press. Akamai
            // channels go through the token runnable, which also reposts itself.
            if (akamaiEnable) {
                 handler.removeCallbacks(RecusiveAkamaiTokenRunable);
                handler.postDelayed(RecusiveAkamaiTokenRunable, 1000);
            } else {
                 handler.removeCallbacks(SingalChannelEpgIntializePlayerRunnable);
                handler.postDelayed(SingalChannelEpgIntializePlayerRunnable, 1000);
            }
            getAllFavouriteIds();
            // An active cast follows the channel change. Note that castCurrentChannel loads from
            // itemsList, while navigation indexes liveList.
            if (isCasting()) {
                castCurrentChannel();
            }

        }

    }


    @Override
    public void onPrevoiusPressed() {
        if (liveList != null &&  liveList.size() > 1) {
                this  .animateToCurrent =  true;
            // Backward wrap: with 5 channels, index 0 goes to 4, and any other index moves down by
            // one.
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
                // Mirror of the forward case: the step is undone so itemIndex keeps pointing at
                // the channel still on screen. After wrapping from 0 to the last index, it becomes
                // liveList.size().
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
                 handler.removeCallbacks(RecusiveAkamaiTokenRunable);
                handler.postDelayed(RecusiveAkamaiTokenRunable, 1000);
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
}
