/*
 * Gives list rows a negative top offset in portrait so that each row overlaps the one above it.
 */
package normelix.tv2u.com.karaoke2u.custom;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * In portrait, pulls every row but the first up by the offset, on top of the negative margins the
 * rows set themselves, so each overlaps the one above. In landscape it adds nothing.
 */
public class OverlapDecoration extends RecyclerView.ItemDecoration {

    private final int verticalOverlap;
    private final boolean isPortrait;

    public OverlapDecoration(int verticalOverlap, boolean isPortrait) {
        this.verticalOverlap = verticalOverlap;
        this.isPortrait = isPortrait;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // Position 0 is skipped, so the first row is not pulled above the list; a row with no
        // adapter position (-1) gets no offset either. With an offset of 20, row 1 starts 20 px
        // into row 0.
        if (isPortrait && parent.getChildAdapterPosition(view) > 0) {
            outRect.set(0, -verticalOverlap, 0, 0);
        }
    }
}
