/*
 * Each row is filled from its Genre on every bind. The row and the checkbox share one listener,
 * built anew on each bind, which writes the new state to the Genre first and to the checkbox
 * second. This keeps the model as the source of truth when rows are recycled and bound again.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.user_preference.Genre;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Checkable list of genres for the preferred-genres dialog and pane. A tap flips the genre's
 * selected flag in the given list, which the screen later sends. With showApply set, the first
 * change also shows the pane's Apply text (apply_tv in parentView).
 */
public class PreferredGenreDialogAdapter extends RecyclerView.Adapter<PreferredGenreDialogAdapter.ViewHolder> {

    private List<Genre> genres;
    /**
     * May be null, and then the Apply text is never touched.
     */
    private View parentView;
    /**
     * When false, a toggle never looks up apply_tv.
     */
    private boolean showApply;

    public PreferredGenreDialogAdapter(List<Genre> genres, View parentView, boolean showApply) {
        this.genres = genres;
        this.parentView = parentView;
        this.showApply = showApply;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Genre genre = genres.get(position);
        holder.titleTv.setText(Utility.getStringFromJson(holder.itemView.getContext(), genre.getTitle()));
        // Restored from the model on every bind, because a recycled row may still show another
        // genre's check state.
        holder.checkBox.setChecked(genre.isSelected());
        View.OnClickListener toggle = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is flipped first and the checkbox then set from it, because a tap on
                // the checkbox has already flipped the box itself. Example: with the flag false, a
                // checkbox tap shows it checked, the flag becomes true, and setChecked(true)
                // leaves the box checked.
                genre.setSelected(!genre.isSelected());
                holder.checkBox.setChecked(genre.isSelected());
                if (showApply && parentView != null) {
                    // Looked up on every tap, and making an already visible view visible again
                    // changes nothing, so only the first change has a visible effect.
                    View apply = parentView.findViewById(R.id.apply_tv);
                    // If parentView has no apply_tv, the tap is just a toggle.
                    if (apply != null) {
                        apply.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        holder.row1.setOnClickListener(toggle);
        // Without its own listener the clickable checkbox would take the tap and change only
        // itself, leaving the Genre's flag as it was.
        holder.checkBox.setOnClickListener(toggle);
    }

    @Override
    public int getItemCount() {
        return genres.size();
    }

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
}
