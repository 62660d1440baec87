/*
 * Event carrying an integer state for a TVOD data refresh; the state is set once.
 */
package normelix.tv2u.com.karaoke2u.utils;

public class TvodDataRefreshEvent {
    private int state;

    private TvodDataRefreshEvent() {

    }

    public TvodDataRefreshEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
