/*
 * Single no-argument callback; the implementer decides what the next page is.
 */
package normelix.tv2u.com.karaoke2u.interfaces;

/**
 * Asked for the next page when a list is scrolled near its end.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
