/*
 * Mutable holder for one profile entry. It keeps a text label, two int icon values for the
 * unselected and selected states, and a selected flag. Its accessors return stored values with no
 * checks.
 */
package normelix.tv2u.com.karaoke2u.models;

public class ProfileItem {
    String itemText;

    /**
     * Leaves the text null, both icon values 0 and the flag false until setters are called.
     */
    public ProfileItem(){

    }

    /**
     * Note the parameter order: the selected icon comes last, after the flag.
     */
    public ProfileItem(String itemText, int profileIcon, boolean isSelected, int selectedProfileIcon) {
        this.itemText = itemText;
        this.profileIcon = profileIcon;
        this.isSelected = isSelected;
        this.selectedProfileIcon = selectedProfileIcon;
    }

    public int getSelectedProfileIcon() {
        return selectedProfileIcon;
    }

    public void setSelectedProfileIcon(int selectedProfileIcon) {
        this.selectedProfileIcon = selectedProfileIcon;
    }

    int profileIcon;
    int selectedProfileIcon ;
    boolean isSelected;

    public String getItemText() {
        return itemText;
    }

    public void setItemText(String itemText) {
        this.itemText = itemText;
    }

    public int getProfileIcon() {
        return profileIcon;
    }

    public void setProfileIcon(int profileIcon) {
        this.profileIcon = profileIcon;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


}
