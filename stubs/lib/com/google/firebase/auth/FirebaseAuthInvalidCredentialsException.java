// Stand-in for Firebase Authentication
// (com.google.firebase.auth.FirebaseAuthInvalidCredentialsException), which no registry serves:
// the failure of a sign-in with a wrong verification code.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {

    /**
     * Takes no error code, unlike the library's constructor.
     */
    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
