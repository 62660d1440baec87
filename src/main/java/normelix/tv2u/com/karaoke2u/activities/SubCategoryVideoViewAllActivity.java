/*
 * Pages through the content of one sub-category id in a grid, six columns on tablets and two on
 * phones. setValues builds the adapter and loads page one with the progress bar. After that, the
 * adapter's load-more listener raises pageNumber, adds a null row as a loading placeholder and
 * requests the next page without the bar. Each reply strips the placeholder, appends the new items
 * to contentList, works out totalPages from the server's counts and sets hasLoadMore; that flag
 * and isLoading together gate the next load-more. Pull-to-refresh and onResume reset all paging
 * fields and start again at page one.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.SubCategoryVideoAdapter;
import normelix.tv2u.com.karaoke2u.custom.RecycleViewItemDecoration;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.interfaces.OnLoadMoreListener;
import normelix.tv2u.com.karaoke2u.models.category_content.Content;
import normelix.tv2u.com.karaoke2u.models.category_content.SubCategorContent;
import normelix.tv2u.com.karaoke2u.models.category_content.SubCategory;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class SubCategoryVideoViewAllActivity extends GeneralCategoryActivity {
    /**
     * Built once in setAdapter around contentList; later replies pass contentList to it through
     * updateData.
     */
    SubCategoryVideoAdapter contentAdapter;
    /**
     * May end with one null entry while a page is loading, so code that reads entries must allow
     * for it.
     */
    protected List<Content> contentList = new ArrayList<>();
    /**
     * Stays zero until a reply reports at least 18 items in all; while it is zero, hasLoadMore
     * comes out false.
     */
    private int totalPages = 0;
    /**
     * One-based; raised in onLoadMore before the request and lowered again in onFailure for
     * load-more requests.
     */
    private int pageNumber = 1;
    /**
     * Set only from a successful reply that lists sub-categories; it is true while pageNumber is
     * below totalPages.
     */
    private boolean hasLoadMore = false;
    /**
     * Set true synchronously in getData and false when its reply or failure arrives, so a second
     * load-more during a request returns early.
     */
    private boolean isLoading = false;

    @Override protected void setValues() {
        super.setValues();
        swipe_to_refresh.setRefreshing(false);
        swipe_to_refresh.setEnabled(true);
        // The adapter and its load-more listener must be in place before the first request,
        // because the reply calls contentAdapter.updateData and setLoaded.
        setAdapter();
        getData(true);
    }

    private void setAdapter() {
        if (isTablet) {
            rvSubCategory.setLayoutManager(new GridLayoutManager(this, 6));
        } else {
            rvSubCategory.setLayoutManager(new GridLayoutManager(this, 2));
        }
        contentAdapter =
            new SubCategoryVideoAdapter(
                mContext,
                contentList,
                this,
                rvSubCategory,
                true
            );
        // This listener is the only place where pageNumber goes up.
        contentAdapter.setOnLoadMoreListener(new LoadMoreListener());

        rvSubCategory
            .addItemDecoration(
                new RecycleViewItemDecoration(
                    6,
                    (int) getResources()
                        .getDimension(R.dimen.margin_5),
                    true
                )
            );
        rvSubCategory.setAdapter(contentAdapter);
    }

    @Override protected void setActions() {
        super.setActions();
        swipe_to_refresh
            .setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override public void onRefresh() {
                        pageNumber = 1;
                        hasLoadMore = false;
                        totalPages = 0;
                        isLoading = false;
                        // Resetting paging before getData(true) makes the request ask for page
                        // one, and the reply rebuilds the list from scratch instead of appending
                        // to old pages.
                        contentList = new ArrayList<>();
                        getData(true);
                        swipe_to_refresh.setRefreshing(false);
                    }
                }
            );
    }

    private void getData(final boolean showDialog) {
        // Without a connection the method returns before isLoading is set or a request is made, so
        // no paging state changes.
        if (!(new ConnectionDetector(mContext).isConnectingToInternet())) {
            Toast
                .makeText(
                    mContext,
                    Utility
                        .getStringFromJson(
                            mContext,
                            translations.getNo_network_found()
                        ),
                    Toast.LENGTH_LONG
                )
                .show();
            return;
        }
        // showDialog is true for first-page loads and false for load-more. It picks whether the
        // bar is shown here and whether onFailure rolls paging back.
        if (showDialog) {
            if (progressBar != null &&
                progressBar.getVisibility() != View.VISIBLE) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
        isLoading = true;
        subCategoryCall =
            RestClient
                .getInstance(this)
                .getApiService()
                .getContentDetail(
                    Utility.getClientId(this),
                    Utility.getApiKey(this),
                    Utility.getLoginSessionId(this),
                    id,
                    pageNumber
                );
        subCategoryCall
            .enqueue(new Callback<SubCategorContent>() {
                @Override
                public void onResponse(
                    Call<SubCategorContent> call,
                    Response<SubCategorContent> response
                ) {
                    Utility
                        .isFailure(
                            mContext,
                            response.code(),
                            new DynamicAPIHandler() {
                                @Override public void onFailure() {
                                    // The retry keeps the same showDialog and pageNumber, so it
                                    // asks for the same page again.
                                    getData(showDialog);
                                }

                                @Override public void goDefault() {
                                    if (response.isSuccessful()) {
                                        progressBar.setVisibility(View.GONE);
                                        SubCategorContent homeCallBack =
                                            response.body();
                                        if (
                                            homeCallBack != null &&
                                            !"FAILURE".equals(
                                                homeCallBack.getStatus()
                                            )
                                        ) {
                                            List<SubCategory> subCategories =
                                                homeCallBack
                                                    .getData()
                                                    .getSubCategories();
                                            // drop the trailing null used as the load-more placeholder
                                            if (
                                                contentList.size() > 0 &&
                                                contentList.get(contentList.size() -
                                                1) ==
                                                null
                                            ) {
                                                contentList
                                                    .remove(
                                                        contentList.size() - 1
                                                    );
                                                contentAdapter
                                                    .notifyDataSetChanged();
                                            }
                                            if (
                                                subCategories != null &&
                                                subCategories.size() > 0
                                            ) {
                                                // Sums each sub-category's getCount(); the page math
                                                // below treats this sum as the full item total, not
                                                // just this page's items.
                                                double contentCountSum = 0;
                                                for (
                                                    int iSub = 0;
                                                    iSub < subCategories.size();
                                                    iSub++
                                                ) {
                                                    SubCategory subCategory =
                                                        subCategories.get(iSub);
                                                    if (subCategory != null) {
                                                        int subCategoryCount =
                                                            subCategory
                                                                .getCount();
                                                        contentCountSum +=
                                                            subCategoryCount;
                                                        if (
                                                            subCategory
                                                                .getContent() !=
                                                            null &&
                                                            subCategory
                                                                .getContent()
                                                                .size() >
                                                            0
                                                        ) {
                                                            // New items are appended, so after page two the list
                                                            // holds pages one and two in order.
                                                            contentList
                                                                .addAll(
                                                                    subCategory
                                                                        .getContent()
                                                                );
                                                        }
                                                    }
                                                }
                                                // Pages are counted as ceil(total / 18). Example: 40
                                                // items give 40 / 18 = 2 with remainder 4, so 3
                                                // pages; on pages 1 and 2 hasLoadMore is true, and
                                                // on page 3 it is false. Below 18, totalPages keeps
                                                // its earlier value, which is zero after a reset.
                                                if (
                                                    contentCountSum >=
                                                    18
                                                ) {
                                                    totalPages =
                                                        ((int) contentCountSum) /
                                                        18;
                                                    if (
                                                        contentCountSum %
                                                        18 !=
                                                        0
                                                    ) totalPages += 1;
                                                }
                                                // When pageNumber >= totalPages this yields false,
                                                // so once the last page arrives the listener stops
                                                // requesting.
                                                hasLoadMore =
                                                    pageNumber >= totalPages
                                                        ? false
                                                        : true;

                                                if (
                                                    contentList != null &&
                                                    contentList.size() > 0
                                                ) {
                                                    empty_tv
                                                        .setVisibility(View.INVISIBLE);
                                                    // The adapter update and setLoaded run 300 ms later
                                                    // on this thread's looper, so the grid changes after
                                                    // the count label below has been set.
                                                    new Handler()
                                                        .postDelayed(
                                                            new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    contentAdapter
                                                                        .updateData(
                                                                            contentList
                                                                        );
                                                                    // setLoaded follows every page that brings items,
                                                                    // and the failure path calls it too, so each request
                                                                    // is closed off on the adapter.
                                                                    contentAdapter
                                                                        .setLoaded();
                                                                }
                                                            },
                                                            300
                                                        );
                                                } else {
                                                    // The empty label is only updated when the reply
                                                    // lists sub-categories; an empty sub-category list
                                                    // leaves it as it was.
                                                    empty_tv
                                                        .setVisibility(View.VISIBLE);
                                                }
                                            }
                                        }
                                    }
                                    if (contentList != null) {
                                        // totalCount takes the list size instead of adding to it,
                                        // so retries and refreshes do not inflate the label.
                                        totalCount = contentList.size();
                                    }
                                    // Cleared for every reply that goDefault handles, so a
                                    // non-successful reply still lets the next load-more start.
                                    isLoading = false;
                                    progressBar.setVisibility(View.GONE);
                                    txtCountVideos
                                        .setText(
                                            totalCount +
                                            " " +
                                            Utility
                                                .getStringFromJson(
                                                    mContext,
                                                    translations.getItems_text(),
                                                    "items_text"
                                                )
                                        );
                                }
                            }
                        );
                }

                @Override
                public void onFailure(Call<SubCategorContent> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    isLoading = false;
                    // Only load-more requests roll back: the page number drops by one, the
                    // placeholder row is removed and setLoaded lets the adapter ask again. A
                    // failed first-page load only hides the bar.
                    if (!showDialog) {
                        pageNumber--;
                        if (
                            contentList.size() > 0 &&
                            contentList.get(contentList.size() - 1) == null
                        ) {
                            contentList.remove(contentList.size() - 1);
                            contentAdapter.notifyDataSetChanged();
                        }
                        contentAdapter.setLoaded();
                    }
                }
            });
    }

    /**
     * Like the list screen, this one clears needToUpdateCategory. Paging goes back to page one,
     * so the list is loaded again from the start.
     */
    @Override protected void onResume() {
        super.onResume();
        if (Utility.needToUpdateCategory) {
            Utility.needToUpdateCategory = false;
            pageNumber = 1;
            hasLoadMore = false;
            totalPages = 0;
            contentList = new ArrayList<>();
            getData(true);
        }
    }

    /**
     * Returns true when any entry of contentList is null; a null or empty list gives false.
     * onLoadMore uses it so that a second call adds no second placeholder.
     */
    public boolean isNullAvailableInListView() {
        boolean hasNull = false;
        if (contentList != null && contentList.size() > 0) {
            for (Content content : contentList) {
                if (content == null) {
                    hasNull = true;
                }
            }
        }
        return hasNull;
    }

    class LoadMoreListener implements OnLoadMoreListener {
        @Override public void onLoadMore() {
            // pageNumber is raised before the request. If the request then fails, it is lowered
            // again so the next load-more asks for the same page.
            if (
                !hasLoadMore ||
                isLoading ||
                !(new ConnectionDetector(mContext).isConnectingToInternet())
            ) return;
            pageNumber++;
            // The placeholder insert is posted to the window's handler, so it runs after this
            // callback returns, while the getData call below is issued right away.
            getWindow()
                .getDecorView()
                .getHandler()
                .post(
                    new Runnable() {
                        @Override public void run() {
                            if (!isNullAvailableInListView()) {
                                contentList.add(null);
                                contentAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                );
            // Reached only with isLoading false, because the guard above returns otherwise, so the
            // request is sent and getData marks it as running.
            if (!isLoading) {
                getData(false);
            }
        }
    }
}
