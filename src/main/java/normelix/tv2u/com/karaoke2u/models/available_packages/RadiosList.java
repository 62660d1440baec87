/*
 * Pairs a title with a list of Radios. Both start null and change only through the setters; there
 * are no annotations for key mapping.
 */
package normelix.tv2u.com.karaoke2u.models.available_packages;

import java.util.List;

public class RadiosList {

    private String title;
    private List<Radios> radiosList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Radios> getRadiosList() {
        return radiosList;
    }

    public void setRadiosList(List<Radios> radiosList) {
        this.radiosList = radiosList;
    }
}
