/*
 * Payload of the market place reply: Gson fills one banners object plus the category, vendor and
 * section lists from the Data key of MarketPlaceModel.
 */
package normelix.tv2u.com.karaoke2u.models.market_place;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Data {

    @SerializedName("MarketPlaceBanners")
    @Expose
    private MarketPlaceBanners MarketPlaceBanners;
    @SerializedName("Categories")
    @Expose
    private List<Categories> categories = new ArrayList<>();
    /**
     * Each list starts empty, and Gson builds this class through its no-argument constructor,
     * overwriting only keys that are present. A reply that omits a list key therefore still
     * returns an empty list here.
     */
    @SerializedName("Vendors")
    @Expose
    private List<Vendors> Vendors = new ArrayList<>();
    @SerializedName("Sections")
    @Expose
    private List<Sections> Sections = new ArrayList<>();

    public MarketPlaceBanners getMarketPlaceBanners() {
        return MarketPlaceBanners;
    }

    public void setMarketPlaceBanners(MarketPlaceBanners MarketPlaceBanners) {
        this.MarketPlaceBanners = MarketPlaceBanners;
    }

    public List<Categories> getCategories() {
        return categories;
    }

    public void setCategories(List<Categories> categories) {
        this.categories = categories;
    }

    public List<Vendors> getVendors() {
        return Vendors;
    }

    public void setVendors(List<Vendors> Vendors) {
        this.Vendors = Vendors;
    }

    public List<Sections> getSections() {
        return Sections;
    }

    public void setSections(List<Sections> Sections) {
        this.Sections = Sections;
    }

}
