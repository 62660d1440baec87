// Stand-in for play-services-cast-framework's CastContext (com.google.android.gms.cast.framework),
// whose served build loads its implementation from Google Play services and throws here, where no
// Cast device or Play services exist. As the real one, the shared instance is built from the
// OptionsProvider that the manifest's OPTIONS_PROVIDER_CLASS_NAME meta-data names, and holds the
// one SessionManager. No device is discovered: a session exists only once a test's own call to
// SessionManager.startSession starts one.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class CastContext {
    public static final String OPTIONS_PROVIDER_CLASS_NAME_KEY = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";

    private static CastContext instance;

    private final CastOptions castOptions;
    private final SessionManager sessionManager = new SessionManager();

    private CastContext(CastOptions castOptions) {
        this.castOptions = castOptions;
    }

    /**
     * Callable from any thread here; the library's getSharedInstance throws unless called on the
     * main thread.
     */
    public static synchronized CastContext getSharedInstance(Context context) {
        if (instance == null) {
            Context appContext = context.getApplicationContext();
            try {
                Bundle metaData = appContext.getPackageManager()
                        .getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
                String providerName = metaData == null ? null : metaData.getString(OPTIONS_PROVIDER_CLASS_NAME_KEY);
                if (providerName == null) {
                    throw new IllegalStateException("The manifest names no OptionsProvider under " + OPTIONS_PROVIDER_CLASS_NAME_KEY);
                }
                OptionsProvider provider = (OptionsProvider) Class.forName(providerName).getDeclaredConstructor().newInstance();
                instance = new CastContext(provider.getCastOptions(appContext));
            } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
                throw new IllegalStateException("Failed to initialize CastContext.", e);
            }
        }
        return instance;
    }

    public CastOptions getCastOptions() {
        return castOptions;
    }

    /**
     * No thread check here, whereas the library requires the main thread.
     */
    public SessionManager getSessionManager() {
        return sessionManager;
    }
}
