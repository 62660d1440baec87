/*
 * Abstract base for swipe-enabled RecyclerView adapters. It keeps one untyped item list and an
 * optional shared click listener for subclasses. Subclasses supply the swipe layout id and build
 * holders in getViewHolder, which onCreateViewHolder calls. Binding is also left to subclasses.
 * Swapping the list through setItemsData or notifyDataSetChanged(List) refreshes the whole view.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * custom recyclerview adapter
 */
public abstract class GeneralRecyclerViewAdapter extends RecyclerSwipeAdapter<RecyclerView.ViewHolder> {

    /**
     * The empty list is replaced by every constructor. A null list is allowed and counts as zero
     * items.
     */
    public List<?> itemsData = new ArrayList<>();
    protected Context ctx;
    /**
     * Set only by the three-argument constructor. It stays null when the two-argument constructor
     * is used.
     */
    protected View.OnClickListener mListener;

    public GeneralRecyclerViewAdapter(Context ctx, View.OnClickListener mListener, List<?> itemsData) {
        this.ctx = ctx;
        this.mListener = mListener;
        this.itemsData = itemsData;
    }

    public GeneralRecyclerViewAdapter(Context ctx, List<?> itemsData) {
        this.ctx = ctx;
        this.itemsData = itemsData;
    }

    public void setItemsData(List<?> itemsData) {
        this.itemsData = itemsData;
        notifyDataSetChanged();
    }

    /**
     * Same effect as setItemsData: replace the list, then refresh every row.
     */
    public void notifyDataSetChanged(List<?> data) {
        this.itemsData = data;
        notifyDataSetChanged();
    }

    public View getView(ViewGroup parent, int resourceId) {
        return LayoutInflater.from(parent.getContext()).inflate(resourceId, parent, false);
    }

    /**
     * There is no bounds check, so an out-of-range position throws from the list.
     */
    public Object getItem(int position) {
        return itemsData.get(position);
    }


    public List<?> getallItems() {

        return itemsData;
    }

    @Override
    public abstract int getSwipeLayoutResourceId(int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return getViewHolder(viewGroup, i);
    }
    public abstract RecyclerView.ViewHolder getViewHolder(ViewGroup viewgroup, int i);

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows instead of failing.
        if (itemsData == null)
            return 0;
        else
            return itemsData.size();
    }
}
