/*
 * A LinearLayoutManager whose smooth scrolls are each run by a new TopSnappedSmoothScroller, which
 * takes its direction from this manager and ends with the target item at the start of the list,
 * the top when vertical, rather than merely in view.
 */
package normelix.tv2u.com.karaoke2u.custom;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

    public LinearLayoutManagerWithSmoothScroller(Context context) {
        // The one-argument form lays items out vertically and not reversed.
        super(context, LinearLayoutManagerWithSmoothScroller.VERTICAL, false);
    }

    public LinearLayoutManagerWithSmoothScroller(Context context, int orientation,
                                                 boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        RecyclerView.SmoothScroller smoothScroller = new TopSnappedSmoothScroller(
                recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    /**
     * An inner, non-static class, so it can reach the enclosing manager's
     * computeScrollVectorForPosition.
     */
    private class TopSnappedSmoothScroller extends LinearSmoothScroller {
        public TopSnappedSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return LinearLayoutManagerWithSmoothScroller
                    .this.computeScrollVectorForPosition(targetPosition);
        }

        /**
         * Affects vertical scrolling only; horizontal snapping keeps LinearSmoothScroller's
         * default.
         */
        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }
}
