/*
 * Shows the detail page of a series or of a single episode: it fetches a SeriesDetailModel over
 * Retrofit, then binds its title, artwork, credits, rating, favourite state, seasons and episodes.
 * On tablets a season picker dialog and an episode pager are driven by selectedSeason. On phones
 * two tabs hold fragments that read the same cached model through getSeasons, getSeasonTitle and
 * getSections. A play request passes through checkSeriesProperties (login and purchase rules),
 * then callPlayerLandsacpeActivity (parental PIN), then startPlayer (resume prompt), before
 * PlayerLandscapeActivity opens. The model, the season and epsiode indexes found in bindData, and
 * resumeBundle are shared between these steps and the results handled in onActivityResult.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.util.Log;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Produce;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.PlayerLandscapeActivity;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.SeriesEpisodeAdapterTablet;
import normelix.tv2u.com.karaoke2u.adapters.SeriesListPopupAdapter;
import normelix.tv2u.com.karaoke2u.adapters.SeriesSuggestionDetailAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.custom.CustomNoInternetDialog;
import normelix.tv2u.com.karaoke2u.custom.CustomTextFont;
import normelix.tv2u.com.karaoke2u.custom.HeaderView;
import normelix.tv2u.com.karaoke2u.custom.SimpleRatingBar;
import normelix.tv2u.com.karaoke2u.custom.VerticalSpaceItemDecorator;
import normelix.tv2u.com.karaoke2u.custom.ViewPagerHeight;
import normelix.tv2u.com.karaoke2u.custom.WrapContentHeightViewPager;
import normelix.tv2u.com.karaoke2u.fragments.PlaybackControlsFragment;
import normelix.tv2u.com.karaoke2u.fragments.PlaybackPlayerControlsFragment;
import normelix.tv2u.com.karaoke2u.fragments.SeriesEpisodeFragment;
import normelix.tv2u.com.karaoke2u.fragments.SuggestionFragment;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.favourites.FavouriteModel;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.models.pin_verification.PinVerifyModel;
import normelix.tv2u.com.karaoke2u.models.rating.RatingModel;
import normelix.tv2u.com.karaoke2u.models.series_detail.Seasons;
import normelix.tv2u.com.karaoke2u.models.series_detail.Sections;
import normelix.tv2u.com.karaoke2u.models.series_detail.SeriesDetailModel;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.MyConfiguration;
import normelix.tv2u.com.karaoke2u.utils.SubscriptionMaster;
import normelix.tv2u.com.karaoke2u.utils.TvodDataRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class SeriesDetailActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener, SimpleRatingBar.OnRatingBarChangeListener, SeriesEpisodeAdapterTablet.OnSectionClickListener, SeriesListPopupAdapter.OnSectionClickListener {
    AppBarLayout appBarLayout;
    CollapsingToolbarLayout collapsingToolbarLayout;
    TextView description;
    private Dialog dialog;
    TextView directorsValue;
    TextView directors_title;
    TextView writers_title;
    /**
     * Zero-based index of the opened episode inside its season, set by the search in bindData and
     * reset to 0 when no season holds it; onClick, onActivityResult and onNewIntent play from it
     * together with season.
     */
    private int epsiode;
    CustomTextFont epg_value;
    String episodeId;
    ImageView favourite;
    /**
     * Remembers whether toolbarHeaderView is currently hidden, so onOffsetChanged changes
     * visibility only when the app bar crosses the fully collapsed point and not on every scroll
     * pixel.
     */
    private boolean isHideToolbarView = false;
    HeaderView toolbarHeaderView;
    HeaderView floatHeaderView;
    Button horizontalLineDivider;
    TextView langValue;
    TextView lang_title;
    TextView star_title;
    private CustomLoadingDialog loadingDialog;
    CoordinatorLayout main_content;
    ImageView movieBackgroundImage;
    TextView moreLessTxt;
    ImageView playIv;
    ImageView posterIv;
    ImageView posterTypeIv;
    SimpleRatingBar ratingBar;
    /**
     * Filled only on tablets, from bindData; setTabletEpisodeView, the season popup,
     * onSeriesListSectionClick and the SELECT_SEASON_NUMBER result all index into it with a
     * zero-based season.
     */
    private List<Seasons> seasonsList;
    /**
     * Starts as the series ID from the extras; initAPICall overwrites it with episodeId when one
     * was passed, so the detail request is then made for the episode.
     */
    String seriesId;
    ViewPagerHeight seriesTabViewPager;
    String seriesType;
    private ImageView shareIv;
    private ImageView shareIvToolBar;
    /**
     * Copied from the series extra in setupView and left unchanged when initAPICall swaps seriesId
     * for episodeId, so both share buttons send this first value.
     */
    private String shareID;
    /**
     * When true, the next call to sendTabDataRefreshEvent returns an event built with 1 instead of
     * 0 and clears the flag; it is raised only around the manual posts in onActivityResult and
     * onNewIntent.
     */
    private boolean shouldSendEventManually = false;
    /**
     * Request code for a season selection result; onActivityResult reads the chosen zero-based
     * season from its extras.
     */
    public final int SELECT_SEASON_NUMBER = 1001;
    /**
     * Player extras parked while VideoResumePopupActivity is open; the 1003 branch of
     * onActivityResult starts the player with it, with the position set to 0 first if playing from
     * the start was chosen.
     */
    private Bundle resumeBundle;
    boolean isMusicPlaying;
    TextView starValue;
    public PlaybackControlsFragment mControlsFragment;
    PlaybackPlayerControlsFragment mControlsFragmentMusic;
    WrapContentHeightViewPager viewPager;
    ViewPager suggestionTabViewPager;
    TextView writersValue;
    private PlayerScreen playerScreen;
    private TextView youMayLikeTv;
    /**
     * Zero-based season index of the opened episode, counted up by the search in bindData; used
     * with epsiode when play is pressed.
     */
    private int season;
    private FavouriteModel favouriteModel;
    /**
     * Cached detail response; once it is set, sendApiCall rebinds from it instead of making a new
     * request.
     */
    private SeriesDetailModel model;
    private Call<FavouriteModel> favouriteModelCall;
    Call<RatingModel> ratingModelCall;
    Call<PinVerifyModel> verifyModelCall;
    PinVerifyModel verifyModel;
    RatingModel ratingModel;
    Toolbar toolbar;
    TabLayout tabLayout;

    TextView noContentFoundTextView;
    TextView type;
    /**
     * Value of the "come from where" extra; when non-empty, seriesNumber (a one-based season
     * number held as text) picks the first season shown on tablets and the one marked in the
     * popup.
     */
    String searchEpisode;
    String seriesNumber;
    private TextView totalEpisode;
    private TextView seasonNumberTitle;
    private String seasonTitle;
    private RelativeLayout seasonTitleRl;
    /**
     * Zero-based season shown in the tablet episode pager; taps in that pager (onSectionClick)
     * play the tapped position inside this season.
     */
    private int selectedSeason = 0;
    private RelativeLayout rootLayout;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void setViews() {
        // All view lookups happen in setupView, which must run before setActions, because the
        // listeners there attach to views it finds.
        setupView();
    }

    @Override
    protected void setValues() {
        // Receives "pulse-animator" local broadcasts for as long as the activity lives; the
        // matching unregister is in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("pulse-animator"));
    }

    @Override
    protected void setActions() {
        playIv.setOnClickListener(this);
        favourite.setOnClickListener(this);

        // A step of 1 limits user ratings to whole stars; each change a user makes is sent by
        // onRatingChanged.
        ratingBar.setStepSize(1.0f);
        ratingBar.setOnRatingBarChangeListener(this);

        // The content share button and the toolbar share button run the same steps: debounce the
        // tap, require a connection, then share shareID with the vendor as a "tvseries" item.
        shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                // Without a connection the no-internet dialog is shown and nothing is shared.
                if (!cd.isConnectingToInternet()) {
                    showNoInternetDialog();
                    return;
                }
                Utility.shareApp(SeriesDetailActivity.this, shareID, vendorID, "tvseries");
            }
        });

        shareIvToolBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                if (!cd.isConnectingToInternet()) {
                    showNoInternetDialog();
                    return;
                }
                Utility.shareApp(SeriesDetailActivity.this, shareID, vendorID, "tvseries");
            }
        });
    }

    protected void initAPICall() {
        Log.d("SeriesID" + seriesId, "EpID" + episodeId);
        // An episode ID takes precedence over the series ID: it replaces seriesId so the request
        // returns that episode's detail. When neither ID is present, no request is made at all.
        if (episodeId != null && episodeId.length() > 0) {
            seriesId = episodeId;
            sendApiCall(true);
        } else if (seriesId != null && seriesId.length() > 0) {
            sendApiCall(true);
        }
    }

    public void showNoInternetDialog() {
        // Opens the shared no-internet dialog with no callback, so dismissing it only closes it.
        CustomNoInternetDialog customNoInternetDialog = new CustomNoInternetDialog(this);
        customNoInternetDialog.setCallBack(null);
        customNoInternetDialog.show();
    }

    /**
     * Mirrors the radio state stored under "isPlayingRadio" onto the pulse animation of the
     * playback controls fragment; the work is moved to the UI thread because it touches views.
     */
    protected BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            SeriesDetailActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (sharedPreferences.getBoolean("isPlayingRadio", false)) {
                        mControlsFragment.setAlbumArtImage();
                        mControlsFragment.pulseEffect.setVisibility(View.VISIBLE);
                        mControlsFragment.pulseEffect.startRippleAnimation();
                    } else {
                        mControlsFragment.pulseEffect.setVisibility(View.INVISIBLE);
                        mControlsFragment.pulseEffect.stopRippleAnimation();
                    }
                }
            });

        }
    };

    private Call<SeriesDetailModel> seriesDetailCall;

    /**
     * The flag z decides whether the loading dialog is shown for this request and whether a
     * network failure dismisses it. A cached model is bound straight away with no request.
     */
    private void sendApiCall(final boolean z) {
        if (model != null) {
            bindData();
        } else {
            if (z)
                loadingDialog.show();
            // The request carries client ID, API key and login session together with seriesType
            // and seriesId, so both must already be set from the extras or initAPICall.
            seriesDetailCall = RestClient.getInstance(getApplicationContext()).getApiService().getSeriesDetail(Utility.getClientId(mContext), Utility.getApiKey(mContext), String.valueOf(Utility.getLoginSessionId(mContext)), seriesType, seriesId);
            seriesDetailCall.enqueue(new Callback<SeriesDetailModel>() {
                @Override
                public void onResponse(Call<SeriesDetailModel> call, final Response<SeriesDetailModel> response) {
                    // The handler passed to Utility.isFailure repeats the whole request with the
                    // dialog shown from onFailure and handles the response body in goDefault.
                    Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                        @Override
                        public void onFailure() {
                            sendApiCall(true);
                        }

                        @Override
                        public void goDefault() {
                            if (response.isSuccessful()) {
                                model = response.body();
                                // An empty body leaves model null, so the next call to sendApiCall
                                // goes to the network again.
                                if (model == null) {
                                    return;
                                }
                                if (model.getData() != null && model.getData().getItemDetail() != null) {
                                    // The "user_not_login" type is checked only when item detail
                                    // is present, and it logs the device out to SplashScreen
                                    // instead of binding anything.
                                    if (model.getType().equalsIgnoreCase("user_not_login")) {
                                        Utility.LogoutDeviceManager(mContext, SplashScreen.class);
                                    } else {
                                        bindData();
                                        if (loadingDialog != null && loadingDialog.isShowing()) {
                                            loadingDialog.dismiss();
                                        }
                                    }
                                } else {
                                    // With no data or no item detail, the normal layout is hidden
                                    // and the no-content layout is shown with its own toolbar,
                                    // whose navigation icon just finishes the activity (a close
                                    // icon on tablets, a back arrow on phones).
                                    main_content.setVisibility(View.GONE);
                                    toolbar = (Toolbar) findViewById(R.id.second_toolbar);
                                    noContentFoundTextView = (TextView) findViewById(R.id.no_content_found_tv);
                                    try {
                                        if (isTablet) {
                                            setSupportActionBar(toolbar);
                                            getSupportActionBar().setTitle("");
                                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                            toolbar.setNavigationIcon(R.drawable.icon_x);
                                            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    SeriesDetailActivity.this.finish();
                                                }
                                            });
                                        } else {
                                            toolbar.setNavigationIcon(R.mipmap.back_btn);
                                            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    SeriesDetailActivity.this.finish();
                                                }
                                            });
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The share button is hidden because there is no content to
                                    // share; the translated no-content message fills the text
                                    // view.
                                    shareIv.setVisibility(View.GONE);
                                    noContentFoundTextView.setText(Utility.getStringFromJson(mContext, translations.getNo_content_available_text()));
                                    rootLayout.setVisibility(View.VISIBLE);
                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                }
                            } else if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Call<SeriesDetailModel> call, Throwable th) {
                    // Only a request started with z true dismisses the dialog on a network
                    // failure.
                    if (loadingDialog.isShowing() && z) {
                        loadingDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Fills every view from the cached model. Item detail must be present, since everything after
     * the rating check reads it directly. The layout then splits: tablets get a suggestion pager
     * and an episode pager, phones get tabbed fragments.
     */
    private void bindData() {
        if (model == null) {
            return;
        }

        // The headings come from the translation set, with the quoted key passed as the second
        // lookup argument.
        lang_title.setText(Utility.getStringFromJson(mContext, translations.getLanguages_heading(), "Languages_heading"));
        star_title.setText(Utility.getStringFromJson(mContext, translations.getStars_heading(), "Stars_heading"));
        directors_title.setText(Utility.getStringFromJson(mContext, translations.getDirectors_text(), "Directors_text"));
        writers_title.setText(Utility.getStringFromJson(mContext, translations.getWriters_text(), "Writers_text"));
        moreLessTxt.setText(Utility.getStringFromJson(mContext, translations.getShow_more(), "Show_more"));

        if (model.getData().getItemDetail() != null) {
            ratingBar.setRating(model.getData().getItemDetail().getRating());
        }
        // The plain title is set first; the episode search below replaces it with title plus an
        // SxEy tag only when the opened episode is found.
        floatHeaderView.bindTo(Utility.getStringFromJson(mContext, model.getData().getItemDetail().getTitle()));
        if (!seriesType.equalsIgnoreCase("Series")) {
            // Locate the opened episode to show its season/episode number in the header
            boolean isToSet = false;
            // season grows when a season lacks the episode, and both go back to 0 when no season
            // has it. epsiode restarts at 0 for each season; the header counts both from 1.
            for (int i = 0; i < model.getData().getSeasons().size() && !isToSet; i++) {
                // Example: starting from season 0, if episodeId matches the second item of the
                // second season, the first season adds 1 to season and the match is found with
                // epsiode at 1, so the header reads "S2E2".
                Seasons seasonsModel = model.getData().getSeasons().get(i);
                epsiode = 0;
                for (AllItem itemDetail : seasonsModel.getItems()) {
                    // Item IDs are compared ignoring case, and the first match wins.
                    if (itemDetail.getItemID().equalsIgnoreCase(episodeId)) {
                        String episodeNo = "S" + (season + 1) + "E" + (epsiode + 1);
                        floatHeaderView.bindTo(Utility.getStringFromJson(mContext, model.getData().getItemDetail().getTitle()) + " " + episodeNo);
                        isToSet = true;
                        break;
                    }
                    epsiode++;
                }
                if (!isToSet)
                    season++;
            }
            if (!isToSet) {
                season = 0;
                epsiode = 0;
            }
        }

        if (isTablet) {
            // The suggestion pager shows only the items of the first section. When there is no
            // section, or the first has no items, the whole suggestion layout is hidden.
            if (model != null && model.getData() != null && model.getData().getSections() != null && model.getData().getSections().size() > 0 && model.getData().getSections().get(0).getItems().size() > 0) {
                SeriesSuggestionDetailAdapter adapter = new SeriesSuggestionDetailAdapter(mContext, model.getData().getSections().get(0).getItems(), false);
                suggestionTabViewPager.setAdapter(adapter);
                youMayLikeTv.setText(Utility.getStringFromJson(mContext, translations.getRelated_videos(), "Related_videos"));
            } else {
                findViewById(R.id.suggestion_layout).setVisibility(View.GONE);
            }

            // seasonsList and seasonTitle are captured here and only on tablets; the tablet-only
            // handlers below rely on this.
            seasonsList = getSeasons();
            seasonTitle = getSeasonTitle();
            if (seasonsList != null && seasonsList.size() > 0) {
                if (searchEpisode != null && searchEpisode.length() > 0) {
                    // seriesNumber is one-based text, so "3" selects index 2. It must parse as an
                    // integer when searchEpisode is non-empty.
                    selectedSeason = Integer.parseInt(seriesNumber) - 1;
                    setTabletEpisodeView(selectedSeason);
                } else {
                    setTabletEpisodeView(selectedSeason);
                }
            }
        } else {
            // On phones the two tabs match MyAdapter's two pages: episodes at 0, suggestions at 1.
            tabLayout.addTab(tabLayout.newTab().setText(Utility.getStringFromJson(mContext, translations.getEpisodes_text(), "Episodes_text")));
            tabLayout.addTab(tabLayout.newTab().setText(Utility.getStringFromJson(mContext, translations.getSuggestions_text(), "Suggestions_text")));
            horizontalLineDivider.setVisibility(View.VISIBLE);
            final MyAdapter adapter = new MyAdapter(getSupportFragmentManager());
            viewPager.setAdapter(adapter);
            // The page listener moves the tab indicator when the user swipes, and the tab listener
            // below moves the pager when a tab is tapped, which keeps the two in step both ways.
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    viewPager.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }

        toolbarHeaderView.bindTo(Utility.getStringFromJson(mContext, model.getData().getItemDetail().getTitle()));

        // Picasso shows a waiting banner while the backdrop loads and an error banner if it fails;
        // the poster uses the same placeholder in both cases.
        Picasso.with(this).load(model.getData().getItemDetail().getImageURL()).placeholder(R.drawable.icon_banner_waiting).error(R.drawable.icon_banner_error).into(movieBackgroundImage);
        Picasso.with(this).load(model.getData().getItemDetail().getPosterImageURL()).placeholder(R.mipmap.poster_place_holder).error(R.mipmap.poster_place_holder).into(posterIv);

        // The tag image follows the purchase type, compared ignoring case: "Free", "Purchased" and
        // "Transactional" each get a tag, and any other value, for example "Subscription", hides
        // the tag.
        if (model.getData().getItemDetail().getPurchaseType().equalsIgnoreCase("Free")) {
            posterTypeIv.setBackgroundResource(R.drawable.tag_free);
        } else if (model.getData().getItemDetail().getPurchaseType().equalsIgnoreCase("Purchased"))
            posterTypeIv.setBackgroundResource(R.drawable.tag_purchased);
        else if (model.getData().getItemDetail().getPurchaseType().equalsIgnoreCase("Transactional"))
            posterTypeIv.setBackgroundResource(R.drawable.tag_premium);
        else {
            posterTypeIv.setVisibility(View.GONE);
        }
        langValue.setText(model.getData().getItemDetail().getLanguages());
        starValue.setText(Utility.getStringFromJson(mContext, model.getData().getItemDetail().getStars()));
        writersValue.setText(Utility.getStringFromJson(mContext, model.getData().getItemDetail().getWriters()));
        directorsValue.setText(Utility.getStringFromJson(mContext, model.getData().getItemDetail().getDirectors()));
        description.setText(Utility.getStringFromJson(mContext, model.getData().getItemDetail().getDescription()));
        epg_value.setText(model.getData().getItemDetail().getTVRating());
        // The type line is the release year between bars followed by the genres, which
        // Utility.getSplitValue takes from the genre list's text split on the pipe character.
        String value = " | " + model.getData().getItemDetail().getReleaseYear() + " | ";

        type.setText(value + Utility.getSplitValue(mContext, model.getData().getItemDetail().getGenres().toString(), "\\|"));

        // The favourite icon starts from the server's isFavourite flag and is later changed only
        // by the favourite call's response.
        if (model.getData().getItemDetail().getIsFavourite())
            favourite.setImageResource(R.mipmap.favourite_selected);
        else
            favourite.setImageResource(R.mipmap.favourite_click);

        // The line count is known only after layout, so the check is posted to the view's queue;
        // more than three lines shows the more/less toggle.
        description.post(new Runnable() {
            @Override
            public void run() {
                if (description.getLineCount() > 3) {
                    moreLessTxt.setVisibility(View.VISIBLE);
                } else {
                    moreLessTxt.setVisibility(View.GONE);
                }
            }
        });
        // The toggle picks its direction by comparing its current label with the translated "show
        // more" text. Both branches set the description again through Html.fromHtml, unlike the
        // first setText above.
        moreLessTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                if (moreLessTxt.getText().toString().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getShow_more(), "Show_more"))) {
                    description.setMaxLines(Integer.MAX_VALUE);
                    description.setText(Html.fromHtml(Utility.getStringFromJson(mContext, model.getData().getItemDetail().getDescription())));
                    moreLessTxt.setText(Utility.getStringFromJson(mContext, translations.getShow_less(), "Show_less"));
                } else {
                    description.setMaxLines(3);
                    description.setText(Html.fromHtml(Utility.getStringFromJson(mContext, model.getData().getItemDetail().getDescription())));
                    moreLessTxt.setText(Utility.getStringFromJson(mContext, translations.getShow_more(), "Show_more"));
                }
            }
        });

    }

    /**
     * Sets the "Season N" label (N is selected plus one) and the episode count, then gives the
     * tablet episode pager a new adapter over that season's items. seasonsList must be set and
     * selected must be in range.
     */
    public void setTabletEpisodeView(int selected) {
        seasonNumberTitle.setText(Utility.getStringFromJson(mContext, translations.getSeason_text(), "Season_text") + " " + (selected + 1));
        totalEpisode.setText(seasonsList.get(selected).getItems().size() + " " + Utility.getStringFromJson(mContext, translations.getEpisodes_text(), "Episodes_text"));
        seriesTabViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // The pager is measured again for the selected page, so its height follows the
                // page now shown.
                seriesTabViewPager.reMeasureCurrentPage(seriesTabViewPager.getCurrentItem());
            }
        });

        SeriesEpisodeAdapterTablet adapter = new SeriesEpisodeAdapterTablet(mContext, seasonsList.get(selected).getItems());
        seriesTabViewPager.setAdapter(adapter);
        // The activity handles episode taps through onSectionClick.
        adapter.setSectionClickListener(this);

    }

    /**
     * Reads from the cached model, so it is only valid after a successful detail response; the
     * phone fragments and the tablet view both use it.
     */
    public List<Seasons> getSeasons() {
        return model.getData().getSeasons();
    }

    /**
     * Returns the translated title, or an empty string when the translation lookup returns null.
     */
    public String getSeasonTitle() {
        String title;
        if (Utility.getStringFromJson(mContext, model.getData().getItemDetail().getTitle()) != null) {
            title = Utility.getStringFromJson(mContext, model.getData().getItemDetail().getTitle());
        } else {
            title = "";
        }
        return title;
    }

    /**
     * Returns the one-based season number text that came with a search launch, or an empty string
     * otherwise.
     */
    public String getSelectedSeason() {
        String title;
        if (searchEpisode != null) {
            title = seriesNumber;
        } else {
            title = "";
        }
        return title;
    }

    public List<Sections> getSections() {
        return model.getData().getSections();
    }

    /**
     * The fraction collapsed is the absolute offset over the total scroll range. Example: with a
     * range of 300, an offset of -300 gives 1.0 and shows the toolbar header, while -150 gives 0.5
     * and hides it. The flag flips on each change, so repeated events in the same state do
     * nothing. A zero range gives NaN, which passes neither test and changes nothing.
     */
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        float percentage = ((float) Math.abs(i)) / ((float) totalScrollRange);
        if (percentage == 1.0f && this.isHideToolbarView) {
            this.toolbarHeaderView.setVisibility(View.VISIBLE);
            this.isHideToolbarView = !this.isHideToolbarView;
        }
        if (percentage < 1.0f && !this.isHideToolbarView) {
            this.toolbarHeaderView.setVisibility(View.GONE);
            this.isHideToolbarView = !this.isHideToolbarView;
        }
    }

    /**
     * Pages for the phone tabs. Page 0 holds the episode list and page 1 the suggestions; both
     * read the model at the moment the fragment is created.
     */
    class MyAdapter extends FragmentStatePagerAdapter {
        /**
         * Starts at -1 so the first primary page is always measured.
         */
        private int mCurrentPosition = -1;

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        public Fragment getItem(int i) {
            if (i == 0) {
                SeriesEpisodeFragment episodeFragment = new SeriesEpisodeFragment();
                episodeFragment.setSeasonsList(getSeasons());
                episodeFragment.setSeasonTitle(getSeasonTitle());
                return episodeFragment;
            } else if (i != 1) {
                // Unreached with a count of 2; other positions return null.
                return null;
            } else {
                SuggestionFragment suggestionFragment = new SuggestionFragment();
                suggestionFragment.setSectionList(getSections());
                return suggestionFragment;
            }
        }

        public int getCount() {
            return 2;
        }

        /**
         * When the primary page changes, the wrap-content pager is measured again from that
         * fragment's view. The position is stored only once the view exists, so an earlier call
         * with no view is retried on the next call.
         */
        public void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
            super.setPrimaryItem(viewGroup, i, obj);
            if (i != this.mCurrentPosition) {
                Fragment fragment = (Fragment) obj;
                WrapContentHeightViewPager wrapContentHeightViewPager = (WrapContentHeightViewPager) viewGroup;
                if (fragment != null && fragment.getView() != null) {
                    this.mCurrentPosition = i;
                    wrapContentHeightViewPager.measureCurrentView(fragment.getView());
                }
            }
        }
    }

    /**
     * Every click handled here first needs a connection. Play and the season number title both
     * play the episode located in bindData, which is season 0, episode 0 when it was not found.
     * The season title row opens the season picker popup.
     */
    public void onClick(View view) {
        Utility.doubleClickHandler(view);
        if (!cd.isConnectingToInternet()) {
            showNoInternetDialog();
            return;
        }
        switch (view.getId()) {
            case R.id.favourite:
                if (model != null && model.getData() != null && model.getData().getItemDetail() != null && model.getData().getItemDetail().getItemID() != null) {
                    sendFavouriteUnfavouriteApiCall(model.getData().getItemDetail().getItemID());
                }
                break;
            case R.id.season_number_title:
            case R.id.play_iv:
                checkSeriesProperties(season, epsiode);
                break;
            case R.id.season_title_rl:
                showSeriesListPopupDialog();
                break;
        }
    }

    /**
     * Builds a popup listing the one-based numbers 1..n, one per season in seasonsList. It marks
     * the current season, which comes from the search launch's seriesNumber or from
     * selectedSeason, and reports picks to onSeriesListSectionClick. The result is stored in the
     * dialog field, which that handler dismisses.
     */
    public void showSeriesListPopupDialog() {
        dialog = new Dialog(this);
        RelativeLayout rellay = (RelativeLayout) getLayoutInflater().inflate(R.layout.activity_series_list_popup_dialog, null);
        dialog.setContentView(rellay);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setDimAmount(0.8f);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        final RecyclerView recycleView = (RecyclerView) rellay.findViewById(R.id.recycle_view);
        // This local list shadows the seriesNumber field; the field is reached explicitly as
        // this.seriesNumber below.
        List<String> seriesNumber = new ArrayList<>();
        recycleView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.addItemDecoration(new VerticalSpaceItemDecorator(((int) getResources().getDimension(R.dimen.margin_5))));
        if (seasonsList != null && seasonsList.size() > 0) {
            for (int i = 0; i < seasonsList.size(); i++) {
                seriesNumber.add(String.valueOf(i + 1));
            }
        }
        int selected = searchEpisode != null && searchEpisode.length() > 0 ? Integer.parseInt(this.seriesNumber) - 1 : selectedSeason;
        // The adapter is given the marked season as one-based, so index 2 is passed as 3.
        SeriesListPopupAdapter popupListAdapter = new SeriesListPopupAdapter(this, seriesNumber, selected + 1);
        recycleView.setAdapter(popupListAdapter);
        popupListAdapter.setSectionClickListener(this);
        recycleView.getLayoutManager().scrollToPosition(selectedSeason - 1);
        dialog.show();
    }

    /**
     * Gatekeeper for playing an episode. Seasons must be non-empty and the chosen season must hold
     * items, and season must be a valid index. A logged-in user can play any non-subscription
     * item, and a subscription item only with an active subscription for vendorID; otherwise the
     * payment-restriction dialog or the purchase dialog appears. A guest is sent to language
     * selection for free items and shown the purchase dialog for anything else.
     */
    public void checkSeriesProperties( int season, int episode) {
        if (model != null && model.getData().getSeasons() != null && model.getData().getSeasons().size() > 0 && model.getData().getSeasons().get(season).getItems() != null && model.getData().getSeasons().get(season).getItems().size() > 0) {
            if (Utility.isUserLogin(mContext)) {
                if (model.getData().getItemDetail().getPurchaseType().equalsIgnoreCase("Subscription")) {
                    SubscriptionMaster master = new SubscriptionMaster(mContext);
                    if (!master.isUserSubscribe(vendorID)) {
                        MyConfiguration configuration = new MyConfiguration(this);
                        // When payments are restricted by configuration, that dialog replaces the
                        // purchase dialog.
                        if (configuration.isPaymentRestrict()) {
                            configuration.dialogPaymentRestrict();
                        } else {
                            dilaogPurhaseSvod();
                        }
                    } else {
                            callPlayerLandsacpeActivity(season, episode,false);
                    }
                } else {
                        callPlayerLandsacpeActivity(season, episode,false);
                }
            } else if (model.getData().getItemDetail().getPurchaseType().equalsIgnoreCase("Free")) {
                Bundle bundle = null;
                if (comeFromInApp) {
                    bundle = new Bundle();
                    bundle.putString("com.ivanx.come.from.where.extra", "com.ivanx.come.from.in_app.extra");
                }
                // The phone and tablet versions of the language screen are chosen by orientation,
                // and the in-app origin is passed on when the activity was opened from in-app.
                if (Utility.isPortrait(mContext)) {
                    Utility.startActivity(mContext, PreferedLanguageMobActivity.class, false, bundle);
                } else {
                    Utility.startActivity(mContext, PreferedLanguageTabActivity.class, false, bundle);
                }
            } else {
                dilaogPurhaseSvod();
            }
        }
    }

    /**
     * Builds the player extras for one episode, given a zero-based season and episode. A guest is
     * sent to language selection instead. Outside the PIN path, an item with a non-zero parental
     * restriction opens the PIN dialog, and a correct PIN calls back here with isFromPinVerify
     * true, which skips that check.
     */
    public void callPlayerLandsacpeActivity(int season, int episode,boolean isFromPinVerify) {
        if (!Utility.isUserLogin(mContext)) {
            Bundle bundle = null;
            if (comeFromInApp) {
                bundle = new Bundle();
                bundle.putString("com.ivanx.come.from.where.extra", "com.ivanx.come.from.in_app.extra");
            }
            if (Utility.isPortrait(mContext)) {
                Utility.startActivity(mContext, PreferedLanguageMobActivity.class, false, bundle);
            } else {
                Utility.startActivity(mContext, PreferedLanguageTabActivity.class, false, bundle);
            }
            return;
        }
        if(!isFromPinVerify){
            if (model.getData().getItemDetail().getParentalRestriction() == 0){
                Bundle bundle = new Bundle();
                // The stream, item ID and stored played duration all come from the chosen season
                // and episode; the played duration later decides whether startPlayer asks about
                // resuming.
                bundle.putString("com.ivanx.file.player.path.extra", model.getData().getSeasons().get(season).getItems().get(episode).getStream());
                bundle.putSerializable("com.ivanx.current.series.extra", season);
                bundle.putSerializable("com.ivanx.current.series.episode.extra", episode);
                bundle.putString("com.ivanx.file.name.extra", Utility.getStringFromJson(mContext, model.getData().getItemDetail().getTitle()));
                bundle.putString("com.ivanx.play.item.id.extra", model.getData().getSeasons().get(season).getItems().get(episode).getItemID());
                bundle.putInt("com.ivanx.last.play.extra", model.getData().getSeasons().get(season).getItems().get(episode).getPlayedDuration());
                bundle.putString("com.ivanx.play.type.extra", "video");
                bundle.putString("com.ivanx.play.property.extra", "Series");
                bundle.putString("com.ivanx.pg.property.extra", model.getData().getItemDetail().getTVRating());
                bundle.putString("com.ivanx.year.property.extra", model.getData().getItemDetail().getReleaseYear());
                // The whole season list travels to the player as one Serializable extra, so the
                // list returned by the model must be serializable.
                bundle.putSerializable("com.ivanx.total.season.extra", (Serializable) model.getData().getSeasons());
                bundle.putString("KEY_IMAGE", model.getData().getItemDetail().getImageURL());
                bundle.putString("com.ivanx.episode.detail.id.extra", episodeId);
                bundle.putString("VOD_POSTER_IMAGE", model.getData().getItemDetail().getImageURL());
                bundle.putString("com.ivanx.current.vendor", vendorID);
                bundle.putString("VOD_POSTER_IMAGE", model.getData().getItemDetail().getImageURL());
                startPlayer(bundle);
            } else {
                confirmPINVerification(season,episode);
            }
        }else {
            // The PIN path carries the same playback extras except KEY_IMAGE, the episode detail
            // ID and the current vendor.
            Bundle bundle = new Bundle();
            bundle.putString("com.ivanx.file.player.path.extra", model.getData().getSeasons().get(season).getItems().get(episode).getStream());
            bundle.putSerializable("com.ivanx.current.series.extra", season);
            bundle.putSerializable("com.ivanx.current.series.episode.extra", episode);
            bundle.putString("com.ivanx.file.name.extra", Utility.getStringFromJson(mContext, model.getData().getItemDetail().getTitle()));
            bundle.putString("com.ivanx.play.item.id.extra", model.getData().getSeasons().get(season).getItems().get(episode).getItemID());
            bundle.putInt("com.ivanx.last.play.extra", model.getData().getSeasons().get(season).getItems().get(episode).getPlayedDuration());
            bundle.putString("com.ivanx.play.type.extra", "video");
            bundle.putString("com.ivanx.play.property.extra", "Series");
            bundle.putString("com.ivanx.pg.property.extra", model.getData().getItemDetail().getTVRating());
            bundle.putString("com.ivanx.year.property.extra", model.getData().getItemDetail().getReleaseYear());
            bundle.putSerializable("com.ivanx.total.season.extra", (Serializable) model.getData().getSeasons());
            bundle.putString("VOD_POSTER_IMAGE", model.getData().getItemDetail().getImageURL());
            bundle.putString("VOD_POSTER_IMAGE", model.getData().getItemDetail().getImageURL());
            startPlayer(bundle);
        }
    }

    /**
     * An episode stopped part-way first asks whether to play it from the start; the answer comes
     * back with result code 2 in onActivityResult, which starts the player.
     */
    private void startPlayer(Bundle bundle) {
        // getInt gives 0 when the key is absent, so a missing duration starts the player directly.
        if (bundle.getInt("com.ivanx.last.play.extra") > 0) {
            resumeBundle = bundle;
            startActivityForResult(new Intent(this, VideoResumePopupActivity.class), 1003);
        } else {
            Utility.startActivity(this, PlayerLandscapeActivity.class, false, bundle);
        }
    }


    /**
     * Tablet episode tap; position indexes the episodes of selectedSeason.
     */
    @Override
    public void onSectionClick(int position) {
        if (!cd.isConnectingToInternet()) {
            showNoInternetDialog();
            return;
        }
        checkSeriesProperties(selectedSeason, position);
    }

    /**
     * Season picked in the popup, as a zero-based index. The popup closes, selectedSeason is
     * updated, and the labels and episode adapter are rebuilt the same way setTabletEpisodeView
     * does, without adding another page listener.
     */
    @Override
    public void onSeriesListSectionClick(int position) {
        dialog.dismiss();
        selectedSeason = position;
        seasonNumberTitle.setText(Utility.getStringFromJson(mContext, translations.getSeason_text(), "Season_text") + " " + (position + 1));
        totalEpisode.setText(seasonsList.get(selectedSeason).getItems().size() + " " + Utility.getStringFromJson(mContext, translations.getEpisodes_text(), "Episodes_text"));

        SeriesEpisodeAdapterTablet adapter = new SeriesEpisodeAdapterTablet(mContext, seasonsList.get(selectedSeason).getItems());
        seriesTabViewPager.setAdapter(adapter);
        adapter.setSectionClickListener(this);
    }

    /**
     * Toggles the favourite state on the server for a series item under the current vendor; the
     * icon changes only after a SUCCESS response says which state now holds.
     */
    private void sendFavouriteUnfavouriteApiCall(String itemId) {
        if (!cd.isConnectingToInternet()) {
            showNoInternetDialog();
            return;
        }
        loadingDialog.show();
        favouriteModelCall = RestClient.getInstance(getApplicationContext()).getApiService().addOrRemoveFavourite(Utility.getClientId(mContext), Utility.getApiKey(mContext), String.valueOf(Utility.getLoginSessionId(mContext)), itemId, "Series", Utility.getCurrentVendor(this));
        favouriteModelCall.enqueue(new Callback<FavouriteModel>() {
            @Override
            public void onResponse(Call<FavouriteModel> call, Response<FavouriteModel> response) {
                loadingDialog.dismiss();
                if (response.isSuccessful()) {
                    favouriteModel = response.body();
                    // FAILURE is compared with case, SUCCESS without; a FAILURE other than
                    // "user_not_login" changes nothing.
                    if (favouriteModel.getStatus().equals("FAILURE")) {
                        if (favouriteModel.getType().equalsIgnoreCase("user_not_login")) {
                            Utility.LogoutDeviceManager(mContext, SplashScreen.class);
                        }
                    } else if (favouriteModel.getStatus().equalsIgnoreCase("SUCCESS")) {
                        if (favouriteModel.getData().isFavourite()) {
                            favourite.setImageResource(R.mipmap.favourite_selected);
                            Toast.makeText(mContext, favouriteModel.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            favourite.setImageResource(R.mipmap.favourite_click);
                            Toast.makeText(mContext, favouriteModel.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<FavouriteModel> call, Throwable th) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Shows the locked-content dialog; its heading is hidden and only the translated lock message
     * is shown. Continue opens package selection with the item ID, the subscribe flag, a
     * "series_detail" origin and the vendor, choosing the phone or tablet screen by orientation.
     */
    public void dilaogPurhaseSvod() {
        if (!cd.isConnectingToInternet()) {
            showNoInternetDialog();
            return;
        }
        // This local dialog shadows the field used by the season popup, so opening it leaves that
        // field untouched.
        final Dialog dialog = new Dialog(this);
        RelativeLayout rellay = (RelativeLayout) getLayoutInflater().inflate(R.layout.tvod_dialog, null);
        dialog.setContentView(rellay);
        // Touching outside does not close it; only the two buttons do.
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(0.8f);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        }
        Button cancel_button = (Button) rellay.findViewById(R.id.cancel_button);
        Button contact_button = (Button) rellay.findViewById(R.id.contact_button);
        TextView headnigTv = (TextView) rellay.findViewById(R.id.tvod_heading_tv);
        headnigTv.setVisibility(View.INVISIBLE);

        TextView subHeadingTv = (TextView) rellay.findViewById(R.id.tvod_sub_heading_tv);
        if (Utility.getStringFromJson(mContext, translations.getSubscription_content_lock_text(), "Subscription_content_lock_text") != null) {
            subHeadingTv.setText(Utility.getStringFromJson(mContext, translations.getSubscription_content_lock_text(), "Subscription_content_lock_text"));
        }
        contact_button.setText(Utility.getStringFromJson(mContext, translations.getContinue_text(), "Continue_text"));
        cancel_button.setText(Utility.getStringFromJson(mContext, translations.getCancel_text(), "Cancel_text"));

        cancel_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        contact_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                if (!cd.isConnectingToInternet()) {
                    showNoInternetDialog();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("com.ivanx.show.extra", model.getData().getItemDetail().getItemID());
                // The subscribe flag is stored under the file-name key as a boolean.
                bundle.putBoolean("com.ivanx.file.name.extra", model.getData().getSubscribe());
                bundle.putString("com.ivanx.come.from.where.extra", "series_detail");
                bundle.putString("com.ivanx.vendor.id", vendorID);

                if (Utility.isPortrait(mContext)) {
                    Utility.startActivity(mContext, PackageSelectionMobActivity.class, false, bundle);
                } else {
                    Utility.startActivity(mContext, PackageSelectionTabActivity.class, false, bundle);

                }
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles three results: a season choice (SELECT_SEASON_NUMBER), an unlock confirmation
        // (1002) and the resume prompt (1003).
        switch (requestCode) {
            case SELECT_SEASON_NUMBER:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // A missing extra gives season 0; the labels and adapter then follow the
                        // same steps as onSeriesListSectionClick.
                        selectedSeason = bundle.getInt("com.ivanx.season.detail.selected.season.extra");
                        seasonNumberTitle.setText(Utility.getStringFromJson(mContext, translations.getSeason_text(), "Season_text") + " " + (selectedSeason + 1));
                        totalEpisode.setText(seasonsList.get(selectedSeason).getItems().size() + " " + Utility.getStringFromJson(mContext, translations.getEpisodes_text(), "Episodes_text"));
                        SeriesEpisodeAdapterTablet adapter = new SeriesEpisodeAdapterTablet(mContext, seasonsList.get(selectedSeason).getItems());
                        seriesTabViewPager.setAdapter(adapter);
                        adapter.setSectionClickListener(this);
                    }
                }
                break;
            case 1002:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String success = bundle.getString("com.ivanx.current.live.extra");
                        // An answer of "success", compared ignoring case, marks the item unlocked
                        // and posts a refresh event built with 1. The flag is raised before the
                        // producer is called directly and cleared after, then the opened episode
                        // plays.
                        if (success != null && success.equalsIgnoreCase("success")) {
                            model.getData().getItemDetail().setIsLock("0");
                            shouldSendEventManually = true;
                            BusProvider.getInstance().post(sendTabDataRefreshEvent());
                            shouldSendEventManually = false;
                            callPlayerLandsacpeActivity(season, epsiode,false);
                        }
                    }
                }
                break;
            case 1003:
                // Result code 2 is the popup's answer. A "true" for is_play_from_start sets the
                // stored position to 0; any other value keeps the saved position, so the player
                // resumes.
                if (resultCode == 2) {
                    if (data.getStringExtra("is_play_from_start").equals("true")) {
                        resumeBundle.putInt("com.ivanx.last.play.extra", 0);
                    }
                    Utility.startActivity(this, PlayerLandscapeActivity.class, false, resumeBundle);
                }
                break;
        }
    }

    /**
     * Asks for the parental PIN before playing the given zero-based season and episode. The dialog
     * stays open until a correct PIN or cancel, so a wrong PIN can be entered again.
     */
    public void confirmPINVerification(final int season,final int episode) {
        if (!cd.isConnectingToInternet()) {
            showNoInternetDialog();
            return;
        }
        final Dialog dialog = new Dialog(this);
        RelativeLayout rellay = (RelativeLayout) getLayoutInflater().inflate(R.layout.verify_pin_dialog, null);
        dialog.setContentView(rellay);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setDimAmount(0.9f);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        final EditText pinEt = (EditText) rellay.findViewById(R.id.parental_edit_text);
        Button cancel_button = (Button) rellay.findViewById(R.id.cancel_button);
        Button contact_button = (Button) rellay.findViewById(R.id.contact_button);
        TextView headnigTv = (TextView) rellay.findViewById(R.id.parental_control_heading_tv);
        TextView subheadnigTv = (TextView) rellay.findViewById(R.id.parental_control_sub_heading_tv);
        final ProgressBar loading_pb = (ProgressBar) rellay.findViewById(R.id.loading_pb);
        headnigTv.setText(Utility.getStringFromJson(mContext, translations.getPc_pin_verification(), "Pc_pin_verification"));
        subheadnigTv.setText(Utility.getStringFromJson(mContext, translations.getPc_enter_pin_text(), "Pc_enter_pin_text"));
        contact_button.setText(Utility.getStringFromJson(mContext, translations.getContinue_text(), "Continue_text"));
        cancel_button.setText(Utility.getStringFromJson(mContext, translations.getCancel_text(), "Cancel_text"));
        pinEt.setHint(Utility.getStringFromJson(mContext, translations.getPc_enter_pin(), "Pc_enter_pin"));

        cancel_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The soft keyboard is hidden before dismissing so it does not stay on screen over
                // the activity.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(pinEt.getWindowToken(), 0);
                dialog.dismiss();
            }
        });

        contact_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                if (!cd.isConnectingToInternet()) {
                    showNoInternetDialog();
                    return;
                }
                // Blank input, checked after trimming, shows the empty-PIN toast. Input must then
                // be at least 4 characters, counted without trimming: "123" shows the length
                // toast, while "1234" is sent.
                if (pinEt != null && !pinEt.getText().toString().trim().equalsIgnoreCase("")) {
                    if (pinEt.getText().length() > 3) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(pinEt.getWindowToken(), 0);
                        // The spinner is shown and brought in front of the dialog content while
                        // the PIN is checked; verifyPINWebService hides it again.
                        if (loading_pb != null && !loading_pb.isShown()) {
                            loading_pb.setVisibility(View.VISIBLE);
                            loading_pb.bringToFront();
                        }
                        verifyPINWebService(pinEt.getText().toString(), loading_pb, dialog,season,episode);
                    } else {
                        Toast.makeText(SeriesDetailActivity.this, Utility.getStringFromJson(mContext, translations.getPc_pin_character_limit(), "Pc_pin_character_limit"), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(SeriesDetailActivity.this, Utility.getStringFromJson(mContext, translations.getPc_pin_empty(), "Pc_pin_empty"), Toast.LENGTH_SHORT).show();

                }

            }
        });

        // The hint is cleared while the field has focus and restored when focus leaves.
        pinEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    pinEt.setHint("");
                } else {
                    pinEt.setHint(Utility.getStringFromJson(mContext, translations.getPc_enter_pin(), "Pc_enter_pin"));
                }

            }
        });

        dialog.show();
    }

    /**
     * Sends the PIN with the login session. On SUCCESS the dialog closes and playback restarts
     * with isFromPinVerify true. On FAILURE the session is logged out for "user_not_login", and
     * any other message is shown as a toast with the dialog left open.
     */
    private void verifyPINWebService(String pin, final ProgressBar loading_pb, final Dialog dialog,final int season,final int episode) {
        verifyModelCall = RestClient.getInstance(getApplicationContext()).getApiService().verifyPin(Utility.getClientId(getApplication()), Utility.getApiKey(getApplication()), String.valueOf(Utility.getLoginSessionId(getApplication())), pin);
        verifyModelCall.enqueue(new Callback<PinVerifyModel>() {
            @Override
            public void onResponse(Call<PinVerifyModel> call, Response<PinVerifyModel> response) {
                if (response.isSuccessful()) {
                    verifyModel = response.body();
                    if (loading_pb != null && loading_pb.isShown()) {
                        loading_pb.setVisibility(View.GONE);
                    }

                    if (verifyModel.getStatus().equals("FAILURE")) {
                        if (verifyModel.getType().equalsIgnoreCase("user_not_login")) {
                            Utility.LogoutDeviceManager(mContext, SplashScreen.class);
                        } else {
                            Toast.makeText(getApplication(), verifyModel.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else if (verifyModel.getStatus().equals("SUCCESS")) {
                        dialog.dismiss();
                        callPlayerLandsacpeActivity(season, episode,true);
                    }
                }
            }

            @Override
            public void onFailure(Call<PinVerifyModel> call, Throwable th) {
                // A network failure only hides the spinner, so the user can try again.
                if (loading_pb != null && loading_pb.isShown()) {
                    loading_pb.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * The connection is checked before anything else. Only changes made by the user on this bar
     * are sent, as the float's text, for example "4.0".
     */
    public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
        if (!cd.isConnectingToInternet()) {
            showNoInternetDialog();
            return;
        }
        if (simpleRatingBar == ratingBar && fromUser) {
            if (model != null && model.getData() != null && model.getData().getItemDetail() != null && model.getData().getItemDetail().getItemID() != null) {
                setSeriesRating(String.valueOf(simpleRatingBar.getRating()), model.getData().getItemDetail().getItemID());
            }
        }

    }

    /**
     * Cancels any earlier rating request still in flight, so only the newest rating's response can
     * update the bar.
     */
    private void setSeriesRating(String rating, String id) {
        if (ratingModelCall != null) {
            ratingModelCall.cancel();
        }
        ratingModelCall = RestClient.getInstance(getApplicationContext()).getApiService().setRating(Utility.getClientId(getApplication()), Utility.getApiKey(getApplication()), String.valueOf(Utility.getLoginSessionId(getApplication())), id, "Series", rating);
        ratingModelCall.enqueue(new Callback<RatingModel>() {
            @Override
            public void onResponse(Call<RatingModel> call, Response<RatingModel> response) {
                if (response.isSuccessful()) {
                    ratingModel = response.body();
                    if (ratingModel.getStatus().equals("FAILURE")) {
                        if (ratingModel.getType().equalsIgnoreCase("user_not_login")) {
                            Utility.LogoutDeviceManager(mContext, SplashScreen.class);
                        }
                    } else if (ratingModel.getStatus().equals("SUCCESS")) {
                        // The bar then shows the server's average rating, not the value the user
                        // picked.
                        ratingBar.setRating(ratingModel.getData().getAverageRating());
                    }
                }
            }

            @Override
            public void onFailure(Call<RatingModel> call, Throwable th) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration matches the unregister in onPause, so bus events and the producer below are
        // active only while the activity is in the foreground.
        BusProvider.getInstance().register(this);
        // Runs on each resume so the music pulse state matches the player after returning from
        // another screen.
        checkMusicPlayer();

    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Otto producer for TvodDataRefreshEvent: subscribers registering on the bus get an event
     * built with 0. Right after shouldSendEventManually is raised they get one built with 1, and
     * the flag is cleared here so only one call sees it.
     */
    @Produce
    public TvodDataRefreshEvent sendTabDataRefreshEvent() {
        if (!shouldSendEventManually) {
            return new TvodDataRefreshEvent(0);
        }
        shouldSendEventManually = false;
        return new TvodDataRefreshEvent(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in setValues.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Needs a loaded model. For a subscription item, a new intent is treated as the unlock:
        // the item is marked unlocked, a refresh event built with 1 is posted, and the opened
        // episode plays.
        if (model.getData().getItemDetail().getPurchaseType().equalsIgnoreCase("Subscription")) {
            model.getData().getItemDetail().setIsLock("0");
            shouldSendEventManually = true;
            BusProvider.getInstance().post(sendTabDataRefreshEvent());
            shouldSendEventManually = false;
            callPlayerLandsacpeActivity(season, epsiode,false);
        }
    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.series_detail_activity;
    }

    /**
     * Reads the launch extras and finds every view, then sets up the toolbar and the initial radio
     * pulse state. seriesNumber is read only when the "come from where" extra is present.
     */
    public void setupView() {
        if (bundle != null) {
            seriesId = bundle.getString("com.ivanx.series.detail.id.extra");
            // shareID takes the series ID before initAPICall can replace seriesId.
            shareID = seriesId;
            episodeId = bundle.getString("com.ivanx.episode.detail.id.extra");
            searchEpisode = bundle.getString("com.ivanx.come.from.where.extra");
            if (searchEpisode != null) {
                seriesNumber = bundle.getString("com.ivanx.current.series.extra");
            }
            seriesType = bundle.getString(Utility.TYPE);
        }

        toolbarHeaderView = (HeaderView) findViewById(R.id.toolbar_header_view);
        floatHeaderView = (HeaderView) findViewById(R.id.float_header_view);
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        main_content = (CoordinatorLayout) findViewById(R.id.main_content);
        movieBackgroundImage = (ImageView) findViewById(R.id.movie_background_image);
        langValue = (TextView) findViewById(R.id.lang_value);
        starValue = (TextView) findViewById(R.id.star_value);
        writersValue = (TextView) findViewById(R.id.writers_value);
        lang_title = (TextView) findViewById(R.id.lang_title);
        star_title = (TextView) findViewById(R.id.star_title);
        directors_title = (TextView) findViewById(R.id.directors_title);
        writers_title = (TextView) findViewById(R.id.writers_title);
        directorsValue = (TextView) findViewById(R.id.directors_value);
        description = (TextView) findViewById(R.id.description);
        type = (TextView) findViewById(R.id.type);
        youMayLikeTv = (TextView) findViewById(R.id.you_may_like_tv);
        moreLessTxt = (TextView) findViewById(R.id.more_less_txt);
        posterIv = (ImageView) findViewById(R.id.vod_iv);
        viewPager = (WrapContentHeightViewPager) findViewById(R.id.movies_detail_view_pager);
        playIv = (ImageView) findViewById(R.id.play_iv);
        posterTypeIv = (ImageView) findViewById(R.id.type_iv);
        favourite = (ImageView) findViewById(R.id.favourite);
        ratingBar = (SimpleRatingBar) findViewById(R.id.ratingBar);
        epg_value = (CustomTextFont) findViewById(R.id.epg_value);
        seasonNumberTitle = (TextView) findViewById(R.id.season_number_title);
        totalEpisode = (TextView) findViewById(R.id.text_episodes);
        // This second lookup replaces the one made above, so viewPager ends up as
        // series_detail_view_pager, which the phone tabs use.
        viewPager = (WrapContentHeightViewPager) findViewById(R.id.series_detail_view_pager);
        suggestionTabViewPager = (ViewPager) findViewById(R.id.suggestion_view_pager);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        seriesTabViewPager = (ViewPagerHeight) findViewById(R.id.view_pager_episodes);
        seasonTitleRl = (RelativeLayout) findViewById(R.id.season_title_rl);
        shareIv = (ImageView) findViewById(R.id.share_image);
        shareIvToolBar = (ImageView) findViewById(R.id.share_image_toolbar);
        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);

        mControlsFragment = (PlaybackControlsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_playback_controls);
        loadingDialog = new CustomLoadingDialog(mContext);
        // Sets the starting pulse state once; later changes arrive through mMessageReceiver.
        if (sharedPreferences.getBoolean("isPlayingRadio", false)) {
            mControlsFragment.setAlbumArtImage();
            mControlsFragment.pulseEffect.setVisibility(View.VISIBLE);
            mControlsFragment.pulseEffect.startRippleAnimation();
        }
        // Toolbar setup failures are caught and printed, so a missing view here does not stop the
        // rest of setup.
        try {
            if (isTablet) {
                setSupportActionBar(toolbar);
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                toolbar.setNavigationIcon(R.drawable.icon_x);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SeriesDetailActivity.this.finish();
                    }
                });
                // Both layouts register for app bar offsets, which onOffsetChanged uses to show
                // the toolbar title only when fully collapsed.
                appBarLayout.addOnOffsetChangedListener(this);

                // The season title row exists only in some layouts, hence the null check before it
                // gets the click listener.
                if(seasonTitleRl!= null)
                seasonTitleRl.setOnClickListener(this);

            } else {
                // The divider is found only on phones, and bindData makes it visible in the phone
                // branch.
                horizontalLineDivider = (Button) findViewById(R.id.b2);
                setSupportActionBar(toolbar);
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                toolbar.setNavigationIcon(R.mipmap.back_btn);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SeriesDetailActivity.this.finish();
                    }
                });
                appBarLayout.addOnOffsetChangedListener(this);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Guests cannot mark favourites, so the icon is hidden for them.
        if (Utility.isUserLogin(mContext)) {
            favourite.setVisibility(View.VISIBLE);
        } else {
            favourite.setVisibility(View.GONE);
        }
    }


    /**
     * Reads whether the PlayerScreen instance is set to play, then after a 100 ms delay shows or
     * hides the pulse on the music controls fragment to match. The play state is read before the
     * delay, and any exception is printed instead of thrown.
     */
    public void checkMusicPlayer() {
        try {
            playerScreen = PlayerScreen.getInstance(this);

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
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void updateLocalCache() {

    }

    @Override
    protected boolean applyDialogTheme() {
        return true;
    }

}
