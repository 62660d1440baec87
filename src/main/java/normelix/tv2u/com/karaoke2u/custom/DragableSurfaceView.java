/*
 * A SurfaceView that the user can drag by finger, moving either itself or a FrameLayout container
 * handed in through setParentFrameLayout. On ACTION_DOWN it records the offset between the moved
 * view's position and the raw screen touch point. On ACTION_MOVE it places that view at the raw
 * touch point plus the offset, using a zero-duration animation so it follows the finger at once.
 * Any other action, including ACTION_UP, returns false.
 */
package normelix.tv2u.com.karaoke2u.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public class DragableSurfaceView extends SurfaceView {

    /**
     * Offset from the raw touch point to the moved view's position, captured on ACTION_DOWN and
     * reused for every ACTION_MOVE of the same gesture.
     */
    public float dX;
    public float dY;
    /**
     * The x position most recently applied on ACTION_MOVE.
     */
    public float Xvalue;


    private FrameLayout mFrameLayoutContainer;

    public DragableSurfaceView(Context context) {
        super(context);
    }

    public DragableSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragableSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * When a container is set, it is dragged instead of this view; set it before a drag starts so
     * the offset is taken from the same view that moves.
     */
    public void setParentFrameLayout(FrameLayout mFrameLayoutContainer) {
        this.mFrameLayoutContainer = mFrameLayoutContainer;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mFrameLayoutContainer == null) {
                    // Example: the view is at x=100 and the finger lands at rawX=150, so dX=-50; a
                    // move to rawX=200 places the view at x=150, keeping the finger on the same
                    // spot.
                    dX = getX() - event.getRawX();
                    dY = getY() - event.getRawY();
                    Log.e("dxvalue", String.valueOf(dX));
                } else {
                    dX = mFrameLayoutContainer.getX() - event.getRawX();
                    dY = mFrameLayoutContainer.getY() - event.getRawY();
                    Log.e("dxvalue", String.valueOf(dX));
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (mFrameLayoutContainer != null) {
                    mFrameLayoutContainer.animate()
                            .x(event.getRawX() + dX)
                            .y(event.getRawY() + dY)
                            .setDuration(0)
                            .start();

                    Xvalue = event.getRawX() + dX;
                    Log.e("xvalue", String.valueOf(Xvalue));
                } else {
                    animate()
                            .x(event.getRawX() + dX)
                            .y(event.getRawY() + dY)
                            .setDuration(0)
                            .start();

                    Xvalue = event.getRawX() + dX;
                    Log.e("xvalue", String.valueOf(Xvalue));
                }

                break;

            // Returning true for ACTION_DOWN is what makes the following ACTION_MOVE events
            // arrive.
            default:
                return false;
        }
        return true;
    }
}
