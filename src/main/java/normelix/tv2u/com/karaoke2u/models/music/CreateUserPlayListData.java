/*
 * Carries the Data object of a playlist-creation reply: the new Playlist together with the user's
 * subscription flags, filled by Gson from the keys named in each annotation.
 */
package normelix.tv2u.com.karaoke2u.models.music;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateUserPlayListData {

    /**
     * The field shares its name with its type. The declaration still resolves Playlist as the
     * type, and Gson maps the field from the Playlist key whatever the field is called.
     */
    @SerializedName("Playlist")
    @Expose
    private Playlist Playlist;
    @SerializedName("Subscribe")
    @Expose
    private Boolean subscribe;
    @SerializedName("SubscriptionType")
    @Expose
    private String subscriptionType;
    @SerializedName("SubscribedPackage")
    @Expose
    private String subscribedPackage;
    @SerializedName("IsRadioSubscribed")
    @Expose
    private Boolean isRadioSubscribed;

    /**
     * getRadioSubscribed/setRadioSubscribed and getIsRadioSubscribed/setIsRadioSubscribed both
     * read and write the one isRadioSubscribed field, so a value set through either pair is seen
     * through both.
     */
    public Boolean getRadioSubscribed() {
        return isRadioSubscribed;
    }

    public void setRadioSubscribed(Boolean radioSubscribed) {
        isRadioSubscribed = radioSubscribed;
    }

    public Playlist getPlaylist() {
        return Playlist;
    }

    public void setPlaylist(Playlist Playlist) {
        this.Playlist = Playlist;
    }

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

    public Boolean getIsRadioSubscribed() {
        return isRadioSubscribed;
    }

    public void setIsRadioSubscribed(Boolean isRadioSubscribed) {
        this.isRadioSubscribed = isRadioSubscribed;
    }
}
