package normelix.tv2u.com.karaoke2u.fragments;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.exoplayer2.ExoPlayer;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import java.util.List;

import normelix.tv2u.com.karaoke2u.MyApp;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.HomeActivity;
import normelix.tv2u.com.karaoke2u.adapters.EPGChannelAdapter;
import normelix.tv2u.com.karaoke2u.adapters.OnAirAdapter;
import normelix.tv2u.com.karaoke2u.adapters.PlayerLiveAdpater;
import normelix.tv2u.com.karaoke2u.chrome_cast.ChromeCastManager;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.custom.CustomNoInternetDialog;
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
import normelix.tv2u.com.karaoke2u.player.PlaybackControlView;
import normelix.tv2u.com.karaoke2u.services.RadioPlayerService;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Screen that shows the live channel list with its EPG grid and an embedded player. The parent is
 * either a LiveFragment or a TabFragment, and every parent cast below depends on that being true.
 */
public class EPGChannelFragment extends Fragment implements OnAirAdapter.OnSectionClickListener, PlaybackControlView.VisibilityListener, ExoPlayer.EventListener, VisibilityInterface, DateChangeEpgListener, FilterInterface, PlayerLiveAdpater.OnSectionClickListener, PlayerFragment.getCurrentPlayedItem, SelectProgramListener, ChannelListener, OverlayClickListener, PlayerFragment.favouriteChannels, ClickChannelFullPlayerListener, EPGChannelAdapter.OnSectionClickListener, View.OnClickListener, OnEPGChannelSelectionListener, ToggleEpgScreenListener, LoadMoreListener, ShowLoadMoreIndicator, OnRenderCompleteListener, EpgProgramClickListener, PlayerFragment.orientationClick {

    private PlayerFragment playerFragment;
    private NestedEPGFragment nestedEPGFragment;
    private Context mContext;
    private Translations translations;
    private int itemIndex = 0;
    public View playerIcons;
    public View epgContainer;
    RelativeLayout playerRl;
    private String filePlayerPath;
    private boolean isPause = false;
    boolean homeToRefresh = false;
    Handler handler;
    Handler ketuhUpHandler;
    boolean isCurrentFragmentOnTop;
    SharedPreferences shared;
    private List<Item> liveList;
    private CustomLoadingDialog loadingDialog;
    private ChromeCastManager chromeCastManager;
    private boolean isThereFirstTime = false;
    boolean isFirstTimeHere = true;
    String tabLeftMenuSelected = "channels";

