/*
 * Holds one element of the "ActiveMatch" list that Data carries. Gson fills it from the JSON keys
 * named in each @SerializedName and callers read it back through plain getters and setters. Every
 * field is a String, so the price, dates and the isMatch flag all arrive as text, and any parsing
 * into numbers, times or booleans is left to the caller. No logic or shared state sits behind the
 * fields, so they can be set or read in any order.
 */
package normelix.tv2u.com.karaoke2u.models.active_subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActiveMatch {

    @SerializedName("ID")
    @Expose
    private String iD;
    @SerializedName("TvodName")
    @Expose
    private String tvodName;
    @SerializedName("ChannelID")
    @Expose
    private String channelID;
    @SerializedName("TvodPrice")
    @Expose
    private String tvodPrice;
    @SerializedName("TvodType")
    @Expose
    private String tvodType;
    @SerializedName("TvodPurchaseType")
    @Expose
    private String tvodPurchaseType;
    @SerializedName("ValidUntil")
    @Expose
    private String validUntil;
    @SerializedName("StartDate")
    @Expose
    private String startDate;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("VendorID")
    @Expose
    private String vendorID;
    @SerializedName("MatchID")
    @Expose
    private String matchID;
    /**
     * Kept as text, so a JSON true arrives as the string "true" and a missing key leaves null.
     * Compare it with equals rather than treating it as a boolean.
     */
    @SerializedName("isMatch")
    @Expose
    private String isMatch;

    public String getID() {
        return iD;
    }

    public void setID(String iD) {
        this.iD = iD;
    }

    public String getTvodName() {
        return tvodName;
    }

    public void setTvodName(String tvodName) {
        this.tvodName = tvodName;
    }

    public String getChannelID() {
        return channelID;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public String getTvodPrice() {
        return tvodPrice;
    }

    public void setTvodPrice(String tvodPrice) {
        this.tvodPrice = tvodPrice;
    }

    public String getTvodType() {
        return tvodType;
    }

    public void setTvodType(String tvodType) {
        this.tvodType = tvodType;
    }

    public String getTvodPurchaseType() {
        return tvodPurchaseType;
    }

    public void setTvodPurchaseType(String tvodPurchaseType) {
        this.tvodPurchaseType = tvodPurchaseType;
    }

    public String getValidUntil() {
        return validUntil;
    }

    public void setValidUntil(String validUntil) {
        this.validUntil = validUntil;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVendorID() {
        return vendorID;
    }

    public void setVendorID(String vendorID) {
        this.vendorID = vendorID;
    }

    public String getMatchID() {
        return matchID;
    }

    public void setMatchID(String matchID) {
        this.matchID = matchID;
    }

    public String getIsMatch() {
        return isMatch;
    }

    public void setIsMatch(String isMatch) {
        this.isMatch = isMatch;
    }

}
