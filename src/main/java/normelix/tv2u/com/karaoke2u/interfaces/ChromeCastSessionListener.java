/*
 * Session events carry the CastSession and, where one applies, an integer error or reason code.
 * The last five methods take no arguments and cover route changes and player set-up.
 */
package normelix.tv2u.com.karaoke2u.interfaces;

import com.google.android.gms.cast.framework.CastSession;

/**
 * Cast session and route events that ChromeCastManager passes on to the screen that owns the
 * player.
 */
public interface ChromeCastSessionListener {
    void onSessionStarted(CastSession session, String sessionId);

    void onSessionStartFailed(CastSession session, int error);

    void onSessionEnding(CastSession session);

    void onSessionEnded(CastSession session, int error);

    void onSessionResumeFailed(CastSession session, int error);

    void onSessionSuspended(CastSession session, int reason);

    void onRouteSelectedSetup();

    void onRouteUnselected();

    void checkCastingStatus();

    void initializeCast();

    void enablePlayerOnRouteUnselected();
}
