/*
 * Shows match video Items in a RecyclerView as cards, with null entries rendered as spinner rows.
 * The constructor caches the tablet flag, the translations and a ScreenCalculator. In grid mode it
 * attaches a scroll listener that calls the OnLoadMoreListener once the final row is visible and
 * then sets isLoading, which only setLoaded clears. Each bind fills in the date, purchase label,
 * duration, image, title, score line and play-or-pay icon. Split mode resizes cards and hides team
 * flags, and taps hand the tapped Items to the OnVideoItemClickListener.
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
import java.util.Date;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.custom.ScreenCalculator;
import normelix.tv2u.com.karaoke2u.interfaces.OnLoadMoreListener;
import normelix.tv2u.com.karaoke2u.interfaces.OnVideoItemClickListener;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.istream.home_istream.Items;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class VodsDetailMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The two view-type values only need to differ: getItemViewType chooses between them and
     * onCreateViewHolder branches on the result.
     */
    private final int VIEW_TYPE_LOADING = 1;
    private final int VIEW_TYPE_ITEM = 2;
    private Context mContext;
    private List<Items> highlightList;
    private boolean mSplit;
    /**
     * Distance from the end at which a load is requested; with 1, a load fires only when the last
     * row, index total-1, is visible.
     */
    public int visibleThreshold = 1;
    /**
     * True from the moment a load request fires until setLoaded is called; it blocks repeat
     * requests while scrolling continues.
     */
    public boolean isLoading;
    public int lastVisibleItem, totalItemCount;
    public OnLoadMoreListener mOnLoadMoreListener;
    private OnVideoItemClickListener onVideoItemClickListener;
    private ScreenCalculator widthCalculator;
    private boolean isTablet;
    private Translations translations;

    /**
     * With isGrid true, recyclerView must already have a GridLayoutManager, since it is cast here
     * and queried on each scroll. With isGrid false this adapter never triggers onLoadMore.
     */
    public VodsDetailMainAdapter(Context context, List<Items> highlightList, boolean mSplit, RecyclerView recyclerView, boolean isGrid) {
        this.mContext = context;
        this.highlightList = highlightList;
        isTablet = mContext.getResources().getBoolean(R.bool.is_tablet);
        translations = Utility.getAllTranslations(mContext);
        this.mSplit = mSplit;
        widthCalculator = new ScreenCalculator(mContext);
        if (isGrid) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = gridLayoutManager.getItemCount();
                    lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
                    // Example: 30 rows with last visible index 29 give 30 <= 30, so a load fires;
                    // index 28 gives 30 <= 29 and nothing happens. An empty list reports last
                    // visible as NO_POSITION (-1), and 0 <= 0 fires too.
                    if (!isLoading && totalItemCount <= (lastVisibleItem
                            + visibleThreshold)) {
                        if (mOnLoadMoreListener != null) {
                            mOnLoadMoreListener.onLoadMore();
                        }
                        // Set whether or not a listener exists, so nothing further fires until
                        // setLoaded clears it.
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
        // A null entry in the list selects this spinner layout, via getItemViewType.
        if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.match_video_item, parent, false);
            return new MatchVideoViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MatchVideoViewHolder) {
            MatchVideoViewHolder videoViewHolder = (MatchVideoViewHolder) holder;
            Items items = highlightList.get(position);
            // A fresh formatter is made per bind, in the default locale and time zone: full
            // weekday, two-digit day, full month name, a comma and a four-digit year.
            SimpleDateFormat format = new SimpleDateFormat("EEEE dd MMMM, yyyy");
            Date dateString = new Date((highlightList.get(position).getScheduledTimeInMiliSeconds()));
            videoViewHolder.matchDateTv.setText(format.format(dateString));

            // The label is shown only when the purchase type equals "Purchased", ignoring case,
            // and is drawn in the primary-light colour. Both branches set visibility, so a
            // recycled card does not keep a stale state. getPurchaseType() must not be null.
            if (items.getPurchaseType().equalsIgnoreCase("Purchased")) {
                videoViewHolder.matchNoTv.setText(Utility.getStringFromJson(mContext, translations.getPurchased_text(), "Purchased"));
                videoViewHolder.matchNoTv.setVisibility(View.VISIBLE);
                videoViewHolder.matchNoTv.setTextColor(mContext.getResources().getColor(R.color.colorPrimarylight));
            } else {
                videoViewHolder.matchNoTv.setVisibility(View.GONE);
            }
            videoViewHolder.matchNoTv.setText(Utility.getStringFromJson(mContext, translations.getMatchday_text()) + " " + items.getMatchDay());
            // Widths are forced only in split mode, using ScreenCalculator's tablet or phone cell
            // width minus 18dp; otherwise the layout file decides.
            if (mSplit) {
                if (isTablet) {
                    videoViewHolder.itemView.getLayoutParams().width = widthCalculator.getCell3rdOfScreenWidth() - Utility.convertDpToPixel(mContext, 18);
                } else {
                    videoViewHolder.itemView.getLayoutParams().width = widthCalculator.getCell2ndOfScreenWidth() - Utility.convertDpToPixel(mContext, 18);
                }
            }
            String duration = items.getMediaDuration();
            // A null, empty or "0" duration hides the label but keeps its space; both branches set
            // visibility for recycled holders.
            if (duration == null || duration.length() == 0 || duration.equalsIgnoreCase("0")) {
                videoViewHolder.durationTv.setVisibility(View.INVISIBLE);
            } else {
                videoViewHolder.durationTv.setVisibility(View.VISIBLE);
                videoViewHolder.durationTv.setText(items.getMediaDuration());
            }
            videoViewHolder.match_day.setText(Utility.getStringFromJson(mContext, translations.getMatchday_text()) + " " + items.getMatchDay());
            Picasso.with(mContext).load(highlightList.get(position).getImageURL()).into(videoViewHolder.ivMain);

            // mSplit is fixed for the adapter's life, so in split mode every card hides both flags
            // and the GONE state never has to be undone on recycling. Outside split mode Picasso
            // loads both flags.
            if (mSplit) {
                videoViewHolder.ivFlagTeamFirst.setVisibility(View.GONE);
                videoViewHolder.ivFlagTeamSecond.setVisibility(View.GONE);
            } else {
                Picasso.with(mContext).load(items.getTeamAFlag()).into(videoViewHolder.ivFlagTeamFirst);
                Picasso.with(mContext).load(items.getTeamBFlag()).into(videoViewHolder.ivFlagTeamSecond);
            }


            String videoTitle = Utility.getStringFromJson(mContext, items.getTitle());
            videoViewHolder.videoTitleTv.setText(videoTitle);

            String matchTitle = "";
            // The winning team and its score come first: A 2 and B 0 gives team A, the won-by
            // text, then "2-0". Ties use the result and draw texts, with A's score first.
            if (items.getTeamAScore() > items.getTeamBScore()) {
                matchTitle = Utility.getStringFromJson(mContext, items.getTeamA()) + " " + Utility.getStringFromJson(mContext, translations.getWonby_text()) + " " + items.getTeamAScore() + "-" + items.getTeamBScore();
            } else if (items.getTeamBScore() > items.getTeamAScore()) {
                matchTitle = Utility.getStringFromJson(mContext, items.getTeamB()) + " " + Utility.getStringFromJson(mContext, translations.getWonby_text()) + " " + items.getTeamBScore() + "-" + items.getTeamAScore();
            } else {
                matchTitle = Utility.getStringFromJson(mContext, translations.getHome_result_match()) + " " + Utility.getStringFromJson(mContext, translations.getDraw_text()) + " " + items.getTeamAScore() + "-" + items.getTeamBScore();
            }
            videoViewHolder.matchTitleTv.setText(matchTitle);

            // The dollar icon can appear only for assets that pass isAssetAvailable and whose
            // purchase type is neither empty nor "Free" (ignoring case), and then only when
            // isAssetAccessAble is false. All other cases show play.
            if (Utility.isAssetAvailable(items, true) && !items.getPurchaseType().equalsIgnoreCase("") && !items.getPurchaseType().equalsIgnoreCase("Free")) {
                if (Utility.isAssetAccessAble(mContext, items)) {
                    videoViewHolder.playIcon.setImageResource(R.drawable.play_1);
                } else {
                    videoViewHolder.playIcon.setImageResource(R.drawable.icon_dollar);
                }
            } else {
                videoViewHolder.playIcon.setImageResource(R.drawable.play_1);
            }
        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so getItemViewType and onBindViewHolder, which read the
        // list without a null check, are not reached.
        return highlightList == null ? 0 : highlightList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return highlightList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    public void setOnVideoItemClickListener(OnVideoItemClickListener onVideoItemClickListener) {
        this.onVideoItemClickListener = onVideoItemClickListener;
    }

    /**
     * All child views are looked up once, here; binding only writes into them.
     */
    public class MatchVideoViewHolder extends RecyclerView.ViewHolder {

        TextView matchTitleTv;
        TextView matchScoreTv;
        TextView matchNoTv;
        TextView matchDateTv;
        TextView videoTitleTv;
        ImageView ivMain;
        ImageView ivFlagTeamFirst;
        ImageView ivFlagTeamSecond;
        ImageView playIcon;
        TextView durationTv;
        TextView match_day;

        MatchVideoViewHolder(View itemView) {
            super(itemView);
            matchTitleTv = (TextView) itemView.findViewById(R.id.match_title_tv);
            matchScoreTv = itemView.findViewById(R.id.match_score_text);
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
                    // The size check covers a list swapped after binding. A NO_POSITION (-1) value
                    // is skipped.
                    int adapterPosition = getAdapterPosition();
                    if (onVideoItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION && adapterPosition < highlightList.size()) {
                        onVideoItemClickListener.onVideoItemClick(highlightList.get(adapterPosition));
                    }
                }
            });
        }
    }

    /**
     * Stores the given list itself, not a copy, and rebinds every row, so the item count and the
     * click bounds check follow the new size.
     */
    public void updateData(List<Items> highlightList) {
        this.highlightList = highlightList;
        notifyDataSetChanged();
    }

    /**
     * Holds just the progress bar, which binding switches to indeterminate.
     */
    class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        }
    }

    /**
     * Call after each load completes; until then the scroll listener issues no new requests.
     */
    public void setLoaded() {
        isLoading = false;
    }
}
