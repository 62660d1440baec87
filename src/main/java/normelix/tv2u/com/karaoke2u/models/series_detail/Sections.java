/*
 * Holds one related-content section under Data: a title, the section's Items entries and a
 * server-given count.
 */
package normelix.tv2u.com.karaoke2u.models.series_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson model for one titled section of related items. Like the other classes here, it
 * implements Serializable.
 */
public class Sections implements Serializable {
    @SerializedName("Title")
    @Expose
    private String Title;

    /**
     * Initialized empty, so a missing Items key gives an empty list; the getter returns this same
     * list, so changes made through it alter the model.
     */
    @SerializedName("Items")
    @Expose
    private List<Items> Items = new ArrayList<>();
    /**
     * An Integer, unlike the int count in Seasons, so it is null rather than 0 when the key is
     * absent.
     */
    @SerializedName("ItemsCount")
    @Expose
    private Integer ItemsCount;

    public Integer getItemsCount() {
        return ItemsCount;
    }

    public void setItemsCount(Integer itemsCount) {
        ItemsCount = itemsCount;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public List<Items> getItems() {
        return Items;
    }

    public void setItems(List<Items> items) {
        Items = items;
    }
}
