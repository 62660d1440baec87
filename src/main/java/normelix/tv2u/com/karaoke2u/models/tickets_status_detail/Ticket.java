/*
 * Gathers one ticket's detail: the inner TicketDetail, the UserDetail attached to it and the list
 * of Conversation messages.
 */
package normelix.tv2u.com.karaoke2u.models.tickets_status_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ticket {

    /**
     * The JSON key Ticket appears twice in the path, once in Data and again here, so a subject is
     * read as getData().getTicket().getTicket().getSubject().
     */
    @SerializedName("Ticket")
    @Expose
    private TicketDetail ticket;
    @SerializedName("UserDetail")
    @Expose
    private UserDetail userDetail;
    @SerializedName("Conversation")
    @Expose
    private List<Conversation> conversation;

    public TicketDetail getTicket() {
        return ticket;
    }

    public void setTicket(TicketDetail ticket) {
        this.ticket = ticket;
    }

    public UserDetail getUserDetail() {
        return userDetail;
    }

    public void setUserDetail(UserDetail userDetail) {
        this.userDetail = userDetail;
    }

    public List<Conversation> getConversation() {
        return conversation;
    }

    public void setConversation(List<Conversation> conversation) {
        this.conversation = conversation;
    }
}
