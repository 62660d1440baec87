/*
 * Resource that carries its HTML inline instead of at a url, so it is always ready: the
 * constructor passes prefetch true, and fetchResource answers at once on the caller's thread.
 */
package com.velnodex.android.hls.analytic.advert;

import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;

import java.nio.charset.StandardCharsets;

/**
 * A VAST HTMLResource: inline HTML, marked when the document had it XML-encoded. It has no url;
 * fetchResource hands the inline data straight to the listener.
 */
public class HtmlResource extends Resource {

    private final String mData;
    private final boolean mEncoded;

    public HtmlResource(String data, boolean encoded) {
        super(true);
        mData = data;
        mEncoded = encoded;
    }

    /**
     * Only reports the flag; getStringData returns the text as given, without decoding it.
     */
    public boolean isEncoded() {
        return mEncoded;
    }

    @Override
    public String getUrl() {
        return null;
    }

    @Override
    public void fetchResource(EventListener<Resource> listener) {
        listener.handle(new Event<Resource>(this));
    }

    @Override
    public String getStringData() {
        return mData;
    }

    @Override
    public byte[] getByteData() {
        // Encodes the stored text as UTF-8; null data gives null bytes.
        return mData == null ? null : mData.getBytes(StandardCharsets.UTF_8);
    }
}
