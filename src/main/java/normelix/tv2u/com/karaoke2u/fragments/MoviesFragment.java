/*
 * Shows the movies tab as a vertical list of server-provided sections and lets the user open an
 * item, a whole section, or a filter dialog. Saved filter IDs from shared preferences are joined
 * into filterIdApi, and the parent MoviesSeriesFragment supplies genre, language and sort choices
 * through Applyfilter. sendApiCall sends all of these, and bindData turns the response into the
 * adapter and the empty-state text. The fragment assumes its parent is a MoviesSeriesFragment: it
 * registers there as a listener and pushes back filter data and filter-button visibility.
 * Swipe-to-refresh, the apply button and a bus event all re-run the same request.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.SplashScreen;
import normelix.tv2u.com.karaoke2u.adapters.FiltersAdapter;
import normelix.tv2u.com.karaoke2u.adapters.SectionedRecyclerAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.MoviesDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MoviesDetailTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SectionsDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SectionsDetailTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomNoInternetDialog;
import normelix.tv2u.com.karaoke2u.custom.VerticalSpaceItemDecorator;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.interfaces.FilterInterface;
import normelix.tv2u.com.karaoke2u.interfaces.VisibilityInterface;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.home.HomeModel;
import normelix.tv2u.com.karaoke2u.models.home.Sections;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.models.live_tab.FiltersList;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.TvodDataRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Serves as the adapter's item and section click listener, as the parent's visibility listener
 * (isShow opens the filter dialog), and as its filter listener (Applyfilter reloads with new
 * genre, language and sort values).
 */
