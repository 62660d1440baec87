/*
 * Top-level envelope Gson builds from a match-detail response: Status, Type and Message strings
 * beside the Data payload. Nothing here ties Data to Status, so Data can be null whatever Status
 * holds.
 */
package normelix.tv2u.com.karaoke2u.models.istream.match_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchDetailModel {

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
     * The field shares its name with its type; inside this class, plain Data in an expression
     * means this field.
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
        Data = data;
    }
}
