/*
 * Holds one Description string from the nested Items object; despite the plural name it maps a
 * single object, not a list.
 */
package normelix.tv2u.com.karaoke2u.models.news_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Items {

    @SerializedName("Description")
    @Expose
    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
