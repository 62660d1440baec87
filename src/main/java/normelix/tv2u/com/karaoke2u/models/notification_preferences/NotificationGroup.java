/*
 * One entry of the NotificationGroups list with Identifier, Title, Description and IsSelected as
 * strings, all filled by Gson from matching keys.
 */
package normelix.tv2u.com.karaoke2u.models.notification_preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationGroup {

    /**
     * Distinct from the memberless NotificationGroup in the notification_update package, so
     * imports must pick this package to get these fields.
     */
    @SerializedName("Identifier")
    @Expose
    private String identifier;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Description")
    @Expose
    private String description;
    /**
     * IsSelected is text rather than a boolean, so the selected state must be compared as a
     * string, and a missing key leaves null.
     */
    @SerializedName("IsSelected")
    @Expose
    private String isSelected;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }
}
