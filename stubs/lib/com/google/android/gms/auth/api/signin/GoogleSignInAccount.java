// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin.GoogleSignInAccount), which
// no registry serves: the signed-in user's name, e-mail and photo.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {

    private final String displayName;
    private final String email;
    private final Uri photoUrl;

    /**
     * Public here, whereas the library's accounts are not made through a public constructor.
     */
    public GoogleSignInAccount(String displayName, String email, Uri photoUrl) {
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
