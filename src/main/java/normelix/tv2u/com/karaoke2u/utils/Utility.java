/*
 * Static helpers that nearly every screen calls, built around the app's default SharedPreferences:
 * most getters read one key with a fallback, and most setters write one key with apply. Login
 * state, the current vendor, the language list, the music queue and small caches all live in those
 * preferences, while static fields such as SEASONID and the process-wide flags hold further shared
 * state in memory. Network calls are sent through RestClient, and each response first passes
 * through isFailure, which may refresh the API addresses from the dynamic API and repeat the
 * request, or else hand over to the caller's normal handling. Translated text flows from the
 * stored language list through getStringFromJson, which picks the value for the current language.
 */
package normelix.tv2u.com.karaoke2u.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.Format;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.MyApp;
import normelix.tv2u.com.karaoke2u.PlayerLandscapeActivity;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.MusicPlayerActivity;
import normelix.tv2u.com.karaoke2u.activities.PlayerScreen;
import normelix.tv2u.com.karaoke2u.activities.SplashScreen;
import normelix.tv2u.com.karaoke2u.activities.StarterActivity;
import normelix.tv2u.com.karaoke2u.activities.TvodPurchaseActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PurchaseMatchSubscriptionMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PurchaseMatchSubscriptionTabActivity;
import normelix.tv2u.com.karaoke2u.custom.ColoredString;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.custom.CustomUpdateBuildDialog;
import normelix.tv2u.com.karaoke2u.epg.adapters.EPGTimeAdapter;
import normelix.tv2u.com.karaoke2u.interfaces.CallbackGroupteamsApi;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.interfaces.LiveMatchCallBack;
import normelix.tv2u.com.karaoke2u.interfaces.SportsSeasonsCallBack;
import normelix.tv2u.com.karaoke2u.models.activity_state.ActivityState;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.models.available_language.AvailableLanguages;
import normelix.tv2u.com.karaoke2u.models.available_language.Data;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.dynamic_api.DynamicAPI;
import normelix.tv2u.com.karaoke2u.models.groupteam_table.GroupTable;
import normelix.tv2u.com.karaoke2u.models.groupteam_table.GroupTeam;
import normelix.tv2u.com.karaoke2u.models.istream.home_istream.HomeModelStream;
import normelix.tv2u.com.karaoke2u.models.istream.home_istream.Items;
import normelix.tv2u.com.karaoke2u.models.istream.home_istream.Sections;
import normelix.tv2u.com.karaoke2u.models.istream.match_detail.MatchSchedule;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Groups;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.MetaDataModel;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Players;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Schedule;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Stadiums;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Teams;
import normelix.tv2u.com.karaoke2u.models.logout.Logout;
import normelix.tv2u.com.karaoke2u.models.market_place.Vendors;
import normelix.tv2u.com.karaoke2u.models.matchbroadcast.Banner;
import normelix.tv2u.com.karaoke2u.models.player.PlayerResponseModel;
import normelix.tv2u.com.karaoke2u.models.playlistdetails.Item;
import normelix.tv2u.com.karaoke2u.models.seasonmodel.SportsSeasonModel;
import normelix.tv2u.com.karaoke2u.models.single_channel_detail.ItemDetail;
import normelix.tv2u.com.karaoke2u.models.single_channel_detail.SingleChannelModel;
import normelix.tv2u.com.karaoke2u.networking.DynamicAPIRestClient;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.services.MusicPlayerServiceMV;

/**
 * Shared statics: preference keys and flags, login session and user data, language and
 * translation look-up, dates and durations, device information, screen helpers and the few
 * API calls that many screens share.
 */
public class Utility {

    private static final String TAG = "Utility";

    /**
     * Version string the app reports to the server in its session calls.
     */
    private static final String APP_VERSION = "1.00-00-3.NPFLTVP210218";

    // ---------------------------------------------------------------------------------------
    // Preference keys for the login session and the signed-in user. The plain-text keys are the
    // ones other classes also read directly (RestClient reads "city", "country", "state", ...).
    // ---------------------------------------------------------------------------------------
    public static final String APP_LOGIN_STATE = "appLoginState";
    public static final String APP_LOGIN_WITH_PHONE_NUMBER = "appLoginWithPhoneNumber";
    /**
     * Session id stored after sign-in; getLoginSessionId returns "" when it is absent, and
     * clearLoginData writes "" rather than removing the key.
     */
    public static final String LOGIN_SESSION_ID_KEY = "LoginSessionID";
    public static final String LOGGED_IN_USER_ID = "LoggedInUserID";
    public static final String USER_ID = "UserID";
    public static final String SESSIONID = "SessionID";
    public static final String SESSION = "Session";
    public static final String FULL_NAME = "full_name";
    public static final String EMAIL = "email";
    public static final String COUNTRY = "country";
    public static final String CITY = "city";
    /**
     * Holds the preference key "state", not the login flag; isUserLogin reads APP_LOGIN_STATE
     * instead.
     */
    public static final String LOGIN_STATE_KEY = "state";
    public static final String PREFERRED_COUNTRY_CODE = "preferred_country_code";
    public static final String PROFILEIMG = "ProfileImg";
    public static final String DOB = "DOB";
    public static final String GENDER = "Gender";
    public static final String PHONENO = "PhoneNo";
    public static final String PHONENUMBER = "phoneNumber";
    public static final String SUBSCRIPTION = "Subscription";
    public static final String SHOWPROFILEPICOFFACEBOOK = "showProfilePicOfFacebook";
    public static final String USERSIGNINFROMFB = "userSignInFromFb";
    /**
     * Reset to false by clearLoginData together with SUBSCRIPTION and isadshide.
     */
    public static final String IS_USER_SUBSCRIBED_KEY = "isUserSubscribed";
    /**
     * Holds the browsing-allowed flag from the app configuration ("1" allows browsing). Some
     * sign-in paths write a boolean under it instead, which getIsBrowsingAllow tolerates.
     */
    public static final String IS_SUBSCRIBED = "IsBrowsingAllowed";
    public static final String IS_USER_SIGN_UP = "isUserSignUp";
    /**
     * Removed on sign-out by clearLoginData.
     */
    public static final String PARENTAL_STATUS = "ParentalStatus";

    // App configuration flags and values.
    public static final String IS_RADIO_ENABLE = "IsRadioEnable";
    public static final String IS_CHANNEL_ENABLE = "IsChannelEnable";
    public static final String IS_VOD_ENABLE = "IsVodEnable";
    /**
     * Address that the update dialog's button opens; read by showAppConfigParameters only when the
     * button is pressed.
     */
    public static final String WEB_SERVER_URL = "WebServerUrl";
    /**
     * Build number the server advertises, stored as a digit string and compared as a number with
     * the installed versionCode.
     */
    public static final String WEB_SERVER_APP_VERSION = "WebServerAppVersion";
    /**
     * JSON of the language list and screen translations, parsed and cached in memory by
     * getMultiLanguageObject.
     */
    public static final String SP_MULTI_LANGUAGE = "MultiLanguage";
    /**
     * Passed by callers to saveNewLanguage and getIsLanguageChange, which store and read a boolean
     * under whatever key they are given.
     */
    public static final String IS_LANGUAGE_CHANGE = "isLanguageChange";

    // Subscription state, read and written by SubscriptionMaster.
    public static final String SUBSCRIPTION_ALL = "SubscriptionAll";
    public static final String SUBSCRIPTIONACTIVEMATCHES = "SubscriptionActiveMatches";
    public static final String SUBSCRIPTIONPACKAGES = "SubscriptionPackages";
    /**
     * Boolean key returned by isSubscriptionPurchase and reset to false by clearLoginData.
     */
    public static final String isadshide = "isadshide";

    // Other preference keys.
    public static final String MOVIES_FILTER = "MoviesFilter";
    public static final String SERIES_FILTER = "SeriesFilter";
    public static final String LOAD_MORE = "LoadMore";
    public static final String LOAD_MORE_INDEX = "LoadMoreIndex";
    public static final String LOCAL_TOTAL_RECORD = "LocalTotalRecord";
    public static final String UPDATE_EPG_DATA = "UpdateEpgData";
    /**
     * The pagination keys are passed to savePageNumber and getPageNumber, where a page that was
     * never saved reads as 1.
     */
    public static final String PHOTO_LIBRARY_PAGINATION = "PhotoLibraryPagination";
    public static final String VIDEO_LIBRARY_PAGINATION = "VideoLibraryPagination";

    // Intent and bundle extras.
    public static final String LOGIN_DATA = "com.ivanx.login.data.extra";
    public static final String SUBSCRIBE_USER = "com.ivanx.subscribe.user.extra";
    public static final String DEVICE_TYPE = "com.ivanx.device.type.extra";
    public static final String IS_USER_SUBSCRIBED_BANNERS_EXTRA = "com.ivanx.user.subscribed.banners.extra";
    public static final String TYPE = "type";
    public static final String VALIDITY_DURATION = "ValidityDuration";

    // Sports: purchase types of a match item, match-info keys and player action types.
    public static final String LIVE_MATCH = "live_match";
    public static final String VIDEO_MATCH = "video_match";
    public static final String CATCHUP_MATCH = "catchup_match";
    public static final String FIXTURE_MATCH = "fixture_match";
    public static final String WEATHER_DETAIL = "WEATHER_DETAIL";
    public static final String MATCH_REFREE_DETAIL = "MATCH_REFREE_DETAIL";
    public static final String SPECTATOR_DETAIL = "SPECTATOR_DETAIL";
    public static final String VENUE_DETAIL = "VENUE_DETAIL";
    public static final String GOAL = "GOAL";
    public static final String YELLOW_CARD = "YELLOW_CARD";
    public static final String SHOTS_ON_TARGET = "SHOTS_ON_TARGET";

    /**
     * Channel type of premium channels, in lower case because callers lower-case before
     * comparing.
     */
    public static final String PREMIUM = "premium";

    // Season chosen for the sports screens; "seasonid" means none is resolved yet.
    public static String SEASONID = "seasonid";
    public static String SEASONName = "";
    public static String SEASONIMAGE = "";

    // Process-wide flags shared between screens.
    public static String gatewayID = "gatewayID";
    /**
     * These flags and values live only in memory: they return to their initial values when the
     * process restarts, and being neither volatile nor synchronised they should be read and
     * written from one thread, normally the main one.
     */
    public static String SelectedTab;
    public static String MY_GLOBAL_IP = "";
    public static int Nine_PAYMENT_Activity = 0;
    public static int PAYSTACK_PAYMENT_Activity = 0;
    public static boolean CAN_PLAY_NEXT = false;
    public static boolean isPlaySongThroughServiceNotification = false;
    public static boolean isFavouriteMusicNeedToRefresh = false;
    public static boolean isFromFavouritePlayNext = false;
    public static boolean isUserOnMarketPlace = false;
    public static boolean needToCheckStatus = false;
    public static boolean needToCheckUpdate = false;
    public static boolean needToUpdateCategory = false;
    public static boolean needToUpdateVendorHome = false;
    public static boolean isSingleVendor = false;
    public static boolean is25100 = false;
    public static boolean is9MobileEnabled = false;
    public static boolean isPhoneNumberEnabled = false;
    public static boolean isPICTURE_IN_PICTURE_ENABLED = false;
    /**
     * In memory only, behind isViewAllBoolean and setViewAllBooleanValue.
     */
    private static boolean viewAllBoolean = false;

