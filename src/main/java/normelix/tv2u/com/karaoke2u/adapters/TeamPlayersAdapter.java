/*
 * Feeds a list of Players to a RecyclerView, inflating team_player_item for each row and reporting
 * the current list's size as the item count. updateData swaps in a new list and asks for a full
 * rebind, and each row is wrapped in a TeamPlayerHolder.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Players;

public class TeamPlayersAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<Players> list;

    public TeamPlayersAdapter(Context mContext, List<Players> list){
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.team_player_item, parent, false);
        return new TeamPlayerHolder(layout);
    }

    /**
     * Keeps the passed list itself, not a copy, so later changes to it show up at the next count
     * or rebind.
     */
    public void updateData(List<Players> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView will not reuse a
     * holder made for one position at another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    private class TeamPlayerHolder extends RecyclerView.ViewHolder {
        protected TextView tv_section;
        protected RecyclerView rv_child;
        public TeamPlayerHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
}
