// Stand-in for Stetho (com.facebook.stetho.Stetho), which no registry serves: the debug bridge is
// not started here.
package com.facebook.stetho;

import android.content.Context;

public class Stetho {

    public static void initializeWithDefaults(Context context) {
    }
}
