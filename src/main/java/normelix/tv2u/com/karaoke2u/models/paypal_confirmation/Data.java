/*
 * Holds the inner Status as a primitive boolean, so a missing key reads false, unlike the outer
 * string Status.
 */
package normelix.tv2u.com.karaoke2u.models.paypal_confirmation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("Status")
    @Expose
    private boolean status;

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
