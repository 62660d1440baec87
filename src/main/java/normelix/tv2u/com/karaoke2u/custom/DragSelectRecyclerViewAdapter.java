/*
 * Stores the selection as a sorted set of positions and keeps bound rows activated to match. Taps
 * go through toggleSelected, clearSelected and selectAll. A drag goes through startDragSelection,
 * which snapshots the selection, and then selectDragRange, which rebuilds the selection from that
 * snapshot on every move. Both paths end in fireSelectionListener with the new size.
 */
package normelix.tv2u.com.karaoke2u.custom;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Set;
import java.util.TreeSet;

/**
 * Base adapter that keeps which positions are selected, for taps and for drag selection through
 * DragSelectRecyclerView. The list is in edit mode while anything is selected. Every change is
 * reported to the SelectionListener with the new count.
 */
public abstract class DragSelectRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface SelectionListener {
        void onDragSelectionChanged(int count);
    }

    private Set<Integer> mSelectedIndices = new TreeSet<>();
    /**
     * Snapshot taken when a drag starts. Dragging cannot unselect any position in it.
     */
    private Set<Integer> mSelectionBeforeDrag = new TreeSet<>();
    private SelectionListener mSelectionListener;

    public void setSelectionListener(SelectionListener selectionListener) {
        this.mSelectionListener = selectionListener;
    }

    public boolean isIndexSelected(int index) {
        return mSelectedIndices.contains(index);
    }

    public boolean isInEditMode() {
        return !mSelectedIndices.isEmpty();
    }

    /**
     * The selected positions in ascending order.
     */
    public Integer[] getSelectedIndices() {
        return mSelectedIndices.toArray(new Integer[0]);
    }

    public void toggleSelected(int index) {
        // Set.remove reports whether the index was present; if it was not, it is added, so each
        // call flips the index.
        if (!mSelectedIndices.remove(index)) {
            mSelectedIndices.add(index);
        }
        notifyItemChanged(index);
        fireSelectionListener();
    }

    public void clearSelected() {
        mSelectedIndices.clear();
        notifyDataSetChanged();
        fireSelectionListener();
    }

    public void selectAll(int count) {
        // Adds positions 0 to count - 1; already-selected positions at or above count stay
        // selected.
        for (int i = 0; i < count; i++) {
            mSelectedIndices.add(i);
        }
        notifyDataSetChanged();
        fireSelectionListener();
    }

    /**
     * Starts a drag at index: it is selected, and what was selected before stays selected while
     * the drag goes on.
     */
    void startDragSelection(int index) {
        mSelectedIndices.add(index);
        mSelectionBeforeDrag = new TreeSet<>(mSelectedIndices);
        notifyItemChanged(index);
        fireSelectionListener();
    }

    /**
     * The selection becomes what it was when the drag started plus every position from the start
     * of the drag to where the finger is now.
     */
    void selectDragRange(int from, int to) {
        Set<Integer> previous = mSelectedIndices;
        mSelectedIndices = new TreeSet<>(mSelectionBeforeDrag);
        for (int i = Math.min(from, to); i <= Math.max(from, to); i++) {
            mSelectedIndices.add(i);
        }
        // Only rows whose state flipped are redrawn. With snapshot {1}, a drag from 3 to 7 and
        // then back to 5 notifies only 6 and 7.
        for (Integer index : previous) {
            if (!mSelectedIndices.contains(index)) {
                notifyItemChanged(index);
            }
        }
        for (Integer index : mSelectedIndices) {
            if (!previous.contains(index)) {
                notifyItemChanged(index);
            }
        }
        fireSelectionListener();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // A subclass that overrides this must call super, or its rows' activated state stops
        // following the selection.
        holder.itemView.setActivated(isIndexSelected(position));
    }

    private void fireSelectionListener() {
        if (mSelectionListener != null) {
            mSelectionListener.onDragSelectionChanged(mSelectedIndices.size());
        }
    }
}
