package normelix.tv2u.com.karaoke2u.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.gcm.GcmListenerService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.otto.DeadEvent;
import com.squareup.otto.Produce;
import com.squareup.otto.Subscribe;

import java.util.Random;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.SplashScreen;
import normelix.tv2u.com.karaoke2u.models.notification.GCMNotificationModel;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.HomeDataRefreshNotificationEvent;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class MyGcmListenerService extends GcmListenerService {

    private static final String TAG = "MyGcmListenerService";
    private GCMNotificationModel notification;
    private boolean shouldSendEventManually = false;

    @Override
    public void onCreate() {
        super.onCreate();
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onMessageReceived(String from, Bundle data) {
        final boolean isUserLogin = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(Utility.APP_LOGIN_STATE, false);
        // Messages are dropped while the stored login flag is false, which is also the default
        // when it has never been written.
        if (!isUserLogin) return;
        final String content = data.getString("content");
        if (content != null) {
            final Gson gson = new GsonBuilder().create();
            // Each message replaces the previous model, so only the latest one is kept.
            notification = gson.fromJson(content, GCMNotificationModel.class);
            // Gson returns null for empty input or JSON such as "null"; such messages are skipped. Only
            // type 0 sets the flag; sendNotificationEvent resets it.
            if (notification == null) return;
            if (notification.getType() == 0)
                shouldSendEventManually = true;
            Utility.setNotificationCount(this, Utility.getNotificationCount(this) + 1);
            showNotification(notification);
            // The bus only takes posts on the main thread; messages arrive on a worker thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    BusProvider.getInstance().post(sendNotificationEvent());
                }
            });
        }

    }

    /**
     * Shows the message in the status bar; a tap opens the app from its launcher screen.
     */
    private void showNotification(GCMNotificationModel model) {
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(TAG, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new NotificationCompat.Builder(this, TAG);
        } else {
            builder = new NotificationCompat.Builder(this);
        }
        Intent intent = new Intent(this, SplashScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(model.getTitle() != null ? model.getTitle() : getString(R.string.app_name))
                .setContentText(model.getMessage())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        nm.notify(generateRandom(), builder.build());
    }

    /**
     * State 1 for a post made here after a type 0 message, 0 for everyone registering later.
     */
    @Produce
    public HomeDataRefreshNotificationEvent sendNotificationEvent() {
        if (!shouldSendEventManually)
            return new HomeDataRefreshNotificationEvent(0);
        shouldSendEventManually = false;
        return new HomeDataRefreshNotificationEvent(1);
    }

    // Random four-digit number in [1000, 9999)
    public int generateRandom() {
        Random random = new Random();
        return random.nextInt(8999) + 1000;
    }

    @Subscribe
    public void onDeadEvent(DeadEvent e) {
        // Reads the most recent model, which is null if no message with "content" has been parsed
        // yet.
        GCMNotificationModel model = notification;
    }
}
