/*
 * Builds a column of equal-height text rows with offset blank rows at each end, and sizes itself
 * to show 2 * offset + 1 rows. During a scroll, onScrollChanged moves selectedIndex to the nearest
 * row and recolors. After the finger lifts, onTouchEvent starts scrollerTask, which waits for the
 * scroll to stop, snaps to a row edge and notifies the listener. Until setItems builds a row,
 * itemHeight stays 0 and sizing and snapping are skipped.
 */
package normelix.tv2u.com.karaoke2u.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: the items scroll past a middle row, with offset empty rows above and
 * below it, and the wheel shows offset * 2 + 1 rows. When a scroll comes to rest the wheel snaps
 * to the nearest item and reports its index in the list and its text.
 */
public class WheelView extends ScrollView {

    private static final int SELECTED_COLOR = Color.parseColor("#0288ce");
    private static final int UNSELECTED_COLOR = Color.parseColor("#bbbbbb");
    /**
     * Milliseconds between samples of the scroll position in scrollerTask.
     */
    private static final int SETTLE_CHECK_DELAY = 50;

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private LinearLayout views;
    private List<String> items = new ArrayList<>();
    private int offset = 1;
    /**
     * Height in pixels of one row, taken from the first row ever built and never reset.
     */
    private int itemHeight;
    /**
     * Index into items, not into the child rows; its row is child selectedIndex + offset.
     */
    private int selectedIndex;
    private int initialY;
    private OnWheelViewListener onWheelViewListener;

    private final Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            int newY = getScrollY();
            // The scroll, a fling included, is still moving, so sampling goes on every 50 ms until
            // two samples match.
            if (initialY != newY) {
                initialY = newY;
                postDelayed(this, SETTLE_CHECK_DELAY);
                return;
            }
            if (itemHeight == 0 || items.isEmpty()) {
                return;
            }
            // Rounds to the nearest row and scrolls to its edge. With itemHeight 60 and newY 100
            // the remainder is 40, over half, so it scrolls to 120 and selects 2; newY 80 scrolls
            // back to 60 and selects 1.
            int remainder = newY % itemHeight;
            int divided = newY / itemHeight;
            if (remainder == 0) {
                selectedIndex = divided;
            } else if (remainder > itemHeight / 2) {
                smoothScrollTo(0, newY - remainder + itemHeight);
                selectedIndex = divided + 1;
            } else {
                smoothScrollTo(0, newY - remainder);
                selectedIndex = divided;
            }
            // Keeps the items.get below inside the list even if the scroll position overshoots.
            selectedIndex = Math.max(0, Math.min(items.size() - 1, selectedIndex));
            refreshItemColors();
            if (onWheelViewListener != null) {
                // The listener is only called from here, after a touch release, and never from
                // setItems.
                onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
            }
        }
    };

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setVerticalScrollBarEnabled(false);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    /**
     * Call before setItems, because the blank rows are built from offset when the items are set.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        // The given list is kept, not copied; null becomes an empty list.
        items = list == null ? new ArrayList<String>() : list;
        selectedIndex = 0;
        views.removeAllViews();
        for (int i = 0; i < offset; i++) {
            views.addView(createView(""));
        }
        for (String item : items) {
            views.addView(createView(item));
        }
        for (int i = 0; i < offset; i++) {
            views.addView(createView(""));
        }
        refreshItemColors();
        requestLayout();
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    private TextView createView(String item) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tv.setText(item);
        tv.setGravity(Gravity.CENTER);
        int padding = Math.round(15 * getResources().getDisplayMetrics().density);
        tv.setPadding(padding, padding, padding, padding);
        // All rows share one-line text, size and padding, so the first measured row sets the
        // height for every row.
        if (itemHeight == 0) {
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            tv.measure(unspecified, unspecified);
            itemHeight = tv.getMeasuredHeight();
        }
        return tv;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemHeight > 0) {
            // Forces a height of exactly 2 * offset + 1 rows; offset 1 with itemHeight 60 gives
            // 180 px.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (itemHeight > 0) {
            // Uses the same nearest-row rounding as scrollerTask, so the highlight follows the
            // finger. For example, t 100 with itemHeight 60 gives 1 + 1 = 2. Nothing is clamped
            // here.
            int position = t / itemHeight + (t % itemHeight > itemHeight / 2 ? 1 : 0);
            if (position != selectedIndex) {
                selectedIndex = position;
                refreshItemColors();
            }
        }
    }

    private void refreshItemColors() {
        for (int i = 0; i < views.getChildCount(); i++) {
            View child = views.getChildAt(i);
            // The offset blank rows come first, so item i sits at child i + offset.
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == selectedIndex + offset ? SELECTED_COLOR : UNSELECTED_COLOR);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            initialY = getScrollY();
            // Removing any pending task first keeps only one settle check running per gesture.
            removeCallbacks(scrollerTask);
            postDelayed(scrollerTask, SETTLE_CHECK_DELAY);
        }
        return super.onTouchEvent(ev);
    }
}
