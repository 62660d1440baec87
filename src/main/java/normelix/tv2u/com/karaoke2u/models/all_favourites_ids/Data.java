/*
 * Wraps the ChannelIDs array as a list of strings.
 */
package normelix.tv2u.com.karaoke2u.models.all_favourites_ids;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("ChannelIDs")
    @Expose
    private List<String> channelIDs;

    /**
     * Returns the stored list itself, so a caller's changes show through this object. Returns null
     * if the key was missing.
     */
    public List<String> getChannelIDs() {
        return channelIDs;
    }

    public void setChannelIDs(List<String> channelIDs) {
        this.channelIDs = channelIDs;
    }
}
