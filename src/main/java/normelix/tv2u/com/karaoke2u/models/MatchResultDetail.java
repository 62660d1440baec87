/*
 * Value holder for a match result, with the winning team, the score and the score date, all kept
 * as unparsed strings.
 */
package normelix.tv2u.com.karaoke2u.models;

public class MatchResultDetail {

    String winnerTeam, matchScore, scoreDate;

    /**
     * Stores the three values as given, with no validation.
     */
    public MatchResultDetail(String winnerTeam, String matchScore, String scoreDate) {
        this.winnerTeam = winnerTeam;
        this.matchScore = matchScore;
        this.scoreDate = scoreDate;
    }

    public String getWinnerTeam() {
        return winnerTeam;
    }

    public void setWinnerTeam(String winnerTeam) {
        this.winnerTeam = winnerTeam;
    }

    public String getMatchScore() {
        return matchScore;
    }

    public void setMatchScore(String matchScore) {
        this.matchScore = matchScore;
    }

    public String getScoreDate() {
        return scoreDate;
    }

    public void setScoreDate(String scoreDate) {
        this.scoreDate = scoreDate;
    }
}
