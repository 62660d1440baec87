/*
 * Sets the gaps around each cell of a RecyclerView grid with mGridSize columns. The first row gets
 * no top gap and later rows get mSizeGridSpacingPx above them. The left and right insets depend on
 * the item's column, so the columns share the parent width evenly. mNeedLeftSpacing carries over
 * from one call to the next, so the result for a middle column depends on which item was measured
 * just before it.
 */
package normelix.tv2u.com.karaoke2u.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemDecorationAlbumColumns extends RecyclerView.ItemDecoration {

    private int mSizeGridSpacingPx;
    private int mGridSize;

    private boolean mNeedLeftSpacing = false;

    public ItemDecorationAlbumColumns(int gridSpacingPx, int gridSize) {
        mSizeGridSpacingPx = gridSpacingPx;
        mGridSize = gridSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        float totalSpacingWidth = (float) mSizeGridSpacingPx * (mGridSize - 1);

        float spW = parent.getWidth() - totalSpacingWidth;
        int itemWidth = (int) (spW / mGridSize);
        int itemWidthPlusSpace = parent.getWidth() / mGridSize;
        // With width 1000, spacing 20 and 3 columns: totalSpacing is 40, itemWidth is 960/3 = 320,
        // itemWidthPlusSpace is 333, and finalSpacing is 13. That gives column 0 insets of 0|13,
        // column 1 (after column 0) 7|7, and column 2 13|0.
        int finalSpacing = itemWidthPlusSpace - itemWidth;

        //Set Top margin
        int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        // Positions 0 to mGridSize-1 form the first row.
        if (itemPosition < mGridSize)
            outRect.top = 0;
        else
            outRect.top = mSizeGridSpacingPx;

        //Set left and right margin
        if (itemPosition % mGridSize == 0) {
            outRect.left = 0;
            outRect.right = finalSpacing;
            mNeedLeftSpacing = true;
        } else if ((itemPosition + 1) % mGridSize == 0) {
            mNeedLeftSpacing = false;
            outRect.right = 0;
            outRect.left = finalSpacing;
        } else if (mNeedLeftSpacing) {
            mNeedLeftSpacing = false;
            outRect.left = mSizeGridSpacingPx - finalSpacing;
            if ((itemPosition + 2) % mGridSize == 0) {
                outRect.right = mSizeGridSpacingPx - finalSpacing;
            } else {
                outRect.right = mSizeGridSpacingPx / 2;
            }
        } else if ((itemPosition + 2) % mGridSize == 0) {
            mNeedLeftSpacing = false;
            outRect.left = mSizeGridSpacingPx / 2;
            outRect.right = mSizeGridSpacingPx - finalSpacing;
        } else {
            mNeedLeftSpacing = false;
            outRect.left = mSizeGridSpacingPx / 2;
            outRect.right = mSizeGridSpacingPx / 2;
        }
        outRect.bottom = 0;
    }

}
