/*
 * Shows one tab of the user's favourites as a paged grid loaded from the favourites API, with
 * pull-to-refresh, load-more paging, drag multi-selection and batch deletion. Each resume or
 * refresh clears rList and requests page 1. The response callback finds the section whose property
 * matches the title argument and stores its index in tabPosition, and bindData appends that
 * section's items to rList, the same list the adapter renders. Load-more bumps pageNumber and
 * appends a null placeholder row; bindData removes it and sets hasLoadMore, and a network failure
 * removes it and steps the page back. Taps open a detail, player or package screen by item type,
 * or toggle selection in edit mode.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.PlayerLandscapeActivity;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.SplashScreen;
import normelix.tv2u.com.karaoke2u.adapters.FavouriteGridViewAdapter;
import normelix.tv2u.com.karaoke2u.cache.InternetConnectivityManager;
import normelix.tv2u.com.karaoke2u.child_activities.MoviesDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MoviesDetailTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.RadioDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.RadioDetailTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SeriesDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SeriesDetailTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomNoInternetDialog;
import normelix.tv2u.com.karaoke2u.custom.DragSelectRecyclerView;
import normelix.tv2u.com.karaoke2u.custom.DragSelectRecyclerViewAdapter;
import normelix.tv2u.com.karaoke2u.custom.RecycleViewItemDecoration;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.interfaces.OnLoadMoreListener;
import normelix.tv2u.com.karaoke2u.interfaces.SelectedItemView;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.models.watch_history.Section;
import normelix.tv2u.com.karaoke2u.models.watch_history.WatchHistoryModel;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.SubscriptionMaster;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Serves as the adapter's click listener and selection listener, so taps, long presses and
 * selection counts all come back here; the selection count is passed on to the parent fragment,
 * which must be a MyFavouriteFragment for the cast in onDragSelectionChanged to hold.
 */
public class FavouriteFragment extends Fragment implements FavouriteGridViewAdapter.ClickListener, DragSelectRecyclerViewAdapter.SelectionListener {

    private DragSelectRecyclerView mRecycleView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private FavouriteGridViewAdapter rAdapter;
    private Context mContext;

    /**
     * Backing list handed to the adapter by reference, so every change here needs a matching
     * notify call; adapter positions index straight into it, and a null at the end marks the
     * loading row.
     */
    private List<AllItem> rList = new ArrayList<>();
    /**
     * True while fewer items are held than the section's reported total; while false, onLoadMore
     * returns without requesting anything.
     */
    private boolean hasLoadMore = false;
    /**
     * One-based page to request; reset to 1 on resume, refresh and delete, raised by each
     * load-more and lowered again when that request fails on the network.
     */
    private int pageNumber = 1;
    TextView emptyTv;
    ProgressBar progressBar;
    SelectedItemView selectedItemView;
    /**
     * Last list response; while it is still null the progress bar is shown at view creation and
     * before loading.
     */
    WatchHistoryModel favouritesModel;
    private Call<WatchHistoryModel> favouritesModelCall;
    private ConnectionDetector connectionDetector;
    private SharedPreferences shared;
    /**
     * Starts from the "index" argument but each successful response overwrites it with the
     * position of the section whose property equals title; if no section matches, the previous
     * value stays.
     */
    private int tabPosition;

