/*
 * Event object carrying one int state, fixed by the public constructor and read through getState.
 */
package normelix.tv2u.com.karaoke2u.utils;

public class FavouriteRefreshEvent {

    private int state;

    private FavouriteRefreshEvent() {
    }

    public FavouriteRefreshEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

}
