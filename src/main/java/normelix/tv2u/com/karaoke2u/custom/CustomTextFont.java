/*
 * A TextView that reads a font name from its custom styleable attribute and, when one is given,
 * loads fonts/<name>.ttf from assets as its typeface.
 */
package normelix.tv2u.com.karaoke2u.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import normelix.tv2u.com.karaoke2u.R;

public class CustomTextFont extends TextView {

	public CustomTextFont(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public CustomTextFont(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public CustomTextFont(Context context) {
		// This constructor gets no attributes, so no custom font is applied.
		super(context);
	}

	public void init(Context context, AttributeSet attrs) {

		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomTextFont, 0, 0);
		try {
			// Index 0 is the first attribute of the CustomTextFont styleable. For example, a value
			// of Roboto-Bold loads fonts/Roboto-Bold.ttf.
			String fontName = a.getString(0);
			if (fontName != null) {
				Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName + ".ttf");
				setTypeface(typeface);
			}
		} finally {
			// Recycling in finally releases the TypedArray even if loading the font throws.
			a.recycle();
		}
	}

	private boolean exists(Context context, String fontName) {
		return false;
	}
}
