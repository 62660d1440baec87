/*
 * Shows the terms-and-conditions web page for the selected language and returns the user's choice
 * to the calling activity. The heading and accept-button texts come from an AppConfiguration that
 * was stored earlier as JSON under "MyObject". A loading dialog covers the WebView until a page
 * finishes, and load errors appear in an alert. Both the accept button and the cross finish with
 * result code 12; only the boolean extra "is_i_agreed" tells them apart.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class TermsConditionBeforeActivity extends Activity {
    Button btAccept;
    private WebView webview;
    private CustomLoadingDialog loadingDialog;
    /**
     * Static, so it holds the last URL built by any instance of this activity.
     */
    public static String URL;
    TextView termHeadngTv, tvcross;
    AppConfiguration appConfiguration;

    SharedPreferences shared;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if(!getResources().getBoolean(R.bool.portrait_only)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }else{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.terms_cond_before_layout);

        btAccept = (Button) findViewById(R.id.accept);
        tvcross = (TextView) findViewById(R.id.cross);
        termHeadngTv = (TextView) findViewById(R.id.prefer);

        loadingDialog = new CustomLoadingDialog(this);

        shared = PreferenceManager.getDefaultSharedPreferences(this);
        // Requires the configuration JSON to have been saved under "MyObject" before this screen
        // opens; the translation lookups below read straight from the parsed object.
        String json = shared.getString("MyObject", null);
        Gson gson = new Gson();
        appConfiguration = gson.fromJson(json, AppConfiguration.class);

        termHeadngTv.setText(appConfiguration.getData().getTranslations().getTerms_text());
        btAccept.setText(appConfiguration.getData().getTranslations().getT_and_c_agree());

        // Built from the web base URL, a fixed path and the language code, so with a code such as
        // "en" it ends in "terms-and-conditions/en".
        URL = RestClient.WEB_BASE_URL + "terms-and-conditions/" + Utility.getSelectedLanguageCode(this);
        webview = (WebView) findViewById(R.id.webView1);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setBackgroundColor(Color.BLACK);
        // Created once and captured by the client, so every load error reuses this same dialog.
        final AlertDialog alertDialog = new AlertDialog.Builder(
                this).create();
        loadingDialog.show();
        // The client must be installed before the first loadUrl so the first page's finish and
        // error callbacks go through it.
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Follows links inside this WebView; returning true tells WebView the load is
                // already handled.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished can fire more than once, for example on links followed inside the
                // view, so the dialog is dismissed only while it is still showing.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {

                alertDialog.setTitle("Error");

                alertDialog.setMessage(description);

                // The OK handler does nothing extra; the alert closes on the click.
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        return;
                    }
                });
                alertDialog.show();
            }
        });

        webview.loadUrl(URL);




        btAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                Intent resultIntent = new Intent();
                resultIntent.putExtra("is_i_agreed", true);
                // Accept and cross use the same result code; the caller reads "is_i_agreed" to
                // learn whether the user agreed (true) or declined (false).
                setResult(12, resultIntent);
                finish();
            }
        });

        tvcross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                Intent resultIntent = new Intent();
                resultIntent.putExtra("is_i_agreed", false);
                setResult(12, resultIntent);
                finish();
            }
        });
    }

}
