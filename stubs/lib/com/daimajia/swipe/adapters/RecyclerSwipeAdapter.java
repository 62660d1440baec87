// Stand-in for AndroidSwipeLayout's RecyclerSwipeAdapter
// (com.daimajia.swipe.adapters.RecyclerSwipeAdapter), which no registry serves: a RecyclerView
// adapter that names the SwipeLayout id of each row.
package com.daimajia.swipe.adapters;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lacks the library adapter's item-manager methods, such as closeAllExcept.
 */
public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract int getSwipeLayoutResourceId(int position);
}
