/*
 * Holds the Players array and a separate PlayersCount value from the response.
 */
package normelix.tv2u.com.karaoke2u.models.teamplayermeta;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("Players")
    @Expose
    private List<Player> players;
    /**
     * A primitive int read straight from PlayersCount, so it is 0 when the key is absent; nothing
     * ties it to the size of the players list.
     */
    @SerializedName("PlayersCount")
    @Expose
    private int playersCount;

    public List<Player> getPlayers() {
        return players;
    }

    public void setPlayers(List<Player> players) {
        this.players = players;
    }

    public int getPlayersCount() {
        return playersCount;
    }

    public void setPlayersCount(int playersCount) {
        this.playersCount = playersCount;
    }
}
