/*
 * Interface through which a session asks the application whether a viewer action is allowed.
 * Session passes its last reported playhead and its live ad break list, and calls setPlaybackMode
 * with the session's mode when the handler is set.
 */
package com.velnodex.android.hls.analytic.policy;

import com.velnodex.android.hls.analytic.Session;
import com.velnodex.android.hls.analytic.advert.AdBreak;

import java.util.List;

/**
 * The application's rules for what the viewer may do around ad breaks. A session consults its
 * handler (set with {@link Session#setPolicyHandler}) with the playhead and the ad breaks; times
 * are in ms.
 */
public interface PolicyHandler
{
    boolean canStart(long currentTime, List<AdBreak> adBreaks);

    boolean canSeek(long currentTime, List<AdBreak> adBreaks);

    /** @return where a seek to requestedTime may land */
    long willSeekTo(long requestedTime, List<AdBreak> adBreaks);

    /**
     * Receives LIVE, LIVEPAUSE, NONLINEAR or NONLINEARSTARTOVER, with one call for each session
     * the handler is set on.
     */
    void setPlaybackMode(Session.PlaybackMode mode);

    boolean canPause(long currentTime, List<AdBreak> adBreaks);

    boolean canRewind(long currentTime, List<AdBreak> adBreaks);

    boolean canMute(long currentTime, List<AdBreak> adBreaks);

    boolean canGoFullScreen(long currentTime, List<AdBreak> adBreaks);

    boolean canExitFullScreen(long currentTime, List<AdBreak> adBreaks);

    boolean canExpandCreative(long currentTime, List<AdBreak> adBreaks);

    boolean canCollapseCreative(long currentTime, List<AdBreak> adBreaks);

    boolean canClickThrough(String clickThroughUrl, long currentTime, List<AdBreak> adBreaks);

    boolean canStop(long currentTime, List<AdBreak> adBreaks);

    /** @return -1 if the current advert can't be skipped, else ms until it can */
    int canSkip(long currentTime, List<AdBreak> adBreaks, long minDurationToKeep);
}
