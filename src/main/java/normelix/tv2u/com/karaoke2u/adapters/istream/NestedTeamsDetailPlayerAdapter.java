/*
 * Fills a RecyclerView with team players, one row per list entry, showing a rounded profile
 * picture, a localized name, the jersey number and the role. Taps on a row go to a section-click
 * listener that is optional and can be set at any time after construction.
 */
package normelix.tv2u.com.karaoke2u.adapters.istream;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.SectionedRecyclerAdapter;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Players;
import normelix.tv2u.com.karaoke2u.utils.RoundedTransformation;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class NestedTeamsDetailPlayerAdapter extends RecyclerView.Adapter<NestedTeamsDetailPlayerAdapter.PlayerViewHolder> {
    List<Players> players;
    Context mContext;
    /**
     * Stays null until setmSectionClickListener is called, and row clicks are ignored while it is
     * null.
     */
    private SectionedRecyclerAdapter.OnSectionClickListener mSectionClickListener;
    public NestedTeamsDetailPlayerAdapter(Context context, List<Players> players){
        mContext = context;
        this.players = players;
    }

    @Override
    public PlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view =inflater.inflate(R.layout.nested_player_item_subchild,parent,false);
        return new PlayerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlayerViewHolder holder, int position) {
        // The position indexes the list directly, so the list must not shrink without the adapter
        // being notified.
        Players player = players.get(position);
        Picasso.with(mContext).load(player.getProfilePicture()).transform(new RoundedTransformation()).into(holder.playerProfileIV);
        // The name is passed through Utility.getStringFromJson together with the context, not
        // shown as raw text.
        holder.playerNameTv.setText(Utility.getStringFromJson(mContext,player.getName()));
        holder.playerNoTv.setText(player.getJerseyNumber());
        holder.playerRoleTv.setText(player.getRole());
        // The captain marker is hidden on every bind, so a recycled row never keeps it visible.
        holder.captainSl.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a NullPointerException.
        return players!=null?players.size():0;
    }

    public class PlayerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView playerProfileIV;
        TextView playerNameTv,playerNoTv,playerRoleTv;
        View captainSl;
        public PlayerViewHolder(View itemView) {
            super(itemView);
            playerProfileIV =itemView.findViewById(R.id.player_iv);
            playerNameTv =itemView.findViewById(R.id.player_name_tv);
            playerRoleTv =itemView.findViewById(R.id.player_role_tv);
            playerNoTv =itemView.findViewById(R.id.player_no_tv);
            captainSl = itemView.findViewById(R.id.captain_sl);
            // The whole row is the click target, and the holder handles its own clicks.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Utility.doubleClickHandler is called before the listener check, so it runs on every
            // tap even when no listener is set.
            Utility.doubleClickHandler(v);
            if (mSectionClickListener != null) {
                mSectionClickListener.onSectionClick(getAdapterPosition());
            }
        }
    }
    /**
     * Replaces any listener set earlier. Passing null turns click reporting off.
     */
    public void setmSectionClickListener(normelix.tv2u.com.karaoke2u.adapters.SectionedRecyclerAdapter.OnSectionClickListener sectionClickListener) {
        this.mSectionClickListener = sectionClickListener;
    }
}
