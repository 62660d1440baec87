/*
 * Groups a title with two player lists, one per team, set through the constructor or the setters.
 * It has no Gson annotations and is not Serializable, so nothing here ties it to JSON keys.
 */
package normelix.tv2u.com.karaoke2u.models.istream;

import java.util.List;

import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Players;

public class PlayerSection {

    private String title;
    private List<Players> teamAPlayers;
    private List<Players> teamBPlayers;

    /**
     * The lists are stored by reference, not copied. Later changes made by the caller, or through
     * the getters, show up in this section.
     */
    public PlayerSection(String title, List<Players> teamAPlayers, List<Players> teamBPlayers) {
        this.title = title;
        this.teamAPlayers = teamAPlayers;
        this.teamBPlayers = teamBPlayers;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Players> getTeamAPlayers() {
        return teamAPlayers;
    }

    public void setTeamAPlayers(List<Players> teamAPlayers) {
        this.teamAPlayers = teamAPlayers;
    }

    public List<Players> getTeamBPlayers() {
        return teamBPlayers;
    }

    public void setTeamBPlayers(List<Players> teamBPlayers) {
        this.teamBPlayers = teamBPlayers;
    }
}
