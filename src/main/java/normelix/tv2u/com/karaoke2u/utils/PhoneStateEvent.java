/*
 * Carries one int state fixed at construction. There is no public no-argument constructor.
 */
package normelix.tv2u.com.karaoke2u.utils;

public class PhoneStateEvent {

    private int state;
    private PhoneStateEvent() {

    }
    public PhoneStateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
