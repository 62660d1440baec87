// Stand-in for Firebase Authentication (com.google.firebase.auth.FirebaseAuth), which no registry
// serves. There is no phone-verification service here: signing in with a credential succeeds only
// when its code is the one a test set through PhoneAuthProvider.setTestVerificationCode.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public void useAppLanguage() {
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        if (!PhoneAuthProvider.isTestCode(credential.getVerificationId(), credential.getSmsCode())) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The verification code is invalid."));
        }
        final FirebaseUser user = new FirebaseUser(credential.getVerificationId());
        // The task is already complete when returned; the library's completes only after its
        // server answers.
        return Tasks.<AuthResult>forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        });
    }
}
