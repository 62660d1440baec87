/*
 * Holds one banner entry as parsed from JSON by Gson. Each private field is bound to the JSON key
 * named in its @SerializedName, and @Expose keeps it in use when the Gson instance is built to
 * skip unannotated fields. The getters and setters only read and write the fields, with no checks
 * or derived values, so a key absent from the JSON leaves its field null. Almost every value,
 * including ones that read as numbers, times or flags, is kept as a String and left for callers to
 * parse. Only the two Ko fields are typed Object.
 */
package normelix.tv2u.com.karaoke2u.models.Banners;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson fills instances by reflecting on fields, so the annotation strings, not the Java field
 * names, decide which JSON keys are read. Renaming a field is harmless, but editing its string
 * makes that value come back null.
 */
public class Banner {

@SerializedName("ItemID")
@Expose
private String itemID;
@SerializedName("MatchID")
@Expose
private String matchID;
@SerializedName("MatchDay")
@Expose
private String matchDay;
@SerializedName("ChannelID")
@Expose
private String channelID;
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
@SerializedName("Stream")
@Expose
private String stream;
@SerializedName("BackUpStream")
@Expose
private String backUpStream;
/**
 * Kept as the raw string from the JSON; no splitting or parsing of resolutions happens in this
 * class.
 */
@SerializedName("StreamResolutions")
@Expose
private String streamResolutions;
@SerializedName("BackUpStreamResolutions")
@Expose
private String backUpStreamResolutions;
/**
 * Held as text, not Boolean: Gson's String adapter turns a JSON boolean into "true" or "false" and
 * a number into its digits, so callers must compare strings or parse the value themselves.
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
 * This millisecond value is a String, so it must be parsed before any arithmetic. A 13-digit count
 * overflows int, so Long.parseLong is needed rather than Integer.parseInt.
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
 * Scores are strings, so a missing key gives null rather than 0, and numeric comparison needs
 * parsing first.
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
 * Typed Object, so Gson picks the runtime type from the JSON itself: an object becomes a
 * LinkedTreeMap, an array an ArrayList, a number a Double and text a String. Callers must check
 * with instanceof before casting.
 */
@SerializedName("KoTeamA")
@Expose
private Object koTeamA;
@SerializedName("KoTeamB")
@Expose
private Object koTeamB;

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

public String getChannelID() {
return channelID;
}

public void setChannelID(String channelID) {
this.channelID = channelID;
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
 * Returns whatever Gson built, unchanged, so a cast without a type check can throw
 * ClassCastException when the JSON shape varies.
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

}
