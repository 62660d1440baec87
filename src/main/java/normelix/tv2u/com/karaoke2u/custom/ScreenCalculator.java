/*
 * Reads the pixel width and height from the context's display metrics and divides the width by
 * fixed column counts using integer division. The remainder is dropped, so a 1081-pixel width
 * gives a half cell of 540.
 */
package normelix.tv2u.com.karaoke2u.custom;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels, and the width of a cell when the screen width is split into equal
 * columns.
 */
public class ScreenCalculator {

    private final DisplayMetrics metrics;

    public ScreenCalculator(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    public int getScreenWidth() {
        return metrics.widthPixels;
    }

    public int getHeightInPixel() {
        return metrics.heightPixels;
    }

    public int getCell2ndOfScreenWidth() {
        return getScreenWidth() / 2;
    }

    public int getCell3rdOfScreenWidth() {
        return getScreenWidth() / 3;
    }

    public int getCell4thOfScreenWidth() {
        return getScreenWidth() / 4;
    }

    public int getCell6thOfScreenWidth() {
        return getScreenWidth() / 6;
    }
}
