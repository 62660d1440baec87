// Stand-in for Firebase Authentication (com.google.firebase.auth.PhoneAuthProvider), which no
// registry serves. No SMS is sent here: a verification fails unless a test's own call to
// setTestVerificationCode names the number and the code, in which case the code counts as sent.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Map;

/**
 * Only onCodeSent or onVerificationFailed is ever called here, whereas Firebase sends a real SMS
 * and may also call onVerificationCompleted when it verifies the number instantly or reads the
 * code itself.
 */
public class PhoneAuthProvider {

    /** Test codes by verification id; the id is the phone number the code was set for. */
    private static final Map<String, String> testCodes = new HashMap<>();

    public static void setTestVerificationCode(String phoneNumber, String code) {
        testCodes.put(phoneNumber, code);
    }

    static boolean isTestCode(String verificationId, String code) {
        return verificationId != null && code != null && code.equals(testCodes.get(verificationId));
    }

    public static void verifyPhoneNumber(final PhoneAuthOptions options) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (testCodes.containsKey(options.phoneNumber)) {
                    options.callbacks.onCodeSent(options.phoneNumber, new ForceResendingToken());
                } else {
                    options.callbacks.onVerificationFailed(new FirebaseException("No verification service for " + options.phoneNumber));
                }
            }
        });
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }
}
