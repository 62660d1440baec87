/*
 * Process-wide singleton that connects the app's screens and a ChromeCastSessionListener to the
 * Cast SDK. Callers first pass a context and listener through setContext, then call setupCasting
 * or initChromeCast with the route button. Those methods look up the shared CastContext, build a
 * route selector for the receiver id, and register the session and router callbacks. Session
 * events and route changes are forwarded to the listener, while isCasting and stopChromeCast read
 * the current session to report or end playback. Most fields are public and are shared by every
 * caller of getInstance.
 */
package normelix.tv2u.com.karaoke2u.chrome_cast;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaControlIntent;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import normelix.tv2u.com.karaoke2u.interfaces.ChromeCastSessionListener;

public class ChromeCastManager {
    private Context context;
    private Bundle savedInstanceState;
    /**
     * Created lazily by getInstance and kept for the life of the process. As a result, the context
     * and listener passed in the last setContext call are the ones used.
     */
    private static ChromeCastManager instance;
    /**
     * Records only the value last passed to setEnabled. Passing false changes nothing else.
     */
    private boolean isEnabled;
    public MediaRouter mMediaRouter;
    public MediaRouteSelector mediaRouteSelector;
    public CastContext mCastContext;
    public SessionManager mSessionManager;
    public CastSession mCastSession;
    public MediaRouteButton mMediaRouteButton;
    public CastDevice castDevice;
    /**
     * Fetched from the current session and cached by isCasting. It is cleared in
     * onRouteUnselected, so the next isCasting call fetches a fresh client.
     */
    public RemoteMediaClient remoteMediaClient;
    /**
     * Static, so its value is shared by everything in the process. It is reset to false while a
     * session is ending.
     */
    public static boolean isFromNavigation;
    public SessionManagerListener<CastSession> mSessionManagerListener;
    /**
     * Receives the forwarded session and route events. It is replaced only when setContext gets a
     * non-null listener, so passing null keeps the previous listener.
     */
    private ChromeCastSessionListener castSessionListener;


    private ChromeCastManager() {
        this.isEnabled = false;
    }

    /**
     * The method is synchronized, so two threads calling at the same time receive the same
     * instance.
     */
    public static synchronized ChromeCastManager getInstance() {
        if (instance == null) {
            instance = new ChromeCastManager();
        }
        return instance;
    }
    /**
     * Must run before any setup method, since they all read context, and before setupCasting,
     * which registers the listener built here. Each call builds a new SessionManagerListener, so
     * call removeSessionManager before calling this again, because removal acts on whichever
     * listener the field holds at that moment.
     */
    public void setContext(Context context,ChromeCastSessionListener castSession,Bundle savedInstanceState) {
        this.context = context;
        this.savedInstanceState=savedInstanceState;
        if (castSession != null)
            this.castSessionListener = castSession;
        // Forwards session events to castSessionListener. The starting, resuming and resumed
        // callbacks do nothing.
        mSessionManagerListener = new SessionManagerListener<CastSession>() {

            @Override
            public void onSessionStarted(CastSession castSession, String s) {
                castSessionListener.onSessionStarted(castSession,s);
            }

            @Override
            public void onSessionStartFailed(CastSession castSession, int i) {
                castSessionListener.onSessionStartFailed(castSession,i);
            }

            @Override
            public void onSessionStarting(CastSession castSession) {

            }

            @Override
            public void onSessionEnding(CastSession castSession) {
                castSessionListener.onSessionEnding(castSession);
                isFromNavigation = false;
            }

            @Override
            public void onSessionEnded(CastSession castSession, int i) {
                castSessionListener.onSessionEnded(castSession,i);
            }

            @Override
            public void onSessionResumeFailed(CastSession castSession, int i) {
                castSessionListener.onSessionResumeFailed(castSession,i);
            }

            @Override
            public void onSessionResumed(CastSession castSession, boolean b) {

            }

            @Override
            public void onSessionSuspended(CastSession castSession, int i) {
                castSessionListener.onSessionSuspended(castSession,i);
            }

            @Override
            public void onSessionResuming(CastSession castSession, String s) {

            }




        };
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    /**
     * Passing true restyles the route button's icon. The MediaRouter theme's button drawable is
     * tinted white, given the button's current drawable state, and set as the remote indicator.
     * Passing false only stores the flag and leaves the icon unchanged.
     */
    public void setEnabled(boolean enabled) {
        this.isEnabled = enabled;
        if (enabled) {
            ContextThemeWrapper wrapper = new ContextThemeWrapper(context.getApplicationContext(), normelix.tv2u.com.karaoke2u.R.style.Theme_MediaRouter);
            TypedArray a = wrapper.obtainStyledAttributes(null, androidx.mediarouter.R.styleable.MediaRouteButton, normelix.tv2u.com.karaoke2u.R.attr.mediaRouteButtonStyle, 0);
            Drawable drawable = a.getDrawable(2);
            // The TypedArray is recycled as soon as the drawable has been read from it.
            a.recycle();
            DrawableCompat.setTint(drawable, context.getApplicationContext().getResources().getColor(normelix.tv2u.com.karaoke2u.R.color.white));
            // The icon is applied only when a setup method has already stored a button.
            if (this.mMediaRouteButton != null && drawable != null){
                drawable.setState(mMediaRouteButton.getDrawableState());
                this.mMediaRouteButton.setRemoteIndicatorDrawable(drawable);
            }
        }
    }

    /**
     * Main setup path, run after setContext. It wires the button to the Cast route chooser and
     * creates or fetches the shared CastContext. It then builds a selector that matches devices
     * running the app's receiver or supporting remote playback. Finally it starts scanning with
     * the router callback and registers the session listener.
     */
    public void setupCasting(MediaRouteButton mMediaRouteButton) {
        this.mMediaRouteButton = mMediaRouteButton;
        CastButtonFactory.setUpMediaRouteButton(context.getApplicationContext(), mMediaRouteButton);
        CastContext.getSharedInstance(context.getApplicationContext());
        mMediaRouter = MediaRouter.getInstance(context.getApplicationContext());
        mediaRouteSelector = new MediaRouteSelector.Builder()
                .addControlCategory(CastMediaControlIntent.categoryForCast(
                        context.getApplicationContext().getResources().getString(normelix.tv2u.com.karaoke2u.R.string.chrome_cast_id)))
                .addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)
                .build();
        // CALLBACK_FLAG_PERFORM_ACTIVE_SCAN asks the router to actively search for matching
        // devices while this callback is registered.
        mMediaRouter.addCallback(mediaRouteSelector, mediaRouterCallback,
                MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN);
        mCastContext = CastContext.getSharedInstance(context.getApplicationContext());
        this.mSessionManager = CastContext.getSharedInstance(context.getApplicationContext()).getSessionManager();
        // Picks up a session that was already running before listening for later session events.
        addSessionManager();
    }

