// Stand-in for the Facebook SDK (com.facebook.login.LoginManager); see com.facebook.FacebookSdk for
// why the served SDK is not used. There is no Facebook app or site here: a login is cancelled (the
// user stays signed out) unless a test's own call to setTestLogin gave a token and profile.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import org.json.JSONObject;

import java.util.Collection;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private static AccessToken testToken;
    private static JSONObject testProfile;

    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * Lets the next logins succeed with this token, the Graph "me" request answering with this
     * profile; null for both signs the user out again.
     */
    public static void setTestLogin(AccessToken token, JSONObject profile) {
        testToken = token;
        testProfile = profile;
    }

    public static JSONObject getTestProfile() {
        return testProfile;
    }

    /**
     * Clears only the token; the SDK also clears the current Profile.
     */
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        postLoginOutcome();
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        postLoginOutcome();
    }

    /**
     * The outcome is posted, so a callback registered right after the login call receives it, as
     * with the real SDK's activity result.
     */
    private void postLoginOutcome() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (testToken != null) {
                    AccessToken.setCurrentAccessToken(testToken);
                    callback.onSuccess(new LoginResult(testToken));
                } else {
                    callback.onCancel();
                }
            }
        });
    }

    /**
     * The callback manager is ignored and a later call replaces the callback, whereas the SDK
     * routes results through the manager.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }
}
