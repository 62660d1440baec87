/*
 * Confirmation response with an outer Status string and Data holding a separate boolean Status;
 * both levels reuse the key Status with different types.
 */
package normelix.tv2u.com.karaoke2u.models.paypal_confirmation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaypalConfirmationModel {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Data")
    @Expose
    private Data data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
