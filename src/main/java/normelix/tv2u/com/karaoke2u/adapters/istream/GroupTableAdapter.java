/*
 * Shows a group standings table in a RecyclerView, one row per team with its flag, name,
 * played/won/drawn/lost/goal-difference/points values and a stored table position. Data comes in
 * through adddata or updateData, and each row is bound from the list entry at its adapter
 * position. Tapping a row opens a club profile screen and passes it the whole team object.
 */
package normelix.tv2u.com.karaoke2u.adapters.istream;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.child_activities.ClubProfileMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.ClubProfileTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomTextFont;
import normelix.tv2u.com.karaoke2u.models.groupteam_table.GroupTeam;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class GroupTableAdapter extends RecyclerView.Adapter<GroupTableAdapter.NestedResultViewHolder> {


    /**
     * Used both to load flags through Picasso and to start the profile activity, so it must be a
     * context that can launch activities.
     */
    Context mContext;
    List<GroupTeam> mTeams;

    public GroupTableAdapter(Context context) {
        mContext = context;

    }

    /**
     * Replaces the list without calling notifyDataSetChanged, so rows already on screen keep their
     * old values until something else refreshes the list; updateData does both steps.
     */
    public void adddata(List<GroupTeam> teams) {
        mTeams = teams;
    }

    @Override
    public NestedResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_new_table, parent, false);
        return new NestedResultViewHolder(view);

    }

    @Override
    public void onBindViewHolder(NestedResultViewHolder holder, final int position) {
        final GroupTeam team = mTeams.get(position);
        // Picasso loads the flag URL asynchronously into the recycled ImageView, so a reused row
        // briefly keeps its previous image until the new load finishes.
        Picasso.with(mContext).load(team.getFlag()).into(holder.teamFlagIv);
        //set data
        holder.teamNameTv.setText(Utility.getStringFromJson(mContext, team.getTeamName()));
        if (team != null) {
            // The stat getters are passed straight to setText, so each is expected to already be
            // display text.
            holder.pldTv.setText(team.getPLD());
            holder.wTv.setText(team.getW());
            holder.dTv.setText(team.getD());
            holder.lTv.setText(team.getL());
            holder.gdTv.setText(team.getGD());
            holder.ptsTv.setText(team.getPts());

        }
        // The position is read from shared preferences by team ID rather than from the row index,
        // then padded to two digits after a leading space: 3 shows as " 03", 12 as " 12".
        holder.tvTeamCount.setText(String.format(" %02d",Utility.getTeamPositionFromSharedPrefrence(mContext,team.getTeamID())));

        //item view click
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent;
                    // Portrait devices get the mobile profile activity and landscape devices get
                    // the tablet one; the check runs at click time, so it follows the current
                    // orientation.
                    if (Utility.isPortrait(mContext)) {
                        intent = new Intent(mContext, ClubProfileMobActivity.class);
                    } else {
                        intent = new Intent(mContext, ClubProfileTabActivity.class);
                    }
                    // Passing the team as an extra requires GroupTeam to be Parcelable or
                    // Serializable; the receiving activity reads it under the key "football_team".
                    intent.putExtra("football_team", team);
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    // A failed launch is only printed, and the list stays as it was.
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Replaces the list and redraws every row; passing null makes getItemCount return 0.
     */
    public void updateData(List<GroupTeam> teams){
        mTeams = teams;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mTeams != null ? mTeams.size() : 0;
    }


    public class NestedResultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView pldTv,wTv,dTv,lTv,gdTv,ptsTv,tvTeamCount;
        ImageView teamFlagIv;
        CustomTextFont teamNameTv;

        public NestedResultViewHolder(View itemView) {
            super(itemView);
            teamFlagIv = itemView.findViewById(R.id.iv_flag_team);
            teamNameTv = itemView.findViewById(R.id.tv_team_name);

            pldTv = itemView.findViewById(R.id.pid_tv);
            wTv = itemView.findViewById(R.id.w_tv);
            dTv = itemView.findViewById(R.id.d_tv);
            lTv = itemView.findViewById(R.id.l_tv);
            gdTv = itemView.findViewById(R.id.gd_tv);
            ptsTv = itemView.findViewById(R.id.pts_tv);
            tvTeamCount = itemView.findViewById(R.id.tv_team_count);

            // Registered once per holder, but onBindViewHolder sets a new listener on the same
            // itemView, and that newer listener is the one that runs.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

        }
    }
}
