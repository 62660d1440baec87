// Stand-in for the Facebook SDK (com.facebook.GraphResponse); see FacebookSdk for why the served
// SDK is not used.
package com.facebook;

public class GraphResponse {

    private final FacebookException error;

    GraphResponse(FacebookException error) {
        this.error = error;
    }

    /**
     * Returns an exception here, whereas the SDK's getError returns a FacebookRequestError.
     */
    public FacebookException getError() {
        return error;
    }
}
