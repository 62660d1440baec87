// Stand-in for play-services-cast-framework's SessionManager (com.google.android.gms.cast.framework):
// holds the current Cast session and tells the registered SessionManagerListeners when one starts
// and ends. With no Cast device here, it has no session until a test's own call to startSession
// (in the real framework, the user picking a device starts one).
package com.google.android.gms.cast.framework;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SessionManager {
    private final List<SessionManagerListener<CastSession>> listeners = new ArrayList<>();
    private CastSession currentSession;

    SessionManager() {
    }

    public CastSession getCurrentCastSession() {
        return currentSession;
    }

    /**
     * Stand-in only: starts a connected session, as choosing a Cast device would, and returns it.
     */
    public CastSession startSession() {
        if (currentSession == null) {
            CastSession session = new CastSession();
            String sessionId = UUID.randomUUID().toString();
            for (SessionManagerListener<CastSession> listener : new ArrayList<>(listeners)) {
                listener.onSessionStarting(session);
            }
            currentSession = session;
            for (SessionManagerListener<CastSession> listener : new ArrayList<>(listeners)) {
                listener.onSessionStarted(session, sessionId);
            }
        }
        return currentSession;
    }

    /**
     * stopCasting is ignored and the session just ends, while the library stops the receiver
     * application only when it is true.
     */
    public void endCurrentSession(boolean stopCasting) {
        CastSession session = currentSession;
        if (session == null) {
            return;
        }
        for (SessionManagerListener<CastSession> listener : new ArrayList<>(listeners)) {
            listener.onSessionEnding(session);
        }
        currentSession = null;
        session.connected = false;
        for (SessionManagerListener<CastSession> listener : new ArrayList<>(listeners)) {
            listener.onSessionEnded(session, 0);
        }
    }

    /**
     * The class argument is ignored; every registered listener hears every session.
     */
    public void addSessionManagerListener(SessionManagerListener<CastSession> listener, Class<CastSession> sessionClass) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeSessionManagerListener(SessionManagerListener<CastSession> listener, Class<CastSession> sessionClass) {
        listeners.remove(listener);
    }
}
