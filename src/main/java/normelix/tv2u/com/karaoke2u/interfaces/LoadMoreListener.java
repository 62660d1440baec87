/*
 * One no-argument event, raised when the guide wants more channels.
 */
package normelix.tv2u.com.karaoke2u.interfaces;

/**
 * Asked for the next page of the guide's channel list.
 */
public interface LoadMoreListener {
    void onLoadMoreEvent();
}
