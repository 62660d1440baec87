/*
 * Builds Retrofit APIService clients whose OkHttp stack stamps each request with device and
 * location headers from default SharedPreferences, logs bodies on debuggable builds and uses
 * 60-second timeouts. It also assembles web page URLs from WEB_BASE_URL, a page path and the
 * language code, and reports local IP addresses. Every getInstance call replaces the shared
 * instance with a new client and recomputes the derived page URLs from the current WEB_BASE_URL.
 * The static excludeVendorID flag is read by the interceptor on every request. So the last
 * getInstance call decides it for all clients this class has made, earlier ones included.
 */
package normelix.tv2u.com.karaoke2u.networking;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.preference.PreferenceManager;

import com.google.android.exoplayer2.util.Log;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import normelix.tv2u.com.karaoke2u.utils.Utility;

public class RestClient {


    /**
     * The absolute page URLs below are joined from this value when the class loads and again in
     * setUpUlr. A change to it therefore reaches them only on the next getInstance call.
     */
    public static String WEB_BASE_URL = "https://streaming.example/";


    /**
     * Relative page paths; createWebViewUrl puts WEB_BASE_URL in front and the language code
     * after.
     */
    public static String TERMS_PAGE = "terms-and-conditions/";
    public static String ABOUT_US_PAGE = "about-us/";
    public static String PACKAGES = WEB_BASE_URL + "packages/";
    public static String DEVICE_MANAGER = WEB_BASE_URL + "device-manager/";
    public static String DETAIL_PACKAGE = WEB_BASE_URL + "owned-package-detail/";
    public static String MOBILE_DEVICE_MANAGER = WEB_BASE_URL + "mobile-device-manager/";
    public static String PURCHASE_HISTORY = WEB_BASE_URL + "purchase-history/";
    /**
     * setUpUlr does not rebuild this URL, so it keeps the WEB_BASE_URL it had when the class
     * loaded.
     */
    public static String PURCHASE_WEB_PATH = WEB_BASE_URL + "pagseguro/recurring";
    public static String FEEDBACK = WEB_BASE_URL + "feedback/";
    public static String PACKAGE_OFFER = WEB_BASE_URL + "package-offer/";
    public static String VODSUMMARY = WEB_BASE_URL + "vodsummary/";
    public static String GEO_BLOCKING = "geo-blocked";
    public static String PRIVACY_POLICY_PAGE = "privacy-policy/";
    public static String HELP_PAGE = "web-help/";


    /**
     * Read by the single-argument constructor each time a client is built.
     */
    public static String BASE_URL = "https://api.streaming.example/";
    private static RestClient instance;
    private APIService service;
    private static boolean excludeVendorID = false;

    /**
     * A new client is built on every call instead of reusing the stored one, and the vendor ID is
     * turned back on for every client.
     */
    public static RestClient getInstance(Context context) {
        excludeVendorID = false;
        instance = new RestClient(context);
        setUpUlr();

        return instance;
    }

    public static RestClient getInstance(Context context, boolean excludeVendorID) {
        RestClient.excludeVendorID = excludeVendorID;
        instance = new RestClient(context);
        setUpUlr();

        return instance;
    }

    /**
     * Uses the given URL as the base instead of BASE_URL. Retrofit rejects a base URL whose path
     * does not end in "/".
     */
    public static RestClient getInstance(Context context, String URL) {
        excludeVendorID = false;
        instance = new RestClient(URL, context);
        setUpUlr();

        return instance;
    }

    public RestClient(Context context) {
        service = makeRetrofit(BASE_URL, context).create(APIService.class);
    }

    public RestClient(String URL, Context context) {
        service = makeRetrofit(URL, context).create(APIService.class);
    }

    public APIService getApiService() {
        return service;
    }

    /**
     * Recomputes the absolute page URLs from the current WEB_BASE_URL and restores the two
     * relative paths.
     */
    private static void setUpUlr() {
        TERMS_PAGE = "terms-and-conditions/";
        ABOUT_US_PAGE = "about-us/";
        PACKAGES = WEB_BASE_URL + "packages/";
        DEVICE_MANAGER = WEB_BASE_URL + "device-manager/";
        DETAIL_PACKAGE = WEB_BASE_URL + "owned-package-detail/";
        MOBILE_DEVICE_MANAGER = WEB_BASE_URL + "mobile-device-manager/";
        PURCHASE_HISTORY = WEB_BASE_URL + "purchase-history/";
        FEEDBACK = WEB_BASE_URL + "feedback/";
        PACKAGE_OFFER = WEB_BASE_URL + "package-offer/";
        VODSUMMARY = WEB_BASE_URL + "vodsummary/";
        GEO_BLOCKING = "geo-blocked";
    }

