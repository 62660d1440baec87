/*
 * Shows a list of ProfileItem entries as rows of an icon and a text and reports taps by row
 * position. The constructor keeps the caller's list and a starting selection index. Every row uses
 * the profile_view_item layout, because getItemViewType returns 0 for all positions.
 * onBindViewHolder copies each item's text and selected icon into its RowHolder. A tap on a row
 * resets the selection index, passes the row position to the listener set through
 * setSectionClickListener, and redraws all rows.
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

public class NewProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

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

    public NewProfileAdapter(Context mContext, List<ProfileItem> profilesItems, int selectedChannelIndex) {
        this.profilesItems = profilesItems;
        this.mContext = mContext;
        this.selectedChannelIndex = selectedChannelIndex;
        // isTablet is read once from the boolean resource, so it holds the configuration current
        // when the adapter was built.
        isTablet = this.mContext.getResources().getBoolean(R.bool.is_tablet);
    }

    /**
     * Replaces the stored selection index and rebinds every visible row, not only the rows whose
     * selection changed.
     */
    public void updateSelectChannelIndex(int index) {
        selectedChannelIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from
                (viewGroup.getContext()).inflate(R.layout.profile_view_item, viewGroup, false);
        return new RowHolder(itemView);

    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final RowHolder holder = (RowHolder) viewHolder;
        // The item comes from the list reference given to the constructor. Changes the caller
        // makes to that list appear only after a notify call.
        final ProfileItem profileItem = profilesItems.get(i);
        holder.itemText.setText(profileItem.getItemText());
        // The icon is set as a drawable resource id, so getSelectedProfileIcon must return a valid
        // resource id.
        holder.profileImage.setImageResource(profileItem.getSelectedProfileIcon());
    }

    @Override
    public int getItemCount() {
        return profilesItems.size();
    }

    public class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected ImageView profileImage;
        protected TextView itemText;

        /**
         * The whole row view is the click target, so a tap anywhere on the row reaches onClick.
         */
        public RowHolder(View v) {
            super(v);
            profileImage = v.findViewById(R.id.profile_item_img);
            itemText = v.findViewById(R.id.profile_item_txt);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // This call runs before the listener check, so it sees every tap, even when no
            // listener is set.
            Utility.doubleClickHandler(v);
            if (listener != null) {
                // The index is reset to -1 before the callback. A listener that calls
                // updateSelectChannelIndex inside onSectionClick therefore sets the value that the
                // final notifyDataSetChanged redraws with.
                selectedChannelIndex = -1;
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
                // removed or relaid out, and that -1 is passed to the listener unchanged.
                listener.onSectionClick(getAdapterPosition());
                notifyDataSetChanged();
            }
        }
    }
}
