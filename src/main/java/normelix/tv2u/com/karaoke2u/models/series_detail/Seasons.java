/*
 * Models one season of a series as Gson reads it: an ID, a title, a property string, the season's
 * entries and a reported count. Its entries use AllItem from the items_info package, not this
 * package's Items class.
 */
package normelix.tv2u.com.karaoke2u.models.series_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;

public class Seasons implements Cloneable,Serializable {
    @SerializedName("SeasonID")
    @Expose
    private String SeasonID;
    @SerializedName("Title")
    @Expose
    private String Title;
    @SerializedName("Property")
    @Expose
    private String Property;

    /**
     * Empty by default, so a season without an Items key yields an empty list rather than null.
     */
    @SerializedName("Items")
    @Expose
    private List<AllItem> Items = new ArrayList<>();

    /**
     * ItemsCount is read as given; it is not derived from Items.size(), and nothing here keeps the
     * two equal.
     */
    @SerializedName("ItemsCount")
    @Expose
    private int ItemsCount;

    public String getSeasonID() {
        return SeasonID;
    }

    public void setSeasonID(String seasonID) {
        SeasonID = seasonID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getProperty() {
        return Property;
    }

    public void setProperty(String property) {
        Property = property;
    }

    public List<AllItem> getItems() {
        return Items;
    }

    public void setItems(List<AllItem> items) {
        Items = items;
    }

    public int getItemsCount() {
        return ItemsCount;
    }

    public void setItemsCount(int itemsCount) {
        ItemsCount = itemsCount;
    }
}
