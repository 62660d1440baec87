package normelix.tv2u.com.karaoke2u.models.rating;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson envelope for a rating response: status, type, a boolean message and a nested Data object.
 */
public class RatingModel {

    @SerializedName("Status")
    @Expose
    private String Status;
    @SerializedName("Type")
    @Expose
    private String Type;
    /**
     * Message is read as a boxed Boolean here, so it is null when the key is absent; a non-boolean
     * JSON value fails parsing.
     */
    @SerializedName("Message")
    @Expose
    private Boolean Message;
    /**
     * Null when the response has no "Data" key; callers must check before reading rating fields.
     */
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
