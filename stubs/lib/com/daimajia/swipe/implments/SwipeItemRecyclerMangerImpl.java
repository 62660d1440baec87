// Stand-in for AndroidSwipeLayout's SwipeItemRecyclerMangerImpl
// (com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl), which no registry serves: it keeps
// the swipe layouts of the bound rows so that opening one can close the others.
package com.daimajia.swipe.implments;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class SwipeItemRecyclerMangerImpl {

    private final RecyclerSwipeAdapter<?> adapter;
    private final Set<SwipeLayout> layouts = Collections.newSetFromMap(new WeakHashMap<SwipeLayout, Boolean>());

    public SwipeItemRecyclerMangerImpl(RecyclerSwipeAdapter<?> adapter) {
        this.adapter = adapter;
    }

    /**
     * Only records the row's layout here; the library also attaches listeners that remember which
     * rows are open across rebinding.
     */
    public void bindView(View target, int position) {
        int resId = adapter.getSwipeLayoutResourceId(position);
        View view = resId == 0 ? null : target.findViewById(resId);
        if (view instanceof SwipeLayout) {
            layouts.add((SwipeLayout) view);
        }
    }

    public void closeAllExcept(SwipeLayout layout) {
        for (SwipeLayout other : layouts) {
            if (other != layout) {
                other.close();
            }
        }
    }
}
