/*
 * Holds the payload of a series-detail response as Gson fills it: subscription fields, the series'
 * own ItemDetail, its Seasons (each with its own entries) and related Sections. Gson maps each
 * JSON key named in @SerializedName onto the field below it. The getters and setters only read or
 * replace those references and never copy them, so a list obtained here is the same object the
 * model holds.
 */
package normelix.tv2u.com.karaoke2u.models.series_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Data implements Cloneable,Serializable {
    @SerializedName("SubscriptionType")
    @Expose
    private String SubscriptionType;
    @SerializedName("Seasons")
    @Expose
    private List<Seasons> Seasons = new ArrayList<>();
    @SerializedName("ItemDetail")
    @Expose
    private ItemDetail ItemDetail;
    @SerializedName("Sections")
    @Expose
    private List<Sections> Sections = new ArrayList<>();
    @SerializedName("Subscribe")
    @Expose
    private Boolean subscribe;
    @SerializedName("SubscribedPackage")
    @Expose
    private String subscribedPackage;

    public Boolean getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(Boolean subscribe) {
        this.subscribe = subscribe;
    }

    public String getSubscribedPackage() {
        return subscribedPackage;
    }

    public void setSubscribedPackage(String subscribedPackage) {
        this.subscribedPackage = subscribedPackage;
    }

    public String getSubscriptionType() {
        return SubscriptionType;
    }

    public void setSubscriptionType(String subscriptionType) {
        SubscriptionType = subscriptionType;
    }

    public List<Seasons> getSeasons() {
        return Seasons;
    }

    public void setSeasons(List<Seasons> seasons) {
        Seasons = seasons;
    }

    public ItemDetail getItemDetail() {
        return ItemDetail;
    }

    public void setItemDetail(ItemDetail itemDetail) {
        ItemDetail = itemDetail;
    }

    public List<Sections> getSections() {
        return Sections;
    }

    public void setSections(List<Sections> sections) {
        Sections = sections;
    }
}
