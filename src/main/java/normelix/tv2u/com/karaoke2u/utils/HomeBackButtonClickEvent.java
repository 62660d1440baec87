/*
 * Immutable holder of a single int state; the no-arg constructor is private, so a state must be
 * given.
 */
package normelix.tv2u.com.karaoke2u.utils;

public class HomeBackButtonClickEvent {
    private int state;

    private HomeBackButtonClickEvent() {
    }

    public HomeBackButtonClickEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

}
