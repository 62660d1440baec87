/*
 * Shows one match's detail screen. It reads a serialized match and purchase parameters from the
 * launching intent and fills the header from them. It then fetches the full match record from the
 * REST API and fills the schedule header, statistics bars, the info list and the highlight videos.
 * onPostResume rebuilds the two list adapters and fetches again on every resume, and a broadcast
 * carrying this match's id triggers a fetch while the screen is resumed. Taps on the player area
 * go through an interstitial ad for non-subscribers and then to checkVideoPlayOrNot. That method
 * reads both the intent match in matchDetail and the latest response in matchDetailModel to start
 * the landscape player, open the language or login flow, or start a purchase.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.PlayerLandscapeActivity;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.istream.MatchInfoAdapter;
import normelix.tv2u.com.karaoke2u.adapters.istream.MatchStatisticsAdapter;
import normelix.tv2u.com.karaoke2u.adapters.istream.VodsDetailAdapterNew;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageTabActivity;
import normelix.tv2u.com.karaoke2u.custom.ColoredString;
import normelix.tv2u.com.karaoke2u.custom.CustomTextFont;
import normelix.tv2u.com.karaoke2u.custom.SpacesItemDecoration;
import normelix.tv2u.com.karaoke2u.fragments.PlaybackPlayerControlsFragment;
import normelix.tv2u.com.karaoke2u.interfaces.OnVideoItemClickListener;
import normelix.tv2u.com.karaoke2u.models.MatchDetailInfo;
import normelix.tv2u.com.karaoke2u.models.MatchResultDetail;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.istream.VodMatchDetail;
import normelix.tv2u.com.karaoke2u.models.istream.home_istream.Items;
import normelix.tv2u.com.karaoke2u.models.istream.match_detail.Data;
import normelix.tv2u.com.karaoke2u.models.istream.match_detail.MatchDetail;
import normelix.tv2u.com.karaoke2u.models.istream.match_detail.MatchDetailModel;
import normelix.tv2u.com.karaoke2u.models.istream.match_detail.MatchInfo;
import normelix.tv2u.com.karaoke2u.models.istream.match_detail.MatchSchedule;
import normelix.tv2u.com.karaoke2u.models.istream.match_detail.MatchStatistics;
import normelix.tv2u.com.karaoke2u.models.istream.match_detail.TeamsPlayers;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Players;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.SubscriptionMaster;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Serves as the click listener for the back button, play icon and player area, and as the tap
 * listener for the highlight videos adapter.
 */
public class VodsDetailActivity extends AppCompatActivity implements View.OnClickListener, OnVideoItemClickListener {

    private RecyclerView videosRecycleView;
    private CustomTextFont teamDesciption;
    private CustomTextFont readmore;

    private View backBtn;
    private TextView toolbarTitleText;
    private ImageView headerPreviewIv;
    private ProgressBar progressBar;
    private NestedScrollView parentNsv;
    private VodsDetailAdapterNew vodsDetailAdapter;
    private TextView relatedVideosTxt, match_type;
    private View dummyPlayerView, mainDetail;
    private TextView matchTeamA;
    private TextView matchDateTxt;
    private TextView matchDayTxt;
    private TextView matchTeamB;
    private ImageView imgPlay;
    private View matchInfoCard;
    private View statisticsCard;
    private View liveIndicatorView;
    private Context mContext;
    private TextView liveTv, resultTeamTxt, resultGoalsTxt;
    private ImageView teamAFlag;
    private ImageView teamBFlag;
    private RecyclerView matchStatisticsRecyclerView;
    private RecyclerView matchInfoRecyclerView;
    private MatchStatisticsAdapter matchStatisticsAdapter;
    private MatchInfoAdapter matchInfoAdapter;
    private Translations translations;
    /**
     * Holds the statistics rows; setValues hands this same list to MatchStatisticsAdapter and
     * populateMatchDetail clears and refills it on each successful response.
     */
    private List<Object> data = new ArrayList<>();
    private List<Object> infoData = new ArrayList<>();
    /**
     * Starts as the match object from the intent; checkVideoPlayOrNot writes a highlight's asset
     * id and title into it, and getRefreshData replaces it with one built from the server
     * schedule.
     */
    private VodMatchDetail matchDetail;
    /**
     * The list given to VodsDetailAdapterNew in initView; cleared before each repopulate, and
     * checkVideoPlayOrNot takes its first entry as the asset to play when the intent match has no
     * item id.
     */
    private List<Items> highlights;
    private String videoTitle;
    /**
     * Reassigned on every fetch, so it refers only to the most recently enqueued request.
     */
    private Call<MatchDetailModel> matchDetailModelCall;
    /**
     * Set from each response body, even when that body is null or its status is not success;
     * checkVideoPlayOrNot returns without doing anything until this and its nested data, detail
     * and schedule are all non-null.
     */
    private MatchDetailModel matchDetailModel;
    /**
     * Written by populateMatchDetail and read by populateInfoDetail, so it depends on the callback
     * running them in that order.
     */
    private String stadiumInfo;
    private String stadiumCapacity;
    private LinearLayout layoutClubDetail;
    private TextView lblSteamAvailable, lblClubHistory;
    /**
     * Match id taken from the intent, left empty when the intent carries no match; it filters
     * incoming broadcasts and is the id fetched in onPostResume.
     */
    String id = "";
    /**
     * mInterstitialAdStart is shown once shortly after launch, and mInterstitialAd is shown before
     * playback, with its close event continuing to the playback check.
     */
    private InterstitialAd mInterstitialAd, mInterstitialAdStart;
    private String imageURl;
    /**
     * Purchase parameters from the intent; they are copied onto the MatchSchedule just before
     * Utility.purchaseItemConvert is called.
     */
    String tTypeId, associationType;
    String VALIDITY_DURATION;
    String purchasingItemType;
    boolean isMusicPlaying;
    private PlayerScreen playerScreen;
    PlaybackPlayerControlsFragment mControlsFragmentMusic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registers with the shared bus here; onDestroy unregisters, so the two calls must stay
        // paired.
        super.onCreate(savedInstanceState);
        BusProvider.getInstance().register(this);
        // Window features must be requested before setContentView, so this and the fullscreen flag
        // come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_vods_detail);
        // mContext must be set before initView and loadAdd, which use it for translations, layout
        // managers and the subscription check.
        mContext = this;
        initView();

