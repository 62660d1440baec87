/*
 * Runs radio stream playback as a foreground media-browser service, where both MediaSessionCompat
 * transport callbacks and the notification's broadcast buttons funnel into handlePlayRequest,
 * handlePauseRequest and handleStopRequest. Those handlers drive Playback, republish the session's
 * playback state, swap the play and pause buttons in a custom RemoteViews notification, and mirror
 * the state into the static RadioDetailActivity instance. Resume and pause also report listening
 * time to the backend through a REST call, with seconds counted from the "StartRadioTimer"
 * preference. Pausing schedules the service to stop itself after a delay unless playback resumes,
 * while a stop request posts that stop message at once.
 */
package normelix.tv2u.com.karaoke2u.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media.MediaBrowserServiceCompat;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;

import normelix.tv2u.com.karaoke2u.MyApp;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.RadioDetailActivity;
import normelix.tv2u.com.karaoke2u.child_activities.RadioDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.RadioDetailTabActivity;
import normelix.tv2u.com.karaoke2u.custom.Playback;
import normelix.tv2u.com.karaoke2u.models.player.PlayerResponseModel;
import normelix.tv2u.com.karaoke2u.models.radio_feature_model.MusicProvider;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.PhoneStateEvent;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class RadioPlayerService extends MediaBrowserServiceCompat {

    /**
     * Assigned in onCreate; mybroadcast uses it as the Context for its network check and its
     * toast.
     */
    public static RadioPlayerService radioPlayerService;
    /**
     * 565 serves as the notification id, as the channel id string "565" on Android O and later,
     * and as the request code of the content PendingIntent.
     */
    public final int NOTIFICATION_ID = 565;
    private static final String TAG = RadioPlayerService.class.getSimpleName();
    /**
     * Actions broadcast by the notification's buttons, delete intent and content intent, and
     * handled by mybroadcast, which onCreate registers for each of them.
     */
    public static final String NOTIFY_DELETE = "com.nexttv.mv.delete";
    public static final String NOTIFY_PAUSE = "com.nexttv.mv.pause";
    public static final String NOTIFY_PLAY = "com.nexttv.mv.play";
    public static final String NOTIFY_PREVIOUS = "com.nexttv.mv.previous";
    public static final String NOTIFY_NEXT = "com.nexttv.mv.next";
    public static final String NOTIFY_OPEN = "com.nexttv.open";
    // Delay stopSelf by using a handler
    private static final int STOP_DELAY = 30000;
    public static boolean isScreenLocked;
    /**
     * Assigned in createNotification; removeNotificationWidget reads it statically and checks it
     * for null before cancelling.
     */
    public static NotificationManager nm;
    public static MediaPlayer mediaPlayer;
    private MediaSessionCompat mSession;
    SharedPreferences shared;
    public Playback mPlayback;
    /**
     * Set to true when the notification is dismissed or the network drops, and reset to false in
     * onCreate.
     */
    public boolean needsReInitialize;
    private NotificationCompat.Builder notificationBuilder;
    /**
     * Handles only STOP_CMD and still stops only when nothing is playing, so playback that resumes
     * before the delayed message arrives keeps the service alive. Clearing mServiceStarted makes
     * the next handlePlayRequest call startService again.
     */
    private Handler mDelayedStopHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg != null) {
                if (msg.what == STOP_CMD && !mPlayback.isPlaying()) {
                    Log.d(TAG, "Stopping service");
                    stopSelf();
                    mServiceStarted = false;
                }
            }
            return false;
        }
    });

    /**
     * Holds the most recent endSession call; each sendPlayerSessionEnd replaces it before handing
     * it to MyApp.
     */
    private Call<PlayerResponseModel> playerEndSessionModelCall;

    /**
     * Maps session transport controls onto the service's handlers, so media buttons and
     * controllers behave like the notification buttons.
     */
    private final class MediaSessionCallback extends MediaSessionCompat.Callback {
        @Override
        public void onPlayFromMediaId(String mediaId, Bundle extras) {
            // An unknown mediaId returns null and the request is ignored. The queue id is the
            // metadata's hashCode, which updatePlaybackState later publishes as the active queue
            // item id.
            MediaMetadataCompat media = mMusicProvider.getMusic(mediaId);
            if (media != null) {
                mCurrentMedia = new MediaSessionCompat.QueueItem(media.getDescription(), media.hashCode());
                handlePlayRequest();
            }
        }

        @Override
        public void onPlay() {
            // Play without a media item chosen earlier by onPlayFromMediaId does nothing.
            if (mCurrentMedia != null) {
                handlePlayRequest();
            }
        }

        @Override
        public void onSeekTo(long position) {
            Log.d(TAG, "onSeekTo:" + position);
            // The position is narrowed from long to int before it reaches Playback, so values
            // above Integer.MAX_VALUE milliseconds wrap around.
            mPlayback.seekTo((int) position);
        }

        @Override
        public void onPause() {
            handlePauseRequest();
        }

        @Override
        public void onStop() {
            handleStopRequest();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        needsReInitialize = false;
        isScreenLocked = false;
        // One receiver object is registered once per action. A single unregisterReceiver call in
        // onDestroy or onTaskRemoved removes all eight filters together.
        ContextCompat.registerReceiver(this, mybroadcast, new IntentFilter("android.intent.action.SCREEN_ON"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, mybroadcast, new IntentFilter("android.intent.action.SCREEN_OFF"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, mybroadcast, new IntentFilter(RadioPlayerService.NOTIFY_PLAY), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, mybroadcast, new IntentFilter(RadioPlayerService.NOTIFY_PAUSE), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, mybroadcast, new IntentFilter(RadioPlayerService.NOTIFY_DELETE), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, mybroadcast, new IntentFilter(RadioPlayerService.NOTIFY_OPEN), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, mybroadcast, new IntentFilter(RadioPlayerService.NOTIFY_NEXT), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, mybroadcast, new IntentFilter(RadioPlayerService.NOTIFY_PREVIOUS), ContextCompat.RECEIVER_NOT_EXPORTED);

        // The provider must exist before Playback is built on it and before onLoadChildren can
        // query it.
        mMusicProvider = new MusicProvider();
        mSession = new MediaSessionCompat(this, TAG);
        // The session token is set before any browser client can connect, which
        // MediaBrowserServiceCompat requires.
        setSessionToken(mSession.getSessionToken());
        mSession.setCallback(new MediaSessionCallback());
        mSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
                MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mPlayback = new Playback(this, mMusicProvider);
        mPlayback.setCallback(new Playback.Callback() {
            @Override
            public void onCompletion() {
            }

            @Override
            public void onPlaybackStatusChanged(int state) {
                updatePlaybackState(null);
            }

            @Override
            public void onError(String error) {
                updatePlaybackState(error);
                mPlayback.stop();
                if (RadioDetailActivity.instance != null) {
                    RadioDetailActivity.instance.replaceProgressBarToPause();
                }
            }
        });
        radioPlayerService = this;
        // The notification is built and the service goes to the foreground right away, before any
        // playback request arrives.
        notificationBuilder = createNotification();
        startForeground(NOTIFICATION_ID, notificationBuilder.build());
        shared = PreferenceManager.getDefaultSharedPreferences(this);
        // The noisy receiver must exist before the updatePlaybackState call below, because that
        // method registers or unregisters it.
        mAudioBecomingNoisyReceiver = new AudioBecomingNoisyReceiver(this);
        updatePlaybackState(null);
        checkInternetConnection();
        // Registers on the event bus so onPhoneStateEvent is delivered; onDestroy removes this
        // registration.
        BusProvider.getInstance().register(this);
    }

    /**
     * A ringing or answered call (IncomingCallReceiver) pauses the radio as its notification's
     * pause button does.
     */
    @Subscribe
    public void onPhoneStateEvent(PhoneStateEvent event) {
        // The check for playing state ensures that repeated phone events while paused send no
        // extra pause reports. The report in handlePauseSession goes out before playback is
        // paused.
        if (event.getState() == 1 && mPlayback.isPlaying()) {
            handlePauseSession();
            handlePauseRequest();
        }
    }

    private Notification notification;
    public RemoteViews simpleView;

    public BroadcastReceiver mybroadcast = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Every action depends on connectivity. Without a network, even pause and dismiss only
            // show the toast and leave playback untouched.
            if (Utility.isNetworkAvailable(radioPlayerService)) {
                if (intent.getAction().equalsIgnoreCase(RadioPlayerService.NOTIFY_PLAY)) {
                    shared.edit().putBoolean("isPlayingRadio", true).apply();
                    // Elapsed seconds since the stored start time, truncated: a stored value of
                    // 1,000,000 ms with a current time of 1,045,500 ms gives 45500 / 1000 = 45,
                    // sent as "45" with online flag "1". A missing key falls back to 0.
                    long millis = (System.currentTimeMillis() - shared.getLong("StartRadioTimer", 0));
                    String sSeconds = String.valueOf(millis / 1000);
                    sendPlayerSessionEnd("resume", sSeconds, "1");
                    handlePlayRequest();

                } else if (intent.getAction().equalsIgnoreCase(RadioPlayerService.NOTIFY_PAUSE)) {
                    handlePauseSession();
                    handlePauseRequest();
                } else if (intent.getAction().equalsIgnoreCase(RadioPlayerService.NOTIFY_DELETE)) {
                    // Any exception from finishing the activity is swallowed so that the rest of
                    // the dismiss handling still runs.
                    try {
                        if (RadioDetailActivity.instance != null)
                            RadioDetailActivity.instance.finish();
                    } catch (Exception e) {
                    }
                    needsReInitialize = true;
                    if (RadioDetailActivity.instance != null)
                        RadioDetailActivity.instance.isPlaying = false;
                    // Clears the stored item and vendor ids to empty strings, so the dismissed
                    // station is no longer recorded as current.
                    shared.edit().putString("ItemID", "").apply();
                    shared.edit().putString("radio_vendor_id", "").apply();
                    // The pause report is sent before the stop, which also schedules the immediate
                    // self-stop and cancels the notification.
                    handlePauseSession();
                    handleStopRequest();
                } else if (intent.getAction().equalsIgnoreCase(RadioPlayerService.NOTIFY_OPEN)) {
                    openRadioDetail();
                } else if (intent.getAction().equalsIgnoreCase(RadioPlayerService.NOTIFY_PREVIOUS)) {
                    // Previous and next channel switching lives in the activity; when no activity
                    // instance exists, these buttons do nothing.
                    if (RadioDetailActivity.instance != null)
                        RadioDetailActivity.instance.playPreviousChannel();
                } else if (intent.getAction().equalsIgnoreCase(RadioPlayerService.NOTIFY_NEXT)) {
                    if (RadioDetailActivity.instance != null)
                        RadioDetailActivity.instance.playNextChannel();
                }
            } else
                Toast.makeText(radioPlayerService, "No internet connection.", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Records a pause without pausing playback: it clears "isPlayingRadio", sends a local
     * "pulse-animator" broadcast and reports "pause" with online flag "0". Callers pair it with
     * handlePauseRequest.
     */
    public void handlePauseSession() {
        shared.edit().putBoolean("isPlayingRadio", false).apply();
        Intent intent = new Intent("pulse-animator");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        long millis = (System.currentTimeMillis() - shared.getLong("StartRadioTimer", 0));
        String sSeconds = String.valueOf(millis / 1000);
        sendPlayerSessionEnd("pause", sSeconds, "0");
    }

    public void openRadioDetail() {
        // Does nothing when the radio page is already showing. Otherwise it picks the mobile
        // activity in portrait and the tablet activity in landscape.
        if (!Utility.isOnRadioPage(getApplicationContext())) {
            Intent intent = null;
            if (Utility.isPortrait(this)) {
                intent = new Intent(this, RadioDetailMobActivity.class);
            } else {
                intent = new Intent(this, RadioDetailTabActivity.class);
            }
            // NEW_TASK is required because the start comes from a service context. CLEAR_TOP with
            // SINGLE_TOP reuses an existing instance instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Bundle bundle = new Bundle();
            // The ids come from the live activity instance, so the activity is started only when
            // that instance exists.
            if (RadioDetailActivity.instance != null) {
                bundle.putString("ItemId", RadioDetailActivity.instance.radioId);
                bundle.putString("com.ivanx.current.vendor", RadioDetailActivity.instance.currentVendorID);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    /**
     * Sends the session type, duration and online flag together with client id, API key, login
     * session id and the stored radio session id, which is null when the key is absent. MyApp
     * executes the call.
     */
    private void sendPlayerSessionEnd(String session, String duration, String online) {
        playerEndSessionModelCall = RestClient.getInstance(getApplicationContext()).getApiService().
                endSession(Utility.getClientId(this), Utility.getApiKey(this), String
                                .valueOf(Utility.getLoginSessionId(this)), shared.getString("redio_session_id", null),
                        session, duration, online, "1.00-00-3.NPFLTVP210218");
        ((MyApp) getApplication()).sendPlayerSessionEnd(playerEndSessionModelCall);
    }

    @Override
    public void onDestroy() {
        // The stop runs first so that playback and the notification are torn down before the
        // session they report to is released.
        handleStopRequest();
        mDelayedStopHandler.removeCallbacksAndMessages(null);
        mSession.release();
        try {
            unregisterReceiver(mybroadcast);
        } catch (IllegalArgumentException e) {
            // Already unregistered in onTaskRemoved.
        }
        BusProvider.getInstance().unregister(this);
        // Clears the radio entry that Utility keeps in local storage once the service is gone.
        Utility.removeRadioFromLocalStorage(this);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        handleStopRequest();
        mDelayedStopHandler.removeCallbacksAndMessages(null);
        mSession.release();
        unregisterReceiver(mybroadcast);
        onStop_changeState();
        stopSelf();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // START_STICKY asks the system to recreate the service after it is killed. The intent is
        // not read, since all control arrives through the session and broadcasts.
        return START_STICKY;
    }

    @Override
    public void onLoadChildren(final String parentMediaId, final Result<List<MediaBrowserCompat.MediaItem>> result) {
        Log.d(TAG, "OnLoadChildren: parentMediaId=" + parentMediaId);
        if (!mMusicProvider.isInitialized()) {
            // Use result.detach to allow calling result.sendResult from another thread:
            result.detach();

            // On failure the session shows an error state "Not Playing" and the detached result
            // gets an empty list, so every path sends exactly one result.
            mMusicProvider.retrieveMediaAsync(new MusicProvider.Callback() {
                @Override
                public void onMusicCatalogReady(boolean success) {
                    if (success) {
                        loadChildrenImpl(parentMediaId, result);
                    } else {
                        updatePlaybackState("Not Playing");
                        result.sendResult(Collections.<MediaBrowserCompat.MediaItem>emptyList());
                    }
                }
            });

        } else {
            // If our music catalog is already loaded/cached, load them into result immediately
            loadChildrenImpl(parentMediaId, result);
        }
    }

    /**
     * "__ROOT__" lists every provider item as playable. "__EMPTY__" and any other id send an empty
     * list, so the result is always sent exactly once.
     */
    private void loadChildrenImpl(final String parentMediaId, final Result<List<MediaBrowserCompat.MediaItem>> result) {
        List<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();
        switch (parentMediaId) {
            case "__ROOT__":
                for (MediaMetadataCompat metadata : mMusicProvider.getAllMusics()) {
                    mediaItems.add(new MediaBrowserCompat.MediaItem(metadata.getDescription(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
                }
                break;
            case "__EMPTY__":
                break;
            default:
                Log.w(TAG, "Skipping unmatched parentMediaId: " + parentMediaId);
                break;
        }
        result.sendResult(mediaItems);
    }

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        // Other packages may connect but get the "__EMPTY__" root, so browsing returns no items
        // for them.
        if (!clientPackageName.equals(getPackageName())) {
            return new BrowserRoot("__EMPTY__", null);
        }
        return new BrowserRoot("__ROOT__", null);
    }


    /**
     * The message code for mDelayedStopHandler. Each handler method clears every pending message
     * first, so at most one stop is queued at a time.
     */
    private static final int STOP_CMD = 31816;


    /**
     * True once handlePlayRequest has called startService; the stop handler clears it.
     */
    private boolean mServiceStarted;
    private MusicProvider mMusicProvider;
    public MediaSessionCompat.QueueItem mCurrentMedia;
    private AudioBecomingNoisyReceiver mAudioBecomingNoisyReceiver;

    /**
     * Wraps the noisy-audio broadcast with a registration flag, so repeated register or unregister
     * calls from updatePlaybackState are no-ops and never unregister a receiver that is not
     * registered. It registers on the application context.
     */
    private class AudioBecomingNoisyReceiver extends BroadcastReceiver {
        private boolean mIsRegistered = false;
        private IntentFilter mAudioNoisyIntentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        private final Context mContext;

        protected AudioBecomingNoisyReceiver(Context context) {
            mContext = context.getApplicationContext();
        }

        public void register() {
            if (!mIsRegistered) {
                mContext.registerReceiver(this, mAudioNoisyIntentFilter);
                mIsRegistered = true;
            }
        }

        public void unregister() {
            if (mIsRegistered) {
                mContext.unregisterReceiver(this);
                mIsRegistered = false;
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            }
        }
    }

    /**
     * Without a current media item this returns before touching the session or the notification.
     */
    private void handlePlayRequest() {
        if (mCurrentMedia == null) {
            return;
        }
        // Cancels a stop queued by a pause, so pausing and then playing within 30 seconds keeps
        // the service running.
        mDelayedStopHandler.removeCallbacksAndMessages(null);
        if (!mServiceStarted) {
            Log.v(TAG, "Starting service");
            // Starting the service makes it independent of bound clients, so it keeps running
            // after they unbind.
            startService(new Intent(getApplicationContext(), RadioPlayerService.class));
            mServiceStarted = true;
        }

        if (!mSession.isActive()) {
            mSession.setActive(true);
        }
        // Metadata is published before play so that controllers show the station as soon as the
        // state changes.
        updateMetadata();
        mPlayback.play(mCurrentMedia);
        onPlay_changeState();
        // Re-enters the foreground, which handlePauseRequest left through stopForeground(false).
        startForeground(NOTIFICATION_ID, notificationBuilder.build());
    }

    /**
     * Pauses, replaces any pending stop with one due in 30 seconds, switches the notification to
     * its play button, and leaves the foreground. Keeping the notification while leaving the
     * foreground lets the user swipe it away, which fires its NOTIFY_DELETE delete intent.
     */
    public void handlePauseRequest() {
        mPlayback.pause();
        // reset the delayed stop handler.
        mDelayedStopHandler.removeCallbacksAndMessages(null);
        mDelayedStopHandler.sendEmptyMessageDelayed(STOP_CMD, STOP_DELAY);
        onPause_changeState();
        stopForeground(false);
    }

    public void handleStopRequest() {
        mPlayback.stop();
        // reset the delayed stop handler.
        mDelayedStopHandler.removeCallbacksAndMessages(null);
        // Sent with no delay; the handler still checks that playback is not running before
        // stopping the service.
        mDelayedStopHandler.sendEmptyMessage(STOP_CMD);
        updatePlaybackState(null);
        notification = null;
        // Cancels the notification 500 ms later and resets the in-app play icon and ripple.
        onStop_changeState();
    }

    /**
     * Same teardown as handleStopRequest, but it finishes the detail activity and does not call
     * onStop_changeState, so the notification is not cancelled here.
     */
    public void onSwipeNotificationBar() {
        mPlayback.stop();
        // reset the delayed stop handler.
        mDelayedStopHandler.removeCallbacksAndMessages(null);
        mDelayedStopHandler.sendEmptyMessage(STOP_CMD);
        updatePlaybackState(null);
        notification = null;
        try {
            if (RadioDetailActivity.instance != null)
                RadioDetailActivity.instance.finish();
        } catch (Exception e) {
        }
    }

    private void updatePlaybackState(String error) {
        Log.d(TAG, "updatePlaybackState, playback state=" + mPlayback.getState());
        // Stays PLAYBACK_POSITION_UNKNOWN unless Playback reports a connection.
        long position = PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN;
        if (mPlayback != null && mPlayback.isConnected()) {
            position = mPlayback.getCurrentStreamPosition();
        }
        // Pause is offered only while playing: when playing, the actions are PLAY_FROM_MEDIA_ID |
        // PLAY | PAUSE; otherwise they are just PLAY_FROM_MEDIA_ID | PLAY.
        long playbackState = mPlayback.isPlaying()
                ? PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID | PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
                : PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID | PlaybackStateCompat.ACTION_PLAY;
        PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder().setActions(playbackState);
        int state = mPlayback.getState();

        // A non-null error replaces Playback's state with STATE_ERROR, so controllers see the
        // error text instead of the underlying state.
        if (error != null) {
            stateBuilder.setErrorMessage(error);
            state = PlaybackStateCompat.STATE_ERROR;
        }
        // Speed 1.0 together with the elapsedRealtime timestamp lets controllers estimate the
        // position between updates.
        stateBuilder.setState(state, position, 1.0f, SystemClock.elapsedRealtime());
        if (mCurrentMedia != null) {
            stateBuilder.setActiveQueueItemId(mCurrentMedia.getQueueId());
        }
        mSession.setPlaybackState(stateBuilder.build());
        // The noisy-audio receiver is registered only while the published state is STATE_PLAYING
        // and is removed in every other state.
        if (state == PlaybackStateCompat.STATE_PLAYING) {
            mAudioBecomingNoisyReceiver.register();
        } else {
            mAudioBecomingNoisyReceiver.unregister();
        }

    }

    /**
     * Publishes the provider's full metadata for the current item's media id to the session.
     */
    private void updateMetadata() {
        String mediaId = mCurrentMedia.getDescription().getMediaId();
        MediaMetadataCompat track = mMusicProvider.getMusic(mediaId);

        String trackId = track.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
        mSession.setMetadata(track);
    }


    /**
     * Creates a low-importance channel with no vibration, lights or Do Not Disturb bypass on
     * Android O and later, then builds the custom-view notification. It stores the builder in the
     * field and also returns it.
     */
    public NotificationCompat.Builder createNotification() {
        simpleView = new RemoteViews(getPackageName(), R.layout.radio_playback_lockscreen);
        nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel(String.valueOf(NOTIFICATION_ID), "Simple Notification", importance);
            mChannel.enableVibration(false);
            mChannel.enableLights(false);
            mChannel.setBypassDnd(false);
            // Register the channel with the system. You can't change the importance or other notification behaviors after this.

            nm.createNotificationChannel(mChannel);

            notificationBuilder = new NotificationCompat.Builder(this, String.valueOf(NOTIFICATION_ID));
        } else {
            notificationBuilder = new NotificationCompat.Builder(this);
        }

        // Dismissing the notification and tapping it both send broadcasts to mybroadcast rather
        // than launching activities directly; NOTIFY_OPEN then decides which activity to start.
        Intent screenIntent = new Intent(RadioPlayerService.NOTIFY_DELETE);
        PendingIntent screenPendingIntent = PendingIntent.getBroadcast(this, 0, screenIntent, 0);
        notificationBuilder.setDeleteIntent(screenPendingIntent);
        Intent openSessionIntent = new Intent(RadioPlayerService.NOTIFY_OPEN);
        PendingIntent openSessionPendingIntent =
                PendingIntent.getBroadcast(this, NOTIFICATION_ID, openSessionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(openSessionPendingIntent);
        // Fills the custom view with station data before setContent attaches it.
        setWidgetData();
        notificationBuilder.setSmallIcon(R.drawable.radio_blue);
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setContentTitle("Simple Notification");
        notificationBuilder.setContentText("Showing notification content");
        notificationBuilder.setTicker("Ticker 1");

        // The custom RemoteViews replaces the standard layout, and VISIBILITY_PUBLIC shows it in
        // full on the lock screen.
        notificationBuilder.setContent(simpleView);
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        setListeners(simpleView);
        return notificationBuilder;
    }

    /**
     * Copies the station name, frequency and cropped thumbnail from the live activity into the
     * notification view. Nothing changes when either the view or the activity is missing.
     */
    public void setWidgetData() {
        if (simpleView != null && RadioDetailActivity.instance != null) {
            if (RadioDetailActivity.instance.thumbnailBitmap == null) {
                // Poll until the thumbnail is available, then show it once
                final Timer timer = new Timer();
                // The Timer first runs after 500 ms, then every 1000 ms on its own thread, and
                // cancels itself once the bitmap exists. The image goes into the RemoteViews only,
                // so it appears with the next notify call.
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (RadioDetailActivity.instance != null) {
                            if (RadioDetailActivity.instance.thumbnailBitmap != null) {
                                simpleView.setImageViewBitmap(R.id.imageViewAlbumArt, Utility.getCroppedBitmap(RadioDetailActivity.instance.thumbnailBitmap));
                                timer.cancel();
                            }
                        }
                    }
                }, 500, 1000);
            } else {
                simpleView.setImageViewBitmap(R.id.imageViewAlbumArt, Utility.getCroppedBitmap(RadioDetailActivity.instance.thumbnailBitmap));
            }
            if (RadioDetailActivity.instance.radioName != null) {
                simpleView.setTextViewText(R.id.radioName, RadioDetailActivity.instance.radioName);
            }
            if (RadioDetailActivity.instance.radioFrequency != null) {
                simpleView.setTextViewText(R.id.radioFrequency, RadioDetailActivity.instance.radioFrequency);
            }
            // Name, frequency, art and the previous and next buttons are made visible only when
            // activity data was available.
            simpleView.setViewVisibility(R.id.radioName, View.VISIBLE);
            simpleView.setViewVisibility(R.id.radioFrequency, View.VISIBLE);
            simpleView.setViewVisibility(R.id.imageViewAlbumArt, View.VISIBLE);
            simpleView.setViewVisibility(R.id.previous, View.VISIBLE);
            simpleView.setViewVisibility(R.id.next, View.VISIBLE);
        }
    }

    /**
     * Attaches broadcasts to the pause, play, next and previous buttons. They share request code 0
     * but have different actions, so each gets its own PendingIntent; FLAG_UPDATE_CURRENT
     * refreshes extras on an existing match.
     */
    public void setListeners(RemoteViews view) {
        Intent deleteIntent = new Intent(RadioPlayerService.NOTIFY_DELETE);
        Intent pauseIntent = new Intent(RadioPlayerService.NOTIFY_PAUSE);
        Intent playIntent = new Intent(RadioPlayerService.NOTIFY_PLAY);
        Intent openSessionIntent = new Intent(RadioPlayerService.NOTIFY_OPEN);
        Intent nextButtonIntent = new Intent(RadioPlayerService.NOTIFY_NEXT);
        Intent previousButtonIntent = new Intent(RadioPlayerService.NOTIFY_PREVIOUS);

        PendingIntent ppause = PendingIntent.getBroadcast(getApplicationContext(), 0, pauseIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pplay = PendingIntent.getBroadcast(getApplicationContext(), 0, playIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent nextButtonPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, nextButtonIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent previousButtonPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, previousButtonIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        view.setOnClickPendingIntent(R.id.btnPause, ppause);
        view.setOnClickPendingIntent(R.id.btnPlay, pplay);
        view.setOnClickPendingIntent(R.id.next, nextButtonPendingIntent);
        view.setOnClickPendingIntent(R.id.previous, previousButtonPendingIntent);
    }

    /**
     * Shows the pause button and hides play, refreshes the station data, and re-posts under the
     * same id, which replaces the visible notification.
     */
    public void onPlay_changeState() {
        simpleView.setViewVisibility(R.id.btnPause, View.VISIBLE);
        simpleView.setViewVisibility(R.id.btnPlay, View.GONE);
        setWidgetData();
        nm.notify(NOTIFICATION_ID, notificationBuilder.build());
        // The in-app ripple and pause icon are updated only when the detail activity is alive.
        if (RadioDetailActivity.instance != null) {
            startRippleAnimation();
            changeIconToPause();
        }
    }

    /**
     * The inverse of onPlay_changeState: shows play, hides pause, re-posts, then stops the in-app
     * animation.
     */
    public void onPause_changeState() {
        simpleView.setViewVisibility(R.id.btnPlay, View.VISIBLE);
        simpleView.setViewVisibility(R.id.btnPause, View.GONE);
        setWidgetData();
        nm.notify(NOTIFICATION_ID, notificationBuilder.build());
        stopAnimationInAppPlayer();
    }

    public void onStop_changeState() {
        removeNotificationWidget();
        stopAnimationInAppPlayer();
    }

    /**
     * Callers guarantee only that the instance was non-null at this check; the helpers below read
     * it again.
     */
    private void stopAnimationInAppPlayer() {
        if (RadioDetailActivity.instance != null) {
            stopRippleAnimation();
            changeIconToPlay();
        }
    }

    private void stopRippleAnimation() {
        if (RadioDetailActivity.instance.rippleBackground != null) {
            // Posting to the main looper keeps the view change on the UI thread, whichever thread
            // calls this method.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    RadioDetailActivity.instance.rippleBackground.stopRippleAnimation();
                }
            });
        }
    }

    private void changeIconToPlay() {
        if (RadioDetailActivity.instance.radio_pause != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    RadioDetailActivity.instance.radio_pause.setImageResource(R.drawable.radio_play);
                }
            });
        }
    }

    private void startRippleAnimation() {
        if (RadioDetailActivity.instance != null && RadioDetailActivity.instance.rippleBackground != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    RadioDetailActivity.instance.rippleBackground.startRippleAnimation();
                }
            });
        }
    }

    private void changeIconToPause() {
        if (RadioDetailActivity.instance.radio_pause != null)
            RadioDetailActivity.instance.radio_pause.setImageResource(R.drawable.radio_pause);
    }

    /**
     * Listens for connectivity changes. Any state other than CONNECTED stops playback, marks the
     * player for reinitialisation and clears the activity's playing flag. The NetworkInfo is read
     * from the "networkInfo" extra.
     */
    private void checkInternetConnection() {
        BroadcastReceiver networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                NetworkInfo info = intent.getExtras().getParcelable("networkInfo");
                if (info.getState() != NetworkInfo.State.CONNECTED) {
                    handleStopRequest();
                    needsReInitialize = true;
                    if (RadioDetailActivity.instance != null) {
                        RadioDetailActivity.instance.isPlaying = false;
                    }
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkReceiver, filter);
    }

    /**
     * Cancels the notification 500 ms later, on a Handler bound to the calling thread's looper.
     */
    public void removeNotificationWidget() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (RadioPlayerService.nm != null) {
                    RadioPlayerService.nm.cancel(NOTIFICATION_ID);
                }
            }
        }, 500);

    }

}
