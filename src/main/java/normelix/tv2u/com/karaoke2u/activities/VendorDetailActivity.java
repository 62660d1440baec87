/*
 * Lists the vendor categories in a vertical list with a filter popup and pull-to-refresh, and
 * opens a category's detail screen when its title is tapped. getData is called from initAPICall
 * and from refresh. It fetches all categories asynchronously, keeps the result of filterCategories
 * in categoreList and hands it to the adapter. categoreList holds the full fetched list and
 * shownCategories the list on screen: onViewClick filters from the first, and OnVendorTitleClick
 * indexes the second. setActions attaches the title listener only to an existing adapter, so
 * setValues, which builds it, must run before setActions.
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
import normelix.tv2u.com.karaoke2u.child_activities.VendorCategoryDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.VendorCategoryDetailTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CardFilterByPopup;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.vendors_category.Categories;
import normelix.tv2u.com.karaoke2u.models.vendors_category.VendorCategory;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class VendorDetailActivity extends VendorsBaseActivity implements CardFilterByPopup.OnViewClickListener, VendorsCategoryAdapter.OnVendorTitleClickListener {
    private RecyclerView rvSubCategory;
    private TextView txtTitle;
    private TextView tv_filter;
    private ProgressBar progressBar;
    private ImageView backBtn;
    private VendorsCategoryAdapter vendorsCategoryAdapter;
    /**
     * Empty until the first successful fetch, then replaced by each fetched list; filters always
     * start from it.
     */
    private List<Categories> categoreList = new ArrayList<>();
    /**
     * Refers to categoreList at start, so row positions map to the full list before any filter is
     * chosen.
     */
    private List<Categories> shownCategories = categoreList;
    private Call<VendorCategory> vendorCategoryCall;
    private View rl_heading;
    private TextView empty_tv;
    private SwipeRefreshLayout swipe_to_refresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_vendor_detail;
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
        rl_heading = findViewById(R.id.rl_heading);
        backBtn = findViewById(R.id.back_btn);
        empty_tv = findViewById(R.id.empty_tv);
        swipe_to_refresh = findViewById(R.id.swipe_to_refresh);
    }

    @Override
    protected void setValues() {
        // The adapter is built first, on the empty list; setActions needs it to attach the title
        // listener.
        setAdapter();
        swipe_to_refresh.setRefreshing(false);
        swipe_to_refresh.setEnabled(true);
        txtTitle.setText(Utility.getStringFromJson(mContext, translations.getVendors_text(), "vendors_text"));
        empty_tv.setText(Utility.getStringFromJson(mContext, translations.getNo_content_available_text(), "no_content_available_text"));
        tv_filter.setText(Utility.getStringFromJson(mContext, translations.getAll_text(), "all_text"));
        empty_tv.setVisibility(View.GONE);
    }

    @Override
    protected void setActions() {
        rl_heading.setOnClickListener(this);
        // With no adapter here, title taps would never reach OnVendorTitleClick.
        if (vendorsCategoryAdapter != null)
            vendorsCategoryAdapter.setOnVendorTitleClickListener(this);
        backBtn.setOnClickListener(this);
        swipe_to_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The new fetch resets shownCategories to the full list, which is why the label
                // goes back to the first filter entry.
                getData();
                // The swipe spinner stops at once; progressBar shows the request's progress
                // instead.
                swipe_to_refresh.setRefreshing(false);
                tv_filter.setText(filterByList.get(0));
            }
        });
    }

    @Override
    protected void initAPICall() {
        getData();
    }

    @Override
    public void onClick(View view) {
        Utility.doubleClickHandler(view);
        if(view == rl_heading){
            showFilters(view);
            popup.setViewClickListener(this);
        } else if (view == backBtn) {
            finish();
        }
    }

    private void setAdapter() {
        vendorsCategoryAdapter = new VendorsCategoryAdapter(this, categoreList);
        rvSubCategory.setLayoutManager(new LinearLayoutManager(this));
        rvSubCategory.setAdapter(vendorsCategoryAdapter);
    }

    /**
     * Unlike the sub-category screen, this request takes no id: it asks for every category with
     * the client id and API key.
     */
    private void getData() {
        if (progressBar != null) {
            if (progressBar.getVisibility() != View.VISIBLE) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
        vendorCategoryCall = RestClient.getInstance(VendorDetailActivity.this)
                .getApiService().getVendorCategory(Utility.getClientId(this),Utility.getApiKey(this));
        vendorCategoryCall.enqueue(new Callback<VendorCategory>() {
            @Override
            public void onResponse(Call<VendorCategory> call, final Response<VendorCategory> response) {
                // isFailure routes by HTTP code: onFailure re-sends the request through getData,
                // goDefault processes the body.
                Utility.isFailure(VendorDetailActivity.this, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        getData();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            progressBar.setVisibility(View.GONE);
                            VendorCategory vendorCategory = response.body();
                            // A FAILURE status keeps the previous list and adapter contents.
                            if (!vendorCategory.getStatus().equals("FAILURE")) {
                                List<Categories> categories = vendorCategory.getData().getCategories();
                                // categoreList is replaced by the filtered server list; the
                                // adapter gets it through updateData, and filters read it.
                                categoreList = filterCategories(categories);
                                vendorsCategoryAdapter.updateData(categoreList);
                                shownCategories = categoreList;
                                if (categoreList != null && categoreList.size() > 0)
                                    empty_tv.setVisibility(View.INVISIBLE);
                                else empty_tv.setVisibility(View.VISIBLE);
                            }
                        }
                        // Hidden on every goDefault path, including unsuccessful HTTP responses.
                        progressBar.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onFailure(Call<VendorCategory> call, Throwable t) {
                // Transport errors only hide the progress bar; the list is left unchanged and
                // nothing is retried.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onViewClick(int id) {
        // id indexes filterByList; filtering always starts from categoreList, so each new choice
        // replaces the previous one rather than narrowing it.
        List<Categories> categories = applyCategoriesFilter(filterByList.get(id), categoreList);
        vendorsCategoryAdapter.updateData(categories);
        shownCategories = categories;
        tv_filter.setText(filterByList.get(id));
        if (categories != null && categories.size() > 0)
            empty_tv.setVisibility(View.INVISIBLE);
        else empty_tv.setVisibility(View.VISIBLE);
        popup.dismiss();
    }

    @Override
    public void OnVendorTitleClick(int position) {
        Bundle bundle = new Bundle();
        // position indexes shownCategories, the rows the adapter currently shows.
        bundle.putString("category_id", shownCategories.get(position).getID());
        bundle.putString("title", shownCategories.get(position).getTitle());
        // The keys category_id and title match what VendorCategoryDetailActivity reads in getCatID
        // and setValues; isTablet picks the tablet or phone screen.
        if (isTablet) {
            Utility.startActivity(mContext, VendorCategoryDetailTabActivity.class, false, bundle);
        } else
            Utility.startActivity(mContext, VendorCategoryDetailMobActivity.class, false, bundle);
    }
}
