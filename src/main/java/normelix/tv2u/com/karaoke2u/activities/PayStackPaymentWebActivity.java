/*
 * Shows a Paystack checkout page in a WebView and polls the backend until the payment reaches a
 * final state. onCreate reads the request ID, checksum, target URL and other values from the
 * intent extras and form-encodes PAY_REQUEST_ID and CHECKSUM. loadWebView then POSTs that body to
 * the target URL. When a finished page's URL contains initialize-pay-stack/, the reference taken
 * from that URL goes to upDateStatus, which calls the status API and re-queues itself every 1.5
 * seconds while the reply says pending. A success status returns RESULT_OK with is_success to the
 * caller, and any other final status shows a toast and closes.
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
import normelix.tv2u.com.karaoke2u.models.paystack_status.PayStackStatus;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class PayStackPaymentWebActivity extends AppCompatActivity {
    private WebView webview;
    private Call<PayStackStatus> payGatePaymentCall;
    private PayStackStatus payGate_payment_model;
    private Context mContext;
    private RelativeLayout rl_main;
    private TextView textView;
    ImageView back_btn;


    String merchant_id = "", merchant_key = "", return_url = "", cancel_url = "", notify_url = "",
            name_first = "", name_last = "", email_address = "", m_payment_id = "",
            amount = "", item_name = "", orderID = "", payGatetId = "", refernce = "";


    /**
     * redirectUrl is the page the WebView POSTs to, and postData is the form body built from
     * payRequestID and checkSum; checkSum and redirectUrl keep these empty defaults when their
     * extras are absent.
     */
    String redirectUrl="",checkSum="",payRequestID="",postData="";

    private CustomLoadingDialog loadingDialog;
    public Translations translations;
    /**
     * Holds the most recent status request so onDestroy can cancel it; each poll overwrites it, so
     * only the latest call is ever cancelled.
     */
    private  Call<PayStackStatus> getPayGatePaymentCall;

    /**
     * Created by the no-arg constructor during field setup, so it binds to the main thread's
     * looper and delayed polls run on the UI thread, where they may show toasts and finish the
     * activity.
     */
    private Handler handler = new Handler();
    private int countTimer = 0;
    /**
     * Incremented on every upDateStatus call, retries included, and used only in the log output.
     */
    private int requestCounter = 0;
    private Runnable callApiAfterSeconds = new Runnable() {
        @Override
        public void run() {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        setContentView(R.layout.indosat_webview_activity);
        mContext = this;
        translations = Utility.getAllTranslations(mContext);

        /**
         *   Get All Values Passed in the Intent Extras
         *
         */

        Bundle bundle = getIntent().getExtras();
        // Without extras every value keeps its empty default, so the WebView posts an empty body
        // to an empty URL.
        if (bundle != null)
        {
            // payRequestID and orderID are taken without a null check, so a missing extra sets
            // them to null instead of keeping the empty default.
            payRequestID = (String) bundle.get("payRequestID");
            // get values sent from a previous activity
            orderID = (String) bundle.get("order_id");

            if(bundle.get("checksum")!=null) {
                checkSum = (String) bundle.get("checksum");
            }

            if(bundle.get("rsedirectUrl")!=null) {
                redirectUrl = (String) bundle.get("rsedirectUrl");
            }

            if(bundle.get("reference")!=null) {
                refernce = (String) bundle.get("reference");
            }

            if(bundle.get("paygateID")!=null) {
                payGatetId = (String) bundle.get("paygateID");
            }

            if(bundle.get("notify_url")!=null) {
                notify_url = (String) bundle.get("notify_url");
            }

            if(bundle.get("return_url")!=null)
            {
                return_url = (String) bundle.get("return_url");
            }


        }

        textView = (TextView) findViewById(R.id.toolbar_title_text);
        rl_main = (RelativeLayout) findViewById(R.id.rl_main);
        back_btn = (ImageView) findViewById(R.id.back_btn);
        webview = (WebView) findViewById(R.id.webView1);
        rl_main = (RelativeLayout) findViewById(R.id.rl_main);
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
        // A fully transparent colour (alpha zero) lets the layout behind the WebView show while a
        // page is still blank.
        webview.setBackgroundColor(0x00000000);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        /**
         *  Build the POST data for the payment page
         */

        try
        {

            // For example, a request ID of "AB 1" and a checksum of "x/y" give
            // PAY_REQUEST_ID=AB+1&CHECKSUM=x%2Fy. A null payRequestID makes encode throw, and
            // because the catch only prints the trace, postData stays empty.
            postData = "PAY_REQUEST_ID="  + URLEncoder.encode(payRequestID, "UTF-8") + "&CHECKSUM=" +URLEncoder.encode(checkSum, "UTF-8");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Shown before the first load; onPageFinished dismisses it and onPageStarted shows it
        // again for each later page.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // Must run after postData is built, because loadWebView posts whatever postData holds at
        // that moment.
        loadWebView();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Nulling the dialog makes every later null-guarded show or dismiss a no-op, so after the
        // activity stops no loading dialog appears for the rest of its life.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }




    /**
     * Sets up the WebView client and posts the payment request
     */
    private void loadWebView() {

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(final WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("webview", url);
                // Every navigation is loaded by hand in this same WebView and true is returned, so
                // links never leave it; the checks below run after the load has already started.
                view.loadUrl(url);
                // Reaching return_url needs no action here, because the payment result comes from
                // the status polling. A match with cancel_url shows the translated "payment
                // canceled" text and closes the screen.
                if (url.equalsIgnoreCase(return_url)) {
                    // return URL needs no handling here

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
                Log.d("webv", url);
                // The initialize-pay-stack/ test runs first, so a URL that contains both markers
                // starts polling instead of closing.
                if (url.contains("initialize-pay-stack/"))
                {
                     // For ".../initialize-pay-stack/?reference=abc123" the split gives ["...?",
                     // "abc123"], so referenceTxt is "abc123". Text after a second "reference=" is
                     // dropped. A URL without "reference=" yields one element, and str[1] throws
                     // ArrayIndexOutOfBoundsException.
                     String[] str = url.split("reference=");
                     String referenceTxt = str[1];
                     upDateStatus(referenceTxt);

                }else if (url.contains("packages"))
                {
                    // Closing here sets no result, so the caller receives RESULT_CANCELED.
                    finish();
                }

            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.e("onReceivedError", "failingUrl= " + failingUrl);
            }
        });
        // The encoded body is pure ASCII, so getBytes gives the same bytes under any default
        // charset.
        webview.postUrl(redirectUrl, postData.getBytes());

    }

    /**
     *  This Function is Used to call API to Get the Payment Status
     * @param payRequestID
     */
    private void upDateStatus(final String payRequestID) {
        // The parameter receives the reference parsed from the page URL and is sent unchanged on
        // every retry.
        requestCounter++;
        // When offline, only a toast appears: no retry is scheduled, so polling stops and the page
        // stays open.
        if (new ConnectionDetector(mContext).isConnectingToInternet()) {
            Log.e("sam","requestCounter = "+requestCounter);
            Log.e("sam","payRequestID = "+payRequestID);

            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
            // Each attempt builds a new request carrying the client ID and API key from Utility
            // plus the reference.
            getPayGatePaymentCall = RestClient.getInstance(mContext).getApiService().payStackPaymentStatus(Utility.getClientId(mContext),
                    Utility.getApiKey(mContext), payRequestID);
            getPayGatePaymentCall.enqueue(new Callback<PayStackStatus>() {
                @Override
                public void onResponse(Call<PayStackStatus> call, Response<PayStackStatus> response) {

                    final PayStackStatus status = response.body();
                    Log.e("sam","payStackPaymentStatus = "+(status != null ? status.getData().getStatus() : null));
                    // A null body, which Retrofit returns for non-2xx replies, leads to no retry,
                    // no toast and no dismissal of the dialog.
                    if (status != null) {
                        // All status checks ignore case. While the status is pending, a new call
                        // is queued every 1.5 s with no cap; polling ends only on another status,
                        // offline, network failure or onDestroy.
                        if (status.getData().getStatus().equalsIgnoreCase("pending"))
                        {
                            /*
                              This Handler will callApi After 1.5 seconds
                             */
                            // This uses the field handler, so onDestroy removes this callback.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    upDateStatus(payRequestID);
                                }
                            }, 1500);

                        }else if (status.getData().getStatus().equalsIgnoreCase("Success"))
                        {


                            // "Success" and "successful" are handled the same way: the caller gets
                            // RESULT_OK with is_success true, and the static
                            // Utility.PAYSTACK_PAYMENT_Activity flag is set to 1 before the screen
                            // closes.
                            Intent intent = new Intent();
                            intent.putExtra("is_success", true);
                            setResult(Activity.RESULT_OK, intent);
                            Utility.PAYSTACK_PAYMENT_Activity = 1;
                            finish();

                        }else if (status.getData().getStatus().equalsIgnoreCase("successful"))
                        {
                            Intent intent = new Intent();
                            intent.putExtra("is_success", true);
                            setResult(Activity.RESULT_OK, intent);
                            Utility.PAYSTACK_PAYMENT_Activity = 1;
                            finish();
                        }else if (status.getData().getStatus().equalsIgnoreCase("Declined"))
                        {
                            // Declined, Cancelled and every other unknown status toast the
                            // server's payment-status text and close without setting a result, so
                            // the caller sees RESULT_CANCELED.
                            Toast.makeText(mContext, status.getData().getPaymentStatus(),Toast.LENGTH_LONG).show();
                            finish();
                        }else if (status.getData().getStatus().equalsIgnoreCase("Cancelled"))
                        {
                            Toast.makeText(mContext, status.getData().getPaymentStatus(),Toast.LENGTH_LONG).show();
                            finish();
                        }else
                        {
                            Toast.makeText(mContext, status.getData().getPaymentStatus(),Toast.LENGTH_LONG).show();
                            finish();
                        }

                    }
                }

                @Override
                public void onFailure(Call<PayStackStatus> call, Throwable t) {
                    // Cancelling in onDestroy delivers onFailure with isCanceled true; returning
                    // early avoids a toast after the screen is gone.
                    if (call.isCanceled()) {
                        return;
                    }
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // A network failure shows the no-network text and schedules no retry, so
                    // polling ends with the page still open.
                    Toast.makeText(mContext, Utility.getStringFromJson(mContext, translations.getNo_network_found()), Toast.LENGTH_LONG).show();
                }
            });

        } else {

            Toast.makeText(mContext, Utility.getStringFromJson(mContext,Utility.getStringFromJson(mContext, translations.getNo_network_found())), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Schedules callApiAfterSeconds to run after 5 seconds
     */
    private void callTimer() {
        countTimer = countTimer + 1;
        handler.postDelayed(callApiAfterSeconds, 5000);

    }

    /**
     *  This Function is called when Activity is destroyed
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This removes callApiAfterSeconds and any queued status poll, and cancels a running
        // status request.
        handler.removeCallbacksAndMessages(null);
        if (getPayGatePaymentCall != null) {
            getPayGatePaymentCall.cancel();
        }

    }


}
