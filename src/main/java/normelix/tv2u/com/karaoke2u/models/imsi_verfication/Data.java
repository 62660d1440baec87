/*
 * Payload of the verification response, with two strings and an integer status code read by Gson
 * from the keys shown.
 */
package normelix.tv2u.com.karaoke2u.models.imsi_verfication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @Expose
    @SerializedName("IMSI")
    private String IMSI;
    @Expose
    @SerializedName("MDN")
    private String MDN;
    /**
     * As a primitive int, the status code reads as 0 when the JSON omits it, so 0 can't be told
     * apart from a missing value.
     */
    @Expose
    @SerializedName("StatusCode")
    private int StatusCode;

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

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int statusCode) {
        this.StatusCode = statusCode;
    }
}
