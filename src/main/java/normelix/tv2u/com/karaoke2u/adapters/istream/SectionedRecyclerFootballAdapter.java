/*
 * Renders a football home screen as a vertical list of sections, with one row per Sections entry
 * and a row layout chosen from each entry's property string. separateSections scans the list once
 * at construction and again on updateData, keeping a reference to the entry for each known
 * property. onBindViewHolder then fills rows from those cached references rather than from the
 * entry at the bound position. The banner row pages through featured matches, sets the trial and
 * announcement texts, and opens a live-match bottom sheet after an asynchronous fetch answered
 * through liveMatchUpdateCallback. The other rows host horizontal or grid child lists whose
 * view-all links switch tabs on the running HomeActivity. Highlight taps, match refreshes,
 * top-player child taps and heading taps go to listeners set from outside, and each is skipped
 * while its listener is null.
 */
package normelix.tv2u.com.karaoke2u.adapters.istream;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.util.Log;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.HomeActivity;
import normelix.tv2u.com.karaoke2u.activities.MarketHomeVendorActivity;
import normelix.tv2u.com.karaoke2u.adapters.BannerLivePagerAdapter;
import normelix.tv2u.com.karaoke2u.adapters.HomeNewsAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CircleIndicator;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.custom.CustomTextFont;
import normelix.tv2u.com.karaoke2u.custom.LiveMatchBottomSheetDialog;
import normelix.tv2u.com.karaoke2u.custom.ScreenCalculator;
import normelix.tv2u.com.karaoke2u.custom.SpacesItemDecoration;
import normelix.tv2u.com.karaoke2u.custom.TrailDialog;
import normelix.tv2u.com.karaoke2u.fragments.istream.BannerMatchFragment;
import normelix.tv2u.com.karaoke2u.interfaces.LiveMatchCallBack;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.istream.home_istream.Items;
import normelix.tv2u.com.karaoke2u.models.istream.home_istream.Sections;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Groups;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Stadiums;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Teams;
import normelix.tv2u.com.karaoke2u.models.matchbroadcast.Banner;
import normelix.tv2u.com.karaoke2u.utils.SubscriptionMaster;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Besides adapting the sections, the adapter implements the highlight-click and match-refresh
 * interfaces. It hands itself to each HighlightsAdapter it creates, and both interface methods
 * only relay the event to the outer listener stored in a field.
 */
public class SectionedRecyclerFootballAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements HighlightsAdapter.OnHighLightsClickListener, BannerMatchFragment.OnMatchRefreshListener {

    /**
     * View-type codes returned by getItemViewType. onCreateViewHolder gives UPCOMING_NEXT a banner
     * holder and TOP_PLAYERS a top-player holder, and every other code, DEFAULT included, gets a
     * SectionViewHolder. onBindViewHolder has no branch for DEFAULT, so such rows keep their
     * inflated layout.
     */
    public static final int ITEM_VIEW_TYPE_UPCOMING_NEXT = 0;
    public static final int ITEM_VIEW_TYPE_HIGHLIGHTS = 1;
    public static final int ITEM_VIEW_TYPE_UPCOMING_MATCHES = 2;
    public static final int ITEM_VIEW_TYPE_RECENT_RESULTS = 3;
    public static final int ITEM_VIEW_TYPE_TOP_PLAYERS = 4;
    public static final int ITEM_VIEW_TYPE_DEFAULT = 5;
    public static final int ITEM_VIEW_TYPE_TOP_TEAMS = 6;
    public static final int ITEM_VIEW_TYPE_NEWS = 7;
    /**
     * Public static, so it is shared by every instance of this adapter. The view-all links write 1
     * from recent results and 0 from upcoming matches and news, each just before switching tabs on
     * HomeActivity.
     */
    public static int matchtabindex = 0;
    /**
     * Null when the two-argument constructor is used. The banner row is filled only when this is
     * set, since it backs both the banner pager adapter and the live-match bottom sheet.
     */
    private FragmentManager fm;
    private Context mContext;
    /**
     * Source of the row count and of each row's view type; onBindViewHolder reads section content
     * from the cached fields below instead.
     */
    private List<Sections> dataList;
    private NextMatchAdapter.OnMatchStatusChangeListener onMatchStatusChangeListener;
    private OnSectionClickListener mSectionClickListener;
    private OnSectionedChildItemClickListener mItemClickListener;
    private HighlightsAdapter.OnHighLightsClickListener mHighLightsClickListener;
    private BannerMatchFragment.OnMatchRefreshListener onMatchRefreshListener;
    /**
     * Cached references filled by separateSections. When several entries share a property, the
     * last one in list order wins, and a property that never appears leaves its field null.
     */
    private Sections banners = null;
    private Sections highlights = null;
    private Sections recent = null;
    private Sections upcoming = null;
    private Sections topPlayers = null;
    private Sections topTeams = null;
    private Sections news = null;

    private List<Teams> teamsList;
    private List<Stadiums> stadiumList;
    private List<Groups> groupsList;
    /**
     * Holds the localised labels; every value is passed through Utility.getStringFromJson before
     * it reaches a view.
     */
    private final Translations translations;


    private boolean isTablet;
    /**
     * Created by both constructors; BannerRowHolder uses it to size the banner container when a
     * row is inflated.
     */
    private ScreenCalculator widthCalculator;
    /**
     * Created only by the three-argument constructor; both the teams-image click and the live-data
     * callback check it for null before use.
     */
    private CustomLoadingDialog customLoadingDialog;

