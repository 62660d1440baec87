/*
 * Holds the Alert and IsAdded flags as primitive booleans. A missing key therefore reads as false
 * and cannot be told apart from an explicit false.
 */
package normelix.tv2u.com.karaoke2u.models.channel_alert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("Alert")
    @Expose
    private boolean alert;
    @SerializedName("IsAdded")
    @Expose
    private boolean isAdded;

    public boolean isAlert() {
        return alert;
    }

    public void setAlert(boolean alert) {
        this.alert = alert;
    }

    public boolean isIsAdded() {
        return isAdded;
    }

    public void setIsAdded(boolean isAdded) {
        this.isAdded = isAdded;
    }
}
