/*
 * Turns a VAST or VMAP XML document, given as bytes, into a payload of ad breaks and adverts by
 * running a pull parser and passing each start tag, end tag and text event to an inner handler.
 * The handler keeps one scratch holder per level of the hierarchy: stream, break, advert, creative
 * and icon. Start tags capture attributes into these holders, text events keep the latest text,
 * and end tags turn that text into fields or build the finished object. The finished object goes
 * into the level above, and the holder is then cleared. Non-Velnodex Extension elements are
 * collected into an XmlNode tree through a stack. A document with a vmap:VMAP element yields a
 * VmapPayload holding every break; any other document yields a VastPayload with one break holding
 * all adverts.
 */
package com.velnodex.android.xml;

import android.text.TextUtils;

import com.velnodex.android.hls.analytic.Constant;
import com.velnodex.android.hls.analytic.Session;
import com.velnodex.android.hls.analytic.advert.AdBreak;
import com.velnodex.android.hls.analytic.advert.AdSystem;
import com.velnodex.android.hls.analytic.advert.Advert;
import com.velnodex.android.hls.analytic.advert.AdvertWrapper;
import com.velnodex.android.hls.analytic.advert.HtmlResource;
import com.velnodex.android.hls.analytic.advert.IframeResource;
import com.velnodex.android.hls.analytic.advert.IndustryIcon;
import com.velnodex.android.hls.analytic.advert.InteractiveUnit;
import com.velnodex.android.hls.analytic.advert.LinearCreative;
import com.velnodex.android.hls.analytic.advert.NonLinearCreative;
import com.velnodex.android.hls.analytic.advert.Pricing;
import com.velnodex.android.hls.analytic.advert.Resource;
import com.velnodex.android.hls.analytic.advert.StaticResource;
import com.velnodex.android.hls.analytic.advert.TrackingReport;
import com.velnodex.android.hls.analytic.advert.VideoClicks;
import com.velnodex.util.ConversionUtils;
import com.velnodex.util.YoLog;
import com.velnodex.util.net.HttpConnection;
import com.velnodex.util.net.HttpRequest;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Parses analytic resources.
 * The analytic resources are based on the IAB VAST and VMAP standard.
 */
public class AnalyticParser {
    
    /**
     * Handles the events raised while pulling through the XML document.
     */
    private static class AnalyticHandler {

        /**
         * Finished VMAP breaks in document order; only vmap:AdBreak end tags add to it, so for a
         * VAST document it stays empty and the adverts stay in mAdbreakData instead.
         */
        private final List<AdBreak>  mAdBreaks = new ArrayList<>();
        /**
         * Set by the vmap:VMAP start tag and never reset; parse reads it after the loop to choose
         * between VmapPayload and VastPayload, and onEndElement reads it to decide whether advert
         * durations are summed into the break.
         */
        private boolean mIsVmap;
        /**
         * True from the start of a non-Velnodex Extension until its end tag; while true, both
         * handlers send every element other than Extension to the extension stack and skip all
         * VAST handling for it.
         */
        private boolean mProcessingExtensions;

        /**
         * Holds only the most recent text event and is set back to null at the end of every end
         * tag, so an end tag sees just the text delivered since the previous end tag.
         */
        private String mCharacters = null;
        
        /**
         * Each holder collects one level of the document: stream attributes, the current break,
         * the current Ad, the current Creative and the current Icon; each is cleared when its own
         * element closes.
         */
        private StreamData      mStreamData     = new StreamData();
        AdbreakData             mAdbreakData    = new AdbreakData();
        AdvertData              mAdvertData     = new AdvertData();
        CreativeData            mCreativeData   = new CreativeData();
        IconData                mIconData       = new IconData();

        /**
         * Supplies the user agent for adverts and error beacons, the prefetch settings for
         * resources, and is attached to VPAID interactive units.
         */
        private Session mSession;
        
        /* package private */ AnalyticHandler(Session session) {
            mSession = session;
        }
        
        /**
         * Called with character data inside an element.
         * 
         * @param ch
         *          The characters.
         */
        void onTextData(String ch) {
            
            // Each call replaces the previous value rather than appending, so for an element with
            // child elements the value seen at its end tag is the text that followed its last
            // child.
            mCharacters = ch;
            
        }

