/*
 * Gson payload for the market-vendors response: a list of vendor entries and a radio-subscription
 * flag, exposed through plain accessors.
 */
package normelix.tv2u.com.karaoke2u.models.market_vendors;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * Fully qualified because this package has its own Vendors class, which the simple name would
     * resolve to. It stays null, not empty, when the key is missing.
     */
    @SerializedName("Vendors")
    @Expose
    private List<normelix.tv2u.com.karaoke2u.models.market_place.Vendors> vendors = null;
    /**
     * Boxed, so a missing key yields null rather than false.
     */
    @SerializedName("IsRadioSubscribed")
    @Expose
    private Boolean isRadioSubscribed;

    public List<normelix.tv2u.com.karaoke2u.models.market_place.Vendors> getVendors() {
        return vendors;
    }

    public void setVendors(List<normelix.tv2u.com.karaoke2u.models.market_place.Vendors> vendors) {
        this.vendors = vendors;
    }

    public Boolean getIsRadioSubscribed() {
        return isRadioSubscribed;
    }

    public void setIsRadioSubscribed(Boolean isRadioSubscribed) {
        this.isRadioSubscribed = isRadioSubscribed;
    }

}
