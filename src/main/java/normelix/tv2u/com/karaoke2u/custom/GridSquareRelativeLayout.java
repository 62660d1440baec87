/*
 * A RelativeLayout that measures itself square by passing its width constraint as the height
 * constraint as well.
 */
package normelix.tv2u.com.karaoke2u.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class GridSquareRelativeLayout extends RelativeLayout {

    public GridSquareRelativeLayout(Context context) {
        super(context);
    }

    public GridSquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridSquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GridSquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * For example, a width spec of exactly 300px also becomes a height spec of exactly 300px, so
     * the height follows the width and any height constraint from the parent is ignored.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width spec is used for both dimensions to keep the layout square
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
