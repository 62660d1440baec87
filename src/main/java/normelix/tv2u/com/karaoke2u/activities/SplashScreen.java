/*
 * Chooses the app's first screen at launch. Online, it runs a chain of enqueued calls: dynamic
 * API, client authentication, language list, then app configuration. Each step starts only from
 * the previous step's success callback, so the base URLs, ClientID and APIKEY one step writes are
 * in place when the next step reads them. The fields carrierName, IMSINumber, userloginstate and
 * comeFromWhere are set in onCreate or in the permission callback, and they steer the last step's
 * request and routing. Every path ends in one of three ways: it starts one activity and finishes
 * this one, it shows the no-internet dialog, or it shows a toast.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;

import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.cache.CacheFiles;
import normelix.tv2u.com.karaoke2u.cache.CacheManager;
import normelix.tv2u.com.karaoke2u.cache.CacheUtils;
import normelix.tv2u.com.karaoke2u.cache.LoadCacheData;
import normelix.tv2u.com.karaoke2u.cache.RunAsynchronous;
import normelix.tv2u.com.karaoke2u.child_activities.GeoBlockingWebMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.GeoBlockingWebTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HomeMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HomeTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomNoInternetDialog;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.models.available_language.AvailableLanguageModel;
import normelix.tv2u.com.karaoke2u.models.client_authentication.ClientAuthentication;
import normelix.tv2u.com.karaoke2u.models.dynamic_api.DynamicAPI;
import normelix.tv2u.com.karaoke2u.networking.DynamicAPIRestClient;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Splash screen that decides where the app starts. Online, it reads the carrier and IMSI, then
 * asks the dynamic API for the service URLs. Offline, it falls back to cached configuration, and
 * only for a logged-in user.
 */
public class SplashScreen extends Activity {

    /**
     * Request code handed to the Play Services error dialog in checkPlayServices.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    // This app's client credentials for clients/authentication, which answers with the APIKey.
    private static final String CLIENT_ID = "karaoke2u-android";
    private static final String CLIENT_SECRET = "stand-in-secret-1";
    /** The configuration's home_mv_vendors_only: 1 makes the market place preselect its first vendor. */
    public static int homeMvVendorsOnly;
    /**
     * The last configuration response. The background cache task saves whatever this field holds
     * when it runs, not a copy taken at enqueue time.
     */
    private AppConfiguration app_config_model;
    private AvailableLanguageModel available_language_model;
    private ClientAuthentication client_model;
    private CacheManager cacheManager;
    private ConnectionDetector connectionDetector;
    private SharedPreferences shared;
    /**
     * ClientID and APIKEY are copied into preferences in authenticateClient, and later calls read
     * them back through Utility.getClientId and Utility.getApiKey, not from these fields.
     * carrierName is set to empty in onCreate and changes only when a subscriber ID is available.
     */
    private String ClientID, APIKEY, carrierName;
    /**
     * Read once in onCreate. It decides whether the IMSI is blanked and whether routing goes
     * straight to home.
     */
    private boolean userloginstate;
    /**
     * The call handles are kept so onBackPressed can cancel them. A retry of a step replaces its
     * handle with the new call.
     */
    private Call<DynamicAPI> dynamicAPICall;
    /**
     * Stays false when the launch intent carries no extras, so ItemID and radio state are reset on
     * such starts.
     */
    private boolean comeFromWhere;
    private Call<ClientAuthentication> clientModelCall;
    private Call<AppConfiguration> appConfigModelCall;
    private Call<AvailableLanguageModel> available_language_call;

    /**
     * Sent with the app configuration request. It can become non-empty only after the phone-state
     * permission is granted and a subscriber ID is read, and getAppConfiguration may blank it
     * again before sending.
     */
    private String IMSINumber = "";

    /**
     * Matched in onRequestPermissionsResult to pick up the answer to the request made in onCreate.
     */
    private static final int REQUEST_READ_PHONE_STATE = 9001;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Logs the key hash that Facebook login checks and the OS string. These are diagnostic
        // output only.
        Log.e("HashKey", Utility.getHashKeyForFacebook(SplashScreen.this));
        Log.e("os", Utility.getOs(SplashScreen.this));

