/*
 * Holds one subtitle track entry as a plain mutable bean: three integer fields, a name and a
 * selection flag, with no JSON annotations and no logic of its own.
 */
package normelix.tv2u.com.karaoke2u.models.sub_titles;

public class SubTitles {

    /**
     * Fields are package-private and start at 0, null or false, so an entry read before its
     * setters run reports those defaults.
     */
    int subTitleTrackGroups;
    int subTitleCase;
    int subTitleTrackIndex;
    String subtitleName;
    boolean isSelected;

    public int getSubTitleTrackGroups() {
        return subTitleTrackGroups;
    }

    public void setSubTitleTrackGroups(int subTitleTrackGroups) {
        this.subTitleTrackGroups = subTitleTrackGroups;
    }

    public int getSubTitleCase() {
        return subTitleCase;
    }

    public void setSubTitleCase(int subTitleCase) {
        this.subTitleCase = subTitleCase;
    }

    public int getSubTitleTrackIndex() {
        return subTitleTrackIndex;
    }

    public void setSubTitleTrackIndex(int subTitleTrackIndex) {
        this.subTitleTrackIndex = subTitleTrackIndex;
    }

    public String getSubtitleName() {
        return subtitleName;
    }

    public void setSubtitleName(String subtitleName) {
        this.subtitleName = subtitleName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
