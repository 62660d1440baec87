/*
 * Static holder with no state besides the bus; getInstance returns the same instance on every
 * call.
 */
package normelix.tv2u.com.karaoke2u.utils;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The single Otto bus shared by every screen. Events are posted and received on the main thread.
 */
public final class BusProvider {

    /**
     * Created once, when the class loads; ThreadEnforcer.MAIN makes Otto reject register,
     * unregister and post calls made off the main thread.
     */
    private static final Bus BUS = new Bus(ThreadEnforcer.MAIN);

    public static Bus getInstance() {
        return BUS;
    }

    private BusProvider() {
    }
}
