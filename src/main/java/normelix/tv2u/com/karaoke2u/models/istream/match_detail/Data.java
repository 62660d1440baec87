/*
 * Holds the payload Gson reads from a match-detail response. It contains a MatchDetail object, a
 * list of highlight videos typed with the Items class from the home_istream package, and a
 * Subscribe flag. Keys missing from the JSON leave the object fields null and the flag false.
 */
package normelix.tv2u.com.karaoke2u.models.istream.match_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import normelix.tv2u.com.karaoke2u.models.istream.home_istream.Items;

public class Data {

    @SerializedName("MatchDetail")
    @Expose
    private MatchDetail matchDetail;
    @SerializedName("MatchHighlightVideos")
    @Expose
    private ArrayList<Items> MatchHighlightVideos;
    @SerializedName("Subscribe")
    @Expose
    private boolean Subscribe;

    public boolean isSubscribe() {
        return Subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        Subscribe = subscribe;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that edits it changes this
     * object.
     */
    public ArrayList<Items> getMatchHighlightVideos() {
        return MatchHighlightVideos;
    }

    public void setMatchHighlightVideos(ArrayList<Items> matchHighlightVideos) {
        MatchHighlightVideos = matchHighlightVideos;
    }

    public MatchDetail getMatchDetail() {
        return matchDetail;
    }

    public void setMatchDetail(MatchDetail matchDetail) {
        this.matchDetail = matchDetail;
    }
}
