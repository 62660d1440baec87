/*
 * Top-level envelope of a response: status, type, message and a payment status as strings, with
 * the payload in a nested Data object. Gson reads each field from the key in its @SerializedName,
 * and every accessor passes the value straight through.
 */
package normelix.tv2u.com.karaoke2u.models.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeModel {


    /**
     * Gson matches this key letter for letter, so the annotation text must stay identical to the
     * key in the JSON.
     */
    @SerializedName("SusbcriptionPaymentStatus")
    @Expose
    private String SusbcriptionPaymentStatus;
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
     * Starts as an empty Data, so getData() is non-null and its lists are empty when the response
     * omits "Data". A JSON null or setData(null) still leaves it null.
     */
    @SerializedName("Data")
    @Expose
    private Data Data =new  Data();

    /**
     * 
     * @return
     *     The SusbcriptionPaymentStatus
     */
    public String getSusbcriptionPaymentStatus() {
        return SusbcriptionPaymentStatus;
    }

    /**
     * 
     * @param SusbcriptionPaymentStatus
     *     The SusbcriptionPaymentStatus
     */
    public void setSusbcriptionPaymentStatus(String SusbcriptionPaymentStatus) {
        this.SusbcriptionPaymentStatus = SusbcriptionPaymentStatus;
    }

    /**
     * 
     * @return
     *     The Status
     */
    public String getStatus() {
        return Status;
    }

    /**
     * 
     * @param Status
     *     The Status
     */
    public void setStatus(String Status) {
        this.Status = Status;
    }

    /**
     * 
     * @return
     *     The Type
     */
    public String getType() {
        return Type;
    }

    /**
     * 
     * @param Type
     *     The Type
     */
    public void setType(String Type) {
        this.Type = Type;
    }

    /**
     * 
     * @return
     *     The Message
     */
    public String getMessage() {
        return Message;
    }

    /**
     * 
     * @param Message
     *     The Message
     */
    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * 
     * @return
     *     The Data
     */
    public Data getData() {
        return Data;
    }

    /**
     * 
     * @param Data
     *     The Data
     */
    public void setData(Data Data) {
        this.Data = Data;
    }

}
