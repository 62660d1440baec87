/*
 * Abstract base for creative resources: it exposes a URL, string or byte data, a fetch reporting
 * to an EventListener, and a prefetch flag fixed at construction.
 */
package com.velnodex.android.hls.analytic.advert;

import com.velnodex.util.event.EventListener;

public abstract class Resource {

    final boolean mPrefetch;

    Resource(boolean prefetch) {
        mPrefetch = prefetch;
    }

    public abstract String getUrl();
    public abstract void fetchResource(final EventListener<Resource> listener);
    public abstract String getStringData();
    public abstract byte[] getByteData();
}
