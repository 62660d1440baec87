/*
 * Shows a list of strings, one per row, and reports the adapter position of a tapped row to the
 * listener set through setSectionClickListener; with no listener set, taps are ignored.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class FiltersListAdapter extends RecyclerView.Adapter<FiltersListAdapter.FiltersListViewHolder> {
    private final Context context;
    /**
     * Held by reference, so changes the caller makes show up after a notify call.
     */
    private List<String> filterList;


    public interface OnSectionClickListener {
        void onSectionClick(int position);
    }

    private OnSectionClickListener mSectionClickListener;

    public void setSectionClickListener(OnSectionClickListener sectionClickListener) {
        this.mSectionClickListener = sectionClickListener;
    }

    public FiltersListAdapter(Context context, List<String> sectionHeader) {
        this.context = context;
        this.filterList = sectionHeader;
    }

    @Override
    public FiltersListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with the constructor's context and attachToRoot false, as RecyclerView attaches
        // the row itself.
        return new FiltersListViewHolder(LayoutInflater.from(context).inflate(R.layout.filter_by_adapter_item,
                parent, false));
    }

    @Override
    public void onBindViewHolder(FiltersListViewHolder holder, int position) {
        holder.title.setText(filterList.get(position));

    }


    @Override
    public int getItemCount() {
        return filterList.size();
    }

    public class FiltersListViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        TextView title;

        FiltersListViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.filter_by_tv);
            // The holder is its own click listener, so the listener is set once per holder rather
            // than on every bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Utility.doubleClickHandler(view);
            if (mSectionClickListener != null) {
                // getAdapterPosition is read at tap time, so a recycled or moved holder reports
                // its current row; it can be RecyclerView.NO_POSITION while an update is pending.
                mSectionClickListener.onSectionClick(getAdapterPosition());
            }
        }
    }
}
