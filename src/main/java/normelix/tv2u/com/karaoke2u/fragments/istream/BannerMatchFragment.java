/*
 * Shows a banner image for a match inside a fragment, reading its banner item and the user's
 * subscription flag from the fragment arguments. onCreate stores those arguments and the context
 * before onCreateView inflates the layout and hands it to NextMatchViewHolder. The holder's
 * constructor binds the views and looks up team metadata, and initView then picks the banner
 * image. The context stored in onCreate is shared by initView and the holder, so the fragment
 * lifecycle's onCreate-before-onCreateView order is what makes it available.
 */
package normelix.tv2u.com.karaoke2u.fragments.istream;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.util.Log;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.custom.CustomNoInternetDialog;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.istream.home_istream.Items;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Stadiums;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Teams;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class BannerMatchFragment extends Fragment {

    private List<Teams> mTeams;
    private List<Stadiums> mStadiums;
    private Context mContext;

    /**
     * Held for callers that register through setOnMatchRefreshListener.
     */
    private OnMatchRefreshListener onMatchRefreshListener;

    private Items banner;
    private Translations translations;
    boolean isSubscribed;
    boolean isTablet;

    public interface OnMatchRefreshListener {
        void OnMatchRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments bundle holding this key.
        banner = (Items) getArguments().getSerializable("com.ivanx.banner.extra");
        // When the flag is absent the user is treated as not subscribed, because the default
        // passed here is false.
        isSubscribed = getArguments().getBoolean(Utility.IS_USER_SUBSCRIBED_BANNERS_EXTRA, false);
        // Stored once so later view setup and the inner holder can reach resources and Picasso
        // without calling getContext() again.
        mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.football_banner_layout, container, false);
        // Building the holder does both the view lookups and the team lookups, so it must come
        // before initView uses its bannerImage.
        NextMatchViewHolder nextMatchViewHolder = new NextMatchViewHolder(view);
        initView(nextMatchViewHolder);

        return view;
    }

    /**
     * The banner image is set only when Utility.isFootBall is true; in any other case the
     * ImageView keeps whatever the layout gives it.
     */
    private void initView(NextMatchViewHolder vh) {
        long currentTime = System.currentTimeMillis();


        if (Utility.isFootBall(mContext)) {
            // A season image URL held statically in Utility takes priority, and if the network
            // load fails Picasso shows the phone banner drawable instead.
            if (Utility.SEASONIMAGE != null) {
                Log.d("imageurl=", Utility.SEASONIMAGE + "   ****" + Utility.SEASONName);
                Log.d("imageurlSEASONIMAGE=", Utility.SEASONIMAGE + "   ****" + Utility.SEASONName);
                Picasso.with(mContext).load(Utility.SEASONIMAGE).error(R.drawable.android_npfl_banner).into(vh.bannerImage);
            } else {
                // The is_tablet resource boolean chooses between the tablet and phone drawables
                // when no season URL exists.
                if (mContext.getResources().getBoolean(R.bool.is_tablet)) {

                    Picasso.with(mContext).load(R.drawable.android_tablet_npfl_banner).into(vh.bannerImage);
                } else {
                    Picasso.with(mContext).load(R.drawable.android_npfl_banner).into(vh.bannerImage);
                }
            }
        }


    }

    private String getDateString(Date matchDate) {
        // The pattern gives the full month name, a two-digit day and a four-digit year in the
        // default locale; making a new formatter on each call means no formatter state is shared
        // between calls.
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd, yyyy");
        return sdf.format(matchDate);
    }

    private String getTimeString(Date matchTime) {
        // HH is the 24-hour clock, so 2:05 PM formats as "14:05".
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(matchTime);
    }


    public void showNoInternetDialog() {
        CustomNoInternetDialog dialog = new CustomNoInternetDialog(getActivity());
        // Passing a null callback means the dialog is shown with no action hooked to it.
        dialog.setCallBack(null);
        dialog.show();
    }

    public String ensure_has_protocol(String original_url) {
        if (!original_url.contains("http://") && !original_url.contains("https://")) {
            original_url = "http://" + original_url;
        }
        return original_url;
    }

    public void setOnMatchRefreshListener(OnMatchRefreshListener onMatchRefreshListener) {
        this.onMatchRefreshListener = onMatchRefreshListener;
    }

    /**
     * Inner (non-static) class, so it can read the fragment's mTeams and mContext directly.
     */
    public class NextMatchViewHolder {

        TextView tvHeading;
        TextView tvLocation;
        TextView tvDate;
        TextView tvTime;
        TextView tvMatchNo;
        TextView tvStage;
        TextView tvWinnerTeam;
        TextView tvScore;
        TextView tvTeamFirstName;
        TextView tvTeamSecondName;
        RelativeLayout rlScore;
        RelativeLayout rlTimer;
        RelativeLayout rlDateInfo;
        TextView watchTv;
        TextView detailTv;
        CountDownTimer timer;
        TextView tv_subscribe;
        TextView dayTv;
        TextView hrsTv;
        TextView minTv;
        TextView secTv;
        ImageView ivFlagTeamFirst;
        ImageView ivFlagTeamSecond;
        ImageView bannerImage;

        /**
         * Each lookup returns null if the id is missing from football_banner_layout, and that
         * field then stays null.
         */
        public NextMatchViewHolder(View view) {
            tvHeading = (TextView) view.findViewById(R.id.tv_heading);
            tvLocation = (TextView) view.findViewById(R.id.tv_location);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvMatchNo = (TextView) view.findViewById(R.id.tv_match_no);
            tvStage = (TextView) view.findViewById(R.id.tv_stage);
            tvWinnerTeam = (TextView) view.findViewById(R.id.tv_winner_team);
            tvScore = (TextView) view.findViewById(R.id.tv_score);
            tvTeamFirstName = (TextView) view.findViewById(R.id.tv_team_first_name);
            tvTeamSecondName = (TextView) view.findViewById(R.id.tv_team_second_name);
            rlScore = (RelativeLayout) view.findViewById(R.id.rl_score);
            rlTimer = (RelativeLayout) view.findViewById(R.id.rl_timer);
            rlDateInfo = (RelativeLayout) view.findViewById(R.id.rl_date_info);
            // No cast is needed here because the generic findViewById infers TextView from the
            // field type.
            watchTv = view.findViewById(R.id.tv_watch);
            detailTv = (TextView) view.findViewById(R.id.tv_detail);
            tv_subscribe = (TextView) view.findViewById(R.id.tv_subscribe);
            dayTv = (TextView) view.findViewById(R.id.tv_day_value);
            hrsTv = (TextView) view.findViewById(R.id.tv_hr_value);
            minTv = (TextView) view.findViewById(R.id.tv_minute_value);
            secTv = (TextView) view.findViewById(R.id.tv_second_value);
            ivFlagTeamFirst = (ImageView) view.findViewById(R.id.iv_flag_team_first);
            ivFlagTeamSecond = (ImageView) view.findViewById(R.id.iv_flag_team_second);
            bannerImage = (ImageView) view.findViewById(R.id.bannerImage);

//            Meta data
            Teams teamFirst = Utility.getTeamByID(mTeams, "");
            Teams teamSecond = Utility.getTeamByID(mTeams, "");

            // Team names are resolved but not shown in the banner
            if (teamFirst != null) {
                Utility.getStringFromJson(mContext, teamFirst.getTeamName());
            }
            if (teamSecond != null) {
                Utility.getStringFromJson(mContext, teamSecond.getTeamName());
            }

        }

    }
}
