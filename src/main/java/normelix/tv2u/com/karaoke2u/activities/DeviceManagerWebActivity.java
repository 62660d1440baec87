/*
 * Web page activity that differs from PurchaseHistoryWebActivity only in the page address it
 * gives.
 */
package normelix.tv2u.com.karaoke2u.activities;

import normelix.tv2u.com.karaoke2u.networking.RestClient;

/**
 * Shows the device manager web page for the current login session. Opened from sign-in
 * ("com.ivanx.come.from.where.extra" "signin"/"signin_social") when the device limit is reached;
 * once the page's flow ends the user goes back through the splash screen.
 */
public class DeviceManagerWebActivity extends PurchaseHistoryWebActivity {

    @Override
    protected String getPageUrl(String token) {
        // The token is appended directly to RestClient.DEVICE_MANAGER, with nothing encoded or
        // inserted between them.
        return RestClient.DEVICE_MANAGER + token;
    }
}
