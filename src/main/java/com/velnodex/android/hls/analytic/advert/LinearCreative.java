/*
 * Describes a linear ad creative: the asset URI to play, its industry icons, an optional
 * interactive unit and a skip offset, on top of the shared data held by Creative. The skip offset
 * is kept as the raw string and converted on each call to getSkipOffset. A percentage offset needs
 * setDuration to have run first. The creative always reports itself as active and ignores
 * setActive. toString builds a readable dump of the creative, its icons and the base-class fields.
 */
package com.velnodex.android.hls.analytic.advert;

import android.text.TextUtils;

import com.velnodex.util.Constant;
import com.velnodex.util.ConversionUtils;
import com.velnodex.util.YoLog;

import java.util.List;
import java.util.Map;

public class LinearCreative extends Creative {

    private final String mAssetUri;
    private long mDuration;
    private String mSkipOffset;
    private final List<IndustryIcon> mIcons;
    private final InteractiveUnit mInteractiveUnit;

    public LinearCreative(String id,
                          String adsystem,
                          int sequence,
                          String skipoffset,
                          String creativetype,
                          final Map<String,TrackingReport> tracking,
                          final Map<String,TrackingReport> timebased,
                          final VideoClicks clicks,
                          final List<IndustryIcon> icons,
                          final String assetUri,
                          final InteractiveUnit unit) {

        super(id, adsystem, sequence, creativetype, tracking, timebased, clicks);

        mIcons              = icons;
        mAssetUri           = assetUri;
        mInteractiveUnit    = unit;
        mSkipOffset         = skipoffset;
    }

    /* Empties the tracking maps. */
    void emptyTrackingMaps() {
        // Clears whatever maps the base-class getters return, the time-based one included.
        getTrackingMap().clear();
        getTimeBasedTrackingMap().clear();
    }

    public List<IndustryIcon> getIndustryIcons() {
        return mIcons;
    }

    public InteractiveUnit getInteractiveUnit() {
        return mInteractiveUnit;
    }

    public String getAssetUri() {
        return mAssetUri;
    }

    public long getSkipOffset() {

        // -1 means that no skip offset is set or that a percentage could not be parsed.
        if(TextUtils.isEmpty(mSkipOffset)) {
            return -1;
        }
        else if(mSkipOffset.contains("%")) {
            // Drops the final character, taken to be the percent sign, and scales the rest by the
            // duration: "25%" with a duration of 20000 gives round(25 * 20000 / 100) = 5000.
            // Before setDuration runs, mDuration is 0 and any percentage yields 0.
            Double percentage = ConversionUtils.toDouble(mSkipOffset.substring(0, mSkipOffset.length() - 1));
            if(percentage != null) {
                return Math.round(percentage * mDuration / 100);
            }
            else {
                YoLog.w(Constant.getLogTag(), "Invalid skipoffset string: " + mSkipOffset);
                return -1;
            }
        }
        else {
            // Any value without "%" is passed unchanged to the time-string conversion.
            return ConversionUtils.timeStringtoMillis(mSkipOffset);
        }
    }
    @Override
    public boolean isLinear() {
        return true;
    }

    @Override
    public boolean isActive() {
        return true; // linear creatives are always active
    }

    /**
     * The argument is ignored, so isActive keeps returning true.
     */
    @Override
    public void setActive(boolean active) {

    }

    /**
     * Only the percentage form of getSkipOffset reads this duration.
     */
    void setDuration(long duration) {
        mDuration = duration;
    }

    @Override
    public String toString() {

        StringBuilder stringBuilder = new StringBuilder("");

        // mIcons must not be null here. Each icon prints its size, position, program, offset and
        // duration. The API framework, click-through URL and source lines appear only when
        // non-empty, and the source appears only for a StaticResource.
        if(mIcons.size() > 0) {

            stringBuilder.append("\n  **Industry Icon(s) - ");

            for (IndustryIcon icon : mIcons) {

                stringBuilder.append("\n    (" + icon.getWidth() + ",")
                        .append(icon.getHeight() + ",")
                        .append(icon.getXPosition() + ",")
                        .append(icon.getYPosition() + ")")
                        .append(" Program:" + icon.getProgram())
                        .append(" Offset:" + icon.getOffset())
                        .append(" Duration:" + icon.getDuration())
                        .append(TextUtils.isEmpty(icon.getApiFramework()) ? " " : "\n - APIFramework:" + icon.getApiFramework())
                        .append(TextUtils.isEmpty(icon.getVideoClicks().getClickThroughUrl()) ? " " : "\n - ClickThroughUrl:" + icon.getVideoClicks().getClickThroughUrl())
                        .append(!(icon.getResource() instanceof StaticResource) || TextUtils.isEmpty(((StaticResource)icon.getResource()).getUrl()) ? " " : "\n - Source:" + ((StaticResource)icon.getResource()).getUrl());

                if(icon.getVideoClicks().getClicktrackings().size() > 0) {

                    stringBuilder.append("\n    *Icon click tracking - ");

                    for (String event : icon.getVideoClicks().getClicktrackings()) {
                        stringBuilder.append("\n     Url:" + event);
                    }
                }

                if(icon.getViewTrackings().size() > 0) {

                    stringBuilder.append("\n    *Icon view tracking - ");

                    for (String url : icon.getViewTrackings()) {
                        stringBuilder.append("\n     Url:" + url);
                    }
                }
            }
        }

        // The output runs in this order: header, asset URI, skip offset when set, icon block, then
        // the base-class text.
        StringBuilder str = new StringBuilder("\n*Linear Creative:\n") 
                             .append(" - assetUri:" + mAssetUri);

        if(!TextUtils.isEmpty(mSkipOffset)) {
            str.append("\n - skipOffset:" + mSkipOffset);
        }

        return str.append(stringBuilder)
                  .append(super.toString()).toString();
    }
}
