/*
 * Turns the text of an HLS master playlist into a PlaylistPayload. parse first checks for the
 * #EXTM3U header, then scans each line for the two tags and resolves their URI attribute through
 * HttpConnection.getAbsolute. It then takes the host node from the playlist url and the session id
 * from the whole text. All methods are static and share no state.
 */
package com.velnodex.android.xml;

import com.velnodex.android.hls.analytic.Constant;
import com.velnodex.util.YoLog;
import com.velnodex.util.net.HttpConnection;

import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads an HLS master playlist of an ad-insertion stream. The analytics and pause urls come from
 * its tags:
 * <pre>
 * #EXT-X-VELNODEX-ANALYTICS:URI="vmap;jsessionid=abc"
 * #EXT-X-VELNODEX-PAUSE:URI="pause;jsessionid=abc"
 * </pre>
 * (relative urls are resolved against the base url); the session id is the first ";jsessionid="
 * of the playlist and the host node that of the playlist's own url.
 */
public class HlsManifestParser {

    private static final Pattern URI_ATTRIBUTE = Pattern.compile("URI=\"([^\"]*)\"");
    /**
     * The id runs until ?, &, /, ;, a quote or whitespace, so in URI="vmap;jsessionid=abc" it
     * stops at the closing quote and gives abc.
     */
    static final Pattern SESSION_ID = Pattern.compile(";jsessionid=([^?&/;\"\\s]+)");

    private HlsManifestParser() {
    }

    /**
     * @param url      url the playlist was read from, where the player goes
     * @param manifest playlist text
     * @param baseUrl  url that relative entries are resolved against
     * @return the payload, or null if the text is no HLS playlist
     */
    public static PlaylistPayload parse(String url, String manifest, String baseUrl) {
        // Leading whitespace is trimmed before the header check, and null text is rejected the
        // same way.
        if (manifest == null || !manifest.trim().startsWith("#EXTM3U")) {
            YoLog.w(Constant.getLogTag(), "Not an HLS playlist: " + url);
            return null;
        }
        String analyticUrl = null;
        String pauseUrl = null;
        // Splitting on \r?\n accepts both line endings. A tag counts only at the very start of a
        // line, and a later tag of the same kind overwrites an earlier one.
        for (String line : manifest.split("\\r?\\n")) {
            if (line.startsWith("#EXT-X-VELNODEX-ANALYTICS:")) {
                analyticUrl = uri(line, baseUrl);
            } else if (line.startsWith("#EXT-X-VELNODEX-PAUSE:")) {
                pauseUrl = uri(line, baseUrl);
            }
        }
        URL location = HttpConnection.getUrl(url);
        return new PlaylistPayload(url, analyticUrl, pauseUrl, location == null ? null : location.getAuthority(),
                sessionId(manifest));
    }

    private static String uri(String line, String baseUrl) {
        Matcher matcher = URI_ATTRIBUTE.matcher(line);
        return matcher.find() ? HttpConnection.getAbsolute(matcher.group(1), baseUrl) : null;
    }

    static String sessionId(String text) {
        Matcher matcher = text == null ? null : SESSION_ID.matcher(text);
        return matcher != null && matcher.find() ? matcher.group(1) : null;
    }
}
