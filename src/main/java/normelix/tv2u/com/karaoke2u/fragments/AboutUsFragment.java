/*
 * Shows an about page in a WebView, with a translated toolbar title and a back button that closes
 * the host activity. onCreateView binds the views, shows the loading bar and calls loadWebView,
 * which opens the language-specific page and hides the bar once the page finishes. getwebToken is
 * a second path: it asks the API for a web token and, if the status is "SUCCESS", loads a
 * token-bearing URL under a WebViewClient that handles its own navigation. mContext, webview and
 * loading_pb are set in onCreateView, so both loading paths must run after it.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.web_token.WebTokenModel;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class AboutUsFragment extends Fragment {
    /**
     * Host activity captured in onCreateView and used for every Utility lookup and API call in
     * this fragment.
     */
    Context mContext;

    private WebView webview;
    private ImageView back_btn;
    private ProgressBar loading_pb;
    /**
     * Set only by getwebToken on a successful token response; empty until then.
     */
    public String URL;
    private WebTokenModel web_token_model;
    private Call<WebTokenModel> WebTokenModelCall;

    private Translations translations;
    TextView toolbar_title_text;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.about_layout_fragment, container, false);
        mContext = getActivity();
        webview = (WebView) view.findViewById(R.id.webView1);
        back_btn = (ImageView) view.findViewById(R.id.back_btn);
        loading_pb = (ProgressBar) view.findViewById(R.id.loading_pb);
        toolbar_title_text = (TextView) view.findViewById(R.id.toolbar_title_text);

        // Translations must be loaded before the title is set, because the title text comes from
        // them.
        translations = Utility.getAllTranslations(mContext);
        toolbar_title_text.setText(Utility.getStringFromJson(mContext,translations.getAbout_text()));
        // JavaScript is switched on before any URL is loaded, so the first page already runs its
        // scripts.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setBackgroundColor(Color.TRANSPARENT);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Shows the bar only when it is not already showing; bringToFront keeps it above the
        // WebView.
        if (loading_pb != null && !loading_pb.isShown()) {
            loading_pb.setVisibility(View.VISIBLE);
            loading_pb.bringToFront();
        }

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing the activity removes this fragment as well; there is no back-stack
                // pop.
                getActivity().finish();
            }
        });

        loadWebView();
        return view;
    }

    private void loadWebView() {
        // The language code is appended as a path segment, e.g. code "en" gives WEB_BASE_URL +
        // ABOUT_US_PAGE + "/en".
        String url = RestClient.WEB_BASE_URL + RestClient.ABOUT_US_PAGE + "/" + Utility.getLanguageCode(mContext);
        webview.loadUrl(url);
        // This client replaces the default one; its only job is to hide the loading bar once a
        // page finishes.
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                loading_pb.setVisibility(View.GONE);
            }
        });
    }

    public void getwebToken() {

        // The request carries the client ID, the API key and the login session ID as a string; the
        // call is kept in a field.
        WebTokenModelCall = RestClient.getInstance(getActivity()).getApiService().
                getwebToken(Utility.getClientId(mContext),
                        Utility.getApiKey(mContext), String.valueOf(Utility.getLoginSessionId(mContext)));

        WebTokenModelCall.enqueue(new Callback<WebTokenModel>() {
            @Override
            public void onResponse(Call<WebTokenModel> call, final Response<WebTokenModel> response) {
                // Utility.isFailure gets the HTTP code plus a handler whose onFailure reissues
                // this request and whose goDefault reads the body.
                Utility.isFailure(mContext,
                        response.code(), new DynamicAPIHandler() {
                            @Override
                            public void onFailure() {
                                getwebToken();
                            }

                            @Override
                            public void goDefault() {
                                if (response.isSuccessful()) {
                                    web_token_model = response.body();
                                    // The status check is case-sensitive: only "SUCCESS" loads the
                                    // page, and any other status shows the server message.
                                    if (web_token_model.getStatus().equals("SUCCESS")) {
                                        // The token is appended directly after ABOUT_US_PAGE, with
                                        // no separator added here.
                                        URL = RestClient.WEB_BASE_URL + RestClient.ABOUT_US_PAGE + web_token_model.getData().getToken();

                                        // Replaces the client set in loadWebView, so later
                                        // navigations go through this handler.
                                        webview.setWebViewClient(new WebViewClient() {
                                            @Override
                                            public boolean shouldOverrideUrlLoading(WebView view,
                                                                                    String url) {
                                                if (loading_pb != null && !loading_pb.isShown()) {
                                                    loading_pb.setVisibility(View.VISIBLE);
                                                    loading_pb.bringToFront();
                                                }
                                                // A URL containing this substring closes the
                                                // activity instead of loading; any other URL is
                                                // loaded in the same WebView.
                                                if (url.contains("chalbai")) {
                                                    if (loading_pb != null && loading_pb.isShown()) {
                                                        loading_pb.setVisibility(View.GONE);
                                                    }
                                                    getActivity().finish();
                                                } else {
                                                    view.loadUrl(url);
                                                }
                                                // Returning true tells the WebView the load was
                                                // handled here, either by finishing or by the
                                                // explicit loadUrl above.
                                                return true;
                                            }

                                            @Override
                                            public void onPageFinished(WebView view, String url) {
                                                if (loading_pb != null && loading_pb.isShown()) {
                                                    loading_pb.setVisibility(View.GONE);
                                                }
                                            }

                                            // Left empty, so load errors change nothing in the UI
                                            // and the bar stays until a page finishes.
                                            @Override
                                            public void onReceivedError(WebView view, int errorCode,
                                                                        String description,
                                                                        String failingUrl) {
                                            }


                                        });
                                        webview.loadUrl(URL);
                                    } else {
                                        Toast.makeText(mContext, web_token_model.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        });
            }

            @Override
            public void onFailure(Call<WebTokenModel> call, Throwable t) {
                // On a transport failure only the loading bar is hidden; nothing is shown to the
                // user.
                if (loading_pb != null && loading_pb.isShown()) {
                    loading_pb.setVisibility(View.GONE);
                }
            }
        });
    }
}
