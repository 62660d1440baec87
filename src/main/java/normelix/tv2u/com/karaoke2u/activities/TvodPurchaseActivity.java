/*
 * Shows a web purchase page for one channel and reports a completed purchase back to the calling
 * activity. onCreate reads the channel id and title from the intent and loads the app
 * configuration from shared preferences. It then asks the server for a web token and builds the
 * page address from the channel id and that token. The WebViewClient watches every navigation for
 * two marker strings: one opens a success dialog, and the other closes the screen. The success
 * dialog sets RESULT_OK with a "success" extra before finishing, so the caller sees the purchase.
 * The activity registers with the event bus only while it is resumed.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.models.web_token.WebTokenModel;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class TvodPurchaseActivity extends Activity {
    private ImageView backBt;
    String channelId;
    String channelTitle;
    private WebView webview;
    public String URL;
    /**
     * Assigned false and not read in this class.
     */
    private boolean shouldSendEventManually = false;
    private Call<WebTokenModel> WebTokenModelCall;
    private WebTokenModel web_token_model;
    AppConfiguration appConfiguration;
    private ProgressBar loading_pb;
    SharedPreferences shared;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // When the resource flag portrait_only is false the screen is forced to landscape,
        // otherwise to portrait.
        if (!getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.package_offer_activity);
        Bundle extras = getIntent().getExtras();
        shared = PreferenceManager.getDefaultSharedPreferences(getApplication());
        // Configuration saved elsewhere as JSON under "MyObject". successDialog reads its
        // translations, so it needs to be present before a purchase completes.
        String json = shared.getString("MyObject", null);
        appConfiguration = new Gson().fromJson(json, AppConfiguration.class);
        if (extras != null) {
            channelId = extras.getString("com.ivanx.current.live.extra");
            channelTitle = extras.getString("com.ivanx.current.live.extra.title");
        }
        webview = (WebView) findViewById(R.id.webView1);
        backBt = (ImageView) findViewById(R.id.back_btn);
        loading_pb = (ProgressBar) findViewById(R.id.loading_pb);
        WebSettings s = webview.getSettings();
        // JavaScript is turned on for the purchase page loaded into this WebView.
        s.setJavaScriptEnabled(true);
        webview.setBackgroundColor(Color.TRANSPARENT);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // The spinner stays up until the page finishes, the marker URL is reached or the token
        // call fails.
        if (loading_pb != null && !loading_pb.isShown()) {
            loading_pb.setVisibility(View.VISIBLE);
            loading_pb.bringToFront();
        }
        getwebToken();
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void getwebToken() {

        // Token request made with the stored client id, API key and login session id. The session
        // id is passed through String.valueOf.
        WebTokenModelCall = RestClient.getInstance(getApplicationContext()).getApiService()
                .getwebToken(Utility.getClientId(this), Utility.getApiKey(this),
                        String.valueOf(Utility.getLoginSessionId(this)));

        WebTokenModelCall.enqueue(new Callback<WebTokenModel>() {
            @Override
            public void onResponse(Call<WebTokenModel> call, Response<WebTokenModel> response) {
                if (response.isSuccessful()) {
                    web_token_model = response.body();
                    // Only the status text "SUCCESS" goes on to the page. Any other status shows
                    // the server's message and leaves the page blank.
                    if (web_token_model.getStatus().equals("SUCCESS")) {
                        // The address is VODSUMMARY, then the channel id, a slash and the token.
                        // For channel "12" and token "abc" it ends in "12/abc".
                        URL = RestClient.VODSUMMARY + channelId+"/"+web_token_model.getData().getToken();
                        // The client is installed before loadUrl, so the first page and every
                        // later navigation pass through it.
                        webview.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                if (loading_pb != null && !loading_pb.isShown()) {
                                    loading_pb.setVisibility(View.VISIBLE);
                                    loading_pb.bringToFront();
                                }
                                // Marker URLs signal a completed purchase or a return to the app.
                                if (url.contains("chalbai")){
                                    if (loading_pb != null && loading_pb.isShown()) {
                                        loading_pb.setVisibility(View.GONE);
                                    }
                                    successDialog();
                                }else if(url.contains("chalwapis")){
                                    finish();
                                }else {
                                    // Because the method always returns true, ordinary links are
                                    // loaded explicitly here. Without this line, links that match
                                    // no marker would not open.
                                    view.loadUrl(url);
                                }
                                return true;

                            }
                            @Override
                            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                            }

                            @Override
                            public void onPageFinished(WebView view, String url) {
                                if (loading_pb != null && loading_pb.isShown()) {
                                    loading_pb.setVisibility(View.GONE);
                                }
                            }
                        });
                        webview.loadUrl(URL);
                    } else {
                        Toast.makeText(TvodPurchaseActivity.this, web_token_model.getMessage(), Toast.LENGTH_LONG).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<WebTokenModel> call, Throwable t) {
                // Only a transport failure hides the spinner here. No message is shown.
                if (loading_pb != null && loading_pb.isShown()) {
                    loading_pb.setVisibility(View.GONE);
                }
            }
        });

    }
    public void successDialog(){
        final Dialog dialog = new Dialog(this);
        RelativeLayout rl_success_dailog =(RelativeLayout)(getLayoutInflater().inflate(R.layout.success_dialog, null));
        dialog.setContentView(rl_success_dailog);
        dialog.setCanceledOnTouchOutside(false);
        // Dims the screen behind the dialog strongly, and the transparent window background lets
        // the layout's own shape show.
        dialog.getWindow().setDimAmount(0.9f);
        dialog.getWindow().setBackgroundDrawable( new ColorDrawable(getResources().getColor(R.color.transparent)));
        TextView parental_control_heading_tv = (TextView)rl_success_dailog.findViewById(R.id.parental_control_heading_tv);
        TextView parental_control_sub_heading_tv = (TextView)rl_success_dailog.findViewById(R.id.parental_control_sub_heading_tv);
        Button done_button = (Button)rl_success_dailog.findViewById(R.id.done_button);
        // The channel title from the intent becomes the heading, and the success text comes from
        // the stored configuration.
        parental_control_heading_tv.setText(channelTitle);
        parental_control_sub_heading_tv.setText(appConfiguration.getData().getTranslations().getTvod_purchase_success());
        done_button.setText(appConfiguration.getData().getTranslations().getContinue_text());
        done_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                Bundle bundle = new Bundle();
                bundle.putString("com.ivanx.current.live.extra", "success");
                Intent intent = new Intent();
                intent.putExtras(bundle);
                // The result must be set before finish so that the caller receives RESULT_OK, with
                // "success" under the same extra key used to pass the channel id in.
                setResult(RESULT_OK, intent);

                finish();

                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration in onResume is paired with unregistration in onPause, so this activity is
        // on the bus only while it is in the foreground.
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }
}
