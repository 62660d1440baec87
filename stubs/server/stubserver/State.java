package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** What the app writes to the stand-in server, kept in memory so that it can be read back. */
public class State {

    private final AtomicInteger ids = new AtomicInteger(1000);
    /** Users by email, each a map of its fields. */
    public final Map<String, Map<String, String>> users = new HashMap<>();
    /** User emails by login session id. */
    public final Map<String, String> sessions = new HashMap<>();
    /** Per user: named lists of records (favourites, playlists, history, tickets, devices...). */
    private final Map<String, Map<String, List<Map<String, Object>>>> lists = new HashMap<>();

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** Opens a login session for the user and returns its id. */
    public synchronized String signIn(String email) {
        String sessionId = "S" + newId();
        sessions.put(sessionId, email);
        return sessionId;
    }

    /** The signed-in user of the request's LoginSessionID, or null. */
    public synchronized Map<String, String> user(StubServer.Request request) {
        String email = sessions.get(request.param("LoginSessionID"));
        return email == null ? null : users.get(email);
    }

    public synchronized List<Map<String, Object>> list(String userId, String name) {
        return lists.computeIfAbsent(userId, k -> new HashMap<>()).computeIfAbsent(name, k -> new ArrayList<>());
    }
}
