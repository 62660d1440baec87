/*
 * Shows music genres as tiles with a title and a Picasso-loaded cover. A tile with no image URL,
 * or with item ID "-1", instead shows a hidden layout and a direction arrow beside its title. The
 * constructor also reads an AppConfiguration saved as JSON under the key "MyObject" in the default
 * SharedPreferences. Only a tap on the cover image is passed on, with the tapped view and the
 * adapter position. It goes to an optional OnItemClickListener after Utility.doubleClickHandler
 * runs.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class MusicGenreAdapter extends RecyclerView.Adapter<MusicGenreAdapter.ViewHolder> {

    private Context context;
    private List<AllItem> allItemList = new ArrayList<AllItem>();
    private OnItemClickListener mItemClickListener;
    AppConfiguration appConfiguration;
    public MusicGenreAdapter(Context context,  List<AllItem> allItemList) {
        this.context = context;
        // The caller's list is kept by reference, not copied, so changes to it show after a notify
        // call. A null list yields zero items.
        this.allItemList = allItemList;

        SharedPreferences loginPrefsEditor = PreferenceManager.getDefaultSharedPreferences(context);
        String jsonem = loginPrefsEditor.getString("MyObject", null);
        Gson gson = new Gson();
        // If nothing is stored under the key, jsonem is null and Gson returns null, so
        // appConfiguration can be null.
        appConfiguration = gson.fromJson(jsonem, AppConfiguration.class);


    }

    public void setSectionedChildClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }


    @Override
    public MusicGenreAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music_genre, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AllItem movies = allItemList.get(position);
        holder.songTitle.setText(movies.getTitle());
        // The layout is hidden first so a reused holder starts hidden, and only the fallback
        // branch shows it again.
        holder.linearLayout.setVisibility(View.GONE);


        // The null check comes first, so getItemID is read only when an image URL exists. An item
        // with an image and ID "-1" still takes the fallback branch.
        if (movies.getImageURL()!=null && !movies.getItemID().equalsIgnoreCase("-1")){
        Picasso.with(context).load(movies.getImageURL())
                .placeholder(R.drawable.icon_cover_waiting)
                .error(R.drawable.icon_cover_waiting)
                .into(holder.displayImage);}


else {
            holder.linearLayout.setVisibility(View.VISIBLE);
            // In right-to-left layouts the right arrow goes at the end of the title; in
            // left-to-right ones the left arrow goes at the start.
            if (!context.getResources().getBoolean(R.bool.is_ltr)) {

                holder.songTitle.setCompoundDrawablesWithIntrinsicBounds( 0, 0,R.drawable.right_arrow, 0);
            } else {

                holder.songTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.left_arrow, 0, 0, 0);
            }
        }


    }



    @Override
    public int getItemCount() {
        return allItemList != null ? allItemList.size() : 0;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView displayImage;
        private LinearLayout linearLayout;
        private TextView songTitle;

        public ViewHolder(View v) {
            super(v);
            // The holder is stored as the root view's tag, so code holding the view can get its
            // holder back.
            v.setTag(this);
            displayImage = v.findViewById(R.id.img);
            songTitle = v.findViewById(R.id.tite);
            displayImage.setOnClickListener(this);
            linearLayout=v.findViewById(R.id.lay1);

        }

        @Override
        public void onClick(View v) {
        Utility.doubleClickHandler(v);
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }


    }




}
