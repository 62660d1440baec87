/*
 * Maps a ticket-creation response onto two strings, Status and Message, with Gson; any other keys
 * in the JSON are skipped, and absent ones stay null.
 */
package normelix.tv2u.com.karaoke2u.models.tickets_created;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TicketCreated {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
