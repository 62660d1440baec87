/*
 * Carries a single JSON "Status" string read by Gson; it stays null when the response omits that
 * key.
 */
package normelix.tv2u.com.karaoke2u.models.disconnect;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DisconnectModel {

    @SerializedName("Status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
