/*
 * Keeps the Context it is given and asks ConnectivityManager on every call, so the answer reflects
 * the moment of the call, not the time of construction.
 */
package normelix.tv2u.com.karaoke2u.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network.
 */
public class ConnectionDetector {

    private Context mContext;

    public ConnectionDetector(Context context) {
        this.mContext = context;
    }

    /**
     * False when the connectivity service is unavailable or there is no active network. True only
     * when the active network reports itself connected, which does not prove that a server can be
     * reached.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            return info != null && info.isConnected();
        }
        return false;
    }
}
