/*
 * Opens a URL in whichever installed browser supports Custom Tabs, pinning the prepared intent to
 * it; if none does, the caller's fallback receives the activity and URI instead.
 */
package normelix.tv2u.com.karaoke2u.chrome_custom_tab;

import android.app.Activity;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

/**
 * Opens a URL in a Custom Tab, or hands it to the fallback when no installed browser provides
 * Custom Tabs.
 */
public class CustomTabActivityHelper {

    /**
     * Opens the URI another way when Custom Tabs are not available.
     */
    public interface CustomTabFallback {
        void openUri(Activity activity, Uri uri);
    }

    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri,
                                     CustomTabFallback fallback) {
        // A null result means no Custom Tabs provider was found on the device.
        String packageName = CustomTabsClient.getPackageName(activity, null);

        if (packageName == null) {
            // When no fallback is given, nothing is opened and the call simply returns.
            if (fallback != null) {
                fallback.openUri(activity, uri);
            }
        } else {
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(activity, uri);
        }
    }
}
