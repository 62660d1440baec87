/*
 * Url-backed resource that also holds the download routine shared with IframeResource.
 * fetchResource forwards to fetch, which, when prefetching is on, gets the url and stores the
 * bytes in the resource's own field before calling the listener. getStringData and getByteData
 * read that field, so they give null until a download has succeeded.
 */
package com.velnodex.android.hls.analytic.advert;

import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;
import com.velnodex.util.net.HttpConnection;
import com.velnodex.util.net.HttpRequest;
import com.velnodex.util.net.HttpResponse;

import java.nio.charset.StandardCharsets;

/**
 * A VAST StaticResource: a url of an image or script of the given MIME type, downloaded by
 * fetchResource when prefetching is on.
 */
public class StaticResource extends Resource {

    private final String mCreativeType;
    private final String mUrl;
    /**
     * Written only by fetch on success; null means not fetched, not prefetched or failed.
     */
    private byte[] mData;

    public StaticResource(String creativeType, String url, boolean prefetch) {
        super(prefetch);
        mCreativeType = creativeType;
        mUrl = url;
    }

    public String getCreativeType() {
        return mCreativeType;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    public void fetchResource(final EventListener<Resource> listener) {
        fetch(this, mUrl, listener);
    }

    @Override
    public String getStringData() {
        return mData == null ? null : new String(mData, StandardCharsets.UTF_8);
    }

    @Override
    public byte[] getByteData() {
        return mData;
    }

    /**
     * Downloads the url of a prefetched resource and then tells the listener; the byte data stays
     * null when the download fails. Without prefetch nothing is done.
     */
    static void fetch(final Resource resource, String url, final EventListener<Resource> listener) {
        // Without prefetch or without a url the listener is never called, so callers must not wait
        // for it.
        if (!resource.mPrefetch || url == null) {
            return;
        }
        HttpConnection.get(new HttpRequest(url), new EventListener<HttpResponse>() {
            @Override
            public void handle(Event<HttpResponse> event) {
                if (event.getPayload().isSuccess()) {
                    byte[] data = event.getPayload().getContent();
                    // Only StaticResource and IframeResource are expected here; any other Resource
                    // type fails the cast on a successful download.
                    if (resource instanceof StaticResource) {
                        ((StaticResource) resource).mData = data;
                    } else {
                        ((IframeResource) resource).mData = data;
                    }
                }
                // Called on failure too, so the listener must check the data for null.
                listener.handle(new Event<Resource>(resource));
            }
        });
    }
}
