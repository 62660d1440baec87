/*
 * Holds an "Items" array of AllItem from items_info plus an "ItemsCount" int. The count defaults
 * to 0 when absent and is never derived from the list, so the two can differ.
 */
package normelix.tv2u.com.karaoke2u.models.market_place;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;

import java.util.List;

public class MarketPlaceBanners {

    @SerializedName("Items")
    @Expose
    private List<AllItem> items;
    @SerializedName("ItemsCount")
    @Expose
    private int itemsCount;

    public List<AllItem> getItems() {
        return items;
    }

    public void setItems(List<AllItem> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return itemsCount;
    }

    public void setItemsCount(int itemsCount) {
        this.itemsCount = itemsCount;
    }
}