    private String sectionId;
    private String tabName;
    private String title;
    private Translations translations;
    private InternetConnectivityManager internetConnectivityManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        translations = Utility.getAllTranslations(mContext);
        shared = PreferenceManager
                .getDefaultSharedPreferences(mContext);
        // The fragment expects arguments carrying "index", "tabname" and "title"; title is what
        // later selects this tab's section in the server response.
        Bundle args = getArguments();
        tabPosition = args.getInt("index");
        tabName = args.getString("tabname");
        title  = args.getString("title");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public void showDialogForDeletion() {
        // Confirmation popup built on the forgotpass_fail_popup layout, where the contact button
        // serves as the Yes button; all four texts come from the translations with a fallback key.
        final Dialog dialog = new Dialog(getActivity());
        final RelativeLayout layout = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.forgotpass_fail_popup, null);
        dialog.setContentView(layout);
        // Only the two buttons close the dialog; a touch outside it does nothing.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setDimAmount(0.8f);
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));

        Button cancelBTN = layout.findViewById(R.id.cancel_button);
        Button contactBTN = layout.findViewById(R.id.contact_button);
        TextView heading_tv = layout.findViewById(R.id.heading_tv);
        TextView tv_message = layout.findViewById(R.id.sub_heading_tv);

        heading_tv.setText(Utility.getStringFromJson(mContext,translations.getDelete_items(),"Delete_items"));
        tv_message.setText(Utility.getStringFromJson(mContext,translations.getDelete_confirmation(),"Delete_confirmation"));
        cancelBTN.setText(Utility.getStringFromJson(mContext, translations.getCancel_text(),"Cancel_text"));
        contactBTN.setText(Utility.getStringFromJson(mContext, translations.getYes_text(),"Yes_text"));

        contactBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                dialog.dismiss();
                // These are adapter positions, which index rList directly because the adapter
                // renders that list.
                Integer[] ids = rAdapter.getSelectedIndices();
                String plannerIdString = "";

                // Comma-separated list indices of the selected items
                for (Integer i : ids) {
                    // For example, selected positions 0 and 2 holding list indices 5 and 9 build
                    // the string "5,9"; with nothing selected the string stays empty.
                    int position = i;
                    if (plannerIdString.length() == 0) {
                        plannerIdString = plannerIdString + rList.get(position).getListIndex();
                    } else {
                        plannerIdString = plannerIdString + "," + rList.get(position).getListIndex();
                    }
                }
                // Paging is reset first because a successful delete clears rList and rebinds it
                // from the delete response as if it were the first page.
                hasLoadMore = false;
                pageNumber = 1;
                deleteFavouritesFromServer(plannerIdString);
                // The id string is already built and the request queued, so clearing the selection
                // here does not change what is deleted.
                rAdapter.clearSelected();
            }
        });

        cancelBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.favourite_layout, container, false);
        emptyTv = layoutView.findViewById(R.id.empty_tv);
        mRecycleView = layoutView.findViewById(R.id.favourite_recycleView);
        progressBar = layoutView.findViewById(R.id.progress_bar);

        // Tablets get six columns and other devices three; the item decoration gets the same span
        // count as the layout manager so its spacing lines up with the columns.
        if (getResources().getBoolean(R.bool.is_tablet)) {
            mRecycleView.setLayoutManager(new
                    GridLayoutManager(getActivity(), 6));
            mRecycleView.addItemDecoration(new RecycleViewItemDecoration(6, (int) getResources().getDimension(R.dimen.margin_5), true));
        } else {
            mRecycleView.setLayoutManager(new
                    GridLayoutManager(getActivity(), 3));
            mRecycleView.addItemDecoration(new RecycleViewItemDecoration(3, (int) getResources().getDimension(R.dimen.margin_5), true));
        }

        connectionDetector = new ConnectionDetector(getActivity());

        //**** swipe pull to refresh layout ****//
        mSwipeRefreshLayout = layoutView.findViewById(R.id.activity_main_swipe_refresh_layout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshContent();
            }
        });

        // The adapter keeps this fragment as its click and selection listener and shares rList, so
        // items bound later appear without replacing the adapter.
        rAdapter = new FavouriteGridViewAdapter(getActivity(), rList, mRecycleView, this, "Favourites", title);
        rAdapter.setOnLoadMoreListener(new FavouriteFragment.LoadMoreListener());
        rAdapter.setSelectionListener(this);
        mRecycleView.setAdapter(rAdapter);

        // The spinner is shown only before the first response has arrived; later loads rely on the
        // swipe indicator or the placeholder row.
        if (progressBar != null && !progressBar.isShown() && favouritesModel == null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        return layoutView;
    }

    @Override
    public void onResume() {
        // Every resume drops the shown items and reloads from page 1, so returning
        // to the screen rebuilds the list.
        super.onResume();
        rList.clear();
        rAdapter.notifyDataSetChanged();
        pageNumber = 1;
        loadData();
    }

    /**
     * The list is emptied at once, while the indicator and the page-1 request are posted to the
     * layout's queue so they run after the current gesture handling finishes.
     */
    private void refreshContent() {
        rList.clear();
        rAdapter.notifyDataSetChanged();
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                pageNumber = 1;
                getFavouritesFromServer(pageNumber);
            }
        });
    }

    public void clearList() {
        rAdapter.clearSelected();
    }

    public void selectallList(){
        // Passes the list size, which counts a trailing null placeholder if one is present.
        rAdapter.selectAll(rList.size());
    }

    /**
     * Reports whether any entry is null, which in this list means a loading row exists; an empty
     * list returns false. onLoadMore uses it to add at most one placeholder.
     */
    public boolean isNullAvailableInListView() {
        boolean isNullValuePresent = false;

        if (rList != null && rList.size() > 0) {
            for (AllItem s : rList) {
                if (s == null) {
                    isNullValuePresent = true;
                }
            }
        }
        return isNullValuePresent;
    }

    @Override
    public void onClick(int position) {
        // When offline, neither selection nor navigation happens; only the no-internet dialog is
        // shown.
        if (!connectionDetector.isConnectingToInternet()) {
            showNoInternetDialog();
            return;
        }
        // In edit mode a tap only toggles the item's selection instead of opening it.
        if (rAdapter.isInEditMode()) {
            rAdapter.toggleSelected(position);
        } else {
            Bundle extras = new Bundle();

            // The type is compared case-insensitively; an item whose type is not Movie, Series,
            // Radio or Channel does nothing on tap.
            if (rList.get(position).getType().equalsIgnoreCase("Movie")) {
                extras.putString("com.ivanx.movies.detail.id.extra", rList.get(position).getItemID());
                extras.putString("com.ivanx.vendor.id", rList.get(position).getVendorID());
                // Portrait orientation opens the Mob variant of each screen and landscape the Tab
                // variant.
                if (Utility.isPortrait(getActivity())) {
                    Utility.startActivity(getActivity(), MoviesDetailMobActivity.class, false, extras);
                } else {
                    Utility.startActivity(getActivity(), MoviesDetailTabActivity.class, false, extras);
                }
            } else if (rList.get(position).getType().equalsIgnoreCase("Series")) {
                // Series favourites open the episode detail, keyed by the episode id and marked
                // with type Episode.
                extras.putString("com.ivanx.episode.detail.id.extra", rList.get(position).getEpisodeID());
                extras.putString(Utility.TYPE, "Episode");
                extras.putString("com.ivanx.vendor.id", rList.get(position).getVendorID());

                if (Utility.isPortrait(getActivity())) {
                    Utility.startActivity(getActivity(), SeriesDetailMobActivity.class, false, extras);
                } else {
                    Utility.startActivity(getActivity(), SeriesDetailTabActivity.class, false, extras);
                }
            }else if (rList.get(position).getType().equalsIgnoreCase("Radio")) {
                //check subscription status user check
                if (rList.get(position).getPurchaseType().equalsIgnoreCase("Free")||new SubscriptionMaster(getContext()).isUserSubscribe(rList.get(position).getVendorID())) {
                    Intent i;
                    if (Utility.isPortrait(getActivity()))
                        i = new Intent(getActivity(), RadioDetailMobActivity.class);
                    else
                        i = new Intent(getActivity(), RadioDetailTabActivity.class);

                    extras.putString("ItemId", rList.get(position).getItemID());
                    extras.putString("com.ivanx.vendor.id", rList.get(position).getVendorID());
                    i.putExtras(extras);
                    startActivity(i);
                } else {
                    Bundle bundle=new Bundle();
                    bundle.putString("com.ivanx.vendor.id", rList.get(position).getVendorID());
                    extras.putString("purchase_item_name",rList.get(position).getTitle());
                    if (Utility.isPortrait(getContext())) {
                        Utility.startActivity(getContext(), PackageSelectionMobActivity.class, false, bundle);
                    } else {
                        Utility.startActivity(getContext(), PackageSelectionTabActivity.class, false, bundle);
                    }
                }

            } else if (rList.get(position).getType().equalsIgnoreCase("Channel")) {
                AllItem allItem = rList.get(position);
                // A channel is locked when isLock equals "1": transactional channels go through
                // Utility.getChannelDetail, and any other purchase type leads to package selection
                // for the vendor.
                if (allItem.getIsLock() != null && allItem.getIsLock().equalsIgnoreCase("1")) {
                    // Check to open purchase option
                    if (allItem.getPurchaseType().equalsIgnoreCase("Transactional")) {
                        Utility.getChannelDetail(getActivity(), allItem.getItemID(), null, true, position, true, false);
                    } else {
                        Bundle bundle=new Bundle();
                        bundle.putString("com.ivanx.vendor.id", allItem.getVendorID());
                        extras.putString("purchase_item_name",allItem.getTitle());
                        if (Utility.isPortrait(getContext())) {
                            Utility.startActivity(getContext(), PackageSelectionMobActivity.class, false, bundle);
                        } else {
                            Utility.startActivity(getContext(), PackageSelectionTabActivity.class, false, bundle);
                        }
                    }
                } else {
                    // An unlocked channel plays directly in the landscape player with its stream,
                    // backup stream and list position; the show flag is true only when catchUpMode
                    // equals "1".
                    extras.putString("com.ivanx.file.player.path.extra",allItem.getStream());
                    extras.putString("com.ivanx.file.backup.player.path.extra",allItem.getBackUpStream());
                    extras.putInt("com.ivanx.current.live.extra", position);
                    if (allItem.getCatchUpMode().equalsIgnoreCase("1")) {
                        extras.putBoolean("com.ivanx.show.extra", true);
                    } else {
                        extras.putBoolean("com.ivanx.show.extra", false);
                    }
                    extras.putString("com.ivanx.file.name.extra", Utility.getStringFromJson(mContext, allItem.getTitle()));
                    extras.putString("com.ivanx.play.item.id.extra", allItem.getItemID());
                    extras.putString("com.ivanx.play.channel_id.extra", allItem.getChannelNo());
                    extras.putString("com.ivanx.play.type.extra", "live");
                    extras.putString("com.ivanx.play.akamai.enable.extra", allItem.getIsAkamai());
                    extras.putString("com.ivanx.play.property.extra", "Live");
                    extras.putString("com.ivanx.current.vendor", allItem.getVendorID());
                    Utility.startActivity(getActivity(), PlayerLandscapeActivity.class, false, extras);
                }
            }
        }
    }

    @Override
    public void onLongClick(int position) {
        // Online, a long press starts drag selection from the pressed position; offline it only
        // stops the spinner and the refresh indicator.
        ConnectionDetector cd = new ConnectionDetector(getActivity());
        if (cd.isConnectingToInternet()) {
            mRecycleView.setDragSelectActive(true, position);
        } else {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    public void setCountListner(SelectedItemView item) {

        this.selectedItemView = item;
    }

    @Override
    public void onDragSelectionChanged(int i) {
        // The argument is the current selected count: any positive count is shown by the parent,
        // and zero hides the count.
        if (i > 0) {
            ((MyFavouriteFragment)getParentFragment()).showSelectedcount(i);
        }
        else{
            ((MyFavouriteFragment)getParentFragment()).hideSelectedcount();
        }
    }

    class LoadMoreListener implements OnLoadMoreListener {

        @Override
        public void onLoadMore() {
            // Paging stops once bindData has found the whole section loaded.
            if (!hasLoadMore)
                return;

            // The field is raised before the request so the call below asks for the next page.
            pageNumber++;

            // The placeholder row is added on a later pass of the main thread rather than inside
            // the adapter's own callback; the request itself is sent straight away.
            getActivity().getWindow().getDecorView().getHandler().post(new Runnable() {
                public void run() {
                    //Add loading item
                    if (!isNullAvailableInListView()) {
                        rList.add(null);
                        rAdapter.notifyItemInserted(rList.size() - 1);
                    }
                }
            });

            //Load more data for reyclerview
            getFavouritesFromServer(pageNumber);
        }
    }

    /**
     * The parameter shadows the field of the same name, so the callbacks below retry and roll back
     * using the page this call asked for.
     */
    private void getFavouritesFromServer(final int pageNumber) {

        ConnectionDetector cd = new ConnectionDetector(getActivity());
        // Offline, the indicators are stopped and nothing is requested or changed in the list.
        if (!cd.isConnectingToInternet()) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Every request sends section id "0"; the section for this tab is picked on the client by
        // matching title.
        sectionId = "0";
        favouritesModelCall = RestClient.getInstance(getActivity()).getApiService().getFavourites(Utility.getClientId(getActivity()),
                Utility.getApiKey(getActivity()),Utility.getLoginSessionId(getActivity()),sectionId,pageNumber);
        // The activity is captured now so the response handler uses the one that made the request.
        final Activity activity = getActivity();
        favouritesModelCall.enqueue(new Callback<WatchHistoryModel>() {
            @Override
            public void onResponse(Call<WatchHistoryModel> call, final Response<WatchHistoryModel> response) {

                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);

                if (mSwipeRefreshLayout.isRefreshing())
                    mSwipeRefreshLayout.setRefreshing(false);

                // Utility.isFailure decides from the HTTP code; its onFailure path re-requests the
                // same page, and goDefault handles the body.
                Utility.isFailure(activity, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        getFavouritesFromServer(pageNumber);
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            favouritesModel = response.body();
                            // A FAILURE status of type user_not_login logs the device out to the
                            // splash screen while the fragment is attached; other failure types
                            // leave the list unchanged.
                            if (favouritesModel.getStatus().equals("FAILURE")){
                                if (favouritesModel.getType().equalsIgnoreCase("user_not_login")){
                                    if (isAdded())
                                        Utility.LogoutDeviceManager(getActivity(),SplashScreen.class);
                                }
                            }
                            else if (favouritesModel.getStatus().equalsIgnoreCase("SUCCESS")){
                                // For example, with sections Movies, Channel and Radio and a title
                                // of "channel", the loop stops at index 1 and tabPosition becomes
                                // 1.
                                int i=0;
                                for(Section section:favouritesModel.getData().getSections()){
                                    if(section.getProperty().equalsIgnoreCase(title)){
                                        tabPosition=i;
                                        break;
                                    }
                                    i++;
                                }
                                // The adapter receives the resolved tab index and the subscribe
                                // value before the items are bound.
                                rAdapter.setTabIndex(tabPosition,favouritesModel.getData().getSubscribe());
                                bindData(favouritesModel);
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<WatchHistoryModel> call, Throwable t) {
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);
                // Removes the trailing placeholder; after removal the list size equals the removed
                // row's position, which is what the notify call needs.
                if (rList.size() > 0 && rList.get(rList.size() - 1) == null) {
                    rList.remove(rList.size() - 1);
                    rAdapter.notifyItemRemoved(rList.size());
                }
                // Steps the shared page back so the next load-more asks again: a failed page 3
                // sets the field to 2, and the next onLoadMore raises it to 3.
                if (pageNumber > 1)
                    FavouriteFragment.this.pageNumber = pageNumber - 1;
                rAdapter.setLoaded();
            }
        });
    }

    private void bindData(WatchHistoryModel response) {
        // Nothing changes when there is no response or it has no section at tabPosition.
        if (null == response || response.getData().getSections().size() <= tabPosition)
            return;

        // The empty view depends only on the items in this response, showing the translated "no
        // items" text and hiding the grid.
        if (response.getData().getSections().get(tabPosition).getItems().size() == 0) {
            emptyTv.setVisibility(View.VISIBLE);
            mRecycleView.setVisibility(View.GONE);

            emptyTv.setText(Utility.getStringFromJson(mContext, translations.getNo_items_to_display(),"No_items_to_display"));

        } else {
            mRecycleView.setVisibility(View.VISIBLE);
            emptyTv.setVisibility(View.GONE);
        }

        // Drop the trailing loading placeholder
        if (rList.size() > 0) {
            if (rList.get(rList.size() - 1) == null) {
                // The placeholder is dropped before the new items are added, so it is not counted
                // in the size check below.
                rList.remove(rList.size() - 1);
                rAdapter.notifyItemRemoved(rList.size());
            }
        }

        rList.addAll(response.getData().getSections().get(tabPosition).getItems());
        // For example, a section reporting 25 items with 24 held leaves paging on; once all 25 are
        // held it turns off.
        hasLoadMore = rList.size() < (response.getData().getSections().get(tabPosition).getItemsCount());
        rAdapter.notifyDataSetChanged();
        rAdapter.setLoaded();
    }

    private void deleteFavouritesFromServer(final String deletedAssetIds) {
        ConnectionDetector cd = new ConnectionDetector(getActivity());

        // Offline, the delete is dropped silently; the selection was already cleared by the
        // dialog.
        if (!cd.isConnectingToInternet())
            return;

        if (progressBar != null && !progressBar.isShown())
            progressBar.setVisibility(View.VISIBLE);

        // This overwrites favouritesModelCall, the same field the list request uses.
        favouritesModelCall = RestClient.getInstance(getActivity()).getApiService().deleteFavourites(Utility.getClientId(getActivity()),
                Utility.getApiKey(getActivity()),String.valueOf(Utility.getLoginSessionId(getActivity())),deletedAssetIds);
        favouritesModelCall.enqueue(new Callback<WatchHistoryModel>() {
            @Override
            public void onResponse(Call<WatchHistoryModel> call, final Response<WatchHistoryModel> response) {
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);

                // The onFailure path of Utility.isFailure resends the same id string.
                Utility.isFailure(getActivity(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        deleteFavouritesFromServer(deletedAssetIds);
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            WatchHistoryModel bookmarkModel = response.body();
                            if (bookmarkModel.getStatus().equals("FAILURE")){
                                if (bookmarkModel.getType().equalsIgnoreCase("user_not_login")){
                                    if (isAdded())
                                        Utility.LogoutDeviceManager(getActivity(),SplashScreen.class);
                                }
                            }
                            else if (bookmarkModel.getStatus().equalsIgnoreCase("SUCCESS")){
                                rList.get(0).getType();
                                // On success the list is rebuilt from the delete response, which
                                // is read with the same section layout, at the current
                                // tabPosition, as a list response.
                                rList.clear();
                                bindData(bookmarkModel);
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<WatchHistoryModel> call, Throwable t) {
                // Only the spinner is hidden; the list keeps its current items.
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
            }
        });
    }

    public void setInternetConnectivityManager(InternetConnectivityManager internetConnectivityManager) {
        this.internetConnectivityManager = internetConnectivityManager;
    }

    public void showNoInternetDialog() {
        CustomNoInternetDialog customNoInternetDialog = new CustomNoInternetDialog(getActivity());
        // The dialog is shown with no callback attached.
        customNoInternetDialog.setCallBack(null);
        customNoInternetDialog.show();
    }

    public void loadData() {
        // Reloads from whatever page the field currently holds; onResume sets it to 1 first.
        getFavouritesFromServer();
    }

    public void getFavouritesFromServer() {
        // The spinner appears only until the first list response arrives and only if it is not
        // already showing.
        if (progressBar != null && !progressBar.isShown() && favouritesModel == null)
            progressBar.setVisibility(View.VISIBLE);

        getFavouritesFromServer(pageNumber);
    }
}
