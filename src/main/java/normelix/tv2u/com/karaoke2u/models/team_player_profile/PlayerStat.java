/*
 * Holds one statistic row for a player as Gson parses it from JSON: IDs for the row, player, team,
 * season and match, plus an action type and a total. All values are strings with plain accessors.
 * This class does not implement Serializable, unlike the subscription_detail models, so Java
 * serialization of an object holding one fails with NotSerializableException.
 */
package normelix.tv2u.com.karaoke2u.models.team_player_profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayerStat {

    @SerializedName("ID")
    @Expose
    private String iD;
    @SerializedName("PlayerID")
    @Expose
    private String playerID;
    @SerializedName("TeamID")
    @Expose
    private String teamID;
    @SerializedName("SeasonID")
    @Expose
    private String seasonID;
    /**
     * The total is text, not a number. A JSON number such as 3 is read as "3", so counting or
     * sorting must parse it and must handle null when the key is missing.
     */
    @SerializedName("ActionTypeTotal")
    @Expose
    private String actionTypeTotal;
    @SerializedName("ActionType")
    @Expose
    private String actionType;
    @SerializedName("MatchID")
    @Expose
    private String matchID;

    public String getID() {
        return iD;
    }

    public void setID(String iD) {
        this.iD = iD;
    }

    public String getPlayerID() {
        return playerID;
    }

    public void setPlayerID(String playerID) {
        this.playerID = playerID;
    }

    public String getTeamID() {
        return teamID;
    }

    public void setTeamID(String teamID) {
        this.teamID = teamID;
    }

    public String getSeasonID() {
        return seasonID;
    }

    public void setSeasonID(String seasonID) {
        this.seasonID = seasonID;
    }

    public String getActionTypeTotal() {
        return actionTypeTotal;
    }

    public void setActionTypeTotal(String actionTypeTotal) {
        this.actionTypeTotal = actionTypeTotal;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getMatchID() {
        return matchID;
    }

    public void setMatchID(String matchID) {
        this.matchID = matchID;
    }
}
