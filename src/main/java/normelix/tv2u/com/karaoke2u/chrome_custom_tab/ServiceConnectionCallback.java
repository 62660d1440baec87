package normelix.tv2u.com.karaoke2u.chrome_custom_tab;

import androidx.browser.customtabs.CustomTabsClient;

/**
 * Implemented by whoever binds the Custom Tabs service to receive the client and loss notices.
 */
public interface ServiceConnectionCallback {
    // Called when the service is connected.
    void onServiceConnected(CustomTabsClient client);

    // Called when the service is disconnected.
    void onServiceDisconnected();
}
