/*
 * Sizes a ViewPager to the height of one of its child views: before the normal measure, onMeasure
 * measures that child with no height limit and then forces that height exactly.
 * reMeasureCurrentPage chooses the child index and asks for a new layout.
 */
package normelix.tv2u.com.karaoke2u.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager as tall as the page given to reMeasureCurrentPage, or as its first page before that.
 */
public class ViewPagerHeight extends ViewPager {

    private int mCurrentPagePosition = 0;

    public ViewPagerHeight(Context context) {
        super(context);
    }

    public ViewPagerHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The position is treated as a child index and clamped to the last child; with no children
        // the index is -1, getChildAt returns null, and normal measuring applies.
        View child = getChildAt(Math.min(mCurrentPagePosition, getChildCount() - 1));
        if (child != null) {
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = child.getMeasuredHeight();
            // A zero height keeps the parent's original height spec.
            if (height > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void reMeasureCurrentPage(int position) {
        mCurrentPagePosition = position;
        requestLayout();
    }
}
