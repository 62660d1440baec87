/*
 * Fills a RecyclerView with content cards, where each null entry in the list is drawn as a loading
 * spinner instead of a card. In grid mode, the constructor adds a scroll listener that calls the
 * OnLoadMoreListener once the last visible position reaches the end of the list. It then sets
 * isLoading, so no further request is made until the caller calls setLoaded. The caller adds the
 * new page through updateData. Tapping a card passes its Content to the
 * OnSectionVideoClickListener.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.custom.ScreenCalculator;
import normelix.tv2u.com.karaoke2u.interfaces.OnLoadMoreListener;
import normelix.tv2u.com.karaoke2u.models.category_content.Content;
import normelix.tv2u.com.karaoke2u.models.market_place.Vendors;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class SubCategoryVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType returns LOADING for null entries and ITEM otherwise. onCreateViewHolder
     * builds a card holder for any type that is not LOADING.
     */
    private final int VIEW_TYPE_LOADING = 1;
    private final int VIEW_TYPE_ITEM = 2;
    /**
     * Set to true by the scroll listener right after it asks for a page, and cleared only by
     * setLoaded. While it is true, further scrolling makes no new requests.
     */
    public boolean isLoading;
    public OnLoadMoreListener mOnLoadMoreListener;
    /**
     * With 20 items and the last visible position at 19, 20 <= 19 + 1 holds, so a page is
     * requested. At position 18, 20 <= 19 fails. With a threshold of 1, the trigger fires only
     * when the final item is visible.
     */
    public int lastVisibleItem, totalItemCount, visibleThreshold = 1;
    private Context mContext;
    private ScreenCalculator calculator;
    private List<Content> list;
    private OnSectionVideoClickListener onClickListener;

    public SubCategoryVideoAdapter(Context mContext, List<Content> listSection, OnSectionVideoClickListener clickListener, RecyclerView recyclerView, boolean isGrid) {
        super();
        this.list = listSection;
        this.mContext = mContext;
        calculator = new ScreenCalculator(mContext);
        this.onClickListener = clickListener;
        if (isGrid) {
            // When isGrid is true, the RecyclerView must already have a GridLayoutManager set, or
            // this cast fails. The layout manager is captured once, so a later swap is not seen by
            // the listener.
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            // Requests the next page once the list is scrolled near its end
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = gridLayoutManager.getItemCount();
                    lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();

                    if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (mOnLoadMoreListener != null) {
                            mOnLoadMoreListener.onLoadMore();
                        }
                        // This is set even when no listener is attached, so the trigger stays off
                        // until setLoaded is called.
                        isLoading = true;
                    }
                }
            });
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            return new SubCategoryVideoAdapter.LoadingViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.sub_category_video_item, parent, false);
            SubCategoryVideoAdapter.SubCategorysHolder vh = new SubCategoryVideoAdapter.SubCategorysHolder(view);
            return vh;
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SubCategorysHolder) {
            SubCategoryVideoAdapter.SubCategorysHolder contentsHolder = (SubCategoryVideoAdapter.SubCategorysHolder) holder;
            // The card width is the calculator's cell width minus 20dp of spacing. Tablets use the
            // narrower sixth-width cell, so more cards fit across the screen.
            int width = calculator.getCell2ndOfScreenWidth() - (Utility.convertDpToPixel(mContext, 20));
            if (mContext.getResources().getBoolean(R.bool.is_tablet))
                width = calculator.getCell6thOfScreenWidth() - (Utility.convertDpToPixel(mContext, 20));

            contentsHolder.layoutMain.getLayoutParams().width = width;


            final Content content = list.get(position);
            // Null entries never reach this point, because getItemViewType routes them to the
            // loading holder. The null check guards the card branch anyway.
            if (content != null) {
                if (content.getPurchaseType() != null) {
                    // Free and Purchased each show their own tag drawable. Transactional makes the
                    // tag visible without setting a drawable. Any other non-null value hides the
                    // tag.
                    if (content.getPurchaseType().equalsIgnoreCase("Free")) {
                        contentsHolder.typeIv.setVisibility(View.VISIBLE);
                        contentsHolder.typeIv.setBackgroundResource(R.drawable.tag_free);
                    } else if (content.getPurchaseType().equalsIgnoreCase("Purchased")) {
                        contentsHolder.typeIv.setVisibility(View.VISIBLE);
                        contentsHolder.typeIv.setBackgroundResource(R.drawable.tag_purchased);
                    } else if (content.getPurchaseType().equalsIgnoreCase("Transactional")) {
                        contentsHolder.typeIv.setVisibility(View.VISIBLE);
                    } else
                        contentsHolder.typeIv.setVisibility(View.GONE);
                }
                String imgUrl = null;
                // Movies and series show the play icon and a cropped poster image. Everything else
                // shows the main image, fitted and padded by 30 pixels above and below.
                if (content.getType().equalsIgnoreCase("movie") || content.getType().equalsIgnoreCase("Series")) {
                    contentsHolder.imgPlay.setVisibility(View.VISIBLE);
                    contentsHolder.iv_main.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imgUrl = Utility.resizedImageUrl(content.getPosterImageURL(), Utility.IMAGE_TYPE.VENDOR);
                } else {
                    contentsHolder.imgPlay.setVisibility(View.INVISIBLE);
                    contentsHolder.iv_main.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    contentsHolder.iv_main.setPadding(0, 30, 0, 30);
                    imgUrl = Utility.resizedImageUrl(content.getImageURL(), Utility.IMAGE_TYPE.VENDOR);

                }

                // Picasso is skipped for a null or empty URL, so the view keeps whatever image it
                // already has.
                if (imgUrl != null && imgUrl.length() > 0)
                    Picasso.with(mContext)
                            .load(imgUrl)
                            .into(contentsHolder.iv_main);

                contentsHolder.tv_main.setText(Utility.getStringFromJson(mContext, content.getTitle()));
                // The vendor is looked up by ID. Its title and logo are set only when a vendor is
                // found.
                Vendors vendor = Utility.getVendorByID(content.getVendorID(), mContext);
                if (vendor != null) {
                    contentsHolder.tv_sub_main.setText(Utility.getStringFromJson(mContext, vendor.getTitle()));
                    Picasso.with(mContext)
                            .load(vendor.getLogo())
                            .into(contentsHolder.iv_circle);
                }


            }

            contentsHolder.layoutMain.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    // doubleClickHandler is called on the tapped view before the click is passed
                    // to the listener.
                    Utility.doubleClickHandler(v);
                    if (onClickListener != null) {
                        onClickListener.onSectionClick(list.get(position));
                    }
                }
            });
        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            // Null placeholder entries show an indeterminate spinner while the next page loads.
            loadingViewHolder.progressBar.setIndeterminate(true);

        }


    }


    @Override
    public int getItemCount() {
        // The count includes null placeholders, so a loading row takes up a position of its own.
        return this.list.size();

    }

    /**
     * Replaces the list reference and redraws every row. isLoading is left unchanged, so the
     * caller must call setLoaded separately.
     */
    public void updateData(List<Content> listSection) {
        this.list = listSection;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    /**
     * Re-arms the scroll trigger after a page has been added, so the next scroll to the end can
     * request another page.
     */
    public void setLoaded() {
        isLoading = false;
    }

    public interface OnSectionVideoClickListener {
        void onSectionClick(Content content);
    }

    public class SubCategorysHolder extends RecyclerView.ViewHolder {
        protected TextView tv_main;
        protected TextView tv_sub_main;
        protected ImageView iv_main;
        protected ImageView iv_circle;
        protected ImageView imgPlay, typeIv;
        protected View layoutMain;

        public SubCategorysHolder(View itemView) {
            super(itemView);
            this.tv_main = (TextView) itemView.findViewById(R.id.tv_main);
            this.tv_sub_main = (TextView) itemView.findViewById(R.id.tv_sub_main);
            this.iv_main = (ImageView) itemView.findViewById(R.id.iv_main);
            this.iv_circle = (ImageView) itemView.findViewById(R.id.iv_circle);
            this.imgPlay = (ImageView) itemView.findViewById(R.id.imgPlay);
            this.layoutMain = itemView.findViewById(R.id.layoutMain);
            typeIv = itemView.findViewById(R.id.type_iv);
            itemView.setTag(this);

        }


    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        }
    }
}
