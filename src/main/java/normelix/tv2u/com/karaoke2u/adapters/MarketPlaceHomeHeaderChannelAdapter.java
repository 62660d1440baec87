/*
 * Lists vendors as header tiles with a title and a logo, and reports a tap as the tapped Vendors
 * object rather than its position. The vendor list is fixed at construction and read directly for
 * the count, the bound text and the clicked vendor. It must therefore be non-null before the
 * adapter is attached.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.market_place.Vendors;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class MarketPlaceHomeHeaderChannelAdapter extends RecyclerView.Adapter<MarketPlaceHomeHeaderChannelAdapter.HeaderViewHolder> {
    private OnSectionedVendorItemClickListener onSectionedVendorItemClickListener;

    private Context mContext;
    /**
     * Read for every count, bind and click; changes to it appear only after the adapter is
     * notified.
     */
    private List<Vendors> vendorsList;
    private boolean isTablet;

    public MarketPlaceHomeHeaderChannelAdapter(Context context, List<Vendors> itemList) {
        this.mContext = context;
        this.vendorsList = itemList;
        this.isTablet = mContext.getResources().getBoolean(R.bool.is_tablet);

    }

    public void setSectionVendorClickListener(OnSectionedVendorItemClickListener onSectionedVendorItemClickListener){
        this.onSectionedVendorItemClickListener =onSectionedVendorItemClickListener;
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HeaderViewHolder((LayoutInflater.from(parent.getContext())
                .inflate(R.layout.market_place_header_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(HeaderViewHolder holder, int position) {
        Log.e(">>>>","onBindViewHolder: true");
        // Each bind reads the vendor at this position for both the title text and the logo URL.
        holder.video_title_tv.setText(Utility.getStringFromJson(mContext, vendorsList.get(position).getTitle()));
        Utility.resizedImageUrl(vendorsList.get(position).getLogo(), Utility.IMAGE_TYPE.VENDOR);
        Picasso.with(mContext).load(vendorsList.get(position).getLogo()).into(holder.iv_main);
    }

    @Override
    public int getItemCount() {
        return vendorsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type. RecyclerView reuses holders
        // only within a type, so a holder is recycled only for the same position, while
        // onCreateViewHolder inflates the same layout for every type.
        return position;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView video_title_tv;
        ImageView iv_main;


        HeaderViewHolder(View itemView) {
            super(itemView);
            video_title_tv = itemView.findViewById(R.id.video_title_tv);
            iv_main = itemView.findViewById(R.id.iv_main);

            // Each holder installs its own click handler once. The handler reads the current
            // adapter position at tap time, so after inserts or removals it reports the vendor now
            // at that position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.doubleClickHandler(v);
                    // A listener must be set before the first click, or this throws
                    // NullPointerException; a tap at NO_POSITION (-1) is ignored.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        onSectionedVendorItemClickListener.onSectionedVendorItemClick(vendorsList.get(position));
                    }
                }
            });
        }



    }

    /**
     * Interface for handling vendor item clicks.
     */
    public interface OnSectionedVendorItemClickListener {
        /**
         * Called when the vendor view is clicked.
         *
         * @param vendor vendor of the clicked view.
         */
        void onSectionedVendorItemClick(Vendors vendor);

    }

}
