/*
 * Forwards a broadcast to the swipe handler of the RadioPlayerService instance held in its static
 * field, and does nothing while no instance is held.
 */
package normelix.tv2u.com.karaoke2u.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import normelix.tv2u.com.karaoke2u.services.RadioPlayerService;

public class RadioWidgetSwipeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if(RadioPlayerService.radioPlayerService!=null) {
            RadioPlayerService.radioPlayerService.onSwipeNotificationBar();
        }
    }
}
