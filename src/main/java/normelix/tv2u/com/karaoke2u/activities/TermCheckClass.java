/*
 * Shows the term_alert_box layout full screen with a heading, a text area and an OK button that
 * closes the activity; onCreate also stores the translation map from Utility in hashMap.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.util.HashMap;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class TermCheckClass extends Activity {


    Button ok;
    TextView tvSomethingHeadingTv;
    TextView tvSomethingTextTv;
    HashMap hashMap;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.term_alert_box);

        ok = (Button) findViewById(R.id.ok);

        tvSomethingHeadingTv = (TextView) findViewById(R.id.something_heading_tv);
        tvSomethingTextTv = (TextView) findViewById(R.id.something_text_tv);

        hashMap = Utility.getTranslations(this);


      ok.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              // Closing is the only action here, and nothing is returned to the caller.
              finish();
          }
      });
    }
}
