/*
 * A loading dialog with no title and a transparent window that shows a spinner tinted light
 * yellow. The constructor does all the setup, so the dialog is ready to show as soon as it is
 * built.
 */
package normelix.tv2u.com.karaoke2u.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import normelix.tv2u.com.karaoke2u.R;

public class CustomLoadingDialog extends Dialog {

    private Activity mContext;
    private ProgressBar mProgressBar;

    public CustomLoadingDialog(Context context) {
        super(context);
        // The context must be an Activity, because any other type makes this cast throw
        // ClassCastException.
        this.mContext = (Activity) context;
        init();
    }

    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_loading_dialog_layout);
        getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        mProgressBar = (ProgressBar) findViewById(R.id.loading_wheel_gv);
        // SRC_IN keeps the spinner's shape and replaces its colour with the colour resource.
        mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(mContext, R.color.lightYellow),
                PorterDuff.Mode.SRC_IN);
        // Back presses cannot close it, so callers must call dismiss themselves.
        setCancelable(false);

    }

}
