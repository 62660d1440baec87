/*
 * Lists playlist songs with title, singers, formatted duration and artwork. Two actions go back to
 * the owning PlaylistActivity: removing a song by its item ID, and starting playback at the tapped
 * row's position. The list starts empty and is replaced as a whole by adddata, and getDatalist
 * hands that same list back so the activity can act on the order shown.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.PlaylistActivity;
import normelix.tv2u.com.karaoke2u.models.playlistdetails.Item;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Songs of a user playlist. A tap plays the song and the remove button takes it out of the
 * playlist, both through PlaylistActivity.
 */
public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.ViewHolder> {

    private PlaylistActivity activity;
    /**
     * Starts empty, so getItemCount returns 0 before the first adddata call.
     */
    private List<Item> dataList = new ArrayList<>();

    public PlaylistAdapter(PlaylistActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the given list; the same instance is kept, so reordering it reorders the rows.
     */
    public void adddata(List<Item> data) {
        dataList = data;
        // Rebinds every row, because a whole new list gives no hint of which rows changed.
        notifyDataSetChanged();
    }

    public List<Item> getDatalist() {
        return dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.music_item_favourites, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Item item = dataList.get(position);
        holder.txtHeading.setText(item.getTitle());
        holder.txtSubtitle.setText(item.getSingers());
        holder.txtDuration.setText(Utility.duratonformat(item.getTotalDuration(), false));
        Picasso.with(activity).load(item.getImageURL()).placeholder(R.drawable.music_placeholder).error(R.drawable.music_placeholder).into(holder.imgMusicDisplay);
        // Made visible on every bind, whatever this button's default visibility is in the layout.
        holder.imgRemove.setVisibility(View.VISIBLE);
        holder.imgRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the item ID captured at bind time, so the intended song is removed
                // even if positions shift before the tap.
                activity.removeSong(item.getItemID());
            }
        });
        holder.layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                // Uses the holder's current position rather than the one it was bound at, so a tap
                // after removals still points at the row now shown. While the row is being removed
                // this can be -1 (NO_POSITION).
                activity.startActivity(holder.getAdapterPosition(), "item");
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Needs nothing from the adapter instance, so it is static, and each view is looked up once
     * here rather than on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgMusicDisplay;
        View imgRemove, layoutMain;
        TextView txtHeading, txtSubtitle, txtDuration;

        public ViewHolder(View itemView) {
            super(itemView);
            imgMusicDisplay = itemView.findViewById(R.id.imgMusicDisplay);
            imgRemove = itemView.findViewById(R.id.imgRemove);
            txtHeading = itemView.findViewById(R.id.txtHeading);
            txtSubtitle = itemView.findViewById(R.id.txtSubtitle);
            txtDuration = itemView.findViewById(R.id.txtDuration);
            layoutMain = itemView.findViewById(R.id.layoutMain);
        }
    }
}
