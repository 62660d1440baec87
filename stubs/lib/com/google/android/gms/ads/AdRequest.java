// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdRequest), which no registry serves:
// a request carries nothing, since no ad network is reached here.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
