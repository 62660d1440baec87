/*
 * Carries one int state supplied at construction and exposed only through getState.
 */
package normelix.tv2u.com.karaoke2u.utils;

public class HomeDataPINRefreshEvent {

    private int state;

    private HomeDataPINRefreshEvent() {
    }

    public HomeDataPINRefreshEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

}
