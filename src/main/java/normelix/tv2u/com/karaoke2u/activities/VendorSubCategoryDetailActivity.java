/*
 * Shows a category's vendors in a paged grid, using the "category_id" extra as the category id.
 * getData requests the page held in pageNumber. Its callback flattens the vendors of non-empty
 * categories into vendorList, keeps those categories in categoreList, and sets totalPages and
 * hasLoadMore. LoadMoreListener shows a null placeholder row and asks for the next page, and the
 * next response removes that row. Pull-to-refresh resets paging and cancels any call in flight. A
 * choice in the filter popup rebuilds the grid from categoreList without touching vendorList.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.VendorSubCategoryAdapter;
import normelix.tv2u.com.karaoke2u.custom.CardFilterByPopup;
import normelix.tv2u.com.karaoke2u.custom.RecycleViewItemDecoration;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.interfaces.OnLoadMoreListener;
import normelix.tv2u.com.karaoke2u.models.market_place.Vendors;
import normelix.tv2u.com.karaoke2u.models.vendors_category.Categories;
import normelix.tv2u.com.karaoke2u.models.vendors_sub_category_detail.VendorSubCategoryDetail;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class VendorSubCategoryDetailActivity extends VendorsBaseActivity implements CardFilterByPopup.OnViewClickListener, VendorSubCategoryAdapter.OnVendorTitleClickListener  {

    private RecyclerView rvSubCategory;
    private TextView txtTitle, tv_filter, empty_tv;
    private ProgressBar progressBar;
    private ImageView backBtn;
    private View rl_heading;

    /**
     * Flattened vendors of every page loaded so far, in page order; it may end with one null
     * entry, the loading row added by LoadMoreListener.
     */
    private List<Vendors> vendorList = new ArrayList<>();
    private VendorSubCategoryAdapter vendorsSubCategoryAdapter;
    /**
     * Category id read from the "category_id" extra and sent with every request; when it is null
     * no request is made.
     */
    String id = "";
    /**
     * One-based page sent to the API; load-more raises it before the request, and a network
     * failure lowers it again.
     */
    public int pageNumber = 1;
    /**
     * Set from the summed counts of the last page; it is reset to 0 only on refresh.
     */
    public int totalPages = 0;
    /**
     * Tells LoadMoreListener whether more pages remain: false until a page proves pageNumber <
     * totalPages.
     */
    private boolean hasLoadMore = false;
    /**
     * Set while a request is pending, so load-more does not advance pageNumber twice for one page.
     */
    private boolean isLoading = false;
    private SwipeRefreshLayout swipe_to_refresh;

    /**
     * Categories that still have vendors, from every page loaded so far; the filter popup works on
     * these.
     */
    List<Categories> categoreList = new ArrayList<>();


    /**
     * Most recent request, kept so a refresh can cancel it.
     */
    private Call<VendorSubCategoryDetail> vendorCategoryCall;

    @Override
    protected boolean applyDialogTheme() {
        return false;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_vendor_detail_category;
    }

    @Override
    protected void setViews() {

        rvSubCategory = (RecyclerView) findViewById(R.id.rv_subcategory);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        tv_filter = (TextView) findViewById(R.id.tv_filter);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        backBtn = (ImageView) findViewById(R.id.back_btn);
        rl_heading = findViewById(R.id.rl_heading);
        empty_tv = (TextView) findViewById(R.id.empty_tv);
        swipe_to_refresh = (SwipeRefreshLayout) findViewById(R.id.swipe_to_refresh);


    }

    @Override
    protected void setValues() {
        // The empty message stays hidden until a response shows whether there is anything to list.
        empty_tv.setText(Utility.getStringFromJson(mContext, translations.getNo_content_available_text(), "no_content_available_text"));
        empty_tv.setVisibility(View.GONE);
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            // Screen title comes from the "title" extra, if any.
            txtTitle.setText(Utility.getStringFromJson(mContext,extra.getString("title")));
        }
        swipe_to_refresh.setRefreshing(false);
        swipe_to_refresh.setEnabled(true);

        tv_filter.setText(Utility.getStringFromJson(mContext, translations.getAll_text(), "all_text"));
        setAdapter();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void setActions() {
        backBtn.setOnClickListener(this);
        rl_heading.setOnClickListener(this);
        swipe_to_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Paging goes back to its first-load state; categoreList is rebuilt when the page
                // 1 response arrives.
                pageNumber = 1;
                hasLoadMore = false;
                isLoading = false;
                totalPages = 0;
                // A fresh list replaces the accumulated vendors; the adapter gets it through
                // updateData when the response arrives.
                vendorList = new ArrayList<>();
                if (vendorCategoryCall != null) {
                    // Cancelling makes the old callback's onFailure return early, so it cannot
                    // change the state just reset.
                    vendorCategoryCall.cancel();
                }
                id = getCatID();
                if (id != null) {
                    getData(true);
                }
                // The swipe spinner is hidden at once; getData(true) shows progressBar instead.
                swipe_to_refresh.setRefreshing(false);
                // Index 0 is the "All" label, because fillFilters adds it first.
                tv_filter.setText(filterByList.get(0));
            }
        });

    }
    @Override
    protected void initAPICall() {
        id = getCatID();
        if (id != null) {
            getData(true);
        }
    }
    @Override
    public void onClick(View view) {
        Utility.doubleClickHandler(view);
        if (view == backBtn) {
            finish();
        }else if(view == rl_heading){
            showFilters(view);
            // The popup's selection comes back to onViewClick.
            popup.setViewClickListener(this);
        }
    }
    /**
     * Returns null when there are no extras or no "category_id" key, which stops initAPICall and
     * refresh from requesting.
     */
    String getCatID() {
        String  catID = null;
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            catID = extra.getString("category_id");
        }
        return catID;
    }
    private void setAdapter() {
        int spanCount;
        // Grid has 7 columns on tablets and 3 elsewhere.
        if(isTablet){
            spanCount = 7;
        }else{
            spanCount = 3;
        }
        rvSubCategory.setLayoutManager(new GridLayoutManager(this, spanCount));
        rvSubCategory.addItemDecoration(new RecycleViewItemDecoration(6, (int) getResources().getDimension(R.dimen.margin_5), true));
        // The adapter is built on the same vendorList object, so the null row added by
        // LoadMoreListener shows after notifyDataSetChanged.
        vendorsSubCategoryAdapter = new VendorSubCategoryAdapter(this, vendorList, rvSubCategory,true);
        vendorsSubCategoryAdapter.setOnLoadMoreListener(new LoadMoreListener());
        vendorsSubCategoryAdapter.setOnVendorTitleClickListener(this);
        rvSubCategory.setAdapter(vendorsSubCategoryAdapter);

    }
    /**
     * showDialog only controls progressBar; load-more passes false because the null placeholder
     * row acts as its indicator.
     */
    public void getData(final boolean showDialog) {
        if (showDialog) {
            if (progressBar != null) {
                if (progressBar.getVisibility() != View.VISIBLE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        }
        isLoading = true;
        vendorCategoryCall = RestClient.getInstance(this).getApiService().getVendorSubCategoryDetail(Utility.getClientId(this),
                Utility.getApiKey(this), id, pageNumber);
        vendorCategoryCall.enqueue(new Callback<VendorSubCategoryDetail>() {
            @Override
            public void onResponse(Call<VendorSubCategoryDetail> call, Response<VendorSubCategoryDetail> response) {
                // Utility.isFailure gets the response code and both handlers. Here onFailure
                // re-requests the same page with the same flag, and goDefault reads the body.
                Utility.isFailure(VendorSubCategoryDetailActivity.this, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        getData(showDialog);
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                        progressBar.setVisibility(View.GONE);
                        VendorSubCategoryDetail vendorSubCategoryDetail = response.body();
                        // A body whose status is "FAILURE" leaves the list and paging fields as
                        // they are.
                        if (!vendorSubCategoryDetail.getStatus().equals("FAILURE")) {
                            List<Categories> getVendorcategory = vendorSubCategoryDetail.getData().getSubCategories();

                            // The placeholder row from LoadMoreListener is removed before the new
                            // vendors are added, so it never sits between pages.
                            if (vendorList.size() > 0 && vendorList.get(vendorList.size() - 1) == null) {
                                vendorList.remove(vendorList.size() - 1);
                                vendorsSubCategoryAdapter.notifyDataSetChanged();
                            }
                            if (getVendorcategory != null && getVendorcategory.size() > 0) {
                                // filterCategories drops null categories and categories with no
                                // vendors.
                                List<Categories> filterList = filterCategories(getVendorcategory);
                                if (filterList != null && filterList.size() > 0) {
                                    // Categories of every page loaded so far are kept, so a later
                                    // filter covers all of them.
                                    if (pageNumber == 1) {
                                        categoreList = new ArrayList<>();
                                    }
                                    categoreList.addAll(filterList);
                                    // Sum of getCount over this page's categories; null vendors
                                    // are skipped when flattening but still counted here.
                                    double count = 0;
                                    for (int j = 0; j < filterList.size(); j++) {
                                        Categories simpleShowAllChannelsSubCategory = filterList.get(j);
                                        if (simpleShowAllChannelsSubCategory.getVendors() != null && simpleShowAllChannelsSubCategory.getVendors().size() > 0) {
                                            for (int i = 0; i < simpleShowAllChannelsSubCategory.getVendors().size(); i++) {
                                                Vendors vendord = simpleShowAllChannelsSubCategory.getVendors().get(i);
                                                if (vendord != null) {
                                                    vendorList.add(vendord);
                                                }
                                            }
                                        }
                                        count += simpleShowAllChannelsSubCategory.getCount();
                                    }
                                    // 18 items per page; a partial last page counts as one more
                                    if (count >= 18) {
                                        // Example: count 40 gives 40 / 18 = 2 and 40 % 18 = 4, so
                                        // totalPages is 3. A count below 18 leaves totalPages
                                        // unchanged, which is 0 on a first load, so hasLoadMore
                                        // becomes false.
                                        totalPages = (int) count / 18;
                                        if (count % 18 != 0) {
                                            totalPages += 1;
                                        }
                                    }
                                    // Example with totalPages 3: page 2 sets hasLoadMore to true,
                                    // and page 3 sets it to false.
                                    if (pageNumber >= totalPages) {
                                        hasLoadMore = false;
                                    } else {
                                        hasLoadMore = true;
                                    }
                                    // The whole accumulated list is shown, not only the new page.
                                    vendorsSubCategoryAdapter.updateData(vendorList);
                                }
                                if (vendorList != null && vendorList.size() > 0) {
                                    empty_tv.setVisibility(View.INVISIBLE);

                                } else {
                                    empty_tv.setVisibility(View.VISIBLE);

                                }
                                // Not reached when the page has no categories with vendors;
                                // isLoading then stays true, and LoadMoreListener will not request
                                // another page.
                                isLoading = false;
                            }
                        }
                    }
                        // Runs for every goDefault outcome, including unsuccessful responses, so
                        // progressBar is always hidden there.
                        progressBar.setVisibility(View.GONE);                    }
                });
            }

            @Override
            public void onFailure(Call<VendorSubCategoryDetail> call, Throwable t) {
                // Cancelled calls come from refresh, which has already reset the state for its own
                // request.
                if (call.isCanceled()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                isLoading = false;
                // Undoes LoadMoreListener's increment so the next load-more asks for the same page
                // again; page 1 is never lowered.
                if (pageNumber > 1) {
                    pageNumber--;
                }
            }
        });
    }

    @Override
    public void OnVendorTitleClick(int vendorID) {

    }

    @Override
    public void onViewClick(int position) {
        // Built from categoreList, so a filter shows vendors of every loaded page.
        // vendorList is not changed here.
        List<Vendors> marketPlaceList = new ArrayList<>();
        // position indexes filterByList in the order fillFilters added the labels, which is the
        // list the popup was built with.
        String filterBy = filterByList.get(position);
        List<Categories> fiterList = applyCategoriesFilter(filterBy, categoreList);
        if (fiterList != null && fiterList.size() > 0) {
            for (int i = 0; i < fiterList.size(); i++) {
                Categories marketPlaceModel = fiterList.get(i);
                List<Vendors> vendorList = marketPlaceModel.getVendors();
                if (vendorList != null && vendorList.size() > 0) {
                    for (int j = 0; j < vendorList.size(); j++) {
                        marketPlaceList.add(vendorList.get(j));
                    }
                }
            }
        }
        // The adapter shows the filtered list, but vendorList keeps every vendor, so the next page
        // response shows all vendors again.
        vendorsSubCategoryAdapter.updateData(marketPlaceList);
        if (marketPlaceList != null && marketPlaceList.size() > 0)
            empty_tv.setVisibility(View.INVISIBLE);
        else
            empty_tv.setVisibility(View.VISIBLE);
        tv_filter.setText(filterByList.get(position));
        popup.dismiss();

    }

    /**
     * Adapter callback for scrolling near the end; it does nothing once hasLoadMore is false.
     */
    class LoadMoreListener implements OnLoadMoreListener {
        @Override
        public void onLoadMore() {
            if (!hasLoadMore) {
                return;
            }
            // The page number goes up only when the next page is actually requested.
            // The null row is added in a posted runnable, not inside the adapter callback that may
            // be running during a scroll or layout pass.
            getWindow().getDecorView().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // The check keeps the list from holding more than one placeholder row.
                    if (!isNullAvailableInListView()) {
                        vendorList.add(null);
                        vendorsSubCategoryAdapter.notifyDataSetChanged();
                    }
                }
            });
            // While a request is pending, only the placeholder is added and the page is not
            // advanced.
            if (!isLoading) {
                pageNumber++;
                getData(false);
            }
        }
    }

    /**
     * Linear scan that returns true if any entry is null; an empty list gives false.
     */
    public boolean isNullAvailableInListView() {
        boolean nullValue = false;
        if (vendorList != null && vendorList.size() > 0) {
            for (Vendors vendord : vendorList) {
                if (vendord == null) {
                    nullValue = true;
                    break;
                }
            }
        }
        return nullValue;
    }
}
