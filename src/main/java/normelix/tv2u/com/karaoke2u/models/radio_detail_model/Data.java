/*
 * Holds the Data object of a radio detail response, which Gson fills from the matching JSON keys.
 * It carries the subscription flags and package, the detailed item, and a list of suggested items.
 * Each field has a plain getter and setter with no checks.
 */
package normelix.tv2u.com.karaoke2u.models.radio_detail_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;

public class Data {

    /**
     * SerializedName gives the exact JSON key Gson reads and writes. Expose only has effect when
     * Gson is built to exclude unannotated fields. The boolean fields stay false when their key is
     * absent.
     */
    @SerializedName("IsRadioSubscribed")
    @Expose
    private boolean IsRadioSubscribed;
    @SerializedName("SubscribedPackage")
    @Expose
    private String SubscribedPackage;
    @SerializedName("SubscriptionType")
    @Expose
    private String SubscriptionType;
    @SerializedName("Subscribe")
    @Expose
    private boolean Subscribe;
    @SerializedName("TvodEnable")
    @Expose
    private boolean TvodEnable;
    @SerializedName("SvodEnable")
    @Expose
    private boolean SvodEnable;
    @SerializedName("ItemDetail")
    @Expose
    private ItemDetail ItemDetail;
    /**
     * Starts as an empty list because Gson builds the object through its no-argument constructor,
     * so a response without this key gives an empty list rather than null.
     */
    @SerializedName("Suggestions")
    @Expose
    private List<AllItem> Suggestions = new ArrayList<>();

    public List<AllItem> getSuggestions() {
        return Suggestions;
    }

    public void setSuggestions(List<AllItem> suggestions) {
        Suggestions = suggestions;
    }

    public boolean isSubscribe() {
        return Subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        Subscribe = subscribe;
    }

    public String getSubscriptionType() {
        return SubscriptionType;
    }

    public void setSubscriptionType(String subscriptionType) {
        SubscriptionType = subscriptionType;
    }

    public String getSubscribedPackage() {
        return SubscribedPackage;
    }

    public void setSubscribedPackage(String subscribedPackage) {
        SubscribedPackage = subscribedPackage;
    }

    public boolean isTvodEnable() {
        return TvodEnable;
    }

    public void setTvodEnable(boolean tvodEnable) {
        TvodEnable = tvodEnable;
    }

    public boolean isSvodEnable() {
        return SvodEnable;
    }

    public void setSvodEnable(boolean svodEnable) {
        SvodEnable = svodEnable;
    }

    public ItemDetail getItemDetail() {
        return ItemDetail;
    }

    public void setItemDetail(ItemDetail itemDetail) {
        ItemDetail = itemDetail;
    }

    public boolean isRadioSubscribed() {
        return IsRadioSubscribed;
    }

    public void setRadioSubscribed(boolean radioSubscribed) {
        IsRadioSubscribed = radioSubscribed;
    }
}
