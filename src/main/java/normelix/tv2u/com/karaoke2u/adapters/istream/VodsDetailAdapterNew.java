/*
 * Feeds a list of match video Items into a RecyclerView, turning each non-null entry into a match
 * card and each null entry into a spinner row. The constructor reads the tablet flag, the
 * translations and a ScreenCalculator once. In grid mode it also attaches a scroll listener that
 * asks the OnLoadMoreListener for more data near the end of the list. isLoading is shared between
 * that listener and setLoaded: the listener sets it after firing, and the caller must call
 * setLoaded once new rows arrive, or no further requests fire. Tapping a card hands its Items to
 * the OnVideoItemClickListener, and updateData swaps the whole list and rebinds every row.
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

public class VodsDetailAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The two view-type values only need to differ: getItemViewType picks one per position and
     * onCreateViewHolder branches on it.
     */
    private final int VIEW_TYPE_LOADING = 1;
    private final int VIEW_TYPE_ITEM = 2;
    private Context mContext;
    private List<Items> highlightList;
    private boolean mSplit;
    /**
     * How close the last visible row must be to the end before a load is requested; with the
     * default 1 the request fires only once the final row (index total-1) is visible.
     */
    public int visibleThreshold = 1;
    /**
     * Guards against repeated load requests: it is true from the moment a load fires until
     * setLoaded is called.
     */
    public boolean isLoading;
    public int lastVisibleItem, totalItemCount;
    public OnLoadMoreListener mOnLoadMoreListener;
    private OnVideoItemClickListener onVideoItemClickListener;
    private ScreenCalculator widthCalculator;
    private boolean isTablet;
    private Translations translations;

    /**
     * When isGrid is true, recyclerView must already have a GridLayoutManager, because it is cast
     * here and read on every scroll. With isGrid false no scroll listener is attached and this
     * adapter never calls onLoadMore.
     */
    public VodsDetailAdapterNew(Context context, List<Items> highlightList, boolean mSplit, RecyclerView recyclerView, boolean isGrid) {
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
                    // Example: 20 rows, last visible index 19 and threshold 1 give 20 <= 20, so a
                    // load fires; at index 18 it is 20 <= 19 and nothing happens. With no rows,
                    // findLastVisibleItemPosition returns NO_POSITION (-1), so 0 <= 0 also fires.
                    if (!isLoading && totalItemCount <= (lastVisibleItem
                            + visibleThreshold)) {
                        if (mOnLoadMoreListener != null) {
                            mOnLoadMoreListener.onLoadMore();
                        }
                        // Set even when no listener is registered, so later scrolls stay silent
                        // until setLoaded resets it.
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
        // A null entry in the list is how a spinner row is requested; getItemViewType maps it to
        // this layout.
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
            // A new formatter is made per bind, using the default locale and time zone: full
            // weekday name, two-digit day, full month name, a comma, then a four-digit year.
            SimpleDateFormat format = new SimpleDateFormat("EEEE dd MMMM, yyyy");
            Date dateString = new Date((highlightList.get(position).getScheduledTimeInMiliSeconds()));
            videoViewHolder.matchDateTv.setText(format.format(dateString));
            videoViewHolder.matchNoTv.setText(Utility.getStringFromJson(mContext,translations.getMatchday_text()) + " " + items.getMatchDay());
            // Widths are forced only in split mode: the cell width from ScreenCalculator differs
            // between tablet and phone, and 18dp is taken off it. Outside split mode the width
            // from the layout file stays.
            if (mSplit) {
                if (isTablet) {
                    videoViewHolder.itemView.getLayoutParams().width = widthCalculator.getCell3rdOfScreenWidth() - Utility.convertDpToPixel(mContext, 18);
                } else {
                    videoViewHolder.itemView.getLayoutParams().width = widthCalculator.getCell2ndOfScreenWidth() - Utility.convertDpToPixel(mContext, 18);
                }
            }

            Picasso.with(mContext).load(highlightList.get(position).getImageURL())
                    .into(videoViewHolder.ivMain);

            Picasso.with(mContext).load(items.getTeamAFlag()).into(videoViewHolder.ivFlagTeamFirst);
            Picasso.with(mContext).load(items.getTeamBFlag()).into(videoViewHolder.ivFlagTeamSecond);
            String videoTitle = Utility.getStringFromJson(mContext, items.getTitle());
            videoViewHolder.videoTitleTv.setText(videoTitle);

            if (videoTitle.toLowerCase().contains(" vs ")) {
                String[] teams = videoTitle.toLowerCase().split(" vs ");
                videoViewHolder.videoTitleTv.setText(videoTitle);
            }
            String matchTitle = "";
            // The winner comes first, with its own score first: A 1 and B 3 gives team B's name,
            // the won-by text, then "3-1". Equal scores fall through to the result and draw texts,
            // with A's score first.
            if (items.getTeamAScore() > items.getTeamBScore()) {
                matchTitle = Utility.getStringFromJson(mContext,items.getTeamA()) + " "+Utility.getStringFromJson(mContext,translations.getTeamsdetail_wonby_text())+" " + items.getTeamAScore() + "-" + items.getTeamBScore();
            } else if (items.getTeamBScore() > items.getTeamAScore()) {
                matchTitle = Utility.getStringFromJson(mContext,items.getTeamB())+" " +Utility.getStringFromJson(mContext,translations.getTeamsdetail_wonby_text())+" " + items.getTeamBScore() + "-" + items.getTeamAScore();
            } else {
                matchTitle = Utility.getStringFromJson(mContext,translations.getHome_result_match())+" " + Utility.getStringFromJson(mContext,translations.getDraw_text())+" " + items.getTeamAScore() + "-" + items.getTeamBScore();
            }
            videoViewHolder.matchTitleTv.setText(matchTitle);

            videoViewHolder.match_day.setText(Utility.getStringFromJson(mContext,translations.getMatchday_text()) + " " + items.getMatchDay());

            String duration = items.getMediaDuration();
            // INVISIBLE rather than GONE keeps the label's space whether or not a duration exists.
            // Both branches set visibility because a recycled holder may carry the other state.
            if (duration == null || duration.length() == 0 || duration.equalsIgnoreCase("0")) {
                videoViewHolder.durationTv.setVisibility(View.INVISIBLE);
            } else {
                videoViewHolder.durationTv.setVisibility(View.VISIBLE);
                videoViewHolder.durationTv.setText(items.getMediaDuration());
            }
            videoViewHolder.matchScoreTv.setText(items.getTeamAScore() + "-" + items.getTeamBScore());

            // Only paid assets can show the dollar icon: isAssetAvailable must pass and the
            // purchase type must be neither empty nor "Free", ignoring case; access then decides
            // between play and dollar. Every other case shows play. getPurchaseType() must not be
            // null here.
            if (Utility.isAssetAvailable(items,true) && !items.getPurchaseType().equalsIgnoreCase("") && !items.getPurchaseType().equalsIgnoreCase("Free")) {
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
        // A null list counts as empty. getItemViewType and onBindViewHolder read the list
        // directly, so with a null list they are only safe because this zero count means no
        // positions are requested.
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
     * Looks up every child view once, at creation; onBindViewHolder only writes into these fields.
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
            playIcon = (ImageView) itemView.findViewById(R.id.playIcon);
            ivFlagTeamFirst = (ImageView) itemView.findViewById(R.id.iv_flag_team_first);
            ivFlagTeamSecond = (ImageView) itemView.findViewById(R.id.iv_flag_team_second);
            durationTv = (TextView) itemView.findViewById(R.id.duration_tv);
            match_day = (TextView) itemView.findViewById(R.id.match_day);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.doubleClickHandler(v);
                    // The bound check guards against a position past the end after the list was
                    // swapped. getAdapterPosition() can also be NO_POSITION (-1) during a change,
                    // and that value is rejected as well.
                    if (onVideoItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION && getAdapterPosition() < highlightList.size()) {
                        onVideoItemClickListener.onVideoItemClick(highlightList.get(getAdapterPosition()));
                    }
                }
            });
        }
    }

    /**
     * The adapter keeps the passed list itself, not a copy, and redraws every row, so getItemCount
     * and the click bounds check see the new size.
     */
    public void updateData(List<Items> highlightList) {
        this.highlightList = highlightList;
        notifyDataSetChanged();
    }

    /**
     * Holds only the progress bar, which onBindViewHolder sets to indeterminate.
     */
    class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        }
    }

    /**
     * Must be called after each load finishes, or the scroll listener never requests another page.
     */
    public void setLoaded() {
        isLoading = false;
    }
}
