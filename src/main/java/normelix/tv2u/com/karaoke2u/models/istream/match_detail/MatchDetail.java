/*
 * Describes one match as nested in the response Data: a schedule, two image URLs, the squads,
 * identifiers, a title, and two lists of per-match rows (MatchInfo events and MatchStatistics).
 * Gson fills each field from the JSON key named in its @SerializedName, so renaming a Java field
 * is harmless, while changing an annotation string breaks the mapping.
 */
package normelix.tv2u.com.karaoke2u.models.istream.match_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchDetail {



    /**
     * The null initializer matches the default, so the list stays null, not empty, when the JSON
     * has no MatchInfo key; callers must check before iterating.
     */
    @SerializedName("MatchInfo")
    @Expose
    private List<MatchInfo> matchInfo = null;

    @SerializedName("MatchSchedule")
    @Expose
    private MatchSchedule matchSchedule;
    /**
     * PosterImageURL and ImageURL are separate keys filled independently, so either may be null
     * while the other is set.
     */
    @SerializedName("PosterImageURL")
    @Expose
    private String PosterImageURL;
    @SerializedName("ImageURL")
    @Expose
    private String ImageURL;
    @SerializedName("TeamsPlayers")
    @Expose
    private TeamsPlayers teamsPlayers;
    @SerializedName("MatchID")
    @Expose
    private String matchID;
    @SerializedName("AssetTitle")
    @Expose
    private String assetTitle;
    @SerializedName("ItemID")
    @Expose
    private String ItemID;
    /**
     * Like matchInfo, this is null rather than empty when the key is absent, while an empty JSON
     * array gives an empty list.
     */
    @SerializedName("MatchStatistics")
    @Expose
    private List<MatchStatistics> matchStatistics = null;

    public MatchSchedule getMatchSchedule() {
        return matchSchedule;
    }

    public void setMatchSchedule(MatchSchedule matchSchedule) {
        this.matchSchedule = matchSchedule;
    }

    public String getPosterImageURL() {
        return PosterImageURL;
    }

    public void setPosterImageURL(String posterImageURL) {
        PosterImageURL = posterImageURL;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }

    public TeamsPlayers getTeamsPlayers() {
        return teamsPlayers;
    }

    public void setTeamsPlayers(TeamsPlayers teamsPlayers) {
        this.teamsPlayers = teamsPlayers;
    }

    public String getMatchID() {
        return matchID;
    }

    public void setMatchID(String matchID) {
        this.matchID = matchID;
    }

    public String getAssetTitle() {
        return assetTitle;
    }

    public void setAssetTitle(String assetTitle) {
        this.assetTitle = assetTitle;
    }

    public String getItemID() {
        return ItemID;
    }

    public void setItemID(String itemID) {
        ItemID = itemID;
    }

    public List<MatchStatistics> getMatchStatistics() {
        return matchStatistics;
    }

    public void setMatchStatistics(List<MatchStatistics> matchStatistics) {
        this.matchStatistics = matchStatistics;
    }

    public List<MatchInfo> getMatchInfo() {
        return matchInfo;
    }

    public void setMatchInfo(List<MatchInfo> matchInfo) {
        this.matchInfo = matchInfo;
    }
}
