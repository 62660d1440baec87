/*
 * Shows one stage's schedules, already grouped into day buckets, in a RecyclerView with
 * pull-to-refresh. The parent passes the data through setSchedules before the view is made, and
 * onCreateView then builds the view and adapter once per instance. A pull asks the parent
 * ScheduleFragment to reload this stage by title. The parent later calls updateData, which pushes
 * the stored lists into the adapter and stops the spinner.
 */
package normelix.tv2u.com.karaoke2u.fragments.istream;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.istream.NestedStageScheduleAdapter;
import normelix.tv2u.com.karaoke2u.custom.CustomNoInternetDialog;
import normelix.tv2u.com.karaoke2u.custom.SpacesItemDecoration;
import normelix.tv2u.com.karaoke2u.models.istream.ScheduleStage;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Groups;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Stadiums;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Teams;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;

public class StageScheduleFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private View rootView;
    private RecyclerView matchesRecycleView;
    private NestedStageScheduleAdapter matchesAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ConnectionDetector cd;
    private String title;
    private List<ScheduleStage> schedules = new ArrayList<>();

    private List<Groups> groups;
    private List<Stadiums> stadiums;
    private List<Teams> teams;

    public StageScheduleFragment() {
    }

    /**
     * Stores the given lists by reference, without copying. It must run before the first
     * onCreateView, because setData builds the adapter from these fields; values set after that
     * reach the screen only through updateData.
     */
    public void setSchedules(List<ScheduleStage> schedules, List<Groups> groups, List<Stadiums> stadiums,
                             List<Teams> teams, String title) {
        this.schedules = schedules;
        this.stadiums = stadiums;
        this.groups = groups;
        this.teams = teams;
        this.title = title;
    }

    /**
     * Does nothing until the view and adapter exist, and stops the spinner only when the adapter
     * is present.
     */
    public void updateData() {
        if (matchesAdapter != null) {
            matchesAdapter.updateData(schedules, groups, stadiums, teams);

            if (swipeRefreshLayout != null)
                swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The view is inflated and wired only once per instance. A later onCreateView returns the
        // same view and adapter without reading the fields again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_matches, container, false);
            initView();
            setData();
            setListeners();
        }

        return rootView;
    }

    private void setData() {
        matchesAdapter = new NestedStageScheduleAdapter(schedules, groups, stadiums, teams);
        matchesRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        matchesRecycleView.addItemDecoration(new SpacesItemDecoration(15));
        matchesRecycleView.setDrawingCacheEnabled(true);
        matchesRecycleView.setAdapter(matchesAdapter);
    }

    private void setListeners() {
        if (swipeRefreshLayout!=null){
            swipeRefreshLayout.setOnRefreshListener(this);
        }
    }

    private void initView() {
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_to_refresh);
        matchesRecycleView = (RecyclerView) rootView.findViewById(R.id.matches_recycle_view);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void showNoInternetDialog() {
        CustomNoInternetDialog dialog = new CustomNoInternetDialog(getActivity());
        dialog.setCallBack(null);
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Asks the parent to reload, using this fragment's title as the key. If the parent is not a
     * ScheduleFragment, nothing happens.
     */
    private void refreshRequestParent() {
        if (getParentFragment() instanceof ScheduleFragment) {
            ((ScheduleFragment) getParentFragment()).refreshChildFragment(title);
        }
    }

    public String getTitle() {
        return title;
    }

    /**
     * A pull-to-refresh gesture ends here. The spinner keeps turning until the parent's render
     * calls updateData on this child.
     */
    @Override
    public void onRefresh() {
        refreshRequestParent();
    }
}
