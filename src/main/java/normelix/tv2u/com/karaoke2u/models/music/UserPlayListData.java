/*
 * Carries the Data object of a playlist-list reply: the user's playlists, the subscription flags,
 * and two count fields kept as text. Gson fills every field from the key named in its annotation,
 * and the accessors add no logic.
 */
package normelix.tv2u.com.karaoke2u.models.music;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserPlayListData {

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
     * The explicit null is also what Gson leaves when the Playlists key is absent, so
     * getPlaylists() can return null as well as an empty list, and callers must handle both.
     */
    @SerializedName("Playlists")
    @Expose
    private List<Playlist> playlists = null;
    @SerializedName("IsRadioSubscribed")
    @Expose
    private Boolean isRadioSubscribed;
    /**
     * PlaylistsLimit and ItemsCount are Strings, unlike Playlist's Integer count. Gson stores a
     * JSON number here as its text, so a limit check must parse it first; for example,
     * Integer.parseInt("10") gives 10.
     */
    @SerializedName("PlaylistsLimit")
    @Expose
    private String PlaylistsLimit;
    @SerializedName("ItemsCount")
    @Expose
    private String ItemsCount;

    public String getPlaylistsLimit() {
        return PlaylistsLimit;
    }

    public void setPlaylistsLimit(String playlistsLimit) {
        PlaylistsLimit = playlistsLimit;
    }

    public String getItemsCount() {
        return ItemsCount;
    }

    public void setItemsCount(String itemsCount) {
        ItemsCount = itemsCount;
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

    public List<Playlist> getPlaylists() {
        return playlists;
    }

    public void setPlaylists(List<Playlist> playlists) {
        this.playlists = playlists;
    }

    public Boolean getIsRadioSubscribed() {
        return isRadioSubscribed;
    }

    public void setIsRadioSubscribed(Boolean isRadioSubscribed) {
        this.isRadioSubscribed = isRadioSubscribed;
    }

}
