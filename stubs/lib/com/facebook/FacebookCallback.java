// Stand-in for the Facebook SDK (com.facebook.FacebookCallback); see FacebookSdk for why the
// served SDK is not used.
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
