/*
 * Configures the Cast framework when its shared context is first created. It reads the receiver
 * application id from a string resource and pairs it with default media options.
 */
package normelix.tv2u.com.karaoke2u.chrome_cast;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;

public class CastOptionsProvider implements OptionsProvider {
    @Override
    public CastOptions getCastOptions(Context context) {
        NotificationOptions notificationOptions = new NotificationOptions.Builder()
                .build();
        CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
                .build();
        // Only the receiver id and the media options are set on the result. Every other Cast
        // option keeps the builder default.
        return new CastOptions.Builder()
                .setReceiverApplicationId(context.getString(R.string.chrome_cast_id))
                .setCastMediaOptions(mediaOptions)
                .build();
    }
    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // No session providers are offered beyond the built-in Cast one.
        return null;
    }
}
