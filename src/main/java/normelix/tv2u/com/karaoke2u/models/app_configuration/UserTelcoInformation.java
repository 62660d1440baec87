/*
 * Carries the IMSI, MDN and StatusCode values from the "UserTelcoInformation" key of the
 * configuration data, each as a String filled by Gson.
 */
package normelix.tv2u.com.karaoke2u.models.app_configuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserTelcoInformation {

    /**
     * These fields have package access rather than private, so other classes in this package can
     * read or change them without going through the accessors.
     */
    @SerializedName("IMSI")
    @Expose
    String IMSI;

    @SerializedName("MDN")
    @Expose
    String MDN;

    @SerializedName("StatusCode")
    @Expose
    String StatusCode;

    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String statusCode) {
        StatusCode = statusCode;
    }

    public String getIMSI() {
        return IMSI;
    }

    public void setIMSI(String IMSI) {
        this.IMSI = IMSI;
    }

    public String getMDN() {
        return MDN;
    }

    public void setMDN(String MDN) {
        this.MDN = MDN;
    }
}
