/*
 * Gson model for the top level of the movie detail response, holding the Status, Type and Message
 * strings plus the Data payload.
 */
package normelix.tv2u.com.karaoke2u.models.movie_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MovieDetailModel {

    @SerializedName("Status")
    @Expose
    private String Status;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    @SerializedName("Type")
    @Expose
    private String Type;
    /**
     * Message and Type are plain strings copied from the response.
     */
    @SerializedName("Message")
    @Expose
    private String Message;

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

    /**
     * Creates an empty Data, so getData() returns an object, not null, for a model built by hand
     * or parsed from a response without a Data key.
     */
    public MovieDetailModel() {
        Data = new Data();
    }

    @SerializedName("Data")
    @Expose
    private Data Data;

    public normelix.tv2u.com.karaoke2u.models.movie_detail.Data getData() {
        return Data;
    }

    public void setData(normelix.tv2u.com.karaoke2u.models.movie_detail.Data data) {
        Data = data;
    }
}
