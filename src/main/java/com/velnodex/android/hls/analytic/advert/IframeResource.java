/*
 * Url-backed resource whose download is handled by StaticResource.fetch. The fetched bytes land in
 * the package-private mData, so the data getters stay null until a prefetching fetch succeeds.
 */
package com.velnodex.android.hls.analytic.advert;

import com.velnodex.util.event.EventListener;

import java.nio.charset.StandardCharsets;

/**
 * A VAST IFrameResource: the url of a page shown in an iframe, downloaded by fetchResource when
 * prefetching is on.
 */
public class IframeResource extends Resource {

    private final String mUrl;
    /**
     * Package-private so that StaticResource.fetch can store the download here.
     */
    byte[] mData;

    public IframeResource(String url, boolean prefetch) {
        super(prefetch);
        mUrl = url;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    public void fetchResource(EventListener<Resource> listener) {
        StaticResource.fetch(this, mUrl, listener);
    }

    @Override
    public String getStringData() {
        return mData == null ? null : new String(mData, StandardCharsets.UTF_8);
    }

    @Override
    public byte[] getByteData() {
        return mData;
    }
}
