package com.velnodex.android.hls.analytic.advert;

import android.text.TextUtils;
import android.util.Log;

import com.velnodex.android.xml.XmlNode;
import com.velnodex.util.Constant;
import com.velnodex.util.ConversionUtils;
import com.velnodex.util.YoLog;
import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;
import com.velnodex.util.net.HttpConnection;
import com.velnodex.util.net.HttpRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * An advert within an ad break, holding the basic ad parameters along with its linear creative and
 * any non-linear creatives.
 */
public class Advert
{
    /** Enumeration of ad positions within the break when it contains multiple adverts */
    public enum PositionInBreak {END, MID, SOLE, START}

    /** The description/title for the advert*/
    private final String mDescription;

    /** The title for the advert*/
    private final String mAdTitle;

    /** The advertiser for the advert*/
    private final String mAdvertiser;

    /** The non Velnodex identifier for the advert*/
    private final String mNonVelnodexId;

    /** The id for the advert*/
    private final String mId;

    /** The duration of the advert in milliseconds*/
    private final int mDuration;

    /** The Velnodex identifier for the advert*/
    private final String mVelnodexId;

    /** The sequence of the advert */
    private final int mSequence;

    /** The filler status of this advert*/
    private final boolean mFiller;

    /** The advert survey url from which user feedback can be received*/
    private final String mSurveyUrl;

    /** The advert error url that should be fired when an error fires*/
    private final String mErrorUrl;

    /** The ad system from where the ad is served*/
    private final AdSystem mAdSystem;

    /** The advert pricing*/
    private final Pricing mPricing;

    /** The impression tracking report for this advert*/
    private TrackingReport mImpressions;

    /** The list of non-linear creatives for this advert if present*/
    private final List<NonLinearCreative> mNonLinearCreatives;

    /** The linear creative for this advert */
    private final LinearCreative mLinearCreative;

    /** A map of creatives for this advert; map key is the creative id*/
    private final Map<String, Creative> mCreativeMap;

    /** If the advert is chained this holds the base advert information*/
    private AdvertWrapper mWrapper;

    /** The extension block for this advert*/
    private XmlNode mExtensionBlock;

    /** The UserAgent associated with the session*/
    private final String mUserAgent;

    /** Single-thread executor shared by all adverts for background prefetching*/
    private static final ScheduledExecutorService PREFETCH_EXECUTOR = Executors.newSingleThreadScheduledExecutor();

    /** Scheduled executor to complete advert prefetch*/
    private final ScheduledExecutorService mPrefetchExecutor;

    /** Map of event offsets relative to the start of the advert*/
    private final Map<Integer, String> mSchedule;

    /** Advert active state */
    private boolean mActive;

    /** This is the time when its paused for counting duration */
    private long mPausedMillis ;

    /** This values indicates the new start time when the adbreak is resumed  */
    private long mStartMillis;

