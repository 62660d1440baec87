/*
 * Gson model for one section of the movie detail Data, holding an ID, a Title and a Property
 * string, an ItemsCount, and the list of Items entries it holds.
 */
package normelix.tv2u.com.karaoke2u.models.movie_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Sections {
    @SerializedName("SectionID")
    @Expose
    private String SectionID;
    @SerializedName("Title")
    @Expose
    private String Title;
    @SerializedName("Property")
    @Expose
    private String Property;
    /**
     * ItemsCount is read from its own key and is never computed from Items, so it can differ from
     * getItems().size().
     */
    @SerializedName("ItemsCount")
    @Expose
    private int ItemsCount;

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

    /**
     * Starts empty, so getItems() can be iterated when the key is absent; the field shares its
     * element type's name.
     */
    @SerializedName("Items")
    @Expose
    private List<Items> Items = new ArrayList<>();

    public int getItemsCount() {
        return ItemsCount;
    }

    public void setItemsCount(int itemsCount) {
        ItemsCount = itemsCount;
    }
}
