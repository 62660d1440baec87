/*
 * Holds the Ticket object of a ticket detail response, the step between TicketsDetailStatus and
 * the ticket itself.
 */
package normelix.tv2u.com.karaoke2u.models.tickets_status_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("Ticket")
    @Expose
    private Ticket ticket;

    public Ticket getTicket() {
        return ticket;
    }

    public void setTicket(Ticket ticket) {
        this.ticket = ticket;
    }
}
