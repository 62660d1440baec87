/*
 * Fills match cards from a Sections item list. For each row it picks a heading, a live countdown
 * or a date line from the item's scheduled time and status, then looks up team flags and names and
 * the stadium in the lists given to the constructor. An upcoming row starting within twelve hours
 * runs a CountDownTimer kept on its holder. When that timer finishes, it waits one second and then
 * calls the OnMatchStatusChangeListener, so the owner can reload. The watch and detail clicks look
 * up the item by adapter position at click time, then open sign-in, package selection, the player
 * or a detail screen depending on login, subscription, status and orientation.
 */
package normelix.tv2u.com.karaoke2u.adapters.istream;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import normelix.tv2u.com.karaoke2u.PlayerLandscapeActivity;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.child_activities.ActivityMobSignIn;
import normelix.tv2u.com.karaoke2u.child_activities.ActivityTabSignIn;
import normelix.tv2u.com.karaoke2u.child_activities.BannerMatchDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.BannerMatchDetailTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.VodsDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.VodsDetailTabActivity;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.istream.VodMatchDetail;
import normelix.tv2u.com.karaoke2u.models.istream.home_istream.Items;
import normelix.tv2u.com.karaoke2u.models.istream.home_istream.Sections;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Stadiums;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Teams;
import normelix.tv2u.com.karaoke2u.utils.RoundedTransformation;
import normelix.tv2u.com.karaoke2u.utils.SubscriptionMaster;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class NextMatchAdapter extends RecyclerView.Adapter<NextMatchAdapter.NextMatchViewHolder> {
    long startDate = 0, endDate =0;
    Handler handler;
    /**
     * mTeams and mStadiums are only lookup tables for Utility.getTeamByID and getStadiumByID.
     * banners supplies the item list, which bind and both click handlers index by position.
     */
    List<Teams> mTeams;
    List<normelix.tv2u.com.karaoke2u.models.istream.meta_data.Stadiums> mStadiums;
    Sections banners;
    Context mContext;
    private OnMatchStatusChangeListener onMatchStatusChangeListener;
    private Translations translations;
    /**
     * Translations are fetched once here, so every label set in later binds uses this snapshot.
     * new Handler() attaches to the Looper of the thread that builds the adapter.
     */
    public NextMatchAdapter(Context mContext, Sections banners, List<Teams> teams, List<Stadiums> stadiums) {
        this.mContext = mContext;
        this.banners = banners;
        mTeams = teams;
        mStadiums = stadiums;
        this.handler = new Handler();
        translations = Utility.getAllTranslations(this.mContext);
    }

    @Override
    public NextMatchViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.section_upcoming_child, viewGroup, false) ;
        return new NextMatchViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final NextMatchViewHolder viewHolder, int i) {
        //set view data
        if (viewHolder.timer != null) {
            // Holders are recycled, so a timer from a previous row would keep writing its
            // countdown into these views and could later fire the listener for the wrong row.
            viewHolder.timer.cancel();
            viewHolder.timer = null;
        }
        List<Items> items = banners.getItems();
        long currentTime = System.currentTimeMillis();
        long mDate = items.get(i).getScheduledTimeInMiliSeconds();
        // Hidden by default and shown only in the twelve-hours-or-more branch, so rows closer than
        // that never keep a stale date line from an earlier bind.
        viewHolder.tvDateDays.setVisibility(View.INVISIBLE);
        viewHolder.watchTv.setText(Utility.getStringFromJson(mContext, translations.getHome_btn_watch()));
        viewHolder.detailTv.setText(Utility.getStringFromJson(mContext, translations.getDetails_text()));
        long timeDiff = mDate - currentTime;
        // toHours truncates toward zero. 11h59m ahead gives 11, which falls under 12. Matches
        // already started give zero or negative hours, for example -3,600,000 ms gives -1, so past
        // items always take the first branch.
        int hours = (int) TimeUnit.MILLISECONDS.toHours(timeDiff);
        viewHolder.tvHeading.setVisibility(View.VISIBLE);
        // Under twelve hours, status decides the case, compared case-insensitively, which requires
        // getStatus to be non-null. A status and time combination matching none of the three cases
        // sets no heading, timer row or button visibility in this bind.
        if (hours < 12) {
            if(timeDiff <=  0 && items.get(i).getStatus().equalsIgnoreCase("completed")) {
                viewHolder.rlTime.setVisibility(View.INVISIBLE);
                viewHolder.tvHeading.setText(Utility.getStringFromJson(mContext, translations.getCompleted_text()));
                viewHolder.watchTv.setVisibility(View.GONE);
                viewHolder.detailTv.setVisibility(View.VISIBLE);
            } else if(timeDiff <= 0 && items.get(i).getStatus().equalsIgnoreCase("current") ) {
                viewHolder.rlTime.setVisibility(View.INVISIBLE);
                viewHolder.tvHeading.setText(Utility.getStringFromJson(mContext, translations.getLive_text()));
                viewHolder.watchTv.setVisibility(View.VISIBLE);
                viewHolder.detailTv.setVisibility(View.VISIBLE);
            } else if (timeDiff >= 0 && items.get(i).getStatus().equalsIgnoreCase("upcoming")) {
                viewHolder.rlTime.setVisibility(View.VISIBLE);
                viewHolder.watchTv.setVisibility(View.GONE);
                viewHolder.detailTv.setVisibility(View.VISIBLE);
                viewHolder.tvHeading.setText(Utility.getStringFromJson(mContext, translations.getHome_goinglive_text()));
                // A new timer is created on every bind of an upcoming row. Any earlier timer on
                // this holder was cancelled at the start of the bind.
                viewHolder.timer = new CountDownTimer(timeDiff, 500) {
                    @Override
                    public void onTick(long leftTimeInMilliseconds) {
                        // Worked example with 3,723,400 ms left: seconds 3723, minutes 62, hours
                        // 1, shown as 01, 02, 03. This branch only runs for under twelve hours, so
                        // the % 24 on hours never changes the value.
                        long seconds = leftTimeInMilliseconds / 1000;
                        long minutes = seconds / 60;
                        long hours = minutes / 60;
                        viewHolder.hrsTv.setText(Utility.appendZeroIfSingleDigit((int) hours % 24));
                        viewHolder.minTv.setText(Utility.appendZeroIfSingleDigit((int) minutes % 60));
                        viewHolder.secTv.setText(Utility.appendZeroIfSingleDigit((int) seconds % 60));
                    }

                    @Override
                    public void onFinish() {
                        // The listener field is read when the delayed runnable runs, not when the
                        // timer was created, so a listener set or cleared during the one-second
                        // wait takes effect.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(onMatchStatusChangeListener != null) {
                                    onMatchStatusChangeListener.onMatchStatusChange();
                                }
                            }
                        }, 1000);
                    }
                };
                viewHolder.timer.start();
            }
        }
        else {
            // Twelve or more hours ahead: no countdown and no watch button, and tvDateDays gets
            // one of three date lines.
            viewHolder.rlTime.setVisibility(View.INVISIBLE);
            viewHolder.tvHeading.setText(Utility.getStringFromJson(mContext, translations.getHome_nextmatch_text()));
            viewHolder.watchTv.setVisibility(View.GONE);
            viewHolder.detailTv.setVisibility(View.VISIBLE);
            // Tomorrow is checked before today. A match can be twelve or more hours away and still
            // today, for example a bind at 08:00 for a 21:00 start, which then shows the today
            // line.
            if (Utility.isTomorrow(mDate)) {
                viewHolder.tvDateDays.setVisibility(View.VISIBLE);
                // HH:mm is a 24-hour clock. This SimpleDateFormat constructor uses the device's
                // default locale and time zone, as do the other formats here.
                SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
                viewHolder.tvDateDays.setText(Utility.getStringFromJson(mContext, translations.getHome_tomorrowat_text())
                        +  " " + dateFormat.format(new Date(mDate)));
            } else if (Utility.isToday(mDate)) {
                viewHolder.tvDateDays.setVisibility(View.VISIBLE);
                SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
                viewHolder.tvDateDays.setText( Utility.getStringFromJson(mContext, translations.getToday_text())+ " "
                        + Utility.getStringFromJson(mContext, translations.getAt_text()) + " "
                        + dateFormat.format(new Date(mDate)));
            } else {
                viewHolder.tvDateDays.setVisibility(View.VISIBLE);
                // Fallback for later days: abbreviated weekday, day, abbreviated month, year and
                // 24-hour time, with no translated prefix.
                SimpleDateFormat dateFormat = new SimpleDateFormat("EEE d MMM yyyy HH:mm");
                viewHolder.tvDateDays.setText(dateFormat.format(new Date(mDate)));
            }
        }
        // A team missing from mTeams shows the unknown flag and the text TBD instead of a name.
        Teams teamA = Utility.getTeamByID(mTeams, banners.getItems().get(i).getTeamAID());
        Teams teamB = Utility.getTeamByID(mTeams, banners.getItems().get(i).getTeamBID());

        if (teamA != null) {
            // Picasso loads the flag asynchronously and rounds it with RoundedTransformation
            // before setting it on the ImageView.
            Picasso.with(mContext).load(teamA.getFlag()).transform(new RoundedTransformation()).into(viewHolder.ivFlagTeamFirst);
            viewHolder.tvTeamFirstName.setText(Utility.getStringFromJson(mContext, teamA.getTeamName()));
        } else {
            viewHolder.ivFlagTeamFirst.setImageResource(R.mipmap.flag_unknown);
            viewHolder.tvTeamFirstName.setText("TBD");
        }
        if (teamB != null) {
            Picasso.with(mContext).load(teamB.getFlag()).transform(new RoundedTransformation()).into(viewHolder.ivFlagTeamSecond);
            viewHolder.tvTeamSecondName.setText(Utility.getStringFromJson(mContext, teamB.getTeamName()));
        } else {
            viewHolder.ivFlagTeamSecond.setImageResource(R.mipmap.flag_unknown);
            viewHolder.tvTeamSecondName.setText("TBD");
        }

        // Any exception from the stadium lookup is only printed, and the location text is then
        // left as it was.
        try {
            Stadiums stadium = Utility.getStadiumByID(mStadiums, banners.getItems().get(i).getStadiumID());
            // The empty default makes an unknown stadium clear the field rather than keep a
            // recycled row's location.
            String locationStr = "";
            if (stadium != null) {
                locationStr =  stadium.getCityAndName();
            }
            viewHolder.tvLocation.setText(locationStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Date and time are set for every status and come from the same mDate used for the heading
        // branch.
        viewHolder.tvDate.setText(getDateString(new Date(mDate)));
        viewHolder.tvTime.setText(getTimeString(new Date(mDate)) + " " + Utility.getStringFromJson(mContext, translations.getLocaltime_text()));
    }

    @Override
    public int getItemCount() {
        // Binds and clicks only reach positions below this count, which is 0 when banners is null.
        return (banners != null) ? banners.getItems().size() : 0;
    }

    /**
     * The click listeners are attached once per holder and reused across binds, which is why they
     * read the item at click time. timer belongs to this holder and is replaced on each bind.
     */
    public class NextMatchViewHolder extends RecyclerView.ViewHolder {
        CountDownTimer timer;
        TextView tvHeading, tvLocation, tvDate, tvTime, tvTeamFirstName, tvTeamSecondName , watchTv , detailTv ,hrsTv,minTv,secTv, tvDateDays;
        ImageView ivFlagTeamFirst, ivFlagTeamSecond;
        RelativeLayout rlTime;
        public NextMatchViewHolder(View itemView) {
            super(itemView);
            tvHeading = (TextView) itemView.findViewById(R.id.tv_heading);
            tvLocation = (TextView) itemView.findViewById(R.id.tv_location);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvTeamFirstName = (TextView) itemView.findViewById(R.id.tv_team_first_name);
            tvTeamSecondName = (TextView) itemView.findViewById(R.id.tv_team_second_name);
            watchTv = (TextView) itemView.findViewById(R.id.tv_watch);
            detailTv = (TextView) itemView.findViewById(R.id.tv_detail);
            hrsTv = (TextView) itemView.findViewById(R.id.tv_hr_value);
            minTv = (TextView) itemView.findViewById(R.id.tv_minute_value);
            secTv = (TextView) itemView.findViewById(R.id.tv_second_value);
            tvDateDays = (TextView) itemView.findViewById(R.id.tv_date_days);
            rlTime = (RelativeLayout) itemView.findViewById(R.id.rl_time);
            ivFlagTeamFirst = (ImageView) itemView.findViewById(R.id.iv_flag_team_first);
            ivFlagTeamSecond = (ImageView) itemView.findViewById(R.id.iv_flag_team_second);
            watchTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The double-click handler is called before the position check, so it runs
                    // even for a click that is then ignored.
                    Utility.doubleClickHandler(v);
                    // Rows are looked up by current adapter position at click time rather than by
                    // the bind index, so they follow inserts and removals. A click while the
                    // position is NO_POSITION (-1) is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Teams teamOne = Utility.getTeamByID(mTeams, banners.getItems().get(getAdapterPosition()).getTeamAID());
                    Teams teamTwo = Utility.getTeamByID(mTeams, banners.getItems().get(getAdapterPosition()).getTeamBID());
                    // Same TBD fallback as in bind, so the player title matches the card.
                    String teamOneStr = teamOne == null ? "TBD" : Utility.getStringFromJson(mContext, teamOne.getTeamName());
                    String teamTwoStr = teamTwo == null ? "TBD" : Utility.getStringFromJson(mContext, teamTwo.getTeamName());
                    String videoName = teamOneStr + " vs " + teamTwoStr;
                    // Not logged in opens sign-in with an in-app origin extra. Logged in without a
                    // subscription opens package selection. Logged in and subscribed opens the
                    // player. Portrait picks the Mob screens and landscape the Tab ones.
                    if (Utility.isUserLogin(mContext)) {
                        SubscriptionMaster master = new SubscriptionMaster(mContext);
                        if (master.isUserSubscribe()) {
                            Bundle bundle = new Bundle();
                            // The player receives the stream URL, the display name, the channel ID
                            // under both the item-id and channel-id keys, and a fixed live type
                            // and property.
                            bundle.putString("com.ivanx.file.player.path.extra", banners.getItems().get(getAdapterPosition()).getStream());
                            bundle.putString("com.ivanx.file.name.extra", videoName);
                            bundle.putString("com.ivanx.play.item.id.extra", banners.getItems().get(getAdapterPosition()).getChannelID());
                            bundle.putString("com.ivanx.play.channel_id.extra", banners.getItems().get(getAdapterPosition()).getChannelID());
                            bundle.putString("com.ivanx.play.type.extra", "live");
                            bundle.putString("com.ivanx.play.property.extra", "Live");
                            Utility.startActivity(mContext, PlayerLandscapeActivity.class, false, bundle);
                        } else {
                            if (Utility.isPortrait(mContext)) {
                                Utility.startActivity(mContext, PackageSelectionMobActivity.class, false, null);
                            } else {
                                Utility.startActivity(mContext, PackageSelectionTabActivity.class, false, null);
                            }
                        }
                    } else {
                        Bundle bndl = new Bundle();
                        bndl.putString("com.ivanx.come.from.where.extra", "com.ivanx.come.from.in_app.extra");
                        if (Utility.isPortrait(mContext)) {
                            Utility.startActivity(mContext, ActivityMobSignIn.class, false, bndl);
                        } else {
                            Utility.startActivity(mContext, ActivityTabSignIn.class, false, bndl);
                        }
                    }
                }
            });
            detailTv.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only "upcoming" rows open the match-detail screen; every other status opens
                    // the VOD detail screen. Both receive the same serialized detail under the
                    // same bundle key. A click while the position is NO_POSITION (-1) is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if(banners.getItems().get(getAdapterPosition()).getStatus().equalsIgnoreCase("upcoming")) {
                        // upcoming match
                        try {
                            Bundle bundle = new Bundle();
                            VodMatchDetail matchDetail = null;
                            Items item = banners.getItems().get(getAdapterPosition());
                            // The title is resolved through getStringFromJson before it goes into
                            // the detail, so the receiving screen gets display text for the
                            // current translation.
                            matchDetail = new VodMatchDetail(
                                    item.getMatchID(), item.getScheduledTimeInMiliSeconds(), item.getTeamAID(), item.getTeamBID(),
                                    item.getChannelID(), item.getStream(), item.getBackUpStream(), item.getStatus(), item.getScheduleID(),
                                    item.getTeamAScore(), item.getTeamBScore(), Utility.getStringFromJson(mContext, item.getTitle()),
                                    item.getType(), item.getPurchaseType(), item.getImageURL());
                            // Both detail paths store under this same key, so each receiving
                            // screen must read it under exactly this name.
                            bundle.putSerializable("IndosatMatchDetail", matchDetail);
                            if (Utility.isPortrait(mContext)) {
                                Utility.startActivity(mContext, BannerMatchDetailMobActivity.class, false, bundle);
                            } else {
                                Utility.startActivity(mContext, BannerMatchDetailTabActivity.class, false, bundle);
                            }
                        } catch (Exception e) {
                            // Any exception while building the detail or starting the screen is
                            // printed, and the click then does nothing further.
                            e.printStackTrace();
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        Items item = banners.getItems().get(getAdapterPosition());
                        VodMatchDetail vodMatchDetail = new VodMatchDetail(
                                item.getMatchID(), item.getScheduledTimeInMiliSeconds(), item.getTeamAID(), item.getTeamBID(),
                                item.getChannelID(), item.getStream(), item.getBackUpStream(), item.getStatus(), item.getScheduleID(),
                                item.getTeamAScore(), item.getTeamBScore(), Utility.getStringFromJson(mContext, item.getTitle()),
                                item.getType(), item.getPurchaseType(), item.getImageURL());
                        bundle.putSerializable("IndosatMatchDetail", vodMatchDetail);
                        if (Utility.isPortrait(mContext)) {
                            Utility.startActivity(mContext, VodsDetailMobActivity.class, false, bundle);
                        } else {
                            Utility.startActivity(mContext, VodsDetailTabActivity.class, false, bundle);
                        }
                    }
                }
            });

        }
    }

    /**
     * Pattern MMM d , yyyy yields abbreviated month, day, a spaced comma and a four-digit year, in
     * the default locale.
     */
    private String getDateString(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d , yyyy");
        return dateFormat.format(date);
    }

    /**
     * Same 24-hour HH:mm pattern as the tomorrow and today lines, so all time text on a card
     * agrees.
     */
    private String getTimeString(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        return dateFormat.format(date);
    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss in the default time zone and prints the result. When the text
     * does not match, the ParseException is printed and null is returned.
     */
    private Date dateFromString(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(dateStr);
            System.out.println(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Can be set at any time after construction, because finished timers read the field only when
     * their delayed callback runs. Passing null stops notifications.
     */
    public void setOnMatchStatusChangeListener(OnMatchStatusChangeListener onMatchStatusChangeListener) {
        this.onMatchStatusChangeListener = onMatchStatusChangeListener;
    }

    /**
     * The callback carries no argument, so the receiver learns only that some timer finished, not
     * which row.
     */
    public interface OnMatchStatusChangeListener {
        void onMatchStatusChange();
    }
}
