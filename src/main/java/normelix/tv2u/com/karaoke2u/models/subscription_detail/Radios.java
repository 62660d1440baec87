/*
 * Holds one radio entry of a subscription pack, which Gson fills from the keys RadioID, Title and
 * ImageURL; its accessors pass plain strings through with no checks. Being Serializable lets the
 * Radios list inside PackagePacks survive Java serialization of that pack.
 */
package normelix.tv2u.com.karaoke2u.models.subscription_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Radios implements Serializable {
    @SerializedName("RadioID")
    @Expose
    private String RadioID;
    @SerializedName("Title")
    @Expose
    private String Title;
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