    /**
     * Adapter without a FragmentManager, so banner rows get their height but no content or click
     * handlers. Teams, stadiums, groups and translations are loaded once here through Utility.
     * dataList must be non-null because separateSections iterates it at the end, even though
     * getItemCount tolerates null.
     */
    public SectionedRecyclerFootballAdapter(Context context, List<Sections> dataList) {
        this.dataList = dataList;
        this.mContext = context;
        this.teamsList = Utility.getAllTeams(mContext);
        this.stadiumList = Utility.getAllStadiums(mContext);
        this.groupsList = Utility.getAllGroups(mContext);
        this.translations = Utility.getAllTranslations(context);
        this.isTablet = context.getResources().getBoolean(R.bool.is_tablet);
        this.widthCalculator = new ScreenCalculator(mContext);
        separateSections();
    }

    /**
     * The form that enables the banner row. It keeps the FragmentManager for the pager adapter and
     * the bottom sheet, and it creates the loading dialog shown during the live-data fetch. Unlike
     * the other constructor, it leaves isTablet at its default of false.
     */
    public SectionedRecyclerFootballAdapter(FragmentManager fm, Context context, List<Sections> dataList) {
        this.fm = fm;
        this.dataList = dataList;
        this.mContext = context;
        this.teamsList = Utility.getAllTeams(mContext);
        this.stadiumList = Utility.getAllStadiums(mContext);
        this.groupsList = Utility.getAllGroups(mContext);
        this.translations = Utility.getAllTranslations(context);
        this.widthCalculator = new ScreenCalculator(mContext);
        this.customLoadingDialog = new CustomLoadingDialog(context);
        separateSections();
    }

    /**
     * Each forwarding site reads its listener at the moment of the event, so a listener set after
     * rows are bound still receives later clicks.
     */
    public void setHighLightsClickListener(HighlightsAdapter.OnHighLightsClickListener listener) {
        this.mHighLightsClickListener = listener;
    }

