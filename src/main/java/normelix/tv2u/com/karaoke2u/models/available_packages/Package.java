/*
 * Maps one subscribable package from the response, with its pricing, billing, gateway and display
 * fields, plus lists of the channels, radios, movies and sub-packs it includes. Most accessors
 * just read or write a field that Gson fills from its SerializedName key, but getDurationType
 * depends on the ninemobile value. A handful of unannotated boolean fields hold state that is not
 * tied to any listed key and changes through its setters. Package and its nested types all
 * implement Serializable, so a whole package tree can go through Java serialization.
 */
package normelix.tv2u.com.karaoke2u.models.available_packages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class Package implements Serializable {
    /**
     * Field names mix lower-case and capitalised styles, but Gson matches JSON keys only by the
     * SerializedName value. A field can therefore be renamed without changing which key it reads,
     * as long as the annotation stays.
     */
    @SerializedName("PackageID")
    @Expose
    private String packageID;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("TagLine")
    @Expose
    private String TagLine;
    @SerializedName("PackageType")
    @Expose
    private String packageType;
    /**
     * Price is a string, so it keeps whatever formatting the JSON had; the currency code and
     * symbols are stored separately and are not combined with it here.
     */
    @SerializedName("Price")
    @Expose
    private String price;
    @SerializedName("PriceCurrencyCode")
    @Expose
    private String PriceCurrencyCode;
    @SerializedName("PriceCurrencySymbolLeft")
    @Expose
    private String PriceCurrencySymbolLeft;
    @SerializedName("PriceCurrencySymbolRight")
    @Expose
    private String PriceCurrencySymbolRight;
    @SerializedName("DurationType")
    @Expose
    private String durationType;
    @SerializedName("ProductIdentifier")
    @Expose
    private String productIdentifier;
    /**
     * Enable, like SubscriptionsCount and Subscribe below, uses a boxed type, so a missing key
     * leaves it null. Unboxing it into a primitive without a null check throws
     * NullPointerException.
     */
    @SerializedName("Enable")
    @Expose
    private Boolean enable;
    /**
     * The JSON key begins with a digit, which a Java field name cannot, so SerializedName maps it
     * onto this field. Its value decides what getDurationType returns.
     */
    @SerializedName("9mobile")
    @Expose
    private String ninemobile;

    public String getNinemobile() {
        return ninemobile;
    }

    public void setNinemobile(String ninemobile) {
        this.ninemobile = ninemobile;
    }

    /**
     * Reads isblocked, a flag with no SerializedName that is declared with the other state fields
     * further down.
     */
    public boolean isblocked() {
        return isblocked;
    }

    public void setIsblocked(boolean isblocked) {
        this.isblocked = isblocked;
    }

    @SerializedName("SubscriptionsCount")
    @Expose
    private Integer subscriptionsCount;
    @SerializedName("Subscribe")
    @Expose
    private Boolean subscribe;
    @SerializedName("Country")
    @Expose
    private String country;
    @SerializedName("Description")
    @Expose
    private String Description;

    @SerializedName("ImageUrl")
    @Expose
    private String ImageUrl;

    /**
     * Held as a String rather than as this package's ContractPrices type, so Gson accepts only a
     * primitive JSON value under this key; an object or array there makes parsing fail.
     */
    @SerializedName("ContractPrices")
    @Expose
    private String ContractPrices;
    /**
     * Like ContractPrices above, this is a single string, not a list of BillingCycles entries.
     */
    @SerializedName("BillingCyclePrices")
    @Expose
    private String BillingCyclePrices;
    @SerializedName("TrialDuration")
    @Expose
    private String TrialDuration;
    @SerializedName("BillingCycleValue")
    @Expose
    private String BillingCycleValue;
    @SerializedName("BillingCycleTitle")
    @Expose
    private String BillingCycleTitle;
    /**
     * ActualPrice is kept apart from Price, and nothing in this class relates the two.
     */
    @SerializedName("ActualPrice")
    @Expose
    private String ActualPrice;
    @SerializedName("GatewayPackageID")
    @Expose
    private String GatewayPackageID;
    @SerializedName("GatewayPackageURL")
    @Expose
    private String GatewayPackageURL;
    @SerializedName("PackageColor")
    @Expose
    private String PackageColor;
    /**
     * IsSubscribed, IsBillingCycle, TVODVisibility and AutoRenew are strings, not booleans, so any
     * test on them must compare text and allow for null.
     */
    @SerializedName("IsSubscribed")
    @Expose
    private String IsSubscribed;
    @SerializedName("IsBillingCycle")
    @Expose
    private String IsBillingCycle;
    @SerializedName("TVODVisibility")
    @Expose
    private String TVODVisibility;
    @SerializedName("PackID")
    @Expose
    private String PackID;

    @SerializedName("AutoRenew")
    @Expose
    private String AutoRenew;
    /**
     * Each list starts empty, so a package whose JSON lacks the key yields an empty list rather
     * than null; a key present with JSON null still sets the list to null.
     */
    @SerializedName("PackagePacks")
    @Expose
    private List<PackagePacks> PackagePacks = new ArrayList<>();

    @SerializedName("Channels")
    @Expose
    private List<Channels> Channels = new ArrayList<>();

    @SerializedName("Radios")
    @Expose
    private List<Radios> Radios = new ArrayList<>();

    @SerializedName("Movies")
    @Expose
    private List<VODs> Movies = new ArrayList<>();


    /**
     * These flags have no SerializedName or Expose annotation. A Gson built to exclude unexposed
     * fields neither reads nor writes them; any other Gson matches them by their field names. As
     * primitives they start as false.
     */
    private boolean isSelected;
    private boolean isTabOpen;
    private boolean isHideAdditionalPack;
    private boolean isAdditionalPack;
    private boolean isblocked;

    public String getGatewayPackageID() {
        return GatewayPackageID;
    }

    public void setGatewayPackageID(String gatewayPackageID) {
        GatewayPackageID = gatewayPackageID;
    }

    public String getGatewayPackageURL() {
        return GatewayPackageURL;
    }

    public void setGatewayPackageURL(String gatewayPackageURL) {
        GatewayPackageURL = gatewayPackageURL;
    }

    public String getIsBillingCycle() {
        return IsBillingCycle;
    }

    public void setIsBillingCycle(String isBillingCycle) {
        IsBillingCycle = isBillingCycle;
    }

    public String getPackageID() {
        return packageID;
    }

    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTagLine() {
        return TagLine;
    }

    public void setTagLine(String tagLine) {
        TagLine = tagLine;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceCurrencyCode() {
        return PriceCurrencyCode;
    }

    public void setPriceCurrencyCode(String priceCurrencyCode) {
        PriceCurrencyCode = priceCurrencyCode;
    }

    public String getPriceCurrencySymbolLeft() {
        return PriceCurrencySymbolLeft;
    }

    public void setPriceCurrencySymbolLeft(String priceCurrencySymbolLeft) {
        PriceCurrencySymbolLeft = priceCurrencySymbolLeft;
    }

    public String getPriceCurrencySymbolRight() {
        return PriceCurrencySymbolRight;
    }

    public void setPriceCurrencySymbolRight(String priceCurrencySymbolRight) {
        PriceCurrencySymbolRight = priceCurrencySymbolRight;
    }

    /**
     * Returns the stored durationType only when ninemobile equals "1", ignoring case; any other
     * value, including null, gives "monthly". For example, ninemobile "1" with durationType
     * "weekly" yields "weekly", while ninemobile "0" with the same durationType yields "monthly".
     * Calling equalsIgnoreCase on the literal keeps a null ninemobile from throwing.
     */
    public String getDurationType() {
        if ("1".equalsIgnoreCase(getNinemobile())) {
            return durationType;
        } else {
            return "monthly";
        }
    }

    /**
     * Stores the value whatever ninemobile holds, so getDurationType can return "monthly" instead
     * of what was set here.
     */
    public void setDurationType(String durationType) {
        this.durationType = durationType;
    }

    public String getBillingCycleValue() {
        return BillingCycleValue;
    }

    public void setBillingCycleValue(String billingCycleValue) {
        BillingCycleValue = billingCycleValue;
    }

    public String getBillingCycleTitle() {
        return BillingCycleTitle;
    }

    public void setBillingCycleTitle(String billingCycleTitle) {
        BillingCycleTitle = billingCycleTitle;
    }

    public String getTrialDuration() {
        return TrialDuration;
    }

    public void setTrialDuration(String trialDuration) {
        TrialDuration = trialDuration;
    }

    public String getPackageColor() {
        return PackageColor;
    }

    public void setPackageColor(String packageColor) {
        PackageColor = packageColor;
    }

    public String getTVODVisibility() {
        return TVODVisibility;
    }

    public void setTVODVisibility(String TVODVisibility) {
        this.TVODVisibility = TVODVisibility;
    }

    public String getProductIdentifier() {
        return productIdentifier;
    }

    public void setProductIdentifier(String productIdentifier) {
        this.productIdentifier = productIdentifier;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public Integer getSubscriptionsCount() {
        return subscriptionsCount;
    }

    public void setSubscriptionsCount(Integer subscriptionsCount) {
        this.subscriptionsCount = subscriptionsCount;
    }

    public Boolean getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(Boolean subscribe) {
        this.subscribe = subscribe;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getContractPrices() {
        return ContractPrices;
    }

    /**
     * Replaces the raw string; nothing here turns it into ContractPrices objects.
     */
    public void setContractPrices(String contractPrices) {
        ContractPrices = contractPrices;
    }

    public String getBillingCyclePrices() {
        return BillingCyclePrices;
    }

    public void setBillingCyclePrices(String billingCyclePrices) {
        BillingCyclePrices = billingCyclePrices;
    }

    public String getDuration() {
        return "duraton";
    }

    public void setDuration(String duration) {
    }

    public String getIsSubscribed() {
        return IsSubscribed;
    }

    public void setIsSubscribed(String isSubscribed) {
        IsSubscribed = isSubscribed;
    }

    public List<PackagePacks> getPackagePacks() {
        return PackagePacks;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show up here; null
     * is accepted too.
     */
    public void setPackagePacks(List<PackagePacks> packagePacks) {
        this.PackagePacks = packagePacks;
    }

    public String getActualPrice() {
        return ActualPrice;
    }

    public void setActualPrice(String actualPrice) {
        ActualPrice = actualPrice;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this package's contents.
     */
    public List<Channels> getChannels() {
        return Channels;
    }

    public void setChannels(List<Channels> channels) {
        this.Channels = channels;
    }

    public List<Radios> getRadios() {
        return Radios;
    }

    public void setRadios(List<Radios> radios) {
        this.Radios = radios;
    }

    /**
     * Selection state has no JSON key of its own; see the note on the state flags.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isTabOpen() {
        return isTabOpen;
    }

    public void setTabOpen(boolean tabOpen) {
        isTabOpen = tabOpen;
    }

    public boolean isHideAdditionalPack() {
        return isHideAdditionalPack;
    }

    public void setHideAdditionalPack(boolean hideAdditionalPack) {
        isHideAdditionalPack = hideAdditionalPack;
    }

    /**
     * Marks a package as additional. Nothing here sets it from whether the package came from
     * Data's AdditionalPacks list.
     */
    public boolean isAdditionalPack() {
        return isAdditionalPack;
    }

    public void setAdditionalPack(boolean additionalPack) {
        isAdditionalPack = additionalPack;
    }

    public String getPackID() {
        return PackID;
    }

    public void setPackID(String packID) {
        PackID = packID;
    }

    public String getAutoRenew() {
        return AutoRenew;
    }

    public void setAutoRenew(String autoRenew) {
        AutoRenew = autoRenew;
    }

    /**
     * Movies are VODs entries, whose id accessor is getChannelID, backed by ItemID.
     */
    public List<VODs> getMovies() {
        return Movies;
    }

    public void setMovies(List<VODs> movies) {
        this.Movies = movies;
    }


}
