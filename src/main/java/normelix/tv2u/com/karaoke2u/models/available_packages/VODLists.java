/*
 * Pairs a title with a list of VODs. Both start null until the setters run, and there are no Gson
 * key annotations.
 */
package normelix.tv2u.com.karaoke2u.models.available_packages;

import java.util.List;

public class VODLists {

    private String title;
    private List<VODs> vodsList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<VODs> getVodsList() {
        return vodsList;
    }

    public void setVodsList(List<VODs> vodsList) {
        this.vodsList = vodsList;
    }
}
