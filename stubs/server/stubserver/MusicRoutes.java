package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Request;

/**
 * Music and radio, made from data/music (genres, albums, songs, radios):
 * <ul>
 * <li>POST /music: the music tab's sections (genres, albums, songs, the user's recently played),
 * five sections a page; with SectionID, that section's items page by page</li>
 * <li>POST /music/get_genre_albums_detail, /music/get_singer_albums_detail: albums of GenreID or SingerID</li>
 * <li>POST /music/get_songs_listing: the songs of AlbumID or of the user's PlaylistID (Page, or "all")</li>
 * <li>POST /music/get_user_my_favourites, /music/get_user_recently_played, /music/get_song_detail,
 * /music/get_next_songs: the user's favourite songs, the songs of its play sessions (newest first),
 * one song, and the song after ItemID in its playlist or album (then the next album's first)</li>
 * <li>POST /music/create_user_playlist, get_user_playlists, update_user_playlist (rename, or
 * SortOrder "id:position,..."), delete_user_playlist, delete_song_from_playlist,
 * add_queue_to_playlist (SongIDs), add_favourite_to_user_playlist, add_song_to_user_playlist
 * (a Song, or all songs of an Album): the user's playlists, kept in its list "playlists"</li>
 * <li>{@link #favourite}: favourites/add for Song and Album, in the user's list "favourites" as
 * HomeRoutes keeps it (ItemID, Type in lower case, ListIndex; newest first)</li>
 * <li>POST /radios (sections by genre, filtered by Genres, sorted by SortBy), /radios/detail (the
 * station and its genre's stations, itself first, as Suggestions); GET /radio/stream/{id}</li>
 * </ul>
 */
public final class MusicRoutes {

    private static final int PAGE_SIZE = 12;
    private static final int FAVOURITES_PAGE_SIZE = 18;
    private static final int SECTIONS_PAGE_SIZE = 5;
    private static final int PLAYLISTS_LIMIT = 10;

    private MusicRoutes() {
    }

    /** The user's playlists, each PlaylistID, PlaylistTitle and SongIDs (a list of song ids in order). */
    public static List<Map<String, Object>> playlists(StubServer s, String userId) {
        return s.state.list(userId, "playlists");
    }

    /** A song's Title and ImageURL, for drm/get_stream of Type Song; null for an unknown id. */
    public static Map<String, Object> songTitle(String itemId) throws IOException {
        JsonObject song = byId(load("songs"), itemId);
        if (song == null) {
            return null;
        }
        Map<String, Object> title = new LinkedHashMap<>();
        title.put("Title", str(song, "Title"));
        title.put("ImageURL", str(byId(load("albums"), str(song, "AlbumID")), "ImageURL"));
        return title;
    }

