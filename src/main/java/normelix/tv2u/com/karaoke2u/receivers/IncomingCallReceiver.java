/*
 * Turns telephony phone-state broadcasts into PhoneStateEvent posts on the shared Otto bus.
 * Ringing and off-hook both post state 1, and idle posts state 0. Subscribers such as
 * MusicPlayerServiceMV.onPhoneStateEvent react to the posted event, and any exception raised while
 * reading the intent is printed and swallowed.
 */
package normelix.tv2u.com.karaoke2u.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.squareup.otto.Produce;

import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.PhoneStateEvent;

public class IncomingCallReceiver extends BroadcastReceiver {
  Context mContext;

  @Override
  public void onReceive(Context context, Intent intent) {
    try {
      // Get the current Phone State
      String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
      // If EXTRA_STATE is missing, state is null and equals throws a NullPointerException, which
      // the catch below absorbs, so nothing is posted.
      if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) { //Ringing State
        BusProvider.getInstance().post(produceCallEvent(1));
      }
      if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) { //Talking State
        BusProvider.getInstance().post(produceCallEvent(1));
      }
      if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) { //Idle State
        BusProvider.getInstance().post(produceCallEvent(0));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Produce
  public PhoneStateEvent produceCallEvent(int callStatus) {
    return new PhoneStateEvent(callStatus);
  }
}
