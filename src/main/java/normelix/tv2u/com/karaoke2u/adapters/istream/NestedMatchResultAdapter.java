/*
 * Renders a list of schedule sections, each row a title above a nested vertical RecyclerView of
 * that section's matches shown through MatchResultAdapter. Each inner list is configured once when
 * its row view is created, while each bind builds a fresh MatchResultAdapter for the section's
 * schedule list. Taps on a section title are reported by adapter position to a listener set
 * through setSectionClickListener, if one is set. setData only stores the list, while updateData
 * also redraws.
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
import normelix.tv2u.com.karaoke2u.models.istream.ScheduleStage2;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class NestedMatchResultAdapter extends RecyclerView.Adapter<NestedMatchResultAdapter.UpcomingMatchesHolder> {

    /**
     * Holds only the adapter from the most recent bind; each row's inner RecyclerView keeps its
     * own instance.
     */
    private MatchResultAdapter upcomingMatchesAdapter;
    /**
     * Stored by reference; getItemCount reads its size, so a null list throws when the
     * RecyclerView asks for a count.
     */
    private List<ScheduleStage2> mSchedules;
    private SectionedRecyclerAdapter.OnSectionClickListener mSectionClickListener;

    public NestedMatchResultAdapter(List<ScheduleStage2> schedules) {
        setData(schedules);
    }

    @NonNull
    @Override
    public UpcomingMatchesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.upcoming_matches_result_item, parent, false);
        // Inner list setup is done at creation rather than binding, so the item decoration is
        // added once per view; adding it on every bind would stack the spacing on recycled rows.
        RecyclerView rvListItems = (RecyclerView) view.findViewById(R.id.rv_child);
        // With nested scrolling off, the inner list does not take part in nested scrolling with
        // the outer scrolling view.
        rvListItems.setNestedScrollingEnabled(false);
        rvListItems.setDrawingCacheEnabled(true);
        // Tells RecyclerView that adapter content changes do not change the inner list's own size,
        // so it can skip a full relayout of itself.
        rvListItems.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(parent.getContext(), RecyclerView.VERTICAL, false);
        rvListItems.setLayoutManager(linearLayoutManager);
        rvListItems.addItemDecoration(new SpacesItemDecoration(10));
        return new UpcomingMatchesHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UpcomingMatchesHolder upcomingMatchesHolder, int position) {
        upcomingMatchesHolder.tv_section.setText(mSchedules.get(position).getScheduleTitle());
        // A new inner adapter per bind means a recycled row never keeps the previous section's
        // matches.
        upcomingMatchesAdapter = new MatchResultAdapter(upcomingMatchesHolder.itemView.getContext(), mSchedules.get(position).getScheduleList());
        upcomingMatchesHolder.rv_child.setAdapter(upcomingMatchesAdapter);
        upcomingMatchesHolder.tv_section.setTextColor(ContextCompat.getColor(upcomingMatchesHolder.itemView.getContext(), R.color.silverLight));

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
            // so it reports the row's current position; during removal or before layout that value
            // can be RecyclerView.NO_POSITION (-1).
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

    public void updateData(List<ScheduleStage2> schedules) {
        setData(schedules);
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so it suits the constructor; later changes that must show on screen go
     * through updateData.
     */
    public void setData(List<ScheduleStage2> schedules) {
        this.mSchedules = schedules;
    }

    public void setSectionClickListener(SectionedRecyclerAdapter.OnSectionClickListener sectionClickListener) {
        this.mSectionClickListener = sectionClickListener;
    }

}
