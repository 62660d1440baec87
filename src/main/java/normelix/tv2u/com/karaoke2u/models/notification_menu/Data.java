/*
 * Data block of the notification menu response: a Subscribe flag, the category list and the user's
 * notifications, all filled by Gson from the matching keys.
 */
package normelix.tv2u.com.karaoke2u.models.notification_menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * Boxed Boolean, so a missing Subscribe key leaves null rather than false; unboxing it in an
     * if or a boolean assignment then throws NullPointerException.
     */
    @SerializedName("Subscribe")
    @Expose
    private Boolean subscribe;
    @SerializedName("Categories")
    @Expose
    private List<Category> categories;
    @SerializedName("UserNotifications")
    @Expose
    private List<UserNotifications> userNotifications;

    public Boolean getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(Boolean subscribe) {
        this.subscribe = subscribe;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public List<UserNotifications> getUserNotifications() {
        return userNotifications;
    }

    public void setUserNotifications(List<UserNotifications> userNotifications) {
        this.userNotifications = userNotifications;
    }
}
