/*
 * Runs StarterActivity's player screen fixed to landscape, either way round as the sensor decides.
 */
package normelix.tv2u.com.karaoke2u;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import normelix.tv2u.com.karaoke2u.activities.StarterActivity;

/**
 * Plays the stream named in the intent extras in landscape. The player screen is the one of
 * StarterActivity, whose PlayerFragment reads the extras (file name, item and channel ids, play
 * type and property, player path and backup path).
 */
public class PlayerLandscapeActivity extends StarterActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate, so the orientation is set before StarterActivity builds
        // its screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        super.onCreate(savedInstanceState);
    }
}
