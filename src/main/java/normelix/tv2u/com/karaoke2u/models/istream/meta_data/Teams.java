/*
 * One entry of the "Teams" list. Gson fills the annotated String fields, and the team's standing,
 * matches and players are attached afterwards through plain setters. Other entries find the team
 * through its ID: GroupTeams.TeamID, Players.TeamID and Schedule.TeamAID or TeamBID all hold it.
 */
package normelix.tv2u.com.karaoke2u.models.istream.meta_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Teams implements Serializable {

    @Expose
    @SerializedName("ID")
    private String ID;
    @Expose
    @SerializedName("TeamName")
    private String TeamName;
    @Expose
    @SerializedName("Description")
    private String Description;
    @Expose
    @SerializedName("Flag")
    private String Flag;
    @Expose
    @SerializedName("CountryID")
    private String CountryID;
    @Expose
    @SerializedName("CountryCode")
    private String CountryCode;
    @Expose
    @SerializedName("CreatedOn")
    private String CreatedOn;
    @Expose
    @SerializedName("UpdatedOn")
    private String UpdatedOn;
    /**
     * GroupID ties the team to a Groups entry; nothing here checks that it agrees with the GroupID
     * on the linked GroupTeams.
     */
    @Expose
    @SerializedName("GroupID")
    private String GroupID;
    @Expose
    @SerializedName("Status")
    private String Status;
    /**
     * TeamAFlag and TeamBFlag come from JSON keys separate from Flag and are stored as given; no
     * code here chooses between them.
     */
    @Expose
    @SerializedName("TeamAFlag")
    private String TeamAFlag;
    @Expose
    @SerializedName("TeamBFlag")
    private String TeamBFlag;
    /**
     * PlayingState is kept as the raw String from the JSON; nothing here interprets it.
     */
    @Expose
    @SerializedName("PlayingState")
    private String PlayingState;

    /**
     * groupTeams, schedules and players have no Gson annotations and stay null after parsing until
     * assigned by hand. GroupTeams points back here, so Java serialization follows the cycle; it
     * handles shared references, and the Groups a linked Schedule carries is transient.
     */
    private GroupTeams groupTeams;
    /**
     * Holds the list given to setSchedules rather than a copy, so sorting it with Schedule's time
     * order, or adding to it elsewhere, changes what this team reports.
     */
    private List<Schedule> schedules;
    private List<Players> players;

    public String getTeamAFlag() {
        return TeamAFlag;
    }

    public void setTeamAFlag(String value) {
        this.TeamAFlag = value;
    }

    public String getTeamBFlag() {
        return TeamBFlag;
    }

    public void setTeamBFlag(String value) {
        this.TeamBFlag = value;
    }

    public String getPlayingState() {
        return PlayingState;
    }

    public void setPlayingState(String value) {
        this.PlayingState = value;
    }

    /**
     * Returns null, not an empty list, until setPlayers runs, so callers must check before
     * iterating.
     */
    public List<Players> getPlayers() {
        return players;
    }

    public void setPlayers(List<Players> players) {
        this.players = players;
    }

    public GroupTeams getGroupTeams() {
        return groupTeams;
    }

    /**
     * Only one standing is kept. A second call replaces the first and does not clear that
     * GroupTeams' own team link.
     */
    public void setGroupTeams(GroupTeams groupTeams) {
        this.groupTeams = groupTeams;
    }

    public List<Schedule> getSchedules() {
        return schedules;
    }

    public void setSchedules(List<Schedule> schedules) {
        this.schedules = schedules;
    }

    public String getID() {
        return ID;
    }

    public void setID(String value) {
        this.ID = value;
    }

    public String getTeamName() {
        return TeamName;
    }

    public void setTeamName(String value) {
        this.TeamName = value;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String value) {
        this.Description = value;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String value) {
        this.Flag = value;
    }

    public String getCountryID() {
        return CountryID;
    }

    public void setCountryID(String value) {
        this.CountryID = value;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public void setCountryCode(String value) {
        this.CountryCode = value;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String value) {
        this.CreatedOn = value;
    }

    public String getUpdatedOn() {
        return UpdatedOn;
    }

    public void setUpdatedOn(String value) {
        this.UpdatedOn = value;
    }

    public String getGroupID() {
        return GroupID;
    }

    public void setGroupID(String value) {
        this.GroupID = value;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String value) {
        this.Status = value;
    }

}
