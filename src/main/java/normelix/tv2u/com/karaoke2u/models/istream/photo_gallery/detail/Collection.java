/*
 * Holds the "Items" array of this package's Item, not the gallery Item above; null when the key is
 * missing.
 */
package normelix.tv2u.com.karaoke2u.models.istream.photo_gallery.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Collection {

    @SerializedName("Items")
    @Expose
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }
}
