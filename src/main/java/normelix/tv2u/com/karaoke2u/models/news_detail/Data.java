/*
 * Wraps the News object of a news detail response; a missing key leaves it null.
 */
package normelix.tv2u.com.karaoke2u.models.news_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("News")
    @Expose
    private News news;

    public News getNews() {
        return news;
    }

    public void setNews(News news) {
        this.news = news;
    }
}
