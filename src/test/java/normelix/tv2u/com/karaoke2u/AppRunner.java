package normelix.tv2u.com.karaoke2u;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.session.ISession;
import android.media.session.ISessionCallback;
import android.media.session.ISessionController;
import android.media.session.ISessionManager;
import android.media.session.MediaSessionManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import normelix.tv2u.com.karaoke2u.networking.DynamicAPIRestClient;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import stubserver.AccountRoutes;
import stubserver.StubServer;

/**
 * Does the host's part under Robolectric: starts the stand-in server, points the app's base URLs at
 * it, launches the manifest's launcher (so MyApp runs first), lets the looper run the network calls
 * and follows each screen the app opens.
 */
public class AppRunner {

    /** The user startSignedIn registers in the stand-in server and signs in. */
    public static final String EMAIL = "viewer@example.com";
    public static final String PASSWORD = "secret12";

    public final StubServer server;
    public Activity current;
    private ShadowActivity.PermissionsRequest answered;
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> stopped = new ArrayList<>();

    private AppRunner(StubServer server) {
        this.server = server;
    }

    public static AppRunner start() throws Exception {
        AppRunner runner = new AppRunner(startServer());
        hostServices();
        runner.launch();
        return runner;
    }

    /** Opens the app from the launcher (again, after close(): a signed-in user's start). */
    public Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * Starts the app as a new user would (the language screen passes on to sign-in), signs in as
     * {@link #EMAIL} (registered in the server first) on the app's own sign-in screen, then opens
     * the app again as that signed-in user (whose start loads the app configuration) and returns on
     * the screen the app reaches (home).
     */
    public static AppRunner startSignedIn() throws Exception {
        AppRunner runner = start();
        AccountRoutes.addUser(runner.server, "Test Viewer", EMAIL, PASSWORD);
        runner.type(R.id.et_email_phone, EMAIL);
        runner.type(R.id.et_password, PASSWORD);
        runner.click(R.id.bt_signin);
        runner.close();
        runner.launch();
        return runner;
    }

    /** Leaves the app: every screen it opened is paused, stopped and destroyed, newest first. */
    public void close() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            (stopped.contains(screens.get(i)) ? screens.get(i) : screens.get(i).pause().stop()).destroy();
        }
        screens.clear();
        stopped.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Leaves the app and stops the stand-in server; the bus outlives the app here (a static), so
     * what its screens left registered goes too.
     */
    public void stop() {
        try {
            close();
        } finally {
            server.stop();
            ((Map<?, ?>) ReflectionHelpers.getField(BusProvider.getInstance(), "handlersByType")).clear();
            ((Map<?, ?>) ReflectionHelpers.getField(BusProvider.getInstance(), "producersByType")).clear();
        }
    }

    /** From now on the stand-in server answers POST path with its own answer, changed by edit. */
    public void editAnswer(String path, Consumer<JsonObject> edit) {
        List<Object> routes = ReflectionHelpers.getField(server, "routes");
        StubServer.Handler own = ReflectionHelpers.getField(routes.stream().filter(route -> String.join("/",
                ReflectionHelpers.<String[]>getField(route, "segments")).equals(path)).findFirst().get(), "handler");
        server.route("POST", "/" + path, request -> {
            JsonObject answer = JsonParser.parseString(ReflectionHelpers.<String>getField(own.handle(request), "body")).getAsJsonObject();
            edit.accept(answer);
            return StubServer.Reply.json(answer.toString());
        });
        Collections.rotate(routes, 1);
    }

    public static StubServer startServer() throws Exception {
        deliverRetrofitAnswersOnMainThread();
        // Each start is a fresh process on a device, while here static fields outlive a test: the
        // client the app keeps for the dynamic API (with the last run's server address) and the
        // media router (bound to the last run's framework router) go.
        forget(DynamicAPIRestClient.class, "instance");
        forget(androidx.mediarouter.media.MediaRouter.class, "sGlobal");
        StubServer server = StubServer.start();
        DynamicAPIRestClient.BASE_URL = server.url();
        RestClient.BASE_URL = server.url();
        RestClient.WEB_BASE_URL = server.url() + "web/";
        return server;
    }

    /**
     * The system's part for the app's services: a service the app binds to is created and bound
     * (RadioPlayerService through the media browser), and the media session service hands a media
     * controller's transport commands to the session.
     */
    private static void hostServices() {
        System.setProperty("robolectric.bindRealServices", "true");
        ReflectionHelpers.setField(RuntimeEnvironment.getApplication().getSystemService(MediaSessionManager.class), "mService",
                ReflectionHelpers.createDelegatingProxy(ISessionManager.class, new Object() {
                    public ISession createSession(String pkg, ISessionCallback session, String tag, Bundle info, int user) {
                        return ReflectionHelpers.createDelegatingProxy(ISession.class, new Object() {
                            public ISessionController getController() {
                                return ReflectionHelpers.createDelegatingProxy(ISessionController.class, new Object() {
                                    public void playFromMediaId(String pkg, String mediaId, Bundle extras) throws RemoteException {
                                        session.onPlayFromMediaId(pkg, Process.myPid(), Process.myUid(), mediaId, extras);
                                    }

                                    public void play(String pkg) throws RemoteException {
                                        session.onPlay(pkg, Process.myPid(), Process.myUid());
                                    }

                                    public void pause(String pkg) throws RemoteException {
                                        session.onPause(pkg, Process.myPid(), Process.myUid());
                                    }

                                    public void stop(String pkg) throws RemoteException {
                                        session.onStop(pkg, Process.myPid(), Process.myUid());
                                    }
                                });
                            }
                        });
                    }
                }));
    }

