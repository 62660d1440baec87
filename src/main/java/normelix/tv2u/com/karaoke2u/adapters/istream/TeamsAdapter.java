/*
 * Supplies one row per group to a RecyclerView. Each row is inflated from the upcoming-matches
 * child layout and holds a vertical nested list that is configured once, when the holder is
 * created. Binding hides the section header. Taps on that header are forwarded to the listener
 * given to setSectionClickListener, and nothing is forwarded until one is set.
 */
package normelix.tv2u.com.karaoke2u.adapters.istream;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.SectionedRecyclerAdapter;
import normelix.tv2u.com.karaoke2u.custom.SpacesItemDecoration;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Groups;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Teams;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class TeamsAdapter extends RecyclerView.Adapter<TeamsAdapter.UpcomingMatchesHolder>
        implements SectionedRecyclerAdapter.OnSectionClickListener, NestedTeamsAdapter.onTeamClickListener {
    private Context mContext;
    private SectionedRecyclerAdapter.OnSectionClickListener mSectionClickListener;
    private NestedTeamsAdapter.onTeamClickListener onTeamClickListener;
    private List<Groups> mGroups;
    private NestedTeamsAdapter nestedTeamsAdapter;
    private Translations translations;

    /**
     * updateData runs before translations are loaded. Calling notifyDataSetChanged before the
     * adapter is attached reaches no observers, so at this point it only stores the list.
     */
    public TeamsAdapter(Context context, List<Groups> groups) {
        this.mContext = context;
        updateData(groups);
        translations = Utility.getAllTranslations(context);
    }

    @Override
    public UpcomingMatchesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.upcoming_matches_item_child, parent, false);
        // mContext is replaced with the parent's context, so later uses see the hosting view's
        // context rather than the one passed to the constructor.
        mContext = parent.getContext();

        RecyclerView rvChild = view.findViewById(R.id.rv_child);
        // The nested list is set up here rather than in bind, so a recycled holder keeps its
        // single 15-unit spacing decoration instead of stacking another one on each bind.
        rvChild.setLayoutManager(new LinearLayoutManager(parent.getContext(), RecyclerView.VERTICAL, false));
        SpacesItemDecoration decoration = new SpacesItemDecoration(15);
        rvChild.addItemDecoration(decoration);

        // With nested scrolling off, the inner list does not scroll on its own, and drag gestures
        // reach the outer list.
        rvChild.setNestedScrollingEnabled(false);
        rvChild.setDrawingCacheEnabled(true);

        return new UpcomingMatchesHolder(view);
    }

    @Override
    public void onBindViewHolder(final UpcomingMatchesHolder holder, int position) {
        final Groups groups = mGroups.get(position);

        final List<Teams> teamsList = groups.getTeamsList();

        // The section header is never shown
        holder.tv_section.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so passing null to the constructor or to updateData is
        // allowed.
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public void onSectionClick(int position) {
        // This only forwards the click, and it does nothing until setSectionClickListener has been
        // called.
        if (mSectionClickListener != null) {
            mSectionClickListener.onSectionClick(position);
        }
    }

    @Override
    public void onTeamClick(Teams team) {
        if (onTeamClickListener != null) {

        }
    }

    public class UpcomingMatchesHolder extends RecyclerView.ViewHolder {
        protected TextView tv_section;
        protected RecyclerView rv_child;

        public UpcomingMatchesHolder(View itemView) {
            super(itemView);
            tv_section = itemView.findViewById(R.id.tv_section);
            rv_child = itemView.findViewById(R.id.rv_child);

            tv_section.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSectionClickListener != null) {
                        // The position is read at tap time, so it reflects the row's current place
                        // after inserts or removals rather than its place when the holder was
                        // built.
                        mSectionClickListener.onSectionClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    public void setOnTeamClickListener(NestedTeamsAdapter.onTeamClickListener clickListener) {
        this.onTeamClickListener = clickListener;
    }

    public void setSectionClickListener(SectionedRecyclerAdapter.OnSectionClickListener clickListener) {
        this.mSectionClickListener = clickListener;
    }

    /**
     * The caller's list reference is kept as is and every row is redrawn, so later changes the
     * caller makes to that list appear after the next notify.
     */
    public void updateData(List<Groups> data) {
        this.mGroups = data;
        notifyDataSetChanged();
    }

}
