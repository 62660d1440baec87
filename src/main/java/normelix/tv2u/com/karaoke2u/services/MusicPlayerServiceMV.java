/*
 * Keeps a music-video playback notification built from custom RemoteViews and routes its buttons
 * back to the shared PlayerScreen. onCreate builds the notification, registers
 * NotificationBroadcast for the six NOTIFY actions and subscribes to the Otto bus. A START_ACTION
 * intent then moves the service to the foreground after a five-second delay. The notification
 * manager, views, builder, built Notification, PlayerScreen and running instance live in static
 * fields so the static receiver and setWidgetData can reach them. onDestroy and onTaskRemoved
 * cancel the notification, and onDestroy also stops the player.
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
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.MediaBrowserCompat;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.media.MediaBrowserServiceCompat;

import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.MusicPlayerActivity;
import normelix.tv2u.com.karaoke2u.activities.PlayerScreen;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.PhoneStateEvent;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class MusicPlayerServiceMV extends MediaBrowserServiceCompat implements AudioManager.OnAudioFocusChangeListener {

  private static final String TAG = MusicPlayerServiceMV.class.getSimpleName();
  public static NotificationManager nm;
  public static RemoteViews simpleView;
  public static NotificationCompat.Builder notification;
  public static Notification notificationItem;
  public static MusicPlayerServiceMV musicPlayerServiceMV;
  /**
   * Set true in onCreate and false in onDestroy.
   */
  public static boolean isRunning = false;
  public static PlayerScreen playerScreen;
  /**
   * Broadcast actions handled by NotificationBroadcast. All six are registered in onCreate, and
   * five of them (all but delete) are attached to notification views in setListenerss.
   */
  public static final String NOTIFY_PREVIOUS = "com.nexttv.mv.previous";
  public static final String NOTIFY_DELETE = "com.nexttv.mv.delete";
  public static final String NOTIFY_PAUSE = "com.nexttv.mv.pause";
  public static final String NOTIFY_PLAY = "com.nexttv.mv.play";
  public static final String NOTIFY_OPEN = "com.nexttv.open";
  public static final String NOTIFY_NEXT = "com.nexttv.mv.next";
  /**
   * Serves as the notification id, as the channel id in string form ("7"), and as the request code
   * of the open PendingIntent.
   */
  public static final int NOTIFICATION_ID = 7;
  public static final int NOTIFICATION_ID_FOREGROUND_SERVICE = 8466503;
  private Handler handler;
  private NotificationManager mNotificationManager;
  private static final String FOREGROUND_CHANNEL_ID = "foreground_channel_id";
  NotificationBroadcast notificationBroadcast;

  /**
   * NOT_CONNECTED until the delayed runnable in connect sets CONNECTED; onCreate and onDestroy
   * reset it.
   */
  private static int stateService = 0 ;

  public static class STATE_SERVICE {

    public static final int NOT_CONNECTED = 0;

    public static final int CONNECTED = 10;

  }

  private int count = 0;

  /**
   * Actions onStartCommand accepts. START_ACTION starts the delayed foreground promotion;
   * STOP_ACTION and any other action, MAIN_ACTION included, stop the service.
   */
  public static class ACTION {
    public static final String MAIN_ACTION = "test.action.main";
    public static final String START_ACTION = "test.action.start";
    public static final String STOP_ACTION = "test.action.stop";
  }

  @Override
  public void onAudioFocusChange(int i) {

  }

  @Override
  public BrowserRoot onGetRoot(String s, int i, Bundle bundle) {
    // A null root refuses every media browser connection, so the service is driven only by start
    // intents and broadcasts.
    return null;
  }

  @Override
  public void onLoadChildren(String s, Result<List<MediaBrowserCompat.MediaItem>> result) {

  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Must be set before customSimpleNotification, whose setWidgetData call reads playerScreen to
    // fill in the song title and singers.
    playerScreen = PlayerScreen.getInstance(getApplicationContext());
    customSimpleNotification(this);
    notificationBroadcast = new NotificationBroadcast();
    // The same receiver is registered once per action; the single unregisterReceiver call in
    // onDestroy removes all of these registrations.
    registerReceiver(notificationBroadcast, new IntentFilter(NOTIFY_PLAY));
    registerReceiver(notificationBroadcast, new IntentFilter(NOTIFY_PAUSE));
    registerReceiver(notificationBroadcast, new IntentFilter(NOTIFY_DELETE));
    registerReceiver(notificationBroadcast, new IntentFilter(NOTIFY_OPEN));
    registerReceiver(notificationBroadcast, new IntentFilter(NOTIFY_NEXT));
    registerReceiver(notificationBroadcast, new IntentFilter(NOTIFY_PREVIOUS));
    musicPlayerServiceMV = this;
    isRunning = true;
    // Lets onPhoneStateEvent receive PhoneStateEvent posts; onDestroy unregisters it.
    BusProvider.getInstance().register(this);

    mNotificationManager =
            (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

    stateService = STATE_SERVICE.NOT_CONNECTED;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    Log.w( "my_log_service", "onStartCommand" );

    // After START_STICKY the system may recreate the service with a null intent; the service then
    // stops and asks not to be recreated again.
    if (intent == null) {
      stopForeground(true);
      stopSelf();
      return START_NOT_STICKY;
    }
    switch (intent.getAction()) {
      case ACTION.START_ACTION:
        Log.d(TAG, "Received user starts foreground intent");
        Log.e("************","service: StartAction" );
        connect();
        break;
      case ACTION.STOP_ACTION:
        Log.e("************","service: Stop_Action" );
        stopForeground(true);
        stopSelf();
        break;
      default:
        Log.e("************","service: Default" );
        stopForeground(true);
        stopSelf();
        break;
    }

    // START_STICKY asks the system to recreate the service if it is killed, which is what leads to
    // the null-intent branch above.
    return START_STICKY;
  }

  private void connect() {
    // Foreground promotion waits 5000 ms, and stateService stays NOT_CONNECTED until then.
    long connectionTimeout =   5000;
    // A Handler built without a looper binds to the calling thread's looper; onStartCommand runs
    // on the main thread, so the runnable runs there too.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        com.google.android.exoplayer2.util.Log.d(TAG, "Bluetooth Low Energy device is connected!!");
        stateService = STATE_SERVICE.CONNECTED;
        // Reuses the notificationItem built in customSimpleNotification under the same
        // NOTIFICATION_ID that nm.notify posts, so the existing notification becomes the
        // foreground one.
        startForeground(NOTIFICATION_ID, notificationItem);
      }
    }, connectionTimeout);
  }

  /**
   * Rebuilds every notification static each time it is called and posts the notification at once.
   * The open PendingIntent uses FLAG_UPDATE_CURRENT, so an existing matching PendingIntent is
   * reused with the new intent's extras.
   */
  public static void customSimpleNotification(Context context) {
    simpleView = new RemoteViews(context.getPackageName(), R.layout.custom_notification);
    nm = (NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
    notification = new NotificationCompat.Builder(context, String.valueOf(NOTIFICATION_ID));
    Intent open = new Intent(NOTIFY_OPEN);
    PendingIntent pOpen = PendingIntent.getBroadcast(context, NOTIFICATION_ID, open, PendingIntent.FLAG_UPDATE_CURRENT);
    // From Android O on, a notification needs an existing channel, so one is created with id "7"
    // at low importance.
    if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
      NotificationChannel channel = new NotificationChannel(String.valueOf(NOTIFICATION_ID), "name", NotificationManager.IMPORTANCE_LOW);
      nm.createNotificationChannel(channel);
      channel.enableVibration(false);
      channel.enableLights(false);
      channel.setBypassDnd(false);
      nm.createNotificationChannel(channel);
      notification.setSmallIcon(R.drawable.music).setAutoCancel(false)
              .setCustomBigContentView(simpleView)
              .setOngoing(true);
    } else {
      // Before O there are no channels, so the priority is set on the builder instead.
      notification.setSmallIcon(R.drawable.music).setAutoCancel(false)
              .setCustomBigContentView(simpleView).setPriority(NotificationCompat.PRIORITY_HIGH)
              .setOngoing(true);
    }
    notificationItem = notification.build();
    nm.notify(NOTIFICATION_ID, notificationItem);
    // Sets the play/pause visibility and the song text, then posts the notification again.
    setWidgetData();
    setListenerss(simpleView, context);
    notification.setContentIntent(pOpen);
  }


  /**
   * Ties each clickable view to its own broadcast. They share request code 0 and flags 0 but
   * differ by action, so each view gets a distinct PendingIntent.
   */
  private static void setListenerss(RemoteViews simpleView, Context context) {
    Intent previous = new Intent(NOTIFY_PREVIOUS);
    Intent delete = new Intent(NOTIFY_DELETE);
    Intent bport = new Intent(NOTIFY_PAUSE);
    Intent bstart = new Intent(NOTIFY_NEXT);
    Intent bpahead = new Intent(NOTIFY_PLAY);
    Intent open = new Intent(NOTIFY_OPEN);
    simpleView.setOnClickPendingIntent(R.id.layout, PendingIntent.getBroadcast(context, 0, open, 0));
    simpleView.setOnClickPendingIntent(R.id.layoutPrevious, PendingIntent.getBroadcast(context, 0, previous, 0));
    simpleView.setOnClickPendingIntent(R.id.layoutPause, PendingIntent.getBroadcast(context, 0, bport, 0));
    simpleView.setOnClickPendingIntent(R.id.layoutNext, PendingIntent.getBroadcast(context, 0, bstart, 0));
    simpleView.setOnClickPendingIntent(R.id.layoutPlay, PendingIntent.getBroadcast(context, 0, bpahead, 0));
  }

  /**
   * Shows pause while MusicPlayerActivity.isplaying is true and play otherwise, writes the current
   * item's text, then reposts the notification. Until customSimpleNotification has created
   * simpleView, nothing happens.
   */
  public static void setWidgetData() {
    if (simpleView != null) {
      if (MusicPlayerActivity.isplaying) {
        simpleView.setViewVisibility(R.id.layoutPause, View.VISIBLE);
        simpleView.setViewVisibility(R.id.layoutPlay, View.GONE);
      } else {

        simpleView.setViewVisibility(R.id.layoutPause, View.GONE);
        simpleView.setViewVisibility(R.id.layoutPlay, View.VISIBLE);
      }
      simpleView.setViewVisibility(R.id.textSongName, View.VISIBLE);
      // With three items and current index 1, for example, the second item's title and singers are
      // shown; a null or empty list leaves the earlier text in place.
      if (playerScreen != null && playerScreen.getAllItemList() != null && playerScreen.getAllItemList().size() > 0) {
        simpleView.setTextViewText(R.id.textSongName, playerScreen.getAllItemList().get(playerScreen.getCurrentPlayingIndex()).getTitle());
        simpleView.setTextViewText(R.id.textAlbumName, playerScreen.getAllItemList().get(playerScreen.getCurrentPlayingIndex()).getSingers());
      }
      nm.notify(NOTIFICATION_ID, notificationItem);
    }
  }

  @Override
  public void onTaskRemoved(Intent rootIntent) {
    // Runs when the app's task is swiped away; the notification is cancelled before the service
    // stops.
    removeNotificationWidget();
    stopSelf();
    super.onTaskRemoved(rootIntent);
  }

  /**
   * nm is static and is set only in customSimpleNotification, hence the null check.
   */
  public void removeNotificationWidget() {
    if (nm != null) {
      nm.cancel(NOTIFICATION_ID);
    }
  }

  /**
   * A ringing or answered call (IncomingCallReceiver) pauses the song as the notification's pause
   * button does.
   */
  @Subscribe
  public void onPhoneStateEvent(PhoneStateEvent event) {
    // State 1 comes from ringing or off-hook. Idle (0) does not resume playback, so the user must
    // press play again.
    if (event.getState() == 1 && playerScreen != null && playerScreen.getPlayer() != null) {
      playerScreen.setPlayWhenPlayerReady(false);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    isRunning = false;
    BusProvider.getInstance().unregister(this);
    // unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
    // the catch absorbs any exception here and skips the steps after it.
    try {
      removeNotificationWidget();
      unregisterReceiver(notificationBroadcast);
      PlayerScreen.getInstance(getApplicationContext()).stopPlayer();
      stateService = STATE_SERVICE.NOT_CONNECTED;
      stopSelf();
    } catch (Exception ex) {

    }
  }


  /**
   * Static so it can be registered without an outer instance, and it reaches all state through the
   * static fields. Every action is ignored while playerScreen is null.
   */
  public static class NotificationBroadcast extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {
      if (playerScreen != null) {
        if (intent.getAction().equals(NOTIFY_PREVIOUS)) {
          // Utility.isPlaySongThroughServiceNotification acts as a shared guard. The first
          // previous or next tap sets it, and a runnable 1500 ms later clears it, so a second tap
          // within 1.5 s is dropped.
          if (!Utility.isPlaySongThroughServiceNotification) {
            Utility.isPlaySongThroughServiceNotification = true;
            playerScreen.playPrevious();
            setWidgetData();
            new Handler().postDelayed(new Runnable() {
              @Override
              public void run() {
                Utility.isPlaySongThroughServiceNotification = false;
              }
            }, 1500);
          }
        } else if (intent.getAction().equals(NOTIFY_DELETE)) {
          Toast.makeText(context, "NOTIFY_DELETE", Toast.LENGTH_LONG).show();
        } else if (intent.getAction().equals(NOTIFY_PAUSE)) {
          // Pause only swaps the two buttons and reposts; the song text is left as it was.
          playerScreen.setPlayWhenPlayerReady(false);
          simpleView.setViewVisibility(R.id.layoutPause, View.GONE);
          simpleView.setViewVisibility(R.id.layoutPlay, View.VISIBLE);
          nm.notify(NOTIFICATION_ID, notificationItem);
        } else if (intent.getAction().equals(NOTIFY_NEXT)) {
          if (!Utility.isPlaySongThroughServiceNotification) {
            Utility.isPlaySongThroughServiceNotification = true;
            playerScreen.playNext(true);
            setWidgetData();
            new Handler().postDelayed(new Runnable() {
              @Override
              public void run() {
                Utility.isPlaySongThroughServiceNotification = false;
              }
            }, 1500);
          }
        } else if (intent.getAction().equals(NOTIFY_PLAY)) {
          // The mirror of pause: playback resumes and the pause button is shown again.
          playerScreen.setPlayWhenPlayerReady(true);
          simpleView.setViewVisibility(R.id.layoutPause, View.VISIBLE);
          simpleView.setViewVisibility(R.id.layoutPlay, View.GONE);
          nm.notify(NOTIFICATION_ID, notificationItem);
        } else {
          // Reached by NOTIFY_OPEN. NEW_TASK is required to start an activity from a receiver's
          // context, and CLEAR_TOP with SINGLE_TOP brings an existing MusicPlayerActivity forward
          // instead of stacking a new one.
          Intent intent1 = new Intent(context, MusicPlayerActivity.class);
          intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
          context.startActivity(intent1);
          // Collapses the notification shade so the opened activity is visible.
          context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        }
      }
    }
  }

  private static class asyncTask extends AsyncTask<Void, Void, Void> {

    private Context context;
    private String url;

    public asyncTask(Context context, String url) {
      this.context = context;
      this.url = url;
    }

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... arg0) {
      Handler handler = new Handler(context.getMainLooper());
      handler.post(new Runnable() {
        @Override
        public void run() {
          Bitmap myBitmap = null;
          try {
            myBitmap = Picasso.with(context).load(url).get();
          } catch (IOException e) {
            e.printStackTrace();
          }
          simpleView.setImageViewBitmap(R.id.imageViewAlbumArt, myBitmap);
        }
      });
      return null;
    }

    @Override
    protected void onPostExecute(Void result) {
      super.onPostExecute(result);
    }
  }
}
