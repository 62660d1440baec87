/*
 * Pairs the single ad break of a VAST document with its raw bytes, which go to AnalyticPayload;
 * both are stored as given.
 */
package com.velnodex.android.xml;

import com.velnodex.android.hls.analytic.advert.AdBreak;

/**
 * A parsed VAST document: one ad break holding all its adverts.
 */
public class VastPayload extends AnalyticPayload {

    private final AdBreak mAdBreak;

    public VastPayload(AdBreak adBreak, byte[] raw) {
        super(raw);
        mAdBreak = adBreak;
    }

    public AdBreak getAdBreak() {
        return mAdBreak;
    }
}
