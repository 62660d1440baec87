/*
 * Carries the two squads of a match as lists of the meta_data Players type, read from TeamAPlayers
 * and TeamBPlayers. Either list is null when its key is absent, and the getters return the stored
 * list, so a caller's edits change this object.
 */
package normelix.tv2u.com.karaoke2u.models.istream.match_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Players;

public class TeamsPlayers {

    @SerializedName("TeamAPlayers")
    @Expose
    private List<Players> TeamAPlayers = null;
    @SerializedName("TeamBPlayers")
    @Expose
    private List<Players> TeamBPlayers = null;

    public List<Players> getTeamAPlayers() {
        return TeamAPlayers;
    }

    public void setTeamAPlayers(List<Players> teamAPlayers) {
        TeamAPlayers = teamAPlayers;
    }

    public List<Players> getTeamBPlayers() {
        return TeamBPlayers;
    }

    public void setTeamBPlayers(List<Players> teamBPlayers) {
        TeamBPlayers = teamBPlayers;
    }


}
