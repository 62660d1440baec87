/*
 * Holds the fields Gson reads from a rating response's "Data" object: an average rating,
 * subscription details and a subscribed flag. Each has a plain getter and setter. Nothing is
 * checked or converted, so values stay exactly as the JSON gives them.
 */
package normelix.tv2u.com.karaoke2u.models.rating;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * A primitive float, so a response without "AverageRating" leaves it at 0.0 rather than null.
     */
    @SerializedName("AverageRating")
    @Expose
    private float AverageRating;
    @SerializedName("SubscriptionType")
    @Expose
    private String SubscriptionType;
    /**
     * A primitive boolean, so a missing "Subscribe" key reads as false.
     */
    @SerializedName("Subscribe")
    @Expose
    private boolean Subscribe;
    @SerializedName("SubscribedPackage")
    @Expose
    private String SubscribedPackage;



    public float getAverageRating() {
        return AverageRating;
    }

    public void setAverageRating(float AverageRating) {
        this.AverageRating = AverageRating;
    }


    public String getSubscriptionType() {
        return SubscriptionType;
    }

    public void setSubscriptionType(String SubscriptionType) {
        this.SubscriptionType = SubscriptionType;
    }


    public boolean getSubscribe() {
        return Subscribe;
    }

    public void setSubscribe(boolean Subscribe) {
        this.Subscribe = Subscribe;
    }


    public String getSubscribedPackage() {
        return SubscribedPackage;
    }

    public void setSubscribedPackage(String SubscribedPackage) {
        this.SubscribedPackage = SubscribedPackage;
    }


}
