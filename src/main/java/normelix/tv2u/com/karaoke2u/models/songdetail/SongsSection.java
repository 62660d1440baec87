/*
 * Holds one titled group of songs from the SongsSections array, where each song is an Asset.
 */
package normelix.tv2u.com.karaoke2u.models.songdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SongsSection {

    @SerializedName("Title")
    @Expose
    private String Title;
    /**
     * Starts empty so iteration works when the Assets key is missing; a JSON null value still
     * replaces it with null.
     */
    @SerializedName("Assets")
    @Expose
    private List<Asset> Assets = new ArrayList<Asset>();

    /**
     * 
     * @return
     *     The Title
     */
    public String getTitle() {
        return Title;
    }

    /**
     * 
     * @param Title
     *     The Title
     */
    public void setTitle(String Title) {
        this.Title = Title;
    }

    /**
     * 
     * @return
     *     The Assets
     */
    public List<Asset> getAssets() {
        // Returns the live list, so edits by callers change this section.
        return Assets;
    }

    /**
     * 
     * @param Assets
     *     The Assets
     */
    public void setAssets(List<Asset> Assets) {
        this.Assets = Assets;
    }

}
