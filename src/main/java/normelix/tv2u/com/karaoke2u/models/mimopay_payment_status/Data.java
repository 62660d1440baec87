/*
 * Gson model holding the single PaymentStatus string read from a payment-status response's Data
 * object, reached through a getter and setter.
 */
package normelix.tv2u.com.karaoke2u.models.mimopay_payment_status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("PaymentStatus")
    @Expose
    private String PaymentStatus;

    public String getPaymentStatus() {
        return PaymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        PaymentStatus = paymentStatus;
    }
}
