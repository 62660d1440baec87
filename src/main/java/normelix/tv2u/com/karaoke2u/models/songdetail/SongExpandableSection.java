/*
 * Groups a list of song sections under a section name and an icon string; instances are built
 * through the constructor rather than parsed from JSON.
 */
package normelix.tv2u.com.karaoke2u.models.songdetail;

import java.util.ArrayList;
import java.util.List;

public class SongExpandableSection {

    public String sectionName;
    public String sectionIconString;
    public List<SongsSection> songsSections = new ArrayList<>();

    public SongExpandableSection(String sectionName, String sectionIconString,List<SongsSection> songsSections) {
        this.sectionName = sectionName;
        this.sectionIconString = sectionIconString;
        // Stores the caller's list itself and replaces the empty default; a null argument leaves
        // the field null.
        this.songsSections = songsSections;
    }
}