    /**
     * Private; instances come from create, which splits the id, or from the copy constructor.
     */
    private Advert(String id,
                   String yoId,
                   String nonVelnodexId,
                   int duration,
                   LinearCreative linearCreative,
                   List<NonLinearCreative> nonLinearCreatives,
                   TrackingReport impressions,
                   int sequence,
                   Pricing pricing,
                   String description,
                   String adTitle,
                   String advertiser,
                   String surveyUrl,
                   String errorUrl,
                   AdSystem adSystem,
                   boolean filler,
                   String userAgent,
                   AdvertWrapper wrapper,
                   XmlNode extensionBlock)
    {
        // All adverts share one single-thread executor, used by postParse for background
        // prefetching.
        mPrefetchExecutor = PREFETCH_EXECUTOR;
        // A TreeMap keeps the schedule sorted by offset, so events come back in time order.
        mSchedule = new TreeMap<Integer, String>();
        // Ad is un-paused
        mPausedMillis = -1;
        // Initialise each field
        mLinearCreative = linearCreative;
        // The caller's list is wrapped, not copied, so changes to it still show through this
        // advert.
        mNonLinearCreatives = (null == nonLinearCreatives) ?
                Collections.<NonLinearCreative>emptyList() : Collections.unmodifiableList(nonLinearCreatives);
        mDuration = duration;
        // Update the creative with the current duration
        mLinearCreative.setDuration(mDuration);

        mId = TextUtils.isEmpty(id) ? "" : id;

        mImpressions          = impressions;
        mNonVelnodexId         = TextUtils.isEmpty(nonVelnodexId) ? ""  : nonVelnodexId;
        mVelnodexId            = yoId;
        mSequence             = sequence;
        mPricing              = pricing;
        mDescription          = TextUtils.isEmpty(description) ? "" : description;
        mAdTitle              = TextUtils.isEmpty(adTitle) ? "" : adTitle;
        mAdvertiser           = TextUtils.isEmpty(advertiser) ? "" : advertiser;
        mSurveyUrl            = TextUtils.isEmpty(surveyUrl) ? "" : surveyUrl;
        mErrorUrl             = TextUtils.isEmpty(errorUrl) ? "" : errorUrl;
        mAdSystem             = adSystem;
        mFiller               = filler;
        mUserAgent            = userAgent;
        mWrapper              = wrapper;
        mExtensionBlock       = extensionBlock;
        // Build the creative map from the linear and any non-linear creatives
        Map<String, Creative> creativeMap = new HashMap<String, Creative>();
        // The creative map is keyed by creative id; a non-linear with the linear's id, or with a
        // repeated id, replaces the earlier entry.
        creativeMap.put(linearCreative.getId(), linearCreative);
        for (NonLinearCreative creative : mNonLinearCreatives)
            creativeMap.put(creative.getId(), creative);

        // The map is fixed after construction, so the set of creatives never changes for this
        // advert.
        mCreativeMap = Collections.unmodifiableMap(creativeMap);
        mActive = true;
    }

    /**
     * Advert factory method used during adbreak parsing
     * @param id          the advert id
     * @param duration    the advert duration as a time string
     * @param sequence    the advert sequence
     * @param pricing     the advert pricing
     * @param description the advert description
     * @param adTitle     the advert title
     * @param advertiser  the advert advertiser
     * @param surveyUrl   the advert survey url
     * @param errorUrl   the advert error url
     * @param adSystem    the advert adSystem
     * @param linear      the element linear
     * @param nonLinears  the element nonLinears
     * @param impressions the advert impressions
     * @param filler      is this a filler ad
     * @param userAgent   the user agent for the session
     * @param wrapper     the wrapper object for Chained Ads
     * @param adBlock     the extension block for this advert
     * @return an advert or <code>null</code> if the id could not be parsed
     */
    public static Advert create(String id,
                                String duration,
                                int sequence,
                                Pricing pricing,
                                String description,
                                String adTitle,
                                String advertiser,
                                String surveyUrl,
                                String errorUrl,
                                AdSystem adSystem,
                                LinearCreative linear,
                                List<NonLinearCreative> nonLinears,
                                TrackingReport impressions,
                                boolean filler,
                                String userAgent,
                                AdvertWrapper wrapper,
                                XmlNode adBlock)
    {
        // Split the id into the non-velnodex part before and the velnodex part after the _YO_
        String[] parts = id.split("_YO_");
        // Ids without exactly one "_YO_" split into two parts, such as "abc" or "a_YO_b_YO_c",
        // give no advert and are logged.
        if (parts.length != 2)
        {
            YoLog.w(Constant.getLogTag(), "Unable to parse id: " + id + ", no analytics for this advert.");
            return null;
        }
        else
        {
            // The full id is kept as is, with the part before "_YO_" as the non-velnodex id and the
            // part after it as the velnodex id.
            return new Advert(id,                                               // The id (full string)
                              parts[1],                                         // The velnodex id
                              parts[0],                                         // The non-velnodex id,
                              ConversionUtils.timeStringtoMillis(duration),     // The duration
                              linear,                                           // The linear creative
                              nonLinears,                                       // The non-linear creative(s)
                              impressions,                                      // The impression tracking report
                              sequence,                                         // The sequence
                              pricing,                                          // The pricing
                              description,                                      // The description
                              adTitle,                                          // The title
                              advertiser,                                       // The advertiser
                              surveyUrl,                                        // The survey url
                              errorUrl,                                         // The error url
                              adSystem,                                         // The ad system
                              filler,                                           // The filler status
                              userAgent,                                        // The userAgent
                              wrapper,                                          // The wrapper (could be null)
                              adBlock);                                         // The extension block
        }
    }

