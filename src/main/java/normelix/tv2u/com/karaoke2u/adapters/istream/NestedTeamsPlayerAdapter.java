/*
 * Shows team players in a grid, one row per list entry, with name, role, club flag and profile
 * picture. A tapped player opens a detail screen in the fragment set through setFragmentInstance.
 * When load-more is enabled, a scroll listener asks the OnLoadMoreListener for more data as the
 * user nears the end. It then blocks further requests until the caller calls setLoaded, and the
 * caller is expected to pass the grown list to updateData.
 */
package normelix.tv2u.com.karaoke2u.adapters.istream;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.custom.CustomTextFont;
import normelix.tv2u.com.karaoke2u.fragments.TeamPlayerFragment;
import normelix.tv2u.com.karaoke2u.interfaces.OnLoadMoreListener;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Teams;
import normelix.tv2u.com.karaoke2u.models.teamplayermeta.Player;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class NestedTeamsPlayerAdapter extends RecyclerView.Adapter<NestedTeamsPlayerAdapter.NestedTeamsAdapterViewHolder> {
    private Context mContext;
    private NestedTeamsAdapter.onTeamClickListener onTeamClickListener;
    private List<Player> mPlayer;
    Fragment teamplayerFragment;
    private Translations translations;



    /**
     * Called at most once per load cycle, because isLoading guards it until setLoaded clears it.
     */
    public OnLoadMoreListener mOnLoadMoreListener;
    /**
     * True from the moment a load-more is triggered until setLoaded is called.
     */
    public  boolean isLoading;
    /**
     * Holds the position of the last completely visible item at the latest downward scroll, or -1
     * if none is fully visible.
     */
    public int lastVisibleItem;
    public int totalItemCount;
    public int visibleThreshold = 1;// if you set threshold as 5 it means its gonna load more item only if the no of item is 5 before the last item ,else it wont load anything.

    /**
     * The RecyclerView must already have its layout manager when this runs. Otherwise the
     * instanceof check fails and load-more is never wired, even when enableLoedMore is true.
     */
    public NestedTeamsPlayerAdapter(Context mContext, List<Player> mPlayer, RecyclerView recyclerView, boolean enableLoedMore) {
        this.mPlayer = mPlayer;
        this.mContext = mContext;

        translations = Utility.getAllTranslations(mContext);
        // Only a GridLayoutManager is handled. Any other layout manager leaves load-more off
        // without any error.
        if (enableLoedMore)
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                final GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Scrolling up or sideways never triggers a load.
                        if (dy > 0) //check for scroll down
                        {
                            totalItemCount = gridLayoutManager.getItemCount();
                            lastVisibleItem = gridLayoutManager.findLastCompletelyVisibleItemPosition();
                            // With 20 items and visibleThreshold 1, a last completely visible
                            // position of 19 gives 20 <= 20 and triggers a load. Position 18 gives
                            // 20 <= 19 and does not.
                            if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                                if (mOnLoadMoreListener != null) {
                                    mOnLoadMoreListener.onLoadMore();
                                }
                                // The flag is set even when no listener is registered, so later
                                // triggers stay blocked until setLoaded is called.
                                isLoading = true;
                            }
                        }
                    }
                });
            }
    }

    /**
     * Must receive a TeamPlayerFragment before any row is clicked, because onClick casts this
     * field to that type.
     */
    public void setFragmentInstance(Fragment fragmentInstance){
        teamplayerFragment = fragmentInstance;
    }

    @Override
    public NestedTeamsAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nested_team_player_item_subchild, parent, false);

        return new NestedTeamsAdapterViewHolder(view);
    }


    @Override
    public void onBindViewHolder(NestedTeamsAdapterViewHolder holder, int position) {
        final Player player = mPlayer.get(position);
        holder.playerName.setText(Utility.getStringFromJson(mContext,player.getName()));
        holder.playingPosition.setText(player.getRole());
        // The flag and the profile picture are loaded as two independent Picasso requests into two
        // views in the same row.
        Picasso.with(mContext).load(player.getFlag()).into(holder.clubFlagImage);
        Picasso.with(mContext).load(player.getProfilePicture()).into(holder.playerImage);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.mOnLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Swaps in a new list and redraws every row. The scroll listener reads the new size on the
     * next downward scroll.
     */
    public void updateData(List<Player> mPlayer) {
     this.mPlayer = mPlayer;
     notifyDataSetChanged();
   }

    public void setOnTeamClickListener(NestedTeamsAdapter.onTeamClickListener mListener) {
        onTeamClickListener = mListener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mPlayer != null ? mPlayer.size() : 0;
    }

    public interface onTeamClickListener {
        void onTeamClick(Teams currentMatch);

    }

    public class NestedTeamsAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CircleImageView playerImage;
        CustomTextFont playerName, playingPosition;
        AppCompatImageView clubFlagImage;

        public NestedTeamsAdapterViewHolder(final View itemView) {
            super(itemView);
            playerImage = (CircleImageView) itemView.findViewById(R.id.player_iv);
            clubFlagImage = (AppCompatImageView) itemView.findViewById(R.id.club_flag);
            playerName = (CustomTextFont) itemView.findViewById(R.id.player_name_tv);
            playingPosition = (CustomTextFont) itemView.findViewById(R.id.playing_position_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Utility.doubleClickHandlercustomtime is called with the view and 5000 before the
            // navigation checks, so it runs on every tap.
            Utility.doubleClickHandlercustomtime(v,5000);
            // The checks skip taps made while the list is empty or after the row has lost its
            // adapter position. Otherwise the same position is used for all six values passed to
            // goDetailFragment.
            if (mPlayer.size() > 0 && getAdapterPosition() != RecyclerView.NO_POSITION) {
                ((TeamPlayerFragment)teamplayerFragment).goDetailFragment(mPlayer.get(getAdapterPosition()).getTeamID(), mPlayer.get(getAdapterPosition()).getName(), mPlayer.get(getAdapterPosition()).getRole(),mPlayer.get(getAdapterPosition()).getID(),mPlayer.get(getAdapterPosition()).getProfilePicture(),mPlayer.get(getAdapterPosition()).getJerseyNumber());
            }
        }
    }

    private String getTimeString(Date mDate) {
        // The pattern gives the full weekday, a two-digit day, the full month name and a
        // four-digit year, always in US English whatever the device locale.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE dd, MMMM yyyy", Locale.US);
        return sdf.format(mDate);
    }
    /**
     * TypedValue.applyDimension scales sp by the display's scaled density, so 14 sp at a scaled
     * density of 2.0 gives 28 pixels.
     */
    public static float convertSpToPixels(float sp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
    /**
     * Must be called after each load-more finishes. Until then the scroll listener triggers no
     * further loads.
     */
    public void setLoaded() {
        isLoading = false;
    }
}
