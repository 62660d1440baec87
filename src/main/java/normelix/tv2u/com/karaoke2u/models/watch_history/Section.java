/*
 * One section of a watch-history response: a "Property" label, an "ItemsCount" number and the
 * "Items" list, whose entries use the AllItem model of items_info.
 */
package normelix.tv2u.com.karaoke2u.models.watch_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;

import java.util.List;

public class Section {

    @SerializedName("Property")
    @Expose
    private String property;
    /**
     * Taken from the JSON as sent and not computed from the list, so it can differ from
     * getItems().size(); it is 0 when the key is absent.
     */
    @SerializedName("ItemsCount")
    @Expose
    private int itemsCount;
    @SerializedName("Items")
    @Expose
    private List<AllItem> items;

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public int getItemsCount() {
        return itemsCount;
    }

    public void setItemsCount(int itemsCount) {
        this.itemsCount = itemsCount;
    }

    public List<AllItem> getItems() {
        return items;
    }

    public void setItems(List<AllItem> items) {
        this.items = items;
    }
}
