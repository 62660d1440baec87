/*
 * Immutable click data whose lists are never null: null arguments become empty lists, and the
 * getters hand out read-only views.
 */
package com.velnodex.android.hls.analytic.advert;

import java.util.Collections;
import java.util.List;

/**
 * The click data of a creative or icon: its click-through url, click tracking urls and custom
 * click urls. Missing lists are empty.
 */
public class VideoClicks {

    private final String mClickThroughUrl;
    private final List<String> mClicktrackings;
    private final List<String> mCustomclicks;

    public VideoClicks(String clickThroughUrl, List<String> clicktrackings, List<String> customclicks) {
        // The click-through url is stored as given and may be empty or null; IndustryIcon passes
        // an empty string when an icon has no clicks.
        mClickThroughUrl = clickThroughUrl;
        mClicktrackings = clicktrackings == null ? Collections.<String>emptyList() : clicktrackings;
        mCustomclicks = customclicks == null ? Collections.<String>emptyList() : customclicks;
    }

    public String getClickThroughUrl() {
        return mClickThroughUrl;
    }

    public List<String> getClicktrackings() {
        return Collections.unmodifiableList(mClicktrackings);
    }

    public List<String> getCustomclicks() {
        return Collections.unmodifiableList(mCustomclicks);
    }
}
