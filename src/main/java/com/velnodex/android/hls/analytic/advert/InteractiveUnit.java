/*
 * Holds one interactive ad unit: its source, MIME type and API framework, plus the tracking
 * reports that fire as the unit reports events. Package-private setters fill in parameters and
 * duration, addTrackingEvents installs copies of the tracking maps, and setSession attaches the
 * Session that onTrackingEvent forwards reports to. addTrackingEvents must run before
 * onTrackingEvent or the map getters, because the maps and the impression report are assigned only
 * there.
 */
package com.velnodex.android.hls.analytic.advert;

import com.velnodex.android.hls.analytic.Session;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class InteractiveUnit {

    private String mAdParameters;
    private final String mSource, mAPIFramework, mMIMEType;
    private TrackingReport mImpressions;
    private long mDuration, mOffset;
    private Map<String,TrackingReport> mTrackingMap, mTimeBasedTrackingMap;
    private Session mSession;

    public InteractiveUnit(String source, String mime, String apiFramework){
        mSource = source;
        mAPIFramework = apiFramework;
        mMIMEType = mime;
    }

    public void addTrackingEvents(TrackingReport impressions,
                                  Map<String, TrackingReport> tracking,
                                  Map<String, TrackingReport> timeBased) {

        // The impression report is rebuilt from the caller's type, identifier and URLs and marked
        // active, so later changes to the caller's object do not reach this unit's copy;
        // impressions must not be null.
        this.mImpressions = new TrackingReport(impressions.getEventType(),
                                               impressions.getAdvertIdentifier(),
                                               impressions.getTrackingUrls());
        mImpressions.setActive(true);

        // A null map becomes an immutable empty map, so lookups in onTrackingEvent return null
        // instead of failing; a non-null map is copied shallowly and shares its TrackingReport
        // objects with the caller.
        mTrackingMap = tracking == null ? Collections.<String,TrackingReport>emptyMap() :
            new HashMap<String,TrackingReport>(tracking);

        mTimeBasedTrackingMap = timeBased == null ? Collections.<String,TrackingReport>emptyMap() :
            new HashMap<String,TrackingReport>(timeBased);
    }

    public String getAdParameters() {
        return mAdParameters;
    }

    public String getAPIFramework() {
        return mAPIFramework;
    }

    public long getDuration() {
        // The offset is subtracted once for each end: a duration of 30000 with an offset of 1000
        // yields 28000. Both values are 0 until their setters run.
        return mDuration - (2 * mOffset);
    }

    public TrackingReport getImpressions(){
        return mImpressions;
    }

    public String getMIMEType() {
        return mMIMEType;
    }

    public String getSource() {
        return mSource;
    }

    public Map<String,TrackingReport> getTrackingMap() {
        return Collections.unmodifiableMap(mTrackingMap);
    }

    public Map<String,TrackingReport> getTimeBasedTrackingMap() {
        return Collections.unmodifiableMap(mTimeBasedTrackingMap);
    }

    public void onTrackingEvent(final String event) {

        final TrackingReport report;

        // Time-based names, including any containing "progress", are looked up in the time-based
        // map, except "impression", which uses the copied impression report.
        if(TrackingReport.isTimeBased(event)) {

            report = event.equals("impression") ?
                     mImpressions :
                     mTimeBasedTrackingMap.get(event);
        }
        else {
            // With a session attached, "vpaidstopped" only notifies it and fires no report;
            // without a session it falls through to an ordinary lookup in the tracking map.
            if(event.equals("vpaidstopped") && mSession != null) {
                mSession.onInteractiveUnitStopped();
                return;
            }
            else {
                report = mTrackingMap.get(event);
            }
        }

        // A report fires only when the event is known and a session is attached; otherwise the
        // event is dropped without any signal.
        if(report != null && mSession != null) {
            report.setActive(true);
            mSession.fireTrackingReport(report);
        }
    }

    void setAdParemeters(final String parameters) {
        mAdParameters = parameters;
    }

    void setDuration(final long duration) {
        mDuration = duration;
    }

    public void setSession(final Session session) {
        mSession = session;
    }

    public void setOffset(long offset){
        this.mOffset = offset;
    }
}
