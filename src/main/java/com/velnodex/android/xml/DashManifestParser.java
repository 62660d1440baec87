/*
 * Extracts the player, analytics and pause urls from a DASH manifest in one forward pass of a pull
 * parser, and packs them with host and session id into a PlaylistPayload.
 */
package com.velnodex.android.xml;

import com.velnodex.android.hls.analytic.Constant;
import com.velnodex.util.YoLog;
import com.velnodex.util.net.HttpConnection;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.ByteArrayInputStream;
import java.net.URL;

/**
 * Reads a DASH manifest (MPD) of an ad-insertion stream: the player url is its Location, the
 * analytics and pause urls are the values of its SupplementalProperty elements with the schemes
 * "urn:velnodex:analytics" and "urn:velnodex:pause"; host node and session id come from the
 * Location.
 */
public class DashManifestParser {

    private DashManifestParser() {
    }

    /**
     * @return the payload, or null if the bytes are no readable XML
     */
    public static PlaylistPayload parse(byte[] manifest) {
        // Each stays null when its element is absent; a later match overwrites an earlier one, so
        // the last Location or property wins.
        String location = null;
        String analyticUrl = null;
        String pauseUrl = null;
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(new ByteArrayInputStream(manifest), "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("Location".equals(parser.getName())) {
                    // nextText reads the element's text, and trim drops the whitespace and line
                    // breaks around it.
                    location = parser.nextText().trim();
                } else if ("SupplementalProperty".equals(parser.getName())) {
                    String scheme = parser.getAttributeValue(null, "schemeIdUri");
                    if ("urn:velnodex:analytics".equals(scheme)) {
                        analyticUrl = parser.getAttributeValue(null, "value");
                    } else if ("urn:velnodex:pause".equals(scheme)) {
                        pauseUrl = parser.getAttributeValue(null, "value");
                    }
                }
            }
        } catch (Exception e) {
            YoLog.e(Constant.getLogTag(), "Failed to parse DASH manifest", e);
            return null;
        }
        // The authority is the host plus any port of the Location url; it is null when getUrl
        // gives null.
        URL url = HttpConnection.getUrl(location);
        return new PlaylistPayload(location, analyticUrl, pauseUrl, url == null ? null : url.getAuthority(),
                HlsManifestParser.sessionId(location));
    }
}