    /**
     * Creates a copy of the advert sharing its creatives and tracking reports.
     * @param advert the advert to be copied
     */
    public Advert(Advert advert)
    {
        // The copy shares the creative, impression and wrapper objects with the source but gets
        // its own schedule, executor, active flag and start time.
        this(advert.getId(),                   // The id (full string)
             advert.getVelnodexId(),            // The velnodex id
             advert.getIdentifier(),           // The non-velnodex id,
             advert.getDuration(),             // The duration
             advert.getLinearCreative(),       // The linear creative
             advert.getNonLinearCreatives(),   // The non-linear creative(s)
             advert.getImpressions(),          // The impression tracking report
             advert.getSequence(),             // The sequence
             advert.getPricing(),              // The pricing
             advert.getDescription(),          // The description
             advert.getAdTitle(),              // The title
             advert.getAdvertiser(),           // The advertiser
             advert.getSurveyUrl(),            // The survey url
             advert.getErrorUrl(),             // The error url
             advert.getAdSystem(),             // The ad system
             advert.isFiller(),                // The filler status
             advert.getUserAgent(),            // The userAgent
             advert.getAdvertLineage(),        // The wrapper (could be null)
             advert.mExtensionBlock);          // The extension block
    }

    /**
     * The offset is in milliseconds from the advert's start and is truncated to an int.
     */
    private void addTrackingScheduleEntry(String trackingEvent, double scheduledPosition)
    {
        /*
         * Only events that a creative has tracking
         * for are added to the schedule.
         */
        if (creativeHasTrackingType(trackingEvent))
        {
            // With a duration of 10000, 0.25 gives 2500 and 0.5 gives 5000.
            int offset = (int)(mDuration * scheduledPosition);
            /*
             * Eliminate the corner case where effectively
             * firstQuartile = Midpoint (e.g. offset=1),
             */
            while (mSchedule.containsKey(offset))
                offset++;

            mSchedule.put(offset, trackingEvent);
        }
    }

    /**
     * Determines if an instance of any of the advert's
     * creatives has a particular tracking report.
     * @param  trackingEvent     the tracking event
     * @return                   true if a tracking report
     *                           exists for the supplied event
     *                           type
     */
    private boolean creativeHasTrackingType(String trackingEvent)
    {
        for (Creative creative : mCreativeMap.values())
        {
            // Creative.getTrackingUrl returns an empty list, never null, when no report exists, so
            // this is true for every creative and each event is always scheduled.
            if (null != creative.getTrackingUrl(trackingEvent))
                return true;
        }

        return false;
    }

    private static void fireErrorUrl(String errorUrl, String errorCode, String userAgent)
    {
        // Nothing is sent when no error url exists; the constructor turns a null url into an empty
        // string.
        if (!errorUrl.isEmpty())
        {
            YoLog.d(16, Constant.getLogTag(), "Url: " + errorUrl.replace("[ERRORCODE]",errorCode));
            // The [ERRORCODE] macro is replaced on every call, and the request is sent without
            // waiting for a response.
            HttpConnection.getForget(new HttpRequest(errorUrl.replace("[ERRORCODE]",errorCode), userAgent));
        }
    }

    /**
     * Return the list of tracking urls for the given tracking event for this advert including from the linear, interactive or non linear creatives
     * @param  trackingEvent the tracking event to fetch urls for
     * @return list of urls or an emtpy list if no urls are found in this advert
     */
    public List<String> getAllTrackingUrls(String trackingEvent)
    {
        List<String> urls = new ArrayList<String>();
        for (Creative creative : mCreativeMap.values())
        {
            // Paused creatives add no urls.
            if (!creative.isActive())
                continue;
            List<String> creativeUrls = creative.getTrackingUrl(trackingEvent);
            if (null != creativeUrls)
                urls.addAll(creativeUrls);
        }
        return Collections.unmodifiableList(urls);
    }

    public AdSystem getAdSystem()
    {
        return mAdSystem;
    }

    public String getAdTitle()
    {
        return mAdTitle;
    }

    public String getAdvertiser()
    {
        return mAdvertiser;
    }

    /**
     * Get the advert wrapper if the advert is chained
     * Note: This value could be null if not wrapped
     * @return the base advert wrapper
     */
    public AdvertWrapper getAdvertLineage()
    {
        return mWrapper;
    }

