/*
 * Models the "Data" object nested in a TrackTickets reply: subscription flags, the subscribed
 * package, and two lists, Tickets and TicketTypes, whose element types live in this package. Gson
 * fills the fields by key, and boxed Booleans stay null when a key is absent.
 */
package normelix.tv2u.com.karaoke2u.models.track_tickets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("Subscribe")
    @Expose
    private Boolean subscribe;
    @SerializedName("SubscriptionType")
    @Expose
    private String subscriptionType;
    @SerializedName("SubscribedPackage")
    @Expose
    private String subscribedPackage;
    @SerializedName("TvodEnable")
    @Expose
    private Boolean tvodEnable;
    @SerializedName("SvodEnable")
    @Expose
    private Boolean svodEnable;
    /**
     * Starting at null means a reply without "Tickets" gives null, not an empty list, so callers
     * must check before iterating. The same holds for ticketTypes.
     */
    @SerializedName("Tickets")
    @Expose
    private List<Ticket> tickets = null;
    @SerializedName("TicketTypes")
    @Expose
    private List<TicketType> ticketTypes = null;
    @SerializedName("IsRadioSubscribed")
    @Expose
    private Boolean isRadioSubscribed;

    /**
     * This returns a Boolean that may be null, and using it directly in an if unboxes it and
     * throws NullPointerException when the key was missing.
     */
    public Boolean getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(Boolean subscribe) {
        this.subscribe = subscribe;
    }

    public String getSubscriptionType() {
        return subscriptionType;
    }

    public void setSubscriptionType(String subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    public String getSubscribedPackage() {
        return subscribedPackage;
    }

    public void setSubscribedPackage(String subscribedPackage) {
        this.subscribedPackage = subscribedPackage;
    }

    public Boolean getTvodEnable() {
        return tvodEnable;
    }

    public void setTvodEnable(Boolean tvodEnable) {
        this.tvodEnable = tvodEnable;
    }

    public Boolean getSvodEnable() {
        return svodEnable;
    }

    public void setSvodEnable(Boolean svodEnable) {
        this.svodEnable = svodEnable;
    }

    /**
     * This returns the stored list itself, so changes a caller makes to it also change this
     * object's contents.
     */
    public List<Ticket> getTickets() {
        return tickets;
    }

    public void setTickets(List<Ticket> tickets) {
        this.tickets = tickets;
    }

    public List<TicketType> getTicketTypes() {
        return ticketTypes;
    }

    public void setTicketTypes(List<TicketType> ticketTypes) {
        this.ticketTypes = ticketTypes;
    }

    public Boolean getIsRadioSubscribed() {
        return isRadioSubscribed;
    }

    public void setIsRadioSubscribed(Boolean isRadioSubscribed) {
        this.isRadioSubscribed = isRadioSubscribed;
    }
}
