/*
 * Renders stage schedule sections, each row a title above a nested vertical list of that section's
 * matches shown through ScheduleMatchesAdapter. Along with each section's own match list, every
 * inner adapter gets the same groups, stadiums and teams lists held here. All four lists are set
 * together through setData or updateData, and only updateData redraws. Taps on a section title are
 * reported by adapter position to a listener set through setSectionClickListener, if one is set.
 */
package normelix.tv2u.com.karaoke2u.adapters.istream;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.SectionedRecyclerAdapter;
import normelix.tv2u.com.karaoke2u.custom.SpacesItemDecoration;
import normelix.tv2u.com.karaoke2u.models.istream.ScheduleStage;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Groups;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Stadiums;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Teams;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class NestedStageScheduleAdapter extends RecyclerView.Adapter<NestedStageScheduleAdapter.UpcomingMatchesHolder> {

    /**
     * Holds only the adapter from the most recent bind; each row's inner RecyclerView keeps its
     * own instance.
     */
    private ScheduleMatchesAdapter upcomingMatchesAdapter;
    /**
     * Stored by reference; getItemCount reads its size, so it must be non-null once the adapter is
     * attached.
     */
    private List<ScheduleStage> mSchedules;
    /**
     * Groups, stadiums and teams are shared by every section and replaced only together with the
     * schedule list.
     */
    private List<Groups > groups;
    private List<Stadiums> stadiums;
    private List<Teams> teams;
    private SectionedRecyclerAdapter.OnSectionClickListener mSectionClickListener;

    public NestedStageScheduleAdapter(List<ScheduleStage> schedules, List<Groups> groups, List<Stadiums> stadiums, List<Teams> teams) {
        setData(schedules, groups, stadiums, teams);
    }

    @NonNull
    @Override
    public UpcomingMatchesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inner list setup is done once per created view, so the spacing decoration is not added
        // again each time a recycled row is bound.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.upcoming_matches_item_child, parent, false);
        RecyclerView rvListItems = (RecyclerView) view.findViewById(R.id.rv_child);
        // With nested scrolling off, the inner list does not take part in nested scrolling with
        // the outer scrolling view.
        rvListItems.setNestedScrollingEnabled(false);
        rvListItems.setDrawingCacheEnabled(true);
        // Tells RecyclerView that adapter content changes do not change the inner list's own size.
        rvListItems.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(parent.getContext(), RecyclerView.VERTICAL, false);
        rvListItems.setLayoutManager(linearLayoutManager);
        rvListItems.addItemDecoration(new SpacesItemDecoration(10));
        return new UpcomingMatchesHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UpcomingMatchesHolder upcomingMatchesHolder, int position) {
        upcomingMatchesHolder.tv_section.setText(mSchedules.get(position).getScheduleTitle());
        // The constructor takes stadiums before groups, the reverse of the order used by setData
        // and updateData; a new inner adapter per bind means a recycled row never shows the
        // previous section's matches.
        upcomingMatchesAdapter = new ScheduleMatchesAdapter(upcomingMatchesHolder.itemView.getContext(), mSchedules.get(position).getScheduleList() , stadiums, groups, teams);
        upcomingMatchesHolder.rv_child.setAdapter(upcomingMatchesAdapter);
        // Section titles here use light_red, where NestedMatchResultAdapter uses silverLight.
        upcomingMatchesHolder.tv_section.setTextColor(ContextCompat.getColor(upcomingMatchesHolder.itemView.getContext(), R.color.light_red));

    }

    @Override
    public int getItemCount() {
        return mSchedules.size();
    }

    public class UpcomingMatchesHolder extends RecyclerView.ViewHolder {


        protected TextView tv_section;
        protected RecyclerView rv_child;

        public UpcomingMatchesHolder(View v) {
            super(v);
            tv_section = (TextView) v.findViewById(R.id.tv_section);
            rv_child = (RecyclerView) v.findViewById(R.id.rv_child);

            // The listener is attached once per holder and reads getAdapterPosition at tap time,
            // so it reports the current position, which can be RecyclerView.NO_POSITION (-1) while
            // the row is being removed.
            tv_section.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Utility.doubleClickHandler is given the tapped view before the listener is
                    // called.
                    Utility.doubleClickHandler(view);
                    if (mSectionClickListener != null) {
                        mSectionClickListener.onSectionClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Use this for changes after display, since it notifies; all four lists are replaced even if
     * only one changed.
     */
    public void updateData(List<ScheduleStage> schedules , List<Groups>groups , List<Stadiums> stadiums , List<Teams> teams) {
        setData(schedules, groups, stadiums, teams);
        notifyDataSetChanged();
    }

    /**
     * Stores all four references without notifying, which the constructor relies on.
     */
    public void setData(List<ScheduleStage> mSchedules, List<Groups> groups, List<Stadiums> stadiums, List<Teams> teams) {
        this.mSchedules = mSchedules;
        this.groups = groups;
        this.stadiums = stadiums;
        this.teams = teams;
    }

    public void setSectionClickListener(SectionedRecyclerAdapter.OnSectionClickListener sectionClickListener) {
        this.mSectionClickListener = sectionClickListener;
    }

}
