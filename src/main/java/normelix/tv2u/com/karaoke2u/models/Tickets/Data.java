/*
 * Holds the payload under the Data key of a TicketsType reply. It carries on/off flags for Tvod,
 * Svod, subscription and radio, the subscription type and package as text, and a list of
 * TicketType entries. Gson fills the fields from the named keys, and plain accessors expose them.
 */
package normelix.tv2u.com.karaoke2u.models.Tickets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

@SerializedName("TvodEnable")
@Expose
private Boolean tvodEnable;
@SerializedName("SvodEnable")
@Expose
private Boolean svodEnable;
@SerializedName("Subscribe")
@Expose
private Boolean subscribe;
@SerializedName("SubscriptionType")
@Expose
private String subscriptionType;
@SerializedName("SubscribedPackage")
@Expose
private String subscribedPackage;
/**
 * Gson keeps this null when the TicketTypes key is absent and sets it to null when the key is JSON
 * null, so callers must check before iterating. An empty JSON array gives an empty list instead.
 */
@SerializedName("TicketTypes")
@Expose
private List<TicketType> ticketTypes = null;
@SerializedName("IsRadioSubscribed")
@Expose
private Boolean isRadioSubscribed;

/**
 * The Boolean getters return boxed values that are null for missing keys, so using them directly
 * in an if statement can throw NullPointerException.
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
