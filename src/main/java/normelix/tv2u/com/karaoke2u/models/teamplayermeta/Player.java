/*
 * Describes one player entry parsed by Gson: identifiers, name, role, picture, jersey number, flag
 * and a list of PlayerStat entries. Each value is stored as the response sends it, without
 * conversion or checks, and a missing key leaves its field null.
 */
package normelix.tv2u.com.karaoke2u.models.teamplayermeta;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Player {

    /**
     * The key ID maps to the field iD, exposed through getID and setID.
     */
    @SerializedName("ID")
    @Expose
    private String iD;
    @SerializedName("TeamID")
    @Expose
    private String teamID;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Role")
    @Expose
    private String role;
    @SerializedName("ProfilePicture")
    @Expose
    private String profilePicture;
    /**
     * Held as a string, not a number; callers that need a numeric value must parse it and handle
     * text that does not parse.
     */
    @SerializedName("JerseyNumber")
    @Expose
    private String jerseyNumber;
    @SerializedName("Flag")
    @Expose
    private String flag;
    /**
     * This PlayerStat is this package's own type, distinct from the one in team_player_profile, so
     * lists from the two models are not interchangeable.
     */
    @SerializedName("PlayerStats")
    @Expose
    private List<PlayerStat> playerStats;

    public String getID() {
        return iD;
    }

    public void setID(String iD) {
        this.iD = iD;
    }

    public String getTeamID() {
        return teamID;
    }

    public void setTeamID(String teamID) {
        this.teamID = teamID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public String getJerseyNumber() {
        return jerseyNumber;
    }

    public void setJerseyNumber(String jerseyNumber) {
        this.jerseyNumber = jerseyNumber;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public List<PlayerStat> getPlayerStats() {
        return playerStats;
    }

    public void setPlayerStats(List<PlayerStat> playerStats) {
        this.playerStats = playerStats;
    }
}
