/*
 * Shows one news article. The news item comes from the fragment arguments, a banner ad loads
 * unless a subscription is purchased, and the article detail is fetched and its description
 * rendered as HTML in a WebView. The isHome argument chooses which of two news model types is
 * read, and getNewsDetail uses the same flag to take the ID from the matching field.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.istream.home_istream.Items;
import normelix.tv2u.com.karaoke2u.models.news_detail.News_Detail_Model;
import normelix.tv2u.com.karaoke2u.models.news_list.Item;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class NewsDetailFragments extends Fragment
{

    private WebView webView;
    private ProgressBar mainProgressBar;
    /**
     * The pending detail request. Each retry replaces it with a new call.
     */
    private Call<News_Detail_Model> NewsDataCall;
    private Item item;
    private Items items;
    /**
     * Selects items (home feed model) or item (news list model) as the source of the article ID.
     */
    boolean isHome = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.news_detail_fragment, container, false);
        // getArguments must be non-null here. Only the model matching isHome is read from
        // "item_news", so the other field stays null.
        isHome = getArguments().getBoolean("isHome", false);
        if (isHome)
            items = (Items) getArguments().getSerializable("item_news");
        else
            item = (Item) getArguments().getSerializable("item_news");

        mainProgressBar = view.findViewById(R.id.progress_bar);
        webView = view.findViewById(R.id.webView);
        AdView mAdView = view.findViewById(R.id.adViewBottom);
        // The ad loads only for users without a purchased subscription, and the view is removed
        // from layout otherwise.
        if (!Utility.isSubscriptionPurchase(getActivity())) {
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            mAdView.loadAd(adRequest);
        } else {
            mAdView.setVisibility(View.GONE);
        }
        // Links load inside the same WebView, and returning true stops the system from handling
        // them.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(
                    WebView view, String url)
            {
                view.loadUrl(url);
                return true;
            }
        });

        // The progress bar stays visible until a successful HTTP response or a network failure.
        mainProgressBar.setVisibility(View.VISIBLE);
        getNewsDetail();
        return view;

    }

    /*Retrieving the news detail from server*/
    private void getNewsDetail()
    {

        // The application context from FacebookSdk serves for client ID, API key and the
        // RestClient, so building the request needs no attached activity.
        NewsDataCall = RestClient.getInstance(FacebookSdk.getApplicationContext()).getApiService().getNewsDetail(
                Utility.getClientId(FacebookSdk.getApplicationContext()), Utility.getApiKey(FacebookSdk.getApplicationContext()), Utility.SEASONID,
                isHome ? items.getID() : item.getID());

        NewsDataCall.enqueue(new Callback<News_Detail_Model>() {
            @Override
            public void onResponse(Call<News_Detail_Model> call, final Response<News_Detail_Model> response)
            {
                Utility.isFailure(FacebookSdk.getApplicationContext(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        // Sends the same request again.
                        getNewsDetail();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            // The bar is hidden only for HTTP success. A non-success code that
                            // reaches goDefault leaves it showing.
                            mainProgressBar.setVisibility(View.GONE);
                            News_Detail_Model model = response.body();
                            if (model.getStatus().equals("SUCCESS")) {
                                // The description HTML is rendered only when status is SUCCESS.
                                String html = Utility.getStringFromJson(getContext(), model.getData().getNews().getItems().getDescription());
                                WebSettings settings = webView.getSettings();
                                // JavaScript is enabled just before the article HTML loads.
                                settings.setJavaScriptEnabled(true);
                                // A null base URL loads the HTML with no base address for its
                                // relative links.
                                webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<News_Detail_Model> call, Throwable t) {
                // On a network error or cancellation the bar is hidden and the WebView stays
                // empty.
                mainProgressBar.setVisibility(View.GONE);
            }
        });
    }
}
