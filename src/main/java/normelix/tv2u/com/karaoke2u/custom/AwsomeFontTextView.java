/*
 * A TextView that takes its typeface from an XML attribute. It reads a font name from the
 * CustomTextFont styleable and applies the asset file named by that value plus ".ttf".
 */
package normelix.tv2u.com.karaoke2u.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import normelix.tv2u.com.karaoke2u.R;

public class AwsomeFontTextView extends TextView {


    /**
     * Skips init, so the default typeface stays. Only the XML-attribute constructors apply the
     * font.
     */
    public AwsomeFontTextView(Context context) {
        super(context);
    }

    public AwsomeFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public AwsomeFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private boolean exists(Context context, String filepath) {
        return false;
    }

    public void init(Context context, AttributeSet attrs){
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomTextFont, 0, 0);
        try {
            String fontName = typedArray.getString(0);
            // When the attribute is absent, getString returns null and the view keeps its theme
            // typeface. A value like "bold" would load assets/bold.ttf.
            if (fontName != null) {
                Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), fontName + ".ttf");
                setTypeface(myTypeface);
            }
        }finally {
            // Done in finally so the styled attributes are released whether or not font loading
            // succeeds.
            typedArray.recycle();
        }
    }
}
