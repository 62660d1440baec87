/*
 * Shows radio channels as a sectioned, vertically scrolling list fetched from the radio-list API,
 * and routes taps on sections and items to section, detail, language or package-selection screens.
 * Loading is lazy: setValues runs the first time the fragment becomes visible, or when its view is
 * rebuilt while visible. It sets up the RecyclerView and the connection detector, then calls
 * sendApiCall, whose successful response is stored in radioModel and drawn by bindData.
 * Applyfilter stores the user's filter choices as comma-joined genre, language and sort ID
 * strings, which every later request sends. Swipe-to-refresh, bus refresh events and onResume also
 * re-run sendApiCall.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.content.Context;
import android.content.Intent;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.SplashScreen;
import normelix.tv2u.com.karaoke2u.adapters.SectionedRecyclerAdapter;
import normelix.tv2u.com.karaoke2u.cache.CacheManager;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.RadioDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.RadioDetailTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SectionsDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SectionsDetailTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomNoInternetDialog;
import normelix.tv2u.com.karaoke2u.custom.VerticalSpaceItemDecorator;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.interfaces.FilterInterface;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.home.HomeModel;
import normelix.tv2u.com.karaoke2u.models.home.Sections;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.models.live_tab.FiltersList;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.SubscriptionMaster;
import normelix.tv2u.com.karaoke2u.utils.TabsDataRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Serves as the adapter's section and item click listener and as a filter receiver. It must sit
 * inside a TabFragment, because several methods cast getParentFragment() to that type.
 */
public class RadioFragment extends Fragment implements View.OnClickListener, SectionedRecyclerAdapter.OnSectionClickListener, SectionedRecyclerAdapter.OnSectionedChildItemClickListener, FilterInterface {

