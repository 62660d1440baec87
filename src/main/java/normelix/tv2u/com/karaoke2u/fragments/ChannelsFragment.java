/*
 * Shows a paged list of live channels inside a parent LiveFragment or TabFragment, first from a
 * cached response and then from the network. onCreateView builds the list and asks LoadCacheData
 * for the cached channel response: a cache hit is bound directly, and a miss calls sendApiCall for
 * page 1. sendApiCall sends a Retrofit request with the current genre, language, type and sort
 * filters and the page number, and on success bindData appends the items, hands the filter lists
 * to the parent and updates hasLoadMore. Paging, swipe refresh, bus refresh events and Applyfilter
 * all reset or advance pageNumber and go back through sendApiCall, which first cancels the
 * previous call. A trailing null in itemsList stands for the loading row and is removed before new
 * items are appended or when a request fails.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.util.Log;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.PlayerLandscapeActivity;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.SplashScreen;
import normelix.tv2u.com.karaoke2u.adapters.ChannelAdapter;
import normelix.tv2u.com.karaoke2u.cache.CacheFiles;
import normelix.tv2u.com.karaoke2u.cache.CacheManager;
import normelix.tv2u.com.karaoke2u.cache.CacheUtils;
import normelix.tv2u.com.karaoke2u.cache.LoadCacheData;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomNoInternetDialog;
import normelix.tv2u.com.karaoke2u.custom.VerticalSpaceItemDecorator;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.interfaces.FilterInterface;
import normelix.tv2u.com.karaoke2u.interfaces.OnLoadMoreListener;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.models.live_tab.FiltersList;
import normelix.tv2u.com.karaoke2u.models.live_tab.LiveModel;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.MyConfiguration;
import normelix.tv2u.com.karaoke2u.utils.TabsDataRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * A simple {@link Fragment} subclass.
 */
public class ChannelsFragment extends Fragment implements ChannelAdapter.OnSectionClickListener, FilterInterface {

    /**
     * Built over itemsList, so every change made to that list here is followed by a notify call on
     * this adapter.
     */
    private ChannelAdapter adapter;

    private RecyclerView my_recycler_view;
    /**
     * Latest response, from the cache or from any page; onSectionClick reads the subscribe flag
     * from it.
     */
    private LiveModel model;
    private ConnectionDetector cd;

    /**
     * Kept so the next sendApiCall can cancel a request that is still pending.
     */
    private Call<LiveModel> channelModelCall;
    boolean isTablet;
    private SharedPreferences shared;
    /**
     * Each filter string holds the comma-joined IDs of the selected items of one filter property,
     * and an empty string means no filter; all four are sent with every request and decide whether
     * page 1 is cached.
     */
    private String genre = "";
    private String languages = "";
    private String sorts = "";
    private String types = "";
    ProgressBar progressBar;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private CacheManager cacheManager;
    /**
     * Set by the refresh paths so the next bindData clears the old items instead of appending a
     * page to them.
     */
    private boolean isRefreshData;
    /**
     * May end with a null entry while a further page is loading.
     */
    private List<AllItem> itemsList;
    /**
     * Starts at 1, is reset to 1 by refresh, bus events and filters, and is stepped back when a
     * page request fails.
     */
    private int pageNumber = 1; //this field is used for OnLoadMoreListener
    /**
     * Recomputed in bindData from the loaded count against the server's total item count.
     */
    private boolean hasLoadMore = false; //this field is used for OnLoadMoreListener
    private TextView emptyTv;

    /**
     * Parsed in onCreate from the JSON stored under "MyObject"; supplies the translated empty-list
     * and no-connectivity texts.
     */
    AppConfiguration appConfiguration;

    public ChannelsFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with the unregister in onDestroy, so onTabRefreshEvent can receive events from
        // creation until destruction.
        BusProvider.getInstance().register(this);

        isTablet = getResources().getBoolean(R.bool.is_tablet);
        shared = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String myObject = shared.getString("MyObject", null);
        appConfiguration = new Gson().fromJson(myObject, AppConfiguration.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_channels, container, false);

