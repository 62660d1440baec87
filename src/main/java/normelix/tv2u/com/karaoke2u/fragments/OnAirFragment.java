/*
 * Holds one static flag for the on-air player's full-screen state, shared by all instances and
 * readable without one.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import androidx.fragment.app.Fragment;

/**
 * The on-air player tab. Its only state the app reads is whether its player is in full screen,
 * which the home screen checks before it handles a back press.
 */
public class OnAirFragment extends Fragment {

    public static boolean isPlayingFullScreen = false;
}
