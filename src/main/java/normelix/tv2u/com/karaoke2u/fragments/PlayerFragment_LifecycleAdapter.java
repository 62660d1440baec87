/*
 * Forwards lifecycle events to PlayerFragment: ON_START calls onMoveToForeground and ON_STOP calls
 * onMoveToBackground. Other events, and the any-event pass, do nothing.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class PlayerFragment_LifecycleAdapter implements GeneratedAdapter {
    final PlayerFragment mReceiver;

    PlayerFragment_LifecycleAdapter(PlayerFragment receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
                            boolean onAny,
                            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With a logger, approveCall lets each method run once per dispatch even if several
            // observers route to it; without one the call is made directly.
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                mReceiver.onMoveToForeground();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onMoveToBackground", 1)) {
                mReceiver.onMoveToBackground();
            }
            return;
        }
    }
}
