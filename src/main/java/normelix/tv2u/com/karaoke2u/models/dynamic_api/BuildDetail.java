/*
 * Wraps the Urls object read from the JSON key "Urls"; Gson fills it, and it stays null when the
 * key is absent.
 */
package normelix.tv2u.com.karaoke2u.models.dynamic_api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BuildDetail {
    @SerializedName("Urls")
    @Expose
    private Urls Urls;

    public Urls getUrls() {
        return Urls;
    }

    public void setUrls(Urls urls) {
        Urls = urls;
    }
}
