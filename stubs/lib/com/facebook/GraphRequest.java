// Stand-in for the Facebook SDK (com.facebook.GraphRequest); see FacebookSdk for why the served
// SDK is not used. No Graph API is reached: the "me" request answers with the profile a test gave
// LoginManager.setTestLogin, or with an error when there is none.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.login.LoginManager;

import org.json.JSONObject;

public class GraphRequest {

    private final GraphJSONObjectCallback callback;

    private GraphRequest(GraphJSONObjectCallback callback) {
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(callback);
    }

    /**
     * Ignored, so the profile given to setTestLogin comes back whatever fields were asked for,
     * unlike the Graph API, which returns only the requested fields.
     */
    public void setParameters(Bundle parameters) {
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject me = LoginManager.getTestProfile();
                callback.onCompleted(me, new GraphResponse(me == null ? new FacebookException("Not signed in") : null));
            }
        });
    }

    public interface GraphJSONObjectCallback {

        void onCompleted(JSONObject object, GraphResponse response);
    }
}