        /**
         * Called when a tag closes.
         * <p>
         * The function determines in the event of encountering the closing of a tag that represents a
         * known analytics tag, e.g. Tracking, ClickTracking, that a persist of a character string has
         * been built up and performs the necessary functions to handle it. This is also the case for a
         * known element e.g. Icon.
         * <p>
         * When the element is a known wrapper element e.g. Extension, the current element is popped from
         * the stack along with any child elements contained within.
         * 
         * @param name
         *            The name of the element.
         */
        void onEndElement(String name) {

            // Closing a break wraps its start offset, duration and break-level tracking reports
            // into an AdBreak; the start and duration were captured from the vmap:AdBreak and
            // velnodex:AdBreak start tags.
            if (name.equals("vmap:AdBreak") == true) {
                /* Store the current parsed ad break information. */
                AdBreak adBreak;

                /* Create a new break object and populate it from the parsed data. */
                adBreak = new AdBreak(mAdbreakData.mBreakStart, mAdbreakData.mBreakDuration, mAdbreakData.mTimeBasedTrackingMap);

                // A break with no successfully created adverts is still added, just without
                // setAdverts being called.
                if (mAdbreakData.mAdverts.size() > 0) {
                    /* Add the current advert list. */
                    adBreak.setAdverts(mAdbreakData.mAdverts);
                }

                /* Add the newly created break to the list. */
                mAdBreaks.add(adBreak);
                // clear assigns new collections instead of emptying the old ones, so the advert
                // list and tracking map just handed to the AdBreak are not altered by the next
                // break.
                mAdbreakData.clear();
            }

            else if (name.equals("vmap:Tracking") == true) {
                // The event name was captured from the vmap:Tracking start tag's event attribute.
                if (mAdbreakData.mTrackingEvent.equals("error")) {
                    /* VMAP error events are discarded. */
                    YoLog.d(64, com.velnodex.util.Constant.getLogTag(), "Discarding vmap event of type 'error'");
                }
                else if(!TextUtils.isEmpty(mCharacters)) {
                    /*
                     * Check the time based tracking map to see if the event has been previously
                     * encountered.
                     */
                    TrackingReport report = mAdbreakData.mTimeBasedTrackingMap.get(mAdbreakData.mTrackingEvent);

                    // Reports are keyed by event name, so several vmap:Tracking elements with the
                    // same event add their URLs to one report instead of creating several.
                    if (report == null) {
                        /* First occurrence of the event, construct a report and store it. */
                        report = new TrackingReport(mAdbreakData.mTrackingEvent, "");
                        // Break-level reports belong to no advert, so they are created with an
                        // empty advert id.
                        mAdbreakData.mTimeBasedTrackingMap.put(mAdbreakData.mTrackingEvent, report);
                    }

                    /* Add the tracking URL to the report. */
                    report.addTrackingUrl(mCharacters.trim());
                }
                else {
                    YoLog.w(Constant.getLogTag(),
                            "Discarding empty VMAP tracking URL");
                }
            }

            // This if begins a second chain that is independent of the vmap chain above, so every
            // end tag also reaches it; the vmap names match none of the branches below.
            if (mProcessingExtensions && !name.equals("Extension")) {
                /* Inside a foreign extension, end tags only close pushed extension children. */
                int size = mAdvertData.mExtensionStack.size();
                // Only an end tag whose name matches the node on top of the stack pops it; because
                // this branch consumes the tag, an element such as Tracking inside a foreign
                // extension is never handled as a VAST tracking event.
                if (size > 0 && name.equals(mAdvertData.mExtensionStack.get(size - 1).getName())) {
                    pop(true);
                }
            }

            else if (name.equals("Ad") == true) {
                /* Create an advert object. */
                Advert advert = null;
                
                // Everything gathered for this Ad is handed over at once; create can return null,
                // which is handled by the else branch below.
                advert = Advert.create(mAdvertData.mAdvertId, mAdvertData.mAdvertDuration, mAdvertData.mAdvertSequence, mAdvertData.mAdvertPricing,
                                mAdvertData.mAdvertDescription, mAdvertData.mAdvertTitle, mAdvertData.mAdvertAdvertiser,
                                mAdvertData.mAdvertSurveyUrl, mAdvertData.mAdvertErrorUrl,
                                mAdvertData.mAdvertAdSystem, mAdvertData.mLinearCreative, mAdvertData.mNonLinearCreatives, mAdvertData.mAdvertImpressions,
                                mAdvertData.mFiller, mSession.getSessionProperties().getUserAgent(), mAdvertData.mTopLevelWrapper, mAdvertData.mExtensions);


                if(advert != null) {
                    // A VPAID unit is given the session so it can use the session's properties.
                    if(advert.hasLinearInteractiveUnit()) {
                        advert.getLinearCreative().getInteractiveUnit().setSession(mSession);
                    }

                    // The error codes are the "100" entries added by the start handler when a
                    // number attribute failed to parse within this Ad; they are reset with the
                    // rest of the advert data.
                    advert.postParse(mAdvertData.mErrorCodes);
                    mAdbreakData.mAdverts.add(advert);


                    // In VMAP, the break duration comes from velnodex:AdBreak. In VAST, there is no
                    // break element, so the durations of the successfully created adverts are
                    // summed.
                    if (!mIsVmap) {
                        /* Tally up the break duration from the advert durations. */
                        mAdbreakData.mBreakDuration += advert.getDuration();
                    }
                } else {
                    // A rejected advert gets an error beacon only if an Error element was parsed
                    // inside this Ad; String.replace swaps every [ERRORCODE] occurrence for "100".
                    if (mAdvertData.mAdvertErrorUrl != null) {
                        /* Keep the URL, the advert data is cleared before the beacon is sent. */
                        final String errorUrl = mAdvertData.mAdvertErrorUrl;
                        // The request runs on its own single-thread executor with zero delay, so
                        // the parse loop does not wait for the network call.
                        Executors.newSingleThreadScheduledExecutor().schedule(new Runnable() {
                            @Override
                            public void run() {
                                // send the beacon
                                HttpConnection.getForget(new HttpRequest(errorUrl.replace("[ERRORCODE]", "100"), mSession.getSessionProperties().getUserAgent()));
                            }
                        }, 0, TimeUnit.MILLISECONDS);
                    }
                }

                // Reset for the next Ad; clear sets the creative type to LINEAR, so in any later
                // Ad, content met before a Linear, NonLinearAds or CompanionAds tag is treated as
                // linear, whereas before the first clear the type is null.
                mAdvertData.clear();
            }

            else if (name.equals("ClickThrough") == true) {

                /* Set the handler url. */
                mCreativeData.mClickThroughUrl = getCharacters();

            }

            else if (name.equals("NonLinearClickThrough") == true) {

                // Shares the click-through field with ClickThrough; whichever of the two closes
                // last wins when VideoClicks is built at the Creative end tag.
                mCreativeData.mClickThroughUrl = getCharacters();
                
            }

            else if (name.equals("IconClickThrough") == true) {

                // Kept apart from the creative's click-through; at the Icon end tag its presence
                // decides whether the icon gets any click structure at all.
                mIconData.mIconClickThroughUrl = getCharacters();
                
            }
            
            else if (name.equals("ClickTracking") == true) {
                // URLs build up in document order for the current creative and are handed to
                // VideoClicks when the Creative closes.
                if(!TextUtils.isEmpty(mCharacters)) {
                    mCreativeData.mClickThroughTrackings.add(mCharacters.trim());
                }
                else {
                    YoLog.w(Constant.getLogTag(),
                            "Discarding empty click tracking URL");
                }
            }

            else if (name.equals("NonLinearClickTracking") == true) {
                if(!TextUtils.isEmpty(mCharacters)) {
                    // Non-linear click trackings go into the same list as ClickTracking URLs.
                    mCreativeData.mClickThroughTrackings.add(mCharacters.trim());

                }
                else {
                    YoLog.w(Constant.getLogTag(),
                            "Discarding empty Nonlinear click tracking URL");

                }
            }

            else if (name.equals("IconClickTracking") == true) {
                if(!TextUtils.isEmpty(mCharacters)) {
                    // Icon click trackings are used only if the icon also has a click-through URL;
                    // otherwise they are dropped at the Icon end tag.
                    mIconData.mIconClickTrackings.add(mCharacters.trim());

                }
                else {
                    YoLog.w(Constant.getLogTag(),
                            "Discarding empty Icon click tracking URL");

                }
            }

            else if (name.equals("CustomClick") == true) {
                if(!TextUtils.isEmpty(mCharacters)) {
                    // Custom click URLs become the third argument of the creative's VideoClicks.
                    mCreativeData.mClickThroughCustoms.add(mCharacters.trim());
                }
                else {
                    YoLog.w(Constant.getLogTag(),
                            "Discarding empty custom click URL");
                }
            }

            else if (name.equals("IconViewTracking") == true) {
                if(!TextUtils.isEmpty(mCharacters)) {
                    // View trackings are passed to the icon whether or not it has a click-through
                    // URL.
                    mIconData.mIconViewTrackings.add(mCharacters.trim());
                }
                else {
                    YoLog.w(Constant.getLogTag(),
                            "Discarding empty Icon view tracking URL");
                }
            }

            else if (name.equals("Creative") == true) {

                // Closing a Creative turns the creative holder into a linear or non-linear
                // creative on the current advert.
                VideoClicks clicks;
                
                /* Create the click structure. */
                clicks = new VideoClicks(mCreativeData.mClickThroughUrl, mCreativeData.mClickThroughTrackings, mCreativeData.mClickThroughCustoms);
                
                /* Remove any bare progress tracking. */
                mCreativeData.mTimeBasedTrackingMap.keySet().removeAll(new HashSet<String>(Arrays.asList(new String[]{"progress", "Progress", "PROGRESS"})));

                // A linear creative replaces any earlier linear creative of the same Ad, while
                // non-linear creatives are appended; with type COMPANION or null, nothing is
                // built, but the creative data is still cleared below.
                if (mAdvertData.mCurrentCreativeType == CreativeType.LINEAR) {

                    InteractiveUnit interactiveUnit = null;
                    // An interactive unit is built only when a MediaFile start tag recorded
                    // apiFramework VPAID, compared without regard to case.
                    boolean hasVpaidResource = !TextUtils.isEmpty(mCreativeData.mIUApiFramework)
                            && mCreativeData.mIUApiFramework.equalsIgnoreCase("VPAID");
                    
                    if(hasVpaidResource) {
                        interactiveUnit = new InteractiveUnit(mCreativeData.mIUSource,
                                mCreativeData.mIUMIMEType, mCreativeData.mIUApiFramework);
                    }

                    /* Create the linear creative structure. */
                    mAdvertData.mLinearCreative = new LinearCreative(mCreativeData.mCreativeId, mCreativeData.mCreativeAdvertId,
                                                    mCreativeData.mCreativeSequence, mCreativeData.mSkipOffset, mCreativeData.mCreativeAdParameters,
                                                    mCreativeData.mTimeBasedTrackingMap, mCreativeData.mTrackingMap, clicks, mCreativeData.mIcons,
                                                    mCreativeData.mCurrentAssetUri,interactiveUnit);

                } else if (mAdvertData.mCurrentCreativeType == CreativeType.NONLINEAR) {

                    // Width, height and the other non-linear fields come from the NonLinear start
                    // tag, and the resource comes from the resource end tags.
                    NonLinearCreative creative;

                    /* Create the nonlinear creative structure. */
                    creative = new NonLinearCreative(mCreativeData.mCreativeId, mCreativeData.mCreativeAdvertId, mCreativeData.mCreativeSequence,
                                                    mCreativeData.mCreativeAdParameters, mCreativeData.mTimeBasedTrackingMap, mCreativeData.mTrackingMap,
                                                    clicks, mCreativeData.mNonLinearResource, mCreativeData.mNonLinearWidth,
                                                    mCreativeData.mNonLinearHeight, mCreativeData.mNonLinearExpandedWidth,
                                                    mCreativeData.mNonLinearExpandedHeight, mCreativeData.mNonLinearScalable,
                                                    mCreativeData.mNonLinearMaintainAspectRatio,
                                                    mCreativeData.mNonLinearApiFramework, mCreativeData.mNonLinearMinimumDuration);

                    // Every non-linear creative of the Ad is kept, in document order.
                    mAdvertData.mNonLinearCreatives.add(creative);

                }
                
                // Resets icons, tracking maps, click lists, the chosen asset and the bitrate so
                // that the next Creative starts empty.
                mCreativeData.clear();
                
            }

            else if (name.equals("Icon") == true) {

                // Without a non-empty click-through URL the icon gets null clicks, and any icon
                // click trackings collected for it are discarded.
                VideoClicks clicks = null;

                if (!TextUtils.isEmpty(mIconData.mIconClickThroughUrl)) {
                    clicks = new VideoClicks(mIconData.mIconClickThroughUrl, mIconData.mIconClickTrackings,
                            new ArrayList<String>());
                }

                // Width and height are 0 if their attributes failed to parse; the other attributes
                // are passed as the raw strings read at the Icon start tag.
                IndustryIcon icon = new IndustryIcon(mIconData.mIconProgram, mIconData.mIconWidth, mIconData.mIconHeight, mIconData.mIconXPosition,
                                        mIconData.mIconYPosition, mIconData.mIconOffset, mIconData.mIconDuration, mIconData.mIconApiFramework,
                                        mIconData.mIconResource, clicks, mIconData.mIconViewTrackings);

                mCreativeData.mIcons.add(icon);
                
                // Clearing sets mIconProgram back to null, which sends later resource elements to
                // the non-linear creative instead of the icon.
                mIconData.clear();

            }

            else if (name.equals("MediaFile") == true) {

                // Same VPAID test as at the Creative end tag; the framework was recorded by this
                // or an earlier MediaFile start tag of the same creative.
                boolean hasVpaidResource = !TextUtils.isEmpty(mCreativeData.mIUApiFramework)
                        && mCreativeData.mIUApiFramework.equalsIgnoreCase("VPAID");

                /* is this a VPAID interactive unit */
                if(hasVpaidResource && TextUtils.isEmpty(mCreativeData.mIUSource)) {
                    // Only the first VPAID MediaFile's text becomes the unit's source; later ones
                    // find it already set.
                    mCreativeData.mIUSource = getCharacters();
                }

                // Together with the start handler this keeps the highest-bitrate file: with
                // bitrates 500, 1200, 800 the URI is nulled at 500 and set to the first file,
                // nulled at 1200 and set to the second, and left alone at 800; a file with no
                // bitrate is taken only if no URI is set yet.
                if (mCreativeData.mCurrentAssetUri == null) {
                    mCreativeData.mCurrentAssetUri = getCharacters();
                }

            }

            else if (name.equals("AdParameters") == true) {

                // The trimmed text of AdParameters is stored as it is, with no parsing.
                mCreativeData.mCreativeAdParameters = getCharacters();

            }

            else if (name.equals("Duration") == true) {

                // Kept as a time string; the Tracking start handler converts it to turn time
                // offsets of progress events into fractions, so it must appear before those
                // Tracking elements in the same Ad.
                mAdvertData.mAdvertDuration = getCharacters();

            }

            else if (name.equals("AdTitle") == true) {
                mAdvertData.mAdvertTitle = getCharacters();
                
                // An AdTitle of exactly "filler" marks the advert as filler. An empty AdTitle
                // leaves the title null and the advert not filler.
                if("filler".equals(mAdvertData.mAdvertTitle) == true) {
                    mAdvertData.mFiller = true;
                }
                
            }

            else if (name.equals("Description") == true) {

                // Trimmed text, or null when there is no text.
                mAdvertData.mAdvertDescription = getCharacters();

            }

            else if (name.equals("Advertiser") == true) {

                // Trimmed text, or null when there is no text.
                mAdvertData.mAdvertAdvertiser = getCharacters();

            }

            else if (name.equals("Survey") == true) {

                // Trimmed text, or null when there is no text.
                mAdvertData.mAdvertSurveyUrl = getCharacters();

            }

            else if (name.equals("Error") == true) {

                // This URL is used at the Ad end tag to send an error beacon if the advert cannot
                // be created.
                mAdvertData.mAdvertErrorUrl = getCharacters();

            }

            else if (name.equals("Pricing") == true) {

                // The value comes from the text, while currency and model were captured at the
                // Pricing start tag.
                mAdvertData.mAdvertPricing = new Pricing(getCharacters(), mAdvertData.mPricingCurrency, mAdvertData.mPricingModel);

            }

            else if (name.equals("AdSystem") == true) {

                // The name comes from the text, and the version was captured at the AdSystem start
                // tag.
                mAdvertData.mAdvertAdSystem = new AdSystem(getCharacters(), mAdvertData.mAdSystemVersion);

            }

            else if (name.equals("Impression") == true) {
                // Every Impression URL of the Ad is added to a single report.
                if(!TextUtils.isEmpty(mCharacters)) {
                    if (mAdvertData.mAdvertImpressions == null) {
                        // The report is created on first use, named after the element and tagged
                        // with the id from the Ad start tag.
                        mAdvertData.mAdvertImpressions = new TrackingReport(name, mAdvertData.mAdvertId);
                    }
    
                    mAdvertData.mAdvertImpressions.addTrackingUrl(mCharacters.trim());
                }
                else {
                    YoLog.w(Constant.getLogTag(), "Discarding empty Impression");
                }

            }

            else if (name.equals("StaticResource") == true) {
                // A set mIconProgram means an Icon is open, so the resource belongs to the icon;
                // an icon's static resource always gets false for prefetching, while a non-linear
                // one follows the session setting.
                if (mIconData.mIconProgram == null) {
                    mCreativeData.mNonLinearResource = new StaticResource(mCreativeData.mNonLinearStaticResourceCreativeType, getCharacters(),
                            mSession.getSessionProperties().getPrefetchStaticResources());
                } else {
                    mIconData.mIconResource = new StaticResource(mIconData.mIconStaticResourceCreativeType, getCharacters(), false);
                }
            }

            else if (name.equals("HTMLResource") == true) {
                if (mIconData.mIconProgram == null) {
                    // Both paths use the creative's xmlEncoded flag, which the HTMLResource start
                    // tag sets only when no icon is open.
                    mCreativeData.mNonLinearResource = new HtmlResource(getCharacters(), mCreativeData.mHTMLResourceEncoded);
                } else {
                    mIconData.mIconResource = new HtmlResource(getCharacters(), mCreativeData.mHTMLResourceEncoded);
                }
            }

            else if (name.equals("iFrameResource") == true) {
                if (mIconData.mIconProgram == null) {
                    // Both paths take their prefetch flag from the session's iframe setting.
                    mCreativeData.mNonLinearResource = new IframeResource(getCharacters(), mSession.getSessionProperties().getPrefetchIFrames());
                }
                else {
                    mIconData.mIconResource = new IframeResource(getCharacters(), mSession.getSessionProperties().getPrefetchIFrames());
                }
            }

            else if (name.equals("Tracking") == true) {
                // Linear creatives accept every event, non-linear creatives only those that
                // TrackingReport accepts for them, and companion or untyped content is ignored.
                if (((mAdvertData.mCurrentCreativeType == CreativeType.NONLINEAR) &&
                     (TrackingReport.isValidNonLinearEvent(mCreativeData.mTrackingEvent) == true))
                        || mAdvertData.mCurrentCreativeType == CreativeType.LINEAR) {

                    if (!TextUtils.isEmpty(mCharacters)) {
                        Map<String, TrackingReport> map;


                        /* Get the correct map to use to store the report. */
                        if(TrackingReport.isTimeBased(mCreativeData.mTrackingEvent) == true) {
                            map = mCreativeData.mTimeBasedTrackingMap;
                        }
                        else {
                            map = mCreativeData.mTrackingMap;
                        }

                        /*
                         * We have an event type, check the tracking map to see if the event handler has
                         * been encountered
                         */
                        TrackingReport report = map.get(mCreativeData.mTrackingEvent);

                        // One report per event name and creative; repeated Tracking elements for
                        // the same event add their URLs to the same report.
                        if (report == null) {
                            /*
                             * Not encountered so create the report and store it, then populate it with
                             * the parsed URL.
                             */
                            report = new TrackingReport(mCreativeData.mTrackingEvent, mAdvertData.mAdvertId);
                            map.put(mCreativeData.mTrackingEvent, report);
                        }

                        /* Add the tracking URL to the existing report. */
                        report.addTrackingUrl(mCharacters.trim());

                    }
                    else {
                        YoLog.w(Constant.getLogTag(),
                                "Discarding empty tracking URL");
                    }
                }
            }

            else if (name.equals("Extensions") == true) {

                // The Extensions node is the only item left on the stack once every child
                // Extension has been popped, so it becomes the advert's extension root.
                pop(false);

            }
            
            else if (name.equals("Extension") == true && mProcessingExtensions) {

                /* Pop the extension and attach it to its parent in the extension tree. */
                pop(true);
                // Extension collection stops here. Later elements are added to the tree only after
                // another non-Velnodex Extension starts.
                mProcessingExtensions = false;

                
            }
            
            // Prevents text from this element from being read by the next end tag when that
            // element has no text of its own.
            mCharacters = null;

        }

