/*
 * Renders a group standings table, one row per team, with its flag, name, the statistic columns
 * and a two-digit position number. Flags load asynchronously through Picasso, and the position
 * number is read from shared preferences using the team's ID. updateData swaps the team list and
 * redraws, and a null list yields zero rows instead of failing.
 */
package normelix.tv2u.com.karaoke2u.adapters.istream;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Teams;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class NestedResultAdapter extends RecyclerView.Adapter<NestedResultAdapter.NestedResultViewHolder> {

    Context mContext;
    /**
     * May be null; getItemCount guards for that, so an adapter built with no teams simply shows
     * nothing.
     */
    List<Teams> mTeams;

    public NestedResultAdapter(Context mContext, List<Teams> mTeams) {
        this.mContext = mContext;
        this.mTeams = mTeams;
    }

    @NonNull
    @Override
    public NestedResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NestedResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.nested_result_item_subchild, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NestedResultViewHolder holder, int position) {
        Teams team = mTeams.get(position);
        // Picasso loads into the recycled ImageView, and a new request for the same view replaces
        // any earlier one still pending for it.
        Picasso.with(mContext).load(team.getFlag()).into(holder.teamFlagIv);
        // Team names pass through Utility.getStringFromJson before display, like the other team
        // and player names in these adapters.
        holder.teamNameTv.setText(Utility.getStringFromJson(mContext, team.getTeamName()));
        // The eight statistic columns are filled only when the team carries group standing data;
        // each getter's value goes straight to setText.
        if (team.getGroupTeams()!=null){
            holder.pldTv.setText( team.getGroupTeams().getPLD());
            holder.wTv.setText( team.getGroupTeams().getW());
            holder.dTv.setText( team.getGroupTeams().getD());
            holder.lTv.setText( team.getGroupTeams().getL());
            holder.gfTv.setText( team.getGroupTeams().getGF());
            holder.gaTv.setText( team.getGroupTeams().getGA());
            holder.gdTv.setText( team.getGroupTeams().getGD());
            holder.ptsTv.setText( team.getGroupTeams().getPts());
        }
        // " %02d" adds a leading space and pads to two digits: position 3 shows " 03", position 12
        // shows " 12", and 100 shows " 100". The value must be an integer type or String.format
        // throws.
        holder.tvTeamCount.setText(String.format(" %02d",Utility.getTeamPositionFromSharedPrefrence(mContext,team.getID())));

    }

    /**
     * Stores the new reference and redraws all rows; passing null empties the table.
     */
    public void updateData(List<Teams> mTeams) {
        this.mTeams = mTeams;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (mTeams!=null)?mTeams.size():0;
    }

    public class NestedResultViewHolder extends RecyclerView.ViewHolder  implements  View.OnClickListener{

        ImageView teamFlagIv;
        TextView teamNameTv;
        TextView pldTv , wTv , dTv , lTv , gaTv , gfTv , gdTv ,ptsTv;
        TextView tvTeamCount;

        /**
         * Each view is looked up once per inflated row, and the holder registers itself as the
         * click listener for the whole row.
         */
        public NestedResultViewHolder(View view) {
            super(view);
            teamFlagIv = view.findViewById(R.id.iv_flag_team);
            teamNameTv = view.findViewById(R.id.tv_team_name);
            pldTv = view.findViewById(R.id.pid_tv);
            wTv = view.findViewById(R.id.w_tv);
            dTv = view.findViewById(R.id.d_tv);
            lTv = view.findViewById(R.id.l_tv);
            gfTv = view.findViewById(R.id.gf_tv);
            gdTv = view.findViewById(R.id.gd_tv);
            gaTv = view.findViewById(R.id.ga_tv);
            ptsTv = view.findViewById(R.id.pts_tv);
            tvTeamCount = view.findViewById(R.id.tv_team_count);

            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
        }
    }



}
