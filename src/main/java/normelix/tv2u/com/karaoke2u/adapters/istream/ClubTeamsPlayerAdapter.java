/*
 * Shows football players in a RecyclerView, one row per Player with name, jersey number, role,
 * photo and four statistic values under translated labels. Translations are loaded once in the
 * constructor. Each bind resets the statistics to "0" and then overwrites them from the player's
 * stats list by action type. Tapping a row's profile area hands its Player to the
 * ItemClickListener set through setListener. Section clicks and data updates are forwarded to
 * other listeners or a nested adapter only when those have been set.
 */
package normelix.tv2u.com.karaoke2u.adapters.istream;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.SectionedRecyclerAdapter;
import normelix.tv2u.com.karaoke2u.interfaces.OnLoadMoreListener;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.groupteam_table.GroupTeam;
import normelix.tv2u.com.karaoke2u.models.teamplayermeta.Player;
import normelix.tv2u.com.karaoke2u.models.teamplayermeta.PlayerStat;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class ClubTeamsPlayerAdapter extends RecyclerView.Adapter<ClubTeamsPlayerAdapter.UpcomingMatchesHolder> implements SectionedRecyclerAdapter.OnSectionClickListener {

    /**
     * Replaced by the parent's context in onCreateViewHolder, so binds use the RecyclerView's
     * context once a holder has been created.
     */
    private Context mContext;
    private NestedTeamsPlayerAdapter nestedTeamsAdapter;
    private NestedTeamsPlayerAdapter.onTeamClickListener onTeamClickListener;
    private SectionedRecyclerAdapter.OnSectionClickListener mSectionClickListener;
    public boolean isLoading;
    public int lastVisibleItem, totalItemCount;
    public OnLoadMoreListener mOnLoadMoreListener;
    /**
     * May be null, in which case getItemCount reports no rows; updateData replaces it.
     */
    public List<Player> mPlayes;
    GroupTeam groupTeam;
    private Translations translations;
    Fragment teamPlayerFragment;
    ItemClickListener itemClickListener;

    public ClubTeamsPlayerAdapter(Context context, List<Player> userPlayers) {
        mContext = context;
        this.mPlayes = userPlayers;
        // Fetched once here and reused for the labels of every row.
        translations = Utility.getAllTranslations(context);
    }

    public void setValues(GroupTeam mGroupTeam) {
        this.groupTeam = mGroupTeam;
    }

    public void setListener(ItemClickListener mitemClickListener)
    {
        this.itemClickListener = mitemClickListener;
    }


    @NonNull
    @Override
    public UpcomingMatchesHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.players_of_club_team, viewGroup, false);
        mContext = viewGroup.getContext();
        return new UpcomingMatchesHolder(view);
    }

    public void setFragmentInstance(Fragment fragment) {
this.teamPlayerFragment = fragment;
    }

    @Override
    public void onBindViewHolder(@NonNull UpcomingMatchesHolder upcomingMatchesHolder, int position) {
        Player mItem = mPlayes.get(position);

        upcomingMatchesHolder.playerName.setText(Utility.getStringFromJson(mContext, mItem.getName()));
        upcomingMatchesHolder.player_Number.setText(mItem.getJerseyNumber());
        upcomingMatchesHolder.player_role_.setText(mItem.getRole());
        Picasso.with(mContext).load(mItem.getProfilePicture()).into( upcomingMatchesHolder.player_iv);

        // Totals are reset on every bind because holders are recycled. Without this, a player
        // missing a stat would show the previous row's value.
        upcomingMatchesHolder.player_goalsPoints.setText("0");
        upcomingMatchesHolder.player_appearenceValue.setText("0");
        upcomingMatchesHolder.player_losseMatches.setText("0");
        upcomingMatchesHolder.player_winMatches.setText("0");

        // player_win carries the shots-on-target label and player_losses the yellow-cards label,
        // pairing with the totals written into player_winMatches and player_losseMatches below.
        upcomingMatchesHolder.player_appearence.setText(Utility.getStringFromJson(mContext, translations.getAppearances_text()));
        upcomingMatchesHolder.player_goals.setText(Utility.getStringFromJson(mContext, translations.getGoals_text()));
        upcomingMatchesHolder.player_win.setText(Utility.getStringFromJson(mContext, translations.getSHOTS_ON_TARGET()));
        upcomingMatchesHolder.player_losses.setText(Utility.getStringFromJson(mContext, translations.getYELLOW_CARDS()));
        upcomingMatchesHolder.player_Profile.setText(Utility.getStringFromJson(mContext, translations.getViewprofile_text()));

        // Each stat is matched case-insensitively against four action types, and unmatched types
        // are skipped. If two stats share a type, the later one in the list wins. Example: two
        // goal entries with totals 3 then 5 leave player_goalsPoints showing 5.
        if (mItem.getPlayerStats() != null && mItem.getPlayerStats().size() > 0) {
            for (int i = 0; i < mItem.getPlayerStats().size(); i++) {
                PlayerStat mPlayerStat = mItem.getPlayerStats().get(i);
                if(mPlayerStat.getActionType().equalsIgnoreCase(Utility.GOAL)){
                    upcomingMatchesHolder.player_goalsPoints.setText( mPlayerStat.getActionTypeTotal());
                }
                if(mPlayerStat.getActionType().equalsIgnoreCase("APPEARENCES")){
                    upcomingMatchesHolder.player_appearenceValue.setText( mPlayerStat.getActionTypeTotal());
                }
                if(mPlayerStat.getActionType().equalsIgnoreCase(Utility.YELLOW_CARD)){
                    upcomingMatchesHolder.player_losseMatches.setText( mPlayerStat.getActionTypeTotal());
                }
                if(mPlayerStat.getActionType().equalsIgnoreCase(Utility.SHOTS_ON_TARGET)){
                    upcomingMatchesHolder.player_winMatches.setText( mPlayerStat.getActionTypeTotal());
                }
            }
        }

        // setListener must be called before any row is tapped, since itemClickListener is invoked
        // without a null check. mItem is the Player bound at this moment, so a rebind installs a
        // new listener for the new player.
        upcomingMatchesHolder.layoutProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(mItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPlayes == null ? 0 : mPlayes.size();
    }

    @Override
    public void onSectionClick(int sectionIndex) {
        // The click is relayed only when a section listener has been set through
        // setSectionClickListener.
        if (mSectionClickListener != null) {
            mSectionClickListener.onSectionClick(sectionIndex);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    public void setOnTeamClickListener(NestedTeamsPlayerAdapter.onTeamClickListener teamsClickListener) {
        onTeamClickListener = teamsClickListener;
    }

    public void setSectionClickListener(SectionedRecyclerAdapter.OnSectionClickListener sectionClickListener) {
        mSectionClickListener = sectionClickListener;
    }

    public void updateData(List<Player> roundSections) {
        // Only swaps the list reference and makes no notify call, so the caller must notify the
        // adapter for the rows to change. The nested adapter receives the same list when one is
        // present.
        mPlayes = roundSections;
        if(nestedTeamsAdapter!=null)
        nestedTeamsAdapter.updateData(roundSections);
    }

    /**
     * Looks up all row views once per inflated layout, so each bind only sets text, images and the
     * click listener.
     */
    public class UpcomingMatchesHolder extends RecyclerView.ViewHolder {
protected TextView player_Number,player_role_,playerName,player_appearenceValue,player_goalsPoints,player_winMatches,player_losseMatches,
player_Profile;
    protected RecyclerView rv_child;
        TextView player_appearence,player_goals,player_win,player_losses;

        RelativeLayout layoutProfile;
        CircleImageView player_iv;

        public UpcomingMatchesHolder(@NonNull View itemView) {
            super(itemView);
            playerName = (TextView) itemView.findViewById(R.id.playerName);
            player_Number = (TextView) itemView.findViewById(R.id.player_Number);
            player_role_ = (TextView) itemView.findViewById(R.id.player_role_);
            player_appearenceValue = (TextView) itemView.findViewById(R.id.player_appearenceValue);
            player_goalsPoints = (TextView) itemView.findViewById(R.id.player_goalsPoints);
            player_winMatches = (TextView) itemView.findViewById(R.id.player_winMatches);
            player_losseMatches = (TextView) itemView.findViewById(R.id.player_losseMatches);
            player_Profile = (TextView) itemView.findViewById(R.id.player_Profile);

            player_appearence = (TextView) itemView.findViewById(R.id.player_appearence);
            player_goals = (TextView) itemView.findViewById(R.id.player_goals);
            player_win = (TextView) itemView.findViewById(R.id.player_win);
            player_losses = (TextView) itemView.findViewById(R.id.player_losses);
            layoutProfile =  itemView.findViewById(R.id.layoutProfile);
            player_iv =  itemView.findViewById(R.id.player_iv);

        }
    }
    /**
     * Receives the Player whose profile area was tapped.
     */
    public interface ItemClickListener{
        public void onItemClick(Player mItem);
    }

}
