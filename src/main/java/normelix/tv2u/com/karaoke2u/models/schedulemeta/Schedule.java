/*
 * Describes one scheduled match as Gson reads it from JSON: its IDs, teams, stadium, group, result
 * and scores, plus purchase, price and validity details. Every value except koTeamA and koTeamB is
 * kept as text. The class adds logic in two places: getPurchaseType turns a null into an empty
 * string, and compareTo orders schedules by their millisecond time stamp. Three fields have no
 * annotations, so Gson can match them only by their own field names.
 */
package normelix.tv2u.com.karaoke2u.models.schedulemeta;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The natural order is by ScheduledTimeInMiliSeconds, so sorting a list of these with
 * Collections.sort puts the smallest time first.
 */
public class Schedule implements Comparable<Schedule> {

    @SerializedName("AssetID")
    @Expose
    private String AssetID;
    @SerializedName("ChannelID")
    @Expose
    private String ChannelID;
    /**
     * Read through getPurchaseType, which hands back "" in place of null.
     */
    @SerializedName("PurchaseType")
    @Expose
    private String PurchaseType;
    private String tTypeId;
    private String vodPurchaseValues;
    @SerializedName("ItemID")
    @Expose
    private String itemID;
    /**
     * Text, not a number; Gson's String reading also accepts a JSON number here and keeps it as
     * text.
     */
    @SerializedName("Price")
    @Expose
    private String Price;
    @SerializedName("MatchDay")
    @Expose
    private String matchDay;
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
     * A separate text field from the millisecond value below, and nothing here keeps the two in
     * step.
     */
    @SerializedName("ScheduledTime")
    @Expose
    private String scheduledTime;
    /**
     * compareTo reads this, so it must be a whole number written in decimal digits, for example
     * "1000".
     */
    @SerializedName("ScheduledTimeInMiliSeconds")
    @Expose
    private String scheduledTimeInMiliSeconds;
    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Result")
    @Expose
    private String result;
    @SerializedName("TeamAScore")
    @Expose
    private String teamAScore;
    @SerializedName("TeamBScore")
    @Expose
    private String teamBScore;
    /**
     * Declared as Object, so Gson stores whatever JSON value arrives: a String, a Double for any
     * number, a Boolean, a List, a Map or null.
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
    @SerializedName("StadiumCapacity")
    @Expose
    private String stadiumCapacity;
    @SerializedName("StadiumCityName")
    @Expose
    private String stadiumCityName;
    /**
     * Stored exactly as received, with no parsing or range checks.
     */
    @SerializedName("ValidityDuration")
    @Expose
    private String ValidityDuration;
    @SerializedName("AssociationType")
    @Expose
    private String AssociationType;

    public String getValidityDuration() {
        return ValidityDuration;
    }

    public void setValidityDuration(String ValidityDuration) {
        this.ValidityDuration = ValidityDuration;
    }

    public String getAssociationType() {
        return AssociationType;
    }

    public void setAssociationType(String AssociationType) {
        this.AssociationType = AssociationType;
    }

    /**
     * Accessors for itemPurchaseTypes, whose field is declared just below them; like tTypeId it
     * has no annotation and depends on the bare field name or on this setter.
     */
    public String getItemPurchaseTypes() {
        return itemPurchaseTypes;
    }

    public void setItemPurchaseTypes(String itemPurchaseTypes) {
        this.itemPurchaseTypes = itemPurchaseTypes;
    }

    private  String itemPurchaseTypes;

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

    public String getAssetID() {
        return AssetID;
    }

    /**
     * The parameter assetID differs in case from the field AssetID, so the bare assignment reaches
     * the field without this.
     */
    public void setAssetID(String assetID) {
        AssetID = assetID;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getChannelID(){
        return ChannelID;
    }

    public void setChannelID(String channelID) {
        ChannelID = channelID;

    }

    /**
     * Returns "" instead of null and writes that "" back into the field, so the first read of a
     * missing value changes the object. Later reads, and any later Gson serialization, then see ""
     * rather than null. Callers can call equals on the result without a null check.
     */
    public String getPurchaseType() {
        if (PurchaseType == null) {
            PurchaseType = "";
        }
        return PurchaseType;
    }

    public void setPurchaseType(String PurchaseType) {
        this.PurchaseType = PurchaseType;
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

    /**
     * Parses both ScheduledTimeInMiliSeconds strings as long values and passes them to
     * Double.compare. "1000" against "2000" gives -1, so the first sorts ahead, and equal strings
     * give 0. Two schedules at the same millisecond therefore compare as 0 even when every other
     * field differs. A null or non-digit value on either side makes Long.parseLong throw
     * NumberFormatException, which ends any sort in progress.
     */
    @Override
    public int compareTo(Schedule schedule) {
      return Double.compare(Long.parseLong(getScheduledTimeInMiliSeconds()),Long.parseLong(schedule.getScheduledTimeInMiliSeconds()));
    }
}
