// Stand-in for play-services-cast-framework's NotificationOptions
// (com.google.android.gms.cast.framework.media): the casting notification's options; the app sets
// none, and with no Cast device here no casting notification is shown.
package com.google.android.gms.cast.framework.media;

public class NotificationOptions {
    private NotificationOptions() {
    }

    public static final class Builder {
        public NotificationOptions build() {
            return new NotificationOptions();
        }
    }
}
