/*
 * Watches network-change broadcasts and turns each into a connected-or-lost decision that drives a
 * snackbar and two optional callbacks. The constructor builds the receiver and loads the app
 * configuration through a CacheManager, and registerInternetCheckReceiver then attaches the
 * receiver to the context. On each broadcast, getConnectivityStatus maps the active network to
 * WiFi, mobile or none, and getConnectivityStatusString turns that code into a label.
 * setSnackbarMessage then compares the label with the internetConnected flag. It does nothing
 * until showNoConnection has created the snackbar, so that call must come first.
 */
package normelix.tv2u.com.karaoke2u.cache;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;

public class InternetConnectivityManager {
    private final String KEY_WIFI_ENABLED = "Wifi enabled";
    private final String KEY_MOBILE_DATA_ENABLED = "Mobile data enabled";
    private final String KEY_NOT_CONNECTED = "Not connected to Internet";
    private final String KEY_LOST_INTERNET = "Internet Connection Lost";
    private final String KEY_INTERNET_CONNECTED = "Internet Connected";
    /**
     * Codes local to this class, not the ConnectivityManager constants; 0 means no WiFi or mobile
     * network is active.
     */
    private static int TYPE_WIFI = 1;
    private static int TYPE_MOBILE = 2;
    private static int TYPE_NOT_CONNECTED = 0;
    public BroadcastReceiver broadcastReceiver;
    private Context context;
    private View view;
    /**
     * Starts true, so the first lost broadcast shows the snackbar; it changes only inside
     * setSnackbarMessage, and only while a snackbar exists.
     */
    private boolean internetConnected = true;
    public Snackbar snackbar;
    private CacheManager cacheManager;
    private AppConfiguration appConfiguration;
    private Runnable onInternetLost, onInternetAvailable;

    public InternetConnectivityManager(Context context, View view) {
        // The receiver is only created here; it receives nothing until
        // registerInternetCheckReceiver registers it.
        broadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String status = getConnectivityStatusString(context);
                setSnackbarMessage(status);
            }
        };
        this.context = context;
        this.view = view;
        cacheManager = new CacheManager(context);
        cacheManager.getAppConfiguration();
        // The configuration is captured once here; showNoConnection later reads its no-network
        // text from this object.
        appConfiguration = cacheManager.getAppConfigurationObject();
    }

    public void registerInternetCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(broadcastReceiver, intentFilter);
    }

    public int getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection, and an active network of any type other than
        // WiFi or mobile also falls through to TYPE_NOT_CONNECTED.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return TYPE_WIFI;
            }

            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                return TYPE_MOBILE;
            }
        }
        return TYPE_NOT_CONNECTED;
    }

    private String getConnectivityStatusString(Context context) {
        int conn = getConnectivityStatus(context);
        // Each code getConnectivityStatus returns matches one branch below, so a label is chosen
        // for every broadcast.
        String status = null;
        if (conn == TYPE_WIFI) {
            status = KEY_WIFI_ENABLED;
        } else if (conn == TYPE_MOBILE) {
            status = KEY_MOBILE_DATA_ENABLED;
        } else if (conn == TYPE_NOT_CONNECTED) {
            status = KEY_NOT_CONNECTED;
        }
        return status;
    }

    public void setSnackbarMessage(String status) {
        String internetStatus = "";
        // The comparison ignores case, and every label other than the WiFi and mobile ones counts
        // as lost; status must not be null.
        if (status.equalsIgnoreCase(KEY_WIFI_ENABLED)
                || status.equalsIgnoreCase(KEY_MOBILE_DATA_ENABLED)) {
            internetStatus = KEY_INTERNET_CONNECTED;
        } else {
            internetStatus = KEY_LOST_INTERNET;
        }
        // Without a snackbar from showNoConnection, neither the flag nor the UI changes and
        // neither callback runs.
        if (snackbar != null) {
            snackbar.setActionTextColor(Color.WHITE);
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            if (internetStatus.equalsIgnoreCase(KEY_LOST_INTERNET)) {
                // The flag limits the snackbar to one showing per outage, but onInternetLost below
                // runs on every lost broadcast, repeats included.
                if (internetConnected) {
                    snackbar.show();
                    internetConnected = false;
                }
                if (onInternetLost != null) {
                    onInternetLost.run();
                }
            } else {
                // Recovery acts only on a change from lost. For example, WiFi drops: the snackbar
                // shows, the flag becomes false and onInternetLost runs. WiFi returns: the flag
                // becomes true, the snackbar shows, onInternetAvailable runs and the snackbar is
                // dismissed 100 ms later. A further WiFi broadcast then does nothing.
                if (!internetConnected) {
                    internetConnected = true;
                    snackbar.show();
                    if (onInternetAvailable != null) {
                        onInternetAvailable.run();
                    }
                    // The no-argument Handler posts to the calling thread's looper, here the
                    // thread that delivers the broadcast.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            snackbar.dismiss();
                        }
                    }, 100);
                }
            }
        }
    }

    public void showNoConnection() {
        // Replaces any earlier snackbar reference; LENGTH_INDEFINITE keeps the bar visible until
        // it is dismissed in setSnackbarMessage.
        snackbar = Snackbar.make(view, appConfiguration.getData().getTranslations().getNo_network_found(), Snackbar.LENGTH_INDEFINITE);
        snackbar.show();
    }

    public void setOnInternetLost(Runnable onInternetLost) {
        this.onInternetLost = onInternetLost;
    }

    public void setOnInternetAvailable(Runnable onInternetAvailable) {
        this.onInternetAvailable = onInternetAvailable;
    }
}
