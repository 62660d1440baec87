/*
 * Carries the payment details nested under the Data key of AlatPaymentStatus, all kept as strings
 * exactly as the JSON holds them. Gson matches each field by its @SerializedName key, so the
 * server's key spelling must agree, not the Java field name.
 */
package normelix.tv2u.com.karaoke2u.models.alat_status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * Amount is text, so any arithmetic needs explicit parsing, which throws on null or
     * non-numeric values.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("Currency")
    @Expose
    private String currency;
    /**
     * OrderID, PackageID, PaymentGatewayID and UserID are plain strings. Nothing here checks their
     * format or whether they are present.
     */
    @SerializedName("OrderID")
    @Expose
    private String orderID;
    @SerializedName("PackageDurationType")
    @Expose
    private String packageDurationType;
    @SerializedName("PackageID")
    @Expose
    private String packageID;
    @SerializedName("PaymentGatewayID")
    @Expose
    private String paymentGatewayID;
    @SerializedName("UserID")
    @Expose
    private String userID;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getPackageDurationType() {
        return packageDurationType;
    }

    public void setPackageDurationType(String packageDurationType) {
        this.packageDurationType = packageDurationType;
    }

    public String getPackageID() {
        return packageID;
    }

    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }

    public String getPaymentGatewayID() {
        return paymentGatewayID;
    }

    public void setPaymentGatewayID(String paymentGatewayID) {
        this.paymentGatewayID = paymentGatewayID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
