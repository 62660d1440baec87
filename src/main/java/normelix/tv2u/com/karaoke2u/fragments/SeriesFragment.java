/*
 * Shows the series tab of a parent MoviesSeriesFragment as a sectioned list loaded from the
 * getSeries API call, and lets the user narrow it with two kinds of filter. Loading is lazy:
 * setValues runs the first time the tab is visible after each view creation. It rebuilds
 * filterIdApi from the filter set saved in SharedPreferences and calls sendApiCall, whose response
 * lands in model and is drawn by bindData. The parent calls back through VisibilityInterface
 * (isShow opens the saved-filter dialog) and FilterInterface (Applyfilter sets genre, languages
 * and sorts). Swipe refresh, bus refresh events and both filter paths reuse sendApiCall with the
 * current filterIdApi and filter strings.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import normelix.tv2u.com.karaoke2u.activities.HomeActivity;
import normelix.tv2u.com.karaoke2u.adapters.FiltersAdapter;
import normelix.tv2u.com.karaoke2u.adapters.SectionedRecyclerAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.SectionsDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SectionsDetailTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SeriesDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SeriesDetailTabActivity;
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
import normelix.tv2u.com.karaoke2u.utils.TabsDataRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * The parent fragment must be a MoviesSeriesFragment: setActions, bindData, the dialog and
 * setUserVisibleHint all cast getParentFragment() to it, and only setUserVisibleHint checks it for
 * null first.
 */
