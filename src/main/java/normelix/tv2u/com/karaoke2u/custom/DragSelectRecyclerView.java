/*
 * Adds drag selection on top of DragSelectRecyclerViewAdapter. setDragSelectActive fixes an anchor
 * position and tells the adapter to start. dispatchTouchEvent then turns finger movement into
 * selectDragRange calls. The anchor stays fixed for the whole drag, while mLastDraggedIndex only
 * filters out repeated moves over the same item.
 */
package normelix.tv2u.com.karaoke2u.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose DragSelectRecyclerViewAdapter can be drag-selected: after
 * setDragSelectActive(true, position), moving the finger selects every item between that
 * position and the one under the finger, until the finger is lifted.
 */
public class DragSelectRecyclerView extends RecyclerView {

    private boolean mDragSelectActive;
    private int mInitialSelection;
    private int mLastDraggedIndex = NO_POSITION;

    public DragSelectRecyclerView(Context context) {
        super(context);
    }

    public DragSelectRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns false when a drag is already going on, or the adapter is not a drag-select one.
     */
    public boolean setDragSelectActive(boolean active, int initialSelection) {
        // Turning the drag off only clears the flag and always succeeds; the adapter keeps
        // whatever is selected.
        if (!active) {
            mDragSelectActive = false;
            return true;
        }
        if (mDragSelectActive || !(getAdapter() instanceof DragSelectRecyclerViewAdapter)) {
            return false;
        }
        ((DragSelectRecyclerViewAdapter<?>) getAdapter()).startDragSelection(initialSelection);
        mInitialSelection = initialSelection;
        mLastDraggedIndex = initialSelection;
        mDragSelectActive = true;
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // During a drag, up, cancel and move events are consumed here and never reach scrolling or
        // child views; other actions pass through.
        if (mDragSelectActive && getAdapter() instanceof DragSelectRecyclerViewAdapter) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mDragSelectActive = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    View child = findChildViewUnder(e.getX(), e.getY());
                    int position = child == null ? NO_POSITION : getChildAdapterPosition(child);
                    // Moves over a gap, or over the item already reached, are skipped. With anchor
                    // 3, reaching item 7 selects 3 to 7; sliding back to 5 leaves 3 to 5 plus
                    // whatever was selected before the drag.
                    if (position != NO_POSITION && position != mLastDraggedIndex) {
                        mLastDraggedIndex = position;
                        ((DragSelectRecyclerViewAdapter<?>) getAdapter()).selectDragRange(mInitialSelection, position);
                    }
                    return true;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(e);
    }
}
