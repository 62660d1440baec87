// Stand-in for Google Mobile Ads (com.google.android.gms.ads.MobileAds), which no registry serves:
// no ad network is reached here, so initialising does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context) {
    }
}
