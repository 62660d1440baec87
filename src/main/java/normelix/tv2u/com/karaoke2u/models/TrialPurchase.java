/*
 * Gson-mapped reply carrying a status string and a message string.
 */
package normelix.tv2u.com.karaoke2u.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrialPurchase {
    @SerializedName("Status")
    @Expose
    private String Status;
    @SerializedName("Message")
    @Expose
    private String Message;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        this.Status = status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }
}
