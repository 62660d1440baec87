/*
 * Ties a UrlPoller to the analytic parser: the constructor registers one response listener, start
 * begins repeated polling, and each successful response is parsed against the session and
 * broadcast to the registered payload listeners. Failed responses are dropped silently and
 * unreadable ones are logged and dropped, so listeners only ever see payloads. shutdown clears the
 * listeners before stopping the poller, so a response handled after that reaches nobody.
 */
package com.velnodex.android.xml;

import com.velnodex.android.hls.analytic.Constant;
import com.velnodex.android.hls.analytic.Session;
import com.velnodex.util.YoLog;
import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;
import com.velnodex.util.event.EventSourceImpl;
import com.velnodex.util.net.HttpResponse;
import com.velnodex.util.poller.UrlPoller;

/**
 * Polls a session's analytics url for timeline updates: each successful answer is parsed (as
 * VMAP or VAST) and handed to the listeners as an AnalyticPayload.
 */
public class AnalyticPoller {

    private final UrlPoller mPoller;
    private final EventSourceImpl<AnalyticPayload> mListeners = new EventSourceImpl<>();
    /**
     * Guarded by the instance lock; it only reports whether start was called since the last
     * shutdown.
     */
    private boolean mRunning;

    public AnalyticPoller(String url, final Session session) {
        mPoller = new UrlPoller(url, session.getSessionProperties().getProtectedConnection());
        mPoller.addListener(new EventListener<HttpResponse>() {
            @Override
            public void handle(Event<HttpResponse> event) {
                if (!event.getPayload().isSuccess()) {
                    return;
                }
                AnalyticPayload payload = AnalyticParser.parse(event.getPayload().getContent(), session);
                if (payload != null) {
                    mListeners.notify(payload);
                } else {
                    YoLog.w(Constant.getLogTag(), "Ignoring unreadable timeline update");
                }
            }
        });
    }

    public void addListener(EventListener<AnalyticPayload> listener) {
        mListeners.addListener(listener);
    }

    public synchronized boolean isRunning() {
        return mRunning;
    }

    /** Polls at once and then every Constant.ANALYTIC_POLL_INTERVAL ms. */
    public synchronized void start() {
        mRunning = true;
        mPoller.pollRepeated(0, Constant.ANALYTIC_POLL_INTERVAL);
    }

    public synchronized void shutdown() {
        mRunning = false;
        mListeners.removeAllListeners();
        mPoller.shutdown();
    }
}
