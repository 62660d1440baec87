/*
 * Wraps a single channel's detail response, with subscription state and the two enable flags
 * beside one nested ItemDetail that Gson fills in the same pass by the @SerializedName keys.
 */
package normelix.tv2u.com.karaoke2u.models.single_channel_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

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
    /**
     * SvodEnable and TvodEnable are Boolean wrappers like Subscribe, so each is null when its key
     * is missing. Code that unboxes them into a boolean must check for null first, or it throws
     * NullPointerException.
     */
    @SerializedName("SvodEnable")
    @Expose
    private Boolean svodEnable;
    @SerializedName("TvodEnable")
    @Expose
    private Boolean tvodEnable;
    /**
     * Has no initializer, so it stays null when the payload has no ItemDetail key, and callers
     * must check it before reading channel fields from it.
     */
    @SerializedName("ItemDetail")
    @Expose
    private ItemDetail itemDetail;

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

    public ItemDetail getItemDetail() {
        return itemDetail;
    }

    public void setItemDetail(ItemDetail itemDetail) {
        this.itemDetail = itemDetail;
    }

}
