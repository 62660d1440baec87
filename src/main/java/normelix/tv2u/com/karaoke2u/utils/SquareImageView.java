/*
 * Image view that makes its height equal to its width, so it always lays out as a square whose
 * size is set by the width constraints.
 */
package normelix.tv2u.com.karaoke2u.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent measure must run first, because getMeasuredWidth is only valid after it; a
        // measured width of 300 then gives 300x300, whatever the height spec asked for.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wm = getMeasuredWidth();
        setMeasuredDimension(wm, wm);
    }
}
