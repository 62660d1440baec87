/*
 * Maps the reply to a parental PIN update onto Status and Type strings; no PIN value is held here,
 * only the outcome fields the response returns.
 */
package normelix.tv2u.com.karaoke2u.models.update_parental_pin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateParentalPinModel {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Type")
    @Expose
    private String type;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
