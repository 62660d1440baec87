/*
 * A Button whose typeface can come from XML. When inflated with attributes, it reads a font name
 * from the CustomTextFont styleable and loads that name plus ".ttf" from the app's assets.
 */
package normelix.tv2u.com.karaoke2u.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import normelix.tv2u.com.karaoke2u.R;

public class AwsomeFontButton extends Button {

    /**
     * The code-only constructor never calls init, so a button built this way keeps the default
     * typeface.
     */
    public AwsomeFontButton(final Context context) {
        super(context);
    }

    public AwsomeFontButton(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public AwsomeFontButton(final Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private boolean exists(Context context, String filepath) {
        return false;
    }

    public void init(final Context context, AttributeSet attrs){
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomTextFont, 0, 0);
        try {
            // Index 0 is the first attribute declared in the CustomTextFont styleable. For
            // example, a value of "icons" loads assets/icons.ttf. A null value leaves the typeface
            // unchanged.
            String fontName = typedArray.getString(0);
            if (fontName != null) {
                Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), fontName + ".ttf");
                setTypeface(myTypeface);
            }
        }finally {
            // Recycling sits in finally so the TypedArray is released even when createFromAsset
            // throws because the asset is missing.
            typedArray.recycle();
        }
    }
}
