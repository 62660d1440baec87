package com.velnodex.android.hls.analytic.advert;

import android.text.TextUtils;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Base class to represent a creative.
 *
 * Contains the tracking data and click urls associated with the creative.
 */

public abstract class Creative
{
    /** The additional object information */
    private final String mAdParameters;

    /** The advert id for this creative */
    private final String mAdvertId;

    /** The creative id for this creative */
    private final String mId;

    /** The sequence for this creative */
    private final int mSequence;

    /** The tracking map for this creative */
    private Map<String, TrackingReport> mTrackingMap;

    /** The time based tracking map for this creative */
    private Map<String, TrackingReport> mTimeBasedTrackingMap;

    /** The video clicks for this creative */
    private final VideoClicks mVideoClicks;

    /** Extension elements for this creative */
    private String mExtensionBlock;

    Creative(String id,
             String advertId,
             int sequence,
             String adParameters,
             Map<String, TrackingReport> timeBasedTracking,
             Map<String, TrackingReport> enumerableTracking,
             VideoClicks videoClicks)
    {
        // An empty advert id becomes "", but a null creative id is kept as null.
        mAdvertId              = (TextUtils.isEmpty(advertId)) ? "" : advertId;
        mId                    = id;
        mSequence              = sequence;
        // A null map becomes an empty one so that lookups never need a null check; a given map is
        // kept, not copied.
        mTrackingMap           = (null == enumerableTracking) ?  Collections.<String, TrackingReport>emptyMap() : enumerableTracking;
        mTimeBasedTrackingMap  = (null == timeBasedTracking) ?  Collections.<String, TrackingReport>emptyMap() : timeBasedTracking;
        // Without click data a VideoClicks with an empty click-through url is made, so toString
        // can read it without a null check.
        mVideoClicks           = (null == videoClicks) ?  new VideoClicks("", null,null) : videoClicks;
        mAdParameters          = (TextUtils.isEmpty(adParameters)) ? "" : adParameters;
    }

    /**
     * Get the additional creative parameters
     * @return the parameters or an empty string if none
     */
    public String getAdParameters()
    {
        return mAdParameters;
    }

    /**
     * Get the advert Id for the creative
     * @return the advertId
     */
    String getAdvertId()
    {
        return mAdvertId;
    }

    public String getExtensionBlock()
    {
        return mExtensionBlock;
    }

    /**
     * Get the creative Id for the creative
     * @return the id
     */
    public String getId()
    {
        return mId;
    }

    /**
     * Get the time based tracking event map associated with this creative
     * @return the map of time based tracking events
     */
    Map<String, TrackingReport> getTimeBasedTrackingMap()
    {
        return mTimeBasedTrackingMap;
    }

    /**
     * Get the tracking map for this creative
     * @return the tracking map
     */
    Map<String, TrackingReport> getTrackingMap()
    {
        return mTrackingMap;
    }

    /**
     * Get the sequence for this creative
     * @return the sequence
     */
    public int getSequence()
    {
        return mSequence;
    }

    /**
     * Get the tracking report associated with the given trackingEvent if it exists
     * in the time event fields.
     *
     * @param  trackingEvent        the event to fetch the report for
     * @return                      the associated tracking report or null
     *                              if no tracking report exists
     */
    TrackingReport getTimeBasedTrackingReport(String trackingEvent)
    {
        return mTimeBasedTrackingMap.get(trackingEvent);
    }

    /**
     * Get the tracking report associated with the given trackingEvent if it exists
     * in the event tracking fields.
     *
     * @param  trackingEvent        the event to fetch the report for
     * @return                      the associated tracking report or null
     *                              if no tracking report exists
     */
    TrackingReport getTrackingReport(String trackingEvent)
    {
        return mTrackingMap.get(trackingEvent);
    }