    public String getDescription()
    {
        return mDescription;
    }

    public int getDuration()
    {
        return mDuration;
    }

    public String getErrorUrl()
    {
        return mErrorUrl;
    }

    /**
     * Get the extension block for this advert, note this could be null.
     * @return a string representation of the extension xml or null if no extension exists.
     */
    public String getExtensionBlock()
    {
        // The xml node is turned into a string on every call.
        return (null != mExtensionBlock) ? mExtensionBlock.toString() : null;
    }

    public String getId()
    {
        return mId;
    }

    public Pricing getPricing()
    {
        return mPricing;
    }

    public int getSequence()
    {
        return mSequence;
    }

    public String getSurveyUrl()
    {
        return mSurveyUrl;
    }

    /**
     * Return the impression tracking report for this advert.
     * @return the impression tracking report
     */
    public TrackingReport getImpressions()
    {
        return mImpressions;
    }

    /**
     * @return the linear creative
     */
    public LinearCreative getLinearCreative()
    {
        return mLinearCreative;
    }

    /**
     * Get the none linear with the given id iff it exists in this advert
     * @param id the non linear id to retrieve
     * @return the none linear or null if not found
     */
    public Creative getNonLinearCreative(String id)
    {
        for (Creative creative : mNonLinearCreatives)
        {
            // Matching uses equals on the creative's id, so a creative with a null id throws here.
            if (creative.getId().equals(id))
                return creative;
        }
        return null;
    }

    public List<NonLinearCreative> getNonLinearCreatives()
    {
        return mNonLinearCreatives;
    }

    public String getIdentifier()
    {
        return mNonVelnodexId;
    }

    public long getStartMillis()
    {
        return mStartMillis;
    }

    /**
     * Get the linear creative tracking report associated with the given trackingEvent.
     *
     * @param  trackingEvent   the event to fetch the report for
     * @return                 the tracking report for the given trackingEvent
     */
    public TrackingReport getLinearTrackingReport(String trackingEvent)
    {
        return mLinearCreative.getTrackingReport(trackingEvent);
    }

    /**
     * Get the non-linear creative tracking report associated with the given trackingEvent and non linear id.
     *               - If no non-linear id then fetch trackingEvent for all non-linear creatives within the advert
     *               - If no non-linear with the given id is found return an empty collection
     *               - If no trackingEvent for the non linear is found return an empty collection
     *
     * @param trackingEvent  the event to fetch for
     * @param nonLinearId    the id of the non line to fetch the tracking for
     * @return               the matching tracking reports
     */
    public List<TrackingReport> getNonLinearTrackingReports(String trackingEvent, String nonLinearId)
    {
        List<TrackingReport> reports = new ArrayList<TrackingReport>();
        // A null or empty id means all active non-linears; a given id is looked up even when that
        // creative is inactive.
        if (TextUtils.isEmpty(nonLinearId))
        {
            for (Creative creative : mNonLinearCreatives)
            {
                if (!creative.isActive())
                    continue;
                TrackingReport creativeReport = creative.getTrackingReport(trackingEvent);
                if (null != creativeReport)
                    reports.add(creativeReport);
            }
        }
        else
        {
            Creative creative = getNonLinearCreative(nonLinearId);
            if (null != creative)
            {
                TrackingReport creativeReport = creative.getTrackingReport(trackingEvent);
                if (null != creativeReport)
                    reports.add(creativeReport);
            }
        }
        return Collections.unmodifiableList(reports);
    }

    /**
     * Return the list of tracking report for the given tracking event for this advert including report from the linear and non linear creatives
     * @param  trackingEvent the tracking event to fetch urls for
     * @return list of reports or an emtpy list if no urls are found in this advert
     */
    public List<TrackingReport> getTrackingReports(String trackingEvent)
    {
        List<TrackingReport> reports = new ArrayList<TrackingReport>();
        for (Creative creative : mCreativeMap.values())
        {
            if (!creative.isActive())
                continue;

            // Time-based events are looked up only in the time-based map and all others only in
            // the enumerated map.
            TrackingReport report = (TrackingReport.isTimeBased(trackingEvent)) ?
                    creative.getTimeBasedTrackingReport(trackingEvent) :
                    creative.getTrackingReport(trackingEvent);

            if (null != report)
                reports.add(report);
        }
        return Collections.unmodifiableList(reports);
    }

