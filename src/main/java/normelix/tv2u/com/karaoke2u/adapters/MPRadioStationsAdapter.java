/*
 * Shows radio station items as square image tiles, each a quarter of the screen width on both
 * sides. Picasso loads each image straight from the item's image URL. A tap reaches the
 * OnItemClickListener set through setSectionedChildClickListener, together with the tapped view
 * and its adapter position.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.custom.ScreenCalculator;
import normelix.tv2u.com.karaoke2u.models.market_place.Items;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class MPRadioStationsAdapter extends RecyclerView.Adapter<MPRadioStationsAdapter.RadioViewHolder> {
    Context mContext;
    List<Items> dataItems;
    private OnItemClickListener mItemClickListener;
    /**
     * Created once from the context and used for every tile's size.
     */
    private final ScreenCalculator calculator;

    public MPRadioStationsAdapter(Context context, List<Items> dataItems) {
        this.mContext = context;
        this.dataItems = dataItems;
        calculator = new ScreenCalculator(mContext);
    }

    public void setSectionedChildClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RadioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RadioViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.market_place_radio_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RadioViewHolder holder, int position) {
        // Width and height both use the quarter-screen cell, so each tile is square; they are set
        // on every bind on the recycled item view.
        holder.itemView.getLayoutParams().width = calculator.getCell4thOfScreenWidth();
        holder.itemView.getLayoutParams().height = calculator.getCell4thOfScreenWidth();

        // Unlike the other marketplace lists, the URL is loaded as given, without
        // Utility.resizedImageUrl, and no placeholder or callback is used.
        Picasso.with(mContext).load(dataItems.get(position).getImageURL()).into(holder.iv_main);

    }

    @Override
    public int getItemCount() {
        return dataItems != null ? dataItems.size() : 0;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public class RadioViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        ImageView iv_main;

        public RadioViewHolder(View itemView) {
            super(itemView);
            iv_main = (ImageView) itemView.findViewById(R.id.iv_main);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Runs Utility.doubleClickHandler on the tapped view before notifying.
            Utility.doubleClickHandler(view);
            if (mItemClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) during a list update,
                // and it is passed on unchecked.
                mItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