    /**
     * Get the tracking urls for the given trackingEvent, looking in the
     * enumerated tracking events first and then the time based ones.
     *
     * @param  trackingEvent        the event to fetch url for
     * @return                      the associated tracking urls or an empty list
     *                              if not found
     */
    public List<String> getTrackingUrl(String trackingEvent)
    {
        TrackingReport trackingData = null;

        // Fetch from the enumerated fields and fall back to the time based if null
        trackingData = mTrackingMap.get(trackingEvent);
        if (null == trackingData)
            trackingData = mTimeBasedTrackingMap.get(trackingEvent);

        // Returns an empty list rather than null when neither map has the event, so callers can
        // loop without a check.
        return (null != trackingData) ? trackingData.getTrackingUrls() : Collections.<String>emptyList();
    }

    /**
     * Get the click urls for this creative
     * @return the click urls
     */
    public VideoClicks getVideoClicks()
    {
        return mVideoClicks;
    }

    /**
     * Check if this is linear or not
     * @return true if this is a linear creative
     */
    public abstract boolean isLinear();

    /**
     * Check if this creative is actively being used
     * @return true if active false otherwise
     */
    public abstract boolean isActive();

    /**
     * Set the creative state as active / inactive - Pause(inactive) / Resume(active)
     * @param val the state to set
     */
    public abstract void setActive(boolean val);

    public void setExtensionBlock(String extension)
    {
        mExtensionBlock = extension;
    }

    /**
     * Update the creatives tracking reports with the applicable offsets
     * @param trackingSchedule the tracking schedule
     */
    void setTrackingOffsets(Map<Integer, String> trackingSchedule)
    {
        // Every time-based report gets the whole schedule, and each report picks out its own
        // offset from it.
        for (Map.Entry <String, TrackingReport> trackingEntry : mTimeBasedTrackingMap.entrySet())
            trackingEntry.getValue().setOffset(trackingSchedule);
    }

    public String toString()
    {
        // Build creative tracking data & click urls
        StringBuilder timeTracking = new StringBuilder("");
        // Each section is added only when it has entries, so empty data gives no heading.
        if (getTimeBasedTrackingMap().size() > 0)
        {
            timeTracking.append("\n  **Creative time-based tracking events - ");
            for (Map.Entry<String, TrackingReport> timeEntry : getTimeBasedTrackingMap().entrySet())
            {
                for (String timeTrack : timeEntry.getValue().getTrackingUrls())
                {
                    timeTracking.append("\n    (")
                             .append(timeEntry.getKey())
                             .append(") Url:")
                             .append(timeTrack);
                }
            }
        }

        StringBuilder enumTracking = new StringBuilder("");
        if (getTrackingMap().size() > 0)
        {
            enumTracking.append("\n  **Creative tracking events - ");
            for (Map.Entry<String, TrackingReport> trackEntry : getTrackingMap().entrySet())
            {
                for (String track : trackEntry.getValue().getTrackingUrls())
                {
                    enumTracking.append("\n    (")
                            .append(trackEntry.getKey())
                            .append(") Url:")
                            .append(track);
                }
            }
        }

        StringBuilder customClicks = new StringBuilder("");
        if (mVideoClicks.getCustomclicks().size() > 0)
        {
            customClicks.append("\n  **Creative Custom click(s) - ");
            for (String customUrl : mVideoClicks.getCustomclicks())
            {
                customClicks.append("\n    Url:")
                        .append(customUrl);
            }
        }

        StringBuilder clickTracking = new StringBuilder("");
        if (mVideoClicks.getClicktrackings().size() > 0)
        {
            clickTracking.append("\n  **Creative click tracking - ");
            for (String clickUrl : mVideoClicks.getClicktrackings())
            {
                clickTracking.append("\n    Url:")
                        .append(clickUrl);
            }
        }
        return "\n*Creative - Id:"                  + mId
                + " AdId:"                           + mAdvertId
                + " Sequence:"                       + mSequence
                + (TextUtils.isEmpty(mAdParameters)? " " : ("\n - AdParameters:" + mAdParameters))
                + (TextUtils.isEmpty(mVideoClicks.getClickThroughUrl())? " " : ("\n - ClickThroughUrl:" + mVideoClicks.getClickThroughUrl()))
                + (TextUtils.isEmpty(mExtensionBlock)? " " : ("\n - Extensions:" + mExtensionBlock))
                + timeTracking
                + enumTracking
                + customClicks
                + clickTracking;
    }
}
