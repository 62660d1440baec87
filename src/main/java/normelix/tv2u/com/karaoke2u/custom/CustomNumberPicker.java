/*
 * A NumberPicker that sets a bold Roboto font from assets on each EditText child added through
 * these addView overloads. Each override lets the parent add the child first and then calls
 * updateView, which changes only EditText children.
 */
package normelix.tv2u.com.karaoke2u.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

public class CustomNumberPicker extends NumberPicker {
    Typeface typeLight;
    Typeface typeBold;

    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child) {
        // This overload does not load typeBold itself. It uses whatever an earlier overload
        // loaded, or null if none has run yet.
        super.addView(child);
        updateView(child);
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // The font is loaded from assets again on every call.
        typeBold = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Bold.ttf");
        updateView(child);
    }

    @Override
    public void addView(View child, android.view.ViewGroup.LayoutParams params) {
        super.addView(child, params);
        typeBold = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Bold.ttf");
        typeLight = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Light.ttf");
        updateView(child);
    }

    /**
     * Children that are not EditText are left unchanged.
     */
    private void updateView(View view) {
        if (view instanceof EditText) {
            ((EditText) view).setTypeface(typeBold);
        }
    }
}