    @SuppressWarnings("unchecked")
    public static void register(StubServer s) {
        s.route("POST", "/music", request -> signedIn(s, request, user -> {
            List<Map<String, Object>> sections = musicSections(s, user);
            String sectionId = request.param("SectionID");
            Map<String, Object> data = homeData();
            if (!sectionId.isEmpty() && !sectionId.equals("0")) {
                Map<String, Object> section = find(sections, "SectionID", sectionId);
                if (section == null) {
                    return Reply.failure("section_not_exist", "This section is not available.");
                }
                data.put("Sections", Collections.singletonList(page(section, request.param("Page", "1"), PAGE_SIZE)));
                data.put("ItemsCount", String.valueOf(section.get("ItemsCount")));
            } else {
                data.put("Sections", slice(sections, request.param("Page", "1"), SECTIONS_PAGE_SIZE));
                data.put("ItemsCount", String.valueOf(sections.size()));
            }
            return Reply.ok(data);
        }));
        s.route("POST", "/music/get_genre_albums_detail", request -> signedIn(s, request, user ->
                albumsOf(s, user, request, "GenreID", request.param("GenreID"), byId(load("genres"), request.param("GenreID")))));
        s.route("POST", "/music/get_singer_albums_detail", request -> signedIn(s, request, user -> {
            JsonObject album = null;
            for (JsonElement a : load("albums")) {
                if (Arrays.asList(str(a, "SingerIDs").split(",")).contains(request.param("SingerID"))) {
                    album = a.getAsJsonObject();
                    break;
                }
            }
            JsonObject singer = new JsonObject();
            singer.addProperty("Title", album == null ? "" : str(album, "Singers"));
            return albumsOf(s, user, request, "SingerIDs", request.param("SingerID"), album == null ? null : singer);
        }));
        s.route("POST", "/music/get_songs_listing", request -> signedIn(s, request, user -> {
            String playlistId = request.param("PlaylistID");
            if (!playlistId.isEmpty()) {
                Map<String, Object> playlist = find(playlists(s, user), "PlaylistID", playlistId);
                if (playlist == null) {
                    return Reply.failure("playlist_not_exist", "This playlist does not exist.");
                }
                Map<String, Object> section = songSection(s, user, songIds(playlist), request.param("Page", "all"), FAVOURITES_PAGE_SIZE);
                section.put("PlaylistID", playlistId);
                section.put("Title", playlist.get("PlaylistTitle"));
                for (Object song : itemsOf(section)) {
                    ((Map<String, Object>) song).put("PlayListID", playlistId);
                }
                return Reply.ok(songsData(section));
            }
            JsonObject album = byId(load("albums"), request.param("AlbumID"));
            if (album == null) {
                return Reply.failure("item_not_exist", "This album is not available.");
            }
            Map<String, Object> section = songSection(s, user, albumSongIds(str(album, "ItemID")), request.param("Page", "all"), FAVOURITES_PAGE_SIZE);
            section.put("PlaylistID", "0");
            section.put("Title", str(album, "Title"));
            section.put("ImageURL", str(album, "ImageURL"));
            section.put("IsFavourite", isFavourite(s, user, "Album", str(album, "ItemID")));
            return Reply.ok(songsData(section));
        }));
        s.route("POST", "/music/get_user_my_favourites", request -> signedIn(s, request, user -> {
            Map<String, Object> section = songSection(s, user, favouriteIds(s, user, "Song"), request.param("Page", "all"), FAVOURITES_PAGE_SIZE);
            section.put("PlaylistID", "0");
            section.put("Title", "My favourites");
            return Reply.ok(songsData(section));
        }));
        s.route("POST", "/music/get_user_recently_played", request -> signedIn(s, request, user -> {
            Map<String, Object> section = songSection(s, user, recentIds(s, user), "all", FAVOURITES_PAGE_SIZE);
            section.put("PlaylistID", "0");
            section.put("Title", "Recently played");
            return Reply.ok(songsData(section));
        }));
        s.route("POST", "/music/get_song_detail", request -> signedIn(s, request, user -> {
            if (song(s, user, request.param("SongID")) == null) {
                return Reply.failure("item_not_exist", "This song is not available.");
            }
            Map<String, Object> section = songSection(s, user, Collections.singletonList(request.param("SongID")), "all", 1);
            section.put("PlaylistID", "0");
            return Reply.ok(songsData(section));
        }));
        s.route("POST", "/music/get_next_songs", request -> signedIn(s, request, user -> {
            String next = nextSong(s, user, request.param("ItemID"), request.param("PlaylistID"), request.param("AlbumID"));
            if (next == null) {
                return Reply.failure("item_not_exists", "There is no next song.");
            }
            Map<String, Object> section = new LinkedHashMap<>();
            section.put("Items", Collections.singletonList(song(s, user, next)));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Sections", Collections.singletonList(section));
            return Reply.ok("next_song", "", data);
        }));

        s.route("POST", "/music/create_user_playlist", request -> signedIn(s, request, user -> {
            String name = request.param("PlaylistName").trim();
            synchronized (s.state) {
                List<Map<String, Object>> playlists = playlists(s, user);
                if (name.isEmpty()) {
                    return Reply.failure("invalid_input", "Please enter a playlist name.");
                }
                if (find(playlists, "PlaylistTitle", name) != null) {
                    return Reply.failure("playlist_exist", "A playlist with this name already exists.");
                }
                if (playlists.size() >= PLAYLISTS_LIMIT) {
                    return Reply.failure("playlist_limit", "You can have " + PLAYLISTS_LIMIT + " playlists.");
                }
                Map<String, Object> playlist = new LinkedHashMap<>();
                playlist.put("PlaylistID", s.state.newId());
                playlist.put("PlaylistTitle", name);
                playlist.put("SongIDs", new ArrayList<String>());
                playlists.add(playlist);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("Playlist", playlistInfo(s, user, playlist));
                return Reply.ok("playlist_created", "Playlist created.", data);
            }
        }));
        s.route("POST", "/music/get_user_playlists", request -> signedIn(s, request, user -> {
            List<Object> list = new ArrayList<>();
            synchronized (s.state) {
                for (Map<String, Object> playlist : playlists(s, user)) {
                    list.add(playlistInfo(s, user, playlist));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Playlists", list);
            data.put("PlaylistsLimit", String.valueOf(PLAYLISTS_LIMIT));
            data.put("ItemsCount", String.valueOf(list.size()));
            return Reply.ok(data);
        }));
        s.route("POST", "/music/update_user_playlist", request -> playlistEdit(s, request, (user, playlist) -> {
            String order = request.param("SortOrder");
            if (!order.isEmpty()) {
                String[] sorted = new String[songIds(playlist).size()];
                for (String pair : order.split(",")) {
                    String[] idAndPlace = pair.split(":");
                    int place = Integer.parseInt(idAndPlace[1].trim());
                    if (!songIds(playlist).contains(idAndPlace[0]) || place < 0 || place >= sorted.length) {
                        return Reply.failure("invalid_input", "The order does not match the playlist.");
                    }
                    sorted[place] = idAndPlace[0];
                }
                if (Arrays.asList(sorted).contains(null)) {
                    return Reply.failure("invalid_input", "The order does not match the playlist.");
                }
                songIds(playlist).clear();
                songIds(playlist).addAll(Arrays.asList(sorted));
                return Reply.ok("playlist_updated", "Playlist order saved.", new LinkedHashMap<>());
            }
            String name = request.param("PlaylistName").trim();
            if (name.isEmpty()) {
                return Reply.failure("invalid_input", "Please enter a playlist name.");
            }
            Map<String, Object> same = find(playlists(s, user), "PlaylistTitle", name);
            if (same != null && same != playlist) {
                return Reply.failure("playlist_exist", "A playlist with this name already exists.");
            }
            playlist.put("PlaylistTitle", name);
            return Reply.ok("playlist_updated", "Playlist renamed.", new LinkedHashMap<>());
        }));
        s.route("POST", "/music/delete_user_playlist", request -> playlistEdit(s, request, (user, playlist) -> {
            playlists(s, user).remove(playlist);
            return Reply.ok("playlist_deleted", "Playlist deleted.", deletedData(playlist));
        }));
        s.route("POST", "/music/delete_song_from_playlist", request -> playlistEdit(s, request, (user, playlist) -> {
            if (!songIds(playlist).remove(request.param("SongID"))) {
                return Reply.failure("song_not_exist", "This song is not in the playlist.");
            }
            return Reply.ok("song_deleted", "Song removed from the playlist.", deletedData(playlist));
        }));
        s.route("POST", "/music/add_queue_to_playlist", request -> playlistEdit(s, request, (user, playlist) ->
                addSongs(s, user, playlist, Arrays.asList(request.param("SongIDs").split(",")))));
        s.route("POST", "/music/add_favourite_to_user_playlist", request -> playlistEdit(s, request, (user, playlist) ->
                addSongs(s, user, playlist, favouriteIds(s, user, "Song"))));
        s.route("POST", "/music/add_song_to_user_playlist", request -> playlistEdit(s, request, (user, playlist) -> {
            String itemId = request.param("ItemID");
            List<String> ids = request.param("Type").equalsIgnoreCase("album") ? albumSongIds(itemId) : Collections.singletonList(itemId);
            return addSongs(s, user, playlist, ids);
        }));

        s.route("POST", "/radios", request -> signedIn(s, request, user -> {
            List<String> genres = csv(request.param("Genres"));
            List<JsonObject> radios = new ArrayList<>();
            for (JsonElement radio : load("radios")) {
                if (genres.isEmpty() || genres.contains(str(radio, "GenreID"))) {
                    radios.add(radio.getAsJsonObject());
                }
            }
            if (request.param("SortBy").equalsIgnoreCase("title")) {
                radios.sort((a, b) -> str(a, "Title").compareToIgnoreCase(str(b, "Title")));
            }
            List<Map<String, Object>> sections = new ArrayList<>();
            for (JsonObject radio : radios) {
                Map<String, Object> section = find(sections, "SectionID", "r" + str(radio, "GenreID"));
                if (section == null) {
                    section = section("r" + str(radio, "GenreID"), str(radio, "GenreTitle"), "radio", new ArrayList<>());
                    sections.add(section);
                }
                itemsOf(section).add(radioItem(s, radio));
                section.put("ItemsCount", itemsOf(section).size());
            }
            String sectionId = request.param("SectionID");
            Map<String, Object> data = homeData();
            if (!sectionId.isEmpty() && !sectionId.equals("0")) {
                Map<String, Object> section = find(sections, "SectionID", sectionId);
                sections = section == null ? new ArrayList<>() : Collections.singletonList(page(section, request.param("Page", "1"), PAGE_SIZE));
            }
            data.put("Sections", sections);
            data.put("ItemsCount", String.valueOf(radios.size()));
            List<Map<String, Object>> genreFilter = new ArrayList<>();
            for (JsonObject radio : radioGenres()) {
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("ID", str(radio, "GenreID"));
                entry.put("Title", str(radio, "GenreTitle"));
                entry.put("IsSelected", genres.contains(str(radio, "GenreID")) ? "1" : "0");
                genreFilter.add(entry);
            }
            Map<String, Object> filter = new LinkedHashMap<>();
            filter.put("ID", "1");
            filter.put("Title", "Genres");
            filter.put("Property", "genres");
            filter.put("List", genreFilter);
            data.put("FiltersList", Collections.singletonList(filter));
            return Reply.ok(data);
        }));
        s.route("POST", "/radios/detail", request -> signedIn(s, request, user -> {
            JsonObject radio = byId(load("radios"), request.param("ItemID"));
            if (radio == null) {
                return Reply.failure("item_not_exist", "This station is not available.");
            }
            Map<String, Object> detail = radioItem(s, radio);
            detail.put("IsFavourite", isFavourite(s, user, "Radio", str(radio, "ItemID")) ? "1" : "0");
            detail.put("PlayCount", "0");
            detail.put("IsRated", "0");
            List<Object> suggestions = new ArrayList<>();
            suggestions.add(radioItem(s, radio));
            for (JsonElement other : load("radios")) {
                if (str(other, "GenreID").equals(str(radio, "GenreID")) && !str(other, "ItemID").equals(str(radio, "ItemID"))) {
                    suggestions.add(radioItem(s, other.getAsJsonObject()));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Subscribe", false);
            data.put("IsRadioSubscribed", false);
            data.put("SubscriptionType", "");
            data.put("ItemDetail", detail);
            data.put("Suggestions", suggestions);
            return Reply.ok(data);
        }));
        s.route("GET", "/radio/stream/{id}", request -> Reply.text("audio/mpeg", ""));
    }

    /**
     * favourites/add for the music Types: toggles Song or Album ItemID (ItemID "all" removes every
     * favourite of the Type) and answers the Type the app reads ("album_added_to_favourite_text"...);
     * null for other Types, which HomeRoutes answers.
     */
    public static Reply favourite(StubServer s, Request request) throws IOException {
        String type = request.param("Type");
        if (!type.equalsIgnoreCase("song") && !type.equalsIgnoreCase("album")) {
            return null;
        }
        String user = userId(s, request);
        if (user == null) {
            return Reply.notLoggedIn();
        }
        String kind = type.toLowerCase();
        String itemId = request.param("ItemID");
        synchronized (s.state) {
            List<Map<String, Object>> favourites = s.state.list(user, "favourites");
            if (itemId.equalsIgnoreCase("all")) {
                favourites.removeIf(f -> kind.equalsIgnoreCase(String.valueOf(f.get("Type"))));
                return Reply.ok(kind + "_removed_from_favourite_text", "All favourites removed.", favouriteData(false));
            }
            if (byId(load(kind.equals("song") ? "songs" : "albums"), itemId) == null) {
                return Reply.failure("item_not_exist", "This item is not available.");
            }
            for (Map<String, Object> f : favourites) {
                if (itemId.equals(f.get("ItemID")) && kind.equalsIgnoreCase(String.valueOf(f.get("Type")))) {
                    favourites.remove(f);
                    return Reply.ok(kind + "_removed_from_favourite_text", "Removed from favourites.", favouriteData(false));
                }
            }
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("ItemID", itemId);
            f.put("Type", kind);
            f.put("ListIndex", s.state.newId());
            favourites.add(0, f);
            return Reply.ok(kind + "_added_to_favourite_text", "Added to favourites.", favouriteData(true));
        }
    }

    // ------------------------------------------------------------------------------------------

    private interface UserHandler {
        Reply handle(String userId) throws Exception;
    }

    private interface PlaylistHandler {
        Reply handle(String userId, Map<String, Object> playlist) throws Exception;
    }

    private static Reply signedIn(StubServer s, Request request, UserHandler handler) throws Exception {
        String user = userId(s, request);
        return user == null ? Reply.notLoggedIn() : handler.handle(user);
    }

    private static Reply playlistEdit(StubServer s, Request request, PlaylistHandler handler) throws Exception {
        return signedIn(s, request, user -> {
            synchronized (s.state) {
                Map<String, Object> playlist = find(playlists(s, user), "PlaylistID", request.param("PlaylistID"));
                if (playlist == null) {
                    return Reply.failure("playlist_not_exist", "This playlist does not exist.");
                }
                return handler.handle(user, playlist);
            }
        });
    }

    /** The signed-in user's id (its UserID, else the email it signed in with), or null. */
    private static String userId(StubServer s, Request request) {
        Map<String, String> user = s.state.user(request);
        if (user == null) {
            return null;
        }
        String id = user.get("UserID");
        return id != null ? id : s.state.sessions.get(request.param("LoginSessionID"));
    }

    private static Reply addSongs(StubServer s, String user, Map<String, Object> playlist, List<String> ids) throws IOException {
        int added = 0;
        for (String id : ids) {
            if (byId(load("songs"), id.trim()) != null && !songIds(playlist).contains(id.trim())) {
                songIds(playlist).add(id.trim());
                added++;
            }
        }
        if (added == 0) {
            return Reply.failure("song_already_exist", "These songs are already in the playlist.");
        }
        return Reply.ok("song_added", added + " song(s) added to " + playlist.get("PlaylistTitle") + ".", deletedData(playlist));
    }

    @SuppressWarnings("unchecked")
    private static List<String> songIds(Map<String, Object> playlist) {
        return (List<String>) playlist.get("SongIDs");
    }

    private static Map<String, Object> playlistInfo(StubServer s, String user, Map<String, Object> playlist) throws IOException {
        Map<String, Object> info = new LinkedHashMap<>();
        int duration = 0;
        for (String id : songIds(playlist)) {
            duration += Integer.parseInt(String.valueOf(song(s, user, id).get("MediaDuration")));
        }
        info.put("PlaylistID", playlist.get("PlaylistID"));
        info.put("PlaylistTitle", playlist.get("PlaylistTitle"));
        info.put("ImageURL", songIds(playlist).isEmpty() ? "http://127.0.0.1/img/playlist.png" : song(s, user, songIds(playlist).get(0)).get("ImageURL"));
        info.put("ItemsCount", songIds(playlist).size());
        info.put("Duration", duration);
        return info;
    }

    private static Map<String, Object> deletedData(Map<String, Object> playlist) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Playlist", Collections.singletonMap("PlaylistID", playlist.get("PlaylistID")));
        return data;
    }

    private static Map<String, Object> favouriteData(boolean favourite) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("IsFavourite", favourite);
        return data;
    }

    private static Map<String, Object> homeData() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Subscribe", false);
        data.put("IsRadioSubscribed", false);
        data.put("SubscriptionType", "");
        data.put("FiltersList", new ArrayList<>());
        data.put("Items", new ArrayList<>());
        return data;
    }

    private static Map<String, Object> songsData(Map<String, Object> section) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Subscribe", false);
        data.put("IsRadioSubscribed", false);
        data.put("SubscriptionType", "");
        data.put("Sections", Collections.singletonList(section));
        return data;
    }

