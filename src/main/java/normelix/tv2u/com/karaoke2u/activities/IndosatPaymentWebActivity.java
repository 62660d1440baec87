/*
 * Runs a payment page in a WebView by POSTing the signature, merchant id and custom fields from
 * the launching intent to the given URL, then confirms the outcome with the server. When a
 * navigation URL contains success_page, upDateStatus asks the payment-status endpoint about the
 * order id. A fail status shows the server's message and closes the screen, and success returns
 * RESULT_OK and closes it. Any other status polls again after 5 seconds, up to five times, through
 * handler, callApiAfterSeconds and the shared countTimer. The loading dialog is shown around page
 * loads and status calls until onStop dismisses it and drops the reference.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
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

import java.net.URLEncoder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.gv_payment_status.GVPayment;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class IndosatPaymentWebActivity extends AppCompatActivity {
    ImageView back_btn;
    private WebView webview;
    private RelativeLayout rl_main;
    private Context mContext;
    public Translations translations;
    private TextView textView;

    private CustomLoadingDialog loadingDialog;
    /**
     * Filled from the launch intent's extras; each stays null when the intent carries no extras
     * bundle.
     */
    String URL,postData,signature,merchant_id,custom,orderID;
    private Call<GVPayment> gvPaymentCall;
    private GVPayment gv_payment_model;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        setContentView(R.layout.indosat_webview_activity);
        mContext = this;
        // These translations supply the text of every toast shown here.
        translations = Utility.getAllTranslations(mContext);

        Bundle bundleData = getIntent().getExtras();
        if (bundleData != null) {
            signature = ((String) bundleData.get("com.ivanx.come.from.where.extra"));
            merchant_id = ((String) bundleData.get("com.ivanx.show.genre"));
            custom = ((String) bundleData.get("com.ivanx.last.play.extra"));
            URL = ((String) bundleData.get("com.ivanx.banner.extra"));
            orderID = ((String) bundleData.get("order_id"));
        }
        textView = (TextView) findViewById(R.id.toolbar_title_text);
        rl_main = (RelativeLayout) findViewById(R.id.rl_main);
        back_btn = (ImageView) findViewById(R.id.back_btn);
        webview = (WebView) findViewById(R.id.webView1);

        loadingDialog = new CustomLoadingDialog(this);
        WebSettings mWebSettings = webview.getSettings();
        // JavaScript and DOM storage are enabled for the payment page loaded below.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        webview.requestFocus(View.FOCUS_DOWN);
        webview.setBackgroundColor(Color.TRANSPARENT);
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        try {
            // Builds a form body with UTF-8 URL encoding, so a signature of "a b" gives
            // "signature=a+b&merchant_id=...&custom=...".
            postData = "signature" + "=" + URLEncoder.encode(signature, "UTF-8") +
                    "&" + "merchant_id" + "=" + URLEncoder.encode(merchant_id, "UTF-8") +
                    "&" + "custom" + "=" + URLEncoder.encode(custom, "UTF-8")
                    ;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Shown before the first load; onPageFinished dismisses it.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        loadWebView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // After onStop the dialog field is null, so every later show or dismiss check skips it,
        // and no loader appears if the screen comes back.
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
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link loads in this same WebView, and returning true keeps the system from
                // handling it. The success_page check runs on every such navigation, so each match
                // starts another status check.
                view.loadUrl(url);
                if (url.contains("success_page")){
                    Toast.makeText(mContext, Utility.getStringFromJson(mContext, (Utility.getStringFromJson(mContext, translations.getGvprocessingmsg_text()))), Toast.LENGTH_LONG).show();
                    upDateStatus();
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });
        // postUrl sends postData as the body of a POST, so it relies on the form built in
        // onCreate.
        webview.postUrl(URL, postData.getBytes());
    }

    private void upDateStatus() {

        ConnectionDetector detector = new ConnectionDetector(mContext);
        // Without a connection the check stops after a toast, and the dialog is left as it was.
        if (!detector.isConnectingToInternet()) {
            Toast.makeText(mContext, Utility.getStringFromJson(mContext, (Utility.getStringFromJson(mContext, translations.getNo_network_found()))), Toast.LENGTH_LONG).show();
            return;
        }

        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        gvPaymentCall = RestClient.getInstance(this).getApiService().
                gvPaymentStatus(Utility.getClientId(mContext), Utility.getApiKey(mContext), orderID);

        gvPaymentCall.enqueue(new Callback<GVPayment>() {
            @Override
            public void onResponse(Call<GVPayment> call, final Response<GVPayment> response) {
                // Utility.isFailure receives the HTTP code and two callbacks: onFailure repeats
                // this status check without touching countTimer, and goDefault handles the
                // response.
                Utility.isFailure(IndosatPaymentWebActivity.this, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        upDateStatus();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {

                            gv_payment_model = response.body();
                            // The status is compared exactly to "fail" and "success"; any other
                            // value counts as still pending.
                            if (gv_payment_model.getData().getStatus().equals("fail")) {
                                Toast.makeText(IndosatPaymentWebActivity.this, gv_payment_model.getMessage(), Toast.LENGTH_LONG).show();
                                finish();
                                if (loadingDialog != null) loadingDialog.dismiss();
                            } else if (gv_payment_model.getData().getStatus().equals("success")) {
                                if (loadingDialog != null) loadingDialog.dismiss();
                                // RESULT_OK is set only here, so the caller sees a result only
                                // when the server reports success.
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                // still pending: poll again a limited number of times
                                if (countTimer < 5) {
                                    // Trace: pending replies while countTimer is 0, 1, 2, 3 and 4
                                    // each schedule another check and raise it to 5. The sixth
                                    // pending reply then shows the error and closes the screen,
                                    // after about 25 seconds of waiting.
                                    callTimer();
                                } else {
                                    Toast.makeText(mContext, Utility.getStringFromJson(mContext, Utility.getStringFromJson(mContext, translations.getSomething_went_wrong())), Toast.LENGTH_LONG).show();
                                    finish();
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<GVPayment> call, Throwable t) {
                if (loadingDialog != null) loadingDialog.dismiss();
                // A network failure resets the count, so a later success_page match gets the full
                // five retries again.
                countTimer = 0;
                Toast.makeText(mContext, Utility.getStringFromJson(mContext, (Utility.getStringFromJson(mContext, translations.getNo_network_found()))), Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * Created with the activity on the main thread, so the delayed status checks run there too.
     */
    private Handler handler = new Handler();

    private int countTimer = 0;

    private void callTimer() {
        countTimer = countTimer + 1;
        // Each pending reply waits 5000 ms before the next check.
        handler.postDelayed(callApiAfterSeconds, 5000);
    }

    private Runnable callApiAfterSeconds = new Runnable() {
        @Override
        public void run() {
            upDateStatus();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the queued status check so it does not run after the activity is destroyed.
        handler.removeCallbacks(callApiAfterSeconds);
    }
}
