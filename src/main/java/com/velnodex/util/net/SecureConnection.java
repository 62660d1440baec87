package com.velnodex.util.net;

import com.velnodex.util.event.EventListener;

/**
 * A protected channel (for example through a DRM or token proxy) that the application may set in
 * the session properties; tracking pings and polls then go through it instead of HttpConnection.
 */
public interface SecureConnection {

    /**
     * Issues the request and hands the response to the listener.
     * @return false if the request could not be issued
     */
    boolean secureGet(HttpRequest request, EventListener<HttpResponse> listener);

    /**
     * Issues the request, ignoring the response.
     * @return false if the request could not be issued
     */
    boolean secureGetForget(HttpRequest request);
}
