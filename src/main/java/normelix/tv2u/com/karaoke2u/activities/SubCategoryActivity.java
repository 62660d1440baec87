/*
 * Shows the sub-categories of one category id as a vertical list and opens a "view all" screen for
 * the one tapped. setValues builds the adapter around categoreList and then calls getData. getData
 * requests the category content, keeps only sub-categories that carry content, hands them to the
 * adapter and adds their item counts to the inherited totalCount. Pull-to-refresh and onResume
 * both reset totalCount to zero before calling getData, because getData only ever adds to it. The
 * tap handler reads the adapter's own list, which is filled through updateData.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.SubCategoryAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.SubCategoryVideoViewAllMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SubCategoryVideoViewAllTabActivity;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.category_content.SubCategorContent;
import normelix.tv2u.com.karaoke2u.models.category_content.SubCategory;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * The views and state used here (swipe_to_refresh, rvSubCategory, progressBar, empty_tv,
 * txtCountVideos, id, totalCount, isTablet, subCategoryCall, translations) are inherited from
 * GeneralCategoryActivity.
 */
public class SubCategoryActivity extends GeneralCategoryActivity {
    private SubCategoryAdapter subCategoryAdapter;
    /**
     * Replaced by a fresh list on each successful response, so it holds only the latest fetch; a
     * sub-category is kept here only when its content list is non-empty.
     */
    private List<SubCategory> categoreList = new ArrayList<>();

    @Override protected void setValues() {
        super.setValues();
        // The adapter must exist before getData runs, since the response callback calls
        // subCategoryAdapter.updateData.
        setAdapter();
        swipe_to_refresh.setRefreshing(false);
        swipe_to_refresh.setEnabled(true);
        getData();
    }

    @Override protected void setActions() {
        super.setActions();
        swipe_to_refresh
            .setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override public void onRefresh() {
                        // getData accumulates into totalCount, so without this reset a refresh
                        // would add the new counts on top of the old ones, e.g. 8 items shown as
                        // 16.
                        totalCount = 0;
                        getData();
                        // The swipe spinner is stopped at once; the progressBar shown by getData
                        // marks the running request instead.
                        swipe_to_refresh.setRefreshing(false);
                    }
                }
            );
    }

    @Override public void onClick(View view) {
        super.onClick(view);
        Utility.doubleClickHandler(view);
        switch (view.getId()) {
            case R.id.layoutAllCat:
                // The tapped view's parent carries the row's SubCategorysHolder as its tag, which
                // gives the adapter position to look up.
                View vParent = (View) view.getParent();
                final SubCategoryAdapter.SubCategorysHolder holder =
                    (SubCategoryAdapter.SubCategorysHolder) vParent.getTag();
                // Indexes subCategoryAdapter.list by the holder's adapter position, not
                // categoreList.
                final SubCategory subCategory =
                    subCategoryAdapter.list.get(holder.getAdapterPosition());
                if (subCategory != null) {
                    Intent intent;
                    // Tablet and phone get separate view-all activities; both receive the same
                    // extras.
                    if (isTablet) {
                        intent =
                            new Intent(
                                mContext,
                                SubCategoryVideoViewAllTabActivity.class
                            );
                    } else {
                        intent =
                            new Intent(
                                mContext,
                                SubCategoryVideoViewAllMobActivity.class
                            );
                    }
                    // The extra keys are "id" and "title"; the receiving screen must read these
                    // same keys.
                    intent.putExtra("id", subCategory.getID());
                    intent.putExtra("title", subCategory.getTitle());
                    startActivity(intent);
                }
                break;
        }
    }

    private void setAdapter() {
        subCategoryAdapter =
            new SubCategoryAdapter(this, categoreList, this, this);
        rvSubCategory.setLayoutManager(new LinearLayoutManager(this));
        rvSubCategory.setAdapter(subCategoryAdapter);
    }

    private void getData() {
        // The bar is only switched on if it is not already visible, so a retry through onFailure
        // reuses the bar already showing.
        if (progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // The latest request is stored in the inherited subCategoryCall field, so a refresh
        // overwrites the reference to any earlier one.
        subCategoryCall =
            RestClient
                .getInstance(this)
                .getApiService()
                .getCategoryContent(
                    Utility.getClientId(this),
                    Utility.getApiKey(this),
                    Utility.getLoginSessionId(this),
                    id
                );
        subCategoryCall.enqueue(new Callback<SubCategorContent>() {
            @Override
            public void onResponse(
                Call<SubCategorContent> call,
                Response<SubCategorContent> response
            ) {
                // Utility.isFailure is given the HTTP code and this handler; the handler's
                // onFailure reissues the whole request with totalCount unchanged, and goDefault
                // processes the reply.
                Utility
                    .isFailure(
                        SubCategoryActivity.this,
                        response.code(),
                        new DynamicAPIHandler() {
                            @Override public void onFailure() {
                                getData();
                            }

                            @Override public void goDefault() {
                                if (response.isSuccessful()) {
                                    // A new list per response means old entries are dropped rather
                                    // than merged, so a refresh never duplicates rows.
                                    categoreList = new ArrayList<>();
                                    progressBar.setVisibility(View.GONE);
                                    SubCategorContent homeCallBack =
                                        response.body();
                                    // A null body or a status of "FAILURE" leaves the list,
                                    // adapter and empty label untouched, but the count label below
                                    // is still rewritten.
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
                                        if (
                                            subCategories != null &&
                                            subCategories.size() > 0
                                        ) {
                                            for (
                                                int iSub = 0;
                                                iSub < subCategories.size();
                                                iSub++
                                            ) {
                                                SubCategory subCategory =
                                                    subCategories.get(iSub);
                                                // Sub-categories with null or empty content are
                                                // skipped. Example: three sub-categories with 3, 0
                                                // and 5 items add two rows and raise totalCount by
                                                // 8.
                                                if (
                                                    subCategory != null &&
                                                    subCategory.getContent() !=
                                                    null &&
                                                    subCategory
                                                        .getContent()
                                                        .size() >
                                                    0
                                                ) {
                                                    categoreList.add(
                                                        subCategory
                                                    );
                                                    totalCount +=
                                                        subCategory
                                                            .getContent()
                                                            .size();
                                                }
                                            }
                                        }
                                        subCategoryAdapter.updateData(
                                            categoreList
                                        );
                                        // The empty label is set to INVISIBLE, not GONE, so it
                                        // keeps its layout space when rows exist.
                                        if (
                                            categoreList != null &&
                                            categoreList.size() > 0
                                        ) {
                                            empty_tv.setVisibility(View.INVISIBLE);
                                        } else {
                                            empty_tv.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                                // Runs for every reply that goDefault handles, successful or not,
                                // so the label always shows the current totalCount followed by the
                                // translated "items_text".
                                progressBar.setVisibility(View.GONE);
                                txtCountVideos
                                    .setText(
                                        totalCount +
                                        " " +
                                        Utility
                                            .getStringFromJson(
                                                SubCategoryActivity.this.mContext,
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
                // A network failure only hides the bar; the list and count stay as they were.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override protected void onResume() {
        super.onResume();
        // needToUpdateCategory is a static flag shared across screens; clearing it here means the
        // first screen to resume consumes the reload request.
        if (Utility.needToUpdateCategory) {
            Utility.needToUpdateCategory = false;
            totalCount = 0;
            getData();
        }
    }
}
