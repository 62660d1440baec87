/*
 * Runs a 9Mobile payment in a WebView. The pay request id and checksum from the launching intent
 * are URL-encoded into a form body and POSTed to the redirect URL, which is also passed in. After
 * that the WebViewClient drives the flow. A finished page whose URL contains "nine-mobile-success"
 * returns RESULT_OK with "is_success" true and closes the screen. One containing
 * "nine-mobile-failure" shows a failure toast and closes, and a link equal to cancel_url shows a
 * cancelled toast and closes. A loading dialog covers page loads until onStop dismisses it and
 * drops it.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.util.Log;

import java.net.URLEncoder;

import retrofit2.Call;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.paystack_status.PayStackStatus;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/***************************************************************************************************************
 * NINE MOBILE PAYMENT -----  NINE MOBILE PAYMENT -----  NINE MOBILE PAYMENT -----  NINE MOBILE PAYMENT -----  NINE MOBILE PAYMENT
 * This screen posts the payment request to the redirect url passed in the intent. When the payment succeeds or fails, this screen will be closed.
 * NINE MOBILE PAYMENT -----  NINE MOBILE PAYMENT -----  NINE MOBILE PAYMENT -----  NINE MOBILE PAYMENT -----  NINE MOBILE PAYMENT
 ***************************************************************************************************************/

public class NineMobilePaymentWebActivity extends AppCompatActivity {
    private WebView webview;
    private Context mContext;
    private Call<PayStackStatus> payGatePaymentCall;
    private Call<PayStackStatus> getPayGatePaymentCall;
    private PayStackStatus payGate_payment_model;
    private CustomLoadingDialog loadingDialog;
    ImageView back_btn;
    private TextView textView;
    private RelativeLayout rl_main;
    /**
     * These start as empty strings, so an extra the intent does not supply leaves "" rather than
     * null. Only some are filled in onCreate.
     */
    String merchant_id = "";
    String merchant_key = "";
    String return_url = "";
    String cancel_url = "";
    String notify_url = "";
    String name_first = "";
    String name_last = "";
    String email_address = "";
    String m_payment_id = "";
    String amount = "";
    String item_name = "";
    String orderID = "";
    String payGatetId = "";
    String refernce = "";
    String redirectUrl = "";
    String checkSum = "";
    String payRequestID = "";
    String postData = "";
    public Translations translations;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        setContentView(R.layout.indosat_webview_activity);
        mContext = this;

        translations = Utility.getAllTranslations(mContext);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Read without a null check. If "payRequestID" is missing, URLEncoder.encode throws on
            // the null below, the catch prints it, and postData stays empty.
            payRequestID = (String) extras.get("payRequestID");
            orderID = (String) extras.get("order_id");
            if (extras.get("checksum") != null) {
                checkSum = (String) extras.get("checksum");
            }
            // The caller must use exactly this key, "rsedirectUrl", or redirectUrl stays empty and
            // the POST below targets an empty URL.
            if (extras.get("rsedirectUrl") != null) {
                redirectUrl = (String) extras.get("rsedirectUrl");
            }
            if (extras.get("reference") != null) {
                refernce = (String) extras.get("reference");
            }
            if (extras.get("paygateID") != null) {
                payGatetId = (String) extras.get("paygateID");
            }
            if (extras.get("notify_url") != null) {
                notify_url = (String) extras.get("notify_url");
            }
            if (extras.get("return_url") != null) {
                return_url = (String) extras.get("return_url");
            }
        }

        textView = findViewById(R.id.toolbar_title_text);
        // This title is a fixed literal, unlike the toast texts, which come from translations.
        textView.setText("9Mobile Package");

        rl_main = findViewById(R.id.rl_main);
        back_btn = findViewById(R.id.back_btn);
        webview = findViewById(R.id.webView1);
        rl_main = findViewById(R.id.rl_main);
        rl_main.setVisibility(View.VISIBLE);

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        loadingDialog = new CustomLoadingDialog(this);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webview.requestFocus(View.FOCUS_DOWN);
        // A fully transparent background lets the layout behind show through until the page
        // paints.
        webview.setBackgroundColor(0x00000000);
        webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        try {
            // Each value is encoded separately so that characters such as & or = inside it cannot
            // split the form fields. For example, a payRequestID of "a b" is sent as
            // "PAY_REQUEST_ID=a+b".
            postData = "PAY_REQUEST_ID=" + URLEncoder.encode(payRequestID, "UTF-8") + "&CHECKSUM=" + URLEncoder.encode(checkSum, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shown before the POST starts. onPageStarted also shows it if it is hidden, and
        // onPageFinished closes it.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        loadWebView();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // After onStop nulls it, every later null check skips the loader, so returning to this
        // screen shows no dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void loadWebView() {
        // The client is set before postUrl, so the very first page load already goes through these
        // callbacks.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("webview", url);
                // The URL is loaded in this WebView before it is compared, so a cancel URL still
                // starts loading before the activity finishes.
                view.loadUrl(url);
                if (url.equalsIgnoreCase(return_url)) {

                } else if (url.equalsIgnoreCase(cancel_url)) {
                    // Matching is a whole-URL, case-insensitive comparison, unlike the substring
                    // checks in onPageFinished.
                    Toast.makeText(mContext, Utility.getStringFromJson(mContext, translations.getPayment_canceled()), Toast.LENGTH_LONG).show();
                    finish();
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                Log.d("webview", url);
                // The result is decided by a substring of the finished page's URL. Only success
                // calls setResult. On failure the caller gets the default RESULT_CANCELED with no
                // intent data.
                if (url.contains("nine-mobile-success")) {
                    Intent intent = new Intent();
                    intent.putExtra("is_success", true);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (url.contains("nine-mobile-failure")) {
                    Toast.makeText(mContext, Utility.getStringFromJson(mContext, translations.getFailed_status_text()), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Load errors are only logged; the screen stays open on the failing page.
                Log.e("onReceivedError", "failingUrl= " + failingUrl);
            }

        });
        // postData is plain ASCII after URL encoding, so the charset used by getBytes does not
        // change the bytes sent.
        webview.postUrl(redirectUrl, postData.getBytes());
    }

    private int countTimer = 0;
    private int requestCounter = 0;
    /**
     * Created on the main thread, so anything posted to it runs on the UI thread.
     */
    private Handler handler = new Handler();


    private Runnable callApiAfterSeconds = new Runnable() {
        @Override
        public void run() {
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending posts of callApiAfterSeconds so none run after the activity is
        // destroyed.
        handler.removeCallbacks(callApiAfterSeconds);
    }
}
