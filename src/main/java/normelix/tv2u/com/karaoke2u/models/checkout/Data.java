/*
 * Holds the nested Data object of a checkout reply, which gathers many optional keys: order IDs,
 * SMS details, redirect and login addresses, signatures and checksums, a nested PayFastData,
 * session information and a subscription list. Gson sets only the keys present in a given reply,
 * so most fields are null and callers must test the one they need. The session and subscription
 * values reuse the sign-in model types, so their JSON shape follows those classes' mappings.
 */
package normelix.tv2u.com.karaoke2u.models.checkout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import normelix.tv2u.com.karaoke2u.models.sign_in.SessionInformation;
import normelix.tv2u.com.karaoke2u.models.sign_in.Subscription;

import java.util.List;

public class Data {

    /**
     * OrderID and order_id are separate JSON keys filled into separate fields. Neither setter
     * copies into the other, so a reply that sends only order_id leaves getOrderID() null.
     */
    @SerializedName("OrderID")
    @Expose
    private String orderID;
    @SerializedName("Sms")
    @Expose
    private String sms;
    @SerializedName("ShortCode")
    @Expose
    private String shortCode;
    /**
     * Gson matches keys case-sensitively, so this lowercase status key is separate from the Status
     * key of CheckoutModel. It is a boxed Integer, so int s = data.getStatus() throws
     * NullPointerException when the key is missing.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("Type")
    @Expose
    private String type;
    /**
     * PaymentStatus is free text; nothing here restricts its values.
     */
    @SerializedName("PaymentStatus")
    @Expose
    private String paymentStatus;
    @SerializedName("order_id")
    @Expose
    private String order_id;
    @SerializedName("merchant_id")
    @Expose
    private String merchant_id;
    @SerializedName("signature")
    @Expose
    private String signature;
    /**
     * returnUrl, redirectUrl and the other address fields are stored as received. This class never
     * validates or combines them.
     */
    @SerializedName("return_url")
    @Expose
    private String returnUrl;
    @SerializedName("custom")
    @Expose
    private String custom;
    @SerializedName("reference")
    @Expose
    private String reference;
    @SerializedName("payRequestID")
    @Expose
    private String payRequestID;
    /**
     * checksum and signature are stored only; this class neither computes nor verifies them.
     */
    @SerializedName("checksum")
    @Expose
    private String checksum;
    @SerializedName("paygateID")
    @Expose
    private String paygateID;
    @SerializedName("redirectUrl")
    @Expose
    private String redirectUrl;
    @SerializedName("gv_url_login")
    @Expose
    private String gv_url_login;
    @SerializedName("mimopay_url")
    @Expose
    private String mimopay_url;
    @SerializedName("notify_url")
    @Expose
    private String notify_url;
    /**
     * package_price is text. Double.parseDouble on it throws NullPointerException when the key is
     * absent and NumberFormatException on non-numeric text.
     */
    @SerializedName("package_price")
    @Expose
    private String package_price;
    @SerializedName("AuthorizationUrl")
    @Expose
    private String authorizationUrl;
    @SerializedName("paypal_url")
    @Expose
    private String paypalUrl;
    @SerializedName("paypal_token")
    @Expose
    private String paypalToken;
    @SerializedName("NextTvPackage")
    @Expose
    private String nextTvPackage;
    @SerializedName("LoginSessionID")
    @Expose
    private String loginSessionID;
    /**
     * Subscribe is a boxed Boolean with three states: true, false, or null when absent. if
     * (data.getSubscribe()) throws NullPointerException in the null case, whereas
     * Boolean.TRUE.equals(data.getSubscribe()) treats null as false.
     */
    @SerializedName("Subscribe")
    @Expose
    private Boolean subscribe;
    /**
     * PayFastData is a nested object of this package, set only when the reply carries that key.
     */
    @SerializedName("PayFastData")
    @Expose
    private PayFastData payFastData;
    /**
     * SessionInformation and Subscription come from the sign-in models, so a change to those
     * classes also changes how this reply is parsed.
     */
    @SerializedName("SessionInformation")
    @Expose
    private SessionInformation sessionInformation;
    /**
     * The Subscription key holds a JSON array, read into a list of Subscription objects. The
     * getter returns that stored list itself.
     */
    @SerializedName("Subscription")
    @Expose
    private List<Subscription> subscription;

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getSms() {
        return sms;
    }

    public void setSms(String sms) {
        this.sms = sms;
    }

    public String getShortCode() {
        return shortCode;
    }

    public void setShortCode(String shortCode) {
        this.shortCode = shortCode;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    /**
     * These accessors keep the underscores of their fields, as in getOrder_id, setMerchant_id and
     * getGv_url_login, so they differ in form from getOrderID.
     */
    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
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

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public String getPaygateID() {
        return paygateID;
    }

    public void setPaygateID(String paygateID) {
        this.paygateID = paygateID;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getGv_url_login() {
        return gv_url_login;
    }

    public void setGv_url_login(String gv_url_login) {
        this.gv_url_login = gv_url_login;
    }

    public String getMimopay_url() {
        return mimopay_url;
    }

    public void setMimopay_url(String mimopay_url) {
        this.mimopay_url = mimopay_url;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public String getPackage_price() {
        return package_price;
    }

    public void setPackage_price(String package_price) {
        this.package_price = package_price;
    }

    public String getAuthorizationUrl() {
        return authorizationUrl;
    }

    public void setAuthorizationUrl(String authorizationUrl) {
        this.authorizationUrl = authorizationUrl;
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

    public String getNextTvPackage() {
        return nextTvPackage;
    }

    public void setNextTvPackage(String nextTvPackage) {
        this.nextTvPackage = nextTvPackage;
    }

    public String getLoginSessionID() {
        return loginSessionID;
    }

    public void setLoginSessionID(String loginSessionID) {
        this.loginSessionID = loginSessionID;
    }

    public Boolean getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(Boolean subscribe) {
        this.subscribe = subscribe;
    }

    public PayFastData getPayFastData() {
        return payFastData;
    }

    public void setPayFastData(PayFastData payFastData) {
        this.payFastData = payFastData;
    }

    public SessionInformation getSessionInformation() {
        return sessionInformation;
    }

    public void setSessionInformation(SessionInformation sessionInformation) {
        this.sessionInformation = sessionInformation;
    }

    public List<Subscription> getSubscription() {
        return subscription;
    }

    public void setSubscription(List<Subscription> subscription) {
        this.subscription = subscription;
    }
}
