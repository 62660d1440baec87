/*
 * Gson model for the Data object of the movie detail response, grouping the item's ItemDetail, its
 * trailer and section lists, and the subscription fields. Gson fills each field from its
 * serialized key, and callers read them through the getters. Both lists start empty, so a response
 * without those keys still gives an iterable list.
 */
package normelix.tv2u.com.karaoke2u.models.movie_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Data {
    /**
     * Starts as an empty list, which remains when the response has no Trailer key.
     */
    @SerializedName("Trailer")
    @Expose
    private List<Trailer> trailers = new ArrayList<>();

    /**
     * Boxed Boolean, so it is null rather than false when the response omits Subscribe.
     */
    @SerializedName("Subscribe")
    @Expose
    private Boolean subscribe;
    @SerializedName("SubscribedPackage")
    @Expose
    private String subscribedPackage;

    public List<Trailer> getTrailers() {
        return trailers;
    }

    public void setTrailers(List<Trailer> trailers) {
        this.trailers = trailers;
    }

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

    @SerializedName("SubscriptionType")
    @Expose
    private String SubscriptionType;

    public String getSubscriptionType() {
        return SubscriptionType;
    }

    public void setSubscriptionType(String subscriptionType) {
        SubscriptionType = subscriptionType;
    }

    /**
     * The field shares its element type's name, so the getter and setter write out the type's full
     * package name.
     */
    @SerializedName("Sections")
    @Expose
    private List<Sections> Sections = new ArrayList<>();

    public List<normelix.tv2u.com.karaoke2u.models.movie_detail.Sections> getSections() {
        return Sections;
    }

    public void setSections(List<normelix.tv2u.com.karaoke2u.models.movie_detail.Sections> sections) {
        Sections = sections;
    }

    @SerializedName("ItemDetail")
    @Expose
    private ItemDetail ItemDetail;

    public normelix.tv2u.com.karaoke2u.models.movie_detail.ItemDetail getItemDetail() {
        return ItemDetail;
    }

    public void setItemDetail(normelix.tv2u.com.karaoke2u.models.movie_detail.ItemDetail itemDetail) {
        ItemDetail = itemDetail;
    }
}