    /**
     * Registers the session listener and router callback again, for example after
     * removeSessionManager. It reads mSessionManager, so a setup method must have run first,
     * otherwise this throws NullPointerException.
     */
    public void setupCallBacks() {
        mCastSession = mSessionManager.getCurrentCastSession();
        mSessionManager.addSessionManagerListener(mSessionManagerListener, CastSession.class);
        if (mMediaRouter != null) {
            mMediaRouter.addCallback(mediaRouteSelector, mediaRouterCallback,
                    MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN);
        }
    }
    public void addSessionManager() {
        mCastSession = mSessionManager.getCurrentCastSession();
        mSessionManager.addSessionManagerListener(mSessionManagerListener, CastSession.class);
    }

    /**
     * Does nothing while either field is still null. Only the session listener is removed; the
     * router callback stays registered.
     */
    public void removeSessionManager() {
        if (mSessionManager !=null&&mSessionManagerListener!=null) {
            mSessionManager.removeSessionManagerListener(mSessionManagerListener, CastSession.class);
            mCastSession = null;
        }
    }

    /**
     * Casting means that a current session exists and that a media client was obtained from it.
     * The client is fetched lazily and cached. After that, the cached client is reused until
     * onRouteUnselected clears it.
     */
    public boolean isCasting(){
        if(mSessionManager!=null&&mSessionManager.getCurrentCastSession()!=null){
            if(remoteMediaClient==null)
                remoteMediaClient=mSessionManager.getCurrentCastSession().getRemoteMediaClient();
        }
        return mSessionManager!=null&&mSessionManager.getCurrentCastSession()!=null&&remoteMediaClient!=null;
    }

    /**
     * Declared final and created with the instance, so every addCallback call in this class passes
     * the same callback object.
     */
    public final MediaRouter.Callback mediaRouterCallback =
            new MediaRouter.Callback() {
                @Override
                public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo info) {


                    // The chosen device is read from the route extras first, so castDevice is
                    // already set when the listener is notified.
                    castDevice = CastDevice.getFromBundle(info.getExtras());
                    if (castSessionListener != null) {
                        castSessionListener.onRouteSelectedSetup();
                        castSessionListener.initializeCast();
                    }
                }

                @Override
                public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo info) {
                    Log.e(">>>>>>>>>>>>>>", "remoteMediaClient: onRouteUnselected");
                    if (castSessionListener != null) {
                        castSessionListener.onRouteUnselected();
                    }
                    // Ending with true also stops the receiver app. The cached client and saved
                    // state are then dropped, so no field still refers to the old session.
                    mSessionManager.endCurrentSession(true);
                    remoteMediaClient = null;
                    savedInstanceState = null;
                }
            };
    /**
     * Lighter alternative to setupCasting. It only prepares the button and the shared CastContext,
     * uses the given context rather than the application context, and registers no callbacks.
     */
    public void setupChromeCast(MediaRouteButton mMediaRouteButton) {
        this.mMediaRouteButton = mMediaRouteButton;
        CastButtonFactory.setUpMediaRouteButton(context, mMediaRouteButton);
        CastContext.getSharedInstance(context);
    }

    /**
     * Looks up the router, selector, CastContext and current session without registering anything.
     * setupCallBacks must follow for any events to arrive.
     */
    public void initChromeCast(MediaRouteButton mMediaRouteButton) {
        this.mMediaRouteButton = mMediaRouteButton;
        mMediaRouter = MediaRouter.getInstance(context.getApplicationContext());
        mediaRouteSelector = new MediaRouteSelector.Builder()
                .addControlCategory(CastMediaControlIntent.categoryForCast(
                        context.getResources().getString(normelix.tv2u.com.karaoke2u.R.string.chrome_cast_id)))
                .addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)
                .build();
        mCastContext = CastContext.getSharedInstance(context);
        mSessionManager = CastContext.getSharedInstance(context).getSessionManager();
        mCastSession = mSessionManager.getCurrentCastSession();
    }
    /**
     * isCasting guarantees remoteMediaClient is non-null before stop is called. Playback is
     * stopped before the session ends. Nothing happens when there is no session or client.
     */
    public void stopChromeCast(){
        if(isCasting()){
            remoteMediaClient.stop();
            mSessionManager.endCurrentSession(true);
        }
    }
}
