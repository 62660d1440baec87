/*
 * Describes one group from the "Groups" list of Data. Gson fills the five annotated String fields,
 * while the three lists are filled only through their setters. GroupTeams and Schedule can point
 * back to a Groups through their transient group field, but Groups itself is not Serializable.
 */
package normelix.tv2u.com.karaoke2u.models.istream.meta_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Groups {

    @Expose
    @SerializedName("ID")
    private String ID;
    @Expose
    @SerializedName("Status")
    private String Status;
    @Expose
    @SerializedName("GroupName")
    private String GroupName;
    @Expose
    @SerializedName("CreatedOn")
    private String CreatedOn;
    @Expose
    @SerializedName("UpdatedOn")
    private String UpdatedOn;

    /**
     * None of these lists has an initializer, so each reads null until it is set. Each setter
     * keeps the list it receives rather than a copy, so later changes to that list show up here.
     */
    private List<normelix.tv2u.com.karaoke2u.models.istream.meta_data.GroupTeams> groupTeams;
    private List<normelix.tv2u.com.karaoke2u.models.istream.meta_data.Schedule> schedules;
    private List<normelix.tv2u.com.karaoke2u.models.istream.meta_data.Teams> teamsList;

    public List<GroupTeams> getGroupTeams() {
        return groupTeams;
    }

    public void setGroupTeams(List<GroupTeams> groupTeams) {
        this.groupTeams = groupTeams;
    }

    public List<Schedule> getSchedules() {
        return schedules;
    }

    public void setSchedules(List<Schedule> schedules) {
        this.schedules = schedules;
    }

    public List<Teams> getTeamsList() {
        return teamsList;
    }

    public void setTeamsList(List<Teams> teamsList) {
        this.teamsList = teamsList;
    }

    /**
     * This ID is the value that GroupTeams, Schedule and Teams carry as GroupID.
     */
    public String getID() {
        return ID;
    }

    public void setID(String value) {
        this.ID = value;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String value) {
        this.Status = value;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String value) {
        this.GroupName = value;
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

}
