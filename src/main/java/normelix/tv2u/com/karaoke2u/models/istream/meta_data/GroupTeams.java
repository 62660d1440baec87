/*
 * Holds one row of the "GroupTeams" list: the IDs of a group and a team, the figures PLD, W, L, D,
 * GF, GA, GD and Pts, and two timestamps, all kept as Strings exactly as Gson reads them. Nothing
 * here computes or cross-checks the figures. The object links to a Groups and a Teams are separate
 * from the JSON and are filled only through setGroup and setTeam.
 */
package normelix.tv2u.com.karaoke2u.models.istream.meta_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One team's standing inside one group. Serializable so it can be passed whole through Java
 * serialization, which also walks the team link below.
 */
public class GroupTeams implements Serializable {

    @Expose
    @SerializedName("ID")
    private String ID;
    /**
     * GroupID and TeamID are the only links the JSON provides; they match the ID of a Groups entry
     * and of a Teams entry.
     */
    @Expose
    @SerializedName("GroupID")
    private String GroupID;
    @Expose
    @SerializedName("TeamID")
    private String TeamID;
    @Expose
    @SerializedName("PLD")
    private String PLD;
    @Expose
    @SerializedName("W")
    private String W;
    @Expose
    @SerializedName("L")
    private String L;
    @Expose
    @SerializedName("D")
    private String D;
    @Expose
    @SerializedName("GF")
    private String GF;
    /**
     * CreatedOn and UpdatedOn are kept as the raw strings sent; no format is parsed or enforced.
     */
    @Expose
    @SerializedName("CreatedOn")
    private String CreatedOn;
    @Expose
    @SerializedName("UpdatedOn")
    private String UpdatedOn;
    /**
     * Pts and the other figures are Strings, so sorting a table by them as text puts "10" before
     * "9". Each value must be parsed to a number first, and a null or blank value will not parse.
     */
    @Expose
    @SerializedName("Pts")
    private String Pts;
    @Expose
    @SerializedName("GD")
    private String GD;
    @Expose
    @SerializedName("GA")
    private String GA;
    /**
     * Not exposed to Gson, so these stay null after parsing until set by hand from GroupID and
     * TeamID. group is transient because Groups is not Serializable, so after deserialization it
     * is null again and must be linked anew.
     */
    private transient Groups group;
    private Teams team;

    public Groups getGroup() {
        return group;
    }

    /**
     * setGroup and setTeam store the reference they get and do not update the other side.
     * Groups.groupTeams or Teams.groupTeams must therefore be set separately to keep both
     * directions in step.
     */
    public void setGroup(Groups group) {
        this.group = group;
    }

    public Teams getTeam() {
        return team;
    }

    public void setTeam(Teams team) {
        this.team = team;
    }

    public String getID() {
        return ID;
    }

    public void setID(String value) {
        this.ID = value;
    }

    public String getGroupID() {
        return GroupID;
    }

    public void setGroupID(String value) {
        this.GroupID = value;
    }

    public String getTeamID() {
        return TeamID;
    }

    public void setTeamID(String value) {
        this.TeamID = value;
    }

    public String getPLD() {
        return PLD;
    }

    public void setPLD(String value) {
        this.PLD = value;
    }

    public String getW() {
        return W;
    }

    public void setW(String value) {
        this.W = value;
    }

    public String getL() {
        return L;
    }

    public void setL(String value) {
        this.L = value;
    }

    public String getD() {
        return D;
    }

    public void setD(String value) {
        this.D = value;
    }

    public String getGF() {
        return GF;
    }

    public void setGF(String value) {
        this.GF = value;
    }

    public String getGD() {
        return GD;
    }

    public void setGD(String value) {
        this.GD = value;
    }

    public String getPts() {
        return Pts;
    }

    public void setPts(String value) {
        this.Pts = value;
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

    public String getGA() {
        return GA;
    }

    public void setGA(String value) {
        this.GA = value;
    }

}
