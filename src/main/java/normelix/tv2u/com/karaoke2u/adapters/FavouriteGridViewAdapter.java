/*
 * Binds the items of one favourites, watched or history tab to a RecyclerView with drag-select
 * support, and picks one of four row layouts for each position. getItemViewType turns a null list
 * entry into a loading row. Otherwise it chooses the layout from the fixed tabType string, so
 * every non-null row in one adapter shares a layout. onBindViewHolder then fills the matching
 * holder with a Picasso image, a purchase tag chosen from the item's purchase type, and a
 * selection overlay driven by the base class's isIndexSelected. A scroll listener registered in
 * the constructor calls the load-more listener near the end of the list and sets isLoading, which
 * stays set until the caller calls setLoaded.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.custom.DragSelectRecyclerViewAdapter;
import normelix.tv2u.com.karaoke2u.interfaces.OnLoadMoreListener;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.utils.MyConfiguration;
import normelix.tv2u.com.karaoke2u.utils.SubscriptionMaster;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class FavouriteGridViewAdapter extends DragSelectRecyclerViewAdapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; they only
     * need to be distinct, and the channel layout uses code 0.
     */
    private final int ITEM_VIEW_TYPE_FEATURED_CHANNELS = 0;
    private final int VIEW_TYPE_ITEM = 3;
    private final int VIEW_TYPE_ITEM_RADIO = 2;
    private final int VIEW_TYPE_LOADING = 1;
    /**
     * Backing list read directly by every bind and count call; a null entry becomes the loading
     * row through getItemViewType.
     */
    public List<AllItem> itemList;
    public Context mContext;
    public ClickListener mCallback;
    public OnLoadMoreListener mOnLoadMoreListener;
    /**
     * True from the moment a load-more request fires until setLoaded is called; while it is true
     * the scroll listener sends no further requests.
     */
    public boolean isLoading;
    /**
     * Number of positions before the end that triggers a load; with 1, the request fires once the
     * last item itself is visible.
     */
    public int visibleThreshold = 1;
    /**
     * Overwritten by the scroll listener on every scroll event.
     */
    public int totalItemCount;
    public int lastVisibleItem;
    boolean isTablet;
    String tabName, tabType;
    int tabPosition;
    private Translations translations;
    private SharedPreferences shared;
    private boolean isSubscribed;

    /**
     * Requires recyclerView to already have a LinearLayoutManager, or a subclass such as
     * GridLayoutManager, because the cast runs here. Any other manager throws ClassCastException,
     * and a missing manager fails later inside onScrolled.
     */
    public FavouriteGridViewAdapter(Context context, List<AllItem> items, RecyclerView recyclerView, ClickListener callback, String tabName, String tabType) {
        this.mContext = context;
        this.mCallback = callback;
        this.itemList = items;
        this.tabName = tabName;
        this.tabType = tabType;
        // Read from a boolean resource, so the value follows the device's resource qualifiers;
        // only the movie and series row uses it.
        isTablet = context.getResources().getBoolean(R.bool.is_tablet);

        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                .getLayoutManager();

        // Request more items once the last visible item is near the end of the list
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager
                        .findLastVisibleItemPosition();
                // Example: with 20 items and last visible position 19, the test is 20 <= 20, so a
                // request fires; at position 18 it is 20 <= 19, which is false. isLoading is set
                // even when no listener is registered, so a listener added later gets nothing
                // until setLoaded is called.
                if (!isLoading
                        && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener.onLoadMore();
                    }
                    isLoading = true;
                }
            }
        });

        shared = PreferenceManager.getDefaultSharedPreferences(mContext);
        translations = Utility.getAllTranslations(mContext);
    }

    public void setTabIndex(int position, boolean isSubscribed) {
        this.tabPosition = position;
        this.isSubscribed = isSubscribed;
    }

    /**
     * May be set after construction, because the scroll listener checks for null each time it
     * fires.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.mOnLoadMoreListener = onLoadMoreListener;
    }


    /**
     * Inflates one of four layouts for the codes from getItemViewType. The movie, channel and
     * radio holders all receive mCallback; the loading row gets no click handling. A code outside
     * the four yields null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_series_item, parent, false);
            return new ViewHolder(view, mCallback);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.layout_loading_item, parent, false);

            return new LoadingViewHolder(view);
        } else if (viewType == ITEM_VIEW_TYPE_FEATURED_CHANNELS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_watch_history_item, parent, false);
            return new ItemRowHolder(view, mCallback);
        } else if (viewType == VIEW_TYPE_ITEM_RADIO) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.radio_history_layout, parent, false);
            return new RadioHistoryViewHolder(view, mCallback);
        }
        return viewHolder;
    }

    /**
     * Dispatches on the holder's runtime class rather than on the view type. Each branch does
     * nothing when itemList is null or empty, and it reads itemList.get(position) directly, so the
     * list must not shrink between getItemCount and binding.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Lets the drag-select base class handle the bind before the row is filled.
        super.onBindViewHolder(viewHolder, position);
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            if (itemList != null && itemList.size() > 0) {
                if (itemList.get(position) != null) {
                    holder.progressBar.setVisibility(View.GONE);
                    holder.thumbnailIv.setVisibility(View.VISIBLE);

                    // Series rows use the poster image in place of the default image URL; every
                    // other type uses getImageURL.
                    String portrait = itemList.get(position).getImageURL();

                    if (itemList.get(position).getType().equalsIgnoreCase("series")) {
                        portrait = itemList.get(position).getPosterImageURL();
                    }

                    // Picasso shows icon_cover_waiting until the download finishes; unlike the
                    // view-all channel tile, no error drawable is set here.
                    Picasso.with(mContext)
                            .load(portrait)
                            .placeholder(R.drawable.icon_cover_waiting)
                            .into(holder.thumbnailIv);

                    // Purchase tag rules, repeated for channels and radio. A null or unknown type
                    // hides the tag, and Free and Purchased each pick their own tag. Transactional
                    // shows the locked tag when MyConfiguration reports payment restriction, and
                    // the premium tag otherwise. Comparisons ignore case, so "FREE" matches.
                    if (itemList.get(position).getPurchaseType() == null) {
                        holder.typeIv.setVisibility(View.GONE);
                    } else if (itemList.get(position).getPurchaseType().equalsIgnoreCase("Free")) {
                        holder.typeIv.setBackgroundResource(R.drawable.tag_free);
                    } else if (itemList.get(position).getPurchaseType().equalsIgnoreCase("Purchased")) {
                        holder.typeIv.setBackgroundResource(R.drawable.tag_purchased);
                    } else if (itemList.get(position).getPurchaseType().equalsIgnoreCase("Transactional")) {
                        MyConfiguration myConfiguration = new MyConfiguration(mContext);
                        if (myConfiguration.isPaymentRestrict())
                            holder.typeIv.setBackgroundResource(R.drawable.locked_tag);
                        else
                            holder.typeIv.setBackgroundResource(R.drawable.tag_premium);
                    } else {
                        holder.typeIv.setVisibility(View.GONE);
                    }

                    // Selected rows get the overlay, the check icon and margin_5 padding on every
                    // side, which insets the card inside its cell; unselected rows reset the
                    // padding to zero so a recycled holder doesn't keep the inset.
                    if (isIndexSelected(position)) {
                        holder.selectedForegroundImageView.setVisibility(View.VISIBLE);
                        holder.selectedFavourite.setVisibility(View.VISIBLE);
                        int padding = (int) mContext.getResources().getDimension(R.dimen.margin_5);
                        holder.containerLayout.setPadding(padding, padding, padding, padding);
                    } else {
                        holder.selectedForegroundImageView.setVisibility(View.GONE);
                        holder.containerLayout.setPadding(0, 0, 0, 0);
                        holder.selectedFavourite.setVisibility(View.GONE);
                    }

                } else {
                    // A null item in a movie-style holder shows the spinner in place of the
                    // thumbnail.
                    holder.thumbnailIv.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.VISIBLE);
                }

                // On tablets the card gets a fixed height of 280 dp converted to pixels, and its
                // width follows its content; this runs for null items too, because it sits outside
                // the null check.
                if (isTablet) {
                    holder.containerLayout.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    holder.containerLayout.getLayoutParams().height = Utility.convertDpToPixel(mContext, 280);
                }
            }

        } else if (viewHolder instanceof ItemRowHolder) {
            ItemRowHolder holder = (ItemRowHolder) viewHolder;
            if (itemList != null && itemList.size() > 0) {
                AllItem channelInfo = itemList.get(position);
                // An item ID of "-1" marks a view-all tile. Only view_all_image is shown and
                // loaded, using the banner placeholder and error drawables, and none of the
                // channel fields in the else branch are bound.
                if (channelInfo.getItemID().equalsIgnoreCase("-1")) {
                    holder.view_all_image.setVisibility(View.VISIBLE);
                    Picasso.with(holder.itemView.getContext())
                            .load(channelInfo.getImageURL())
                            .placeholder(R.drawable.icon_banner_waiting)
                            .error(R.drawable.icon_banner_error)
                            .into(holder.view_all_image);
                } else {
                    holder.view_all_image.setVisibility(View.GONE);
                    Picasso.with(holder.itemView.getContext())
                            .load(channelInfo.getImageURL())
                            .into(holder.channelIv);

                    holder.channelName.setText(Utility.getStringFromJson(mContext, channelInfo.getTitle()));
                    holder.channelNumberTv.setText(channelInfo.getChannelNo());
                    // The lock overlay is hidden and the tag made visible before the rules below
                    // run, because the purchase-type rules may have hidden the tag during an
                    // earlier bind of this recycled holder.
                    holder.lockRl.setVisibility(View.GONE);
                    holder.typeIv.setVisibility(View.VISIBLE);

                    // An isLock value of "1" shows the locked tag regardless of purchase type; any
                    // other value, including null, falls through to the purchase-type rules.
                    if (channelInfo.getIsLock() != null && channelInfo.getIsLock().equalsIgnoreCase("1")) {
                        holder.typeIv.setBackgroundResource(R.drawable.locked_tag);

                    } else {
                        if (itemList.get(position).getPurchaseType() == null) {
                            holder.typeIv.setVisibility(View.GONE);
                        } else if (itemList.get(position).getPurchaseType().equalsIgnoreCase("Free")) {
                            holder.typeIv.setBackgroundResource(R.drawable.tag_free);
                        } else if (itemList.get(position).getPurchaseType().equalsIgnoreCase("Purchased")) {
                            holder.typeIv.setBackgroundResource(R.drawable.tag_purchased);
                        } else if (itemList.get(position).getPurchaseType().equalsIgnoreCase("Transactional")) {
                            MyConfiguration myConfiguration = new MyConfiguration(mContext);
                            if (myConfiguration.isPaymentRestrict())
                                holder.typeIv.setBackgroundResource(R.drawable.locked_tag);
                            else
                                holder.typeIv.setBackgroundResource(R.drawable.tag_premium);
                        } else {
                            holder.typeIv.setVisibility(View.GONE);
                        }
                    }

                    // The premium marker appears only for channel type "premium", in any case;
                    // null hides it.
                    if (channelInfo.getChannelType() != null && channelInfo.getChannelType().equalsIgnoreCase("premium")) {
                        holder.channelType.setVisibility(View.VISIBLE);
                    } else {
                        holder.channelType.setVisibility(View.GONE);
                    }

                    // Unlike the movie and radio rows, channel rows get no padding change when
                    // selected.
                    if (isIndexSelected(position)) {
                        holder.selectedForegroundImageView.setVisibility(View.VISIBLE);
                        holder.selectedFavourite.setVisibility(View.VISIBLE);

                    } else {
                        holder.selectedForegroundImageView.setVisibility(View.GONE);
                        holder.selectedFavourite.setVisibility(View.GONE);
                    }
                    // The HD label is hidden only when isHD is exactly "0"; null or any other
                    // value, such as "1", shows it.
                    if (channelInfo.getIsHD() != null && channelInfo.getIsHD().equalsIgnoreCase("0")) {
                        holder.isHdTv.setVisibility(View.GONE);
                    } else {
                        holder.isHdTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (viewHolder instanceof RadioHistoryViewHolder) {
            RadioHistoryViewHolder holder = (RadioHistoryViewHolder) viewHolder;

            if (itemList != null && itemList.size() > 0) {
                // The lock overlay is hidden and the tag made visible first, since the null-type
                // rule below may have hidden the tag during an earlier bind of this holder.
                holder.lockRl.setVisibility(View.GONE);
                Picasso.with(holder.program_img.getContext())
                        .load(itemList.get(position).getImageURL())
                        .into(holder.program_img);
                holder.typeIv.setVisibility(View.VISIBLE);

                // Non-free stations the user is not subscribed to are shown as locked
                if (itemList.get(position).getPurchaseType() == null
                        || itemList.get(position).getPurchaseType().equalsIgnoreCase("Free")
                        || new SubscriptionMaster(mContext).isUserSubscribe(itemList.get(position).getVendorID())) {
                    // Example: a purchase type of "Transactional" for a vendor the user is not
                    // subscribed to skips this block and shows locked_tag. If the user is
                    // subscribed, the item reaches this block and the tag depends on payment
                    // restriction. SubscriptionMaster is created only when the type is neither
                    // null nor Free, because || stops at the first true test.
                    if (itemList.get(position).getPurchaseType() == null) {
                        holder.typeIv.setVisibility(View.GONE);
                    } else if (itemList.get(position).getPurchaseType().equalsIgnoreCase("Free")) {
                        holder.typeIv.setBackgroundResource(R.drawable.tag_free);
                    } else if (itemList.get(position).getPurchaseType().equalsIgnoreCase("Purchased")) {
                        holder.typeIv.setBackgroundResource(R.drawable.tag_purchased);
                    } else if (itemList.get(position).getPurchaseType().equalsIgnoreCase("Transactional")) {
                        MyConfiguration myConfiguration = new MyConfiguration(mContext);
                        if (myConfiguration.isPaymentRestrict())
                            holder.typeIv.setBackgroundResource(R.drawable.locked_tag);
                        else
                            holder.typeIv.setBackgroundResource(R.drawable.tag_premium);
                    } else {
                        holder.typeIv.setVisibility(View.GONE);
                    }
                } else
                    holder.typeIv.setBackgroundResource(R.drawable.locked_tag);

                // Selected radio rows get the overlay, the check icon and margin_5 padding, as
                // movie rows do.
                if (isIndexSelected(position)) {
                    holder.selectedForegroundImageView.setVisibility(View.VISIBLE);
                    holder.selectedFavourite.setVisibility(View.VISIBLE);
                    int padding = (int) mContext.getResources().getDimension(R.dimen.margin_5);
                    holder.containerLayout.setPadding(padding, padding, padding, padding);
                } else {
                    holder.selectedForegroundImageView.setVisibility(View.GONE);
                    int padding = (int) mContext.getResources().getDimension(R.dimen.margin_5);
                    holder.selectedFavourite.setVisibility(View.GONE);
                }

                // The title goes through Utility.getStringFromJson, as for channels; the frequency
                // is set as the raw string.
                holder.radio_name.setText(Utility.getStringFromJson(mContext, itemList.get(position).getTitle()));
                holder.radio_freq.setText(itemList.get(position).getFrequency());

            }
        } else if (viewHolder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) viewHolder;
            // The loading row only needs its spinner set to indeterminate.
            loadingViewHolder.progressBar.setIndeterminate(true);
        }
    }

    /**
     * A null entry always yields the loading row. Otherwise the row type depends only on tabType,
     * matched without regard to case: channel tabs give code 0, radio tabs code 2, and movie and
     * series tabs code 3. A tabType matching none of these also falls back to the loading row.
     * tabType must be non-null, or the first comparison throws.
     */
    @Override
    public int getItemViewType(int position) {
        if (itemList.get(position) == null)
            return VIEW_TYPE_LOADING;
        else if (tabType.equalsIgnoreCase("favourite_channels") ||
                tabType.equalsIgnoreCase("watched_channels")
                || tabType.equalsIgnoreCase("watch_history_channels"))
            return ITEM_VIEW_TYPE_FEATURED_CHANNELS;
        else if (tabType.equalsIgnoreCase("favourite_radio") || tabType.equalsIgnoreCase("watched_radio")
                || tabType.equalsIgnoreCase("watch_history_radio"))
            return VIEW_TYPE_ITEM_RADIO;
        else if (tabType.equalsIgnoreCase("favourite_movies") || tabType.equalsIgnoreCase("favourite_series")
                || tabType.equalsIgnoreCase("watched_movies") || tabType.equalsIgnoreCase("watched_series")
                || tabType.equalsIgnoreCase("watch_history_series") || tabType.equalsIgnoreCase("watch_history_movies"))
            return VIEW_TYPE_ITEM;
        return VIEW_TYPE_LOADING;

    }

    @Override
    public int getItemCount() {
        // Null and empty lists both report 0, so no bind runs for them.
        if (itemList == null || itemList.size() == 0)
            return 0;
        else
            return itemList.size();
    }

    /**
     * Must be called after each load-more result is added; until then isLoading stays true and the
     * scroll listener requests nothing more.
     */
    public void setLoaded() {
        isLoading = false;
    }

    /**
     * Receives adapter positions from every clickable holder; a position can be
     * RecyclerView.NO_POSITION (-1) if the row is being removed when the event arrives.
     */
    public interface ClickListener {
        void onLongClick(int position);

        void onClick(int position);
    }

    /**
     * Holder for radio station rows; like the channel layout, it looks up its tag through
     * first_type_iv.
     */
    public class RadioHistoryViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener, View.OnClickListener {

        private ClickListener mCallback;
        private TextView radio_name;
        private TextView radio_freq;
        ImageView program_img;
        ImageView selectedForegroundImageView;
        ImageView selectedFavourite;
        public RelativeLayout lockRl;
        public RelativeLayout containerLayout;

        ImageView typeIv;


        RadioHistoryViewHolder(View view, ClickListener callback) {
            super(view);
            mCallback = callback;
            program_img = (ImageView) view.findViewById(R.id.program_img);
            selectedForegroundImageView = (ImageView) view.findViewById(R.id.selected_foreground_iv);
            selectedFavourite = (ImageView) view.findViewById(R.id.selected_icon);
            containerLayout = (RelativeLayout) view.findViewById(R.id.parent_ll);
            lockRl = (RelativeLayout) view.findViewById(R.id.lock_rl);
            radio_freq = (TextView) view.findViewById(R.id.radio_freq);
            radio_name = (TextView) view.findViewById(R.id.radio_name);
            typeIv = (ImageView) view.findViewById(R.id.first_type_iv);

            view.setOnLongClickListener(this);
            view.setOnClickListener(this);
        }

        /**
         * Returns true to consume the long press, so Android does not also deliver a click for the
         * same touch.
         */
        @Override
        public boolean onLongClick(View v) {
            if (mCallback != null) {
                mCallback.onLongClick(getAdapterPosition());
            }
            return true;
        }

        @Override
        public void onClick(View view) {
            // Every holder type passes the view to Utility.doubleClickHandler before it runs the
            // callback.
            Utility.doubleClickHandler(view);

            if (mCallback != null) {
                mCallback.onClick(getAdapterPosition());
            }
        }
    }

    /**
     * Holder for movie and series cards; it keeps its own callback reference, copied from the
     * adapter's at creation.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public ImageView thumbnailIv;
        public ImageView selectedForegroundImageView;
        public ImageView selectedFavourite;
        public RelativeLayout containerLayout;
        public ProgressBar progressBar;
        private ClickListener mCallback;

        protected ImageView typeIv;

        public ViewHolder(View itemView, ClickListener callback) {
            super(itemView);

            mCallback = callback;

            thumbnailIv = (ImageView) itemView.findViewById(R.id.vod_iv);
            selectedForegroundImageView = (ImageView) itemView.findViewById(R.id.selected_foreground_iv);
            selectedFavourite = (ImageView) itemView.findViewById(R.id.selected_icon);
            containerLayout = (RelativeLayout) itemView.findViewById(R.id.card_view);
            progressBar = (ProgressBar) itemView.findViewById(R.id.loading_movie_series_item);
            typeIv = (ImageView) itemView.findViewById(R.id.type_iv);

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Utility.doubleClickHandler(view);

            if (mCallback != null) {
                mCallback.onClick(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (mCallback != null) {
                mCallback.onLongClick(getAdapterPosition());
            }
            return true;
        }
    }

    /**
     * Holder for the null placeholder row; it looks up only the spinner.
     */
    class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);

            progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        }
    }

    /**
     * Holder for channel rows. It declares no callback field of its own, so its constructor and
     * click handlers use the adapter's mCallback field.
     */
    public class ItemRowHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        ProgressBar progress_bar;
        ImageView channelIv, view_all_image;
        RelativeLayout parentContainer, lockRl;
        TextView channelName, channelNumberTv, isHdTv;
        private ImageView typeIv, channelType;
        ImageView selectedForegroundImageView;
        ImageView selectedFavourite;


        public ItemRowHolder(View itemView, ClickListener callback) {
            super(itemView);
            // Writes the adapter's mCallback, not a field of this holder; since onCreateViewHolder
            // passes that same field, its value does not change.
            mCallback = callback;

            progress_bar = (ProgressBar) itemView.findViewById(R.id.progress_bar_channel_home);
            channelIv = (ImageView) itemView.findViewById(R.id.program_img);
            view_all_image = (ImageView) itemView.findViewById(R.id.view_all_image);
            parentContainer = (RelativeLayout) itemView.findViewById(R.id.channel_rl);
            lockRl = (RelativeLayout) itemView.findViewById(R.id.lock_rl);
            channelName = (TextView) itemView.findViewById(R.id.channel_name);
            channelNumberTv = (TextView) itemView.findViewById(R.id.channel_number_tv);
            isHdTv = (TextView) itemView.findViewById(R.id.is_hd_tv);
            channelType = (ImageView) itemView.findViewById(R.id.channelType);
            typeIv = (ImageView) itemView.findViewById(R.id.first_type_iv);
            selectedForegroundImageView = (ImageView) itemView.findViewById(R.id.selected_foreground_iv);
            selectedFavourite = (ImageView) itemView.findViewById(R.id.selected_icon);

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Utility.doubleClickHandler(view);

            if (mCallback != null) {
                mCallback.onClick(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (mCallback != null) {
                mCallback.onLongClick(getAdapterPosition());
            }
            return true;
        }

    }
}