        my_recycler_view = (RecyclerView) view.findViewById(R.id.recycle_view);
        mSwipeRefreshLayout = view.findViewById(R.id.activity_main_swipe_refresh_layout);
        emptyTv = view.findViewById(R.id.empty_tv);
        // A swipe goes through refreshContent, which drops the cached page before reloading page
        // 1.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshContent();
            }
        });

        cacheManager = new CacheManager(getActivity());

        my_recycler_view.setHasFixedSize(true);
        isRefreshData = false;

        // Tablets get a four-column grid; phones get a single vertical column with margin_5
        // spacing between rows.
        if (isTablet) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
            my_recycler_view.setLayoutManager(gridLayoutManager);
        } else {
            my_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            my_recycler_view.addItemDecoration(new VerticalSpaceItemDecorator((int) getResources().getDimension(R.dimen.margin_5)));
        }

        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

        // A new list is made for each view and the adapter holds this same reference.
        itemsList = new ArrayList<>();
        adapter = new ChannelAdapter(getActivity(), itemsList, isTablet, my_recycler_view);
        my_recycler_view.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new LoadMoreListener());
        adapter.setSectionClickListener(this);

        cd = new ConnectionDetector(getActivity());

        // Hidden until a sendApiCall with showLoader set shows it.
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);

        // Registers this fragment as the parent's filter listener so the parent's filter UI
        // reaches Applyfilter; any parent that is not a LiveFragment is cast to TabFragment.
        if (getParentFragment() instanceof LiveFragment) {
            ((LiveFragment) getParentFragment()).setFilterClickListener(this);
            ((LiveFragment) getParentFragment()).setTabName("channels");
            ((LiveFragment) getParentFragment()).setLeftMenu("channels");
        } else {
            ((TabFragment) getParentFragment()).setFilterClickListener(this);
        }

        //load cache data
        LoadCacheData loadCacheData = new LoadCacheData(getActivity(), new CacheUtils() {
            @Override
            public void onCacheLoaded(Object response, boolean isCache) {
                // On a cache hit no network call is made here, so the cached page stays until a
                // refresh, a filter or a bus event; on a miss page 1 is fetched with the progress
                // bar shown.
                if (isCache) {
                    model = ((LiveModel) response);
                    if (model != null)
                        bindData();
                } else
                    sendApiCall(pageNumber, true);
            }
        }, LiveModel.class);

        loadCacheData.execute(CacheFiles.CHANNELS_DATA.getFileName());

        return view;
    }

    /**
     * Scans the whole list for a null loading row; LoadMoreListener uses it so that at most one
     * placeholder is added.
     */
    public boolean isNullAvailableInListView() {
        boolean value = false;
        if (itemsList != null && itemsList.size() > 0) {
            for (AllItem object : itemsList) {
                if (object == null)
                    value = true;
            }
        }
        return value;
    }


    /**
     * The cache is deleted first so that the fresh unfiltered page 1 written by the response
     * replaces it; the rest is posted to the swipe layout's queue, and isRefreshData makes
     * bindData clear the old items.
     */
    private void refreshContent() {
        //delete cache file
        cacheManager.deleteCache(CacheFiles.CHANNELS_DATA.getFileName());
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                pageNumber = 1;
                isRefreshData = true;
                sendApiCall(pageNumber, false);
            }
        });
    }


    /**
     * The pageNumber parameter shadows the field, so the callbacks below see the page that was
     * actually requested, and the field must be reached through ChannelsFragment.this.
     */
    private void sendApiCall(int pageNumber, boolean showLoader) {
        ConnectionDetector cd = new ConnectionDetector(getActivity());

        // Offline: the dialog is shown, the swipe spinner is stopped and no request is sent.
        if (!cd.isConnectingToInternet()) {
            showNoInternetDialog();
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        if (showLoader)
            progressBar.setVisibility(View.VISIBLE);

        // Cancelling keeps an older response from overwriting a newer one; the cancelled call ends
        // in onFailure, which returns on isCanceled.
        if (channelModelCall != null) {
            channelModelCall.cancel();
        }

        // Current filter values are written to preferences on every request, empty strings
        // included.
        shared.edit().putString("com.ivanx.filter.genre.extra", genre).apply();
        shared.edit().putString("com.ivanx.filter.languages.extra", languages).apply();
        shared.edit().putString("com.ivanx.filter.types.extra", types).apply();
        shared.edit().putString("com.ivanx.filter.sorts.extra", sorts).apply();
        shared.edit().putString("com.ivanx.filter.types.extra", types).apply();


        String clientId = Utility.getClientId(getActivity());
        String apiKey = Utility.getApiKey(getActivity());
        String loginSessionId = Utility.getLoginSessionId(getActivity());
        String vendorID = Utility.getCurrentVendor(getContext());

        Log.e("sendApiCall", "genre = " + genre);
        Log.e("sendApiCall", "languages = " + languages);
        Log.e("sendApiCall", "types = " + types);
        Log.e("sendApiCall", "pageNumber = " + pageNumber);
        Log.e("sendApiCall", "vendorID = " + vendorID);

        // The request carries the client credentials and vendor from Utility, the four filter
        // strings and the page number.
        channelModelCall = RestClient.getInstance(getActivity()).getApiService().getChannel(clientId, apiKey,
                loginSessionId, 0, "0",
                genre, languages, types, sorts, pageNumber, vendorID);

        channelModelCall.enqueue(new Callback<LiveModel>() {
            @Override
            public void onResponse(Call<LiveModel> call, final Response<LiveModel> response) {

                // Both spinners are stopped before the isAdded check, so they stop even when the
                // response is then ignored.
                if (progressBar != null && progressBar.isShown()) {
                    progressBar.setVisibility(View.GONE);
                }

                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                // A response that arrives after the fragment is detached is dropped, since
                // getActivity would no longer give an activity.
                if (isAdded()) {
                    // The HTTP code is passed to Utility.isFailure; the onFailure callback here
                    // repeats the same page with the same loader flag, and goDefault handles the
                    // body.
                    Utility.isFailure(getActivity(), response.code(), new DynamicAPIHandler() {
                        @Override
                        public void onFailure() {
                            sendApiCall(pageNumber, showLoader);
                        }

                        @Override
                        public void goDefault() {
                            if (response.isSuccessful()) {

                                // Replaced for every page; bindData appends this model's items to
                                // the ones already listed.
                                model = response.body();

                                if (model == null)
                                    return;

                                // A user_not_login failure logs the device out to SplashScreen;
                                // any other FAILURE leaves the list as it was.
                                if (model.getStatus().equals("FAILURE")){
                                    if (model.getType().equalsIgnoreCase("user_not_login")) {
                                        if (isAdded())
                                            Utility.LogoutDeviceManager(getActivity(), SplashScreen.class);
                                    }
                                    return;
                                }


                                // Only the first page fetched with no genre, language, type or
                                // sort filter is written to the cache, so the cache always holds
                                // the plain opening page that the next launch shows without
                                // waiting for the network.
                                if (pageNumber == 1 && genre.isEmpty() && languages.isEmpty() && types.isEmpty() && sorts.isEmpty())
                                    cacheManager.saveInCache(CacheFiles.CHANNELS_DATA.getFileName(), model);

                                bindData();
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<LiveModel> call, Throwable t) {

                if (progressBar != null && progressBar.isShown()) {
                    progressBar.setVisibility(View.GONE);
                }

                // A call cancelled for a newer request leaves the list to that request.
                if (call.isCanceled())
                    return;

                mSwipeRefreshLayout.setRefreshing(false);
                // Removes a trailing loading row; after removal the size equals the removed index,
                // e.g. 21 entries with null at index 20 become 20, and item 20 is reported
                // removed.
                if (itemsList.size() > 0 && itemsList.get(itemsList.size() - 1) == null) {
                    itemsList.remove(itemsList.size() - 1);
                    adapter.notifyItemRemoved(itemsList.size());
                }
                // Rolls the field back so the next load-more asks for the same page again: a
                // failed page 3 sets the field to 2, and the next scroll raises it to 3.
                if (pageNumber > 1)
                    ChannelsFragment.this.pageNumber = pageNumber - 1;
                adapter.setLoaded();
                // The toast text comes from the translated no-connectivity string.
                if (isAdded())
                    Toast.makeText(getActivity(), Utility.getStringFromJson(getActivity(),
                            appConfiguration.getData().getTranslations().getPopup_noconnectivity(), "Popup_noconnectivity"), Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Does nothing for a null model or a model without items; otherwise it publishes filters,
     * merges items and switches between the list and the empty message.
     */
    private void bindData() {
        if (model == null)
            return;

        HashMap<String, String> selectedValues = new HashMap<>();
        if (model != null && model.getData().getItems() != null) {

            //Collect the selected values of all filters
            for (int ii = 0; ii < model.getData().getFiltersList().size(); ii++) {
                for (int jj = 0; jj < model.getData().getFiltersList().get(ii).getList().size(); jj++) {
                    normelix.tv2u.com.karaoke2u.models.live_tab.List mainitem = model.getData().getFiltersList().get(ii).getList().get(jj);
                    if (mainitem.getIsSelected().equalsIgnoreCase("1"))
                        selectedValues.put(mainitem.getID(), mainitem.getID());
                }
            }

            if (getParentFragment() instanceof LiveFragment)
                ((LiveFragment) getParentFragment()).setChannelUpdateFilterData(model.getData().getFiltersList(), selectedValues);
            else
                ((TabFragment) getParentFragment()).setChannelUpdateFilterData(model.getData().getFiltersList(), selectedValues);

            // Refresh paths clear the list here, after the response arrives, so the old items stay
            // on screen until then.
            if (isRefreshData == true) {
                itemsList.clear();
                isRefreshData = false;
            }

            // The loading row is dropped before the new page is appended, so it never ends up in
            // the middle of the list.
            if (itemsList.size() > 0 && itemsList.get(itemsList.size() - 1) == null)
                itemsList.remove(itemsList.size() - 1);

            itemsList.addAll(model.getData().getItems());
            // Example: 20 items loaded of an item count of 45 gives true; once all 45 are loaded
            // it gives false, and further load-more calls stop.
            hasLoadMore = itemsList.size() >= model.getData().getItemsCount() ? false : true;

            adapter.notifyDataSetChanged();
            adapter.setLoaded();

            // With no filter active the package text is shown, otherwise the text for filters that
            // match nothing.
            if (itemsList.size() == 0) {
                if (genre.length() == 0 && languages.length() == 0 && sorts.length() == 0 && types.length() == 0) {
                    emptyTv.setText(appConfiguration.getData().getTranslations().getNo_item_found_package_text());
                } else {
                    emptyTv.setText(appConfiguration.getData().getTranslations().getNo_item_found_filter_text());
                }
                my_recycler_view.setVisibility(View.GONE);
                emptyTv.setVisibility(View.VISIBLE);
            } else {
                my_recycler_view.setVisibility(View.VISIBLE);
                emptyTv.setVisibility(View.GONE);
            }


        }
    }

    /**
     * position indexes itemsList; locked items (isLock "1") open package selection unless payments
     * are restricted, and other items open the player.
     */
    @Override
    public void onSectionClick(int position) {
        if (!cd.isConnectingToInternet()) {
            showNoInternetDialog();
        } else {

            AllItem item_info = itemsList.get(position);

            if(item_info.getIsLock().equalsIgnoreCase("1")){
                MyConfiguration configuration = new MyConfiguration(getActivity());
                if (configuration.isPaymentRestrict()) {
                    configuration.dialogPaymentRestrict();
                } else {
                    Bundle bundle = new Bundle();
                    // The package screen gets the item ID, its title and the subscribe flag of the
                    // current model.
                    bundle.putString("com.ivanx.current.live.extra", item_info.getItemID());
                    bundle.putString("purchase_item_name", item_info.getTitle());
                    bundle.putBoolean("com.ivanx.file.name.extra", model.getData().getSubscribe());

                    // Portrait opens the mobile package screen and landscape opens the tablet one.
                    if (Utility.isPortrait(getActivity()))
                        Utility.startActivity(getActivity(), PackageSelectionMobActivity.class, false, bundle);
                    else
                        Utility.startActivity(getActivity(), PackageSelectionTabActivity.class, false, bundle);
                }
            }else {
                // The player gets both stream URLs, the list position, a catch-up flag that is
                // true only when catchUpMode is "1", the title, the item and channel IDs and the
                // live type.
                Bundle bundle = new Bundle();
                bundle.putString("com.ivanx.file.player.path.extra", item_info.getStream());
                bundle.putString("com.ivanx.file.backup.player.path.extra", item_info.getBackUpStream());
                bundle.putBoolean("com.ivanx.come.from.where.extra", true);
                bundle.putInt("com.ivanx.current.live.extra", position);

                if (item_info.getCatchUpMode().equalsIgnoreCase("1"))
                    bundle.putBoolean("com.ivanx.show.extra", true);
                else
                    bundle.putBoolean("com.ivanx.show.extra", false);

                bundle.putString("com.ivanx.file.name.extra", item_info.getTitle());
                bundle.putString("com.ivanx.play.item.id.extra", item_info.getItemID());
                bundle.putString("com.ivanx.play.channel_id.extra", item_info.getChannelNo());
                bundle.putString("com.ivanx.play.type.extra", "live");
                bundle.putString("com.ivanx.play.property.extra", "Live");
                Utility.startActivity(getActivity(), PlayerLandscapeActivity.class, false, bundle);

            }
        }
    }

    public void showNoInternetDialog() {
        CustomNoInternetDialog customNoInternetDialog = new CustomNoInternetDialog(getActivity());
        // No callback is set, so the dialog only informs.
        customNoInternetDialog.setCallBack(null);
        customNoInternetDialog.show();
    }

    /**
     * A state of 0 is ignored; any other state reloads page 1 without the loader, and bindData
     * then replaces the list because isRefreshData is set.
     */
    @Subscribe
    public void onTabRefreshEvent(TabsDataRefreshEvent event) {
        if (event.getState() == 0) {
            return;
        }
        model = null;
        pageNumber = 1;
        isRefreshData = true;
        sendApiCall(pageNumber, false);
    }

    /**
     * Rebuilds every filter string from scratch: selected genre IDs "3" and "7" give genre "3,7".
     * Properties are matched ignoring case and unknown properties are skipped. The list is cleared
     * at once, before page 1 is requested.
     */
    @Override
    public void Applyfilter(List<FiltersList> filtersList) {
        genre = "";
        languages = "";
        sorts = "";
        types = "";
        for (FiltersList default_ : filtersList) {
            if (default_.getProperty().equalsIgnoreCase("genres")) {
                for (normelix.tv2u.com.karaoke2u.models.live_tab.List item : default_.getList()) {
                    if (item.getIsSelected().equalsIgnoreCase("1")) {
                        if (genre.length() == 0)
                            genre = item.getID();
                        else
                            genre += "," + item.getID();
                    }
                }
            } else if (default_.getProperty().equalsIgnoreCase("languages")) {
                for (normelix.tv2u.com.karaoke2u.models.live_tab.List item : default_.getList()) {
                    if (item.getIsSelected().equalsIgnoreCase("1")) {
                        if (languages.length() == 0)
                            languages = item.getID();
                        else
                            languages += "," + item.getID();
                    }
                }
            } else if (default_.getProperty().equalsIgnoreCase("types")) {
                for (normelix.tv2u.com.karaoke2u.models.live_tab.List item : default_.getList()) {
                    if (item.getIsSelected().equalsIgnoreCase("1")) {
                        if (types.length() == 0)
                            types = item.getID();
                        else
                            types += "," + item.getID();
                    }
                }
            } else if (default_.getProperty().equalsIgnoreCase("sorts")) {
                for (normelix.tv2u.com.karaoke2u.models.live_tab.List item : default_.getList()) {
                    if (item.getIsSelected().equalsIgnoreCase("1")) {
                        if (sorts.length() == 0)
                            sorts = item.getID();
                        else
                            sorts += "," + item.getID();
                    }
                }
            } else if (default_.getProperty().equalsIgnoreCase("types")) {
                for (normelix.tv2u.com.karaoke2u.models.live_tab.List item : default_.getList()) {
                    if (item.getIsSelected().equalsIgnoreCase("1")) {
                        if (types.length() == 0)
                            types = item.getID();
                        else
                            types += "," + item.getID();
                    }
                }
            }
        }
        pageNumber = 1;
        itemsList.clear();
        adapter.notifyDataSetChanged();
        sendApiCall(pageNumber, false);
    }

    /**
     * Invoked by the adapter; it advances the page before the request, and a failed request steps
     * the page back.
     */
    class LoadMoreListener implements OnLoadMoreListener {
        @Override
        public void onLoadMore() {
            // Stops after the last page, as computed in bindData.
            if (hasLoadMore == false)
                return;
            pageNumber += 1; //increase the pageIndex

            // The placeholder insertion is posted to the window's handler, so it runs on a later
            // pass of the main thread rather than inside the caller.
            getActivity().getWindow().getDecorView().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (!isNullAvailableInListView()) {
                        //add null value to remove empty layout and show progress
                        itemsList.add(null);
                        adapter.notifyItemInserted(itemsList.size() - 1);
                    }
                }
            });
            sendApiCall(pageNumber, false);
        }
    }

    /**
     * A LiveFragment parent always gets the tab name and gets the left menu only when this tab
     * becomes visible; a TabFragment parent is updated only on becoming visible, and nothing
     * happens before a parent exists.
     */
    @Override
    public void setUserVisibleHint(boolean isFragmentVisible_) {
        super.setUserVisibleHint(isFragmentVisible_);

        if (getParentFragment() != null) {
            if (getParentFragment() instanceof LiveFragment) {
                ((LiveFragment) getParentFragment()).setTabName("channels");
                if (isFragmentVisible_) {
                    ((LiveFragment) getParentFragment()).setLeftMenu("channels");
                }
            } else if (isFragmentVisible_) {
                ((TabFragment) getParentFragment()).setFilterVisibility(true, "channels");
                ((TabFragment) getParentFragment()).setLeftMenu("channels");
            }
        }
    }


}
