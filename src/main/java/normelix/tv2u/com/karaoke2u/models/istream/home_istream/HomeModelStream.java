/*
 * Envelope for the stream home response, mapping status, type, message and this package's Data
 * payload through Gson.
 */
package normelix.tv2u.com.karaoke2u.models.istream.home_istream;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeModelStream {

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
     * Created up front, so getData() still returns an object with an empty section list when the
     * response has no "Data" key.
     */
    @Expose
    @SerializedName("Data")
    private Data Data = new Data();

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
