/*
 * Gives every item the same left, right and bottom inset, and a top inset only to the item at
 * layout position 0, so a vertical list has one space above its first item and one between each
 * pair.
 */
package normelix.tv2u.com.karaoke2u.custom;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the given space, in pixels, left, right and below every item, and above the first one, so
 * neighbours are one space apart.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * In pixels and used unchanged, so converting from dp is the caller's job.
     */
    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        outRect.top = parent.getChildLayoutPosition(view) == 0 ? space : 0;
    }
}
