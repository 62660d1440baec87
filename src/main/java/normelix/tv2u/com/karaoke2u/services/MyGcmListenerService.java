package normelix.tv2u.com.karaoke2u.services;

import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.android.gms.gcm.GcmListenerService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.otto.DeadEvent;
import com.squareup.otto.Subscribe;

import java.util.Random;

import normelix.tv2u.com.karaoke2u.models.notification.GCMNotificationModel;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class MyGcmListenerService extends GcmListenerService {

    private static final String TAG = "MyGcmListenerService";
    private GCMNotificationModel notification;
    private boolean shouldSendEventManually = false;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
            // Gson returns null for JSON input such as "null", so getType() would throw here. Only
            // type 0 sets the flag, and nothing here ever resets it to false.
            if (notification.getType() == 0)
                shouldSendEventManually = true;
        }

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
