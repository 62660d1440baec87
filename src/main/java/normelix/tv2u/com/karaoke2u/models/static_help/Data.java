/*
 * Holds the Items array as an ArrayList of this package's Item entries; it is null when the key is
 * missing.
 */
package normelix.tv2u.com.karaoke2u.models.static_help;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Data {

    @SerializedName("Items")
    @Expose
    private ArrayList<Item> items;

    public ArrayList<Item> getItems() {
        return items;
    }

    public void setItems(ArrayList<Item> items) {
        this.items = items;
    }
}
