/*
 * Feeds a paged grid of channels: each row shows the channel logo, number, title, lock, catch-up,
 * premium and HD markers, and details of its current program, while null list entries render as a
 * loading spinner. The constructor hooks a scroll listener onto the given RecyclerView that asks
 * OnLoadMoreListener for more data once the last visible row nears the end. isLoading then blocks
 * further requests until setLoaded is called. New data arrives through updateListNotify, and a
 * tablet flag adds a now-playing title and a next-program panel.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.interfaces.OnLoadMoreListener;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.models.live_tab.Programs;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds returned by getItemViewType: a real channel, or a loading spinner for a null
     * entry.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private Context mContext;
    private List<AllItem> dataList;
    private SharedPreferences shared;
    private Translations translations;
    private OnSectionClickListener mSectionClickListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * Paging state written by the scroll listener; visibleThreshold is how many rows from the end
     * the last visible row may be before more data is requested.
     */
    private boolean isLoading;
    private int visibleThreshold = 1;
    private int lastVisibleItem;
    private int totalItemCount;
    private boolean isTablet;

    /**
     * isTablet decides which parts of the row are filled and whether a hidden progress bar gives
     * up its space.
     */
    public ChannelAdapter(Context context, List<AllItem> dataList, boolean isTablet, RecyclerView recyclerView) {
        this.dataList = dataList;
        mContext = context;
        this.isTablet = isTablet;
        shared = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Translations are fetched once here and reused for the premium tag in every bind.
        translations = Utility.getAllTranslations(mContext);
        // The RecyclerView must already have a GridLayoutManager: any other manager makes this
        // cast throw, and a missing one fails on the first scroll.
        final GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = gridLayoutManager.getItemCount();
                lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
                // Example: with 20 items and last visible position 19, 20 <= 19 + 1 holds, so a
                // load is requested. isLoading is set even when no listener is registered, and
                // only setLoaded clears it.
                if (!isLoading && (totalItemCount <= (lastVisibleItem + visibleThreshold))) {
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener.onLoadMore();
                    }
                    isLoading = true;
                }
            }
        });
    }

    /**
     * Optional: clicks are dropped while no listener is set.
     */
    public void setSectionClickListener(OnSectionClickListener sectionClickListener) {
        this.mSectionClickListener = sectionClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        if (viewType == VIEW_TYPE_ITEM) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflater_channels, parent, false);
            return new ItemRowHolder(v);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Position i is used directly, and every read below goes through dataList.get(position)
        // again instead of a cached item.
        if (viewHolder instanceof ItemRowHolder) {
            final ItemRowHolder itemRowHolder = (ItemRowHolder) viewHolder;
            int position = i;

            if (dataList.get(position).getTitle() != null) {
                itemRowHolder.channelTitle.setText(dataList.get(position).getTitle());
            }
            if (dataList.get(position).getChannelNo() != null)
                itemRowHolder.channelNumberTv.setText(dataList.get(position).getChannelNo());

            // Recycled holders keep their earlier state, so these views are reset before the
            // per-channel checks below.
            itemRowHolder.lockRl.setVisibility(View.GONE);
            itemRowHolder.channelTimeTv.setVisibility(View.VISIBLE);
            // On tablets the next-program panel starts hidden and is shown only when a second
            // program is bound further down.
            if (isTablet) {
                itemRowHolder.mainDiagonalRl.setVisibility(View.GONE);
            }
            itemRowHolder.textRl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.black_silver));
            // An IsLock of "1", in any letter case, shows the locked tag; null or any other value
            // hides it.
            if (dataList.get(position).getIsLock() != null && dataList.get(position).getIsLock().equalsIgnoreCase("1")) {
                itemRowHolder.iv_type.setVisibility(View.VISIBLE);
                itemRowHolder.iv_type.setBackgroundResource(R.drawable.locked_tag);
            } else itemRowHolder.iv_type.setVisibility(View.GONE);

            // Unlike IsLock, CatchUpMode and ChannelType are read without a null check and must be
            // present.
            if (dataList.get(position).getCatchUpMode().equalsIgnoreCase("1")) {
                itemRowHolder.catchUpImg.setVisibility(View.VISIBLE);
            } else itemRowHolder.catchUpImg.setVisibility(View.GONE);

            if (dataList.get(position).getChannelType().equalsIgnoreCase("premium")) {
                itemRowHolder.channelType.setVisibility(View.VISIBLE);
            } else itemRowHolder.channelType.setVisibility(View.GONE);

            // The tag text is set on every row, whether or not the tag is visible.
            itemRowHolder.channelType.setText(Utility.getStringFromJson(mContext, translations.getPremium_channel_tag(), "Premium_channel_tag"));

            // Both success and failure hide the row's loading spinner, so it does not stay up
            // after the logo request ends.
            Picasso.with(mContext).load(dataList.get(position).getImageURL()).into(itemRowHolder.channelImage, new Callback() {
                @Override
                public void onSuccess() {
                    if (itemRowHolder.loadingPb != null) itemRowHolder.loadingPb.setVisibility(View.GONE);
                }

                @Override
                public void onError() {
                    if (itemRowHolder.loadingPb != null) itemRowHolder.loadingPb.setVisibility(View.GONE);
                }
            });

            // Only the first program is assumed to exist; an empty list is skipped like a null
            // one.
            if (dataList.get(position).getPrograms() != null && !dataList.get(position).getPrograms().isEmpty()) {

                // The layout switch below runs only when the first program has an image URL; the
                // title and time further down are set either way.
                if (dataList.get(position).getPrograms().get(0).getImageURL() != null) {

                    // ProgramID "0" takes the channel-only layout: the progress bar is removed
                    // (GONE on tablet, INVISIBLE on phone so the row keeps its space), the time
                    // line is hidden and the channel logo stands in for the program image.
                    if (dataList.get(position).getPrograms().get(0).getProgramID().equalsIgnoreCase("0")) {

                        if (isTablet) {
                            itemRowHolder.barPercentagePb.setVisibility(View.GONE);
                        } else {
                            itemRowHolder.barPercentagePb.setVisibility(View.INVISIBLE);
                        }

                        // An exception here, such as from a null IsHD, is printed, and the HD
                        // badge stays as the reused holder had it.
                        try {
                            if (dataList.get(position).getIsHD().equalsIgnoreCase("0")) {
                                itemRowHolder.isHdTv.setVisibility(View.GONE);
                            } else {
                                itemRowHolder.isHdTv.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        itemRowHolder.channelTimeTv.setVisibility(View.GONE);
                        itemRowHolder.programChannelRl.setVisibility(View.VISIBLE);
                        itemRowHolder.programImage.setVisibility(View.GONE);
                        // On this path the channel logo is loaded a second time, into
                        // programChannelIv.
                        Picasso.with(mContext).load(dataList.get(position).getImageURL())
                                .into(itemRowHolder.programChannelIv, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        if (itemRowHolder.loadingPb != null)
                                            itemRowHolder.loadingPb.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onError() {
                                        if (itemRowHolder.loadingPb != null)
                                            itemRowHolder.loadingPb.setVisibility(View.GONE);
                                    }
                                });
                    } else {


                        // Progress comes from Utility.getProgressValue over the start and end
                        // times, scaled to the bar's maximum. Its sign is dropped, so -30 shows as
                        // 30, and missing times leave the bar at 0.
                        itemRowHolder.barPercentagePb.setVisibility(View.VISIBLE);
                        Programs programs = dataList.get(position).getPrograms().get(0);
                        int value = 0;
                        if (programs.getStartTime() != null && programs.getEndTime() != null) {
                            double startTime = Double.parseDouble(programs.getStartTime());
                            double endTime = Double.parseDouble(programs.getEndTime());
                            int diff = Utility.getProgressValue(startTime, endTime, itemRowHolder.barPercentagePb.getMax());
                            value = diff;
                            value = Math.abs(value);
                        }
                        itemRowHolder.barPercentagePb.setProgress(value);
                        itemRowHolder.programChannelRl.setVisibility(View.GONE);
                        itemRowHolder.programImage.setVisibility(View.VISIBLE);
                        // The first program's image shows a waiting banner until it loads.
                        Picasso.with(mContext).load((dataList.get(position).getPrograms()
                                .get(0)
                                .getImageURL()))
                                .placeholder(R.drawable.icon_banner_waiting)
                                .into(itemRowHolder.programImage, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        if (itemRowHolder.loadingPb != null) {
                                            itemRowHolder.loadingPb.setVisibility(View.GONE);
                                        }
                                    }

                                    @Override
                                    public void onError() {
                                        if (itemRowHolder.loadingPb != null) {
                                            itemRowHolder.loadingPb.setVisibility(View.GONE);
                                        }
                                    }
                                });
                        // This read has no try/catch, so IsHD must be non-null on this path.
                        if (dataList.get(position).getIsHD().equalsIgnoreCase("0")) {
                            itemRowHolder.isHdTv.setVisibility(View.GONE);
                        } else {
                            itemRowHolder.isHdTv.setVisibility(View.VISIBLE);
                        }
                        // Tablet rows also show the current program's title and, when a second
                        // program exists, that program's image and its start time as "hh:mm" in
                        // the diagonal panel.
                        if (isTablet) {
                            if (dataList.get(position).getPrograms() != null &&
                                    dataList.get(position).getPrograms().size() > 0
                                    && dataList.get(position).getPrograms().get(0).getTitle() != null) {
                                itemRowHolder.nowPlayingTv.setText(dataList.get(position).getPrograms().get(0).getTitle());
                            }
                            // The size check keeps get(1) in range; a list with one program hides
                            // the panel.
                            if (dataList.get(position).getPrograms() != null && dataList.get(position).getPrograms().size() > 1 && dataList.get(position).getPrograms().get(1) != null) {
                                itemRowHolder.mainDiagonalRl.setVisibility(View.VISIBLE);
                                Picasso.with(mContext).load((dataList.get(position).getPrograms()
                                        .get(1)
                                        .getImageURL()))
                                        .into(itemRowHolder.imageViewTriangle, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                                if (itemRowHolder.loadingPb != null) {
                                                    itemRowHolder.loadingPb.setVisibility(View.GONE);
                                                }
                                            }

                                            @Override
                                            public void onError() {
                                                if (itemRowHolder.loadingPb != null) {
                                                    itemRowHolder.loadingPb.setVisibility(View.GONE);
                                                }
                                            }
                                        });
                                // The second program's start time must be a numeric string, since
                                // it is parsed without a null check.
                                itemRowHolder.nextTimeTv.setText(Utility.getDate(Long.parseLong(dataList.get(position).getPrograms().get(1).getStartTime()), "hh:mm"));
                            } else {
                                itemRowHolder.mainDiagonalRl.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                // The first program's title and time range are filled for every row with a
                // non-empty program list, including channel-only rows whose time line was hidden
                // above.
                if (dataList.get(position).getPrograms().get(0).getTitle() != null) {
                    itemRowHolder.channelProgramTitle.setText(dataList.get(position).getPrograms().get(0).getTitle());
                }
                if (dataList.get(position).getPrograms().get(0).getStartTime() != null && dataList.get(position).getPrograms().get(0).getEndTime() != null) {

                    long start = Long.parseLong(dataList.get(position).getPrograms().get(0).getStartTime());
                    long end = Long.parseLong(dataList.get(position).getPrograms().get(0).getEndTime());
                    // Times use the 24-hour "HH:mm" pattern, unlike the 12-hour "hh:mm" used for
                    // the next program, giving text such as "21:00 - 22:30".
                    String sDate = Utility.getDate(start, "HH:mm");
                    String eDate = Utility.getDate(end, "HH:mm");

                    String time = sDate + " - " + eDate;
                    itemRowHolder.channelTimeTv.setText(time);
                }
            }
        } else {
            ((LoadingViewHolder) viewHolder).progressBar.setIndeterminate(true);
        }

    }

    @Override
    public int getItemCount() {
        return (dataList != null ? dataList.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry selects the loading row; here the list itself must not be null, unlike in
        // getItemCount, where a null list counts as empty.
        return dataList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    /**
     * Call after a requested page has been handled; until then the scroll listener requests
     * nothing more.
     */
    public void setLoaded() {
        isLoading = false;
    }

    /**
     * Can be set after construction, because the scroll listener reads it on each scroll.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Swaps in the new list reference and redraws all rows; isLoading is left as is, so setLoaded
     * is still needed.
     */
    public void updateListNotify(List<AllItem> data) {
        dataList = data;
        notifyDataSetChanged();
    }

    public interface OnSectionClickListener {
        void onSectionClick(int position);
    }

    /**
     * Holds every view a channel row may update; loadingPb is null-checked before each use in the
     * image callbacks.
     */
    public class ItemRowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView channelTitle;
        private TextView channelNumberTv;
        private TextView channelTimeTv;
        private TextView genreTv;
        private TextView nextTimeTv;
        private TextView nowPlayingTv;
        private ImageView programImage;
        private ImageView channelImage;
        private ImageView catchUpImg;
        private ProgressBar loadingPb;
        private ProgressBar barPercentagePb;
        private TextView channelProgramTitle;
        private RelativeLayout lockRl;
        private RelativeLayout textRl;
        private RelativeLayout programChannelRl;
        private RelativeLayout mainDiagonalRl;
        private ImageView programChannelIv;
        private ImageView imageViewTriangle;
        private TextView isHdTv;
        private ImageView iv_type;
        private TextView channelType;

        public ItemRowHolder(View view) {
            super(view);

            channelTitle = (TextView) view.findViewById(R.id.channel_title);
            channelNumberTv = (TextView) view.findViewById(R.id.channel_number_tv);
            channelTimeTv = (TextView) view.findViewById(R.id.channel_time_tv);
            genreTv = (TextView) view.findViewById(R.id.genre_tv);
            nextTimeTv = (TextView) view.findViewById(R.id.next_time_tv);
            nowPlayingTv = (TextView) view.findViewById(R.id.now_playing_tv);
            programImage = (ImageView) view.findViewById(R.id.program_img);
            channelImage = (ImageView) view.findViewById(R.id.channel_img);
            catchUpImg = (ImageView) view.findViewById(R.id.catch_up_img);
            loadingPb = (ProgressBar) view.findViewById(R.id.progress_bar);
            barPercentagePb = (ProgressBar) view.findViewById(R.id.progress_bar_percentage);
            channelProgramTitle = (TextView) view.findViewById(R.id.channel_program_tv);
            lockRl = (RelativeLayout) view.findViewById(R.id.lock_rl);
            textRl = (RelativeLayout) view.findViewById(R.id.text_rl);
            // These three are looked up through itemView, which super(view) has set to the same
            // view.
            programChannelRl = (RelativeLayout) itemView.findViewById(R.id.program_channel_rl);
            mainDiagonalRl = (RelativeLayout) itemView.findViewById(R.id.rl_main_diagonal);
            programChannelIv = (ImageView) itemView.findViewById(R.id.program_channel_img);
            imageViewTriangle = (ImageView) view.findViewById(R.id.imageView_triangle);
            isHdTv = (TextView) view.findViewById(R.id.is_hd_tv);
            iv_type = (ImageView) view.findViewById(R.id.type_iv);
            channelType = (TextView) view.findViewById(R.id.channelType);

            view.setOnClickListener(this);
        }

        /**
         * Taps are ignored while no section listener is set; otherwise the adapter position is
         * passed on, and it can be RecyclerView.NO_POSITION during a pending update.
         */
        @Override
        public void onClick(View v) {
            Utility.doubleClickHandler(v);
            if (mSectionClickListener != null)
                mSectionClickListener.onSectionClick(getAdapterPosition());
        }
    }

    /**
     * Row for a null list entry; onBindViewHolder only makes its progress bar indeterminate.
     */
    class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar1);
        }
    }
}


// vim:ts=4:sw=4
