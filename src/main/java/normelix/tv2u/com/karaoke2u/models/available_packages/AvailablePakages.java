/*
 * Holds the top-level envelope that Gson builds from the available-packages JSON: Status, Type and
 * Message as plain strings, with the package listing nested under Data. Each field reads the
 * capitalised JSON key named in its SerializedName.
 */
package normelix.tv2u.com.karaoke2u.models.available_packages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("ALL")
public class AvailablePakages implements Serializable {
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
     * Null when the response has no Data key, so check it before reaching into the package lists.
     */
    @SerializedName("Data")
    @Expose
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
        this.Data = data;
    }
}