    // Keys only this class uses.
    private static final String CURRENT_VENDOR = "com.ivanx.current.vendor";
    /**
     * JSON copy of the current vendor, used by getCurrentVendorObject when the vendor cannot be
     * found in the stored list.
     */
    private static final String CURRENT_VENDOR_OBJECT = "com.ivanx.current.vendor.object";
    /**
     * JSON array of all vendors, written as a whole by saveVendors.
     */
    private static final String VENDORS = "Vendors";
    /**
     * Code of the chosen language; a missing or empty value falls back to the default language of
     * the stored list.
     */
    private static final String LANGUAGE_CODE = "langcode";
    private static final String LANGUAGE_NAME = "lang_name";
    /**
     * This key and SELECTED_ALBUM hold JSON arrays of Item and are read and written only through
     * readItems and writeItems.
     */
    private static final String QUEUE_SONGS = "queue_songs";
    private static final String SELECTED_ALBUM = "selected_album_songs";
    private static final String NOTIFICATION_COUNT = "NotificationCount";
    private static final String FCM_TOKEN = "fcmRegistrationToken";
    private static final String GCM_TOKEN = "gcmRegistrationToken";
    private static final String ON_RADIO_PAGE = "isOnRadioPage";
    /**
     * Prefixed to a cache name, so a cache called "home" records its last version under
     * "cache_version_home"; only shouldUpdateCache uses it.
     */
    private static final String CACHE_VERSION_PREFIX = "cache_version_";

    /**
     * Sports metadata of the season it was loaded for; loaded on first use off the main thread.
     */
    private static normelix.tv2u.com.karaoke2u.models.istream.meta_data.Data metaData;
    /**
     * The SEASONID value that metaData was loaded for; getMetaData fetches again as soon as
     * SEASONID no longer equals it.
     */
    private static String metaDataSeason;

    /**
     * The stored language list as last parsed, and the text it was parsed from.
     */
    private static Data languageData;
    /**
     * Both fields are touched only inside synchronized (Utility.class); comparing the stored text
     * with languageJson decides whether the list must be parsed again.
     */
    private static String languageJson;

    /**
     * Orientation choice for the full-screen channel list; each constant carries its lower-case
     * text, returned by getFullScreenChannelListOrientation.
     */
    public enum FullScreenChannelListOrientation {
        HORIZONTAL("horizontal"),
        VERTICAL("vertical");

        private final String orientation;

        FullScreenChannelListOrientation(String orientation) {
            this.orientation = orientation;
        }

        public String getFullScreenChannelListOrientation() {
            return orientation;
        }
    }

    public enum IMAGE_TYPE {
        POSTER,
        CHANNEL,
        VENDOR
    }

    /**
     * Every stored value in this class goes through the default shared preferences of the app's
     * package, so any Context of the app reads and writes the same data.
     */
    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    // ---------------------------------------------------------------------------------------
    // Client credentials and login session
    // ---------------------------------------------------------------------------------------

    public static String getClientId(Context context) {
        // The credentials are written elsewhere; both getters return "" when nothing is stored,
        // and the request builders in this class send that value as it is.
        return prefs(context).getString("ClientID", "");
    }

    public static String getApiKey(Context context) {
        return prefs(context).getString("APIKEY", "");
    }

    public static String getLoginSessionId(Context context) {
        // Empty while nobody is signed in, because clearLoginData writes "" under this key instead
        // of removing it.
        return prefs(context).getString(LOGIN_SESSION_ID_KEY, "");
    }

    public static boolean isUserLogin(Context context) {
        // Only the APP_LOGIN_STATE boolean is read; a stored session id is not checked.
        return prefs(context).getBoolean(APP_LOGIN_STATE, false);
    }

    /**
     * True when the user has to sign in first, that is when nobody is logged in.
     */
    public static boolean navigateToLogin(Context context) {
        return !isUserLogin(context);
    }

    public static String userName(Context context) {
        return prefs(context).getString(FULL_NAME, "");
    }

    /**
     * The stored picture address, or null when there is none so that Picasso shows its error
     * image.
     */
    public static String userProfileImage(Context context) {
        String image = prefs(context).getString(PROFILEIMG, null);
        // Whitespace-only text also counts as no picture.
        return image == null || image.trim().isEmpty() ? null : image;
    }

    public static String getUserCity(Context context) {
        return prefs(context).getString(CITY, "");
    }

    public static String getUserCountry(Context context) {
        return prefs(context).getString(COUNTRY, "");
    }

    /**
     * Share of the profile fields that are filled in, from 0 to 100.
     */
    public static int getProfilePercentage(Context context) {
        // Eight profile keys; each counts as filled when it holds a non-blank string. All of them
        // must hold strings, since getString throws ClassCastException on a value of another type.
        String[] keys = {FULL_NAME, EMAIL, PHONENO, DOB, GENDER, COUNTRY, CITY, PROFILEIMG};
        SharedPreferences shared = prefs(context);
        int filled = 0;
        for (String key : keys) {
            String value = shared.getString(key, null);
            if (value != null && !value.trim().isEmpty()) {
                filled++;
            }
        }
        // Integer division rounds down: 5 of 8 filled gives 500 / 8 = 62, and only all eight reach
        // 100.
        return filled * 100 / keys.length;
    }

    /**
     * Browsing-allowed flag of the app configuration ("1" lets users browse without a
     * subscription), or null when unknown.
     */
    public static String getIsBrowsingAllow(Context context) {
        // getAll is used so that a boolean stored under this key does not raise the
        // ClassCastException getString would throw; any non-string value falls through to the
        // configuration.
        Object stored = prefs(context).getAll().get(IS_SUBSCRIBED);
        if (stored instanceof String) {
            return (String) stored;
        }
        // Fallback: the flag inside the stored app configuration, which getAppConfiguration parses
        // again on every call.
        AppConfiguration configuration = getAppConfiguration(context);
        if (configuration != null && configuration.getData() != null) {
            return configuration.getData().getIsBrowsingAllowed();
        }
        return null;
    }

    /**
     * True when a response says the user may not go on: browsing is not allowed and the user has
     * no subscription.
     */
    public static boolean isSubscribed(String isBrowsingAllow, Boolean subscribe) {
        boolean browsingAllowed = isBrowsingAllow != null && isBrowsingAllow.equalsIgnoreCase("1");
        // Example: ("0", false) gives true, while ("1", false), ("0", true) and ("0", null) give
        // false; a null subscribe never blocks the user.
        return !browsingAllowed && subscribe != null && !subscribe;
    }

    /**
     * True once the user holds a purchased (non-trial) subscription, which hides the ads.
     */
    public static boolean isSubscriptionPurchase(Context context) {
        // Stored under the isadshide key and reset to false on sign-out.
        return prefs(context).getBoolean(isadshide, false);
    }

    /**
     * True when the signed-in user may still take the free trial: no subscription is stored yet.
     */
    public static boolean istrail(Context context) {
        List<normelix.tv2u.com.karaoke2u.models.sign_in.Subscription> subscriptions =
                new SubscriptionMaster(context).getSubscriptions(context);
        // A null list and an empty list are treated alike, so any user without stored
        // subscriptions counts as eligible.
        return subscriptions == null || subscriptions.isEmpty();
    }

    public static boolean isSmartFrenUser() {
        // MyApp.context is static; until it is set this returns false instead of failing.
        return MyApp.context != null && prefs(MyApp.context).getBoolean("isUserSmartFren", false);
    }

    /**
     * Signs the user out on the server and then locally, and restarts at the splash screen.
     */
    public static void Logout(final Context context, final SharedPreferences shared) {
        // The request is built with the current session id before anything is cleared, so the
        // server is told which session ends.
        Call<Logout> call = RestClient.getInstance(context).getApiService()
                .userLogout(getClientId(context), getApiKey(context), getLoginSessionId(context));
        call.enqueue(new Callback<Logout>() {
            @Override
            public void onResponse(Call<Logout> call, Response<Logout> response) {
                // The local sign-out and restart happen on both outcomes, so even a failed request
                // signs the user out on the device; the response itself is not looked at.
                clearLoginData(shared);
                restartAt(context, SplashScreen.class);
            }

            @Override
            public void onFailure(Call<Logout> call, Throwable t) {
                clearLoginData(shared);
                restartAt(context, SplashScreen.class);
            }
        });
    }

    /**
     * Called when the server says the session is no longer valid (for example the device was
     * signed out from the device manager): forgets the login and restarts at the given screen.
     */
    public static void LogoutDeviceManager(Context context, Class<?> activityClass) {
        // Order: the stored login goes first, then the music player and its service stop, then
        // restartAt clears the task. No server call is made here.
        clearLoginData(prefs(context));
        stopMusicModule(context);
        restartAt(context, activityClass);
    }

    private static void clearLoginData(SharedPreferences shared) {
        // One editor applied once, so the whole sign-out is written together. Flags are set to
        // false rather than removed while profile and subscription keys are removed; later
        // getBoolean reads see false either way. Vendor, language, queue, cache, CITY and COUNTRY
        // keys are not touched and survive a sign-out.
        shared.edit()
                .putBoolean(APP_LOGIN_STATE, false)
                .putBoolean("userAlreadyRegister", false)
                .putString(LOGIN_SESSION_ID_KEY, "")
                .remove(LOGGED_IN_USER_ID)
                .remove(USER_ID)
                .remove(SESSIONID)
                .remove(SESSION)
                .remove(FULL_NAME)
                .remove(EMAIL)
                .remove(PROFILEIMG)
                .remove(DOB)
                .remove(GENDER)
                .remove(PHONENO)
                .remove(PHONENUMBER)
                .remove(PARENTAL_STATUS)
                .putBoolean(APP_LOGIN_WITH_PHONE_NUMBER, false)
                .putBoolean(USERSIGNINFROMFB, false)
                .putBoolean(SUBSCRIPTION, false)
                .putBoolean(IS_USER_SUBSCRIBED_KEY, false)
                .putBoolean(isadshide, false)
                .putBoolean("isUserSmartFren", false)
                .remove(SUBSCRIPTION_ALL)
                .remove(SUBSCRIPTIONACTIVEMATCHES)
                .remove(SUBSCRIPTIONPACKAGES)
                .apply();
    }

