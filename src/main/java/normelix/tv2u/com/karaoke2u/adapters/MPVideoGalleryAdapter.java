package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.market_place.Items;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Shows gallery videos; an item whose ID is "-1" is drawn as an image-only tile with its text
 * fields hidden.
 */
public class MPVideoGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /* Item Click Listener */
    private OnItemClickListener mItemClickListener;
    private List<Items> dataItems;

    private Context mContext;


    public void setSectionedChildClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    // Provide a suitable constructor (depends on the kind of dataSet)
    public MPVideoGalleryAdapter(Context mContext, List<Items> galleryList) {
        this.mContext = mContext;
        this.dataItems = galleryList;

    }

    // Create new views (invoked by the layout manager)
    @Override
    public MPVideoGalleryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                               int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.market_place_gallary_video_item, parent, false);
        MPVideoGalleryAdapter.ViewHolder vh = new MPVideoGalleryAdapter.ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // The cast holds only because onCreateViewHolder always returns this adapter's ViewHolder.
        MPVideoGalleryAdapter.ViewHolder holder = (MPVideoGalleryAdapter.ViewHolder) holder1;
        String imageUrl;
        Items items = dataItems.get(position);
        // getItemID must not be null here, or this throws NullPointerException.
        if (items.getItemID().equalsIgnoreCase("-1")) {
            // The "-1" tile uses the resized channel image; other items load the poster URL
            // unresized.
            imageUrl = Utility.resizedImageUrl(items.getImageURL(), Utility.IMAGE_TYPE.CHANNEL);
            Picasso.with(mContext)
                    .load(imageUrl)
                    .into(holder.mainIv, new Callback() {
                        @Override
                        public void onSuccess() {
                            holder.iv_placeholder.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            holder.iv_placeholder.setVisibility(View.VISIBLE);

                        }
                    });
            // INVISIBLE rather than GONE keeps the footer's size the same as on normal tiles, so
            // tiles line up.
            holder.footerLayout.setVisibility(View.VISIBLE);
            holder.matchNoTv.setVisibility(View.INVISIBLE);
            holder.videoTypeTv.setVisibility(View.INVISIBLE);
            holder.mainTv.setVisibility(View.INVISIBLE);
        } else {
            // Each view is made visible again because a recycled holder may last have shown a "-1"
            // tile.
            holder.mainTv.setVisibility(View.VISIBLE);
            holder.videoTypeTv.setVisibility(View.VISIBLE);
            holder.matchNoTv.setVisibility(View.VISIBLE);
            holder.footerLayout.setVisibility(View.VISIBLE);
            Picasso.with(mContext)
                    .load(items.getPosterImageURL())
                    .into(holder.mainIv, new Callback() {
                        @Override
                        public void onSuccess() {
                            holder.iv_placeholder.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            holder.iv_placeholder.setVisibility(View.VISIBLE);

                        }
                    });
            // Only mainTv is filled; matchNoTv and videoTypeTv are shown but keep whatever text
            // the layout or an earlier bind gave them.
            holder.mainTv.setText(Utility.getStringFromJson(mContext, items.getTitle()));
        }


    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (dataItems != null) {

            return dataItems.size();
        }
        return 0;
    }

    /**
     * Interface for handling item clicks.
     */
    public interface OnItemClickListener {
        /**
         * Called when the view is clicked.
         *
         * @param view     view that is clicked.
         * @param position of the clicked view.
         */
        void onItemClick(View view, int position);

    }


    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        View footerLayout;
        TextView matchNoTv, videoTypeTv, mainTv;
        ImageView mainIv, iv_placeholder;

        public ViewHolder(View itemView) {
            super(itemView);

            iv_placeholder = (ImageView) itemView.findViewById(R.id.iv_placeholder);
            mainIv = (ImageView) itemView.findViewById(R.id.iv_main);
            mainTv = (TextView) itemView.findViewById(R.id.tv_main);
            matchNoTv = (TextView) itemView.findViewById(R.id.match_no_tv);
            videoTypeTv = (TextView) itemView.findViewById(R.id.video_type_tv);
            footerLayout = itemView.findViewById(R.id.footer_layout);

            // Clicks reach onClick, but onClick does nothing, so the listener set through
            // setSectionedChildClickListener is never called.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }

    }
}
