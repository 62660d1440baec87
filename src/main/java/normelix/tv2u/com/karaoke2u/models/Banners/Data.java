/*
 * Gson model for a response's data object; the list under the JSON key Banners maps to banners and
 * stays null when that key is absent.
 */
package normelix.tv2u.com.karaoke2u.models.Banners;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("Banners")
    @Expose
    private List<Banner> banners;

    public List<Banner> getBanners() {
        return banners;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }
}
