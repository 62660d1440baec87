/*
 * Shows premium channel vendors as tiles with a rounded logo and a title, each tile's logo sized
 * square from the screen width. The tablet flag is read once and picks the cell size: a third of
 * the screen width on phones and a sixth on tablets, each less 20dp. A tap passes the Vendors
 * object under the tapped row to OnVendorClickListener. updateListNotify swaps the list and
 * redraws.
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

import com.squareup.picasso.Picasso;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.custom.ScreenCalculator;
import normelix.tv2u.com.karaoke2u.models.market_place.Vendors;
import normelix.tv2u.com.karaoke2u.utils.RoundedTransformation;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class MPPremiumChannelProviderAdapter extends RecyclerView.Adapter<MPPremiumChannelProviderAdapter.ChannelProviderViewHolder> {
    private Context mContext;
    /**
     * Built once in the constructor from the context and reused for every bind.
     */
    private ScreenCalculator widthCalculator;
    private List<Vendors> mVendors;
    private OnVendorClickListener onVendorClickListener;
    private boolean isTablet;

    public MPPremiumChannelProviderAdapter(Context context, List<Vendors> vendors) {
        this.mContext = context;
        this.mVendors = vendors;

        widthCalculator = new ScreenCalculator(mContext);
        // Read once from the is_tablet boolean resource, so the tile size rule is fixed for the
        // life of this adapter.
        isTablet = context.getResources().getBoolean(R.bool.is_tablet);
    }


    @NonNull
    @Override
    public ChannelProviderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChannelProviderViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.market_place_premium_channel_item, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull ChannelProviderViewHolder holder, int position) {
        Vendors vendors = mVendors.get(position);
        if (vendors != null) {
            String url = Utility.resizedImageUrl(vendors.getLogo(), Utility.IMAGE_TYPE.VENDOR);
            // The logo URL is resized for the VENDOR type and drawn through RoundedTransformation.
            Picasso.with(mContext).load(url).transform(new RoundedTransformation()).into(holder.imageView);
            holder.title_tv.setText(Utility.getStringFromJson(mContext, vendors.getTitle()));

        }

        // The width is one cell less 20dp converted to pixels, a third of the screen on phones and
        // a sixth on tablets. The height below gets the same value, so the logo stays square. This
        // sizing runs even when the vendor at this position is null.
        int width = widthCalculator.getCell3rdOfScreenWidth() - Utility.convertDpToPixel(mContext, 20);
        if (isTablet) {
            width = widthCalculator.getCell6thOfScreenWidth() - Utility.convertDpToPixel(mContext, 20);
        }
        // The existing layout params are changed in place while the row is being bound, before it
        // is laid out.
        holder.imageView.getLayoutParams().width = width;
        holder.imageView.getLayoutParams().height = width;

    }

    public void setOnVendorClickListener(OnVendorClickListener onVendorClickListener) {
        this.onVendorClickListener = onVendorClickListener;
    }

    @Override
    public int getItemCount() {
        return mVendors != null ? mVendors.size() : 0;
    }

    /**
     * Replaces the list and redraws every row. Later clicks read from this new list.
     */
    public void updateListNotify(List<Vendors> mVendors) {
        this.mVendors = mVendors;
        notifyDataSetChanged();
    }

    public interface OnVendorClickListener {
        void OnVendorClick(Vendors vendors);
    }

    public class ChannelProviderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;
        TextView title_tv;

        public ChannelProviderViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.vendor_iv);
            title_tv = (TextView) itemView.findViewById(R.id.title_tv);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            Utility.doubleClickHandler(view);

            int position = getAdapterPosition();
            // The NO_POSITION check keeps a tap during a list update from calling
            // mVendors.get(-1).
            if (onVendorClickListener != null && position != RecyclerView.NO_POSITION) {
                // Passes the Vendors object itself, taken from the current list at the time of the
                // click.
                onVendorClickListener.OnVendorClick(mVendors.get(position));
            }

        }
    }
}
