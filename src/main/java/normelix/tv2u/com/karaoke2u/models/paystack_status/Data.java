/*
 * Data of the paystack status response with Status, PaymentStatus, OrderID and Reference, all
 * strings filled by Gson from matching keys.
 */
package normelix.tv2u.com.karaoke2u.models.paystack_status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("Status")
    @Expose
    private String status;
    /**
     * Separate from Status above; both are raw text, and nothing here relates one to the other.
     */
    @SerializedName("PaymentStatus")
    @Expose
    private String paymentStatus;
    /**
     * OrderID and Reference are kept as given, with no format check.
     */
    @SerializedName("OrderID")
    @Expose
    private String orderID;
    @SerializedName("Reference")
    @Expose
    private String reference;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }
}
