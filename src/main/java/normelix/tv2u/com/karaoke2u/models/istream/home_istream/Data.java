/*
 * Payload of the stream home response: a subscription flag and a list of Sections.
 */
package normelix.tv2u.com.karaoke2u.models.istream.home_istream;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Data {

    /**
     * A primitive boolean, so a missing "Subscribe" key reads as false; the Sections list likewise
     * starts empty rather than null.
     */
    @Expose
    @SerializedName("Subscribe")
    private boolean Subscribe;
    @Expose
    @SerializedName("Sections")
    private List<Sections> Sections = new ArrayList<>();

    public boolean isSubscribe() {
        return Subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        Subscribe = subscribe;
    }

    public List<Sections> getSections() {
        return Sections;
    }

    public void setSections(List<Sections> sections) {
        Sections = sections;
    }
}
