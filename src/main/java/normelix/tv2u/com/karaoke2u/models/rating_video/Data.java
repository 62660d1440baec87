/*
 * Holds the "Data" object Gson reads from a per-video rating response: whether the video is rated,
 * its rating and the user's subscription state, with plain getters and setters.
 */
package normelix.tv2u.com.karaoke2u.models.rating_video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * A primitive, so an absent key reads as false, the same as an explicit false.
     */
    @SerializedName("IsRated")
    @Expose
    private boolean IsRated;
    /**
     * Kept as text, unlike AverageRating in the rating model, so callers must parse it themselves
     * to use it as a number.
     */
    @SerializedName("Rating")
    @Expose
    private String Rating;
    @SerializedName("SubscriptionType")
    @Expose
    private String SubscriptionType;
    @SerializedName("Subscribe")
    @Expose
    private boolean Subscribe;


    public boolean getIsRated() {
        return IsRated;
    }

    public void setIsRated(boolean IsRated) {
        this.IsRated = IsRated;
    }


    public String getRating() {
        return Rating;
    }

    public void setRating(String Rating) {
        this.Rating = Rating;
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


}