    /**
     * This function opens / closes Epg based on user swiping to another tab and also sets left menu name
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        // Called by the pager whenever this tab gains or loses visibility. It pauses or resumes
        // the embedded player, registers this fragment as the parent's filter listener and sets up
        // casting or the local player.
        super.setUserVisibleHint(visible);
        if (!visible) {
            isPause = true;
            if (null != playerFragment) {
                playerFragment.setUserVisibleHint(false);
                playerFragment.isLiveChannelVisible(visible);
            }
        } else {
            isPause = false;
            if (HomeActivity.getHomeactivity() != null) {
                HomeActivity.getHomeactivity().displayPulseOrNot(false);
            }
            if (null != playerFragment) {
                playerFragment.setUserVisibleHint(true);
                playerFragment.isLiveChannelVisible(visible);
            }
        }
        if (this.getParentFragment() != null) {
            if (this.getParentFragment() instanceof LiveFragment) {
                ((LiveFragment) this.getParentFragment()).setTabName("channels");
                ((LiveFragment) this.getParentFragment()).setFilterClickListener(this);
                if (visible) {
                    ((LiveFragment) this.getParentFragment()).setLeftMenu("channels");
                }
            } else {
                if (visible) {
                    // A logged-out user gets the tab shown but stays paused, so nothing starts
                    // playing.
                    if (mContext != null) if (!Utility.isUserLogin(mContext)) {
                        isPause = true;
                    }
                    // Any radio playback is stopped before live TV can start, so the two never
                    // play at once.
                    stopRadio();

                    ((TabFragment) this.getParentFragment()).setFilterClickListener(this);
                    ((TabFragment) this.getParentFragment()).setFilterVisibility(true, "channels");
                    ((TabFragment) this.getParentFragment()).setLeftMenu("channels");

                    // Posting defers the player update until the current message, including this
                    // visibility callback, has finished.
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
            // Player and EPG views are only forced visible once both player views have been
            // inflated.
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
                setScreenDefaultSize(visible);

                if (this.getParentFragment() != null) {

                    // One-shot flag, so setValues runs only on the first time the tab becomes
                    // visible.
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

                    // While casting, the remote device plays the channel. The selection is
                    // restored from the saved cast index and falls back to the current index if
                    // nothing was saved. The local player is then disabled and the mini player
                    // layout is used.
                    if (chromeCastManager.isCasting()) {
                        castCurrentChannel();
                        this.itemIndex = shared.getInt("KEY_CURRENT_CAST_CURRENT", this.itemIndex);
                        updateLiveChannelsSelection(this.itemIndex);
                        disableLocalPlayer();
                        onChannelSelection();
                        setMiniPlayer();

                        // The cast-started state is applied only if the remote client is actually
                        // playing.
                        if (chromeCastManager.remoteMediaClient != null && chromeCastManager.remoteMediaClient.isPlaying()) {
                            onCastStarted();
                        }
                    } else {
                        enableLocalPlayer();
                    }

                    // Favourites are fetched when there is no list yet, or, for a logged-in user,
                    // when the list is empty and the first-time player start is not pending.
                    if (null == liveList || (liveList.size() == 0 && !isThereFirstTime && Utility.isUserLogin(mContext))) {
                        getAllFavouriteIds();
                    }

                    // Starts the single-channel player one second after the tab appears, and only
                    // once per pending path. Removing the callback first keeps repeated visibility
                    // changes from queueing it twice.
                    if (filePlayerPath != null && filePlayerPath.length() > 0 && isThereFirstTime) {
                        isThereFirstTime = false;
                        handler.removeCallbacks(SingalChannelEpgIntializePlayerRunnable);
                        handler.postDelayed(SingalChannelEpgIntializePlayerRunnable, 1000);
                    }
                }
            } else {
                if (this.getParentFragment() != null) {
                    isCurrentFragmentOnTop = false;
                    if (this.getParentFragment() instanceof LiveFragment) {
                        ((LiveFragment) this.getParentFragment()).isPlayPreview(false);
                    }
                    // A hidden tab must not start the player, so any pending start is cancelled.
                    if (handler != null) {
                        handler.removeCallbacks(SingalChannelEpgIntializePlayerRunnable);
                    }

                    // re-renders the EPG time ticker every 30 seconds
                    final Handler handler = new Handler();
                    // Redraws the EPG time marker every 30000 ms. The runnable reposts itself, so
                    // it keeps running after this point. Each hide creates a new local handler
                    // with its own loop.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            nestedEPGFragment.rerenderTimeTicker();
                            handler.postDelayed(this, 30000);
                        }
                    }, 30000);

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
     * Used when visibility changes while casting: the channel goes to the cast device and the
     * local player is switched off.
     */
    public void castChannelOnVisibilityChange() {
        castCurrentChannel();
        disableLocalPlayer();
    }

