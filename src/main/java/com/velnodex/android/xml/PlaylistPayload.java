/*
 * Immutable holder of the values HlsManifestParser.parse extracts; each getter returns its
 * constructor argument unchanged.
 */
package com.velnodex.android.xml;

/**
 * What a session needs from a master playlist or manifest: where the player goes, the analytics
 * (VMAP) url to poll, the pause url, and the host and session id of the stream.
 */
public class PlaylistPayload {

    private final String mLocation;
    /**
     * From parse this is null when no analytics tag with a URI attribute is present; the pause url
     * follows the same rule.
     */
    private final String mAnalyticUrl;
    private final String mPauseUrl;
    /**
     * Host and port of the playlist url itself, not of the tag urls.
     */
    private final String mHostNode;
    /**
     * The first jsessionid anywhere in the playlist text, or null.
     */
    private final String mSessionIdentifier;

    public PlaylistPayload(String location, String analyticUrl, String pauseUrl, String hostNode,
                           String sessionIdentifier) {
        mLocation = location;
        mAnalyticUrl = analyticUrl;
        mPauseUrl = pauseUrl;
        mHostNode = hostNode;
        mSessionIdentifier = sessionIdentifier;
    }

    public String getLocation() {
        return mLocation;
    }

    public String getAnalyticUrl() {
        return mAnalyticUrl;
    }

    public String getPauseUrl() {
        return mPauseUrl;
    }

    public String getHostNode() {
        return mHostNode;
    }

    public String getSessionIdentifier() {
        return mSessionIdentifier;
    }
}
