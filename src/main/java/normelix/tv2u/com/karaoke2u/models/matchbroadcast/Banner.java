/*
 * Gson model for one match broadcast entry: match and schedule identifiers, channel and stream
 * addresses, team and stadium details, and result scores. Gson fills every field by reflection
 * from the key in its @SerializedName, and the accessors only pass values through, so any
 * conversion or checking is left to callers. Fields typed Object take whatever JSON shape arrives,
 * while every other field is a String even when it holds a number, a flag or a time. A key missing
 * from the JSON leaves its field null.
 */
package normelix.tv2u.com.karaoke2u.models.matchbroadcast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets a whole entry be written with Java serialization and rebuilt later. No
 * serialVersionUID is declared, so the runtime computes one from the class shape, and adding,
 * removing or retyping a field makes previously serialized copies fail to read back.
 */
public class Banner  implements Serializable{

    /**
     * Typed Object, so Gson's default Object handling decides the runtime type: a JSON string
     * stays a String, any number becomes a Double, an object becomes a map and null stays null. A
     * numeric 42 therefore reads back as 42.0, and String.valueOf(getItemID()) gives "42.0", not
     * "42".
     */
    @SerializedName("ItemID")
    @Expose
    private Object itemID;
    @SerializedName("MatchID")
    @Expose
    private String matchID;
    @SerializedName("MatchDay")
    @Expose
    private String matchDay;
    @SerializedName("DisplayOnHome")
    @Expose
    private String displayOnHome;
    /**
     * Follows the same Object rule as ItemID. Convert both sides to one type before comparing it
     * with other identifiers, since a Double 7.0 never equals the String "7".
     */
    @SerializedName("ChannelID")
    @Expose
    private Object channelID;
    @SerializedName("PurchaseType")
    @Expose
    private Object purchaseType;
    /**
     * A price sent as 12.5 arrives as a Double and one sent as "12.5" arrives as a String, so code
     * reading it must check the runtime type before casting.
     */
    @SerializedName("Price")
    @Expose
    private Object price;
    /**
     * Casting getTitle() to String works only when the JSON value was a string; a number here
     * would make that cast throw ClassCastException.
     */
    @SerializedName("Title")
    @Expose
    private Object title;
    @SerializedName("VendorID")
    @Expose
    private Object vendorID;
    /**
     * The channel number is text, not an int. Parse it with Integer.parseInt before doing
     * arithmetic; that call throws NumberFormatException on an empty or non-numeric value.
     */
    @SerializedName("ChannelNo")
    @Expose
    private String channelNo;
    @SerializedName("ChannelType")
    @Expose
    private Object channelType;
    @SerializedName("ImageURL")
    @Expose
    private Object imageURL;
    /**
     * Stream and BackUpStream are stored independently, and nothing in this class chooses between
     * them or checks that either is present.
     */
    @SerializedName("Stream")
    @Expose
    private String stream;
    @SerializedName("BackUpStream")
    @Expose
    private String backUpStream;
    @SerializedName("StreamResolutions")
    @Expose
    private String streamResolutions;
    @SerializedName("BackUpStreamResolutions")
    @Expose
    private String backUpStreamResolutions;
    /**
     * Gson's String handling keeps flags like this as text: a JSON true arrives as "true" and a
     * JSON 1 as "1", so callers must accept whichever form the server sends.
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
    @SerializedName("ScheduledTime")
    @Expose
    private String scheduledTime;
    /**
     * Milliseconds are kept as text. Parse them with Long.parseLong, because a 13-digit count is
     * beyond the int range and Integer.parseInt would throw on it.
     */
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
     * Scores are text, so they sort by characters: "10".compareTo("9") is negative, placing 10
     * below 9. Parse both sides before comparing or summing them.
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
     * Typed Object like ItemID, so its runtime type follows the JSON value rather than matching
     * the String TeamA beside it.
     */
    @SerializedName("KoTeamA")
    @Expose
    private Object koTeamA;
    @SerializedName("KoTeamB")
    @Expose
    private Object koTeamB;
    /**
     * The A and B fields (name, ID, flag, score) are grouped only by their names; nothing here
     * keeps them consistent with one another.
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

    public Object getItemID() {
        return itemID;
    }

    public void setItemID(Object itemID) {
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

    public Object getChannelID() {
        return channelID;
    }

    public void setChannelID(Object channelID) {
        this.channelID = channelID;
    }

    public Object getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(Object purchaseType) {
        this.purchaseType = purchaseType;
    }

    public Object getPrice() {
        return price;
    }

    public void setPrice(Object price) {
        this.price = price;
    }

    public Object getTitle() {
        return title;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    public Object getVendorID() {
        return vendorID;
    }

    public void setVendorID(Object vendorID) {
        this.vendorID = vendorID;
    }

    public String getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    public Object getChannelType() {
        return channelType;
    }

    public void setChannelType(Object channelType) {
        this.channelType = channelType;
    }

    public Object getImageURL() {
        return imageURL;
    }

    public void setImageURL(Object imageURL) {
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

    /**
     * Returns the string unparsed, or null if the key was absent, so check for null before
     * Long.parseLong, which throws NumberFormatException on null.
     */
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

    /**
     * Setters such as this one only assign. Gson writes fields directly by reflection and does not
     * call them during parsing.
     */
    public void setStadiumCityName(String stadiumCityName) {
        this.stadiumCityName = stadiumCityName;
    }

}
