/*
 * Top of the ticket detail response; only Data is mapped, so any Status key the response carries
 * is skipped.
 */
package normelix.tv2u.com.karaoke2u.models.tickets_status_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TicketsDetailStatus {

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
