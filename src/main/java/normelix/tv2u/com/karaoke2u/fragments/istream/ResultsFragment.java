/*
 * Lists groups loaded through Utility.getAllGroups on a background task, and reloads them on swipe
 * refresh and on tab refresh events. CalculateAndRender stores the groups in a field off the main
 * thread; onPostExecute then passes them to the adapter, hides the progress bar and reveals the
 * heading. The first load runs once, from whichever of onCreateView or setUserVisibleHint comes
 * first once views exist, as tracked by isFirstTimeHere. Visibility changes also hide the parent
 * TabFragment's filter and set its left menu when shown.
 */
package normelix.tv2u.com.karaoke2u.fragments.istream;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.squareup.otto.Subscribe;

import io.fabric.sdk.android.services.concurrency.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.istream.ResultsAdapter;
import normelix.tv2u.com.karaoke2u.custom.SpacesItemDecoration;
import normelix.tv2u.com.karaoke2u.fragments.TabFragment;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Groups;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.TabsDataRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class ResultsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private Translations translations;
    private TextView tvResults;

    private ResultsAdapter resultsAdapter;
    private RecyclerView rvResults;
    private List<Groups> groups;
    /**
     * Cleared after the first load starts, so later visibility changes do not reload.
     */
    boolean isFirstTimeHere=true;
    private ProgressBar mainProgressBar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View rlHeading;
    private ImageView Ivfilter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_results, container, false);
        initViews(view);
        setViews();
        // setUserVisibleHint can run before the view exists, when mainProgressBar is still null;
        // in that case the first load starts here instead.
        if (getUserVisibleHint() && isFirstTimeHere) {
            new CalculateAndRender(getActivity()).execute();
            isFirstTimeHere=false;
        }
        // Registered once the view exists and unregistered in onDestroy.
        BusProvider.getInstance().register(this);
        return view;

    }

    private void setViews() {

        // The heading stays hidden until a load finishes.
        rlHeading.setVisibility(View.GONE);

        rvResults.addItemDecoration(new SpacesItemDecoration(15));
        rvResults.setLayoutManager(new LinearLayoutManager(getContext()));
        rvResults.setAdapter(resultsAdapter);
        setTranslations();
        setListeners();
    }

    private void setTranslations() {
        setFragmentTitle(Utility.getStringFromJson(getContext(), translations.getResults_subheading_text()));

    }

    private void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void initViews(View view) {
        rvResults = (RecyclerView) view.findViewById(R.id.rv_results);
        tvResults = (TextView) view.findViewById(R.id.tv_results);
        mainProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        rlHeading = view.findViewById(R.id.rl_heading);
        // Read here because setViews, called next, needs them for the title.
        translations = Utility.getAllTranslations(getContext());
        // The adapter starts empty and is filled by updateData after a load.
        resultsAdapter = new ResultsAdapter(new ArrayList<Groups>(), getContext());
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_to_refresh);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A non-null progress bar shows that onCreateView has run and the views exist.
        if(isVisibleToUser && isFirstTimeHere && mainProgressBar != null) {
            new CalculateAndRender(getActivity()).execute();
            isFirstTimeHere=false;
        }

        // The parent is cast to TabFragment. Its filter is hidden on every hint change, while the
        // left menu is set only when this tab becomes visible.
        if (getParentFragment() != null) {
            ((TabFragment) getParentFragment()).setFilterVisibility(false, "result");
            if (isVisibleToUser) {
                ((TabFragment) getParentFragment()).setLeftMenu("result");
            }
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }


    public void setFragmentTitle(String title) {
        // The title is currently not shown.
    }

    @Override
    public void onRefresh() {
        // A refresh reruns the whole background load; the spinner is stopped in onPostExecute.
        new CalculateAndRender(getContext()).execute();
    }

    @Subscribe
    public void onTabRefreshEvent(TabsDataRefreshEvent event) {

        if (event.getState() == 0) {
            return;
        }

        new CalculateAndRender(getContext()).execute();
    }

    /**
     * doInBackground writes the shared groups field, and onPostExecute reads it back on the main
     * thread. An exception while loading makes the result false, so the adapter keeps its old
     * data.
     */
    private class CalculateAndRender extends AsyncTask<Void,Void,Boolean>
    {
        Context mContext;

        public CalculateAndRender(Context context)
        {
            this.mContext=context;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            boolean isSuccess=false;
            try {
                groups = Utility.getAllGroups(mContext);
                isSuccess=true;
            }catch (Exception e){}

            return isSuccess;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);

            // On failure the previous list stays shown.
            if(success){
                resultsAdapter.updateData(groups);
            }

            // The progress bar is hidden and the heading shown whether or not the load succeeded.
            mainProgressBar.setVisibility(View.GONE);
            rlHeading.setVisibility(View.VISIBLE);
            if (ResultsFragment.this.swipeRefreshLayout != null) {
                ResultsFragment.this.swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

}
