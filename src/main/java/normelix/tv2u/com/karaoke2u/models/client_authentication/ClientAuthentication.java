/*
 * Models an authentication reply: Status and Message strings plus a Data object carrying the
 * APIKey string, read as getData().getAPIKey(). Gson fills each field from its @SerializedName
 * key. getData() returns null when the reply has no Data key, so that chained call would then
 * throw.
 */
package normelix.tv2u.com.karaoke2u.models.client_authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClientAuthentication {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Data")
    @Expose
    private Data data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
