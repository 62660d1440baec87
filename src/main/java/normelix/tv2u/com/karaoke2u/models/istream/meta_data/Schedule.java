/*
 * One match from the "Schedule" list. It names the two sides by TeamAID and TeamBID, the venue by
 * StadiumID and the group by GroupID, and adds scores and times, all kept as Strings from the
 * JSON. Its natural order is by ScheduledTimeInMiliSeconds, which is parsed to a Long on every
 * read, so sorting a list of Schedule puts smaller values first.
 */
package normelix.tv2u.com.karaoke2u.models.istream.meta_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Schedule implements Comparable<Schedule>, Serializable {

    @Expose
    @SerializedName("ItemID")
    private String ItemID;
    @Expose
    @SerializedName("ID")
    private String ID;
    @Expose
    @SerializedName("TeamAID")
    private String TeamAID;
    @Expose
    @SerializedName("TeamBID")
    private String TeamBID;
    @Expose
    @SerializedName("StadiumID")
    private String StadiumID;
    @Expose
    @SerializedName("GroupID")
    private String GroupID;
    @Expose
    @SerializedName("ScheduledTime")
    private String ScheduledTime;
    @Expose
    @SerializedName("Status")
    private String Status;
    @Expose
    @SerializedName("Type")
    private String Type;
    @Expose
    @SerializedName("Result")
    private String Result;
    @Expose
    @SerializedName("UpdatedOn")
    private String UpdatedOn;
    @Expose
    @SerializedName("CreatedOn")
    private String CreatedOn;
    /**
     * Scores stay Strings as sent; they are never parsed or compared here.
     */
    @Expose
    @SerializedName("TeamBScore")
    private String TeamBScore;
    @Expose
    @SerializedName("TeamAScore")
    private String TeamAScore;
    @Expose
    @SerializedName("KoTeamB")
    private String KoTeamB;
    @Expose
    @SerializedName("KoTeamA")
    private String KoTeamA;
    /**
     * This value is stored as text and turned into a number only by the getter. A malformed value
     * is therefore accepted at parse time and fails only when it is read or compared.
     */
    @Expose
    @SerializedName("ScheduledTimeInMiliSeconds")
    private String ScheduledTimeInMiliSeconds;
    /**
     * Not set by Gson; stays null until linked from GroupID by hand. Transient because Groups is
     * not Serializable, so after deserialization it is null again and must be linked anew.
     */
    private transient Groups group;


    public Groups getGroup() {
        return group;
    }

    public void setGroup(Groups group) {
        this.group = group;
    }

    public String getItemID() {
        return ItemID;
    }

    public void setItemID(String value) {
        this.ItemID = value;
    }

    public String getID() {
        return ID;
    }

    public void setID(String value) {
        this.ID = value;
    }

    public String getTeamAID() {
        return TeamAID;
    }

    public void setTeamAID(String value) {
        this.TeamAID = value;
    }

    public String getTeamBID() {
        return TeamBID;
    }

    public void setTeamBID(String value) {
        this.TeamBID = value;
    }

    public String getStadiumID() {
        return StadiumID;
    }

    public void setStadiumID(String value) {
        this.StadiumID = value;
    }

    public String getGroupID() {
        return GroupID;
    }

    public void setGroupID(String value) {
        this.GroupID = value;
    }

    public String getScheduledTime() {
        return ScheduledTime;
    }

    public void setScheduledTime(String value) {
        this.ScheduledTime = value;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String value) {
        this.Status = value;
    }

    public String getType() {
        return Type;
    }

    public void setType(String value) {
        this.Type = value;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String value) {
        this.Result = value;
    }

    public String getUpdatedOn() {
        return UpdatedOn;
    }

    public void setUpdatedOn(String value) {
        this.UpdatedOn = value;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String value) {
        this.CreatedOn = value;
    }

    public String getTeamBScore() {
        return TeamBScore;
    }

    public void setTeamBScore(String value) {
        this.TeamBScore = value;
    }

    public String getTeamAScore() {
        return TeamAScore;
    }

    public void setTeamAScore(String value) {
        this.TeamAScore = value;
    }

    public String getKoTeamB() {
        return KoTeamB;
    }

    public void setKoTeamB(String value) {
        this.KoTeamB = value;
    }

    public String getKoTeamA() {
        return KoTeamA;
    }

    public void setKoTeamA(String value) {
        this.KoTeamA = value;
    }

    /**
     * Long.valueOf parses the text on each call, so "1529074800000" becomes 1529074800000L. A null
     * or non-numeric value throws NumberFormatException instead of returning null.
     */
    public Long getScheduledTimeInMiliSeconds() {
        return Long.valueOf(ScheduledTimeInMiliSeconds);
    }

    public void setScheduledTimeInMiliSeconds(String value) {
        this.ScheduledTimeInMiliSeconds = value;
    }

    /**
     * Orders matches ascending by the parsed millisecond value: a match at 1000 sorts before one
     * at 2000, because Double.compare(1000.0, 2000.0) returns a negative value. Both Longs are
     * unboxed and widened to double, which is exact for any value below 2^53. Equal times give 0,
     * so a stable sort such as Collections.sort keeps their input order. Any entry with an
     * unparsable time makes the whole sort throw.
     */
    @Override
    public int compareTo(Schedule o) {
        return Double.compare(getScheduledTimeInMiliSeconds(), o.getScheduledTimeInMiliSeconds());
    }
}
