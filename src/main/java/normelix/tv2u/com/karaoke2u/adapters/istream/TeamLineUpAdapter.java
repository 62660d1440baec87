/*
 * Shows line-up sections as rows, and each row has its own nested list built by NestedLinupAdapter
 * from that section. The heading of each row is shown only when it is not the first row, its title
 * is not blank, and team A or team B has at least one player. The heading gets a dim background
 * color and the nested list a white one. updateData swaps the section list and redraws all rows.
 */
package normelix.tv2u.com.karaoke2u.adapters.istream;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.istream.PlayerSection;

/**
 * Line-up sections, each with its own nested player list
 */
public class TeamLineUpAdapter extends RecyclerView.Adapter<TeamLineUpAdapter.TeamLineUpHolder> {
    private List<PlayerSection> playerSections;
    private Context mContext;

    public TeamLineUpAdapter(Context context, List<PlayerSection> playerSections) {
        this.mContext = context;
        // With a null list, no update is made and the field stays null, so the adapter reports
        // zero rows.
        if (playerSections != null) {
            this.updateData(playerSections);
        }
    }

    @Override
    public TeamLineUpHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TeamLineUpHolder(LayoutInflater.from(mContext).inflate(R.layout.upcoming_matches_item_child, parent, false));
    }

    @Override
    public void onBindViewHolder(final TeamLineUpHolder holder, int position) {
        // The first section never shows a heading
        if (position == 0) {
            holder.tvHeading.setVisibility(View.GONE);
        } else {
            holder.tvHeading.setVisibility(View.VISIBLE);
        }
        // Visibility is decided again from the title and the player counts. For example, a
        // non-blank title at position 2 with both player lists empty stays hidden, and the same
        // title at position 0 is hidden as well.
        if (playerSections.get(position).getTitle() != null && playerSections.get(position).getTitle().trim().length() != 0) {
            if (playerSections.get(position).getTeamAPlayers().size() != 0 || playerSections.get(position).getTeamBPlayers().size() != 0) {
                if (position == 0) {
                    holder.tvHeading.setVisibility(View.GONE);
                } else {
                    holder.tvHeading.setVisibility(View.VISIBLE);
                    holder.tvHeading.setText(playerSections.get(position).getTitle());
                }
            } else {
                holder.tvHeading.setVisibility(View.GONE);
            }
        } else {
            holder.tvHeading.setVisibility(View.GONE);
        }
        holder.tvHeading.setBackgroundColor(ContextCompat.getColor(mContext, R.color.dim_popup_bg));
        holder.recyclerView.setBackgroundColor(Color.WHITE);
        NestedLinupAdapter nestedMatchesAdapter = new NestedLinupAdapter(mContext, playerSections.get(position));
        // The title text is set even when the heading is hidden, so it only matters for rows where
        // the heading is visible.
        holder.tvHeading.setText(playerSections.get(position).getTitle());
        // A new layout manager and nested adapter are attached on each bind, so a reused row shows
        // only the section now bound to it.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        holder.recyclerView.setAdapter(nestedMatchesAdapter);

    }

    @Override
    public int getItemCount() {
        return playerSections == null ? 0 : playerSections.size();
    }

    /**
     * Stores the list as given and redraws every row; passing null shows zero rows.
     */
    public void updateData(List<PlayerSection> matches) {
        this.playerSections = matches;
        notifyDataSetChanged();
    }

    public class TeamLineUpHolder extends RecyclerView.ViewHolder {
        protected TextView tvHeading;
        protected RecyclerView recyclerView;

        public TeamLineUpHolder(View view) {
            super(view);
            tvHeading = (TextView) view.findViewById(R.id.tv_section);
            recyclerView = (RecyclerView) view.findViewById(R.id.rv_child);

        }
    }

}
