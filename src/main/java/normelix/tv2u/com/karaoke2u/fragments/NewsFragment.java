/*
 * Shows a paged, two-column grid of news items fetched from the REST API, with pull-to-refresh and
 * a category filter. onCreateView builds the views once and starts two independent requests: one
 * for a page of news and one for the filter categories, which are kept in filterModel for the
 * filter dialog. Paging state is shared through page, newsList, hasLoadMore and isLoading. The
 * adapter's load-more callback advances page and fetches the next page, while refresh and a filter
 * choice reset page to 1 and clear the list before fetching again. Each successful page is
 * appended to newsList and pushed to the adapter after a short delay.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.FacebookSdk;
import com.google.android.exoplayer2.util.Log;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.NewsListAdapter;
import normelix.tv2u.com.karaoke2u.custom.NewsFilterBottomSheetDialog;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.interfaces.FiltersOnItemClick;
import normelix.tv2u.com.karaoke2u.interfaces.OnLoadMoreListener;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.news_filter.NewsFilterResponse;
import normelix.tv2u.com.karaoke2u.models.news_list.Item;
import normelix.tv2u.com.karaoke2u.models.news_list.News_list_model;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class NewsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, FiltersOnItemClick {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private boolean isFirstTime = true;
    private ProgressBar mainProgressBar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private NewsFilterResponse filterModel;
    private RecyclerView recyclerView;
    private ConnectionDetector cd;
    private Translations translations;
    private TextView lblHeader, lblNoItem;
    private AppCompatImageView imgFilter;
    NewsListAdapter newsListAdapter;
    View rootView;
    /**
     * One-based page index sent with each news request; onRefresh and filterclub reset it to 1.
     */
    int page = 1;
    String sortBy = "";
    /**
     * The adapter is built with this same list and later receives it again through updateData, so
     * clearing or appending here changes what the adapter holds.
     */
    private List<Item> newsList = new ArrayList<>();
    /**
     * True while fewer items are loaded than the server's total itemsCount, which lets onLoadMore
     * fetch another page.
     */
    private boolean hasLoadMore = false;
    /**
     * Set while a news request is in flight so load-more does not start a second one.
     */
    private boolean isLoading = false;
    /**
     * Latest news request; both callbacks compare against it and drop responses from requests that
     * a newer one has replaced.
     */
    private Call<News_list_model> NewsDataCall;
    private Call<NewsFilterResponse> NewsFilterDataCall;
    private String mParam1, mParam2;
    /**
     * Category id sent with the news request, or empty for all news.
     */
    String newsFilterType = "";

    public NewsFragment() {
        // Required empty public constructor
    }


    /**
     * Arguments go into a Bundle so the fragment framework can restore them when it recreates the
     * fragment.
     */
    public static NewsFragment newInstance(String param1, String param2) {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // The bus registration made here is released in onDestroy.
        BusProvider.getInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is built and cached only once, so returning to this fragment reuses the list
        // and does not refetch.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_news, container, false);
            cd = new ConnectionDetector(getActivity());
            translations = Utility.getAllTranslations(getActivity());
            recyclerView = rootView.findViewById(R.id.recyclerView);
            mainProgressBar = rootView.findViewById(R.id.progress_bar);
            swipeRefreshLayout = rootView.findViewById(R.id.news_str);
            lblHeader = rootView.findViewById(R.id.lblHeader);
            lblNoItem = rootView.findViewById(R.id.lblNoItem);
            imgFilter = rootView.findViewById(R.id.imgFilter);
            swipeRefreshLayout.setOnRefreshListener(this);
            mainProgressBar.setVisibility(View.VISIBLE);
            lblHeader.setText(Utility.getStringFromJson(getActivity(), translations.getAllnews_text()));
            lblNoItem.setText(Utility.getStringFromJson(getActivity(), translations.getNo_items_to_display()));
            imgFilter.setOnClickListener(view -> {
                // Filter categories are only available once the filter request has completed
                if (filterModel == null)
                    return;
                // Passing this fragment as the FiltersOnItemClick receiver routes the chosen
                // category back to filterclub.
                NewsFilterBottomSheetDialog.filter(filterModel.getData().getCategory(), NewsFragment.this).show(getFragmentManager(), "Filter");
            });
            GridLayoutManager gridMan = new GridLayoutManager(getContext(), 2);
            gridMan.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Items of view type 2 fill both columns of the 2-span grid, and every other
                    // type fills one column, giving two cards per row.
                    switch (newsListAdapter.getItemViewType(position)) {
                        case 2:
                            return 2;
                        default:
                            return 1;
                    }
                }
            });
            recyclerView.setLayoutManager(gridMan);
            newsListAdapter = new NewsListAdapter(getContext(), newsList, recyclerView);
            recyclerView.setAdapter(newsListAdapter);

            newsListAdapter.setOnLoadMoreListener(new LoadMoreListener());

            // Tells the parent TabFragment to hide its filter and switch its left menu to news on
            // first creation.
            setUserVisibleHint(true);
            getNewsData();
            getNewsFilterData();
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getParentFragment() != null) {
            ((TabFragment) getParentFragment()).setFilterVisibility(false, "news");
            if (isVisibleToUser) {
                ((TabFragment) getParentFragment()).setLeftMenu("news");
            }
        }
    }


    class LoadMoreListener implements OnLoadMoreListener {
        @Override
        public void onLoadMore() {
            // A page is requested only when more items remain and no request is running. For
            // example, with 20 of 45 items loaded, page goes from 1 to 2 and the next 20 are
            // requested.
            if (hasLoadMore) {
                if (isLoading)
                    return;
                page++;
                // The notify is posted rather than run at once because RecyclerView rejects
                // adapter changes made during its scroll or layout pass.
                getActivity().getWindow().getDecorView().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        newsListAdapter.notifyDataSetChanged();
                    }
                });


                getNewsData();
            }
        }
    }

    /**
     * With no connection this shows a toast and returns before isLoading is set, so a later scroll
     * can try again.
     */
    private void getNewsData() {
        if (!new ConnectionDetector(getActivity()).isConnectingToInternet()) {
            Toast.makeText(getContext(), Utility.getStringFromJson(getContext(), translations.getNo_network_found()), Toast.LENGTH_LONG).show();
            return;
        }
        isLoading = true;
        NewsDataCall = RestClient.getInstance(FacebookSdk.getApplicationContext()).getApiService().getNewsList(Utility.getClientId(FacebookSdk.getApplicationContext()),
                Utility.getApiKey(FacebookSdk.getApplicationContext()),
               Utility.SEASONID, page, sortBy, newsFilterType);
        NewsDataCall.enqueue(new Callback<News_list_model>() {
            @Override
            public void onResponse(Call<News_list_model> call, final Response<News_list_model> response) {
                // A response to a request that a newer one has replaced is ignored.
                if (call != NewsDataCall)
                    return;
                // Utility.isFailure sorts the response code: onFailure repeats the same request
                // with the same page, and goDefault handles the response.
                Utility.isFailure(FacebookSdk.getApplicationContext(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        getNewsData();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            {
                                mainProgressBar.setVisibility(View.GONE);

                                News_list_model model = response.body();

                                // Only a "SUCCESS" status changes the list. Any other status still
                                // falls through and clears the loading state below.
                                if (model.getStatus().equals("SUCCESS")) {
                                    List<Item> item = model.getData().getItems();
                                    if (item != null && model.getData().getItems().size() != 0) {
                                        lblNoItem.setVisibility(View.GONE);
                                        lblHeader.setVisibility(View.VISIBLE);
                                        imgFilter.setVisibility(View.VISIBLE);
                                        newsList.addAll(model.getData().getItems());
                                        // For example, with itemsCount 45 and three pages of 15,
                                        // the list reaches 45 and paging stops.
                                        hasLoadMore = newsList.size() >= model.getData().getItemsCount() ? false : true;
                                        // The adapter update runs 300 ms later on the main thread,
                                        // after this callback has returned.
                                        final Handler handler = new Handler();
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                newsListAdapter.updateData(newsList);
                                                newsListAdapter.setLoaded();

                                            }
                                        }, 300);

                                    } else {
                                        // The no-items label is shown only for an empty first
                                        // page. An empty later page leaves the items already
                                        // loaded on screen.
                                        if (page == 1) {
                                            lblNoItem.setVisibility(View.VISIBLE);
                                            lblHeader.setVisibility(View.GONE);
                                            imgFilter.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }
                        // Cleared whatever the outcome, so a failed or empty page does not block
                        // further load-more calls.
                        isLoading = false;
                        if (swipeRefreshLayout != null)
                            swipeRefreshLayout.setRefreshing(false);
                    }
                });
            }

            @Override
            public void onFailure(Call<News_list_model> call, Throwable t) {
                if (call != NewsDataCall)
                    return;

                // On a network error, only the spinners are cleared and the list is left as it
                // was.
                mainProgressBar.setVisibility(View.GONE);
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(false);
                isLoading = false;

            }
        });
    }

    /**
     * The result is only stored in filterModel. Until a request succeeds, the filter icon does
     * nothing.
     */
    private void getNewsFilterData() {
        if (!new ConnectionDetector(getActivity()).isConnectingToInternet()) {
            Toast.makeText(getContext(), Utility.getStringFromJson(getContext(), translations.getNo_network_found()), Toast.LENGTH_LONG).show();
            return;
        }
        NewsFilterDataCall = RestClient.getInstance(FacebookSdk.getApplicationContext()).getApiService().getNewsFilterData(Utility.getClientId(FacebookSdk.getApplicationContext()),
                Utility.getApiKey(FacebookSdk.getApplicationContext()));
        NewsFilterDataCall.enqueue(new Callback<NewsFilterResponse>() {
            @Override
            public void onResponse(Call<NewsFilterResponse> call, final Response<NewsFilterResponse> response) {
                Utility.isFailure(FacebookSdk.getApplicationContext(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        getNewsFilterData();
                    }

                    @Override
                    public void goDefault() {
                        // An unsuccessful response leaves any earlier filterModel in place.
                        if (response.isSuccessful())
                            filterModel = response.body();


                    }
                });
            }

            @Override
            public void onFailure(Call<NewsFilterResponse> call, Throwable t) {
            }
        });
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once, and the main progress bar shows the reload
        // instead.
        swipeRefreshLayout.setRefreshing(false);
        page = 1;
        newsList.clear();
        newsListAdapter.notifyDataSetChanged();
        mainProgressBar.setVisibility(View.VISIBLE);
        // A refresh also drops any category filter and restores the all-news header.
        newsFilterType = "";
        lblHeader.setText(Utility.getStringFromJson(getActivity(), translations.getAllnews_text()));
        getNewsData();
        getNewsFilterData();
        ((TabFragment) getParentFragment()).userProfile();
    }


    @Override
    public void onDestroy() {
        // Releases the bus registration from onCreate, though only when a view was built.
        super.onDestroy();
        if (rootView != null)
            BusProvider.getInstance().unregister(this);
    }

    /**
     * Callback from the filter dialog. "all", in any case, clears the filter; any other name
     * filters by its id and becomes the header text.
     */
    @Override
    public void filterclub(String name, String id) {
        Log.e("Clubname ", "Clubname " + name + " ClubID " + id);
        if (name.equalsIgnoreCase("all")) {
            newsFilterType = "";
            lblHeader.setText(Utility.getStringFromJson(getActivity(), translations.getAllnews_text()));
        } else {
            newsFilterType = id;
            lblHeader.setText(name);
        }

        // Paging restarts from page 1 with an empty list so the filtered results replace the old
        // ones.
        page = 1;
        newsList.clear();
        newsListAdapter.notifyDataSetChanged();
        mainProgressBar.setVisibility(View.VISIBLE);
        getNewsData();
    }
}
