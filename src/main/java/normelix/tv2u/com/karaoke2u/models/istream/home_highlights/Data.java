/*
 * Payload of the highlights response: an item count plus two lists of Items from the home_istream
 * package, read from "Highlights" and "CatchUp".
 */
package normelix.tv2u.com.karaoke2u.models.istream.home_highlights;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.models.istream.home_istream.Items;

public class Data {
    /**
     * A boxed Long, so a response without "ItemCount" leaves it null, and unboxing it into a long
     * would throw a NullPointerException.
     */
    @Expose
    @SerializedName("ItemCount")
    private Long ItemCount;
    @Expose
    @SerializedName("Highlights")
    private List<Items> Highlights = new ArrayList<>();

    public List<Items> getCatchUp() {
        return CatchUp;
    }

    public void setCatchUp(List<Items> catchUp) {
        CatchUp = catchUp;
    }

    /**
     * Starts empty like Highlights, so a missing key yields an empty list instead of null; placing
     * it after the accessors has no effect.
     */
    @Expose
    @SerializedName("CatchUp")
    private List<Items> CatchUp = new ArrayList<>();

    public Long getItemCount() {
        return ItemCount;
    }

    public void setItemCount(Long itemCount) {
        ItemCount = itemCount;
    }

    public List<Items> getHighlights() {
        return Highlights;
    }

    public void setHighlights(List<Items> highlights) {
        Highlights = highlights;
    }
}
