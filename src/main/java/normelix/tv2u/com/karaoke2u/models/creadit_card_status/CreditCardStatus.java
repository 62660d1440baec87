/*
 * Wraps a reply whose Message is at the top level while its Status is inside the nested Data
 * object. Status is therefore read as getData().getStatus(), which throws NullPointerException
 * when Data is absent.
 */
package normelix.tv2u.com.karaoke2u.models.creadit_card_status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreditCardStatus {

    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Data")
    @Expose
    private Data data;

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
