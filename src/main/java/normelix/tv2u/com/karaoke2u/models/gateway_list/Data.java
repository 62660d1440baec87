/*
 * Holds the "Gateways" array as a List of Gateways; the list is null rather than empty when the
 * key is absent.
 */
package normelix.tv2u.com.karaoke2u.models.gateway_list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("Gateways")
    @Expose
    private List<Gateways> gateways;

    public List<Gateways> getGateways() {
        return gateways;
    }

    public void setGateways(List<Gateways> gateways) {
        this.gateways = gateways;
    }
}
