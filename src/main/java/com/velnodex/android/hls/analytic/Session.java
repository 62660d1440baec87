/*
 * Base of every ad-tracking session: it keeps the urls, playhead, playback state and current break
 * and advert, and turns player reports into tracking pings. Player events arrive through handle
 * and are dispatched under the instance lock to start, pause or a playhead update. Subclasses set
 * the current break and advert through the package-private setters and call the fire methods. Each
 * TrackingReport is sent at most once per activation because firing clears its active flag, and
 * pause and resume reports are re-activated before each firing. Policy queries all pass the last
 * reported playhead and the shared break list to the optional handler.
 */
package com.velnodex.android.hls.analytic;

import com.velnodex.android.hls.analytic.advert.AdBreak;
import com.velnodex.android.hls.analytic.advert.Advert;
import com.velnodex.android.hls.analytic.advert.TrackingReport;
import com.velnodex.android.hls.analytic.policy.PolicyHandler;
import com.velnodex.hls.player.PlaybackState;
import com.velnodex.hls.player.PlayerState;
import com.velnodex.util.YoLog;
import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;
import com.velnodex.util.net.HttpConnection;
import com.velnodex.util.net.HttpRequest;
import com.velnodex.util.net.SecureConnection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Base of the analytic sessions. A session is created for a stream url by the static create
 * method of a subclass ({@link SessionNonLinear}, {@link SessionNonLinearStartOver},
 * {@link SessionLivePause}); it then gives the url the player should play
 * ({@link #getPlayerUrl()}) and the ad breaks. The player reports its state to the session
 * through {@link #handle(Event)}; the session raises the ad events to its
 * {@link AnalyticEventListener}s, fires the tracking reports that fall due and consults its
 * {@link PolicyHandler} for what the viewer may do.
 */
public abstract class Session implements EventListener<PlayerState>
{
    /** Initialisation outcome of a session */
    public enum State
    {
        NOT_INITIALISED,
        INITIALISED,
        NO_ANALYTICS
    }

    /** The kind of playback a session is for */
    public enum PlaybackMode
    {
        LIVE,
        LIVEPAUSE,
        NONLINEAR,
        NONLINEARSTARTOVER
    }

    /**
     * What a session is created from: the stream url, an optional secondary url to play when the
     * primary has no analytics, and the connection settings.
     */
    public static class SessionProperties
    {
        /**
         * The only required setting; the others have defaults or may stay null.
         */
        private final String mPrimaryUrl;
        private String mSecondaryUrl;
        private String mUserAgent;
        /**
         * Defaults are 5000 ms to connect, 5000 ms per read and 15000 ms for the whole request;
         * only setTimeouts changes them.
         */
        private int mConnectTimeout = 5000;
        private Integer mReadTimeout = 5000;
        private Integer mRequestTimeout = 15000;
        /**
         * When null, ad break beacons go through the plain HttpConnection instead.
         */
        private SecureConnection mProtectedConnection;
        private boolean mPrefetchStaticResources;
        private boolean mPrefetchIFrames;

        public SessionProperties(String primaryUrl)
        {
            mPrimaryUrl = primaryUrl;
        }

        public String getPrimaryUrl()
        {
            return mPrimaryUrl;
        }

        public String getSecondaryUrl()
        {
            return mSecondaryUrl;
        }

        public void setSecondaryUrl(String secondaryUrl)
        {
            mSecondaryUrl = secondaryUrl;
        }

        public String getUserAgent()
        {
            return mUserAgent;
        }

        public void setUserAgent(String userAgent)
        {
            mUserAgent = userAgent;
        }

        public int getConnectTimeout()
        {
            return mConnectTimeout;
        }

        public Integer getReadTimeout()
        {
            return mReadTimeout;
        }

        public Integer getRequestTimeout()
        {
            return mRequestTimeout;
        }

        /** Sets the connect, read and whole-request timeouts of the session's requests, in ms. */
        public void setTimeouts(int connectTimeout, int readTimeout, int requestTimeout)
        {
            mConnectTimeout = connectTimeout;
            mReadTimeout = readTimeout;
            mRequestTimeout = requestTimeout;
        }

        public SecureConnection getProtectedConnection()
        {
            return mProtectedConnection;
        }

        public void setProtectedConnection(SecureConnection protectedConnection)
        {
            mProtectedConnection = protectedConnection;
        }

        public boolean getPrefetchStaticResources()
        {
            return mPrefetchStaticResources;
        }

        public boolean getPrefetchIFrames()
        {
            return mPrefetchIFrames;
        }

        /** Whether non-linear static and iframe resources are downloaded while the adverts are parsed. */
        public void setPrefetch(boolean staticResources, boolean iFrames)
        {
            mPrefetchStaticResources = staticResources;
            mPrefetchIFrames = iFrames;
        }
    }

    /** Runs session creation and scheduled beacons; its threads never keep the process alive. */
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory()
    {
        @Override
        public Thread newThread(Runnable runnable)
        {
            Thread thread = new Thread(runnable, "velnodex-session");
            // Daemon threads let the process exit while beacons are still queued, and those
            // beacons are then never sent.
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * Copy-on-write, so a policy handler or subclass can iterate it while another thread changes
     * it; each iterator sees a snapshot.
     */
    protected final List<AdBreak> mAdBreaks = new CopyOnWriteArrayList<AdBreak>();

    /**
     * Null means no restrictions: the can methods of this class return true and willSeekTo returns
     * the requested time unchanged.
     */
    protected PolicyHandler mPolicyHandler;

    private final SessionProperties mSessionProperties;
    private final List<AnalyticEventListener> mListeners = new CopyOnWriteArrayList<AnalyticEventListener>();
    /**
     * Volatile so that a value written on one thread, such as a player or executor thread, is seen
     * at once by readers on another thread.
     */
    private volatile State mState = State.NOT_INITIALISED;
    private volatile int mResultCode;
    private volatile String mPlayerUrl;
    private volatile String mAnalyticsUrl;
    private volatile long mPlayhead;
    /**
     * Null until the first PLAYING or PAUSED report.
     */
    private volatile PlaybackState mPlaybackState;
    /**
     * Guarded by the instance lock through the synchronized getters and setters, which is the same
     * lock the player handlers hold.
     */
    private AdBreak mCurrentAdBreak;
    private Advert mCurrentAdvert;

    protected Session(SessionProperties sessionProperties)
    {
        mSessionProperties = sessionProperties;
    }

    // Policy

    /** @return -1 if the current advert can't be skipped, else ms until it can */
    public abstract int canSkip();

    public boolean canStart()
    {
        // The playhead passed on is the last one set, and PLAYING and PAUSED reports do not update
        // it.
        return mPolicyHandler == null || mPolicyHandler.canStart(getPlayhead(), mAdBreaks);
    }

    public boolean canSeek()
    {
        return mPolicyHandler == null || mPolicyHandler.canSeek(getPlayhead(), mAdBreaks);
    }

    /** @return where a seek to the requested time (ms) may land */
    public long willSeekTo(long requestedTime)
    {
        return mPolicyHandler == null ? requestedTime : mPolicyHandler.willSeekTo(requestedTime, mAdBreaks);
    }

    public boolean canPause()
    {
        return mPolicyHandler == null || mPolicyHandler.canPause(getPlayhead(), mAdBreaks);
    }

    /** Sets the handler consulted by the can... methods and tells it this session's playback mode. */
    public void setPolicyHandler(PolicyHandler policyHandler)
    {
        mPolicyHandler = policyHandler;
        if (policyHandler != null)
        {
            // The mode is passed only here, when the handler is set; a handler set on several
            // sessions is told each one's mode in turn.
            policyHandler.setPlaybackMode(getPlaybackMode());
        }
    }

    /**
     * Subclasses report which mode they serve; it is given to the policy handler when one is set.
     */
    abstract PlaybackMode getPlaybackMode();

    // Listeners

    public void addAnalyticListener(AnalyticEventListener listener)
    {
        mListeners.add(listener);
    }

    /**
     * @param event the event about to be raised (breakstart, breakend, advertstart, advertend, vmap)
     * @return the listeners to tell, as a copy that listeners may change while it is walked
     */
    List<AnalyticEventListener> getListeners(String event)
    {
        YoLog.d(128, Constant.getLogTag(), "Raising " + event + " to " + mListeners.size() + " listener(s)");
        return new ArrayList<AnalyticEventListener>(mListeners);
    }

    // Player reports

    /** Takes a report from the player: playback started or resumed, paused, or a playhead update. */
    @Override
    public void handle(Event<PlayerState> event)
    {
        onPlayerStateChange(event.getPayload());
    }

    /**
     * Synchronized with the advert getters and setters, so a report is handled against a stable
     * current advert.
     */
    protected synchronized void onPlayerStateChange(PlayerState state)
    {
        switch (state.getPlaybackState())
        {
            case PLAYING:
                onPlaybackStart();
                break;
            case PAUSED:
                onPlaybackPause();
                break;
            default:
                // Every state other than PLAYING and PAUSED is taken as a position report, and
                // only these reports update the playhead.
                setPlayhead(state.getPlaybackPosition());
                break;
        }
    }

    /** Playback started, or resumed: a resume during an advert fires its resume tracking. */
    public synchronized void onPlaybackStart()
    {
        // Only a change from PAUSED to PLAYING counts as a resume: the first PLAYING, with the
        // state still null, and repeated PLAYING reports fire nothing.
        if (mPlaybackState == PlaybackState.PAUSED)
        {
            fireAdvertEvent("resume");
        }
        mPlaybackState = PlaybackState.PLAYING;
    }

    /** Playback paused: a pause during an advert fires its pause tracking. */
    public synchronized void onPlaybackPause()
    {
        // Repeated PAUSED reports fire the pause reports only once; the first report, with the
        // state still null, does fire them.
        if (mPlaybackState != PlaybackState.PAUSED)
        {
            fireAdvertEvent("pause");
        }
        mPlaybackState = PlaybackState.PAUSED;
    }

    /** Fires the current advert's reports of a viewer event, which may happen many times. */
    private void fireAdvertEvent(String event)
    {
        Advert advert = getCurrentAdvert();
        if (advert != null)
        {
            for (TrackingReport report : advert.getTrackingReports(event))
            {
                // Re-activating lets these reports fire on every pause or resume; otherwise
                // fireTrackingReport would skip them after the first time.
                report.setActive(true);
                fireTrackingReport(report);
            }
        }
    }

    public PlaybackState getPlaybackState()
    {
        return mPlaybackState;
    }

    /** Called by an interactive unit (VPAID) when it has stopped. */
    public abstract void onInteractiveUnitStopped();

    // Tracking

    /**
     * Fires the tracking reports of the current advert that fall due at or before the offset
     * (ms from the start of the advert) and have not fired yet.
     */
    synchronized void fireAllDueTrackingReports(long offset)
    {
        Advert advert = getCurrentAdvert();
        if (advert == null)
        {
            return;
        }
        // The loop stops at the first key past the offset, so it relies on the schedule iterating
        // its keys in ascending order. Example: with keys 0, 7500 and 15000 and an offset of 9000,
        // the reports of the first two keys fire and the third waits; a later call skips the
        // reports already fired because they are inactive.
        for (Map.Entry<Integer, String> entry : advert.getTrackingSchedule().entrySet())
        {
            if (entry.getKey() > offset)
            {
                break;
            }
            for (TrackingReport report : advert.getTrackingReports(entry.getValue()))
            {
                fireTrackingReport(report);
            }
        }
    }

    void fireImpressionReport()
    {
        Advert advert = getCurrentAdvert();
        if (advert != null)
        {
            // Impressions follow the same once-only rule as the other reports.
            fireTrackingReport(advert.getImpressions());
        }
    }

    /**
     * Pings every url of an active report for the current advert, once: the report is then made
     * inactive.
     */
    public void fireTrackingReport(TrackingReport report)
    {
        if (report == null || !report.isActive())
        {
            return;
        }
        // The flag is cleared before the pings, so a second call for the same report does nothing
        // until something re-activates it.
        report.setActive(false);
        Advert advert = getCurrentAdvert();
        // Played time is clamped to the advert. Example: an advert starting at 60000 with a
        // duration of 30000 gives 5000 at playhead 65000, 0 at 55000 and 30000 at 95000.
        int played = advert == null ? 0
                : (int) Math.min(Math.max(getPlayhead() - advert.getStartMillis(), 0), advert.getDuration());
        for (String url : report.getTrackingUrls())
        {
            // The clamped played time goes into pingUrl's duration parameter; with no current
            // advert, the advert passed is null and the time is 0.
            pingUrl(advert, report.getEventType(), url, getSessionProperties(), played);
        }
    }

    /**
     * Sends the urls of an active ad break report (breakStart, breakEnd) in the background, once.
     */
    void scheduleAdBreakTrackingReport(final TrackingReport report)
    {
        if (report == null || !report.isActive())
        {
            return;
        }
        // Cleared on the caller's thread before the task is queued, so a second call queues
        // nothing.
        report.setActive(false);
        EXECUTOR.submit(new Runnable()
        {
            @Override
            public void run()
            {
                for (String url : report.getTrackingUrls())
                {
                    // Every [CACHEBUSTING] in the url gets the same random number, between
                    // 10000000 and 109999999, and each url draws a new one.
                    String ping = url.replace("[CACHEBUSTING]", Integer.toString(new Random().nextInt(100000000) + 10000000));
                    YoLog.d(16, Constant.getLogTag(), "PingUrl (" + report.getEventType() + "): " + ping);
                    // The request carries the session's user agent, which is null if it was never
                    // set.
                    HttpRequest request = new HttpRequest(ping, getSessionProperties().getUserAgent());
                    SecureConnection connection = getSessionProperties().getProtectedConnection();
                    if (connection != null)
                    {
                        connection.secureGetForget(request);
                    }
                    else
                    {
                        HttpConnection.getForget(request);
                    }
                }
            }
        });
    }

    /** Sends one tracking url of an advert, with its macros filled in. */
    abstract void pingUrl(Advert advert, String event, String url, SessionProperties sessionProperties, int duration);

    // State

    /** Sets the state and the result code (0, an HTTP status, a transport error or -10 to -12). */
    void completeWithStatus(State state, int resultCode)
    {
        mState = state;
        mResultCode = resultCode;
    }

    public State getState()
    {
        return mState;
    }

    void setState(State state)
    {
        mState = state;
    }

    public int getResultCode()
    {
        return mResultCode;
    }

    void setResultCode(int resultCode)
    {
        mResultCode = resultCode;
    }

    public SessionProperties getSessionProperties()
    {
        return mSessionProperties;
    }

    /** @return the url the player should play */
    public String getPlayerUrl()
    {
        return mPlayerUrl;
    }

    void setPlayerUrl(String playerUrl)
    {
        mPlayerUrl = playerUrl;
    }

    public String getAnalyticsUrl()
    {
        return mAnalyticsUrl;
    }

    void setAnalyticsUrl(String analyticsUrl)
    {
        mAnalyticsUrl = analyticsUrl;
    }

    /** @return the last playhead reported by the player, in ms */
    public long getPlayhead()
    {
        return mPlayhead;
    }

    void setPlayhead(long playhead)
    {
        mPlayhead = playhead;
    }

    public synchronized AdBreak getCurrentAdBreak()
    {
        return mCurrentAdBreak;
    }

    synchronized void setCurrentAdBreak(AdBreak adBreak)
    {
        mCurrentAdBreak = adBreak;
    }

    public synchronized Advert getCurrentAdvert()
    {
        return mCurrentAdvert;
    }

    synchronized void setCurrentAdvert(Advert advert)
    {
        mCurrentAdvert = advert;
    }

    /** @return true if the text is an HLS playlist (starts with #EXTM3U) */
    static boolean isHlsManifest(String manifest)
    {
        // Leading whitespace and letter case are ignored, so a body that starts with a blank line
        // and then '#extm3u' still counts; null gives false.
        return manifest != null && manifest.trim().toUpperCase().startsWith("#EXTM3U");
    }

    /** Stops raising events; subclasses also stop their pollers. */
    public synchronized void shutdown()
    {
        // After this, getListeners returns an empty copy, so later ad events reach nobody; the
        // break list, state and urls remain.
        mListeners.clear();
    }
}
