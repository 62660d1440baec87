/*
 * One video entry of a video-list response, bound by Gson to the keys Title, VideoID, PublishedAt
 * and Thumbnails; every value is kept as a plain string.
 */
package normelix.tv2u.com.karaoke2u.models.youtube_videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Item {

    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("VideoID")
    @Expose
    private String videoID;
    /**
     * Kept as the text the server sends; nothing here parses it into a date or time.
     */
    @SerializedName("PublishedAt")
    @Expose
    private String publishedAt;
    /**
     * A single string, not a list, so only one thumbnail value is kept per video.
     */
    @SerializedName("Thumbnails")
    @Expose
    private String thumbnails;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoID() {
        return videoID;
    }

    public void setVideoID(String videoID) {
        this.videoID = videoID;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    public String getThumbnails() {
        return thumbnails;
    }

    public void setThumbnails(String thumbnails) {
        this.thumbnails = thumbnails;
    }
}
