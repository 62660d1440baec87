/*
 * Shows notification groups as toggle rows and keeps the caller's identifier list in step with
 * what the user turns on or off. Each bind shows a row as checked only when the group's identifier
 * is in that list. A tap flips the toggle, adds or removes the identifier in the same list object,
 * and then passes the changed list and the row position to the listener. The adapter holds the
 * list the caller passed in, so the caller sees every change. setList swaps the groups but leaves
 * the identifier list as it is.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.notification_preferences.NotificationGroup;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class NotificationPreferenceAdapter extends RecyclerView.Adapter<NotificationPreferenceAdapter.ViewHolder> {
    private List<NotificationGroup> notificationModelList;
    private Context mContext;
    /**
     * Identifiers of the enabled groups, compared without regard to case. Row taps change this
     * list in place.
     */
    List<String> notificationidentifierList;
    private OnItemClickListener onItemClickListener;

    /**
     * Rebinds every row against the new groups. Rows are checked against the identifier list,
     * which is kept as it was.
     */
    public void setList(List<NotificationGroup> notificationModelList){
        this.notificationModelList = notificationModelList;
        notifyDataSetChanged();
    }

    public NotificationPreferenceAdapter(Context mContext,
                                         List<NotificationGroup> notificationModelList,
                                         List<String> notificationidentifierList,
                                         OnItemClickListener onItemClickListener){
        this.notificationModelList = notificationModelList;
        this.mContext = mContext;
        this.notificationidentifierList = notificationidentifierList;
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the list after the tap has changed it, and the adapter position of the tapped
         * row.
         */
        void onItemClick(List<String> notificationidentifierList, int itemId);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        TextView descriptionTv;
        ToggleButton filterCheckedIv;
        RelativeLayout filterRow;
        public ViewHolder(View v) {
            super(v);
            titleTv = (TextView) v.findViewById(R.id.notification_filter_title_tv);
            descriptionTv = (TextView) v.findViewById(R.id.notification_description_tv);
            filterCheckedIv = (ToggleButton) v.findViewById(R.id.filter_notification);
            filterRow = (RelativeLayout) v.findViewById(R.id.row1);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_preference_row_layout, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The model's own flag is applied first, but the identifier loop below always sets the
        // toggle afterwards. So the identifier list decides what the row finally shows.
        String selected = notificationModelList.get(position).getIsSelected();
        boolean isSelected = false;
        if(selected!=null){
           // A non-null value other than "0" in any case, such as "1", checks the toggle. A null
           // flag leaves the toggle untouched here.
           if(notificationModelList.get(position).getIsSelected().equalsIgnoreCase("0")){
               holder.filterCheckedIv.setChecked(false);
           } else {
               holder.filterCheckedIv.setChecked(true);
           }
        }

        // Matching ignores case, so the group identifier "Promo" matches a list entry "PROMO". The
        // loop stops at the first match.
        for(String identifier: notificationidentifierList){
            if(identifier.equalsIgnoreCase(notificationModelList.get(position).getIdentifier())){
                isSelected = true;
                holder.filterCheckedIv.setChecked(true);
                break;
            }
        }
        // With no match the toggle is cleared, so a recycled holder does not keep a previous row's
        // checked state.
        if(!isSelected){
            holder.filterCheckedIv.setChecked(false);
        }

        holder.titleTv.setText(notificationModelList.get(position).getTitle());
        holder.descriptionTv.setText(notificationModelList.get(position).getDescription());

        holder.filterRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.doubleClickHandler(view);
                // The toggle's state at the time of the tap decides between removing and adding
                // the identifier.
                if(holder.filterCheckedIv.isChecked()){
                    holder.filterCheckedIv.setChecked(false);
                    // The index follows the for-each loop, so remove(index) deletes the matching
                    // entry. Breaking right after the removal means the iterator is not used again
                    // on the changed list, which would throw ConcurrentModificationException. Only
                    // the first match is removed, and if nothing matches the listener is not
                    // called.
                    int index = 0;
                    for(String identifier: notificationidentifierList){
                        if(identifier.equalsIgnoreCase(notificationModelList.get(position).getIdentifier())){
                            notificationidentifierList.remove(index);
                            if(onItemClickListener!=null)
                                onItemClickListener.onItemClick(notificationidentifierList, position);
                            break;
                        }
                        index++;
                    }
                } else {
                    holder.filterCheckedIv.setChecked(true);
                    // The identifier is appended at the end of the list before the listener is
                    // told.
                    notificationidentifierList.add(notificationModelList.get(position).getIdentifier());
                    if(onItemClickListener!=null)
                        onItemClickListener.onItemClick(notificationidentifierList, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return notificationModelList.size();
    }

}
