/*
 * Holds the schedule and sale data of one match, as nested under MatchDetail. It covers team,
 * stadium, group and season identifiers with their names and flags; timing, status and result;
 * scores; and channel, price and purchase fields. Every JSON-mapped field is a String except
 * KoTeamA and KoTeamB, so numbers in the response arrive as text and callers parse them. Three
 * further fields with no annotations sit beside the JSON ones and are set through their accessors.
 */
package normelix.tv2u.com.karaoke2u.models.istream.match_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchSchedule {

    /**
     * This is separate from the ItemID on MatchDetail; each is read from its own object, and
     * nothing here keeps them equal.
     */
    @SerializedName("ItemID")
    @Expose
    private String itemID;
    @SerializedName("MatchDay")
    @Expose
    private String matchDay;
    /**
     * teamAID and teamBID hold identifiers, while teamA and teamB further down hold the values
     * read from the TeamA and TeamB keys.
     */
    @SerializedName("TeamAID")
    @Expose
    private String teamAID;
    @SerializedName("TeamBID")
    @Expose
    private String teamBID;
    @SerializedName("StadiumID")
    @Expose
    private String stadiumID;
    @SerializedName("GroupID")
    @Expose
    private String groupID;
    /**
     * scheduledTime and scheduledTimeInMiliSeconds come from separate keys and are not derived
     * from each other in this class.
     */
    @SerializedName("ScheduledTime")
    @Expose
    private String scheduledTime;
    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Result")
    @Expose
    private String result;
    /**
     * A JSON number such as 3 is read into this String as "3", and a missing key leaves null, so
     * guard before Integer.parseInt.
     */
    @SerializedName("TeamAScore")
    @Expose
    private String teamAScore;
    @SerializedName("TeamBScore")
    @Expose
    private String teamBScore;
    /**
     * Typed Object, so Gson picks the Java type from the JSON value: a string gives String, a
     * number gives Double, an object gives a map and an array gives a list. Callers must check
     * with instanceof before casting.
     */
    @SerializedName("KoTeamA")
    @Expose
    private Object koTeamA;
    @SerializedName("KoTeamB")
    @Expose
    private Object koTeamB;
    @SerializedName("SeasonID")
    @Expose
    private String seasonID;
    @SerializedName("TeamA")
    @Expose
    private String teamA;
    @SerializedName("TeamAFlag")
    @Expose
    private String teamAFlag;
    @SerializedName("TeamBFlag")
    @Expose
    private String teamBFlag;
    @SerializedName("TeamB")
    @Expose
    private String teamB;
    @SerializedName("GroupName")
    @Expose
    private String groupName;
    @SerializedName("StadiumName")
    @Expose
    private String stadiumName;
    /**
     * This String field shares its name and JSON key with the MatchDetail class, yet here the
     * value must be a JSON string, number or boolean; a JSON object under this key makes Gson fail
     * with a syntax error. Inside this class, plain MatchDetail in an expression means this field.
     */
    @SerializedName("MatchDetail")
    @Expose
    private String MatchDetail;
    /**
     * Capacity is text too, so parse it before any numeric comparison.
     */
    @SerializedName("StadiumCapacity")
    @Expose
    private String stadiumCapacity;
    @SerializedName("StadiumCityName")
    @Expose
    private String stadiumCityName;
    /**
     * Millisecond counts exceed the int range, so parse this with Long.parseLong; Integer.parseInt
     * throws NumberFormatException for values above 2147483647.
     */
    @SerializedName("ScheduledTimeInMiliSeconds")
    @Expose
    private String scheduledTimeInMiliSeconds;
    /**
     * ChannelID and ChannelType are kept exactly as read, and nothing here checks them against
     * each other.
     */
    @SerializedName("ChannelID")
    @Expose
    private String ChannelID;
    @SerializedName("ChannelType")
    @Expose
    private String ChannelType;
    /**
     * PurchaseType, Price, Title, ValidityDuration and AssetID are all plain strings, so a Price
     * of 4.99 is the text "4.99" and must be parsed before any arithmetic.
     */
    @SerializedName("PurchaseType")
    @Expose
    private String PurchaseType;
    @SerializedName("Price")
    @Expose
    private String Price;
    @SerializedName("Title")
    @Expose
    private String Title;
    @SerializedName("ValidityDuration")
    @Expose
    private String ValidityDuration;
    @SerializedName("AssetID")
    @Expose
    private String AssetID;

    private String itemPurchaseTypes;
    private String tTypeId;
    private String vodPurchaseValues;

    public String getItemPurchaseTypes() {
        return itemPurchaseTypes;
    }

    public void setItemPurchaseTypes(String itemPurchaseTypes) {
        this.itemPurchaseTypes = itemPurchaseTypes;
    }

    public String getAssetID() {
        return AssetID;
    }

    public void setAssetID(String assetID) {
        AssetID = assetID;
    }

    public String getValidityDuration() {
        return ValidityDuration;
    }

    public void setValidityDuration(String validityDuration) {
        ValidityDuration = validityDuration;
    }

    /**
     * The accessors for tTypeId are spelled gettTypeId and settTypeId, so callers must use that
     * spelling.
     */
    public String gettTypeId() {
        return tTypeId;
    }

    public void settTypeId(String tTypeId) {
        this.tTypeId = tTypeId;
    }

    public String getVodPurchaseValues() {
        return vodPurchaseValues;
    }

    public void setVodPurchaseValues(String vodPurchaseValues) {
        this.vodPurchaseValues = vodPurchaseValues;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getChannelID() {
        return ChannelID;
    }

    public void setChannelID(String channelID) {
        ChannelID = channelID;
    }

    public String getChannelType() {
        return ChannelType;
    }

    public void setChannelType(String channelType) {
        ChannelType = channelType;
    }

    public String getPurchaseType() {
        return PurchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        PurchaseType = purchaseType;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public String getMatchDay() {
        return matchDay;
    }

    public void setMatchDay(String matchDay) {
        this.matchDay = matchDay;
    }

    public String getTeamAID() {
        return teamAID;
    }

    public void setTeamAID(String teamAID) {
        this.teamAID = teamAID;
    }

    public String getTeamBID() {
        return teamBID;
    }

    public void setTeamBID(String teamBID) {
        this.teamBID = teamBID;
    }

    public String getStadiumID() {
        return stadiumID;
    }

    public void setStadiumID(String stadiumID) {
        this.stadiumID = stadiumID;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getScheduledTime() {
        return scheduledTime;
    }

    public void setScheduledTime(String scheduledTime) {
        this.scheduledTime = scheduledTime;
    }

    public String getScheduledTimeInMiliSeconds() {
        return scheduledTimeInMiliSeconds;
    }

    public void setScheduledTimeInMiliSeconds(String scheduledTimeInMiliSeconds) {
        this.scheduledTimeInMiliSeconds = scheduledTimeInMiliSeconds;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTeamAScore() {
        return teamAScore;
    }

    public void setTeamAScore(String teamAScore) {
        this.teamAScore = teamAScore;
    }

    public String getTeamBScore() {
        return teamBScore;
    }

    public void setTeamBScore(String teamBScore) {
        this.teamBScore = teamBScore;
    }

    /**
     * Returns whatever Gson produced, which is null when the key was absent or held JSON null.
     */
    public Object getKoTeamA() {
        return koTeamA;
    }

    public void setKoTeamA(Object koTeamA) {
        this.koTeamA = koTeamA;
    }

    public Object getKoTeamB() {
        return koTeamB;
    }

    public void setKoTeamB(Object koTeamB) {
        this.koTeamB = koTeamB;
    }

    public String getSeasonID() {
        return seasonID;
    }

    public void setSeasonID(String seasonID) {
        this.seasonID = seasonID;
    }

    public String getTeamA() {
        return teamA;
    }

    public void setTeamA(String teamA) {
        this.teamA = teamA;
    }

    public String getTeamAFlag() {
        return teamAFlag;
    }

    public void setTeamAFlag(String teamAFlag) {
        this.teamAFlag = teamAFlag;
    }

    public String getTeamBFlag() {
        return teamBFlag;
    }

    public void setTeamBFlag(String teamBFlag) {
        this.teamBFlag = teamBFlag;
    }

    public String getTeamB() {
        return teamB;
    }

    public void setTeamB(String teamB) {
        this.teamB = teamB;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getStadiumName() {
        return stadiumName;
    }

    public void setStadiumName(String stadiumName) {
        this.stadiumName = stadiumName;
    }

    public String getMatchDetail() {
        return MatchDetail;
    }

    public void setMatchDetail(String matchDetail) {
        MatchDetail = matchDetail;
    }

    public String getStadiumCapacity() {
        return stadiumCapacity;
    }

    public void setStadiumCapacity(String stadiumCapacity) {
        this.stadiumCapacity = stadiumCapacity;
    }

    public String getStadiumCityName() {
        return stadiumCityName;
    }

    public void setStadiumCityName(String stadiumCityName) {
        this.stadiumCityName = stadiumCityName;
    }
}
