package normelix.tv2u.com.karaoke2u.models.recover_password;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson envelope for a password recovery response; Data is an untyped list because no element shape
 * is mapped.
 */
public class RecoverPassword {

    @SerializedName("Status")
    @Expose
    private String Status;
    @SerializedName("Type")
    @Expose
    private String Type;
    @SerializedName("Message")
    @Expose
    private Boolean Message;
    /**
     * Starts as an empty list so getData is not null when the key is absent, but an explicit JSON
     * null or setData(null) still makes it null.
     */
    @SerializedName("Data")
    @Expose
    private List<Object> Data = new ArrayList<>();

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
    public List<Object> getData() {
        return Data;
    }

    /**
     * @param Data The Data
     */
    public void setData(List<Object> Data) {
        this.Data = Data;
    }


}
