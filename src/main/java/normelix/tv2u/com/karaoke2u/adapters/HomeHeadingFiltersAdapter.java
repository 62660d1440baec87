/*
 * Renders the filter groups as the heading column. Each row shows the group title, resolved
 * through Utility.getStringFromJson and upper-cased, and highlights any group whose selected flag
 * is set. Taps go to OnSectionClickListener as adapter positions. The listener is expected to
 * change the flags and rebind, because this adapter only reads them. The group whose property is
 * "selected" also shows a badge with the number of options it currently holds.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.live_tab.FiltersList;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class HomeHeadingFiltersAdapter extends RecyclerView.Adapter<HomeHeadingFiltersAdapter.ViewHolder> {

    /**
     * Shared by reference with the caller, so flag changes made there show on the next bind.
     */
    List<FiltersList> filtersList;
    private Context mContext;
    private OnSectionClickListener mSectionClickListener;

    public void setSectionClickListener(OnSectionClickListener sectionClickListener) {
        this.mSectionClickListener = sectionClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        protected TextView titleTv;
        protected RelativeLayout row1;
        protected ImageView iv_selected;
        protected Button pipe_drawer;
        protected TextView totalSelectedFilters;

        public ViewHolder(final View itemView) {
            super(itemView);
            titleTv = (TextView) itemView.findViewById(R.id.filter_title_tv);
            row1 = (RelativeLayout) itemView.findViewById(R.id.row1);
            iv_selected = (ImageView) itemView.findViewById(R.id.iv_selected);
            pipe_drawer = (Button) itemView.findViewById(R.id.pipe_drawer);
            totalSelectedFilters = (TextView) itemView.findViewById(R.id.total_filter_tv);
            // Registered once per holder. The position is resolved at click time, so recycled rows
            // report their current group.
            row1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.doubleClickHandler(v);
                    if (mSectionClickListener != null) {
                        mSectionClickListener.onSectionClick(getAdapterPosition());
                    }
                }
            });

        }

    }

    public HomeHeadingFiltersAdapter(Context context, List<FiltersList> filtersList1) {
        this.mContext = context;
        this.filtersList = filtersList1;
    }

    public HomeHeadingFiltersAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View videoItemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_heading_filter_item, viewGroup, false);
        return new HomeHeadingFiltersAdapter.ViewHolder(videoItemView);
    }

    @Override
    public void onBindViewHolder(HomeHeadingFiltersAdapter.ViewHolder holder, int i) {
        FiltersList filtersList1 = filtersList.get(i);
        holder.titleTv.setText(Utility.getStringFromJson(mContext, filtersList1.getTitle()).toUpperCase());
        // Both branches set colors and visibility, so a recycled row never keeps an old highlight.
        if (filtersList1.isSelected()) {
            holder.row1.setBackgroundColor(Color.parseColor("#1E1E1E"));
            holder.iv_selected.setVisibility(View.VISIBLE);
            holder.pipe_drawer.setVisibility(View.VISIBLE);
            holder.titleTv.setTextColor(Color.parseColor("#ffffff"));

        } else {
            holder.row1.setBackgroundColor(Color.parseColor("#0F0F0F"));
            holder.titleTv.setTextColor(Color.parseColor("#8e8e8e"));
            holder.iv_selected.setVisibility(View.GONE);
            holder.pipe_drawer.setVisibility(View.GONE);
        }
        // Runs after the highlight branch. For the "selected" group this hides the check icon even
        // when the row is highlighted, and leaves pipe_drawer as already set. Example: three
        // options show "3", and no options hide the badge.
        if (filtersList1.getProperty().equalsIgnoreCase("selected")
            ) {
            holder.iv_selected.setVisibility(View.GONE);
           if(filtersList1.getList().size()>0)
            {
                // Concatenating with "" turns the count into text. Passing an int to setText would
                // be read as a string resource id.
                holder.totalSelectedFilters.setText(""+filtersList1.getList().size());
                holder.totalSelectedFilters.setVisibility(View.VISIBLE);
            }
            else {
                holder.totalSelectedFilters.setVisibility(View.GONE);
            }
        } else {
            // Groups other than "selected" never show a count badge.
            holder.totalSelectedFilters.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return filtersList.size();
    }

    public interface OnSectionClickListener {
        /**
         * position is the adapter position of the tapped heading row.
         */
        void onSectionClick(int position);
    }
}
