/*
 * Shows a list of subtitle names and marks each selected entry with a visible checkbox and
 * primary-coloured text. The selection state is read from each SubTitles item, and the adapter
 * never changes it. A tap reports the row's current adapter position to OnItemClickListener. The
 * caller swaps in new data through updateList.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.sub_titles.SubTitles;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class SubTitlesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    List<SubTitles> subTitleList;
    private OnItemClickListener onItemClickListener;

    public SubTitlesAdapter(Context mContext, List<SubTitles> list, OnItemClickListener onItemClickListener) {
        super();
        this.mContext = mContext;
        this.subTitleList = list;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_titles_adapter_item, parent, false);
        SubTitlesAdapter.RowHolder vh = new SubTitlesAdapter.RowHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        SubTitlesAdapter.RowHolder rowHolder = (SubTitlesAdapter.RowHolder) holder;
        // Null entries are skipped, so such a row keeps whatever text and colours its recycled
        // views last had.
        if (subTitleList.get(position) != null) {
            rowHolder.itemTitleTv.setText(subTitleList.get(position).getSubtitleName());
            // A selected row shows its checkbox and primary-coloured text. An unselected row gets
            // white text and its checkbox is removed from the layout.
            if (subTitleList.get(position).isSelected()) {
                rowHolder.checkBox.setVisibility(View.VISIBLE);
                rowHolder.itemTitleTv.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            } else {
                rowHolder.itemTitleTv.setTextColor(mContext.getResources().getColor(R.color.white));
                rowHolder.checkBox.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Replaces the list reference and redraws every row. This is how a changed selection becomes
     * visible.
     */
    public void updateList(List<SubTitles> list) {
        this.subTitleList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return subTitleList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // There is only one row type, so every holder is a RowHolder and the cast in
        // onBindViewHolder always holds.
        return 0;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public class RowHolder extends RecyclerView.ViewHolder {

        private TextView itemTitleTv;
        private RelativeLayout profileMenuRl;
        private AppCompatCheckBox checkBox;

        public RowHolder(View itemView) {
            super(itemView);
            itemTitleTv = itemView.findViewById(R.id.item_title_tv);
            profileMenuRl = itemView.findViewById(R.id.rl_main);
            checkBox = itemView.findViewById(R.id.checkBox);

            // The click handler is attached once, when the holder is created, and only if a
            // listener was given to the constructor. Because it reads getAdapterPosition at click
            // time, the reported index follows the row's current position rather than the one it
            // was bound with.
            if (onItemClickListener != null)
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utility.doubleClickHandler(v);
                        onItemClickListener.onItemClick(getAdapterPosition());

                    }
                });
        }

    }


}
