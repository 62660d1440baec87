/*
 * Holds one comparison row for a match: a progress number and a display value for each side, plus
 * a title. The constructor sets all five fields at once, and the setters change them one by one.
 * Nothing ties a side's progress to its value string or checks any range, so callers must keep
 * them consistent.
 */
package normelix.tv2u.com.karaoke2u.models;

public class MatchDetailInfo {

    private int leftProgress;
    private int rightProgress;
    private String leftValue;
    private String rightValue;
    private String matchTitle;

    /**
     * Argument order is left progress, right progress, left value, right value, title; swapping
     * the two ints or two of the strings still compiles but mixes up the sides.
     */
    public MatchDetailInfo(int leftProgress, int rightProgress, String leftValue, String rightValue, String matchTitle) {
        this.leftProgress = leftProgress;
        this.rightProgress = rightProgress;
        this.leftValue = leftValue;
        this.rightValue = rightValue;
        this.matchTitle = matchTitle;
    }

    public int getLeftProgress() {
        return leftProgress;
    }

    public void setLeftProgress(int leftProgress) {
        this.leftProgress = leftProgress;
    }

    public int getRightProgress() {
        return rightProgress;
    }

    public void setRightProgress(int rightProgress) {
        this.rightProgress = rightProgress;
    }

    public String getLeftValue() {
        return leftValue;
    }

    public void setLeftValue(String leftValue) {
        this.leftValue = leftValue;
    }

    public String getRightValue() {
        return rightValue;
    }

    public void setRightValue(String rightValue) {
        this.rightValue = rightValue;
    }

    public String getMatchTitle() {
        return matchTitle;
    }

    public void setMatchTitle(String matchTitle) {
        this.matchTitle = matchTitle;
    }
}