    /**
     * Shrinks the player to the short height, restores the parent's navigation and lets the pager
     * scroll again. Any parent that is not a LiveFragment is treated as a TabFragment.
     */
    private void setMiniPlayer() {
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

    /**
     * Runs only if a media controller exists. If the saved flag says radio is playing, it pauses
     * the radio and clears the stored radio item, vendor and playing state. It then stops the
     * pulse animation, reports the session end and removes the radio notification.
     */
    private void stopRadio() {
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

                    // Elapsed radio time is in milliseconds and is reported in whole seconds, e.g.
                    // 95400 ms is sent as "95".
                    long radioTime = System.currentTimeMillis() - shared.getLong("StartRadioTimer", 0);
                    Utility.sendPlayerSessionEnd(getActivity(), "cancel", String.valueOf(radioTime / 1000), "0", shared);

                    if (RadioPlayerService.radioPlayerService != null) {
                        RadioPlayerService.radioPlayerService.removeNotificationWidget();
                    }
                }
            }
            // All of the app's notifications are cleared whenever a controller exists, even if no
            // radio was playing.
            NotificationManager notificationManager = (NotificationManager) com.facebook.FacebookSdk.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
        }
    }

    /**
     * The value is always stored. The parent's menu is updated only when this fragment is visible
     * and a previous call has already armed the flag. Otherwise the call only sets the flag.
     */
    public void setLeftMenu(String leftMenu) {
        tabLeftMenuSelected = leftMenu;
        if (this.getParentFragment() != null) {
            if (updateLeftMenu && isFragmentVisible) {
                ((TabFragment) this.getParentFragment()).setLeftMenu(tabLeftMenuSelected);
            } else {
                updateLeftMenu = true;
            }
        }
    }

    boolean isFragmentVisible = false;
    boolean updateLeftMenu = false;

    public void showNoInternetDialog() {
        CustomNoInternetDialog customNoInternetDialog = new CustomNoInternetDialog(getActivity());
        customNoInternetDialog.setCallBack(null);
        customNoInternetDialog.show();
    }

    Programs ketchUpProgram;
    ProgressBar progressBarLive;

    /**
     * Builds and shows the program details dialog. Which actions appear depends on whether the
     * program is current, future or past, and on the channel's catchup mode ("0", "1" or "2").
     * Start and end times must be numeric epoch strings, because Long.parseLong throws on anything
     * else.
     */
    public void showCatchUpDialog(final String channelID, String catchup_mode, String channelName, String channelLogoUrl, final int channelPosition, final int programPosition, final Programs program) {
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
        // Kept in a field so the live progress runnable can read the program after this method
        // returns.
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
        // Shown as a start–end range, e.g. "20:00 - 21:30".
        time = Utility.getDate(Long.parseLong(program.getStartTime()), "HH:mm");
        time += " - " + Utility.getDate(Long.parseLong(program.getEndTime()), "HH:mm");
        playTimeValueTv.setText(time);

        // at most the first three categories, comma separated
        String[] categories = program.getCategories().split(",");
        // Example: "Drama, Crime ,Thriller,News" becomes "Drama, Crime, Thriller". Only the last
        // kept item has no trailing comma.
        String categoriesStr = "";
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
        if (program.getCategories() != null && program.getCategories().length() > 0) {
            timeTypeTv.setText(Utility.getDate(Long.parseLong(program.getStartTime()), "HH:mm") + " | " + Utility.getDate(Long.parseLong(program.getStartTime()), "yyyy-MM-dd") + " | " + categoriesStr);
        } else {
            timeTypeTv.setText(Utility.getDate(Long.parseLong(program.getStartTime()), "HH:mm") + " | " + Utility.getDate(Long.parseLong(program.getStartTime()), "yyyy-MM-dd") + " | " + categoriesStr);
        }
        Picasso.with(getActivity()).load(program.getImageURL()).placeholder(R.drawable.icon_banner_waiting).error(R.drawable.icon_banner_error).into(programImageIv);
        if (channelLogoUrl != null) {
            Picasso.with(getActivity()).load(channelLogoUrl).into(channelIv);
        }

        // Current program: mode "1" shows the live bar plus the record toggle, and any other mode
        // shows only the live bar.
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
        // The live bar's progress is set from the start and end times scaled to the bar's max,
        // then refreshed every 60000 ms. The old callback is removed first, so reopening the
        // dialog does not stack updates.
        if (rlLive.getVisibility() == View.VISIBLE) {
            if (ketuhUpHandler == null) {
                ketuhUpHandler = new Handler();
            }
            int progress = Utility.getProgressValue(Double.parseDouble(program.getStartTime()), Double.parseDouble(program.getEndTime()), progressBarLive.getMax());
            // The absolute value is used, so the progress is never negative.
            progressBarLive.setProgress(Math.abs(progress));
            ketuhUpHandler.removeCallbacks(UpdateLiveProgressBar);
            ketuhUpHandler.postDelayed(UpdateLiveProgressBar, 60000);
        }
        final ImageView deleteIv = deleteIcon;
        final ImageView recordIv = recordIcon;
        final ImageView bellIv = bellIcon;

        epgCatchup.show();
        playIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a double tap firing the action twice.
                Utility.doubleClickHandler(v);
                playCatchupProgram(true, program, channelPosition, programPosition, channelID);
                // The loading dialog covers the screen until catch-up playback starts. This dialog
                // closes straight away.
                loadingDialog.show();
                epgCatchup.dismiss();
            }
        });

        deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                addProgramRecording(true, deleteIv, program, channelPosition, programPosition);
                deleteIv.setVisibility(View.GONE);
                // Delete uses the catchup mode from liveList at channelPosition, not the mode
                // passed in. In mode "2", play depends on a recording existing, so play is hidden
                // once the recording is deleted.
                if (liveList.get(channelPosition).getCatchupMode().equalsIgnoreCase("2")) {
                    playIv.setVisibility(View.GONE);
                }
            }
        });

        recordIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                // The same call handles both adding and removing a recording. The icon is passed
                // in so its state can be updated.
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
        cancelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                // Stops the 60-second progress refresh so it does not keep running after the
                // dialog closes.
                if (ketuhUpHandler != null) {
                    ketuhUpHandler.removeCallbacks(UpdateLiveProgressBar);
                }
                epgCatchup.dismiss();
            }
        });
    }
}
