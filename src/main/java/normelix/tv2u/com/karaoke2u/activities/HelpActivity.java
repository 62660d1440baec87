/*
 * Shows the help page for the current language code in a full-screen WebView with a loading
 * spinner. It also keeps the playback controls fragment's pulse animation in line with the
 * "isPlayingRadio" preference. onCreate checks that preference once, then registers a local
 * receiver for "pulse-animator" broadcasts that re-checks it and starts or stops the ripple.
 * onDestroy unregisters that receiver. Back steps through the WebView history before closing the
 * screen.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.fragments.PlaybackControlsFragment;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class HelpActivity extends AppCompatActivity {
    private WebView webview;
    private SharedPreferences shared;
    private ProgressBar loading_pb;
    private ImageView back_btn;
    public String URL;
    TextView toolbar_title_text;
    /**
     * The layout is expected to hold a PlaybackControlsFragment with the ID
     * fragment_playback_controls; every pulse update goes through it.
     */
    public PlaybackControlsFragment mControlsFragment;
    private Translations translations;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, as the window API requires for feature requests.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.help_activity);
        webview = (WebView) findViewById(R.id.webView1);
        loading_pb = (ProgressBar) findViewById(R.id.loading_pb);
        back_btn = (ImageView) findViewById(R.id.back_btn);
        toolbar_title_text = (TextView) findViewById(R.id.toolbar_title_text);
        webview.getSettings().setJavaScriptEnabled(true);
        translations = Utility.getAllTranslations(this);
        webview.requestFocus(View.FOCUS_DOWN);
        webview.setBackgroundColor(0x00000000);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

         toolbar_title_text.setText(Utility.getStringFromJson(this,translations.getHelp_text()));
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Brought to the front so the spinner stays above the WebView until onPageFinished hides
        // it.
        if (loading_pb != null) {
            if (!loading_pb.isShown()) {
                loading_pb.setVisibility(View.VISIBLE);
                loading_pb.bringToFront();
            }
        }

        loadWebView();
        mControlsFragment = (PlaybackControlsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_playback_controls);

        shared = PreferenceManager.getDefaultSharedPreferences(this);
        // Sets the initial pulse state; later changes arrive through mMessageReceiver.
        if (shared.getBoolean("isPlayingRadio", false)) {
            mControlsFragment.setAlbumArtImage();
            mControlsFragment.pulseEffect.setVisibility(View.VISIBLE);
            mControlsFragment.pulseEffect.startRippleAnimation();

        }
        // Registered last, after shared and mControlsFragment are set, because the receiver reads
        // both.
        LocalBroadcastManager.getInstance(this).
                registerReceiver(mMessageReceiver,
                        new IntentFilter("pulse-animator"));

    }

    /**
     * Builds the URL from RestClient.WEB_BASE_URL, "/help/" and Utility.getLanguageCode, then
     * hides the spinner once a page finishes loading.
     */
    private void loadWebView() {
        String url = RestClient.WEB_BASE_URL + "/help/"+ Utility.getLanguageCode(this);
        Log.e("weburl", url);
        webview.loadUrl(url);
        webview.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                loading_pb.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Each "pulse-animator" broadcast re-reads the preference. True shows the album art and starts
     * the ripple; false, or no preferences yet, hides the ripple and stops it.
     */
    protected BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            HelpActivity.this.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (shared != null && shared.getBoolean("isPlayingRadio", false)) {
                        mControlsFragment.setAlbumArtImage();
                        mControlsFragment.pulseEffect.setVisibility(View.VISIBLE);
                        mControlsFragment.pulseEffect.startRippleAnimation();
                    } else {
                        mControlsFragment.pulseEffect.setVisibility(View.INVISIBLE);
                        mControlsFragment.pulseEffect.stopRippleAnimation();
                    }
                }
            });
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps later broadcasts from reaching this destroyed activity's fragment.
        LocalBroadcastManager.getInstance(HelpActivity.this).unregisterReceiver(mMessageReceiver);
    }

    @Override
    public void onBackPressed() {
        Log.e("called", "Yes");
        Toast.makeText(this, "gya ", Toast.LENGTH_SHORT).show();
        // Back first walks the page history, for example from an opened help topic back to the
        // help index. The screen closes only when no history is left.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }
}
