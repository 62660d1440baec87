// Stand-in for Firebase Realtime Database (com.google.firebase.database.FirebaseDatabase), which
// no registry serves: a small in-memory database. Its tree is loaded from JSON with loadJson (the
// stand-in server's data feeds it), and every listener is called with a fresh snapshot of its
// node when it is added and whenever the tree is loaded again.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike Firebase, data changes only through loadJson: references have no setValue or other write,
 * and nothing is persisted or synced.
 */
public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private JsonElement root = new JsonObject();
    private final Map<ValueEventListener, String> listeners = new LinkedHashMap<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces the whole tree with the given JSON document and tells every listener.
     */
    public static void loadJson(String json) {
        // Every listener is called again even when its node is unchanged, whereas Firebase reports
        // only nodes whose data changed.
        INSTANCE.root = JsonParser.parseString(json);
        for (Map.Entry<ValueEventListener, String> entry : new ArrayList<>(INSTANCE.listeners.entrySet())) {
            INSTANCE.dispatch(entry.getKey(), entry.getValue());
        }
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, normalize(path));
    }

    static String normalize(String path) {
        StringBuilder builder = new StringBuilder();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                builder.append(builder.length() == 0 ? "" : "/").append(part);
            }
        }
        return builder.toString();
    }

    JsonElement valueAt(String path) {
        JsonElement node = root;
        if (!path.isEmpty()) {
            for (String part : path.split("/")) {
                if (node == null || !node.isJsonObject()) {
                    return JsonNull.INSTANCE;
                }
                node = node.getAsJsonObject().get(part);
            }
        }
        return node == null ? JsonNull.INSTANCE : node;
    }

    void addListener(ValueEventListener listener, String path) {
        listeners.put(listener, path);
        dispatch(listener, path);
    }

    void removeListener(ValueEventListener listener) {
        listeners.remove(listener);
    }

    /**
     * Calls the listener on the main thread, as the real database does, unless it was removed
     * in the meantime.
     */
    private void dispatch(final ValueEventListener listener, final String path) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (path.equals(listeners.get(listener))) {
                    listener.onDataChange(new DataSnapshot(path, valueAt(path)));
                }
            }
        });
    }
}
