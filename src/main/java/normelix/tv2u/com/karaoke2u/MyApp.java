/*
 * Application subclass that sets up app-wide services at startup and stores device details for the
 * rest of the app. onCreate saves the application context in a static field and initializes
 * analytics and ads on the main thread. It then starts a background thread that sets up debugging,
 * crash reporting, the activity lifecycle callbacks, the player user agent and the local database.
 * The lifecycle callbacks save location and device details into default shared preferences each
 * time an activity starts, and report foreground or background state on resume and pause. The
 * player data source factories read the userAgent field that the background thread assigns, so the
 * value they get depends on that thread having run.
 */
package normelix.tv2u.com.karaoke2u;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.media.session.MediaControllerCompat;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.facebook.stetho.Stetho;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.cast.CastRemoteDisplayLocalService;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.fabric.sdk.android.Fabric;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.activities.PreferedLanguageActivity;
import normelix.tv2u.com.karaoke2u.activities.SignInSignUpActivity;
import normelix.tv2u.com.karaoke2u.activities.SplashScreen;
import normelix.tv2u.com.karaoke2u.cache.SQLiteDB;
import normelix.tv2u.com.karaoke2u.models.player.PlayerResponseModel;
import normelix.tv2u.com.karaoke2u.utils.Gps;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Multidex base class, so classes beyond the first dex file can be loaded.
 */
public class MyApp extends MultiDexApplication {

    /**
     * Set in onCreate and filled lazily by getFirebaseAnalytics if still null.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Static application context, assigned in onCreate; it stays null until then.
     */
    public static Context context;
    /**
     * Assigned only on the background thread started in onCreate.
     */
    protected String userAgent;
    /**
     * Shared media controller holder; null until setMediaControllerCompat is called.
     */
    public static MediaControllerCompat mediaControllerCompat;

    public MyApp() {
    }

    @Override
    public void onCreate() {
        // The framework requires the superclass call before any other setup.
        super.onCreate();

        context = getApplicationContext();
        String currentVendor = "com.example.current.vendor";
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        settings.contains(currentVendor);

        // Obtain the FirebaseAnalytics instance
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());

        // Ads are initialized on the main thread before the background work starts.
        MobileAds.initialize(this);


