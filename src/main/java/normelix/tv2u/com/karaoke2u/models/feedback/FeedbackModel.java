/*
 * Envelope for a feedback response whose Data is an untyped list.
 */
package normelix.tv2u.com.karaoke2u.models.feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FeedbackModel {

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
     * The elements are typed Object, so Gson turns JSON objects into maps, arrays into lists and
     * numbers into Double; an absent key leaves the initial empty list.
     */
    @SerializedName("Data")
    @Expose
    private List<Object> Data = new ArrayList<>();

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

    public List<Object> getData() {
        return Data;
    }

    /**
     * Replaces the list reference instead of copying into it, so passing null makes getData return
     * null.
     */
    public void setData(List<Object> data) {
        Data = data;
    }
}
