// Stand-in for RelativePopupWindow (com.labo.kaji.relativepopupwindow.RelativePopupWindow), which
// no registry serves: a PopupWindow shown relative to an anchor view. The callers show it below
// the anchor (vertical position 2), with its left (horizontal position 3) or right (4) edge lined
// up with the anchor's; any other horizontal position centres it on the anchor.
package com.labo.kaji.relativepopupwindow;

import android.view.View;
import android.widget.PopupWindow;

public class RelativePopupWindow extends PopupWindow {

    private static final int ALIGN_LEFT = 3;
    private static final int ALIGN_RIGHT = 4;

    public void showOnAnchor(View anchor, int vertPos, int horizPos, boolean fitInScreen) {
        showOnAnchor(anchor, vertPos, horizPos, 0, 0, fitInScreen);
    }

    /**
     * vertPos and fitInScreen are ignored, so the popup always drops below the anchor, whereas the
     * library honours both.
     */
    public void showOnAnchor(View anchor, int vertPos, int horizPos, int x, int y, boolean fitInScreen) {
        View contentView = getContentView();
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupWidth = getWidth() > 0 ? getWidth() : contentView.getMeasuredWidth();
        int xOffset;
        if (horizPos == ALIGN_LEFT) {
            xOffset = x;
        } else if (horizPos == ALIGN_RIGHT) {
            xOffset = anchor.getWidth() - popupWidth + x;
        } else {
            xOffset = (anchor.getWidth() - popupWidth) / 2 + x;
        }
        showAsDropDown(anchor, xOffset, y);
    }
}
