/*
 * Holds the PaymentStatus string of a parsed response; the text is stored as sent and never
 * checked against fixed values here.
 */
package normelix.tv2u.com.karaoke2u.models.ssplitestatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("PaymentStatus")
    @Expose
    private String paymentStatus;

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }
}
