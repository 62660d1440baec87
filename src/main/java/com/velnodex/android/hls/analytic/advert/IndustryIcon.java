/*
 * Immutable holder of one industry icon as parsed. Its size is kept in ints, while position,
 * offset and duration stay the raw strings of the document, to be read by whatever shows the icon.
 * Missing clicks and view trackings are replaced, so the getters never return null for them.
 */
package com.velnodex.android.hls.analytic.advert;

import java.util.Collections;
import java.util.List;

/**
 * A VAST industry icon (such as AdChoices) shown over a linear creative, with its placement,
 * timing, resource, clicks and view trackings.
 */
public class IndustryIcon {

    private final String mProgram;
    private final int mWidth;
    private final int mHeight;
    private final String mXPosition;
    private final String mYPosition;
    private final String mOffset;
    private final String mDuration;
    private final String mApiFramework;
    /**
     * May be any Resource subtype; it is not fetched here.
     */
    private final Resource mResource;
    private final VideoClicks mVideoClicks;
    private final List<String> mViewTrackings;

    public IndustryIcon(String program, int width, int height, String xPosition, String yPosition,
                        String offset, String duration, String apiFramework, Resource resource,
                        VideoClicks clicks, List<String> viewTrackings) {
        mProgram = program;
        mWidth = width;
        mHeight = height;
        mXPosition = xPosition;
        mYPosition = yPosition;
        mOffset = offset;
        mDuration = duration;
        mApiFramework = apiFramework;
        mResource = resource;
        // As for creatives, missing click data becomes an empty click-through.
        mVideoClicks = clicks == null ? new VideoClicks("", null, null) : clicks;
        // A null list becomes an empty one, so callers can loop over it without checks.
        mViewTrackings = viewTrackings == null ? Collections.<String>emptyList() : viewTrackings;
    }

    public String getProgram() {
        return mProgram;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public String getXPosition() {
        return mXPosition;
    }

    public String getYPosition() {
        return mYPosition;
    }

    public String getOffset() {
        return mOffset;
    }

    public String getDuration() {
        return mDuration;
    }

    public String getApiFramework() {
        return mApiFramework;
    }

    public Resource getResource() {
        return mResource;
    }

    public VideoClicks getVideoClicks() {
        return mVideoClicks;
    }

    public List<String> getViewTrackings() {
        // Returns a read-only view over the list given to the constructor, so later changes to
        // that list still show through.
        return Collections.unmodifiableList(mViewTrackings);
    }
}
