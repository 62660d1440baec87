/*
 * Holds the channel list payload: the Items list, a separate count, and subscription fields, all
 * filled by Gson from their annotated keys.
 */
package normelix.tv2u.com.karaoke2u.models.available_channels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Data {

    /**
     * Starts as an empty list, so getItems returns non-null when the key is absent; setItems(null)
     * still clears it.
     */
    @SerializedName("Items")
    @Expose
    private List<Item> Items = new ArrayList<>();

    /**
     * Read as given and 0 when absent; nothing ties it to Items.size(), so the two can disagree.
     */
    @SerializedName("ItemsCount")
    @Expose
    private int ItemsCount;

    /**
     * Boxed, so it is null when the key is absent; unboxing getSubscribe() into a boolean then
     * throws NullPointerException.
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

    public int getItemsCount() {
        return ItemsCount;
    }

    public void setItemsCount(int itemsCount) {
        ItemsCount = itemsCount;
    }

    public List<Item> getItems() {
        return Items;
    }

    public void setItems(List<Item> items) {
        this.Items = items;
    }

}