    private static void restartAt(Context context, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to screens of the
        // old session; NEW_TASK also lets a non-activity context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        // An activity caller is finished as well.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    // ---------------------------------------------------------------------------------------
    // Dynamic API failure handling
    // ---------------------------------------------------------------------------------------

    /**
     * Decides from the HTTP code of a response. A code listed in the stored "FailureCodes" means
     * the API host has moved: the service addresses are fetched again from the dynamic API and
     * the handler's onFailure repeats the request. Any other code goes to goDefault.
     */
    public static void isFailure(final Context context, int code, final DynamicAPIHandler handler) {
        // The stored set holds codes as text, so the int is compared as its decimal string, e.g.
        // 502 matches "502"; with no set stored, no code counts as a failure.
        Set<String> failureCodes = prefs(context).getStringSet("FailureCodes", null);
        if (failureCodes == null || !failureCodes.contains(String.valueOf(code))) {
            handler.goDefault();
            return;
        }
        // Asks the dynamic API for current addresses with fixed arguments; nothing from the
        // original request is sent along.
        DynamicAPIRestClient.getInstance().getApiService().getDynamicAPI("PGN", "1", "ios", "dev")
                .enqueue(new Callback<DynamicAPI>() {
                    @Override
                    public void onResponse(Call<DynamicAPI> call, Response<DynamicAPI> response) {
                        DynamicAPI body = response.body();
                        // The status is compared with "success" ignoring case, unlike the exact
                        // "SUCCESS" and "FAILURE" checks elsewhere in this class; the build detail
                        // and its URLs must all be present.
                        if (response.isSuccessful() && body != null && "success".equalsIgnoreCase(body.getStatus())
                                && body.getData() != null && body.getData().getBuildDetail() != null
                                && body.getData().getBuildDetail().getUrls() != null) {
                            String apiUrl = body.getData().getBuildDetail().getUrls().getAPIUrl();
                            String webUrl = body.getData().getBuildDetail().getUrls().getWebViewsUrl();
                            SharedPreferences.Editor editor = prefs(context).edit();
                            // Empty addresses are skipped, so a partial answer updates only what
                            // it carries. RestClient's static BASE_URL changes at once for later
                            // requests, and the preference "APIUrl" records it as well.
                            if (apiUrl != null && !apiUrl.isEmpty()) {
                                RestClient.BASE_URL = apiUrl;
                                editor.putString("APIUrl", apiUrl);
                            }
                            if (webUrl != null && !webUrl.isEmpty()) {
                                RestClient.WEB_BASE_URL = webUrl;
                                editor.putString("WebViewsUrl", webUrl);
                            }
                            // The stored failure codes are replaced when the answer carries a set;
                            // otherwise the old set stays.
                            if (body.getData().getFailureCodes() != null) {
                                editor.putStringSet("FailureCodes", body.getData().getFailureCodes());
                            }
                            editor.apply();
                            // onFailure asks the handler to repeat its request; the callers in
                            // this class call themselves again with the same arguments, and the
                            // repeated response passes through isFailure once more.
                            handler.onFailure();
                        } else {
                            // Any unusable answer, and a network failure below, falls back to
                            // goDefault, so the caller handles the original response as it is.
                            handler.goDefault();
                        }
                    }

                    @Override
                    public void onFailure(Call<DynamicAPI> call, Throwable t) {
                        handler.goDefault();
                    }
                });
    }

    // ---------------------------------------------------------------------------------------
    // Language and translations
    // ---------------------------------------------------------------------------------------

    /**
     * The language list and screen translations saved by the splash screen; an empty one when
     * nothing is saved yet.
     */
    public static Data getMultiLanguageObject(Context context) {
        // Read outside the lock; a missing key gives a fresh empty Data that is not cached.
        String json = prefs(context).getString(SP_MULTI_LANGUAGE, null);
        if (json == null) {
            return new Data();
        }
        // Every translated text goes through here, so the parsed list is kept until the stored
        // one changes.
        synchronized (Utility.class) {
            // A plain string comparison on each call; parsing happens only when the stored JSON
            // text differs from the one last parsed.
            if (!json.equals(languageJson)) {
                Data data = null;
                try {
                    data = new Gson().fromJson(json, Data.class);
                } catch (Exception e) {
                    Log.e(TAG, "stored languages unreadable", e);
                }
                // Unreadable JSON is cached as an empty Data too, since languageJson is set either
                // way, so the same bad text is not parsed again on every call.
                languageData = data != null ? data : new Data();
                languageJson = json;
            }
            // All callers share this one instance; a change one caller makes to it is seen by
            // every later caller until the stored text changes.
            return languageData;
        }
    }

    /**
     * Every app text; each value is a JSON object keyed by language code, read with
     * getStringFromJson.
     */
    public static Translations getAllTranslations(Context context) {
        // Null translations become an empty Translations, so callers need no null check.
        Translations translations = getMultiLanguageObject(context).getLanguagesScreenTranslationsJson();
        return translations != null ? translations : new Translations();
    }

    /**
     * All translations as key to text in the current language.
     */
    public static HashMap<String, String> getTranslations(Context context) {
        HashMap<String, String> map = new HashMap<>();
        // Translations is turned into a JSON tree so its fields can be walked by their serialized
        // names instead of calling each getter; Gson leaves null fields out of the tree, so their
        // keys are missing from the map.
        JsonObject tree = new Gson().toJsonTree(getAllTranslations(context)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : tree.entrySet()) {
            if (entry.getValue().isJsonPrimitive()) {
                // Only primitive values are kept, and each is resolved to the current language
                // here, so the map holds display text rather than per-language JSON.
                map.put(entry.getKey(), getStringFromJson(context, entry.getValue().getAsString()));
            }
        }
        return map;
    }

    /**
     * Text for key from the given map, else from the stored translations, else the key itself.
     */
    public static String getTranslationValueByKey(HashMap hashMap, String key, Context context) {
        // The map is raw, so any value that is not a non-empty String counts as missing and the
        // stored translations are consulted instead.
        Object value = hashMap != null ? hashMap.get(key) : null;
        if (value instanceof String && !((String) value).isEmpty()) {
            return getStringFromJson(context, (String) value);
        }
        // The fallback rebuilds the whole translation map to read one key; a key with no text
        // anywhere comes back as itself, e.g. "Home" gives "Home".
        String stored = getTranslations(context).get(key);
        return stored != null && !stored.isEmpty() ? stored : key;
    }

    /**
     * Text of the translation whose JSON key is key (for example "GOAL" or "GroupStage"), or the
     * key itself when there is none.
     */
    public static String getKeyValue(String key, Context context, Translations translations) {
        // A null key gives "" rather than the key.
        if (key == null) {
            return "";
        }
        // The key is looked up by JSON name in the serialized tree, so "GOAL" matches the field
        // whose @SerializedName is "GOAL"; a key that names no field gives null and falls through
        // to returning the key.
        JsonElement element = new Gson().toJsonTree(translations != null ? translations : new Translations())
                .getAsJsonObject().get(key);
        if (element != null && element.isJsonPrimitive()) {
            String text = getStringFromJson(context, element.getAsString());
            // An empty translation counts as missing, so the key itself is shown.
            if (!text.isEmpty()) {
                return text;
            }
        }
        return key;
    }

    /**
     * Title of a match type such as "Final" or "GroupStage" in the current language.
     */
    public static String getTranslatedTitle(String type, Translations translations, Context context) {
        // The same lookup as getKeyValue; a type with no translation comes back unchanged.
        return getKeyValue(type, context, translations);
    }

    /**
     * Picks the current language's text from a value like {"en":"Home","fr":"Accueil"}. Falls back
     * to English, then to any language; a value that is not JSON is returned as it is.
     */
    public static String getStringFromJson(Context context, String value) {
        if (value == null) {
            return "";
        }
        String trimmed = value.trim();
        // Only text that starts with "{" once trimmed is parsed; anything else, a JSON array
        // included, is returned as given, untrimmed.
        if (!trimmed.startsWith("{")) {
            return value;
        }
        try {
            JSONObject object = new JSONObject(trimmed);
            // Trace for {"en":"Home","fr":"Accueil"}: code "fr" gives "Accueil"; code "de" falls
            // back to "en" and gives "Home"; without an "en" entry the first key the iterator
            // yields is used.
            String code = getLanguageCode(context);
            if (object.has(code)) {
                return object.optString(code);
            }
            if (object.has("en")) {
                return object.optString("en");
            }
            Iterator<String> keys = object.keys();
            // An empty object {} gives "".
            return keys.hasNext() ? object.optString(keys.next()) : "";
        } catch (JSONException e) {
            return value;
        }
    }

    /**
     * As getStringFromJson, with defaultValue when the text is missing or empty.
     */
    public static String getStringFromJson(Context context, String value, String defaultValue) {
        String text = getStringFromJson(context, value);
        // Example: text "" or {} gives defaultValue, while {"en":"Home"} gives "Home".
        return text == null || text.isEmpty() ? defaultValue : text;
    }

    /**
     * Code of the chosen language; before any choice, the list's default language.
     */
    public static String getLanguageCode(Context context) {
        String code = prefs(context).getString(LANGUAGE_CODE, null);
        // An empty stored code counts as unset, so the default language is looked up again on each
        // such call.
        return code != null && !code.isEmpty() ? code : getdefaultLanguageCode(context);
    }

    public static String getSelectedLanguageCode(Context context) {
        return getLanguageCode(context);
    }

    /**
     * Code of the language marked as default in the stored list, or "en".
     */
    public static String getdefaultLanguageCode(Context context) {
        // Scans the stored list in order and takes the first language whose IsDefault is exactly
        // "1" and whose code is not null; with no list stored, or none marked, the result is "en".
        for (AvailableLanguages language : getMultiLanguageObject(context).getAvailableLanguages()) {
            if ("1".equals(language.getIsDefault()) && language.getLangCode() != null) {
                return language.getLangCode();
            }
        }
        return "en";
    }

    public static void setLanguageCode(Context context, String code) {
        // Read back by getLanguageCode, so getStringFromJson uses the new code from its next call
        // on; text already on screen is not refreshed here.
        prefs(context).edit().putString(LANGUAGE_CODE, code).apply();
    }

    public static String getLanguageName(Context context) {
        return prefs(context).getString(LANGUAGE_NAME, "");
    }

    public static void setLanguageName(Context context, String name) {
        prefs(context).edit().putString(LANGUAGE_NAME, name).apply();
    }

    public static void saveNewLanguage(Context context, String key, boolean value) {
        // Stores a boolean under any key the caller names; getIsLanguageChange reads it back with
        // false as the default.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getIsLanguageChange(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    /**
     * Splits text by regex and joins the translated parts with ", ", for example genres
     * "Action|Drama" give "Action, Drama".
     */
    public static String getSplitValue(Context context, String text, String regex) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // regex is a regular expression, so a literal "|" has to be passed escaped as "\\|"; an
        // unescaped "|" matches the empty string and splits between every character.
        for (String part : text.split(regex)) {
            String value = getStringFromJson(context, part.trim());
            // Parts that resolve to empty text are dropped, so "Action||Drama" still gives
            // "Action, Drama" without a stray comma.
            if (value.isEmpty()) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(value);
        }
        return builder.toString();
    }

    // ---------------------------------------------------------------------------------------
    // App configuration
    // ---------------------------------------------------------------------------------------

    private static AppConfiguration getAppConfiguration(Context context) {
        // The stored configuration ("MyObject") is parsed again on every call; missing or
        // unreadable JSON gives null.
        String json = prefs(context).getString("MyObject", null);
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, AppConfiguration.class);
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean isFlagOn(Context context, String key) {
        // A missing key defaults to "1", so a feature stays on until the configuration stores
        // something else; any other value, such as "0" or "true", turns it off.
        return "1".equals(prefs(context).getString(key, "1"));
    }

    public static boolean isRadioEnable(Context context) {
        return isFlagOn(context, IS_RADIO_ENABLE);
    }

    public static boolean isChannelEnable(Context context) {
        return isFlagOn(context, IS_CHANNEL_ENABLE);
    }

    public static boolean isVodEnable(Context context) {
        return isFlagOn(context, IS_VOD_ENABLE);
    }

    public static boolean isHelpEnable(Context context) {
        AppConfiguration c = getAppConfiguration(context);
        // Here and in the three checks below, a page counts as enabled when its check field is
        // present at all, whatever value it holds.
        return c != null && c.getData() != null && c.getData().getStaticPages() != null
                && c.getData().getStaticPages().getSystemHelpCheck() != null;
    }

    public static boolean isAboutEnable(Context context) {
        AppConfiguration c = getAppConfiguration(context);
        return c != null && c.getData() != null && c.getData().getStaticPages() != null
                && c.getData().getStaticPages().getSystemAboutUsCheck() != null;
    }

    public static boolean isPrivacyEnable(Context context) {
        AppConfiguration c = getAppConfiguration(context);
        return c != null && c.getData() != null && c.getData().getStaticPages() != null
                && c.getData().getStaticPages().getSystemPrivacyPolicyCheck() != null;
    }

    public static boolean isTermsEnable(Context context) {
        AppConfiguration c = getAppConfiguration(context);
        return c != null && c.getData() != null && c.getData().getStaticPages() != null
                && c.getData().getStaticPages().getSystemTermsCheck() != null;
    }

    /**
     * Offers the update dialog when the server names a newer Android build than this one; its
     * button opens the build's address.
     */
    public static void showAppConfigParameters(final Activity activity) {
        // The dialog needs a live window, so a missing or finishing activity returns before
        // anything else.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final SharedPreferences shared = prefs(activity);
        String serverVersion = shared.getString(WEB_SERVER_APP_VERSION, null);
        // Only a plain digit string is compared; text such as "1.2" or a blank value skips the
        // dialog.
        if (serverVersion == null || !isInteger(serverVersion.trim())) {
            return;
        }
        int installed;
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            installed = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        // Compared as long: a server value of "42" with installed build 41 shows the dialog, while
        // 41 or less does not.
        if (Long.parseLong(serverVersion.trim()) <= installed) {
            return;
        }
        CustomUpdateBuildDialog dialog = new CustomUpdateBuildDialog(activity);
        dialog.setCallBack(new CustomUpdateBuildDialog.CallBack() {
            @Override
            public void callBack() {
                // The address is read when the button is pressed, not when the dialog opens, so a
                // value saved in between is used.
                String url = shared.getString(WEB_SERVER_URL, null);
                if (url != null && !url.isEmpty()) {
                    try {
                        // With no app able to open the link, startActivity throws
                        // ActivityNotFoundException, which is logged and otherwise ignored.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Log.e(TAG, "no browser for " + url);
                    }
                }
            }
        });
        dialog.show();
    }

    // ---------------------------------------------------------------------------------------
    // Vendors (market place)
    // ---------------------------------------------------------------------------------------

    public static void saveVendors(List<Vendors> vendors, Context context) {
        // Stores the whole list as one JSON array, replacing the previous one; a null list is
        // written as the text null, which getVendors reads back as an empty list.
        prefs(context).edit().putString(VENDORS, new Gson().toJson(vendors)).apply();
    }

    public static List<Vendors> getVendors(Context context) {
        String json = prefs(context).getString(VENDORS, null);
        List<Vendors> vendors = null;
        if (json != null) {
            // The TypeToken keeps the element type, so Gson builds Vendors objects instead of
            // generic maps.
            Type type = new TypeToken<List<Vendors>>() {
            }.getType();
            vendors = new Gson().fromJson(json, type);
        }
        // Never null: missing or null data gives a new empty list that callers may modify.
        return vendors != null ? vendors : new ArrayList<Vendors>();
    }

    public static Vendors getVendorByID(String vendorID, Context context) {
        return getVendorByID(vendorID, getVendors(context));
    }

    public static Vendors getVendorByID(String vendorID, List<Vendors> vendors) {
        if (vendorID == null || vendors == null) {
            return null;
        }
        for (Vendors vendor : vendors) {
            // The first vendor with an equal id wins; the comparison is exact and case-sensitive.
            if (vendorID.equals(vendor.getID())) {
                return vendor;
            }
        }
        return null;
    }

    /**
     * Makes vendor the current one; its id goes out with every request (RestClient reads it).
     */
    public static void saveCurrentVendor(Vendors vendor, SharedPreferences shared) {
        // A null vendor leaves the current vendor as it was rather than clearing it.
        if (vendor == null) {
            return;
        }
        // The id and a JSON snapshot are written in one apply, so getCurrentVendorObject still
        // finds the vendor after the stored vendor list changes.
        shared.edit().putString(CURRENT_VENDOR, vendor.getID())
                .putString(CURRENT_VENDOR_OBJECT, new Gson().toJson(vendor)).apply();
    }

    public static void saveVendorIDOnly(String vendorID, SharedPreferences shared) {
        // Writes only the id; the snapshot from the last saveCurrentVendor stays, and
        // getCurrentVendorObject discards it when its id differs.
        shared.edit().putString(CURRENT_VENDOR, vendorID).apply();
    }

    public static String getCurrentVendor(Context context) {
        return prefs(context).getString(CURRENT_VENDOR, "");
    }

    /**
     * Looks in the stored vendor list first, then in the snapshot; a snapshot whose id differs
     * from the current id is dropped, so the result is null rather than the wrong vendor.
     */
    private static Vendors getCurrentVendorObject(Context context) {
        String vendorID = getCurrentVendor(context);
        Vendors vendor = getVendorByID(vendorID, context);
        if (vendor == null) {
            String json = prefs(context).getString(CURRENT_VENDOR_OBJECT, null);
            if (json != null) {
                vendor = new Gson().fromJson(json, Vendors.class);
                if (vendor != null && vendorID != null && !vendorID.equals(vendor.getID())) {
                    vendor = null;
                }
            }
        }
        return vendor;
    }

    /**
     * True on the market place's own home, where no single vendor is chosen.
     */
    public static boolean isVendorHome(Context context) {
        String vendorID = getCurrentVendor(context);
        // Example: "", "0" and a missing key (read as "") all mean the market-place home; any
        // other id means a vendor is chosen.
        return vendorID == null || vendorID.isEmpty() || vendorID.equals("0");
    }

    public static boolean isFootBall(Context context) {
        Vendors vendor = getCurrentVendorObject(context);
        // Decided by the vendor's type, ignoring case; with no resolvable current vendor both
        // isFootBall and isMusic give false.
        return vendor != null && "football".equalsIgnoreCase(vendor.getType());
    }

    public static boolean isMusic(Context context) {
        Vendors vendor = getCurrentVendorObject(context);
        return vendor != null && "music".equalsIgnoreCase(vendor.getType());
    }

    /**
     * Shares a link to the content with any app that takes text.
     */
    public static void shareApp(Context context, String id, String vendorID, String type) {
        // With base B, type "movie", id "7" and vendor "3" the link is B followed by
        // "movie/7?vendor=3"; no "/" is inserted after the base and no part is URL-encoded.
        String link = RestClient.WEB_BASE_URL + type + "/" + id
                + (vendorID != null && !vendorID.isEmpty() ? "?vendor=" + vendorID : "");
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, link);
        Intent chooser = Intent.createChooser(intent, context.getString(R.string.chooser_title));
        // A non-activity context has no task to join, so NEW_TASK is needed to start the chooser.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    // ---------------------------------------------------------------------------------------
    // Navigation and views
    // ---------------------------------------------------------------------------------------

    /**
     * True while the screen is in portrait, where the phone (Mob) screens are used; in landscape
     * the tablet (Tab) screens are used. The splash screen locks phones (R.bool.portrait_only) in
     * portrait and other devices in landscape.
     */
    public static boolean isPortrait(Context context) {
        // Anything but landscape, including an undefined orientation, counts as portrait.
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    private static boolean isTablet(Context context) {
        // Comes from a boolean resource, so it follows the resource qualifiers rather than the
        // current orientation.
        return context.getResources().getBoolean(R.bool.is_tablet);
    }

    /**
     * Starts activityClass with the bundle as extras, and closes the current activity when
     * finish is true.
     */
    public static void startActivity(Context context, Class<?> activityClass, boolean finish, Bundle bundle) {
        Intent intent = new Intent(context, activityClass);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Outside an activity the new activity needs its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // finish has no effect for a non-activity context.
        if (finish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Ignores further taps on the view for a second, so one tap cannot start things twice.
     */
    public static void doubleClickHandler(View view) {
        doubleClickHandlercustomtime(view, 1000);
    }

    public static void doubleClickHandlercustomtime(final View view, int millis) {
        if (view == null) {
            return;
        }
        // Disabling may also change how views that depend on the enabled state look; re-enabling
        // happens after the delay even if the caller has disabled the view for another reason in
        // between.
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, millis);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        // With no focused view the decor view's window token is used, which still addresses that
        // window's keyboard.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showMessageOKCancel(Context context, String message, DialogInterface.OnClickListener okListener) {
        // The Cancel button has no listener, so it only closes the dialog; a null okListener
        // likewise just closes it.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, okListener)
                .setNegativeButton(android.R.string.cancel, null)
                .create()
                .show();
    }

    public static int getScreenRotation(Activity activity) {
        // Returns a Surface.ROTATION_* constant (0 to 3 for 0, 90, 180 and 270 degrees), not
        // degrees.
        return activity.getWindowManager().getDefaultDisplay().getRotation();
    }

    public static int convertDpToPixel(Context context, float dp) {
        // applyDimension gives a float that the cast truncates: 1.5 dp at density 2.625 is 3.9375,
        // returned as 3.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int GetPixelFromDips(float dips, Context context) {
        // Adds 0.5 before the cast to round to the nearest pixel, unlike convertDpToPixel: 1.5
        // dips at density 2.625 give 4.
        return (int) (dips * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Width of a stretch of the programme guide: one header cell (EPGTimeAdapter.minsWidth dp)
     * spans an hour.
     */
    public static int convertMinsToPixel(Context context, int minutes) {
        // Dividing by 60f keeps fractions: with a minsWidth of 240, 90 minutes give 360 dp before
        // conversion to pixels.
        return convertDpToPixel(context, minutes * EPGTimeAdapter.minsWidth / 60f);
    }

    public static int convertMiliToPixel(Context context, long millis) {
        // Milliseconds become minutes first (divided by 60000), then follow the same scale, so
        // 5,400,000 ms counts as 90 minutes.
        return convertDpToPixel(context, millis / 60000f * EPGTimeAdapter.minsWidth / 60f);
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Only views whose layout params carry margins are changed; any other view is left as it
        // is, with no error.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            // Setting the params back requests a new layout pass so the margins take effect.
            view.setLayoutParams(params);
        }
    }

    public static void setMargin(View view, int left, int top, int right, int bottom) {
        setMargins(view, left, top, right, bottom);
    }

    private static int screenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * Gives a home poster a 16:9 height for two posters a row on phones and four on tablets.
     */
    public static void resizeImage(ImageView imageView, Context context) {
        int columns = isTablet(context) ? 4 : 2;
        // The whole screen width is divided with integer division, without subtracting padding or
        // gaps of the containing layout: a 1080 px wide phone gives 540 x 303.
        int width = screenWidth(context) / columns;
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        if (params != null) {
            params.width = width;
            params.height = width * 9 / 16;
            imageView.setLayoutParams(params);
        }
    }

    /**
     * Makes the view one column of a row of the given number of columns.
     */
    public static void resizeLayout(View view, Context context, int columns) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Zero or negative columns, or a view without layout params, change nothing.
        if (params != null && columns > 0) {
            params.width = screenWidth(context) / columns;
            view.setLayoutParams(params);
        }
    }

    /**
     * Address of the image at the size the given use needs. The image host serves one size, so
     * the address is used as it is.
     */
    public static String resizedImageUrl(String url, IMAGE_TYPE type) {
        return url;
    }

    public static Bitmap getCroppedBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Unlike RoundedTransformation, the input is neither recycled nor changed; the output is
        // always a new ARGB_8888 square whose side is the shorter side of the input.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = size / 2f;
        // The translation moves the input's centre onto the output's centre, so the circle drawn
        // at the input's centre lands at (size/2, size/2) and shows the central crop.
        canvas.translate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
        canvas.drawCircle(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f, r, paint);
        return output;
    }

    public static void setColoredText(TextView textView, List<ColoredString> strings) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (ColoredString part : strings) {
            String text = part.getText() != null ? part.getText() : "";
            // Each span covers exactly the text just appended, from the old to the new length;
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at a span's edge from taking its colour.
            int start = builder.length();
            builder.append(text);
            builder.setSpan(new ForegroundColorSpan(part.getColor()), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
    }

    public static String capitalizeFirstLetter(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        // Only the first character is upper-cased, using the default locale, and the rest stays as
        // given: "hELLO" gives "HELLO".
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    public static boolean isViewAllBoolean() {
        return viewAllBoolean;
    }

    public static void setViewAllBooleanValue(boolean value) {
        viewAllBoolean = value;
    }

    // ---------------------------------------------------------------------------------------
    // Dates and durations
    // ---------------------------------------------------------------------------------------

    public static String getDate(long millis, String format) {
        // A new formatter on every call, since SimpleDateFormat is not thread-safe; the device's
        // default locale and time zone shape the output.
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        return formatter.format(millis);
    }

    /**
     * "2021-03-04 10:20:00" becomes "04 Mar 2021, 10:20 AM"; text in another form is returned as
     * it is.
     */
    public static String getDateFormatted(String dateTime) {
        if (dateTime == null) {
            return "";
        }
        try {
            // Input is parsed with Locale.US in the device's default time zone; the output uses
            // the device locale, so month names follow the device language, on a 12-hour clock
            // with AM/PM.
            SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            SimpleDateFormat out = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault());
            return out.format(in.parse(dateTime));
        } catch (ParseException e) {
            return dateTime;
        }
    }

    public static boolean isToday(long millis) {
        return isSameDay(millis, 0);
    }

    public static boolean isTomorrow(long millis) {
        return isSameDay(millis, 1);
    }

    private static boolean isSameDay(long millis, int daysFromToday) {
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls over months and years, so 31 December plus one day becomes 1 January
        // of the next year before YEAR and DAY_OF_YEAR are compared.
        day.add(Calendar.DAY_OF_YEAR, daysFromToday);
        Calendar other = Calendar.getInstance();
        other.setTimeInMillis(millis);
        // Both calendars use the default time zone, so "today" means the device's local date.
        return day.get(Calendar.YEAR) == other.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * True once the match's scheduled start (in milliseconds) has come.
     */
    public static boolean isStreamLive(String scheduledMillis) {
        try {
            // Null, blank or non-numeric text ends in the catch and counts as not live.
            return Long.parseLong(scheduledMillis.trim()) <= System.currentTimeMillis();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * How far "now" is between start and end (milliseconds), scaled to max.
     */
    public static int getProgressValue(double start, double end, int max) {
        // A zero or reversed range gives 0, which also avoids dividing by zero.
        if (end <= start) {
            return 0;
        }
        double now = System.currentTimeMillis();
        // Example: start 1000, end 3000, now 2500 and max 100 give 1500 / 2000 * 100 = 75; before
        // start the value clamps to 0 and after end to max.
        double progress = (now - start) / (end - start) * max;
        return (int) Math.max(0, Math.min(max, progress));
    }

    public static String appendZeroIfSingleDigit(long value) {
        // Negative values are not padded: -5 stays "-5".
        return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
    }

    /**
     * A duration in seconds as "m:ss", or "h:mm:ss" from an hour on; withHours always shows the
     * hours.
     */
    public static String duratonformat(String seconds, boolean withHours) {
        // Example: "3725" is 1 h, 2 min and 5 s, so "1:02:05"; "125" gives "2:05", or "0:02:05"
        // with withHours. Hours are never padded.
        long total = parseLong(seconds);
        long hours = total / 3600;
        long minutes = (total % 3600) / 60;
        long secs = total % 60;
        if (hours > 0 || withHours) {
            return hours + ":" + appendZeroIfSingleDigit(minutes) + ":" + appendZeroIfSingleDigit(secs);
        }
        return minutes + ":" + appendZeroIfSingleDigit(secs);
    }

    /**
     * A duration in seconds as whole minutes, rounded up.
     */
    public static String duratonMinutformat(String seconds) {
        long total = parseLong(seconds);
        // Adding 59 before dividing rounds up: 61 s gives 2, 60 s gives 1, and 0 or unreadable
        // text gives 0.
        return String.valueOf((total + 59) / 60);
    }

    private static long parseLong(String value) {
        if (value == null) {
            return 0;
        }
        try {
            // Parsed as a double and truncated, so "90.9" gives 90 and "1e3" gives 1000; text that
            // does not parse gives 0.
            return (long) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getTimeZone() {
        // A zone id such as "Europe/London", not an offset, taken from the device's current
        // default zone.
        return TimeZone.getDefault().getID();
    }

    // ---------------------------------------------------------------------------------------
    // Device information
    // ---------------------------------------------------------------------------------------

    public static String getOs(Context context) {
        // Fixed text; the context is not used.
        return "Android";
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDevice(Context context) {
        // Taken from a string resource, so resource qualifiers can give different device types
        // different values.
        return context.getString(R.string.deviceType);
    }

    public static String getBrand() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * The device's own id, sent as the DeviceToken header and with sign-in.
     */
    public static String getDeviceToken(Context context) {
        // ANDROID_ID is per device and, on newer Android versions, also per signing key and user;
        // "" when the platform returns null.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    public static String getFcmRegistrationToken(Context context) {
        // null, not "", when no token has been saved.
        return prefs(context).getString(FCM_TOKEN, null);
    }

    public static void saveFcmRegistrationToken(Context context, String token) {
        prefs(context).edit().putString(FCM_TOKEN, token).apply();
    }

    public static void saveGcmRegistrationToken(Context context, String token) {
        // Stored only; nothing in this class reads the GCM token back.
        prefs(context).edit().putString(GCM_TOKEN, token).apply();
    }

    /**
     * "WIFI", "2G", "3G", "4G" or "-" when there is no connection.
     */
    public static String getNetworkClass(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) {
            return "-";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            // Connected through a network that is neither Wi-Fi nor mobile, such as Ethernet,
            // gives "?".
            return "?";
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            // Any mobile subtype not named above, newer ones included, reports "3G".
            default:
                return "3G";
        }
    }

    public static String getCarrierName(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Operator name of the network the device is registered on; "" when the telephony service
        // is missing or returns null.
        String name = manager != null ? manager.getNetworkOperatorName() : null;
        return name != null ? name : "";
    }

    /**
     * Base64 SHA of the app's signing certificate, the key hash Facebook login checks.
     */
    public static String getHashKeyForFacebook(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first signature is hashed, because the loop body returns on its first pass.
            if (info.signatures != null) {
                for (Signature signature : info.signatures) {
                    MessageDigest md = MessageDigest.getInstance("SHA");
                    md.update(signature.toByteArray());
                    return Base64.encodeToString(md.digest(), Base64.NO_WRAP);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing package or digest algorithm, is logged and gives "".
            Log.e(TAG, "key hash", e);
        }
        return "";
    }

    /**
     * Keeps only printable ASCII, so the text can go into an HTTP header.
     */
    public static String replaceAllASCIILetters(String text) {
        if (text == null) {
            return "";
        }
        // Removes every character outside space (0x20) to tilde (0x7E): tabs, line breaks and
        // non-ASCII letters are dropped, so "Café" becomes "Caf".
        return text.replaceAll("[^\\x20-\\x7E]", "");
    }

    public static boolean isNetworkAvailable(Context context) {
        // A new detector on each call, so the answer is the connectivity at that moment.
        return new ConnectionDetector(context).isConnectingToInternet();
    }

    // ---------------------------------------------------------------------------------------
    // Input checks
    // ---------------------------------------------------------------------------------------

    public static boolean isValidEmail(CharSequence email) {
        // Uses Android's built-in email pattern; null and empty text are rejected before matching.
        return email != null && email.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidPassword(String password) {
        // Only the length is checked: six or more characters of any kind pass.
        return password != null && password.length() >= 6;
    }

    /**
     * True when the text holds none of the characters the server refuses.
     */
    public static boolean validInputFields(String text) {
        // Example: "O'Brien" and "a=b" are rejected, and so is null; the pattern is compiled again
        // on each call.
        return text != null && !Pattern.compile("[<>\"'%;(){}\\\\|=]").matcher(text).find();
    }

    public static boolean isInteger(String text) {
        // Only the digits 0 to 9 match, so empty text, signs and decimals fail: "-1" and "1.0" are
        // not integers.
        return text != null && text.matches("\\d+");
    }

    /**
     * The phone number as "+" and its digits (separators removed), or null when it is not 8 to 15
     * digits.
     */
    public static String isNumberValid(String number) {
        if (number == null) {
            return null;
        }
        // Spaces, brackets and hyphens are removed before counting, and a leading "+" is dropped:
        // "+12 (345) 678-90" becomes "1234567890", ten digits.
        String digits = number.trim().replaceAll("[\\s()-]", "");
        if (digits.startsWith("+")) {
            digits = digits.substring(1);
        }
        // The "+" is always added back, even when the input had none, so "1234567890" gives
        // "+1234567890".
        return digits.matches("\\d{8,15}") ? "+" + digits : null;
    }

    public static String isValidNumber(String number) {
        return isNumberValid(number);
    }

    /**
     * Where the subscriber digits start after a "+62", "62", "0" or "+" prefix; -1 when the text
     * does not start like a phone number.
     */
    public static int validPhoneNumber(String number) {
        if (number == null) {
            return -1;
        }
        // Order matters: "+62" is tried before "+" and "62" before "0", so "+62812" gives 3,
        // "62812" gives 2, "0812" gives 1 and "812" gives 0.
        String[] prefixes = {"+62", "62", "0", "+"};
        for (String prefix : prefixes) {
            if (number.startsWith(prefix)) {
                return prefix.length();
            }
        }
        return number.length() > 0 && Character.isDigit(number.charAt(0)) ? 0 : -1;
    }

    public static boolean isEnable(String flag) {
        // "1" and "true" in any case count as on; "yes", "on" and null do not.
        return flag != null && (flag.equals("1") || flag.equalsIgnoreCase("true"));
    }

    // ---------------------------------------------------------------------------------------
    // Small stored values
    // ---------------------------------------------------------------------------------------

    public static void savePageNumber(Context context, String key, int pageNumber) {
        prefs(context).edit().putInt(key, pageNumber).apply();
    }

    public static int getPageNumber(Context context, String key) {
        // A key that was never saved starts at page 1.
        return prefs(context).getInt(key, 1);
    }

    public static int getNotificationCount(Context context) {
        return prefs(context).getInt(NOTIFICATION_COUNT, 0);
    }

    public static void setNotificationCount(Context context, int count) {
        prefs(context).edit().putInt(NOTIFICATION_COUNT, count).apply();
    }

    public static void saveCache(Object model, String key, Context context) {
        // Any model is stored as JSON under the caller's key; getCache reads it back as the class
        // it is given, and a null model is stored as the text null, which reads back as null.
        prefs(context).edit().putString(key, new Gson().toJson(model)).apply();
    }

    public static <T> T getCache(Class<T> aClass, String key, Context context) {
        String json = prefs(context).getString(key, null);
        // A missing key gives null.
        return json != null ? new Gson().fromJson(json, aClass) : null;
    }

    /**
     * Records the version the server reports for a cache and tells whether it differs from the
     * one recorded before.
     */
    public static boolean shouldUpdateCache(Context context, String cacheName, String version) {
        SharedPreferences shared = prefs(context);
        String key = CACHE_VERSION_PREFIX + cacheName;
        String old = shared.getString(key, null);
        // The new version is written before true is returned, so a second call with the same
        // version gives false; a null version always gives true.
        if (version != null && version.equals(old)) {
            return false;
        }
        shared.edit().putString(key, version).apply();
        return true;
    }

    /**
     * Drops the cached video library, so it is loaded from the server again.
     */
    public static void clearVodsCache(Context context) {
        // Removes the entry keyed by HomeHighlightsModel's fully qualified class name; only a
        // cache saved under that exact key is affected.
        prefs(context).edit()
                .remove(normelix.tv2u.com.karaoke2u.models.istream.home_highlights.HomeHighlightsModel.class.getName())
                .apply();
    }

    public static void removeValueEventListener(HashMap<DatabaseReference, ValueEventListener> listeners) {
        // Each listener is detached from its own reference, then the map is emptied so the caller
        // can reuse it.
        for (Map.Entry<DatabaseReference, ValueEventListener> entry : listeners.entrySet()) {
            entry.getKey().removeEventListener(entry.getValue());
        }
        listeners.clear();
    }

    // ---------------------------------------------------------------------------------------
    // Session reports
    // ---------------------------------------------------------------------------------------

    public static void sendApplicationStateForegroundApi(Activity activity) {
        sendApplicationState(activity, "foreground");
    }

    public static void sendApplicationStateBackgroundApi(Activity activity) {
        sendApplicationState(activity, "background");
    }

    private static void sendApplicationState(Context context, String state) {
        // Nothing is sent for a signed-out user, since there is no session to report.
        if (!isUserLogin(context)) {
            return;
        }
        RestClient.getInstance(context).getApiService()
                .setActivityState(getClientId(context), getApiKey(context), getLoginSessionId(context), state)
                .enqueue(new Callback<ActivityState>() {
                    // Any response, an error one included, is ignored.
                    @Override
                    public void onResponse(Call<ActivityState> call, Response<ActivityState> response) {
                    }

                    @Override
                    public void onFailure(Call<ActivityState> call, Throwable t) {
                        Log.e(TAG, "activity state not sent");
                    }
                });
    }

    /**
     * Closes the stored radio session: why it ends, how many seconds it ran and the play flag.
     */
    public static void sendPlayerSessionEnd(Context context, String from, String duration, String playPause, SharedPreferences shared) {
        // The session id comes from the "redio_session_id" key and the vendor from
        // "radio_vendor_id" ("" if missing); removeRadioFromLocalStorage clears the vendor but
        // leaves the session id.
        sendPlayerSessionEnd(RestClient.getInstance(context).getApiService().endSession(getClientId(context),
                getApiKey(context), getLoginSessionId(context), shared.getString("redio_session_id", null),
                from, duration, playPause, APP_VERSION, shared.getString("radio_vendor_id", "")));
    }

    public static void sendPlayerSessionEnd(Call<PlayerResponseModel> call) {
        if (call == null) {
            return;
        }
        call.enqueue(new Callback<PlayerResponseModel>() {
            @Override
            public void onResponse(Call<PlayerResponseModel> call, Response<PlayerResponseModel> response) {
                // The outcome is only logged; nothing changes on success or failure.
                if (response.isSuccessful() && response.body() != null) {
                    Log.e("sendPlayerSessionEnd", "" + response.body().getStatus());
                }
            }

            @Override
            public void onFailure(Call<PlayerResponseModel> call, Throwable t) {
                Log.e("sendPlayerSessionEnd", "Api Failure");
            }
        });
    }

    // ---------------------------------------------------------------------------------------
    // Music queue and radio
    // ---------------------------------------------------------------------------------------

    private static List<Item> readItems(Context context, String key) {
        // Shared reader for the queue and album keys; missing or null JSON gives a new empty list,
        // so callers may add to the result and write it back.
        String json = prefs(context).getString(key, null);
        List<Item> items = null;
        if (json != null) {
            Type type = new TypeToken<List<Item>>() {
            }.getType();
            items = new Gson().fromJson(json, type);
        }
        return items != null ? items : new ArrayList<Item>();
    }

    private static void writeItems(Context context, String key, List<Item> items) {
        // Each write replaces the whole stored list.
        prefs(context).edit().putString(key, new Gson().toJson(items)).apply();
    }

    /**
     * The songs queued for the music player, in play order.
     */
    public static List<Item> getQueue(Context context) {
        return readItems(context, QUEUE_SONGS);
    }

    /**
     * Appends the songs that are not queued yet.
     */
    public static void addArrayToQueue(Context context, List<Item> songs) {
        // Duplicates are judged by item id against the queue as it grows, so a song listed twice
        // in songs is added once; null entries are skipped, and a song whose id is null is never
        // found, so it is always appended.
        List<Item> queue = getQueue(context);
        if (songs != null) {
            for (Item song : songs) {
                if (song != null && indexOf(queue, song.getItemID()) < 0) {
                    queue.add(song);
                }
            }
        }
        writeItems(context, QUEUE_SONGS, queue);
    }

    private static int indexOf(List<Item> items, String itemID) {
        for (int i = 0; i < items.size(); i++) {
            // Matches an equal, non-null item id; the first match wins.
            if (items.get(i).getItemID() != null && items.get(i).getItemID().equals(itemID)) {
                return i;
            }
        }
        return -1;
    }

    public static void removeItemFromQue(Context context, String itemID) {
        List<Item> queue = getQueue(context);
        // Only the first song with that id is removed, and the queue is rewritten only when one
        // was found.
        int index = indexOf(queue, itemID);
        if (index >= 0) {
            queue.remove(index);
            writeItems(context, QUEUE_SONGS, queue);
        }
    }

    /**
     * The album the playing song came from, so the player can offer its other songs.
     */
    public static void setSelectedAlbumArray(Context context, List<Item> songs) {
        // Replaces the stored album; null stores an empty list.
        writeItems(context, SELECTED_ALBUM, songs != null ? songs : new ArrayList<Item>());
    }

    /**
     * Queues the songs, plays the first of them and starts the background music service that
     * keeps the player's notification.
     */
    public static void setBackgroundMusic(Context context, List<Item> songs) {
        // An empty or null list does nothing: no queueing and no service start.
        if (songs == null || songs.isEmpty()) {
            return;
        }
        addArrayToQueue(context, songs);
        // The queue is read back after adding, so the player gets the complete queue, with
        // previously queued songs first, not only the new songs.
        List<Item> queue = getQueue(context);
        PlayerScreen playerScreen = PlayerScreen.getInstance(context.getApplicationContext());
        // A new PlayerUtils, built from the application context, is handed over on every call.
        playerScreen.setPlayerUtils(new PlayerUtils((Application) context.getApplicationContext()));
        playerScreen.setSongsArray(queue);
        // The one static listener is registered for both value and state callbacks.
        playerScreen.setPlayerListener(BACKGROUND_MUSIC_LISTENER);
        playerScreen.setPlayerState(BACKGROUND_MUSIC_LISTENER);
        playerScreen.initPlayer();
        // Plays from the queue position of the first new song, which is its earlier position if it
        // was already queued; when its id cannot be found, position 0 is played.
        playerScreen.playThroughPosition(Math.max(0, indexOf(queue, songs.get(0).getItemID())));
        Intent service = new Intent(context, MusicPlayerServiceMV.class);
        // The service is started after playback begins, with START_ACTION as the action it is
        // asked to run.
        service.setAction(MusicPlayerServiceMV.ACTION.START_ACTION);
        context.startService(service);
    }

    /**
     * Keeps the music notification in step with the player while no player screen listens.
     */
    private static final BackgroundMusicListener BACKGROUND_MUSIC_LISTENER = new BackgroundMusicListener();

    /**
     * Stateless, so one shared instance serves every call; callbacks that do not concern the
     * notification are left empty.
     */
    private static class BackgroundMusicListener implements PlayerScreen.PlayerValuesChangeListener, PlayerScreen.PlayerState {
        @Override
        public void seekBarChange(long position, long bufferedPosition, long duration) {
        }

        @Override
        public void onPlayerStateValueChanged(boolean playWhenReady, int playbackState) {
            // Every play, pause or playback-state change refreshes the notification's data.
            MusicPlayerServiceMV.setWidgetData();
        }

        @Override
        public void stopActivity() {
        }

        @Override
        public void updateArray() {
        }

        @Override
        public void showCount(String playCount, String title, String imageURL) {
            MusicPlayerServiceMV.setWidgetData();
        }

        @Override
        public void getState(boolean isEnd) {
            // isEnd true marks playback as stopped in the player's static flag before the
            // notification is refreshed.
            MusicPlayerActivity.isplaying = !isEnd;
            MusicPlayerServiceMV.setWidgetData();
        }
    }

    /**
     * Stops the music player and its service, for example when a radio starts.
     */
    public static void stopMusicModule(Context context) {
        // stopPlayer is called only while the service reports itself running; stopService is
        // always called and has no effect when the service is not running.
        if (MusicPlayerServiceMV.isRunning) {
            PlayerScreen.getInstance(context).stopPlayer();
        }
        context.stopService(new Intent(context, MusicPlayerServiceMV.class));
    }

    /**
     * Sets the favourite mark of the song in the queue and the selected album.
     */
    public static void changeFavouriteType(Context context, String itemID) {
        // The queue and the selected album are both updated, so the two stores agree on the mark.
        for (String key : new String[]{QUEUE_SONGS, SELECTED_ALBUM}) {
            List<Item> items = readItems(context, key);
            int index = indexOf(items, itemID);
            if (index >= 0) {
                Item item = items.get(index);
                // A null mark counts as not favourite and becomes true; true becomes false.
                item.setIsFavourite(item.getIsFavourite() == null || !item.getIsFavourite());
                writeItems(context, key, items);
            }
        }
    }

    /**
     * Clears the favourite mark of every stored song, after all favourites were removed.
     */
    public static void changeStatusOfAllFavouriteType(Context context) {
        for (String key : new String[]{QUEUE_SONGS, SELECTED_ALBUM}) {
            List<Item> items = readItems(context, key);
            // Every song in both stores is reset and both lists are rewritten, even when empty.
            for (Item item : items) {
                item.setIsFavourite(false);
            }
            writeItems(context, key, items);
        }
    }

    /**
     * Brings the favourite marks of the given songs in line with the stored songs.
     */
    public static void checkAndChangeFavouriteType(Context context, List<Item> songs) {
        if (songs == null) {
            return;
        }
        List<Item> queue = getQueue(context);
        for (Item song : songs) {
            int index = indexOf(queue, song.getItemID());
            // Only the songs passed in change, and only from the queue: each takes the queue's
            // mark for its id, while songs that are not queued or have no mark keep theirs.
            // Nothing is written back.
            if (index >= 0 && queue.get(index).getIsFavourite() != null) {
                song.setIsFavourite(queue.get(index).getIsFavourite());
            }
        }
    }

    /**
     * Sets the favourite mark of every stored song of the album.
     */
    public static void checkAndChangeFavouriteTypeThroughAlbumId(Context context, String albumID, boolean favourite) {
        if (albumID == null) {
            return;
        }
        for (String key : new String[]{QUEUE_SONGS, SELECTED_ALBUM}) {
            List<Item> items = readItems(context, key);
            boolean changed = false;
            for (Item item : items) {
                // Compared with getAlbumIDs as whole strings, with no splitting.
                if (albumID.equals(item.getAlbumIDs())) {
                    item.setIsFavourite(favourite);
                    changed = true;
                }
            }
            // A store is rewritten only when a song in it changed.
            if (changed) {
                writeItems(context, key, items);
            }
        }
    }

    public static boolean isOnRadioPage(Context context) {
        return prefs(context).getBoolean(ON_RADIO_PAGE, false);
    }

    public static void setOnRadioPage(Context context, boolean onPage) {
        prefs(context).edit().putBoolean(ON_RADIO_PAGE, onPage).apply();
    }

    /**
     * Forgets the radio that was playing.
     */
    public static void removeRadioFromLocalStorage(Context context) {
        // ItemID and radio_vendor_id are set to "" rather than removed, the playing flag is set to
        // false, and the stored radio model is removed.
        prefs(context).edit()
                .putString("ItemID", "")
                .putString("radio_vendor_id", "")
                .putBoolean("isPlayingRadio", false)
                .remove("radioModel")
                .apply();
    }

    /**
     * At start-up no radio screen is in front yet.
     */
    public static void initializeRadioPlaybackWidget(Context context) {
        setOnRadioPage(context, false);
    }

    /**
     * Closes the picture-in-picture player, so its video does not play over other media.
     */
    public static void closePIPVideos() {
        // The static fragment can outlive its screen, so both it and its activity are checked
        // before finishing.
        if (StarterActivity.playerFragment != null && StarterActivity.playerFragment.getActivity() != null) {
            StarterActivity.playerFragment.getActivity().finish();
        }
    }

    // ---------------------------------------------------------------------------------------
    // Channels and purchases
    // ---------------------------------------------------------------------------------------

    /**
     * Loads a transactional channel. An unlocked or bought channel plays at once; otherwise the
     * purchase screen for it opens when openPurchase is set. finishCaller closes the calling
     * screen afterwards.
     */
    public static void getChannelDetail(final Activity activity, final String itemID, final CustomLoadingDialog loadingDialog,
                                        final boolean showLoader, final int position, final boolean openPurchase,
                                        final boolean finishCaller) {
        // The loader is shown only when asked and not already visible; it stays up across a retry
        // and is dismissed by goDefault or by a network failure.
        if (showLoader && loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        RestClient.getInstance(activity).getApiService()
                .getSingleChannel(getClientId(activity), getApiKey(activity), getLoginSessionId(activity), itemID)
                .enqueue(new Callback<SingleChannelModel>() {
                    @Override
                    public void onResponse(Call<SingleChannelModel> call, final Response<SingleChannelModel> response) {
                        // Every response, successful or not, is first checked against the failure
                        // codes; a listed code refetches the API addresses and repeats this whole
                        // call with the same arguments.
                        isFailure(activity, response.code(), new DynamicAPIHandler() {
                            @Override
                            public void onFailure() {
                                getChannelDetail(activity, itemID, loadingDialog, showLoader, position, openPurchase, finishCaller);
                            }

                            @Override
                            public void goDefault() {
                                dismiss(loadingDialog);
                                SingleChannelModel model = response.body();
                                // An HTTP error or an empty body is dropped after the loader
                                // closes, with nothing shown to the user.
                                if (!response.isSuccessful() || model == null) {
                                    return;
                                }
                                // The status is compared exactly with upper-case "FAILURE"; only
                                // the type user_not_login signs the user out, and other failures
                                // just stop here.
                                if ("FAILURE".equals(model.getStatus())) {
                                    if ("user_not_login".equalsIgnoreCase(model.getType())) {
                                        LogoutDeviceManager(activity, SplashScreen.class);
                                    }
                                    return;
                                }
                                openChannel(activity, model, openPurchase);
                                // The caller is finished after openChannel returns, even when
                                // openChannel started no screen.
                                if (finishCaller) {
                                    activity.finish();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<SingleChannelModel> call, Throwable t) {
                        dismiss(loadingDialog);
                    }
                });
    }

    private static void dismiss(CustomLoadingDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private static void openChannel(Activity activity, SingleChannelModel model, boolean openPurchase) {
        // model.getData() and its item detail must be present here; the response has already been
        // checked for a failure status.
        ItemDetail detail = model.getData().getItemDetail();
        // Entitled when the response says subscribed (Boolean.TRUE.equals also covers null) or the
        // lock flag is exactly "0": subscribe null with lock "0" plays, subscribe false with lock
        // "1" goes to purchase.
        boolean entitled = Boolean.TRUE.equals(model.getData().getSubscribe())
                || (detail.getIsLock() != null && detail.getIsLock().equals("0"));
        if (entitled) {
            Bundle bundle = new Bundle();
            bundle.putString("com.ivanx.file.player.path.extra", detail.getStream());
            bundle.putInt("com.ivanx.current.live.extra", 1);
            bundle.putBoolean("com.ivanx.show.extra", "1".equalsIgnoreCase(detail.getCatchupMode()));
            bundle.putString("com.ivanx.file.name.extra", getStringFromJson(activity, detail.getTitle()));
            bundle.putString("com.ivanx.play.item.id.extra", detail.getItemID());
            bundle.putString("com.ivanx.play.channel_id.extra", detail.getChannelNo());
            bundle.putString("com.ivanx.play.type.extra", "live");
            bundle.putString("com.ivanx.play.akamai.enable.extra", detail.getIsAkamai());
            bundle.putString("com.ivanx.current.vendor", detail.getVendorID());
            bundle.putString("com.ivanx.play.property.extra", "Live");
            // The player starts without finishing the caller; getChannelDetail's finishCaller
            // decides that.
            startActivity(activity, PlayerLandscapeActivity.class, false, bundle);
        } else if (openPurchase) {
            Bundle bundle = new Bundle();
            bundle.putString("com.ivanx.current.live.extra", detail.getItemID());
            bundle.putString("com.ivanx.current.live.extra.title", getStringFromJson(activity, detail.getTitle()));
            startActivity(activity, TvodPurchaseActivity.class, false, bundle);
        }
    }

    private static <T> T convert(Object source, Class<T> target) {
        Gson gson = new Gson();
        // Copies by JSON field name: the source is turned into a JSON tree and read as target, so
        // only fields whose serialized names match carry over and the rest stay at their defaults.
        return gson.fromJson(gson.toJsonTree(source), target);
    }

    /**
     * The live-match banner as a match item, as the purchase screen takes it.
     */
    public static Items convertMainItem(normelix.tv2u.com.karaoke2u.models.live.Banner banner) {
        return convert(banner, Items.class);
    }

    /**
     * Opens the purchase screen for the match item; nextScreen names where to go after buying.
     */
    public static void purchaseDialog(Context context, Items item, String nextScreen) {
        Bundle bundle = new Bundle();
        bundle.putString("purchaseType", "match");
        bundle.putString("nextScreen", nextScreen);
        // The item travels as a Serializable extra, so Items has to stay Serializable for this to
        // compile.
        bundle.putSerializable("PurchaseMatchSubscription", item);
        // The phone or tablet purchase screen is chosen by the current orientation, not by the
        // device type.
        if (isPortrait(context)) {
            startActivity(context, PurchaseMatchSubscriptionMobActivity.class, false, bundle);
        } else {
            startActivity(context, PurchaseMatchSubscriptionTabActivity.class, false, bundle);
        }
    }

    public static void purchaseItemConvert(Context context, normelix.tv2u.com.karaoke2u.models.schedulemeta.Schedule schedule, String nextScreen) {
        purchaseDialog(context, convert(schedule, Items.class), nextScreen);
    }

    public static void purchaseItemConvert(Context context, MatchSchedule schedule, String nextScreen) {
        purchaseDialog(context, convert(schedule, Items.class), nextScreen);
    }

    private static boolean hasValue(String value) {
        // Null, empty and "0" all count as no value, so an id of "0" means none.
        return value != null && !value.isEmpty() && !value.equals("0");
    }

    private static boolean isFree(String purchaseType) {
        // A missing purchase type counts as free, as does "Free" in any case.
        return purchaseType == null || purchaseType.isEmpty() || purchaseType.equalsIgnoreCase("Free");
    }

    /**
     * True when the match has a video: an asset id or a stream address.
     */
    public static boolean isAssetAvailable(Items item) {
        return isAssetAvailable(item, true);
    }

    /**
     * True when the item has an asset id, or, with withStream, at least a stream address (an
     * asset without an id is then bought by its item id).
     */
    public static boolean isAssetAvailable(Items item, boolean withStream) {
        if (item == null) {
            return false;
        }
        // && binds tighter than ||: an asset id alone suffices; without one, withStream and a
        // non-empty stream are both needed.
        return hasValue(item.getAssetID()) || withStream && item.getStream() != null && !item.getStream().isEmpty();
    }

    /**
     * True when the user may watch the item: it is free, or the signed-in user bought its match
     * or holds a subscription.
     */
    public static boolean isAssetAccessAble(Context context, Items item) {
        // The match id is used when present, otherwise the item's own id.
        return isAccessible(context, item.getPurchaseType(), item.getMatchID() != null ? item.getMatchID() : item.getID());
    }

    /**
     * Order of checks: free content passes even for a signed-out user; otherwise sign-in is
     * required, then a bought match or else any subscription grants access.
     */
    private static boolean isAccessible(Context context, String purchaseType, String matchID) {
        if (isFree(purchaseType)) {
            return true;
        }
        if (!isUserLogin(context)) {
            return false;
        }
        if (matchID != null && SubscriptionMaster.isMatchActive(context, matchID)) {
            return true;
        }
        return new SubscriptionMaster(context).isUserSubscribe();
    }

    /**
     * True when the match is shown on a channel.
     */
    public static boolean isChannelAvailable(Items item) {
        return item != null && hasValue(item.getChannelID());
    }

    public static boolean isChannelAccessAble(Context context, Items item) {
        // The same access rule as isAssetAccessAble; asset and channel differ only in their
        // availability checks.
        return isAccessible(context, item.getPurchaseType(), item.getMatchID() != null ? item.getMatchID() : item.getID());
    }

    public static boolean isChannelScheduleAvailable(normelix.tv2u.com.karaoke2u.models.schedulemeta.Schedule schedule) {
        return schedule != null && hasValue(schedule.getChannelID());
    }

    public static boolean isChannelSchedultAccessAble(Context context, normelix.tv2u.com.karaoke2u.models.schedulemeta.Schedule schedule) {
        // Schedules pass their item id as the match id, here and in isAssetScheduleAccessAble.
        return isAccessible(context, schedule.getPurchaseType(), schedule.getItemID());
    }

    public static boolean isSchedulteAssetAvailable(normelix.tv2u.com.karaoke2u.models.schedulemeta.Schedule schedule) {
        return schedule != null && hasValue(schedule.getAssetID());
    }

    public static boolean isAssetScheduleAccessAble(Context context, normelix.tv2u.com.karaoke2u.models.schedulemeta.Schedule schedule) {
        return isAccessible(context, schedule.getPurchaseType(), schedule.getItemID());
    }

    // ---------------------------------------------------------------------------------------
    // Sports data
    // ---------------------------------------------------------------------------------------

    /**
     * Sports metadata of the current season. Blocking: call it off the main thread.
     */
    private static synchronized normelix.tv2u.com.karaoke2u.models.istream.meta_data.Data getMetaData(Context context) {
        // Reused only while SEASONID equals the season it was loaded for; changing SEASONID makes
        // the next call fetch again.
        if (metaData != null && SEASONID.equals(metaDataSeason)) {
            return metaData;
        }
        try {
            // execute() runs the request on the calling thread, and synchronized makes concurrent
            // callers wait for one load instead of fetching in parallel.
            Response<MetaDataModel> response = RestClient.getInstance(context).getApiService()
                    .getMetaData(getClientId(context), getApiKey(context), SEASONID).execute();
            MetaDataModel model = response.body();
            if (response.isSuccessful() && model != null && model.getData() != null) {
                // Only a successful response replaces the cache. After a failure any earlier
                // season's data is still returned, but metaDataSeason is not updated, so the next
                // call tries again.
                metaData = model.getData();
                metaDataSeason = SEASONID;
            }
        } catch (Exception e) {
            Log.e(TAG, "sports metadata not loaded", e);
        }
        // Never null: with nothing loaded an empty Data is returned, and that is not cached.
        return metaData != null ? metaData : new normelix.tv2u.com.karaoke2u.models.istream.meta_data.Data();
    }

    public static List<Groups> getAllGroups(Context context) {
        // Each of these getters blocks like getMetaData when the season is not cached yet.
        return getMetaData(context).getGroups();
    }

    public static List<Teams> getAllTeams(Context context) {
        return getMetaData(context).getTeams();
    }

    public static List<Players> getAllPlayers(Context context) {
        return getMetaData(context).getPlayers();
    }

    public static List<Schedule> getAllSchedules(Context context) {
        return getMetaData(context).getSchedule();
    }

    public static List<Stadiums> getAllStadiums(Context context) {
        return getMetaData(context).getStadium();
    }

    /**
     * The by-id look-ups below scan the list in order, compare ids exactly and return the first
     * match, or null for a null list, a null id or no match.
     */
    public static Groups getGroupByID(List<Groups> groups, String id) {
        if (groups != null && id != null) {
            for (Groups group : groups) {
                if (id.equals(group.getID())) {
                    return group;
                }
            }
        }
        return null;
    }

    public static Teams getTeamByID(List<Teams> teams, String id) {
        if (teams != null && id != null) {
            for (Teams team : teams) {
                if (id.equals(team.getID())) {
                    return team;
                }
            }
        }
        return null;
    }

    public static Stadiums getStadiumByID(List<Stadiums> stadiums, String id) {
        if (stadiums != null && id != null) {
            for (Stadiums stadium : stadiums) {
                if (id.equals(stadium.getID())) {
                    return stadium;
                }
            }
        }
        return null;
    }

    public static Players getPlayerByID(List<Players> players, String id) {
        if (players != null && id != null) {
            for (Players player : players) {
                if (id.equals(player.getID())) {
                    return player;
                }
            }
        }
        return null;
    }

    public static Schedule getSchedulesByMatchID(List<Schedule> schedules, String matchID) {
        if (schedules != null && matchID != null) {
            for (Schedule schedule : schedules) {
                // Matches the schedule's own ID against the match id.
                if (matchID.equals(schedule.getID())) {
                    return schedule;
                }
            }
        }
        return null;
    }

    public static List<Players> getAllPlayersByTeamID(List<Players> players, String teamID) {
        // These filters always return a new list, possibly empty, and leave the input unchanged.
        List<Players> result = new ArrayList<>();
        if (players != null && teamID != null) {
            for (Players player : players) {
                if (teamID.equals(player.getTeamID())) {
                    result.add(player);
                }
            }
        }
        return result;
    }

    public static List<Players> getPlayersByRole(List<Players> players, String role) {
        List<Players> result = new ArrayList<>();
        if (players != null) {
            for (Players player : players) {
                // role must not be null, since it receives the equalsIgnoreCase call; a player
                // with a null role simply does not match. The status filters below follow the same
                // rule.
                if (role.equalsIgnoreCase(player.getRole())) {
                    result.add(player);
                }
            }
        }
        return result;
    }

    public static List<Players> getPlayersByStatus(List<Players> players, String status) {
        List<Players> result = new ArrayList<>();
        if (players != null) {
            for (Players player : players) {
                if (status.equalsIgnoreCase(player.getPlayerStatus())) {
                    result.add(player);
                }
            }
        }
        return result;
    }

    public static List<Players> getPlayersWithoutThisStatus(List<Players> players, String status) {
        List<Players> result = new ArrayList<>();
        if (players != null) {
            for (Players player : players) {
                // The complement of getPlayersByStatus: players whose status is null are included
                // here.
                if (!status.equalsIgnoreCase(player.getPlayerStatus())) {
                    result.add(player);
                }
            }
        }
        return result;
    }

    /**
     * "Team A vs Team B" in the current language; a missing team shows as "TBD".
     */
    public static String getMatchTitle(Teams teamA, Teams teamB, Context context) {
        // Team names may be per-language JSON; teams named "A" and null give "A vs TBD".
        String a = teamA != null ? getStringFromJson(context, teamA.getTeamName()) : "TBD";
        String b = teamB != null ? getStringFromJson(context, teamB.getTeamName()) : "TBD";
        return a + " vs " + b;
    }

    /**
     * The live and upcoming matches of the sections, as banners.
     */
    public static List<Banner> getCurrentAndUpcomingStatusBanners(List<Sections> sections) {
        List<Banner> banners = new ArrayList<>();
        // A match in either state is kept once, in section order, and converted to a Banner by
        // field name through convert.
        for (Items item : itemsWithStatus(sections, "current", "upcoming")) {
            banners.add(convert(item, Banner.class));
        }
        return banners;
    }

    /**
     * The matches of the sections that are being played now.
     */
    public static List<Items> getCurrentStatusBanners(List<Sections> sections) {
        return itemsWithStatus(sections, "current");
    }

    private static List<Items> itemsWithStatus(List<Sections> sections, String... statuses) {
        List<Items> result = new ArrayList<>();
        if (sections == null) {
            return result;
        }
        for (Sections section : sections) {
            if (section == null || section.getItems() == null) {
                continue;
            }
            for (Items item : section.getItems()) {
                for (String status : statuses) {
                    // Statuses compare ignoring case; null items are skipped, and break stops an
                    // item being added twice when two statuses are the same text.
                    if (item != null && status.equalsIgnoreCase(item.getStatus())) {
                        result.add(item);
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * The group-table row of the team, from the table HomeActivity stored.
     */
    public static GroupTeam getGroupTeamFromSharedPrefrence(Context context, String teamID) {
        for (GroupTeam groupTeam : getStoredGroupTeams(context)) {
            // A null teamID matches nothing.
            if (teamID != null && teamID.equals(groupTeam.getTeamID())) {
                return groupTeam;
            }
        }
        return null;
    }

    /**
     * The team's place in its group's table, counting from 1; 0 when it is not in the table.
     */
    public static int getTeamPositionFromSharedPrefrence(Context context, String teamID) {
        GroupTeam team = getGroupTeamFromSharedPrefrence(context, teamID);
        if (team == null) {
            return 0;
        }
        int position = 0;
        for (GroupTeam groupTeam : getStoredGroupTeams(context)) {
            // Counts, in stored order, only rows of the team's group, or every row when its group
            // id is null, so the place is the order in which rows were stored: rows A1, B1, A2
            // give team A2 place 2.
            if (team.getGroupID() == null || team.getGroupID().equals(groupTeam.getGroupID())) {
                position++;
                if (groupTeam == team || teamID.equals(groupTeam.getTeamID())) {
                    return position;
                }
            }
        }
        return 0;
    }

    private static List<GroupTeam> getStoredGroupTeams(Context context) {
        try {
            // Any exception while reading the stored list gives an empty list.
            return new PreferencesUtils(context).getListObject(PreferencesUtils.PrefKeys.LIST_GROUP_TEAM.name(), GroupTeam[].class);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Fetches the group table of the current season, stores it, and tells the caller.
     */
    public static void getGroupTeamTable(final CallbackGroupteamsApi callback) {
        // Uses the static application context, so no activity is needed, but MyApp.context must
        // already be set.
        final Context context = MyApp.context;
        RestClient.getInstance(context).getApiService().getGroupTeams(getClientId(context), getApiKey(context), SEASONID)
                .enqueue(new Callback<GroupTable>() {
                    @Override
                    public void onResponse(Call<GroupTable> call, final Response<GroupTable> response) {
                        isFailure(context, response.code(), new DynamicAPIHandler() {
                            @Override
                            public void onFailure() {
                                getGroupTeamTable(callback);
                            }

                            @Override
                            public void goDefault() {
                                GroupTable table = response.body();
                                if (response.isSuccessful() && table != null && "SUCCESS".equals(table.getStatus())
                                        && table.getData() != null) {
                                    // The stored table is replaced only on an exact "SUCCESS"
                                    // status with data; otherwise the old table stays.
                                    new PreferencesUtils(context).putListObject(PreferencesUtils.PrefKeys.LIST_GROUP_TEAM.name(),
                                            table.getData().getGroupTeams());
                                }
                                // The callback runs after every outcome, so a caller cannot tell
                                // from it alone whether the stored table changed.
                                callback.callBackResponse();
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<GroupTable> call, Throwable t) {
                        callback.callBackResponse();
                    }
                });
    }

    /**
     * Fetches the seasons and hands them to the callback.
     */
    public static void getseasons(final Context context, final SportsSeasonsCallBack callBack) {
        // SEASONID is sent as it stands, even while it still holds its initial "seasonid" value.
        RestClient.getInstance(context).getApiService().getSeason(getClientId(context), getApiKey(context), SEASONID)
                .enqueue(new Callback<SportsSeasonModel>() {
                    @Override
                    public void onResponse(Call<SportsSeasonModel> call, final Response<SportsSeasonModel> response) {
                        isFailure(context, response.code(), new DynamicAPIHandler() {
                            @Override
                            public void onFailure() {
                                getseasons(context, callBack);
                            }

                            @Override
                            public void goDefault() {
                                SportsSeasonModel model = response.body();
                                // Any status other than exactly "FAILURE" counts as success; on
                                // any failure, including the network failure below, the callback
                                // is never called.
                                if (response.isSuccessful() && model != null && !"FAILURE".equals(model.getStatus())
                                        && model.getData() != null) {
                                    callBack.getseason(model.getData().getSeasons());
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<SportsSeasonModel> call, Throwable t) {
                        Log.e(TAG, "seasons not loaded");
                    }
                });
    }

    /**
     * Reloads the sports home of the current season and hands its sections to the callback.
     */
    public static void getupdateLiveData(final Context context, final LiveMatchCallBack callBack) {
        Call<HomeModelStream> call;
        // Signed-in users go through the session-aware request, which also carries the app
        // version; guests use the plain one.
        if (isUserLogin(context)) {
            call = RestClient.getInstance(context).getApiService().getHomeIfLogin(getClientId(context), getApiKey(context),
                    getLoginSessionId(context), APP_VERSION, getDevice(context), SEASONID);
        } else {
            call = RestClient.getInstance(context).getApiService().getHome(getClientId(context), getApiKey(context),
                    getDevice(context), SEASONID);
        }
        call.enqueue(new Callback<HomeModelStream>() {
            @Override
            public void onResponse(Call<HomeModelStream> call, final Response<HomeModelStream> response) {
                isFailure(context, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        getupdateLiveData(context, callBack);
                    }

                    @Override
                    public void goDefault() {
                        HomeModelStream model = response.body();
                        if (response.isSuccessful() && model != null && model.getData() != null) {
                            callBack.updateLiveData(model.getData().getSections());
                        } else {
                            // Errors and empty bodies hand over an empty list, never null, so the
                            // caller always gets a list once the request ends.
                            callBack.updateLiveData(new ArrayList<Sections>());
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<HomeModelStream> call, Throwable t) {
                callBack.updateLiveData(new ArrayList<Sections>());
            }
        });
    }

    // ---------------------------------------------------------------------------------------
    // Player
    // ---------------------------------------------------------------------------------------

    /**
     * "1280x720, 2.50 Mbps" for a video track; parts that are unknown are left out.
     */
    public static String buildTrackNameForABR(Format format) {
        // Format.NO_VALUE marks an unknown field, and either unknown dimension drops the
        // resolution part.
        String resolution = format.width == Format.NO_VALUE || format.height == Format.NO_VALUE
                ? "" : format.width + "x" + format.height;
        String bitrate = format.bitrate == Format.NO_VALUE
                ? "" : String.format(Locale.US, "%.2f Mbps", format.bitrate / 1000000f);
        if (resolution.isEmpty()) {
            // Both parts unknown give "unknown", bitrate only gives "2.50 Mbps", and resolution
            // only gives "1280x720".
            return bitrate.isEmpty() ? "unknown" : bitrate;
        }
        return bitrate.isEmpty() ? resolution : resolution + ", " + bitrate;
    }
}