        /**
         * Removes the top node of the extension stack and either attaches it to the node now on
         * top or, when andPopChildren is false, stores it as the advert's extension root.
         */
        private void pop(boolean andPopChildren) {
            
            /* Get the current extension from the stack. */
            int index = mAdvertData.mExtensionStack.size() - 1;
            // The stack must not be empty, and with andPopChildren it needs at least two entries,
            // because the node below the top becomes the parent.
            XmlNode extension = mAdvertData.mExtensionStack.get(index);
            
            /* Remove the element from the stack. */
            mAdvertData.mExtensionStack.remove(index);
            
            if (andPopChildren) {
                /* Add the popped extension as a child of the top extension. */
                mAdvertData.mExtensionStack.get(index - 1).addChild(extension);
            }
            else {
                /* Make the newly popped extension the root node. */
                mAdvertData.mExtensions = extension;
            }

        }

        /**
         * Gets the characters of the current element.
         * 
         * @return the trimmed characters, null if empty.
         */
        private String getCharacters() {

            // The text is trimmed; text of only whitespace is not empty here, so it yields ""
            // rather than null, while "  abc " yields "abc".
            if (!TextUtils.isEmpty(mCharacters)) {
                return mCharacters.trim();
            }

            return null;
        }

        /**
         * Called whenever a start element is encountered, for most cases we just concern ourselves with
         * know elements and ignore everything else. Known elements are those that are associated directly
         * with VelnoDex, VAST, VPAID and VMAP.
         * 
         * @param name
         *            The name of the element.
         * @param attributes
         *            The attributes of the element.
         */

