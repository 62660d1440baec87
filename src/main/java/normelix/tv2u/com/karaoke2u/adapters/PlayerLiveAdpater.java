/*
 * Lists live channels either as a vertical list or as a horizontal strip. Each row shows a logo,
 * the channel number, an HD/SD label, a premium tag and a lock or free tag, and the row at
 * selectedChannelIndex is highlighted. setHorizontal switches the row sizing, updateData swaps the
 * list and updateSelectChannelIndex moves the highlight, and each is followed by
 * notifyDataSetChanged. A tap records the position and passes it to the
 * OnLiveChannelsClickListener. The constructor also parses an AppConfiguration from the "MyObject"
 * preference with Gson.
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

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.models.available_channels.Item;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class PlayerLiveAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<Item> dataList;
    Context mContext;
    private int selectedChannelIndex;
    private String subType;
    private SharedPreferences shared;
    private AppConfiguration appConfiguration;

    private boolean isSubscribed;
    private final boolean isTablet;
    /**
     * False by default, so rows use the vertical sizing until setHorizontal(true) is called.
     */
    private boolean isHorizontal;

    private OnSectionClickListener mSectionClickListener;
    private OnLiveChannelsClickListener liveChannelsClickListener;

    public interface OnSectionClickListener {
        void onSectionClick(int adapterPosition);
    }

    public interface OnLiveChannelsClickListener {
        void onLiveChannelClick(int position);
    }

    public void setSectionClickListener(OnSectionClickListener mSectionClickListener) {
        this.mSectionClickListener = mSectionClickListener;
    }

    public void setLiveChannelClickListener(OnLiveChannelsClickListener liveChannelsClickListener) {
        this.liveChannelsClickListener = liveChannelsClickListener;
    }

    public PlayerLiveAdpater(Context mContext, List<Item> dataList, int selectedChannelIndex, boolean isSubscribed, String subType) {
        this.dataList = dataList;
        this.mContext = mContext;
        this.selectedChannelIndex = selectedChannelIndex;
        this.isSubscribed = isSubscribed;
        this.subType = subType;

        isTablet = mContext.getResources().getBoolean(R.bool.is_tablet);

        shared = PreferenceManager.getDefaultSharedPreferences(this.mContext);
        String json = shared.getString("MyObject", null);
        // If the preference is absent, json is null and Gson returns null, so appConfiguration
        // stays null.
        appConfiguration = new Gson().fromJson(json, AppConfiguration.class);
    }

    public void updateSelectChannelIndex(int selectedChannelIndex) {
        this.selectedChannelIndex = selectedChannelIndex;
        notifyDataSetChanged();
    }

    /**
     * Stores the given list reference without copying it, so later changes to that list show up on
     * the next bind.
     */
    public void updateData(List<Item> getAvailableChannels) {
        this.dataList = getAvailableChannels;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_player_live_item, parent, false);

        return new RowHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vholder, final int position) {
        final RowHolder holder = (RowHolder) vholder;

        // In vertical mode a row is full width with a fixed height from recyclerView_height; in
        // horizontal mode it has a fixed width from recyclerView_width_horizontal and full height.
        // getDimension returns pixels as a float and the cast truncates, so 120.6 becomes 120.
        if (!isHorizontal) {
            int height = (int) (holder.itemView.getContext().getResources().getDimension(R.dimen.recyclerView_height));

            RelativeLayout.LayoutParams cardViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    height);

            holder.itemView.setLayoutParams(cardViewParams);
        } else {
            int recyclerView_width_horizontal = (int) (holder.itemView.getContext().getResources().getDimension(R.dimen.recyclerView_width_horizontal));

            RelativeLayout.LayoutParams cardViewParams = new RelativeLayout.LayoutParams(recyclerView_width_horizontal,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            holder.itemView.setLayoutParams(cardViewParams);
        }

        // Both branches set a background, so a recycled row always loses a previous highlight.
        if (position == selectedChannelIndex) {
            holder.parentContainer.setBackgroundResource((R.drawable.selected_live_channel_bg));
        } else {
            holder.parentContainer.setBackgroundResource((R.drawable.normal_live_channel_bg));
        }


        if (dataList.get(position).getChannelType().equalsIgnoreCase("premium")) {
            holder.channelType.setVisibility(View.VISIBLE);
        } else {
            holder.channelType.setVisibility(View.GONE);
        }

        // Only "1", in any case, shows HD; every other value, such as "0", shows SD.
        if (dataList.get(position).getIsHD().equalsIgnoreCase("1")) {
            holder.isHdTv.setText("HD");
        } else {
            holder.isHdTv.setText("SD");
        }

        holder.ChannelNo.setText(dataList.get(position).getChannelNo().toString());


        // The progress bar is hidden when Picasso finishes, whether the logo loaded or failed.
        Picasso.with(mContext).load(dataList.get(position).getImageURL()).into(holder.imageChannel, new Callback() {
            @Override
            public void onSuccess() {
                holder.loadingPb.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                holder.loadingPb.setVisibility(View.GONE);
            }
        });


        // lockRl is hidden on every bind.
        holder.lockRl.setVisibility(View.GONE);
        // Lock takes precedence over the free tag, so a locked channel with purchase type "Free"
        // still shows locked_tag. Every branch sets the visibility, so a recycled row does not
        // keep another channel's tag.
        if (dataList.get(position).getIsLock() != null && dataList.get(position).getIsLock().equalsIgnoreCase("1")) {
            holder.iv_type.setVisibility(View.VISIBLE);
            holder.iv_type.setBackgroundResource(R.drawable.locked_tag);
        } else if (dataList.get(position).getPurchaseType().equalsIgnoreCase("Free")) {
            holder.iv_type.setVisibility(View.VISIBLE);
            holder.iv_type.setBackgroundResource(R.drawable.tag_free);
        } else {
            holder.iv_type.setVisibility(View.GONE);
        }
    }

    /**
     * Rebinds every row because the sizing is applied in onBindViewHolder.
     */
    public void setHorizontal(boolean horizontalMode) {
        this.isHorizontal = horizontalMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Returns the list reference the adapter holds, not a copy.
     */
    public List<Item> getDataList() {
        return dataList;
    }

    public class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected ImageView imageChannel;
        protected ProgressBar loadingPb;
        protected RelativeLayout parentContainer;
        protected ImageView channelType;
        protected RelativeLayout lockRl;
        protected ImageView iv_type;
        private TextView ChannelNo;
        private TextView isHdTv;

        public RowHolder(View view) {
            super(view);
            imageChannel = view.findViewById(R.id.image_live);
            loadingPb = view.findViewById(R.id.loading_pb);
            parentContainer = view.findViewById(R.id.parent_container);
            isHdTv = view.findViewById(R.id.is_hd_tv);
            channelType = view.findViewById(R.id.channelType);
            ChannelNo = view.findViewById(R.id.channel_num_tv);
            // itemView is the same view passed to super, so these lookups match the ones that use
            // view.
            lockRl = itemView.findViewById(R.id.lock_rl);
            iv_type = itemView.findViewById(R.id.type_iv);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Utility.doubleClickHandler(v);
            // Without a liveChannelsClickListener, the tap neither changes selectedChannelIndex
            // nor notifies anyone. When a listener is set, the stored index is not redrawn until
            // rows rebind.
            if (liveChannelsClickListener != null) {
                selectedChannelIndex = getAdapterPosition();
                liveChannelsClickListener.onLiveChannelClick(selectedChannelIndex);
            }
        }
    }

}
