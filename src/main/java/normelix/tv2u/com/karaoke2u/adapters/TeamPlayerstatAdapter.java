/*
 * Binds a list of PlayerStat entries into rows of two text views, one for the stat's action name
 * and one for its total. Rows come from item_playerstate and are wrapped in Teamplayerstat, which
 * looks up both text views once when the holder is built. updateData replaces the list and rebinds
 * every row.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.custom.CustomTextFont;
import normelix.tv2u.com.karaoke2u.models.team_player_profile.PlayerStat;

public class TeamPlayerstatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<PlayerStat> playerStats;

    public TeamPlayerstatAdapter(Context context,List<PlayerStat> playerStats){
        this.context = context;
        this.playerStats = playerStats;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playerstate, parent, false);
        return new Teamplayerstat(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Teamplayerstat teamplayerstat = (Teamplayerstat) holder;
        // The action name is upper-cased and underscores become spaces, so "free_kick" shows as
        // FREE KICK. Any exception here is swallowed, leaving the name view's text unchanged,
        // while the total below is still set.
        try {
            teamplayerstat.actionNameText.setText(playerStats.get(position).getActionType().toUpperCase().replaceAll("_"," "));
        } catch (Exception e){

        }
        teamplayerstat.actionTotalText.setText(playerStats.get(position).getActionTypeTotal());
    }

    /**
     * Keeps the caller's list reference without copying it, so getItemCount and binding follow
     * later changes to that list.
     */
    public void updateData(List<PlayerStat> playerStats){
        this.playerStats = playerStats;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return playerStats.size();
    }

    private class Teamplayerstat extends RecyclerView.ViewHolder {
        public CustomTextFont actionNameText, actionTotalText;

        public Teamplayerstat(View itemView) {
            super(itemView);
            actionNameText = itemView.findViewById(R.id.action_name_tv);
            actionTotalText = itemView.findViewById(R.id.action_total_tv);
        }
    }
}
