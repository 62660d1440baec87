/*
 * Adds no behaviour of its own: all three constructors pass straight through to
 * GridSquareRelativeLayout, so all measuring comes from that class.
 */
package normelix.tv2u.com.karaoke2u.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A RelativeLayout whose height follows its width; the squaring is GridSquareRelativeLayout's.
 */
public class SquareRelativeLayout extends GridSquareRelativeLayout {

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
