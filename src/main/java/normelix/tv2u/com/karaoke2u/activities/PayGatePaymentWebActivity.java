/*
 * Opens a PayGate payment page by POSTing the form fields PAY_REQUEST_ID and CHECKSUM to a
 * redirect address taken from the intent. When the WebView reaches return_url, it asks the backend
 * for the payment's status by payRequestID. A "pending" answer is retried after a short delay
 * while requestCounter stays below 5, and "APPROVED" returns RESULT_OK; every other answer shows
 * the transaction description and finishes. The page callbacks and the status query share
 * loadingDialog, which onStop dismisses and nulls. onDestroy clears all handler messages and
 * cancels the query still in flight.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.app.Activity;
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
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.paygate_status.PayGateStatus;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * The caller gets RESULT_OK with "is_success" set to true only for an "APPROVED" status; every
 * other exit finishes without a result.
 */
public class PayGatePaymentWebActivity extends AppCompatActivity {

    ImageView back_btn;
    private Context mContext;
    private WebView webview;
    private RelativeLayout rl_main;
    private CustomLoadingDialog loadingDialog;
    private TextView textView;
    /**
     * getPayGatePaymentCall holds the latest status request, so onDestroy can cancel it.
     */
    private Call<PayGateStatus> payGatePaymentCall, getPayGatePaymentCall;
    private PayGateStatus payGate_payment_model;

    public Translations translations;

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
    /**
     * The POST target of the payment page, read from the extra key "rsedirectUrl".
     */
    String redirectUrl = "";
    String checkSum = "";
    String payRequestID = "";

    String postData = "";

    private Handler handler = new Handler();
    private int countTimer = 0;
    /**
     * Counts every upDateStatus entry, including offline attempts and calls from both return-URL
     * callbacks, and caps the pending retries.
     */
    private int requestCounter = 0;

