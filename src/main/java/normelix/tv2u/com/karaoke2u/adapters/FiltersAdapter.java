/*
 * Shows a checkable row per filter and keeps the selection as a list of filter IDs shared with the
 * caller: the constructor stores the given list itself and clicks change it in place. Binding
 * marks a row checked and colored when its ID matches any selected ID, ignoring case. A tap on the
 * row or on the checkbox adds or removes that ID, then hands the whole list and the row position
 * to the listener. The adapter does not rebind itself, so the text color changes only after a
 * later rebind such as setNotifyDataUpdate.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.home.Filters;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class FiltersAdapter extends RecyclerView.Adapter<FiltersAdapter.ViewHolder> {

    private OnItemClickListener onItemClickListener;
    private List<Filters> filterModelList;
    private Context mContext;

    public interface OnItemClickListener {
        void onItemClick(List<String> SelectedFilters, int posi);
    }
    /**
     * Selected filter IDs; this is the list object the caller passed in, so additions and removals
     * are visible there.
     */
    List<String> filterIdList;

    public FiltersAdapter(Context context, List<Filters> filtersList, List<String> SelectedFilters, OnItemClickListener onItem) {
        this.filterModelList = filtersList;
        mContext = context;
        filterIdList = SelectedFilters;
        onItemClickListener = onItem;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // create a new view
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_filter, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;

    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.titleTv.setText(filterModelList.get(position).getTitle());
        // Tracks whether a match was found so unmatched rows get reset; recycled holders may still
        // carry a previous row's checked state and color.
        boolean isSelectedModal = false;
        for (String filterid : filterIdList) {
            if (filterid.equalsIgnoreCase(filterModelList.get(position).getID())) {
                holder.checkBox.setChecked(true);
                holder.titleTv.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                isSelectedModal = true;
                break;
            }
        }
        if (!isSelectedModal) {
            holder.checkBox.setChecked(false);
            holder.titleTv.setTextColor(mContext.getResources().getColor(R.color.white_silver));
        }
        holder.row1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                // Index of the current element, needed because the loop is a for-each and remove
                // takes a position.
                int i = 0;
                // The row listener reads the checkbox before anything toggles it: checked means
                // the ID is selected and must be removed.
                if (holder.checkBox.isChecked()) {
                    for (String filterID : filterIdList) {
                        if (filterID.equalsIgnoreCase(filterModelList.get(position).getID())) {
                            // The removal is followed at once by return, so the iterator is never
                            // advanced after the change and no ConcurrentModificationException
                            // arises; only the first matching ID is removed.
                            filterIdList.remove(i);
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemClick(filterIdList, position);
                            }
                            return;
                        }
                        i++;
                    }
                } else {
                    // Added without a duplicate check, then the listener receives the updated
                    // list.
                    filterIdList.add(filterModelList.get(position).getID());
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(filterIdList, position);
                    }
                }
            }
        });
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                int i = 0;
                // By the time this listener runs the checkbox has already toggled itself, so the
                // test is inverted: unchecked now means the user cleared it and the ID must be
                // removed.
                if (!holder.checkBox.isChecked()) {
                    for (String filterID : filterIdList) {
                        if (filterID.equalsIgnoreCase(filterModelList.get(position).getID())) {
                            filterIdList.remove(i);
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemClick(filterIdList, position);
                            }
                            return;
                        }
                        i++;
                    }
                } else {
                    filterIdList.add(filterModelList.get(position).getID());
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(filterIdList, position);
                    }
                }
            }
        });


    }

    // inner class to hold a reference to each item of RecyclerView
    public class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView titleTv;
        protected AppCompatCheckBox checkBox;
        protected RelativeLayout row1;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            titleTv = (TextView) itemLayoutView.findViewById(R.id.filter_title_tv);
            checkBox = (AppCompatCheckBox) itemLayoutView.findViewById(R.id.checkBox);
            row1 = (RelativeLayout) itemLayoutView.findViewById(R.id.row1);

        }
    }


    // Return the size of the filter list
    @Override
    public int getItemCount() {
        return filterModelList.size();
    }

    /**
     * Public way for the caller to rebind every row after it changes the filters or the shared
     * selection list.
     */
    public void setNotifyDataUpdate() {
        this.notifyDataSetChanged();
    }


}
