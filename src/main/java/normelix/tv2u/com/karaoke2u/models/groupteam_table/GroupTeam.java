/*
 * Describes one team row of a group table, combining its standings columns with club details, as
 * Gson reads it from each element of the GroupTeams array. Every field is a String, including the
 * numeric columns, so nothing is parsed or validated on the way in and missing keys stay null. The
 * class implements Serializable so whole rows can go through Java serialization. Because every
 * field is a String, no other type has to be serializable for that to work. The accessors only
 * read and write fields.
 */
package normelix.tv2u.com.karaoke2u.models.groupteam_table;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupTeam implements Serializable {

    @SerializedName("ID")
    @Expose
    private String iD;

    @SerializedName("Description")
    @Expose
    private String Description;

    @SerializedName("HomeGround")
    @Expose
    private String HomeGround;


    public String getHomeGround() {
        return HomeGround;
    }

    public void setHomeGround(String homeGround) {
        // The plain assignment works without this because the parameter's case differs from the
        // field's.
        HomeGround = homeGround;
    }


    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    /**
     * More field declarations follow the accessors above. Java allows members in any order, and
     * Gson finds them by reflection regardless of position.
     */
    @SerializedName("GroupID")
    @Expose
    private String groupID;
    @SerializedName("TeamID")
    @Expose
    private String teamID;
    @SerializedName("TeamName")
    @Expose
    private String teamName;
    @SerializedName("SeasonID")
    @Expose
    private String seasonID;
    @SerializedName("PlayingState")
    @Expose
    private String playingState;
    @SerializedName("GroupName")
    @Expose
    private String groupName;
    /**
     * The value is kept exactly as the server sends it; its format is not checked here.
     */
    @SerializedName("Flag")
    @Expose
    private String flag;
    @SerializedName("PLD")
    @Expose
    private String pLD;
    @SerializedName("W")
    @Expose
    private String w;
    @SerializedName("L")
    @Expose
    private String l;
    @SerializedName("D")
    @Expose
    private String d;
    @SerializedName("GF")
    @Expose
    private String gF;
    @SerializedName("GA")
    @Expose
    private String gA;
    @SerializedName("GD")
    @Expose
    private String gD;
    @SerializedName("Pts")
    @Expose
    private String pts;
    @SerializedName("TeamCity")
    @Expose
    private String teamCity;
    @SerializedName("NickName")
    @Expose
    private String nickName;
    @SerializedName("Founded")
    @Expose
    private String founded;
    @SerializedName("Honours")
    @Expose
    private String honours;
    @SerializedName("Owner")
    @Expose
    private String owner;
    @SerializedName("Coach")
    @Expose
    private String coach;
    @SerializedName("Chairman")
    @Expose
    private String chairman;

    /**
     * Like the other accessors, this returns the stored reference with no defaulting, so a missing
     * key reaches the caller as null.
     */
    public String getID() {
        return iD;
    }

    public void setID(String iD) {
        this.iD = iD;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getTeamID() {
        return teamID;
    }

    public void setTeamID(String teamID) {
        this.teamID = teamID;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getSeasonID() {
        return seasonID;
    }

    public void setSeasonID(String seasonID) {
        this.seasonID = seasonID;
    }

    public String getPlayingState() {
        return playingState;
    }

    public void setPlayingState(String playingState) {
        this.playingState = playingState;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getPLD() {
        return pLD;
    }

    public void setPLD(String pLD) {
        this.pLD = pLD;
    }

    public String getW() {
        return w;
    }

    public void setW(String w) {
        this.w = w;
    }

    public String getL() {
        return l;
    }

    public void setL(String l) {
        this.l = l;
    }

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public String getGF() {
        return gF;
    }

    public void setGF(String gF) {
        this.gF = gF;
    }

    public String getGA() {
        return gA;
    }

    public void setGA(String gA) {
        this.gA = gA;
    }

    public String getGD() {
        return gD;
    }

    public void setGD(String gD) {
        this.gD = gD;
    }

    public String getPts() {
        return pts;
    }

    public void setPts(String pts) {
        this.pts = pts;
    }

    public String getTeamCity() {
        return teamCity;
    }

    public void setTeamCity(String teamCity) {
        this.teamCity = teamCity;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFounded() {
        return founded;
    }

    public void setFounded(String founded) {
        this.founded = founded;
    }

    public String getHonours() {
        return honours;
    }

    public void setHonours(String honours) {
        this.honours = honours;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getCoach() {
        return coach;
    }

    public void setCoach(String coach) {
        this.coach = coach;
    }

    public String getChairman() {
        return chairman;
    }

    /**
     * This setter, like every other one here, stores the value as given, null included, without
     * trimming or checking it.
     */
    public void setChairman(String chairman) {
        this.chairman = chairman;
    }

}
