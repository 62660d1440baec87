// Stand-in for play-services-cast-framework's CastSession (com.google.android.gms.cast.framework):
// a plain session started by SessionManager.startSession, connected until the session ends, with
// its one RemoteMediaClient.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession {
    private final RemoteMediaClient remoteMediaClient = new RemoteMediaClient();
    boolean connected = true;

    CastSession() {
    }

    /**
     * Still returned after the session ends, where the library gives null.
     */
    public RemoteMediaClient getRemoteMediaClient() {
        return remoteMediaClient;
    }

    public boolean isConnected() {
        return connected;
    }
}
