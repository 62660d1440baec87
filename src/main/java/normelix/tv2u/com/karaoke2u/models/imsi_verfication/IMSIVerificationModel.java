/*
 * Envelope for the verification response: status, type and message strings plus a nested Data
 * object from this package, all mapped by Gson from capitalised JSON keys.
 */
package normelix.tv2u.com.karaoke2u.models.imsi_verfication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IMSIVerificationModel {
    @Expose
    @SerializedName("Status")
    private String Status;
    @Expose
    @SerializedName("Type")
    private String Type;
    @Expose
    @SerializedName("Message")
    private String Message;
    /**
     * Unlike the home envelopes, this field starts null, so callers must check getData() before
     * reading the payload when a response lacks "Data".
     */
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
