/*
 * Runs on the IntentService worker thread and sends the device's FCM registration token to the
 * server, along with the client id, API key and login session id. A stored token is reused;
 * otherwise the current token is requested from FirebaseInstanceId. The sent token is stored only
 * when the response body reports SUCCESS. An exception in the handler clears the stored token, so
 * a later run fetches it again.
 */
package normelix.tv2u.com.karaoke2u.services;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.models.register_fcm.RegisterFcm;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class FcmIntentService extends IntentService {

    private static final String TAG = "FcmIntentService";

    private static final String[] TOPICS = {"global"};

    public FcmIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            String token = Utility.getFcmRegistrationToken(this);
            // Logs only whether a token is present, never the token itself.
            Log.i(TAG, "FCM Registration Token: " + (token != null ? "stored" : "none"));

            if (token == null) {
                // No stored token yet, ask Firebase for the current one
                sendFcmRegistrationToServer(FirebaseInstanceId.getInstance().getToken());
            } else {
                sendFcmRegistrationToServer(token);
            }

        } catch (Exception e) {
            Log.d(TAG, "Failed to complete token refresh", e);
            // Clearing the stored token makes the next run fetch and send it again.
            Utility.saveFcmRegistrationToken(this, null);
        }
    }

    /**
     * Sends the FCM registration token to the server.
     *
     * @param token The new token.
     */
    private void sendFcmRegistrationToServer(final String token) {
        ConnectionDetector cd = new ConnectionDetector(this);
        // Offline, nothing is sent and the stored token is left as it was.
        if (!cd.isConnectingToInternet()) {
            return;
        }


        // The call is queued asynchronously, so onHandleIntent returns before the response
        // arrives, and its catch block never sees network errors; those go to onFailure below.
        RestClient.getInstance(getApplicationContext()).getApiService().sendFcmToServer(Utility.getClientId(this), Utility.getApiKey(this), Utility.getLoginSessionId(this),token).enqueue(new Callback<RegisterFcm>() {
            @Override
            public void onResponse(Call<RegisterFcm> call, Response<RegisterFcm> response) {
                if(response.isSuccessful()){
                    Log.e(TAG, "Token sent to server");
                    RegisterFcm fcm = response.body();
                    // The SUCCESS check ignores case. Any other status, or a null body, leaves the
                    // stored token unchanged, so the next run sends the same token again.
                    if (fcm != null && fcm.getStatus().equalsIgnoreCase("SUCCESS")) {
                        Utility.saveFcmRegistrationToken(FcmIntentService.this, token);
                    }
                }
            }

            @Override
            public void onFailure(Call<RegisterFcm> call, Throwable t) {
                Utility.saveGcmRegistrationToken(FcmIntentService.this, null);
            }
        });

    }
}
