/*
 * Thin subclass of ExoPlayer's PlayerControlView that adds only a nested listener type; all
 * drawing and control behaviour comes from the superclass.
 */
package normelix.tv2u.com.karaoke2u.player;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.PlayerControlView;

/**
 * The player controls view: ExoPlayer's control view, whose visibility changes are passed on to a
 * {@link VisibilityListener}.
 */
public class PlaybackControlView extends PlayerControlView {

    /**
     * Declares no methods of its own: an implementation receives the same visibility callback as
     * PlayerControlView.VisibilityListener and can be passed wherever that type is expected.
     */
    public interface VisibilityListener extends PlayerControlView.VisibilityListener {
    }

    /**
     * Each constructor passes its arguments straight to the matching PlayerControlView constructor
     * and sets no state of its own.
     */
    public PlaybackControlView(Context context) {
        super(context);
    }

    public PlaybackControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlaybackControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
