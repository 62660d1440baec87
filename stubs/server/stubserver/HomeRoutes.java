package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Home and browsing: the home sections, search, favourites, watch history, genre preferences and
 * the push-token registrations, from data/home (items.json: the radios, which with the movies
 * part's movies and series ({@link MoviesRoutes#catalogue}) and the live part's channels
 * (data/live/channels.json) make the catalogue; sections.json: the home sections, whose Items are
 * catalogue ItemIDs or whole items; genres.json).
 *
 * <p>Helpers for the other parts' routes (movies, series, music, radio answer the same HomeModel):
 * <ul>
 * <li>{@code static Map<String, Object> page(List<JsonObject> sections, String sectionId, int page)}:
 * the HomeModel "Data" for a list of sections (each SectionID, Title, Property, Items): SectionID
 * "0" or empty gives every section with its first {@link #PAGE_SIZE} items; another SectionID gives
 * that section alone, its items of page {@code page} (1-based; 0 counts as 1). Each section's
 * ItemsCount is its full item count; Subscribe is false (nobody has paid).</li>
 * <li>{@code static List<JsonObject> sections(StubServer s, Map<String, String> user, String file)}:
 * the sections of a data file shaped as home/sections.json, their item ids resolved from the
 * catalogue.</li>
 * <li>{@code static JsonObject item(StubServer s, Map<String, String> user, String itemId)}: a copy
 * of a catalogue item as the user sees it, or null.</li>
 * <li>{@code static List<JsonObject> filter(List<JsonObject> items, Predicate<JsonObject> keep)}</li>
 * <li>{@code static void played(StubServer s, Map<String, String> user, String itemId, String type)}:
 * records a play for the watch history (the player's sessions/start route calls it); a "video" (a
 * movie or an episode) goes under its movie or series.</li>
 * <li>{@code static String userId(Map<String, String> user)}: the key of the user's records.</li>
 * </ul>
 */
public final class HomeRoutes {

    public static final int PAGE_SIZE = 6;
    /** Favourite and history sections, in the order of the app's tabs, by item Type. */
    private static final List<String> KINDS = Arrays.asList("channel", "movie", "series", "radio");
    private static final String[] SECTIONS = {"channels", "movies", "series", "radio"};
    /** Devices registered through notifications/add_device (they carry no session). */
    public static final List<Map<String, Object>> DEVICES = new ArrayList<>();

    private HomeRoutes() {
    }

    public static void register(StubServer s) {
        s.route("POST", "/home", request -> home(s, request, null));
        s.route("POST", "/tabs/home", request -> home(s, request, null));
        s.route("POST", "/tabs/workout", request -> {
            String filterBy = request.param("FilterBy");
            return home(s, request, item -> filterBy.isEmpty() || has(item, "Genres", filterBy));
        });
        s.route("POST", "/search", request -> {
            String keyword = request.param("Keyword").trim().toLowerCase(Locale.ROOT);
            String[][] groups = {{"channel", "channels_search_results", "Channels"}, {"movie", "movie_search_results", "Movies"},
                    {"series", "series_search_results", "Series"}, {"radio", "radio_search_results", "Radio"}};
            List<Map<String, Object>> sections = new ArrayList<>();
            for (int i = 0; i < groups.length; i++) {
                List<JsonObject> found = new ArrayList<>();
                for (JsonElement e : catalogue(s, s.state.user(request))) {
                    JsonObject item = e.getAsJsonObject();
                    if (!keyword.isEmpty() && kind(item).equals(groups[i][0])
                            && (text(item, "Title") + " " + text(item, "Description")).toLowerCase(Locale.ROOT).contains(keyword)) {
                        found.add(item);
                    }
                }
                Map<String, Object> section = new LinkedHashMap<>();
                section.put("SectionID", i + 1);
                section.put("SectionTitle", groups[i][2]);
                section.put("Property", groups[i][1]);
                section.put("ItemsCount", found.size());
                section.put("Items", found);
                sections.add(section);
            }
            Map<String, Object> data = unpaid();
            data.put("Sections", sections);
            return StubServer.Reply.ok(data);
        });

        s.route("POST", "/favourites", request -> records(s, request, "favourites", "favourite_", number(request.param("Page"))));
        s.route("POST", "/favourites/delete", request -> delete(s, request, "favourites", "favourite_"));
        s.route("POST", "/favourites/add", request -> {
            StubServer.Reply music = MusicRoutes.favourite(s, request);
            if (music != null) {
                return music;
            }
            Map<String, String> user = s.state.user(request);
            if (user == null) {
                return StubServer.Reply.notLoggedIn();
            }
            String itemId = request.param("ItemID");
            String type = request.param("Type").toLowerCase(Locale.ROOT);
            List<Map<String, Object>> favourites = s.state.list(userId(user), "favourites");
            boolean removed;
            synchronized (s.state) {
                removed = favourites.removeIf(r -> itemId.equals(r.get("ItemID")) && type.equals(r.get("Type")));
                if (!removed) {
                    favourites.add(0, record(s, itemId, type));
                }
            }
            Map<String, Object> data = new HashMap<>();
            data.put("IsFavourite", !removed);
            data.put("FavouritesCount", favourites.size());
            return StubServer.Reply.ok("", removed ? "Removed from your list." : "Added to your list.", data);
        });
        s.route("POST", "/favourites/ids", request -> {
            Map<String, String> user = s.state.user(request);
            if (user == null) {
                return StubServer.Reply.notLoggedIn();
            }
            String type = request.param("Type").toLowerCase(Locale.ROOT);
            List<Object> ids = new ArrayList<>();
            for (Map<String, Object> r : s.state.list(userId(user), "favourites")) {
                if (type.isEmpty() || type.equals(r.get("Type"))) {
                    ids.add(r.get("ItemID"));
                }
            }
            Map<String, Object> data = new HashMap<>();
            data.put("ChannelIDs", ids);
            return StubServer.Reply.ok(data);
        });
        s.route("POST", "/watched", request -> records(s, request, "watched", "watched_", number(request.param("Page"))));
        s.route("POST", "/watched/delete", request -> delete(s, request, "watched", "watched_"));

        s.route("POST", "/genres", request -> genres(s, request));
        s.route("POST", "/genres/update", request -> {
            Map<String, String> user = s.state.user(request);
            if (user == null) {
                return StubServer.Reply.notLoggedIn();
            }
            List<Map<String, Object>> chosen = s.state.list(userId(user), "genres_" + request.param("Type"));
            synchronized (s.state) {
                chosen.clear();
                for (String id : request.param("Genres").split(",")) {
                    if (!id.trim().isEmpty()) {
                        Map<String, Object> genre = new HashMap<>();
                        genre.put("ID", id.trim());
                        chosen.add(genre);
                    }
                }
            }
            return genres(s, request);
        });
        s.route("POST", "/users/preferences", request -> {
            Map<String, String> user = s.state.user(request);
            if (user == null) {
                return StubServer.Reply.notLoggedIn();
            }
            Map<String, Object> preference = new HashMap<>();
            for (String key : new String[] {"GenreID", "LanguageCode", "FilterSort"}) {
                preference.put(key, request.param(key));
            }
            List<Map<String, Object>> preferences = s.state.list(userId(user), "preferences");
            synchronized (s.state) {
                preferences.clear();
                preferences.add(preference);
            }
            return StubServer.Reply.ok(new HashMap<>());
        });
        s.route("POST", "/users/fcm_token_set", request -> {
            Map<String, String> user = s.state.user(request);
            if (user == null) {
                return StubServer.Reply.notLoggedIn();
            }
            if (request.param("FCMToken").isEmpty()) {
                return StubServer.Reply.failure("invalid_token", "FCMToken is missing.");
            }
            Map<String, Object> token = new HashMap<>();
            token.put("FCMToken", request.param("FCMToken"));
            List<Map<String, Object>> tokens = s.state.list(userId(user), "fcm_tokens");
            synchronized (s.state) {
                tokens.clear();
                tokens.add(token);
            }
            Map<String, Object> data = new HashMap<>();
            data.put("Subscribe", false);
            return StubServer.Reply.ok(data);
        });
        s.route("POST", "/notifications/add_device", request -> {
            Map<String, Object> device = new HashMap<>();
            for (String key : new String[] {"DeviceToken", "DeviceType", "GCMToken"}) {
                device.put(key, request.param(key));
            }
            synchronized (DEVICES) {
                DEVICES.removeIf(d -> device.get("DeviceToken").equals(d.get("DeviceToken")));
                DEVICES.add(device);
            }
            return StubServer.Reply.ok(new HashMap<>());
        });
        s.route("POST", "/activity/register", request -> {
            Map<String, String> user = s.state.user(request);
            if (user == null) {
                return StubServer.Reply.notLoggedIn();
            }
            Map<String, Object> state = new HashMap<>();
            state.put("State", request.param("State"));
            state.put("Time", System.currentTimeMillis());
            s.state.list(userId(user), "activity").add(state);
            return StubServer.Reply.ok(new HashMap<>());
        });
    }

    /** home, tabs/home, tabs/workout: a page of the home sections, only the items keep accepts. */
    private static StubServer.Reply home(StubServer s, StubServer.Request request, Predicate<JsonObject> keep) throws Exception {
        // Guests may browse the home page; a session id that is not (or no longer) signed in is refused.
        if (!request.param("LoginSessionID").isEmpty() && s.state.user(request) == null) {
            return StubServer.Reply.notLoggedIn();
        }
        List<JsonObject> sections = sections(s, s.state.user(request), "home/sections");
        long hour = System.currentTimeMillis() / 3600000L * 3600000L;
        for (JsonObject section : sections) {
            // Banners show the slot they are on air in: the current hour.
            for (JsonElement e : "banner".equals(text(section, "Property")) ? section.getAsJsonArray("Items") : new JsonArray()) {
                e.getAsJsonObject().addProperty("StartTime", String.valueOf(hour));
                e.getAsJsonObject().addProperty("EndTime", String.valueOf(hour + 3600000L));
            }
        }
        if (keep != null) {
            for (JsonObject section : sections) {
                List<JsonObject> items = new ArrayList<>();
                for (JsonElement e : section.getAsJsonArray("Items")) {
                    items.add(e.getAsJsonObject());
                }
                section.add("Items", StubServer.GSON.toJsonTree(filter(items, keep)));
            }
        }
        return StubServer.Reply.ok(page(sections, request.param("SectionID", "0"), number(request.param("Page"))));
    }

    public static Map<String, Object> page(List<JsonObject> sections, String sectionId, int page) {
        boolean all = sectionId == null || sectionId.isEmpty() || sectionId.equals("0");
        int from = all ? 0 : (Math.max(page, 1) - 1) * PAGE_SIZE;
        List<Map<String, Object>> answer = new ArrayList<>();
        for (JsonObject section : sections) {
            if (!all && !sectionId.equals(text(section, "SectionID"))) {
                continue;
            }
            JsonArray items = section.getAsJsonArray("Items");
            List<JsonElement> shown = new ArrayList<>();
            for (int i = from; i < Math.min(from + PAGE_SIZE, items.size()); i++) {
                shown.add(items.get(i));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            for (String key : section.keySet()) {
                out.put(key, section.get(key));
            }
            out.put("ItemsCount", items.size());
            out.put("Items", shown);
            answer.add(out);
        }
        Map<String, Object> data = unpaid();
        data.put("Sections", answer);
        data.put("ItemsCount", String.valueOf(answer.isEmpty() ? 0 : ((Number) answer.get(0).get("ItemsCount")).intValue()));
        return data;
    }

    public static List<JsonObject> sections(StubServer s, Map<String, String> user, String file) throws Exception {
        List<JsonObject> sections = new ArrayList<>();
        for (JsonElement e : Data.json(file).getAsJsonArray()) {
            JsonObject section = e.getAsJsonObject();
            JsonArray items = new JsonArray();
            for (JsonElement entry : section.getAsJsonArray("Items")) {
                JsonObject item = entry.isJsonObject() ? entry.getAsJsonObject() : item(s, user, entry.getAsString());
                if (item != null) {
                    items.add(item);
                }
            }
            section.add("Items", items);
            sections.add(section);
        }
        return sections;
    }

    public static JsonObject item(StubServer s, Map<String, String> user, String itemId) throws Exception {
        for (JsonElement e : catalogue(s, user)) {
            if (itemId.equals(text(e.getAsJsonObject(), "ItemID"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public static List<JsonObject> filter(List<JsonObject> items, Predicate<JsonObject> keep) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject item : items) {
            if (keep.test(item)) {
                kept.add(item);
            }
        }
        return kept;
    }

    public static void played(StubServer s, Map<String, String> user, String itemId, String type) throws Exception {
        List<Map<String, Object>> watched = s.state.list(userId(user), "watched");
        JsonObject series = type.equalsIgnoreCase("video") ? MoviesRoutes.seriesOfEpisode(itemId) : null;
        String id = series != null ? text(series, "ItemID") : itemId;
        JsonObject item = type.equalsIgnoreCase("video") ? item(s, user, id) : null;
        String kind = item != null ? kind(item) : type.toLowerCase(Locale.ROOT);
        synchronized (s.state) {
            watched.removeIf(r -> id.equals(r.get("ItemID")) && kind.equals(r.get("Type")));
            watched.add(0, record(s, id, kind));
        }
    }

    public static String userId(Map<String, String> user) {
        return user.containsKey("UserID") ? user.get("UserID") : user.get("Email");
    }

    /** favourites, watched: the user's records (newest first) in one section per kind, paged. */
    private static StubServer.Reply records(StubServer s, StubServer.Request request, String list, String prefix, int page) throws Exception {
        Map<String, String> user = s.state.user(request);
        if (user == null) {
            return StubServer.Reply.notLoggedIn();
        }
        page = Math.max(page, 1);
        List<Map<String, Object>> sections = new ArrayList<>();
        for (int k = 0; k < KINDS.size(); k++) {
            String kind = KINDS.get(k);
            List<JsonObject> items = new ArrayList<>();
            for (Map<String, Object> r : new ArrayList<>(s.state.list(userId(user), list))) {
                if (kind.equals(r.get("Type"))) {
                    JsonObject item = item(s, user, (String) r.get("ItemID"));
                    if (item == null) {
                        item = new JsonObject();
                        item.addProperty("ItemID", (String) r.get("ItemID"));
                        item.addProperty("Type", kind);
                        item.addProperty("PurchaseType", "Free");
                    }
                    item.addProperty("ListIndex", (String) r.get("ListIndex"));
                    items.add(item);
                }
            }
            Map<String, Object> section = new LinkedHashMap<>();
            section.put("Property", prefix + SECTIONS[k]);
            section.put("ItemsCount", items.size());
            section.put("Items", items.subList(Math.min((page - 1) * PAGE_SIZE, items.size()), Math.min(page * PAGE_SIZE, items.size())));
            sections.add(section);
        }
        Map<String, Object> data = unpaid();
        data.put("Sections", sections);
        return StubServer.Reply.ok(data);
    }

    /** favourites/delete, watched/delete: drops the records named by Indexes (their ListIndex), answers page 1. */
    private static StubServer.Reply delete(StubServer s, StubServer.Request request, String list, String prefix) throws Exception {
        Map<String, String> user = s.state.user(request);
        if (user == null) {
            return StubServer.Reply.notLoggedIn();
        }
        List<String> indexes = Arrays.asList(request.param("Indexes").split(","));
        synchronized (s.state) {
            s.state.list(userId(user), list).removeIf(r -> indexes.contains(r.get("ListIndex")));
        }
        return records(s, request, list, prefix, 1);
    }

    private static StubServer.Reply genres(StubServer s, StubServer.Request request) throws IOException {
        Map<String, String> user = s.state.user(request);
        if (user == null) {
            return StubServer.Reply.notLoggedIn();
        }
        List<Object> chosen = new ArrayList<>();
        for (Map<String, Object> genre : s.state.list(userId(user), "genres_" + request.param("Type"))) {
            chosen.add(genre.get("ID"));
        }
        JsonArray genres = Data.json("home/genres").getAsJsonArray();
        for (JsonElement e : genres) {
            e.getAsJsonObject().addProperty("Selected", chosen.contains(text(e.getAsJsonObject(), "ID")));
        }
        Map<String, Object> data = new HashMap<>();
        data.put("Genres", genres);
        return StubServer.Reply.ok(data);
    }

    private static Map<String, Object> record(StubServer s, String itemId, String kind) {
        Map<String, Object> r = new HashMap<>();
        r.put("ItemID", itemId);
        r.put("Type", kind);
        r.put("ListIndex", s.state.newId());
        return r;
    }

    private static Map<String, Object> unpaid() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Subscribe", false);
        data.put("IsRadioSubscribed", false);
        data.put("SubscriptionType", "");
        data.put("SubscribedPackage", "");
        return data;
    }

    /** Every item the home screen can show: its own radios, the movies part's movies and series and the live part's channels. */
    private static JsonArray catalogue(StubServer s, Map<String, String> user) throws Exception {
        JsonArray all = Data.json("home/items").getAsJsonArray();
        for (JsonObject item : MoviesRoutes.catalogue(s, user)) {
            all.add(item);
        }
        JsonElement channels = Data.json("live/channels").getAsJsonObject().get("channels");
        for (JsonElement e : channels == null ? new JsonArray() : channels.getAsJsonArray()) {
            // Only the plain fields, as the item models hold them.
            JsonObject item = new JsonObject();
            for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                if (field.getValue().isJsonPrimitive()) {
                    item.add(field.getKey(), field.getValue());
                }
            }
            item.addProperty("Type", "Channel");
            item.add("Programs", nowOnAir(e.getAsJsonObject()));
            all.add(item);
        }
        return all;
    }

    /** The programme a channel is airing now, its schedule's slots laid end to end from midnight (as the live part's guide). */
    private static JsonArray nowOnAir(JsonObject channel) {
        JsonArray now = new JsonArray();
        JsonArray schedule = channel.getAsJsonArray("Schedule");
        if (schedule == null || schedule.size() == 0) {
            return now;
        }
        java.util.Calendar midnight = java.util.Calendar.getInstance();
        midnight.set(java.util.Calendar.HOUR_OF_DAY, 0);
        midnight.set(java.util.Calendar.MINUTE, 0);
        midnight.set(java.util.Calendar.SECOND, 0);
        midnight.set(java.util.Calendar.MILLISECOND, 0);
        long start = midnight.getTimeInMillis();
        for (int i = 0; ; i++) {
            JsonObject slot = schedule.get(i % schedule.size()).getAsJsonObject();
            long stop = start + slot.get("Minutes").getAsLong() * 60000L;
            if (stop > System.currentTimeMillis()) {
                JsonObject program = new JsonObject();
                program.addProperty("ProgramID", text(channel, "ItemID") + "-" + i);
                program.addProperty("Title", text(slot, "Title"));
                program.addProperty("Description", text(slot, "Description"));
                program.addProperty("StartTime", String.valueOf(start));
                program.addProperty("EndTime", String.valueOf(stop));
                now.add(program);
                return now;
            }
            start = stop;
        }
    }

    private static String kind(JsonObject item) {
        return text(item, "Type").toLowerCase(Locale.ROOT);
    }

    private static boolean has(JsonObject item, String key, String value) {
        return Arrays.asList(text(item, key).toLowerCase(Locale.ROOT).split(",\\s*")).contains(value.toLowerCase(Locale.ROOT));
    }

    private static String text(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
