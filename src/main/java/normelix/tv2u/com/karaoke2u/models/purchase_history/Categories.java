/*
 * Holds one category entry, a Title and a Type string that Gson reads from the matching JSON keys,
 * with plain accessors; Data keeps a list of these.
 */
package normelix.tv2u.com.karaoke2u.models.purchase_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Categories {

    @Expose
    @SerializedName("Title")
    private String Title;

    @Expose
    @SerializedName("Type")
    private String Type;

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
