/*
 * Holds what one GET needs: the URL, a header map, connect, read and overall request timeouts in
 * milliseconds, plus optional certificates and a cookie store. Requests are built directly from a
 * URL and user agent, or by create, which parses a raw HTTP request read from a stream.
 * HttpConnection reads the timeouts and headers and rewrites the URL through seturl when it
 * follows a redirect.
 */
package com.velnodex.util.net;

import android.text.TextUtils;

import com.velnodex.util.Constant;

import java.io.BufferedReader;
import java.net.CookieStore;
import java.security.cert.Certificate;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Describes an HTTP request: URL, headers, cookies and timeouts
 */
public class HttpRequest {
    private Certificate[] mServerCaCerts;
    private CookieStore mCookieStore;
    private Map<String, String> mHeaderMap =new HashMap<>();
    /**
     * Defaults used when no timeouts are supplied: 5 s to connect, 5 s per read and 15 s for the
     * whole request.
     */
    private int mConnectTimeout =5000;
    private int mReadTimeout =5000;
    private int mRequestTimeout =15000;
    private String mUrl;

    private HttpRequest() {
        /* Private Constructor */
    }

    public HttpRequest(final String aUrl) {
        mUrl = aUrl;
    }

    static public HttpRequest create (final BufferedReader aReader,
                                      final int aConnectionTimeout,
                                      final int aReadTimeout,
                                      final int aRequestTimeout){
        final Map<String, String> headerMap = new HashMap<>();
        final String url = decodeRequest(aReader, headerMap);
        HttpRequest httpRequest = null;
        // Returns null when no path could be parsed, for example from an empty stream or a request
        // line with a single token.
        if (!TextUtils.isEmpty(url)){
            // The key check is case-sensitive, so a parsed "user-agent" header does not stop the
            // default from being added.
            if (!headerMap.containsKey("User-Agent")) {
                headerMap.put("User-Agent", Constant.USER_AGENT);
            }
            httpRequest = new HttpRequest(url, headerMap, aConnectionTimeout, aReadTimeout,
                    aRequestTimeout);
        }
        return httpRequest;
    }

    public HttpRequest(final String aUrl, final String aUserAgent) {
        this(aUrl);
        if ( !TextUtils.isEmpty(aUserAgent) ) {
            setUserAgent(aUserAgent);
        }
    }

    public HttpRequest(final String aUrl, final String aUserAgent,
                       final int aConnectionTimeout, final int aReadTimeout,
                       final int aRequestTimeout) {
        this(aUrl, aUserAgent);
        mConnectTimeout = aConnectionTimeout;
        mReadTimeout = aReadTimeout;
        mRequestTimeout = aRequestTimeout;
    }

    private HttpRequest(final String aUrl, final Map<String, String> aHeaderMap,
                        final int aConnectionTimeout, final int aReadTimeout,
                        final int aRequestTimeout){
        // The empty user agent skips setUserAgent, and the parsed map then replaces the default
        // map entirely.
        this(aUrl, "", aConnectionTimeout, aReadTimeout, aRequestTimeout);
        mHeaderMap = aHeaderMap;
    }

    static String decodeRequest(final BufferedReader aReader, final Map<String, String> aHeader ){
        String lString = "";
        try {
            String lLine;
            int lLineCount=0;
            while ((lLine = aReader.readLine()) != null) {
                final StringTokenizer parse = new StringTokenizer(lLine);
                // a blank line ends the request header
                if (parse.hasMoreTokens()){
                    // the first line holds the requested path
                    if (lLineCount == 0){
                        // From "GET /index.html HTTP/1.1" this takes "/index.html"; a line with no
                        // space throws here, the catch swallows it and "" is returned.
                        lString = lLine.split(" ")[1];
                    } else {
                        // Only lines with exactly one colon are kept, so "Host: h:8080" is
                        // dropped; values keep their leading space, such as " h".
                        final String[] headerFields = lLine.split(":");
                        if (headerFields.length ==2 && aHeader != null){
                            aHeader.put(headerFields[0], headerFields[1]);
                        }
                    }
                } else {
                    break;
                }
                lLineCount++;
            }
            // The leading slash is removed, so "/index.html" is returned as "index.html".
            if ( lString.startsWith("/") ) {
                lString = lString.substring(1);
            }
        } catch (final Exception e) {
            /*Ignored */
        }

        return lString;
    }

    Certificate[] getServerCertificates() {
        return mServerCaCerts;
    }

    public CookieStore getCookieStore() {
        return mCookieStore;
    }

    Map<String, String> getHeaderMap() {
        return mHeaderMap;
    }

    public int getConnectTimeout() {
        return mConnectTimeout;
    }

    public int getReadTimeout() {
        return mReadTimeout;
    }

    public int getRequestTimeout() {
        return mRequestTimeout;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getUserAgent() {
        // Null until a user agent has been set, either directly or by create.
        return mHeaderMap.get("User-Agent");
    }

    void setServerCaCerts(final Certificate[] aCetificates) {
        mServerCaCerts = aCetificates;
    }

    public void setCookieStore(final CookieStore aCookieStore) {
        mCookieStore = aCookieStore;
    }

    void setHeader(final String aName, final String aValue) {
        mHeaderMap.put(aName, aValue);
    }

    /**
     * Called by HttpConnection when following a redirect, replacing the URL in place.
     */
    public void seturl(final String aUrl) {
        mUrl = aUrl;
    }

    public void setUserAgent(final String aUserAgent) {
        setHeader("User-Agent", aUserAgent);
    }
}
