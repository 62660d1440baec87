/*
 * Holds the Data part of a payment-status response. Gson reads it, and GVPayment wraps it and
 * exposes it through getData. Amount, status and ids are kept as the server sent them, and absent
 * keys are left null.
 */
package normelix.tv2u.com.karaoke2u.models.gv_payment_status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("UserID")
    @Expose
    private String userID;
    @SerializedName("OrderID")
    @Expose
    private Object orderID;
    @SerializedName("Payment_detail")
    @Expose
    private String paymentDetail;
    @SerializedName("TempOrderID")
    @Expose
    private String tempOrderID;
    @SerializedName("IsRadioSubscribed")
    @Expose
    private Boolean isRadioSubscribed;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public Object getOrderID() {
        return orderID;
    }

    public void setOrderID(Object orderID) {
        this.orderID = orderID;
    }

    public String getPaymentDetail() {
        return paymentDetail;
    }

    public void setPaymentDetail(String paymentDetail) {
        this.paymentDetail = paymentDetail;
    }

    public String getTempOrderID() {
        return tempOrderID;
    }

    public void setTempOrderID(String tempOrderID) {
        this.tempOrderID = tempOrderID;
    }

    public Boolean getIsRadioSubscribed() {
        return isRadioSubscribed;
    }

    public void setIsRadioSubscribed(Boolean isRadioSubscribed) {
        this.isRadioSubscribed = isRadioSubscribed;
    }

}
