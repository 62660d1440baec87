// Stand-in for the Facebook SDK (com.facebook.FacebookSdk). The served 4.42.0 SDK is built on the
// pre-AndroidX support library and calls Facebook's servers when initialised, so it cannot run
// here. This keeps the application context the app reads from it.
package com.facebook;

import android.content.Context;

public class FacebookSdk {

    private static Context applicationContext;

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        // Null before sdkInitialize in this stub, whereas the SDK throws instead.
        return applicationContext;
    }
}
