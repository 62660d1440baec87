/*
 * Wraps one HTTP exchange. The first constructor keeps a live stream for a request that reached
 * the server; the second records a transport error with an empty body. getContent drains and
 * closes the stream once and caches the bytes, so later calls return that same array. isSuccess
 * combines the error code with the status, and within the package the redirect url is set and
 * cookies are copied into a CookieStore.
 */
package com.velnodex.util.net;

import com.velnodex.util.Constant;
import com.velnodex.util.YoLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The result of an HTTP request: status, headers and body, or the transport error that stopped
 * it. The body is read from the connection on the first call of getContent.
 */
public class HttpResponse {

    private final Map<String, List<String>> mHeaders;
    private final Constant.ResponseErrorCode mErrorCode;
    private final int mStatus;
    private InputStream mInputStream;
    private byte[] mContent;
    private String mRedirectUrl;

    public HttpResponse(Map<String, List<String>> headers, InputStream inputStream, int status, String statusMessage) {
        // Null headers become an empty map, so getHeader never needs a null check.
        mHeaders = headers == null ? Collections.<String, List<String>>emptyMap() : headers;
        mInputStream = inputStream;
        mStatus = status;
        mErrorCode = Constant.ResponseErrorCode.NONE;
    }

    public HttpResponse(Constant.ResponseErrorCode errorCode, int status, String statusMessage) {
        mHeaders = Collections.emptyMap();
        mStatus = status;
        mErrorCode = errorCode;
        // A ready empty body means getContent never reads when there is no stream.
        mContent = new byte[0];
    }

    public synchronized byte[] getContent() {
        if (mContent == null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                if (mInputStream != null) {
                    byte[] buffer = new byte[8192];
                    // Stops at end of stream (-1); on an IOException the bytes read so far are
                    // kept as the body.
                    for (int n; (n = mInputStream.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            } catch (IOException e) {
                YoLog.e(Constant.getLogTag(), "Failed to read HTTP response", e);
            }
            // Closed before caching, so the stream is released even after a read failure; a close
            // before the first getContent leaves the body empty.
            close();
            mContent = out.toByteArray();
        }
        return mContent;
    }

    public Constant.ResponseErrorCode getErrorCode() {
        return mErrorCode;
    }

    /** @return the values of a header (name matched without case), never null */
    public List<String> getHeader(String name) {
        for (Map.Entry<String, List<String>> entry : mHeaders.entrySet()) {
            // The first key matching without case wins. A null key, such as a status-line entry,
            // never matches because equalsIgnoreCase(null) is false.
            if (name.equalsIgnoreCase(entry.getKey())) {
                return entry.getValue();
            }
        }
        return Collections.emptyList();
    }

    public String getRedirectUrl() {
        return mRedirectUrl;
    }

    public int getStatus() {
        return mStatus;
    }

    /** @return true for a 2xx answer that no transport error cut short */
    public boolean isSuccess() {
        // For example, 204 gives true, while 304 or 404 gives false.
        return mErrorCode == Constant.ResponseErrorCode.NONE && mStatus >= 200 && mStatus < 300;
    }

    public synchronized void close() {
        if (mInputStream != null) {
            try {
                mInputStream.close();
            } catch (IOException ignored) {
                // nothing left to release
            }
            // Nulling the stream makes repeated close calls do nothing.
            mInputStream = null;
        }
    }

    void setRedirectUrl(String url) {
        mRedirectUrl = url;
    }

    /** Stores the cookies this response sets, for later requests to the same host. */
    void updateCookieStore(CookieStore store, String host) {
        for (String header : getHeader("Set-Cookie")) {
            try {
                URI uri = new URI("http", host, "/", null);
                for (HttpCookie cookie : HttpCookie.parse(header)) {
                    store.add(uri, cookie);
                }
            } catch (Exception e) {
                YoLog.w(Constant.getLogTag(), "Ignoring cookie: " + header);
            }
        }
    }
}
