/*
 * Holds one tracking event: its type, the advert it belongs to, the URLs to call, an active flag
 * and a progress offset. Static helpers classify event names as time-based or as valid for
 * non-linear creatives. A report is built with its URLs or filled through addTrackingUrl, which
 * also activates it, and setOffset looks up the offset in a progress map.
 */
package com.velnodex.android.hls.analytic.advert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TrackingReport {

    private final String mTrackingEvent;
    private final String mAdvertIdentifier;
    private final List<String> mTrackingUrls;

    private boolean mActive;
    private long mOffset;

    public TrackingReport(String trackingevent, String identifier) {

        mTrackingUrls       = new ArrayList<String>();
        mTrackingEvent      = trackingevent;
        mAdvertIdentifier   = identifier;
    }

    public TrackingReport(String trackingevent,
                          String identifier,
                          List<String> urls) {

        // urls is copied into a new list, so later changes to the caller's list are not seen; urls
        // must not be null. The report starts inactive here, unlike after addTrackingUrl.
        mTrackingUrls       = new ArrayList<String>();
        mTrackingEvent      = trackingevent;
        mAdvertIdentifier   = identifier;
        mTrackingUrls.addAll(urls);
    }

    public void addTrackingUrl(final String url) {
        mTrackingUrls.add(url);
        mActive = true;
    }

    public String getAdvertIdentifier() {
        return mAdvertIdentifier;
    }

    public String getEventType() {
        return mTrackingEvent;
    }

    public long getOffset() {
        return mOffset;
    }

    public List<String> getTrackingUrls() {
        // A read-only view that still reflects URLs added later.
        return Collections.unmodifiableList(mTrackingUrls);
    }

    public static boolean isTimeBased(final String event) {

        // Any name containing "progress" counts as time-based, so "progress-10" does.
        return event.equals("impression")        ||
               event.equals("creativeView")      ||
               event.equals("start")             ||
               event.equals("firstQuartile")     ||
               event.equals("midpoint")          ||
               event.equals("thirdQuartile")     ||
               event.equals("complete")          ||
               event.contains("progress");
    }

    public static boolean isValidNonLinearEvent(final String event) {

        // "creativeView" is checked first because the time-based test would reject it. The
        // player-control events are rejected too, and every other name, such as "close", is
        // accepted.
        if(event.equals("creativeView")) {
            return true;
        }
        else if(isTimeBased(event)) {
            return false;
        }
        else if(event.equals("mute")  || event.equals("unmute") ||
                event.equals("pause") || event.equals("resume") ||
                event.equals("rewind")|| event.equals("skip")) {
            return false;
        }
        else {
            return true;
        }
    }

    public boolean isActive() {
        return mActive;
    }

    public void setActive(boolean active) {
        mActive = active;
    }

    void setOffset(Map<Integer,String> progresslist) {

        Iterator it = progresslist.entrySet().iterator();

        while(it.hasNext()) {

            Map.Entry entry = (Map.Entry) it.next();
            String tracking = (String) entry.getValue();

            // The first entry in map iteration order whose value equals this event type supplies
            // the offset. If none matches, the offset keeps its prior value, which is 0 by
            // default.
            if(mTrackingEvent.equals(tracking)) {
                mOffset = (Integer) entry.getKey();
                break;
            }
        }
    }
}
