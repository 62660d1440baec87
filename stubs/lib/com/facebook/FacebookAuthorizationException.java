// Stand-in for the Facebook SDK (com.facebook.FacebookAuthorizationException); see FacebookSdk for
// why the served SDK is not used.
package com.facebook;

public class FacebookAuthorizationException extends FacebookException {

    public FacebookAuthorizationException(String message) {
        super(message);
    }
}
