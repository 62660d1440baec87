/*
 * Holds the Data payload of a song search response: subscription flags, counts, and the lists of
 * Asset and User entries that Gson fills from JSON arrays. Accessors hand out and store list
 * references as they are, so changes made through a returned list show in this object.
 */
package normelix.tv2u.com.karaoke2u.models.search_songs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Data {

    @SerializedName("Subscribe")
    @Expose
    private Boolean Subscribe;
    /**
     * Taken as sent; nothing here ties it to the size of Assets.
     */
    @SerializedName("AssetCount")
    @Expose
    private Integer AssetCount;
    /**
     * Starts as an empty list. The list stays in place when the response has no Assets key,
     * because Gson builds this class through its no-argument constructor. A JSON null under the
     * key still sets the field to null.
     */
    @SerializedName("Assets")
    @Expose
    private List<Asset> Assets = new ArrayList<Asset>();
    @SerializedName("UsersCount")
    @Expose
    private Integer usersCount;
    @SerializedName("Users")
    @Expose
    private List<User> users = new ArrayList<User>();
    @SerializedName("SubscriptionType")
    @Expose
    private String SubscriptionType;

    public Boolean getSubscribe() {
        return Subscribe;
    }

    public void setSubscribe(Boolean subscribe) {
        Subscribe = subscribe;
    }

    public Integer getAssetCount() {
        return AssetCount;
    }

    public void setAssetCount(Integer assetCount) {
        AssetCount = assetCount;
    }

    public List<Asset> getAssets() {
        return Assets;
    }

    public void setAssets(List<Asset> assets) {
        Assets = assets;
    }

    public Integer getUsersCount() {
        return usersCount;
    }

    public void setUsersCount(Integer usersCount) {
        this.usersCount = usersCount;
    }

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    public String getSubscriptionType() {
        return SubscriptionType;
    }

    public void setSubscriptionType(String subscriptionType) {
        SubscriptionType = subscriptionType;
    }
}
