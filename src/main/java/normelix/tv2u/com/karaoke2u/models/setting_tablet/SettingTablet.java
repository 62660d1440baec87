/*
 * Holds a title and a selected flag for one row, built through its constructor and carrying no
 * JSON mapping annotations.
 */
package normelix.tv2u.com.karaoke2u.models.setting_tablet;

public class SettingTablet {

    private String title;
    private boolean selected;

    public SettingTablet(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
