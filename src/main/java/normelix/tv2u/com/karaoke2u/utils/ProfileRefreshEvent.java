/*
 * Holds an int state given to its only public constructor, and nothing can change it afterwards.
 */
package normelix.tv2u.com.karaoke2u.utils;

public class ProfileRefreshEvent {

    private int state;
    private ProfileRefreshEvent() {

    }
    public ProfileRefreshEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
