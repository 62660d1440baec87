/*
 * Outer response that reads only Data; Gson ignores a top-level Status key if one is sent.
 */
package normelix.tv2u.com.karaoke2u.models.paygate_status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayGateStatus {

    @SerializedName("Data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
