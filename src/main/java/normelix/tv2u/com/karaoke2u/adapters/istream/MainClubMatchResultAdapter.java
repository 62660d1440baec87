/*
 * Lists club schedule sections, where each row is either fixtures or recent results, with a
 * heading, a "view all" control and a nested vertical list of at most two matches. Fixture rows
 * fill a ScheduleMainAdapter and other rows fill a MatchResultAdapter. Tapping "view all" calls
 * goDetailFragment, with the row's schedule title, on the fragment set through
 * setFragmentInstance. Tapping the section label reports the row position to the section listener.
 */
package normelix.tv2u.com.karaoke2u.adapters.istream;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.ScheduleMainAdapter;
import normelix.tv2u.com.karaoke2u.adapters.SectionedRecyclerAdapter;
import normelix.tv2u.com.karaoke2u.custom.SpacesItemDecoration;
import normelix.tv2u.com.karaoke2u.fragments.istream.ClubProfileFragment;
import normelix.tv2u.com.karaoke2u.fragments.istream.TeamPlayerProfileFragment;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.istream.ScheduleStage2;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class MainClubMatchResultAdapter extends RecyclerView.Adapter<MainClubMatchResultAdapter.UpcomingMatchesHolder> {

    private Context context;
    private List<ScheduleStage2> mSchedules;
    /**
     * Points only at the adapter created for the most recently bound row, because every bind
     * builds a new one.
     */
    private RecyclerView.Adapter upcomingMatchesAdapter;
    private final Translations translations;
    /**
     * Stays null until setFragmentInstance is called; until then "view all" taps do nothing.
     */
    Fragment clubFragment;

    private SectionedRecyclerAdapter.OnSectionClickListener mSectionClickListener;

    public MainClubMatchResultAdapter(List<ScheduleStage2> schedules, Context context) {
        this.context = context;
        translations = Utility.getAllTranslations(context);
        setData(schedules);
    }

    public void setFragmentInstance(Fragment fragment) {
        this.clubFragment = fragment;
    }

    @Override
    public UpcomingMatchesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.club_matches_results_item_child, parent, false);
        // The nested list is set up once per holder: outer-list scrolling is left to the parent,
        // and the spacing decoration is added here rather than on bind so rebinding does not stack
        // more spacing.
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_child);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(parent.getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(10));
        return new UpcomingMatchesHolder(view);
    }

    @Override
    public void onBindViewHolder(final UpcomingMatchesHolder corServiceHolder, final int position) {

        //set data
        String[] array = Utility.getStringFromJson(context, translations.getHome_section_upcoming()).split("\\s");
        // The upcoming heading is split on whitespace and its second word goes to the section
        // label, so the translation needs at least two words; for example "Upcoming Matches" gives
        // "Matches" here and "Upcoming" as a fixture title.
        corServiceHolder.tv_section.setText(array[1]);
        // The schedule title, compared ignoring case, picks the row type: "Fixture" rows take
        // their title from the upcoming text, and every other title takes the first word of the
        // recent-matches text.
        if (mSchedules.get(position).getScheduleTitle().equalsIgnoreCase("Fixture")) {
            corServiceHolder.tv_Title.setText(array[0]);
            corServiceHolder.tv_View.setText(Utility.getStringFromJson(context, translations.getViewall_text()));
        } else {
            String[] array1 = Utility.getStringFromJson(context, translations.getRecentmatches_text()).split("\\s");
            corServiceHolder.tv_Title.setText(array1[0]);
            corServiceHolder.tv_View.setText(Utility.getStringFromJson(context, translations.getViewall_text()));
        }

        if (mSchedules.get(position).getScheduleTitle().equalsIgnoreCase("Fixture")) {
            // A new adapter is created on every bind and attached to this row's nested list.
            upcomingMatchesAdapter = new ScheduleMainAdapter(corServiceHolder.itemView.getContext());
            corServiceHolder.rv_child.setAdapter(upcomingMatchesAdapter);
            // Lists longer than two are cut to their first two entries in a new list, so 5
            // schedules show items 0 and 1; lists of two or fewer are passed as they are, and an
            // empty list shows no rows.
            if (mSchedules.get(position).getScheduleList().size() > 2) {
                List schedules = new ArrayList<>();
                schedules.add(mSchedules.get(position).getScheduleList().get(0));
                schedules.add(mSchedules.get(position).getScheduleList().get(1));
                ((ScheduleMainAdapter) upcomingMatchesAdapter).setDataList(schedules);
            } else {
                ((ScheduleMainAdapter) upcomingMatchesAdapter).setDataList(mSchedules.get(position).getScheduleList());
            }


        } else {
            // Result rows use the same two-item limit but hand the list to the MatchResultAdapter
            // constructor.
            if (mSchedules.get(position).getScheduleList().size() > 2) {
                List schedules = new ArrayList<>();
                schedules.add(mSchedules.get(position).getScheduleList().get(0));
                schedules.add(mSchedules.get(position).getScheduleList().get(1));
                upcomingMatchesAdapter = new MatchResultAdapter(corServiceHolder.itemView.getContext(), schedules);
                corServiceHolder.rv_child.setAdapter(upcomingMatchesAdapter);
            } else {
                upcomingMatchesAdapter = new MatchResultAdapter(corServiceHolder.itemView.getContext(), mSchedules.get(position).getScheduleList());
                corServiceHolder.rv_child.setAdapter(upcomingMatchesAdapter);
            }

        }
        // Applied on every bind, so a recycled holder always shows the primary color.
        corServiceHolder.tv_section.setTextColor(ContextCompat.getColor(corServiceHolder.itemView.getContext(),R.color.colorPrimary));
        corServiceHolder.viewDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the two profile fragment types are dispatched to; with any other fragment
                // or null, the click does nothing. The position is the one captured at bind time.
                if (clubFragment instanceof ClubProfileFragment)
                    ((ClubProfileFragment) clubFragment).goDetailFragment(mSchedules.get(position).getScheduleTitle());
                else if(clubFragment instanceof TeamPlayerProfileFragment)
                    ((TeamPlayerProfileFragment) clubFragment).goDetailFragment(mSchedules.get(position).getScheduleTitle());
            }
        });
    }


    @Override
    public int getItemCount() {
        return mSchedules.size();
    }

    /**
     * Replaces the sections and redraws every row, which rebuilds every nested adapter.
     */
    public void updateData(List<ScheduleStage2> schedules) {
        setData(schedules);
        notifyDataSetChanged();
    }

    public class UpcomingMatchesHolder extends RecyclerView.ViewHolder {
        protected TextView tv_section, tv_Title, tv_View;
        protected RecyclerView rv_child;
        LinearLayout viewDetail;

        public UpcomingMatchesHolder(View itemView) {
            super(itemView);
            this.tv_section = (TextView) itemView.findViewById(R.id.tv_section);
            this.tv_Title = (TextView) itemView.findViewById(R.id.tv_Title);
            this.tv_View = (TextView) itemView.findViewById(R.id.tv_View);
            this.rv_child = (RecyclerView) itemView.findViewById(R.id.rv_child);
            this.viewDetail = (LinearLayout) itemView.findViewById(R.id.viewDetail);

            // getAdapterPosition is read at click time, so it reflects the row's current place and
            // can be NO_POSITION (-1) while the row is being removed.
            tv_section.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utility.doubleClickHandler(view);
                    if (mSectionClickListener != null)
                        mSectionClickListener.onSectionClick(getAdapterPosition());
                }
            });

        }
    }


    /**
     * Only assigns the list; the constructor uses it directly, while later changes should go
     * through updateData so the list redraws.
     */
    public void setData(List<ScheduleStage2> schedules) {
        mSchedules = schedules;
    }

    /**
     * Optional; section label taps are ignored while no listener is set.
     */
    public void setSectionClickListener(SectionedRecyclerAdapter.OnSectionClickListener listener) {
        mSectionClickListener = listener;
    }


}
