/*
 * A single no-argument call flips the list between shown and hidden.
 */
package normelix.tv2u.com.karaoke2u.interfaces;

/**
 * Toggles the channel list shown over the full-screen player.
 */
public interface ClickChannelFullPlayerListener {
    void hideShowChannelList();
}
