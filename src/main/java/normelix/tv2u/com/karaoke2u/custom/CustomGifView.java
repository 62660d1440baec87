/*
 * A WebView whose touch handling runs the normal WebView processing and then reports every touch
 * as unconsumed, so parent views can still handle the event.
 */
package normelix.tv2u.com.karaoke2u.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class CustomGifView extends WebView {

	public CustomGifView(Context context) {
		super(context);
	}

	public CustomGifView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CustomGifView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		// Returning false for a down event also means the rest of that gesture is not delivered to
		// this view.
		return false;
	}

}