    /** The music tab: genres, albums, songs and, once the user has played songs, recently played. */
    private static List<Map<String, Object>> musicSections(StubServer s, String user) throws IOException {
        List<Map<String, Object>> sections = new ArrayList<>();
        List<Object> genres = new ArrayList<>();
        for (JsonElement genre : load("genres")) {
            Map<String, Object> item = copy(genre.getAsJsonObject());
            int albums = 0;
            for (JsonElement album : load("albums")) {
                albums += str(album, "GenreID").equals(str(genre, "ItemID")) ? 1 : 0;
            }
            item.put("Type", "Genre");
            item.put("AlbumsCount", String.valueOf(albums));
            item.put("ItemsCount", String.valueOf(albums));
            genres.add(item);
        }
        sections.add(section("m1", "Browse by genre", "browse_by_genre", genres));
        List<Object> albums = new ArrayList<>();
        for (JsonElement album : load("albums")) {
            albums.add(album(s, user, album.getAsJsonObject()));
        }
        sections.add(section("m2", "Latest albums", "latest_albums", albums));
        List<Object> songs = new ArrayList<>();
        for (JsonElement song : load("songs")) {
            songs.add(song(s, user, str(song, "ItemID")));
        }
        sections.add(section("m3", "Trending songs", "trending_songs", songs));
        List<Object> recent = new ArrayList<>();
        for (String id : recentIds(s, user)) {
            recent.add(song(s, user, id));
        }
        if (!recent.isEmpty()) {
            sections.add(0, section("m4", "Recently played", "recently_played", recent));
        }
        return sections;
    }

