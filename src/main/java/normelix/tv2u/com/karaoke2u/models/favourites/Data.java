/*
 * Holds the favourite and like state plus a count; the primitive fields default to false and 0
 * when their keys are absent or null.
 */
package normelix.tv2u.com.karaoke2u.models.favourites;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("IsFavourite")
    @Expose
    private boolean IsFavourite;

    @SerializedName("FavouritesCount")
    @Expose
    private int FavouritesCount;

    @SerializedName("IsLike")
    @Expose
    private boolean IsLike;


    public boolean isFavourite(){return IsFavourite;}
    /**
     * Sets IsFavourite only; although the parameter is named FavouritesCount, the count field is
     * left untouched.
     */
    public void setFavourite(boolean FavouritesCount){ this.IsFavourite = FavouritesCount;}

    public int getFavouritesCount() { return FavouritesCount; }

    public void setFavouritesCount(int favouritesCount) { FavouritesCount = favouritesCount; }

    public boolean isLike() {
        return IsLike;
    }

    public void setLike(boolean like) {
        IsLike = like;
    }
}