    public void setItemClickListener(OnSectionedChildItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setSectionClickListener(OnSectionClickListener listener) {
        this.mSectionClickListener = listener;
    }

    /**
     * Picks one of three layouts by view type and inflates it without attaching it to the parent,
     * leaving RecyclerView to add the row itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemViewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        switch (itemViewType) {
            case ITEM_VIEW_TYPE_UPCOMING_NEXT:
                View v3 = inflater.inflate(R.layout.section_banner_child_football, viewGroup, false);
                viewHolder = new BannerRowHolder(v3);
                break;

            case ITEM_VIEW_TYPE_TOP_PLAYERS:
                View v6 = inflater.inflate(R.layout.top_matches_team_player, viewGroup, false);
                viewHolder = new TopPlayerRowHolder(v6);
                break;

            // Highlights, recent results, upcoming matches, top teams, news and DEFAULT all share
            // the upcoming_matches_item_child layout.
            default:
                View v = inflater.inflate(R.layout.upcoming_matches_item_child, viewGroup, false);
                viewHolder = new SectionViewHolder(v);
                break;
        }
        return viewHolder;
    }

    /**
     * Fills a holder according to its view type. Content comes from the cached section for that
     * type, not from dataList.get(position), so two entries with the same property show the same
     * items. A DEFAULT row, and a news row whose section has no items, receive no binding here.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {

        if (viewHolder.getItemViewType() == ITEM_VIEW_TYPE_UPCOMING_NEXT) {

            // The item view is given the banner_height dimension, in pixels, on every bind. A
            // relayout is requested so the new height also takes effect on a recycled view.
            int banner_height = mContext.getResources().getDimensionPixelSize(R.dimen.banner_height);
            viewHolder.itemView.getLayoutParams().height = banner_height;
            viewHolder.itemView.requestLayout();

            final BannerRowHolder bannerRowHolder = (BannerRowHolder) viewHolder;

            // Everything else in the banner depends on the FragmentManager, so with the
            // two-argument constructor the row stays at its layout defaults.
            if (fm != null) {

                  bannerRowHolder.imgDummy.setVisibility(View.VISIBLE);
                // A season image URL held in Utility takes priority, with the phone banner
                // drawable as the error fallback. Without a URL, the drawable is chosen by the
                // is_tablet resource flag.
                if(Utility.SEASONIMAGE!=null){
                    Log.d("imageurl=",Utility.SEASONIMAGE+"   ****"+Utility.SEASONName);
                    Log.d("imageurlSEASONIMAGE=",Utility.SEASONIMAGE+"   ****"+Utility.SEASONName);
                    Picasso.with(mContext).load(Utility.SEASONIMAGE).error(R.drawable.android_npfl_banner).into(bannerRowHolder.imgDummy);
                } else {
                    if (mContext.getResources().getBoolean(R.bool.is_tablet)) {
                        Picasso.with(mContext).load(R.drawable.android_tablet_npfl_banner).into(bannerRowHolder.imgDummy);
                    } else {
                        Picasso.with(mContext).load(R.drawable.android_npfl_banner).into(bannerRowHolder.imgDummy);
                    }
                }

                // Featured matches are derived from the whole section list, and a new pager
                // adapter is built on each bind.
                List<Banner> featuredMatches = Utility.getCurrentAndUpcomingStatusBanners(dataList);
                final BannerLivePagerAdapter pagerAdapter = new BannerLivePagerAdapter(fm, featuredMatches);
                bannerRowHolder.viewPager.setAdapter(pagerAdapter);
                // The offscreen limit equals the number of pages, so with 4 matches all 4 pages
                // stay created. An empty list sets 1 instead of 0.
                if (featuredMatches.size() == 0) {
                    bannerRowHolder.viewPager.setOffscreenPageLimit(1);
                } else {
                    bannerRowHolder.viewPager.setOffscreenPageLimit(featuredMatches.size());
                }
                bannerRowHolder.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageScrollStateChanged(int arg0) {
                    }

                    @Override
                    public void onPageScrolled(int arg0, float arg1, int arg2) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                    }
                });

                // Shows the loading dialog when one exists and starts the live-data fetch;
                // liveMatchUpdateCallback later opens the bottom sheet and dismisses that dialog.
                bannerRowHolder.iv_teams.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (customLoadingDialog != null){
                            customLoadingDialog.show();
                        }
                        Utility.getupdateLiveData(mContext, liveMatchUpdateCallback);
                    }
                });


                // The indicator is attached after the pager has its adapter, and the pager asks
                // its parent list not to intercept the current touch sequence. The indicator is
                // shown only when at least one featured match exists.
                bannerRowHolder.indicator.setViewPager(bannerRowHolder.viewPager);
                bannerRowHolder.viewPager.requestDisallowInterceptTouchEvent(true);
                if (featuredMatches != null && featuredMatches.size() > 0) {
                    bannerRowHolder.indicator.setVisibility(View.VISIBLE);
                    bannerRowHolder.viewPager.setVisibility(View.VISIBLE);
                } else {
                    bannerRowHolder.indicator.setVisibility(View.GONE);
                    if (featuredMatches.size() != 0) {
                        bannerRowHolder.viewPager.setVisibility(View.VISIBLE);
                    }
                }
                // Selects the first banner in list order whose status is current or upcoming,
                // whichever comes first; for statuses past, upcoming, current, the loop stops at
                // index 1. The selection runs 100 ms later, after this bind has returned, and
                // finalI gives each runnable its own fixed copy of the index.
                for (int i = 0; i < featuredMatches.size(); i++) {
                    Banner banner = featuredMatches.get(i);
                    if (banner.getStatus().equalsIgnoreCase("current")) {
                        int finalI = i;
                        bannerRowHolder.viewPager.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                bannerRowHolder.viewPager.setCurrentItem(finalI);
                            }
                        }, 100);
                        break;
                    } else if(banner.getStatus().equalsIgnoreCase("upcoming")){
                        int finalI = i;
                        bannerRowHolder.viewPager.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                bannerRowHolder.viewPager.setCurrentItem(finalI);
                            }
                        }, 100);
                        break;
                    }
                }




                // Trial, watch, date and until labels are refreshed from translations on every
                // bind.
                bannerRowHolder.get_trial.setText(Utility.getStringFromJson(mContext,translations.getGettrial_text()));

                bannerRowHolder.gettxt.setText(Utility.getStringFromJson(mContext,translations.getHome_btn_watch()));
                bannerRowHolder.txtdate.setText(Utility.getStringFromJson(mContext,translations.getJan_20th_2021_text()));
                bannerRowHolder.untilltxt.setText(Utility.getStringFromJson(mContext,translations.getUntil_text()));
                String homeannouncementtext = Utility.getStringFromJson(mContext,translations.getHomeannouncement_text());

                // A null or empty announcement hides the strip. Otherwise the strip is shown and
                // its background alpha is set to 51 out of 255, about 20 percent opacity.
                if(homeannouncementtext != null && homeannouncementtext.length() >0){
                    bannerRowHolder.announcementText.setText(homeannouncementtext);
                    bannerRowHolder.announcementText.setVisibility(View.VISIBLE);
                    Drawable background = bannerRowHolder.announcementText.getBackground();
                    background.setAlpha(51);
                }else{
                    bannerRowHolder.announcementText.setVisibility(View.GONE);
                }



                // Guests fall back to the static MarketHomeVendorActivity.isTrail flag. Every
                // hidden case uses INVISIBLE rather than GONE, so the trial strip keeps its space
                // and the banner layout does not shift.
                if(Utility.isUserLogin(mContext)){

                    // Active packages are read from SubscriptionMaster each time the banner is
                    // bound, so a change in subscriptions shows on the next bind.
                    List<normelix.tv2u.com.karaoke2u.models.available_packages.Package> packages = SubscriptionMaster.getActivePackages(mContext);

                    // the trial banner is shown only while one of the active packages is a trial
                    boolean isTrial = false;
                    if (packages != null && packages.size() > 0) {
                        for (int i = 0; i < packages.size(); i++) {
                            normelix.tv2u.com.karaoke2u.models.available_packages.Package pkg = packages.get(i);
                            // Null entries are skipped, the type match ignores case, and the scan
                            // stops at the first trial package found.
                            if (pkg != null && pkg.getPackageType().equalsIgnoreCase("trial")) {
                                isTrial = true;
                                break;
                            }
                        }
                        if (isTrial) {
                            bannerRowHolder.ll_trial.setVisibility(View.VISIBLE);
                            bannerRowHolder.get_trial.setVisibility(View.VISIBLE);
                        } else {
                            bannerRowHolder.ll_trial.setVisibility(View.INVISIBLE);
                            bannerRowHolder.get_trial.setVisibility(View.INVISIBLE);
                        }
                    }else{
                        // A null or empty package list is treated as having no trial.
                        bannerRowHolder.ll_trial.setVisibility(View.INVISIBLE);
                        bannerRowHolder.get_trial.setVisibility(View.INVISIBLE);
                    }
                }else{
                    if(MarketHomeVendorActivity.isTrail){
                        bannerRowHolder.ll_trial.setVisibility(View.VISIBLE);
                        bannerRowHolder.get_trial.setVisibility(View.VISIBLE);
                    }else{
                        bannerRowHolder.ll_trial.setVisibility(View.INVISIBLE);
                        bannerRowHolder.get_trial.setVisibility(View.INVISIBLE);
                    }
                }


                // Logged-in users get the trial dialog; guests are sent to the preferred-language
                // screen with a fixed origin extra in the bundle.
                bannerRowHolder.get_trial.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utility.doubleClickHandler(v);
                        if(Utility.isUserLogin(mContext)) {
                            final TrailDialog trailDialog = new TrailDialog(mContext);

                            // A transparent window background leaves only the dialog's own layout
                            // visible.
                            ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
                            trailDialog.getWindow().setBackgroundDrawable(back);
                            trailDialog.show();


                        } else {
                            final Bundle bundle = new Bundle();
                            bundle.putString("com.ivanx.come.from.where.extra", "com.ivanx.come.from.in_app.extra");
                            // Orientation, not the is_tablet flag used for the banner image,
                            // decides between the mobile and tablet activities.
                            if (Utility.isPortrait(mContext)) {
                                Utility.startActivity(mContext, PreferedLanguageMobActivity.class, false, bundle);
                            } else {
                                Utility.startActivity(mContext, PreferedLanguageTabActivity.class, false, bundle);
                            }
                        }
                    }
                });

            }

        } else if (viewHolder.getItemViewType() == ITEM_VIEW_TYPE_HIGHLIGHTS) {
            // Highlights row. This adapter is passed as the child's highlight listener, so item
            // taps arrive at OnHighlightClick below and are relayed outward.
            final SectionViewHolder sectionRecyclerRowHolder = (SectionViewHolder) viewHolder;
            sectionRecyclerRowHolder.layoutMain.setVisibility(View.VISIBLE);
            sectionRecyclerRowHolder.tv_View.setText(Utility.getStringFromJson(mContext, translations.getViewall_text()));

            sectionRecyclerRowHolder.viewDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Acts only while a HomeActivity instance and its tab fragment are available.
                    // The view-all flag in Utility is set before the switch to the library tab.
                    if (HomeActivity.getHomeactivity() != null && HomeActivity.getHomeactivity().tabFragment != null) {
                        Utility.setViewAllBooleanValue(true);
                        HomeActivity.getHomeactivity().tabFragment.tabSelectedInterface("library");

                    }
                }
            });

            sectionRecyclerRowHolder.layoutRed.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            final HighlightsAdapter itemListDataAdapter = new HighlightsAdapter(mContext, getHighlights().getItems(), this);
            // The translated title is upper-cased, split on whitespace and wrapped by getColorStr.
            // Passing false gives the first word the green colour, so a one-word title becomes a
            // single green bold word.
            sectionRecyclerRowHolder.tvHeading.setText(Html.fromHtml(getColorStr(splitString(Utility.getStringFromJson(mContext, translations.getVideos_text()).toUpperCase()), false)));
            // A new horizontal layout manager replaces the previous one on each bind.
            sectionRecyclerRowHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // Holders are recycled, so the spacing decoration is added only when the RecyclerView
            // has none; adding it on every bind would stack one more decoration each time.
            if (sectionRecyclerRowHolder.recyclerView.getItemDecorationCount() == 0) {
                sectionRecyclerRowHolder.recyclerView.addItemDecoration(new SpacesItemDecoration(15));
            }
            sectionRecyclerRowHolder.recyclerView.setAdapter(itemListDataAdapter);
            // Heading and view-all are hidden only for a non-null empty list; a null list leaves
            // them visible.
            if (getHighlights().getItems() != null && getHighlights().getItems().size() == 0) {
                sectionRecyclerRowHolder.tvHeading.setVisibility(View.GONE);
                sectionRecyclerRowHolder.viewDetail.setVisibility(View.GONE);
            } else {
                sectionRecyclerRowHolder.tvHeading.setVisibility(View.VISIBLE);
                sectionRecyclerRowHolder.viewDetail.setVisibility(View.VISIBLE);
            }
        } else if (viewHolder.getItemViewType() == ITEM_VIEW_TYPE_RECENT_RESULTS) {
            // Recent results use a coloured band: layoutRed gets colorSubHeading, and the heading,
            // view-all text and arrow are tinted white.
            final SectionViewHolder sectionRecyclerRowHolder = (SectionViewHolder) viewHolder;
            sectionRecyclerRowHolder.layoutMain.setVisibility(View.VISIBLE);
            sectionRecyclerRowHolder.layoutRed.setVisibility(View.VISIBLE);

            sectionRecyclerRowHolder.tv_View.setText(Utility.getStringFromJson(mContext, translations.getViewall_text()));

            sectionRecyclerRowHolder.tv_View.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            sectionRecyclerRowHolder.imgArrow.setColorFilter(ContextCompat.getColor(mContext, R.color.white));


            sectionRecyclerRowHolder.viewDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (HomeActivity.getHomeactivity() != null && HomeActivity.getHomeactivity().tabFragment != null) {
                        // Stores 1 in the shared static before switching to the matches tab; the
                        // upcoming and news links store 0 instead.
                        matchtabindex = 1;
                        HomeActivity.getHomeactivity().tabFragment.tabSelectedInterface("matches");

                    }
                }
            });

            sectionRecyclerRowHolder.layoutRed.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorSubHeading));
            sectionRecyclerRowHolder.tvHeading.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            RecentResultsAdapter itemListDataAdapter = new RecentResultsAdapter(mContext, getRecent().getItems());
            // With isResult true, the first word carries no colour attribute and keeps the white
            // text colour set above; the later words are still grey.
            sectionRecyclerRowHolder.tvHeading.setText(Html.fromHtml(getColorStr(splitString(Utility.getStringFromJson(mContext, translations.getHome_section_results()).toUpperCase()), true)));
            sectionRecyclerRowHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            if (sectionRecyclerRowHolder.recyclerView.getItemDecorationCount() == 0) {
                sectionRecyclerRowHolder.recyclerView.addItemDecoration(new SpacesItemDecoration(15));
            }
            sectionRecyclerRowHolder.recyclerView.setAdapter(itemListDataAdapter);
            if (getRecent().getItems() != null && getRecent().getItems().size() == 0) {
                sectionRecyclerRowHolder.tvHeading.setVisibility(View.GONE);
                sectionRecyclerRowHolder.viewDetail.setVisibility(View.GONE);
            } else {
                sectionRecyclerRowHolder.tvHeading.setVisibility(View.VISIBLE);
                sectionRecyclerRowHolder.viewDetail.setVisibility(View.VISIBLE);
            }
            // layoutTop receives new wrap-content parameters with a 40 pixel top margin.
            // setMargins takes raw pixels, so the gap is not scaled by screen density. The
            // TOP_PLAYERS branch applies the same margin.
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayoutParams.setMargins(0, 40, 0, 0);
            sectionRecyclerRowHolder.layoutTop.setLayoutParams(linearLayoutParams);
        } else if (viewHolder.getItemViewType() == ITEM_VIEW_TYPE_UPCOMING_MATCHES) {
            // Upcoming matches row, built like highlights, with the upcoming title, a transparent
            // band and a link that stores 0 before opening the matches tab.
            final SectionViewHolder sectionRecyclerRowHolder = (SectionViewHolder) viewHolder;
            sectionRecyclerRowHolder.layoutMain.setVisibility(View.VISIBLE);
            sectionRecyclerRowHolder.layoutRed.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            // The child adapter receives the cached upcoming section's items; an empty list hides
            // the heading and link further down.
            UpcomingMatchesAdapter itemListDataAdapter = new UpcomingMatchesAdapter(mContext, getUpcoming().getItems());
            sectionRecyclerRowHolder.tvHeading.setText(Html.fromHtml(getColorStr(splitString(Utility.getStringFromJson(mContext, translations.getHome_section_upcoming()).toUpperCase()), false)));
            sectionRecyclerRowHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            if (sectionRecyclerRowHolder.recyclerView.getItemDecorationCount() == 0) {
                sectionRecyclerRowHolder.recyclerView.addItemDecoration(new SpacesItemDecoration(15));
            }
            sectionRecyclerRowHolder.recyclerView.setAdapter(itemListDataAdapter);


            sectionRecyclerRowHolder.tv_View.setText(Utility.getStringFromJson(mContext, translations.getViewall_text()));

            sectionRecyclerRowHolder.viewDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (HomeActivity.getHomeactivity() != null && HomeActivity.getHomeactivity().tabFragment != null) {
                        matchtabindex = 0;
                        HomeActivity.getHomeactivity().tabFragment.tabSelectedInterface("matches");
                    }
                }
            });
            if (getUpcoming().getItems() != null && getUpcoming().getItems().size() == 0) {
                sectionRecyclerRowHolder.tvHeading.setVisibility(View.GONE);
                sectionRecyclerRowHolder.viewDetail.setVisibility(View.GONE);
            } else {
                sectionRecyclerRowHolder.tvHeading.setVisibility(View.VISIBLE);
                sectionRecyclerRowHolder.viewDetail.setVisibility(View.VISIBLE);
            }
        } else if (viewHolder.getItemViewType() == ITEM_VIEW_TYPE_TOP_PLAYERS) {
            // getItemViewType returns this type only for a top-players section with items.
            // layoutTop is hidden first and shown again only for a non-empty list, so a recycled
            // holder never keeps the visibility of an earlier bind.
            final TopPlayerRowHolder sectionRecyclerRowHolder = (TopPlayerRowHolder) viewHolder;
            sectionRecyclerRowHolder.layoutMain.setVisibility(View.VISIBLE);
            sectionRecyclerRowHolder.layoutTop.setVisibility(View.GONE);
            if (getTopPlayers().getItems().size() > 0){
                sectionRecyclerRowHolder.layoutTop.setVisibility(View.VISIBLE);
            }

            sectionRecyclerRowHolder.tvHeading.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            final TopPlayersAdapter itemListDataAdapter = new TopPlayersAdapter(mContext, getTopPlayers().getItems());
            // Two translated phrases are joined with one space and the whole string is
            // upper-cased, with no per-word colouring, unlike the other headings.
            String mainHeading = Utility.getStringFromJson(mContext, translations.getTopplayer_text())+" "+ Utility.getStringFromJson(mContext, translations.getTopofall_text());
            sectionRecyclerRowHolder.tvHeading.setText(mainHeading.toUpperCase());
            sectionRecyclerRowHolder.txtViewAllPlayer.setText(Utility.getStringFromJson(mContext, translations.getViewall_text()));
            sectionRecyclerRowHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

            if (sectionRecyclerRowHolder.recyclerView.getItemDecorationCount() == 0) {
                sectionRecyclerRowHolder.recyclerView.addItemDecoration(new SpacesItemDecoration(15));
            }
            sectionRecyclerRowHolder.recyclerView.setAdapter(itemListDataAdapter);
            // Child taps report the outer position captured at this bind together with the child
            // index, for example (3, 0) for the first player of row 3. The outer listener is
            // looked up at tap time.
            itemListDataAdapter.setSectionedChildClickListener(new TopPlayersAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int childPosition) {
                    if (mItemClickListener != null)
                        mItemClickListener.onSectionedChildItemClick(position, childPosition);
                }
            });

            // This layout has its own view-all text, which opens the player tab without writing
            // matchtabindex.
            sectionRecyclerRowHolder.txtViewAllPlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (HomeActivity.getHomeactivity() != null && HomeActivity.getHomeactivity().tabFragment != null) {
                        HomeActivity.getHomeactivity().tabFragment.tabSelectedInterface("player");
                    }
                }
            });
            if (getTopPlayers().getItems() != null && getTopPlayers().getItems().size() == 0) {
                sectionRecyclerRowHolder.tvHeading.setVisibility(View.GONE);
            } else {
                sectionRecyclerRowHolder.tvHeading.setVisibility(View.VISIBLE);
            }
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayoutParams.setMargins(0, 40, 0, 0);
            sectionRecyclerRowHolder.layoutTop.setLayoutParams(linearLayoutParams);
        } else if (viewHolder.getItemViewType() == ITEM_VIEW_TYPE_TOP_TEAMS) {
            // Top teams row; its view-all link opens the teams tab.
            final SectionViewHolder sectionRecyclerRowHolder = (SectionViewHolder) viewHolder;
            sectionRecyclerRowHolder.layoutMain.setVisibility(View.VISIBLE);
            sectionRecyclerRowHolder.layoutRed.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            // The cast needs getItems() to hold an ArrayList at run time; any other List
            // implementation throws ClassCastException here.
            final NestedTeamsAdapter itemListDataAdapter = new NestedTeamsAdapter(mContext, (ArrayList<Items>) getTopTeams().getItems());
            sectionRecyclerRowHolder.tvHeading.setText(Html.fromHtml(getColorStr(splitString(Utility.getStringFromJson(mContext, translations.getTop_clubs_text()).toUpperCase()), false)));
            sectionRecyclerRowHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            if (sectionRecyclerRowHolder.recyclerView.getItemDecorationCount() == 0) {
                sectionRecyclerRowHolder.recyclerView.addItemDecoration(new SpacesItemDecoration(15));
            }
            sectionRecyclerRowHolder.recyclerView.setAdapter(itemListDataAdapter);


            sectionRecyclerRowHolder.tv_View.setText(Utility.getStringFromJson(mContext, translations.getViewall_text()));


            sectionRecyclerRowHolder.viewDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (HomeActivity.getHomeactivity() != null && HomeActivity.getHomeactivity().tabFragment != null) {
                        HomeActivity.getHomeactivity().tabFragment.tabSelectedInterface("teams");
                    }
                }
            });
            if (getTopTeams().getItems() != null && getTopTeams().getItems().size() == 0) {
                sectionRecyclerRowHolder.tvHeading.setVisibility(View.GONE);
                sectionRecyclerRowHolder.viewDetail.setVisibility(View.GONE);
            } else {
                sectionRecyclerRowHolder.tvHeading.setVisibility(View.VISIBLE);
                sectionRecyclerRowHolder.viewDetail.setVisibility(View.VISIBLE);
            }
        } else if (viewHolder.getItemViewType() == ITEM_VIEW_TYPE_NEWS) {
            // News binds only when the cached section has items; otherwise this holder keeps
            // whatever it last showed, or its inflated state.
            if (getNews().getItems() != null && getNews().getItems().size() > 0) {
                final SectionViewHolder sectionRecyclerRowHolder = (SectionViewHolder) viewHolder;
                sectionRecyclerRowHolder.layoutMain.setVisibility(View.VISIBLE);
                sectionRecyclerRowHolder.layoutRed.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                List<Items> itemList = new ArrayList<>();
                // Shows at most the first three stories: 5 items give 3, while 2 items are copied
                // as they are.
                if (getNews().getItems().size() > 2) {
                    for (int i = 0; i < 3; i++) {
                        itemList.add(getNews().getItems().get(i));
                    }
                } else {
                    itemList.addAll(getNews().getItems());
                }

                HomeNewsAdapter itemListDataAdapter = new HomeNewsAdapter(mContext, itemList);
           final HomeNewsAdapter homeNewsAdapter = itemListDataAdapter;
                // Two-column grid whose spans come from the news adapter's own view types, read
                // through homeNewsAdapter, a final reference the anonymous lookup can capture.
                GridLayoutManager manager = new GridLayoutManager(mContext, 2);
                manager.setSpanSizeLookup( new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // items of view type 2 take the full row width
                        if (homeNewsAdapter.getItemViewType(position) == 2) {
                            return 2;
                        }
                        return 1;
                    }
                });

                sectionRecyclerRowHolder.recyclerView.setLayoutManager(manager);
                sectionRecyclerRowHolder.recyclerView.setAdapter(itemListDataAdapter);
                sectionRecyclerRowHolder.tvHeading.setText(Html.fromHtml(getColorStr(splitString(Utility.getStringFromJson(mContext, translations.getFeaturednews_text()).toUpperCase()), false)));


                sectionRecyclerRowHolder.tv_View.setText(Utility.getStringFromJson(mContext, translations.getViewall_text()));

                // Stores 0 in matchtabindex, then opens the news tab.
                sectionRecyclerRowHolder.viewDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (HomeActivity.getHomeactivity() != null && HomeActivity.getHomeactivity().tabFragment != null) {
                            matchtabindex = 0;
                            HomeActivity.getHomeactivity().tabFragment.tabSelectedInterface("news");
                        }
                    }
                });
                if (getNews().getItems() != null && getNews().getItems().size() == 0) {
                    sectionRecyclerRowHolder.tvHeading.setVisibility(View.GONE);
                    sectionRecyclerRowHolder.viewDetail.setVisibility(View.GONE);
                } else {
                    sectionRecyclerRowHolder.tvHeading.setVisibility(View.VISIBLE);
                    sectionRecyclerRowHolder.viewDetail.setVisibility(View.VISIBLE);
                }
            }
        }
    }
    /**
     * A null list yields no rows. Otherwise there is one row per section, including entries with
     * an unlisted property, which become DEFAULT rows.
     */
    @Override
    public int getItemCount() {
        if (dataList != null) {
            return dataList.size();
        } else {
            return 0;
        }
    }
    /**
     * Called by the HighlightsAdapter instances built in onBindViewHolder; the tap is dropped
     * while no outer listener is set.
     */
    @Override
    public void OnHighlightClick(Items item) {
        if (mHighLightsClickListener != null) {
            mHighLightsClickListener.OnHighlightClick(item);
        }
    }

    /**
     * Relays a refresh request to the listener set by setOnMatchRefreshListener and does nothing
     * while it is null.
     */
    @Override
    public void OnMatchRefresh() {
        if (onMatchRefreshListener != null) {
            onMatchRefreshListener.OnMatchRefresh();
        }
    }

    /**
     * Receives the outer row position and the child's index within that row's list.
     */
    public interface OnSectionedChildItemClickListener {
        void onSectionedChildItemClick(int sectionPosition, int itemPosition);
    }

    /**
     * Receives the adapter position of the row whose heading was tapped.
     */
    public interface OnSectionClickListener {
        void onSectionClick(int position);
    }

    /**
     * Finds the banner row's views once per inflated row. As an inner class it reads the adapter's
     * widthCalculator. When that exists, which both constructors ensure, the banner container
     * height is set to widthCalculator.getScreenWidth().
     */
    public class BannerRowHolder extends RecyclerView.ViewHolder {
        protected ViewPager viewPager;
        protected CircleIndicator indicator;
        protected RelativeLayout bannerContainer;
        ImageView iv_flag_team_first, iv_flag_team_second, iv_teams, imgDummy;
        private TextView channelType, tv_team_goal, tv_stadium_name, match_day, tv_team_name, tv_team_name_second;
        LinearLayout layoutBanners;

        private TextView get_trial , gettxt , txtdate , untilltxt;
        private TextView announcementText;
        private LinearLayout ll_trial;


        public BannerRowHolder(View view) {
            super(view);
            this.viewPager = (ViewPager) view.findViewById(R.id.banner_pager);
            this.indicator = (CircleIndicator) view.findViewById(R.id.circular_pager_indicator);
            this.bannerContainer = (RelativeLayout) view.findViewById(R.id.banner_container);

            iv_flag_team_first = (ImageView) view.findViewById(R.id.iv_flag_team_first);
            iv_flag_team_second = (ImageView) view.findViewById(R.id.iv_flag_team_second);
            channelType = (TextView) view.findViewById(R.id.channelType);
            tv_team_goal = (TextView) view.findViewById(R.id.tv_team_goal);
            tv_stadium_name = (TextView) view.findViewById(R.id.tv_stadium_name);
            match_day = (TextView) view.findViewById(R.id.tv_match_heading);
            tv_team_name = (TextView) view.findViewById(R.id.tv_team_name);
            tv_team_name_second = (TextView) view.findViewById(R.id.tv_team_second_name);
            iv_teams = (ImageView) view.findViewById(R.id.iv_teams);
            imgDummy = (ImageView) view.findViewById(R.id.imgDummy);
            this.layoutBanners = (LinearLayout) view.findViewById(R.id.layoutBanners);

            get_trial =  (TextView)view.findViewById(R.id.gettrial);
            gettxt =  (TextView)view.findViewById(R.id.gettxt);
            txtdate =  (TextView)view.findViewById(R.id.txtdate);
            untilltxt =  (TextView)view.findViewById(R.id.untilltxt);
            announcementText =  (TextView)view.findViewById(R.id.announcementText);
            ll_trial = (LinearLayout)view.findViewById(R.id.ll_trial);

            if (widthCalculator != null) {
                this.bannerContainer.getLayoutParams().height = widthCalculator.getScreenWidth();
                this.bannerContainer.invalidate();
            }
        }
    }

    /**
     * Holder for the top-players layout, which carries its own view-all text in place of the
     * viewDetail link used by SectionViewHolder.
     */
    public class TopPlayerRowHolder extends RecyclerView.ViewHolder {
        protected TextView tvHeading, txtViewAllPlayer;
        protected RecyclerView recyclerView;
        protected RelativeLayout layoutRed;
        RelativeLayout layoutMain;
        protected LinearLayout layoutTop;

        public TopPlayerRowHolder(View view) {
            super(view);
            this.tvHeading = (TextView) view.findViewById(R.id.tv_section);
            this.txtViewAllPlayer = (TextView) view.findViewById(R.id.txtViewAllPlayer);
            this.recyclerView = (RecyclerView) view.findViewById(R.id.rv_child);
            this.layoutRed = (RelativeLayout) view.findViewById(R.id.layoutRed);
            this.layoutMain = (RelativeLayout) view.findViewById(R.id.layoutMain);
            this.layoutTop = (LinearLayout) view.findViewById(R.id.layoutTop);
        }
    }

    /**
     * Holder shared by every row type except banner and top players. The heading click is attached
     * once here and reports getAdapterPosition() at tap time, so it follows rows that move. It
     * passes -1, NO_POSITION, if the row is no longer in the adapter.
     */
    public class SectionViewHolder extends RecyclerView.ViewHolder {

        protected TextView tvHeading;
        protected RecyclerView recyclerView;
        protected RelativeLayout layoutRed;
        RelativeLayout layoutMain;
        protected LinearLayout layoutTop, viewDetail;
        protected CustomTextFont tv_View;
        protected ImageView imgArrow;

        public SectionViewHolder(View view) {
            super(view);
            this.tvHeading = (TextView) view.findViewById(R.id.tv_section);
            this.recyclerView = (RecyclerView) view.findViewById(R.id.rv_child);
            this.layoutRed = (RelativeLayout) view.findViewById(R.id.layoutRed);
            this.layoutMain = (RelativeLayout) view.findViewById(R.id.layoutMain);
            this.layoutTop = (LinearLayout) view.findViewById(R.id.layoutTop);
            this.viewDetail = (LinearLayout) view.findViewById(R.id.viewDetail);

            this.tv_View = (CustomTextFont) view.findViewById(R.id.tv_View);
            this.imgArrow = (ImageView) view.findViewById(R.id.imgArrow);

            tvHeading.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.doubleClickHandler(v);
                    if (mSectionClickListener != null) {
                        mSectionClickListener.onSectionClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Accessors for the cached sections; each returns null until separateSections finds an entry
     * with that property.
     */
    private Sections getBanners() {
        return banners;
    }

    private Sections getNews() {
        return news;
    }

    public Sections getHighlights() {
        return highlights;
    }

    public Sections getRecent() {
        return recent;
    }

    public Sections getUpcoming() {
        return upcoming;
    }

    public Sections getTopPlayers() {
        return topPlayers;
    }

    public Sections getTopTeams() {
        return topTeams;
    }

    /**
     * Checks the property case-insensitively in this order, so Football_News, for example, gives
     * NEWS. Any unlisted property falls through to DEFAULT.
     */
    @Override
    public int getItemViewType(int position) {
        if (dataList.get(position).getProperty().equalsIgnoreCase("banner")) {
            return ITEM_VIEW_TYPE_UPCOMING_NEXT;
        } else if (dataList.get(position).getProperty().equalsIgnoreCase("football_highlights")) {
            return ITEM_VIEW_TYPE_HIGHLIGHTS;
        } else if (dataList.get(position).getProperty().equalsIgnoreCase("football_recent_results")) {
            return ITEM_VIEW_TYPE_RECENT_RESULTS;
        } else if (dataList.get(position).getProperty().equalsIgnoreCase("football_upcoming_matches")) {
            return ITEM_VIEW_TYPE_UPCOMING_MATCHES;
        } else if (dataList.get(position).getProperty().equalsIgnoreCase("football_top_players_seasons")) {
            // A top-players entry with an empty item list gets no type here and falls to DEFAULT,
            // so its row is a blank section layout.
            if (dataList.get(position).getItems().size() > 0){
                return ITEM_VIEW_TYPE_TOP_PLAYERS;
            }
        } else if (dataList.get(position).getProperty().equalsIgnoreCase("football_top_teams")) {
            return ITEM_VIEW_TYPE_TOP_TEAMS;
        } else if (dataList.get(position).getProperty().equalsIgnoreCase("football_news")) {
            return ITEM_VIEW_TYPE_NEWS;
        }
        return ITEM_VIEW_TYPE_DEFAULT;
    }

    /**
     * Clears every cache first, so a property absent from a new list does not keep a section from
     * the old one, then scans the list once. The banner, highlights, recent and upcoming checks
     * use case-sensitive equals, while the other three ignore case.
     */
    private void separateSections() {
        banners = null;
        highlights = null;
        recent = null;
        upcoming = null;
        topPlayers = null;
        topTeams = null;
        news = null;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getProperty().equals("banner")) {
                banners = (dataList.get(i));
            } else if (dataList.get(i).getProperty().equals("football_highlights")) {
                highlights = (dataList.get(i));
            } else if (dataList.get(i).getProperty().equals("football_recent_results")) {
                recent = (dataList.get(i));
            } else if (dataList.get(i).getProperty().equals("football_upcoming_matches")) {
                upcoming = (dataList.get(i));
            } else if (dataList.get(i).getProperty().equalsIgnoreCase("football_top_players_seasons")) {
                topPlayers = (dataList.get(i));
            } else if (dataList.get(i).getProperty().equalsIgnoreCase("football_top_teams")) {
                topTeams = (dataList.get(i));
            } else if (dataList.get(i).getProperty().equalsIgnoreCase("football_news")) {
                news = (dataList.get(i));
            }
         }

    }

    /**
     * Replaces the list, refills the per-section caches through separateSections and redraws.
     */
    public void updateData(List<Sections> data) {
        this.dataList = data;
        separateSections();
        // Every row is redrawn because any cached section may now be a different object.
        notifyDataSetChanged();
    }

    public void setOnMatchStatusChangeListener(NextMatchAdapter.OnMatchStatusChangeListener listener) {
        this.onMatchStatusChangeListener = listener;
    }


    /**
     * The listener that OnMatchRefresh relays to.
     */
    public void setOnMatchRefreshListener(BannerMatchFragment.OnMatchRefreshListener listener) {
        this.onMatchRefreshListener = listener;
    }


    /**
     * Splits on runs of whitespace, so TOP followed by several spaces and CLUBS gives two words. A
     * string that begins with whitespace produces an empty first element, which then receives the
     * first-word styling.
     */
    private String[] splitString(String str) {
        String[] content = str.split("\\s+");
        return content;
    }

    // Builds bold HTML words: the first word is green (or uncoloured for results), the rest grey.
    private String getColorStr(String[] splitString, boolean isResult) {
        // Each word is appended after a space, so the result starts with one. For example, TOP and
        // CLUBS with isResult false give a space, <font color='#006838'><b>TOP</b></font>, a space
        // and <font color='#9e9e9e'><b>CLUBS</b></font>. A null or empty array leaves the result
        // empty.
        String str = "";
        try {
            if (splitString != null && splitString.length > 0) {
                for (int i = 0; i < splitString.length; i++) {
                    String word = splitString[i];
                    if (i == 0 && isResult) {
                        word = "<font>" + "<b>" + word + "</b>" + "</font>";
                    } else if (i == 0) {
                        word = "<font color='" + "#006838" + "'>" + "<b>" + word + "</b>" + "</font>";
                    } else {
                        word = "<font color='" + "#9e9e9e" + "'>" + "<b>" + word + "</b>" + "</font>";
                    }

                    str = str + " " + word;
                }
            }
        } catch (Exception ex) {
            // Any exception is printed and the words built so far are returned.
            ex.printStackTrace();
        }

        return str;

    }

    /**
     * Passed to Utility.getupdateLiveData from the teams-image click. When sections arrive, it
     * opens the bottom sheet through fm, then dismisses the loading dialog if one exists. getTag()
     * on the not-yet-added fragment returns null, so the sheet is shown without a tag.
     */
    private LiveMatchCallBack liveMatchUpdateCallback = new LiveMatchCallBack() {
        @Override
        public void updateLiveData(List<Sections> dataList) {
            LiveMatchBottomSheetDialog liveMatchBottomSheetDialog = LiveMatchBottomSheetDialog.newInstance(dataList);
            liveMatchBottomSheetDialog.show(fm, liveMatchBottomSheetDialog.getTag());
            if (customLoadingDialog != null) {
                customLoadingDialog.dismiss();
            }

        }
    };

}
