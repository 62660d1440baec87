// Stand-in for the Facebook SDK (com.facebook.CallbackManager); see FacebookSdk for why the served
// SDK is not used. Logins finish without an activity result here, so there is nothing to forward.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    // Always false here; the SDK's returns true when a registered callback takes
                    // the result.
                    return false;
                }
            };
        }
    }
}
