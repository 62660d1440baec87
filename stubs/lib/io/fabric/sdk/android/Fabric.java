// Stand-in for Fabric (io.fabric.sdk.android.Fabric), which no registry serves: it accepts the
// kits and starts nothing, as no Fabric service is reached here.
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public class Fabric {

    public static void with(Context context, Crashlytics... kits) {
    }
}