        // remove title
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The portrait_only resource flag picks the fixed orientation. Devices without it are
        // locked to landscape.
        if (!getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.splashscreen);
        // Starts empty so the ZONG comparisons in getAppConfiguration always have a non-null
        // string, even when no subscriber ID was read.
        carrierName = "";


        // Runs before the online or offline branch, so it happens on every start.
        Utility.initializeRadioPlaybackWidget(this);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // Tells getAppConfiguration whether to keep the saved ItemID and radio state. If it is
            // false or absent, both are reset.
            comeFromWhere = extras.getBoolean("com.ivanx.come.from.where.extra", false);

        }

        // Connectivity is checked only once, below. After that, the dialog's retry always
        // re-enters the online chain at dynamicAPIHandler, even when this start took the offline
        // branch.
        connectionDetector = new ConnectionDetector(getApplicationContext());

        shared = PreferenceManager.getDefaultSharedPreferences(SplashScreen.this);

        userloginstate = shared.getBoolean(Utility.APP_LOGIN_STATE, false);

        // The local record count always restarts at zero on every launch, whether online or
        // offline.
        shared.edit().putInt(Utility.LOCAL_TOTAL_RECORD, 0).apply();


        // Created before the branch because both paths use it: the offline path checks and loads
        // the cache, and getAppConfiguration saves to it.
        cacheManager = new CacheManager(SplashScreen.this);


        // Online, the dynamic API call waits for the phone-state permission. If the permission
        // must be requested, the call starts from onRequestPermissionsResult instead.
        if (connectionDetector.isConnectingToInternet()) {

            if (ContextCompat.checkSelfPermission(SplashScreen.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(SplashScreen.this, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE);

            } else {

                // getSystemService can return null, hence the null check that follows.
                TelephonyManager telephonyManager = ((TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE));


                // getSubscriberId can return null, for example with no SIM. In that case
                // carrierName and IMSINumber keep their empty defaults.
                if (telephonyManager != null && telephonyManager.getSubscriberId() != null) {
                    carrierName = telephonyManager.getNetworkOperatorName();
                    IMSINumber = telephonyManager.getSubscriberId().toString();
                }


                // Reached only when the permission was already granted. Otherwise the same call
                // comes later from onRequestPermissionsResult.
                dynamicAPIHandler();
            }

        } else {


            // Offline start needs both cached home data and a logged-in user. Otherwise
            // showInternationDailog is called.
            if (cacheManager.isInCache(CacheFiles.HOME_DATA.getFileName())) {
                if (userloginstate) {

                    // The check above tests HOME_DATA, but this loads CONFIGURATIONS_DATA, the
                    // file getAppConfiguration writes. The result is cast to AppConfiguration, the
                    // class passed as the last argument.
                    new LoadCacheData(this, new CacheUtils() {
                        @Override
                        public void onCacheLoaded(Object result, boolean success) {
                            if (success) {
                                // A cached geoBlock of "1" sends the user to the geo-block screen
                                // even when offline.
                                if (((AppConfiguration) result).getData().getGeoBlock().equalsIgnoreCase("1")) {
                                    displayGeoBlock();

                                } else {
                                    gotoHomeScreen();
                                }

                            } else {
                                // A failed cache load also ends at the dialog, whose retry goes
                                // online through dynamicAPIHandler.
                                showInternationDailog();
                            }
                        }

                    }, AppConfiguration.class).execute(CacheFiles.CONFIGURATIONS_DATA.getFileName());
                } else {

                    showInternationDailog();
                }
            } else {

                showInternationDailog();
            }

        }
    }

    /**
     * Fetches the service URLs and failure codes, stores them in preferences, then moves on to
     * authenticateClient. A non-success status still continues, with whatever URLs are already
     * stored. A non-2xx response ends the chain here, with no retry. A network failure shows the
     * no-internet dialog, whose retry starts this call again.
     */
    private void dynamicAPIHandler() {

        // The handle is stored before enqueue so a back press can cancel this request. A retry
        // from the dialog replaces it with a new call.
        dynamicAPICall = DynamicAPIRestClient.getInstance().getApiService().getDynamicAPI("PGN", "1", "ios", "dev");
        dynamicAPICall.enqueue(new Callback<DynamicAPI>() {
            @Override
            public void onResponse(Call<DynamicAPI> call, Response<DynamicAPI> response) {

                if (response.isSuccessful()) {

                    DynamicAPI apiResponse = response.body();

                    if (apiResponse.getStatus().equalsIgnoreCase("success")) {

                        String APIUrl = apiResponse.getData().getBuildDetail().getUrls().getAPIUrl();
                        String WebViewsUrl = apiResponse.getData().getBuildDetail().getUrls().getWebViewsUrl();

                        // The URLs reach RestClient's static fields before authenticateClient, the
                        // next step, is called. The preference copies keep the same values for
                        // code that reads them from there.
                        shared.edit().putString("APIUrl", APIUrl).apply();
                        shared.edit().putString("WebViewsUrl", WebViewsUrl).apply();
                        RestClient.BASE_URL = APIUrl;
                        RestClient.WEB_BASE_URL = WebViewsUrl;


                        Set<String> stringSet = apiResponse.getData().getFailureCodes();
                        // The stored FailureCodes set is what other calls compare response codes
                        // against.
                        shared.edit().putStringSet("FailureCodes", stringSet).apply();
                        authenticateClient();


                    } else {
                        // A non-success status skips all URL and failure-code writes, so values
                        // stored by an earlier run stay as they were.
                        authenticateClient();
                    }
                }

            }

            @Override
            public void onFailure(Call<DynamicAPI> call, Throwable t) {
                // A call cancelled by onBackPressed fails silently, so no dialog opens over a
                // screen that is closing.
                if (!call.isCanceled()) {
                    showInternationDailog();
                }
            }
        });
    }

    /**
     * Returns true only when Play Services is available. A fixable problem shows the system
     * dialog. A device that cannot be supported closes this screen.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(resultCode)) {
                // The dialog's outcome is not handled in this class.
                googleApiAvailability.getErrorDialog(this, resultCode,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.i("SplashScreen, GCM", "This device is not supported.");
                finish();
            }
            // Both failure branches return false, including the one that has already called
            // finish.
            return false;
        }
        return true;
    }

    /**
     * Shows a new dialog on each call. Its retry restarts the whole chain at dynamicAPIHandler,
     * not at the step that failed, so every earlier call is made again.
     */
    public void showInternationDailog() {
        CustomNoInternetDialog noInternetDialog = new CustomNoInternetDialog(this);
        noInternetDialog.setCallBack(new CustomNoInternetDialog.CallBack() {
            @Override
            public void callBack() {
                dynamicAPIHandler();
            }
        });
        noInternetDialog.show();
    }

    /**
     * Authenticates this app as a client with its ClientID and ClientSecret and stores the
     * ClientID and the APIKey it is given, which every later call sends, then goes on to the
     * language list, and from there to the app configuration, which routes every start.
     */
    private void authenticateClient() {

        // Set from the constant here and written to preferences only after a success status.
        ClientID = CLIENT_ID;
        clientModelCall = RestClient.getInstance(getApplicationContext()).getApiService().authenticateClient(ClientID, CLIENT_SECRET);
        clientModelCall.enqueue(new Callback<ClientAuthentication>() {
            @Override
            public void onResponse(Call<ClientAuthentication> call, final Response<ClientAuthentication> response) {

                // Utility.isFailure gets the response code and two callbacks. onFailure resends
                // this same request with no retry limit, and goDefault reads the body.
                Utility.isFailure(getApplicationContext(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        authenticateClient();
                    }

                    @Override
                    public void goDefault() {
                        // In goDefault, a non-2xx response or a non-success status stops the
                        // chain. Neither changes the screen; only the non-success status shows a
                        // toast.
                        if (response.isSuccessful()) {
                            client_model = response.body();

                            if (client_model.getStatus().equalsIgnoreCase("success")) {
                                APIKEY = client_model.getData().getAPIKey();
                                // apply updates the in-memory preferences at once. That is why
                                // getAvailableLanguage, called next, sees the new ClientID and
                                // APIKEY through Utility.getClientId and Utility.getApiKey.
                                shared.edit().putString("ClientID", ClientID).apply();
                                shared.edit().putString("APIKEY", APIKEY).apply();

                                getAvailableLanguage();
                            } else {
                                Toast.makeText(getApplicationContext(), client_model.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<ClientAuthentication> call, Throwable t) {
                // A network failure here only shows a toast. No dialog or retry follows, so the
                // splash screen stays as it is.
                Toast.makeText(getApplicationContext(), "No internet connection", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Loads and stores the language list, then goes on to the app configuration. If
     * Utility.isFailure routes to onFailure, the request is made again, so the retry has no upper
     * limit.
     */
    private void getAvailableLanguage() {

        // Sends the stored ClientID and APIKey with the fixed argument "mobile".
        available_language_call = RestClient.getInstance(getApplicationContext()).getApiService().getAvailableLanguage(Utility.getClientId(getApplication()), Utility.getApiKey(getApplication()), "mobile");
        available_language_call.enqueue(new Callback<AvailableLanguageModel>() {
            @Override
            public void onResponse(Call<AvailableLanguageModel> call, final Response<AvailableLanguageModel> response) {

                Utility.isFailure(getApplicationContext(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        getAvailableLanguage();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            available_language_model = response.body();

                            // A non-success status ends the chain silently.
                            if (available_language_model.getStatus().equalsIgnoreCase("success")) {

                                // Only the data part is serialized, without the status wrapper,
                                // and stored as a JSON string.
                                String languageString = new Gson().toJson(available_language_model.getData());
                                shared.edit().putString(Utility.SP_MULTI_LANGUAGE, languageString).apply();
                                getAppConfiguration();
                            }
                        }
                    }
                });


            }

            @Override
            public void onFailure(Call<AvailableLanguageModel> call, Throwable t) {
                if (!call.isCanceled()) {
                    showInternationDailog();
                }
            }
        });
    }

    /**
     * Loads the app configuration, caches it and routes the user. The order is geo-block screen
     * first, then home for logged-in users, then a telco sign-in screen on a ZONG SIM, then the
     * preferred-language screen for any other new user.
     */
    private void getAppConfiguration() {

        // the IMSI is only sent for logged-out users on the ZONG network
        if (userloginstate) {
            IMSINumber = "";
        }

        // Both checks must pass for the IMSI to be sent. For example, a logged-out user on "Zong"
        // sends it because the match ignores case, while a logged-out user on any other carrier
        // sends "".
        if (!carrierName.equalsIgnoreCase("ZONG")) {
            IMSINumber = "";
        }


        // Besides the rules above, IMSINumber is also "" here when the permission was denied or no
        // subscriber ID was read.
        appConfigModelCall = RestClient.getInstance(getApplicationContext()).getApiService().getAppConfiguration(Utility.getClientId(getApplication()), Utility.getApiKey(getApplication()), "android", "all", IMSINumber);
        appConfigModelCall.enqueue(new Callback<AppConfiguration>() {
            @Override
            public void onResponse(Call<AppConfiguration> call, final Response<AppConfiguration> response) {

                Utility.isFailure(getApplicationContext(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        getAppConfiguration();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            app_config_model = response.body();

                            // The raw response is cached in the background before its status is
                            // checked. A later offline start reads this file back.
                            new RunAsynchronous(new Runnable() {
                                @Override
                                public void run() {
                                    // Runs in the background and reads app_config_model when it
                                    // executes. The status check below does not wait for the save.
                                    cacheManager.saveInCache(CacheFiles.CONFIGURATIONS_DATA.getFileName(), app_config_model);
                                }
                            }, null, false, getApplicationContext()).execute();

                            // A non-success status is still cached above, but nothing is stored or
                            // routed, and the splash screen stays open.
                            if (app_config_model.getStatus().equalsIgnoreCase("success")) {

                                // A geoBlock of "1" stops all further preference writes and
                                // routing.
                                if (app_config_model.getData().getGeoBlock().equalsIgnoreCase("1")) {
                                    displayGeoBlock();

                                } else {

                                    // The whole response, status included, is stored as JSON under
                                    // "MyObject".
                                    String myObjectString = new Gson().toJson(app_config_model);
                                    shared.edit().putString("MyObject", myObjectString).apply();
                                    // The field is static, so it keeps its value while the process
                                    // lives. When the system owner is absent, the previous value
                                    // stays.
                                    if (app_config_model.getData().getSystemOwner() != null) {
                                        homeMvVendorsOnly = app_config_model.getData().getSystemOwner().getHomeMvVendorsOnly();
                                    }

                                    // Only a start that set the extra to true keeps the saved
                                    // ItemID and radio state. For example, a normal launch with no
                                    // extras clears them.
                                    if (!comeFromWhere) {
                                        shared.edit().putString("ItemID", "").apply();
                                        shared.edit().putBoolean("isPlayingRadio", false).apply();
                                    }

                                    String IsRadioEnable = app_config_model.getData().getContentAvailability().getRadio();

                                    shared.edit().putString(Utility.IS_RADIO_ENABLE, IsRadioEnable).apply();
                                    shared.edit().putString(Utility.IS_CHANNEL_ENABLE, app_config_model.getData().getContentAvailability().getChannel()).apply();
                                    // The three content-availability strings are stored as the
                                    // server sends them, overwriting earlier values on every
                                    // successful start.
                                    shared.edit().putString(Utility.IS_VOD_ENABLE, app_config_model.getData().getContentAvailability().getVod()).apply();

                                    // Each optional field is stored only when present, so a
                                    // missing value leaves the previously stored one unchanged.
                                    if (app_config_model.getData().getIsBrowsingAllowed() != null) {

                                        // The browsing-allowed value is stored under the
                                        // IS_SUBSCRIBED key.
                                        shared.edit().putString(Utility.IS_SUBSCRIBED, app_config_model.getData().getIsBrowsingAllowed()).apply();
                                    }


                                    // Both the build-versions object and its android entry are
                                    // checked before any of their fields are read.
                                    if (app_config_model.getData().getAppBuildVersions() != null && app_config_model.getData().getAppBuildVersions().getAndroid() != null) {

                                        if (app_config_model.getData().getAppBuildVersions().getAndroid().getURL() != null) {
                                            shared.edit().putString(Utility.WEB_SERVER_URL, app_config_model.getData().getAppBuildVersions().getAndroid().getURL()).apply();
                                        }


                                        if (app_config_model.getData().getAppBuildVersions().getAndroid().getVersionID() != null) {
                                            shared.edit().putString(Utility.WEB_SERVER_APP_VERSION, app_config_model.getData().getAppBuildVersions().getAndroid().getVersionID()).apply();
                                        }
                                    }


                                    // A logged-in user goes home whatever the carrier, and the
                                    // telco information is not read.
                                    if (userloginstate) {
                                        gotoHomeScreen();


                                    } else {

                                        // Reset to false on every logged-out start, before any of
                                        // the three screens opens.
                                        shared.edit().putBoolean("fromSettings", false).apply();

                                        // Off a ZONG SIM the preferred-language screen opens.
                                        // On one, a telco status code of "0" sends the user to
                                        // manual sign-in. Any other code stores the MDN as
                                        // phoneNumber and opens auto-detect.
                                        if (!carrierName.equalsIgnoreCase("ZONG")) {
                                            Intent languageActivity;

                                            // Orientation picks the phone or tablet variant, the
                                            // same way gotoHomeScreen and displayGeoBlock do.
                                            if (Utility.isPortrait(getApplicationContext())) {
                                                languageActivity = new Intent(getApplicationContext(), PreferedLanguageMobActivity.class);
                                            } else {
                                                languageActivity = new Intent(getApplicationContext(), PreferedLanguageTabActivity.class);
                                            }

                                            startActivity(languageActivity);
                                            finish();

                                        } else if (app_config_model.getData().getUserTelcoInformation().getStatusCode().equalsIgnoreCase("0")) {
                                            Intent homeActivity = new Intent(getApplicationContext(), SmartFrenManualSignInSignUpActivity.class);
                                            startActivity(homeActivity);
                                            finish();

                                        } else {
                                            // For example, carrier "zong" with status code "1"
                                            // stores the MDN and opens auto-detect, while code "0"
                                            // skips this and opens manual sign-in.
                                            shared.edit().putString("phoneNumber", app_config_model.getData().getUserTelcoInformation().getMDN()).apply();
                                            Intent homeActivity = new Intent(getApplicationContext(), SmartfrenAutoDetectActivity.class);
                                            startActivity(homeActivity);
                                            finish();
                                        }

                                    }
                                }
                            }
                        }
                    }
                });


            }

            @Override
            public void onFailure(Call<AppConfiguration> call, Throwable t) {
                // A network failure only shows a toast, with no retry. The user stays on the
                // splash screen.
                Toast.makeText(getApplicationContext(), "No internet connection", Toast.LENGTH_LONG).show();
            }
        });


    }

    /**
     * Cancels every call that is still in flight so no callback starts a new screen after the user
     * leaves. Calls that never started are still null and are skipped.
     */
    @Override
    public void onBackPressed() {
        // The calls are cancelled after the default back handling has run. Cancelled calls in
        // dynamicAPIHandler and getAvailableLanguage show no dialog, because their onFailure
        // checks isCanceled.
        super.onBackPressed();

        if (dynamicAPICall != null) {
            dynamicAPICall.cancel();
        }
        if (clientModelCall != null) {
            clientModelCall.cancel();
        }
        if (appConfigModelCall != null) {
            appConfigModelCall.cancel();
        }
        if (available_language_call != null) {
            available_language_call.cancel();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Every request code, including unknown ones, ends in dynamicAPIHandler, so the chain
        // always continues after the permission answer.
        switch (requestCode) {

            case REQUEST_READ_PHONE_STATE:
                // Denial or an empty result still continues to dynamicAPIHandler, just without
                // carrier or IMSI data.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    TelephonyManager telephonyManager = ((TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE));

                    // The permission is checked again here because getSubscriberId requires it.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

                        // Returning here skips the dynamicAPIHandler call at the end of this case.
                        return;
                    }


                    if (telephonyManager != null && telephonyManager.getSubscriberId() != null) {
                        carrierName = telephonyManager.getNetworkOperatorName();
                        IMSINumber = telephonyManager.getSubscriberId().toString();
                    }


                }
                // Called after both a grant and a denial. After a denial, carrierName and
                // IMSINumber keep their empty defaults.
                dynamicAPIHandler();
                break;

            default:
                dynamicAPIHandler();
                break;
        }
    }

    /**
     * Opens home in the layout matching the orientation and removes the splash screen from the
     * back stack.
     */
    public void gotoHomeScreen() {

        Intent homeActivity;

        if (Utility.isPortrait(getApplicationContext())) {
            homeActivity = new Intent(getApplicationContext(), HomeMobActivity.class);
        } else {
            homeActivity = new Intent(getApplicationContext(), HomeTabActivity.class);
        }

        startActivity(homeActivity);
        // finish comes right after startActivity, so pressing back on home does not return to the
        // splash screen.
        finish();
    }

    /**
     * Opens the geo-block page in the layout matching the orientation and closes the splash
     * screen.
     */
    public void displayGeoBlock() {

        Intent homeActivity;

        if (Utility.isPortrait(getApplicationContext())) {
            homeActivity = new Intent(getApplicationContext(), GeoBlockingWebMobActivity.class);
        } else {
            homeActivity = new Intent(getApplicationContext(), GeoBlockingWebTabActivity.class);
        }

        startActivity(homeActivity);
        // Closing here means pressing back from the geo-block page does not return to the splash
        // screen.
        finish();
    }
}
