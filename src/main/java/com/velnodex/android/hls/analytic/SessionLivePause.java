package com.velnodex.android.hls.analytic;

import android.text.TextUtils;

import com.velnodex.android.hls.analytic.advert.AdBreak;
import com.velnodex.android.hls.analytic.advert.Advert;
import com.velnodex.android.xml.AnalyticPayload;
import com.velnodex.android.xml.AnalyticPoller;
import com.velnodex.android.xml.DashManifestParser;
import com.velnodex.android.xml.HlsManifestParser;
import com.velnodex.android.xml.PausePoller;
import com.velnodex.android.xml.PlaylistPayload;
import com.velnodex.android.xml.VmapPayload;
import com.velnodex.hls.player.PlaybackState;
import com.velnodex.hls.player.PlayerState;
import com.velnodex.util.ConversionUtils;
import com.velnodex.util.YoLog;
import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;
import com.velnodex.util.net.HttpConnection;
import com.velnodex.util.net.HttpRequest;
import com.velnodex.util.net.HttpResponse;
import com.velnodex.util.net.SecureConnection;
import com.velnodex.util.net.TransferDetails;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Session for applications requiring the playback experience expected for
 * broadcast TV, with features to support rewind/pause/skip of Live
 * programmes (from event analytics).
 * <p>
 * Sessions are created from an asynchronous context, using
 * {@link #create(EventListener, com.velnodex.android.hls.analytic.Session.SessionProperties)}
 * . The event listener registered as part of the static factory method call is completed when
 * initialisation has finished.
 */
public class SessionLivePause extends Session
{
    private AnalyticPoller mAnalyticPoller;

    private EventListener<Session> mCallback;

    private String mPauseUrl;

    private PausePoller mPausePoller;

    /** End time for the set of ad breaks */
    private Date mPdtEnd;

    /** Start time for the current stream - do not change */
    private Date mPdtInitial;

    /** Start time for the set of ad breaks */
    private Date mPdtStart;

    /**
     * Return a Live pause session object.
     */
    public static void create(final EventListener<Session> cb, final SessionProperties sp)
    {
        EXECUTOR.submit(new Runnable()
        {
            @Override
            public void run()
            {
                // The session is built and its entry manifest requested on the executor; the
                // callback runs when the request completes.
                new SessionLivePause(cb, sp).initialiseFromSession(cb);
            }
        });
    }

    /**
     * Return a Live pause session object based on response from proxy.
     */
    static void createFromProxy(final EventListener<Session> cb, final SessionProperties sp, final PlaylistPayload p,
            final TransferDetails t)
    {
        EXECUTOR.submit(new Runnable()
        {
            @Override
            public void run()
            {
                SessionLivePause session = new SessionLivePause(cb, sp);
                int result = 0;

                // A payload is needed even when the transfer did not report an error. The
                // transfer's error code is preferred, and the HTTP status is used only when that
                // code is 0.
                if (t.isError() || p == null)
                {
                    result = t.getResponseErrorCode().getValue();

                    if (result == 0)
                    {
                        result = t.getStatus();
                    }

                    session.setResultCode(result);

                    YoLog.e(Constant.getLogTag(), "LivePause proxy initialisation failed ("
                        + session.getResultCode() + ")");

                    cb.handle(new Event<Session>(session));
                    return;
                }

                session.initialiseFromProxy(p);

                if (session.getState() != State.INITIALISED)
                {
                    cb.handle(new Event<Session>(session));
                    return;
                }

                // No pause URL: fall back to a live session
                if (session.getResultCode() == -11)
                {
                    SessionLive backupSession = new SessionLive(sp, p.getAnalyticUrl(), p.getLocation());
                    backupSession.completeWithStatus(State.INITIALISED, -11);

                    cb.handle(new Event<Session>(backupSession));
                    return;
                }

                // The pollers are created only on the pause-capable path, after the fallback
                // check, so a replacement live session never owns them.
                session.initialisePausePoller();

                // Initialise manifest and start up the managed event tracking
                session.initialiseVmapPoller();

                cb.handle(new Event<Session>(session));
            }
        });
    }

    /**
     * Internal constructor, use the {@link #create} method.
     */
    private SessionLivePause(EventListener<Session> cb, SessionProperties sp)
    {
        super(sp);
        mCallback = cb;
    }

    @Override
    public int canSkip()
    {
        int result = 0;

        if (mPolicyHandler != null)
        {
            result = mPolicyHandler.canSkip(getPlayhead(), mAdBreaks, getDuration());
        }

        return result;
    }

    /**
     * Given an internal playhead position, returns the containing ad break, or
     * null if no ad break is active.
     */
    private synchronized AdBreak currentBreak(long playhead)
    {
        for (AdBreak adBreak : mAdBreaks)
        {
            // The start is inclusive and the end exclusive, so at a playhead equal to start plus
            // duration the break is already over. The first matching break in list order wins.
            if (adBreak.getStartMillis() <= playhead &&
                playhead < (adBreak.getStartMillis() + adBreak.getDuration()))
            {
                return adBreak;
            }
        }
        return null;
    }

    /**
     * Returns the ad breaks as an unmodifiable List.
     */
    public List<AdBreak> getAdBreaks()
    {
        return Collections.unmodifiableList(mAdBreaks);
    }

    /**
     * <b>(LivePause only)</b> The duration of the live stream, in milliseconds.<br>
     * Note, this is the duration <b>after</b> the stream start point
     * 
     * @return duration
     */
    public long getDuration()
    {
        // Duration is the same as the window end, measured from the first stream start.
        return getWindowEnd();
    }

    /**
     * <b>(LivePause only)</b> The start time of the live stream, taken from the first timeline received.
     * <p>
     * Note: As the stream duration moves forward the stream start time remains static, but the stream duration is longer
     * in duration.
     * 
     * @return stream start time, in milliseconds
     */
    public long getStreamStart()
    {
        return (mPdtInitial != null ? mPdtInitial.getTime() : 0);
    }

    /**
     * <b>(LivePause only)</b> The end time of the window, relative to the start of the live stream.
     * 
     * @return window end time
     */
    public long getWindowEnd()
    {
        // This is relative to the fixed stream start. If mPdtEnd is null while mPdtInitial is set,
        // the result is negative.
        return (mPdtEnd != null ? mPdtEnd.getTime() : 0) - getStreamStart();
    }

    /**
     * <b>(LivePause only)</b> The size of the window - calculated from the difference between the start and end
     * of the manifest.
     * <p>
     * Only available for Live Pause.
     * 
     * @return window size
     */
    public long getWindowSize()
    {
        // Absolute difference between window end and window start. For example, a start at
        // 10:00:00 and an end at 10:30:00 give 1800000 ms. A missing date counts as 0, which makes
        // the value meaningless.
        return (mPdtEnd != null ? mPdtEnd.getTime() : 0) - (mPdtStart != null ? mPdtStart.getTime() : 0);
    }

    /**
     * <b>(LivePause only)</b> The start time of the window, relative to the
     * start of the live stream.
     * 
     * <br>
     * Note: As the stream duration moves forward the stream start time remains
     * static, but the stream duration is longer in duration.
     * 
     * @return the difference between the stream start and the window start times
     */
    public long getWindowStart()
    {
        // If mPdtStart is null while mPdtInitial is set, the result is negative.
        return (mPdtStart != null ? mPdtStart.getTime() : 0) - getStreamStart();
    }

    @Override
    PlaybackMode getPlaybackMode()
    {
        return PlaybackMode.LIVEPAUSE;
    }

    /**
     * Handle a playhead/heartbeat event sent from the player. This records the
     * playhead in the session and works out whether we are now in a break,
     * between breaks or in a different break to last time.
     * <p>
     * If necessary, fires tracking events to the current and lapsed adverts.
     * 
     * @param playhead
     *            playhead value at which the heartbeat occurred.
     */
    private synchronized void handleHeartbeat(long playhead)
    {
        // Update the playhead for this session
        YoLog.d(128, Constant.getLogTag(), "playhead: " + playhead);

        setPlayhead(playhead);
        AdBreak newAdBreak = currentBreak(playhead);

        if (getCurrentAdBreak() == null)
        {
            // Previously outside an ad break: we may have just entered an ad break now.
            if (newAdBreak != null)
            {
                YoLog.d(128, Constant.getLogTag(), "CONTENT -> BREAK (playhead:" + playhead + ")");

                onAdvertBreakStart(newAdBreak);
                // A break kept only for its tracking map has no advert to start.
                if (!newAdBreak.getAdverts().isEmpty())
                {
                    onAdvertStart(newAdBreak.getAdverts().get(0));
                }
            }
        }
        else
        {
            if (newAdBreak == null)
            {
                // Transition from inside a break to outside a break
                YoLog.d(128, Constant.getLogTag(), "BREAK -> CONTENT (playhead:" + playhead + ")");

                // Before the break is closed, the last advert in the break is ended, so its
                // remaining reports fire even if heartbeats skipped it.
                if (!getCurrentAdBreak().getAdverts().isEmpty())
                {
                    onAdvertEnd(getCurrentAdBreak().getAdverts().get(getCurrentAdBreak().getAdverts().size() - 1));
                }
                onAdvertBreakEnd(getCurrentAdBreak());
            }
            else
            {
                // Still inside an ad break, check for within break transitions
                Advert newAdvert = getCurrentAdBreak().getAdvert((int) playhead);
                // A null advert means the playhead is inside the break but matches no advert, and
                // no transition happens.
                if (newAdvert != null)
                {
                    if (newAdvert != getCurrentAdvert())
                    {
                        // Moved from one advert to the next
                        YoLog.d(128, Constant.getLogTag(), "ADVERT -> ADVERT (playhead:" + playhead + ")");

                        onAdvertEnd(getCurrentAdvert());
                        onAdvertStart(newAdvert);
                    }
                    else
                    {
                        // Still in same advert
                        fireAllDueTrackingReports(Math.max(playhead - getCurrentAdvert().getStartMillis(), 0));
                    }
                }
            }
        }
    }

    private void initialiseFromProxy(PlaylistPayload p)
    {
        if (p == null)
        {
            return;
        }

        setPlayerUrl(p.getLocation());
        String analyticUrl = p.getAnalyticUrl();
        mPauseUrl = p.getPauseUrl();

        if (TextUtils.isEmpty(analyticUrl))
        {
            YoLog.e(Constant.getLogTag(), "Analytics URL not found in manifest payload");
            // Code -10 means no analytics URL was found. Without it no poller can be built, so the
            // session stops at NO_ANALYTICS.
            completeWithStatus(Session.State.NO_ANALYTICS, -10);
        }
        else
        {
            setAnalyticsUrl(analyticUrl);

            if (TextUtils.isEmpty(mPauseUrl))
            {
                YoLog.e(Constant.getLogTag(), "Pause URL not found in manifest payload");
                // The state is still INITIALISED, and the -11 code is what callers check to switch
                // to a live session.
                completeWithStatus(Session.State.INITIALISED, -11);
            }
            else
            {
                completeWithStatus(Session.State.INITIALISED, 0);
            }
        }
    }

    /**
     * Start an asynchronous request for the entry playlist/manifest for this
     * session. Calls the callback with the resulting session upon completion.
     */
    private void initialiseFromSession(final EventListener<Session> callback)
    {
        HttpConnection.get(new HttpRequest(getSessionProperties().getPrimaryUrl(),
                getSessionProperties().getUserAgent(),
                getSessionProperties().getConnectTimeout(),
                getSessionProperties().getReadTimeout().intValue(),
                getSessionProperties().getRequestTimeout().intValue()),
                new EventListener<HttpResponse>()
                {
                    @Override
                    public void handle(Event<HttpResponse> evt)
                    {
                        HttpResponse response = evt.getPayload();
                        if (response.isSuccess())
                        {
                            // Determine if redirects are taking place
                            String url;
                            if (response.getRedirectUrl() == null)
                            {
                                url = getSessionProperties().getPrimaryUrl();
                            }
                            else
                            {
                                // Get the URL from the response
                                url = response.getRedirectUrl();
                            }

                            parseManifestResponse(response, url);

                            if (getState() != State.INITIALISED)
                            {
                                callback.handle(new Event<Session>(SessionLivePause.this));
                                return;
                            }

                            // Check whether we need to return a live session instead
                            if (getResultCode() == -11)
                            {
                                SessionLive backupSession = new SessionLive(getSessionProperties(),
                                    getAnalyticsUrl(), url);

                                backupSession.completeWithStatus(Session.State.INITIALISED, -11);

                                callback.handle(new Event<Session>(backupSession));
                            }
                            else
                            {
                                // Finally fire off the timeline tracker and return
                                initialisePausePoller();
                                initialiseVmapPoller();

                                callback.handle(new Event<Session>(SessionLivePause.this));
                            }
                        } // Failure with primary Url
                        else
                        {
                            YoLog.e(Constant.getLogTag(), "Primary Url request failed: "
                                    + getSessionProperties().getPrimaryUrl() + ", status: "
                                    + response.getStatus() + ", error: " + response.getErrorCode());

                            // The transport error code is preferred; the HTTP status is used only
                            // when no error code is set.
                            int result = response.getErrorCode().getValue();
                            if (result == 0)
                            {
                                result = response.getStatus();
                            }

                            completeWithStatus(Session.State.NOT_INITIALISED, result);

                            callback.handle(new Event<Session>(SessionLivePause.this));
                        } // End failure with primary URL
                    }
                });
    }

    /**
     * Create the pause poller if a pause URL is known.
     */
    private void initialisePausePoller()
    {
        if (mPauseUrl == null)
        {
            return;
        }

        mPausePoller = new PausePoller(mPauseUrl);
    }

    /**
     * Create the timeline tracker for this session if an analytics URL is
     * present.
     */
    private void initialiseVmapPoller()
    {
        if (getAnalyticsUrl() == null)
        {
            return;
        }

        mAnalyticPoller = new AnalyticPoller(getAnalyticsUrl(), this);
        mAnalyticPoller.addListener(new EventListener<AnalyticPayload>()
        {
            @Override
            public void handle(Event<AnalyticPayload> event)
            {
                onSessionStateChanged(event.getPayload());
            }
        });
    }

    /**
     * Given a playhead, indicates whether we are either within or within +/- 1
     * second of an active ad break.
     */
    private synchronized boolean isPlayheadCloseToActiveBreak(long playhead)
    {
        for (AdBreak adBreak : mAdBreaks)
        {
            // A one-second margin on both sides lets heartbeats just before or after a break still
            // reach handleHeartbeat. The break-end transition needs a heartbeat outside the break,
            // and without the margin that heartbeat would be filtered out. Only active breaks
            // count.
            if ((playhead >= adBreak.getStartMillis() - 1000L) &&
                (playhead < (adBreak.getStartMillis() + adBreak.getDuration() + 1000L)) &&
                adBreak.isActive())
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Called internally when an advert break has ended.
     */
    private synchronized void onAdvertBreakEnd(AdBreak adBreak)
    {
        if (adBreak != null)
        {
            scheduleAdBreakTrackingReport(adBreak.getTimeBasedTrackingReport("breakEnd"));
        }

        for (AnalyticEventListener l : getListeners("breakend"))
        {
            l.onAdvertBreakEnd(adBreak);
        }

        // Clearing the current break last lets listeners still query it during the end callback.
        setCurrentAdBreak(null);
    }

    /**
     * Called internally on ad break start.
     */
    private void onAdvertBreakStart(AdBreak adBreak)
    {
        // A second break start while a break is current is ignored; onAdvertBreakEnd must clear it
        // first.
        if (getCurrentAdBreak() != null)
        {
            return;
        }

        setCurrentAdBreak(adBreak);

        if (adBreak != null)
        {
            scheduleAdBreakTrackingReport(adBreak.getTimeBasedTrackingReport("breakStart"));
        }

        for (AnalyticEventListener l : getListeners("breakstart"))
        {
            l.onAdvertBreakStart(adBreak);
        }
    }

    /**
     * Called internally once an advert has completely finished.
     */
    private synchronized void onAdvertEnd(Advert advert)
    {
        // Need to fire off any remaining reports that we haven't hit yet due
        // to missed heartbeats.
        fireAllDueTrackingReports(getCurrentAdvert().getStartMillis() + (getCurrentAdvert().getDuration() * 1000));

        for (AnalyticEventListener l : getListeners("advertend"))
        {
            l.onAdvertEnd(advert);
        }

        // Marking the advert inactive after the listeners run lets listeners still see it as
        // active.
        advert.setActive(false);
        setCurrentAdvert(null);

    }

    /**
     * Fires advert tracking events relevant to the start of an advert.
     */
    private void onAdvertStart(Advert advert)
    {
        // A second start while an advert is current is ignored; onAdvertEnd must clear it first.
        if (getCurrentAdvert() != null) { return; }

        setCurrentAdvert(advert);

        for (AnalyticEventListener l : getListeners("advertstart"))
        {
            l.onAdvertStart(advert);
        }
        fireImpressionReport();

        fireAllDueTrackingReports(0);
    }

    @Override
    public void onInteractiveUnitStopped()
    {
    }

    @Override
    public synchronized void onPlaybackPause()
    {
        PlaybackState oldState = getPlaybackState();
        // The old state is captured before the superclass updates it, so the trace can show the
        // transition.
        super.onPlaybackPause();

        if (mPausePoller != null)
        {
            mPausePoller.start();
        }

        // Debug trace for states
        YoLog.d(256, Constant.getLogTag(),
            "Current state: " + oldState + ", New state: " + getPlaybackState());
    }

    @Override
    public synchronized void onPlaybackStart()
    {
        PlaybackState oldState = getPlaybackState();

        // Repeated start events while already playing do nothing. Only a resume from PAUSED stops
        // the pause poller.
        if (oldState != PlaybackState.PLAYING)
        {
            // From PAUSED to PLAYING
            if(oldState == PlaybackState.PAUSED && mPausePoller != null)
            {
                mPausePoller.stop();
            }

            super.onPlaybackStart();

            // Start the Analytic Poller to receive ad avails and analytics related to latest playback session
            if (mAnalyticPoller != null && !mAnalyticPoller.isRunning())
            {
                mAnalyticPoller.start();
            }
        }

        // Debug trace for states
        YoLog.d(256, Constant.getLogTag(),
                "Current state: " + oldState + ", New state: " + getPlaybackState());
    }

    @Override
    protected synchronized void onPlayerStateChange(PlayerState newState)
    {
        if (newState.getPlaybackState() == PlaybackState.PLAYHEAD_UPDATE)
        {
            // The position is cut to an int before widening, so positions beyond the int range
            // would wrap.
            long playhead = newState.getPlaybackPosition().intValue();
            // Heartbeats far from any active break are ignored, so no break or advert transitions
            // are worked out for them.
            if (isPlayheadCloseToActiveBreak(playhead))
            {
                handleHeartbeat(playhead);
            }
        }
        super.onPlayerStateChange(newState);
    }

    /**
     * Called internally when a new VMAP payload is received
     *
     * @param payload VMAP payload
     */
    private synchronized void onSessionStateChanged(AnalyticPayload payload)
    {
        // Each payload appends its non-empty breaks to mAdBreaks; nothing here removes earlier
        // ones, so the list only grows apart from the clear on a failed first payload. A break
        // with no adverts but with time-based tracking is still kept.
        final VmapPayload vmapPayload = (VmapPayload) payload;
        final List<AdBreak> adBreaks = vmapPayload.getAdBreaks();

        for (AdBreak adBreak : adBreaks)
        {
            if (adBreak.getAdverts().size() == 0 && adBreak.getTimeBasedTrackingMap().isEmpty())
            {
                YoLog.w(Constant.getLogTag(), "Discarding empty ad break");
                continue;
            }
            mAdBreaks.add(adBreak);
        }

        // Update the window end time
        mPdtEnd = vmapPayload.getPdtEnd();
        
        // mCallback is non-null only until the first payload has been handled, so this branch runs
        // exactly once and fixes mPdtInitial; later payloads take the else branch and only move
        // mPdtStart and mPdtEnd.
        if (mCallback != null)
        {
            mPdtInitial = vmapPayload.getPdtStart();

            if(mPdtInitial != null && mPdtEnd != null)
            {
                // Set the stream start
                mPdtStart = new Date(mPdtInitial.getTime());
                setState(State.INITIALISED);
            }
            else
            {
                // We have not been initialised but we have added ad break to the stream
                // Therefore clear up
                mAdBreaks.clear();
            }


            if (adBreaks.isEmpty())
            {
                YoLog.d(64, Constant.getLogTag(),
                        "Received no new ad breaks, new window:" + vmapPayload.getStreamDuration() + ", start:" + getWindowStart() +
                        ", end:" + getWindowEnd() + " (total:" + getDuration() + ")");
            }
            else
            {
                YoLog.d(64, Constant.getLogTag(),
                        "Received: " + adBreaks.size() + " new ad breaks, new window:" + vmapPayload.getStreamDuration() + ", start:" +
                                getWindowStart() + ", end:" + getWindowEnd() + " (total:" + getDuration() + ")");
            }
            // Clearing the callback after use makes every later payload count as an update and not
            // a second initialisation.
            mCallback.handle(new Event<Session>(this));
            mCallback = null;
        }
        else
        {
            // Only the window start moves on updates; the stream start stays at the first
            // payload's time, so window positions grow relative to it. For example, an initial
            // start at 10:00:00 and a later start at 10:05:00 give getWindowStart() = 300000.
            mPdtStart = vmapPayload.getPdtStart();
            if (adBreaks.isEmpty())
            {
                YoLog.d(64, Constant.getLogTag(),
                        "Received no new ad breaks, new window:" + vmapPayload.getStreamDuration() + " , start:" +
                        getWindowStart() + ", end:" + getWindowEnd() + " (total:" + getDuration() + ")");
            }
            else
            {
                YoLog.d(64, Constant.getLogTag(),
                        "Received: " + adBreaks.size() + " new ad breaks, new window:" + vmapPayload.getStreamDuration() + " , start:" +
                        getWindowStart() + ", end:" + getWindowEnd() + " (total:" + getDuration() + ")");
            }

            // Notify all listeners about new payload
            for (AnalyticEventListener l : getListeners("vmap"))
            {
                l.onTimelineUpdateReceived((VmapPayload) payload);
            }
        }
    }

    private void parseManifestResponse(HttpResponse response, String url)
    {
        PlaylistPayload p = null;

        String manifestData = new String(response.getContent());

        if (isHlsManifest(manifestData))
        {
            YoLog.d(2, Constant.getLogTag(), "Processing HLS master playlist: " + url);

            // The base URL for relative entries is everything up to and including the last slash
            // of the final URL.
            p = HlsManifestParser.parse(url, manifestData, url.substring(0, url.lastIndexOf("/")) + "/");
        }
        else
        {
            YoLog.d(2, Constant.getLogTag(), "Processing DASH manifest: " + url);

            p = DashManifestParser.parse(manifestData.getBytes());
        }

        // If a secondary URL exists, playback goes there and the result is -12 rather than -10.
        if (p == null || TextUtils.isEmpty(p.getAnalyticUrl()))
        {
            // Unable to find any analytics to proceed
            if (TextUtils.isEmpty(getSessionProperties().getSecondaryUrl()))
            {
                setPlayerUrl(url);
                completeWithStatus(State.NO_ANALYTICS, -10);
            }
            else
            {
                setPlayerUrl(getSessionProperties().getSecondaryUrl());
                completeWithStatus(State.NO_ANALYTICS, -12);
            }
            YoLog.d(1, Constant.getLogTag(), "Playlist/manifest processing unsuccessful");
            return;
        }

        // Start analytics
        setAnalyticsUrl(p.getAnalyticUrl());
        setPlayerUrl(p.getLocation());
        mPauseUrl = p.getPauseUrl();

        // As from the proxy, a missing pause URL gives -11, so the caller falls back to a live session.
        completeWithStatus(State.INITIALISED, TextUtils.isEmpty(mPauseUrl) ? -11 : 0);

        YoLog.d(1, Constant.getLogTag(), "Successful, url: " + getPlayerUrl());
    }

    @Override
    void pingUrl(Advert advert, String event, String trackingUrl, SessionProperties sp, int duration)
    {
        if (advert == null || TextUtils.isEmpty(event) || TextUtils.isEmpty(trackingUrl))
        {
            return;
        }

        String encodedAsset = advert.getLinearCreative().getAssetUri();
        String encodedPlayhead = ConversionUtils.millisToTimeString(getPlayhead());

        try
        {
            // If encoding throws, the raw values are kept and the ping still goes out.
            encodedAsset = URLEncoder.encode(encodedAsset, "UTF-8");
            encodedPlayhead = URLEncoder.encode(encodedPlayhead, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }

        // The cache-busting value always falls between 10000000 and 109999999.
        String cacheBusting = Integer.toString(new Random().nextInt(100000000) + 10000000);
        String actualDuration = ConversionUtils.millisToTimeString(duration);

        // Only these four macros are replaced; any others stay in the URL as written.
        String url = trackingUrl
            .replace("[ASSETURI]", encodedAsset)
            .replace("[CACHEBUSTING]", cacheBusting)
            .replace("[CONTENTPLAYHEAD]", encodedPlayhead)
            .replace("[YO:ACTUAL_DURATION]", actualDuration);

        YoLog
            .d(16, Constant.getLogTag(), "PingUrl: " + url);

        SecureConnection sc = getSessionProperties().getProtectedConnection();

        if (sc != null)
        {
            long start = System.currentTimeMillis();
            YoLog.d(2048, Constant.getLogTag(),
                    "START Protected Connection request for " + event);

            // A failed protected request is only logged, and the END trace is still written
            // afterwards.
            if (!sc.secureGetForget(new HttpRequest(url, sp.getUserAgent())))
            {
                long time = System.currentTimeMillis() - start;
                YoLog.e(Constant.getLogTag(),
                        "Protected Connection request FAILED for " + event + "(" + time + "millis)");
            }

            long time = System.currentTimeMillis() - start;
            YoLog.d(2048, Constant.getLogTag(),
                    "END Protected Connection request for " + event + "(" + time + "millis)");

        }
        else
        {
            HttpConnection.getForget(new HttpRequest(url, sp.getUserAgent()));
        }
    }

    @Override
    public synchronized void shutdown()
    {
        super.shutdown();

        // Both the pause poller and the analytic poller are released here.
        if (mPausePoller != null)
        {
            mPausePoller.shutdown();
            mPausePoller = null;
        }

        if (mAnalyticPoller != null)
        {
            mAnalyticPoller.shutdown();
            mAnalyticPoller = null;
        }

        YoLog.d(256, Constant.getLogTag(), "resources released");
    }
}
