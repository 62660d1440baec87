/*
 * Displays a match's event timeline and its extra facts (weather, referee, venue, spectators) in
 * one RecyclerView list, using two row layouts. getItemViewType sorts each MatchInfo by its key:
 * the four fact keys go to a label/value row, and every other key goes to an event row. Event rows
 * are placed on the team A or team B side by matching the event player's team ID against teamA.
 * That ID is only set through updateData, so the caller must pass the team IDs there before the
 * sides can be told apart. getIconByKey turns an event key, or one of the own-goal and penalty
 * markers, into a drawable.
 */
package normelix.tv2u.com.karaoke2u.adapters.istream;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.istream.match_detail.MatchInfo;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Players;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class MatchInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    boolean isTablet;
    /**
     * Team ID that isTeamA compares against, ignoring case. It stays "" until updateData sets it,
     * so before then a row goes to side A only when its player's team ID is empty.
     */
    String teamA = "";
    String teamB = "";

    private List<MatchInfo> dataList;
    private Context mContext;
    private Translations translations;

    /**
     * View type codes returned by getItemViewType and checked by onCreateViewHolder.
     */
    private int MATCH_INFO = 0;
    private int MATCH_INFO_EXTRA = 1;

    public MatchInfoAdapter(Context context, List<MatchInfo> list) {
        this.mContext = context;
        this.dataList = list;
        isTablet = context.getResources().getBoolean(R.bool.is_tablet);
        // Translations are loaded once here and used for the half-time label and for the names on
        // the fact rows.
        translations = Utility.getAllTranslations(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewtype) {

        // Any view type other than MATCH_INFO gets the fact layout, so the holder class always
        // matches what getItemViewType returned for that position.
        if (viewtype == MATCH_INFO) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.match_info_item, viewGroup, false);
            return new MatchDetailViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.match_extra_info_item, viewGroup, false);
            return new MatchInfoViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both holder kinds read the row through this one object.
        MatchInfo matchInfo = dataList.get(position);
        if (holder instanceof MatchDetailViewHolder) {
            MatchDetailViewHolder matchDetailViewHolder = (MatchDetailViewHolder) holder;
            Players playerA = matchInfo.getPlayer();
            Players playerB = matchInfo.getSubstitutePlayer();

            String strPlayerA = "";
            String strPlayerB = "";

            // A missing player leaves the name as "". Otherwise the name comes from
            // Utility.getStringFromJson applied to the player's name field.
            if (playerA != null)
                strPlayerA = Utility.getStringFromJson(mContext, playerA.getName());
            if (playerB != null)
                strPlayerB = Utility.getStringFromJson(mContext, playerB.getName());

            // Holders are recycled, so the half-time border set further down has to be cleared on
            // every bind before this row decides whether it needs it.
            matchDetailViewHolder.layoutMatchInfo.setBackgroundResource(0);

            // An event with no player is not team A. Rows that are not team A, including any team
            // ID mismatch, fall to the team B side.
            if (playerA != null && isTeamA(playerA)) {
                // Each branch sets the visibility of every side-specific view, because a recycled
                // holder may still carry the state left by a row on the other side.
                matchDetailViewHolder.aTeamActionImg.setVisibility(View.VISIBLE);
                matchDetailViewHolder.bTeamActionImg.setVisibility(View.GONE);
                matchDetailViewHolder.playerANameTv.setVisibility(View.VISIBLE);
                matchDetailViewHolder.playerBNameTv.setVisibility(View.GONE);
                // On a substitution row, the substitute's name and both arrows show on this team's
                // side. The other side's copies are hidden.
                if (matchInfo.getKey().equalsIgnoreCase("SUBSTITUTION_DETAIL")) {
                    matchDetailViewHolder.subPlayerBNameTv.setVisibility(View.GONE);
                    matchDetailViewHolder.bArrowUpImg.setVisibility(View.GONE);
                    matchDetailViewHolder.bArrowDownImg.setVisibility(View.GONE);
                    matchDetailViewHolder.subPlayerANameTv.setVisibility(View.VISIBLE);
                    matchDetailViewHolder.aArrowUpImg.setVisibility(View.VISIBLE);
                    matchDetailViewHolder.aArrowDownImg.setVisibility(View.VISIBLE);
                } else {
                    matchDetailViewHolder.subPlayerBNameTv.setVisibility(View.GONE);
                    matchDetailViewHolder.bArrowUpImg.setVisibility(View.GONE);
                    matchDetailViewHolder.bArrowDownImg.setVisibility(View.GONE);
                    matchDetailViewHolder.subPlayerANameTv.setVisibility(View.GONE);
                    matchDetailViewHolder.aArrowUpImg.setVisibility(View.GONE);
                    matchDetailViewHolder.aArrowDownImg.setVisibility(View.GONE);
                }
                // Team A rows pick the own goal and penalty icons the same way as the team B side.
                if (matchInfo.getKey().equalsIgnoreCase("GOAL_DETAIL") && matchInfo.getOwnGoal() != null && matchInfo.getOwnGoal().equalsIgnoreCase("1")) {
                    // The flags are compared to "1" ignoring case, so any other value, such as
                    // "true" or "0", counts as not set.
                    matchDetailViewHolder.aTeamActionImg.setImageResource(getIconByKey("OwnGoal"));
                } else if (matchInfo.getKey().equalsIgnoreCase("GOAL_DETAIL") && matchInfo.getPenaltyGoal() != null && matchInfo.getPenaltyGoal().equalsIgnoreCase("1")) {
                    matchDetailViewHolder.aTeamActionImg.setImageResource(getIconByKey("PenaltyGoal"));
                } else {
                    matchDetailViewHolder.aTeamActionImg.setImageResource(getIconByKey(matchInfo.getKey()));
                }
                // The substitute text is only written when a substitute exists. On rows that are
                // not substitutions, subPlayerANameTv is already GONE.
                matchDetailViewHolder.playerANameTv.setText(strPlayerA);
                if (playerB != null) {
                    matchDetailViewHolder.subPlayerANameTv.setText(strPlayerB);
                }
            } else {
                // This side takes every row that is not team A: a null player, a null team ID, or
                // a team ID that differs from teamA.
                matchDetailViewHolder.aTeamActionImg.setVisibility(View.GONE);
                matchDetailViewHolder.bTeamActionImg.setVisibility(View.VISIBLE);
                matchDetailViewHolder.playerANameTv.setVisibility(View.GONE);
                matchDetailViewHolder.playerBNameTv.setVisibility(View.VISIBLE);

                if (matchInfo.getKey().equalsIgnoreCase("SUBSTITUTION_DETAIL")) {
                    matchDetailViewHolder.subPlayerBNameTv.setVisibility(View.VISIBLE);
                    matchDetailViewHolder.bArrowUpImg.setVisibility(View.VISIBLE);
                    matchDetailViewHolder.bArrowDownImg.setVisibility(View.VISIBLE);

                    matchDetailViewHolder.subPlayerANameTv.setVisibility(View.GONE);
                    matchDetailViewHolder.aArrowUpImg.setVisibility(View.GONE);
                    matchDetailViewHolder.aArrowDownImg.setVisibility(View.GONE);

                } else {
                    matchDetailViewHolder.subPlayerBNameTv.setVisibility(View.GONE);
                    matchDetailViewHolder.bArrowUpImg.setVisibility(View.GONE);
                    matchDetailViewHolder.bArrowDownImg.setVisibility(View.GONE);
                    matchDetailViewHolder.subPlayerANameTv.setVisibility(View.GONE);
                    matchDetailViewHolder.aArrowUpImg.setVisibility(View.GONE);
                    matchDetailViewHolder.aArrowDownImg.setVisibility(View.GONE);
                }
                // Own goal is checked before penalty. A goal with both flags set to "1" therefore
                // shows the own-goal icon, and a goal with neither flag shows the plain goal icon.
                if (matchInfo.getKey().equalsIgnoreCase("GOAL_DETAIL")) {
                    if (matchInfo.getOwnGoal() != null && matchInfo.getOwnGoal().equalsIgnoreCase("1")) {
                        matchDetailViewHolder.bTeamActionImg.setImageResource(getIconByKey("OwnGoal"));
                    } else if (matchInfo.getPenaltyGoal() != null && matchInfo.getPenaltyGoal().equalsIgnoreCase("1")) {
                        matchDetailViewHolder.bTeamActionImg.setImageResource(getIconByKey("PenaltyGoal"));
                    } else {
                        matchDetailViewHolder.bTeamActionImg.setImageResource(getIconByKey(matchInfo.getKey()));
                    }
                } else {
                    matchDetailViewHolder.bTeamActionImg.setImageResource(getIconByKey(matchInfo.getKey()));
                }

                // A half-time row puts the translated label into playerANameTv, shows it in bold
                // and adds a border. The key HALF_TIME_DETAIL is not among the keys getIconByKey
                // knows, so unless a flag is set the icon resource here is 0.
                if (matchInfo.getKey().equalsIgnoreCase("HALF_TIME_DETAIL")) {
                    matchDetailViewHolder.playerANameTv.setText(Utility.getStringFromJson(mContext, translations.getHALF_TIME_DETAIL()));
                    matchDetailViewHolder.playerANameTv.setTypeface(matchDetailViewHolder.playerANameTv.getTypeface(), Typeface.BOLD);
                    matchDetailViewHolder.playerANameTv.setVisibility(View.VISIBLE);
                    matchDetailViewHolder.layoutMatchInfo.setBackgroundResource(R.drawable.border_field_error);

                    if (matchInfo.getOwnGoal() != null && matchInfo.getOwnGoal().equalsIgnoreCase("1")) {
                        matchDetailViewHolder.bTeamActionImg.setImageResource(getIconByKey("OwnGoal"));
                    } else if (matchInfo.getPenaltyGoal() != null && matchInfo.getPenaltyGoal().equalsIgnoreCase("1")) {
                        matchDetailViewHolder.bTeamActionImg.setImageResource(getIconByKey("PenaltyGoal"));
                    } else {
                        matchDetailViewHolder.bTeamActionImg.setImageResource(getIconByKey(matchInfo.getKey()));
                    }


                }

                // On this side the event's main player is written into playerBNameTv. For a
                // half-time row with no player, strPlayerA is "".
                matchDetailViewHolder.playerBNameTv.setText(strPlayerA);
                if (playerB != null) {
                    matchDetailViewHolder.subPlayerBNameTv.setText(strPlayerB);
                }

            }
            // The score is built as "A - B", so scores 2 and 1 give "2 - 1". The minute gets a
            // trailing apostrophe, so 45 shows as "45'".
            matchDetailViewHolder.teamScoreTv.setText(matchInfo.getTeamAScore() + " - " + matchInfo.getTeamBScore());
            matchDetailViewHolder.playerNoTv.setText(matchInfo.getMinute_of_Action() + "'");

            // The check is a lowercase substring match. GOAL_DETAIL shows the score, and so does
            // GOAL_KICKS_DETAIL, because it also contains "goal".
            if (matchInfo.getKey().toLowerCase().contains("goal")) {
                matchDetailViewHolder.teamScoreTv.setVisibility(View.VISIBLE);
            } else {
                matchDetailViewHolder.teamScoreTv.setVisibility(View.GONE);
            }

        } else {

            // Fact rows show a translated label built from the key and translations, with the
            // matching value next to it.
            MatchInfoViewHolder matchInfoViewHolder = (MatchInfoViewHolder) holder;

            matchInfoViewHolder.nameTv.setText(Utility.getKeyValue(dataList.get(position).getKey(), mContext, translations));


            // A fact row only gets here when getItemViewType matched one of these same four keys,
            // so exactly one branch runs.
            if (dataList.get(position).getKey().equalsIgnoreCase(Utility.WEATHER_DETAIL)) {
                matchInfoViewHolder.detailTv.setText(matchInfo.getWeather());
            } else if (dataList.get(position).getKey().equalsIgnoreCase(Utility.MATCH_REFREE_DETAIL)) {
                matchInfoViewHolder.detailTv.setText(matchInfo.getMatch_refree());
            } else if (dataList.get(position).getKey().equalsIgnoreCase(Utility.VENUE_DETAIL)) {
                matchInfoViewHolder.detailTv.setText(matchInfo.getVenue());
            } else if (dataList.get(position).getKey().equalsIgnoreCase(Utility.SPECTATOR_DETAIL)) {
                matchInfoViewHolder.detailTv.setText(matchInfo.getSpectator());
            }


        }
    }

    /**
     * Replaces the list reference and both team IDs, then redraws everything. Setting the IDs in
     * the same call matters because each bind compares against teamA.
     */
    public void updateData(List<MatchInfo> updatedList, String teamA, String teamB) {
        this.dataList = updatedList;
        this.teamA = teamA;
        this.teamB = teamB;
        notifyDataSetChanged();
    }

    /**
     * Returns false when the player's team ID is null. Otherwise the result is a case-insensitive
     * comparison with teamA.
     */
    public boolean isTeamA(Players player) {
        if (player.getTeamID() != null)
            return player.getTeamID().equalsIgnoreCase(teamA);
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        // Each MatchInfo must have a non-null key, because equalsIgnoreCase is called on it here
        // and in onBindViewHolder.
        if (!dataList.get(position).getKey().equalsIgnoreCase(Utility.WEATHER_DETAIL) && !dataList.get(position).getKey().equalsIgnoreCase(Utility.MATCH_REFREE_DETAIL) && !dataList.get(position).getKey().equalsIgnoreCase(Utility.SPECTATOR_DETAIL) && !dataList.get(position).getKey().equalsIgnoreCase(Utility.VENUE_DETAIL))
            return MATCH_INFO;
        return MATCH_INFO_EXTRA;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so none of the binding code runs until a list is supplied.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Holds the label and value views of a fact row.
     */
    public class MatchInfoViewHolder extends RecyclerView.ViewHolder {

        MatchInfoViewHolder(View layoutView) {
            super(layoutView);
            nameTv = layoutView.findViewById(R.id.info_name_tv);
            detailTv = layoutView.findViewById(R.id.info_detail_tv);
        }

        TextView nameTv, detailTv;

    }

    /**
     * Holds every view of an event row. Each side has a name, a substitute name, an action icon
     * and up/down arrows, and the row also has the minute, the score and the container that gets
     * the half-time border.
     */
    public class MatchDetailViewHolder extends RecyclerView.ViewHolder {


        MatchDetailViewHolder(View layoutView) {
            super(layoutView);
            playerNoTv = layoutView.findViewById(R.id.player_no_tv);
            playerANameTv = layoutView.findViewById(R.id.player_a_name_tv);
            subPlayerANameTv = layoutView.findViewById(R.id.sub_player_a_name_tv);
            subPlayerBNameTv = layoutView.findViewById(R.id.sub_player_b_name_tv);
            playerBNameTv = layoutView.findViewById(R.id.player_b_name_tv);
            teamScoreTv = layoutView.findViewById(R.id.team_score_tv);
            aTeamActionImg = layoutView.findViewById(R.id.a_team_action_img);
            bTeamActionImg = layoutView.findViewById(R.id.b_team_action_img);

            aArrowUpImg = layoutView.findViewById(R.id.a_arrow_top);
            aArrowDownImg = layoutView.findViewById(R.id.a_arrow_bottom);
            bArrowUpImg = layoutView.findViewById(R.id.b_arrow_top);
            bArrowDownImg = layoutView.findViewById(R.id.b_arrow_bottom);
            layoutMatchInfo = layoutView.findViewById(R.id.layoutMatchInfo);
        }

        TextView playerNoTv;
        TextView playerANameTv, subPlayerANameTv;
        TextView subPlayerBNameTv, playerBNameTv;
        TextView teamScoreTv;
        ImageView aTeamActionImg, bTeamActionImg, aArrowUpImg, aArrowDownImg, bArrowUpImg, bArrowDownImg;
        LinearLayout layoutMatchInfo;

    }

    /**
     * Maps a key, compared ignoring case, to an event icon. The pseudo-keys "OwnGoal" and
     * "PenaltyGoal" select the goal variants.
     */
    private int getIconByKey(String key) {
        int resourceId = 0;
        if (key.equalsIgnoreCase("CORNER_KICKS_DETAIL"))
            resourceId = R.drawable.corner_kicks_detail;
        else if (key.equalsIgnoreCase("OFFSIDES_DETAIL"))
            resourceId = R.drawable.offsides_detail;
        else if (key.equalsIgnoreCase("GOAL_KICKS_DETAIL"))
            resourceId = R.drawable.goal_kicks_detail;
        else if (key.equalsIgnoreCase("GOAL_DETAIL"))
            resourceId = R.drawable.goal_detail;
        else if (key.equalsIgnoreCase("SHOTS_ON_TARGET_DETAIL"))
            resourceId = R.drawable.shots_on_target_detail;
        else if (key.equalsIgnoreCase("FOULS_DETAIL"))
            resourceId = R.drawable.fouls_detail;
        else if (key.equalsIgnoreCase("SHOTS_OFF_TARGET_DETAIL"))
            resourceId = R.drawable.shots_off_target_detail;
        else if (key.equalsIgnoreCase("RED_CARD_DETAIL"))
            resourceId = R.drawable.red_card_detail;
        else if (key.equalsIgnoreCase("YELLOW_CARD_DETAIL"))
            resourceId = R.drawable.yellow_card_detail;
        else if (key.equalsIgnoreCase("TREATMENTS_DETAIL"))
            resourceId = R.drawable.treatments_detail;
        else if (key.equalsIgnoreCase("half_time"))
            resourceId = R.drawable.half_time;
        else if (key.equalsIgnoreCase("possession"))
            resourceId = R.drawable.possession;
        else if (key.equalsIgnoreCase("SUBSTITUTION_DETAIL"))
            resourceId = R.drawable.substitution;
        else if (key.equalsIgnoreCase("OwnGoal"))
            resourceId = R.drawable.own_goal;
        else if (key.equalsIgnoreCase("PenaltyGoal"))
            resourceId = R.drawable.penalty_goal;
        // Returns 0 when no key matches.
        return resourceId;
    }
}
