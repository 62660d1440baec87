/*
 * Base of parsed VMAP or VAST results; it stores the source bytes so subclasses can hand them on
 * unchanged.
 */
package com.velnodex.android.xml;

/**
 * A parsed analytic document (VMAP or VAST), keeping the raw bytes it was parsed from.
 */
public abstract class AnalyticPayload {

    private final byte[] mRaw;

    AnalyticPayload(byte[] raw) {
        mRaw = raw;
    }

    public byte[] getRaw() {
        return mRaw;
    }
}
