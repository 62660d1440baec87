/*
 * Lists playlists in swipeable rows, in one of two modes chosen by the flag. With flag true, each
 * row shows title, image and song count, and a tap opens the playlist screen. Swipe actions for
 * delete, edit and queue call into the hosting MyMusicActivity, and a shared swipe manager keeps
 * at most one row open. With flag false, the row acts as a picker: the song count and swipe
 * actions are hidden, and a tap hands the playlist ID to the UserplaylistActivity given to the
 * four-argument constructor. Both constructors read the stored app configuration and the
 * translations up front.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.MyMusicActivity;
import normelix.tv2u.com.karaoke2u.activities.UserplaylistActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PlaylistMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PlaylistTabActivity;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.music.Playlist;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class UserPlayListAdapter extends RecyclerSwipeAdapter<UserPlayListAdapter.ViewHolder> {
    private List<Playlist> playlists = new ArrayList<>();
    /**
     * Parsed from the JSON saved under the "MyObject" preference key. When nothing is stored,
     * getString returns null and Gson turns that into null, so this field can be null.
     */
    public AppConfiguration appConfiguration;
    SharedPreferences shared;
    /**
     * Only the three-argument constructor creates this, and the flag-true bind path calls it, so
     * that path depends on being built through that constructor.
     */
    SwipeItemRecyclerMangerImpl swipeItemRecyclerManger;
    private Context context;
    private boolean flag;
    /**
     * Only the four-argument constructor sets this, and only the flag-false tap handler uses it.
     */
    private UserplaylistActivity userplaylistActivity;
    Translations translations;


    public UserPlayListAdapter(Context context, List<Playlist> playlists, boolean flag) {
        this.context = context;
        this.playlists = playlists;
        this.flag = flag;
        shared = PreferenceManager.getDefaultSharedPreferences(context);
        String jsonConfiguration = shared.getString("MyObject", null);
        appConfiguration = new Gson().fromJson(jsonConfiguration, AppConfiguration.class);
        swipeItemRecyclerManger = new SwipeItemRecyclerMangerImpl(this);
        translations = Utility.getAllTranslations(context);

    }

    public UserPlayListAdapter(Context context, List<Playlist> playlists, boolean flag, UserplaylistActivity userplaylistActivity) {
        this.context = context;
        this.playlists = playlists;
        this.flag = flag;
        this.userplaylistActivity = userplaylistActivity;
        shared = PreferenceManager.getDefaultSharedPreferences(context);
        String jsonConfiguration = shared.getString("MyObject", null);
        appConfiguration = new Gson().fromJson(jsonConfiguration, AppConfiguration.class);
        translations = Utility.getAllTranslations(context);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.music_item_playlist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The playlist is captured as final, so the click listeners created below act on this
        // row's playlist rather than on whatever the holder shows after it is recycled.
        final Playlist playlist = playlists.get(position);
        if (flag) {
            holder.listName.setText(playlist.getPlaylistTitle());
            Picasso.with(holder.img.getContext()).load(playlist.getImageURL()).placeholder(R.drawable.music_placeholder)
                    .error(R.drawable.music_placeholder).into(holder.img);
            holder.layoutMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utility.doubleClickHandlercustomtime(view, 2*1000);
                    Bundle args = new Bundle();
                    args.putString("playlistID", playlist.getPlaylistID());
                    args.putString("playlistName", playlist.getPlaylistTitle());
                    // The portrait_only boolean resource chooses between the phone and tablet
                    // playlist screens; both receive the same playlistID and playlistName extras.
                    if(context.getResources().getBoolean(R.bool.portrait_only)){
                        Utility.startActivity(context, PlaylistMobActivity.class, false, args);

                    }else{
                        Utility.startActivity(context, PlaylistTabActivity.class, false, args);

                    }

                }
            });
            // The count comes first and the translated songs word follows, for example 12 and then
            // the label.
            holder.songtime.setText(playlist.getItemsCount() + " " + Utility.getStringFromJson(context, translations.getSongs_text()));
            holder.swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout layout) {
                    // Closing every other row as soon as one starts opening leaves at most one row
                    // swiped open.
                    swipeItemRecyclerManger.closeAllExcept(layout);
                }

                @Override
                public void onOpen(SwipeLayout layout) {

                }

                @Override
                public void onStartClose(SwipeLayout layout) {

                }

                @Override
                public void onClose(SwipeLayout layout) {
                }

                @Override
                public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

                }

                @Override
                public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

                }
            });
            // Registers this row with the swipe manager under its position, which closeAllExcept
            // relies on to find the other rows.
            swipeItemRecyclerManger.bindView(holder.itemView, position);
        } else {
            Picasso.with(holder.img.getContext()).load(playlist.getImageURL()).placeholder(R.drawable.music_placeholder)
                    .error(R.drawable.music_placeholder).into(holder.img);
            holder.img.setVisibility(View.VISIBLE);
            holder.songtime.setVisibility(View.GONE);
            holder.listName.setText(playlist.getPlaylistTitle());
            holder.layoutMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utility.doubleClickHandlercustomtime(view, 2*1000);
                    userplaylistActivity.addsong(playlist.getPlaylistID());
                }
            });
            // In picker mode the action panel is hidden and swiping is turned off, so a tap is the
            // only interaction left.
            holder.swipeLayout.findViewById(R.id.bottom_wrapper).setVisibility(View.GONE);
            holder.swipeLayout.setSwipeEnabled(false);

        }
        // In left-to-right layouts the action panel is attached to the left edge and right swipes
        // are disabled, so the row opens from one side only.
        if (context.getResources().getBoolean(R.bool.is_ltr)) {
            holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Left, holder.swipeLayout.findViewById(R.id.bottom_wrapper));
            holder.swipeLayout.setRightSwipeEnabled(false);
        }

        // The three action handlers below cast the context to MyMusicActivity, so whenever these
        // buttons can be reached the adapter must be built with that activity as its context. Each
        // handler closes the row before calling the activity.
        holder.cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.swipeLayout.close();
                ((MyMusicActivity) context).defaultDialog(playlist.getPlaylistID());
            }
        });
        holder.editplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.swipeLayout.close();
                ((MyMusicActivity) context).editplaylist(playlist.getPlaylistID(), playlist.getPlaylistTitle());
            }
        });

        holder.addQue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The toast only warns the user; getSongs below is still called for an empty
                // playlist.
                if (playlist.getItemsCount() == 0) {
                    Toast.makeText(context, Utility.getStringFromJson(context, Utility.getAllTranslations(context).getAdd_songs_to_playlist()), Toast.LENGTH_SHORT).show();
                }
                holder.swipeLayout.close();
                ((MyMusicActivity) context).getSongs(playlist.getPlaylistID());


            }
        });


    }


    @Override
    public int getItemCount() {
        //returns the number of elements the RecyclerView will display
        return playlists != null ? playlists.size() : 0;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView listName, songtime;
        LinearLayout layoutMain;
        private ImageView img, swipe, cross, addQue, editplay;
        private SwipeLayout swipeLayout;

        /**
         * Each row view is looked up once when the holder is created, so binding only sets content
         * and listeners.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            listName = (TextView) itemView.findViewById(R.id.item_name);
            layoutMain = (LinearLayout) itemView.findViewById(R.id.layoutMain);
            songtime = (TextView) itemView.findViewById(R.id.songsnmints);
            img = (ImageView) itemView.findViewById(R.id.imgDisplay);
            swipe = (ImageView) itemView.findViewById(R.id.arrow);
            cross = (ImageView) itemView.findViewById(R.id.cross);
            addQue = (ImageView) itemView.findViewById(R.id.addqueue);
            editplay = (ImageView) itemView.findViewById(R.id.edit);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe);
        }
    }

}
