/*
 * An item decoration that inserts a fixed gap to the left of every RecyclerView item.
 */
package normelix.tv2u.com.karaoke2u.custom;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalSpaceItemDecorator extends RecyclerView.ItemDecoration {

    private final int verticalSpaceHeight;

    public HorizontalSpaceItemDecorator(int verticalSpaceHeight) {
        this.verticalSpaceHeight = verticalSpaceHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // Only the left side is set; the other sides keep whatever outRect already held.
        outRect.left = verticalSpaceHeight;
    }
}
