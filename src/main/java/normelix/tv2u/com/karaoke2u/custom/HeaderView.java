/*
 * A RelativeLayout header that shows a string in its child TextView with id name and lets callers
 * set that text's size in pixels.
 */
package normelix.tv2u.com.karaoke2u.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import normelix.tv2u.com.karaoke2u.R;

public class HeaderView extends RelativeLayout{

    TextView name;

    public HeaderView(Context context) {
        super(context);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        name = (TextView) findViewById(R.id.name);
    }

    /**
     * Looks the TextView up again, so this also works when the view was built in code and
     * onFinishInflate never ran.
     */
    public void bindTo(String name) {
        this.name = (TextView) findViewById(R.id.name);

        this.name.setText(name);
    }

    /**
     * Treats size as raw pixels, not sp; name must already have been found by onFinishInflate or
     * bindTo, or this throws NullPointerException.
     */
    public void setTextSize(float size){
        name.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