    /**
     * Created in setValues; both click handlers call it, so they depend on setValues having run
     * before any tap.
     */
    private ConnectionDetector cd;
    private Context mContext;
    private RecyclerView my_recycler_view;
    /**
     * Holds the latest radio-list request; each sendApiCall overwrites it.
     */
    private Call<HomeModel> radioModelCall;
    private SectionedRecyclerAdapter adapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView emptyTv;
    /**
     * The adapter is built over this same list, so bindData refills it in place rather than
     * replacing it.
     */
    public List<Sections> itemsList;
    private LinearLayoutManager layoutManager;
    private CacheManager cacheManager;
    /**
     * Last response body; the click handlers index its sections by the adapter's section number,
     * so they assume it matches what itemsList shows.
     */
    private HomeModel radioModel;
    View rootView;
    private Translations translations;
    HashMap hashMap;
    public ProgressBar progressBar;
    /**
     * These three fields hold comma-joined IDs of the selected filter entries and are empty when
     * nothing is selected. Every request sends them, and bindData uses them to choose the
     * empty-state message.
     */
    private String genre = "";
    private String languages = "";
    private String sorts = "";
    SharedPreferences shared;
    /**
     * Makes list setup and the first load run once per view; onCreateView sets it back to true
     * when the view is rebuilt.
     */
    boolean isFirstTimeHere=true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so bus events reach the fragment for its
        // whole lifetime, not only while its view exists.
        BusProvider.getInstance().register(this);
        mContext = getActivity();
        shared = PreferenceManager.getDefaultSharedPreferences(getActivity());
        translations= Utility.getAllTranslations(mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept on the instance, so a non-null value means this fragment already had a
        // view before this inflate.
        boolean recreated = rootView != null;
        rootView = inflater.inflate(R.layout.fragment_radio, container, false);
        setViews();
        setActions();
        // The rebuilt views start empty, so loading is re-armed. If the page is already visible,
        // the visibility hint may not change again, so setValues runs here straight away.
        if (recreated) {
            isFirstTimeHere = true;
            if (getUserVisibleHint()) {
                setValues();
                isFirstTimeHere = false;
            }
        }
        return rootView;

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Must run before setActions, which attaches a listener to mSwipeRefreshLayout. It also gives
     * each new view a fresh, empty itemsList.
     */
    private void setViews() {
        mSwipeRefreshLayout = rootView.findViewById(R.id.activity_main_swipe_refresh_layout);
        my_recycler_view = rootView.findViewById(R.id.recycle_view);
        emptyTv = rootView.findViewById(R.id.empty_tv);
        mSwipeRefreshLayout = rootView.findViewById(R.id.activity_main_swipe_refresh_layout);
        progressBar = rootView.findViewById(R.id.progress_bar);
        cacheManager = new CacheManager(getActivity());
        itemsList = new ArrayList<>();
    }

    /**
     * Hides any progress bar left showing, then does list setup and the first load.
     */
    private void setValues() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        (new Thread(new Runnable() {
            @Override
            public void run() {
                // The worker thread only posts the work back, so all view setup and the network
                // call start on the main thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        my_recycler_view.setHasFixedSize(true);

                        // Keeps up to 200 off-screen item views ready instead of rebinding them
                        // while scrolling.
                        my_recycler_view.setItemViewCacheSize(200);
                        my_recycler_view.setDrawingCacheEnabled(true);
                        my_recycler_view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

                        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                        my_recycler_view.setLayoutManager(layoutManager);
                        my_recycler_view.addItemDecoration(
                                new VerticalSpaceItemDecorator((int) getResources().getDimension(R.dimen.margin_5)));

                        cd = new ConnectionDetector(getActivity());
                        hashMap = Utility.getTranslations(getActivity());

                        // Passes true so the progress bar shows during this first load.
                        sendApiCall(true);
                    }
                });
            }
        })).start();
    }

    /**
     * Besides pull-to-refresh, registers this fragment with the parent TabFragment as its radio
     * listener.
     */
    private void setActions() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshContent();
            }
        });
        ((TabFragment) getParentFragment()).setRadioClickListener(this);
    }

    /**
     * Only usable after setValues has created layoutManager.
     */
    private int getLastVisibleItemPosition() {return layoutManager.findLastVisibleItemPosition();}

    /**
     * Builds a new adapter over itemsList, giving it the response's subscribe flag and whether the
     * user subscribes to the current vendor. It then gathers every filter entry whose IsSelected
     * is "1" and passes the filter lists and those IDs to the parent. For example, with entries 4
     * and 9 selected, ids becomes {4=4, 9=9}.
     */
    public void bindData() {
        adapter = new SectionedRecyclerAdapter(getActivity(), itemsList, radioModel.getData().getSubscribe(), new SubscriptionMaster(getContext()).isUserSubscribe(Utility.getCurrentVendor(getContext())));
        my_recycler_view.setAdapter(adapter);
        adapter.setSectionClickListener(this);
        adapter.setItemClickListener(this);

        HashMap ids = new HashMap();
        if (radioModel != null) {
            // Filters and sections are read only when the response carries items; otherwise
            // itemsList keeps whatever it held before.
            if (radioModel.getData().getItems() != null) {
                for (int i = 0; i < radioModel.getData().getFiltersList().size(); i++) {
                    for (int j = 0; j < radioModel.getData().getFiltersList().get(i).getList().size(); j++) {
                        normelix.tv2u.com.karaoke2u.models.live_tab.List l = radioModel.getData().getFiltersList().get(i).getList().get(j);
                        if (l.getIsSelected().equalsIgnoreCase("1")) {
                            ids.put(l.getID(), l.getID());
                        }
                    }
                }

                ((TabFragment) getParentFragment()).setRadioUpdateFilterData(radioModel.getData().getFiltersList(), ids);
                // Copied into the shared list because the adapter keeps a reference to itemsList,
                // not to the response.
                itemsList.clear();
                itemsList.addAll(radioModel.getData().getSections());
                adapter.notifyDataSetChanged();
            }
        }
        // An empty list shows the generic message when genre, languages and sorts are all empty,
        // and the filter-specific message when any of them is set.
        if (itemsList.size() == 0) {
            if (genre.length() == 0 && languages.length() == 0 && sorts.length() == 0) {
                emptyTv.setText(Utility.getStringFromJson(mContext, translations.getNo_items_to_display(), "No_items_to_display"));
            } else {
                emptyTv.setText(Utility.getStringFromJson(mContext, translations.getNo_item_found_filter_text(), "No_item_found_filter_text"));
            }
            my_recycler_view.setVisibility(View.GONE);
            emptyTv.setVisibility(View.VISIBLE);
        } else {
            my_recycler_view.setVisibility(View.VISIBLE);
            emptyTv.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the full list for a section. The section index is used directly on radioModel's
     * sections, which bindData copied into itemsList in the same order.
     */
    @Override
    public void onSectionClick(int section) {
        if (!cd.isConnectingToInternet()) {
            showNoInternetDialog();
            return;
        }else {
            // A non-empty child title is added as " / child ". If the title resolves to Top and
            // the child title to Jazz, itemTitle becomes "Top  / Jazz ", with two spaces before
            // the slash.
            String str=radioModel.getData().getSections().get(section).getChildTitle();
            String childTitle="";
            if(str!=null && str.length()>0){
                childTitle=" / "+Utility.getStringFromJson(getContext(),radioModel.getData().getSections().get(section).getChildTitle())+" ";
            }
            Bundle b = new Bundle();
            b.putString("itemProperty", radioModel.getData().getSections().get(section).getProperty());
            b.putString("itemSectionID", radioModel.getData().getSections().get(section).getSectionID());
            b.putString("itemTitle", Utility.getStringFromJson(getActivity(), radioModel.getData().getSections().get(section).getTitle())+" "+childTitle);
            b.putString("tabTitleName",Utility.getStringFromJson(mContext, translations.getRadio_text(), "Radio_text"));
            b.putString("itemCount", String.valueOf(radioModel.getData().getSections().get(section).getItemsCount()));
            b.putString("tabName", "Radio");
            // Portrait opens the mobile activity and landscape the tablet one; the other branches
            // below follow the same rule.
            if (Utility.isPortrait(getActivity()))
                Utility.startActivity(getActivity(), SectionsDetailMobActivity.class, false, b);
            else
                Utility.startActivity(getActivity(), SectionsDetailTabActivity.class, false, b);
        }
    }

    //api calling method to get radio channel list
    private void sendApiCall(final boolean shouldShowLoader) {
        // Uses a local detector, so the request does not depend on the cd field, which is set only
        // in setValues.
        ConnectionDetector cd = new ConnectionDetector(getActivity());
        // When offline it shows a toast, stops the swipe spinner and sends no request.
        if (!cd.isConnectingToInternet()) {
            Toast.makeText(getActivity(), Utility.getStringFromJson(mContext, translations.getPopup_noconnectivity(), "Popup_noconnectivity"), Toast.LENGTH_LONG).show();
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        if (shouldShowLoader) {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
        // Three arguments are fixed ("0", "", "0"), and the current filter strings are sent. The
        // session ID is concatenated with "" so that a null session becomes the text "null".
        radioModelCall = RestClient.getInstance(getActivity()).getApiService().getRadioList(
                Utility.getClientId(getActivity()),
                Utility.getApiKey(getActivity()),
                Utility.getLoginSessionId(getActivity()) + "",
                "0",
                "",
                "0",
                genre,
                languages,
                sorts);
        radioModelCall.enqueue(new Callback<HomeModel>() {
            @Override
            public void onResponse(Call<HomeModel> call, final Response<HomeModel> response) {
                // The progress bar is hidden on every response, even one that arrives after the
                // fragment is detached.
                if (progressBar != null && progressBar.isShown())
                    progressBar.setVisibility(View.GONE);
                // Once detached, the response body is not handled.
                if (isAdded()) {
                    // Utility.isFailure decides from the HTTP code which handler method runs.
                    // onFailure repeats the same request with the same loader flag, and goDefault
                    // handles the body.
                    Utility.isFailure(getActivity(), response.code(), new DynamicAPIHandler() {
                        @Override
                        public void onFailure() {
                            sendApiCall(shouldShowLoader);
                        }

                        @Override
                        public void goDefault() {
                            if (response.isSuccessful()) {
                                radioModel = response.body();
                                // A FAILURE status of type user_not_login logs the device out to
                                // the splash screen. Any other FAILURE leaves the shown list, and
                                // any swipe spinner, unchanged.
                                if (radioModel.getStatus().equals("FAILURE")) {

                                    if (radioModel.getType().equalsIgnoreCase("user_not_login")) {
                                        if (isAdded())
                                            Utility.LogoutDeviceManager(getActivity(), SplashScreen.class);
                                    }
                                } else {
                                    // The swipe spinner is stopped only on a non-failure body,
                                    // before the list is rebound.
                                    if (mSwipeRefreshLayout.isRefreshing()) {
                                        mSwipeRefreshLayout.setRefreshing(false);
                                    }
                                    if (radioModel == null) {
                                        return;
                                    } else {
                                        bindData();
                                    }
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<HomeModel> call, Throwable t) {
                // For a transport or parsing failure, it clears both loaders and, if the fragment
                // is still attached, shows the no-connectivity toast; it does not retry.
                if (progressBar != null && progressBar.isShown())
                    progressBar.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);
                if (isAdded())
                    Toast.makeText(getActivity(), Utility.getStringFromJson(mContext, translations.getPopup_noconnectivity(), "Popup_noconnectivity"), Toast.LENGTH_LONG).show();
            }

        });
    }

    /**
     * Posting defers the spinner change until the current event is handled. The reload passes
     * false because the swipe spinner already shows progress.
     */
    private void refreshContent() {
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                // and call network
                sendApiCall(false);
            }
        });
    }

    /**
     * Gives priority to section links, then free items, then paid items the user is entitled to;
     * anything else goes to package selection.
     */
    @Override
    public void onSectionedChildItemClick(int section, int position) {
        if (!cd.isConnectingToInternet()) {
            showNoInternetDialog();
            return;
        }else {
            Sections mSection = radioModel.getData().getSections().get(section);
            AllItem item = mSection.getItems().get(position);

            // An item with ID "-1" opens its section's list, like a section click but without the
            // child title.
            if (item.getItemID().equalsIgnoreCase("-1")) {
                Bundle b = new Bundle();
                b.putString("itemProperty", mSection.getProperty());
                b.putString("itemSectionID", mSection.getSectionID());
                b.putString("itemTitle", Utility.getStringFromJson(mContext, mSection.getTitle()));
                b.putString("tabTitleName", Utility.getStringFromJson(mContext, translations.getRadio_text(), "Radio_text"));
                b.putString("itemCount", String.valueOf(mSection.getItemsCount()));
                b.putString("tabName", "Radio");
                if (Utility.isPortrait(getActivity()))
                    Utility.startActivity(getActivity(), SectionsDetailMobActivity.class, false, b);
                else
                    Utility.startActivity(getActivity(), SectionsDetailTabActivity.class, false, b);

            } else if (item.getPurchaseType().equalsIgnoreCase("Free")) {
                // A free item needs only a login. A user who is not logged in goes to the language
                // screen with the in-app origin extra.
                if (Utility.isUserLogin(mContext)) {
                    Intent intent;
                    if (Utility.isPortrait(getActivity()))
                        intent = new Intent(getActivity(), RadioDetailMobActivity.class);
                    else
                        intent = new Intent(getActivity(), RadioDetailTabActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("ItemId", item.getItemID());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("com.ivanx.come.from.where.extra", "com.ivanx.come.from.in_app.extra");
                    if (Utility.isPortrait(getActivity()))
                        Utility.startActivity(getActivity(), PreferedLanguageMobActivity.class, false, bundle);
                    else
                        Utility.startActivity(getActivity(), PreferedLanguageTabActivity.class, false, bundle);
                }
            } else {
                // Opens the detail screen when a logged-in user subscribes to this item's vendor.
                if ((Utility.isUserLogin(mContext) && new SubscriptionMaster(getContext()).isUserSubscribe(item.getVendorID())) || item.getPurchaseType().equalsIgnoreCase("Free")) {
                    Intent intent;
                    if (Utility.isPortrait(getActivity()))
                        intent = new Intent(getActivity(), RadioDetailMobActivity.class);
                    else
                        intent = new Intent(getActivity(), RadioDetailTabActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("ItemId", item.getItemID());
                    intent.putExtras(bundle);
                    startActivity(intent);

                } else {
                    // Otherwise package selection receives the item ID, the response's subscribe
                    // flag, the vendor ID and the item title.
                    Bundle b = new Bundle();
                    b.putString("com.ivanx.play.item.id.extra", item.getItemID());
                    b.putBoolean("com.ivanx.file.name.extra", radioModel.getData().getSubscribe());
                    b.putString("com.ivanx.vendor.id", item.getVendorID());
                    b.putString("purchase_item_name", item.getTitle());
                    if (Utility.isPortrait(getContext()))
                        Utility.startActivity(getContext(), PackageSelectionMobActivity.class, false, b);
                    else
                        Utility.startActivity(getContext(), PackageSelectionTabActivity.class, false, b);
                }
            }
        }
    }


    /**
     * Whether or not this page is visible, it enables the parent's filter control for radio. The
     * left menu switches to radio only when the page becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the fragment is attached there is no parent, so the parent calls are skipped.
        if (getParentFragment() != null) {
            ((TabFragment) getParentFragment()).setFilterVisibility(true, "radio");
            if (isVisibleToUser) {
                ((TabFragment) getParentFragment()).setLeftMenu("radio");
            }
        }
        // The first visible moment runs setup and the first load; later visibility changes reload
        // nothing.
        if(isVisibleToUser && isFirstTimeHere){
            setValues();
            isFirstTimeHere=false;
        }
    }

    public void showNoInternetDialog() {
        final CustomNoInternetDialog noInternetDialog = new CustomNoInternetDialog(getActivity());
        // With no callback set, the dialog only informs the user.
        noInternetDialog.setCallBack(null);
        noInternetDialog.show();
    }


    /**
     * Rebuilds all three filter strings from scratch, joining selected IDs with commas, then
     * reloads without the progress bar. For example, genre entries 3 ("1"), 5 ("0") and 8 ("1")
     * give genre "3,8". A property with nothing selected stays empty, and property names other
     * than genres, languages and sorts are ignored.
     */
    @Override
    public void Applyfilter(List<FiltersList> data) {
        genre = "";
        languages = "";
        sorts = "";

        for (FiltersList property : data) {
            if (property.getProperty().equalsIgnoreCase("genres")) {
                List<normelix.tv2u.com.karaoke2u.models.live_tab.List> list = property.getList();
                for (normelix.tv2u.com.karaoke2u.models.live_tab.List obj : list) {
                    if (obj.getIsSelected().equalsIgnoreCase("1"))
                        if (genre.length() == 0) {
                            genre = obj.getID();
                        } else {
                            genre = genre + "," + obj.getID();
                        }
                }
            } else if (property.getProperty().equalsIgnoreCase("languages")) {
                List<normelix.tv2u.com.karaoke2u.models.live_tab.List> list = property.getList();
                for (normelix.tv2u.com.karaoke2u.models.live_tab.List obj : list) {
                    if (obj.getIsSelected().equalsIgnoreCase("1"))
                        if (languages.length() == 0) {
                            languages = obj.getID();
                        } else {
                            languages = languages + "," + obj.getID();
                        }
                }
            } else if (property.getProperty().equalsIgnoreCase("sorts")) {
                List<normelix.tv2u.com.karaoke2u.models.live_tab.List> list = property.getList();
                for (normelix.tv2u.com.karaoke2u.models.live_tab.List obj : list) {
                    if (obj.getIsSelected().equalsIgnoreCase("1"))
                        if (sorts.length() == 0) {
                            sorts = obj.getID();
                        } else {
                            sorts = sorts + "," + obj.getID();
                        }
                }
            }
        }

        // The new strings take effect in this request and in every later one.
        sendApiCall(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so no events arrive after the fragment is
        // destroyed.
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onTabRefreshEvent(TabsDataRefreshEvent event) {
        // State 0 is ignored. Any other state reloads; the shown model stays until the answer
        // replaces it, so taps meanwhile open what the list shows.
        if (event.getState() == 0)
            return;
        // Reloads with the current filters and without the progress bar.
        sendApiCall(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shared static flag causes one reload with the progress bar on resume. Clearing it
        // afterwards stops later resumes from reloading again.
        if (Utility.isFavouriteMusicNeedToRefresh) {
            sendApiCall(true);
            Utility.isFavouriteMusicNeedToRefresh = false;
        }
    }
}
