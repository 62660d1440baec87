/*
 * Renders the options of one filter group as a column of rows, each with a title and a check icon.
 * In the group whose name is "Selected", every row shows the uncheck drawable. Otherwise the icon
 * follows the option's isSelected string. Taps go to onSectionSubClick as adapter positions, and
 * the listener changes the option data and rebinds.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class HomeSubHeadingFiltersAdapter extends RecyclerView.Adapter<HomeSubHeadingFiltersAdapter.ViewHolder>  {

    private List<normelix.tv2u.com.karaoke2u.models.live_tab.List> filterModelList;
    private Context mContext;
    private OnSectionClickListener mSectionClickListener;
    /**
     * The group's property, compared case-insensitively with "Selected" to choose the icon style.
     */
    String tabName;
    public void setSectionClickListener(OnSectionClickListener sectionClickListener) {
        this.mSectionClickListener = sectionClickListener;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView titleTv;
        protected RelativeLayout row1;
        protected ImageView iv_selected;

        public ViewHolder(final View itemView) {
            super(itemView);
            titleTv = (TextView) itemView.findViewById(R.id.filter_title_tv);
            row1 = (RelativeLayout) itemView.findViewById(R.id.row1);
            iv_selected = (ImageView) itemView.findViewById(R.id.iv_selected);
              // Registered once per holder. getAdapterPosition() gives the option's current index
              // when the tap happens.
              row1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.doubleClickHandler(v);
                    if (mSectionClickListener != null) {
                        mSectionClickListener.onSectionSubClick(getAdapterPosition());
                    }
                }
            });

        }

    }

    public HomeSubHeadingFiltersAdapter(Context context, List<normelix.tv2u.com.karaoke2u.models.live_tab.List> filterModelList,String tabName1) {
        this.filterModelList = filterModelList;
        this.mContext = context;
        this.tabName=tabName1;
    }
    public HomeSubHeadingFiltersAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View videoItemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_sub_heading_filter_item, viewGroup, false);
        return new HomeSubHeadingFiltersAdapter.ViewHolder(videoItemView);
    }

    @Override
    public void onBindViewHolder(HomeSubHeadingFiltersAdapter.ViewHolder holder, int i) {
        List<normelix.tv2u.com.karaoke2u.models.live_tab.List> data = this.filterModelList;
        normelix.tv2u.com.karaoke2u.models.live_tab.List item = data.get(i);
        holder.titleTv.setText(Utility.getStringFromJson(mContext,item.getTitle()));
        // Every option row gets the same background, because selection is shown only by the icon.
        holder.row1.setBackgroundColor(Color.parseColor("#1E1E1E"));
        // In the "Selected" group every row shows uncheck, whatever its flag holds.
        // HomeFiltersAdapter handles a tap there by flipping the option and removing it by ID.
        if(tabName.equalsIgnoreCase("Selected"))
        {
            holder.iv_selected.setBackgroundResource(R.drawable.uncheck);
        }
        else {
            // isSelected is a string that must not be null. Only "1", ignoring case, counts as
            // selected, and any other value shows the unselected icon.
            if (item.getIsSelected().equalsIgnoreCase("1")) {
                holder.iv_selected.setBackgroundResource(R.drawable.filter_selected);
            } else {
                holder.iv_selected.setBackgroundResource(R.drawable.filter_unselect);
            }
        }
    }

    @Override
    public int getItemCount() {
        return filterModelList.size();
    }

    /**
     * Swaps the options and the group name in place, so the same adapter can show a different
     * group.
     */
    public void updateList(List<normelix.tv2u.com.karaoke2u.models.live_tab.List> filtersList, String tabName1) {
        filterModelList=filtersList;
        tabName=tabName1;
        notifyDataSetChanged();
    }

    /*Interface for section click listeners*/
    public interface OnSectionClickListener {
        /**
         * position is the index of the tapped option within this group's list.
         */
        void onSectionSubClick(int position);
    }
}