public class SeriesFragment extends Fragment implements SectionedRecyclerAdapter.OnSectionedChildItemClickListener,
        SectionedRecyclerAdapter.OnSectionClickListener, VisibilityInterface, FilterInterface {

    /**
     * Tells the parent whether to show its filter control. bindData sets it from whether the last
     * response had sections and copies it into the static MoviesSeriesFragment.filter, and
     * setUserVisibleHint sends it to the parent again each time this tab becomes visible.
     */
    public boolean showFilter = false;
    private TextView emptyTv;
    private RecyclerView my_recycler_view;
    ProgressBar progressBar;
    MoviesSeriesFragment moviesSeriesFragment;
    private HomeModel model;
    View rootView;
    private ConnectionDetector cd;
    private SectionedRecyclerAdapter adapter;
    /**
     * Comma-joined IDs from the saved SERIES_FILTER set, sent as the filter argument of getSeries.
     * setValues and the dialog's apply handler rebuild it, and refreshes reuse whatever it holds.
     */
    String filterIdApi = "";
    /**
     * Comma-joined IDs of the selected genres, languages and sorts, built by Applyfilter and empty
     * when nothing is selected. They are saved and sent on every request, and when all three are
     * empty an empty result hides the filter control.
     */
    private String genre = "";
    private String languages = "";
    private String sorts = "";
    HashMap hashMap;
    private Translations translations;
    private SharedPreferences shared;
    /**
     * Replaced by each call to sendApiCall.
     */
    private Call<HomeModel> homeModelCall;
    /**
     * Sent to the parent so it knows which tab is asking for header and filter updates.
     */
    private String tabName = "series";
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Working selection for the filter dialog. It starts as a copy of the saved set and is
     * replaced by the adapter's list on each click, and it is saved only when the apply button is
     * pressed.
     */
    List<String> filterIdList;
    FiltersAdapter filtersAdapter;

    /**
     * Takes the adapter's current selection list and redraws rows starting at the clicked
     * position, so the dialog shows the new choice.
     */
    private FiltersAdapter.OnItemClickListener filtersListener = new FiltersAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(List<String> filterIdLis, int pos) {
            filterIdList = filterIdLis;
            filtersAdapter.notifyItemRangeChanged(pos, filtersAdapter.getItemCount());
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so bus refresh events reach this fragment
        // for its whole life.
        BusProvider.getInstance().register(this);
        shared = PreferenceManager.getDefaultSharedPreferences(getActivity());
        moviesSeriesFragment = new MoviesSeriesFragment();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_series, container, false);
        setViews();
        setActions();
        // Handles the case where the tab was already visible before its view existed.
        // setUserVisibleHint handles the case where it becomes visible later, and isFirstTimeHere
        // stops both from loading.
        if (getUserVisibleHint() && isFirstTimeHere) {
            setValues();
            isFirstTimeHere = false;
        }
        return rootView;
    }

    private void setViews() {
        cd = new ConnectionDetector(getActivity());
        translations = Utility.getAllTranslations(getContext());
        emptyTv = (TextView) rootView.findViewById(R.id.empty_tv);
        my_recycler_view = (RecyclerView) rootView.findViewById(R.id.recycle_view);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.activity_main_swipe_refresh_layout);
    }

    /**
     * Runs the first time the tab is visible after each view creation, so data loads lazily.
     * It joins the saved filter IDs into a comma list, for example {"3","7"} becomes
     * "3,7". A HashSet has no fixed order, so the order of the IDs can vary.
     */
    private void setValues() {
        my_recycler_view.setHasFixedSize(true);
        // Keeps up to 200 off-screen item views cached, so scrolling back to them does not rebind
        // them.
        my_recycler_view.setItemViewCacheSize(200);
        my_recycler_view.setDrawingCacheEnabled(true);
        my_recycler_view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        my_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        my_recycler_view.addItemDecoration(new VerticalSpaceItemDecorator((int) getResources().getDimension(R.dimen.margin_5)));

        hashMap = Utility.getTranslations(getActivity());

        // The loader is hidden here and shown again by sendApiCall only if the device is online
        // and a loader was asked for.
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);

        // A missing set is treated as empty, which gives an empty filterIdApi.
        Set<String> identifier = shared.getStringSet(Utility.SERIES_FILTER, null);
        if (identifier == null) {
            identifier = new HashSet<>();
        }
        List<String> filterArray = new ArrayList(identifier);
        // filterIdApi is rebuilt from the saved set each time this runs.
        filterIdApi = "";
        for (String selectedFilter : filterArray) {
            if (filterIdApi.equalsIgnoreCase("")) {
                filterIdApi = selectedFilter;
            } else {
                filterIdApi = filterIdApi + "," + selectedFilter;
            }
        }

        // Stops before the request if the fragment has lost its activity, since sendApiCall needs
        // the activity for the connection check and the REST client.
        if (getActivity() == null) {
            return;
        }
        sendApiCall(true, filterIdApi);
    }

    private void setActions() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When offline, the refresh spinner stops at once and a dialog is shown instead of
                // sending a request.
                if (!cd.isConnectingToInternet()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    showNoInternetDialog();
                    return;
                }
                refreshContent();
            }
        });
        ((MoviesSeriesFragment) getParentFragment()).setSeriesVisibiltyListener(SeriesFragment.this);
        ((MoviesSeriesFragment) getParentFragment()).setSeriesFilterClickListener(SeriesFragment.this);
    }

    private void refreshContent() {
        // Posted so the spinner is set from the UI thread's queue. The reload skips the
        // full-screen loader because the spinner already shows progress.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                sendApiCall(false, filterIdApi);
            }
        });
    }

    /**
     * Loads the series list for the given filter string. shouldShowLoader is true for the first
     * load and the dialog's apply, and false for a swipe refresh, a bus event or Applyfilter.
     */
    private void sendApiCall(final boolean shouldShowLoader, final String filterId) {
        if (!new ConnectionDetector(getActivity()).isConnectingToInternet()) {
            // Offline requests stop here with a toast and make no network call.
            Toast.makeText(getActivity(), Utility.getStringFromJson(getContext(), translations.getPopup_noconnectivity()), Toast.LENGTH_LONG).show();
            return;
        }
        if (shouldShowLoader && progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
        // The current genre, languages and sorts are saved under fixed keys before every request,
        // including requests that did not change them.
        shared.edit().
                putString("com.ivanx.filter.genre.series.extra", genre).apply();
        shared.edit().
                putString("com.ivanx.filter.languages.series.extra", languages).apply();
        shared.edit()
                .putString("com.ivanx.filter.sorts.series.extra", sorts).apply();

        // Client ID, API key and session ID come from Utility, and the session ID is passed as
        // text. The filter string and the three Applyfilter strings follow, each empty when
        // nothing is selected.
        homeModelCall = RestClient.getInstance(getActivity()).getApiService().getSeries(Utility.getClientId(getActivity()), Utility.getApiKey(getActivity()), String.valueOf(Utility.getLoginSessionId(getActivity())),
                "0", filterId, "0", genre, languages, sorts);

        // Captured at request time so the status check in the callback has an activity to use.
        final Activity activity = getActivity();
        homeModelCall.enqueue(new Callback<HomeModel>() {
            @Override
            public void onResponse(Call<HomeModel> call, final Response<HomeModel> response) {
                // The loader is hidden before the isAdded check, so a late response never leaves
                // it running.
                if (progressBar != null && progressBar.isShown())
                    progressBar.setVisibility(View.GONE);

                // Responses that arrive after the fragment is detached are dropped.
                if (isAdded()) {
                    // Utility.isFailure is given the HTTP code and this handler. Here onFailure
                    // repeats the same request with the same loader flag and filter string, and
                    // goDefault reads the body.
                    Utility.isFailure(activity, response.code(), new DynamicAPIHandler() {
                        @Override
                        public void onFailure() {
                            sendApiCall(shouldShowLoader, filterId);
                        }

                        @Override
                        public void goDefault() {
                            if (response.isSuccessful()) {

                                model = response.body();

                                // The status is compared case-sensitively. A FAILURE of type
                                // user_not_login logs out through the host, which must be a
                                // HomeActivity, and any other FAILURE leaves the screen as it was.
                                if (model != null && model.getStatus().equals("FAILURE")) {
                                    if (model.getType().equalsIgnoreCase("user_not_login") && isAdded())
                                        ((HomeActivity) getActivity()).logout();
                                } else {
                                    // The spinner is stopped before the null check, so a null body
                                    // still ends a refresh.
                                    if (mSwipeRefreshLayout.isRefreshing())
                                        mSwipeRefreshLayout.setRefreshing(false);
                                    if (model == null) {
                                        return;
                                    }
                                    bindData();
                                }
                            }
                        }
                    });
                }
            }

            // Retrofit calls this when no response could be read. Both indicators are cleared even
            // when the fragment is detached, but the toast is shown only while it is added.
            @Override
            public void onFailure(Call<HomeModel> call, Throwable t) {
                if (progressBar != null && progressBar.isShown())
                    progressBar.setVisibility(View.GONE);
                if (mSwipeRefreshLayout.isRefreshing())
                    mSwipeRefreshLayout.setRefreshing(false);
                if (!isAdded())
                    return;
                Toast.makeText(getActivity(), Utility.getStringFromJson(getContext(), translations.getPopup_noconnectivity()), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Draws model: it hands the filter groups and the selected IDs to the parent, installs a new
     * adapter, and chooses between showing the list and showing the empty text.
     */
    private void bindData() {

        if (model == null) {
            return;
        }

        // Maps each selected ID to itself, so an ID selected in two filter groups appears once.
        // For example, selected IDs 2 and 5 give {2=2, 5=5}.
        HashMap selectedFilterIds = new HashMap();
        for (int i = 0; i < model.getData().getFiltersList().size(); i++) {
            for (int j = 0; j < model.getData().getFiltersList().get(i).getList().size(); j++) {
                normelix.tv2u.com.karaoke2u.models.live_tab.List eachList = model.getData().getFiltersList().get(i).getList().get(j);
                if (eachList.getIsSelected().equalsIgnoreCase("1")) {
                    selectedFilterIds.put(eachList.getID(), eachList.getID());
                }
            }
        }
        ((MoviesSeriesFragment) getParentFragment()).setSeriesUpdateFilterData(model.getData().getFiltersList(), selectedFilterIds);
        // A new adapter replaces the old one on every load, so both click listeners are set again
        // each time.
        adapter = new SectionedRecyclerAdapter(getActivity(), model.getData().getSections(), model.getData().getSubscribe(), model.getData().getSubscriptionType());
        my_recycler_view.setAdapter(adapter);
        adapter.setItemClickListener(SeriesFragment.this);
        adapter.setSectionClickListener(this);
        // With no sections and no Applyfilter selection there is nothing to filter, so the filter
        // control is hidden. With a selection, showFilter keeps its earlier value so the user can
        // loosen the filters, and the text says that no item matched.
        if (model.getData().getSections().size() == 0) {
            if (genre.length() == 0 && languages.length() == 0 && sorts.length() == 0) {
                showFilter = false;
                MoviesSeriesFragment.filter = showFilter;
                ((MoviesSeriesFragment) getParentFragment()).setFilterVisibility(showFilter, tabName);
                emptyTv.setText(Utility.getStringFromJson(getContext(), translations.getNo_items_to_display(), "No_items_to_display"));
            } else {
                emptyTv.setText(Utility.getStringFromJson(getContext(), translations.getNo_item_found_filter_text(), "No_item_found_filter_text"));
            }

            my_recycler_view.setVisibility(View.GONE);
            emptyTv.setVisibility(View.VISIBLE);
        } else {
            my_recycler_view.setVisibility(View.VISIBLE);
            emptyTv.setVisibility(View.GONE);

            showFilter = true;
            MoviesSeriesFragment.filter = showFilter;
            ((MoviesSeriesFragment) getParentFragment()).setFilterVisibility(showFilter, tabName);
        }
    }

    /**
     * A child whose item ID is -1 opens the section detail screen for its section, and any other
     * item opens the series detail screen with its episode and series IDs. In both cases the
     * portrait check picks the phone or tablet activity.
     */
    @Override
    public void onSectionedChildItemClick(int section, int position) {
        if (model == null)
            return;
        // section and position index directly into model, so they must match the lists the adapter
        // was built from.
        Sections sections = model.getData().getSections().get(section);
        AllItem itemInfo = sections.getItems().get(position);
        Bundle bundle = new Bundle();
        String name = "";
        if (model == null)
            return;

        String itemId = itemInfo.getItemID();

        if (itemId.equalsIgnoreCase("-1")) {
            if (!cd.isConnectingToInternet()) {
                showNoInternetDialog();
                return;
            }
            if (sections.getChildTitle() != null && sections.getChildTitle().length() > 0) {
                // For the title Drama and the child title New, and assuming getStringFromJson
                // returns them unchanged, the bundle title becomes "Drama  / New ".
                name = " / " + Utility.getStringFromJson(getContext(), sections.getChildTitle()) + " ";
            }
            // The set* calls also store the section values on the item, and their return values
            // are what go into the bundle.
            bundle.putString("itemProperty", itemInfo.setProperty(sections.getProperty()));
            bundle.putString("itemSectionID", itemInfo.setSectionID(sections.getSectionID()));
            bundle.putString("itemTitle", itemInfo.setSectionTitle(Utility.getStringFromJson(getContext(), sections.getTitle()) + " " + name));
            bundle.putString("itemCount", String.valueOf(sections.getItemsCount()));
            bundle.putString("tabTitleName", Utility.getStringFromJson(getContext(), translations.getSeries_text(), "Series_text"));
            bundle.putString("tabName", "Series");
            if (Utility.isPortrait(getActivity()))
                Utility.startActivity(getActivity(), SectionsDetailMobActivity.class, false, bundle);
            else
                Utility.startActivity(getActivity(), SectionsDetailTabActivity.class, false, bundle);
        } else {
            if (!cd.isConnectingToInternet()) {
                showNoInternetDialog();
                return;
            }
            bundle.putString("com.ivanx.episode.detail.id.extra", itemInfo.getEpisodeID());
            bundle.putString("com.ivanx.series.detail.id.extra", itemInfo.getItemID());
            bundle.putString(Utility.TYPE, "Episode");

            if (Utility.isPortrait(getActivity()))
                Utility.startActivity(getActivity(), SeriesDetailMobActivity.class, false, bundle);
            else
                Utility.startActivity(getActivity(), SeriesDetailTabActivity.class, false, bundle);
        }
    }

    /**
     * Opens the section detail screen for a header tap, using the same bundle keys as the -1 child
     * case but taking every value from the section. The online check comes before the model check,
     * so an offline tap shows the dialog even when nothing is loaded.
     */
    @Override
    public void onSectionClick(int sectionPosition) {
        if (!cd.isConnectingToInternet()) {
            showNoInternetDialog();
            return;
        }
        if (model == null)
            return;
        Sections sections = model.getData().getSections().get(sectionPosition);
        String name = "";
        if (sections.getChildTitle() != null && sections.getChildTitle().length() > 0) {
            name = " / " + Utility.getStringFromJson(getContext(), sections.getChildTitle()) + " ";
        }
        if (model != null) {
            Bundle bundle = new Bundle();
            bundle.putString("itemProperty", sections.getProperty());
            bundle.putString("itemSectionID", sections.getSectionID());
            bundle.putString("itemTitle", Utility.getStringFromJson(getContext(), sections.getTitle()) + " " + name);
            bundle.putString("tabTitleName", Utility.getStringFromJson(getContext(), translations.getSeries_text(), "Series_text"));
            bundle.putString("itemCount", String.valueOf(sections.getItemsCount()));
            bundle.putString("tabName", "Series");

            if (Utility.isPortrait(getActivity()))
                Utility.startActivity(getActivity(), SectionsDetailMobActivity.class, false, bundle);
            else
                Utility.startActivity(getActivity(), SectionsDetailTabActivity.class, false, bundle);
        }
    }

    public void showNoInternetDialog() {
        CustomNoInternetDialog customNoInternetDialog = new CustomNoInternetDialog(getActivity());
        customNoInternetDialog.setCallBack(null);
        customNoInternetDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the lazy-load flag so the next view created for this fragment loads its data
        // again once visible.
        isFirstTimeHere = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * A state of 0 means no reload. Any other state clears the model and reloads using the filters
     * saved last, without showing the loader.
     */
    @Subscribe
    public void onTabRefreshEvent(TabsDataRefreshEvent event) {
        if (event.getState() == 0)
            return;

        // Clearing model makes showFilterPopup and the child click handler do nothing until the
        // reload has been drawn.
        model = null;
        sendApiCall(false, filterIdApi);
    }


    /**
     * Called by the parent through VisibilityInterface.
     */
    @Override
    public void isShow() {
        showFilterPopup();
    }

    /**
     * Has no effect.
     */
    @Override
    public void isHide() {

    }

    /**
     * Shown when the parent's filter button is pressed. The dialog works on a copy of the saved
     * filter set, and Cancel drops any changes. Nothing is shown while model is not loaded.
     */
    public void showFilterPopup() {
        if (model == null)
            return;
        final Dialog alertDialog = new Dialog(getActivity());

        final RelativeLayout relativeLayout = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.dialog_filters, null);
        alertDialog.setContentView(relativeLayout);
        alertDialog.setCanceledOnTouchOutside(false);
        // Dims the screen behind the dialog to 80 percent.
        alertDialog.getWindow().setDimAmount(0.8f);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        Button cancel_button = (Button) relativeLayout.findViewById(R.id.cancel_button);
        Button contact_button = (Button) relativeLayout.findViewById(R.id.contact_button);
        View lineChannel = relativeLayout.findViewById(R.id.line4);
        lineChannel.setVisibility(View.GONE);
        RecyclerView alterList = (RecyclerView) relativeLayout.findViewById(R.id.recycle_view);
        alterList.setHasFixedSize(true);
        alterList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // When the response has no filters, the list stays empty and filterIdList keeps its
        // earlier value, which the apply button would then save.
        if (model.getData().getFilters() != null) {
            Set<String> identifier = shared.getStringSet(Utility.SERIES_FILTER, null);
            if (identifier == null) {
                identifier = new HashSet<>();
            }
            filterIdList = new ArrayList(identifier);
            filtersAdapter = new FiltersAdapter(getActivity(), model.getData().getFilters(), filterIdList, filtersListener);
            alterList.setAdapter(filtersAdapter);
        }
        contact_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);

                // A null working list saves an empty set, which reads back as no filter.
                Set<String> filterSet = new HashSet<>();
                if (filterIdList != null)
                    filterSet.addAll(filterIdList);

                // commit writes synchronously, so the set is stored before the request below is
                // sent.
                SharedPreferences.Editor editor = shared.edit();
                editor.putStringSet(Utility.SERIES_FILTER, filterSet);
                editor.commit();

                // The parent's button state shows whether any saved filter is active.
                if (filterIdList != null && filterIdList.size() > 0) {
                    ((MoviesSeriesFragment) getParentFragment()).updateSeriesButton(true);
                } else {
                    ((MoviesSeriesFragment) getParentFragment()).updateSeriesButton(false);
                }

                // The saved set is read back and joined in the same way as in setValues. An empty
                // selection gives an empty string, which clears the filter argument.
                Set<String> identifier = shared.getStringSet(Utility.SERIES_FILTER, null);
                if (identifier == null) {
                    identifier = new HashSet<>();
                }
                String finalFilter = "";
                List<String> filterArray = new ArrayList(identifier);
                for (String selectedFilter : filterArray) {
                    if (finalFilter.equalsIgnoreCase("")) {
                        finalFilter = selectedFilter;
                    } else {
                        finalFilter = finalFilter + "," + selectedFilter;
                    }
                }

                // The new list is kept in filterIdApi, so a later swipe refresh or bus refresh
                // uses it too.
                filterIdApi = finalFilter;
                // Sent with the full loader, and the dialog closes right after the request is
                // queued.
                sendApiCall(true, filterIdApi);
                alertDialog.dismiss();
            }
        });
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Visibility is the trigger for both the parent header update and each view's lazy load.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Parent header updates need only a parent. showFilter is the value from the last
        // bindData, or false before any load.
        if (getParentFragment() != null && isVisibleToUser) {
            ((MoviesSeriesFragment) getParentFragment()).setTabName(tabName);
            ((MoviesSeriesFragment) getParentFragment()).setLeftMenu(tabName);
            ((MoviesSeriesFragment) getParentFragment()).setFilterVisibility(showFilter, tabName);
        }

        // getView() is null when the hint arrives before onCreateView, and in that case
        // onCreateView does the first load.
        if (isVisibleToUser && isFirstTimeHere && getView() != null) {
            setValues();
            isFirstTimeHere = false;
        }
    }

    /**
     * True until setValues runs for the current view, and set back to true in onDestroyView.
     */
    boolean isFirstTimeHere = true;

    /**
     * Rebuilds the three filter strings from the parent's filter groups, matching the property
     * names genres, languages and sorts while ignoring case; any other group is skipped. For
     * example, genre items 4 and 9 selected give genre "4,9".
     */
    @Override
    public void Applyfilter(List<FiltersList> allList) {
        // All three are cleared first, so a group with nothing selected ends up empty.
        genre = "";
        languages = "";
        sorts = "";

        for (FiltersList filter : allList) {
            if (filter.getProperty().equalsIgnoreCase("genres")) {

                for (normelix.tv2u.com.karaoke2u.models.live_tab.List item : filter.getList()) {

                    if (item.getIsSelected().equalsIgnoreCase("1")) {
                        if (genre.length() == 0) {
                            genre = item.getID();
                        } else {
                            genre = genre + "," + item.getID();
                        }
                    }
                }
            } else if (filter.getProperty().equalsIgnoreCase("languages")) {

                for (normelix.tv2u.com.karaoke2u.models.live_tab.List item : filter.getList()) {

                    if (item.getIsSelected().equalsIgnoreCase("1")) {
                        if (languages.length() == 0) {
                            languages = item.getID();
                        } else {
                            languages = languages + "," + item.getID();
                        }
                    }
                }

            } else if (filter.getProperty().equalsIgnoreCase("sorts")) {

                for (normelix.tv2u.com.karaoke2u.models.live_tab.List item : filter.getList()) {

                    if (item.getIsSelected().equalsIgnoreCase("1")) {
                        if (sorts.length() == 0) {
                            sorts = item.getID();
                        } else {
                            sorts = sorts + "," + item.getID();
                        }
                    }
                }
            }
        }

        // The saved filter IDs are sent along with these filters.
        sendApiCall(false, filterIdApi);
    }
}
