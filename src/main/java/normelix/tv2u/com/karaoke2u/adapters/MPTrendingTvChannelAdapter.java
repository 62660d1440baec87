/*
 * Binds market-place items into fixed-width tiles showing a channel image, a title, the vendor's
 * name and a purchase tag. Each tile's width comes from ScreenCalculator and is halved on tablets.
 * The tag rule is fixed per adapter by the view type passed to the constructor. Type 5 checks the
 * user's subscription to the item's vendor, and any other type first honours the item's lock flag.
 * Vendor names come from matching the item's vendor ID against the supplied vendor list. Clicks
 * are forwarded with their adapter position to the listener set through
 * setSectionedChildClickListener.
 */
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
import normelix.tv2u.com.karaoke2u.custom.ScreenCalculator;
import normelix.tv2u.com.karaoke2u.models.market_place.Items;
import normelix.tv2u.com.karaoke2u.models.market_place.Vendors;
import normelix.tv2u.com.karaoke2u.utils.MyConfiguration;
import normelix.tv2u.com.karaoke2u.utils.SubscriptionMaster;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class MPTrendingTvChannelAdapter extends RecyclerView.Adapter<MPTrendingTvChannelAdapter.TrendingViewHolder> {

    Context mContext;
    List<Items> dataItems;
    private OnItemClickListener mItemClickListener;
    /**
     * Fixed at construction and unrelated to RecyclerView's own viewType; it selects which
     * purchase-tag rule onBindViewHolder applies to every row.
     */
    private int VIEW_TYPE;
    ScreenCalculator calculator;
    /**
     * Read from the is_tablet boolean resource, so it follows the device's resource qualifiers.
     */
    boolean isTablet = false;

    /**
     * May be null; every row then hides its vendor name.
     */
    private List<Vendors> vendors;


    public MPTrendingTvChannelAdapter(Context mContext, List<Items> listMenu,
                                      List<Vendors> vendors,
                                      int view_type) {
        this.mContext = mContext;
        this.dataItems = listMenu;
        calculator = new ScreenCalculator(mContext);
        this.vendors = vendors;

        this.isTablet = mContext.getResources().getBoolean(R.bool.is_tablet);
        this.VIEW_TYPE = view_type;

    }


    @Override
    public TrendingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row uses the same layout, so the viewType argument is not consulted.
        return new TrendingViewHolder((LayoutInflater.from(parent.getContext())
                .inflate(R.layout.market_place_radio_item, parent, false)));

    }

    @Override
    public void onBindViewHolder(final TrendingViewHolder holder, int position) {

        // For example, if the calculator returns 300 px, a phone tile is 300 px wide and a tablet
        // tile is 150 px wide.
        int screenWidth = calculator.getCell4thOfScreenWidth();
        if (isTablet) {
            screenWidth = screenWidth / 2;
        }

        // The width is written straight into the item view's existing layout params, which
        // inflating with the parent supplies.
        holder.itemView.getLayoutParams().width = screenWidth;
        final Items tvChannel = dataItems.get(position);

        //name
        holder.nameTv.setText(Utility.getStringFromJson(mContext, tvChannel.getTitle()));

        if (vendors != null) {
            // This local shadows the vendors field; the lookup itself reads the field through
            // this.vendors.
            Vendors vendors = Utility.getVendorByID(tvChannel.getVendorID(), this.vendors);
            //vendor name
            if (vendors != null) {
                // Visibility is set on every path because a recycled holder may carry the state of
                // a previous row.
                holder.vendorNameTv.setVisibility(View.VISIBLE);
                holder.vendorNameTv.setText(Utility.getStringFromJson(mContext, vendors.getTitle()));
            } else {
                holder.vendorNameTv.setVisibility(View.GONE);
            }
        } else {
            holder.vendorNameTv.setVisibility(View.GONE);


        }


        // Reset before the branches, since only some branches hide the tag.
        holder.iv_vod.setVisibility(View.VISIBLE);
        if (VIEW_TYPE == 5) {
            //vod
            boolean isSubscribed = false;
            if (dataItems.get(position).getVendorID() != null) {
                isSubscribed = new SubscriptionMaster(mContext).isUserSubscribe(dataItems.get(position).getVendorID());

            }
            // Order matters here. The unsubscribed check comes before the named types, so a
            // Purchased or Transactional item without a subscription shows locked_tag. A Free item
            // shows tag_free whether or not the user is subscribed. An unknown type shows
            // locked_tag when not subscribed and is hidden when subscribed.
            if (dataItems.get(position).getPurchaseType() == null) {
                holder.iv_vod.setVisibility(View.GONE);
            } else if (!dataItems.get(position).getPurchaseType().equalsIgnoreCase("Free") &&
                    !isSubscribed) {
                holder.iv_vod.setBackgroundResource(R.drawable.locked_tag);
            } else if (dataItems.get(position).getPurchaseType().equalsIgnoreCase("Free")) {
                holder.iv_vod.setBackgroundResource(R.drawable.tag_free);
            } else if (dataItems.get(position).getPurchaseType().equalsIgnoreCase("Purchased")) {
                holder.iv_vod.setBackgroundResource(R.drawable.tag_purchased);
            } else if (dataItems.get(position).getPurchaseType().equalsIgnoreCase("Transactional")) {
                MyConfiguration configuration = new MyConfiguration(mContext);

                if (configuration.isPaymentRestrict()) {
                    holder.iv_vod.setBackgroundResource(R.drawable.locked_tag);
                } else {
                    holder.iv_vod.setBackgroundResource(R.drawable.tag_premium);
                }
            } else {
                holder.iv_vod.setVisibility(View.GONE);

            }
        } else {
            // Outside type 5, an isLock value of "1" (compared case-insensitively) shows
            // locked_tag whatever the purchase type. Otherwise the same Free, Purchased and
            // Transactional mapping applies without any subscription check.
            if (dataItems.get(position).getIsLock()!=null && dataItems.get(position).getIsLock().equalsIgnoreCase("1")) {
                holder.iv_vod.setBackgroundResource(R.drawable.locked_tag);
            } else {
                if (dataItems.get(position).getPurchaseType() == null) {
                    holder.iv_vod.setVisibility(View.GONE);
                } else if (dataItems.get(position).getPurchaseType().equalsIgnoreCase("Free")) {
                    holder.iv_vod.setBackgroundResource(R.drawable.tag_free);
                } else if (dataItems.get(position).getPurchaseType().equalsIgnoreCase("Purchased")) {
                    holder.iv_vod.setBackgroundResource(R.drawable.tag_purchased);
                } else if (dataItems.get(position).getPurchaseType().equalsIgnoreCase("Transactional")) {
                    MyConfiguration configuration = new MyConfiguration(mContext);

                    if (configuration.isPaymentRestrict()) {
                        holder.iv_vod.setBackgroundResource(R.drawable.locked_tag);
                    } else {
                        holder.iv_vod.setBackgroundResource(R.drawable.tag_premium);
                    }
                } else {
                    holder.iv_vod.setVisibility(View.GONE);

                }
            }

        }

        // Tiles use the item's image URL resized as a CHANNEL image, not the poster; the
        // placeholder stays visible until Picasso reports success.
        String imageUrl1 = Utility.resizedImageUrl(dataItems.get(position).getImageURL(), Utility.IMAGE_TYPE.CHANNEL);
        Picasso.with(mContext).load(imageUrl1).into(holder.ivMain, new Callback() {
            @Override
            public void onSuccess() {
                holder.ivPlaceholder.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                holder.ivPlaceholder.setVisibility(View.VISIBLE);

            }
        });


    }

    @Override
    public int getItemCount() {
        if (dataItems != null) {
            return dataItems.size();
        }
        return 0;
    }

    public void setSectionedChildClickListener(OnItemClickListener itemClickListener) {

        this.mItemClickListener = itemClickListener;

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

    public class TrendingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView ivMain, ivPlaceholder,iv_vod;
        TextView nameTv, vendorNameTv;
        View cardView;


        public TrendingViewHolder(View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.card_view);

            ivMain = (ImageView) itemView.findViewById(R.id.iv_main);
            iv_vod = (ImageView) itemView.findViewById(R.id.vod_iv);
            ivPlaceholder = (ImageView) itemView.findViewById(R.id.iv_placeholder);
            nameTv = (TextView) itemView.findViewById(R.id.name_tv);
            vendorNameTv = (TextView) itemView.findViewById(R.id.vendor_name_tv);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // The listener receives getAdapterPosition() unchecked, which can be NO_POSITION (-1)
            // for a row that has just been removed.
            Utility.doubleClickHandler(view);
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }

    }
}
