/*
 * One entry of a navigation tree. Each item has a name, an icon pair, an active flag and a list of
 * child items of the same type, which allows nesting. Constructors differ in whether the flag and
 * the child list come from the caller or start as false and a fresh empty list.
 */
package normelix.tv2u.com.karaoke2u.models;

import java.util.ArrayList;

public class NavigationItem {
    /**
     * Leaves name and icon null, the flag false and child as the empty list from its initializer.
     */
    public NavigationItem() {

    }
    /**
     * Initialised so the no-argument constructor never yields a null child list. The other
     * constructors replace it.
     */
    private ArrayList<NavigationItem> child = new ArrayList<>();

    public NavigationItem(String name, Icon icon, ArrayList<NavigationItem> child) {
        this.name = name;
        this.icon = icon;
        this.isActive = isActive;
        // Stores the caller's list reference, so later changes to that list show up as this item's
        // children. A null argument leaves child null.
        this.child = child;
    }

    /**
     * Builds a leaf item that is inactive and has its own new empty child list.
     */
    public NavigationItem(String name, Icon icon) {
        this.name = name;
        this.icon = icon;
        this.isActive = false;
        this.child = new ArrayList<>();
    }

    /**
     * Same as the leaf constructor, but takes the active flag from the caller.
     */
    public NavigationItem(String name, Icon icon, boolean isActive){
        this.name = name;
        this.icon = icon;
        this.isActive = isActive;
        this.child = new ArrayList<>();
    }

    /**
     * Takes every value from the caller, including its child list reference.
     */
    public NavigationItem(String name, Icon icon, boolean isActive, ArrayList<NavigationItem> child) {
        this.name = name;
        this.icon = icon;
        this.isActive = isActive;
        this.child = child;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it adds children to this item.
     */
    public ArrayList<NavigationItem> getChild() {
        return child;
    }

    public void setChild(ArrayList<NavigationItem> child) {
        this.child = child;
    }

    private String name;

    private Icon icon;

    private boolean isActive;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Icon getIcon() {
        return icon;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    /**
     * Pair of int values, one for the normal state and one for the selected state, stored and
     * returned unchanged.
     */
    public static class Icon {
        int normal_icon;
        int selected_icon;


        public Icon(int normal_icon, int selected_icon){
            this.normal_icon = normal_icon;
            this.selected_icon = selected_icon;
        }

        public int getNormal_icon() {
            return normal_icon;
        }

        public void setNormal_icon(int normal_icon) {
            this.normal_icon = normal_icon;
        }

        public int getSelected_icon() {
            return selected_icon;
        }

        public void setSelected_icon(int selected_icon) {
            this.selected_icon = selected_icon;
        }


    }

}
