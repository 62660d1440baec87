/*
 * Describes one element of the "ActiveSubscription" list that Data holds, with Gson copying each
 * JSON key named in @SerializedName straight into the matching field. Most values are Strings, but
 * the three time fields are long and the four flags are primitive boolean. Those primitives never
 * come back null: a missing key leaves 0 or false. The class has no behaviour beyond field access.
 */
package normelix.tv2u.com.karaoke2u.models.active_subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActiveSubscription {

    /**
     * Package and item identifiers are kept as text, so a numeric JSON value is read into its
     * decimal string and comparisons must use equals.
     */
    @SerializedName("PackageID")
    @Expose
    private String packageID;
    @SerializedName("ItemID")
    @Expose
    private String itemID;
    @SerializedName("PackageTitle")
    @Expose
    private String packageTitle;
    @SerializedName("Title")
    @Expose
    private String title;
    /**
     * Price, duration and duration type stay as raw strings, and a missing key gives null. Nothing
     * here converts them, so any arithmetic or formatting needs parsing first.
     */
    @SerializedName("PackagePrice")
    @Expose
    private String packagePrice;
    @SerializedName("PackageDuration")
    @Expose
    private String packageDuration;
    @SerializedName("PackageDurationType")
    @Expose
    private String packageDurationType;
    @SerializedName("DurationType")
    @Expose
    private String durationType;
    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("Currency")
    @Expose
    private String currency;
    /**
     * AutoRenewal, IsTrial and IsBillingCycle are Strings, unlike the primitive booleans below.
     * Each holds whatever text the JSON carries, and null when the key is absent.
     */
    @SerializedName("AutoRenewal")
    @Expose
    private String autoRenewal;
    @SerializedName("IsTrial")
    @Expose
    private String isTrial;
    @SerializedName("PaymentGateway")
    @Expose
    private String paymentGateway;
    @SerializedName("Status")
    @Expose
    private String status;
    /**
     * The three time values are primitive long, so a missing key or JSON null leaves 0 and callers
     * cannot tell an absent time from zero. A JSON string that is not a number makes Gson throw
     * during parsing.
     */
    @SerializedName("StartDate")
    @Expose
    private long startDate;
    @SerializedName("SubscribedAt")
    @Expose
    private long subscribedAt;
    @SerializedName("ValidUntil")
    @Expose
    private long validUntil;
    /**
     * ExpiringAt is text while ValidUntil above is a number, and nothing in this class keeps the
     * two consistent.
     */
    @SerializedName("ExpiringAt")
    @Expose
    private String expiringAt;
    @SerializedName("IsBillingCycle")
    @Expose
    private String isBillingCycle;
    @SerializedName("ContractPeriod")
    @Expose
    private String contractPeriod;
    @SerializedName("GatewayImageURL")
    @Expose
    private String gatewayImageURL;

    @SerializedName("IsChannelSubscribed")
    @Expose
    private boolean IsChannelSubscribed;
    @SerializedName("IsRadioSubscribed")
    @Expose
    private boolean IsRadioSubscribed;
    @SerializedName("TvodEnable")
    @Expose
    private boolean TvodEnable;
    @SerializedName("SvodEnable")
    @Expose
    private boolean SvodEnable;
    /**
     * The field name is capitalised, so its setter assigns without this, since the parameter
     * differs only in case.
     */
    @SerializedName("VendorID")
    @Expose
    private String VendorID;
    @SerializedName("ID")
    @Expose
    private String iD;

    /**
     * These boolean accessors use is/set plus the flag name rather than the field name. Gson reads
     * and writes fields directly, so these method names play no part in parsing.
     */
    public boolean isTvodEnable() {
        return TvodEnable;
    }

    public void setTvodEnable(boolean tvodEnable) {
        TvodEnable = tvodEnable;
    }

    public boolean isSvodEnable() {
        return SvodEnable;
    }

    public void setSvodEnable(boolean svodEnable) {
        SvodEnable = svodEnable;
    }

    public boolean isRadioSubscribed() {
        return IsRadioSubscribed;
    }

    public void setRadioSubscribed(boolean radioSubscribed) {
        IsRadioSubscribed = radioSubscribed;
    }

    public boolean isChannelSubscribed() {
        return IsChannelSubscribed;
    }

    public void setChannelSubscribed(boolean channelSubscribed) {
        IsChannelSubscribed = channelSubscribed;
    }

    public String getVendorID() {
        return VendorID;
    }

    public void setVendorID(String vendorID) {
        VendorID = vendorID;
    }

    /**
     * getiD/setiD and getID/setID below are interchangeable: both pairs work on the single iD
     * field, so a write through one shows through the other.
     */
    public String getiD() {
        return iD;
    }

    public void setiD(String iD) {
        this.iD = iD;
    }


    public String getID() {
        return iD;
    }

    public void setID(String iD) {
        this.iD = iD;
    }

    public String getPackageID() {
        return packageID;
    }

    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public String getPackageTitle() {
        return packageTitle;
    }

    public void setPackageTitle(String packageTitle) {
        this.packageTitle = packageTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(String packagePrice) {
        this.packagePrice = packagePrice;
    }

    public String getPackageDuration() {
        return packageDuration;
    }

    public void setPackageDuration(String packageDuration) {
        this.packageDuration = packageDuration;
    }

    public String getPackageDurationType() {
        return packageDurationType;
    }

    public void setPackageDurationType(String packageDurationType) {
        this.packageDurationType = packageDurationType;
    }

    public String getDurationType() {
        return durationType;
    }

    public void setDurationType(String durationType) {
        this.durationType = durationType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getAutoRenewal() {
        return autoRenewal;
    }

    public void setAutoRenewal(String autoRenewal) {
        this.autoRenewal = autoRenewal;
    }

    public String getIsTrial() {
        return isTrial;
    }

    public void setIsTrial(String isTrial) {
        this.isTrial = isTrial;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored long unchanged, 0 when StartDate was missing. No unit conversion happens
     * here.
     */
    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getSubscribedAt() {
        return subscribedAt;
    }

    public void setSubscribedAt(long subscribedAt) {
        this.subscribedAt = subscribedAt;
    }

    /**
     * Like the other time getters, this returns the raw long, which is 0 if ValidUntil was absent
     * or null.
     */
    public long getValidUntil() {
        return validUntil;
    }

    public void setValidUntil(long validUntil) {
        this.validUntil = validUntil;
    }

    public String getExpiringAt() {
        return expiringAt;
    }

    public void setExpiringAt(String expiringAt) {
        this.expiringAt = expiringAt;
    }

    public String getIsBillingCycle() {
        return isBillingCycle;
    }

    public void setIsBillingCycle(String isBillingCycle) {
        this.isBillingCycle = isBillingCycle;
    }

    public String getContractPeriod() {
        return contractPeriod;
    }

    public void setContractPeriod(String contractPeriod) {
        this.contractPeriod = contractPeriod;
    }

    public String getGatewayImageURL() {
        return gatewayImageURL;
    }

    public void setGatewayImageURL(String gatewayImageURL) {
        this.gatewayImageURL = gatewayImageURL;
    }

}
