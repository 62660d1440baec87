/*
 * Shows one row per channel in a RecyclerView, each with the channel number, a logo loaded through
 * Picasso, and badges for playing state, catch-up mode, HD/SD, premium type, and a locked or free
 * tag. onBindViewHolder reads every badge from the Item at that position on each bind. updateData
 * swaps the whole list and redraws every row. A tapped row reports only its adapter position to
 * the OnEPGChannelSelectionListener, so the listener must look the channel up in the same list the
 * adapter holds.
 */
package normelix.tv2u.com.karaoke2u.epg.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.interfaces.OnEPGChannelSelectionListener;
import normelix.tv2u.com.karaoke2u.models.epg_program.Item;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class ChannelIconsAdapter extends RecyclerView.Adapter<ChannelIconsAdapter.MyViewHolder> {

    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private final boolean isTablet;
    private List<Item> items = new ArrayList<>();
    private boolean isFromBody = false;
    private OnEPGChannelSelectionListener channelSelectionListener;

    public ChannelIconsAdapter(List<Item> items, Boolean isFromBody, OnEPGChannelSelectionListener channelSelectionListener, boolean isTablet) {
        this.items = items;
        this.isFromBody = isFromBody;
        this.channelSelectionListener = channelSelectionListener;
        this.isTablet = isTablet;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry reports the loading type, but onCreateViewHolder ignores viewType and
        // inflates the same channel row for both types.
        return items.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public ChannelIconsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.channel_list_row, parent, false);

        return new ChannelIconsAdapter.MyViewHolder(itemView);

    }


    @Override
    public void onBindViewHolder(ChannelIconsAdapter.MyViewHolder holder, final int position) {
        int sdk = android.os.Build.VERSION.SDK_INT;

        // The playing channel gets its own border drawable. setBackground exists only from API 16
        // (Jelly Bean), so older devices use the deprecated setBackgroundDrawable.
        if (items.get(position).isPlaying()) {
            if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                holder.item.setBackgroundDrawable(ContextCompat.getDrawable(holder.item.getContext(), R.drawable.channel_icon_layout_border_playing));
            } else {
                holder.item.setBackground(ContextCompat.getDrawable(holder.item.getContext(), R.drawable.channel_icon_layout_border_playing));
            }
        } else {
            if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                holder.item.setBackgroundDrawable(ContextCompat.getDrawable(holder.item.getContext(), R.drawable.channel_icon_layout_border));
            } else {
                holder.item.setBackground(ContextCompat.getDrawable(holder.item.getContext(), R.drawable.channel_icon_layout_border));
            }
        }

        // Catch-up mode "1" shows the catch-up icon and "2" the recording icon. Any other value
        // sets no image here.
        if (items.get(position).getCatchupMode().equalsIgnoreCase("1")) {

            holder.isCatchup.setImageResource(R.drawable.catchup_selected);

        } else if (items.get(position).getCatchupMode().equalsIgnoreCase("2")) {
            holder.isCatchup.setImageResource(R.drawable.recording_selected);

        }

        if (items.get(position).getIsHD().equalsIgnoreCase("1")) {
            holder.isHd.setText("HD");
        } else {
            holder.isHd.setText("SD");
        }
        // The model value is lowercased before the exact equals, so only its own case is ignored,
        // not the case of Utility.PREMIUM.
        if (items.get(position).getChannelType().toLowerCase().equals(Utility.PREMIUM)) {
            holder.isPremium.setImageResource(R.drawable.diamond);
        } else {
            holder.isPremium.setImageResource(R.drawable.diamond_gray);
        }

        // The lock overlay is hidden on every bind, whatever the channel's state.
        holder.first_lock_rl.setVisibility(View.GONE);

        // The lock tag takes priority. Only an unlocked channel can show the free tag, and a
        // channel that is neither locked nor "Free" shows no tag.
        if (items.get(position).getIsLock().equalsIgnoreCase("1")) {
            holder.iv_type.setVisibility(View.VISIBLE);
            holder.iv_type.setBackgroundResource(R.drawable.locked_tag);
        } else {
            if (items.get(position).getPurchaseType().equalsIgnoreCase("Free")) {
                holder.iv_type.setVisibility(View.VISIBLE);
                holder.iv_type.setBackgroundResource(R.drawable.tag_free);
            } else {
                holder.iv_type.setVisibility(View.GONE);
            }
        }

        holder.channelNo.setText(items.get(position).getChannelNo());
        // Picasso loads the logo asynchronously into the recycled ImageView.
        Picasso.with(holder.item.getContext()).load(items.get(position).getImageURL()).into(holder.channelIcon);

    }

    @Override
    public int getItemCount() {
        return items.size();

    }

    /**
     * Replaces the list reference rather than copying it, then rebinds every row.
     */
    public void updateData(List<Item> channels) {
        this.items = channels;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView channelIcon;
        public ImageView isCatchup;
        public ImageView isPremium;
        public TextView isHd, channelNo;
        public View item;
        public RelativeLayout first_lock_rl;
        public ImageView iv_type;

        public MyViewHolder(View view) {
            super(view);
            item = view;
            channelIcon = (ImageView) view.findViewById(R.id.channel_Icon);
            isCatchup = (ImageView) view.findViewById(R.id.catchup_img);
            isHd = (TextView) view.findViewById(R.id.is_hd_tv);
            isPremium = (ImageView) view.findViewById(R.id.channel_p_tv);
            channelNo = (TextView) view.findViewById(R.id.channel_num_tv);
            first_lock_rl = view.findViewById(R.id.first_lock_rl);
            iv_type = view.findViewById(R.id.type_iv);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION occurs while a row is being removed or before a pending data
                    // change is laid out. Such clicks are dropped so that no stale index reaches
                    // the listener.
                    if (channelSelectionListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                        channelSelectionListener.onChannelSelection(getAdapterPosition());
                }
            });
        }
    }
}
