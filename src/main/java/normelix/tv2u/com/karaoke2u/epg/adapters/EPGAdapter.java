/*
 * Lays out the EPG grid body: one vertical row per channel, each holding its own horizontal
 * RecyclerView of programs driven by an EpgChildAdapter. Each holder creates its child adapter
 * once, and onBindViewHolder refills it with that channel's programs. Program clicks pass from the
 * child adapter to the row holder, which adds its own row position before forwarding them to the
 * outer EpgProgramClickListener. updateEpgChildAdapter reaches a row's child adapter through the
 * childAdapters map to refresh one program's recording flags.
 */
package normelix.tv2u.com.karaoke2u.epg.adapters;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.interfaces.EPG.EpgProgramClickListener;
import normelix.tv2u.com.karaoke2u.models.epg_program.Item;
import normelix.tv2u.com.karaoke2u.models.epg_program.Programs;

public class EPGAdapter extends RecyclerView.Adapter<EPGAdapter.MyViewHolder> implements View.OnClickListener {

    List<Item> channels;
    /**
     * Each new holder overwrites childAdapter and childRv, so both refer to whichever row holder
     * was created last.
     */
    public EpgChildAdapter childAdapter;
    private RecyclerView childRv;
    /**
     * The child adapter of each created holder, keyed by its view type, which is its row position
     * (every position has its own view type and so its own holder); updateEpgChildAdapter looks it
     * up by row position.
     */
    private SparseArray<EpgChildAdapter> childAdapters = new SparseArray<>();
    private int actionMode;
    private EpgProgramClickListener epgChildClickListener;

    public EPGAdapter(List<Item> channels, EpgProgramClickListener epgChildClickListener) {
        this.channels = channels;
        this.epgChildClickListener = epgChildClickListener;
    }

    @Override
    public EPGAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.epg_list_row, parent, false);
        MyViewHolder holder = new MyViewHolder(itemView);
        // viewType equals the row position (see getItemViewType), which is why the map can be
        // looked up by position.
        childAdapters.put(viewType, holder.rowAdapter);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final List<Programs> item = channels.get(position).getPrograms();
        // Each holder updates the child adapter it created itself.
        holder.rowAdapter.update(item);
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    /**
     * A null list keeps the current channels, but the adapter still refreshes all rows.
     */
    public void updateData(List<Item> channels) {
        if (channels != null)
            this.channels = channels;
        notifyDataSetChanged();
    }


    /**
     * A row whose holder has not been created yet has no child adapter, and nothing is updated.
     */
    public void updateEpgChildAdapter(int parentPosition, int childPosition) {
        if (childAdapters.get(parentPosition) != null) {
            childAdapters.get(parentPosition).updateEpgChildAdapter(childPosition);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row a distinct view type, so RecyclerView never
        // rebinds one row's holder to another row. That keeps each childAdapters entry tied to its
        // row.
        return position;
    }

    @Override
    public void onClick(View v) {

    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements EpgProgramClickListener {
        public TextView title;
        public LinearLayout itemView;
        private EpgChildAdapter rowAdapter;

        public MyViewHolder(View v) {
            super(v);
            itemView = (LinearLayout) v;
            childRv = (RecyclerView) itemView.findViewById(R.id.epg_child_rv);
            childRv.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            // The child adapter is created with an empty list and parent position 0. The real row
            // is supplied in onEpgProgramClick.
            childAdapter = new EpgChildAdapter(new ArrayList<Programs>(), 0, this);
            rowAdapter = childAdapter;
            childRv.setAdapter(childAdapter);
        }

        @Override
        public void onEpgProgramClick(Programs program, View v, int position, int parentPosition) {
            if (epgChildClickListener != null) {
                // The child adapter always passes 0 as the parent position. That value is replaced
                // here by this row's current adapter position.
                epgChildClickListener.onEpgProgramClick(program, v, position, getAdapterPosition());
            }


        }

    }


}
