/*
 * Describes one help entry parsed by Gson, with Title, Key and ImageURL strings.
 */
package normelix.tv2u.com.karaoke2u.models.static_help;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Item {

    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Key")
    @Expose
    private String key;
    /**
     * Kept as the raw string from JSON; nothing here checks that it forms a valid URL or that it
     * is present.
     */
    @SerializedName("ImageURL")
    @Expose
    private String imageURL;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }
}
