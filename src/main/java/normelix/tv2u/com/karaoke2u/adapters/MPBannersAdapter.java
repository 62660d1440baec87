/*
 * Shows market place items as poster images in a RecyclerView, loading each poster with Picasso
 * and hiding a placeholder image once the poster has loaded. Row taps pass through
 * Utility.doubleClickHandler and then go to the listener set with setSectionedChildClickListener,
 * along with the row's adapter position.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.market_place.Items;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class MPBannersAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<Items> dataItems;
    Context mContext;

    private OnItemClickListener mItemClickListener;

    public void setSectionedChildClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public MPBannersAdapter(Context context, List<Items> dataItems) {

        mContext = context;
        // Keeps the caller's list itself rather than a copy, so changes to it appear once the
        // caller notifies the adapter.
        this.dataItems = dataItems;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.market_place_trending_this_week_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Shown again on every bind because holders are reused; it stays up until Picasso reports
        // success and is kept visible on error.
        viewHolder.iv_placeholder.setVisibility(View.VISIBLE);
        Picasso.with(mContext).load(dataItems.get(position).getPosterImageURL()).into(viewHolder.iv_main, new Callback() {
            @Override
            public void onSuccess() {
                viewHolder.iv_placeholder.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                viewHolder.iv_placeholder.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataItems != null ? dataItems.size() : 0;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView iv_main, iv_placeholder;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_main = itemView.findViewById(R.id.iv_main);
            iv_placeholder = itemView.findViewById(R.id.iv_placeholder);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Utility.doubleClickHandler(v);
            if (mItemClickListener != null) {
                // The listener is read at tap time, so one set after the holders were built still
                // receives clicks.
                mItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

}
