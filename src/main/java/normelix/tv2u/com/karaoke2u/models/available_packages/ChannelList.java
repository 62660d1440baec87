/*
 * Groups a title, an image address, a description and a list of Channels objects. Unlike the JSON
 * models around it, it carries no Gson annotations, so any JSON mapping would use the Java field
 * names as keys.
 */
package normelix.tv2u.com.karaoke2u.models.available_packages;

import java.util.List;

public class ChannelList {

    private String title;
    private String imgurl;
    private String description;
    /**
     * Channels is a type of this package. The list is stored as given and stays null until
     * setChannelsList runs.
     */
    private List<Channels> channelsList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<Channels> getChannelsList() {
        return channelsList;
    }

    public void setChannelsList(List<Channels> channelsList) {
        this.channelsList = channelsList;
    }
}
