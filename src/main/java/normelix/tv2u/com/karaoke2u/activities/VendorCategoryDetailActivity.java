/*
 * Shows the sub-categories of one vendor category, whose id and title arrive as intent extras, in
 * a vertical list with a filter popup and pull-to-refresh. initAPICall and the refresh listener
 * both call getData. getData fetches the sub-categories asynchronously, stores the result of
 * filterCategories in categoryList and pushes it to the adapter. categoryList keeps the full
 * fetched list and shownCategoryList the list the adapter shows: onViewClick filters from the
 * first, and OnVendorTitleClick indexes the second to open the next level. setValues uses views
 * bound in setViews, so setViews has to run first.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.VendorsCategoryAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.VendorSubCategoryDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.VendorSubCategoryDetailTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CardFilterByPopup;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.vendors_category.Categories;
import normelix.tv2u.com.karaoke2u.models.vendors_sub_category.VendorSubCategory;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Serves as both the adapter's title-click listener and the filter popup's view-click listener;
 * setAdapter and onClick register it on each.
 */
public class VendorCategoryDetailActivity extends VendorsBaseActivity
        implements VendorsCategoryAdapter.OnVendorTitleClickListener, CardFilterByPopup.OnViewClickListener {

    private RecyclerView rvSubCategory;
    private TextView txtTitle;
    private TextView tv_filter;
    private ProgressBar progressBar;
    private ImageView backBtn;
    private VendorsCategoryAdapter vendorsCategoryAdapter;
    /**
     * Empty until the first successful fetch so the adapter can be built at once, then replaced by
     * each fetched list; filters always start from it.
     */
    private List<Categories> categoryList = new ArrayList<>();
    /**
     * Starts as the very same object as categoryList, so before any filter is chosen a row
     * position refers to the full list.
     */
    private List<Categories> shownCategoryList = categoryList;
    private Call<VendorSubCategory> vendorCategoryCall;
    private View rl_heading;
    private TextView empty_tv;
    private SwipeRefreshLayout swipe_to_refresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_vendor_detail_category;
    }

    @Override
    protected boolean applyDialogTheme() {
        return false;
    }

    @Override
    protected void setViews() {
        rvSubCategory = findViewById(R.id.rv_subcategory);
        txtTitle = findViewById(R.id.txtTitle);
        tv_filter = findViewById(R.id.tv_filter);
        progressBar = findViewById(R.id.progress_bar);
        backBtn = findViewById(R.id.back_btn);
        rl_heading = findViewById(R.id.rl_heading);
        empty_tv = findViewById(R.id.empty_tv);
        swipe_to_refresh = findViewById(R.id.swipe_to_refresh);
    }

    @Override
    protected void setValues() {
        empty_tv.setText(Utility.getStringFromJson(mContext, translations.getNo_content_available_text(), "no_content_available_text"));
        empty_tv.setVisibility(View.GONE);
        swipe_to_refresh.setEnabled(true);
        swipe_to_refresh.setRefreshing(false);
        // The header title comes from the "title" extra; without extras it is left unset.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String title = bundle.getString("title");
            txtTitle.setText(Utility.getStringFromJson(mContext, title));
        }
        tv_filter.setText(Utility.getStringFromJson(mContext, translations.getAll_text(), "all_tex"));
        // The adapter starts on the empty categoryList; rows appear only once getData calls
        // updateData.
        setAdapter();
    }

    @Override
    protected void setActions() {
        backBtn.setOnClickListener(this);
        rl_heading.setOnClickListener(this);
        swipe_to_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh re-reads the id from the intent; with no id nothing is fetched.
                String categoriesID = getCatID();
                if (categoriesID != null) {
                    getData(categoriesID);
                }
                // The swipe spinner stops at once; progressBar inside getData shows the request's
                // progress instead.
                swipe_to_refresh.setRefreshing(false);
                // The label goes back to the first filter entry because a completed fetch resets
                // the shown list to the unfiltered one.
                tv_filter.setText(filterByList.get(0));

            }
        });
    }

    @Override
    protected void initAPICall() {
        String categoriesID = getCatID();
        if (categoriesID != null) {
            getData(categoriesID);
        }

    }

    @Override
    public void onClick(View view) {
        Utility.doubleClickHandler(view);
        if (view == backBtn) {
            finish();
        } else if (view == rl_heading) {
            showFilters(view);
            // Registered after showFilters so that a choice in the popup reaches onViewClick.
            popup.setViewClickListener(this);
        }
    }

    /**
     * Returns the "category_id" extra, or null when the intent has no extras; callers skip the
     * request on null, so the list stays empty.
     */
    String getCatID() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            return bundle.getString("category_id");
        }
        return null;
    }

    private void setAdapter() {
        vendorsCategoryAdapter = new VendorsCategoryAdapter(this, categoryList);
        vendorsCategoryAdapter.setOnVendorTitleClickListener(this);
        rvSubCategory.setLayoutManager(new LinearLayoutManager(this));
        rvSubCategory.setAdapter(vendorsCategoryAdapter);
    }

    /**
     * Sends the request for category id asynchronously with the client id and API key; all UI
     * updates happen later in the callback.
     */
    private void getData(final String id) {
        if (progressBar != null) {
            if (progressBar.getVisibility() != View.VISIBLE) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
        vendorCategoryCall = RestClient.getInstance(VendorCategoryDetailActivity.this)
                .getApiService().getVendorSubCategory(Utility.getClientId(this), Utility.getApiKey(this), id);
        vendorCategoryCall.enqueue(new Callback<VendorSubCategory>() {
            @Override
            public void onResponse(Call<VendorSubCategory> call, final Response<VendorSubCategory> response) {
                // isFailure routes by HTTP code: onFailure re-sends the same request for this id,
                // goDefault handles the body.
                Utility.isFailure(VendorCategoryDetailActivity.this, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        getData(id);
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            progressBar.setVisibility(View.GONE);
                            VendorSubCategory vendorSubCategory = response.body();
                            // A body whose status is FAILURE leaves both lists and the adapter as
                            // they were.
                            if (!vendorSubCategory.getStatus().equals("FAILURE")) {
                                List<Categories> categoriesList = vendorSubCategory.getData().getSubCategories();
                                // categoryList is replaced, not cleared, so the adapter is handed
                                // the new list through updateData; later filters read
                                // this unfiltered list.
                                categoryList = filterCategories(categoriesList);
                                shownCategoryList = categoryList;
                                vendorsCategoryAdapter.updateData(categoryList);
                                if (categoryList != null && categoryList.size() > 0)
                                    empty_tv.setVisibility(View.INVISIBLE);
                                else empty_tv.setVisibility(View.VISIBLE);
                            }
                        }
                        // Hidden on every goDefault path, including unsuccessful responses.
                        progressBar.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onFailure(Call<VendorSubCategory> call, Throwable t) {
                // Transport errors only hide the progress bar; the list keeps its previous
                // contents.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void OnVendorTitleClick(int position) {
        Bundle bundle = new Bundle();
        // position indexes shownCategoryList, the list the adapter is currently showing.
        bundle.putString("category_id", shownCategoryList.get(position).getID());
        bundle.putString("title", shownCategoryList.get(position).getTitle());
        if (isTablet) {
            Utility.startActivity(mContext, VendorSubCategoryDetailTabActivity.class, false, bundle);
        } else
            Utility.startActivity(mContext, VendorSubCategoryDetailMobActivity.class, false, bundle);
    }

    @Override
    public void onViewClick(int id) {
        // id is a position in filterByList; the filter always runs on the full categoryList, so
        // choosing filter 2 and then filter 1 gives filter 1's result alone, not both combined.
        List<Categories> categories = applyCategoriesFilter(filterByList.get(id), categoryList);
        shownCategoryList = categories;
        vendorsCategoryAdapter.updateData(categories);
        if (categories != null && categories.size() > 0)
            empty_tv.setVisibility(View.INVISIBLE);
        else empty_tv.setVisibility(View.VISIBLE);
        tv_filter.setText(filterByList.get(id));
        popup.dismiss();
    }
}
