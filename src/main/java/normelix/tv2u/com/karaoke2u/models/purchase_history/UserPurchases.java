/*
 * Holds one entry from the user's purchase list in Data, filled by Gson from the key named in each
 * SerializedName, with getters and setters that read or write one field without checks. Timing is
 * split between the String ExpiringAt and the long fields SubscribedAt, ExpiringAtTimeStamp and
 * ExpiredOn. The class keeps these separate and never derives one from another. getContentID and
 * setContentID read and write ItemID, the same field as getItemID and setItemID.
 */
package normelix.tv2u.com.karaoke2u.models.purchase_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPurchases {

    @Expose
    @SerializedName("Title")
    private String Title;

    @Expose
    @SerializedName("ItemID")
    private String ItemID;

    @Expose
    @SerializedName("PaymentGateway")
    private String PaymentGateway;

    /**
     * ChannelsCount is an int, so a missing key reads as 0, and a value Gson cannot read as an
     * integer makes parsing of the whole response fail.
     */
    @Expose
    @SerializedName("ChannelsCount")
    private int ChannelsCount;
    @Expose
    @SerializedName("DurationType")
    private String DurationType;
    /**
     * ExpiringAt is a String kept beside the numeric ExpiringAtTimeStamp; the two come from
     * separate keys and are never checked against each other.
     */
    @Expose
    @SerializedName("ExpiringAt")
    private String ExpiringAt;
    @Expose
    @SerializedName("ImageURL")
    private String ImageURL;
    /**
     * SubscribedAt, ExpiringAtTimeStamp and ExpiredOn are primitive longs, so each is 0 when its
     * key is absent, which cannot be told apart from a sent zero.
     */
    @Expose
    @SerializedName("SubscribedAt")
    private long SubscribedAt;
    @Expose
    @SerializedName("Type")
    private String Type;
    @Expose
    @SerializedName("ExpiringAtTimeStamp")
    private long ExpiringAtTimeStamp;
    @Expose
    @SerializedName("Price")
    private String Price;
    @Expose
    @SerializedName("Currency")
    private String Currency;
    @Expose
    @SerializedName("VendorID")
    private String VendorID;

    @Expose
    @SerializedName("ID")
    private String ID;

    @Expose
    @SerializedName("ExpiredOn")
    private long ExpiredOn;
    @Expose
    @SerializedName("Status")
    private String Status;
    /**
     * The JSON key for isMatch starts in lowercase, unlike every other key here, and Gson matches
     * keys by exact case, so the spelling must stay as it is; this value and the two team strings
     * are plain text with no parsing.
     */
    @Expose
    @SerializedName("isMatch")
    private String isMatch;
    @Expose
    @SerializedName("TeamB")
    private String TeamB;
    @Expose
    @SerializedName("TeamA")
    private String TeamA;
    @Expose
    @SerializedName("TvodType")
    private String TvodType;

    public String getTvodType() {
        return TvodType;
    }

    public void setTvodType(String tvodType) {
        TvodType = tvodType;
    }

    public String getTeamA() {
        return TeamA;
    }

    public void setTeamA(String teamA) {
        TeamA = teamA;
    }

    public String getTeamB() {
        return TeamB;
    }

    public void setTeamB(String teamB) {
        TeamB = teamB;
    }

    /**
     * Returns the raw String, so code that tests for a match must compare text, not a boolean.
     */
    public String getIsMatch() {
        return isMatch;
    }

    public void setIsMatch(String isMatch) {
        this.isMatch = isMatch;
    }

    public long getExpiredOn() {
        return ExpiredOn;
    }

    public void setExpiredOn(long expiredOn) {
        ExpiredOn = expiredOn;
    }

    public String getPaymentGateway() {
        return PaymentGateway;
    }

    public void setPaymentGateway(String paymentGateway) {
        PaymentGateway = paymentGateway;
    }

    public long getExpiringAtTimeStamp() {
        return ExpiringAtTimeStamp;
    }

    public void setExpiringAtTimeStamp(long expiringAtTimeStamp) {
        ExpiringAtTimeStamp = expiringAtTimeStamp;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getExpiringAt() {
        return ExpiringAt;
    }

    public void setExpiringAt(String expiringAt) {
        ExpiringAt = expiringAt;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public long getSubscribedAt() {
        return SubscribedAt;
    }

    public void setSubscribedAt(long subscribedAt) {
        SubscribedAt = subscribedAt;
    }

    /**
     * Reads ItemID, the field getItemID also returns, so setContentID and setItemID overwrite each
     * other.
     */
    public String getContentID() {
        return ItemID;
    }

    public void setContentID(String contentID) {
        ItemID = contentID;
    }


    public String getDurationType() {
        return DurationType;
    }

    public void setDurationType(String durationType) {
        DurationType = durationType;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }

    public int getChannelsCount() {
        return ChannelsCount;
    }

    public void setChannelsCount(int channelsCount) {
        ChannelsCount = channelsCount;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public String getItemID() {
        return ItemID;
    }

    public void setItemID(String itemID) {
        ItemID = itemID;
    }

    public String getVendorID() {
        return VendorID;
    }

    public void setVendorID(String vendorID) {
        VendorID = vendorID;
    }
}
