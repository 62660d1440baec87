/*
 * Data of the paygate status response: Status and TransactionDescription as strings, filled by
 * Gson from matching keys.
 */
package normelix.tv2u.com.karaoke2u.models.paygate_status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("Status")
    @Expose
    private String status;
    /**
     * Kept as raw text with no check on its value; a missing key leaves null.
     */
    @SerializedName("TransactionDescription")
    @Expose
    private String transactionDescription;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTransactionDescription() {
        return transactionDescription;
    }

    public void setTransactionDescription(String transactionDescription) {
        this.transactionDescription = transactionDescription;
    }
}
