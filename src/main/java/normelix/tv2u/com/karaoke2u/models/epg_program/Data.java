/*
 * Holds one page of programme-guide results: Gson fills the category and item lists, the
 * subscription fields, the item count and a filter list typed from the live_tab package. It
 * implements Serializable so the whole object can go through Java serialization, provided its
 * element types allow it.
 */
package normelix.tv2u.com.karaoke2u.models.epg_program;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.models.live_tab.FiltersList;

public class Data implements Serializable {

    /**
     * Starts null, so a response without this key leaves getCategories returning null rather than
     * an empty list; items behaves the same way.
     */
    @SerializedName("Categories")
    @Expose
    private List<Category> categories = null;

    @SerializedName("Items")
    @Expose
    private List<Item> items = null;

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
     * Boxed Long, so it is null when the key is missing, and unboxing it into a long would then
     * throw NullPointerException.
     */
    @SerializedName("ItemsCount")
    @Expose
    private Long itemsCount;

    /**
     * Unlike categories and items, this starts as an empty list, so it stays non-null when the key
     * is absent; Gson replaces it when the key is present.
     */
    @SerializedName("FiltersList")
    @Expose
    private List<FiltersList> FiltersList = new ArrayList<>();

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

    public Long getItemsCount() {
        return itemsCount;
    }

    public void setItemsCount(Long itemsCount) {
        this.itemsCount = itemsCount;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public List<FiltersList> getFiltersList() {
        return FiltersList;
    }

    public void setFiltersList(List<FiltersList> filtersList) {
        FiltersList = filtersList;
    }

}
