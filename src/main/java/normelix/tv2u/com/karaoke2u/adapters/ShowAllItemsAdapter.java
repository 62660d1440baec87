/*
 * Shows one cover image per VODs entry in a RecyclerView, loaded with Picasso into each row's
 * image view. This adapter adds no click handling.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.available_packages.VODs;

/**
 * Rows are inflated from section_child_view, and only its first_vod_iv image view is used.
 */
public class ShowAllItemsAdapter extends RecyclerView.Adapter<ShowAllItemsAdapter.ViewHolder> {
    private List<VODs> list;
    private Context context;

    public ShowAllItemsAdapter(Context context, List<VODs> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.section_child_view, parent, false);

        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (list != null) {
            // The waiting drawable serves as both placeholder and error image, so a failed load
            // looks the same as one still in progress. Picasso gets its context from the holder's
            // view rather than the stored field.
            Picasso.with(holder.channelImageView.getContext())
                    .load(list.get(position).getImageURL())
                    .placeholder(R.drawable.icon_cover_waiting)
                    .error(R.drawable.icon_cover_waiting)
                    .into(holder.channelImageView);

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView channelImageView;

        public ViewHolder(View convertView) {
            super(convertView);
            channelImageView = (ImageView) convertView.findViewById(R.id.first_vod_iv);
        }
    }
}