    public Map<Integer, String> getTrackingSchedule()
    {
        // A read-only view; the schedule's contents still change if postParse runs again.
        return Collections.unmodifiableMap(mSchedule);
    }

    /**
     * Get the tracking url for the given trackingEvent for the creative with a matching focusId
     *
     * @param  focusId       the id of the creative
     * @param  trackingEvent the tracking event to fetch for
     * @return               the associated tracking url or null if not found
     */
    public List<String> getTrackingUrl(String focusId, String trackingEvent)
    {
        Creative creative = mCreativeMap.get(focusId);
        // Null only when no creative has that id; a known creative with no such event gives an
        // empty list.
        return (null != creative) ? creative.getTrackingUrl(trackingEvent) : null;
    }

    private String getUserAgent()
    {
        return mUserAgent;
    }

    public String getVelnodexId()
    {
        return mVelnodexId;
    }

    /**
     * Checks if the linear creative includes an interactive unit.
     * @return true if there is an intaractive unit false otherwise
     */
    public boolean hasLinearInteractiveUnit()
    {
        return (null != mLinearCreative.getInteractiveUnit());
    }

    /**
     * Checks the advert active state
     *
     * @return true if its Resumed state, false if not
     */
    public boolean isActive()
    {
        return mActive;
    }

    public boolean isFiller()
    {
        return mFiller;
    }

    /**
     * Synchronized with ResumedAt so that a pause and a resume do not interleave.
     */
    public synchronized void PausedAt(long millis)
    {
        mPausedMillis = millis;
    }

    public void postParse(List<String> errorTrackings)
    {
        // Update the time based tracking schedule with the offsets for the standard events
        if (null == mPrefetchExecutor)
            return;
        // The order matters because offset clashes are moved forward: the first entry keeps the
        // exact time and later ones shift.
        addTrackingScheduleEntry("creativeView",  0.0);
        addTrackingScheduleEntry("start",         0.0);
        addTrackingScheduleEntry("firstQuartile", 0.25);
        addTrackingScheduleEntry("midpoint",      0.5);
        addTrackingScheduleEntry("thirdQuartile", 0.75);
        addTrackingScheduleEntry("complete",      1.0);

        // Update the schedule with any time based tracking events
        for (Creative creative: mCreativeMap.values())
        {
            for (Map.Entry<String, TrackingReport> entry : creative.getTimeBasedTrackingMap().entrySet())
            {
                // Only keys of the form "progress-<value>" are scheduled; the value is used as a
                // fraction of the duration, and a value that will not parse falls back to 0.
                if (entry.getKey().contains("progress"))
                {
                    String[] eventParts = entry.getKey().split("-");
                    if (eventParts.length == 2)
                    {
                        Double progressTime = ConversionUtils.toDouble(eventParts[1]);
                        addTrackingScheduleEntry(entry.getKey(), (null != progressTime) ? progressTime : 0.0);
                    }
                }
            }
        }
        // Set the scheduled event offsets for the any time based events to enable fetching against PES
        mLinearCreative.setTrackingOffsets(getTrackingSchedule());

        // Fetch the interactive content and update state
        if (hasLinearInteractiveUnit())
        {
            // Update the required details (including the tracking events and then clear in the linear creative
            // as data has been transferred to the interactive unit
            InteractiveUnit interactive = mLinearCreative.getInteractiveUnit();
            // The tracking moves into the interactive unit; the linear maps are cleared and the
            // impressions dropped, so this advert's own lookups then find nothing for them.
            interactive.setAdParemeters(mLinearCreative.getAdParameters());
            interactive.setDuration(mDuration);
            interactive.addTrackingEvents(mImpressions, mLinearCreative.getTrackingMap(), mLinearCreative.getTimeBasedTrackingMap());
            mLinearCreative.emptyTrackingMaps();
            mImpressions = null;
        }

        // Prefetch any non-linear resources, set their tracking offsets and fire any error urls
        mPrefetchExecutor.schedule(
            new Runnable()
            {
                public void run()
                {
                    for (NonLinearCreative nonLinear : mNonLinearCreatives)
                    {
                        nonLinear.getResource().fetchResource(new EventListener<Resource>()
                        {
                            @Override
                            public void handle(Event<Resource> event)
                            {
                                Log.d(com.velnodex.android.hls.analytic.Constant.getLogTag(), "prefetching nonlinear resource");
                                // A fetch with no byte data sends the error url with code 502.
                                if (event.getPayload().getByteData() == null)
                                {
                                    String url = Advert.this.mErrorUrl;
                                    Advert.fireErrorUrl(url, "502", Advert.this.getUserAgent());
                                }
                            }
                        });
                        nonLinear.setTrackingOffsets(getTrackingSchedule());
                    }
                    // The caller's error list is read on the background thread, so it must not
                    // change after this call.
                    for (String errorvalue : errorTrackings)
                    {
                        String url = Advert.this.mErrorUrl;
                        Advert.fireErrorUrl(url, errorvalue, Advert.this.getUserAgent());
                    }
                }
            },
            0, TimeUnit.MILLISECONDS
        );
    }