        void onStartElement(String name, HashMap<String,String> attributes) {
            
            // This first chain handles only the vmap and velnodex elements; the VAST elements are
            // handled by the separate chain that follows.
            if (name.equals("vmap:VMAP") == true) {
                mIsVmap = true;
            }

            else if (name.equals("velnodex:Stream") == true) {

                /* Store the domain information and session identifier should we need them. */
                mStreamData.mHostNode = attributes.get("urlDomain");
                // The domain, suffix and session id are stored as given and passed on to the
                // VmapPayload.
                mStreamData.mHostSuffix = attributes.get("urlSuffix");
                mStreamData.mSessionIdentifier = attributes.get("id");

                final String timeStringDuration = attributes.get("duration");
                if(!TextUtils.isEmpty(timeStringDuration)) {
                    // The duration is converted to milliseconds and stored as an int; without the
                    // attribute it stays 0.
                    mStreamData.mStreamDuration = ConversionUtils.timeStringtoMillis(timeStringDuration);
                }

                final String pdtStart = attributes.get("pdtstart");
                final String pdtEnd = attributes.get("pdtend");

                if(!TextUtils.isEmpty(pdtStart) && !TextUtils.isEmpty(pdtEnd)) {
                    // The pattern has no time zone, so SimpleDateFormat reads both times in the
                    // default time zone; both attributes must be present, or neither is parsed.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
                    try {
                        // If the start time parses but the end time fails, the start time stays
                        // set and the end time remains null.
                        mStreamData.mPdtStart = sdf.parse(pdtStart);
                        mStreamData.mPdtEnd = sdf.parse(pdtEnd);
                    } catch (ParseException e) {
                        //Do nothing, ignore elements.
                    }
                }

            } else if (name.equals("vmap:AdBreak") == true) {

                /* Store the break start time. */
                mAdbreakData.mBreakStart = ConversionUtils.timeStringtoMillis(attributes.get("timeOffset"));

            } else if (name.equals("velnodex:AdBreak") == true) {

                // In VMAP this sets the break duration, which the Ad end tag then leaves alone
                // because mIsVmap is true.
                mAdbreakData.mBreakDuration = ConversionUtils.timeStringtoMillis(attributes.get("duration"));

            }

            else if (name.equals("vmap:Tracking") == true) {

                // Kept until the vmap:Tracking end tag, which uses it to group the URL text.
                mAdbreakData.mTrackingEvent = attributes.get("event");
            }

            // While a foreign extension is open, this branch takes every element except Extension,
            // so no VAST branch below runs for it.
            if (mProcessingExtensions && !name.equals("Extension")) {
                
                // While an extension is open, every element is pushed, even one named like a VAST
                // field. Its matching end tag attaches it to its parent, which builds the tree to
                // any depth.
                final XmlNode childNode = new XmlNode(name, attributes);
                // The node is pushed even when it has no children, and its end tag pops it into
                // its parent.
                mAdvertData.mExtensionStack.add(childNode);
            }

            else if (name.equals("Ad") == true) {

                // The id tags the impression and tracking reports created later for this Ad.
                mAdvertData.mAdvertId = attributes.get("id");

                try {
                    // Sequence is optional; a value such as "abc" records error "100" and leaves
                    // the sequence at 0.
                    if(!TextUtils.isEmpty(attributes.get("sequence"))) {
                        /* Optional attribute */
                        mAdvertData.mAdvertSequence = Integer.parseInt(attributes.get("sequence"));
                    }
                } catch (NumberFormatException e) {
                    mAdvertData.mErrorCodes.add("100");
                }

            }
            else if(name.equals("AdWrapper")){
                // Missing or empty attributes become "" before the wrapper is built.
                String adWrapperId = attributes.get("id");
                String adCreativeId = attributes.get("creativeId");
                String adSystem = attributes.get("AdSystem");
                AdvertWrapper advertWrapper;

                advertWrapper = new AdvertWrapper(TextUtils.isEmpty(adWrapperId) ? "" : adWrapperId,
                        TextUtils.isEmpty(adCreativeId) ? "" : adCreativeId,
                        TextUtils.isEmpty(adSystem) ? "" : adSystem);

                if(mAdvertData.mTopLevelWrapper != null) {
                    // Each new AdWrapper wraps the previous top one, so for wrappers A then B in
                    // document order, B is the top-level wrapper and A is its child.
                    advertWrapper.setChild(mAdvertData.mTopLevelWrapper);
                }

                // The chain is reset only when the Ad ends.
                mAdvertData.mTopLevelWrapper = advertWrapper;
            }

            else if (name.equals("Creative") == true) {

                // Both ids are stored as given, and null if absent.
                mCreativeData.mCreativeAdvertId = attributes.get("AdID");
                mCreativeData.mCreativeId = attributes.get("id");

                try {
                    if(!TextUtils.isEmpty(attributes.get("sequence"))) {
                        // A sequence that is present but not a number records error "100", and the
                        // sequence stays 0.
                        mCreativeData.mCreativeSequence = Integer.parseInt(attributes.get("sequence"));
                    }
                } catch (NumberFormatException e) {
                    mAdvertData.mErrorCodes.add("100");
                }

            } else if (name.equals("Linear") == true) {

                // From here until another creative type tag, Tracking and Creative end tags build
                // linear structures.
                mAdvertData.mCurrentCreativeType = CreativeType.LINEAR;

                // Kept as the raw attribute string.
                mCreativeData.mSkipOffset = attributes.get("skipoffset");

            } else if (name.equals("Icon") == true) {
                try {
                    // Integer.parseInt throws NumberFormatException for a missing attribute as
                    // well, so a missing or bad width records "100" and skips the height, while
                    // the attributes below are still read.
                    mIconData.mIconWidth = Integer.parseInt(attributes.get("width"));
                    mIconData.mIconHeight = Integer.parseInt(attributes.get("height"));
                } catch (NumberFormatException e) {
                    mAdvertData.mErrorCodes.add("100");
                }

                // Besides naming the program, a non-null value marks that an Icon is open and
                // sends resource elements to the icon.
                mIconData.mIconProgram = attributes.get("program");
                mIconData.mIconXPosition = attributes.get("xPosition");
                mIconData.mIconYPosition = attributes.get("yPosition");
                mIconData.mIconOffset = attributes.get("offset");
                mIconData.mIconDuration = attributes.get("duration");
                mIconData.mIconApiFramework = attributes.get("apiFramework");

            } else if (name.equals("MediaFile") == true) {

                // Check if this creative is a VPAID unit
                final String bitrate = attributes.get("bitrate");
                final String framework = attributes.get("apiFramework");

                // A VPAID file records its MIME type and framework, and its bitrate is not
                // compared.
                if(!TextUtils.isEmpty(framework) && framework.equalsIgnoreCase("VPAID")) {
                    mCreativeData.mIUMIMEType = attributes.get("type");
                    mCreativeData.mIUApiFramework = framework;
                }
                else if (!TextUtils.isEmpty(bitrate)) {

                    try {
                        final int bps = Integer.parseInt(bitrate);

                        // Only a strictly higher bitrate resets the URI, so among files with equal
                        // bitrate the first one is kept.
                        if (bps > mCreativeData.mCurrentBitrate) {
                            mCreativeData.mCurrentBitrate = bps;
                            // higher bitrate found, so take the URI of this media file instead.
                            mCreativeData.mCurrentAssetUri = null;
                        }

                    } catch (NumberFormatException e) {
                        // A bitrate that is not a number records "100", and that file does not
                        // take part in the bitrate choice.
                        mAdvertData.mErrorCodes.add("100");
                    }
                }
            }

            else if (name.equals("NonLinearAds") == true) {

                // Non-linear creatives are built at each Creative end tag from now on, and only
                // valid non-linear tracking events are kept.
                mAdvertData.mCurrentCreativeType = CreativeType.NONLINEAR;

            }

            else if (name.equals("NonLinear") == true) {
                
                try {
                    /* Mandatory. */
                    mCreativeData.mNonLinearWidth = Integer.parseInt(attributes.get("width"));
                    mCreativeData.mNonLinearHeight = Integer.parseInt(attributes.get("height"));

                    /* Optional. */
                    if(!TextUtils.isEmpty(attributes.get("expandedWidth"))) {
                        // The optional sizes stay 0 when absent.
                        mCreativeData.mNonLinearExpandedWidth = Integer.parseInt(attributes.get("expandedWidth"));
                    }
                    if(!TextUtils.isEmpty(attributes.get("expandedHeight"))) {
                        mCreativeData.mNonLinearExpandedHeight = Integer.parseInt(attributes.get("expandedHeight"));
                    }
                    if(!TextUtils.isEmpty(attributes.get("scalable"))) {
                        // Boolean.parseBoolean gives true only for "true", ignoring case; anything
                        // else gives false.
                        mCreativeData.mNonLinearScalable = Boolean.parseBoolean(attributes.get("scalable"));
                    }
                    if(!TextUtils.isEmpty(attributes.get("MaintainAspectRatio"))) {
                        mCreativeData.mNonLinearMaintainAspectRatio = Boolean.parseBoolean(attributes.get("MaintainAspectRatio"));
                    }
                    if(!TextUtils.isEmpty(attributes.get("apiFramework"))) {
                        mCreativeData.mNonLinearApiFramework = attributes.get("apiFramework");
                    }
                    if(!TextUtils.isEmpty(attributes.get("minSuggestedDuration"))) {
                        // The suggested duration is converted to milliseconds.
                        mCreativeData.mNonLinearMinimumDuration = ConversionUtils.timeStringtoMillis(attributes.get("minSuggestedDuration"));
                    }
                }
                catch (NumberFormatException e) {
                    mAdvertData.mErrorCodes.add("100");
                }
            }

            else if (name.equals("CompanionAds") == true) {

                // With this type, Creative end tags build nothing and Tracking end tags are
                // ignored, so companion content is dropped.
                mAdvertData.mCurrentCreativeType = CreativeType.COMPANION;

            }

            else if (name.equals("StaticResource") == true) {

                // An open Icon takes the creativeType; otherwise it goes to the non-linear
                // creative.
                if (mIconData.mIconProgram == null) {
                    mCreativeData.mNonLinearStaticResourceCreativeType = attributes.get("creativeType");
                } else {
                    mIconData.mIconStaticResourceCreativeType = attributes.get("creativeType");
                }
            }

            else if (name.equals("HTMLResource") == true) {

                if (mIconData.mIconProgram == null) {
                    /* The content may be XML encoded. */
                    final String encodedAttribute = attributes.get("xmlEncoded");
                    // Both "true", in any case, and "1" count as encoded.
                    mCreativeData.mHTMLResourceEncoded = ("true".equalsIgnoreCase(encodedAttribute) || "1".equals(encodedAttribute));
                } else {

                    // Inside an Icon, the creativeType attribute of an HTMLResource goes to the
                    // icon's static-resource type field.
                    mIconData.mIconStaticResourceCreativeType = attributes.get("creativeType");

                }

            }

            else if (name.equals("Tracking") == true) {

                // The event name keys the report, and for progress events it gets the offset
                // suffix added below.
                mCreativeData.mTrackingEvent = attributes.get("event");

                // Only lowercase "progress" gets an offset suffix.
                if(mCreativeData.mTrackingEvent.equals("progress")) {
                    //Could be a percentage
                    String offset = attributes.get("offset");

                    if(!TextUtils.isEmpty(offset)) {
                        float progress = 0f;
                        if(offset.contains("%")) {
                            //it's a percentage
                            Float f = ConversionUtils.toFloat(offset.substring(0, offset.length() - 1)); //remove the %
                            // The number before % is used as it is: "25%" gives 25.0 and the key
                            // "progress-25.0"; if the number cannot be read, the key ends in 0.0.
                            progress = f != null ? f : 0f;
                        }
                        else {
                            //Try to parse it as a time
                            long offsetMilliseconds = ConversionUtils.timeStringtoMillis(offset);
                            long durationMilliseconds = ConversionUtils.timeStringtoMillis(mAdvertData.mAdvertDuration);

                            // A time offset becomes a fraction of the advert duration: an offset
                            // of 5 s in a 20 s advert gives 5000 / 20000 = 0.25 and the key
                            // "progress-0.25".
                            progress = (float)offsetMilliseconds / (float)durationMilliseconds;
                        }

                        // Progress events with different offsets thus get separate keys and
                        // separate reports.
                        mCreativeData.mTrackingEvent += ("-" + progress);
                    }
                }
            }

            else if (name.equals("AdSystem") == true) {

                // Stored until the AdSystem end tag builds the AdSystem with it.
                mAdvertData.mAdSystemVersion = attributes.get("version");

            }

            else if (name.equals("Pricing") == true) {

                // The model is upper-cased here, and the end tag combines it with the currency and
                // the text.
                mAdvertData.mPricingModel = attributes.get("model").toUpperCase();
                mAdvertData.mPricingCurrency = attributes.get("currency");

            }

            else if (name.equals("Extensions") == true) {
                
                /* Create a new extension to represent the extensions element and add it to the stack. */
                final XmlNode childNode = new XmlNode(name, attributes);
                // The Extensions node is the bottom of the stack, and each Extension is later
                // attached to it.
                mAdvertData.mExtensionStack.add(childNode);
                
            }
            
            else if (name.equals("Extension") == true) {

                // The type attribute decides whether the Extension's contents are collected.
                final String type = attributes.get("type");

                // An Extension whose type is empty or contains "com.velnodex" is not pushed. Its
                // children are also skipped, because mProcessingExtensions stays false.
                if(!TextUtils.isEmpty(type) && !type.contains("com.velnodex")) {
                    /*
                     * Not a VelnoDex specific extension, so its child elements are collected into
                     * the extension tree.
                     */
                    mProcessingExtensions = true;

                    // The Extension node is pushed above Extensions and takes all following
                    // elements as descendants until its end tag.
                    final XmlNode childNode = new XmlNode(name, attributes);
                    mAdvertData.mExtensionStack.add(childNode);
                }

            }

        }
        
    }

