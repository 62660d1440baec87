package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Live TV, made from data/live/channels.json: the channel list with its filters, the programme
 * guide, alerts and recordings, the stream urls (this server's own HLS playlists) and the player
 * sessions.
 * <ul>
 * <li>POST /channels, /channels/available: channels filtered by Genres, Languages, Types (free,
 * paid; live: every channel), CategoryID, sorted by SortBy (number, title), paged by Page</li>
 * <li>POST /channels/programs, /channels/epg, /channels/catchup: each channel's programmes of one
 * day, one after another from midnight to midnight, so the current time always falls in one.
 * The day is EPG as an offset from today ("0" or empty: today; "-1": yesterday) or Date
 * (yyyy-MM-dd). A programme's id names its channel, day and place ("101-20261214-3").</li>
 * <li>POST /channels/alert, /recordings/add: toggle the user's alert or recording of ProgramID</li>
 * <li>POST /recordings: the user's recordings, in two sections: the scheduled ones (not ended)
 * and the recorded ones (ended, with their stream)</li>
 * <li>POST /drm/get_stream, /drm/programstream/{programID}/{channelID}: stream urls on this server</li>
 * <li>POST /sessions/start, /sessions/end, /recordings/start, /recordings/end: play sessions,
 * kept per user in the list "player_sessions" (see {@link #sessions})</li>
 * <li>GET /liveplayer/token: a stream token for cid; GET /live/hls/...: the playlists</li>
 * </ul>
 */
public final class LiveRoutes {

    private static final long MINUTE = 60 * 1000L;
    private static final int PAGE_SIZE = 10;

    private LiveRoutes() {
    }

    /** The play sessions of a user (its key, HomeRoutes.userId), in order: each SessionID, ItemID, Type and its Status (started, or the PlayProgress of its end). */
    public static List<Map<String, Object>> sessions(StubServer s, String userId) {
        return s.state.list(userId, "player_sessions");
    }

    public static void register(StubServer s) {
        s.route("POST", "/channels", request -> {
            if (s.state.user(request) == null) {
                return StubServer.Reply.notLoggedIn();
            }
            List<JsonObject> channels = filtered(request);
            int page = page(request);
            List<Object> items = new ArrayList<>();
            for (JsonObject channel : page(channels, page)) {
                items.add(channel(s, channel));
            }
            Map<String, Object> data = listData(request, channels.size());
            data.put("Items", items);
            return StubServer.Reply.ok(data);
        });
        s.route("POST", "/channels/available", request -> {
            if (s.state.user(request) == null) {
                return StubServer.Reply.notLoggedIn();
            }
            List<Object> items = new ArrayList<>();
            List<JsonObject> channels = filtered(request);
            for (JsonObject channel : channels) {
                items.add(channel(s, channel));
            }
            Map<String, Object> data = listData(request, channels.size());
            data.put("Items", items);
            return StubServer.Reply.ok(data);
        });
        s.route("POST", "/channels/programs", request -> {
            Map<String, String> user = s.state.user(request);
            if (user == null) {
                return StubServer.Reply.notLoggedIn();
            }
            List<JsonObject> channels = filtered(request);
            long day = day(request);
            List<Object> items = new ArrayList<>();
            for (JsonObject channel : page(channels, page(request))) {
                Map<String, Object> item = channel(s, channel);
                item.put("EPGStartTime", String.valueOf(day));
                item.put("EPGEndTime", String.valueOf(nextDay(day)));
                item.put("Programs", programs(s, userId(s, request), channel, day));
                items.add(item);
            }
            Map<String, Object> data = listData(request, channels.size());
            data.put("Items", items);
            return StubServer.Reply.ok(data);
        });
        s.route("POST", "/channels/epg", request -> singleChannel(s, request, "ItemDetail"));
        s.route("POST", "/channels/catchup", request -> singleChannel(s, request, "CatchUp"));
        s.route("POST", "/channels/detail", request -> singleChannel(s, request, "ItemDetail"));
        s.route("POST", "/channels/pin", request -> {
            Map<String, String> user = s.state.user(request);
            if (user == null) {
                return StubServer.Reply.notLoggedIn();
            }
            Map<String, Object> data = new HashMap<>();
            data.put("IsPinned", toggle(s.state.list(userId(s, request), "pinned_channels"), "ChannelID", request.param("ChannelID")));
            return StubServer.Reply.ok(data);
        });
        s.route("POST", "/channels/alert", request -> toggleProgram(s, request, "alerts"));
        s.route("POST", "/recordings/add", request -> toggleProgram(s, request, "recordings"));
        s.route("POST", "/recordings", request -> {
            Map<String, String> user = s.state.user(request);
            if (user == null) {
                return StubServer.Reply.notLoggedIn();
            }
            long now = System.currentTimeMillis();
            List<Object> scheduled = new ArrayList<>();
            List<Object> recorded = new ArrayList<>();
            for (Map<String, Object> record : s.state.list(userId(s, request), "recordings")) {
                String programId = (String) record.get("ProgramID");
                JsonObject channel = channelOfProgram(programId);
                Map<String, Object> program = channel == null ? null : program(s, programId);
                if (program == null) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("ItemID", channel.get("ItemID").getAsString());
                item.put("ProgramID", programId);
                item.put("Title", program.get("Title"));
                item.put("ChannelTitle", channel.get("Title").getAsString());
                item.put("ProgramImageURL", program.get("ImageURL"));
                item.put("ChannelImageURL", image(s, channel.get("ItemID").getAsString()));
                item.put("StartTime", program.get("StartTime"));
                item.put("EndTime", program.get("EndTime"));
                item.put("CurrentTime", String.valueOf(now));
                long end = Long.parseLong((String) program.get("EndTime"));
                if (end <= now) {
                    item.put("ProgramStream", programStream(s, channel.get("ItemID").getAsString(), programId));
                    item.put("ExpiryTime", String.valueOf(end + 30L * 24 * 60 * MINUTE));
                    recorded.add(item);
                } else {
                    scheduled.add(item);
                }
            }
            List<Object> sections = new ArrayList<>();
            sections.add(section("scheduled_programs", scheduled));
            sections.add(section("recorded_programs", recorded));
            Map<String, Object> data = new HashMap<>();
            data.put("Sections", sections);
            return StubServer.Reply.ok(data);
        });
        s.route("POST", "/drm/get_stream", request -> {
            if (s.state.user(request) == null) {
                return StubServer.Reply.notLoggedIn();
            }
            String itemId = request.param("ItemID");
            String type = request.param("Type");
            Map<String, Object> data = new LinkedHashMap<>();
            JsonObject channel = channelById(itemId);
            if (channel != null && (type.equalsIgnoreCase("live") || type.equalsIgnoreCase("channel"))) {
                data.put("Title", channel.get("Title").getAsString());
                data.put("ImageURL", image(s, itemId));
                data.put("IsLock", channel.get("IsLock").getAsString());
                data.put("StreamURL", channel.get("IsLock").getAsString().equals("0") ? stream(s, itemId) : "");
            } else {
                // Items of the other parts (movies, episodes, songs...) play from a playlist of their own.
                Map<String, Object> song = type.equalsIgnoreCase("song") ? MusicRoutes.songTitle(itemId) : null;
                data.put("Title", song != null ? song.get("Title") : "");
                data.put("ImageURL", song != null ? song.get("ImageURL") : image(s, itemId));
                data.put("IsLock", "0");
                data.put("StreamURL", s.url() + "live/hls/" + type.toLowerCase(Locale.ROOT) + "-" + itemId + "/index.m3u8");
            }
            data.put("PlayCounts", "0");
            return StubServer.Reply.ok(data);
        });
        s.route("POST", "/drm/programstream/{programID}/{channelID}", request -> {
            Map<String, String> user = s.state.user(request);
            if (user == null) {
                Map<String, Object> reply = new HashMap<>();
                reply.put("Type", "user_not_login");
                reply.put("RecordingStatus", 0);
                reply.put("RecordingMessage", "Please sign in again.");
                return StubServer.Reply.json(reply);
            }
            String programId = request.pathParam("programID");
            String channelId = request.pathParam("channelID");
            JsonObject channel = channelOfProgram(programId);
            Map<String, Object> program = channel == null ? null : program(s, programId);
            Map<String, Object> reply = new HashMap<>();
            if (program == null || !channel.get("ItemID").getAsString().equals(channelId)) {
                reply.put("RecordingStatus", 0);
                reply.put("RecordingMessage", "This programme is not available.");
            } else if (Long.parseLong((String) program.get("EndTime")) > System.currentTimeMillis()) {
                reply.put("RecordingStatus", 0);
                reply.put("RecordingMessage", "This programme has not ended yet.");
            } else if (!channel.get("CatchupMode").getAsString().equals("1")
                    && find(s.state.list(userId(s, request), "recordings"), "ProgramID", programId) == null) {
                reply.put("RecordingStatus", 0);
                reply.put("RecordingMessage", "Catch-up is not offered on this channel.");
            } else {
                Map<String, Object> data = new HashMap<>();
                data.put("ProgramID", programId);
                data.put("Title", program.get("Title"));
                data.put("ProgramStream", programStream(s, channelId, programId));
                reply.put("RecordingStatus", 1);
                reply.put("RecordingMessage", "");
                reply.put("data", data);
            }
            return StubServer.Reply.json(reply);
        });
        s.route("POST", "/sessions/start", request -> startSession(s, request, "SessionID", request.param("ItemID"), request.param("Type")));
        s.route("POST", "/recordings/start", request -> startSession(s, request, "RecordingSessionID", request.param("AssetID"), "recording"));
        s.route("POST", "/sessions/end", request -> endSession(s, request, "SessionID", request.param("PlayProgress"), request.param("PlayedDuration")));
        s.route("POST", "/recordings/end", request -> endSession(s, request, "RecordingSessionID", "end", request.param("Duration")));
        s.route("GET", "/liveplayer/token", request -> {
            long expiry = System.currentTimeMillis() / 1000 + 20 * 60;
            String cid = request.param("cid");
            // The hmac field here is only the hex of Java's String hashCode of cid, expiry and
            // type, with no secret key, whereas an HMAC is a keyed hash; the /live/hls route below
            // never reads the token, so any value plays.
            return StubServer.Reply.text("text/plain", "hdnts=exp=" + expiry + "~acl=/live/hls/" + cid + "/*~hmac="
                    + Integer.toHexString((cid + expiry + request.param("type")).hashCode()));
        });
        s.route("GET", "/live/hls/{stream}/{file}", request -> {
            String file = request.pathParam("file");
            if (file.endsWith(".ts")) {
                // Every segment is served with an empty body, so a player gets playlists it can
                // follow but no media, whereas HLS segments named in a playlist carry MPEG-2
                // transport stream data.
                return StubServer.Reply.text("video/mp2t", "");
            }
            // A live channel's playlist slides on with the clock; a programme's (catch-up, recording) is complete.
            boolean live = file.equals("index.m3u8");
            long sequence = live ? System.currentTimeMillis() / 6000 : 0;
            StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:6\n#EXT-X-MEDIA-SEQUENCE:" + sequence + "\n");
            for (long i = sequence; i < sequence + 3; i++) {
                playlist.append("#EXTINF:6.0,\n").append(i).append(".ts\n");
            }
            if (!live) {
                playlist.append("#EXT-X-ENDLIST\n");
            }
            return StubServer.Reply.text("application/vnd.apple.mpegurl", playlist.toString());
        });
    }

    /** The key of the signed-in user's records (as the home part keeps them), or null. */
    private static String userId(StubServer s, StubServer.Request request) {
        Map<String, String> user = s.state.user(request);
        return user == null ? null : HomeRoutes.userId(user);
    }

    private static StubServer.Reply startSession(StubServer s, StubServer.Request request, String key, String itemId, String type) throws Exception {
        Map<String, String> user = s.state.user(request);
        if (user == null) {
            return StubServer.Reply.notLoggedIn();
        }
        Map<String, Object> session = new LinkedHashMap<>();
        session.put(key, s.state.newId());
        session.put("ItemID", itemId);
        session.put("Type", type);
        session.put("Status", "started");
        synchronized (s.state) {
            sessions(s, userId(s, request)).add(session);
        }
        if (!type.equals("recording")) {
            // A play counts for the watch history.
            HomeRoutes.played(s, user, itemId, type.equalsIgnoreCase("live") ? "channel" : type);
        }
        Map<String, Object> data = new HashMap<>();
        data.put(key, session.get(key));
        return StubServer.Reply.ok(data);
    }

    private static StubServer.Reply endSession(StubServer s, StubServer.Request request, String key, String status, String duration) {
        Map<String, String> user = s.state.user(request);
        if (user == null) {
            return StubServer.Reply.notLoggedIn();
        }
        synchronized (s.state) {
            Map<String, Object> session = find(sessions(s, userId(s, request)), key, request.param(key));
            if (session == null) {
                return StubServer.Reply.failure("session_not_found", "No such play session.");
            }
            session.put("Status", status);
            session.put("PlayedDuration", duration);
            Map<String, Object> data = new HashMap<>();
            data.put(key, session.get(key));
            return StubServer.Reply.ok(data);
        }
    }

    /** Alerts and recordings: the program's id is added to, or taken off, the user's list. */
    private static StubServer.Reply toggleProgram(StubServer s, StubServer.Request request, String list) throws Exception {
        Map<String, String> user = s.state.user(request);
        if (user == null) {
            return StubServer.Reply.notLoggedIn();
        }
        String programId = request.param("ProgramID");
        if (channelOfProgram(programId) == null || program(s, programId) == null) {
            return StubServer.Reply.failure("program_not_found", "No such programme.");
        }
        String userId = userId(s, request);
        synchronized (s.state) {
            toggle(s.state.list(userId, list), "ProgramID", programId);
            Map<String, Object> data = new HashMap<>();
            data.put("Alert", find(s.state.list(userId, "alerts"), "ProgramID", programId) != null);
            data.put("IsAdded", find(s.state.list(userId, "recordings"), "ProgramID", programId) != null);
            return StubServer.Reply.ok(data);
        }
    }

    private static StubServer.Reply singleChannel(StubServer s, StubServer.Request request, String key) throws Exception {
        Map<String, String> user = s.state.user(request);
        if (user == null) {
            return StubServer.Reply.notLoggedIn();
        }
        JsonObject channel = channelById(request.param("ItemID"));
        if (channel == null) {
            return StubServer.Reply.failure("item_not_found", "No such channel.");
        }
        long day = day(request);
        Map<String, Object> item = channel(s, channel);
        item.put("EPGStartTime", String.valueOf(day));
        item.put("EPGEndTime", String.valueOf(nextDay(day)));
        item.put("Price", channel.get("IsLock").getAsString().equals("1") ? "4.99" : "0");
        item.put("PriceCurrencyCode", "USD");
        item.put("ValidityDuration", "30");
        List<Map<String, Object>> programs = programs(s, userId(s, request), channel, day);
        if (key.equals("CatchUp")) {
            // Catch-up lists the programmes that have ended.
            List<Map<String, Object>> ended = new ArrayList<>();
            for (Map<String, Object> program : programs) {
                if (Long.parseLong((String) program.get("EndTime")) <= System.currentTimeMillis()) {
                    program.put("IsCatchup", channel.get("CatchupMode").getAsString());
                    program.put("Stream", programStream(s, channel.get("ItemID").getAsString(), (String) program.get("ProgramID")));
                    ended.add(program);
                }
            }
            programs = ended;
        }
        item.put("Programs", programs);
        Map<String, Object> data = new HashMap<>();
        data.put("Subscribe", false);
        data.put("SubscriptionType", "");
        data.put("SubscribedPackage", "");
        data.put("SvodEnable", "1");
        data.put("TvodEnable", "1");
        data.put(key, item);
        return StubServer.Reply.ok(data);
    }

    private static List<JsonObject> channels() throws Exception {
        List<JsonObject> channels = new ArrayList<>();
        for (JsonElement channel : Data.json("live/channels").getAsJsonObject().getAsJsonArray("channels")) {
            channels.add(channel.getAsJsonObject());
        }
        return channels;
    }

    private static JsonObject channelById(String itemId) throws Exception {
        for (JsonObject channel : channels()) {
            if (channel.get("ItemID").getAsString().equals(itemId)) {
                return channel;
            }
        }
        return null;
    }

    private static JsonObject channelOfProgram(String programId) throws Exception {
        String[] parts = programId.split("-");
        return parts.length == 3 ? channelById(parts[0]) : null;
    }

    /** The channels that pass the request's filters (comma-separated ids), in the asked order. */
    private static List<JsonObject> filtered(StubServer.Request request) throws Exception {
        List<String> genres = ids(request.param("Genres"));
        List<String> languages = ids(request.param("Languages"));
        List<String> types = ids(request.param("Types"));
        String category = request.param("CategoryID");
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject channel : channels()) {
            String type = channel.get("PurchaseType").getAsString().equalsIgnoreCase("Free") ? "free" : "paid";
            if ((genres.isEmpty() || genres.contains(channel.get("Genre").getAsString()))
                    && (languages.isEmpty() || languages.contains(channel.get("Language").getAsString()))
                    && (types.isEmpty() || types.contains(type) || types.contains("live"))
                    && (category.isEmpty() || category.equals("0") || category.equals(channel.get("CategoryID").getAsString()))) {
                result.add(channel);
            }
        }
        if (ids(request.param("SortBy")).contains("title")) {
            result.sort(Comparator.comparing(channel -> channel.get("Title").getAsString()));
        } else {
            result.sort(Comparator.comparingInt(channel -> channel.get("ChannelNo").getAsInt()));
        }
        return result;
    }

    private static List<String> ids(String value) {
        List<String> ids = new ArrayList<>();
        for (String id : value.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    private static int page(StubServer.Request request) {
        String page = request.param("Page", "1").trim();
        return page.matches("\\d+") ? Math.max(1, Integer.parseInt(page)) : 1;
    }

    private static List<JsonObject> page(List<JsonObject> items, int page) {
        int from = Math.min(items.size(), (page - 1) * PAGE_SIZE);
        return items.subList(from, Math.min(items.size(), from + PAGE_SIZE));
    }

    /** Count, categories, subscription and the filters with the request's choices marked. */
    private static Map<String, Object> listData(StubServer.Request request, int count) throws Exception {
        JsonObject file = Data.json("live/channels").getAsJsonObject();
        List<String> chosen = new ArrayList<>();
        chosen.addAll(ids(request.param("Genres")));
        chosen.addAll(ids(request.param("Languages")));
        chosen.addAll(ids(request.param("Types")));
        chosen.addAll(ids(request.param("SortBy")));
        JsonArray filters = file.getAsJsonArray("filters");
        for (JsonElement filter : filters) {
            for (JsonElement entry : filter.getAsJsonObject().getAsJsonArray("List")) {
                String id = entry.getAsJsonObject().get("ID").getAsString();
                entry.getAsJsonObject().addProperty("IsSelected", chosen.contains(id) ? "1" : "0");
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ItemsCount", count);
        data.put("Subscribe", false);
        data.put("SubscriptionType", "");
        data.put("SubscribedPackage", "");
        data.put("Categories", file.getAsJsonArray("categories"));
        data.put("FiltersList", filters);
        return data;
    }

    /** A channel as the app's item: its fields with the urls of this server. */
    private static Map<String, Object> channel(StubServer s, JsonObject channel) {
        String id = channel.get("ItemID").getAsString();
        Map<String, Object> item = new LinkedHashMap<>();
        for (String key : new String[] {"ItemID", "Title", "ChannelNo", "Description", "PurchaseType", "IsLock", "IsHD",
                "CatchupMode", "ChannelType"}) {
            item.put(key, channel.get(key).getAsString());
        }
        item.put("Type", "channel");
        item.put("ImageURL", image(s, id));
        item.put("Stream", channel.get("IsLock").getAsString().equals("0") ? stream(s, id) : "");
        item.put("BackUpStream", channel.get("IsLock").getAsString().equals("0") ? stream(s, id + "b") : "");
        item.put("StreamResolutions", "");
        item.put("BackUpStreamResolutions", "");
        item.put("IsAkamai", "0");
        item.put("VendorID", "1");
        item.put("ColorType", "0");
        item.put("IsFavourite", "0");
        return item;
    }

    private static String image(StubServer s, String id) {
        return s.url() + "live/images/" + id + ".png";
    }

    private static String stream(StubServer s, String id) {
        return s.url() + "live/hls/" + id + "/index.m3u8";
    }

    private static String programStream(StubServer s, String channelId, String programId) {
        return s.url() + "live/hls/" + channelId + "/" + programId + ".m3u8";
    }

    /** Midnight (this machine's zone) of the asked day: Date (yyyy-MM-dd), else EPG as days from today. */
    private static long day(StubServer.Request request) throws Exception {
        if (!request.param("Date").isEmpty()) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(request.param("Date")).getTime();
        }
        Calendar calendar = midnight(System.currentTimeMillis());
        String offset = request.param("EPG").trim();
        calendar.add(Calendar.DAY_OF_MONTH, offset.matches("-?\\d+") ? Integer.parseInt(offset) : 0);
        return calendar.getTimeInMillis();
    }

    private static Calendar midnight(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static long nextDay(long day) {
        Calendar calendar = midnight(day);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    /**
     * A channel's programmes of one day: its schedule repeated from midnight, the last one cut at
     * the next midnight. The user's alerts and recordings are marked.
     */
    private static List<Map<String, Object>> programs(StubServer s, String userId, JsonObject channel, long day) {
        String channelId = channel.get("ItemID").getAsString();
        String date = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(day);
        JsonArray schedule = channel.getAsJsonArray("Schedule");
        long end = nextDay(day);
        List<Map<String, Object>> programs = new ArrayList<>();
        for (long start = day; start < end; ) {
            JsonObject slot = schedule.get(programs.size() % schedule.size()).getAsJsonObject();
            long stop = Math.min(end, start + slot.get("Minutes").getAsLong() * MINUTE);
            String programId = channelId + "-" + date + "-" + programs.size();
            Map<String, Object> program = new LinkedHashMap<>();
            program.put("ProgramID", programId);
            program.put("Title", slot.get("Title").getAsString());
            program.put("Description", slot.get("Description").getAsString());
            program.put("Actors", "");
            program.put("Writers", "");
            program.put("Directors", "");
            program.put("Categories", "");
            program.put("ImageURL", image(s, programId));
            program.put("StartTime", String.valueOf(start));
            program.put("EndTime", String.valueOf(stop));
            boolean recording = userId != null && find(s.state.list(userId, "recordings"), "ProgramID", programId) != null;
            program.put("IsAlert", userId != null && find(s.state.list(userId, "alerts"), "ProgramID", programId) != null);
            program.put("IsAdded", recording);
            program.put("IsScheduled", recording && stop > System.currentTimeMillis());
            program.put("IsRecording", recording && start <= System.currentTimeMillis() && System.currentTimeMillis() < stop);
            program.put("IsRecorded", recording && stop <= System.currentTimeMillis());
            programs.add(program);
            start = stop;
        }
        return programs;
    }

    /** The programme a ProgramID names, or null. */
    private static Map<String, Object> program(StubServer s, String programId) throws Exception {
        String[] parts = programId.split("-");
        JsonObject channel = channelById(parts[0]);
        if (parts.length != 3 || channel == null || !parts[1].matches("\\d{8}")) {
            return null;
        }
        long day = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).parse(parts[1]).getTime();
        for (Map<String, Object> program : programs(s, null, channel, day)) {
            if (program.get("ProgramID").equals(programId)) {
                return program;
            }
        }
        return null;
    }

    private static Map<String, Object> section(String property, List<Object> items) {
        Map<String, Object> section = new LinkedHashMap<>();
        section.put("Property", property);
        section.put("ItemsCount", items.size());
        section.put("Items", items);
        return section;
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String key, String value) {
        for (Map<String, Object> record : list) {
            if (value.equals(record.get(key))) {
                return record;
            }
        }
        return null;
    }

    /** Adds the record with key = value, or removes it when there; true when it is there now. */
    private static boolean toggle(List<Map<String, Object>> list, String key, String value) {
        Map<String, Object> record = find(list, key, value);
        if (record != null) {
            list.remove(record);
            return false;
        }
        record = new HashMap<>();
        record.put(key, value);
        list.add(record);
        return true;
    }
}
