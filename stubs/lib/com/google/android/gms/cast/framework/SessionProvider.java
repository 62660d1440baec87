// Stand-in for play-services-cast-framework's SessionProvider (com.google.android.gms.cast.framework):
// the type of the extra session providers an OptionsProvider may list; the app lists none.
package com.google.android.gms.cast.framework;

public abstract class SessionProvider {
}
