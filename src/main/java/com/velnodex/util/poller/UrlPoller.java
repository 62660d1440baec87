package com.velnodex.util.poller;

import com.velnodex.util.Constant;
import com.velnodex.util.YoLog;
import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;
import com.velnodex.util.event.EventSource;
import com.velnodex.util.event.EventSourceImpl;
import com.velnodex.util.net.HttpConnection;
import com.velnodex.util.net.HttpRequest;
import com.velnodex.util.net.HttpResponse;
import com.velnodex.util.net.SecureConnection;

import java.net.HttpURLConnection;
import java.util.Collection;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The easiest way to issue a poll
 * <p>
 * To use this class first add the required listeners using
 * {@link #addListener(com.velnodex.util.event.EventListener)} and then poll
 * using {@link #poll()} or {@link #pollDelayed(int)}. After each poll has
 * complete, the required listeners are notified with an HttpResponse payload.
 */
public class UrlPoller implements EventSource<HttpResponse> {

    private Future<?> mIrregularFuture;
    private Future<?> mRegularFuture;
    private final EventSourceImpl<HttpResponse> mEventSourceDelegate = new EventSourceImpl<>();
    /**
     * Not final because shutdown nulls it; one thread keeps all polls serialised.
     */
    private ScheduledExecutorService mExecutor = Executors.newSingleThreadScheduledExecutor();

    private final String mPollUrl;
    private final SecureConnection mSecureConnection;

    /**
     * Creates a new poller for a URL
     * <p>
     *
     * @param url Url to poll
     */
    public UrlPoller(String url) {
        mPollUrl = url;
        // A null secure connection selects the plain HttpConnection path in PollTask.
        mSecureConnection = null;
    }

    /**
     * Creates a new poller for a URL
     * <p>
     *
     * @param pollUrl           Url to poll
     * @param secureConnections A secure connection object used to issue the poll requests
     */
    public UrlPoller(String pollUrl, SecureConnection secureConnections) {
        mPollUrl = pollUrl;
        mSecureConnection = secureConnections;
    }

    /**
     * See {@link EventSource#addAllListeners}
     */
    public void addAllListeners(Collection<EventListener<HttpResponse>> listeners) {
        mEventSourceDelegate.addAllListeners(listeners);
    }

    /**
     * See {@link EventSource#addListener(EventListener)}
     */
    public void addListener(EventListener<HttpResponse> listener) {
        mEventSourceDelegate.addListener(listener);
    }

    /**
     * See {@link EventSource#hasListeners}
     */
    public boolean hasListeners() {
        return mEventSourceDelegate.hasListeners();
    }

    /**
     * Cancel any outstanding poll request (whether irregular, regular or both)
     */
    public synchronized void cancelAllPolls() {
        // cancel(false) lets a poll already running finish, so listeners may still get one more
        // response after this returns.
        if (null != mRegularFuture) {
            mRegularFuture.cancel(false);
            mRegularFuture = null;
        }

        if (null != mIrregularFuture) {
            mIrregularFuture.cancel(false);
            mIrregularFuture = null;
        }
    }

    /**
     * Cancel a repeating poll request
     */
    public synchronized void cancelPollRepeat() {
        if (null == mRegularFuture) {
            YoLog.w(Constant.getLogTag(), "No repeated poll, request ignored");
            return;
        }

        mRegularFuture.cancel(false);
        mRegularFuture = null;
    }

    /**
     * Get the URL which is being polled.
     * <p>
     *
     * @return Url
     */
    public String getPollUrl() {
        return mPollUrl;
    }

    /**
     * Immediate single poll.
     * <p>
     * This method will return immediately but the poll will complete in a background thread. Upon
     * completion required listeners will be notified with an HttpResponse payload.
     */
    public synchronized void poll() {
        // Unlike pollDelayed, immediate polls are never deduplicated; each call queues another
        // request.
        mExecutor.execute(new PollTask());
    }

    /**
     * Scheduled single poll (does nothing if already scheduled to poll).
     * <p>
     * This method will return immediately but the poll will complete in a background thread. Upon
     * completion required listeners will be notified with an HttpResponse payload.
     * <p>
     *
     * @param delay Delay (milliseconds)
     */
    public synchronized void pollDelayed(int delay) {
        // Only one delayed poll can be pending; later requests are dropped, not rescheduled.
        if (null != mIrregularFuture) {
            YoLog.w(Constant.getLogTag(), "Poll already scheduled, request ignored");
            return;
        }

        // A delay of zero or less runs the poll as soon as the thread is free.
        mIrregularFuture = mExecutor.schedule(new PollTask(), delay, TimeUnit.MILLISECONDS);
    }

    /**
     * Repeated poll. Does nothing if already repeated poll.
     * <p>
     * This method will return immediately but each poll will complete in a background thread. Upon
     * completion required listeners will be notified with an HttpResponse payload.
     * <p>
     *
     * @param delay  Time before first poll (milliseconds)
     * @param period Time between successive polls (milliseconds)
     */
    public synchronized void pollRepeated(int delay, int period) {
        if (null != mRegularFuture) {
            YoLog.w(Constant.getLogTag(), "Already polling repeatedly, request ignored");
            return;
        }

        // Fixed rate: if one poll takes longer than period, the next run starts late but runs
        // never overlap because the executor has one thread.
        mRegularFuture = mExecutor.scheduleAtFixedRate(new PollTask(), delay, period, TimeUnit.MILLISECONDS);
    }

    /**
     * See {@link EventSource#removeAllListeners()}
     */
    public void removeAllListeners() {
        mEventSourceDelegate.removeAllListeners();
    }

    /**
     * See {@link EventSource#removeListener(EventListener)}
     */
    public void removeListener(EventListener<HttpResponse> listener) {
        mEventSourceDelegate.removeListener(listener);
    }

    /**
     * Causes a running poll polling to stop. Once shutdown the poller object cannot be reused.
     */
    public synchronized void shutdown() {
        // Listeners go first so a poll finishing during shutdown has nobody to notify.
        removeAllListeners();
        cancelAllPolls();
        mExecutor.shutdown();
        // After this, every poll method throws NullPointerException, which is why the poller can't
        // be reused.
        mExecutor = null;
        YoLog.d(256, Constant.getLogTag(), "Poller shutdown");
    }

    /**
     * Every poll mode runs this same task on the single executor thread, so polls never overlap
     * each other and listeners are notified from that thread or from the HTTP callback.
     */
    private class PollTask implements Runnable {
        public void run() {
            try {
                YoLog.d(4, Constant.getLogTag(), "Poll commencing for URL: " + mPollUrl);
                // Cleared unguarded at the start of every run, including repeated ones, so a
                // repeated poll firing also lets a new pollDelayed be scheduled even if the
                // pending delayed one hasn't run yet.
                mIrregularFuture = null;

                if (null == mSecureConnection) {
                    // Plain request
                    final HttpRequest request = new HttpRequest(mPollUrl, Constant.USER_AGENT);
                    HttpConnection.get(request, new EventListener<HttpResponse>() {
                        @Override
                        public void handle(Event<HttpResponse> event) {
                            // Non-200 responses are still passed on to listeners, so each listener
                            // must check the status itself.
                            if (event.getPayload().getStatus() != HttpURLConnection.HTTP_OK) {
                                YoLog.w(Constant.getLogTag(), "Failed to read location [" + mPollUrl + "]");
                            }
                            mEventSourceDelegate.notify(event.getPayload());
                        }
                    });
                } else {
                    // Request through the secure connection
                    long requestStartTime = System.currentTimeMillis();
                    YoLog.d(2048, Constant.getLogTag(), "START Protected Connection request for " + mPollUrl);
                    final HttpRequest request = new HttpRequest(mPollUrl, Constant.USER_AGENT);
                    boolean bResult = mSecureConnection.secureGet(request, new EventListener<HttpResponse>() {
                        @Override
                        public void handle(Event<HttpResponse> event) {
                            if (event.getPayload().getStatus() != HttpURLConnection.HTTP_OK) {
                                YoLog.w(Constant.getLogTag(), "Failed to read location [" + mPollUrl + "]");
                            }
                            mEventSourceDelegate.notify(event.getPayload());
                        }
                    });
                    // A false result only gets logged; listeners are not notified in that case
                    // unless the secure connection calls back itself.
                    if (!bResult) {
                        long requestDuration = System.currentTimeMillis() - requestStartTime;
                        YoLog.e(Constant.getLogTag(), "Protected Connection request FAILED for " + mPollUrl + "(" + requestDuration + "millis)");
                    }
                    // Despite its name this holds the elapsed time, e.g. start 1000 and now 1250
                    // give 250 millis.
                    long requestEndTime = System.currentTimeMillis() - requestStartTime;
                    YoLog.d(2048, Constant.getLogTag(), "END Protected Connection request for " + mPollUrl + "(" + requestEndTime + "millis)");
                }

            } catch (Throwable e) {
                // Catching Throwable matters for pollRepeated: an exception escaping a
                // scheduleAtFixedRate task silently cancels all later runs.
                YoLog.e(Constant.getLogTag(), "Poll failed", e);
            }
        }
    }
}
