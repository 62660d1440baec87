/*
 * Shows marketplace video items as poster tiles with a title, an optional vendor name and logo,
 * and a tag for the purchase type. For each item, the vendor is looked up by its vendor ID in the
 * vendor list given to the constructor. Picasso loads posters, and a placeholder image stays
 * visible until the load succeeds. A tap anywhere on a tile reaches the OnItemClickListener set
 * through setSectionedChildClickListener, together with the tapped view and its adapter position.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.market_place.Items;
import normelix.tv2u.com.karaoke2u.models.market_place.Vendors;
import normelix.tv2u.com.karaoke2u.utils.MyConfiguration;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class MPPopularVideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<Items> dataItems;
    Context mContext;
    /**
     * Stays null until setSectionedChildClickListener is called, and clicks are dropped until
     * then.
     */
    private OnItemClickListener mItemClickListener;
    /**
     * May be null, and then every row hides its vendor name.
     */
    private List<Vendors> vendors;

    public MPPopularVideosAdapter(Context context, List<Items> dataItems,List<Vendors> vendors) {
        this.mContext = context;
        this.dataItems = dataItems;
        this.vendors = vendors;
    }

    public void setSectionedChildClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.market_place_popular_video_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final ViewHolder view = (ViewHolder) holder;
        Items item = dataItems.get(position);
        view.tv_name.setText(Utility.getStringFromJson(mContext, dataItems.get(position).getTitle()));
        // Holders are recycled, so the placeholder is shown again on every bind and hidden only by
        // the poster load's onSuccess.
        view.iv_placeholder.setVisibility(View.VISIBLE);

        // The vendor name and logo appear only when the list exists and Utility.getVendorByID
        // finds a match; otherwise the name is hidden.
        if (vendors != null) {
            Vendors vendor = Utility.getVendorByID(dataItems.get(position).getVendorID(), vendors);
            if (vendor != null) {
                view.tv_vendor_name.setVisibility(View.VISIBLE);
                view.tv_vendor_name.setText(Utility.getStringFromJson(mContext, vendor.getTitle()));
                Picasso.with(mContext).load(Utility.resizedImageUrl(vendor.getLogo(), Utility.IMAGE_TYPE.VENDOR)).into(view.vendor_iv);
            }else {
                view.tv_vendor_name.setVisibility(View.GONE);
            }
        } else {
            view.tv_vendor_name.setVisibility(View.GONE);
        }

        // Show the tag for the item's purchase type.
        view.iv_vod.setVisibility(View.VISIBLE);
        // The tag is made visible just above so that a recycled row whose tag was hidden can show
        // it again. A null or unknown purchase type hides it. "Free", "Purchased" and
        // "Transactional" are matched with case ignored, and a transactional item shows the locked
        // tag when MyConfiguration.isPaymentRestrict() is true and the premium tag when it is
        // false.
        if (dataItems.get(position).getPurchaseType() == null) {
            view.iv_vod.setVisibility(View.GONE);
        } else if (dataItems.get(position).getPurchaseType().equalsIgnoreCase("Free")) {
            view.iv_vod.setBackgroundResource(R.drawable.tag_free);
        } else if (dataItems.get(position).getPurchaseType().equalsIgnoreCase("Purchased")) {
            view.iv_vod.setBackgroundResource(R.drawable.tag_purchased);
        } else if (dataItems.get(position).getPurchaseType().equalsIgnoreCase("Transactional")) {
            // A new MyConfiguration is built on every bind of a transactional item, so the payment
            // restriction is read again each time.
            MyConfiguration myConfiguration = new MyConfiguration(mContext);
            if (myConfiguration.isPaymentRestrict()) {
                view.iv_vod.setBackgroundResource(R.drawable.locked_tag);
            } else {
                view.iv_vod.setBackgroundResource(R.drawable.tag_premium);
            }
        } else {
            view.iv_vod.setVisibility(View.GONE);
        }

        String url = dataItems.get(position).getPosterImageURL();
        // The poster URL goes through Utility.resizedImageUrl with the POSTER type before loading.
        String itemImageURL = Utility.resizedImageUrl(url, Utility.IMAGE_TYPE.POSTER);
        // The callback holds the final holder reference, so it hides the placeholder on whichever
        // row that holder shows when the load ends.
        Picasso.with(mContext).load(itemImageURL).into(view.iv_main,new Callback() {
            @Override
            public void onSuccess() {
                view.iv_placeholder.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                // On a failed load the placeholder stays visible over the empty poster.
                view.iv_placeholder.setVisibility(View.VISIBLE);

            }
        });



    }

    @Override
    public int getItemCount() {
        return dataItems != null ? dataItems.size() : 0;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * The whole tile is clickable, and the listener receives the tile view rather than one inner
     * view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        ImageView iv_main, iv_vod,vendor_iv,iv_placeholder;
        TextView tv_name,tv_vendor_name;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_main = (ImageView) itemView.findViewById(R.id.iv_main);
            iv_vod = (ImageView) itemView.findViewById(R.id.vod_iv);
            vendor_iv = (ImageView) itemView.findViewById(R.id.vendor_iv);
            iv_placeholder = (ImageView) itemView.findViewById(R.id.iv_placeholder);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_vendor_name = (TextView) itemView.findViewById(R.id.tv_vendor_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Utility.doubleClickHandler(view);
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
