/*
 * start and stop are the only entry points of this UrlPoller. stop cancels the repeat that start
 * began through pollRepeated.
 */
package com.velnodex.android.xml;

import com.velnodex.android.hls.analytic.Constant;
import com.velnodex.util.poller.UrlPoller;

/**
 * While a live-pause session is paused, calls its pause url every Constant.PAUSE_POLL_INTERVAL
 * ms so that the server keeps the paused position of the stream.
 */
public class PausePoller extends UrlPoller {

    public PausePoller(String pauseUrl) {
        super(pauseUrl);
    }

    public void start() {
        pollRepeated(0, Constant.PAUSE_POLL_INTERVAL);
    }

    public void stop() {
        cancelPollRepeat();
    }
}
