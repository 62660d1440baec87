/*
 * Per-screen Cast helper built from a context and its activity, handling session events itself
 * instead of forwarding them. The expected order is setMediaRouteButton, then setupChromeCast to
 * style and wire the button, then initChromeCast to fetch the router, selector and session, then
 * setupCallBacks, and later removeCallBacks. Route selection sets the navigation flag and removes
 * the saved channel preference. Route unselection ends the session, and a session that is ending
 * stops any playing media.
 */
package normelix.tv2u.com.karaoke2u.chrome_cast;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaControlIntent;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import normelix.tv2u.com.karaoke2u.R;

public class ChromeCastManagerOld {

    private boolean isEnabled;
    public Bundle savedInstanceState;

    private MediaRouter mMediaRouter;
    private MediaRouteSelector mediaRouteSelector;
    private CastContext mCastContext;
    private SessionManager mSessionManager;
    public CastSession mCastSession;
    private MediaRouteButton mMediaRouteButton;

    private long myPlayerPosition;
    private long playerDuration;
    private Context context;
    private FragmentActivity activity;

    /**
     * Reset to an empty list each time initChromeCast runs.
     */
    public List<JSONObject> castCustomData;
    public String castDeviceName;
    public RemoteMediaClient remoteMediaClient;
    public static boolean isFromNavigation;

    /**
     * The context is used for the router, the Cast context and preferences. The activity supplies
     * resources for the tint colour and the receiver id.
     */
    public ChromeCastManagerOld(Context context,FragmentActivity activity) {
        this.context = context;
        this.activity=activity;
        this.isEnabled = false;
        playerDuration = 0;
    }

    public boolean isEnabled() {
        return isEnabled;
    }
    /**
     * Only stores the flag; in this class it is read by nothing except isEnabled.
     */
    public void setEnabled(boolean enabled) {
        this.isEnabled = enabled;
    }

    public void setMediaRouteButton(MediaRouteButton mMediaRouteButton) {
        this.mMediaRouteButton=mMediaRouteButton;
    }

    /**
     * Needs setMediaRouteButton first. The button's drawable state is copied onto a white-tinted
     * themed route icon, which becomes the remote indicator before the button is wired to the Cast
     * chooser. Any exception, such as one from a null button or drawable, is printed, and the
     * remaining steps are skipped, so the shared CastContext may not be created here.
     */
    public void setupChromeCast() {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.Theme_MediaRouter);
        TypedArray a = wrapper.obtainStyledAttributes(null,
                R.styleable.MediaRouteButton, R.attr.mediaRouteButtonStyle, 0);
        Drawable drawable = a.getDrawable(2);
        a.recycle();
        try {
            DrawableCompat.setTint(drawable, activity.getResources().getColor(R.color.white));
            drawable.setState(mMediaRouteButton.getDrawableState());
            mMediaRouteButton.setRemoteIndicatorDrawable(drawable);
            CastButtonFactory.setUpMediaRouteButton(context, mMediaRouteButton);
            CastContext.getSharedInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before setupCallBacks and removeCallBacks, since both use the session manager set
     * here and setupCallBacks also uses the selector.
     */
    public void initChromeCast() {
        castCustomData = new ArrayList<>();
        mMediaRouter = MediaRouter.getInstance(context);
        mediaRouteSelector = new MediaRouteSelector.Builder()
                .addControlCategory(CastMediaControlIntent.categoryForCast(
                        activity.getResources().getString(R.string.chrome_cast_id)))
                .addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)
                .build();
        mCastContext = CastContext.getSharedInstance(context);
        this.mSessionManager = CastContext.getSharedInstance(context).getSessionManager();
        mCastSession = mSessionManager.getCurrentCastSession();
    }

    /**
     * Reads the current session, then registers the session listener. When the router exists, it
     * also registers the router callback with active scanning.
     */
    public void setupCallBacks() {
        mCastSession = mSessionManager.getCurrentCastSession();
        mSessionManager.addSessionManagerListener(mSessionManagerListener, CastSession.class);
        if (mMediaRouter != null) {
            mMediaRouter.addCallback(mediaRouteSelector, mediaRouterCallback,
                    MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN);
        }
    }

    /**
     * The router callback added in setupCallBacks is removed here too. Throws if initChromeCast
     * never ran.
     */
    public void removeCallBacks() {
        mSessionManager.removeSessionManagerListener(mSessionManagerListener, CastSession.class);
        if (mMediaRouter != null) {
            mMediaRouter.removeCallback(mediaRouterCallback);
        }
        mCastSession = null;
    }

    /**
     * Deletes the stored current-cast entry from the default shared preferences. apply writes
     * asynchronously, so the call returns before the disk write finishes.
     */
    public void removeAnySavedChannel()
    {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        settings.edit().remove("KEY_CURRENT_CAST_CURRENT").apply();
    }

    /**
     * Only onSessionEnding acts: it stops media that is still playing and clears the shared
     * navigation flag.
     */
    private final SessionManagerListener<CastSession> mSessionManagerListener = new SessionManagerListener<CastSession>() {

        @Override
        public void onSessionEnded(CastSession session, int error) {

        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {

        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {

        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {

        }

        @Override
        public void onSessionEnding(CastSession session) {

            // remoteMediaClient is never assigned in this class, so the null check covers the case
            // where nothing set it.
            if (remoteMediaClient!=null&&remoteMediaClient.isPlaying())
                remoteMediaClient.stop();
            isFromNavigation=false;
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {

        }

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {

        }

        @Override
        public void onSessionStarting(CastSession session) {

        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {

        }
    };

    /**
     * Declared final, so removeCallBacks removes the same object that setupCallBacks added.
     */
    private final MediaRouter.Callback mediaRouterCallback =
            new MediaRouter.Callback() {
                @Override
                public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo info) {
                    // Flags that casting began from a route selection, then clears any saved
                    // channel preference.
                    isFromNavigation=true;
                    removeAnySavedChannel();

                }

                @Override
                public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo info) {
                    // Ending with true stops the receiver app as well. The session listener's
                    // onSessionEnding then stops any media still playing.
                    mSessionManager.endCurrentSession(true);
                }
            };
}
