/*
 * Holds one player statistic row of a team-player-meta response, parsed by Gson. It stores row,
 * player, team, season and match IDs, the action type, an action minute and a total, all as
 * strings. It has the same keys as the PlayerStat in team_player_profile plus ActionMinute. The
 * two are separate classes, so an instance of one cannot be passed where the other is expected,
 * and a change to one does not reach the other.
 */
package normelix.tv2u.com.karaoke2u.models.teamplayermeta;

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
     * The minute is kept as text, so sorting events by it with string comparison puts "10" before
     * "9". Parse it to a number first, allowing for null when the key is missing.
     */
    @SerializedName("ActionMinute")
    @Expose
    private String actionMinute;
    @SerializedName("ActionType")
    @Expose
    private String actionType;
    @SerializedName("MatchID")
    @Expose
    private String matchID;
    /**
     * A JSON number here is read as its digits, for example 4 becomes "4". Any arithmetic needs a
     * parse step.
     */
    @SerializedName("ActionTypeTotal")
    @Expose
    private String actionTypeTotal;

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

    public String getActionMinute() {
        return actionMinute;
    }

    public void setActionMinute(String actionMinute) {
        this.actionMinute = actionMinute;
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

    public String getActionTypeTotal() {
        return actionTypeTotal;
    }

    public void setActionTypeTotal(String actionTypeTotal) {
        this.actionTypeTotal = actionTypeTotal;
    }
}
