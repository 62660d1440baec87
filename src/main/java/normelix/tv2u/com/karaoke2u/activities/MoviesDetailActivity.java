/*
 * Shows the detail screen for one movie. It loads the item by id and vendor from the launch
 * extras, then binds the title, artwork, credits, rating, purchase state and favourite flag.
 * Suggestions and trailers appear as a tabbed pager on phones or as recycler lists on tablets. The
 * loaded model is shared state: bindData, the play, purchase and PIN paths, the pager adapter and
 * the purchase-result handlers all read it, so they depend on the detail request having succeeded
 * first. Playback runs through playRestriction, an optional PIN check and startPlayer, which may
 * detour through a resume prompt whose extras are kept in resumeBundle across recreation. A
 * finished purchase, reported through onActivityResult or onNewIntent, marks the item purchased
 * and posts a refresh event on the Otto bus.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Produce;
import com.squareup.picasso.Picasso;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.PlayerLandscapeActivity;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.MoviesSuggestionDetailAdapter;
import normelix.tv2u.com.karaoke2u.adapters.TrailorMobAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.MoviesDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MoviesDetailTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.OrderSummaryMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.OrderSummaryTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CircleIndicator;
import normelix.tv2u.com.karaoke2u.custom.CustomNoInternetDialog;
import normelix.tv2u.com.karaoke2u.custom.CustomTextFont;
import normelix.tv2u.com.karaoke2u.custom.HeaderView;
import normelix.tv2u.com.karaoke2u.custom.SimpleRatingBar;
import normelix.tv2u.com.karaoke2u.custom.VerticalSpaceItemDecorator;
import normelix.tv2u.com.karaoke2u.custom.WrapContentHeightViewPager;
import normelix.tv2u.com.karaoke2u.fragments.MoviesSuggestionFragment;
import normelix.tv2u.com.karaoke2u.fragments.PlaybackControlsFragment;
import normelix.tv2u.com.karaoke2u.fragments.PlaybackPlayerControlsFragment;
import normelix.tv2u.com.karaoke2u.fragments.TrailersFragment;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.interfaces.OnMovieSuggestionClickListener;
import normelix.tv2u.com.karaoke2u.interfaces.OnTrailerClickListener;
import normelix.tv2u.com.karaoke2u.models.favourites.FavouriteModel;
import normelix.tv2u.com.karaoke2u.models.movie_detail.Items;
import normelix.tv2u.com.karaoke2u.models.movie_detail.MovieDetailModel;
import normelix.tv2u.com.karaoke2u.models.movie_detail.Sections;
import normelix.tv2u.com.karaoke2u.models.movie_detail.Trailer;
import normelix.tv2u.com.karaoke2u.models.pin_verification.PinVerifyModel;
import normelix.tv2u.com.karaoke2u.models.rating.RatingModel;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.SubscriptionMaster;
import normelix.tv2u.com.karaoke2u.utils.TvodDataRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Acts as its own listener for app bar offsets, icon clicks, rating changes, trailer taps and
 * suggestion taps. The adapters and fragments it creates therefore call back into this activity
 * rather than handling those events themselves.
 */
public class MoviesDetailActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener, SimpleRatingBar.OnRatingBarChangeListener, OnTrailerClickListener, OnMovieSuggestionClickListener {
    AppBarLayout appBarLayout;
    CircleIndicator circleIndicator;
    CollapsingToolbarLayout collapsingToolbarLayout;
    TextView description;
    TextView directorsValue;
    TextView directors_title;
    ImageView download;
    CustomTextFont epg_value;
    ImageView favourite;
    HeaderView floatHeaderView;
    Button horizontalLineDivider;
    TextView langValue;
    TextView lang_title;
    CoordinatorLayout main_content;
    TextView moreLessTxt;
    ImageView movieBackgroundImage;
    TextView noContentFoundTextView;
    ImageView playIv;
    ImageView posterIv;
    ImageView posterTypeIv;
    ImageView purchaseIv;
    SimpleRatingBar ratingBar;
    TextView starValue;
    TextView star_title;
    RecyclerView suggestionsRecyclerView;
    TabLayout tabLayout;
    Toolbar toolbar;
    HeaderView toolbarHeaderView;
    TextView trailersText;
    RecyclerView trailorRecyclerView;
    TextView type;
    WrapContentHeightViewPager viewPager;
    TextView writersValue;
    TextView writers_title;
    private ImageView shareIv;
    private ImageView shareIvToolBar;
    TextView movieSuggestionsText;
    /**
     * Read from the is_tablet resource before super.onCreate. It decides which views setupView
     * looks up: on tablets the pager, indicator and divider stay null, and on phones the two
     * recycler views and their headings stay null. Every use of those fields is gated on this
     * flag.
     */
    boolean tabletSize;
    /**
     * Item id taken from the launch extras. initAPICall makes no request when it is null or empty,
     * and the favourite, rating and share calls send it unchanged.
     */
    String moviesId;
    /**
     * Vendor from the launch extras, falling back to Utility.getCurrentVendor when the extra is
     * absent. It is used for sharing, for the SubscriptionMaster check and in the package
     * selection extras.
     */
    String vendorID;
    private Call<MovieDetailModel> movieDetailCall;
    public PlaybackControlsFragment mControlsFragment;
    /**
     * Created only on phones, by bindData; refreshViews reattaches this same instance to the
     * pager.
     */
    private MyAdapter myAdapter;
    boolean isMusicPlaying;
    PlaybackPlayerControlsFragment mControlsFragmentMusic;
    private PlayerScreen playerScreen;
    private RelativeLayout rootLayout;
    Call<PinVerifyModel> verifyModelCall;
    PinVerifyModel verifyModel;
    Call<RatingModel> ratingModelCall;
    RatingModel ratingModel;
    /**
     * Remembers whether onOffsetChanged last hid or showed the toolbar title, so visibility
     * changes only when the offset crosses the fully collapsed point, not on every scroll event.
     * It starts false, so the first offset short of full collapse hides the title.
     */
    private boolean isHideToolbarView = false;
    /**
     * Set when a transactional purchase starts from the purchase icon rather than the play icon.
     * When that purchase completes, the result paths only refresh state and clear this flag
     * instead of continuing to playback.
     */
    private boolean fromPurchaseTag = false;
    /**
     * Last detail response, stored before it is checked. Once set, sendApiCall binds it again
     * without a new request, and the click, PIN and purchase paths dereference it.
     */
    private MovieDetailModel model;
    /**
     * Chooses which TvodDataRefreshEvent sendTabDataRefreshEvent builds. Manual posts set it to
     * true just before the call and get 1; calls made by the bus itself see false and get 0.
     */
    private boolean shouldSendEventManually = false;
    /**
     * Set from the in-app launch flag in setupView. When true, each redirect to the language
     * screen carries the come-from-in-app extra.
     */
    private Boolean comeFromInApp = false;
    private Call<FavouriteModel> favouriteModelCall;
    private FavouriteModel favouriteModel;
    /**
     * Registered in setupView for the pulse-animator action and unregistered in onDestroy, so it
     * only receives broadcasts while the activity exists.
     */
    protected BroadcastReceiver mMessageReceiver;
    /**
     * Player extras held while the resume prompt is open. onSaveInstanceState saves them and
     * onCreate restores them, so a result with code 2 can still start the player after the
     * activity has been recreated.
     */
    private Bundle resumeBundle;

