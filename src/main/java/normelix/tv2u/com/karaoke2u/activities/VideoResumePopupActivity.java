/*
 * Full-screen popup that asks whether to resume a video. Each of its three buttons returns result
 * code 2 with an "is_play_from_start" string extra and closes: "true" for OK, "false" for No and
 * for the cross.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.HashMap;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class VideoResumePopupActivity extends Activity {

	TextView resumeVideoPopHeading, resumeVideoPopText, resumeVideoPopNo, resumeVideoPopOk, cross;
	HashMap hashMap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The title bar and full-screen flags must be requested before setContentView, so these
		// two lines come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.resume_video_popup_layout);

		resumeVideoPopHeading = (TextView) findViewById(R.id.resumeVideoPopHeading);

		resumeVideoPopText = (TextView) findViewById(R.id.resumeVideoPopText);
		resumeVideoPopNo = (TextView) findViewById(R.id.resumeVideoPopNo);
		resumeVideoPopOk = (TextView) findViewById(R.id.resumeVideoPopOk);
		cross = (TextView) findViewById(R.id.cross);
		hashMap = Utility.getTranslations(this);


		resumeVideoPopNo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utility.doubleClickHandler(v);
				Intent intent = new Intent();
				// The extra is a string, "false", not a boolean, so the caller must read it with
				// getString.
				intent.putExtra("is_play_from_start", "false");
				// All three buttons return result code 2, so the caller tells the choices apart
				// only by the extra.
				setResult(2, intent);
				finish();
			}
		});

		cross.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utility.doubleClickHandler(v);
				Intent intent = new Intent();
				intent.putExtra("is_play_from_start", "false");
				setResult(2, intent);
				finish();
			}
		});

		resumeVideoPopOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utility.doubleClickHandler(v);
				Intent intent = new Intent();
				// OK is the only button that asks for playback from the start.
				intent.putExtra("is_play_from_start", "true");
				setResult(2, intent);
				finish();
			}
		});

	}
}
