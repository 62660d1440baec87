/*
 * Shows a full-screen WebView page whose address is RestClient.ABOUT_US_PAGE followed by the
 * "langcode" value from default shared preferences. A loading dialog is shown before the load
 * starts and is dismissed when a page finishes. A load error shows an alert with the error
 * description, and the back button closes the activity.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class ChannelPurchaseActivity extends Activity {
    private WebView webview;
    private ImageView backBt;
    //prgresss bar
    private ProgressDialog progressBar;
    SharedPreferences shared ;
    String lang_code;
    /**
     * Static, so the last built address is kept across instances and reachable from other classes.
     */
    public static String URL ;
    private CustomLoadingDialog loadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.channel_purchase_layout_activity);

        shared = PreferenceManager.getDefaultSharedPreferences(this);
        lang_code = shared.getString("langcode", null);
        Utility.getTranslations(this);
        loadingDialog = new CustomLoadingDialog(this);
        URL = RestClient.ABOUT_US_PAGE+lang_code;

        //initialization of views
        webview = findViewById(R.id.webView1);
        backBt = findViewById(R.id.back_btn);

        //Web View
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        loadingDialog.show();
        // Every link is loaded in the same WebView, and returning true keeps navigation inside
        // this screen.
        webview.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished runs for every page, including followed links, so the dialog is
                // only dismissed while it is still showing.
                if(loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                alertDialog.setTitle("Error");
                alertDialog.setMessage(description);
                // The OK button only closes the dialog; the same alert instance is reused for
                // every error.
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        return;
                    }
                });
                alertDialog.show();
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
