// Stand-in for play-services-cast-framework's CastMediaOptions
// (com.google.android.gms.cast.framework.media): the media options an OptionsProvider builds; the
// app sets none, and with no Cast device here nothing reads them.
package com.google.android.gms.cast.framework.media;

public class CastMediaOptions {
    private CastMediaOptions() {
    }

    public static final class Builder {
        public CastMediaOptions build() {
            return new CastMediaOptions();
        }
    }
}
