/*
 * Holds the analytic package's shared constants and routes its log tag to the utility layer's tag.
 */
package com.velnodex.android.hls.analytic;

/**
 * Constants of the analytic sessions: the log tag and the poll intervals.
 */
public final class Constant
{
    /** Time between two polls of a session's analytics (timeline) url, in ms */
    public static final int ANALYTIC_POLL_INTERVAL = 2000;

    /** Time between two calls of a paused live session's pause url, in ms */
    public static final int PAUSE_POLL_INTERVAL = 10000;

    private Constant()
    {
    }

    public static String getLogTag()
    {
        // Delegates so that every package logs under one tag.
        return com.velnodex.util.Constant.getLogTag();
    }
}