        // This work runs off the main thread so onCreate can return without waiting for it. Inside
        // the thread the steps run in order: debugging tools, lifecycle callbacks, crash
        // reporting, user agent, database.
        Thread background = new Thread(new Runnable() {
            public void run() {

                Stetho.initializeWithDefaults(context);

                // Registration happens on the background thread, so only lifecycle events that
                // come after this call reach the callbacks.
                registerActivityLifecycleCallbacks(new MyActivityLifecycleCallbacks());
                Crashlytics crashlyticsKit = new Crashlytics();

                // Starts crash reporting with the kit built on the line above.
                Fabric.with(context, crashlyticsKit);

                // ExoPlayer builds the string from the given name, the app version name and the
                // Android release.
                userAgent = Util.getUserAgent(context, "ExoPlayerDemo");



                // Requests a writable database once at startup; the returned handle is not kept.
                new SQLiteDB(context).getWritableDatabase();


            }
        });
        background.start();
    }

    /**
     * Returns the instance cached in onCreate. If it is still null, one is obtained from the
     * application context of the cast remote display service instance, then cached.
     */
    public static FirebaseAnalytics getFirebaseAnalytics() {
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(CastRemoteDisplayLocalService.getInstance().getApplicationContext());
        }
        return mFirebaseAnalytics;
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
    }


    /**
     * Sends the session-end call asynchronously and returns at once; a null call is ignored. A
     * successful response logs the returned status, and a failed request logs a fixed message.
     */
    public void sendPlayerSessionEnd(Call<PlayerResponseModel> call) {
        if (call == null) {
            return;
        }
        call.enqueue(new Callback<PlayerResponseModel>() {

            @Override
            public void onResponse(Call<PlayerResponseModel> call, Response<PlayerResponseModel> response) {

                if (response.isSuccessful()) {
                    PlayerResponseModel playerResponseModel = response.body();
                    if (response.isSuccessful()) {
                        Log.e("sendPlayerSessionEnd", playerResponseModel.getStatus());
                    }
                }
            }

            @Override
            public void onFailure(Call<PlayerResponseModel> call, Throwable t) {
                Log.e("sendPlayerSessionEnd", "Api Failure");
            }
        });
    }

    /**
     * Always returns false.
     */
    public boolean useExtensionRenderers() {
        return false;
    }

    /**
     * The returned factory gives the HTTP factory below the same bandwidth meter.
     */
    public DataSource.Factory buildDataSourceFactory(DefaultBandwidthMeter bandwidthMeterA) {
        return new DefaultDataSourceFactory(this, bandwidthMeterA, buildHttpDataSourceFactory(bandwidthMeterA));
    }

    public HttpDataSource.Factory buildHttpDataSourceFactory(
            DefaultBandwidthMeter bandwidthMeter) {
        // Takes whatever userAgent holds at call time; see the background thread in onCreate.
        return new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter);
    }

    /**
     * Handles lifecycle events of every activity once registered, and only logs for the events not
     * commented below.
     */
    private final class MyActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            Log.v("Application", "Created");
        }

        @Override
        public void onActivityStarted(Activity activity) {
            Log.v("Application", "Started");

            // A location refresh is requested only outside the splash, language and sign-in
            // screens. The getters below run for every activity, so on those three screens they
            // read whatever the Gps instance already holds.
            Gps gps = Gps.getInstance(activity);
            if (activity instanceof SplashScreen || activity instanceof PreferedLanguageActivity
                    || activity instanceof SignInSignUpActivity) {
            } else {
                gps.getLocation();
            }


            String country = gps.getCountry();
            String city = gps.getCity();
            // Appending the literal turns the value into text, so this string is never null: a
            // latitude of 12.5 becomes "12.5", and a null reference becomes "null". The latitude
            // and longitude checks below therefore always pass.
            String latitude = gps.getLatitude() + "";
            String longitude = gps.getLongitude() + "";
            String street = gps.getStreet();
            String state = gps.getState();
            String countryCode = gps.getCountryCode();

            String deviceType = activity.getResources().getString(R.string.deviceType);
            String os = Utility.getOs(activity);
            String timezone = Utility.getTimeZone();
            String Brand = android.os.Build.MANUFACTURER;
            String Model = android.os.Build.MODEL;
            String connectionType = Utility.getNetworkClass(activity);
            String mobileOperator = Utility.getCarrierName(activity);
            String osVersion = Build.VERSION.RELEASE;
            String token = Utility.getDeviceToken(activity);

            // Values go to the app's default shared preferences, so any code that reads those keys
            // sees the latest stored values.
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(activity);

            // A key is written only when its value is non-null and non-empty, so a failed lookup
            // keeps the value stored by an earlier start. Each apply writes asynchronously in its
            // own edit.
            if (city != null && !city.isEmpty()) {
                settings.edit().putString("city", city).apply();
            }
            if (country != null && !country.isEmpty()) {
                settings.edit().putString("country", country).apply();
            }
            if (latitude != null && !latitude.isEmpty()) {
                settings.edit().putString("latitude", latitude).apply();
            }
            if (longitude != null && !longitude.isEmpty()) {
                settings.edit().putString("longitude", longitude).apply();
            }
            if (street != null && !street.isEmpty()) {
                settings.edit().putString("street", street).apply();
            }
            if (state != null && state != null && !state.isEmpty()) {
                settings.edit().putString("state", state).apply();
            }
            if (countryCode != null && !countryCode.isEmpty()) {
                settings.edit().putString("countryCode", countryCode).apply();
            }

            if (city != null && !city.isEmpty()) {
                settings.edit().putString("city", city).apply();
            }
            if (country != null && !country.isEmpty()) {
                settings.edit().putString("country", country).apply();
            }
            if (latitude != null && !latitude.isEmpty()) {
                settings.edit().putString("latitude", latitude).apply();
            }
            if (longitude != null && !longitude.isEmpty()) {
                settings.edit().putString("longitude", longitude).apply();
            }
            if (street != null && !street.isEmpty()) {
                settings.edit().putString("street", street).apply();
            }
            if (state != null && !state.isEmpty()) {
                settings.edit().putString("state", state).apply();
            }
            if (countryCode != null && !countryCode.isEmpty()) {
                settings.edit().putString("countryCode", countryCode).apply();
            }
            // The device type is stored under the key "device", not "deviceType".
            if (deviceType != null && !deviceType.isEmpty()) {
                settings.edit().putString("device", deviceType).apply();
            }
            if (os != null && !os.isEmpty()) {
                settings.edit().putString("os", os).apply();
            }
            if (timezone != null && !timezone.isEmpty()) {
                settings.edit().putString("timezone", timezone).apply();
            }
            if (Brand != null && !Brand.isEmpty()) {
                settings.edit().putString("brand", Brand).apply();
            }
            if (Model != null && !Model.isEmpty()) {
                settings.edit().putString("model", Model).apply();
            }
            if (connectionType != null && !connectionType.isEmpty()) {
                settings.edit().putString("connectionType", connectionType).apply();
            }
            if (mobileOperator != null && !mobileOperator.isEmpty()) {
                settings.edit().putString("mobileOperator", mobileOperator).apply();
            }
            if (osVersion != null && !osVersion.isEmpty()) {
                settings.edit().putString("osVersion", osVersion).apply();
            }
            if (timezone != null && !timezone.isEmpty()) {
                settings.edit().putString("timezone", timezone).apply();
            }
            if (Brand != null && !Brand.isEmpty()) {
                settings.edit().putString("brand", Brand).apply();
            }
            if (Model != null && !Model.isEmpty()) {
                settings.edit().putString("model", Model).apply();
            }
            if (connectionType != null && !connectionType.isEmpty()) {
                settings.edit().putString("connectionType", connectionType).apply();
            }
            if (mobileOperator != null && !mobileOperator.isEmpty()) {
                settings.edit().putString("mobileOperator", mobileOperator).apply();
            }
            if (osVersion != null && !osVersion.isEmpty()) {
                settings.edit().putString("osVersion", osVersion).apply();
            }
            // The device token is stored under "deviceToken".
            if (token != null && !token.isEmpty()) {
                settings.edit().putString("deviceToken", token).apply();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Log.v("Application", "Resumed");
            // Runs on every activity resume. Moving from activity A to activity B therefore sends
            // a background report when A pauses, then a foreground report when B resumes.
            Utility.sendApplicationStateForegroundApi(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Log.v("Application", "Paused");
            // Runs on every activity pause, including when another activity of the same app comes
            // to the front.
            Utility.sendApplicationStateBackgroundApi(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            Log.v("Application", "Stopped");
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            Log.v("Application", "onActivitySaveInstanceState");
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /**
     * Static accessors, so any component can reach the controller without a reference to this
     * class.
     */
    public static MediaControllerCompat getMediaControllerCompat() {
        return mediaControllerCompat;
    }

    public static void setMediaControllerCompat(MediaControllerCompat mediaControllerCompat1) {
        mediaControllerCompat = mediaControllerCompat1;
    }
}
