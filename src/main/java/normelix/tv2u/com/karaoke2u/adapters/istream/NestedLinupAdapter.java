/*
 * Shows two teams' lineups side by side, one row per index, with team A's jersey number and name
 * on one side and team B's on the other. updateData stores the PlayerSection and sets the row
 * count to the length of the longer player list, so the shorter team's side is blank on the
 * trailing rows. Player names pass through Utility.getStringFromJson before display. A null
 * section at construction leaves the count at zero, so no row is bound until updateData supplies
 * one.
 */
package normelix.tv2u.com.karaoke2u.adapters.istream;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.istream.PlayerSection;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Players;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class NestedLinupAdapter extends RecyclerView.Adapter<NestedLinupAdapter.NestedLinupAdapterHolder> {

   private Context mContext;
   /**
    * Stays null until updateData runs; onBindViewHolder reads it without a check, which works only
    * because playersCount is zero while it is null.
    */
   private PlayerSection playerSection;




   /**
    * Row count, equal to the longer team list; for example, 11 players in team A and 13 in team B
    * give 13 rows.
    */
   private int playersCount =0;


    /**
     * A null section is skipped here rather than passed on, because updateData calls getters on it
     * directly.
     */
    public NestedLinupAdapter(Context mContext, PlayerSection playerSection) {
        this.mContext = mContext;
        if (playerSection!=null) {
            updateData(playerSection);
        }
    }

    @NonNull
    @Override
    public NestedLinupAdapterHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new NestedLinupAdapterHolder(LayoutInflater.from(mContext).inflate(R.layout.team_linup_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NestedLinupAdapterHolder holder, int position) {
        List<String> teamaAPlayersList = new ArrayList<>();
        List<String> teamaBPlayersList = new ArrayList<>();

        List<Players> teamaAPlayers = playerSection.getTeamAPlayers();
        List<Players> teamaBPlayers = playerSection.getTeamBPlayers();


        // The size check covers rows past the end of this team's list. Those cells are cleared
        // so a recycled row shows no earlier text.
        if (teamaAPlayers != null && teamaAPlayers.size() > position) {
            holder.teamaAPlayerNoTv.setText(teamaAPlayers.get(position).getJerseyNumber());
            holder.teamaAPlayerNameTv.setText(Utility.getStringFromJson(mContext, teamaAPlayers.get(position).getName()));
        } else {
            holder.teamaAPlayerNoTv.setText("");
            holder.teamaAPlayerNameTv.setText("");
        }

        // Same rule as team A: a row index beyond team B's list, such as index 11 when B has 11
        // players, leaves both B cells empty.
        if (teamaBPlayers != null && teamaBPlayers.size() > position) {
            holder.teamaBPlayerNoTv.setText(teamaBPlayers.get(position).getJerseyNumber());
            holder.teamaBPlayerNameTv.setText(Utility.getStringFromJson(mContext, teamaBPlayers.get(position).getName()));

        } else {
            holder.teamaBPlayerNoTv.setText("");
            holder.teamaBPlayerNameTv.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return playersCount;
    }

    /**
     * playerSection must be non-null, since its getters are called without a check.
     */
    public void updateData(PlayerSection playerSection) {
        this.playerSection = playerSection;
        // Team A's size sets the base count, and team B replaces it only when larger, so the
        // result is the maximum; for example A=11, B=null gives 11, and A=10, B=12 gives 12.
        if (this.playerSection.getTeamAPlayers() !=null)
            this.playersCount = playerSection.getTeamAPlayers().size();
        if (this.playerSection.getTeamBPlayers() !=null && this.playerSection.getTeamBPlayers().size() > playersCount)
            this.playersCount = playerSection.getTeamBPlayers().size();
        // Full refresh, because the row count may have changed in either direction.
        notifyDataSetChanged();
    }

    /**
     * Caches the number and name views for both teams once per inflated row.
     */
    public class NestedLinupAdapterHolder extends RecyclerView.ViewHolder {
        protected TextView teamaAPlayerNoTv , teamaBPlayerNoTv ;
        protected TextView teamaAPlayerNameTv , teamaBPlayerNameTv ;

        public NestedLinupAdapterHolder(View v) {
            super(v);
            teamaAPlayerNoTv =  (TextView) v.findViewById(R.id.teama_a_player_no_tv);
            teamaBPlayerNoTv =  (TextView) v.findViewById(R.id.teama_b_player_no_tv);
            teamaAPlayerNameTv =  (TextView) v.findViewById(R.id.teama_a_player_name_tv);
            teamaBPlayerNameTv =  (TextView) v.findViewById(R.id.teama_b_player_name_tv);


        }
    }




}
