/*
 * Event carrying an integer state for a tabs data refresh; the state is set once.
 */
package normelix.tv2u.com.karaoke2u.utils;

public class TabsDataRefreshEvent {
    private int state;

    private TabsDataRefreshEvent() {

    }

    public TabsDataRefreshEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
