/*
 * Shows one tab of the user's recordings data in a grid: tab 0 checks the first section for items
 * and any other tab checks the second. When the view is created it tries the cached model first,
 * and only on a cache miss shows the progress bar and requests the model from the server. A
 * successful response is written to the cache and bound. The cache path, the network path and
 * click handling all share the model field. bindData needs the views from onCreateView and the
 * translations from onCreate, so it can only run after both. Tapping an item in the
 * recorded-programs section opens the landscape player on that item's stream.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.PlayerLandscapeActivity;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.SplashScreen;
import normelix.tv2u.com.karaoke2u.adapters.MyRecordingRecycleAdapter;
import normelix.tv2u.com.karaoke2u.cache.CacheFiles;
import normelix.tv2u.com.karaoke2u.cache.CacheManager;
import normelix.tv2u.com.karaoke2u.cache.CacheUtils;
import normelix.tv2u.com.karaoke2u.cache.LoadCacheData;
import normelix.tv2u.com.karaoke2u.custom.VerticalSpaceItemDecorator;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.models.my_recordings.MyRecordingModel;
import normelix.tv2u.com.karaoke2u.models.my_recordings.Section;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class ScheduledFragment extends Fragment implements MyRecordingRecycleAdapter.OnSectionClickListener {
    private CacheManager  cacheManager;
    ProgressBar progressBar;
    TextView emptyTv;
    private RecyclerView my_recycler_view;
    /**
     * Read from the "index" argument: 0 selects the scheduled section (index 0) and any other
     * value selects section 1.
     */
    int tabPosition;
    private SharedPreferences shared;
    private MyRecordingModel model;
    private Call<MyRecordingModel> myRecordingModelCall;
    private MyRecordingRecycleAdapter adapter;

    /**
     * Grid column count set in onCreateView: 4 when the is_tablet resource is true, otherwise 2.
     */
    int cells;
    boolean isTablet;
    private Translations translations;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before creation; Bundle.getInt returns 0 for a missing key, which
        // selects the scheduled tab.
        tabPosition = getArguments().getInt("index");
        shared = PreferenceManager.getDefaultSharedPreferences(getActivity());
        isTablet = getResources().getBoolean(R.bool.is_tablet);
        // Loaded here because bindData reads the empty-state texts from these translations.
        translations = Utility.getAllTranslations(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule, container, false);
        emptyTv = (TextView) view.findViewById(R.id.empty_tv);
        my_recycler_view = (RecyclerView) view.findViewById(R.id.recycle_view);
        my_recycler_view.setHasFixedSize(true);

        cells = 4;
        // Phones get two columns plus a vertical spacing decoration sized by margin_10; tablets
        // keep four columns and no decoration.
        if (!isTablet) {
            cells =2;
            my_recycler_view.addItemDecoration(new VerticalSpaceItemDecorator((int)getResources().getDimension(R.dimen.margin_10)));
        }

        GridLayoutManager manager = new GridLayoutManager(getActivity(), cells);
        my_recycler_view.setLayoutManager(manager);
        cacheManager = new CacheManager(getActivity());
        // Reads the recording data cache file asynchronously. The callback either binds the cached
        // model or falls back to the network.
        new LoadCacheData(getActivity(), new CacheUtils() {
            @Override
            public void onCacheLoaded(Object _object, boolean success) {
                if (success) {
                    model = (MyRecordingModel) _object;
                    bindData();
                } else {
                    // The progress bar is looked up only on a cache miss, so after a cache hit the
                    // field stays null and the response handlers skip it.
                    progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
                    // Shown only if it is not already showing and no model has been loaded yet.
                    if(progressBar!=null && !progressBar.isShown() && model == null)
                    {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    sendApiCall();
                }
            }
        }, MyRecordingModel.class).execute(CacheFiles.RECORDING_DATA.getFileName());
        return view;
    }


    private void sendApiCall()
    {
        // If a model is already held, it is bound directly and no request is sent.
        if(model!=null)
        {
            bindData();
            return;
        }

        ConnectionDetector cd = new ConnectionDetector(getActivity());
        // Without connectivity no request is made.
        if (!cd.isConnectingToInternet()) return;

        // The call is kept in a field. The request carries the client id, the API key and the
        // login session id as a string.
        myRecordingModelCall = RestClient.getInstance(getActivity()).getApiService().getMyRecordings(Utility.getClientId(getActivity()),Utility.getApiKey(getActivity()),String.valueOf(Utility.getLoginSessionId(getActivity())));
        myRecordingModelCall.enqueue(new Callback<MyRecordingModel>() {
            @Override
            public void onResponse(Call<MyRecordingModel> call, final Response<MyRecordingModel> response) {
                if (progressBar != null && progressBar.isShown())
                    progressBar.setVisibility(View.GONE);
                //Check failure
                Utility.isFailure(getActivity(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        sendApiCall();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            model = response.body();
                            if (model == null) return;
                            // For a FAILURE status of type user_not_login, the device is logged
                            // out to the splash screen, but only while the fragment is still
                            // added. Other FAILURE types change nothing on screen.
                            if (model.getStatus().equals("FAILURE")) {
                                if (model.getType().equalsIgnoreCase("user_not_login")&&isAdded()) {
                                    Utility.LogoutDeviceManager(getActivity(), SplashScreen.class);
                                }
                            } else {
                                if (model == null) return;
                                // Only non-failure responses are cached, so the next onCreateView
                                // can bind from the cache without a network call.
                                cacheManager.saveInCache(CacheFiles.RECORDING_DATA.getFileName(), model);
                                bindData();
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<MyRecordingModel> call, Throwable t) {
                if (progressBar != null && progressBar.isShown())
                    progressBar.setVisibility(View.GONE);

            }
        });
    }

    private void bindData()
    {
        // Picks section 0 for tab 0 and section 1 otherwise. An empty section shows the translated
        // empty message and hides the grid; otherwise a new adapter is built over all sections and
        // given the tab position. At least two sections must be present for the second tab.
        if(model == null) return;
        if(tabPosition==0)
        {
            //schedule
            if (model.getData().getSections().get(0).getItems().size() == 0) {
                emptyTv.setVisibility(View.VISIBLE);
                my_recycler_view.setVisibility(View.GONE);
                emptyTv.setText(Utility.getStringFromJson(getContext(), translations.getNo_scheduled()));
            } else {
                my_recycler_view.setVisibility(View.VISIBLE);
                emptyTv.setVisibility(View.GONE);
                // Each bind creates a fresh adapter that replaces the previous one, and registers
                // this fragment for its section clicks.
                adapter = new MyRecordingRecycleAdapter(getActivity(), model.getData().getSections(), tabPosition);
                my_recycler_view.setAdapter(adapter);
                adapter.setSectionClickListener(this);
            }
        }
        else
        {
            //recorded items
            if (model.getData().getSections().get(1).getItems().size() == 0) {
                emptyTv.setVisibility(View.VISIBLE);
                my_recycler_view.setVisibility(View.GONE);
                emptyTv.setText(Utility.getStringFromJson(getContext(), translations.getNo_recordings()));
            } else {
                my_recycler_view.setVisibility(View.VISIBLE);
                emptyTv.setVisibility(View.GONE);
                adapter = new MyRecordingRecycleAdapter(getActivity(), model.getData().getSections(), tabPosition);
                my_recycler_view.setAdapter(adapter);
                adapter.setSectionClickListener(this);
            }
        }
    }

    @Override
    public void onSectionClick(int mainPosition, int itemPosition) {
        // Plays only when the clicked section's property is recorded_programs and the item has a
        // stream. The item's stream, title and id are then read from section 1 at itemPosition.
        if(model!=null && model.getData().getSections().get(mainPosition).getProperty().equalsIgnoreCase("recorded_programs") && model.getData().getSections().get(1).getItems().get(itemPosition).getProgramStream()!=null)
        {
            // The bundle carries the stream path, title and program id, a "program" play type, a
            // last-play value of 0 and a "movie" property for the player activity.
            Bundle bundle = new Bundle();
            bundle.putString("com.ivanx.file.player.path.extra",model.getData().getSections().get(1).getItems().get(itemPosition).getProgramStream());
            bundle.putString("com.ivanx.file.name.extra",model.getData().getSections().get(1).getItems().get(itemPosition).getTitle());
            bundle.putString("com.ivanx.play.item.id.extra",model.getData().getSections().get(1).getItems().get(itemPosition).getProgramID());
            bundle.putString("com.ivanx.play.type.extra","program");
            bundle.putInt("com.ivanx.last.play.extra", 0);
            bundle.putString("com.ivanx.play.property.extra","movie");

            Utility.startActivity(getActivity(), PlayerLandscapeActivity.class,false,bundle);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }
}
