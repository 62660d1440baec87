/*
 * Holds one cache row: an item id, a type, and content kept as a JSON string. Gson turns an object
 * into that string on the way in and back into a requested class on the way out.
 */
package normelix.tv2u.com.karaoke2u.cache;

import com.google.gson.Gson;

/**
 * Database entry
 */
public class ItemDetailDAO {
    /**
     * No constructor sets this, so it stays 0 even for rows read from the table.
     */
    private int id;
    private String itemId;
    private String type;
    private String content;

    /**
     * Used for rows read from the table, where the content is already JSON text.
     */
    ItemDetailDAO(String itemId, String type, String content) {
        this.itemId = itemId;
        this.type = type;
        this.content = content;
    }

    public ItemDetailDAO(String itemId, String type, Object contentObject) {
        this.itemId = itemId;
        this.type = type;
        Gson gson = new Gson();
        this.content = gson.toJson(contentObject);
    }

    public int getId() {
        return id;
    }

    String getItemId() {
        return itemId;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    /**
     * Decodes the stored JSON into aClass; the caller casts the result.
     */
    Object getContentObj(Class aClass) {
        Gson gson = new Gson();
        return gson.fromJson(getContent(), aClass);
    }
}
