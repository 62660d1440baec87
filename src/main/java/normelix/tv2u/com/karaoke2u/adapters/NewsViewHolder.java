/*
 * Gives news rows their own holder type, built entirely by UserViewHolder's constructor.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.view.View;

/**
 * Holder of one news row; the same views as UserViewHolder.
 */
class NewsViewHolder extends UserViewHolder {

    public NewsViewHolder(View view) {
        super(view);
    }
}
