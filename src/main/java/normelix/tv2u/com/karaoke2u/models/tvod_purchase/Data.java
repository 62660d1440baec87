/*
 * Carries the "Data" object of a checkout reply, with fields for several payment routes side by
 * side: SMS short code, a login URL, redirect and return URLs, signed merchant fields,
 * PayFastData, paypal_url and paypal_token, and order identifiers. Gson fills only the keys
 * present in a given reply, so which fields are non-null depends on what the server sent. The
 * getters and setters just read and write the fields, with no checks.
 */
package normelix.tv2u.com.karaoke2u.models.tvod_purchase;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import normelix.tv2u.com.karaoke2u.models.checkout.PayFastData;

public class Data {

    @SerializedName("gv_url_login")
    @Expose
    private String gv_url_login;
    /**
     * package_price arrives as a String, so any arithmetic on it needs parsing first; this class
     * does no number conversion.
     */
    @SerializedName("package_price")
    @Expose
    private String package_price;
    @SerializedName("Sms")
    @Expose
    private String Sms;
    @SerializedName("ShortCode")
    @Expose
    private String ShortCode;
    /**
     * This "status" is an Integer inside the Data object, separate from the String "Status" on
     * CheckoutTvodModel. A non-numeric value under this key would make Gson's parse fail.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * "order_id" and "OrderID" are two distinct JSON keys held in separate fields, so a reply may
     * fill either, both or neither, and getOrder_id and getOrderID read different values.
     */
    @SerializedName("order_id")
    @Expose
    private String order_id;

    @SerializedName("OrderID")
    @Expose
    private String OrderID;
    @SerializedName("merchant_id")
    @Expose
    private String merchant_id;
    /**
     * signature and checksum are plain strings stored exactly as received; nothing in this class
     * computes or verifies them.
     */
    @SerializedName("signature")
    @Expose
    private String signature;
    @SerializedName("return_url")
    @Expose
    private String returnUrl;
    @SerializedName("cancel_url")
    @Expose
    private String cancelUrl;
    @SerializedName("custom")
    @Expose
    private String custom;

    @SerializedName("reference")
    @Expose
    private String reference;
    @SerializedName("payRequestID")
    @Expose
    private String payRequestID;
    @SerializedName("checksum")
    @Expose
    private String checksum;
    @SerializedName("paygateID")
    @Expose
    private String paygateID;
    @SerializedName("redirectUrl")
    @Expose
    private String redirectUrl;
    /**
     * This is a nested object of type PayFastData from the checkout package, parsed by Gson with
     * its own keys, and it is null when the key is absent.
     */
    @SerializedName("PayFastData")
    @Expose
    private PayFastData payFastData;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Fields such as AuthorizationUrl, OrderID and TempOrderID start with a capital letter, so
     * their setters assign with a bare name, since the lowercase parameter does not shadow them.
     */
    @SerializedName("AuthorizationUrl")
    @Expose
    private String AuthorizationUrl;
    @SerializedName("paypal_url")
    @Expose
    private String paypalUrl;
    @SerializedName("paypal_token")
    @Expose
    private String paypalToken;

    /**
     * TempOrderID is a third order identifier key, separate from both order_id and OrderID.
     */
    @SerializedName("TempOrderID")
    @Expose
    private String TempOrderID;

    /**
     * A missing "IsRadioSubscribed" key leaves this null, so unboxing it in a condition without a
     * check throws NullPointerException.
     */
    @SerializedName("IsRadioSubscribed")
    @Expose
    private Boolean isRadioSubscribed;

    public String getAuthorizationUrl() {
        return AuthorizationUrl;
    }

    public void setAuthorizationUrl(String authorizationUrl) {
        AuthorizationUrl = authorizationUrl;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getCancelUrl() {
        return cancelUrl;
    }

    public void setCancelUrl(String cancelUrl) {
        this.cancelUrl = cancelUrl;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getPayRequestID() {
        return payRequestID;
    }

    public void setPayRequestID(String payRequestID) {
        this.payRequestID = payRequestID;
    }

    public String getPaygateID() {
        return paygateID;
    }

    public void setPaygateID(String paygateID) {
        this.paygateID = paygateID;
    }

    public PayFastData getPayFastData() {
        return payFastData;
    }

    public void setPayFastData(PayFastData payFastData) {
        this.payFastData = payFastData;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public String getGv_url_login() {
        return gv_url_login;
    }

    public void setGv_url_login(String gv_url_login) {
        this.gv_url_login = gv_url_login;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getSms() {
        return Sms;
    }

    public void setSms(String sms) {
        Sms = sms;
    }

    public String getPackage_price() {
        return package_price;
    }

    public void setPackage_price(String package_price) {
        this.package_price = package_price;
    }

    public String getShortCode() {
        return ShortCode;
    }

    public void setShortCode(String shortCode) {
        ShortCode = shortCode;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getPaypalUrl() {
        return paypalUrl;
    }

    public void setPaypalUrl(String paypalUrl) {
        this.paypalUrl = paypalUrl;
    }

    public String getPaypalToken() {
        return paypalToken;
    }

    public void setPaypalToken(String paypalToken) {
        this.paypalToken = paypalToken;
    }

    public Boolean getIsRadioSubscribed() {
        return isRadioSubscribed;
    }

    public void setIsRadioSubscribed(Boolean isRadioSubscribed) {
        this.isRadioSubscribed = isRadioSubscribed;
    }

    public String getTempOrderID() {
        return TempOrderID;
    }

    public void setTempOrderID(String tempOrderID) {
        TempOrderID = tempOrderID;
    }
}