    private static OkHttpClient makeOkHttpClient(final Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Attach the stored device and location details as headers to every request
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();

                // Preferences are read on each request, so stored values that change later are
                // sent without building a new client. A missing key gives "", which is sent as an
                // empty header.
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                // OkHttp throws on header values that contain characters outside printable ASCII.
                // Most stored strings go through Utility.replaceAllASCIILetters first, but
                // latitude, longitude, time zone and vendor ID are sent as stored.
                String city = Utility.replaceAllASCIILetters(prefs.getString("city", ""));
                String country = Utility.replaceAllASCIILetters(prefs.getString("country", ""));
                String longitude = prefs.getString("longitude", "");
                String latitude = prefs.getString("latitude", "");
                String timeZone = prefs.getString("timezone", "");
                // The street value also has U+200F removed after the utility call.
                String street = Utility.replaceAllASCIILetters(prefs.getString("street", "")).replace("\u200f", "");
                String state = Utility.replaceAllASCIILetters(prefs.getString("state", ""));
                String countryCode = Utility.replaceAllASCIILetters(prefs.getString("countryCode", ""));
                String os = Utility.replaceAllASCIILetters(prefs.getString("os", ""));
                String osVersion = Utility.replaceAllASCIILetters(prefs.getString("osVersion", ""));
                String deviceToken = Utility.replaceAllASCIILetters(prefs.getString("deviceToken", ""));
                String device = Utility.replaceAllASCIILetters(prefs.getString("device", ""));
                String model = Utility.replaceAllASCIILetters(prefs.getString("model", ""));
                String vendorID = prefs.getString("com.ivanx.current.vendor", "");
                String brand = Utility.replaceAllASCIILetters(prefs.getString("brand", ""));
                String connectionType = Utility.replaceAllASCIILetters(prefs.getString("connectionType", ""));
                String mobileOperator = Utility.replaceAllASCIILetters(prefs.getString("mobileOperator", ""));

                Log.e("mobileOperator", "mobileOperator = " + prefs.getString("mobileOperator", ""));
                // This reads the static flag at request time, so the most recent getInstance
                // setting applies here.
                if (excludeVendorID) {
                    vendorID = "";
                }

                // header() replaces any value the request already has under the same name. The
                // method and body are copied unchanged.
                Request request = original.newBuilder()
                        .header("Latitude", latitude)
                        .header("Longitude", longitude)
                        .header("TimeZone", timeZone)
                        .header("City", city)
                        .header("Street", street)
                        .header("State", state)
                        .header("Country", country)
                        .header("CountryCode", countryCode)
                        .header("Os", os)
                        .header("OsVersion", osVersion)
                        .header("Device", device)
                        .header("DeviceToken", deviceToken)
                        .header("Model", model)
                        .header("Brand", brand)
                        .header("ConnectionType", connectionType)
                        .header("MobileOperator", mobileOperator)
                        .header("VendorID", vendorID)
                        .method(original.method(), original.body())
                        .build();

                return chain.proceed(request);
            }
        });

        return builder.build();
    }

    private static Retrofit makeRetrofit(String URL, final Context context) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level logs full request and response bodies together with the location headers
        // above, so it is only enabled for debuggable builds.
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        interceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        OkHttpClient client = makeOkHttpClient(context);
        // Lenient parsing lets Gson accept JSON that is not strictly valid, such as unquoted names
        // or single-quoted strings, instead of failing the call.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // newBuilder keeps the header interceptor and adds the logging one after it. Interceptors
        // run in the order they were added, so the logged requests already carry the headers.
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(URL)
                .client(client.newBuilder()
                        .addInterceptor(interceptor)
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .build())
                .build();
    }

    private static String createWebViewUrl(String baseUrl, Context context) {
        return WEB_BASE_URL + baseUrl + Utility.getLanguageCode(context);
    }

    public static String getTermsPageUrl(Context context) {
        return createWebViewUrl(TERMS_PAGE, context);
    }

    public static String getPrivacyPolicyPageUrl(Context context) {
        return createWebViewUrl(PRIVACY_POLICY_PAGE, context);
    }

    public static String getAboutUsPageUrl(Context context) {
        return createWebViewUrl(ABOUT_US_PAGE, context);
    }

    public static String getHelpPageUrl(Context context) {
        // The login session id is added after the language code, separated by "/".
        return createWebViewUrl(HELP_PAGE, context) + "/" + Utility.getLoginSessionId(context);
    }

    public static String getGeoBlocking(Context context) {
        return createWebViewUrl(GEO_BLOCKING, context);
    }

    /**
     * Returns the first non-loopback address of the requested family, in the order the interfaces
     * are listed. An address counts as IPv4 when its text has no ':'. IPv6 text loses its zone
     * suffix and is uppercased; for example, "fe80::1%wlan0" becomes "FE80::1". Any exception, or
     * finding no match, gives "".
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        boolean isIPv4 = sAddr.indexOf(':') < 0;

                        if (useIPv4) {
                            if (isIPv4)
                                return sAddr;
                        } else {
                            if (!isIPv4) {
                                int delim = sAddr.indexOf('%'); // drop ip6 zone suffix
                                return delim < 0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        } // exceptions are ignored
        return "";
    }

    /**
     * Returns the first non-loopback address of either family. It returns null when none exists or
     * when listing the interfaces throws SocketException.
     */
    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        // Uses the textual form of the address, for IPv4 and IPv6 alike.
                        String ip = inetAddress.getHostAddress();
                        // This logs at error level on every successful lookup.
                        Log.e("getLocalIPAdress", "***** IP=" + ip);
                        return ip;
                    }
                }
            }
        } catch (SocketException ex) {

        }
        return null;
    }
}
