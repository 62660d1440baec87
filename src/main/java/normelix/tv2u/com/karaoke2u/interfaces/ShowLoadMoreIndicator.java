/*
 * Shows the load-more indicator when passed true and hides it when passed false.
 */
package normelix.tv2u.com.karaoke2u.interfaces;

public interface ShowLoadMoreIndicator {
    void ShowLoadMore(boolean isLoadMoreVisible);
}
