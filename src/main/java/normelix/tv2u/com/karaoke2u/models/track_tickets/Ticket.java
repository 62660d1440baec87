/*
 * Summarizes one ticket in a tracking list with ID, Subject and Status strings; it is a separate
 * type from the Ticket in tickets_status_detail, which nests full detail instead.
 */
package normelix.tv2u.com.karaoke2u.models.track_tickets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ticket {

    /**
     * The JSON key ID maps to the field iD.
     */
    @SerializedName("ID")
    @Expose
    private String iD;
    @SerializedName("Subject")
    @Expose
    private String subject;
    @SerializedName("Status")
    @Expose
    private String status;

    public String getID() {
        return iD;
    }

    public void setID(String iD) {
        this.iD = iD;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
