/*
 * Wraps a player response: a status, a type, a Boolean message and the nested session Data, each
 * filled by Gson from its capitalised key.
 */
package normelix.tv2u.com.karaoke2u.models.player;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayerResponseModel {

    @SerializedName("Status")
    @Expose
    private String Status;
    @SerializedName("Type")
    @Expose
    private String Type;
    /**
     * This is a Boolean, so Gson reads a JSON string under "Message" through Boolean.parseBoolean.
     * "true" in any case gives true, and any other text gives false.
     */
    @SerializedName("Message")
    @Expose
    private Boolean Message;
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

    public Boolean getMessage() {
        return Message;
    }

    public void setMessage(Boolean message) {
        Message = message;
    }

    public Data getData() {
        return Data;
    }

    /**
     * The qualified type names the same Data class as the field. The field named Data does not
     * hide the type in a parameter declaration.
     */
    public void setData(normelix.tv2u.com.karaoke2u.models.player.Data data) {
        Data = data;
    }

}
