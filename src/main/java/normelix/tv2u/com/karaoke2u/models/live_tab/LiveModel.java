/*
 * Wraps a live_tab response, holding Status, Type, Message and the live_tab Data block read from
 * the keys of the same names.
 */
package normelix.tv2u.com.karaoke2u.models.live_tab;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveModel {

    @SerializedName("Status")
    @Expose
    private String Status;
    @SerializedName("Type")
    @Expose
    private String Type;
    /**
     * Starts as a new Data so getData() returns an object rather than null when the JSON has no
     * Data key.
     */
    @SerializedName("Data")
    @Expose
    private Data Data = new Data();
    @SerializedName("Message")
    @Expose
    private String Message;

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
