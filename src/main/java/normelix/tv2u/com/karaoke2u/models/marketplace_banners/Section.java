/*
 * One element of the "Sections" array, pairing a "Property" string with an "Items" list of
 * AllItem; Gson fills both and leaves them null when absent, and the class holds no logic of its
 * own.
 */
package normelix.tv2u.com.karaoke2u.models.marketplace_banners;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;

import java.util.List;

public class Section {

    @SerializedName("Property")
    @Expose
    private String property;
    @SerializedName("Items")
    @Expose
    private List<AllItem> items;

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public List<AllItem> getItems() {
        return items;
    }

    public void setItems(List<AllItem> items) {
        this.items = items;
    }
}
