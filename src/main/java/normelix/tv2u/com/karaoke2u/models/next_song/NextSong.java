/*
 * Top of the next song response, mapping Status, Type and Data; the song entries sit two levels
 * down, in Data's sections and then in each Section's items.
 */
package normelix.tv2u.com.karaoke2u.models.next_song;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NextSong {

    /**
     * Stored as raw text with no check on its value.
     */
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("Data")
    @Expose
    private Data data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
