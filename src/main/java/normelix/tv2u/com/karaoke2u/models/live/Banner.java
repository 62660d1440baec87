/*
 * Stores one record of a live-section JSON response as Gson-mapped fields, almost all Strings,
 * each bound by @SerializedName to a capitalised key such as "MatchID" and reached through a plain
 * getter and setter. No code here validates, converts or links one field to another: each value is
 * kept as the JSON gave it, and every getter returns null for a key the JSON lacked, since no
 * field has an initializer. Callers parse numbers, flags and times themselves.
 */
package normelix.tv2u.com.karaoke2u.models.live;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * With no declared constructor, Gson creates instances through the implicit no-argument
 * constructor and writes the fields by reflection, so the setters never run during parsing and any
 * logic added to them would be skipped.
 */
public class Banner {

    /**
     * Identifiers are kept as text. Gson's String adapter also accepts JSON numbers and stores
     * their text, so {"ItemID": 42} gives "42", and comparisons use equals, under which "42" and
     * "042" differ.
     */
    @SerializedName("ItemID")
    @Expose
    private String itemID;
    @SerializedName("MatchID")
    @Expose
    private String matchID;
    @SerializedName("MatchDay")
    @Expose
    private String matchDay;
    /**
     * DisplayOnHome is text, not a boolean: a JSON true arrives as "true", so it is tested with a
     * string comparison, and null means the key was absent.
     */
    @SerializedName("DisplayOnHome")
    @Expose
    private String displayOnHome;
    @SerializedName("ChannelID")
    @Expose
    private String channelID;
    @SerializedName("PurchaseType")
    @Expose
    private String purchaseType;
    /**
     * Price stays as sent; arithmetic needs parsing first, for example new BigDecimal(getPrice()),
     * which throws NullPointerException when the key was missing and NumberFormatException on
     * non-numeric text.
     */
    @SerializedName("Price")
    @Expose
    private String price;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("VendorID")
    @Expose
    private String vendorID;
    @SerializedName("ChannelNo")
    @Expose
    private String channelNo;
    @SerializedName("ChannelType")
    @Expose
    private String channelType;
    @SerializedName("ImageURL")
    @Expose
    private String imageURL;
    /**
     * Stream and BackUpStream are independent values; nothing in this class falls back from one to
     * the other.
     */
    @SerializedName("Stream")
    @Expose
    private String stream;
    @SerializedName("BackUpStream")
    @Expose
    private String backUpStream;
    /**
     * Resolution values are kept as the raw JSON text; no splitting or parsing happens here.
     */
    @SerializedName("StreamResolutions")
    @Expose
    private String streamResolutions;
    @SerializedName("BackUpStreamResolutions")
    @Expose
    private String backUpStreamResolutions;
    /**
     * IsHD follows the same rule as DisplayOnHome: a String, compared as text, null when absent.
     */
    @SerializedName("IsHD")
    @Expose
    private String isHD;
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
     * ScheduledTime and ScheduledTimeInMiliSeconds are stored separately and never checked against
     * each other. A JSON number such as 1500 in the second arrives as "1500" and needs
     * Long.parseLong before use, which throws NumberFormatException on null.
     */
    @SerializedName("ScheduledTime")
    @Expose
    private String scheduledTime;
    @SerializedName("ScheduledTimeInMiliSeconds")
    @Expose
    private String scheduledTimeInMiliSeconds;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("ScheduleID")
    @Expose
    private String scheduleID;
    @SerializedName("Result")
    @Expose
    private String result;
    /**
     * Scores are text, so comparing them directly orders "10" before "9"; parse with
     * Integer.parseInt before comparing or adding.
     */
    @SerializedName("TeamAScore")
    @Expose
    private String teamAScore;
    @SerializedName("TeamBScore")
    @Expose
    private String teamBScore;
    @SerializedName("SeasonID")
    @Expose
    private String seasonID;
    @SerializedName("VideoID")
    @Expose
    private String videoID;
    /**
     * KoTeamA and KoTeamB are typed Object, so Gson's default object adapter picks the Java type
     * from the JSON: a number becomes a Double (3 gives 3.0), a string a String, an array a List,
     * an object a Map and null stays null; check the type before casting.
     */
    @SerializedName("KoTeamA")
    @Expose
    private Object koTeamA;
    @SerializedName("KoTeamB")
    @Expose
    private Object koTeamB;
    /**
     * Gson matches fields by key, not by position, so the order TeamA, TeamAFlag, TeamBFlag, TeamB
     * here has no effect on parsing.
     */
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
    @SerializedName("StadiumCityName")
    @Expose
    private String stadiumCityName;

    private String vodPurchaseValues;
    private String itemPurchaseTypes;
    private String tTypeId;

    /**
     * The accessors keep the field's lowercase t, so they are spelled gettTypeId and settTypeId.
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

    public String getItemPurchaseTypes() {
        return itemPurchaseTypes;
    }

    public void setItemPurchaseTypes(String itemPurchaseTypes) {
        this.itemPurchaseTypes = itemPurchaseTypes;
    }

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public String getMatchID() {
        return matchID;
    }

    public void setMatchID(String matchID) {
        this.matchID = matchID;
    }

    public String getMatchDay() {
        return matchDay;
    }

    public void setMatchDay(String matchDay) {
        this.matchDay = matchDay;
    }

    public String getDisplayOnHome() {
        return displayOnHome;
    }

    public void setDisplayOnHome(String displayOnHome) {
        this.displayOnHome = displayOnHome;
    }

    public String getChannelID() {
        return channelID;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVendorID() {
        return vendorID;
    }

    public void setVendorID(String vendorID) {
        this.vendorID = vendorID;
    }

    public String getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public String getBackUpStream() {
        return backUpStream;
    }

    public void setBackUpStream(String backUpStream) {
        this.backUpStream = backUpStream;
    }

    public String getStreamResolutions() {
        return streamResolutions;
    }

    public void setStreamResolutions(String streamResolutions) {
        this.streamResolutions = streamResolutions;
    }

    public String getBackUpStreamResolutions() {
        return backUpStreamResolutions;
    }

    public void setBackUpStreamResolutions(String backUpStreamResolutions) {
        this.backUpStreamResolutions = backUpStreamResolutions;
    }

    public String getIsHD() {
        return isHD;
    }

    public void setIsHD(String isHD) {
        this.isHD = isHD;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getScheduleID() {
        return scheduleID;
    }

    public void setScheduleID(String scheduleID) {
        this.scheduleID = scheduleID;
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

    public String getSeasonID() {
        return seasonID;
    }

    public void setSeasonID(String seasonID) {
        this.seasonID = seasonID;
    }

    public String getVideoID() {
        return videoID;
    }

    public void setVideoID(String videoID) {
        this.videoID = videoID;
    }

    /**
     * Returns the object Gson built for KoTeamA unchanged; a JSON number comes back as a Double,
     * so casting it with (Integer) getKoTeamA() throws ClassCastException.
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

    public String getStadiumCityName() {
        return stadiumCityName;
    }

    public void setStadiumCityName(String stadiumCityName) {
        this.stadiumCityName = stadiumCityName;
    }
}
