// Stand-in for Firebase Realtime Database (com.google.firebase.database.DataSnapshot), which no
// registry serves: the value of one node of the in-memory FirebaseDatabase, read through Gson.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private static final Gson GSON = new Gson();

    private final String path;
    private final JsonElement value;

    DataSnapshot(String path, JsonElement value) {
        this.path = path;
        this.value = value;
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public boolean exists() {
        return !value.isJsonNull();
    }

    /**
     * Gson maps by field name here and ignores getters, setters and PropertyName, all of which
     * Firebase's own mapper uses.
     */
    public <T> T getValue(Class<T> valueType) {
        return exists() ? GSON.fromJson(value, valueType) : null;
    }

    public DataSnapshot child(String pathString) {
        String childPath = FirebaseDatabase.normalize(path + "/" + pathString);
        JsonElement node = value;
        for (String part : FirebaseDatabase.normalize(pathString).split("/")) {
            node = node.isJsonObject() && node.getAsJsonObject().has(part) ? node.getAsJsonObject().get(part) : JsonNull.INSTANCE;
        }
        return new DataSnapshot(childPath, node);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value.isJsonObject()) {
            // Children come in the JSON document's order here, whereas Firebase gives them in key
            // order.
            for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
                children.add(new DataSnapshot(FirebaseDatabase.normalize(path + "/" + entry.getKey()), entry.getValue()));
            }
        }
        return children;
    }
}
