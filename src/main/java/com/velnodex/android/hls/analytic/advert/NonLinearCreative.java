/*
 * Describes a non-linear ad creative: a Resource to show, its normal and expanded size, scaling
 * flags, an API framework and a minimum duration, on top of the shared data held by Creative. The
 * API framework decides two behaviours. When it equals "VPAID" ignoring case,
 * getInteractiveUnitTracking exposes the base tracking map and setActive is ignored. Otherwise the
 * tracking is hidden behind an empty map and the active flag follows setActive. toString prints
 * the layout fields and describes the resource according to which of three resource subclasses it
 * is.
 */
package com.velnodex.android.hls.analytic.advert;

import android.text.TextUtils;

import java.util.Collections;
import java.util.Map;

public class NonLinearCreative extends Creative {

    /**
     * Starts false; for a VPAID creative no call can change it, so isActive stays false for the
     * creative's whole life.
     */
    private boolean mActive = false;
    private final Resource mResource;
    private final int mWidth,
                      mHeight,
                      mExpandedHeight,
                      mExpandedWidth;
    private final boolean mScalable,
                          mMaintainAspectRatio;
    private final String  mApiFramework;
    private final int     mMinimumDuration;

    public NonLinearCreative(String id,
                             String adsystem,
                             int sequence,
                             String creativetype,
                             final Map<String,TrackingReport> tracking,
                             final Map<String,TrackingReport> timebased,
                             final VideoClicks clicks,
                             final Resource resource,
                             int width,
                             int height,
                             int expandedWidth,
                             int expandedHeight,
                             boolean scalable,
                             boolean aspectRatio,
                             String apiFramework,
                             int minimumDuration) {

        super(id, adsystem, sequence, creativetype, tracking, timebased, clicks);

        mResource               = resource;
        mWidth                  = width;
        mHeight                 = height;
        mExpandedWidth          = expandedWidth;
        mExpandedHeight         = expandedHeight;
        mScalable               = scalable;
        mMaintainAspectRatio    = aspectRatio;
        // A null framework is stored as "", so getApiFramework never returns null and the VPAID
        // checks never meet null.
        mApiFramework           = TextUtils.isEmpty(apiFramework) ? "" : apiFramework;
        mMinimumDuration        = minimumDuration;
    }

    public int getMinimumDuration() {
        return mMinimumDuration;
    }

    /**
     * The tracking map of the creative when its API framework is VPAID, otherwise an empty map.
     */
    public Map<String,TrackingReport> getInteractiveUnitTracking() {

        // The comparison ignores case, so "vpaid" and "VPAID" both return the base map; any other
        // value, including "", gets an immutable empty map.
        if(!TextUtils.isEmpty(mApiFramework) &&
           mApiFramework.equalsIgnoreCase("VPAID")) {
            return super.getTrackingMap();
        }

        return Collections.<String,TrackingReport>emptyMap();
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getExpandedWidth() {
        return mExpandedWidth;
    }

    public int getExpandedHeight() {
        return mExpandedHeight;
    }

    public boolean isScalable() {
        return mScalable;
    }

    public boolean isMaintainAspectRatio() {
        return mMaintainAspectRatio;
    }

    public String getApiFramework() {
        return mApiFramework;
    }

    public Resource getResource() {
        return mResource;
    }

    @Override
    public boolean isLinear() {
        return false;
    }

    @Override
    public boolean isActive() {
        return mActive;
    }

    @Override
    public void setActive(boolean active) {
        // The active state is left unchanged for VPAID creatives.

        if(TextUtils.isEmpty(mApiFramework) || !mApiFramework.equalsIgnoreCase("VPAID")) {
            // With a framework of "", for example, the new value is recorded and isActive returns
            // it.
            mActive = active;
        }
    }

    @Override
    public String toString() {

        // Sizes print as w, h, xw and xh, and the framework line is added only when it is
        // non-empty.
        StringBuilder str = new StringBuilder("\n*Nonlinear creative")
                            .append(" - (w:" + mWidth)
                            .append(",h:"  + mHeight)
                            .append(",xw:" + mExpandedWidth)
                            .append(",xh:" + mExpandedHeight)
                            .append(mScalable ? ",scalable" : ",not scalable")
                            .append(mMaintainAspectRatio ? ",maintain aspect" : ",do not maintain aspect")
                            .append(") minimumDuration:" + mMinimumDuration)
                            .append(TextUtils.isEmpty(mApiFramework) ? " " : "\n - APIFramework:" + mApiFramework);

        // A resource of none of the three checked types, or a null one, adds no resource line.
        if(mResource instanceof StaticResource) {

            StaticResource resource = (StaticResource)mResource;

            str.append("\n - Static Resource")
               .append(", MIME type:" + resource.getCreativeType())
               .append(", Url:" + resource.getUrl());
        }
        else if(mResource instanceof HtmlResource) {

            HtmlResource resource = (HtmlResource)mResource;

            str.append("\n - HTML Resource ")
               .append(resource.isEncoded() ? "(encoded data)" : "(unencoded)");
        }
        else if(mResource instanceof IframeResource) {

            IframeResource resource = (IframeResource)mResource;

            str.append("\n - IFrame Resource, Url: ")
               .append(resource.getUrl());
        }

        return str.append(super.toString()).toString();
    }
}
