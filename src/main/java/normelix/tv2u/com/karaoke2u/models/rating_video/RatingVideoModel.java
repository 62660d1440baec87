package normelix.tv2u.com.karaoke2u.models.rating_video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson envelope for a video rating response, holding the rating_video Data type rather than the
 * rating one.
 */
public class RatingVideoModel {

    @SerializedName("Status")
    @Expose
    private String Status;
    @SerializedName("Type")
    @Expose
    private String Type;
    /**
     * Boxed Boolean, so a missing "Message" key yields null and unboxing it throws.
     */
    @SerializedName("Message")
    @Expose
    private Boolean Message;
    @SerializedName("Data")
    @Expose
    private Data Data;

    /**
     * @return The Status
     */
    public String getStatus() {
        return Status;
    }

    /**
     * @param Status The Status
     */
    public void setStatus(String Status) {
        this.Status = Status;
    }

    /**
     * @return The Type
     */
    public String getType() {
        return Type;
    }

    /**
     * @param Type The Type
     */
    public void setType(String Type) {
        this.Type = Type;
    }

    /**
     * @return The Message
     */
    public Boolean getMessage() {
        return Message;
    }

    /**
     * @param Message The Message
     */
    public void setMessage(Boolean Message) {
        this.Message = Message;
    }

    /**
     * @return The Data
     */
    public Data getData() {
        return Data;
    }

    /**
     * @param Data The Data
     */
    public void setData(Data Data) {
        this.Data = Data;
    }


}
