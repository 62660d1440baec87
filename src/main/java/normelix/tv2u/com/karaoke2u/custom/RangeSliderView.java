/*
 * Draws a row of evenly spaced stops on a horizontal line and keeps one selected index, with the
 * track and the stops up to that index drawn filled. Stop positions come only from slotX, which
 * both onDraw and indexAt use, so what is drawn and what a touch hits always agree. Touch down and
 * move update and redraw the selection live; only lift calls performClick and the listener.
 * setRangeCount and setInitialIndex keep currentIndex within 0 to rangeCount - 1.
 */
package normelix.tv2u.com.karaoke2u.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A slider with a fixed number of stops on a line. Touching it moves the selection to the nearest
 * stop; the listener hears the new index when the finger is lifted.
 */
public class RangeSliderView extends View {

    private static final int DEFAULT_RANGE_COUNT = 5;
    private static final int HEIGHT_DP = 40;
    private static final int SLOT_RADIUS_DP = 5;
    private static final int SELECTED_RADIUS_DP = 10;
    private static final int LINE_WIDTH_DP = 2;
    private static final int FILLED_COLOR = Color.parseColor("#006ab2");
    private static final int EMPTY_COLOR = Color.parseColor("#dddddd");

    public interface OnSlideListener {
        void onSlide(int index);
    }

    /**
     * At least 1 after any setRangeCount call; defaults to five stops.
     */
    private int rangeCount = DEFAULT_RANGE_COUNT;
    /**
     * Zero-based index of the selected stop.
     */
    private int currentIndex;
    private OnSlideListener listener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp, read once in the constructor and used to scale every dp constant.
     */
    private final float density;

    public RangeSliderView(Context context) {
        this(context, null);
    }

    public RangeSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setRangeCount(int rangeCount) {
        // Counts below 1 become 1, and shrinking the range pulls the selection down to the new
        // last stop: index 4 with a new count of 3 becomes 2.
        this.rangeCount = Math.max(1, rangeCount);
        currentIndex = Math.min(currentIndex, this.rangeCount - 1);
        invalidate();
    }

    public void setInitialIndex(int index) {
        // Out-of-range values are clamped; unlike a touch, this never calls the listener.
        currentIndex = Math.max(0, Math.min(rangeCount - 1, index));
        invalidate();
    }

    public void setOnSlideListener(OnSlideListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is taken from the parent's spec whatever its mode, while the height is 40dp
        // plus vertical padding, resolved against the parent's spec.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = resolveSize(Math.round(HEIGHT_DP * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private float margin() {
        // The inset equals the selected circle's radius, so that circle is not cut off when it
        // sits on the first or last stop.
        return SELECTED_RADIUS_DP * density;
    }

    private float slotX(int index) {
        float start = getPaddingLeft() + margin();
        float end = getWidth() - getPaddingRight() - margin();
        // Example: width 300px, density 1, no padding gives start 10 and end 290, and five stops
        // at 10, 80, 150, 220 and 290; a single stop sits at start, which also avoids dividing by
        // zero.
        return rangeCount < 2 ? start : start + (end - start) * index / (rangeCount - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        paint.setStrokeWidth(LINE_WIDTH_DP * density);

        paint.setColor(EMPTY_COLOR);
        // The empty line spans the whole track first, and the filled line is then drawn over it up
        // to the selection.
        canvas.drawLine(slotX(0), y, slotX(rangeCount - 1), y, paint);
        paint.setColor(FILLED_COLOR);
        canvas.drawLine(slotX(0), y, slotX(currentIndex), y, paint);

        for (int i = 0; i < rangeCount; i++) {
            paint.setColor(i <= currentIndex ? FILLED_COLOR : EMPTY_COLOR);
            canvas.drawCircle(slotX(i), y, SLOT_RADIUS_DP * density, paint);
        }
        paint.setColor(FILLED_COLOR);
        // The selected circle is drawn last so it covers the small stop under it.
        canvas.drawCircle(slotX(currentIndex), y, SELECTED_RADIUS_DP * density, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch unconsumed, so the selection cannot change while
        // disabled.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                currentIndex = indexAt(event.getX());
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                currentIndex = indexAt(event.getX());
                invalidate();
                performClick();
                if (listener != null) {
                    listener.onSlide(currentIndex);
                }
                return true;
            default:
                // Other actions, such as cancel, go to View's default; a selection already moved
                // by down or move stays, and the listener is not told.
                return super.onTouchEvent(event);
        }
    }

    private int indexAt(float x) {
        // Step is the pixel distance between neighbouring stops; with one stop, or a track with no
        // width, the touch leaves the selection where it is.
        float step = rangeCount < 2 ? 0 : slotX(1) - slotX(0);
        if (step <= 0) {
            return currentIndex;
        }
        // Rounds to the nearest stop: with stops 70px apart from x = 10, a touch at x = 120 gives
        // 110 / 70 = 1.57, so index 2; the clamp maps touches past either end to the first or last
        // stop.
        int index = Math.round((x - slotX(0)) / step);
        return Math.max(0, Math.min(rangeCount - 1, index));
    }
}