    /**
     * The current creative type picks what the Creative end tag builds and which Tracking events
     * are kept; COMPANION produces nothing.
     */
    private static enum CreativeType {
        COMPANION,
        LINEAR,
        NONLINEAR
    }
    
    /**
     * Filled only by the velnodex:Stream start tag and read only when building the VmapPayload.
     */
    private static class StreamData {

        private String  mHostNode;
        private String  mHostSuffix;
        private String  mSessionIdentifier;
        /**
         * Milliseconds, 0 when the attribute is absent.
         */
        private int     mStreamDuration;
        private Date    mPdtStart;
        private Date    mPdtEnd;
    }
    
    /**
     * One break in progress; in VAST, where there is no break element, it collects every advert of
     * the document.
     */
    private static class AdbreakData {

        private List<Advert>           mAdverts           = new ArrayList<>();
        private Map<String, TrackingReport>     mTimeBasedTrackingMap = new HashMap<>();
        /**
         * Set at each vmap:Tracking start tag and read at its end tag.
         */
        private String                          mTrackingEvent;

        private long                            mBreakStart;
        /**
         * Set from velnodex:AdBreak in VMAP, or summed from advert durations in VAST.
         */
        private int                             mBreakDuration;
        
        /**
         * New collections are assigned rather than cleared, because the old ones now belong to the
         * built AdBreak.
         */
        void clear() {
          
            mAdverts                = new ArrayList<>();
            mTimeBasedTrackingMap   = new HashMap<>();
            mTrackingEvent          = null;
            mBreakStart             = 0;
            mBreakDuration          = 0;
        }
    }
    
