/*
 * Immutable-by-convention value holder for a match header: two team icon strings, a title and a
 * time, all kept as plain strings and exposed through getters and setters.
 */
package normelix.tv2u.com.karaoke2u.models;

public class MatchDetailHeader {
    String firstTeamIcon, secondTeamIcon, matchTitle, matchTime;

    /**
     * Sets all four fields at once. Setters can still change each field later, and nulls are
     * stored as given.
     */
    public MatchDetailHeader(String firstTeamIcon, String secondTeamIcon, String matchTitle, String matchTime) {
        this.firstTeamIcon = firstTeamIcon;
        this.secondTeamIcon = secondTeamIcon;
        this.matchTitle = matchTitle;
        this.matchTime = matchTime;
    }

    public String getFirstTeamIcon() {
        return firstTeamIcon;
    }

    public void setFirstTeamIcon(String firstTeamIcon) {
        this.firstTeamIcon = firstTeamIcon;
    }

    public String getSecondTeamIcon() {
        return secondTeamIcon;
    }

    public void setSecondTeamIcon(String secondTeamIcon) {
        this.secondTeamIcon = secondTeamIcon;
    }

    public String getMatchTitle() {
        return matchTitle;
    }

    public void setMatchTitle(String matchTitle) {
        this.matchTitle = matchTitle;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }
}
