package normelix.tv2u.com.karaoke2u.fragments;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.google.android.exoplayer2.ExoPlayer;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.EPGChannelAdapter;
import normelix.tv2u.com.karaoke2u.adapters.OnAirAdapter;
import normelix.tv2u.com.karaoke2u.adapters.PlayerLiveAdpater;
import normelix.tv2u.com.karaoke2u.chrome_cast.ChromeCastManager;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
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
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.channel_alert.ChannelAlertRecordingModel;
import normelix.tv2u.com.karaoke2u.models.epg_program.Programs;
import normelix.tv2u.com.karaoke2u.models.play_recoding.PlayRecordingModel;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.player.PlaybackControlView;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.TabsDataRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class EPGChannelFragment extends Fragment
        implements OnAirAdapter.OnSectionClickListener,
        PlaybackControlView.VisibilityListener,
        ExoPlayer.EventListener, View.OnClickListener,
        VisibilityInterface, DateChangeEpgListener, FilterInterface, PlayerLiveAdpater.OnSectionClickListener,
        PlayerFragment.getCurrentPlayedItem, SelectProgramListener, ChannelListener, OverlayClickListener
        , PlayerFragment.favouriteChannels, ClickChannelFullPlayerListener, EPGChannelAdapter.OnSectionClickListener,
        OnEPGChannelSelectionListener, ToggleEpgScreenListener, LoadMoreListener, ShowLoadMoreIndicator,
        OnRenderCompleteListener, EpgProgramClickListener, PlayerFragment.orientationClick {

    private Context mContext;
    public static boolean isPlayingFullScreen = false;
    private boolean isShowingLoadingWhenFull = false;
    private boolean isPause = false;
    public View epgContainer;
    private PlayerFragment playerFragment;
    private NestedEPGFragment nestedEPGFragment;
    private ChannelAlertRecordingModel channelAlertModel;
    private Call<ChannelAlertRecordingModel> channelAlertModelCall;
    ProgressBar progressBarEpg;

    private boolean isTablet;
    private View programDesc;
    private RelativeLayout epgTitle, loadMorePbView;
    private List<Item> liveList;
    private CustomLoadingDialog loadingDialog;
    private ChromeCastManager chromeCastManager;

    private Translations translations;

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
        final Dialog dialog = new Dialog(getActivity());
        RelativeLayout dialogLayout = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.dialog_epg_status_horizental, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(dialogLayout);
        // A touch outside does not close the dialog. Only cancelIv dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setDimAmount(0.8f);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        // The dialog takes 90% of the screen width. On a 1080 px wide screen that is (int)(1080 *
        // 0.90) = 972 px, and the height wraps its content.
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

        // Hidden by default. Only the past-program branch below can make it visible again.
        playIv.setVisibility(View.GONE);

        titleTv.setText(program.getTitle());
        descriptionTv.setText(program.getDescription());
        castValueTv.setText(program.getActors());
        if (channelName != null) {
            channelValueTv.setText(channelName);
        }


        // Start and end times are parsed as long numbers. A null or non-numeric value throws
        // before the dialog is shown.
        String startTime = Utility.getDate(Long.parseLong(program.getStartTime()), "HH:mm");
        playTimeValueTv.setText(startTime + " - " + Utility.getDate(Long.parseLong(program.getEndTime()), "HH:mm"));

        String langStr;

        String myLang = "";
        String[] langArr;
        // Splitting on commas with no trim step first, so pieces keep their spaces until the loop
        // trims each one.
        langArr = program.getCategories() != null ? program.getCategories().split(",") : new String[0];
        // Joins at most the first three categories with ", " and no trailing separator. For
        // "Drama, Comedy, News, Sport" it gives "Drama, Comedy, News"; for "Drama" it gives
        // "Drama"; for null or "" it gives an empty string.
        for (int i = 0; i < langArr.length; i++) {
            String data = langArr[i].trim() + ", ";
            // The last piece, and the third piece when there are more, take no separator, so the
            // joined text never ends in ", ".
            if (i == langArr.length - 1 || i == 2) {
                data = langArr[i].trim();
            }
            myLang = myLang + data;
            // Stops after the third category, so anything past the first three is left out.
            if (i == 2) {
                break;
            }
        }
        // Both branches build the same text. With no categories, myLang is empty, so the line ends
        // in "HH:mm | yyyy-MM-dd | ".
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
            // Mode is compared as a string and must not be null, or this throws. For a current
            // program, only mode "1" shows the record button. Its icon then follows getIsRecording
            // rather than getIsAdded.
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

            // For a future program the alarm always shows. The record button shows for every mode
            // except "0".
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

            // INVISIBLE, unlike GONE, keeps the buttons' space so the layout does not shift for
            // past programs.
            liveIv.setVisibility(View.INVISIBLE);
            recordIv.setVisibility(View.INVISIBLE);
            alarmIv.setVisibility(View.INVISIBLE);
            if (program.getIsRecorded()) {
                deleteIv.setVisibility(View.VISIBLE);
            }
        }
        // The dialog is shown before the listeners are attached. Listeners added right after
        // show() are in place before any touch is handled on the main thread.
        dialog.show();

        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                // The delete button calls the same API as record, passing deleteIv as the icon to
                // update.
                addProgramRecording(true, deleteIv, program, channelPosition, programPosition);
                deleteIv.setVisibility(View.GONE);
                // In mode "2", play needs a recording, so play is hidden as soon as the recording
                // is removed. This reads the mode from liveList at channelPosition, not from the
                // mode argument.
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
        cancelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        playIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                playCatchupProgram(true, program, channelPosition, programPosition, channelID);
                // The loader is shown after the request is queued. playCatchupProgram dismisses it
                // on any reply, and also when there is no connection, since it returns before
                // queuing.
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
        // With no connection this returns with no message, unlike the other two API methods, which
        // show a toast.
        if (!new ConnectionDetector(getActivity()).isConnectingToInternet())
            return;
        // The call is kept in a field that addProgramRecording also writes, so only the latest
        // request of either kind is held.
        channelAlertModelCall = RestClient.getInstance(getActivity()).getApiService().setChannelAlert(Utility.getClientId(getActivity()),
                Utility.getApiKey(getActivity()), String.valueOf(Utility.getLoginSessionId(getActivity())),
                program.getProgramID());
        channelAlertModelCall.enqueue(new Callback<ChannelAlertRecordingModel>() {
            @Override
            public void onResponse(Call<ChannelAlertRecordingModel> call, Response<ChannelAlertRecordingModel> response) {
                if (response.isSuccessful()) {
                    channelAlertModel = response.body();
                    // The icon, model and EPG row change only when the server reports SUCCESS. It
                    // is the server's isAlert value, not a local flip, that sets the new state.
                    if (channelAlertModel.getStatus().equalsIgnoreCase("SUCCESS")) {
                        if (channelAlertModel.getData().isAlert()) {
                            alertIv.setImageResource(R.mipmap.bell_click);
                        } else {
                            alertIv.setImageResource(R.mipmap.bell);
                        }
                        program.setIsAlert(channelAlertModel.getData().isAlert());
                        // Refreshes the one cell in the EPG grid so it matches the change made in
                        // the dialog.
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
        if (!new ConnectionDetector(getActivity()).isConnectingToInternet()) {
            Toast.makeText(getActivity(), Utility.getStringFromJson(mContext, translations.getPopup_noconnectivity(),
                    "Popup_noconnectivity"), Toast.LENGTH_LONG).show();
            return;
        }
        // Pauses live playback before the recording is asked for, unless it is already paused.
        if (!isPause) {
            pauseChannel();
        }
        RestClient.getInstance(getActivity()).getApiService().playProgramRecording
                (Utility.getClientId(getActivity()), Utility.getApiKey(getActivity()), String.valueOf(Utility.getLoginSessionId(getActivity())),
                        program.getProgramID(), channelID).enqueue(new Callback<PlayRecordingModel>() {
            @Override
            public void onResponse(Call<PlayRecordingModel> call, final Response<PlayRecordingModel> response) {
                // When Utility.isFailure takes its onFailure path, the same request is sent again
                // with the same arguments. That path can repeat with no limit.
                Utility.isFailure(getActivity(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        playCatchupProgram(showLoader, program, i, pos, channelID);
                    }
                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            PlayRecordingModel playRecordingModel = response.body();
                            // Recording status 1 means the stream can play. Any other value shows
                            // the server's message instead.
                            if (playRecordingModel.getRecordingStatus() == 1) {
                                Bundle extras = new Bundle();
                                extras.putString("com.ivanx.file.player.path.extra", playRecordingModel.getData().getProgramStream());
                                extras.putString("com.ivanx.file.name.extra", playRecordingModel.getData().getTitle());
                                extras.putString("com.ivanx.play.item.id.extra", playRecordingModel.getData().getProgramID());
                                extras.putString("com.ivanx.play.type.extra", "program");
                                // A last-play position of 0 starts playback from the beginning.
                                extras.putInt("com.ivanx.last.play.extra", 0);
                                extras.putString("com.ivanx.play.property.extra", "movie");
                                playerFragment.initValues(extras);
                            } else {
                                Toast.makeText(getContext(), playRecordingModel.getRecordingMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        // The loader is dismissed on every non-retry reply, whether the call
                        // succeeded or not.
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
        if (!new ConnectionDetector(getActivity()).isConnectingToInternet()) {
            Toast.makeText(getActivity(), Utility.getStringFromJson(mContext, translations.getPopup_noconnectivity(),
                    "Popup_noconnectivity"), Toast.LENGTH_LONG).show();
            return;
        }
        // This toggles the added state. The server's isIsAdded reply, not a local flip, picks the
        // new icon.
        channelAlertModelCall = RestClient.getInstance(getActivity()).getApiService().addProgramRecording(Utility.getClientId(getActivity()),
                Utility.getApiKey(getActivity()), String.valueOf(Utility.getLoginSessionId(getActivity())), program.getProgramID());
        channelAlertModelCall.enqueue(new Callback<ChannelAlertRecordingModel>() {
            @Override
            public void onResponse(Call<ChannelAlertRecordingModel> call, final Response<ChannelAlertRecordingModel> response) {
                Utility.isFailure(getActivity(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        // Retries with the same arguments when isFailure takes its onFailure path,
                        // as playCatchupProgram does.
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
        // State 0 means no refresh is needed.
        if (event.getState() == 0)
            return;
        try {
            // Waits 500 ms before rebuilding views and actions. The Handler is made on the thread
            // that posts the event, so that thread needs a Looper.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    setViews();
                    setActions();
                    // The player is rebuilt only if one existed, and the old reference is cleared
                    // first so setUpdatedPlayer creates a new one.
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
        // Runs after 500 ms. The static isPlayingFullScreen flag turns true only then, and it is
        // shared by every instance.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isPlayingFullScreen = true;
                if (progressBarEpg != null) {
                    // Remembers that the loader was showing so it can be shown again when full
                    // screen ends.
                    if (progressBarEpg.isShown()) {
                        progressBarEpg.setVisibility(View.GONE);
                        isShowingLoadingWhenFull = true;
                    }
                }
                // The program description panel is hidden only on tablets.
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
}
