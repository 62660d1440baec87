/*
 * Performs an HTTP GET on the calling thread and hands the outcome to an optional listener as an
 * HttpResponse, turning failures into error responses instead of throwing. get builds a connection
 * and calls executeGet, which applies the request's headers, timeouts and stored cookies, then
 * connects and reads status, headers and body stream. A watchdog task runs beside each attempt and
 * disconnects if the overall request time runs out. Redirects are followed by rewriting the
 * request's URL and calling executeGet again. Cookies live in one static CookieManager shared by
 * every connection, read before sending and updated from each response.
 */
package com.velnodex.util.net;

import android.text.TextUtils;

import com.velnodex.util.Constant;
import com.velnodex.util.YoLog;
import com.velnodex.util.event.EventListener;
import com.velnodex.util.event.EventSourceImpl;

import java.io.IOException;
import java.io.InputStream;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Simple HTTP GET client
 */
public class HttpConnection {
    /**
     * Shared by all connections: cookies saved from one response are sent with any later request
     * whose URL matches them.
     */
    public static CookieManager COOKIE_MANAGER = new CookieManager();
    private final HttpRequest mRequest;
    /**
     * Http result notifier. User must subscribe for results to be sent
     */
    private final EventSourceImpl<HttpResponse> mHttpResultSource = new EventSourceImpl<>();

    /**
     * Create connection and assign callback handler
     */
    private HttpConnection(HttpRequest aRequest, EventListener<HttpResponse> aListener) {
        // The request is mutated during redirects through seturl, so the caller's object ends up
        // holding the last URL tried.
        mRequest = aRequest;
        // With no listener the response is never delivered; executeGet then closes it itself.
        if (aListener != null) {
            mHttpResultSource.addListener(aListener);
        }
    }

    /**
     * Utility function to simply initiate an GET request.
     *
     * @param aHttpRequest HTTP Request
     * @param aListener receiver of the HTTP response, may be null
     */
    public static void get(HttpRequest aHttpRequest, EventListener<HttpResponse> aListener) {
        if (aHttpRequest == null) {
            YoLog.e(Constant.getLogTag(), "HTTP Request is null");
        } else {
            final HttpConnection connection = new HttpConnection(aHttpRequest, aListener);
            connection.executeGet(0);
        }
    }

    public static void getForget(HttpRequest aHttpRequest) {
        get(aHttpRequest, null);
    }

