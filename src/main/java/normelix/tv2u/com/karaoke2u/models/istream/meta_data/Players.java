/*
 * One entry of the "Players" list, read by Gson into String fields only, with no derived values
 * and no links to other objects. A player belongs to a team only through TeamID, which matches a
 * Teams ID; Teams keeps its own players list, which is filled through a setter.
 */
package normelix.tv2u.com.karaoke2u.models.istream.meta_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Players {

    @Expose
    @SerializedName("ID")
    private String ID;
    @Expose
    @SerializedName("Name")
    private String Name;
    @Expose
    @SerializedName("Role")
    private String Role;
    /**
     * Nothing here checks that TeamID matches an existing Teams entry.
     */
    @Expose
    @SerializedName("TeamID")
    private String TeamID;
    /**
     * JerseyNumber is a String, so ordering by it as text puts "10" before "9"; a numeric order
     * needs a parse first.
     */
    @Expose
    @SerializedName("JerseyNumber")
    private String JerseyNumber;
    /**
     * ProfilePicture is kept exactly as the JSON gives it; nothing here checks or builds it.
     */
    @Expose
    @SerializedName("ProfilePicture")
    private String ProfilePicture;
    @Expose
    @SerializedName("PlayerStatus")
    private String PlayerStatus;
    @Expose
    @SerializedName("CreatedOn")
    private String CreatedOn;
    @Expose
    @SerializedName("UpdatedOn")
    private String UpdatedOn;
    /**
     * Status and PlayerStatus come from two different JSON keys and are stored separately.
     */
    @Expose
    @SerializedName("Status")
    private String Status;

    public String getID() {
        return ID;
    }

    public void setID(String value) {
        this.ID = value;
    }

    public String getName() {
        return Name;
    }

    public void setName(String value) {
        this.Name = value;
    }

    public String getRole() {
        return Role;
    }

    public void setRole(String value) {
        this.Role = value;
    }

    public String getTeamID() {
        return TeamID;
    }

    public void setTeamID(String value) {
        this.TeamID = value;
    }

    public String getJerseyNumber() {
        return JerseyNumber;
    }

    public void setJerseyNumber(String value) {
        this.JerseyNumber = value;
    }

    public String getProfilePicture() {
        return ProfilePicture;
    }

    public void setProfilePicture(String value) {
        this.ProfilePicture = value;
    }

    public String getPlayerStatus() {
        return PlayerStatus;
    }

    public void setPlayerStatus(String value) {
        this.PlayerStatus = value;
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

    public String getStatus() {
        return Status;
    }

    public void setStatus(String value) {
        this.Status = value;
    }

}
