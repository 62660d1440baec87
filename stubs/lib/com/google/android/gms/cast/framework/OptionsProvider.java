// Stand-in for play-services-cast-framework's OptionsProvider (com.google.android.gms.cast.framework):
// the app's class (named in the manifest) that CastContext asks for its CastOptions.
package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.List;

public interface OptionsProvider {
    CastOptions getCastOptions(Context context);

    List<SessionProvider> getAdditionalSessionProviders(Context context);
}
