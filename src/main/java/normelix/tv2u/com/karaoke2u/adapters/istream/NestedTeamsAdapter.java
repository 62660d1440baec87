/*
 * Shows a grid of team standings cards, each with position, wins, losses, points, matches played
 * and flag, built from either a list of GroupTeam rows or a list of home-feed Items. The list that
 * is set drives binding, item count and taps, and the GroupTeam list takes precedence when both
 * are set. Binding reads the translations loaded once in the constructor and a stored position
 * looked up by team ID. A tap opens a club profile screen chosen by orientation and passes the
 * team as a GroupTeam extra, converting an Items entry field by field first. updateData swaps in a
 * new GroupTeam list and redraws everything.
 */
package normelix.tv2u.com.karaoke2u.adapters.istream;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.child_activities.ClubProfileMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.ClubProfileTabActivity;
import normelix.tv2u.com.karaoke2u.fragments.istream.TeamsFragment;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.groupteam_table.GroupTeam;
import normelix.tv2u.com.karaoke2u.models.istream.home_istream.Items;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Teams;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class NestedTeamsAdapter extends RecyclerView.Adapter<NestedTeamsAdapter.NestedTeamsAdapterViewHolder> {

    /**
     * Set by the GroupTeam constructor or by updateData; when non-null it takes priority over
     * mItems in binding, counting and clicks.
     */
    private List<GroupTeam> mTeams;
    /**
     * Only read while mTeams is null.
     */
    private List<Items> mItems;
    private Context mContext;
    private onTeamClickListener onTeamClickListener;
    /**
     * Loaded once at construction; label texts are read from it on every bind.
     */
    private Translations translations;
    TeamsFragment fragment;

    public NestedTeamsAdapter(Context context, List<GroupTeam> teams) {
        this.mTeams = teams;
        this.mContext = context;
        translations = Utility.getAllTranslations(mContext);
    }
    /**
     * Leaves mTeams null, so every path uses the Items branch until updateData supplies a non-null
     * list.
     */
    public NestedTeamsAdapter(Context context, ArrayList<Items> teams) {
        this.mItems = teams;
        this.mContext = context;
        translations = Utility.getAllTranslations(mContext);
    }
    @Override
    public NestedTeamsAdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        return new NestedTeamsAdapterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.nested_team_item_subchild, viewGroup, false));
    }
    public void setFragmentInstace(TeamsFragment frm)
    {
        fragment = frm;
    }
    @Override
    public void onBindViewHolder(NestedTeamsAdapterViewHolder holder, int i) {

        // Both branches do the same work on different model types; only the Items branch also
        // resizes the card.
        if(mTeams!=null) {
            GroupTeam groupTeam = mTeams.get(i);

            holder.tvTeamName.setText(Utility.getStringFromJson(mContext, groupTeam.getTeamName()));

            // The stored position is formatted with a leading space and at least two digits, then
            // trimmed, so 3 becomes "03" and 12 stays "12"; %d needs an integral value, and
            // anything else throws at format time.
            holder.tvPosition.setText(String.format(" %02d", Utility.getTeamPositionFromSharedPrefrence(mContext, groupTeam.getTeamID())).trim());
            holder.tvWinsVal.setText(groupTeam.getW());
            holder.tvLoseVal.setText(groupTeam.getL());
            holder.tvPointsVal.setText(groupTeam.getPts());
            holder.tvmatchVal.setText(groupTeam.getPLD());
            holder.tvNextMatch.setText(Utility.getStringFromJson(mContext, translations.getNextmatch_text()));
            // A playing state of "0", in any case, dims the flag, name and next-match label to
            // half opacity and switches the label to the knocked-out text in the primary color;
            // any other value restores full opacity.
            if (groupTeam.getPlayingState().equalsIgnoreCase("0")) {
                holder.ivFlagTeam.setAlpha(0.5F);
                holder.tvTeamName.setAlpha(0.5F);
                holder.tvNextMatch.setAlpha(0.5F);

                holder.tvNextMatch.setText(Utility.getStringFromJson(mContext, translations.getKnocked_out_text()));
                holder.tvNextMatch.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                holder.tvNextMatchDate.setVisibility(View.GONE);
            } else {
                holder.ivFlagTeam.setAlpha((float) 1);
                holder.tvTeamName.setAlpha((float) 1);
                holder.tvNextMatch.setAlpha((float) 1);
                holder.tvNextMatch.setVisibility(View.VISIBLE);
            }
            // Runs after either branch, so the next-match label always ends up invisible while
            // still keeping its space in the layout.
            holder.tvNextMatch.setVisibility(View.INVISIBLE);
            // Picasso loads the flag asynchronously; a later load into the same recycled view
            // replaces this request.
            Picasso.with(mContext).load(groupTeam.getFlag()).into(holder.ivFlagTeam);
        }else{
            Items groupTeam = mItems.get(i);
            // Tablets size each card with 4 as the argument and phones with 2, as read from the
            // is_tablet boolean resource.
            if(mContext.getResources().getBoolean(R.bool.is_tablet)) {
                Utility.resizeLayout(holder.itemView, mContext, 4);
            }else{
                Utility.resizeLayout(holder.itemView, mContext, 2);
            }
            holder.tvTeamName.setText(Utility.getStringFromJson(mContext, groupTeam.getTeamName()));

            holder.tvPosition.setText(String.format(" %02d", Utility.getTeamPositionFromSharedPrefrence(mContext, groupTeam.getTeamID())).trim());
            holder.tvWinsVal.setText(groupTeam.getW());
            holder.tvLoseVal.setText(groupTeam.getL());
            holder.tvPointsVal.setText(groupTeam.getPts());
            holder.tvmatchVal.setText(groupTeam.getpLD());
            holder.tvNextMatch.setText(Utility.getStringFromJson(mContext, translations.getNextmatch_text()));
            if (groupTeam.getPlayingState().equalsIgnoreCase("0")) {
                holder.ivFlagTeam.setAlpha(0.5F);
                holder.tvTeamName.setAlpha(0.5F);
                holder.tvNextMatch.setAlpha(0.5F);

                holder.tvNextMatch.setText(Utility.getStringFromJson(mContext, translations.getKnocked_out_text()));
                holder.tvNextMatch.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                holder.tvNextMatchDate.setVisibility(View.GONE);
            } else {
                holder.ivFlagTeam.setAlpha((float) 1);
                holder.tvTeamName.setAlpha((float) 1);
                holder.tvNextMatch.setAlpha((float) 1);
                holder.tvNextMatch.setVisibility(View.VISIBLE);
            }
            holder.tvNextMatch.setVisibility(View.INVISIBLE);
            Picasso.with(mContext).load(groupTeam.getFlag()).into(holder.ivFlagTeam);
        }

    }

    /**
     * Because mTeams outranks mItems, a non-null list here switches an Items-built adapter to the
     * GroupTeam branch; notifyDataSetChanged rebinds every visible card.
     */
    public void updateData(List<GroupTeam> teams){
        this.mTeams = teams;
        notifyDataSetChanged();
    }
    public interface onTeamClickListener {
        void onTeamClick(Teams team);
    }

    public void setOnTeamClickListener(onTeamClickListener listener) {
        this.onTeamClickListener = listener;
    }
    @Override
    public int getItemCount() {
        // Zero when neither list was set.
        if (mTeams == null && mItems==null)
            return 0;
        return mTeams!=null?mTeams.size():mItems.size();
    }

    public class NestedTeamsAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvNextMatch, tvNextMatchDate;
        TextView tvPoints, tvWins, tvLose;
        TextView tvmatchVal, tvWinsVal, tvLoseVal, tvPointsVal;
        TextView tvTeamName;
        ImageView ivFlagTeam;
        TextView tvPosition;
        LinearLayout main_ll;

        public NestedTeamsAdapterViewHolder(View view) {

            super(view);
            tvNextMatch = view.findViewById(R.id.next_match_tv);
            tvNextMatchDate = view.findViewById(R.id.next_match_date_tv);
            tvWinsVal = view.findViewById(R.id.tv_wins_val);
            tvWins = view.findViewById(R.id.tv_wins);
            tvPointsVal = view.findViewById(R.id.tv_point_val);
            tvPoints = view.findViewById(R.id.tv_point);
            tvLoseVal = view.findViewById(R.id.tv_lost_val);
            tvmatchVal = view.findViewById(R.id.tv_mp_val);
            tvLose = view.findViewById(R.id.tv_lost);
            tvTeamName = view.findViewById(R.id.team_name_tv);
            ivFlagTeam = view.findViewById(R.id.iv_flag_team);
            tvPosition = view.findViewById(R.id.position);
            main_ll = view.findViewById(R.id.main_ll);
            // The whole card is the tap target.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Runs on every tap, before the try block.
            Utility.doubleClickHandler(v);
            try {
                Intent intent;
                // Portrait opens the mobile profile screen and landscape opens the tablet one.
                if (Utility.isPortrait(mContext))
                    intent = new Intent(mContext, ClubProfileMobActivity.class);
                else
                    intent = new Intent(mContext, ClubProfileTabActivity.class);

                // getAdapterPosition can be -1 for a holder that is no longer bound, and the row
                // is cast to Serializable; a failed lookup or cast throws, the catch below only
                // logs it, and nothing opens.
                if(mTeams!=null) {
                    intent.putExtra("football_team",  (Serializable) mTeams.get(getAdapterPosition()));
                }else{
                    // Build a GroupTeam from the home item so the profile screen gets the same extra type
                    GroupTeam groupTeam = new GroupTeam();
                    // Only the fields set here carry over; anything else on the new GroupTeam
                    // keeps its default.
                    Items items = mItems.get(getAdapterPosition());
                    groupTeam.setPLD(items.getpLD());
                    groupTeam.setW(items.getW());
                    groupTeam.setD(items.getD());
                    groupTeam.setL(items.getL());
                    groupTeam.setGF(items.getgF());
                    groupTeam.setGA(items.getgA());
                    groupTeam.setGD(items.getgD());
                    groupTeam.setPts(items.getPts());
                    groupTeam.setDescription(items.getDescription());
                    groupTeam.setTeamName(items.getTeamName());
                    groupTeam.setHomeGround(items.getHomeGround());
                    groupTeam.setTeamID(items.getTeamID());
                    groupTeam.setID(items.getID());
                    groupTeam.setFlag(items.getFlag());
                    intent.putExtra("football_team", groupTeam);
                }
                mContext.startActivity(intent);
            }catch (Exception e){

                e.printStackTrace();
            }
        }

    }

    /**
     * Formats as the full weekday name, a two-digit day, a comma, the full month name and a
     * four-digit year, always with US English names whatever the device language.
     */
    private String getTimeString(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE dd, MMMM yyyy", Locale.US);
        return dateFormat.format(date);
    }

    /**
     * applyDimension with COMPLEX_UNIT_SP multiplies by the display's scaled density, which
     * includes the user's font scale; 10 sp at a scaled density of 2.0 gives 20 pixels.
     */
    public static float convertSpToPixels(float sp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
