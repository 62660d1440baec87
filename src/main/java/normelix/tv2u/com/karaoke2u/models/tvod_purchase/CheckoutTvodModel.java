/*
 * Wraps the checkout reply for a tvod purchase: status, type and message strings, plus a "Data"
 * object that Gson parses into this package's Data class.
 */
package normelix.tv2u.com.karaoke2u.models.tvod_purchase;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckoutTvodModel {

    @SerializedName("Status")
    @Expose
    private String Status;
    @SerializedName("Type")
    @Expose
    private String Type;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Data")
    @Expose
    private normelix.tv2u.com.karaoke2u.models.tvod_purchase.Data data;

    public String getStatus() {
        return Status;
    }

    /**
     * The field name is capitalised, so the bare assignment writes the field while the lowercase
     * parameter supplies the value, and no this. is needed.
     */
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

    public normelix.tv2u.com.karaoke2u.models.tvod_purchase.Data getData() {
        return data;
    }

    public void setData(normelix.tv2u.com.karaoke2u.models.tvod_purchase.Data data) {
        this.data = data;
    }
}