    private static Reply albumsOf(StubServer s, String user, Request request, String key, String id, JsonObject owner) throws IOException {
        if (owner == null) {
            return Reply.failure("item_not_exist", "This item is not available.");
        }
        List<Object> albums = new ArrayList<>();
        for (JsonElement album : load("albums")) {
            if (Arrays.asList(str(album, key).split(",")).contains(id)) {
                albums.add(album(s, user, album.getAsJsonObject()));
            }
        }
        Map<String, Object> data = homeData();
        data.put("Sections", Collections.singletonList(page(section(id, str(owner, "Title"), "browse_by_albums", albums), request.param("Page", "1"), PAGE_SIZE)));
        data.put("ItemsCount", String.valueOf(albums.size()));
        return Reply.ok(data);
    }

    private static Map<String, Object> section(String id, String title, String property, List<Object> items) {
        Map<String, Object> section = new LinkedHashMap<>();
        section.put("SectionID", id);
        section.put("Title", title);
        section.put("Property", property);
        section.put("ItemsCount", items.size());
        section.put("Items", items);
        return section;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> itemsOf(Map<String, Object> section) {
        return (List<Object>) section.get("Items");
    }

    /** A copy of the section holding only the items of the page (1 and up). */
    private static Map<String, Object> page(Map<String, Object> section, String page, int size) {
        Map<String, Object> copy = new LinkedHashMap<>(section);
        copy.put("Items", slice(itemsOf(section), page, size));
        return copy;
    }

    private static <T> List<T> slice(List<T> list, String page, int size) {
        if (page.equalsIgnoreCase("all")) {
            return list;
        }
        int from = (Math.max(1, Integer.parseInt(page.trim())) - 1) * size;
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + size));
    }

    private static Map<String, Object> songSection(StubServer s, String user, List<String> ids, String page, int size) throws IOException {
        List<Object> items = new ArrayList<>();
        int duration = 0;
        for (String id : ids) {
            Map<String, Object> song = song(s, user, id);
            if (song != null) {
                items.add(song);
                duration += Integer.parseInt(String.valueOf(song.get("MediaDuration")));
            }
        }
        Map<String, Object> section = new LinkedHashMap<>();
        section.put("ItemsCount", items.size());
        section.put("TotalDuration", String.valueOf(duration));
        section.put("ImageURL", items.isEmpty() ? "http://127.0.0.1/img/playlist.png" : ((Map<?, ?>) items.get(0)).get("ImageURL"));
        section.put("PurchaseType", "Free");
        section.put("IsLock", "0");
        section.put("IsFavourite", false);
        section.put("Items", slice(items, page, size));
        return section;
    }

    /** A song as the app's items show it, with its album's image, singers and genre. */
    private static Map<String, Object> song(StubServer s, String user, String id) throws IOException {
        JsonObject song = byId(load("songs"), id);
        if (song == null) {
            return null;
        }
        JsonObject album = byId(load("albums"), str(song, "AlbumID"));
        Map<String, Object> item = copy(song);
        item.put("Type", "Song");
        item.put("PlayListID", "0");
        item.put("ImageURL", str(album, "ImageURL"));
        item.put("Singers", str(album, "Singers"));
        item.put("SingerIDs", str(album, "SingerIDs"));
        item.put("GenreIDs", str(album, "GenreID"));
        item.put("ReleaseYear", str(album, "ReleaseYear"));
        item.put("TotalDuration", str(song, "MediaDuration"));
        item.put("Stream", s.url() + "live/hls/song-" + id + "/index.m3u8");
        item.put("PurchaseType", "Free");
        item.put("IsLock", "0");
        item.put("PlayCounts", String.valueOf(Collections.frequency(playedIds(s, user), id)));
        item.put("IsFavourite", isFavourite(s, user, "Song", id));
        return item;
    }

    private static Map<String, Object> album(StubServer s, String user, JsonObject album) throws IOException {
        Map<String, Object> item = copy(album);
        item.put("Type", "Album");
        item.put("AlbumID", str(album, "ItemID"));
        item.put("SongsCount", String.valueOf(albumSongIds(str(album, "ItemID")).size()));
        item.put("ItemsCount", String.valueOf(albumSongIds(str(album, "ItemID")).size()));
        item.put("PurchaseType", "Free");
        item.put("IsFavourite", String.valueOf(isFavourite(s, user, "Album", str(album, "ItemID"))));
        return item;
    }

    private static Map<String, Object> radioItem(StubServer s, JsonObject radio) {
        Map<String, Object> item = copy(radio);
        item.put("Type", "Radio");
        item.put("Stream", s.url() + "radio/stream/" + str(radio, "ItemID"));
        item.put("VendorID", "");
        return item;
    }

    private static List<JsonObject> radioGenres() throws IOException {
        List<JsonObject> genres = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonElement radio : load("radios")) {
            if (!seen.contains(str(radio, "GenreID"))) {
                seen.add(str(radio, "GenreID"));
                genres.add(radio.getAsJsonObject());
            }
        }
        return genres;
    }

    private static List<String> albumSongIds(String albumId) throws IOException {
        List<String> ids = new ArrayList<>();
        for (JsonElement song : load("songs")) {
            if (str(song, "AlbumID").equals(albumId)) {
                ids.add(str(song, "ItemID"));
            }
        }
        return ids;
    }

    /**
     * The song after itemId in the playlist (a PlaylistID other than "0"), or in its album and then
     * the first song of the next album; null at the end.
     */
    private static String nextSong(StubServer s, String user, String itemId, String playlistId, String albumId) throws IOException {
        List<String> order = new ArrayList<>();
        if (!playlistId.isEmpty() && !playlistId.equals("0")) {
            synchronized (s.state) {
                Map<String, Object> playlist = find(playlists(s, user), "PlaylistID", playlistId);
                if (playlist != null) {
                    order.addAll(songIds(playlist));
                }
            }
        } else {
            boolean after = false;
            for (JsonElement album : load("albums")) {
                if (str(album, "ItemID").equals(albumId)) {
                    after = true;
                }
                if (after) {
                    order.addAll(albumSongIds(str(album, "ItemID")));
                }
            }
        }
        int index = order.indexOf(itemId);
        return index < 0 || index + 1 >= order.size() ? null : order.get(index + 1);
    }

    private static List<String> favouriteIds(StubServer s, String user, String type) {
        List<String> ids = new ArrayList<>();
        synchronized (s.state) {
            for (Map<String, Object> f : s.state.list(user, "favourites")) {
                if (type.equalsIgnoreCase(String.valueOf(f.get("Type")))) {
                    ids.add(String.valueOf(f.get("ItemID")));
                }
            }
        }
        return ids;
    }

    private static boolean isFavourite(StubServer s, String user, String type, String id) {
        return favouriteIds(s, user, type).contains(id);
    }

    /** The songs of the user's play sessions, oldest first. */
    private static List<String> playedIds(StubServer s, String user) {
        List<String> ids = new ArrayList<>();
        synchronized (s.state) {
            for (Map<String, Object> session : LiveRoutes.sessions(s, user)) {
                if ("song".equalsIgnoreCase(String.valueOf(session.get("Type")))) {
                    ids.add(String.valueOf(session.get("ItemID")));
                }
            }
        }
        return ids;
    }

    /** The songs the user played, newest first, each once. */
    private static List<String> recentIds(StubServer s, String user) {
        List<String> played = playedIds(s, user);
        Collections.reverse(played);
        List<String> recent = new ArrayList<>();
        for (String id : played) {
            if (!recent.contains(id)) {
                recent.add(id);
            }
        }
        return recent;
    }

    private static List<String> csv(String value) {
        List<String> list = new ArrayList<>();
        for (String part : value.split(",")) {
            if (!part.trim().isEmpty()) {
                list.add(part.trim());
            }
        }
        return list;
    }

    private static JsonArray load(String name) throws IOException {
        return Data.json("music/" + name).getAsJsonArray();
    }

    private static JsonObject byId(JsonArray array, String id) {
        for (JsonElement element : array) {
            if (str(element, "ItemID").equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String key, String value) {
        for (Map<String, Object> entry : list) {
            if (value.equals(String.valueOf(entry.get(key)))) {
                return entry;
            }
        }
        return null;
    }

    private static String str(JsonElement element, String key) {
        if (element == null) {
            return "";
        }
        JsonElement value = element.getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static Map<String, Object> copy(JsonObject object) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : object.entrySet()) {
            map.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue());
        }
        return map;
    }
}
