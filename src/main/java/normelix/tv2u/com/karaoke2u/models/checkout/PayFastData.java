/*
 * Holds the nested object that carries a payment form's values: merchant fields, return, cancel
 * and notify addresses, buyer name and email, payment ID, amount, item text, a custom value,
 * subscription type, signature and a target address. Every field is a string filled by Gson from
 * its @SerializedName key and left null when the key is missing. The class only stores values:
 * nothing here builds, orders or signs them, so they must be passed on exactly as received.
 */
package normelix.tv2u.com.karaoke2u.models.checkout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayFastData {

    /**
     * merchant_id here is separate from the merchant_id field of checkout Data. Each is filled
     * from its own JSON object, and neither is copied into the other.
     */
    @SerializedName("merchant_id")
    @Expose
    private String merchantId;
    @SerializedName("merchant_key")
    @Expose
    private String merchantKey;
    @SerializedName("return_url")
    @Expose
    private String returnUrl;
    @SerializedName("cancel_url")
    @Expose
    private String cancelUrl;
    @SerializedName("notify_url")
    @Expose
    private String notifyUrl;
    @SerializedName("name_first")
    @Expose
    private String nameFirst;
    @SerializedName("name_last")
    @Expose
    private String nameLast;
    @SerializedName("email_address")
    @Expose
    private String emailAddress;
    /**
     * The accessors for m_payment_id are named getMPaymentId and setMPaymentId, with a capital M.
     */
    @SerializedName("m_payment_id")
    @Expose
    private String mPaymentId;
    /**
     * amount is text. Parsing it with Double.parseDouble throws NullPointerException on null and
     * NumberFormatException on non-numeric values.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("item_name")
    @Expose
    private String itemName;
    @SerializedName("item_description")
    @Expose
    private String itemDescription;
    /**
     * custom_int1 is declared as a String. Gson's string handling also accepts a JSON number here
     * and stores its text form.
     */
    @SerializedName("custom_int1")
    @Expose
    private String customInt1;
    /**
     * subscription_type keeps its underscore in the field and accessor names, unlike the
     * camel-case fields around it.
     */
    @SerializedName("subscription_type")
    @Expose
    private String subscription_type;
    /**
     * signature is stored unchanged, and no method here recomputes it from the other fields.
     * Editing any field after parsing leaves it as it was.
     */
    @SerializedName("signature")
    @Expose
    private String signature;
    @SerializedName("payfast_url")
    @Expose
    private String payfastUrl;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantKey() {
        return merchantKey;
    }

    public void setMerchantKey(String merchantKey) {
        this.merchantKey = merchantKey;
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

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getNameFirst() {
        return nameFirst;
    }

    public void setNameFirst(String nameFirst) {
        this.nameFirst = nameFirst;
    }

    public String getNameLast() {
        return nameLast;
    }

    public void setNameLast(String nameLast) {
        this.nameLast = nameLast;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getMPaymentId() {
        return mPaymentId;
    }

    public void setMPaymentId(String mPaymentId) {
        this.mPaymentId = mPaymentId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public String getCustomInt1() {
        return customInt1;
    }

    public void setCustomInt1(String customInt1) {
        this.customInt1 = customInt1;
    }

    public String getSubscription_type() {
        return subscription_type;
    }

    public void setSubscription_type(String subscription_type) {
        this.subscription_type = subscription_type;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getPayfastUrl() {
        return payfastUrl;
    }

    public void setPayfastUrl(String payfastUrl) {
        this.payfastUrl = payfastUrl;
    }
}
