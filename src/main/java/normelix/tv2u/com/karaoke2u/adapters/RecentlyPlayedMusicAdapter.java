/*
 * Shows recently played music as tiles that each have an image, a title, an optional play icon, a
 * menu bar and a free tag. The constructor reads the app configuration JSON stored under
 * "MyObject" in the default shared preferences and parses it with Gson, and that configuration
 * later decides whether free tags show. Binding tells apart a "view all" tile (item ID "-1" with
 * an empty purchase type), song tiles and other tiles. Tapping the image plays a song through
 * Utility.setBackgroundMusic and calls MusicFragment.checkMusicPlaying, opens an album screen, or
 * forwards a "view all" tap to the item listener. The bottom bar goes to the menu listener, and
 * type 6 turns off the menu and row-tap paths.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.child_activities.FavouriteMusicMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.FavouriteMusicTabActivity;
import normelix.tv2u.com.karaoke2u.fragments.MusicFragment;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.models.playlistdetails.Item;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class RecentlyPlayedMusicAdapter extends RecyclerView.Adapter<RecentlyPlayedMusicAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * This starting empty list is replaced by the constructor argument, which may be null, and
     * getItemCount treats null as zero.
     */
    private List<AllItem> allItemList = new ArrayList<>();

    private Context context;
    private OnItemClickListener mItemClickListener;
    /**
     * This is a separate listener for taps on the bottom bar (the menu area), so it can differ
     * from the tile-tap listener.
     */
    private OnItemClickListener mItemChildMenuClickListener;
    /**
     * Type 6 hides the menu icon, leaves the bottom bar without a tap handler and skips the plain
     * row-tap path.
     */
    private int type;
    private MusicFragment musicFragment;
    AppConfiguration appConfiguration;


    public RecentlyPlayedMusicAdapter(Context context, List<AllItem> homeTypes, MusicFragment musicFragment, int type) {
        this.context = context;
        this.allItemList = homeTypes;
        this.musicFragment = musicFragment;
        this.type = type;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String json = sp.getString("MyObject", null);

        Gson gson = new Gson();
        // Parsed once here. Binding reads getData().getSystemOwner().getEnableFreeContentTag()
        // from it.
        appConfiguration = gson.fromJson(json, AppConfiguration.class);
    }

    public void setSectionedChildClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void setSectionedChildMenuClickListener(OnItemClickListener itemMenuClickListener) {
        this.mItemChildMenuClickListener = itemMenuClickListener;
    }

    @Override
    public RecentlyPlayedMusicAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.music_item_child_recently_played, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;

    }

    @Override
    public void onBindViewHolder(RecentlyPlayedMusicAdapter.ViewHolder holder, int position) {

        AllItem allItem = allItemList.get(position);

        holder.songTitle.setText(allItem.getTitle());
        // Hidden by default and shown only for the "view all" tile, because holders are reused.
        holder.relativeLayout.setVisibility(View.GONE);

        if (allItem.getImageURL() != null) {
            // A "view all" tile is marked by item ID "-1" together with an empty purchase type. It
            // hides the menu, makes the bottom bar non-clickable and shows its overlay.
            if (allItem.getItemID().equalsIgnoreCase("-1") &&
                    allItem.getPurchaseType().equalsIgnoreCase("")) {

                holder.menuImage.setVisibility(View.GONE);
                holder.linearLayout.setClickable(false);

                holder.relativeLayout.setVisibility(View.VISIBLE);

                // Picks the arrow from the is_ltr resource: when false, right_arrow goes at the
                // end, and when true, left_arrow goes at the start.
                if (!context.getResources().getBoolean(R.bool.is_ltr)) {
                    holder.viewall.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.right_arrow, 0);
                } else {
                    holder.viewall.setCompoundDrawablesWithIntrinsicBounds(R.drawable.left_arrow, 0, 0, 0);
                }
            } else {
                Picasso.with(context).load(allItem.getImageURL())
                        .placeholder(R.drawable.icon_cover_waiting)
                        .error(R.drawable.icon_cover_waiting)
                        .into(holder.displayImage);
                // The image grows from nothing to full size each time the tile is bound.
                setScaleAnimation(holder.displayImage);

                // A real song (type "song" and an ID other than "-1") shows the play icon, hides
                // the menu and makes the bottom bar non-clickable. Other tiles hide the play icon.
                if (allItem.getType().equalsIgnoreCase("song") && !allItem.getItemID().equalsIgnoreCase("-1")) {
                    holder.playImage.setVisibility(View.VISIBLE);
                    holder.menuImage.setVisibility(View.GONE);
                    holder.linearLayout.setClickable(false);
                } else {

                    holder.playImage.setVisibility(View.GONE);
                }
            }
        }

        // Type 6 hides the menu no matter which branch ran above.
        if (type == 6) {
            holder.menuImage.setVisibility(View.GONE);
        }
        if (allItem.getPurchaseType() != null) {
            // The free tag shows only when the purchase type is "Free" and the configuration flag
            // is "1". Otherwise the tag and its text are both hidden.
            if (allItem.getPurchaseType().equalsIgnoreCase("Free")
                    && appConfiguration.getData().getSystemOwner().getEnableFreeContentTag().equalsIgnoreCase("1")
                    && !allItem.getPurchaseType().equalsIgnoreCase("Subscription")) {
                holder.freetag.setVisibility(View.VISIBLE);
                holder.txttag.setVisibility(View.VISIBLE);
                holder.freetag.setBackgroundResource(R.drawable.tag_free);
            } else {
                holder.freetag.setVisibility(View.GONE);
                holder.txttag.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero when the list is null, so an adapter built with a null list draws nothing.
        return allItemList != null ? allItemList.size() : 0;
    }

    // inner class to hold a reference to each item of RecyclerView
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView playImage;
        private ImageView menuImage, displayImage, freetag;
        private TextView songTitle, viewall;
        private LinearLayout linearLayout;
        private RelativeLayout relativeLayout;
        private TextView txttag;

        public ViewHolder(View view) {
            super(view);

            // Storing the holder as the view's tag lets code that holds only the view find its
            // holder.
            view.setTag(this);

            playImage = (ImageView) view.findViewById(R.id.imgPlay);
            displayImage = (ImageView) view.findViewById(R.id.imgDisplay);
            menuImage = (ImageView) view.findViewById(R.id.menu);
            songTitle = (TextView) view.findViewById(R.id.musictitle);
            linearLayout = (LinearLayout) view.findViewById(R.id.bottomview);
            viewall = (TextView) view.findViewById(R.id.viewall);
            freetag = (ImageView) view.findViewById(R.id.freetag);
            relativeLayout = (RelativeLayout) view.findViewById(R.id.layoutDisplay);
            txttag = (TextView) view.findViewById(R.id.txttag);

            // The row, the image and (unless type is 6) the bottom bar all share this onClick,
            // which tells them apart by comparing the tapped view.
            view.setOnClickListener(this);
            displayImage.setOnClickListener(this);
            if (type != 6) {
                linearLayout.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View view) {

            //Handle card image clicks.
            if (view == displayImage) {

                Utility.doubleClickHandler(view);

                // A tap is only valid while the row is bound, so one at NO_POSITION (-1) is ignored.
                int pos = getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // The item at the current position decides whether to play, open an album or show
                // all.
                AllItem clickedItem = allItemList.get(pos);

                // For handling clicked Song Item.
                if ((clickedItem.getType().equalsIgnoreCase("song"))) {
                    // The tapped song is converted to a playlist Item and sent as a one-item list.
                    List<Item> itemList = new ArrayList<>();
                    itemList.add(setItemValue(clickedItem));
                    Utility.setBackgroundMusic(context, itemList);

                    // The flag is set between the two setBackgroundMusic calls, and the fragment
                    // is asked to check playback afterwards.
                    Utility.CAN_PLAY_NEXT = true;
                    Utility.setBackgroundMusic(context, itemList);
                    musicFragment.checkMusicPlaying();
                } else {


                    //Handle View All Item
                    if ((clickedItem.getItemID().equalsIgnoreCase("-1"))) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemClick(view, getAdapterPosition());
                        }


                    } else {
                        // For handling clicked Item other then Song.
                        if (context.getResources().getBoolean(R.bool.is_tablet)) {
                            context.startActivity(new Intent(context, FavouriteMusicTabActivity.class).putExtra("type", "album").putExtra("albumId", allItemList.get(getAdapterPosition()).getItemID()));
                        } else {
                            context.startActivity(new Intent(context, FavouriteMusicMobActivity.class).putExtra("type", "album").putExtra("albumId", allItemList.get(getAdapterPosition()).getItemID()));
                        }

                    }
                }
            }

            else if (view == linearLayout) {
                // A bottom-bar tap goes to the menu listener with the current position.
                if (mItemChildMenuClickListener != null) {
                    mItemChildMenuClickListener.onItemClick(view, getAdapterPosition());
                }
            }
            else if(type != 6){
                // A plain row tap counts only for bound, non-song items, since songs are played
                // through the image tap.
                if (getAdapterPosition() != RecyclerView.NO_POSITION && !allItemList.get(getAdapterPosition()).getType().equalsIgnoreCase("song")) {
                     Utility.doubleClickHandler(view);
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(view, getAdapterPosition());
                    }
                }
            }

        }
    }

    // Convert AllItem to Item
    public Item setItemValue(AllItem allItem) {
        Item item = new Item();
        // Boolean.parseBoolean is true only for "true" in any case, so "1", "" or null give false.
        item.setIsFavourite(Boolean.parseBoolean(allItem.getIsFavourite()));
        item.setDescription(allItem.getDescription());
        item.setImageURL(allItem.getImageURL());
        item.setItemID(allItem.getItemID());
        item.setMediaDuration(allItem.getMediaDuration());
        item.setPurchaseType(allItem.getPurchaseType());
        item.setSingerIDs(allItem.getSingerIDs());
        item.setSingers(allItem.getSingers());
        item.setStream(allItem.getStream());
        item.setTotalDuration(allItem.getTotalDuration());
        item.setTitle(allItem.getTitle());
        item.setType(allItem.getType());
        // Copies the album ID and playlist ID so the converted item keeps its source links.
        item.setAlbumIDs(allItem.getAlbumID());
        item.setPlayListID(allItem.getPlayListID());


        return item;
    }

    // Set item Scaling Animation.
    private void setScaleAnimation(View view) {
        // Scales from 0 to 1 on both axes around the view's centre (pivots at 0.5 of its own
        // size), over 200 ms.
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(200);
        view.startAnimation(anim);
    }
}
