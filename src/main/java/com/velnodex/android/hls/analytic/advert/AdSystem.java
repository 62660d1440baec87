/*
 * Immutable pair of strings naming the system that served an advert and its version, both stored
 * as given and possibly null.
 */
package com.velnodex.android.hls.analytic.advert;

/**
 * The VAST AdSystem of an advert: the serving system's name and version.
 */
public class AdSystem {

    private final String mAdSystemType;
    private final String mVersion;

    public AdSystem(String adSystemType, String version) {
        mAdSystemType = adSystemType;
        mVersion = version;
    }

    public String getAdSystemType() {
        return mAdSystemType;
    }

    public String getVersion() {
        return mVersion;
    }
}
