/*
 * Wraps one int state supplied at creation. The private default constructor prevents creating it
 * without a state.
 */
package normelix.tv2u.com.karaoke2u.utils;

public class SectionDetailRefreshEvent {

    private int state;
    private SectionDetailRefreshEvent() {

    }
    public SectionDetailRefreshEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
