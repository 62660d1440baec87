// Stand-in for the Facebook SDK (com.facebook.login.LoginResult); see com.facebook.FacebookSdk for
// why the served SDK is not used.
package com.facebook.login;

import com.facebook.AccessToken;

/**
 * Lacks the SDK's sets of recently granted and denied permissions.
 */
public class LoginResult {

    private final AccessToken accessToken;

    LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
