/*
 * Shows the dialog_epg_status layout as a full-screen screen with no title, which closes only
 * through its cancel image.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import normelix.tv2u.com.karaoke2u.R;

public class KetchupActivity extends Activity implements View.OnClickListener {

    ImageView cancelIv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The portrait_only resource flag locks the orientation: false gives landscape and true
        // gives portrait.
        if (!getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.dialog_epg_status);

        // Touches outside the window do not finish the activity, which leaves the cancel image as
        // the way to close it.
        setFinishOnTouchOutside(false);

        cancelIv = (ImageView)findViewById(R.id.cancel_iv);
        cancelIv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_iv:
                finish(); //finishing activity
                break;
        }
    }
}
