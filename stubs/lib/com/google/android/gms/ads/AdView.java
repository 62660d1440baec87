// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdView), which no registry serves:
// an empty banner frame. No ad network is reached here, so a load never fills it and no listener
// callback fires.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadAd(AdRequest adRequest) {
    }

    /**
     * The listener is dropped, whereas the library's AdView keeps it and reports its ad events to
     * it.
     */
    public void setAdListener(AdListener adListener) {
    }
}
