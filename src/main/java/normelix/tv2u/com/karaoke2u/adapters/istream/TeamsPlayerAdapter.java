/*
 * Shows a whole player list as a single outer row that hosts a three-column grid. On every bind, a
 * new NestedTeamsPlayerAdapter is built for the grid and given the players, fragment and load-more
 * listener held here. Set the fragment and the load-more listener before the row is bound, because
 * only a bind passes them on. Call updateData only after a bind, because it works on the nested
 * adapter created there. Header taps go to the section listener.
 */
package normelix.tv2u.com.karaoke2u.adapters.istream;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.SectionedRecyclerAdapter;
import normelix.tv2u.com.karaoke2u.custom.SpacesItemDecoration;
import normelix.tv2u.com.karaoke2u.interfaces.OnLoadMoreListener;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.teamplayermeta.Player;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class TeamsPlayerAdapter extends RecyclerView.Adapter<TeamsPlayerAdapter.UpcomingMatchesHolder>
        implements SectionedRecyclerAdapter.OnSectionClickListener {
    Fragment teamPlayerFragment;
    public int lastVisibleItem, totalItemCount;
    public OnLoadMoreListener mOnLoadMoreListener;
    public List<Player> mPlayes;
    private Context mContext;
    private SectionedRecyclerAdapter.OnSectionClickListener mSectionClickListener;
    private NestedTeamsPlayerAdapter.onTeamClickListener onTeamClickListener;
    private NestedTeamsPlayerAdapter nestedTeamsAdapter;
    private Translations translations;

    public TeamsPlayerAdapter(Context context, List<Player> teams) {
        this.mContext = context;
        this.mPlayes = teams;
        translations = Utility.getAllTranslations(context);
    }

    @Override
    public UpcomingMatchesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.upcoming_matches_item_child, parent, false);
        return new UpcomingMatchesHolder(view);
    }

    public void setFragmentInstance(Fragment fragment) {
        teamPlayerFragment = fragment;
    }

    @Override
    public void onBindViewHolder(final UpcomingMatchesHolder holder, int position) {
        // A decoration is added only when none is present, so a rebound holder keeps one.
        if (holder.rv_child.getItemDecorationCount() == 0) {
            holder.rv_child.addItemDecoration(new SpacesItemDecoration(10));
        }
        // Each bind sets a fresh grid manager with 3 spans, so the grid lays out players three to
        // a line. For example, 7 players fill lines of 3, 3 and 1.
        holder.rv_child.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));


        // The nested adapter starts with an empty list and is filled by updateData just below. The
        // field keeps only the most recently created one, and that is the one updateData reaches
        // later.
        nestedTeamsAdapter = new NestedTeamsPlayerAdapter(mContext, new ArrayList<>(), holder.rv_child, true);
        nestedTeamsAdapter.setFragmentInstance(teamPlayerFragment);
        holder.rv_child.setAdapter(nestedTeamsAdapter);
        nestedTeamsAdapter.updateData(mPlayes);
        nestedTeamsAdapter.setOnLoadMoreListener(mOnLoadMoreListener);

        // The header is hidden, so its click listener in the holder has nothing visible to tap.
        holder.tv_section.setVisibility(View.GONE);

        holder.rv_child.setDrawingCacheEnabled(true);
    }

    @Override
    public int getItemCount() {
        // There is always exactly one outer row, even for an empty or null player list, because
        // the grid inside carries every player.
        return 1;
    }

    @Override
    public void onSectionClick(int position) {
        if (mSectionClickListener != null) {
            mSectionClickListener.onSectionClick(position);
        }
    }

    /**
     * This must be set before the row binds. An existing nested adapter does not receive a
     * listener set later until the next bind.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener;
    }

    public void setOnTeamClickListener(NestedTeamsPlayerAdapter.onTeamClickListener clickListener) {
        this.onTeamClickListener = clickListener;
    }

    public void setSectionClickListener(SectionedRecyclerAdapter.OnSectionClickListener clickListener) {
        this.mSectionClickListener = clickListener;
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
                        mSectionClickListener.onSectionClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * mPlayes is updated as well, so a later rebind rebuilds the grid from this same list rather
     * than from the old one.
     */
    public void updateData(List<Player> data) {
        this.mPlayes = data;
        nestedTeamsAdapter.updateData(data);
        nestedTeamsAdapter.setLoaded();
    }
}
