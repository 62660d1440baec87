package com.velnodex.android.hls.analytic.advert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * An ad break.
 * An ad break consists of a number of ads (zero or more), its start time and duration, and any
 * time based tracking events for the break.
 */

public class AdBreak
{
    /**
     * The adverts associated with this ad break
     */
    private final ArrayList<Advert> mAdverts;

    /** The duration of the ad break in milliseconds */
    private int mDuration;

    /** The start time of the ads relative to the stream in milliseconds */
    private final long mStartMillis;

    /** The time based tracking events for this break */
    private Map<String, TrackingReport> mTimeBasedTrackingMap;

    /** Constructor with timeline details only*/
    public AdBreak(long startMillis, int durationMillis)
    {
        // The list is owned here and only handed out read-only, so adverts change only through
        // setAdverts and the remove methods.
        mAdverts = new ArrayList<Advert>();

        mStartMillis = startMillis;
        mDuration = durationMillis;
        // An empty map rather than null lets hasTrackingEvents and the lookups run without null
        // checks.
        mTimeBasedTrackingMap = Collections.emptyMap();
    }

    /** Constructor with timeline details and tracking events */
    public AdBreak(long startMillis, int durationMillis, Map<String, TrackingReport> timeBasedTrackingMap)
    {
        this(startMillis, durationMillis);

        // A null map is swapped for an empty one to keep the never-null rule; a non-null map is
        // held as given, so later changes by the caller show through.
        mTimeBasedTrackingMap = (null == timeBasedTrackingMap) ? Collections.<String, TrackingReport>emptyMap() : timeBasedTrackingMap;
    }

    public List<Advert> getAdverts()
    {
        // Callers get a read-only view; it still reflects later adds and removes made through this
        // break.
        return Collections.unmodifiableList(mAdverts);
    }

    public Map<String, TrackingReport> getTimeBasedTrackingMap()
    {
        return mTimeBasedTrackingMap;
    }

    public TrackingReport getTimeBasedTrackingReport(String trackingEvent)
    {
        return mTimeBasedTrackingMap.get(trackingEvent);
    }

    /**
     * Get the current advert if the given time falls inside the duration of an advert.
     * Note: This API has been deprecated in favour of getAdvert().
     *
     * @param  pesMilli    the time within the ad break in milliseconds to check for a current advert
     * @return the current advert or null if the time does not fall within an advert
     */
    @Deprecated
    public Advert getCurrentAdvert(Integer pesMilli)
    {
        for (Advert advert : mAdverts)
        {
            // The range is half-open: an advert starting at 0 with duration 5000 covers 0 to 4999,
            // and 5000 belongs to the next advert.
            if (advert.getStartMillis() <= pesMilli && pesMilli < (advert.getStartMillis() + advert.getDuration()))
                return advert;
        }
        return null;
    }

    /**
     * Get the advert if the given time falls inside the duration of an advert.
     *
     * @param  pesMilli   the time within the asset in milliseconds to get an advert for
     * @return            the advert or null if the given time does not fall within an advert
     */
    public Advert getAdvert(Integer pesMilli)
    {
        // The first match in list order wins if advert ranges overlap.
        for (Advert ad : mAdverts)
        {
            if (ad.getStartMillis() <= pesMilli && pesMilli < (ad.getStartMillis() + ad.getDuration()))
                return ad;
        }

        return null;
    }

    public int getDuration()
    {
        return mDuration;
    }

    public long getStartMillis()
    {
        return mStartMillis;
    }

    /**
     * Check to see if this AdBreak contains any adverts
     * @return true if there are adverts within the break
     */
    public boolean hasAdverts()
    {
        return mAdverts.size() > 0;
    }

    /**
     * Check to see if the ad break contains any tracking events
     * @return true if there are time-based tracking events for this ad break otherwise false
     */
    public boolean hasTrackingEvents()
    {
        // Counts time-based events of the break only, not those held by its adverts or creatives.
        return mTimeBasedTrackingMap.size() > 0;
    }

    /**
     * Check to see if the adbreak is active (one or more adverts are active)
     * @return true if the break is active, false otherwise
     */
    public boolean isActive()
    {
        // One active advert is enough for the whole break to count as active.
        for (Advert advert : mAdverts)
        {
            if (advert.isActive())
                return true;
        }
        return false;
    }

    /**
     * Remove an advert from the adbreak
     * @param advert The advert to remove
     * @return true if the advert was removed or false otherwise
     */
    public boolean removeAdvert(Advert advert)
    {
        // Matches by equals; Advert does not override it in the shown code, so only the same
        // instance is removed.
        return mAdverts.remove(advert);
    }

    /**
     * Remove all adverts up to a given index.
     * @param index the index to remove up to
     */
    public void removeAdvertsBefore(int index)
    {
        // Each pass removes the head, so the rest shift down; an index larger than the list size
        // throws once the list is empty.
        for (int i = 0; i < index; i++)
        {
            mAdverts.remove(0);
        }
    }

    /**
     * Set the ad break state as active / inactive - Pause(inactive) / Resume(active)
     * @param val the state to set
     */
    public void setActive(boolean val)
    {
        for (Advert advert : mAdverts)
        {
            advert.setActive(val);
        }
    }

    /**
     * Sets the adverts contained within the adbreak
     * @param adverts the adverts to set
     */
    public void setAdverts(List<Advert> adverts)
    {
        // Adverts are appended to any already held, then every advert, old and new, has its start
        // re-laid end to end.
        mAdverts.addAll(adverts);
        // Update any relative offset for the split adverts in the break
        long advertStartMillis = mStartMillis;
        // Starts follow from list order and durations: a break at 10000 with adverts of 15000 and
        // 30000 gives starts of 10000 and 25000.
        for (Advert advert : mAdverts)
        {
            advert.setStartMillis(advertStartMillis);
            advertStartMillis += advert.getDuration();
        }
    }

    public void setDuration(Integer duration)
    {
        // Changing the duration does not move or resize the adverts, and a null value throws on
        // unboxing.
        mDuration = duration;
    }

    public String toString()
    {
        return   "\n-----\n"
                + "Adbreak\n"
                + "-----\n"
                + "- start:" + mStartMillis + " milliseconds, duration:" + mDuration
                + "\n- Number of adverts:"     + Integer.toString(mAdverts.size());
    }
}