    /**
     * State of the Ad being parsed, reset by clear at every Ad end tag.
     */
    private static class AdvertData {

        /**
         * Null until the first Linear, NonLinearAds or CompanionAds tag, and LINEAR after each
         * clear.
         */
        private CreativeType                    mCurrentCreativeType;
        private LinearCreative                  mLinearCreative;
        private List<NonLinearCreative>         mNonLinearCreatives   = new ArrayList<>();
        /**
         * Open extension nodes, with the Extensions node at the bottom and the node whose end tag
         * is expected next on top.
         */
        private List<XmlNode>                   mExtensionStack       = new ArrayList<>();

        private String                          mAdvertDuration;
        private int                             mAdvertSequence;
        private Pricing                         mAdvertPricing;
        private String                          mAdvertDescription;
        private String                          mAdvertTitle;
        private String                          mAdvertAdvertiser;
        private String                          mAdvertSurveyUrl;
        private String                          mAdvertErrorUrl;
        private AdSystem                        mAdvertAdSystem;
        private String                          mAdSystemVersion;
        private String                          mPricingModel;
        private String                          mPricingCurrency;
        private TrackingReport                  mAdvertImpressions;
        /**
         * Collects "100" for each number attribute that failed to parse in this Ad, passed to
         * postParse.
         */
        private List<String>                    mErrorCodes = new ArrayList<>();
        private String                          mAdvertId;
        private boolean                         mFiller;
        /**
         * The outermost wrapper of the chain built by AdWrapper start tags.
         */
        private AdvertWrapper                   mTopLevelWrapper;
        /**
         * The Extensions tree set by pop(false), passed to Advert.create.
         */
        private XmlNode                         mExtensions;
        
