/*
 * Shows a paged list of channel rows, each with a logo loaded by Picasso, a locked or free tag,
 * and a selected highlight. The constructor reads an AppConfiguration from default
 * SharedPreferences as JSON. It also attaches a scroll listener that calls the LoadMoreListener
 * once near the end of the list, then stays quiet until setLoaded, updateListNotify or
 * updateItemAt clears isLoading. Clicks on locked rows, or from a logged-out user, always go to
 * the section listener. For a logged-in user, clicking an unlocked row moves the highlight to it
 * and notifies the listener only when the position changes.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.interfaces.LoadMoreListener;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class EPGChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    private boolean isTablet;
    private List<AllItem> dataList;
    private LoadMoreListener mOnLoadMoreListener;
    /**
     * Rows left past the last visible one before paging starts. With 20 items and last visible
     * position 15, 20 <= 15 + 5, so it fires; at position 14, 20 > 19 and it waits.
     */
    private int totalItemCount, lastVisibleItem,visibleThreshold = 5;;
    private boolean isLoading;
    private Context mContext;
    private OnSectionClickListener mSectionClickListener;
    private SharedPreferences shared;
    private AppConfiguration appConfiguration;
    /**
     * The highlighted row starts at position 0, so the first row shows as selected for a logged-in
     * user if that row is unlocked.
     */
    private int selectedPos = 0;
    private SparseBooleanArray selectedItems = new SparseBooleanArray();


    public EPGChannelAdapter(Context context, List<AllItem> items, boolean isTablet, RecyclerView recyclerView) {
        this.isLoading = false;
        this.dataList = items;
        this.mContext = context;
        this.isTablet = isTablet;

        shared = PreferenceManager.getDefaultSharedPreferences(mContext);
        String jsonlanguage = shared.getString("MyObject", null);
        Gson gson = new Gson();
        appConfiguration = gson.fromJson(jsonlanguage, AppConfiguration.class);
        // The RecyclerView must already have a LinearLayoutManager set, otherwise this cast
        // throws.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Request the next page once the end of the list is within the threshold
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener.onLoadMoreEvent();
                    }
                    // The flag is set even when no listener is registered, so further scrolling is
                    // ignored until setLoaded runs.
                    isLoading = true;
                }
            }
        });

    }


    public void setSectionClickListener(OnSectionClickListener sectionClickListener) {
        this.mSectionClickListener = sectionClickListener;
    }


    public interface OnSectionClickListener {
        public void onSectionClick(int pos);
    }

    /**
     * Only stores the position; the caller must refresh rows for the highlight to move on screen.
     */
    public void setSelectedPos(int pos) {
        selectedPos = pos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every view type inflates the same channel row layout.
        View view = inflater.inflate(R.layout.epg_channel_item,parent,false);
        viewHolder = new ItemRowHolder(view);

            return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemRowHolder) {
            final ItemRowHolder itemRowHolder = (ItemRowHolder) holder;
            // The spinner stays visible until Picasso reports success or failure for this row's
            // logo.
            itemRowHolder.pbLoading.setVisibility(View.VISIBLE);
            try {
                // Items without lock info are treated as locked
                boolean isLockForUser = true;
                if (dataList.get(position).getIsLock() != null) {
                    isLockForUser = (dataList.get(position).getIsLock().equalsIgnoreCase("1")) ? true : false;

                    // The highlight is only applied to unlocked rows for a logged-in user; locked
                    // rows are always drawn unselected.
                    if (!isLockForUser && Utility.isUserLogin(mContext))
                        itemRowHolder.itemView.setSelected(selectedPos == position);
                    else
                        itemRowHolder.itemView.setSelected(false);
                }
                itemRowHolder.lockRl.setVisibility(View.GONE);
                if (isLockForUser) {
                    itemRowHolder.iv_type.setVisibility(View.VISIBLE);
                    itemRowHolder.iv_type.setBackgroundResource(R.drawable.locked_tag);
                } else
                    itemRowHolder.iv_type.setVisibility(View.GONE);
                // Runs after the lock check, so a row that is both locked and "Free" ends up
                // showing the free tag.
                if(dataList.get(position).getPurchaseType().equalsIgnoreCase("Free")){
                    itemRowHolder.iv_type.setVisibility(View.VISIBLE);
                    itemRowHolder.iv_type.setBackgroundResource(R.drawable.tag_free);
                }
                Picasso.with(mContext)
                        .load(dataList.get(position).getImageURL())
                        .into(itemRowHolder.channelLogo, new Callback() {

                            @Override
                            public void onSuccess() {
                                // Both callbacks hide the spinner, so a failed load does not leave
                                // it spinning.
                                if (itemRowHolder.pbLoading != null)
                                    itemRowHolder.pbLoading.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError() {
                                if (itemRowHolder.pbLoading != null)
                                    itemRowHolder.pbLoading.setVisibility(View.GONE);
                            }
                        });


            } catch (Exception e) {
                // Any exception, such as a null purchase type, skips the rest of this row's
                // binding but leaves earlier changes in place.
                e.printStackTrace();
            }
        }
    }


    @Override
    public int getItemCount() {
        // A null list shows as empty rather than throwing.
        return (dataList != null ? dataList.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries in the list are reported as the loading type.
        return (dataList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM);
    }

    public void setLoaded() {
        // Re-arms the scroll listener so the next approach to the end requests another page.
        isLoading = false;
    }

    public void setOnLoadMoreListener(LoadMoreListener onLoadMoreListener) {
        this.mOnLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Keeps a reference to the passed list, redraws every row and re-arms paging.
     */
    public void updateListNotify(List<AllItem> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
        setLoaded();
    }

    /**
     * Moves the highlight and redraws all rows, not just the old and new positions.
     */
    public void updateItemAt(int selectPosition) {
        this.selectedPos = selectPosition;
        notifyDataSetChanged();
        setLoaded();
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView channelLogo,iv_type;
        private RelativeLayout lockRl;
        private ProgressBar pbLoading;

        public ItemRowHolder(View itemView) {
            super(itemView);
            // The holder is its own click listener, so getAdapterPosition gives the row that was
            // tapped.
            itemView.setOnClickListener(this);
            channelLogo = (ImageView) itemView.findViewById(R.id.channel_logo_img);
            lockRl = (RelativeLayout) itemView.findViewById(R.id.lock_rl);
            pbLoading = (ProgressBar) itemView.findViewById(R.id.progress_bar);
            iv_type = (ImageView) itemView.findViewById(R.id.type_iv);
        }

        @Override
        public void onClick(View view) {
            Utility.doubleClickHandler(view);

            try {
                boolean isLock = false;
                // A null lock value throws here; the catch absorbs it, so the tap has no effect.
                if (dataList.get(getAdapterPosition()).getIsLock().equalsIgnoreCase("1")) {
                    isLock = true;
                }

                // Locked rows and logged-out users get the callback on every tap, without moving
                // the highlight.
                if (isLock || !Utility.isUserLogin(mContext)) {
                    if (mSectionClickListener != null) {
                        mSectionClickListener.onSectionClick(getAdapterPosition());
                    }
                } else {
                    // Tapping the already highlighted row does nothing.
                    if (selectedPos != getAdapterPosition()) {
                        // The rebind happens later, after selectedPos has moved, so the old row
                        // redraws as unselected.
                        notifyItemChanged(selectedPos);
                        selectedPos = getAdapterPosition();
                        // The new row is highlighted directly instead of waiting for a rebind.
                        view.setSelected(true);
                        if (mSectionClickListener != null) {
                            mSectionClickListener.onSectionClick(getAdapterPosition());
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Holds a progress spinner for a loading row.
     */
    class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.progressBar1);
        }
    }
}