    /**
     * The receiver is built in the constructor so the field exists before setupView registers it
     * and before onDestroy unregisters it. Each broadcast rereads the isPlayingRadio preference
     * and, on the UI thread, either sets the album art and starts the ripple on the controls
     * fragment or hides the ripple and stops it.
     */
    public MoviesDetailActivity() {
        mMessageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                runOnUiThread(new Runnable() {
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
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Set before super.onCreate, so the device flag and the restored resume extras are already
        // in place for anything that runs during the base class's creation.
        tabletSize = getResources().getBoolean(R.bool.is_tablet);
        if (bundle != null) {
            resumeBundle = bundle.getBundle("resume_bundle");
        }

        super.onCreate(bundle);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persists the pending player extras under resume_bundle; null is stored when no resume
        // prompt is pending, and onCreate reads it back the same way.
        outState.putBundle("resume_bundle", resumeBundle);
    }

    @Override
    protected boolean applyDialogTheme() {
        return true;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.movies_detail_activity;
    }

    @Override
    protected void setViews() {
        // View lookup, the toolbar and the pulse receiver are all set up in setupView.
        setupView();
    }

    @Override
    protected void setValues() {

    }

    @Override
    protected void setActions() {
        // Both share icons, one in the header and one on the toolbar, share the same movie id,
        // vendor and "movie" type. When cd.isConnectingToInternet() returns false they show the
        // offline dialog instead.
        shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                if (!cd.isConnectingToInternet()) {
                    showNoInternetDialog();
                } else {
                    Utility.shareApp(MoviesDetailActivity.this, moviesId, vendorID, "movie");
                }
            }
        });
        shareIvToolBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                if (!cd.isConnectingToInternet()) {
                    showNoInternetDialog();
                } else {
                    Utility.shareApp(MoviesDetailActivity.this, moviesId, vendorID, "movie");
                }
            }
        });
        playIv.setOnClickListener(this);
        purchaseIv.setOnClickListener(this);
        favourite.setOnClickListener(this);
        // Whole-star steps, so setMovieRating receives a whole number in float form; for example a
        // rating of 4 is sent as the string "4.0".
        ratingBar.setStepSize(1f);
        ratingBar.setOnRatingBarChangeListener(this);
    }

    @Override
    protected void initAPICall() {
        // A launch without the item id extra makes no request, so the layout stays unbound.
        if (moviesId != null && moviesId.length() > 0) {
            sendApiCall(true);
        }
    }

    public void showNoInternetDialog() {
        CustomNoInternetDialog dialog = new CustomNoInternetDialog(this);
        dialog.setCallBack(null);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A loader still showing from a pending request is dismissed so it does not outlive the
        // activity's window. The pulse receiver registered in setupView is removed afterwards.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    private void sendApiCall(final boolean shouldShowLoader) {
        // An already loaded model is bound again with no request. Only the first call, or a call
        // after a transport failure that left model null, goes to the network.
        if (model != null) {
            bindData();
        } else {
            // The loader is shown only when requested. The transport-failure path dismisses it
            // only in that case, while the response paths dismiss it whenever it is showing.
            if (shouldShowLoader) {
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
            }
            // Requests the item as type "Movie" with the client id, API key, session id and
            // moviesId; the call object is kept in movieDetailCall.
            movieDetailCall = RestClient.getInstance(getApplicationContext()).getApiService()
                    .getMoviesDetail(Utility.getClientId(mContext),
                            Utility.getApiKey(mContext),
                            String.valueOf(Utility.getLoginSessionId(mContext)),
                            "Movie",
                            moviesId);
            movieDetailCall.enqueue(new Callback<MovieDetailModel>() {
                @Override
                public void onResponse(Call<MovieDetailModel> call, final Response<MovieDetailModel> response) {
                    // Utility.isFailure receives the HTTP status code together with two paths. Its
                    // onFailure path reissues the whole request with the loader shown, and its
                    // goDefault path handles the response as below.
                    Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                        @Override
                        public void onFailure() {
                            sendApiCall(true);
                        }

                        @Override
                        public void goDefault() {
                            if (response.isSuccessful()) {
                                // Stored before any check, so a payload without item detail still
                                // becomes the cached model that later sendApiCall calls bind.
                                model = response.body();
                                if (model == null) {
                                    return;
                                }
                                // A payload with no data or no item detail hides the main content
                                // and shows the no-content text under a second toolbar. That
                                // toolbar gets the same close (tablet) or back (phone) navigation
                                // as the main one, and the share icon is hidden.
                                if (model.getData() == null
                                        ||
                                        model.getData().getItemDetail() == null) {

                                    main_content.setVisibility(View.GONE);
                                    toolbar = (Toolbar) findViewById(R.id.second_toolbar);
                                    noContentFoundTextView = (TextView) findViewById(R.id.no_content_found_tv);
                                    try {
                                        if (tabletSize) {
                                            setSupportActionBar(toolbar);
                                            getSupportActionBar().setTitle("");
                                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                            toolbar.setNavigationIcon(R.drawable.icon_x);
                                            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    finish();
                                                }
                                            });
                                        } else {
                                            toolbar.setNavigationIcon(R.mipmap.back_btn);
                                            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    finish();
                                                }
                                            });
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    shareIv.setVisibility(View.GONE);
                                    noContentFoundTextView.setText(Utility.getStringFromJson(mContext, translations.getNo_content_available_text()));
                                    rootLayout.setVisibility(View.VISIBLE);
                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                } else {
                                    // A user_not_login type logs the device out to SplashScreen
                                    // instead of binding, and the loader is not dismissed on this
                                    // path.
                                    if (model.getType().equalsIgnoreCase("user_not_login")) {
                                        Utility.LogoutDeviceManager(mContext, SplashScreen.class);
                                    } else {
                                        bindData();
                                        if (loadingDialog != null && loadingDialog.isShowing()) {
                                            loadingDialog.dismiss();
                                        }
                                    }
                                }
                            } else {
                                // A non-successful HTTP response only clears the loader, so the
                                // screen stays unbound.
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Call<MovieDetailModel> call, Throwable t) {
                    // On a transport failure model stays null, so a later sendApiCall makes a
                    // fresh request.
                    if (loadingDialog.isShowing() && shouldShowLoader) {
                        loadingDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Fills every view from model in this order: translated headings, the suggestions and trailers
     * area, title and rating, download icon, artwork, purchase icon and tag, credits, description
     * and the more/less toggle. An early return covers only a null model.
     */
    private void bindData() {
        if (model == null) {
            return;
        }

        lang_title.setText(Utility.getStringFromJson(mContext, translations.getLanguages_heading(), "Languages_heading"));
        star_title.setText(Utility.getStringFromJson(mContext, translations.getStars_heading(), "Stars_heading"));
        directors_title.setText(Utility.getStringFromJson(mContext, translations.getDirectors_text(), "Directors_text"));
        writers_title.setText(Utility.getStringFromJson(mContext, translations.getWriters_text(), "Writers_text"));
        moreLessTxt.setText(Utility.getStringFromJson(mContext, translations.getShow_more(), "Show_more"));

        // Suggestions come only from the first section. On phones they go into the tabbed pager,
        // which trailers alone also need, and on tablets into a horizontal list.
        if (model.getData() != null &&
                (model.getData().getSections() != null &&
                model.getData().getSections().size() > 0 &&
                model.getData().getSections().get(0).getItems() != null &&
                model.getData().getSections().get(0).getItems().size() > 0 ||
                !tabletSize && model.getData().getTrailers() != null &&
                model.getData().getTrailers().size() > 0 &&
                model.getData().getTrailers().get(0).getItems() != null &&
                model.getData().getTrailers().get(0).getItems().size() > 0)) {
            // On the phone path both tabs are added unconditionally, matching the two pages
            // MyAdapter reports on phones. The circle indicator is hidden but still bound to the
            // pager.
            if (!tabletSize) {
                horizontalLineDivider.setVisibility(View.VISIBLE);
                if (viewPager.getVisibility() == View.GONE) {
                    viewPager.setVisibility(View.VISIBLE);
                }
                if (!tabletSize) {
                    if (tabLayout.getVisibility() == View.GONE) {
                        tabLayout.setVisibility(View.VISIBLE);
                    }
                }
                if (circleIndicator.getVisibility() != View.GONE) {
                    circleIndicator.setVisibility(View.GONE);
                }
                // A new adapter on the activity's fragment manager. Its pages fetch their lists
                // through getSections and getTrailers when the pager creates them.
                myAdapter = new MyAdapter(getSupportFragmentManager());
                viewPager.setAdapter(myAdapter);
                tabLayout.addTab(tabLayout.newTab().setText(Utility.getStringFromJson(mContext, translations.getSuggestions_text(), "Suggestions_text")));
                tabLayout.addTab(tabLayout.newTab().setText(Utility.getStringFromJson(mContext, translations.getTrailers_text(), "Trailers_text")));
                // Two-way link: swiping updates the selected tab through the page listener, and
                // tapping a tab moves the pager to that position.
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
                circleIndicator.setViewPager(viewPager);
            } else {
                // On the tablet path the first section's items go into a horizontal list whose
                // clicks reach onSuggestionClick. Focus is turned off on the list and its heading.
                movieSuggestionsText.setText(Utility.getStringFromJson(mContext, translations.getSuggestions_text(), "Suggestions_text"));
                movieSuggestionsText.setFocusable(false);
                suggestionsRecyclerView.setHasFixedSize(true);
                suggestionsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                suggestionsRecyclerView.addItemDecoration(new VerticalSpaceItemDecorator((int) getResources().getDimension(R.dimen.margin_5)));
                suggestionsRecyclerView.setNestedScrollingEnabled(false);
                suggestionsRecyclerView.setFocusable(false);
                MoviesSuggestionDetailAdapter moviesSuggestionDetailAdapter = new MoviesSuggestionDetailAdapter(this, model.getData().getSections().get(0).getItems(), false);
                moviesSuggestionDetailAdapter.setMovieSuggestionClickListener(this);
                suggestionsRecyclerView.setAdapter(moviesSuggestionDetailAdapter);
            }
        } else if (!tabletSize) {
            // On phones this branch is reached only when data is null or there are neither
            // suggestions nor trailers, so the trailer check below always hides the tabs and
            // pager.
            circleIndicator.setVisibility(View.GONE);
            if (model.getData() == null ||
                    model.getData().getTrailers() == null ||
                    model.getData().getTrailers().size() <= 0 ||
                    model.getData().getTrailers().get(0).getItems() == null ||
                    model.getData().getTrailers().get(0).getItems().size() <= 0) {
                tabLayout.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
            }
        } else {
            // A tablet with no suggestions hides only the heading; the suggestions list gets no
            // adapter.
            movieSuggestionsText.setVisibility(View.GONE);
        }
        if (model.getData() != null &&
                model.getData().getTrailers() != null &&
                model.getData().getTrailers().size() > 0 &&
                model.getData().getTrailers().get(0).getItems() != null &&
                model.getData().getTrailers().get(0).getItems().size() > 0) {
            // Tablets show trailers in a three-column grid. On phones the trailers already live in
            // the pager's second tab, so phones do nothing in this block.
            if (tabletSize) {
                trailersText.setText(Utility.getStringFromJson(mContext, translations.getTrailers_text(), "Trailers_text"));
                trailersText.setFocusable(false);
                trailorRecyclerView.setHasFixedSize(true);
                trailorRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                trailorRecyclerView.setNestedScrollingEnabled(false);
                trailorRecyclerView.setFocusable(false);
                TrailorMobAdapter trailorMobAdapter = new TrailorMobAdapter(MoviesDetailActivity.this, model.getData().getTrailers().get(0).getItems(), false);
                trailorMobAdapter.setTrailerClickListener(MoviesDetailActivity.this);
                trailorRecyclerView.setAdapter(trailorMobAdapter);
            }
        } else if (tabletSize) {
            // A tablet with no trailers hides the trailers heading; the grid gets no adapter.
            trailersText.setVisibility(View.GONE);
        }

        // Both header views receive the same decoded title; onOffsetChanged toggles only the
        // toolbar one.
        toolbarHeaderView.bindTo(Utility.getStringFromJson(mContext, model.getData().getItemDetail().getTitle()));
        floatHeaderView.bindTo(Utility.getStringFromJson(mContext, model.getData().getItemDetail().getTitle()));
        ratingBar.setRating(model.getData().getItemDetail().getRating());

        // Only a download flag of 0 hides the icon; any other value, such as 1, shows it.
        if (model.getData().getItemDetail().getIsDownloadAble() == 0) {
            download.setVisibility(View.GONE);
        } else {
            download.setVisibility(View.VISIBLE);
        }

        // Picasso loads the large image as the backdrop and the regular image as the poster, each
        // with an error drawable. Only the poster has a placeholder while loading.
        Picasso.with(MoviesDetailActivity.this).load(model.getData().getItemDetail().getLargeImageURL()).error(R.drawable.icon_banner_error).into(movieBackgroundImage);
        Picasso.with(MoviesDetailActivity.this).load(model.getData().getItemDetail().getImageURL()).placeholder(R.mipmap.poster_place_holder).error(R.mipmap.poster_place_holder).into(posterIv);
        // Purchase icon: Purchased shows it with the selected background, Transactional shows it
        // with the normal background, and every other type hides it.
        if (model.getData().getItemDetail().getPurchaseType().equalsIgnoreCase("Purchased")) {
            purchaseIv.setVisibility(View.VISIBLE);
            purchaseIv.setBackgroundResource(R.drawable.purchase_selected);
        } else if (model.getData().getItemDetail().getPurchaseType().equalsIgnoreCase("Transactional")) {
            purchaseIv.setVisibility(View.VISIBLE);
            purchaseIv.setBackgroundResource(R.drawable.purchase_normal);
        } else {
            purchaseIv.setVisibility(View.GONE);
        }
        // Tag: Free, Purchased and Transactional each get their own tag, and any other type, for
        // example Subscription, hides the tag view. The two chains are separate, so a Free item
        // shows a tag but no purchase icon.
        if (model.getData().getItemDetail().getPurchaseType().equalsIgnoreCase("Free")) {
            posterTypeIv.setBackgroundResource(R.drawable.tag_free);
        } else if (model.getData().getItemDetail().getPurchaseType().equalsIgnoreCase("Purchased")) {
            posterTypeIv.setBackgroundResource(R.drawable.tag_purchased);
        } else if (model.getData().getItemDetail().getPurchaseType().equalsIgnoreCase("Transactional")) {
            posterTypeIv.setBackgroundResource(R.drawable.tag_premium);
        } else {
            posterTypeIv.setVisibility(View.GONE);
        }
        langValue.setText(model.getData().getItemDetail().getLanguages());
        starValue.setText(model.getData().getItemDetail().getStars());
        writersValue.setText(model.getData().getItemDetail().getWriters());
        directorsValue.setText(model.getData().getItemDetail().getDirectors());
        description.setText(Utility.getStringFromJson(mContext, model.getData().getItemDetail().getDescription()));
        epg_value.setText(model.getData().getItemDetail().getTVRating());
        // Renders as " | <year> | <genres>" with a leading separator, so it reads as a
        // continuation of the text beside it.
        type.setText(" | " + model.getData().getItemDetail().getReleaseYear() + " | " + model.getData().getItemDetail().getGenres());
        // The favourite icon starts from the server's flag; sendFavouriteUnfavouriteApiCall
        // updates it later.
        if (model.getData().getItemDetail().getIsFavourite()) {
            favourite.setImageResource(R.mipmap.favourite_selected);
        } else {
            favourite.setImageResource(R.mipmap.favourite_click);
        }
        // Posted to the view so the count is taken after layout, when getLineCount reflects the
        // wrapped text. More than four lines shows the toggle; four or fewer hides it.
        description.post(new Runnable() {
            @Override
            public void run() {
                if (description.getLineCount() > 4) {
                    moreLessTxt.setVisibility(View.VISIBLE);
                } else {
                    moreLessTxt.setVisibility(View.GONE);
                }
            }
        });
        // The toggle finds its state by comparing its own label with the translated show-more
        // text, so the two translated labels must differ. Expanding removes the line cap and
        // collapsing sets it back to 4; both re-render the description through Html.fromHtml.
        moreLessTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                if (moreLessTxt.getText().toString().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getShow_more(), "Show_more"))) {
                    description.setMaxLines(Integer.MAX_VALUE);
                    description.setText(Html.fromHtml(Utility.getStringFromJson(mContext, model.getData().getItemDetail().getDescription())));
                    moreLessTxt.setText(Utility.getStringFromJson(mContext, translations.getShow_less(), "Show_less"));
                } else {
                    description.setMaxLines(4);
                    description.setText(Html.fromHtml(Utility.getStringFromJson(mContext, model.getData().getItemDetail().getDescription())));
                    moreLessTxt.setText(Utility.getStringFromJson(mContext, translations.getShow_more(), "Show_more"));
                }
            }
        });
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout2, int verticalOffset) {
        // The toolbar title is shown only while the app bar is fully collapsed
        int maxScroll = appBarLayout2.getTotalScrollRange();
        // With a scroll range of 300, an offset of -300 gives 1.0 and shows the title if it is
        // hidden, and -150 gives 0.5 and hides it if it is shown. Each branch flips the flag, so
        // repeated events in the same state change nothing.
        float percentage = ((float) Math.abs(verticalOffset)) / ((float) maxScroll);
        if (percentage == 1.0f && isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.VISIBLE);
            isHideToolbarView = !isHideToolbarView;
        } else if (percentage < 1.0f && !isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.GONE);
            isHideToolbarView = !isHideToolbarView;
        }
    }

    /**
     * Shared handler for the favourite, purchase and play icons; the share icons have their own
     * listeners. Each tap first calls Utility.doubleClickHandler, and when
     * cd.isConnectingToInternet() returns false it stops at the offline dialog.
     */
    @Override
    public void onClick(View v) {
        Utility.doubleClickHandler(v);
        if (!cd.isConnectingToInternet()) {
            showNoInternetDialog();
            return;
        }
        switch (v.getId()) {
            case R.id.favourite:
                if (moviesId != null) {
                    // Only the id is sent; the response's isFavourite value, not the current icon,
                    // decides which icon is shown afterwards.
                    sendFavouriteUnfavouriteApiCall(moviesId);
                }
                return;
            case R.id.purchase_iv:
                // The purchase icon acts only for Transactional items, and fromPurchaseTag is set
                // first so a completed purchase refreshes state without starting playback.
                // Logged-out users go to the language screen, mobile or tablet by orientation,
                // instead of the dialog.
                if (model != null && model.getData().getItemDetail().getPurchaseType().equalsIgnoreCase("Transactional")) {
                    fromPurchaseTag = true;
                    if (Utility.isUserLogin(mContext)) {
                        dilaogPurhaseTvod(Utility.getStringFromJson(mContext, model.getData().getItemDetail().getTitle()), model.getData().getItemDetail().getPrice(), model.getData().getItemDetail().getPriceCurrencyCode());
                    } else {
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
                    }
                    return;
                }
                return;
            case R.id.play_iv:
                // Play routing by purchase type: Transactional asks to buy, or sends logged-out
                // users to the language screen; Subscription checks the subscription; Free needs a
                // login; any other type goes straight to playRestriction.
                if (model != null && model.getData() != null && model.getData().getItemDetail() != null) {
                    if (model.getData().getItemDetail().getPurchaseType().equalsIgnoreCase("Transactional")) {
                        if (Utility.isUserLogin(mContext)) {
                            dilaogPurhaseTvod(Utility.getStringFromJson(mContext, model.getData().getItemDetail().getTitle()), model.getData().getItemDetail().getPrice(), model.getData().getItemDetail().getPriceCurrencyCode());
                        } else {
                            Bundle bundle2 = null;
                            if (comeFromInApp) {
                                bundle2 = new Bundle();
                                bundle2.putString("com.ivanx.come.from.where.extra", "com.ivanx.come.from.in_app.extra");
                            }
                            if (Utility.isPortrait(mContext)) {
                                Utility.startActivity(mContext, PreferedLanguageMobActivity.class, false, bundle2);
                            } else {
                                Utility.startActivity(mContext, PreferedLanguageTabActivity.class, false, bundle2);
                            }
                        }
                    } else if (model.getData().getItemDetail().getPurchaseType().equalsIgnoreCase("Subscription")) {
                        // Only a logged-in user that SubscriptionMaster reports as subscribed for
                        // this vendor reaches playback. Everyone else, logged in or not, sees the
                        // subscription dialog.
                        if (Utility.isUserLogin(mContext)) {
                            SubscriptionMaster subscriptionMaster = new SubscriptionMaster(mContext);
                            if (subscriptionMaster.isUserSubscribe(vendorID)) {
                                playRestriction();
                            } else {
                                dilaogPurhaseSvod();
                            }
                        } else {
                            dilaogPurhaseSvod();
                        }
                    } else if (model.getData().getItemDetail().getPurchaseType().equalsIgnoreCase("Free")) {
                        if (Utility.isUserLogin(mContext)) {
                            playRestriction();
                        } else {
                            Bundle bundle3 = null;
                            if (comeFromInApp) {
                                bundle3 = new Bundle();
                                bundle3.putString("com.ivanx.come.from.where.extra", "com.ivanx.come.from.in_app.extra");
                            }
                            if (Utility.isPortrait(mContext)) {
                                Utility.startActivity(mContext, PreferedLanguageMobActivity.class, false, bundle3);
                            } else {
                                Utility.startActivity(mContext, PreferedLanguageTabActivity.class, false, bundle3);
                            }
                        }
                    } else {
                        // Other types, for example Purchased after a completed purchase, go to
                        // playRestriction, which repeats the login check itself.
                        playRestriction();
                    }
                }
                return;
            default:
                return;
        }
    }

    private void sendFavouriteUnfavouriteApiCall(String movieId) {
        if (!cd.isConnectingToInternet()) {
            showNoInternetDialog();
            return;
        }
        // The loader stays up until the call returns or fails; both callbacks dismiss it.
        loadingDialog.show();
        favouriteModelCall = RestClient.getInstance(getApplicationContext()).getApiService()
                .addOrRemoveFavourite(Utility.getClientId(mContext),
                        Utility.getApiKey(mContext),
                        String.valueOf(Utility.getLoginSessionId(mContext)),
                        movieId,
                        "Movie",
                        Utility.getCurrentVendor(MoviesDetailActivity.this)
                );
        favouriteModelCall.enqueue(new Callback<FavouriteModel>() {
            @Override
            public void onResponse(Call<FavouriteModel> call, Response<FavouriteModel> response) {
                loadingDialog.dismiss();
                if (response.isSuccessful()) {
                    favouriteModel = response.body();
                    // A FAILURE status acts only on user_not_login by logging out; other failures
                    // leave the icon unchanged and show nothing. SUCCESS sets the icon from the
                    // returned flag and toasts the server's message.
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
            public void onFailure(Call<FavouriteModel> call, Throwable t) {
                loadingDialog.dismiss();
            }
        });
    }

    public void confirmPINVerification() {
        // Builds a modal PIN dialog from verify_pin_dialog that cannot be cancelled by touching
        // outside. When the window exists it dims the screen behind it to 0.8 and gets a
        // transparent background drawable.
        final Dialog dialog = new Dialog(this);
        final RelativeLayout layout = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.verify_pin_dialog, null);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(false);
        float d = 0.8f;
        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(d);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        }
        final EditText parental_edit_text = (EditText) layout.findViewById(R.id.parental_edit_text);
        final Button cancel_button = (Button) layout.findViewById(R.id.cancel_button);
        final Button contact_button = (Button) layout.findViewById(R.id.contact_button);
        final ProgressBar loading_pb = (ProgressBar) layout.findViewById(R.id.loading_pb);
        TextView parental_control_heading_tv = (TextView) layout.findViewById(R.id.parental_control_heading_tv);
        TextView parental_control_sub_heading_tv = (TextView) layout.findViewById(R.id.parental_control_sub_heading_tv);
        parental_control_heading_tv.setText(Utility.getStringFromJson(mContext, translations.getPc_pin_verification(), "Pc_pin_verification"));
        parental_control_sub_heading_tv.setText(Utility.getStringFromJson(mContext, translations.getPc_enter_pin_text(), "Pc_enter_pin_text"));
        contact_button.setText(Utility.getStringFromJson(mContext, translations.getContinue_text(), "Continue_text"));
        cancel_button.setText(Utility.getStringFromJson(mContext, translations.getCancel_text(), "Cancel_text"));
        parental_edit_text.setHint(Utility.getStringFromJson(mContext, translations.getPc_enter_pin(), "translations.getPc_enter_pin"));
        // Cancel hides the soft keyboard before dismissing, because the dialog's text field may
        // still hold focus.
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(parental_edit_text.getWindowToken(), 0);
                }
                dialog.dismiss();
            }
        });
        contact_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                if (!cd.isConnectingToInternet()) {
                    showNoInternetDialog();
                    return;
                }
                // Validation: a blank or all-space entry toasts the empty-PIN text, and fewer than
                // four characters, for example "12", toasts the character-limit text. Four or more
                // hides the keyboard, shows the spinner and sends the PIN.
                if (parental_edit_text != null && !parental_edit_text.getText().toString().trim().equalsIgnoreCase("")) {
                    if (parental_edit_text.getText().length() > 3) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(parental_edit_text.getWindowToken(), 0);
                        }
                        if (loading_pb != null && !loading_pb.isShown()) {
                            loading_pb.setVisibility(View.VISIBLE);
                            loading_pb.bringToFront();
                        }
                        verifyPINWebService(parental_edit_text.getText().toString(), loading_pb, dialog);
                    } else {
                        Toast.makeText(MoviesDetailActivity.this, Utility.getStringFromJson(mContext, translations.getPc_pin_character_limit(), "Pc_pin_character_limit"), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MoviesDetailActivity.this, Utility.getStringFromJson(mContext, translations.getPc_pin_empty(), "Pc_pin_empty"), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The hint is cleared while the field has focus and restored from the translation when
        // focus leaves.
        parental_edit_text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    parental_edit_text.setHint("");
                } else {
                    parental_edit_text.setHint(Utility.getStringFromJson(mContext, translations.getPc_enter_pin(), "Pc_enter_pin"));
                }
            }
        });
        dialog.show();
    }

    /**
     * Sends the PIN with the client id, API key and session id. On SUCCESS it closes the dialog
     * and builds the same player extras as playRestriction's unrestricted path, minus the two
     * poster image keys, then goes through startPlayer so the resume prompt can still appear.
     */
    private void verifyPINWebService(String pin, final ProgressBar loadingProgress, final Dialog dialog) {
        if (!cd.isConnectingToInternet()) {
            showNoInternetDialog();
            return;
        }
        verifyModelCall = RestClient.getInstance(getApplicationContext()).getApiService()
                .verifyPin(Utility.getClientId(getApplication()),
                        Utility.getApiKey(getApplication()),
                        String.valueOf(Utility.getLoginSessionId(getApplication())),
                        pin
                );
        verifyModelCall.enqueue(new Callback<PinVerifyModel>() {
            @Override
            public void onResponse(Call<PinVerifyModel> call, Response<PinVerifyModel> response) {
                if (response.isSuccessful()) {
                    verifyModel = response.body();
                    if (loadingProgress != null && loadingProgress.isShown()) {
                        loadingProgress.setVisibility(View.GONE);
                    }
                    // A FAILURE other than user_not_login toasts the server message and leaves the
                    // dialog open for another attempt; the spinner has already been hidden.
                    if (verifyModel.getStatus().equals("FAILURE")) {
                        if (verifyModel.getType().equalsIgnoreCase("user_not_login")) {
                            Utility.LogoutDeviceManager(mContext, SplashScreen.class);
                        } else {
                            Toast.makeText(getApplication(), verifyModel.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else if (verifyModel.getStatus().equals("SUCCESS")) {
                        dialog.dismiss();
                        Bundle b = new Bundle();
                        b.putString("com.ivanx.file.player.path.extra", model.getData().getItemDetail().getStream());
                        b.putString("com.ivanx.file.name.extra", Utility.getStringFromJson(mContext, model.getData().getItemDetail().getTitle()));
                        b.putString("com.ivanx.play.item.id.extra", model.getData().getItemDetail().getItemID());
                        b.putString("com.ivanx.play.type.extra", "video");
                        b.putInt("com.ivanx.last.play.extra", model.getData().getItemDetail().getPlayedDuration());
                        b.putString("com.ivanx.play.property.extra", "movie");
                        b.putString("com.ivanx.year.property.extra", model.getData().getItemDetail().getReleaseYear());
                        b.putString("com.ivanx.pg.property.extra", model.getData().getItemDetail().getTVRating());
                        b.putString("com.ivanx.show.genre", model.getData().getItemDetail().getGenres());
                        startPlayer(b);
                    }
                }
            }

            @Override
            public void onFailure(Call<PinVerifyModel> call, Throwable t) {
                // A transport failure only hides the spinner; the dialog stays open so the user
                // can retry.
                if (loadingProgress != null && loadingProgress.isShown()) {
                    loadingProgress.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
        // The offline check runs for every change. After it, only changes reported with fromUser
        // true on this screen's bar are sent, so programmatic setRating calls are filtered out by
        // that flag.
        if (!cd.isConnectingToInternet()) {
            showNoInternetDialog();
            return;
        }
        if (simpleRatingBar == ratingBar && fromUser) {
            setMovieRating(String.valueOf(simpleRatingBar.getRating()));
        }
    }

    private void setMovieRating(String rating) {
        // A pending rating request is cancelled before the new one is made, so rapid taps leave
        // only the latest value in flight. Retrofit reports the cancelled call to its onFailure,
        // which is empty.
        if (ratingModelCall != null) {
            ratingModelCall.cancel();
        }
        ratingModelCall = RestClient.getInstance(getApplicationContext()).getApiService()
                .setRating(Utility.getClientId(getApplication()),
                        Utility.getApiKey(getApplication()),
                        String.valueOf(Utility.getLoginSessionId(getApplication())),
                        moviesId,
                        "Movie",
                        rating
                );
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
                        // On success the bar shows the server's average rating in place of the
                        // user's pick, so the stars may move after a tap.
                        ratingBar.setRating(ratingModel.getData().getAverageRating());
                    }
                }
            }

            @Override
            public void onFailure(Call<RatingModel> call, Throwable t) {
            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Request 1001 succeeds only with RESULT_OK and a "success" value under the current-live
        // key. The item is then marked purchased in the views and in the cached model, so a later
        // play tap takes the non-transactional path. After the manual refresh post, playback
        // follows only when the purchase did not start from the purchase icon.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                Bundle b = data.getExtras();
                if (b != null) {
                    String s = b.getString("com.ivanx.current.live.extra");
                    if (s != null && s.equalsIgnoreCase("success")) {
                        purchaseIv.setBackgroundResource(R.drawable.purchase_selected);
                        posterTypeIv.setBackgroundResource(R.drawable.tag_purchased);
                        model.getData().getItemDetail().setPurchaseType("Purchased");
                        if (fromPurchaseTag) {
                            shouldSendEventManually = true;
                            BusProvider.getInstance().post(sendTabDataRefreshEvent());
                            shouldSendEventManually = false;
                            fromPurchaseTag = false;
                        } else {
                            shouldSendEventManually = true;
                            BusProvider.getInstance().post(sendTabDataRefreshEvent());
                            shouldSendEventManually = false;
                            playRestriction();
                        }
                    }
                }
            }
        } else if (requestCode == 1002) {
            // Request 1002 needs the same RESULT_OK and "success" value. It posts the manual
            // refresh and goes to playRestriction without changing the purchase state.
            if (resultCode == RESULT_OK) {
                Bundle b = data.getExtras();
                if (b != null) {
                    String s = b.getString("com.ivanx.current.live.extra");
                    if (s != null && s.equalsIgnoreCase("success")) {
                        shouldSendEventManually = true;
                        BusProvider.getInstance().post(sendTabDataRefreshEvent());
                        shouldSendEventManually = false;
                        playRestriction();
                    }
                }
            }
        } else if (requestCode == 1003 && resultCode == 2) {
            if (data.getStringExtra("is_play_from_start").equals("true")) {
                resumeBundle.putInt("com.ivanx.last.play.extra", 0);
            }
            Utility.startActivity(this, PlayerLandscapeActivity.class, false, resumeBundle);
        }
    }

    /**
     * Confirmation dialog for a transactional item on the shared tvod_dialog layout. The heading
     * is the title, and the sub-heading joins the confirmation text, currency code and price with
     * spaces; for example code USD and price 5 give "<text> USD 5".
     */
    public void dilaogPurhaseTvod(String vodName, String vodPrice, final String vodCode) {
        if (!cd.isConnectingToInternet()) {
            showNoInternetDialog();
            return;
        }
        final Dialog confirmPurchaseDialog = new Dialog(this);
        RelativeLayout layout = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.tvod_dialog, null);
        confirmPurchaseDialog.setContentView(layout);
        confirmPurchaseDialog.setCanceledOnTouchOutside(false);
        confirmPurchaseDialog.getWindow().setDimAmount(0.8f);
        confirmPurchaseDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        Button cancel_button = (Button) layout.findViewById(R.id.cancel_button);
        Button contact_button = (Button) layout.findViewById(R.id.contact_button);
        TextView tvod_heading_tv = (TextView) layout.findViewById(R.id.tvod_heading_tv);
        TextView tvod_sub_heading_tv = (TextView) layout.findViewById(R.id.tvod_sub_heading_tv);
        tvod_heading_tv.setText(vodName);
        tvod_sub_heading_tv.setText(Utility.getStringFromJson(mContext, translations.getTvod_purchase_confirmation(), "Tvod_purchase_confirmation") + " " + vodCode + " " + vodPrice);
        contact_button.setText(Utility.getStringFromJson(mContext, translations.getContinue_text(), "Continue_text"));
        cancel_button.setText(Utility.getStringFromJson(mContext, translations.getCancel_text(), "Cancel_text"));
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmPurchaseDialog.dismiss();
            }
        });
        contact_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                if (!cd.isConnectingToInternet()) {
                    showNoInternetDialog();
                    return;
                }

                // On Continue the order summary receives the title, price with currency, image
                // URL, validity duration and item id under these keys, plus flags marking it as a
                // non-channel item that moves on to the player.
                Bundle bi = new Bundle();
                bi.putBoolean("com.ivanx.play.item.id.extra", true);
                bi.putString("com.ivanx.file.player.path.extra", Utility.getStringFromJson(mContext, model.getData().getItemDetail().getTitle()));
                bi.putString("com.ivanx.current.movie.extra", vodCode + " " + model.getData().getItemDetail().getPrice());
                bi.putString("com.ivanx.episode.detail.id.extra", model.getData().getItemDetail().getImageURL());
                bi.putString("com.ivanx.file.name.extra", model.getData().getItemDetail().getValidityDuration());
                bi.putString(Utility.IS_USER_SUBSCRIBED_BANNERS_EXTRA, model.getData().getItemDetail().getItemID());
                bi.putBoolean("is_channel", false);
                bi.putBoolean("move_to_player", true);

                // The price is also stored as an int when it parses. A value such as "4.99" throws
                // NumberFormatException, which is swallowed, so the key is simply absent.
                try {
                    bi.putInt("com.ivanx.movie.price.extra", Integer.parseInt(model.getData().getItemDetail().getPrice()));
                } catch (Exception exception) {
                }
                // Portrait opens the mobile order summary and landscape the tablet one; the dialog
                // closes after the launch.
                if (Utility.isPortrait(mContext)) {
                    Utility.startActivity(mContext, OrderSummaryMobActivity.class, false, bi);
                } else {
                    Utility.startActivity(mContext, OrderSummaryTabActivity.class, false, bi);
                }
                confirmPurchaseDialog.dismiss();
            }
        });
        confirmPurchaseDialog.show();
    }

    public void dilaogPurhaseSvod() {
        if (!cd.isConnectingToInternet()) {
            showNoInternetDialog();
            return;
        }
        final Dialog confirmPurchaseDialog = new Dialog(this);
        RelativeLayout layout = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.tvod_dialog, null);
        confirmPurchaseDialog.setContentView(layout);
        confirmPurchaseDialog.setCanceledOnTouchOutside(false);
        confirmPurchaseDialog.getWindow().setDimAmount(0.8f);
        confirmPurchaseDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        Button cancel_button = (Button) layout.findViewById(R.id.cancel_button);
        Button contact_button = (Button) layout.findViewById(R.id.contact_button);
        TextView tvod_heading_tv = (TextView) layout.findViewById(R.id.tvod_heading_tv);
        TextView tvod_sub_heading_tv = (TextView) layout.findViewById(R.id.tvod_sub_heading_tv);
        // Subscription prompt on the same layout with the heading hidden. The sub-heading takes
        // the content-lock text only when that translation is non-null; otherwise the layout's own
        // text stays.
        tvod_heading_tv.setVisibility(View.INVISIBLE);
        if (Utility.getStringFromJson(mContext, translations.getSubscription_content_lock_text(), "Subscription_content_lock_text") != null) {
            tvod_sub_heading_tv.setText(Utility.getStringFromJson(mContext, translations.getSubscription_content_lock_text(), "Subscription_content_lock_text"));
        }
        contact_button.setText(Utility.getStringFromJson(mContext, translations.getContinue_text(), "Continue_text"));
        cancel_button.setText(Utility.getStringFromJson(mContext, translations.getCancel_text(), "Cancel_text"));
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmPurchaseDialog.dismiss();
            }
        });
        contact_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                if (!cd.isConnectingToInternet()) {
                    showNoInternetDialog();
                } else {
                    // On Continue the package selection receives the item id, a movie_detail
                    // origin marker, the model's subscribe flag, the vendor and the raw title, and
                    // the dialog closes after the launch.
                    Bundle b = new Bundle();
                    b.putString("com.ivanx.show.extra", model.getData().getItemDetail().getItemID());
                    b.putString("com.ivanx.come.from.where.extra", "movie_detail");
                    b.putBoolean("com.ivanx.file.name.extra", model.getData().getSubscribe());
                    b.putString("com.ivanx.vendor.id", vendorID);
                    b.putString("purchase_item_name", model.getData().getItemDetail().getTitle());
                    if (Utility.isPortrait(mContext)) {
                        Utility.startActivity(mContext, PackageSelectionMobActivity.class, false, b);
                    } else {
                        Utility.startActivity(mContext, PackageSelectionTabActivity.class, false, b);
                    }
                    confirmPurchaseDialog.dismiss();
                }
            }
        });
        confirmPurchaseDialog.show();
    }

    public void playRestriction() {
        // Gate before playback: offline shows the dialog, and logged-out users go to the language
        // screen. Items with a parental restriction of 0 go straight to startPlayer; any other
        // value asks for the PIN first.
        if (!cd.isConnectingToInternet()) {
            showNoInternetDialog();
        } else if (!Utility.isUserLogin(mContext)) {
            Bundle b = null;
            if (comeFromInApp) {
                b = new Bundle();
                b.putString("com.ivanx.come.from.where.extra", "com.ivanx.come.from.in_app.extra");
            }
            if (Utility.isPortrait(mContext)) {
                Utility.startActivity(mContext, PreferedLanguageMobActivity.class, false, b);
            } else {
                Utility.startActivity(mContext, PreferedLanguageTabActivity.class, false, b);
            }
        } else if (model.getData().getItemDetail().getParentalRestriction() == 0) {
            // The extras describe the main stream and carry its last played position, which
            // startPlayer uses to decide whether to show the resume prompt.
            Bundle b2 = new Bundle();
            b2.putString("com.ivanx.file.player.path.extra", model.getData().getItemDetail().getStream());
            b2.putString("com.ivanx.file.name.extra", Utility.getStringFromJson(mContext, model.getData().getItemDetail().getTitle()));
            b2.putString("com.ivanx.play.item.id.extra", model.getData().getItemDetail().getItemID());
            b2.putString("com.ivanx.play.type.extra", "video");
            b2.putInt("com.ivanx.last.play.extra", model.getData().getItemDetail().getPlayedDuration());
            b2.putString("com.ivanx.play.property.extra", "movie");
            b2.putString("com.ivanx.year.property.extra", model.getData().getItemDetail().getReleaseYear());
            b2.putString("com.ivanx.pg.property.extra", model.getData().getItemDetail().getTVRating());
            b2.putString("com.ivanx.show.genre", model.getData().getItemDetail().getGenres());
            b2.putString("VOD_POSTER_IMAGE", model.getData().getItemDetail().getImageURL());
            b2.putString("KEY_IMAGE", model.getData().getItemDetail().getImageURL());
            startPlayer(b2);
        } else {
            confirmPINVerification();
        }
    }

    /**
     * A title stopped part-way first asks whether to play it from the start; the answer comes back
     * with result code 2 in onActivityResult, which starts the player.
     */
    private void startPlayer(Bundle b) {
        // For example, a played duration of 120 stores the bundle and opens the prompt. A value of
        // 0, or a missing key, which getInt reads as 0, starts the player directly.
        if (b.getInt("com.ivanx.last.play.extra") > 0) {
            resumeBundle = b;
            startActivityForResult(new Intent(this, VideoResumePopupActivity.class), 1003);
        } else {
            Utility.startActivity(this, PlayerLandscapeActivity.class, false, b);
        }
    }

    private void playTrailer(int index) {
        if (!cd.isConnectingToInternet()) {
            showNoInternetDialog();
            return;
        }
        Bundle b = new Bundle();
        // Plays an item from the first trailer group only when the list is non-empty and the index
        // is in range. An index of 3 in a group of three, for example, does nothing.
        if (!(model.getData().getTrailers().size() <= 0 || model.getData().getTrailers().get(0).getItems().size() <= index)) {
            // The trailer supplies the stream, title, id, images and vendor, while year, rating
            // and genres come from the movie. No PIN or resume step applies to trailers.
            Items items = model.getData().getTrailers().get(0).getItems().get(index);
            b.putString("com.ivanx.file.player.path.extra", items.getStream());
            b.putString("com.ivanx.file.name.extra", Utility.getStringFromJson(mContext, items.getTitle()));
            b.putString("com.ivanx.play.item.id.extra", items.getItemID());
            b.putString("com.ivanx.play.type.extra", "video");
            b.putString("com.ivanx.play.property.extra", "trailer");
            b.putString("com.ivanx.year.property.extra", model.getData().getItemDetail().getReleaseYear());
            b.putString("com.ivanx.pg.property.extra", model.getData().getItemDetail().getTVRating());
            b.putString("com.ivanx.show.genre", model.getData().getItemDetail().getGenres());
            b.putString("VOD_POSTER_IMAGE", items.getLargeImageURL());
            b.putString("KEY_IMAGE", items.getImageURL());
            b.putString("com.ivanx.current.vendor", items.getVendorID());
            Utility.startActivity(this, PlayerLandscapeActivity.class, false, b);
        }
    }

    private void showMoviesDetail(int index) {
        // Opens a new detail screen for a first-section suggestion, keyed by its id and vendor.
        // The mobile or tablet variant is chosen by orientation, and true is passed where the
        // other launches here pass false.
        Items i = model.getData().getSections().get(0).getItems().get(index);
        Bundle b = new Bundle();
        b.putString("com.ivanx.movies.detail.id.extra", i.getItemID());
        b.putString("com.ivanx.vendor.id", i.getVendorID());
        if (Utility.isPortrait(mContext)) {
            Utility.startActivity(mContext, MoviesDetailMobActivity.class, true, b);
        } else {
            Utility.startActivity(mContext, MoviesDetailTabActivity.class, true, b);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered with the Otto bus only while resumed, since onPause unregisters. Registering
        // lets the bus call the @Produce method for subscribers of TvodDataRefreshEvent and
        // deliver posts made from this activity.
        BusProvider.getInstance().register(this);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 500);
        // Refreshes the music controls each time the screen returns to the foreground.
        checkMusicPlayer();
    }

    private void refreshViews() {
        // Reattaches the existing adapter on phones so the pager repopulates its pages; tablets
        // have no pager, so nothing happens there.
        if (!tabletSize && myAdapter != null) {
            viewPager.setAdapter(myAdapter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Produce
    public TvodDataRefreshEvent sendTabDataRefreshEvent() {
        if (!shouldSendEventManually) {
            return new TvodDataRefreshEvent(0);
        }
        shouldSendEventManually = false;
        return new TvodDataRefreshEvent(1);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent to the running activity is handled as the end of a purchase flow.
        // Subscription items post a refresh and try playback, and Transactional ones are marked
        // Purchased and follow the same fromPurchaseTag rule as request 1001; other types do
        // nothing.
        if (model.getData().getItemDetail().getPurchaseType().equalsIgnoreCase("Subscription")) {
            shouldSendEventManually = true;
            BusProvider.getInstance().post(sendTabDataRefreshEvent());
            shouldSendEventManually = false;
            playRestriction();
        } else if (model.getData().getItemDetail().getPurchaseType().equalsIgnoreCase("Transactional")) {
            purchaseIv.setBackgroundResource(R.drawable.purchase_selected);
            posterTypeIv.setBackgroundResource(R.drawable.tag_purchased);
            model.getData().getItemDetail().setPurchaseType("Purchased");
            if (fromPurchaseTag) {
                shouldSendEventManually = true;
                BusProvider.getInstance().post(sendTabDataRefreshEvent());
                shouldSendEventManually = false;
                fromPurchaseTag = false;
            } else {
                shouldSendEventManually = true;
                BusProvider.getInstance().post(sendTabDataRefreshEvent());
                shouldSendEventManually = false;
                playRestriction();
            }
        }

    }

    public void setupView() {
        // Reads the launch extras from the inherited bundle before any lookup, so vendor, item id
        // and in-app origin are fixed before initAPICall can run.
        if (bundle != null) {
            vendorID = bundle.getString("com.ivanx.vendor.id", null);
            if (vendorID == null) {
                vendorID = Utility.getCurrentVendor(mContext);
            }
            moviesId = bundle.getString("com.ivanx.movies.detail.id.extra");
            if (bundle.getBoolean("com.ivanx.come.from.in_app.extra", false)) {
                comeFromInApp = true;
            }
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
        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);

        moreLessTxt = (TextView) findViewById(R.id.more_less_txt);

        posterIv = (ImageView) findViewById(R.id.vod_iv);
        // Form-specific views are looked up only for the current form, and the others stay null,
        // as described on tabletSize.
        if (!tabletSize) {
            viewPager = (WrapContentHeightViewPager) findViewById(R.id.movies_detail_view_pager);
            circleIndicator = (CircleIndicator) findViewById(R.id.circular_pager_indicator);
            horizontalLineDivider = (Button) findViewById(R.id.b2);
        } else {
            trailorRecyclerView = (RecyclerView) findViewById(R.id.trailers_recycler_view);
            suggestionsRecyclerView = (RecyclerView) findViewById(R.id.suggestions_recycler_view);
        }
        playIv = (ImageView) findViewById(R.id.play_iv);
        posterTypeIv = (ImageView) findViewById(R.id.type_iv);
        favourite = (ImageView) findViewById(R.id.favourite);
        download = (ImageView) findViewById(R.id.download);
        purchaseIv = (ImageView) findViewById(R.id.purchase_iv);
        ratingBar = (SimpleRatingBar) findViewById(R.id.ratingBar);
        epg_value = (CustomTextFont) findViewById(R.id.epg_value);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        shareIv = (ImageView) findViewById(R.id.share_image);
        shareIvToolBar = (ImageView) findViewById(R.id.share_image_toolbar);
        if (tabletSize) {
            trailersText = (TextView) findViewById(R.id.trailors_tv);
            movieSuggestionsText = (TextView) findViewById(R.id.you_may_like_tv);
        }
        // Tablets use the toolbar as the support action bar with an empty title and a close icon,
        // and phones set a back icon; both finish the screen and watch app bar offsets. An
        // exception here is printed and setup continues.
        try {
            if (tabletSize) {
                setSupportActionBar(toolbar);
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                toolbar.setNavigationIcon(R.drawable.icon_x);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                appBarLayout.addOnOffsetChangedListener(this);
            } else {
                toolbar.setNavigationIcon(R.mipmap.back_btn);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                appBarLayout.addOnOffsetChangedListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The controls fragment comes from the layout and gets the ripple at once if the radio
        // preference is already set, matching what the receiver does on later broadcasts.
        mControlsFragment = (PlaybackControlsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_playback_controls);
        if (sharedPreferences.getBoolean("isPlayingRadio", false)) {
            mControlsFragment.setAlbumArtImage();
            mControlsFragment.pulseEffect.setVisibility(View.VISIBLE);
            mControlsFragment.pulseEffect.startRippleAnimation();
        }
        LocalBroadcastManager.getInstance(this).
                registerReceiver(mMessageReceiver, new IntentFilter("pulse-animator"));
        // The favourite icon is shown only to logged-in users, which keeps onClick's favourite
        // branch from running for guests.
        if (Utility.isUserLogin(mContext)) {
            favourite.setVisibility(View.VISIBLE);
        } else {
            favourite.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTrailerClick(int position) {
        // Logged-in users play the trailer; others go to the language screen, mobile or tablet by
        // orientation, with a bundle that is non-null here even without the in-app extra.
        if (Utility.isUserLogin(mContext)) {
            playTrailer(position);
        } else {
            Bundle bundle = new Bundle();
            if (comeFromInApp) {
                bundle = new Bundle();
                bundle.putString("com.ivanx.come.from.where.extra", "com.ivanx.come.from.in_app.extra");
            }
            if (Utility.isPortrait(mContext)) {
                Utility.startActivity(mContext, PreferedLanguageMobActivity.class, false, bundle);
            } else {
                Utility.startActivity(mContext, PreferedLanguageTabActivity.class, false, bundle);
            }
        }
    }

    @Override
    public void onSuggestionClick(int position) {
        showMoviesDetail(position);
    }

    /**
     * Called by MyAdapter when it creates its pages, so model must already be loaded; bindData
     * builds the adapter only after a load.
     */
    public List<Sections> getSections() {
        return model.getData().getSections();
    }

    public List<Trailer> getTrailers() {
        return model.getData().getTrailers();
    }

    public void checkMusicPlayer() {
        // Captures whether the PlayerScreen instance is set to play when ready, then after 100 ms
        // shows the album art and pulse on the music controls fragment or hides the pulse.
        // Exceptions while reading the state are printed and ignored; the delayed update runs
        // outside this try.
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

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pager for the phone layout: page 0 is the suggestions fragment and page 1 the trailers
     * fragment. Both are wired back to this activity for clicks.
     */
    class MyAdapter extends FragmentStatePagerAdapter {
        /**
         * Starts at -1 so the first primary page is always measured.
         */
        private int mCurrentPosition = -1;

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    MoviesSuggestionFragment suggestionFragment = new MoviesSuggestionFragment();
                    suggestionFragment.setSectionList(getSections());
                    suggestionFragment.setMovieSuggestionClickListener(MoviesDetailActivity.this);
                    return suggestionFragment;
                case 1:
                    TrailersFragment trailersFragment = new TrailersFragment();
                    trailersFragment.setTrailers(getTrailers());
                    trailersFragment.setTrailerClickListener(MoviesDetailActivity.this);
                    return trailersFragment;
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            // Reports a single page on tablets, though bindData builds this adapter only on
            // phones.
            if (tabletSize) return 1;
            return 2;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            if (position != this.mCurrentPosition) {
                Fragment fragment = (Fragment) object;
                WrapContentHeightViewPager pager = (WrapContentHeightViewPager) container;
                if (!(fragment == null || fragment.getView() == null)) {
                    this.mCurrentPosition = position;
                    pager.measureCurrentView(fragment.getView());
                }
            }
        }
    }
}
