/*
 * Gson model for a ticket type: the JSON key ID maps to iD and Title maps to title, and getID and
 * setID keep the upper-case spelling. Fields missing from the JSON stay null.
 */
package normelix.tv2u.com.karaoke2u.models.Tickets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TicketType {

    @SerializedName("ID")
    @Expose
    private String iD;
    @SerializedName("Title")
    @Expose
    private String title;

    public String getID() {
        return iD;
    }

    public void setID(String iD) {
        this.iD = iD;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
