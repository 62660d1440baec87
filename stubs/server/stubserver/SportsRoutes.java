package stubserver;

import static stubserver.StubServer.Reply.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The football section, made from data/sports/football.json (seasons, groups, stadiums, teams,
 * players, matches with their events and statistics, videos, photo collections, news). A match's
 * time is its Day (days from today) at its Hour. Every call is for the request's SeasonID; an
 * unknown one (the app's placeholder "seasonid") means the default season.
 * <ul>
 * <li>POST sports/football/home: the sections (banner: live and upcoming matches; highlights;
 * recent results; upcoming matches; top players by goals; top teams by the table; news)</li>
 * <li>POST sports/football/home/seasons; /home/banners and /home/matchbroadcast (live and
 * upcoming matches); /home/live (live matches); /home/highlights and /home/catchup (the season's
 * videos, or its full completed matches, for TeamID if given, newest first, 4 a page)</li>
 * <li>POST sports/football/match/detail: MatchID's events, statistics, line-ups and videos</li>
 * <li>POST sports/football/meta: the season's teams, players, schedule, stadiums and groups;
 * /meta/groupteams: the group tables computed from the completed matches (3 points a win, 1 a
 * draw), each group ordered by points, goal difference, goals scored, then name; TeamID keeps
 * that team's row; /meta/schedule: the matches with the Status (or Type) asked, for TeamID if
 * given; /meta/players: TeamID's players (all with no TeamID), by Keyword, 10 a page, with their
 * season totals; /meta/player_profile: PlayerID's totals</li>
 * <li>POST sports/football/news (by NewsCategory id, newest first unless SortBy is ASC, 10 a page),
 * /news/detail, /news/category</li>
 * <li>POST imagecollection, imagecollection/detail: the photo collections</li>
 * </ul>
 * YouTube videos (youtube/AllPlaylistVideos) are the movies part's.
 */
public final class SportsRoutes {

    private static final int VIDEO_PAGE = 4;
    private static final int PAGE = 10;

    private SportsRoutes() {
    }

    public static void register(StubServer s) {
        s.route("POST", "/sports/football/home", request -> {
            String season = season(request);
            List<Object> sections = new ArrayList<>();
            sections.add(section("1", "Matches", "banner", matches(s, season, "current", "upcoming")));
            sections.add(section("2", "Highlights", "football_highlights", page(videos(s, season, ""), 1, VIDEO_PAGE)));
            List<Map<String, Object>> results = matches(s, season, "completed");
            results.sort(Comparator.comparing((Map<String, Object> m) -> Long.parseLong((String) m.get("ScheduledTimeInMiliSeconds"))).reversed());
            sections.add(section("3", "Recent results", "football_recent_results", results));
            sections.add(section("4", "Upcoming matches", "football_upcoming_matches", matches(s, season, "upcoming")));
            List<Map<String, Object>> players = new ArrayList<>();
            for (JsonObject player : list("players")) {
                Map<String, Object> item = player(s, player, season);
                if (total(season, text(player, "ID"), "GOAL") > 0) {
                    players.add(item);
                }
            }
            players.sort(Comparator.comparing((Map<String, Object> p) -> -total(season, (String) p.get("ID"), "GOAL")));
            sections.add(section("5", "Top players", "football_top_players_seasons", players));
            sections.add(section("6", "Top clubs", "football_top_teams", new ArrayList<Object>(table(s, season, ""))));
            sections.add(section("7", "News", "football_news", page(news(s, season, "", "DESC"), 1, 3)));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Subscribe", s.state.user(request) != null);
            data.put("Sections", sections);
            return ok(data);
        });
        s.route("POST", "/sports/football/home/seasons", request -> {
            List<Object> seasons = new ArrayList<>();
            for (JsonObject season : list("seasons")) {
                Map<String, Object> item = map(season);
                item.put("Image", s.url() + "sports/images/" + text(season, "ID") + ".png");
                seasons.add(item);
            }
            return ok(one("Seasons", seasons));
        });
        s.route("POST", "/sports/football/home/banners", request -> ok(one("Banners", matches(s, season(request), "current", "upcoming"))));
        s.route("POST", "/sports/football/home/matchbroadcast", request -> ok(one("Banners", matches(s, season(request), "current", "upcoming"))));
        s.route("POST", "/sports/football/home/live", request -> ok(one("Banners", matches(s, season(request), "current"))));
        s.route("POST", "/sports/football/home/highlights", request -> {
            List<Map<String, Object>> videos = videos(s, season(request), request.param("TeamID"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ItemCount", videos.size());
            data.put("Highlights", page(videos, number(request.param("Page")), VIDEO_PAGE));
            return ok(data);
        });
        s.route("POST", "/sports/football/home/catchup", request -> {
            List<Map<String, Object>> replays = new ArrayList<>();
            for (Map<String, Object> match : matches(s, season(request), "completed")) {
                String team = request.param("TeamID");
                if (team.isEmpty() || team.equals(match.get("TeamAID")) || team.equals(match.get("TeamBID"))) {
                    match.put("Title", "Full match: " + match.get("TeamA") + " " + match.get("TeamAScore") + "-" + match.get("TeamBScore") + " " + match.get("TeamB"));
                    replays.add(match);
                }
            }
            replays.sort(Comparator.comparing((Map<String, Object> m) -> Long.parseLong((String) m.get("ScheduledTimeInMiliSeconds"))).reversed());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ItemCount", replays.size());
            data.put("CatchUp", page(replays, number(request.param("Page")), VIDEO_PAGE));
            return ok(data);
        });
        s.route("POST", "/sports/football/match/detail", request -> {
            JsonObject match = find(list("matches"), request.param("MatchID"));
            if (match == null) {
                return StubServer.Reply.failure("match_not_found", "No such match.");
            }
            Map<String, Object> detail = new LinkedHashMap<>(match(s, match));
            detail.put("MatchSchedule", match(s, match));
            detail.put("AssetTitle", detail.get("Title"));
            detail.put("MatchInfo", info(match));
            List<Object> statistics = new ArrayList<>();
            if (match.has("Statistics")) {
                for (Map.Entry<String, JsonElement> stat : match.getAsJsonObject("Statistics").entrySet()) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("Key", stat.getKey());
                    row.put("TeamA", stat.getValue().getAsJsonArray().get(0).getAsString());
                    row.put("TeamB", stat.getValue().getAsJsonArray().get(1).getAsString());
                    statistics.add(row);
                }
            }
            detail.put("MatchStatistics", statistics);
            Map<String, Object> lineUps = new LinkedHashMap<>();
            lineUps.put("TeamAPlayers", teamPlayers(s, text(match, "TeamAID")));
            lineUps.put("TeamBPlayers", teamPlayers(s, text(match, "TeamBID")));
            detail.put("TeamsPlayers", lineUps);
            List<Object> videos = new ArrayList<>();
            for (Map<String, Object> video : videos(s, text(match, "SeasonID"), "")) {
                if (text(match, "ID").equals(video.get("MatchID"))) {
                    videos.add(video);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("MatchDetail", detail);
            data.put("MatchHighlightVideos", videos);
            data.put("Subscribe", s.state.user(request) != null);
            return ok(data);
        });
        s.route("POST", "/sports/football/meta", request -> {
            String season = season(request);
            Map<String, Object> data = new LinkedHashMap<>();
            List<Object> teams = new ArrayList<>();
            List<Object> players = new ArrayList<>();
            for (JsonObject team : list("teams")) {
                if (groupOf(season, text(team, "ID")) != null) {
                    teams.add(team(s, team, season));
                    for (JsonObject player : list("players")) {
                        if (text(player, "TeamID").equals(text(team, "ID"))) {
                            players.add(player(s, player, season));
                        }
                    }
                }
            }
            data.put("Teams", teams);
            data.put("Players", players);
            data.put("Schedule", matches(s, season));
            List<Object> stadiums = new ArrayList<>();
            for (JsonObject stadium : list("stadiums")) {
                stadiums.add(map(stadium));
            }
            data.put("Stadiums", stadiums);
            List<Object> groups = new ArrayList<>();
            for (JsonObject group : list("groups")) {
                if (text(group, "SeasonID").equals(season)) {
                    Map<String, Object> item = map(group);
                    item.put("Status", "1");
                    groups.add(item);
                }
            }
            data.put("Groups", groups);
            data.put("GroupTeams", table(s, season, ""));
            return ok(data);
        });
        s.route("POST", "/sports/football/meta/groupteams", request -> ok(one("GroupTeams", table(s, season(request), request.param("TeamID")))));
        s.route("POST", "/sports/football/meta/schedule", request -> {
            String status = request.param("Status").isEmpty() ? request.param("Type") : request.param("Status");
            String team = request.param("TeamID");
            List<Object> schedule = new ArrayList<>();
            for (Map<String, Object> match : matches(s, season(request))) {
                if ((status.isEmpty() || status.equalsIgnoreCase((String) match.get("Status")))
                        && (team.isEmpty() || team.equals(match.get("TeamAID")) || team.equals(match.get("TeamBID")))) {
                    schedule.add(match);
                }
            }
            return ok(one("Schedule", schedule));
        });
        s.route("POST", "/sports/football/meta/players", request -> {
            String season = season(request);
            String keyword = request.param("Keyword").toLowerCase(Locale.ENGLISH);
            List<Map<String, Object>> players = new ArrayList<>();
            for (JsonObject player : list("players")) {
                String team = request.param("TeamID");
                if ((team.isEmpty() ? groupOf(season, text(player, "TeamID")) != null : team.equals(text(player, "TeamID")))
                        && text(player, "Name").toLowerCase(Locale.ENGLISH).contains(keyword)) {
                    players.add(player(s, player, season));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("PlayersCount", players.size());
            data.put("Players", page(players, number(request.param("Page")), PAGE));
            return ok(data);
        });
        s.route("POST", "/sports/football/meta/player_profile", request -> {
            JsonObject player = find(list("players"), request.param("PlayerID"));
            if (player == null) {
                return StubServer.Reply.failure("player_not_found", "No such player.");
            }
            Map<String, Object> profile = player(s, player, season(request));
            profile.put("TeamName", text(find(list("teams"), text(player, "TeamID")), "TeamName"));
            return ok(one("PlayerProfile", profile));
        });
        s.route("POST", "/sports/football/news", request -> {
            List<Map<String, Object>> news = news(s, season(request), request.param("NewsCategory"), request.param("SortBy"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ItemsCount", news.size());
            data.put("Items", page(news, number(request.param("Page")), PAGE));
            return ok(data);
        });
        s.route("POST", "/sports/football/news/detail", request -> {
            JsonObject item = find(list("news"), request.param("NewsID"));
            if (item == null) {
                return StubServer.Reply.failure("news_not_found", "No such news.");
            }
            return ok(one("News", one("Items", newsItem(s, item))));
        });
        s.route("POST", "/sports/football/news/category", request -> {
            List<Object> categories = new ArrayList<>();
            for (JsonObject category : list("newsCategories")) {
                categories.add(map(category));
            }
            return ok(one("Category", categories));
        });
        s.route("POST", "/imagecollection", request -> {
            List<Object> items = new ArrayList<>();
            for (JsonObject collection : list("collections")) {
                Map<String, Object> item = map(collection);
                item.remove("Images");
                item.put("ImageCount", String.valueOf(collection.getAsJsonArray("Images").size()));
                item.put("ImageURL", image(s, text(collection, "ID") + "-1"));
                items.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ItemsCount", items.size());
            data.put("Items", items);
            return ok(data);
        });
        s.route("POST", "/imagecollection/detail", request -> {
            JsonObject collection = find(list("collections"), request.param("CollectionID"));
            if (collection == null) {
                return StubServer.Reply.failure("collection_not_found", "No such collection.");
            }
            List<Object> images = new ArrayList<>();
            int index = 1;
            for (JsonElement element : collection.getAsJsonArray("Images")) {
                Map<String, Object> image = map(element.getAsJsonObject());
                image.put("ImageURL", image(s, text(collection, "ID") + "-" + index++));
                images.add(image);
            }
            return ok(one("Collection", one("Items", images)));
        });
    }

    /** The request's season, or the default one when it names none of the file's. */
    private static String season(StubServer.Request request) throws Exception {
        String asked = request.param("SeasonID");
        String fallback = null;
        for (JsonObject season : list("seasons")) {
            if (text(season, "ID").equals(asked)) {
                return asked;
            }
            if ("1".equals(text(season, "IsDefault"))) {
                fallback = text(season, "ID");
            }
        }
        return fallback;
    }

    /** The season's matches with one of the statuses (all with none), in time order. */
    private static List<Map<String, Object>> matches(StubServer s, String season, String... statuses) throws Exception {
        List<Map<String, Object>> matches = new ArrayList<>();
        for (JsonObject match : list("matches")) {
            if (text(match, "SeasonID").equals(season) && (statuses.length == 0 || Arrays.asList(statuses).contains(text(match, "Status")))) {
                matches.add(match(s, match));
            }
        }
        matches.sort(Comparator.comparing(m -> Long.parseLong((String) m.get("ScheduledTimeInMiliSeconds"))));
        return matches;
    }

    /** A match with its teams, stadium, group and time, as the schedule, banner and home items carry it. */
    private static Map<String, Object> match(StubServer s, JsonObject match) throws Exception {
        String id = text(match, "ID");
        JsonObject teamA = find(list("teams"), text(match, "TeamAID"));
        JsonObject teamB = find(list("teams"), text(match, "TeamBID"));
        JsonObject stadium = find(list("stadiums"), text(match, "StadiumID"));
        JsonObject group = find(list("groups"), text(match, "GroupID"));
        Calendar time = Calendar.getInstance();
        time.add(Calendar.DAY_OF_YEAR, match.get("Day").getAsInt());
        if (match.get("Hour").getAsInt() >= 0) {
            time.set(Calendar.HOUR_OF_DAY, match.get("Hour").getAsInt());
            time.set(Calendar.MINUTE, 0);
        } else {
            time.add(Calendar.HOUR_OF_DAY, match.get("Hour").getAsInt());
        }
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("ID", id);
        item.put("MatchID", id);
        item.put("ItemID", id);
        item.put("ScheduleID", id);
        item.put("SeasonID", text(match, "SeasonID"));
        item.put("MatchDay", text(match, "MatchDay"));
        item.put("Type", text(match, "Stage"));
        item.put("Status", text(match, "Status"));
        item.put("TeamAID", text(match, "TeamAID"));
        item.put("TeamBID", text(match, "TeamBID"));
        item.put("TeamA", text(teamA, "TeamName"));
        item.put("TeamB", text(teamB, "TeamName"));
        item.put("TeamAFlag", image(s, "team-" + text(match, "TeamAID")));
        item.put("TeamBFlag", image(s, "team-" + text(match, "TeamBID")));
        item.put("TeamAScore", match.has("TeamAScore") ? text(match, "TeamAScore") : "0");
        item.put("TeamBScore", match.has("TeamBScore") ? text(match, "TeamBScore") : "0");
        int a = Integer.parseInt((String) item.get("TeamAScore"));
        int b = Integer.parseInt((String) item.get("TeamBScore"));
        item.put("Result", !"completed".equals(text(match, "Status")) ? "" : a > b ? text(match, "TeamAID") : a < b ? text(match, "TeamBID") : "draw");
        item.put("StadiumID", text(match, "StadiumID"));
        item.put("StadiumName", text(stadium, "Name"));
        item.put("StadiumCityName", text(stadium, "CityName"));
        item.put("StadiumCapacity", text(stadium, "Capacity"));
        item.put("GroupID", text(match, "GroupID"));
        item.put("GroupName", text(group, "GroupName"));
        item.put("ScheduledTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(time.getTime()));
        item.put("ScheduledTimeInMiliSeconds", String.valueOf(time.getTimeInMillis()));
        item.put("Title", text(teamA, "TeamName") + " vs " + text(teamB, "TeamName"));
        item.put("ImageURL", image(s, "match-" + id));
        item.put("PosterImageURL", image(s, "match-" + id + "-poster"));
        item.put("ChannelID", match.has("ChannelID") ? text(match, "ChannelID") : "");
        item.put("ChannelType", "");
        item.put("PurchaseType", match.has("PurchaseType") ? text(match, "PurchaseType") : "Free");
        item.put("Price", match.has("Price") ? text(match, "Price") : "0");
        item.put("ValidityDuration", "");
        item.put("AssociationType", "");
        item.put("DisplayOnHome", "1");
        boolean playable = match.has("Stream") || "completed".equals(text(match, "Status"));
        item.put("AssetID", playable ? "a-" + id : "");
        item.put("Stream", playable ? s.url() + "sports/" + (match.has("Stream") ? text(match, "Stream") : "replay/" + id + ".m3u8") : "");
        item.put("BackUpStream", "");
        return item;
    }

    /** The match's events (with the score after each) and its facts, as MatchInfo rows. */
    private static List<Object> info(JsonObject match) throws Exception {
        List<Object> rows = new ArrayList<>();
        int a = 0;
        int b = 0;
        if (match.has("Events")) {
            for (JsonElement element : match.getAsJsonArray("Events")) {
                JsonObject event = element.getAsJsonObject();
                JsonObject player = find(list("players"), text(event, "PlayerID"));
                if ("GOAL_DETAIL".equals(text(event, "Key"))) {
                    if (text(player, "TeamID").equals(text(match, "TeamAID"))) {
                        a++;
                    } else {
                        b++;
                    }
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("Key", text(event, "Key"));
                row.put("PlayerID", text(event, "PlayerID"));
                row.put("minute_of_Action", text(event, "Minute"));
                row.put("TeamAScore", String.valueOf(a));
                row.put("TeamBScore", String.valueOf(b));
                row.put("OwnGoal", "0");
                row.put("PenaltyGoal", "0");
                rows.add(row);
            }
        }
        if (match.has("Referee")) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Key", "MATCH_REFREE_DETAIL");
            row.put("match_refree", text(match, "Referee"));
            rows.add(row);
        }
        if (match.has("Weather")) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Key", "WEATHER_DETAIL");
            row.put("weather", text(match, "Weather"));
            rows.add(row);
        }
        return rows;
    }

    /** The group tables of the season from its completed matches; TeamID keeps one team's row. */
    static List<Map<String, Object>> table(StubServer s, String season, String teamId) throws Exception {
        Map<String, int[]> rows = new LinkedHashMap<>(); // played, won, drawn, lost, for, against
        for (JsonObject team : list("teams")) {
            if (groupOf(season, text(team, "ID")) != null) {
                rows.put(text(team, "ID"), new int[6]);
            }
        }
        for (JsonObject match : list("matches")) {
            if (text(match, "SeasonID").equals(season) && "completed".equals(text(match, "Status"))) {
                int a = match.get("TeamAScore").getAsInt();
                int b = match.get("TeamBScore").getAsInt();
                record(rows.get(text(match, "TeamAID")), a, b);
                record(rows.get(text(match, "TeamBID")), b, a);
            }
        }
        List<Map<String, Object>> table = new ArrayList<>();
        for (Map.Entry<String, int[]> entry : rows.entrySet()) {
            JsonObject team = find(list("teams"), entry.getKey());
            int[] r = entry.getValue();
            Map<String, Object> row = team(s, team, season);
            row.put("ID", season + "-" + entry.getKey());
            row.put("TeamID", entry.getKey());
            row.put("SeasonID", season);
            row.put("GroupName", text(find(list("groups"), groupOf(season, entry.getKey())), "GroupName"));
            row.put("PLD", String.valueOf(r[0]));
            row.put("W", String.valueOf(r[1]));
            row.put("D", String.valueOf(r[2]));
            row.put("L", String.valueOf(r[3]));
            row.put("GF", String.valueOf(r[4]));
            row.put("GA", String.valueOf(r[5]));
            row.put("GD", String.valueOf(r[4] - r[5]));
            row.put("Pts", String.valueOf(3 * r[1] + r[2]));
            table.add(row);
        }
        table.sort(Comparator.comparing((Map<String, Object> r) -> (String) r.get("GroupName"))
                .thenComparing(r -> -Integer.parseInt((String) r.get("Pts")))
                .thenComparing(r -> -Integer.parseInt((String) r.get("GD")))
                .thenComparing(r -> -Integer.parseInt((String) r.get("GF")))
                .thenComparing(r -> (String) r.get("TeamName")));
        if (!teamId.isEmpty()) {
            table.removeIf(r -> !teamId.equals(r.get("TeamID")));
        }
        return table;
    }

    private static void record(int[] row, int scored, int conceded) {
        row[0]++;
        row[scored > conceded ? 1 : scored == conceded ? 2 : 3]++;
        row[4] += scored;
        row[5] += conceded;
    }

    private static Map<String, Object> team(StubServer s, JsonObject team, String season) throws Exception {
        Map<String, Object> item = map(team);
        item.put("Flag", image(s, "team-" + text(team, "ID")));
        item.put("GroupID", groupOf(season, text(team, "ID")));
        item.put("Status", "1");
        // Knocked out ("0"): no match left while the season still has some to play.
        boolean left = false;
        boolean seasonLeft = false;
        for (JsonObject match : list("matches")) {
            if (text(match, "SeasonID").equals(season) && !"completed".equals(text(match, "Status"))) {
                seasonLeft = true;
                left |= text(team, "ID").equals(text(match, "TeamAID")) || text(team, "ID").equals(text(match, "TeamBID"));
            }
        }
        item.put("PlayingState", left || !seasonLeft ? "1" : "0");
        return item;
    }

    /** A player with the season's totals: goals, yellow cards, appearances (matches played by the team). */
    private static Map<String, Object> player(StubServer s, JsonObject player, String season) throws Exception {
        Map<String, Object> item = map(player);
        item.put("ProfilePicture", image(s, "player-" + text(player, "ID")));
        item.put("Flag", image(s, "team-" + text(player, "TeamID")));
        item.put("Status", "1");
        List<Object> stats = new ArrayList<>();
        for (String action : new String[] {"GOAL", "YELLOW_CARD", "APPEARENCES"}) {
            Map<String, Object> stat = new LinkedHashMap<>();
            stat.put("ID", text(player, "ID") + "-" + action);
            stat.put("PlayerID", text(player, "ID"));
            stat.put("TeamID", text(player, "TeamID"));
            stat.put("SeasonID", season);
            stat.put("ActionType", action);
            stat.put("ActionTypeTotal", String.valueOf(total(season, text(player, "ID"), action)));
            stats.add(stat);
        }
        item.put("PlayerStats", stats);
        return item;
    }

    private static int total(String season, String playerId, String action) {
        try {
            JsonObject player = find(list("players"), playerId);
            int total = 0;
            for (JsonObject match : list("matches")) {
                if (!text(match, "SeasonID").equals(season) || "upcoming".equals(text(match, "Status"))) {
                    continue;
                }
                if (action.equals("APPEARENCES")) {
                    String team = text(player, "TeamID");
                    total += team.equals(text(match, "TeamAID")) || team.equals(text(match, "TeamBID")) ? 1 : 0;
                } else if (match.has("Events")) {
                    for (JsonElement event : match.getAsJsonArray("Events")) {
                        if (playerId.equals(text(event.getAsJsonObject(), "PlayerID"))
                                && (action + "_DETAIL").equals(text(event.getAsJsonObject(), "Key"))) {
                            total++;
                        }
                    }
                }
            }
            return total;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Object> teamPlayers(StubServer s, String teamId) throws Exception {
        List<Object> players = new ArrayList<>();
        for (JsonObject player : list("players")) {
            if (text(player, "TeamID").equals(teamId)) {
                players.add(map(player));
            }
        }
        return players;
    }

    /** The season's videos as home items, for TeamID's matches if given, newest match first. */
    private static List<Map<String, Object>> videos(StubServer s, String season, String teamId) throws Exception {
        List<Map<String, Object>> videos = new ArrayList<>();
        for (JsonObject video : list("videos")) {
            Map<String, Object> item = match(s, find(list("matches"), text(video, "MatchID")));
            if (item.get("SeasonID").equals(season)
                    && (teamId.isEmpty() || teamId.equals(item.get("TeamAID")) || teamId.equals(item.get("TeamBID")))) {
                item.put("ID", text(video, "ID"));
                item.put("ItemID", text(video, "ID"));
                item.put("AssetID", text(video, "ID"));
                item.put("VideoID", text(video, "ID"));
                item.put("Title", text(video, "Title"));
                item.put("MediaDuration", text(video, "MediaDuration"));
                item.put("Views", text(video, "Views"));
                item.put("ImageURL", image(s, "video-" + text(video, "ID")));
                item.put("Stream", s.url() + "sports/videos/" + text(video, "ID") + ".m3u8");
                videos.add(item);
            }
        }
        videos.sort(Comparator.comparing((Map<String, Object> m) -> Long.parseLong((String) m.get("ScheduledTimeInMiliSeconds"))).reversed());
        return videos;
    }

    private static List<Map<String, Object>> news(StubServer s, String season, String category, String sortBy) throws Exception {
        List<Map<String, Object>> news = new ArrayList<>();
        for (JsonObject item : list("news")) {
            if (text(item, "SeasonID").equals(season) && (category.isEmpty() || category.equals(text(item, "Category")))) {
                news.add(newsItem(s, item));
            }
        }
        Comparator<Map<String, Object>> byDate = Comparator.comparing(m -> (String) m.get("CreatedOn"));
        news.sort("ASC".equalsIgnoreCase(sortBy) ? byDate : byDate.reversed());
        return news;
    }

    private static Map<String, Object> newsItem(StubServer s, JsonObject item) throws Exception {
        Map<String, Object> news = map(item);
        news.put("Category", text(find(list("newsCategories"), text(item, "Category")), "Name"));
        news.put("Image", image(s, "news-" + text(item, "ID")));
        return news;
    }

    private static String groupOf(String season, String teamId) {
        try {
            JsonObject teams = Data.json("sports/football").getAsJsonObject().getAsJsonObject("seasonTeams").getAsJsonObject(season);
            return teams == null || !teams.has(teamId) ? null : teams.get(teamId).getAsString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<JsonObject> list(String name) throws Exception {
        List<JsonObject> items = new ArrayList<>();
        JsonArray array = Data.json("sports/football").getAsJsonObject().getAsJsonArray(name);
        for (JsonElement element : array) {
            items.add(element.getAsJsonObject());
        }
        return items;
    }

    private static JsonObject find(List<JsonObject> items, String id) {
        for (JsonObject item : items) {
            if (text(item, "ID").equals(id)) {
                return item;
            }
        }
        return null;
    }

    private static String text(JsonObject object, String key) {
        return object == null || !object.has(key) || object.get(key).isJsonNull() ? "" : object.get(key).getAsString();
    }

    private static Map<String, Object> map(JsonObject object) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            map.put(entry.getKey(), entry.getValue().isJsonPrimitive() ? entry.getValue().getAsString() : StubServer.GSON.fromJson(entry.getValue(), Object.class));
        }
        return map;
    }

    private static Map<String, Object> section(String id, String title, String property, List<?> items) {
        Map<String, Object> section = new LinkedHashMap<>();
        section.put("SectionID", id);
        section.put("SectionTitle", title);
        section.put("Property", property);
        section.put("Status", "1");
        section.put("DisplayOn", "all");
        section.put("Items", items);
        return section;
    }

    private static <T> List<T> page(List<T> items, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return new ArrayList<>(items.subList(Math.min(from, items.size()), Math.min(from + size, items.size())));
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static String image(StubServer s, String name) {
        return s.url() + "sports/images/" + name + ".png";
    }

    private static Map<String, Object> one(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }
}
