/*
 * Shows one row per group, and each row holds its own vertical RecyclerView of that group's teams.
 * Binding a row sorts the group's team list in place by points, highest first, then passes it to a
 * new NestedResultAdapter. The nested list's layout manager and spacing are set up once, when the
 * row is created. Tapping a row passes its adapter position to the section click listener, if one
 * is set. updateData replaces the group list and redraws every row.
 */
package normelix.tv2u.com.karaoke2u.adapters.istream;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.SectionedRecyclerAdapter;
import normelix.tv2u.com.karaoke2u.custom.SpacesItemDecoration;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Groups;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Teams;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Results adapter: one section per group, each listing its teams by points
 */
public class ResultsAdapter extends RecyclerView.Adapter<ResultsAdapter.UpcomingMatchesHolder>   {
    /**
     * The list the rows are bound from; if it is null when the item count is read, it is replaced
     * by an empty list and the count is zero.
     */
    private List<Groups> mGroups = new ArrayList<>();
    private Context mContext;
    private SectionedRecyclerAdapter.OnSectionClickListener mSectionClickListener;
    private Translations translations;

    public ResultsAdapter(List<Groups> groups, Context context) {
        this.updateData(groups);
        mContext = context;
        // Loaded once per adapter; each bind reads its group label from here.
        translations = Utility.getAllTranslations(mContext);
    }

    @Override
    public UpcomingMatchesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.results_item_child, parent, false);
        // The nested list is set up here, not at bind time, so a reused row never gets a second
        // spacing decoration.
        RecyclerView rv_child = (RecyclerView) view.findViewById(R.id.rv_child);
        rv_child.setNestedScrollingEnabled(false);
        rv_child.setHasFixedSize(true);
        rv_child.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.VERTICAL, false));
        rv_child.addItemDecoration(new SpacesItemDecoration(10));
        return new UpcomingMatchesHolder(view);
    }

    @Override
    public void onBindViewHolder(UpcomingMatchesHolder holder, int position) {
        Groups group = mGroups.get(position);
        // The sort works on the group's own list, so the model's order changes too, not only a
        // copy.
        List<Teams> sortedTeams = sortTeams(group.getTeamsList());
        holder.tvGroupTitle.setText(Utility.getStringFromJson(mContext, translations.getTeams_group_text()));
        holder.tvGroupName.setText(group.getGroupName());

        // A new nested adapter is made on every bind and replaces the one the reused row had
        // before.
        NestedResultAdapter nestedMatchesAdapter = new NestedResultAdapter(holder.itemView.getContext(), sortedTeams);
        holder.rv_child.setAdapter(nestedMatchesAdapter);
    }

    @Override
    public int getItemCount() {
        if (mGroups == null) {
            mGroups = new ArrayList<>();
        }
        return mGroups.size();
    }

    public void setSectionClickListener(SectionedRecyclerAdapter.OnSectionClickListener sectionClickListener) {
        this.mSectionClickListener = sectionClickListener;
    }

    /**
     * Replaces the whole list reference and redraws all rows; a null list shows as zero rows.
     */
    public void updateData(List<Groups> groups) {
        this.mGroups = groups;
        notifyDataSetChanged();
    }

    private List<Teams> sortTeams(List<Teams> unSortedTeams){

        // A null or empty list is returned as it is, without sorting.
        if(unSortedTeams!=null && unSortedTeams.size()>0) {
            for(int i = 0; i < unSortedTeams.size(); i++) {
                Collections.sort(unSortedTeams, new CustomComparator());
            }
        }

        return unSortedTeams;
    }

    // Orders teams by points, highest first
    public class CustomComparator implements Comparator<Teams> {
        @Override
        public int compare(Teams o1, Teams o2) {
            // Compares o2 with o1 to get descending order: with o1 at "7" points and o2 at "4",
            // this gives 4.compareTo(7) = -1, so o1 comes first. Points that do not parse as an
            // integer throw NumberFormatException.
            Integer val1 = Integer.valueOf(o2.getGroupTeams().getPts());
            Integer val2 = Integer.valueOf(o1.getGroupTeams().getPts());
            return val1.compareTo(val2);

        }
    }

    public class UpcomingMatchesHolder extends RecyclerView.ViewHolder {
        protected TextView tvGroupName;
        protected TextView tvGroupTitle;
        protected RecyclerView rv_child;

        public UpcomingMatchesHolder(View view) {
            super(view);
            rv_child = (RecyclerView) view.findViewById(R.id.rv_child);
            tvGroupName = (TextView) view.findViewById(R.id.tv_group_name);
            tvGroupTitle = (TextView) view.findViewById(R.id.iv_group_title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.doubleClickHandler(v);
                    if (mSectionClickListener != null) {
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row
                        // is being removed or re-laid out, and that value is passed on unchanged.
                        mSectionClickListener.onSectionClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
