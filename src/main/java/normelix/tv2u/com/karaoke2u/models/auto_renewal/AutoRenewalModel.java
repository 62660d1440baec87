/*
 * Carries a response envelope of four strings (Status, Type, Message and AutoRenewal). Gson binds
 * each one to the JSON key named in its annotation.
 */
package normelix.tv2u.com.karaoke2u.models.auto_renewal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AutoRenewalModel {

    @SerializedName("Status")
    @Expose
    private String Status;

    @SerializedName("Type")
    @Expose
    private String Type;
    @SerializedName("Message")
    @Expose
    private String Message;
    /**
     * Kept as text rather than a boolean, so callers must compare the string themselves; it is
     * null when the key is absent.
     */
    @SerializedName("AutoRenewal")
    @Expose
    private String AutoRenewal;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        this.Status = status;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        this.Type = type;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public String getAutoRenewal() {
        return AutoRenewal;
    }

    public void setAutoRenewal(String autoRenewal) {
        AutoRenewal = autoRenewal;
    }
}
