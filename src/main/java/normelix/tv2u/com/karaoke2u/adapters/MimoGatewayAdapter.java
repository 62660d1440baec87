/*
 * Lists payment carriers as rows, each showing the carrier name in upper case, a logo loaded by
 * Picasso and a selected or unselected background. The marked row is the index held in
 * selectPosition. Clicks do not change it, so the highlight moves only when updatePosition is
 * called, which rebinds every row. Row clicks go to an optional OnSectionClickListener as the
 * adapter position, after Utility.doubleClickHandler runs.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.gateway_list.carriers;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class MimoGatewayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<carriers> carriers;
    Context mContext;
    /**
     * Index of the marked row. The start value -1 matches no position, so every row shows the
     * unselected background until a real index is given.
     */
    int selectPosition = -1;
    private OnSectionClickListener mSectionClickListener;

    public MimoGatewayAdapter(Context context, List<carriers> carriers, int selectPosition) {
        this.mContext = context;
        this.carriers = carriers;
        this.selectPosition = selectPosition;
    }

    public void setSectionClickListener(OnSectionClickListener listener) {
        this.mSectionClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.nested_payment_item, parent, false);

        return new RowHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final RowHolder itemHolder = (RowHolder) holder;
        itemHolder.lang_name_tv.setText(carriers.get(position).getName().toUpperCase());
        Picasso.with(mContext).load(carriers.get(position).getImageUrl()).into(itemHolder.payment_logo);

        // Both branches set the background, so a reused holder never keeps the mark from the row
        // it showed before.
        if (selectPosition == position) {
            itemHolder.select_iv.setBackgroundResource(R.drawable.filter_selected);
        } else {
            itemHolder.select_iv.setBackgroundResource(R.drawable.filter_unselect);
        }
    }

    @Override
    public int getItemCount() {
        return carriers.size();
    }

    public void updatePosition(int selectedGroup) {
        this.selectPosition = selectedGroup;
        // A full notifyDataSetChanged is used because both the old and the new marked rows need
        // rebinding.
        notifyDataSetChanged();
    }

    public interface OnSectionClickListener {
        void onMimoPaySectionClick(int position);
    }

    public class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView lang_name_tv;
        ImageView select_iv;
        ImageView payment_logo;

        public RowHolder(View itemView) {
            super(itemView);

            lang_name_tv = itemView.findViewById(R.id.lang_name_tv);
            select_iv = itemView.findViewById(R.id.select_iv);
            payment_logo = itemView.findViewById(R.id.payment_logo);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Utility.doubleClickHandler(view);
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a layout is
            // pending, so the listener may receive -1.
            if (mSectionClickListener != null)
                mSectionClickListener.onMimoPaySectionClick(getAdapterPosition());
        }
    }
}
