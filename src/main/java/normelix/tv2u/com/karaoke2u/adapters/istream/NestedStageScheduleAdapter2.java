/*
 * Renders schedule sections, each a title above a nested vertical list whose adapter depends on a
 * flag: ScheduleMainAdapter for fixtures, or MatchResultAdapter when isResult is set. A second
 * flag, isTextHide, skips setting the section title. Both flags are fixed at construction, and the
 * one-argument constructor leaves both false. setData stores the list, updateData also redraws,
 * and taps on a section title go by adapter position to a listener, if one is set.
 */
package normelix.tv2u.com.karaoke2u.adapters.istream;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.ScheduleMainAdapter;
import normelix.tv2u.com.karaoke2u.adapters.SectionedRecyclerAdapter;
import normelix.tv2u.com.karaoke2u.custom.SpacesItemDecoration;
import normelix.tv2u.com.karaoke2u.models.istream.ScheduleStage2;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class NestedStageScheduleAdapter2 extends RecyclerView.Adapter<NestedStageScheduleAdapter2.UpcomingMatchesHolder> {

    /**
     * Raw Adapter type because it may hold either inner adapter; only the adapter from the latest
     * bind is kept here.
     */
    private RecyclerView.Adapter upcomingMatchesAdapter;
    private List<ScheduleStage2> mSchedules;
    private SectionedRecyclerAdapter.OnSectionClickListener mSectionClickListener;
    /**
     * When true, sections are shown through MatchResultAdapter instead of ScheduleMainAdapter.
     */
    private boolean isResult = false;
    /**
     * When true, the title text is never set, so the TextView shows whatever the layout gives it.
     */
    private boolean isTextHide = false;

    public NestedStageScheduleAdapter2(List<ScheduleStage2> schedules) {
        setData(schedules);
    }

    public NestedStageScheduleAdapter2(List<ScheduleStage2> schedules, boolean isResult) {
        this.isResult = isResult;
        setData(schedules);
    }

    /**
     * Both flags are set before setData, though setData does not read them; they are read only
     * while binding.
     */
    public NestedStageScheduleAdapter2(List<ScheduleStage2> schedules, boolean isResult, boolean isTextHide) {
        this.isResult = isResult;
        this.isTextHide = isTextHide;
        setData(schedules);
    }


    @NonNull
    @Override
    public UpcomingMatchesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inner list setup is done once per created view, so the spacing decoration is not added
        // again each time a recycled row is bound.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fixture_match_item_child, parent, false);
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

        // Nothing else in this adapter writes the title, so with isTextHide set a recycled row
        // keeps the layout's text rather than an old section title.
        if (!isTextHide)
            upcomingMatchesHolder.tv_section.setText(mSchedules.get(position).getScheduleTitle());

        if (!isResult) {
            // ScheduleMainAdapter is built with only a context; it is attached first and gets its
            // section list through setDataList after that.
            upcomingMatchesAdapter = new ScheduleMainAdapter(upcomingMatchesHolder.itemView.getContext());
            upcomingMatchesHolder.rv_child.setAdapter(upcomingMatchesAdapter);
            ((ScheduleMainAdapter) upcomingMatchesAdapter).setDataList(mSchedules.get(position).getScheduleList());
        } else {
            // MatchResultAdapter takes the section list in its constructor, so no separate data
            // call follows; a new adapter per bind keeps recycled rows from showing earlier
            // matches.
            upcomingMatchesAdapter = new MatchResultAdapter(upcomingMatchesHolder.itemView.getContext(), mSchedules.get(position).getScheduleList());
            upcomingMatchesHolder.rv_child.setAdapter(upcomingMatchesAdapter);
        }

    }

    @Override
    public int getItemCount() {
        // Stored by reference; a null list throws here when the RecyclerView asks for a count.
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
            // which can be RecyclerView.NO_POSITION (-1) while the row is being removed.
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
     * Use this for changes after display; it replaces the list and rebinds every section,
     * rebuilding every inner adapter.
     */
    public void updateData(List<ScheduleStage2> schedules) {
        setData(schedules);
        notifyDataSetChanged();
    }

    /**
     * Stores the reference without notifying, which suits the constructors.
     */
    public void setData(List<ScheduleStage2> schedules) {
        this.mSchedules = schedules;
    }

    public void setSectionClickListener(SectionedRecyclerAdapter.OnSectionClickListener sectionClickListener) {
        this.mSectionClickListener = sectionClickListener;
    }

}