    private Runnable callApiAfterSeconds = new Runnable() {
        @Override
        public void run() {
            upDateStatus();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        setContentView(R.layout.indosat_webview_activity);

        mContext = PayGatePaymentWebActivity.this;
        translations = Utility.getAllTranslations(mContext);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Read without a null check. If either this value or checkSum is null,
            // URLEncoder.encode throws, the catch below swallows it, and postData stays empty.
            payRequestID = (String) bundle.get("payRequestID");
            orderID = (String) bundle.get("order_id");
            if (bundle.get("checksum") != null) {
                checkSum = (String) bundle.get("checksum");
            }
            if (bundle.get("rsedirectUrl") != null) {
                redirectUrl = (String) bundle.get("rsedirectUrl");
            }
            if (bundle.get("reference") != null) {
                refernce = (String) bundle.get("reference");
            }
            if (bundle.get("paygateID") != null) {
                payGatetId = (String) bundle.get("paygateID");
            }
            if (bundle.get("notify_url") != null) {
                notify_url = (String) bundle.get("notify_url");
            }
            if (bundle.get("return_url") != null) {
                return_url = (String) bundle.get("return_url");
            }
        }

        textView = (TextView) findViewById(R.id.toolbar_title_text);
        rl_main = (RelativeLayout) findViewById(R.id.rl_main);
        back_btn = (ImageView) findViewById(R.id.back_btn);
        webview = (WebView) findViewById(R.id.webView1);
        loadingDialog = new CustomLoadingDialog(PayGatePaymentWebActivity.this);

        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webview.requestFocus(130);
        webview.setBackgroundColor(0);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        try {
            // URL-encoding keeps reserved characters intact in the form body; for example, a
            // checksum "a+b=" is sent as "a%2Bb%3D".
            postData = "PAY_REQUEST_ID=" + URLEncoder.encode(payRequestID, "UTF-8") +
                    "&CHECKSUM=" + URLEncoder.encode(checkSum, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        loadWebView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Nothing outside onCreate recreates the dialog, so once it is nulled, later page loads
        // and status queries run without one.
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
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // The WebView is told to load the URL here, and returning true stops it from
                // loading the URL twice. The checks below compare whole URLs ignoring case.
                view.loadUrl(url);

                if (url.equalsIgnoreCase(return_url)) {
                    upDateStatus();
                } else if (url.equalsIgnoreCase(cancel_url)) {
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
                // The return URL is also checked here, so a return page reached by redirect can
                // start two status queries; each one raises requestCounter.
                if (url.equalsIgnoreCase(return_url)) {
                    upDateStatus();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Load errors are only logged; they neither hide the dialog nor end the activity.
                Log.e("onReceivedError", "failingUrl= " + failingUrl);
            }
        });

        // postUrl sends these bytes as a form-encoded POST body. After URL-encoding they are plain
        // ASCII, so the default charset in getBytes does not change them.
        webview.postUrl(redirectUrl, postData.getBytes());
    }

    private void upDateStatus() {
        // The counter rises before the connectivity check, so an offline attempt still uses up one
        // of the five slots.
        requestCounter++;
        if (!new ConnectionDetector(mContext).isConnectingToInternet()) {
            Toast.makeText(mContext, Utility.getStringFromJson(mContext, Utility.getStringFromJson(mContext, translations.getNo_network_found())), Toast.LENGTH_LONG).show();
            return;
        }
        Log.e("Status", "requestCounter = " + requestCounter);
        Log.e("Status", "payRequestID = " + payRequestID);

        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // Each call replaces the stored request, so onDestroy can cancel only the newest one.
        getPayGatePaymentCall = RestClient.getInstance(PayGatePaymentWebActivity.this).getApiService().payGatePaymentStatus(Utility.getClientId(mContext), Utility.getApiKey(mContext), payRequestID);
        getPayGatePaymentCall.enqueue(new Callback<PayGateStatus>() {
            @Override
            public void onResponse(Call<PayGateStatus> call, final Response<PayGateStatus> response) {

                // Retrofit gives a null body for non-2xx responses. That case takes no branch, so
                // nothing is retried and the activity stays open.
                PayGateStatus paygateStatus = response.body();

                if (paygateStatus != null) {
                    // Only "pending" is compared ignoring case. "APPROVED", "Declined" and
                    // "Cancelled" must match exactly, and any other value falls to the last
                    // branch.
                    Log.e("Status", "PayGateStatus = " + paygateStatus.getData().getStatus());
                    Log.e("Status", "getTransactionDescription = " + paygateStatus.getData().getTransactionDescription());

                    // Pending payments are re-checked a few times before giving up
                    if (paygateStatus.getData().getStatus().equalsIgnoreCase("pending") && requestCounter < 5) {

                        // Pending is re-checked every 1.5 s on the field handler, so onDestroy
                        // removes this callback.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Trace with one initial call: requestCounter is 1, and the
                                // retries bring it to 2, 3, 4 and 5. When the fifth call still
                                // sees pending, the check 5 < 5 fails, so that answer goes to the
                                // last branch and finishes with the transaction description.
                                upDateStatus();
                            }
                        }, 1500);
                    } else if (paygateStatus.getData().getStatus().equals("APPROVED")) {
                        // This is the only success path; it dismisses the dialog before returning
                        // the result.
                        if (loadingDialog != null) loadingDialog.dismiss();
                        Intent intent = new Intent();
                        intent.putExtra("is_success", true);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else if (paygateStatus.getData().getStatus().equals("Declined")) {
                        // "Declined", "Cancelled" and any unknown status all behave the same: the
                        // server's transaction description is shown and the activity finishes with
                        // no result.
                        Toast.makeText(mContext, paygateStatus.getData().getTransactionDescription(), Toast.LENGTH_LONG).show();
                        finish();
                    } else if (paygateStatus.getData().getStatus().equals("Cancelled")) {
                        Toast.makeText(mContext, paygateStatus.getData().getTransactionDescription(), Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        Toast.makeText(mContext, paygateStatus.getData().getTransactionDescription(), Toast.LENGTH_LONG).show();
                        finish();
                    }
                }
            }

            // A transport failure hides the dialog and tells the user; no retry is scheduled.
            @Override
            public void onFailure(Call<PayGateStatus> call, Throwable t) {
                // onDestroy cancels the request, and Retrofit then reports it here; returning
                // early keeps the toast and dialog code away from a finishing activity.
                if (call.isCanceled()) {
                    return;
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                Toast.makeText(mContext, Utility.getStringFromJson(mContext, translations.getNo_network_found()), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void callTimer() {
        countTimer++;
        handler.postDelayed(callApiAfterSeconds, 5000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending runnable and message, including the anonymous pending
        // retries that have no stored reference.
        handler.removeCallbacksAndMessages(null);
        if (getPayGatePaymentCall != null) {
            getPayGatePaymentCall.cancel();
        }
    }
}
