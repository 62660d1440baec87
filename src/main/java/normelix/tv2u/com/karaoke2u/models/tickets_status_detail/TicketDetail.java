/*
 * Holds the core fields of one ticket as parsed by Gson: Subject, Description, Status, Priority
 * and CreatedOn, all as plain strings.
 */
package normelix.tv2u.com.karaoke2u.models.tickets_status_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TicketDetail {

    @SerializedName("Subject")
    @Expose
    private String subject;
    @SerializedName("Description")
    @Expose
    private String description;
    /**
     * Status and Priority are free text as the server sends them; no set of allowed values is
     * enforced here.
     */
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Priority")
    @Expose
    private String priority;
    /**
     * A timestamp kept as unparsed text, stored the same way Conversation stores its CreatedOn.
     */
    @SerializedName("CreatedOn")
    @Expose
    private String createdOn;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }
}
