/*
 * Passes a chosen genre and language, both as strings, to the implementer.
 */
package normelix.tv2u.com.karaoke2u.interfaces;

public interface ChannelListener {
    void setChannel(String genre, String language);
}
