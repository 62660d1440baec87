/*
 * Holds the "Items" array and an "ItemsCount" number from JSON; the count is a separate field and
 * nothing here ties it to items.size().
 */
package normelix.tv2u.com.karaoke2u.models.istream.photo_gallery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("Items")
    @Expose
    private List<Item> items;
    @SerializedName("ItemsCount")
    @Expose
    private int itemsCount;

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return itemsCount;
    }

    public void setItemsCount(int itemsCount) {
        this.itemsCount = itemsCount;
    }
}
