/*
 * Pairs a title with an ArrayList of AdditionalPacks items; it carries no Gson annotations, and
 * both fields start null until their setters run.
 */
package normelix.tv2u.com.karaoke2u.models.subscription_detail;

import java.util.ArrayList;

public class AdditionalPacksList {

    private String title;
    private ArrayList<AdditionalPacks> channelsList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<AdditionalPacks> getChannelsList() {
        return channelsList;
    }

    public void setChannelsList(ArrayList<AdditionalPacks> channelsList) {
        this.channelsList = channelsList;
    }
}
