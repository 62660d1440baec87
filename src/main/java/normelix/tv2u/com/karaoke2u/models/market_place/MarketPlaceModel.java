/*
 * Top-level Gson target for the market place reply: three text fields describe the outcome, and a
 * Data object carries the banners, categories, vendors and sections.
 */
package normelix.tv2u.com.karaoke2u.models.market_place;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarketPlaceModel {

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
     * Data here resolves to the market_place Data class of this package, not the login_state one.
     * A reply without a Data key leaves it null, so getData can return null.
     */
    @SerializedName("Data")
    @Expose
    private Data Data;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public Data getData() {
        return Data;
    }

    public void setData(Data Data) {
        this.Data = Data;
    }

}
