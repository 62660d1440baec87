/*
 * Shows the program guide for a list of channels. It builds an EPGManager over the inflated
 * layout, fetches channel pages from the EPG endpoint, and forwards the manager's clicks,
 * selections, toggles and render events to listeners set by the host. getEpgProgramCall reads the
 * filter values from default shared preferences and enqueues one Retrofit call. On success it
 * merges the page into itemsList, marks the playing channel, works out hasLoadMore and hands the
 * list and categories back to the manager. onLoadMoreEvent asks for pageNumber + 1 while more
 * items remain. itemsList, pageNumber and the static EPGManager.isLoading flag are shared by these
 * paths.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.SplashScreen;
import normelix.tv2u.com.karaoke2u.epg.EPGManager;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.interfaces.EPG.EpgProgramClickListener;
import normelix.tv2u.com.karaoke2u.interfaces.LoadMoreListener;
import normelix.tv2u.com.karaoke2u.interfaces.OnEPGChannelSelectionListener;
import normelix.tv2u.com.karaoke2u.interfaces.OnRenderCompleteListener;
import normelix.tv2u.com.karaoke2u.interfaces.SelectProgramListener;
import normelix.tv2u.com.karaoke2u.interfaces.ShowLoadMoreIndicator;
import normelix.tv2u.com.karaoke2u.interfaces.ToggleEpgScreenListener;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.epg_program.Category;
import normelix.tv2u.com.karaoke2u.models.epg_program.EPGResponse;
import normelix.tv2u.com.karaoke2u.models.epg_program.Item;
import normelix.tv2u.com.karaoke2u.models.epg_program.Programs;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class NestedEPGFragment extends Fragment implements EpgProgramClickListener, OnEPGChannelSelectionListener,
        ToggleEpgScreenListener, LoadMoreListener, OnRenderCompleteListener {

    private String TAG = NestedEPGFragment.class.getName();
    private Context mContext;
    private EPGManager epgManager;
    /**
     * Body of the most recent response handled in goDefault.
     */
    private EPGResponse model;

    private Translations translations;
    /**
     * The only request in flight; a new request cancels it first.
     */
    private Call<EPGResponse> modelCall;

    /**
     * Channels shown in the guide; a trailing null entry serves as a loading placeholder and is
     * stripped before each page is merged.
     */
    private List<Item> itemsList;
    private List<Category> categories;

    /**
     * True while the loaded count is below the server's total item count; it gates
     * onLoadMoreEvent.
     */
    private boolean hasLoadMore = false;
    /**
     * Last page number whose response was merged, starting at 1.
     */
    private int pageNumber = 1;

    private OnEPGChannelSelectionListener selectionListener;
    private ToggleEpgScreenListener toggleEpgScreenListener;
    private ShowLoadMoreIndicator loadMoreListener;
    private OnRenderCompleteListener renderCompleteListener;
    private EpgProgramClickListener epgProgramClickListener;
    /**
     * Makes sure only the first view creation of this instance starts a fetch.
     */
    private boolean isFirstTime = true;
    private String genre, languages, sorts, types;

    public ImageView mToggleImg;
    private String currentVendorID;
    private SelectProgramListener selectProgramListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is kept as the context for translations and preference lookups.
        mContext = getActivity();
        translations = Utility.getAllTranslations(mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_nested_epg, container, false);
        // Both lists are recreated on every view creation, before the manager is built over the
        // new root view.
        itemsList = new ArrayList<>();
        categories = new ArrayList<>();
        epgManager = new EPGManager(rootView);

        epgManager.setTabText(Utility.getStringFromJson(mContext,
                translations.getProgram_guide(), "Program_guide"));
        epgManager.setNoChannelAvailableText(Utility.getStringFromJson(mContext,
                translations.getNo_channel_available_text(), "No_channel_available_text"));

        // The fragment registers itself for every manager event and relays each one to the
        // matching host listener if that listener is set.
        epgManager.setChannelSelectionListener(this);
        epgManager.setToggleEpgScreenListener(this);
        epgManager.setLoadMoreListener(this);
        epgManager.setRenderCompleteListener(this);
        epgManager.setEpgProgramClickListener(this);

        mToggleImg = (ImageView) rootView.findViewById(R.id.toggle_img);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Later view creations of the same instance skip the request because the flag is cleared
        // here.
        if (isFirstTime) {
            getEpgProgramCall(pageNumber, true);
            isFirstTime = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onAttach(Context context1) {
        super.onAttach(context1);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEpgProgramClick(Programs program, View view, int channelPosition, int adapterPosition) {
        // Drops the click when no host listener is set.
        if (epgProgramClickListener != null) {
            epgProgramClickListener.onEpgProgramClick(program, view, channelPosition, adapterPosition);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e(TAG, String.valueOf(hidden));
    }


    public void setCurrentVendorID(String currentVendorID) {
        this.currentVendorID = currentVendorID;
    }

    @Override
    public void onChannelSelection(int position) {
        if (selectionListener != null) {
            selectionListener.onChannelSelection(position);
        }
    }

    @Override
    public void onToggleEpgScreen() {
        if (toggleEpgScreenListener != null) {
            toggleEpgScreenListener.onToggleEpgScreen();
        }
    }

    public void setChannelSelectionListener(OnEPGChannelSelectionListener listener) {
        this.selectionListener = listener;
    }


    /**
     * Requests one page of channels. shouldShowLoader controls the manager's full progress view,
     * and load-more requests pass false.
     */
    public void getEpgProgramCall(final int pageNumber, final boolean shouldShowLoader) {

        // A detached fragment has no activity for the context lookups below.
        if (getActivity() == null) {
            return;
        }

        // When offline, the load-more indicator is hidden and the shared loading flag cleared, but
        // only if a load-more listener is set.
        if (!(new ConnectionDetector(getActivity()).isConnectingToInternet())) {
            if (loadMoreListener != null) {
                loadMoreListener.ShowLoadMore(false);
                EPGManager.isLoading = false;
            }
            return;
        }

        if (epgManager != null && shouldShowLoader) {
            epgManager.showProgress(true);
        }

        // A cancelled Retrofit call reports through onFailure, which hides the indicator and
        // clears the loading flag.
        if (modelCall != null) {
            modelCall.cancel();
        }

        final String clientId = Utility.getClientId(getActivity());
        final String apiKey = Utility.getApiKey(getActivity());
        final String loginId = String.valueOf(Utility.getLoginSessionId(getActivity()));
        final String catchupMode = "0";

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Each filter reads as null when its key was never stored.
        genre = preferences.getString("com.ivanx.filter.genre.extra", null);
        languages = preferences.getString("com.ivanx.filter.languages.extra", null);
        sorts = preferences.getString("com.ivanx.filter.sorts.extra", null);
        types = preferences.getString("com.ivanx.filter.types.extra", null);

        // An empty or unset vendor falls back to the stored current vendor. Once filled, it is
        // reused for later pages.
        if (currentVendorID == null || currentVendorID.length() == 0) {
            currentVendorID = Utility.getCurrentVendor(getActivity());
        }
        Log.e("my_log", clientId + ", " + genre + ", " + languages + ", " + sorts + ", " + types
                + ", " + pageNumber);
        // The service argument order puts types before sorts.
        modelCall = RestClient.getInstance(getActivity(), true).getApiService().getEpgProgram(
                clientId, apiKey, loginId, catchupMode, genre, languages, types, sorts, pageNumber, currentVendorID);
        modelCall.enqueue(new Callback<EPGResponse>() {
            @Override
            public void onResponse(Call<EPGResponse> call, final Response<EPGResponse> response) {
                // Responses that arrive after the fragment is detached are ignored.
                if (isAdded()) {

                    // Utility.isFailure takes the HTTP code and calls back either onFailure, which
                    // retries, or goDefault, the normal handling.
                    Utility.isFailure(getActivity(), response.code(), new DynamicAPIHandler() {
                        @Override
                        public void onFailure() {
                            // Retries the same page with the same loader flag.
                            getEpgProgramCall(pageNumber, shouldShowLoader);
                            if (loadMoreListener != null) {
                                loadMoreListener.ShowLoadMore(false);
                            }
                        }

                        @Override
                        public void goDefault() {
                            if (response.isSuccessful()) {

                                model = response.body();
                                // A FAILURE status of type user_not_login logs the device out to
                                // SplashScreen. Other failure types only reach the indicator reset
                                // below.
                                if (model != null && model.getStatus().equals("FAILURE")) {
                                    if (model.getType().equalsIgnoreCase("user_not_login")) {
                                        if (isAdded()) {
                                            Utility.LogoutDeviceManager(getActivity(), SplashScreen.class);
                                        }
                                    }
                                } else {
                                    // Success flow.

                                    if (model == null) {
                                        return;
                                    }
                                    // The page counter advances only here, on a merged success, so
                                    // a failed load-more request leaves it unchanged.
                                    NestedEPGFragment.this.pageNumber = pageNumber;

                                    // Remove loading item.
                                    if (itemsList.size() > 0 && itemsList.get(itemsList.size() - 1) == null) {
                                        itemsList.remove(itemsList.size() - 1);
                                    }

                                    // Page 1 replaces the list, which covers filter changes and
                                    // the first load, while later pages append.
                                    if (pageNumber == 1) {
                                        itemsList.clear();
                                    }
                                    itemsList.addAll(model.getData().getItems());
                                    if (itemsList != null && itemsList.size() > 0) {
                                        // Exactly one channel ends up marked as playing: the index
                                        // reported by the parent, or 0 when there is no parent.
                                        for (int i = 0; i < itemsList.size(); i++) {
                                            itemsList.get(i).setPlaying(false);
                                        }
                                        itemsList.get(getSelectedChannel()).setPlaying(true);
                                    }

                                    // With an item count of 120 and 50 items per page, the flag
                                    // stays true after pages 1 and 2 (50 and 100 < 120) and turns
                                    // false once page 3 brings the list to 120.
                                    hasLoadMore = itemsList.size() < model.getData().getItemsCount() ? true : false;
                                    categories = model.getData().getCategories();
                                    if (epgManager != null) {
                                        epgManager.setData(itemsList, categories);
                                        epgManager.setNoChannelVisibility(itemsList.size());
                                    }
                                }

                                if (loadMoreListener != null) {
                                    loadMoreListener.ShowLoadMore(false);
                                    EPGManager.isLoading = false;
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<EPGResponse> call, Throwable t) {
                if (loadMoreListener != null) {
                    loadMoreListener.ShowLoadMore(false);
                    EPGManager.isLoading = false;
                }
            }
        });
    }


    public void setToggleEpgScreenListener(ToggleEpgScreenListener listener) {
        this.toggleEpgScreenListener = listener;
    }

    /**
     * Uses two positions. itemID locates the channel the manager highlights (pos), and index picks
     * the item whose current program is sent to selectProgramListener.
     */
    public void updateChannelIndex(int index, boolean shouldScroll, String itemID) {


        if (epgManager != null) {


            // Stays -1 when no item's ID matches itemID, ignoring case.
            int pos = -1;

            if (itemsList != null) {

                for (int i = 0; i < itemsList.size(); i++) {
                    if (itemsList.get(i).getItemID().equalsIgnoreCase(itemID)) {
                        pos = i;
                        break;
                    }
                }
            }

            // Update channel position.
            epgManager.updateChannelIndex(pos, shouldScroll);

            if (isAdded()) {
                if (itemsList != null && itemsList.size() > index) {
                    // Update program content.
                    Item item = itemsList.get(index);
                    if (item != null && item.getPrograms() != null && item.getPrograms().size() > 0) {

                        // Defaults to the first program. The scan from index 1 keeps the last
                        // program flagged current, so [A, B current, C current] yields C with pos1
                        // 2, and no flag yields A with pos1 0.
                        int pos1 = 0;
                        Programs program = item.getPrograms().get(0);
                        for (int i = 1; i < item.getPrograms().size(); i++) {
                            if (item.getPrograms().get(i).isCurrent()) {
                                program = item.getPrograms().get(i);
                                pos1 = i;
                            }
                        }
                        if (selectProgramListener != null) {
                            selectProgramListener.setProgram(item.getItemID(), item.getImageURL(),
                                    item.getCatchupMode(), program, index, pos1);
                        }
                    }
                }
            }
        }
    }

    public void toggleScreenOrientation(boolean isFullScreen) {
        if (epgManager != null) {
            epgManager.toggleScreenOrientation(isFullScreen);
        }
    }

    @Override
    public void onLoadMoreEvent() {
        // With pageNumber 2 this requests page 3. Repeated events before that response arrive
        // request page 3 again and cancel the earlier call.
        if (hasLoadMore) {
            if (loadMoreListener != null) {
                loadMoreListener.ShowLoadMore(true);
            }
            getEpgProgramCall(pageNumber + 1, false);
            Log.e("LoadMore", "Load more call");
        }
    }

    public void setLoadMoreListener(ShowLoadMoreIndicator loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setRenderCompleteListener(OnRenderCompleteListener listener) {
        this.renderCompleteListener = listener;
    }

    /**
     * Scans the whole list and reports true if any entry is null, whatever its position.
     */
    public boolean isNullAvailableInListView() {
        boolean available = false;
        // Look for a loading (null) item.
        if (itemsList != null && itemsList.size() > 0) {
            for (Item item : itemsList) {
                if (item == null) {
                    available = true;
                }
            }
        }
        return available;
    }

    public int getSelectedChannel() {
        if (itemsList != null && itemsList.size() > 0) {
            // The parent must be an EPGChannelFragment, or the cast throws ClassCastException. An
            // empty list or a missing parent gives 0.
            EPGChannelFragment fragment = (EPGChannelFragment) getParentFragment();
            if (fragment != null) {
                return fragment.getPlayingChannelIndex();
            }
        }
        return 0;
    }

    @Override
    public void onEPGRenderComplete() {
        if (renderCompleteListener != null) {
            renderCompleteListener.onEPGRenderComplete();
        }

    }

    public void rerenderTimeAdapter() {
        if (epgManager != null) {
            epgManager.rerenderTimeAdapter();
        }
    }

    public void rerenderTimeTicker() {
        if (epgManager != null) {
            epgManager.rerenderTimeTicker();
        }
    }

    public void setFullScreenMode(boolean isFullScreen) {
        // epgManager is used without a null check, so this must run after onCreateView.
        epgManager.setFullScreenMode(isFullScreen);
    }

    public void applyFilters(String genre, String language, String sorting, String type) {
        this.genre = genre;
        this.languages = language;
        this.sorts = sorting;
        this.types = type;
        // Resets paging so the success path replaces the list instead of appending.
        this.pageNumber = 1;
        if (isAdded()) {
            getEpgProgramCall(pageNumber, false);
        }
    }

    public void setEpgProgramClickListener(EpgProgramClickListener epgProgramClickListener) {
        this.epgProgramClickListener = epgProgramClickListener;
    }

    public void setSelectProgramListener(SelectProgramListener selectProgramListener) {
        this.selectProgramListener = selectProgramListener;
    }

    public void updateContent() {
        // Like setFullScreenMode, this needs the view to be created first.
        epgManager.showProgress(false);
    }

    public void hideProgress() {
        // The progress view stays up until at least one channel is loaded.
        if (itemsList != null && itemsList.size() > 0) {
            updateContent();
        }
    }

    public void updateEpgChildAdapter(int currentIndex, int selectedIndex) {
        if (epgManager != null) {
            epgManager.updateEpgChildAdapter(currentIndex, selectedIndex);
        }
    }

    /**
     * Narrows itemsList to channels whose IDs match the given favorites, ignoring case, in
     * favorites order. Favorites [B, A] over items [A, B, C] give [B, A]. If either list is null
     * or empty, itemsList stays as it was but is still pushed to the manager.
     */
    public void updateEPGArray(List<normelix.tv2u.com.karaoke2u.models.available_channels.Item> favoriteChannelItemArrayList) {
        List<Item> list = new ArrayList<>();
        if (favoriteChannelItemArrayList != null && itemsList != null && favoriteChannelItemArrayList.size() > 0 && itemsList.size() > 0) {


            for (int i = 0; i < favoriteChannelItemArrayList.size(); i++) {
                String id = favoriteChannelItemArrayList.get(i).getItemID();

                for (int j = 0; j < itemsList.size(); j++) {
                    if (id.equalsIgnoreCase(itemsList.get(j).getItemID())) {
                        list.add(itemsList.get(j));
                    }
                }

            }

            // The filtered list replaces itemsList, so later load-more pages append to it.
            // categories is not changed.
            itemsList = list;

        }
        if (epgManager != null) {
            epgManager.setData(itemsList, categories);
        }
    }
}
