/*
 * A section of the next song response whose Items reuse the Item type from the playlistdetails
 * package rather than one defined here.
 */
package normelix.tv2u.com.karaoke2u.models.next_song;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import normelix.tv2u.com.karaoke2u.models.playlistdetails.Item;

import java.util.List;

public class Section {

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
