/*
 * Maps one radio entry in a package's or pack's radio list to its Title, RadioID and ImageURL
 * strings, each read from the JSON key named in its SerializedName.
 */
package normelix.tv2u.com.karaoke2u.models.available_packages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("ALL")
public class Radios implements Serializable {
    @SerializedName("Title")
    @Expose
    private String Title;
    /**
     * RadioID is a string, so ids compare as text, and a missing key leaves it null.
     */
    @SerializedName("RadioID")
    @Expose
    private String RadioID;
    @SerializedName("ImageURL")
    @Expose
    private String ImageURL;

    public String getRadioID() {
        return RadioID;
    }

    public void setRadioID(String radioID) {
        RadioID = radioID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }
}
