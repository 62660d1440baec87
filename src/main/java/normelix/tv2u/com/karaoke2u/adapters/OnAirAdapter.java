/*
 * Shows a list of assets in which position 0 uses a heading layout and every later position uses
 * an item layout. Each bind writes the same fixed title into the row, so the asset list only sets
 * how many rows there are. Both holder types register themselves as the click handler for their
 * row. A click is forwarded to the section listener with the row's adapter position, and is
 * dropped while no listener is set.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.home.Asset;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * A RecyclerView Adapter which shows the section header and the content of each section.
 */
public class OnAirAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These constants are returned by getItemViewType and switched on when holders are created and
     * bound.
     */
    private static final int ITEM_VIEW_TYPE_HEADER = 0;
    private static final int ITEM_VIEW_TYPE_ITEM = 1;

    private List<Asset> assets;
    private Context mContext;


    /**
     * Stays null until setSectionClickListener is called. Clicks before then reach no listener.
     */
    private OnSectionClickListener mSectionClickListener;


    /**
     * Sets an {@link OnSectionClickListener} that gets section clicks events.
     */
    public void setSectionClickListener(OnSectionClickListener listener) {
        mSectionClickListener = listener;
    }

    public OnAirAdapter(Context context,List<Asset> assetList) {
        assets = assetList;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflate the RecyclerView item layout xml.
        View sectionView;

        switch (viewType) {
            case ITEM_VIEW_TYPE_HEADER:
                sectionView = layoutInflater.inflate(R.layout.inflater_on_air_heading, parent, false);
                holder = new HeadingRowHolder(sectionView);
                break;
            case ITEM_VIEW_TYPE_ITEM:
                sectionView = layoutInflater.inflate(R.layout.inflater_on_air, parent, false);
                holder = new ItemRowHolder(sectionView);
                break;
            // getItemViewType returns only the two constants, so this branch serves only as a
            // fallback to the item layout.
            default:
                sectionView = layoutInflater.inflate(R.layout.inflater_on_air, parent, false);
                holder = new ItemRowHolder(sectionView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A holder's view type is the one it was created with, so each cast matches the class
        // built in onCreateViewHolder.
        if(holder.getItemViewType() ==  ITEM_VIEW_TYPE_HEADER){

            HeadingRowHolder headingRow = (HeadingRowHolder) holder;
            headingRow.channelTitle.setText("Boy Over Flowers");

        } else if(holder.getItemViewType() ==  ITEM_VIEW_TYPE_ITEM){

            ItemRowHolder itemRow = (ItemRowHolder) holder;
            itemRow.channelTitle.setText("Boy Over Flowers");

        } else {

            ItemRowHolder itemRow1 = (ItemRowHolder) holder;
            itemRow1.channelTitle.setText("Boy Over Flowers");

        }
    }

    @Override
    public int getItemCount() {
        // A null asset list gives zero rows, so nothing is created or bound.
        return assets != null ? assets.size() : 0 ;
    }

    @Override
    public int getItemViewType(int position) {
        // The header takes one of the asset positions rather than adding a row. With 3 assets the
        // rows are header, item, item.
        return isHeader(position) ? ITEM_VIEW_TYPE_HEADER : ITEM_VIEW_TYPE_ITEM;

    }

    /**
     * Only position 0 counts as a header, whatever the asset there holds.
     */
    public boolean isHeader(int itemPosition) {
        return itemPosition == 0;
    }
    public interface OnSectionClickListener {
        void onSectionClick(int position);
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView channelTitle;
        private ImageView channelImage;
        private ProgressBar pb;

        public ItemRowHolder(View itemView) {
            super(itemView);
            channelTitle = itemView.findViewById(R.id.channel_title);
            channelImage = itemView.findViewById(R.id.channel_img);
            pb = itemView.findViewById(R.id.progress_bar);
            // The holder is registered once at creation and reads its position when the click
            // happens, so rebinding needs no new listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Utility.doubleClickHandler(v);
            if (mSectionClickListener != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) when the row was
                // removed and the layout has not yet caught up.
                mSectionClickListener.onSectionClick(getAdapterPosition());
            }
        }
    }

    /**
     * Mirrors ItemRowHolder but is built from the heading layout, so the header can look different
     * and still report clicks the same way.
     */
    public class HeadingRowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView channelTitle;
        private ImageView channelImage;
        private ProgressBar pb;

        public HeadingRowHolder(View itemView) {
            super(itemView);
            channelTitle = itemView.findViewById(R.id.channel_title);
            channelImage = itemView.findViewById(R.id.channel_img);
            pb = itemView.findViewById(R.id.progress_bar);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Utility.doubleClickHandler(v);
            if (mSectionClickListener != null) {
                mSectionClickListener.onSectionClick(getAdapterPosition());
            }
        }
    }

}
