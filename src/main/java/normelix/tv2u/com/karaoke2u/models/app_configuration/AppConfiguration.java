/*
 * Models the whole app configuration response as Gson reads it: status, type and message strings,
 * a content availability block, and the Data object that holds the rest of the settings. The class
 * only stores these values and never inspects Status or Type itself.
 */
package normelix.tv2u.com.karaoke2u.models.app_configuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppConfiguration {

    @SerializedName("Status")
    @Expose
    private String Status;

    @SerializedName("Type")
    @Expose
    private String Type;

    /**
     * This is a separate instance from the one inside Data: each is filled from its own
     * "ContentAvailability" key, and neither copies the other.
     */
    @SerializedName("ContentAvailability")
    @Expose
    private ContentAvailability ContentAvailability;

    @SerializedName("Message")
    @Expose
    private String Message;

    @SerializedName("Data")
    @Expose
    private Data Data;

    public normelix.tv2u.com.karaoke2u.models.app_configuration.ContentAvailability getContentAvailability() {
        return ContentAvailability;
    }

    public void setContentAvailability(normelix.tv2u.com.karaoke2u.models.app_configuration.ContentAvailability contentAvailability) {
        ContentAvailability = contentAvailability;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public Data getData() {
        return Data;
    }

    public void setData(Data data) {
        Data = data;
    }
}