    public synchronized void ResumedAt(long millis)
    {
        // Shift the start time on by the time spent paused
        if (mPausedMillis != -1) // add on the restored time
        {
            // Time spent paused is added to the start; a resume earlier than the pause adds 0. A
            // pause at 40000 and a resume at 46000 moves the start on by 6000.
            long factor = Math.max(millis - mPausedMillis, 0);
            mStartMillis = mStartMillis + factor;
            mPausedMillis = -1;
        }
    }

    /**
     * Set the creative state as active / inactive - Pause(inactive) / Resume(active).
     * @param creativeId       the creative id
     * @param active           the state to set
     */
    public void setCreativeActive(String creativeId, boolean active)
    {
        Creative creative = mCreativeMap.get(creativeId);
        if (creative != null)
        {
            creative.setActive(active);
        }
    }

    /**
     * Set the advert state - Pause or Resume.
     * @param active Pause(false) or Resume(true)
     */
    public void setActive(boolean active)
    {
        // Only the flag changes; the creatives' states are set on their own through
        // setCreativeActive.
        mActive = active;
    }

    public void setStartMillis(long startMillis)
    {
        mStartMillis = startMillis;
    }

    public String toString()
    {
        if (isFiller())
        {
            return   "\n-----\n"
                    + "Advert\n"
                    + "-----\n"
                    + " - Filler duration:"     + getDuration() + "\n";
        }
        else
        {
            StringBuilder impressions = new StringBuilder("\n*Impression(s) - \n");
            if (null != mImpressions)
            {
                for (String impression : mImpressions.getTrackingUrls())
                {
                    impressions.append(impression)
                               .append("\n");
                }
            }
            else
            {
                impressions.append("NONE");
            }

            StringBuilder nonLinears = new StringBuilder("");
            for (Creative nonLinear : mNonLinearCreatives)
            {
                nonLinears.append(nonLinear.toString());
            }

            StringBuilder pricing = new StringBuilder(" ");
            if (null != mPricing)
            {
                pricing.append("Pricing:")
                        .append(mPricing.getValue())
                        .append("(")
                        .append(mPricing.getCurrency())
                        .append(",")
                        .append(mPricing.getPricingModel())
                        .append(")");
            }

            StringBuilder adSystem = new StringBuilder(" ");
            if (null != mAdSystem)
            {
                adSystem.append("AdSystem:")
                        .append(mAdSystem.getAdSystemType())
                        .append("(")
                        .append(mAdSystem.getVersion())
                        .append(")");
            }

            return   "\n-----\n"
                    + "Advert\n"
                    + "-----\n"
                    + " - id:"          + mId + "(" + mNonVelnodexId + ")"
                    + " duration:"      + getDuration()
                    + " sequence:"      + mSequence
                    + (TextUtils.isEmpty(mAdTitle) ? " " : " AdTitle:" + mAdTitle)
                    + (TextUtils.isEmpty(mDescription) ? " " : " Description:" + mDescription)
                    + adSystem.toString()
                    + (TextUtils.isEmpty(mAdvertiser) ? " " : " Advertiser:" + mAdvertiser)
                    + (TextUtils.isEmpty(mSurveyUrl) ? " " : " Survey:" + mSurveyUrl)
                    + pricing
                    + impressions.toString()
                    + mLinearCreative.toString()
                    + nonLinears.toString();
        }
    }
}
