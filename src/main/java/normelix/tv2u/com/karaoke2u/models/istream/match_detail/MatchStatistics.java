/*
 * Holds one row of a match's statistics list: a Key string and the TeamA and TeamB values, all
 * text. A JSON number like 12 arrives as "12", and a missing key leaves null.
 */
package normelix.tv2u.com.karaoke2u.models.istream.match_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchStatistics {

    @SerializedName("TeamA")
    @Expose
    private String TeamA;
    @SerializedName("TeamB")
    @Expose
    private String TeamB;
    @SerializedName("Key")
    @Expose
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTeamA() {
        return TeamA;
    }

    public void setTeamA(String teamA) {
        TeamA = teamA;
    }

    public String getTeamB() {
        return TeamB;
    }

    public void setTeamB(String teamB) {
        TeamB = teamB;
    }
}
