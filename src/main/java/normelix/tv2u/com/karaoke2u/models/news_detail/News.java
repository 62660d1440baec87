/*
 * Maps the Items key to one Items object, the step between Data and its Description text.
 */
package normelix.tv2u.com.karaoke2u.models.news_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class News {

    @SerializedName("Items")
    @Expose
    private Items items;

    public Items getItems() {
        return items;
    }

    public void setItems(Items items) {
        this.items = items;
    }
}
