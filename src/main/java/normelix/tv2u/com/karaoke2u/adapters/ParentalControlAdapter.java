/*
 * Lists parental age groups as rows, each with a short title, a long title and a radio-style
 * image. The row whose age limit matches the current limit shows radio_on. The current limit is
 * held in getAgeLimit, and updateData replaces it and redraws every row. Row taps go through
 * Utility.doubleClickHandler and then to the OnSectionClickListener with the adapter position; the
 * tap itself does not change which row is marked.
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
import normelix.tv2u.com.karaoke2u.models.app_configuration.ParentalAgeGroups;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * ParentalControl adapter class.
 * <p>
 * This class is used to show to show the parental control radio with ageLimits.
 *
 */

public class ParentalControlAdapter extends RecyclerView.Adapter<ParentalControlAdapter.ParentalControlViewHolder> {

    /**
     * Age limit of the selected group, compared case-insensitively against each row's getAgeLimit
     * in onBindViewHolder.
     */
    String getAgeLimit;
    List<ParentalAgeGroups> parentalAgeGroupsList;
    Context mContext;


    /**
     * Adapter reference of ParentalControlAdapter class
     *
     * @param mContext
     * @param parentalAgeGroupsList
     * @param getAgeLimit
     */
    public ParentalControlAdapter(Context mContext, List<ParentalAgeGroups> parentalAgeGroupsList, String getAgeLimit) {
        this.mContext = mContext;
        this.parentalAgeGroupsList = parentalAgeGroupsList;
        this.getAgeLimit = getAgeLimit;
    }

    public class ParentalControlViewHolder extends RecyclerView.ViewHolder {
        /**
         * These initializers run after super(v) has set itemView, so findViewById can use it here.
         */
        public TextView textView = (TextView) itemView.findViewById(R.id.title_tv);
        public TextView title_long_tv = (TextView) itemView.findViewById(R.id.title_long_tv);
        public ImageView imageIv = (ImageView) itemView.findViewById(R.id.image_iv);

        public ParentalControlViewHolder(View v) {
            super(v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utility.doubleClickHandler(view);
                    // With no listener set, a tap does nothing beyond the double-click call.
                    if (mSectionClickListener != null) {
                        mSectionClickListener.onSectionClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    public OnSectionClickListener mSectionClickListener;

    public interface OnSectionClickListener {
        public void onSectionClick(int adapterPosition);
    }

    public void setSectionClickListener(OnSectionClickListener mSectionClickListener) {
        this.mSectionClickListener = mSectionClickListener;
    }


    /**
     * Replaces the selected limit and rebinds all rows so the old radio_on turns off. With "18"
     * selected, only rows whose limit equals "18", ignoring case, show radio_on.
     */
    public void updateData(String getAgeLimit) {
        this.getAgeLimit = getAgeLimit;
        notifyDataSetChanged();
    }


    @Override
    public ParentalControlAdapter.ParentalControlViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.parental_control_item, parent, false);

        return new ParentalControlViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ParentalControlViewHolder holder, final int position) {
        holder.textView.setText(parentalAgeGroupsList.get(position).getTitle());
        holder.title_long_tv.setText(parentalAgeGroupsList.get(position).getLongTitle());
        // More than one row can show radio_on if several groups share the same limit.
        if (parentalAgeGroupsList.get(position).getAgeLimit().equalsIgnoreCase(getAgeLimit)) {
            holder.imageIv.setImageResource(R.drawable.radio_on);
        } else {
            holder.imageIv.setImageResource(R.drawable.radio_off);
        }
    }


    @Override
    public int getItemCount() {

        return parentalAgeGroupsList.size();
    }
}
