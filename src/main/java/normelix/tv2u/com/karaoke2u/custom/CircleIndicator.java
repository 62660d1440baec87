/*
 * Keeps a row of dot views in step with a ViewPager. setViewPager moves the page listener and
 * adapter observer onto the new pager, then builds one dot per page. Page changes recolour the
 * dots through selectDot, and any notifyDataSetChanged on the adapter rebuilds the row through
 * createDots. A dot has no drawable until selectDot gives it a new oval.
 */
package normelix.tv2u.com.karaoke2u.custom;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of the ViewPager given to setViewPager, with the current page's dot
 * drawn solid.
 */
public class CircleIndicator extends LinearLayout {

    private static final int DOT_SIZE_DP = 6;
    private static final int DOT_MARGIN_DP = 3;

    private ViewPager mViewPager;
    private PagerAdapter mAdapter;

    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectDot(position);
        }
    };

    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            createDots();
        }
    };

    public CircleIndicator(Context context) {
        super(context);
        init();
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager viewPager) {
        // The old listener and observer come off first, so a pager that has been replaced stops
        // driving this view.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mViewPager = viewPager;
        // The adapter is read once, here. A null pager, or one with no adapter, leaves the row
        // empty.
        mAdapter = viewPager == null ? null : viewPager.getAdapter();
        if (mViewPager != null) {
            mViewPager.addOnPageChangeListener(mPageChangeListener);
        }
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
        createDots();
    }

    private void createDots() {
        removeAllViews();
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        // Converts dp to pixels. At density 1.5 a dot is round(9.0) = 9 px, and each side margin
        // is round(4.5) = 5 px.
        int size = Math.round(DOT_SIZE_DP * density);
        int margin = Math.round(DOT_MARGIN_DP * density);
        int count = mViewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            addView(dot, params);
        }
        // New dots start blank, so the current page must be applied straight away.
        selectDot(mViewPager.getCurrentItem());
    }

    private void selectDot(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            // Only the dot at position is opaque white; the others are white at alpha 128. A
            // position outside the row leaves every dot dim.
            circle.setColor(i == position ? Color.WHITE : Color.argb(128, 255, 255, 255));
            getChildAt(i).setBackground(circle);
        }
    }
}
