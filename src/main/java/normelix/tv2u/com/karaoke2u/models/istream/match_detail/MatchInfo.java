/*
 * Holds one entry of a match's MatchInfo list: score, goal, substitution, player, referee, minute,
 * weather and Key values read from JSON as strings, plus four fields with no annotations. Gson
 * reads JSON numbers into these String fields as text, so a TeamAScore of 2 comes back as "2" and
 * needs Integer.parseInt before arithmetic.
 */
package normelix.tv2u.com.karaoke2u.models.istream.match_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Players;

public class MatchInfo {

    @SerializedName("OwnGoal")
    @Expose
    private String OwnGoal;
    @SerializedName("PenaltyGoal")
    @Expose
    private String PenaltyGoal;
    @SerializedName("Substitute")
    @Expose
    private String Substitute;
    /**
     * Scores are text, and an absent key leaves null, so check for null before parsing.
     */
    @SerializedName("TeamAScore")
    @Expose
    private String teamAScore;
    @SerializedName("TeamBScore")
    @Expose
    private String teamBScore;
    /**
     * Only the ID comes from the annotated JSON here; nothing in this class fills player from it,
     * so player stays null until something sets it.
     */
    @SerializedName("PlayerID")
    @Expose
    private String playerID;
    @SerializedName("match_refree")
    @Expose
    private String match_refree;
    @SerializedName("minute_of_Action")
    @Expose
    private String minute_of_Action;
    @SerializedName("weather")
    @Expose
    private String weather;
    @SerializedName("Key")
    @Expose
    private String key;

    private Players player;

    /**
     * Distinct from the Substitute string read from JSON, this holds a Players object, and
     * setSubstitutePlayer stores the reference it is given.
     */
    private Players SubstitutePlayer;
    private String spectator;
    private String venue;

    public String getSpectator() {
        return spectator;
    }

    public void setSpectator(String spectator) {
        this.spectator = spectator;
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getOwnGoal() {
        return OwnGoal;
    }

    public void setOwnGoal(String ownGoal) {
        OwnGoal = ownGoal;
    }

    public String getPenaltyGoal() {
        return PenaltyGoal;
    }

    public void setPenaltyGoal(String penaltyGoal) {
        PenaltyGoal = penaltyGoal;
    }

    public Players getSubstitutePlayer() {
        return SubstitutePlayer;
    }

    public void setSubstitutePlayer(Players players) {
        this.SubstitutePlayer = players;
    }

    public String getSubstitute() {
        return Substitute;
    }

    public void setSubstitute(String substitute) {
        Substitute = substitute;
    }

    public Players getPlayer() {
        return player;
    }

    public void setPlayer(Players player) {
        this.player = player;
    }

    public String getPlayerID() {
        return playerID;
    }

    public void setPlayerID(String playerID) {
        this.playerID = playerID;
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

    public String getMatch_refree() {
        return match_refree;
    }

    public void setMatch_refree(String match_refree) {
        this.match_refree = match_refree;
    }

    public String getMinute_of_Action() {
        return minute_of_Action;
    }

    public void setMinute_of_Action(String minute_of_Action) {
        this.minute_of_Action = minute_of_Action;
    }


    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }


}
