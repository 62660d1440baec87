/*
 * Lists seasons in a RecyclerView and marks one row as selected. Each row's label is a translated
 * season prefix followed by the season string. The selection is kept one-based in
 * selectedPosition, while rows and the listener use zero-based positions. A tap moves the
 * selection, redraws every row and reports the new zero-based index.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class SeriesListPopupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    /**
     * One-based: 1 marks the first row, while 0 or any value above the list size marks no row.
     */
    int selectedPosition;
    List<String> dataList;
    SharedPreferences shared;
    Translations translations;
    private OnSectionClickListener mSectionClickListener;

    public interface OnSectionClickListener {
        void onSeriesListSectionClick(int position);
    }

    public void setSectionClickListener(SeriesListPopupAdapter.OnSectionClickListener sectionClickListener) {
        this.mSectionClickListener = sectionClickListener;
    }

    public SeriesListPopupAdapter(Context context, List<String> seasonsList, int selectedPosition) {
        this.dataList = seasonsList;
        this.mContext = context;
        this.selectedPosition = selectedPosition;
        shared = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Loaded once here and reused for every row label.
        translations = Utility.getAllTranslations(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.series_list_pop_up_item, parent, false);

        return new RowHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RowHolder holder = (RowHolder) viewHolder;
        holder.titleTv.setText(Utility.getStringFromJson(mContext, translations.getSeason_text()) + " " + dataList.get(position));
        // Converts the one-based selection to a row index, so selectedPosition 3 highlights row 2.
        if (position == selectedPosition - 1) {
            holder.iv_selected.setBackgroundResource(R.drawable.filter_selected);
            holder.titleTv.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.iv_selected.setBackgroundResource(R.drawable.filter_unselect);
            holder.titleTv.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same view type, so any holder can be rebound to any row.
        return 0;
    }

    public class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView titleTv;
        private ImageView iv_selected;

        public RowHolder(View v) {
            super(v);
            titleTv = (TextView) v.findViewById(R.id.title);
            iv_selected = (ImageView) v.findViewById(R.id.iv_selected);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Utility.doubleClickHandler(v);
            // Stores the tapped row one-based. Tapping adapter position 2 stores 3, and 2 is
            // reported to the listener below.
            selectedPosition = getAdapterPosition() + 1;
            // Redraws all rows so the old highlight clears and the new one appears before the
            // listener runs.
            notifyDataSetChanged();
            if (mSectionClickListener != null) {
                mSectionClickListener.onSeriesListSectionClick(selectedPosition - 1);
            }
        }
    }
}
