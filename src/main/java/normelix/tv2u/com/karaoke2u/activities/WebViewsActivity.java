/*
 * Shows a web page whose URL and toolbar title come from the launching intent's extras "web_url"
 * and "web_view_title", keeping a progress bar up until the page finishes loading. Both the
 * toolbar back button and the system back key step back through the WebView history first, and
 * close the screen only when there is no history left. For logged-in users it finds the playback
 * controls fragment and shows or stops its pulse animation from the "isPlayingRadio" preference,
 * then keeps it in sync through the local "pulse-animator" broadcast until onDestroy unregisters
 * the receiver. Each resume also re-checks the music player and, after a short delay, shows or
 * hides the music controls' pulse.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.fragments.PlaybackControlsFragment;
import normelix.tv2u.com.karaoke2u.fragments.PlaybackPlayerControlsFragment;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class WebViewsActivity extends BaseActivity implements View.OnClickListener {
    private ImageView back_btn;
    private ProgressBar loading_pb;
    private WebView webView;
    private TextView toolbar_title_text;
    private SharedPreferences shared;
    private PlaybackControlsFragment mControlsFragment;
    private PlayerScreen playerScreen;
    /**
     * Filled from the player's play-when-ready flag in checkMusicPlayer and read later by its
     * delayed runnable.
     */
    boolean isMusicPlaying;
    PlaybackPlayerControlsFragment mControlsFragmentMusic;
    /**
     * Starts true and is never changed in this file, so only isMusicPlaying decides the music
     * pulse here.
     */
    boolean isMusicPulseVisible = true;
    @Override
    public void onCreate(Bundle saveState){
        super.onCreate(saveState);
    }
    @Override
    protected void setViews() {
        declareViews();

    }

    @Override
    protected void setValues() {
        // Every call here uses the views and the preferences that declareViews assigns, so
        // setViews must run before this method.
        webViewSettings();
        loadWebView();
        setWebviewTitle();
        boolean isUserLogin = Utility.isUserLogin(this);
        if (isUserLogin){
            // The controls and the broadcast receiver are set up only for a logged-in user, so the
            // receiver is never registered otherwise.
            setPlayBAckControls();
        }
    }

    @Override
    protected void setActions() {
        back_btn.setOnClickListener(this);
    }

    private void setPlayBAckControls() {
        mControlsFragment = (PlaybackControlsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_playback_controls);
        if (shared.getBoolean("isPlayingRadio",false)){
            mControlsFragment.setAlbumArtImage();
            mControlsFragment.pulseEffect.setVisibility(View.VISIBLE);
            mControlsFragment.pulseEffect.startRippleAnimation();
        }
        // Registered after mControlsFragment is assigned, so the receiver always finds the
        // fragment set when a broadcast arrives.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("pulse-animator"));
    }

    protected BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            runOnUiThread(new Runnable() { // This thread runs in the UI
                @Override
                public void run() {
                    // The preference is read when the broadcast is delivered, so the current flag
                    // decides between a running and a stopped pulse, and a missing preferences
                    // object counts as not playing.
                    if (shared!=null && shared.getBoolean("isPlayingRadio",false)){
                        mControlsFragment.setAlbumArtImage();
                        mControlsFragment.pulseEffect.setVisibility(View.VISIBLE);
                        mControlsFragment.pulseEffect.startRippleAnimation();
                    }else {
                        mControlsFragment.pulseEffect.setVisibility(View.INVISIBLE);
                        mControlsFragment.pulseEffect.stopRippleAnimation();
                    }
                }
            });
        }
    };

    private void setWebviewTitle() {
        toolbar_title_text.setText(getWebViewTitle());
    }

    private void declareViews() {
        webView = (WebView) findViewById(R.id.webView1);
        back_btn = (ImageView) findViewById(R.id.back_btn);
        loading_pb = (ProgressBar) findViewById(R.id.loading_pb);
        toolbar_title_text = (TextView) findViewById(R.id.toolbar_title_text);
        shared = PreferenceManager.getDefaultSharedPreferences(this);
    }

    private void webViewSettings() {
        // Enable Javascript
        webView.getSettings().setJavaScriptEnabled(true);
        // A colour of 0 is fully transparent in ARGB, so whatever lies behind the WebView shows
        // through until the page paints.
        webView.setBackgroundColor(0);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

    }

    private void loadWebView() {
        loading_pb.setVisibility(View.VISIBLE);
        // Raising the bar keeps it drawn above the WebView while the page loads.
        loading_pb.bringToFront();
        webView.loadUrl(getUrl());
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                // Called when the page load completes, which is the only place the bar is hidden
                // again.
                loading_pb.setVisibility(View.GONE);
            }
        });
    }

    private String getUrl() {
        if (getIntent() != null && getIntent().getExtras() != null){
            // Falls back to an empty string when the extra is absent, and so does the method when
            // the intent carries no extras at all.
            return getIntent().getExtras().getString("web_url","");
        }
        return "";
    }
    private String getWebViewTitle() {
        if (getIntent() != null && getIntent().getExtras() != null){
            return getIntent().getExtras().getString("web_view_title","");
        }
        return "";
    }

    @Override
    public void onClick(View view) {
        // Only back_btn is given this listener, so any click here is a back request and behaves
        // like onBackPressed.
        Utility.doubleClickHandler(view);
       if (webView.canGoBack()){
           webView.goBack();
       }else {
            finish();
        }
    }

    @Override
    protected boolean applyDialogTheme() {
        return false;
    }

    @Override
    protected void initAPICall() {

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_web_views;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);

    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()){
            webView.goBack();
        }else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkMusicPlayer();
    }

    public void checkMusicPlayer(){
        try {
            playerScreen =  PlayerScreen.getInstance(this);
            // Sampled once per resume, so a change in playback while the screen stays open is not
            // picked up here.
            isMusicPlaying = playerScreen.getPlayWhenReady();
            mControlsFragmentMusic = (PlaybackPlayerControlsFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_playback_controls_fragment);
            // The Handler binds to the looper of the calling thread, which is the main thread when
            // this runs from onResume, so the runnable may touch views.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isMusicPlaying && isMusicPulseVisible){
                        mControlsFragmentMusic.setAlbumArtImage();
                        mControlsFragmentMusic.pulseEffect.setVisibility(View.VISIBLE);
                    }else {
                        mControlsFragmentMusic.pulseEffect.setVisibility(View.GONE);
                    }
                }
            }, 100);

        }catch (Exception e){
            // A failure while getting the player or the fragment is only printed, which leaves the
            // music pulse in whatever state it already had.
            e.printStackTrace();
        }
    }


}
