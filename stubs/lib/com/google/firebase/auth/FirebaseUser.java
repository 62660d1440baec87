// Stand-in for Firebase Authentication (com.google.firebase.auth.FirebaseUser), which no registry
// serves: a user signed in by the stand-in FirebaseAuth, whose ID token names its verification.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {

    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    /**
     * forceRefresh is ignored, and the token is not a signed JWT.
     */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult("test-id-token-" + uid));
    }
}
