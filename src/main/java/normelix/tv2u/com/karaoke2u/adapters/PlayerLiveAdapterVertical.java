/*
 * Lists live channels vertically; each row shows a channel logo, number, title, a premium tag and
 * an HD badge, and one row is highlighted by selectedChannelIndex. The constructor reads shared
 * preferences and loads translations through Utility.getAllTranslations, which supply the premium
 * tag text. The host moves the highlight with updateSelectChannelIndex, which redraws every row. A
 * tap records the tapped position and reports it to the OnSectionClickListener. Logos load through
 * Picasso, and the row's progress bar is hidden once the load finishes, whether it succeeded or
 * failed.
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

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.available_channels.Item;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class PlayerLiveAdapterVertical extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<Item> dataList;
    Context mContext;
    /**
     * Index of the row drawn with selected_live_channel_bg. Any value outside 0..size-1 leaves
     * every row white.
     */
    private int selectedChannelIndex;
    private String subType;
    private SharedPreferences shared;
    private Translations translations;

    private boolean isSubscribed;

    private OnSectionClickListener mSectionClickListener;

    public interface OnSectionClickListener {
        void onSectionClick(int adapterPosition);
    }

    public void setSectionClickListener(OnSectionClickListener mSectionClickListener) {
        this.mSectionClickListener = mSectionClickListener;
    }

    public PlayerLiveAdapterVertical(Context mContext, List<Item> dataList, int selectedChannelIndex, boolean isSubscribed, String subType) {
        this.dataList = dataList;
        this.mContext = mContext;
        this.selectedChannelIndex = selectedChannelIndex;
        this.isSubscribed = isSubscribed;
        this.subType = subType;

        shared = PreferenceManager.getDefaultSharedPreferences(this.mContext);
        translations = Utility.getAllTranslations(this.mContext);
    }

    public void updateSelectChannelIndex(int selectedChannelIndex) {
        this.selectedChannelIndex = selectedChannelIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single row type, so every holder is a RowHolder and the cast in
        // onBindViewHolder holds.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_player_live_item_vertical, parent, false);

        return new RowHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vholder, final int position) {
        final RowHolder holder = (RowHolder) vholder;

        // Both branches set the background, so a recycled row never keeps an old highlight.
        if (position == selectedChannelIndex) {
            holder.parentContainer.setBackgroundResource((R.drawable.selected_live_channel_bg));
        } else {
            holder.parentContainer.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        // The premium check ignores case, so "Premium" and "PREMIUM" both show the tag.
        if (dataList.get(position).getChannelType().equalsIgnoreCase("premium")) {
            holder.channelType.setVisibility(View.VISIBLE);
        } else {
            holder.channelType.setVisibility(View.GONE);
        }


        // The text is set on every row but only shows where the premium check above made the tag
        // visible.
        holder.channelType.setText(translations.getPremium_channel_tag());

        if (dataList.get(position).getChannelNo() != null) {
            // Concatenation with "" converts the number to its string form, so 7 shows as "7".
            holder.channelNumberTv.setText("" + dataList.get(position).getChannelNo());
        }

        if (dataList.get(position).getTitle() != null) {
            holder.channelTitle.setText(dataList.get(position).getTitle());
        }

        // Only the string "0" hides the HD badge; any other value, such as "1", shows it.
        if (dataList.get(position).getIsHD().equalsIgnoreCase("0")) {
            holder.isHdTv.setVisibility(View.GONE);
        } else {
            holder.isHdTv.setVisibility(View.VISIBLE);
        }

        // The callback hides the progress bar on success and on error alike, so a failed logo
        // never leaves a spinner running.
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

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected ImageView imageChannel;
        protected ProgressBar loadingPb;
        protected RelativeLayout parentContainer;
        private TextView channelNumberTv;
        private TextView channelType;
        private TextView channelTitle;
        private TextView isHdTv;

        public RowHolder(View view) {
            super(view);
            imageChannel = view.findViewById(R.id.image_live);
            loadingPb = view.findViewById(R.id.loading_pb);
            parentContainer = view.findViewById(R.id.parent_container);
            channelNumberTv = view.findViewById(R.id.channel_number_tv);
            channelType = view.findViewById(R.id.channelType);
            channelTitle = view.findViewById(R.id.channel_title);
            isHdTv = view.findViewById(R.id.is_hd_tv);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Utility.doubleClickHandler(v);
            // With no listener set, the tap changes nothing. Otherwise the index is stored without
            // rebinding, so the highlight moves only when rows are next bound, such as through
            // updateSelectChannelIndex.
            if (mSectionClickListener != null) {
                selectedChannelIndex = getAdapterPosition();
                mSectionClickListener.onSectionClick(getAdapterPosition());
            }
        }
    }

}
