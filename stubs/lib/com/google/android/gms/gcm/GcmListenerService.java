// Stand-in for Google Cloud Messaging (com.google.android.gms.gcm.GcmListenerService), which no
// registry serves: a service whose onMessageReceived the app overrides. No GCM connection delivers
// messages here; a test may call onMessageReceived itself.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmListenerService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(String from, Bundle data) {
    }
}