        /**
         * Assigns new collections and resets scalars; note the creative type becomes LINEAR, not
         * null.
         */
        void clear() {

            mCurrentCreativeType  = CreativeType.LINEAR;
            mLinearCreative       = null;
            mNonLinearCreatives   = new ArrayList<>();
            mExtensionStack       = new ArrayList<>();
            mAdvertDuration       = null;
            mAdvertSequence       = 0;
            mAdvertPricing        = null;
            mAdvertDescription    = null;
            mAdvertTitle          = null;
            mAdvertAdvertiser     = null;
            mAdvertSurveyUrl      = null;
            mAdvertAdSystem       = null;
            mAdSystemVersion      = null;
            mPricingModel         = null;
            mPricingCurrency      = null;
            mAdvertImpressions    = null;
            mAdvertId             = null;
            mErrorCodes           = new ArrayList<>();
            mAdvertErrorUrl       = null;
            mFiller               = false;
            mTopLevelWrapper      = null;
            mExtensions           = null;
        }
        
    }

    /**
     * State of the Creative being parsed, reset by clear at every Creative end tag.
     */
    private static class CreativeData {

        private List<IndustryIcon>          mIcons                    = new ArrayList<>();
        private String                      mClickThroughUrl;
        private List<String>                mClickThroughTrackings    = new ArrayList<>();
        private List<String>                mClickThroughCustoms      = new ArrayList<>();
        private Resource                    mNonLinearResource;
        private Map<String, TrackingReport> mTrackingMap              = new HashMap<>();
        private Map<String, TrackingReport> mTimeBasedTrackingMap     = new HashMap<>();
        private String                      mNonLinearStaticResourceCreativeType;
        private boolean                     mHTMLResourceEncoded;
        private String                      mCurrentAssetUri;
        private String                      mCreativeAdParameters;
        private String                      mCreativeId;
        private String                      mCreativeAdvertId;
        private int                         mCreativeSequence;
        private String                      mSkipOffset;
        private String                      mTrackingEvent;
        /**
         * The highest bitrate seen so far, used to pick the asset URI; 0 means none yet.
         */
        private int                         mCurrentBitrate;
        private int                         mNonLinearWidth;
        private int                         mNonLinearHeight;
        private int                         mNonLinearExpandedWidth;
        private int                         mNonLinearExpandedHeight;
        /**
         * Restored to true by clear, so a NonLinear without MaintainAspectRatio keeps the aspect
         * ratio.
         */
        private boolean                     mNonLinearMaintainAspectRatio = true; // default value
        private boolean                     mNonLinearScalable;
        private String                      mNonLinearApiFramework;
        private int                         mNonLinearMinimumDuration;
        private String                      mIUSource;
        private String                      mIUMIMEType;
        private String                      mIUApiFramework;

