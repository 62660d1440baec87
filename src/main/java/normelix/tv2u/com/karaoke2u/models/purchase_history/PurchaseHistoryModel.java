/*
 * Top-level wrapper for a purchase history response: Gson fills the Status, Type and Message
 * strings and the nested Data object from the matching keys. Callers reach the packages and
 * purchases through getData.
 */
package normelix.tv2u.com.karaoke2u.models.purchase_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurchaseHistoryModel {

    @Expose
    @SerializedName("Data")
    private Data Data;
    @Expose
    @SerializedName("Message")
    private String Message;
    @Expose
    @SerializedName("Type")
    private String Type;
    @Expose
    @SerializedName("Status")
    private String Status;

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

    /**
     * Returns null if the response had no Data key, so callers must check it before reading the
     * lists inside.
     */
    public normelix.tv2u.com.karaoke2u.models.purchase_history.Data getData() {
        return Data;
    }

    public void setData(normelix.tv2u.com.karaoke2u.models.purchase_history.Data data) {
        Data = data;
    }
}