public class MoviesFragment extends Fragment implements SectionedRecyclerAdapter.OnSectionedChildItemClickListener, SectionedRecyclerAdapter.OnSectionClickListener,
        VisibilityInterface, FilterInterface {

    //region Views
    private RecyclerView my_recycler_view;
    /**
     * Pull-to-refresh container; each response path stops its indicator, so a refresh never leaves
     * it spinning after an answer.
     */
    private SwipeRefreshLayout mSwipeRefreshLayout;
    ProgressBar progressBar;
    private TextView emptyTv;
    //endregion

    //region Java Objects
    private HomeModel model;
    /**
     * Loaded once in onCreate and used for the offline toast, the empty-state texts and the tab
     * title passed to section screens.
     */
    private Translations translations;
    private SectionedRecyclerAdapter adapter;
    private ConnectionDetector cd;
    /**
     * Only the most recently enqueued request is kept here; each sendApiCall overwrites it.
     */
    private Call<HomeModel> homeModelCall;
    SharedPreferences shared;
    View rootView;
    FiltersAdapter filtersAdapter;
    /**
     * Working selection while the filter dialog is open; the adapter replaces it on every click,
     * and it reaches preferences only when the apply button is pressed.
     */
    List<String> filterIdList;
    /**
     * Comma-joined saved filter IDs sent as the filter argument; empty means no saved filter. For
     * example, a saved set {"3","7"} becomes "3,7" or "7,3", following HashSet iteration order.
     */
    String filterIdApi = "";
    /**
     * A fresh instance made in onCreate, separate from getParentFragment(); only its filter field
     * is written here.
     */
    MoviesSeriesFragment moviesSeriesFragment;
    //endregion
    //filters
    private String genre =  "";
    private String languages =  "";
    private String sorts = "";
    /**
     * Becomes true when a response has at least one section; setUserVisibleHint passes it to the
     * parent again when this tab becomes visible.
     */
    boolean showFilter = false;
    HashMap hashMap;
    /**
     * Sent with setFilterVisibility so the parent knows the visibility applies to the movies tab.
     */
    private String tabName = "movies";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from creation until onDestroy, not just while the view exists, so
        // onTvodDataRefreshEvent can fire between views.
        BusProvider.getInstance().register(this);
        shared = PreferenceManager.getDefaultSharedPreferences(getActivity());
        translations = Utility.getAllTranslations(getContext());
        moviesSeriesFragment = new MoviesSeriesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setViews must run before setActions, because setActions attaches the listener to
        // mSwipeRefreshLayout.
        rootView = inflater.inflate(R.layout.fragment_movies, container, false);
        setViews();
        // setActions casts getParentFragment() to MoviesSeriesFragment, so this fragment must be
        // hosted by one by the time its view is created.
        setActions();
        return rootView;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Handler handler = new Handler();
        // setValues is posted 200 ms later on the main thread; by then the fragment may be
        // detached, which is why setValues starts with an isAdded check.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setValues();
            }
        }, 200);
    }

    private void setViews() {
        cd = new ConnectionDetector(getActivity());
        my_recycler_view = (RecyclerView) rootView.findViewById(R.id.recycle_view);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
        emptyTv = (TextView) rootView.findViewById(R.id.empty_tv);
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.activity_main_swipe_refresh_layout);
    }

    /**
     * Configures the list, joins the saved filter IDs into filterIdApi and starts the first load
     * with the progress bar.
     */
    private void setValues() {
        if (!isAdded()) {
            return;
        }
        my_recycler_view.setHasFixedSize(true);
        // Keeps up to 200 off-screen item views cached instead of rebinding them.
        my_recycler_view.setItemViewCacheSize(200);
        my_recycler_view.setDrawingCacheEnabled(true);
        my_recycler_view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        my_recycler_view.setLayoutManager(layoutManager);
        my_recycler_view.addItemDecoration(new VerticalSpaceItemDecorator((int) getResources().getDimension(R.dimen.margin_5)));
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        hashMap = Utility.getTranslations(getActivity());

        ((MoviesSeriesFragment)getParentFragment()).setVisibiltyListener(this);

        // With nothing saved, getStringSet returns the null default; an empty set then leaves
        // filterIdApi as it is.
        Set<String> stringSet = shared.getStringSet(Utility.MOVIES_FILTER, null);
        if (stringSet == null) {
            stringSet = new HashSet<>();
        }

        List<String> ls = new ArrayList<>(stringSet);
        // The first ID is taken without a comma, each later one is appended after a comma:
        // {"12","5"} gives "12,5" or "5,12".
        for (String s : ls) {
            if (filterIdApi.equalsIgnoreCase("")) {
                filterIdApi = s;
            } else {
                filterIdApi += "," + s;
            }
        }

        if (getActivity() == null) {
            return;
        }
        sendApiCall(true, filterIdApi);
    }

    private void setActions() {
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // When offline, the indicator is stopped at once and the dialog shown, so
                        // no request is made.
                        if (!cd.isConnectingToInternet()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            showNoInternetDialog();
                        } else {
                            refreshContent();
                        }
                    }
                }
        );
        ((MoviesSeriesFragment)getParentFragment()).setMoviesFilterClickListener(MoviesFragment.this);
    }

    private void refreshContent() {
        // Posted to the layout's queue so the indicator is set from the main thread; a refresh
        // does not show the progress bar, because the swipe indicator serves instead.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                sendApiCall(false, filterIdApi);
            }
        });
    }

    //region Networking
    private void sendApiCall(final boolean shouldShowLoader, final String filterId) {
        // Offline, only a toast is shown and no request is sent; shouldShowLoader decides whether
        // the progress bar appears while waiting.
        ConnectionDetector connectionDetector = new ConnectionDetector(getActivity());
        if (!connectionDetector.isConnectingToInternet()) {
            Toast.makeText(getActivity(), Utility.getStringFromJson(getContext(),translations.getPopup_noconnectivity(),"Popup_noconnectivity"), Toast.LENGTH_LONG).show();
            return;
        }
        if (shouldShowLoader && progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        //filters
        shared.edit().putString("com.ivanx.filter.genre.movies.extra", genre).apply();
        // Together with the line above, the current genre, language and sort strings are stored
        // under movie-specific keys before each request, empty strings included.
        shared.edit().putString("com.ivanx.filter.languages.movies.extra", languages).apply();
        shared.edit().putString("com.ivanx.filter.sorts.movies.extra", sorts).apply();

        // Arguments in order: client id, API key, login session id as a string, a fixed "0",
        // filterId, another fixed "0", then genre, languages and sorts.
        homeModelCall = RestClient.getInstance(getActivity()).getApiService().getMovies(Utility.getClientId(getActivity()),
                Utility.getApiKey(getActivity()), String.valueOf(Utility.getLoginSessionId(getActivity())), "0",
                filterId, "0", genre,languages,sorts);
        // Retrofit runs the call off the main thread and delivers both callbacks on it on Android,
        // so the views can be touched directly there.
        homeModelCall.enqueue(new Callback<HomeModel>() {
            @Override
            public void onResponse(Call<HomeModel> call, final Response<HomeModel> response) {
                // The progress bar is hidden before the isAdded check, so it is cleared even when
                // the fragment has been detached.
                if (progressBar != null && progressBar.isShown()) {
                    progressBar.setVisibility(View.GONE);
                }
                if (!isAdded()) {
                    return;
                }
                // Utility.isFailure chooses a path from the HTTP code: its onFailure path repeats
                // the request with the same loader flag and filter ID, and goDefault processes the
                // body.
                Utility.isFailure(getActivity(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        sendApiCall(shouldShowLoader, filterId);
                    }

                    @Override
                    public void goDefault() {
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        if (response.isSuccessful()) {

                            model = response.body();
                            if (model == null) {
                                return;
                            }
                            // A body with status "FAILURE" and type "user_not_login" (any case)
                            // logs the device out and opens SplashScreen; other failures leave the
                            // screen unchanged.
                            if (model.getStatus().equals("FAILURE")) {
                                if (model.getType().equalsIgnoreCase("user_not_login")) {
                                    if (isAdded()) {
                                        Utility.LogoutDeviceManager(getActivity(), SplashScreen.class);
                                    }
                                }
                            } else {
                                // The pull-to-refresh indicator is also cleared here for a
                                // non-failure body.
                                if (mSwipeRefreshLayout.isRefreshing()) {
                                    mSwipeRefreshLayout.setRefreshing(false);
                                }
                                if (model == null) {
                                    return;
                                }
                                // bindData runs only for a non-null body whose status is not
                                // "FAILURE".
                                bindData();

                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<HomeModel> call, Throwable t) {
                // On a network error the spinner and the swipe indicator are hidden; the list and
                // empty text are left as they were.
                if (progressBar != null && progressBar.isShown()) {
                    progressBar.setVisibility(View.GONE);
                }
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }
    //endregion

    private void bindData() {
        // Rebuilds the screen from model: collects the selected filter IDs, hands the filters to
        // the parent, installs a new adapter, then chooses between the list and the empty text.
        if (model == null) {
            return;
        }

        //filters
        HashMap map = new HashMap();
        // Each entry whose isSelected is "1" is stored with its ID as both key and value, so
        // repeated IDs collapse to one; a group with ID "4" selected "1" and ID "9" selected "0"
        // gives {4=4}.
        for (int i = 0; i < model.getData().getFiltersList().size(); i++) {
            for (int j = 0; j < model.getData().getFiltersList().get(i).getList().size(); j++) {
                normelix.tv2u.com.karaoke2u.models.live_tab.List list = model.getData().getFiltersList().get(i).getList().get(j);
                if (list.getIsSelected().equalsIgnoreCase("1")) {
                    map.put(list.getID(), list.getID());
                }

            }
        }

        ((MoviesSeriesFragment)getParentFragment()).setMoviesUpdateFilterData(model.getData().getFiltersList(),map);

        // A new adapter is made for every response and replaces the old one; the click listeners
        // must be set again on it.
        adapter = new SectionedRecyclerAdapter(getActivity(), model.getData().getSections(), model.getData().getSubscribe(),model.getData().getSubscriptionType());
        my_recycler_view.setAdapter(adapter);
        adapter.setItemClickListener(this);
        adapter.setSectionClickListener(this);
        // With no sections and no genre, language or sort chosen, the filter button is turned off
        // and a "no items" text is shown. With any of them set, showFilter is left as it was and a
        // "nothing matches the filter" text is shown. Saved IDs in filterIdApi are not part of
        // this check.
        if (model.getData().getSections().size() == 0) {
            if (genre.length() == 0 && languages.length() == 0 && sorts.length() == 0){
                showFilter = false;
                moviesSeriesFragment.filter = showFilter;
                ((MoviesSeriesFragment)getParentFragment()).setFilterVisibility(showFilter,tabName);
                emptyTv.setText(Utility.getStringFromJson(getContext(),translations.getNo_items_to_display(),"No_items_to_display"));
            }else{
                emptyTv.setText(Utility.getStringFromJson(getContext(),translations.getNo_item_found_filter_text(),"No_item_found_filter_text"));
            }
            my_recycler_view.setVisibility(View.GONE);
            emptyTv.setVisibility(View.VISIBLE);
        } else {
            // When sections exist, the list replaces the empty text and the filter button is
            // turned on for this tab.
            my_recycler_view.setVisibility(View.VISIBLE);
            emptyTv.setVisibility(View.GONE);
            showFilter = true;
            moviesSeriesFragment.filter = showFilter;
            ((MoviesSeriesFragment)getParentFragment()).setFilterVisibility(showFilter,tabName);
        }
    }

    @Override
    public void onSectionedChildItemClick(int sectionPosition, int itemPosition) {
        // Both indices point into model's sections. An item whose ID is "-1" opens its section's
        // list screen; any other ID opens the movie detail screen with that ID.
        if (model == null) {
            return;
        }
        Sections section = model.getData().getSections().get(sectionPosition);
        AllItem item = section.getItems().get(itemPosition);
        Bundle bundle = new Bundle();
        if (model != null) {
            if (!item.getItemID().equalsIgnoreCase("-1")) {
                if (!cd.isConnectingToInternet()) {
                    showNoInternetDialog();
                } else {
                    bundle.putString("com.ivanx.movies.detail.id.extra", item.getItemID());
                    // Portrait orientation picks the Mob activity, otherwise the Tab activity; the
                    // same rule applies to the section screens below.
                    if (Utility.isPortrait(getActivity())) {
                        Utility.startActivity(getActivity(), MoviesDetailMobActivity.class, false, bundle);
                    } else {
                        Utility.startActivity(getActivity(), MoviesDetailTabActivity.class, false, bundle);
                    }
                }
            } else {
                if (!cd.isConnectingToInternet()) {
                    showNoInternetDialog();
                } else {
                    String childTitle = "";
                    // The child title is added only when it is non-empty. If getStringFromJson
                    // yields "New" for the title and "Action" for the child title, itemTitle
                    // becomes "New  / Action " with two spaces, from title + " " + " / Action ".
                    if ((section.getChildTitle() != null) && (section.getChildTitle().length() > 0)) {
                        childTitle = " / " + Utility.getStringFromJson(getContext(),section.getChildTitle()) + " ";
                    }
                    // The bundle receives whatever these AllItem setters return for the section's
                    // property, ID and title.
                    bundle.putString("itemProperty", item.setProperty(section.getProperty()));
                    bundle.putString("itemSectionID", item.setSectionID(section.getSectionID()));
                    bundle.putString("itemTitle", item.setSectionTitle(Utility.getStringFromJson(getContext(),section.getTitle()) + " " + childTitle));
                    bundle.putString("tabTitleName", Utility.getStringFromJson(getContext(),translations.getMovies_text()));
                    // The section's item count is passed as a string, as are all the other extras.
                    bundle.putString("itemCount", String.valueOf(section.getItemsCount()));
                    bundle.putString("tabName", "Movies");
                    if (Utility.isPortrait(getActivity())) {
                        Utility.startActivity(getActivity(), SectionsDetailMobActivity.class, false, bundle);
                    } else {
                        Utility.startActivity(getActivity(), SectionsDetailTabActivity.class, false, bundle);
                    }
                }
            }
        }
    }
    /**
     * Opens the shared no-internet dialog without a callback, so closing it triggers nothing in
     * this fragment.
     */
    public void showNoInternetDialog() {
        CustomNoInternetDialog customNoInternetDialog=new CustomNoInternetDialog(getActivity());
        customNoInternetDialog.setCallBack(null);
        customNoInternetDialog.show();
    }
    @Override
    public void onSectionClick(int sectionNumber) {
        // A section header click builds the same extras as the "-1" item path, reading them from
        // the section itself; connectivity is checked here before model.
        if (!cd.isConnectingToInternet()) {
            showNoInternetDialog();
        } else {
            if (model == null) {
                return;
            }
            Sections section = model.getData().getSections().get(sectionNumber);
            String childTitle = "";
            if ((section.getChildTitle() != null) && (section.getChildTitle().length() > 0)) {
                childTitle = " / " + Utility.getStringFromJson(getContext(),section.getChildTitle()) + " ";
            }
            if (model != null) {
                Bundle bundle = new Bundle();
                bundle.putString("itemProperty", model.getData().getSections().get(sectionNumber).getProperty());
                bundle.putString("itemSectionID", model.getData().getSections().get(sectionNumber).getSectionID());
                bundle.putString("itemTitle", Utility.getStringFromJson(getContext(), model.getData().getSections().get(sectionNumber).getTitle()) + " " + childTitle);
                bundle.putString("tabTitleName", Utility.getStringFromJson(getContext(),translations.getMovies_text()));
                bundle.putString("itemCount", String.valueOf(model.getData().getSections().get(sectionNumber).getItemsCount()));
                bundle.putString("tabName", "Movies");
                if (Utility.isPortrait(getActivity())) {
                    Utility.startActivity(getActivity(), SectionsDetailMobActivity.class, false, bundle);
                } else {
                    Utility.startActivity(getActivity(), SectionsDetailTabActivity.class, false, bundle);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it the bus would keep delivering
        // events to a destroyed fragment.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void isShow() {
        showFilterPopup();
    }

    @Override
    public void isHide() {
    }

    /**
     * Builds the filter dialog; the contact button applies the chosen filters and the cancel
     * button closes the dialog without saving. Nothing is shown while model is not loaded.
     */
    public void showFilterPopup() {
        if (model == null) {
            return;
        }
        final Dialog dialog = new Dialog(getActivity());
        RelativeLayout relativeLayout = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.dialog_filters, null);
        dialog.setContentView(relativeLayout);
        dialog.setCanceledOnTouchOutside(false);
        // Dims the screen behind the dialog to 80 percent, and the next line makes the dialog
        // window's own background transparent.
        dialog.getWindow().setDimAmount(0.8f);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));

        Button cancel_button = (Button) relativeLayout.findViewById(R.id.cancel_button);
        Button contact_button = (Button) relativeLayout.findViewById(R.id.contact_button);
        View line4 = relativeLayout.findViewById(R.id.line4);
        line4.setVisibility(View.GONE);
        RecyclerView recycle_view = (RecyclerView) relativeLayout.findViewById(R.id.recycle_view);

        recycle_view.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycle_view.setLayoutManager(layoutManager);

        // The list in the dialog is filled only when the response carries filters. filterIdList
        // starts as a copy of the saved set, so changes from a cancelled dialog are gone when it
        // reopens.
        if (model.getData().getFilters() != null) {
            Set<String> stringSet = shared.getStringSet(Utility.MOVIES_FILTER, null);
            if (stringSet == null) {
                stringSet = new HashSet<>();
            }
            filterIdList = new ArrayList<>(stringSet);

            filtersAdapter = new FiltersAdapter(getActivity(), model.getData().getFilters(), filterIdList, filtersListener);
            recycle_view.setAdapter(filtersAdapter);
        }

        contact_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.doubleClickHandler(view);
                // If filterIdList was never set, an empty set is saved, which clears any saved
                // filter IDs.
                Set<String> set = new HashSet<String>();
                if (filterIdList != null) {
                    set.addAll(filterIdList);
                }
                SharedPreferences.Editor editor = shared.edit();
                editor.putStringSet(Utility.MOVIES_FILTER,set);
                // commit writes synchronously, so reading the set back below already returns the
                // new selection.
                editor.commit();
                // The parent's movies filter button is marked active only when at least one filter
                // ID is chosen.
                if (filterIdList != null && filterIdList.size() > 0) {
                    ((MoviesSeriesFragment)getParentFragment()).updateMoviesButton(true);
                }else {
                    ((MoviesSeriesFragment)getParentFragment()).updateMoviesButton(false);
                }

                Set<String> stringSet = shared.getStringSet(Utility.MOVIES_FILTER, null);
                if (stringSet == null) {
                    stringSet = new HashSet<>();
                }
                // The field is reset and rebuilt here, so refresh and bus events use the new
                // value.
                filterIdApi = "";
                List<String> ls = new ArrayList<>(stringSet);
                for (String s : ls) {
                    if (filterIdApi.equalsIgnoreCase("")) {
                        filterIdApi = s;
                    } else {
                        filterIdApi += "," + s;
                    }
                }

                // The new filterIdApi is sent with the progress bar shown, and the dialog closes
                // right after the request is queued.
                sendApiCall(true, filterIdApi);
                dialog.dismiss();
            }
        });

        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * The adapter passes its current selection list, which becomes the fragment's working
     * selection; rows from the clicked position onward are rebound to show the new state.
     */
    private FiltersAdapter.OnItemClickListener filtersListener = new FiltersAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(List<String> filterIdList, int position) {
            MoviesFragment.this.filterIdList = filterIdList;
            filtersAdapter.notifyItemRangeChanged(position, filtersAdapter.getItemCount());
        }
    };

    @Subscribe
    public void onTvodDataRefreshEvent(TvodDataRefreshEvent tvodDataRefreshEvent) {
        // State 0 is ignored. Any other state clears model, so the filter dialog and the click
        // handlers return early until the reload without the progress bar answers.
        if (tvodDataRefreshEvent.getState() == 0) {
            return;
        }
        model = null;
        sendApiCall(false, filterIdApi);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When this tab becomes visible inside a parent, the parent is told the tab name and left
        // menu, and this tab's last filter-button state is applied again.
        super.setUserVisibleHint(isVisibleToUser);
        if (getParentFragment() != null) {
            if (isVisibleToUser) {
                ((MoviesSeriesFragment)getParentFragment()).setTabName("movies");
                ((MoviesSeriesFragment)getParentFragment()).setLeftMenu("movies");
                ((MoviesSeriesFragment)getParentFragment()).setFilterVisibility(showFilter,tabName);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void Applyfilter(List<FiltersList> filterList) {
        // All three strings are rebuilt from scratch out of entries whose isSelected is "1",
        // grouped by the property "genres", "languages" or "sorts" in any case; other properties
        // are ignored. With genres "2" and "8" both selected, genre becomes "2,8".
        genre = "";
        languages="";
        sorts="";
        for (FiltersList filterData:filterList
        ) {
            if(filterData.getProperty().equalsIgnoreCase("genres")) {

                for (normelix.tv2u.com.karaoke2u.models.live_tab.List items : filterData.getList()) {

                    if(items.getIsSelected().equalsIgnoreCase("1")) {
                        if(genre.length() == 0) {
                            genre =  items.getID();
                        }else {
                            genre +=  ","+items.getID();

                        }
                    }
                }
            }else if(filterData.getProperty().equalsIgnoreCase("languages")) {
                for (normelix.tv2u.com.karaoke2u.models.live_tab.List items : filterData.getList()) {
                    if(items.getIsSelected().equalsIgnoreCase("1")) {
                        if(languages.length() == 0) {
                            languages =  items.getID();
                        }else {
                            languages +=  ","+items.getID();

                        }
                    }
                }

            }else if(filterData.getProperty().equalsIgnoreCase("sorts")) {
                for (normelix.tv2u.com.karaoke2u.models.live_tab.List items : filterData.getList()) {

                    if(items.getIsSelected().equalsIgnoreCase("1")){
                        if(sorts.length() == 0) {
                            sorts =  items.getID();
                        }else {
                            sorts +=  ","+items.getID();

                        }
                    }
                }

            }

        }

        // The genre, language and sort values go with the saved filter IDs; the spinner stays
        // hidden because shouldShowLoader is false.
        sendApiCall(false, filterIdApi);

    }
}