    /**
     * Method to execute the GET request.
     */
    private void executeGet(final int aRedirectCount) {
        // Kept outside the try so the finally block can disconnect it on every path.
        HttpURLConnection connection = 	null;
        HttpResponse httpResponse = 	null;
        // Progress marker reported with errors; 0 means the connection was not yet established
        final int DIAGNOSTIC_FLAG_CONNECTION = 1;
        final int DIAGNOSTIC_FLAG_RESPONSE = 2;
        final int DIAGNOSTIC_FLAG_BEFORE_CLOSE = 3;
        // Tells a timeout during connect (0) apart from one after connecting (1 or more); the
        // timeout handler chooses its error code from it.
        int diagnosticFlag = 0;
        String statusMessage = "";
        int responseCode = 0;
        final URL url;
        // A fresh single-thread executor per attempt runs only the watchdog; it is shut down in
        // finally.
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            url = new URL(mRequest.getUrl());
            connection = (HttpURLConnection) url.openConnection();
            final InterruptThread requestTimeoutTimerThread = new InterruptThread(
                    connection, mRequest.getRequestTimeout());
            /*
             * Set read and connection timeouts
             * READ TIMEOUT specifies a maximum time
             * to allow for retrieving the contents of a document from a web server. The default is
             * to wait forever.
             * 		CONNECT TIMEOUT specifies a maximum time in milliseconds to wait for a connection.
             * 		The default is to wait forever.
             */
            connection.setReadTimeout(mRequest.getReadTimeout());
            connection.setConnectTimeout(mRequest.getConnectTimeout());
            connection.setRequestMethod("GET");
            connection.setDoInput(true);
            // Redirects are handled by hand in finally, which limits them and records the final
            // URL.
            connection.setInstanceFollowRedirects(false);
            connection.setAllowUserInteraction(true);
            // Set the request header fields.
            for ( final Map.Entry<String,String> header : mRequest.getHeaderMap().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // Send the stored cookies for this URL
            final List<HttpCookie> cookies = COOKIE_MANAGER.getCookieStore().get(url.toURI());
            if (cookies !=null ) {
                if (cookies.size() > 0) {
                    // Every stored cookie for this URI goes into a single cookie header, joined
                    // with semicolons.
                    connection.setRequestProperty("cookie", TextUtils.join(";", cookies));
                }
            }
            // Started before connect so the overall request timeout also covers connecting and
            // reading status and headers.
            executor.execute(requestTimeoutTimerThread);
            YoLog.d(2048, Constant.getLogTag(), "Executing HTTP request:" +
                    mRequest.getUrl());

            connection.connect();
            diagnosticFlag = DIAGNOSTIC_FLAG_CONNECTION;
            responseCode = connection.getResponseCode();
            // Get the input stream.
            final Map<String, List<String>> headerMap;
            final InputStream inputStream;
            // Statuses of 400 and above supply their body through the error stream, since
            // getInputStream would throw for them.
            if( responseCode >= HttpURLConnection.HTTP_BAD_REQUEST ) {
                inputStream = connection.getErrorStream();
            } else {
                inputStream = connection.getInputStream();
            }
            diagnosticFlag = DIAGNOSTIC_FLAG_RESPONSE;
            statusMessage = connection.getResponseMessage();
            headerMap = connection.getHeaderFields();
            diagnosticFlag = DIAGNOSTIC_FLAG_BEFORE_CLOSE;
            YoLog.d(2048, Constant.getLogTag(), "The response is: " + responseCode);
            httpResponse = new HttpResponse(headerMap, inputStream, responseCode, statusMessage);
            httpResponse.updateCookieStore(COOKIE_MANAGER.getCookieStore(), url.getHost());
        }
        catch (final URISyntaxException | MalformedURLException mue) {
            YoLog.e(Constant.getLogTag(), "******* Malformed URL exception:" +
                    mue.getMessage());
            final Constant.ResponseErrorCode errorCode = Constant.ResponseErrorCode.ERR_MALFORMED_URL;
            httpResponse = new HttpResponse(errorCode,
                    responseCode, statusMessage);
        }
        catch (final SocketTimeoutException ste) {
            YoLog.e(Constant.getLogTag(), "******* Socket Timeout exception:" +
                    ste.getMessage()+ ", FLAG:" + diagnosticFlag);
            final Constant.ResponseErrorCode errorCode;
            // For example, a connect timeout leaves the flag at 0 and gives ERR_CONNECTION_FAILED,
            // while a timeout while reading the status (flag 1) gives ERR_READ_TIMEOUT.
            if (diagnosticFlag == 0) {
                errorCode = Constant.ResponseErrorCode.ERR_CONNECTION_FAILED;
            } else {
                errorCode = Constant.ResponseErrorCode.ERR_READ_TIMEOUT;
            }
            httpResponse = new HttpResponse(errorCode,
                    responseCode, statusMessage);
        }
        catch (final UnknownHostException uhe) {
            YoLog.e(Constant.getLogTag(), "******* Unknown host exception:" +
                    uhe.getMessage() + ", FLAG:" + diagnosticFlag);
            final Constant.ResponseErrorCode errorCode =
                    Constant.ResponseErrorCode.ERR_UNRESOLVABLE_HOST;
            httpResponse = new HttpResponse(errorCode,
                    responseCode, statusMessage);
        }
        catch (final IOException ioe) {
            YoLog.e(Constant.getLogTag(), "******* Server connection exception:" +
                    ioe.getMessage()+ ", FLAG:" + diagnosticFlag);
            // Unlike the other handlers, the status message is dropped and an empty string is
            // passed.
            httpResponse = new HttpResponse(
                    Constant.ResponseErrorCode.ERR_CONNECTION_FAILED, responseCode, "");
        } finally {
            // Interrupts the watchdog's sleep so it returns without disconnecting a connection
            // that has already finished.
            executor.shutdownNow();
            // Allows at most two redirects: calls with counts 0 and 1 may follow a 3xx, but a 3xx
            // reached with count 2 is delivered as it stands.
            if ((300 <= responseCode) && (responseCode <= 399) && (aRedirectCount < 2) &&
                    (httpResponse != null)) {
                final List<String> location = httpResponse.getHeader("Location");
                if (location.size() == 1) {
                    String target = location.get(0);
                    try {
                        target = getAbsolute(target, mRequest.getUrl());
                    } catch (final RuntimeException ignored) {
                        // keep the Location value as given
                    }
                    mRequest.seturl(target);
                }
                // The intermediate response and connection are released before recursing, so only
                // the final response reaches the listener.
                httpResponse.close();
                if (connection != null) {
                    connection.disconnect();
                }
                executeGet(aRedirectCount + 1);
            } else {
                if ( mHttpResultSource.hasListeners() ) {
                    if ((aRedirectCount > 0) && (httpResponse != null)) {
                        YoLog.d(2048, Constant.getLogTag(),
                                "Redirect: " + mRequest.getUrl());
                        // Set only when at least one redirect was followed, so listeners can see
                        // the URL that actually answered.
                        httpResponse.setRedirectUrl(mRequest.getUrl());
                    }
                    mHttpResultSource.notify(httpResponse);
                } else if (httpResponse != null) {
                    httpResponse.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }

    /**
     * Watchdog that sleeps for the request timeout in milliseconds and then forcibly disconnects,
     * making a blocked connect or read fail with an IOException.
     */
    private class InterruptThread implements Runnable {
        final HttpURLConnection mConnection;
        private final Integer mTimeout;

        InterruptThread(final HttpURLConnection aURLConnection, final Integer aTimeout) {
            mConnection = aURLConnection;
            mTimeout = aTimeout;
        }

        public void run() {
            try {
                Thread.sleep(mTimeout);
            } catch (final InterruptedException e) {
                // An interrupt means shutdownNow ran because the request ended, so the connection
                // is left alone.
                return;
            }
            mConnection.disconnect();
            YoLog.e(Constant.getLogTag(), "Timer thread closed HTTP connection, exiting");
        }
    }

    /**
     * Resolves aChildUrl against aParentUrl using java.net.URL rules; any failure is rethrown
     * wrapped in a RuntimeException.
     */
    public static String getAbsolute(final String aChildUrl, final String aParentUrl) {
        try {
            final URL baseURL = new URL(aParentUrl);
            return new URL(baseURL, aChildUrl).toString();
        } catch (final Throwable ignored) {
            throw new RuntimeException(ignored);
        }
    }

    /**
     * Returns null instead of throwing when the string is not a parsable URL.
     */
    public static URL getUrl(final String aUrlStr) {
        try {
            return new URL(aUrlStr);
        } catch (final Throwable ignored) {
            return null;
        }
    }

    public static String getHost(final String aUrlStr) {
        final URL url = getUrl(aUrlStr);
        // Null when the URL cannot be parsed.
        return url == null ? null : url.getHost();
    }
}
