/*
 * Binds a list of market-place items into poster tiles, each with an optional vendor logo and a
 * purchase tag chosen from the item's purchase type. The vendor for each row is found by matching
 * the item's vendor ID against a separate vendor list, so both lists are supplied together at
 * construction. Every row inflates the same layout into the inner ViewHolder. Its click handler
 * forwards the view and adapter position to a listener set through setSectionedChildClickListener.
 * Poster loads run through Picasso, and a callback hides the placeholder image once the poster
 * arrives.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.market_place.Items;
import normelix.tv2u.com.karaoke2u.models.market_place.Vendors;
import normelix.tv2u.com.karaoke2u.utils.MyConfiguration;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class MPTrendingSportsChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /* Item Click Listener */
    private MPTrendingSportsChannelAdapter.OnItemClickListener mItemClickListener;

    /**
     * Rows come from this list; its size is the item count, and a null list yields zero rows.
     */
    private List<Items> dataItems;
    /**
     * Used only to look up each row's vendor logo; it may be null, in which case no logo is
     * loaded.
     */
    private List<Vendors> vendors;

    private Context mContext;


    public void setSectionedChildClickListener(MPTrendingSportsChannelAdapter.OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    // Provide a suitable constructor (depends on the kind of dataSet)
    public MPTrendingSportsChannelAdapter(Context mContext, List<Items> channelList,
                                          List<Vendors> vendorsList
    ) {
        this.mContext = mContext;
        this.dataItems = channelList;
        this.vendors = vendorsList;

    }

    // Create new views (invoked by the layout manager)
    @Override
    public MPTrendingSportsChannelAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                        int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.market_place_trending_sports_item, parent, false);
        MPTrendingSportsChannelAdapter.ViewHolder vh = new MPTrendingSportsChannelAdapter.ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        MPTrendingSportsChannelAdapter.ViewHolder holder = (MPTrendingSportsChannelAdapter.ViewHolder) holder1;

        String imageUrl1 = "";
        // Shown before loading because holders are reused; the poster callback hides it again on
        // success.
        holder.iv_placeholder.setVisibility(View.VISIBLE);
        if (vendors != null) {
            // The logo is loaded only when the vendor list exists and contains an entry for the
            // item's vendor ID.
            Vendors vendor = Utility.getVendorByID(dataItems.get(position).getVendorID(), vendors);
            if (vendor != null) {
                imageUrl1 = Utility.resizedImageUrl(vendor.getLogo(), Utility.IMAGE_TYPE.VENDOR);
                Picasso.with(mContext).load(imageUrl1).into(holder.vendor_iv);
            }
        }

        // Reset to visible first, since a recycled holder may still be hidden from an earlier row
        // whose purchase type was null or unknown.
        holder.iv_vod.setVisibility(View.VISIBLE);
        // Matching is case-insensitive: "FREE" gets tag_free and "purchased" gets tag_purchased. A
        // null value, or one outside the three known types, hides the tag.
        if (dataItems.get(position).getPurchaseType() == null) {
            holder.iv_vod.setVisibility(View.GONE);
        } else if (dataItems.get(position).getPurchaseType().equalsIgnoreCase("Free")) {
            holder.iv_vod.setBackgroundResource(R.drawable.tag_free);
        } else if (dataItems.get(position).getPurchaseType().equalsIgnoreCase("Purchased")) {
            holder.iv_vod.setBackgroundResource(R.drawable.tag_purchased);
        } else if (dataItems.get(position).getPurchaseType().equalsIgnoreCase("Transactional")) {
            MyConfiguration configuration = new MyConfiguration(mContext);

            // A Transactional item shows the locked tag when the configuration restricts payments,
            // and the premium tag otherwise.
            if (configuration.isPaymentRestrict()) {
                holder.iv_vod.setBackgroundResource(R.drawable.locked_tag);
            }else {
                holder.iv_vod.setBackgroundResource(R.drawable.tag_premium);
            }
        } else {
            holder.iv_vod.setVisibility(View.GONE);
        }


        // The poster URL is resized for the POSTER image type before Picasso loads it into
        // iv_main.
        String imageUrl = Utility.resizedImageUrl(dataItems.get(position).getPosterImageURL(), Utility.IMAGE_TYPE.POSTER);
        Picasso.with(mContext)
                .load(imageUrl)
                .into(holder.iv_main, new Callback() {
                    @Override
                    public void onSuccess() {
                        holder.iv_placeholder.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        holder.iv_placeholder.setVisibility(View.VISIBLE);

                    }
                });
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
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

        ImageView iv_main, iv_placeholder, vendor_iv,iv_vod;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_placeholder = (ImageView) itemView.findViewById(R.id.iv_placeholder);
            iv_main = (ImageView) itemView.findViewById(R.id.iv_main);
            vendor_iv = (ImageView) itemView.findViewById(R.id.vendor_iv);
            iv_vod = (ImageView) itemView.findViewById(R.id.vod_iv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The double-click handler runs first. The listener then receives getAdapterPosition()
            // unchecked, which is NO_POSITION (-1) if the row has just been removed.
            Utility.doubleClickHandler(view);
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view,
                        getAdapterPosition());
            }
        }

    }
}
