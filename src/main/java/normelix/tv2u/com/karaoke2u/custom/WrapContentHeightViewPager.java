/*
 * Sizes a ViewPager to its content: children are measured with the pager's width spec and no
 * height limit, and the result becomes an exact height for the normal ViewPager measure. Once
 * measureCurrentView has supplied a view, only that view counts; before then, or after it is given
 * null, the tallest child decides.
 */
package normelix.tv2u.com.karaoke2u.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager as tall as its content: the page given to measureCurrentView, or before that the
 * tallest child.
 */
public class WrapContentHeightViewPager extends ViewPager {

    private View mCurrentView;

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int height = 0;
        if (mCurrentView != null) {
            mCurrentView.measure(widthMeasureSpec, unspecified);
            height = mCurrentView.getMeasuredHeight();
        } else {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, unspecified);
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        // With no children, or only zero-height content, the parent's original height spec is
        // kept.
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void measureCurrentView(View currentView) {
        mCurrentView = currentView;
        requestLayout();
    }
}