        /**
         * New collections are assigned because the old ones were passed into the built creative
         * and its VideoClicks.
         */
        void clear() {

            mClickThroughUrl                      = null;
            mClickThroughTrackings                = new ArrayList<>();
            mClickThroughCustoms                  = new ArrayList<>();
            mNonLinearResource                    = null;
            mTrackingMap                          = new HashMap<>();
            mTimeBasedTrackingMap                 = new HashMap<>();
            mIcons                                = new ArrayList<>();
            mCurrentAssetUri                      = null;
            mCurrentBitrate                       = 0;
            mSkipOffset                           = null;
            mCreativeAdvertId                     = null;
            mCreativeId                           = null;
            mCreativeSequence                     = 0;
            mCreativeAdParameters                 = null;
            mNonLinearStaticResourceCreativeType  = null;
            mTrackingEvent                        = null;
            mHTMLResourceEncoded                  = false;
            mNonLinearWidth                       = 0;
            mNonLinearHeight                      = 0;
            mNonLinearExpandedWidth               = 0;
            mNonLinearExpandedHeight              = 0;
            mNonLinearScalable                    = false;
            mNonLinearMaintainAspectRatio         = true;
            mNonLinearApiFramework                = null;
            mNonLinearMinimumDuration             = 0;
            mIUApiFramework                       = null;
            mIUMIMEType                           = null;
            mIUSource                             = null;
        }

    }

    /**
     * State of the Icon being parsed, reset at every Icon end tag.
     */
    private static class IconData {

        /**
         * Also serves as the open-icon marker for resource routing, so an Icon without a program
         * attribute sends its resource to the creative instead.
         */
        private String                      mIconProgram;
        private int                         mIconWidth;
        private int                         mIconHeight;
        private String                      mIconXPosition;
        private String                      mIconYPosition;
        private String                      mIconOffset;
        private String                      mIconStaticResourceCreativeType;
        private String                      mIconDuration;
        private String                      mIconApiFramework;
        private Resource                    mIconResource;
        private String                      mIconClickThroughUrl;
        private List<String>                mIconClickTrackings     = new ArrayList<>();
        private List<String>                mIconViewTrackings      = new ArrayList<>();

        /**
         * Resetting mIconProgram to null is what ends the icon's resource routing.
         */
        void clear() {
            
            mIconProgram                    = null;
            mIconWidth                      = 0;
            mIconHeight                     = 0;
            mIconXPosition                  = null;
            mIconYPosition                  = null;
            mIconOffset                     = null;
            mIconDuration                   = null;
            mIconApiFramework               = null;
            mIconResource                   = null;
            mIconClickThroughUrl            = null;
            mIconStaticResourceCreativeType = null;
            mIconClickTrackings             = new ArrayList<>();
            mIconViewTrackings              = new ArrayList<>();
            
        }
    }

    /**
     * Parses the bytes as UTF-8 XML and returns a VmapPayload or VastPayload, or null when the
     * parser reports an XML or IO error; other exceptions are not caught here.
     */
    public static AnalyticPayload parse(final byte[] bytes, final Session session) {
        try {

            System.currentTimeMillis();

            final AnalyticHandler handler;
            XmlPullParser parser;

            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            parser = XmlPullParserFactory.newInstance().newPullParser();
            // The encoding is fixed to UTF-8 instead of being taken from the XML declaration.
            parser.setInput(bais, "UTF-8");

            handler = new AnalyticHandler(session);
            // A single map is reused for every start tag.
            final HashMap<String, String> attributes = new HashMap<>(3);

            int eventType = parser.getEventType();
            while(eventType != XmlPullParser.END_DOCUMENT){
                switch(eventType) {
                    case XmlPullParser.START_TAG:
                        // All attributes of the current tag are copied by name; if a name repeats,
                        // the last value wins.
                        for(int i = 0; i < parser.getAttributeCount(); i++) {
                            attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                        }

                        handler.onStartElement(parser.getName(), attributes);
                        // Cleared after each call, so each start tag sees only its own attributes.
                        attributes.clear();
                        break;

                    case XmlPullParser.END_TAG:
                        handler.onEndElement(parser.getName());
                        break;

                    case XmlPullParser.TEXT:
                        // Only TEXT events are passed on; other text-like events such as comments
                        // are not delivered to the handler.
                        handler.onTextData(parser.getText());
                        break;
                }

                // Event types other than start tag, end tag and text, such as the document start,
                // fall through the switch with no action.
                eventType = parser.next();
            }

            // The vmap:VMAP flag decides the payload type; the VAST path below ignores mAdBreaks.
            if(handler.mIsVmap) {

                // Summary logs are built only when debug category 64 is enabled.
                if ((YoLog.DEBUG_FLAGS & 64) > 0) {
                    YoLog.d(64, Constant.getLogTag(), "\n--------------- VMAP PARSING SUMMARY ---------------");
                    YoLog.d(64, Constant.getLogTag(), " * Number of Ad Breaks: " + handler.mAdBreaks.size());
                    YoLog.d(64, Constant.getLogTag(), " * Stream duration: " + handler.mStreamData.mStreamDuration + "ms\n");
                    YoLog.d(64, Constant.getLogTag(), "--------------- END PARSING SUMMARY ----------------\n");
                }

                // The raw bytes are passed along with the parsed breaks and stream data.
                return new VmapPayload(handler.mAdBreaks,
                        handler.mStreamData.mSessionIdentifier,
                        handler.mStreamData.mStreamDuration,
                        handler.mStreamData.mHostNode,
                        handler.mStreamData.mHostSuffix,
                        handler.mStreamData.mPdtStart,
                        handler.mStreamData.mPdtEnd,
                        bytes);
            }
            else {
                if((YoLog.DEBUG_FLAGS & 64) > 0) {
                    final int count = handler.mAdbreakData.mAdverts.size();
                    if(count > 0) {
                        YoLog.d(64, Constant.getLogTag(), "\n--------------- VAST PARSING SUMMARY ---------------");
                        for(Advert advert : handler.mAdbreakData.mAdverts) {
                            YoLog.d(64, Constant.getLogTag(), advert.toString());
                        }

                        YoLog.d(64, Constant.getLogTag(), "--------------- END PARSING SUMMARY ----------------\n");
                    }
                }

                // In VAST all adverts end up in the single break holder, because no vmap:AdBreak
                // end tag ever moves them.
                final int noAdverts = handler.mAdbreakData.mAdverts.size();
                long startTime = 0;

                if (noAdverts > 0) {
                    // The break starts where the first advert starts, or at 0 when there are no
                    // adverts.
                    startTime = handler.mAdbreakData.mAdverts.get(0).getStartMillis();
                }

                // The duration is the sum of the created adverts' durations, for example 15000 +
                // 30000 = 45000 for two adverts.
                final AdBreak adBreak = new AdBreak(startTime, handler.mAdbreakData.mBreakDuration);
                adBreak.setAdverts(handler.mAdbreakData.mAdverts);
                return new VastPayload(adBreak, bytes);
            }

        } catch (XmlPullParserException | IOException e) {
            // The same log text is used for VAST and VMAP input, and callers must handle a null
            // result.
            YoLog.e(Constant.getLogTag(), "Failed to parse VMAP", e);
            return null;
        }
    }

}
