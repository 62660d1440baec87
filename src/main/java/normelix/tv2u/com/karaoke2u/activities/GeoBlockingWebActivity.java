/*
 * Shows a full-screen geo-blocked notice page in the user's language. The URL is built from
 * RestClient.WEB_BASE_URL, "geo-blocked/" and the stored "langcode" preference. A progress bar
 * shows while the page loads and hides when it finishes. Links open inside the same WebView, and
 * the back button closes the screen.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.networking.RestClient;

public class GeoBlockingWebActivity extends Activity {
    private WebView webview;
    private ImageView backBt;
    public String URL;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, as the Android window API
        // requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.geo_blocking_web_layout_activity);
        webview = (WebView) findViewById(R.id.webView1);
        backBt = (ImageView) findViewById(R.id.back_btn);

        progressBar= (ProgressBar) findViewById(R.id.progress_bar);
        SharedPreferences  sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplication());
        String language = sharedPreferences.getString("langcode", null);
        URL= RestClient.WEB_BASE_URL+"geo-blocked/"+language;

        if (progressBar != null) {
            if (!progressBar.isShown()) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        webview.getSettings().setJavaScriptEnabled(true);

        // A fully transparent ARGB value lets the layout behind the WebView show until the page
        // paints.
        webview.setBackgroundColor(0x00000000);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.setWebViewClient(new WebViewClient() {
            // Loading every link in this WebView and returning true keeps navigation inside the
            // app instead of handing it to a browser.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The null and visibility guards make repeated finish callbacks, such as those
                // from redirects, harmless.
                if (progressBar != null) {
                    if (progressBar.isShown()) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });
        webview.loadUrl(URL);

        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }


        });
    }
}
