/*
 * Shows vendors as cards with a logo and a title. When load-more is enabled on a grid, it asks for
 * further pages as the user nears the end. A null entry in the list stands for a loading row with
 * a progress spinner. Tapping a card stores that vendor as the current one and opens the phone or
 * tablet home screen. The caller drives paging: onLoadMore fires once, isLoading stays true until
 * setLoaded is called, and updateData swaps in the new list.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.child_activities.HomeMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HomeTabActivity;
import normelix.tv2u.com.karaoke2u.interfaces.OnLoadMoreListener;
import normelix.tv2u.com.karaoke2u.models.market_place.Vendors;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class VendorSubCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int VIEW_TYPE_LOADING = 1;
    private final int VIEW_TYPE_ITEM = 2;

    private OnVendorTitleClickListener onVendorTitleClickListener;
    public boolean isLoading;

    /**
     * Sets how many rows from the end trigger loading; with 1, loading starts once the last item
     * is visible.
     */
    public int visibleThreshold = 1;
    public int lastVisibleItem, totalItemCount;
    private List<Vendors> list;
    private Context mContext;
    public OnLoadMoreListener mOnLoadMoreListener;

    public void setOnVendorTitleClickListener(OnVendorTitleClickListener onVendorTitleClickListener) {
        this.onVendorTitleClickListener = onVendorTitleClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.mOnLoadMoreListener = onLoadMoreListener;
    }

    public VendorSubCategoryAdapter(Context context, List<Vendors> vendors, RecyclerView recyclerView, boolean isLoadMoreEnabled) {
        list = vendors;
        mContext = context;
        // The scroll listener is attached only when load-more is requested and the layout manager
        // is a GridLayoutManager; with any other manager no paging happens.
        if (isLoadMoreEnabled) {
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                final GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView
                        .getLayoutManager();
                recyclerView
                        .addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);
                                totalItemCount = gridLayoutManager.getItemCount();
                                lastVisibleItem = gridLayoutManager
                                        .findLastVisibleItemPosition();
                                // Example: with 20 items and last visible position 19, the test 20
                                // <= 19 + 1 triggers a load; at position 17 it does not. isLoading
                                // blocks repeat calls while scrolling continues.
                                if (!isLoading
                                        && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                                    if (mOnLoadMoreListener != null) {
                                        mOnLoadMoreListener.onLoadMore();
                                    }
                                    // This is set even when no listener is registered, so loading
                                    // stays blocked until setLoaded is called.
                                    isLoading = true;
                                }
                            }
                        });
            }
        }
    }

    public class VendorSubCategorysHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected TextView name_tv;
        protected ImageView iv_main;
        protected View cardView;
        protected ImageView iv_placeholder;


        public VendorSubCategorysHolder(View view) {
            super(view);

            this.name_tv = (TextView) view.findViewById(R.id.name_tv);
            this.iv_main = (ImageView) view.findViewById(R.id.iv_main);
            this.cardView = view.findViewById(R.id.card_view);
            this.iv_placeholder = (ImageView) view.findViewById(R.id.iv_placeholder);
        }

        @Override
        public void onClick(View v) {
            Utility.doubleClickHandler(v);
            if (onVendorTitleClickListener != null) {
                onVendorTitleClickListener.OnVendorTitleClick(getAdapterPosition());
            }
        }
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_TYPE_LOADING) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            vh = new LoadingViewHolder(v);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vendor_detail_item, parent, false);
            vh = new VendorSubCategorysHolder(view);
        }
        return vh;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {


        if (holder instanceof VendorSubCategorysHolder) {

            final VendorSubCategorysHolder subCategorysHolder = (VendorSubCategorysHolder) holder;
            final Vendors content = list.get(position);

            // The placeholder image is hidden on every bind, before any content is set.
            subCategorysHolder.iv_placeholder.setVisibility(View.INVISIBLE);
            if (content != null) {

                Picasso.with(mContext).load(content.getLogo()).into(subCategorysHolder.iv_main);
                subCategorysHolder.name_tv.setText(Utility.getStringFromJson(mContext, content.getTitle()));
                subCategorysHolder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utility.doubleClickHandler(view);
                        // Saves the tapped vendor as the current one in the default shared
                        // preferences before the home screen starts; the extra marks the launch as
                        // coming from a vendor.
                        Utility.saveCurrentVendor(content, PreferenceManager.getDefaultSharedPreferences(mContext));
                        Intent intent;
                        // Utility.isPortrait picks between HomeMobActivity and HomeTabActivity.
                        if (Utility.isPortrait(mContext))
                            intent = new Intent(mContext, HomeMobActivity.class);
                        else
                            intent = new Intent(mContext, HomeTabActivity.class);
                        intent.putExtra("com.ivanx.come.from.where.extra", "Vendor");
                        mContext.startActivity(intent);
                    }
                });

            }
        } else {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries become loading rows, so a caller shows the spinner by adding a null element
        // to the list.
        return list.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    /**
     * Re-arms the scroll trigger; until this is called after a page arrives, onLoadMore never
     * fires again.
     */
    public void setLoaded() {
        isLoading = false;
    }

    /**
     * Replaces the list reference and redraws all rows; it does not reset isLoading.
     */
    public void updateData(List<Vendors> vendors) {
        list = vendors;
        notifyDataSetChanged();
    }

    public interface OnVendorTitleClickListener {
        void OnVendorTitleClick(int position);
    }
}
