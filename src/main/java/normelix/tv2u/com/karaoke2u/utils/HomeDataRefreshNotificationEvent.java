/*
 * Holds one int state passed to the public constructor; getState returns it, and nothing changes
 * it afterward.
 */
package normelix.tv2u.com.karaoke2u.utils;

public class HomeDataRefreshNotificationEvent {
    private int state;

    private HomeDataRefreshNotificationEvent() {
    }

    public HomeDataRefreshNotificationEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

}