        // Creates both interstitial objects, so it must run before the delayed show below and
        // before setAdListener, or those calls would hit null fields.
        loadAdd();
        if (!Utility.isSubscriptionPurchase(mContext)) {
            // Waits 2000 ms for the launch interstitial to load; if it is not loaded by then the
            // ad is skipped and nothing retries.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mInterstitialAdStart.isLoaded()) {
                        mInterstitialAdStart.show();
                    }
                }
            }, 2000);
        }

        // Playback is deferred until the user closes the pre-playback ad, so closing it continues
        // straight into the entitlement checks.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                checkVideoPlayOrNot();
            }
        });

        // Every value below is read only when extras exist; without them id stays empty and the
        // fields stay null.
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            matchDetail = (VodMatchDetail) bundle.getSerializable("IndosatMatchDetail");
            tTypeId = bundle.getString("tTypeId");
            associationType = bundle.getString("associationType");
            purchasingItemType = bundle.getString("setItemPurchaseTypes");
            VALIDITY_DURATION = bundle.getString(Utility.VALIDITY_DURATION);
            // A missing match leaves id as the empty string, which getMatchDetails later ignores
            // because it returns early when matchDetail is null.
            if (matchDetail != null) {
                id = matchDetail.getMatchId();
            }
            // Builds the adapters and header state from the intent match; onPostResume calls it
            // again right after, which recreates the adapters.
            setValues();
        }
    }

    /**
     * Requests both interstitials up front so they can be ready when needed, and loads the bottom
     * banner only for users without a subscription.
     */
    public void loadAdd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAdStart = new InterstitialAd(this);
        mInterstitialAdStart.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest1 = new AdRequest.Builder()
                .build();
        mInterstitialAdStart.loadAd(adRequest1);

        AdView mAdView = (AdView) findViewById(R.id.adViewBottom);
        LinearLayout ve = (LinearLayout) findViewById(R.id.layoutBotomAd);
        if (!Utility.isSubscriptionPurchase(mContext)) {
            AdRequest adRequest2 = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest2);
        } else {
            // Subscribers get the whole banner container hidden instead of an empty ad slot.
            ve.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the mini music-player indicator each time the screen comes back.
        checkMusicPlayer();
        // Registered here and unregistered in onPause, so refresh broadcasts are handled only
        // while the screen is in the foreground.
        registerReceiver(mMessageReceiver, new IntentFilter("unique_name"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mMessageReceiver);
    }

    /**
     * Refetches details when a broadcast's notificationID extra matches this match's id, ignoring
     * case; for example an id of 123 with an extra of 123 triggers getMatchDetails.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String messageToService = intent.getStringExtra("notificationID");

            if (messageToService.equalsIgnoreCase(id)) {
                getMatchDetails(id);
            }

        }
    };

    /**
     * Chooses one of four endpoints. Logged-in users add the session id and a non-empty asset id
     * adds the asset, so a logged-out user with an asset id gets getMatchDetailWithAssetId. Every
     * endpoint passes the sport type and the season id.
     */
    private void getMatchDetails(final String matchId) {

        // Nothing is fetched when the intent supplied no match.
        if (matchDetail == null) {
            return;
        }
        if (Utility.isUserLogin(mContext)) {
            if (matchDetail.getAssetID() != null && matchDetail.getAssetID().length() > 0) {
                matchDetailModelCall = RestClient.getInstance(this).getApiService().
                        getMatchDetailIfLoginWithAssetId(
                                Utility.getClientId(getApplicationContext()),
                                Utility.getApiKey(getApplicationContext()),
                                String.valueOf(Utility.getLoginSessionId(getApplicationContext())),
                                matchId,
                                matchDetail.getAssetID(),
                                "sport",
                                Utility.SEASONID);
            } else {
                matchDetailModelCall = RestClient.getInstance(this).getApiService().
                        getMatchDetailIfLogin(
                                Utility.getClientId(getApplicationContext()),
                                Utility.getApiKey(getApplicationContext()),
                                String.valueOf(Utility.getLoginSessionId(getApplicationContext())),
                                matchId, "sport", Utility.SEASONID);
            }
        } else {
            if (matchDetail.getAssetID() != null && matchDetail.getAssetID().length() > 0) {
                matchDetailModelCall = RestClient.getInstance(this).getApiService().
                        getMatchDetailWithAssetId(
                                Utility.getClientId(getApplicationContext()),
                                Utility.getApiKey(getApplicationContext()),
                                matchId,
                                matchDetail.getAssetID(),
                                "sport",
                                Utility.SEASONID);
            } else {
                matchDetailModelCall = RestClient.getInstance(this).getApiService().
                        getMatchDetail(
                                Utility.getClientId(getApplicationContext()),
                                Utility.getApiKey(getApplicationContext()), matchId, "sport", Utility.SEASONID);

            }
        }
        // Enqueued asynchronously; Retrofit on Android delivers the callback on the main thread,
        // so the views can be touched directly inside it.
        matchDetailModelCall.enqueue(new Callback<MatchDetailModel>() {

            @Override
            public void onResponse(Call<MatchDetailModel> call, Response<MatchDetailModel> response) {
                // body() is null for non-2xx responses, which the check below turns into a silent
                // no-op.
                matchDetailModel = response.body();
                if (matchDetailModel != null && matchDetailModel.getStatus().equalsIgnoreCase("success")) {
                    String teamA = "";
                    String teamB = "";
                    MatchSchedule matchSchedule = matchDetailModel.getData().getMatchDetail().getMatchSchedule();
                    if (matchSchedule != null) {
                        teamA = matchSchedule.getTeamAID();
                        teamB = matchSchedule.getTeamBID();
                    }
                    // The description block is revealed only when the schedule carries detail
                    // text; otherwise the layout's default visibility is kept.
                    if (matchSchedule != null && matchSchedule.getMatchDetail() != null && matchSchedule.getMatchDetail().length() > 0) {
                        layoutClubDetail.setVisibility(View.VISIBLE);
                        // From API 24 Html.fromHtml needs an explicit mode; older versions only
                        // have the single-argument form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            teamDesciption.setText(Html.fromHtml(Utility.getStringFromJson(mContext, matchSchedule.getMatchDetail()), Html.FROM_HTML_MODE_COMPACT));
                        } else {
                            teamDesciption.setText(Html.fromHtml(Utility.getStringFromJson(mContext, matchSchedule.getMatchDetail())));
                        }

                    }
                    // Posted so the line count is read after layout; before layout getLineCount
                    // returns 0 and the toggle would stay hidden.
                    teamDesciption.post(new Runnable() {
                        @Override
                        public void run() {
                            int lineCount = teamDesciption.getLineCount();
                            // The toggle appears only when the description runs past 5 lines,
                            // which matches the 5-line collapsed height it restores.
                            if (lineCount > 5) {
                                readmore.setVisibility(View.VISIBLE);
                            } else {
                                readmore.setVisibility(View.GONE);
                            }
                        }
                    });
                    // Uses the button's own text as the state: "Show more..." expands to unlimited
                    // lines, and any other text collapses back to 5.
                    readmore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (readmore.getText().toString().equalsIgnoreCase("Show more...")) {
                                teamDesciption.setMaxLines(Integer.MAX_VALUE);
                                readmore.setText("Show less");

                            } else {
                                teamDesciption.setMaxLines(5);
                                readmore.setText("Show more...");
                            }
                        }
                    });

                    // Cleared before the adapters are refilled so the field does not keep items
                    // from an earlier response.
                    highlights.clear();
                    // populateMatchDetail must run before populateInfoDetail because it sets
                    // stadiumInfo and stadiumCapacity, which the info list appends.
                    populateMatchDetail(matchDetailModel.getData().getMatchDetail());
                    populateInfoDetail(matchDetailModel.getData().getMatchDetail().getMatchInfo(), matchDetailModel.getData().getMatchDetail().getTeamsPlayers(), teamA, teamB);
                    populateVideos(matchDetailModel.getData().getMatchHighlightVideos());
                }
            }

            @Override
            public void onFailure(Call<MatchDetailModel> call, Throwable t) {
                Log.e("LOG", "error", t);
            }
        });

    }

    /**
     * Works like getMatchDetails but never sends an asset id, and on success it also rebuilds
     * matchDetail from the server schedule before repopulating.
     */
    private void getRefreshData(final String matchId) {

        if (matchDetail == null) {
            return;
        }
        if (Utility.isUserLogin(mContext)) {
            matchDetailModelCall = RestClient.getInstance(this).getApiService().
                    getMatchDetailIfLogin(
                            Utility.getClientId(getApplicationContext()),
                            Utility.getApiKey(getApplicationContext()),
                            String.valueOf(Utility.getLoginSessionId(getApplicationContext())),
                            matchId, "sport", Utility.SEASONID);
        } else {
            matchDetailModelCall = RestClient.getInstance(this).getApiService().
                    getMatchDetail(
                            Utility.getClientId(getApplicationContext()),
                            Utility.getApiKey(getApplicationContext()), matchId, "sport", Utility.SEASONID);

        }
        matchDetailModelCall.enqueue(new Callback<MatchDetailModel>() {
            @Override
            public void onResponse(Call<MatchDetailModel> call, Response<MatchDetailModel> response) {
                matchDetailModel = response.body();
                if (matchDetailModel != null && matchDetailModel.getStatus().equalsIgnoreCase("success")) {
                    String teamA = "";
                    String teamB = "";
                    MatchSchedule matchSchedule = matchDetailModel.getData().getMatchDetail().getMatchSchedule();
                    if (matchSchedule != null) {
                        teamA = matchSchedule.getTeamAID();
                        teamB = matchSchedule.getTeamBID();
                    }
                    // Falls back to 0 when the scheduled time is missing or not numeric, and the
                    // rebuild still goes ahead.
                    long miliTime = 0;
                    try {
                        miliTime = Long.parseLong(matchSchedule.getScheduledTimeInMiliSeconds());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Builds the match from the schedule alone: the item id fills both id slots,
                    // the stream fields are empty and the scores are parsed as integers outside
                    // the try above.
                    matchDetail = new VodMatchDetail(
                            matchSchedule.getItemID(),
                            miliTime,
                            matchSchedule.getTeamAID(),
                            matchSchedule.getTeamBID(),
                            null,
                            "",
                            "",
                            matchSchedule.getStatus(),
                            matchSchedule.getItemID(),
                            Integer.valueOf(matchSchedule.getTeamAScore()),
                            Integer.valueOf(matchSchedule.getTeamBScore()),
                            "",
                            null,
                            matchSchedule.getPurchaseType(), "");

                    highlights.clear();
                    populateMatchDetail(matchDetailModel.getData().getMatchDetail());
                    populateInfoDetail(matchDetailModel.getData().getMatchDetail().getMatchInfo(), matchDetailModel.getData().getMatchDetail().getTeamsPlayers(), teamA, teamB);
                    populateVideos(matchDetailModel.getData().getMatchHighlightVideos());
                }
            }

            @Override
            public void onFailure(Call<MatchDetailModel> call, Throwable t) {
                Log.e("LOG", "error", t);
            }
        });

    }

    /**
     * A null list still clears the adapter with an empty list but leaves the heading as
     * populateMatchDetail set it; a non-null list sets the heading from its size, so 0 items hides
     * it.
     */
    private void populateVideos(final ArrayList<Items> highlights) {

        if (vodsDetailAdapter != null && highlights != null) {
            vodsDetailAdapter.updateData(highlights);
            if (highlights.size() > 0) {
                relatedVideosTxt.setVisibility(View.VISIBLE);
            } else {
                relatedVideosTxt.setVisibility(View.GONE);
            }

        } else if (vodsDetailAdapter != null) {
            vodsDetailAdapter.updateData(new ArrayList<Items>());
        }
    }

    /**
     * The parameter supplies only the statistics; the header, schedule and result text are read
     * from the matchDetailModel field.
     */
    private void populateMatchDetail(MatchDetail matchDetails) {
        data.clear();
        // The header image loads only when the URL is non-blank, so a blank URL keeps whatever
        // poster is already shown.
        if (matchDetailModel.getData().getMatchDetail() != null && matchDetailModel.getData().getMatchDetail().getImageURL().trim().length() != 0) {
            Picasso.with(this).load(matchDetailModel.getData().getMatchDetail().getImageURL())
                    .into(headerPreviewIv);
        }
        MatchSchedule matchSchedule = matchDetailModel.getData().getMatchDetail().getMatchSchedule();
        // Pattern gives the full weekday name, a two-digit day, the full month name and the year.
        SimpleDateFormat formatter = new SimpleDateFormat("EEEE dd MMMM, yyyy");
        if (matchSchedule != null) {
            // For a logged-in user, when the schedule has neither a channel id nor an asset id,
            // the "no stream" label is shown and the player area stops responding to taps.
            if (Utility.isUserLogin(this) &&
                    (matchSchedule.getChannelID() == null || matchSchedule.getChannelID().
                            equalsIgnoreCase("")) && (matchSchedule.getAssetID() == null || matchSchedule.getAssetID().equalsIgnoreCase(""))) {
                lblSteamAvailable.setVisibility(View.VISIBLE);
                imgPlay.setVisibility(View.GONE);
                dummyPlayerView.setClickable(false);
            } else {
                lblSteamAvailable.setVisibility(View.GONE);
                imgPlay.setVisibility(View.VISIBLE);
                dummyPlayerView.setClickable(true);
            }
            // When a purchase type is present, both branches make the play icon visible again, so
            // the GONE set above lasts only when the purchase type is null.
            if (matchSchedule != null && matchSchedule.getPurchaseType() != null) {
                // Because && binds tighter than ||, this reads as (non-empty and Free) or vendor
                // subscription or Purchased; any of these shows the play icon and anything else
                // shows the price icon.
                if ((matchSchedule.getPurchaseType() != null && !matchSchedule.getPurchaseType().
                        equalsIgnoreCase("") && matchSchedule.getPurchaseType().equalsIgnoreCase("Free") ||
                        new SubscriptionMaster(mContext).isUserSubscribe(Utility.getCurrentVendor(mContext)) ||
                        matchSchedule.getPurchaseType().equalsIgnoreCase("Purchased"))) {
                    imgPlay.setVisibility(View.VISIBLE);
                    imgPlay.setImageResource(R.drawable.play_1);

                } else {
                    imgPlay.setVisibility(View.VISIBLE);
                    imgPlay.setImageResource(R.drawable.icon_dollar);
                }
            }

            // The scheduled time is parsed without a fallback here, unlike in getRefreshData.
            Date itemDateC = new Date(Long.parseLong(matchSchedule.getScheduledTimeInMiliSeconds()));
            String scoresString = matchSchedule.getTeamAScore() + " - " + matchSchedule.getTeamBScore();
            videoTitle = "";

            String teamA = matchSchedule.getTeamA() == null ? "TBD" : Utility.getStringFromJson(mContext, matchSchedule.getTeamA());
            String teamB = matchSchedule.getTeamB() == null ? "TBD" : Utility.getStringFromJson(mContext, matchSchedule.getTeamB());
            // The newlines plus spaces make the title contain " vs ", so the split below yields
            // "TeamA\n" and "\nTeamB", which trim() cleans for the two labels.
            videoTitle = teamA + "\n vs \n" + teamB;
            String matchResult = "";
            // Compares scores as numbers: 2 and 1 give TeamA plus the won-by text, 1 and 1 give
            // the result plus draw text, and non-numeric scores leave the result empty through the
            // catch.
            try {
                if (Long.parseLong(matchSchedule.getTeamAScore()) > Long.parseLong(matchSchedule.getTeamBScore())) {
                    matchResult = Utility.getStringFromJson(this, matchSchedule.getTeamA()) + " " + Utility.getStringFromJson(mContext, translations.getWonby_text());
                } else if (Long.parseLong(matchSchedule.getTeamBScore()) > Long.parseLong(matchSchedule.getTeamAScore())) {
                    matchResult = Utility.getStringFromJson(this, matchSchedule.getTeamB()) + " " + Utility.getStringFromJson(mContext, translations.getWonby_text());
                } else {
                    matchResult = Utility.getStringFromJson(this, translations.getHome_result_match()) + " " + Utility.getStringFromJson(this, translations.getDraw_text());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (videoTitle.toLowerCase().contains(" vs ")) {
                String[] split = videoTitle.split(" vs ");
                if (split != null && split.length > 0) {
                    ArrayList<ColoredString> coloredStrings = new ArrayList<>();
                    ColoredString coloredString = new ColoredString();
                    coloredString.setColor(Color.BLACK);
                    coloredString.setText(Utility.capitalizeFirstLetter(split[0]));
                    matchTeamA.setText(split[0].trim());
                    coloredStrings.add(coloredString);
                    ColoredString coloredVsString = new ColoredString();
                    coloredVsString.setColor(Color.RED);
                    coloredVsString.setText(" vs ");
                    coloredStrings.add(coloredVsString);
                    coloredString = new ColoredString();
                    coloredString.setColor(Color.BLACK);
                    // Only the styled piece checks for a second part; the label line after it
                    // indexes it directly.
                    if (split.length > 1) {
                        coloredString.setText(Utility.capitalizeFirstLetter(split[1]));
                    }
                    matchTeamB.setText(split[1].trim());
                    coloredStrings.add(coloredString);
                }
            }
            matchDateTxt.setText(formatter.format(itemDateC));
            matchDayTxt.setText(Utility.getStringFromJson(this, translations.getMatchday_text()) + " " + matchSchedule.getMatchDay());
            Picasso.with(mContext).load(matchSchedule.getTeamAFlag()).into(teamAFlag);
            Picasso.with(mContext).load(matchSchedule.getTeamBFlag()).into(teamBFlag);
            // Venue data is captured only when the intent match has an id, which keeps the info
            // list from getting stale venue rows.
            if (matchDetail.getMatchId() != null) {
                stadiumInfo = matchSchedule.getStadiumName() + ", " + matchSchedule.getStadiumCityName();
                stadiumCapacity = matchSchedule.getStadiumCapacity();
            }
            // The score string is formatted "A - B", for example "2 - 1".
            MatchResultDetail matchResultDetail = new
                    MatchResultDetail(matchResult, scoresString, Utility.getStringFromJson(mContext, translations.getHome_result_match()) + " " + matchSchedule.getItemID());

            // The server status decides first: "current" shows the in-play text and the score, and
            // any other status shows the stadium name.
            if (matchSchedule.getStatus() != null
                    && matchSchedule.getStatus().equalsIgnoreCase("current")) {
                resultTeamTxt.setText(Utility.getStringFromJson(mContext, translations.getMatchinplay_text()));
                resultGoalsTxt.setText(matchResultDetail.getMatchScore());
            } else {
                resultTeamTxt.setText(matchDetailModel.getData().getMatchDetail().getMatchSchedule().getStadiumName());
            }
            // The intent match's status is applied afterwards, so "upcoming" forces the stadium
            // name and "completed" forces the score, whatever the server status said.
            if (matchDetail.getStatus() != null && matchDetail.getStatus().equalsIgnoreCase("upcoming")) {
                resultTeamTxt.setText(matchDetailModel.getData().getMatchDetail().getMatchSchedule().getStadiumName());

            }
            if (matchDetail.getStatus() != null && matchDetail.getStatus().equalsIgnoreCase("completed")) {
                resultGoalsTxt.setText(matchResultDetail.getMatchScore());
            }

        }
        toolbarTitleText.setText(Utility.getStringFromJson(mContext, translations.getMatchdetail_text()));
        if (matchDetails.getMatchStatistics() != null) {
            // Each row becomes two whole-number percentages of the total; for example 3 and 1 give
            // 75 and 25, and 1 and 2 give 33 and 66 because division truncates.
            for (int i = 0; i < matchDetails.getMatchStatistics().size(); i++) {
                int teamAVal = 0;
                int teamBVal = 0;
                // If team A's value parses but team B's throws, team A keeps its value and team B
                // stays 0, so that row shows 100 and 0.
                try {
                    teamAVal = Integer.parseInt(matchDetails.getMatchStatistics().get(i).getTeamA());
                    teamBVal = Integer.parseInt(matchDetails.getMatchStatistics().get(i).getTeamB());
                } catch (Exception e) {
                }
                int percentage = teamAVal + teamBVal;
                // A total of 0, including both values failing to parse, drops the row and avoids
                // dividing by zero.
                if (percentage > 0) {
                    int teamAPercentage = teamAVal * 100 / percentage;
                    int teamBPercentage = teamBVal * 100 / percentage;

                    MatchDetailInfo matchDetailInfo =
                            new MatchDetailInfo(teamAPercentage, teamBPercentage,
                                    matchDetails.getMatchStatistics().get(i).getTeamA(), matchDetails.getMatchStatistics().get(i).getTeamB(),
                                    Utility.getKeyValue(matchDetails.getMatchStatistics().get(i).getKey(), mContext, translations));
                    // Rows whose statistic key has no translated title are left out.
                    if (matchDetailInfo.getMatchTitle() != null
                            && matchDetailInfo.getMatchTitle().length() > 0) {
                        data.add(matchDetailInfo);
                    }
                }

            }
        }
        // This is the same list instance the adapter was built with in setValues, refilled in
        // place above.
        matchStatisticsAdapter.updateData(data);
        // The spinner hides and the detail shows only after a successful response; on failure the
        // spinner stays.
        progressBar.setVisibility(View.GONE);
        mainDetail.setVisibility(View.VISIBLE);
        // Made visible unconditionally; populateVideos runs next and hides it again when a
        // non-null highlight list is empty.
        relatedVideosTxt.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the info rows from the event list, attaching the players looked up in the team
     * rosters, then appends venue and spectator rows.
     */
    private void populateInfoDetail(List<MatchInfo> matchInfoDetails, TeamsPlayers teamsPlayers, String teamA, String teamB) {
        List<MatchInfo> info = new ArrayList<>();
        if (matchInfoDetails != null && matchInfoDetails.size() > 0) {
            for (int i = 0; i < matchInfoDetails.size(); i++) {
                Players scorer = getPlayer(matchInfoDetails.get(i).getPlayerID(), teamsPlayers);
                Players substitute = null;
                // The substitute is looked up only when its id is non-empty and not "0".
                if (matchInfoDetails.get(i).getSubstitute() != null && matchInfoDetails.get(i).getSubstitute().length() > 0 && !matchInfoDetails.get(i).getSubstitute().equalsIgnoreCase("0")) {
                    substitute = getPlayer(matchInfoDetails.get(i).getSubstitute(), teamsPlayers);
                }
                MatchInfo matchInfo = matchInfoDetails.get(i);
                // Referee and weather entries are kept as they are; any other event is kept with
                // its player attached.
                if (matchInfo.getKey().equalsIgnoreCase(Utility.MATCH_REFREE_DETAIL) || matchInfo.getKey().equalsIgnoreCase(Utility.WEATHER_DETAIL)) {
                    info.add(matchInfo);
                } else if (scorer != null) {
                    matchInfo.setPlayer(scorer);
                    matchInfo.setSubstitutePlayer(substitute);
                    info.add(matchInfo);
                }

            }
            // Venue and spectator rows are added only inside this block, so they appear only when
            // the event list is non-empty.
            if (stadiumInfo != null && stadiumInfo.length() > 0) {
                MatchInfo matchInfo = new MatchInfo();
                matchInfo.setVenue(stadiumInfo);
                matchInfo.setKey(Utility.VENUE_DETAIL);
                info.add(matchInfo);
            }
            if (stadiumCapacity != null && stadiumCapacity.length() > 0) {
                MatchInfo matchInfo = new MatchInfo();
                matchInfo.setSpectator(stadiumCapacity);
                matchInfo.setKey(Utility.SPECTATOR_DETAIL);
                info.add(matchInfo);
            }
            // The card is revealed only when events exist, yet the adapter below is updated every
            // time, so an empty response clears the list.
            matchInfoCard.setVisibility(View.VISIBLE);
        }

        matchInfoAdapter.updateData(info, teamA, teamB);
    }

    /**
     * Searches team A's roster and then team B's for an id, ignoring case, and returns the first
     * match. A null roster object or no match gives a new empty Players.
     */
    private Players getPlayer(String playerId, TeamsPlayers data) {
        if (data != null) {
            List<Players> temp = new ArrayList<>();
            temp.addAll(data.getTeamAPlayers());
            temp.addAll(data.getTeamBPlayers());
            if (temp.size() > 0) {
                for (int i = 0; i < temp.size(); i++) {
                    if (temp.get(i).getID().equalsIgnoreCase(playerId)) {
                        return temp.get(i);
                    }
                }
            }
        }
        return new Players();
    }

    private void initView() {
        // Created before the adapter below, which receives this list.
        highlights = new ArrayList<>();
        imgPlay = (ImageView) findViewById(R.id.imgPlay);
        dummyPlayerView = findViewById(R.id.dummy_player_view);
        matchInfoCard = findViewById(R.id.match_info_card);
        statisticsCard = findViewById(R.id.statistics_card);
        liveIndicatorView = findViewById(R.id.live_indicator_view);
        parentNsv = (NestedScrollView) findViewById(R.id.parent_nsv);
        relatedVideosTxt = (TextView) findViewById(R.id.related_videos_txt);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        videosRecycleView = (RecyclerView) findViewById(R.id.videos_recycle_view);
        toolbarTitleText = (TextView) findViewById(R.id.toolbar_title_text);
        headerPreviewIv = (ImageView) findViewById(R.id.header_poster_iv);
        lblClubHistory = (TextView) findViewById(R.id.lblClubHistory);
        teamDesciption = (CustomTextFont) findViewById(R.id.team_desciption_tv);
        readmore = (CustomTextFont) findViewById(R.id.readmore_tv);
        layoutClubDetail = (LinearLayout) findViewById(R.id.layoutClubDetail);
        matchStatisticsRecyclerView = (RecyclerView) findViewById(R.id.match_details_rv);
        matchInfoRecyclerView = (RecyclerView) findViewById(R.id.match_info_rv);
        // Translations must load before the label text set at the end of this method.
        translations = Utility.getAllTranslations(mContext);
        backBtn = findViewById(R.id.back_btn);
        mainDetail = findViewById(R.id.main_detail);
        matchTeamA = (TextView) findViewById(R.id.match_team_A);
        matchTeamB = (TextView) findViewById(R.id.match_team_B);
        lblSteamAvailable = (TextView) findViewById(R.id.lblSteamAvailable);
        // The live label sits inside the live indicator layout, so it is looked up there rather
        // than in the activity layout.
        liveTv = (TextView) liveIndicatorView.findViewById(R.id.live_tv);
        match_type = (TextView) findViewById(R.id.match_type);
        matchDateTxt = (TextView) findViewById(R.id.match_date_text);
        matchDayTxt = (TextView) findViewById(R.id.match_day_text);
        teamAFlag = (ImageView) findViewById(R.id.iv_flag_team_first);
        teamBFlag = (ImageView) findViewById(R.id.iv_flag_team_second);
        resultTeamTxt = (TextView) findViewById(R.id.match_result_txt);
        resultGoalsTxt = (TextView) findViewById(R.id.match_score_txt);
        lblSteamAvailable.setText(Utility.getStringFromJson(mContext, translations.getNostreamavailable_text()));

        // Highlights scroll horizontally, with the item decoration given a spacing value of 15.
        vodsDetailAdapter = new VodsDetailAdapterNew(this, highlights, true, videosRecycleView, false);
        videosRecycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        videosRecycleView.setAdapter(vodsDetailAdapter);
        videosRecycleView.addItemDecoration(new SpacesItemDecoration(15));
    }

    /**
     * Runs from onCreate and again on every onPostResume. Each call rebuilds the statistics and
     * info adapters and reads the intent match's type and status, so matchDetail must already be
     * set.
     */
    private void setValues() {

        if (matchDetail.getType() != null) {
            String type = Utility.getKeyValue(matchDetail.getType(), mContext, translations);
            // The match type label is hidden in both branches; its text is still set.
            match_type.setVisibility(View.GONE);
            match_type.setText(type);
        } else {
            match_type.setVisibility(View.GONE);
        }

        // The live indicator and in-play text follow the intent status, before any server data
        // arrives.
        if (matchDetail.getStatus() != null && matchDetail.getStatus().equalsIgnoreCase("current")) {
            liveIndicatorView.setVisibility(View.VISIBLE);
            resultTeamTxt.setText(Utility.getStringFromJson(mContext, translations.getMatchinplay_text()));
        } else {
            liveIndicatorView.setVisibility(View.GONE);
        }
        // For an upcoming match the score slot shows the kickoff time, in the 24-hour format from
        // getTimeString.
        if (matchDetail.getStatus() != null && matchDetail.getStatus().equalsIgnoreCase("upcoming")) {
            resultGoalsTxt.setText(getTimeString(new Date(matchDetail.getScheduleMiliSeconds())));
        }

        lblClubHistory.setText(Utility.getStringFromJson(mContext, translations.getMatch_report_text()));
        liveTv.setText(Utility.getStringFromJson(mContext, translations.getLive_text()).toUpperCase());

        relatedVideosTxt.setText(Utility.getStringFromJson(mContext, translations.getPlayer_relatedvideo_text()));

        DividerItemDecoration divider_matches = new DividerItemDecoration(
                mContext,
                DividerItemDecoration.VERTICAL
        );

        divider_matches.setDrawable(
                ContextCompat.getDrawable(mContext, R.drawable.language_divider)
        );
        // Bound to the shared data list so populateMatchDetail can refill it in place.
        matchStatisticsAdapter = new MatchStatisticsAdapter(this, data);
        matchStatisticsRecyclerView.setAdapter(matchStatisticsAdapter);
        matchStatisticsRecyclerView.addItemDecoration(divider_matches);
        matchStatisticsRecyclerView.setLayoutManager(
                new LinearLayoutManager(mContext)
        );

        DividerItemDecoration divider_info = new DividerItemDecoration(
                mContext,
                DividerItemDecoration.VERTICAL
        );

        divider_info.setDrawable(
                ContextCompat.getDrawable(mContext, R.drawable.language_divider)
        );

        // Starts empty; populateInfoDetail passes the rows together with both team ids.
        matchInfoAdapter = new MatchInfoAdapter(this, new ArrayList<MatchInfo>());
        matchInfoRecyclerView.setAdapter(matchInfoAdapter);
        matchInfoRecyclerView.addItemDecoration(divider_info);
        matchInfoRecyclerView.setLayoutManager(
                new LinearLayoutManager(mContext)
        );
        // Listeners are attached last because one of them needs vodsDetailAdapter, created in
        // initView.
        setListeners();
    }

    private void setListeners() {
        imgPlay.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        vodsDetailAdapter.setOnVideoItemClickListener(this);
        dummyPlayerView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Runs the shared double-click guard on the tapped view before any handling.
        Utility.doubleClickHandler(v);
        if (v == backBtn) {
            finish();
        } else if (v == dummyPlayerView || v == imgPlay) {
            // Subscribers skip the ad. Others see the interstitial when it is loaded, and its
            // close listener then runs checkVideoPlayOrNot; otherwise playback checks run at once.
            if (Utility.isSubscriptionPurchase(mContext)) {
                checkVideoPlayOrNot();
            } else {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    checkVideoPlayOrNot();
                }
            }
        }
    }

    /**
     * The local matchDetail is the server MatchDetail and shadows the field, so this.matchDetail
     * below always means the intent match.
     */
    void checkVideoPlayOrNot() {
        // Each early return means a tap before the first successful response does nothing.
        if (matchDetailModel == null) {
            return;
        }
        Data data = matchDetailModel.getData();
        if (data == null) {
            return;
        }
        MatchDetail matchDetail = data.getMatchDetail();
        if (matchDetail == null) {
            return;
        }
        MatchSchedule matchSchedule = matchDetail.getMatchSchedule();
        if (matchSchedule == null) {
            return;
        }
        // A "current" match takes the live-stream path, and every other status takes the video
        // path further down.
        if (matchSchedule.getStatus() != null
                && matchSchedule.getStatus().
                equalsIgnoreCase("current")) {
            if (Utility.isUserLogin(this)) {
                // Access is granted by any of: a Free or Purchased schedule, an active match
                // purchase for the item id, a vendor subscription, or a Free or Purchased intent
                // match.
                if (
                        ((matchSchedule.getPurchaseType() != null &&
                                !matchSchedule.getPurchaseType().
                                        equalsIgnoreCase("") &&
                                matchSchedule.getPurchaseType().equalsIgnoreCase("Free")) ||

                                (SubscriptionMaster.isMatchActive(mContext,
                                        matchSchedule.getItemID())) ||
                                new SubscriptionMaster(mContext).
                                        isUserSubscribe(Utility.getCurrentVendor(mContext)) ||
                                matchSchedule.getPurchaseType().
                                        equalsIgnoreCase("Purchased")) ||

                                ((this.matchDetail.getPurchaseType() != null &&
                                        !this.matchDetail.getPurchaseType().
                                                equalsIgnoreCase("") &&
                                        this.matchDetail.getPurchaseType().
                                                equalsIgnoreCase("Free")) ||
                                        this.matchDetail.getPurchaseType() != null &&
                                                this.matchDetail.getPurchaseType().
                                                        equalsIgnoreCase("Purchased"))) {

                    // Even with access, the stream opens only once Utility.isStreamLive accepts
                    // the scheduled time; before that a not-available toast is shown.
                    if (Utility.isStreamLive(matchSchedule.getScheduledTimeInMiliSeconds())) {
                        //Start Live Stream
                        Bundle bundle = new Bundle();
                        // The title is "TeamA vs TeamB", and the schedule's channel id fills both
                        // the item id and the channel id keys.
                        bundle.putString(
                                "com.ivanx.file.name.extra",
                                Utility.getStringFromJson(mContext, matchSchedule.getTeamA()) +
                                        " vs " + Utility.getStringFromJson(mContext, matchSchedule.getTeamB())
                        );
                        bundle.putString(
                                "com.ivanx.play.item.id.extra",
                                matchSchedule.getChannelID()
                        );
                        bundle.putString(
                                "com.ivanx.play.channel_id.extra",
                                matchSchedule.getChannelID()
                        );
                        bundle.putString(
                                "com.ivanx.play.type.extra",
                                "live"
                        );
                        bundle.putString(
                                "com.ivanx.play.property.extra",
                                "Live"
                        );
                        // The primary and backup stream URLs come from the intent match, not from
                        // the server response.
                        bundle.putString(
                                "com.ivanx.file.player.path.extra",
                                this.matchDetail.getStream()
                        );
                        bundle.putString(
                                "com.ivanx.file.backup.player.path.extra",
                                this.matchDetail.getBackupStream()
                        );
                        bundle.putString(
                                "VOD_POSTER_IMAGE",
                                this.matchDetail.getImageUrl()
                        );
                        Utility.startActivity(
                                mContext,
                                PlayerLandscapeActivity.class,
                                false,
                                bundle
                        );
                    }

                    else {
                        Toast.makeText(
                                mContext,
                                Utility.getStringFromJson(
                                        mContext,
                                        translations.getVideonotavailable_text()
                                ),
                                Toast.LENGTH_SHORT
                        ).show();
                    }

                } else {
                    // A purchase starts only when the intent supplied a type id and the intent
                    // match is priced and not Free; otherwise the tap does nothing.
                    if (tTypeId != null && tTypeId.length() > 0 && this.matchDetail.getPurchaseType() != null &&
                            !this.matchDetail.getPurchaseType().equalsIgnoreCase("Free")){
                        matchSchedule.settTypeId(tTypeId);
                        matchSchedule.setVodPurchaseValues(associationType);
                        matchSchedule.setItemPurchaseTypes(purchasingItemType);
                        matchSchedule.setValidityDuration(VALIDITY_DURATION);
                        Utility.purchaseItemConvert(mContext,
                                matchSchedule,
                                "PlayerLandscapeActivity"
                                );
                    }
                }
            } else {
                // Logged-out users are sent to the language screen, with the phone or tablet
                // variant chosen by orientation.
                Bundle bundle = new Bundle();
                bundle.putString(
                        "com.ivanx.come.from.where.extra",
                        "com.ivanx.come.from.in_app.extra"
                );
                if (Utility.isPortrait(this)) {
                    Utility.startActivity(
                            this,
                            PreferedLanguageMobActivity.class,
                            false,
                            bundle
                    );
                } else {
                    Utility.startActivity(
                            this,
                            PreferedLanguageTabActivity.class,
                            false,
                            bundle
                    );
                }
            }
        } else {
            // canPlay starts true and is cleared by any branch that has already handled the tap,
            // so the block at the end runs only when nothing else did.
            boolean canPlay = true;
            // The access checks here run only when the intent match has no item id or an item id
            // of "0"; any other item id goes straight to the final block with canPlay still true.
            if (this.matchDetail.getItemID() == null || this.matchDetail.getItemID().equals("0")) {
                if ((matchSchedule.getPurchaseType() != null && !matchSchedule.getPurchaseType().equalsIgnoreCase("")
                        && matchSchedule.getPurchaseType().equalsIgnoreCase("Free")) || SubscriptionMaster
                        .isMatchActive(mContext, matchSchedule.getItemID())
                        || new SubscriptionMaster(mContext).
                                isUserSubscribe(Utility.getCurrentVendor(mContext)) ||
                        matchSchedule.getPurchaseType() != null &&
                                matchSchedule.getPurchaseType().equalsIgnoreCase("Purchased")
                        || (this.matchDetail.getPurchaseType() != null && !this.matchDetail.getPurchaseType().
                        equalsIgnoreCase("") && this.matchDetail.getPurchaseType().equalsIgnoreCase("Free")) ||
                        this.matchDetail.getPurchaseType() != null &&
                                this.matchDetail.getPurchaseType().equalsIgnoreCase("Purchased")) {
                    // An item id of "0" counts as no video: logged-out users go to the language
                    // screen and logged-in users get a toast.
                    if (this.matchDetail.getItemID() != null && this.matchDetail.getItemID().equals("0")) {
                        canPlay = false;
                        if (!Utility.isUserLogin(mContext)) {
                            Bundle bundle = new Bundle();
                            bundle.putString(
                                    "com.ivanx.come.from.where.extra",
                                    "com.ivanx.come.from.in_app.extra"
                            );
                            if (Utility.isPortrait(this)) {
                                Utility.startActivity(
                                        this,
                                        PreferedLanguageMobActivity.class,
                                        false,
                                        bundle
                                );
                            } else {
                                Utility.startActivity(
                                        this,
                                        PreferedLanguageTabActivity.class,
                                        false,
                                        bundle
                                );
                            }
                        } else {
                            Toast.makeText(
                                    mContext,
                                    Utility.getStringFromJson(mContext,
                                            translations.getVideonotavailable_text()
                                    ),
                                    Toast.LENGTH_SHORT
                            ).show();
                        }
                    } else {
                        // With a null item id, the first highlight's asset id and title are copied
                        // onto the intent match, and the final block then plays that asset.
                        if (highlights != null && highlights.size() > 0) {
                            this.matchDetail.setAssetID(highlights.get(0).getAssetID());
                            this.matchDetail.setTitle(Utility.getStringFromJson(mContext, highlights.get(0).getTitle()));
                        } else {
                            // Without highlights there is nothing to play, so the user is sent to
                            // sign in or shown the toast.
                            canPlay = false;
                            if (!Utility.isUserLogin(mContext)) {
                                Bundle bundle = new Bundle();
                                bundle.putString(
                                        "com.ivanx.come.from.where.extra",
                                        "com.ivanx.come.from.in_app.extra"
                                );
                                if (Utility.isPortrait(this)) {
                                    Utility.startActivity(
                                            this,
                                            PreferedLanguageMobActivity.class,
                                            false,
                                            bundle
                                    );
                                } else {
                                    Utility.startActivity(
                                            this,
                                            PreferedLanguageTabActivity.class,
                                            false,
                                            bundle
                                    );
                                }
                            } else {
                                Toast.makeText(mContext, Utility.getStringFromJson(mContext,
                                        translations.getVideonotavailable_text()), Toast.LENGTH_SHORT)
                                        .show();
                            }
                        }
                    }
                } else {
                    if (Utility.isUserLogin(this)) {
                        // For a logged-in user without access, a purchase starts when the intent
                        // supplied a type id for a non-Free item.
                        if (tTypeId != null && tTypeId.length() > 0 && this.matchDetail.getPurchaseType() != null &&
                                !this.matchDetail.getPurchaseType().equalsIgnoreCase("Free")){
                            canPlay = false;
                            matchSchedule.settTypeId(tTypeId);
                            matchSchedule.setVodPurchaseValues(associationType);
                            matchSchedule.setItemPurchaseTypes(purchasingItemType);
                            matchSchedule.setValidityDuration(VALIDITY_DURATION);
                            Utility.purchaseItemConvert(mContext,
                                    matchSchedule,
                                    "PlayerLandscapeActivity"
                            );
                        } else {
                            // canPlay is already false here, so copying the first highlight below
                            // only updates this.matchDetail for a later tap and does not start
                            // playback.
                            canPlay = false;
                            if (this.matchDetail.getItemID() != null && this.matchDetail.getItemID().equals("0")) {
                                if (!Utility.isUserLogin(mContext)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString(
                                            "com.ivanx.come.from.where.extra",
                                            "com.ivanx.come.from.in_app.extra"
                                    );
                                    if (Utility.isPortrait(this)) {
                                        Utility.startActivity(
                                                this,
                                                PreferedLanguageMobActivity.class,
                                                false,
                                                bundle
                                        );
                                    } else {
                                        Utility.startActivity(
                                                this,
                                                PreferedLanguageTabActivity.class,
                                                false,
                                                bundle
                                        );
                                    }
                                } else {
                                    Toast.makeText(mContext, Utility.getStringFromJson(mContext,
                                            translations.getVideonotavailable_text()), Toast.LENGTH_SHORT)
                                            .show();
                                }
                            } else {
                                if (highlights != null && highlights.size() > 0) {
                                    this.matchDetail.setAssetID(highlights.get(0).getAssetID());
                                    this.matchDetail.setTitle(Utility.getStringFromJson(mContext, highlights.get(0).getTitle()));
                                } else if (!Utility.isUserLogin(mContext)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString(
                                            "com.ivanx.come.from.where.extra",
                                            "com.ivanx.come.from.in_app.extra"
                                    );
                                    if (Utility.isPortrait(this)) {
                                        Utility.startActivity(
                                                this,
                                                PreferedLanguageMobActivity.class,
                                                false,
                                                bundle
                                        );
                                    } else {
                                        Utility.startActivity(
                                                this,
                                                PreferedLanguageTabActivity.class,
                                                false,
                                                bundle
                                        );
                                    }
                                } else {
                                    Toast.makeText(mContext, Utility.getStringFromJson(mContext,
                                            translations.getVideonotavailable_text()), Toast.LENGTH_SHORT)
                                            .show();
                                }
                            }
                        }
                    } else {
                        // Logged-out users without access go to the language screen.
                        canPlay = false;
                        Bundle bundle = new Bundle();
                        bundle.putString(
                                "com.ivanx.come.from.where.extra",
                                "com.ivanx.come.from.in_app.extra"
                        );
                        if (Utility.isPortrait(this)) {
                            Utility.startActivity(
                                    this,
                                    PreferedLanguageMobActivity.class,
                                    false,
                                    bundle
                            );
                        } else {
                            Utility.startActivity(
                                    this,
                                    PreferedLanguageTabActivity.class,
                                    false,
                                    bundle
                            );
                        }
                    }
                }
            }

            // The final block is reached with canPlay true in two cases: an intent item id other
            // than "0", or a null item id with access and at least one highlight.
            if (canPlay) {
                if (Utility.isUserLogin(this)) {
                    // Repeats the access check because the path with a non-"0" item id skipped it
                    // above.
                    if ((matchSchedule.getPurchaseType() != null &&
                            !matchSchedule.getPurchaseType().equalsIgnoreCase("") &&
                            matchSchedule.getPurchaseType().equalsIgnoreCase("Free")) ||
                            (SubscriptionMaster.isMatchActive(mContext,
                                    matchSchedule.getItemID())) ||
                            (new SubscriptionMaster(mContext)
                                    .isUserSubscribe(Utility.getCurrentVendor(mContext))) ||
                            (matchSchedule.getPurchaseType() != null &&
                                    matchSchedule.getPurchaseType().
                                            equalsIgnoreCase("Purchased")) ||
                            (this.matchDetail.getPurchaseType() != null &&
                                    !this.matchDetail.getPurchaseType().
                                            equalsIgnoreCase("") &&
                                    this.matchDetail.getPurchaseType().
                                            equalsIgnoreCase("Free")) ||
                            this.matchDetail.getPurchaseType() != null &&
                                    this.matchDetail.getPurchaseType().
                                            equalsIgnoreCase("Purchased")
                    ) {
                        //Start Vod
                        Bundle bundle = new Bundle();
                        bundle.putString(
                                "com.ivanx.file.name.extra",
                                Utility.getStringFromJson(
                                        mContext,
                                        matchSchedule.getTeamA()) +
                                        " vs " + Utility.getStringFromJson(mContext, matchSchedule.getTeamB())
                        );
                        // A non-empty asset id, such as one copied from the first highlight, takes
                        // precedence over the schedule's item id.
                        if (this.matchDetail.getAssetID() != null && this.matchDetail.getAssetID().length() > 0) {
                            bundle.putString(
                                    "com.ivanx.play.item.id.extra",
                                    this.matchDetail.getAssetID()
                            );
                        } else {
                            bundle.putString(
                                    "com.ivanx.play.item.id.extra",
                                    matchSchedule.getItemID()
                            );
                        }
                        bundle.putString(
                                "com.ivanx.play.type.extra",
                                "video"
                        );
                        bundle.putInt(
                                "com.ivanx.last.play.extra",
                                0
                        );
                        bundle.putString(
                                "com.ivanx.play.property.extra",
                                "movie"
                        );
                        bundle.putString(
                                "VOD_POSTER_IMAGE",
                                this.matchDetail.getImageUrl()
                        );
                        Utility.startActivity(
                                this,
                                PlayerLandscapeActivity.class,
                                false,
                                bundle
                        );
                    } else {
                        // Without access, the purchase flow starts only for a non-Free intent
                        // match with a type id; otherwise nothing happens.
                        if (tTypeId != null && tTypeId.length() > 0 && this.matchDetail.getPurchaseType() != null &&
                                !this.matchDetail.getPurchaseType().equalsIgnoreCase("Free")){
                            matchSchedule.settTypeId(tTypeId);
                            matchSchedule.setVodPurchaseValues(associationType);
                            matchSchedule.setItemPurchaseTypes(purchasingItemType);
                            matchSchedule.setValidityDuration(VALIDITY_DURATION);
                            Utility.purchaseItemConvert(mContext,
                                    matchSchedule,
                                    "PlayerLandscapeActivity"
                            );
                        }
                    }
                } else {
                    // Logged-out users reaching the final block are sent to the language screen
                    // instead of the player.
                    Bundle bundle = new Bundle();
                    bundle.putString(
                            "com.ivanx.come.from.where.extra",
                            "com.ivanx.come.from.in_app.extra"
                    );
                    if (Utility.isPortrait(this)) {
                        Utility.startActivity(
                                this,
                                PreferedLanguageMobActivity.class,
                                false,
                                bundle
                        );
                    } else {
                        Utility.startActivity(
                                this,
                                PreferedLanguageTabActivity.class,
                                false,
                                bundle
                        );
                    }
                }
            }
        }
    }

    @Override
    public void onVideoItemClick(final Items highlightsVideos) {
        // The wrapper is built from the highlight's fields, but only its title and item id go into
        // the player bundle.
        VodMatchDetail vodMatchDetail = null;
        vodMatchDetail = new VodMatchDetail(
                highlightsVideos.getMatchID(),
                highlightsVideos.getScheduledTimeInMiliSeconds(),
                highlightsVideos.getTeamAID(),
                highlightsVideos.getTeamBID(),
                highlightsVideos.getItemID(),
                highlightsVideos.getStream(),
                highlightsVideos.getBackUpStream(),
                highlightsVideos.getStatus(),
                highlightsVideos.getScheduleID(),
                highlightsVideos.getTeamAScore(),
                highlightsVideos.getTeamBScore(),
                Utility.getStringFromJson(mContext, highlightsVideos.getTitle()),
                highlightsVideos.getType(),
                highlightsVideos.getPurchaseType(),
                highlightsVideos.getImageURL()
        );
        if (Utility.isUserLogin(this)) {
            // A logged-in user plays the highlight when it is Free or Purchased, or when either
            // subscription check passes.
            if ((highlightsVideos.getPurchaseType() != null &&
                    highlightsVideos.getPurchaseType().equalsIgnoreCase("Free")) ||
                    (highlightsVideos.getPurchaseType() != null &&
                            highlightsVideos.getPurchaseType().
                                    equalsIgnoreCase("Purchased")) ||
                    new SubscriptionMaster(mContext).isUserSubscribe() ||
                    new SubscriptionMaster(mContext).isUserSubscribe(Utility.getCurrentVendor(mContext))
            ) {
                //Start Vod
                Bundle bundle = new Bundle();
                bundle.putString(
                        "com.ivanx.file.name.extra",
                        vodMatchDetail.getTitle()
                );
                bundle.putString(
                        "com.ivanx.play.item.id.extra",
                        vodMatchDetail.getItemID()
                );
                bundle.putString(
                        "com.ivanx.play.type.extra",
                        "video"
                );
                bundle.putInt(
                        "com.ivanx.last.play.extra",
                        0
                );
                bundle.putString(
                        "com.ivanx.play.property.extra",
                        "movie"
                );
                bundle.putString(
                        "VOD_POSTER_IMAGE",
                        highlightsVideos.getImageURL()
                );
                Utility.startActivity(
                        this,
                        PlayerLandscapeActivity.class,
                        false,
                        bundle
                );
            } else {
                // Otherwise the purchase dialog opens only when the asset is available. The
                // highlight is first tagged with its association type, the video-match purchase
                // kind and its asset id as the type id.
                if (Utility.isAssetAvailable(highlightsVideos, true)) {
                    highlightsVideos.setVodPurchaseValues(highlightsVideos.getAssociationType());
                    highlightsVideos.setItemPurchaseTypes(Utility.VIDEO_MATCH);
                    highlightsVideos.settTypeId(highlightsVideos.getAssetID());
                    Utility.purchaseDialog(mContext,
                            highlightsVideos,
                            "PlayerLandscapeActivity"
                    );
                }
            }
        } else {
            // A logged-out user tapping a Free highlight is sent to the language screen; a paid
            // highlight goes to the same purchase dialog as for logged-in users.
            if (highlightsVideos.getPurchaseType()
                    .equalsIgnoreCase("Free")) {
                Bundle bundle = new Bundle();
                bundle.putString(
                        "com.ivanx.come.from.where.extra",
                        "com.ivanx.come.from.in_app.extra"
                );
                if (Utility.isPortrait(this)) {
                    Utility.startActivity(
                            this,
                            PreferedLanguageMobActivity.class,
                            false,
                            bundle
                    );
                } else {
                    Utility.startActivity(
                            this,
                            PreferedLanguageTabActivity.class,
                            false,
                            bundle
                    );
                }
            } else {
                if (Utility.isAssetAvailable(highlightsVideos, true)) {
                    highlightsVideos.setVodPurchaseValues(highlightsVideos.getAssociationType());
                    highlightsVideos.setItemPurchaseTypes(Utility.VIDEO_MATCH);
                    highlightsVideos.settTypeId(highlightsVideos.getAssetID());
                    Utility.purchaseDialog(mContext,
                            highlightsVideos,
                            "PlayerLandscapeActivity"
                    );
                }
            }
        }
    }

    /**
     * Formats as 24-hour hours and minutes in the device's default time zone, for example 19:05.
     */
    private String getTimeString(Date date) {
        return new SimpleDateFormat("HH:mm").format(date);
    }

    /**
     * Reads the player singleton's play state and, after 100 ms, shows or hides the pulse on the
     * playback controls fragment. The try covers only this setup, because the delayed Runnable
     * runs later on the main thread.
     */
    public void checkMusicPlayer() {
        try {
            playerScreen = PlayerScreen.getInstance(this);
            // Captured once here; the delayed Runnable uses this snapshot, not a fresh read.
            isMusicPlaying = playerScreen.getPlayWhenReady();
            mControlsFragmentMusic = (PlaybackPlayerControlsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_playback_controls_fragment);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isMusicPlaying) {
                        mControlsFragmentMusic.setAlbumArtImage();
                        mControlsFragmentMusic.pulseEffect.setVisibility(View.VISIBLE);
                    } else {
                        mControlsFragmentMusic.pulseEffect.setVisibility(View.GONE);
                    }
                }
            }, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the bus registration made in onCreate.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    protected void onPostResume() {
        // Runs after every resume, including the first, so the first launch calls setValues twice
        // and the details are fetched here rather than in onCreate.
        super.onPostResume();
        setValues();
        // Uses the id captured in onCreate; getMatchDetails returns at once when the intent
        // carried no match.
        getMatchDetails(id);

    }
}
