/*
 * Holder of a parsed VMAP result. The raw bytes go to AnalyticPayload, and every other value is
 * stored and returned exactly as passed.
 */
package com.velnodex.android.xml;

import com.velnodex.android.hls.analytic.advert.AdBreak;

import java.util.Date;
import java.util.List;

/**
 * A parsed VMAP document: its ad breaks and the stream details of its velnodex:Stream element
 * (host, url suffix, session id, duration and, for live streams, the programme date-time window).
 */
public class VmapPayload extends AnalyticPayload {

    /**
     * Stored without a copy, so later changes the caller makes to the list are seen through
     * getAdBreaks.
     */
    private final List<AdBreak> mAdBreaks;
    private final String mSessionIdentifier;
    /**
     * In milliseconds, an int holds up to 2^31 ms, about 596 hours.
     */
    private final int mStreamDuration;
    private final String mHostNode;
    private final String mHostSuffix;
    /**
     * The Date objects are kept as passed, so mutating one elsewhere changes what getPdtStart and
     * getPdtEnd return.
     */
    private final Date mPdtStart;
    private final Date mPdtEnd;

    public VmapPayload(List<AdBreak> adBreaks, String sessionIdentifier, int streamDuration, String hostNode,
                       String hostSuffix, Date pdtStart, Date pdtEnd, byte[] raw) {
        super(raw);
        mAdBreaks = adBreaks;
        mSessionIdentifier = sessionIdentifier;
        mStreamDuration = streamDuration;
        mHostNode = hostNode;
        mHostSuffix = hostSuffix;
        mPdtStart = pdtStart;
        mPdtEnd = pdtEnd;
    }

    public List<AdBreak> getAdBreaks() {
        return mAdBreaks;
    }

    public String getSessionIdentifier() {
        return mSessionIdentifier;
    }

    /** @return the stream duration in ms */
    public int getStreamDuration() {
        return mStreamDuration;
    }

    public String getHostNode() {
        return mHostNode;
    }

    public String getHostSuffix() {
        return mHostSuffix;
    }

    public Date getPdtStart() {
        return mPdtStart;
    }

    public Date getPdtEnd() {
        return mPdtEnd;
    }
}
