/*
 * Passes Custom Tabs service connect and disconnect events on to a ServiceConnectionCallback. The
 * callback is held only through a WeakReference, so this connection does not keep it alive. Once
 * the callback has been garbage-collected, both events are dropped without notice.
 */
package normelix.tv2u.com.karaoke2u.chrome_custom_tab;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import java.lang.ref.WeakReference;

public class ServiceConnection extends CustomTabsServiceConnection {

    // The ServiceConnection calls the class that is implementing ServiceConnectionCallback.
    private WeakReference<ServiceConnectionCallback> mConnectionCallback;


    public ServiceConnection(ServiceConnectionCallback connectionCallback) {
        mConnectionCallback = new WeakReference<>(connectionCallback);
    }



    @Override
    public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
        // get() returns null once the weakly held callback has been collected.
        ServiceConnectionCallback connectionCallback = mConnectionCallback.get();

        if (connectionCallback != null) {
            // The client is passed on as received. The ComponentName is not forwarded.
            connectionCallback.onServiceConnected(customTabsClient);
        }
    }



    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Uses the same weak lookup as the connect path.
        ServiceConnectionCallback connectionCallback = mConnectionCallback.get();

        if (connectionCallback != null) {
            connectionCallback.onServiceDisconnected();
        }
    }
}
