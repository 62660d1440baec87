/*
 * Shows YouTube video items in a RecyclerView. Each non-null list entry becomes a video card with
 * its publish date, standard thumbnail and title, and each null entry becomes a loading row. In
 * grid mode the constructor adds a scroll listener that calls the load-more listener once the last
 * visible position comes within visibleThreshold of the end. It then sets isLoading so the
 * listener stays quiet until setLoaded clears the flag. updateData swaps the whole list and
 * redraws, and a tap on a card passes the entry at its position to the click listener.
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

import java.util.List;

import org.json.JSONObject;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.custom.ScreenCalculator;
import normelix.tv2u.com.karaoke2u.interfaces.OnLoadMoreListener;
import normelix.tv2u.com.karaoke2u.interfaces.OnYouTubItemClickListener;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.youtube_videos.Item;
import normelix.tv2u.com.karaoke2u.utils.DateUtility;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class VodsYouTubeMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType returns VIEW_TYPE_LOADING for null entries and VIEW_TYPE_ITEM otherwise;
     * onCreateViewHolder builds a video card for any value other than VIEW_TYPE_LOADING.
     */
    private final int VIEW_TYPE_LOADING = 1;
    private final int VIEW_TYPE_ITEM = 2;
    private boolean isTablet;
    private Context mContext;
    private Translations translations;
    private boolean mSplit;
    private ScreenCalculator widthCalculator;
    private List<Item> highlightList;

    private OnYouTubItemClickListener onVideoItemClickListener;

    /**
     * Stores the given list reference itself, so getItemCount and binding read that same list.
     * recyclerView is used only when isGridLayout is true.
     */
    public VodsYouTubeMainAdapter(Context context, List<Item> list, boolean split, RecyclerView recyclerView, boolean isGridLayout) {
        this.mContext = context;
        highlightList = list;
        isTablet = mContext.getResources().getBoolean(R.bool.is_tablet);
        translations = Utility.getAllTranslations(mContext);
        mSplit = split;
        widthCalculator = new ScreenCalculator(mContext);

        if (isGridLayout) {
            // With isGridLayout true, the RecyclerView must already have a GridLayoutManager set,
            // or this cast throws ClassCastException.
            final GridLayoutManager gridLayoutManager = (GridLayoutManager)
                    recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    totalItemCount = gridLayoutManager.getItemCount();
                    lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
                    // With visibleThreshold 1 and 20 items, the trigger fires once the last
                    // visible position reaches 19 (20 <= 19 + 1). isLoading is set even when no
                    // listener is registered, so only setLoaded re-arms it.
                    if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (mOnLoadMoreListener != null) {
                            mOnLoadMoreListener.onLoadMore();
                        }
                        isLoading = true;
                    }
                }
            });
        }
    }

    /**
     * Shared between the scroll listener, which sets it, and setLoaded, which clears it.
     */
    public boolean isLoading;
    public int visibleThreshold = 1;

    public int lastVisibleItem, totalItemCount;

    public OnLoadMoreListener mOnLoadMoreListener;

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_TYPE_LOADING) {
            LayoutInflater li = LayoutInflater.from(parent.getContext());
            View v = li.inflate(R.layout.layout_loading_item, parent, false);
            vh = new LoadingViewHolder(v);
        } else {
            LayoutInflater li = LayoutInflater.from(parent.getContext());
            View v = li.inflate(R.layout.match_video_item, parent, false);
            vh = new MatchVideoViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MatchVideoViewHolder) {
            MatchVideoViewHolder viewHolder = (MatchVideoViewHolder) holder;
            // A null entry at this position gets a LoadingViewHolder, so here the null check only
            // guards a card bound to a null entry.
            Item currentItem = highlightList.get(position);
            if (currentItem != null) {
                viewHolder.matchDateTv.setText(DateUtility.getDate(currentItem.getPublishedAt()));
                // Of the card's text views, only the date and the video title are filled in; day,
                // match title and duration are hidden.
                viewHolder.match_day.setVisibility(View.GONE);
                viewHolder.matchTitleTv.setVisibility(View.GONE);
                viewHolder.durationTv.setVisibility(View.GONE);

                try {
                    // The thumbnails field holds a JSON string, and only the "standard" entry's
                    // url is loaded. If parsing fails or that key is absent, the exception is
                    // swallowed and the image view is left unchanged.
                    JSONObject thumbObj = new JSONObject(currentItem.getThumbnails());
                    String standard = thumbObj.getJSONObject("standard").getString("url");
                    Picasso.with(mContext).load(standard).into(viewHolder.ivMain);
                } catch (Throwable t) {
                }

                String title = Utility.getStringFromJson(mContext, currentItem.getTitle());
                viewHolder.videoTitleTv.setText(title);
            }
        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            loadingViewHolder.progressBar.setIndeterminate(true);
            loadingViewHolder.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return highlightList == null ? 0 : highlightList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry, such as a placeholder appended while more items load, is shown as a
        // loading row.
        return highlightList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar1);
        }
    }

    public void setOnVideoItemClickListener(OnYouTubItemClickListener onVideoItemClickListener) {
        this.onVideoItemClickListener = onVideoItemClickListener;
    }

    public class MatchVideoViewHolder extends RecyclerView.ViewHolder {

        TextView matchTitleTv,
                matchScoreTv,
                matchNoTv,
                matchDateTv,
                videoTitleTv,
                durationTv,
                match_day;
        ImageView ivMain,
                ivFlagTeamFirst,
                ivFlagTeamSecond,
                playIcon;

        MatchVideoViewHolder(View itemView) {
            super(itemView);
            matchTitleTv = (TextView) itemView.findViewById(R.id.match_title_tv);
            matchScoreTv = (TextView) itemView.findViewById(R.id.match_score_text);
            matchNoTv = (TextView) itemView.findViewById(R.id.match_no_tv);
            matchDateTv = (TextView) itemView.findViewById(R.id.match_date_tv);
            videoTitleTv = (TextView) itemView.findViewById(R.id.video_title_tv);
            ivMain = (ImageView) itemView.findViewById(R.id.iv_main);
            ivFlagTeamFirst = (ImageView) itemView.findViewById(R.id.iv_flag_team_first);
            ivFlagTeamSecond = (ImageView) itemView.findViewById(R.id.iv_flag_team_second);
            playIcon = (ImageView) itemView.findViewById(R.id.playIcon);
            durationTv = (TextView) itemView.findViewById(R.id.duration_tv);
            match_day = (TextView) itemView.findViewById(R.id.match_day);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.doubleClickHandler(v);

                    if (null != onVideoItemClickListener) {
                        // getAdapterPosition() can be NO_POSITION (-1) while a layout is pending;
                        // this check excludes -1. The item passed on may also be the null
                        // loading placeholder.
                        if (getAdapterPosition() != RecyclerView.NO_POSITION
                                && getAdapterPosition() < highlightList.size()) {
                            onVideoItemClickListener.onYouTubVideoItemClick(highlightList.get(getAdapterPosition()));
                        }
                    }
                }
            });
        }
    }

    /**
     * Replaces the list reference and rebinds every row through notifyDataSetChanged. It does not
     * touch isLoading; setLoaded does that.
     */
    public void updateData(List<Item> docs) {
        this.highlightList = docs;
        this.notifyDataSetChanged();
    }

    /**
     * Must be called after each load-more round, or the scroll listener never requests again.
     */
    public void setLoaded() {
        isLoading = false;
    }
}
