/*
 * Gson model for one entry of the Trailer list in the movie detail Data, with the same keys and
 * types as Sections. Fields are declared below their getters, which changes nothing for Gson
 * because it maps by key.
 */
package normelix.tv2u.com.karaoke2u.models.movie_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Trailer {
    @SerializedName("SectionID")
    @Expose
    private String SectionID;

    public String getSectionID() {
        return SectionID;
    }

    public void setSectionID(String sectionID) {
        SectionID = sectionID;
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

    public List<normelix.tv2u.com.karaoke2u.models.movie_detail.Items> getItems() {
        return Items;
    }

    public void setItems(List<normelix.tv2u.com.karaoke2u.models.movie_detail.Items> items) {
        Items = items;
    }

    @SerializedName("Title")
    @Expose
    private String Title;
    @SerializedName("Property")
    @Expose
    private String Property;
    /**
     * Empty list by default, so a trailer without an Items key gives no items rather than null.
     */
    @SerializedName("Items")
    @Expose
    private List<Items> Items = new ArrayList<Items>();

    public int getItemsCount() {
        return ItemsCount;
    }

    public void setItemsCount(int itemsCount) {
        ItemsCount = itemsCount;
    }

    /**
     * Primitive int read from its own key, so it is 0 when absent and is not kept in step with
     * Items.
     */
    @SerializedName("ItemsCount")
    @Expose
    private int ItemsCount;
}
