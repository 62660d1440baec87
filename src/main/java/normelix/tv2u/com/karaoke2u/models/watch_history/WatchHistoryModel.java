/*
 * Wraps the watch-history Data object together with Status, Type and Message fields, forming the
 * outer object that Gson builds from the JSON.
 */
package normelix.tv2u.com.karaoke2u.models.watch_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WatchHistoryModel {
    @Expose
    @SerializedName("Status")
    private String Status;
    @Expose
    @SerializedName("Type")
    private String Type;
    /**
     * Typed as a Boolean here, while YouTubeData keeps Message as a String, so the two wrappers
     * are not interchangeable. This field is null when the key is absent.
     */
    @Expose
    @SerializedName("Message")
    private Boolean Message;
    @Expose
    @SerializedName("Data")
    private Data Data;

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

    public Boolean getMessage() {
        return Message;
    }

    public void setMessage(Boolean message) {
        Message = message;
    }

    public Data getData() {
        return Data;
    }

    public void setData(Data data) {
        Data = data;
    }
}
