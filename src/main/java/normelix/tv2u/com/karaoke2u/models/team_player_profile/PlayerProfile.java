/*
 * Describes one player's profile as parsed by Gson: Role and TeamName strings plus a list of
 * PlayerStat entries resolved from this package.
 */
package normelix.tv2u.com.karaoke2u.models.team_player_profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayerProfile {

    @SerializedName("Role")
    @Expose
    private String role;
    @SerializedName("TeamName")
    @Expose
    private String teamName;
    /**
     * Null rather than empty when PlayerStats is missing; the setter stores the given list itself
     * without copying it.
     */
    @SerializedName("PlayerStats")
    @Expose
    private List<PlayerStat> playerStats;

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public List<PlayerStat> getPlayerStats() {
        return playerStats;
    }

    public void setPlayerStats(List<PlayerStat> playerStats) {
        this.playerStats = playerStats;
    }
}
