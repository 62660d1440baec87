/*
 * Holds the data part of a song detail reply: a subscription flag and type, the AssetDetail for
 * the song itself, and the related SongsSection groups under SongsSections. Gson matches each
 * field by its annotation key. Because of that, the order of declarations, with Subscribe and its
 * accessors placed first, has no effect on parsing.
 */
package normelix.tv2u.com.karaoke2u.models.songdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Data {
    /**
     * Boxed Boolean; it is null when the key is absent, so check for null before unboxing.
     */
    @SerializedName("Subscribe")
    @Expose
    private Boolean Subscribe;

    public Boolean getSubscribe() {
        return Subscribe;
    }

    public void setSubscribe(Boolean subscribe) {
        Subscribe = subscribe;
    }

    @SerializedName("AssetDetail")
    @Expose
    private AssetDetail AssetDetail;
    /**
     * Starts as an empty list so a reply without SongsSections can be iterated without a null
     * check; a JSON null value still replaces it with null.
     */
    @SerializedName("SongsSections")
    @Expose
    private List<SongsSection> SongsSections = new ArrayList<SongsSection>();

    @SerializedName("SubscriptionType")
    @Expose
    private String SubscriptionType;

    /**
     * 
     * @return
     *     The AssetDetail
     */
    public AssetDetail getAssetDetail() {
        return AssetDetail;
    }

    /**
     * 
     * @param AssetDetail
     *     The AssetDetail
     */
    public void setAssetDetail(AssetDetail AssetDetail) {
        this.AssetDetail = AssetDetail;
    }

    /**
     * 
     * @return
     *     The SongsSections
     */
    public List<SongsSection> getSongsSections() {
        return SongsSections;
    }

    /**
     * 
     * @param SongsSections
     *     The SongsSections
     */
    public void setSongsSections(List<SongsSection> SongsSections) {
        this.SongsSections = SongsSections;
    }

    public String getSubscriptionType() {
        return SubscriptionType;
    }

    public void setSubscriptionType(String subscriptionType) {
        SubscriptionType = subscriptionType;
    }

}
