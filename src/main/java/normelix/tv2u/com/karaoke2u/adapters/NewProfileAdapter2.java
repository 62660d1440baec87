/*
 * Lists ProfileItem entries as menu-style rows, each showing an icon and a text, and forwards the
 * tapped row's position to a listener. Every row uses the row_menunavigation_item layout, because
 * getItemViewType always returns 0. onBindViewHolder fills the image and title views found by
 * their menu_item ids. A tap clears the stored selection index, calls the listener set through
 * setSectionClickListener, and then rebinds all rows. updateSelectChannelIndex is the only other
 * way the index changes.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.ProfileItem;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class NewProfileAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    private boolean isTablet;
    private int selectedChannelIndex;
    private OnSectionClickListener listener;
    List<ProfileItem> profilesItems;

    public void setSectionClickListener(OnSectionClickListener listener) {
        this.listener = listener;
    }

    public interface OnSectionClickListener {
        void onSectionClick(int position);
    }

    public NewProfileAdapter2(Context mContext, List<ProfileItem> profilesItems, int selectedChannelIndex) {
        this.profilesItems = profilesItems;
        this.mContext = mContext;
        this.selectedChannelIndex = selectedChannelIndex;
        // The tablet flag comes from R.bool.is_tablet, read once here. A configuration change
        // after construction is not picked up.
        isTablet = this.mContext.getResources().getBoolean(R.bool.is_tablet);
    }

    /**
     * Sets the selection index and calls notifyDataSetChanged, which rebinds every row.
     */
    public void updateSelectChannelIndex(int index) {
        selectedChannelIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from
                (viewGroup.getContext()).inflate(R.layout.row_menunavigation_item, viewGroup, false);
        return new RowHolder(itemView);

    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final RowHolder holder = (RowHolder) viewHolder;
        // The item is read from the caller's list. If the caller changes that list, it must call a
        // notify method before the next bind.
        final ProfileItem profileItem = profilesItems.get(i);
        holder.itemText.setText(profileItem.getItemText());
        // setImageResource expects a drawable resource id from getSelectedProfileIcon.
        holder.profileImage.setImageResource(profileItem.getSelectedProfileIcon());}

    @Override
    public int getItemCount() {
        return profilesItems.size();
    }

    public class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected ImageView profileImage;
        protected TextView itemText;

        /**
         * The view ids are looked up once per holder and reused every time the holder is rebound.
         */
        public RowHolder(View v) {
            super(v);
            profileImage = v.findViewById(R.id.menu_item_image);
            itemText = v.findViewById(R.id.menu_item_title);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // This runs on every tap, before the listener check.
            Utility.doubleClickHandler(v);
            if (listener != null) {
                // The index is cleared first, so any index set by the listener during the callback
                // is kept for the redraw that follows.
                selectedChannelIndex = -1;
                // If the row is being removed or relaid out, the position is
                // RecyclerView.NO_POSITION (-1), and the listener receives -1.
                listener.onSectionClick(getAdapterPosition());
                notifyDataSetChanged();
            }
        }
    }
}
