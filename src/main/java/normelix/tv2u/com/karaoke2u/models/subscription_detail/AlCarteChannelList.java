/*
 * Pairs a title with an ArrayList of AlCarteChannels items, the same shape as AdditionalPacksList;
 * it has no Gson annotations, and both fields stay null until set.
 */
package normelix.tv2u.com.karaoke2u.models.subscription_detail;

import java.util.ArrayList;

public class AlCarteChannelList {

    private String title;
    private ArrayList<AlCarteChannels> channelsList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<AlCarteChannels> getChannelsList() {
        return channelsList;
    }

    public void setChannelsList(ArrayList<AlCarteChannels> channelsList) {
        this.channelsList = channelsList;
    }
}
