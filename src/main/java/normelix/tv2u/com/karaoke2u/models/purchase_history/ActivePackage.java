/*
 * Holds one package entry from a purchase history response as Gson reads it. Each field takes the
 * JSON key named in its SerializedName, and each getter or setter reads or writes one field with
 * no checks or conversion. Every value is kept as the raw String from the response, including
 * prices, counts and dates, except SubscribedAt, which is a long. Any numeric or date handling
 * therefore falls to the caller. Instances sit in the ActivePackage list of Data.
 */
package normelix.tv2u.com.karaoke2u.models.purchase_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivePackage {

    /**
     * The SerializedName string, not the Java field name, decides which JSON key fills each field,
     * so renaming a field leaves parsing unchanged while editing the string changes which key is
     * read; Expose marks the field for Gson setups that handle only annotated fields.
     */
    @Expose
    @SerializedName("Title")
    private String Title;
    @Expose
    @SerializedName("Type")
    private String Type;
    @Expose
    @SerializedName("PaymentGateway")
    private String PaymentGateway;
    @Expose
    @SerializedName("ItemID")
    private String ItemID;
    @Expose
    @SerializedName("ImageURL")
    private String ImageURL;
    /**
     * SubscribedAt is a primitive long, so a response without this key leaves it at 0 rather than
     * null, and callers cannot tell a missing value from a sent zero.
     */
    @Expose
    @SerializedName("SubscribedAt")
    private long SubscribedAt;
    /**
     * AutoRenewal is a String, not a boolean, so any test on it must match the exact text the
     * response holds.
     */
    @Expose
    @SerializedName("AutoRenewal")
    private String AutoRenewal;
    @Expose
    @SerializedName("BillingCycle")
    private String BillingCycle;
    /**
     * IsBillingCycle is also a String, read and written through getIsBillingCycle and
     * setIsBillingCycle, and nothing here relates it to BillingCycle.
     */
    @Expose
    @SerializedName("IsBillingCycle")
    private String IsBillingCycle;

    @Expose
    @SerializedName("Price")
    private String Price;
    @Expose
    @SerializedName("DurationType")
    private String DurationType;
    @Expose
    @SerializedName("Currency")
    private String Currency;
    /**
     * ChannelsCount is a String here, while UserPurchases keeps the same key as an int, so the two
     * models need different handling for the same count.
     */
    @Expose
    @SerializedName("ChannelsCount")
    private String ChannelsCount;
    @Expose
    @SerializedName("Status")
    private String Status;

    @Expose
    @SerializedName("ID")
    private String ID;
    @Expose
    @SerializedName("VendorID")
    private String VendorID;

    /**
     * The Package fields are a second set beside Title, Price, DurationType and the rest; each is
     * filled from its own key and the class never copies one set into the other, so a response may
     * fill either set or both.
     */
    @Expose
    @SerializedName("PackageID")
    private String PackageID;

    @Expose
    @SerializedName("PackageTitle")
    private String PackageTitle;

    @Expose
    @SerializedName("PackagePrice")
    private String PackagePrice;

    @Expose
    @SerializedName("PackageDuration")
    private String PackageDuration;
    @Expose
    @SerializedName("PackageDurationType")
    private String PackageDurationType;

    /**
     * StartDate and ValidUntil stay unparsed strings, unlike SubscribedAt, so their format is
     * whatever the response sends.
     */
    @Expose
    @SerializedName("StartDate")
    private String StartDate;

    @Expose
    @SerializedName("ValidUntil")
    private String ValidUntil;

    @Expose
    @SerializedName("ContractPeriod")
    private String ContractPeriod;


    /**
     * Accessors do no validation: getters return null for any String key missing from the
     * response, and setters accept null.
     */
    public String getPaymentGateway() {
        return PaymentGateway;
    }

    public void setPaymentGateway(String paymentGateway) {
        PaymentGateway = paymentGateway;
    }

    public String getVendorID() {
        return VendorID;
    }

    public void setVendorID(String vendorID) {
        VendorID = vendorID;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getDurationType() {
        return DurationType;
    }

    public void setDurationType(String durationType) {
        DurationType = durationType;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public String getChannelsCount() {
        return ChannelsCount;
    }

    public void setChannelsCount(String channelsCount) {
        ChannelsCount = channelsCount;
    }

    public String getItemID() {
        return ItemID;
    }

    public void setItemID(String itemID) {
        ItemID = itemID;
    }

    /**
     * Returns 0 when the key was absent from the parsed response.
     */
    public long getSubscribedAt() {
        return SubscribedAt;
    }

    public void setSubscribedAt(long subscribedAt) {
        SubscribedAt = subscribedAt;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }

    public String getAutoRenewal() {
        return AutoRenewal;
    }

    public void setAutoRenewal(String autoRenewal) {
        AutoRenewal = autoRenewal;
    }

    public String getPackageID() {
        return PackageID;
    }

    public void setPackageID(String packageID) {
        PackageID = packageID;
    }

    public String getPackageTitle() {
        return PackageTitle;
    }

    public void setPackageTitle(String packageTitle) {
        PackageTitle = packageTitle;
    }

    public String getPackagePrice() {
        return PackagePrice;
    }

    public void setPackagePrice(String packagePrice) {
        PackagePrice = packagePrice;
    }

    public String getPackageDuration() {
        return PackageDuration;
    }

    public void setPackageDuration(String packageDuration) {
        PackageDuration = packageDuration;
    }

    public String getPackageDurationType() {
        return PackageDurationType;
    }

    public void setPackageDurationType(String packageDurationType) {
        PackageDurationType = packageDurationType;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getValidUntil() {
        return ValidUntil;
    }

    public void setValidUntil(String validUntil) {
        ValidUntil = validUntil;
    }

    public String getBillingCycle() {
        return BillingCycle;
    }

    public void setBillingCycle(String billingCycle) {
        BillingCycle = billingCycle;
    }

    public String getIsBillingCycle() {
        return IsBillingCycle;
    }

    public void setIsBillingCycle(String isBillingCycle) {
        IsBillingCycle = isBillingCycle;
    }

    public String getContractPeriod() {
        return ContractPeriod;
    }

    public void setContractPeriod(String contractPeriod) {
        ContractPeriod = contractPeriod;
    }
}