    private static void forget(Class<?> type, String staticField) throws Exception {
        Field field = type.getDeclaredField(staticField);
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * On a device Retrofit hands each answer to the main thread; it tells a device by the VM's
     * name, which it reads once, when its Platform class loads.
     */
    private static void deliverRetrofitAnswersOnMainThread() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /**
     * Starts the screen the intent names and lets the app run until it settles. As on a device,
     * the screens under it stop, and those that finished are destroyed.
     */
    @SuppressWarnings("unchecked")
    public Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        for (ActivityController<? extends Activity> under : new ArrayList<>(screens)) {
            if (under.get().isFinishing()) {
                (stopped.remove(under) ? under : under.pause().stop()).destroy();
                screens.remove(under);
            } else if (!stopped.contains(under)) {
                under.pause().stop();
                stopped.add(under);
            }
        }
        screens.add(screen);
        current = screen.get();
        return settle();
    }

    /**
     * The current screen has finished without starting another: it is destroyed, and the screen
     * under it gets its result (if it asked for one) and comes back.
     */
    private Activity back() throws Exception {
        ActivityController<? extends Activity> done = screens.remove(screens.size() - 1);
        ActivityController<? extends Activity> under = screens.get(screens.size() - 1);
        done.pause().stop().destroy();
        try {
            shadowOf(under.get()).receiveResult(done.get().getIntent(), shadowOf(done.get()).getResultCode(),
                    shadowOf(done.get()).getResultIntent());
        } catch (RuntimeException notAskedForResult) {
            // it was started with startActivity
        }
        under.restart().resume();
        stopped.remove(under);
        current = under.get();
        return settle();
    }

    /** Types the text into the current screen's field with this id. */
    public void type(int id, String text) {
        EditText field = current.findViewById(id);
        field.requestFocus();
        shadowOf(current).setCurrentFocus(field);
        field.setText(text);
    }

    /** Taps the current screen's view with this id, as a touch reaches it, and lets the app settle. */
    public Activity click(int id) throws Exception {
        return tap(current.findViewById(id));
    }

    /**
     * Taps the text the current screen shows, as a touch reaches it: the view that shows it, or
     * else the nearest view around it that takes clicks.
     */
    public Activity tap(String text) throws Exception {
        return tap(find(current.getWindow().getDecorView(), text));
    }

    /**
     * Taps the view as a touch reaches it: the view, or else the nearest view around it that takes
     * clicks, or the row of a list that holds it. Fails when what the touch reaches has no size on
     * the laid-out screen.
     */
    public Activity tap(View view) throws Exception {
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            String id = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
            throw new AssertionError(id + " has no size on the screen (" + view.getWidth() + " x " + view.getHeight() + ")");
        }
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        return settle();
    }

    /** The shown view under root that shows this text. */
    public static View find(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Runs the main looper while the network answers and the clock moves on, following each screen
     * the app starts, until nothing has happened for a moment.
     */
    public Activity settle() throws Exception {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 20000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 1500) {
            shadowOf(Looper.getMainLooper()).idle();
            drawFrame(current.getWindow().getDecorView());
            grantRequestedPermissions();
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    close();
                }
                return open(next);
            }
            if (current.isFinishing() && screens.size() > 1 && screens.get(screens.size() - 1).get() == current) {
                return back();
            }
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle();
            if (!idle || callsInFlight()) {
                quietSince = System.currentTimeMillis();
            }
            if (idle) {
                // time passes as on a device, so what the app posts for later runs
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            }
        }
        return current;
    }

    /** What drawing a frame does for the views' own animations: a drawer the app opened slides on. */
    private static void drawFrame(View view) {
        view.computeScroll();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            drawFrame(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Whether an HTTP call is running: OkHttp names its thread after the call's address meanwhile. */
    private static boolean callsInFlight() {
        Thread[] threads = new Thread[Thread.activeCount() + 10];
        for (int i = Thread.enumerate(threads) - 1; i >= 0; i--) {
            if (threads[i].getName().startsWith("OkHttp http")) {
                return true;
            }
        }
        return false;
    }

    /** Answers the screen's permission request as the user would, allowing it. */
    private void grantRequestedPermissions() {
        ShadowActivity.PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
        if (request == null || request == answered) {
            return;
        }
        answered = request;
        shadowOf(current.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** The screen's name and the texts it shows. */
    public String screen() {
        StringBuilder text = new StringBuilder(current.getClass().getSimpleName()).append(':');
        collect(current.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
