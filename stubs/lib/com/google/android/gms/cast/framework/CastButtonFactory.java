// Stand-in for play-services-cast-framework's CastButtonFactory (com.google.android.gms.cast.framework).
// The real one gives the button the Cast route selector so it can list nearby devices; no device
// is discovered here, so the button is left as its layout made it.
package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;

public final class CastButtonFactory {
    private CastButtonFactory() {
    }

    public static void setUpMediaRouteButton(Context context, MediaRouteButton mediaRouteButton) {
    }
}
