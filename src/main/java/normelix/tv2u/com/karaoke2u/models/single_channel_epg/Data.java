/*
 * Holds the data part of a single-channel reply as Gson reads it: whether the user is subscribed,
 * the subscription type and package, and one Item from the epg_program package under the
 * ItemDetail key. Each field stays null when its key is missing from the JSON. The accessors only
 * read or replace the fields, with no conversion or checks.
 */
package normelix.tv2u.com.karaoke2u.models.single_channel_epg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import normelix.tv2u.com.karaoke2u.models.epg_program.Item;

public class Data {

    /**
     * Boxed Boolean, so a missing Subscribe key gives null rather than false; unboxing it in a
     * condition without a null check throws NullPointerException.
     */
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
     * Holds a single Item object, not a list, even though the field and accessors use a plural
     * name.
     */
    @SerializedName("ItemDetail")
    @Expose
    private Item items;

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

    public Item getItems() {
        return items;
    }

    public void setItems(Item items) {
        this.items = items;
    }
}
