package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The ad service of the analytics library (com.velnodex), made from data/ads/ads.json:
 * <ul>
 * <li>GET /ads/vmap/{stream}: VMAP of an on-demand stream, all its breaks, for a new session id</li>
 * <li>GET /ads/hls/{stream}/{file}: HLS master playlist naming the session's timeline and pause urls</li>
 * <li>GET /ads/timeline/{stream}?sid=: the session's live timeline (VMAP); each poll adds the next
 * break not yet sent and moves the window end to now</li>
 * <li>GET /ads/vast/{stream}/{break}: VAST of one break</li>
 * <li>GET /ads/pause/{stream}, /ads/track/{event}?ad=: beacons, recorded (see {@link #beacons})</li>
 * </ul>
 */
public final class AdRoutes {

    private static final Map<String, List<String>> BEACONS = new HashMap<>();

    /** Per session id: its start time and how many breaks it has been sent. */
    private final Map<String, long[]> sessions = new HashMap<>();
    private final StubServer server;

    private AdRoutes(StubServer server) {
        this.server = server;
    }

    /** The beacons a server received, each "event:advert" (or "event:break n", "pause:stream"). */
    public static synchronized List<String> beacons(StubServer server) {
        return BEACONS.computeIfAbsent(server.url(), k -> Collections.synchronizedList(new ArrayList<>()));
    }

    public static void register(StubServer s) {
        AdRoutes ads = new AdRoutes(s);
        s.route("GET", "/ads/vmap/{stream}", request -> {
            JsonObject stream = stream(request.pathParam("stream"));
            String sid = s.state.newId();
            ads.session(sid)[1] = stream.getAsJsonArray("breaks").size();
            return xml(ads.vmap(request.pathParam("stream"), sid, 0, stream.getAsJsonArray("breaks").size(),
                    stream.get("duration").getAsString(), null));
        });
        s.route("GET", "/ads/timeline/{stream}", request -> {
            JsonArray breaks = stream(request.pathParam("stream")).getAsJsonArray("breaks");
            long[] session = ads.session(request.param("sid", "0"));
            int from = (int) session[1];
            session[1] = Math.min(from + 1, breaks.size());
            long now = System.currentTimeMillis();
            return xml(ads.vmap(request.pathParam("stream"), request.param("sid"), from, (int) session[1],
                    time(now - session[0]), new long[] {session[0], now}));
        });
        s.route("GET", "/ads/hls/{stream}/{file}", request -> {
            String file = request.pathParam("file");
            String sid = file.contains(";jsessionid=") ? file.substring(file.indexOf('=') + 1) : request.param("sid", s.state.newId());
            String stream = request.pathParam("stream");
            return StubServer.Reply.text("application/vnd.apple.mpegurl", "#EXTM3U\n"
                    + "#EXT-X-VELNODEX-ANALYTICS:URI=\"" + s.url() + "ads/timeline/" + stream + "?sid=" + sid + "\"\n"
                    + "#EXT-X-VELNODEX-PAUSE:URI=\"" + s.url() + "ads/pause/" + stream + "?sid=" + sid + "\"\n"
                    + "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360\n"
                    + "800.m3u8;jsessionid=" + sid + "\n");
        });
        s.route("GET", "/ads/vast/{stream}/{break}", request -> {
            int index = Integer.parseInt(request.pathParam("break"));
            JsonObject adBreak = stream(request.pathParam("stream")).getAsJsonArray("breaks").get(index).getAsJsonObject();
            return xml(ads.vast(adBreak, "0", index));
        });
        s.route("GET", "/ads/pause/{stream}", request -> {
            beacons(s).add("pause:" + request.pathParam("stream"));
            return StubServer.Reply.text("text/plain", "paused");
        });
        s.route("GET", "/ads/track/{event}", request -> {
            beacons(s).add(request.pathParam("event") + ":" + request.param("ad"));
            return StubServer.Reply.text("text/plain", "");
        });
    }

    private synchronized long[] session(String sid) {
        return sessions.computeIfAbsent(sid, k -> new long[] {System.currentTimeMillis(), 0});
    }

    private static JsonObject stream(String name) throws Exception {
        JsonElement stream = Data.json("ads/ads").getAsJsonObject().getAsJsonObject("streams").get(name);
        if (stream == null) {
            throw new IllegalArgumentException("no stream " + name);
        }
        return stream.getAsJsonObject();
    }

    private static StubServer.Reply xml(String body) {
        return StubServer.Reply.text("application/xml", body);
    }

    /** VMAP with the breaks from..to-1 of a stream; window is {start, end} for a live timeline. */
    private String vmap(String name, String sid, int from, int to, String duration, long[] window) throws Exception {
        JsonArray breaks = stream(name).getAsJsonArray("breaks");
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<vmap:VMAP xmlns:vmap=\"http://www.iab.net/videosuite/vmap\" xmlns:velnodex=\"urn:velnodex\" version=\"1.0\">\n"
                + "<vmap:Extensions><vmap:Extension type=\"velnodex\"><velnodex:Stream id=\"" + sid + "\" urlDomain=\""
                + server.url().replaceAll("^http://|/$", "") + "\" urlSuffix=\"/ads/hls/" + name + "/master.m3u8?sid=" + sid
                + "\" duration=\"" + duration + "\"");
        if (window != null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
            xml.append(" pdtstart=\"").append(format.format(new Date(window[0])))
               .append("\" pdtend=\"").append(format.format(new Date(window[1]))).append('"');
        }
        xml.append("/></vmap:Extension></vmap:Extensions>\n");
        for (int i = from; i < to; i++) {
            JsonObject adBreak = breaks.get(i).getAsJsonObject();
            long length = 0;
            for (JsonElement advert : adBreak.getAsJsonArray("adverts")) {
                length += millis(advert(advert.getAsString()).get("duration").getAsString());
            }
            xml.append("<vmap:AdBreak breakType=\"linear\" breakId=\"break").append(i).append("\" timeOffset=\"")
               .append(adBreak.get("offset").getAsString()).append("\">\n")
               .append("<vmap:AdSource id=\"break").append(i).append("\"><vmap:VASTAdData>")
               .append(vast(adBreak, sid, i)).append("</vmap:VASTAdData></vmap:AdSource>\n<vmap:TrackingEvents>")
               .append(tracking("vmap:Tracking", "breakStart", "break " + i, sid))
               .append(tracking("vmap:Tracking", "breakEnd", "break " + i, sid))
               .append("</vmap:TrackingEvents>\n<vmap:Extensions><vmap:Extension type=\"velnodex\"><velnodex:AdBreak duration=\"")
               .append(time(length)).append("\"/></vmap:Extension></vmap:Extensions>\n</vmap:AdBreak>\n");
        }
        return xml.append("</vmap:VMAP>\n").toString();
    }

    /** VAST of a break's adverts; ad ids are "advert_YO_sid.break.position" as the library expects. */
    private String vast(JsonObject adBreak, String sid, int index) throws Exception {
        StringBuilder xml = new StringBuilder("<VAST version=\"3.0\">\n");
        int sequence = 1;
        for (JsonElement key : adBreak.getAsJsonArray("adverts")) {
            String name = key.getAsString();
            JsonObject advert = advert(name);
            String skip = advert.has("skipoffset") ? " skipoffset=\"" + advert.get("skipoffset").getAsString() + "\"" : "";
            xml.append("<Ad id=\"").append(name).append("_YO_").append(sid).append('.').append(index).append('.').append(sequence)
               .append("\" sequence=\"").append(sequence++).append("\"><InLine>\n")
               .append("<AdSystem version=\"1.0\">Velnodex stand-in</AdSystem>\n")
               .append("<AdTitle>").append(advert.get("title").getAsString()).append("</AdTitle>\n")
               .append("<Advertiser>").append(advert.get("advertiser").getAsString()).append("</Advertiser>\n")
               .append("<Error><![CDATA[").append(server.url()).append("ads/track/error?ad=").append(name)
               .append("&code=[ERRORCODE]]]></Error>\n")
               .append(tracking("Impression", null, name, sid))
               .append("<Creatives><Creative id=\"").append(name).append("-video\" sequence=\"1\"><Linear").append(skip).append(">\n")
               .append("<Duration>").append(advert.get("duration").getAsString()).append("</Duration>\n<TrackingEvents>");
            for (String event : new String[] {"creativeView", "start", "firstQuartile", "midpoint", "thirdQuartile", "complete", "pause", "resume"}) {
                xml.append(tracking("Tracking", event, name, sid));
            }
            xml.append("</TrackingEvents>\n<VideoClicks><ClickThrough><![CDATA[").append(server.url()).append("ads/click/").append(name)
               .append("]]></ClickThrough>").append(tracking("ClickTracking", "click", name, sid).replace(" event=\"click\"", ""))
               .append("</VideoClicks>\n<MediaFiles><MediaFile delivery=\"progressive\" type=\"video/mp4\" width=\"640\" height=\"360\" bitrate=\"")
               .append(advert.get("bitrate").getAsInt()).append("\"><![CDATA[").append(server.url()).append("ads/media/")
               .append(advert.get("media").getAsString()).append("]]></MediaFile></MediaFiles>\n")
               .append("</Linear></Creative></Creatives>\n</InLine></Ad>\n");
        }
        return xml.append("</VAST>").toString();
    }

    /** A tracking element whose url calls /ads/track/{event}; event null makes an Impression. */
    private String tracking(String element, String event, String advert, String sid) {
        String name = event == null ? "impression" : event;
        return "<" + element + (event == null ? "" : " event=\"" + event + "\"") + "><![CDATA[" + server.url() + "ads/track/" + name
                + "?ad=" + advert.replace(' ', '+') + "&sid=" + sid + "&cb=[CACHEBUSTING]&pos=[CONTENTPLAYHEAD]]]></" + element + ">";
    }

    private static JsonObject advert(String name) throws Exception {
        return Data.json("ads/ads").getAsJsonObject().getAsJsonObject("adverts").getAsJsonObject(name);
    }

    private static long millis(String time) {
        String[] parts = time.split(":");
        return Long.parseLong(parts[0]) * 3600000 + Long.parseLong(parts[1]) * 60000 + Math.round(Double.parseDouble(parts[2]) * 1000);
    }

    private static String time(long millis) {
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d.%03d", millis / 3600000, (millis / 60000) % 60, (millis / 1000) % 60, millis % 1000);
    }
}
