/*
 * Describes one section of a playlist details response: its id, title, artwork, total duration,
 * purchase type, lock and favourite state, a single sItem under the key "Item", and a list of Item
 * objects under "Items". Gson fills the single entry and the list from their own keys. Nothing
 * here links the two or checks ItemsCount against the size of the list.
 */
package normelix.tv2u.com.karaoke2u.models.playlistdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Section implements Serializable
{

    @SerializedName("PlaylistID")
    @Expose
    private String playlistID;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Item")
    @Expose
    private sItem item;
    /**
     * ItemsCount is sent separately from the Items array, so it can differ from getItems().size(),
     * and it is null when the key is missing.
     */
    @SerializedName("ItemsCount")
    @Expose
    private Integer itemsCount;
    @SerializedName("ImageURL")
    @Expose
    private String ImageURL;
    @SerializedName("TotalDuration")
    @Expose
    private String TotalDuration;
    @SerializedName("PurchaseType")
    @Expose
    private String purchaseType;

    /**
     * This is a primitive boolean, so a missing "IsFavourite" key leaves it false. Its accessors
     * take the bean form isFavourite and setFavourite rather than following the key name.
     */
    @SerializedName("IsFavourite")
    @Expose
    private boolean IsFavourite;
    /**
     * This list is null when "Items" is absent. When present, Gson builds it as an ArrayList,
     * which Java serialization can write out along with each Serializable Item.
     */
    @SerializedName("Items")
    @Expose
    private List<Item> items = null;
    @SerializedName("IsLock")
    @Expose
    private String IsLock;

    public boolean isFavourite() {
        return IsFavourite;
    }

    public void setFavourite(boolean favourite) {
        IsFavourite = favourite;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public sItem getItem() {
        return item;
    }

    public void setItem(sItem item) {
        this.item = item;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }

    public String getTotalDuration() {
        return TotalDuration;
    }

    public void setTotalDuration(String totalDuration) {
        TotalDuration = totalDuration;
    }

    public String getPlaylistID() {
        return playlistID;
    }

    public void setPlaylistID(String playlistID) {
        this.playlistID = playlistID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getItemsCount() {
        return itemsCount;
    }

    public void setItemsCount(Integer itemsCount) {
        this.itemsCount = itemsCount;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public String getIsLock() {
        return IsLock;
    }

    public void setIsLock(String isLock) {
        IsLock = isLock;
    }

}
