/*
 * Lists photo gallery entries in a RecyclerView. Each null entry is drawn as a spinner row and
 * every other entry as a thumbnail card. In grid mode the constructor attaches a scroll listener
 * that calls onLoadMore once the last visible position nears the end of the list. It then raises
 * isLoading, so no further request fires until the caller calls setLoaded after adding data.
 * updateData swaps in a new list and redraws every row, and tapping a card passes the Item at its
 * current position to the registered OnPhotoItemClickListener.
 */
package normelix.tv2u.com.karaoke2u.adapters.istream;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.custom.ScreenCalculator;
import normelix.tv2u.com.karaoke2u.interfaces.OnLoadMoreListener;
import normelix.tv2u.com.karaoke2u.interfaces.OnPhotoItemClickListener;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.istream.photo_gallery.Item;
import normelix.tv2u.com.karaoke2u.utils.DateUtility;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class PhotoGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int VIEW_TYPE_LOADING = 1;
    private final int VIEW_TYPE_ITEM = 2;
    public OnLoadMoreListener mOnLoadMoreListener;
    /**
     * Set to true right after a load-more request and cleared only by setLoaded, so each batch
     * triggers onLoadMore at most once, however many scroll events follow.
     */
    public boolean isLoading;
    /**
     * Sets how close to the end the last visible row must be. With 20 items, last visible position
     * 19 gives 20 <= 20 and triggers a load, while position 18 gives 20 <= 19 and does not.
     */
    public int visibleThreshold = 1;
    public int lastVisibleItem;
    public int totalItemCount;
    private Context mContext;
    private List<Item> highlightList;
    private boolean mSplit;
    private boolean isTablet;
    private OnPhotoItemClickListener onVideoItemClickListener;
    private ScreenCalculator widthCalculator;
    private Translations translations;


    /**
     * When isGrid is true, the RecyclerView must already hold a GridLayoutManager because it is
     * cast below. When isGrid is false, no scroll listener is added and this adapter never asks
     * for more data.
     */
    public PhotoGalleryAdapter(Context context, List<Item> highlightList, boolean mSplit, RecyclerView recyclerView, boolean isGrid) {
        this.mContext = context;
        this.highlightList = highlightList;
        isTablet = mContext.getResources().getBoolean(R.bool.is_tablet);
        translations = Utility.getAllTranslations(mContext);
        this.mSplit = mSplit;
        widthCalculator = new ScreenCalculator(mContext);

        if (isGrid) {
            // The layout manager is captured once, so the listener keeps reading this instance
            // even if the RecyclerView is later given another one.
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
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
                        // Raised even when no listener is set, so a listener registered later
                        // still needs a setLoaded call before it can be reached.
                        isLoading = true;
                    }
                }
            });
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // getItemViewType maps null entries to this type, so these rows only ever show a progress
        // bar.
        if (viewType == VIEW_TYPE_LOADING) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            vh = new PhotoGalleryAdapter.LoadingViewHolder(itemView);

        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_gallery_item, parent, false);
            vh = new MatchVideoViewHolder(itemView);
        }
        return vh;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MatchVideoViewHolder) {
            MatchVideoViewHolder holder1 = (MatchVideoViewHolder) holder;
            // Non-null here, because only non-null entries get the item view type and therefore
            // this holder.
            Item item = highlightList.get(position);

            SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            holder1.matchDateTv.setText(DateUtility.getOnlyDateWithFormatter(highlightList.get(position).getCreatedAT()));

            // In split mode the card width is forced to widthCalculator's getCell3rdOfScreenWidth
            // on tablets, or getCell2ndOfScreenWidth otherwise, minus 18dp converted to pixels.
            // Without split mode the inflated layout's width is kept.
            if (mSplit) {
                if (isTablet) {
                    holder1.itemView.getLayoutParams().width = widthCalculator.getCell3rdOfScreenWidth() - Utility.convertDpToPixel(mContext, 18);
                } else {
                    holder1.itemView.getLayoutParams().width = widthCalculator.getCell2ndOfScreenWidth() - Utility.convertDpToPixel(mContext, 18);
                }
            }
            holder1.imgCount.setText(item.getImageCount());

            // Picasso loads the image asynchronously into ivMain.
            Picasso.with(mContext).load(highlightList.get(position).getImageURL()).into(holder1.ivMain);

            String videoTitle = Utility.getStringFromJson(mContext, item.getName());
            holder1.videoTitleTv.setText(videoTitle);

        } else if (holder instanceof PhotoGalleryAdapter.LoadingViewHolder) {
            ((PhotoGalleryAdapter.LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so nothing is bound from it.
        return highlightList == null ? 0 : highlightList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the loading row, so adding null to the list shows a spinner in that
        // slot.
        return highlightList.get(position) == null
                ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    public void setOnVideoItemClickListener(OnPhotoItemClickListener onVideoItemClickListener) {
        this.onVideoItemClickListener = onVideoItemClickListener;
    }

    /**
     * Keeps the given list itself and rebinds every row. isLoading is not touched, so setLoaded is
     * still needed to re-arm the scroll trigger.
     */
    public void updateData(List<Item> newData) {
        this.highlightList = newData;
        notifyDataSetChanged();
    }

    /**
     * Re-arms the scroll listener; no further onLoadMore requests are made until this is called.
     */
    public void setLoaded() {
        isLoading = false;
    }

    public class MatchVideoViewHolder extends RecyclerView.ViewHolder {
        TextView matchTitleTv, matchScoreTv, matchNoTv, matchDateTv, videoTitleTv,imgCount;
        ImageView ivMain;

        MatchVideoViewHolder(View itemView) {
            super(itemView);
            matchTitleTv = itemView.findViewById(R.id.match_title_tv);
            matchScoreTv = itemView.findViewById(R.id.match_score_text);
            matchNoTv = itemView.findViewById(R.id.match_no_tv);
            matchDateTv = itemView.findViewById(R.id.match_date_tv);
            videoTitleTv = itemView.findViewById(R.id.video_title_tv);
            imgCount= itemView.findViewById(R.id.imgCount);
            ivMain = itemView.findViewById(R.id.iv_main);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utility.doubleClickHandler(view);

                    // The position is read at tap time and checked against the current list, which
                    // updateData may have replaced or shortened, before the Item is passed on.
                    if (onVideoItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION && getAdapterPosition() < highlightList.size()) {
                        onVideoItemClickListener.onPhotoItemClick(highlightList.get(getAdapterPosition()));
                    }
                }
            });

        }
    }

    class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        }
    }

}
