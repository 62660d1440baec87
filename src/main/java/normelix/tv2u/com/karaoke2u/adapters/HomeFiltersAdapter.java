/*
 * Drives a two-pane filter screen. Each row, one per Filters entry, holds a heading list of filter
 * groups and a sub-list of options for the currently selected group. Both inner adapters are
 * rebuilt from the shared filtersList on every bind, and they report clicks back here.
 * onSectionClick moves the selected group. onSectionSubClick toggles options and mirrors them into
 * the group whose property is "Selected", then everything is rebound. filtersList starts empty, so
 * updateList must supply data before either pane shows anything.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.home.Filters;
import normelix.tv2u.com.karaoke2u.models.live_tab.FiltersList;

/**
 * Implements both inner listener interfaces, so taps on headings and on options come straight back
 * to this adapter.
 */
public class HomeFiltersAdapter extends RecyclerView.Adapter<HomeFiltersAdapter.ViewHolder> implements HomeHeadingFiltersAdapter.OnSectionClickListener, HomeSubHeadingFiltersAdapter.OnSectionClickListener {

    private List<Filters> filterModelList;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Shared by reference with the inner adapters. Their rows render the very objects this class
     * mutates.
     */
    List<FiltersList> filtersList;
    /**
     * Index into filtersList of the group whose options fill the sub-list. updateList resets it to
     * 0.
     */
    int selectedPosition=0;
    public HomeFiltersAdapter(Context context, List<Filters> filterModelList) {
        this.filterModelList = filterModelList;
        this.filtersList = new ArrayList<>();
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public HomeFiltersAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View videoItemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_filter_heading, viewGroup, false);
        return new HomeFiltersAdapter.ViewHolder(videoItemView);
    }

    @Override
    public int getItemCount() {
        // The row count comes from filterModelList, not filtersList. Every row shows the same two
        // panes.
        return filterModelList.size();
    }

    @Override
    public void onBindViewHolder(HomeFiltersAdapter.ViewHolder holder, int i) {

        // Until updateList supplies a non-empty list, binding does nothing and the holder keeps
        // whatever adapters it had.
        if (filtersList != null && filtersList.size() > 0) {

            // New inner adapters are created on every bind. This is how notifyDataSetChanged
            // pushes selection changes into both panes.
            final HomeHeadingFiltersAdapter filterHeadingsAdapter = new HomeHeadingFiltersAdapter(mContext, filtersList);
            filterHeadingsAdapter.setSectionClickListener(this);
            holder.recyclerViewHeading.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            holder.recyclerViewHeading.setLayoutManager(linearLayoutManager);
            holder.recyclerViewHeading.setAdapter(filterHeadingsAdapter);

            // The sub-list receives the selected group's options and its property. The sub adapter
            // uses the property to pick the icon style.
            final HomeSubHeadingFiltersAdapter filterSubTitlesAdapter = new HomeSubHeadingFiltersAdapter(mContext, filtersList.get(selectedPosition).getList(),filtersList.get(selectedPosition).getProperty());
            filterSubTitlesAdapter.setSectionClickListener(this);
            holder.recyclerViewSubtitles.setHasFixedSize(true);
            LinearLayoutManager linearSubTitle = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            holder.recyclerViewSubtitles.setLayoutManager(linearSubTitle);
            holder.recyclerViewSubtitles.setAdapter(filterSubTitlesAdapter);
        }
    }

    @Override
    public void onSectionClick(int position) {
        // Marks only the tapped group as selected. Example: position 2 in four groups leaves index
        // 2 true and indexes 0, 1 and 3 false.
        for (int i = 0; i < filtersList.size(); i++) {
            if (i == position)
                filtersList.get(i).setSelected(true);
            else
                filtersList.get(i).setSelected(false);
        }
        selectedPosition=position;
        notifyDataSetChanged();
    }

    @Override
    public void onSectionSubClick(int position) {
        String isSelectedValue = null;
        String operation = null;
        // A "sorts" group acts as a single choice: tapping one option deselects all the others.
        if (filtersList.get(selectedPosition).getProperty().equalsIgnoreCase("sorts")) {
            // If no group has the property "Selected", index 0 is used as the mirror target.
            int selectionIndex = 0;
            for (int i = 0; i < filtersList.size(); i++) {
                if (filtersList.get(i).getProperty().equalsIgnoreCase("Selected")) {
                    selectionIndex = i;
                    break;
                }
            }
            // Every option is visited. The tapped one becomes "1" unless it already is, which
            // gives "ignore". All others become "0", which gives "no". Example: A is "1" and B is
            // "0", and B is tapped. A gets "no" and is removed from the Selected group by ID. B
            // gets "yes" and is added.
            for (int i = 0; i < filtersList.get(selectedPosition).getList().size(); i++) {
                if (i == position) {
                    if (filtersList.get(selectedPosition).getList().get(i).getIsSelected().equalsIgnoreCase("1")) {
                        operation = "ignore";
                    } else {
                        filtersList.get(selectedPosition).getList().get(i).setIsSelected("1");
                        operation = "yes";
                    }
                }
                else {
                    filtersList.get(selectedPosition).getList().get(i).setIsSelected("0");
                    operation = "no";
                }
                normelix.tv2u.com.karaoke2u.models.live_tab.List obj = filtersList.get(selectedPosition).getList().get(i);
                // operation is always assigned inside the loop before this check, so it is never
                // null here.
                if(operation .equalsIgnoreCase("yes"))
                {
                    filtersList.get(selectionIndex).getList().add(obj);
                }
                else if(operation .equalsIgnoreCase("no"))
                {
                    // Only the first entry with a matching ID is removed.
                    for (int j = 0; j < filtersList.get(selectionIndex).getList().size(); j++) {
                        if (filtersList.get(selectionIndex).getList().get(j).getID().equalsIgnoreCase(obj.getID())) {
                            filtersList.get(selectionIndex).getList().remove(j);
                            break;
                        }
                    }

                }
            }
        }
        else {
            // Any group other than "sorts" is multi-select: the tapped option flips between "1"
            // and "0".
            normelix.tv2u.com.karaoke2u.models.live_tab.List obj = filtersList.get(selectedPosition).getList().get(position);
            if (obj.getIsSelected().equalsIgnoreCase("1")) {
                obj.setIsSelected("0");
                isSelectedValue = "0";
            } else {
                obj.setIsSelected("1");
                isSelectedValue = "1";
            }

            // Mirrors the toggle into each "Selected" group. On "1" the same object is added, so
            // its flag stays shared. On "0" the first entry with a matching ID is removed.
            for (int i = 0; i < filtersList.size(); i++) {
                FiltersList model = filtersList.get(i);
                if (model.getProperty().equalsIgnoreCase("Selected")) {
                    if (isSelectedValue.equalsIgnoreCase("0")) {
                        for (int j = 0; j < model.getList().size(); j++) {
                            if (model.getList().get(j).getID().equalsIgnoreCase(obj.getID())) {
                                filtersList.get(i).getList().remove(j);
                                break;
                            }
                        }
                    } else {
                        filtersList.get(i).getList().add(obj);
                    }
                }
            }
        }
        // A full refresh rebuilds the inner adapters, so the headings, the counts and the options
        // all show the new state.
        notifyDataSetChanged();
    }

    /**
     * Replaces the shared list and marks its first group as selected, so the sub-list starts on
     * group 0.
     */
    public void updateList(List<FiltersList> filtersListNew1) {
        filtersList = filtersListNew1;
        selectedPosition=0;
        if (filtersList != null&&filtersList.size()>0) {
            filtersList.get(selectedPosition).setSelected(true);
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        protected RelativeLayout rlHeaders;
          protected LinearLayout rlMain;
        protected TextView filterTitleTv, applyTitleTv;
        protected RecyclerView recyclerViewHeading;
        protected RecyclerView recyclerViewSubtitles;

        public ViewHolder(View itemView) {
            super(itemView);
            filterTitleTv = (TextView) itemView.findViewById(R.id.apply_title_tv);
            recyclerViewHeading = (RecyclerView) itemView.findViewById(R.id.recycler_view_heading);
            recyclerViewSubtitles = (RecyclerView) itemView.findViewById(R.id.recycler_view_subtitles);

        }

    }
}
