/*
 * Fixed-url session for plain live playback: both urls are set once in the constructor, and the
 * player reports it inherits only change the playhead and the pause state.
 */
package com.velnodex.android.hls.analytic;

import android.text.TextUtils;

import com.velnodex.android.hls.analytic.advert.Advert;
import com.velnodex.util.net.HttpConnection;
import com.velnodex.util.net.HttpRequest;

/**
 * Session for plain live playback, given back by {@link SessionLivePause} when the stream has no
 * pause url: it holds the player and analytics urls; there is no timeline to poll, so it raises no
 * ad events.
 */
public class SessionLive extends Session
{
    SessionLive(SessionProperties sessionProperties, String analyticsUrl, String playerUrl)
    {
        super(sessionProperties);
        setAnalyticsUrl(analyticsUrl);
        setPlayerUrl(playerUrl);
    }

    @Override
    public int canSkip()
    {
        // Without a handler it returns 0, meaning the advert can be skipped at once; with a
        // handler it asks for no minimum duration to keep.
        return mPolicyHandler != null ? mPolicyHandler.canSkip(getPlayhead(), mAdBreaks, 0) : 0;
    }

    @Override
    PlaybackMode getPlaybackMode()
    {
        return PlaybackMode.LIVE;
    }

    @Override
    public void onInteractiveUnitStopped()
    {
    }

    @Override
    void pingUrl(Advert advert, String event, String url, SessionProperties sessionProperties, int duration)
    {
        // Only non-empty urls are sent, verbatim and with the user agent; the macros, the advert
        // and the played time are ignored, and the protected connection is not used.
        if (!TextUtils.isEmpty(url))
        {
            HttpConnection.getForget(new HttpRequest(url, sessionProperties.getUserAgent()));
        }
    }
}
