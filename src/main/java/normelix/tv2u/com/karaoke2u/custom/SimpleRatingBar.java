/*
 * Draws five star outlines side by side and fills each one from the left in proportion to the
 * rating, so 2.5 shows two full stars and half of a third. setRating and ratingAt both clamp the
 * rating to 0 to 5. A touch maps its x position to a rating rounded up to the step, redraws on
 * every move and reports only on lift with fromUser true, while setRating reports with fromUser
 * false. One shared Path is rebuilt for each star as it is drawn.
 */
package normelix.tv2u.com.karaoke2u.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars showing a rating from 0 to 5. Touching the stars sets the rating in steps of the step
 * size; the listener hears of it when the finger is lifted, and of every setRating call.
 */
public class SimpleRatingBar extends View {

    private static final int NUMBER_OF_STARS = 5;
    private static final int STAR_SIZE_DP = 24;
    private static final int STAR_COLOR = Color.parseColor("#FFC107");

    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    /**
     * A fractional count of filled stars, from 0 to 5.
     */
    private float rating;
    /**
     * Not checked when set; ratingAt uses 0.1 in place of any value of zero or less.
     */
    private float stepSize = 0.1f;
    private OnRatingBarChangeListener listener;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public SimpleRatingBar(Context context) {
        super(context);
        init();
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(STAR_COLOR);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(STAR_COLOR);
        // The outline is 1dp wide, in pixels.
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        // Example: 7 becomes 5 and -1 becomes 0; the listener is called on every call, even when
        // the value is unchanged.
        this.rating = Math.max(0, Math.min(NUMBER_OF_STARS, rating));
        invalidate();
        if (listener != null) {
            listener.onRatingChanged(this, this.rating, false);
        }
    }

    public void setStepSize(float stepSize) {
        this.stepSize = stepSize;
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred size is 24dp per star: five stars wide and one star high, plus padding,
        // each resolved against the parent's spec.
        int starSize = Math.round(STAR_SIZE_DP * getResources().getDisplayMetrics().density);
        int width = resolveSize(starSize * NUMBER_OF_STARS + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private float starWidth() {
        // Width of one star's cell in pixels, shared by onDraw and ratingAt so drawing and touch
        // agree.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) NUMBER_OF_STARS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = starWidth();
        // Each star is a square whose side is the smaller of the cell width and the content
        // height, centred in its cell; before layout the size is 0 or less and nothing is drawn.
        float size = Math.min(cell, getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        for (int i = 0; i < NUMBER_OF_STARS; i++) {
            float left = getPaddingLeft() + i * cell + (cell - size) / 2;
            buildStar(left, top, size);
            // Example: rating 2.3 gives stars 0 and 1 a fill of 1, star 2 a fill of 0.3 (clipped
            // to 30% of its width), and stars 3 and 4 none.
            float filled = Math.max(0, Math.min(1, rating - i));
            if (filled > 0) {
                // Save and restore confine the clip to this star's fill.
                canvas.save();
                canvas.clipRect(left, top, left + size * filled, top + size);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
            // The outline is drawn unclipped on every star, so empty stars still show.
            canvas.drawPath(starPath, borderPaint);
        }
    }

    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        // The outer radius is inset by the stroke width so the outline stays inside the square.
        float outer = size / 2 - borderPaint.getStrokeWidth();
        float inner = outer * 0.4f;
        for (int p = 0; p < 10; p++) {
            // Ten points 36 degrees (PI/5) apart, starting straight up at PI/2 and alternating
            // between the outer and inner radius; y is subtracted because screen y grows downward.
            double angle = Math.PI / 2 + p * Math.PI / 5;
            float r = p % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy - (float) (r * Math.sin(angle));
            if (p == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Down and move update the shown rating without calling the listener.
                rating = ratingAt(event.getX());
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                rating = ratingAt(event.getX());
                invalidate();
                performClick();
                if (listener != null) {
                    listener.onRatingChanged(this, rating, true);
                }
                return true;
            default:
                // Cancel and other actions go to View's default; a rating set during the gesture
                // stays, and the listener is not told.
                return super.onTouchEvent(event);
        }
    }

    private float ratingAt(float x) {
        float cell = starWidth();
        if (cell <= 0) {
            // A view with no width keeps its current rating.
            return rating;
        }
        // Touch position measured in star widths from the content's left edge: with 100px cells, x
        // = 234 gives 2.34.
        float raw = (x - getPaddingLeft()) / cell;
        float step = stepSize > 0 ? stepSize : 0.1f;
        // Rounds up to the next step: 2.34 with step 0.5 gives ceil(4.68) = 5, so 2.5; any touch
        // inside the first star therefore gives at least one step.
        float stepped = (float) Math.ceil(raw / step) * step;
        return Math.max(0, Math.min(NUMBER_OF_STARS, stepped));
    }
}
