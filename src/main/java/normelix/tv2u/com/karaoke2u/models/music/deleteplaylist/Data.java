/*
 * Carries the Data object of a playlist-deletion reply: a Playlist plus the subscription flags,
 * filled by Gson from the annotated keys.
 */
package normelix.tv2u.com.karaoke2u.models.music.deleteplaylist;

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
     * Nothing is imported, so Playlist here resolves to the type in this package, deleteplaylist,
     * not to models.music.Playlist.
     */
    @SerializedName("Playlist")
    @Expose
    private Playlist playlist;
    @SerializedName("IsRadioSubscribed")
    @Expose
    private Boolean isRadioSubscribed;

    /**
     * Boolean fields stay null when their key is absent. Boolean.TRUE.equals(getSubscribe()) is a
     * test that tolerates null, while if (getSubscribe()) throws NullPointerException.
     */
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

    public Playlist getPlaylist() {
        return playlist;
    }

    public void setPlaylist(Playlist playlist) {
        this.playlist = playlist;
    }

    public Boolean getIsRadioSubscribed() {
        return isRadioSubscribed;
    }

    public void setIsRadioSubscribed(Boolean isRadioSubscribed) {
        this.isRadioSubscribed = isRadioSubscribed;
    }

}
