/*
 * Wraps one int state set once in the constructor; there is no setter.
 */
package normelix.tv2u.com.karaoke2u.utils;

public class HomeDataRefreshEvent {

    private int state;

    private HomeDataRefreshEvent() {
    }

    public HomeDataRefreshEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

}
