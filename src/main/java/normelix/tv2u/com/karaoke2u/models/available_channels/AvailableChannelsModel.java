/*
 * Wraps a channel list response: three status strings plus a Data object that Gson fills from the
 * nested Data key.
 */
package normelix.tv2u.com.karaoke2u.models.available_channels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvailableChannelsModel {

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
     * Null when the response has no Data key, so callers should check it before reading items or
     * subscription fields.
     */
    @SerializedName("Data")
    @Expose
    private Data Data;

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

    /**
     * Returns the same Data instance held in the field, so changes made through it show here too.
     */
    public Data getData() {
        return Data;
    }

    public void setData(Data data) {
        this.Data = data;
    }
}
