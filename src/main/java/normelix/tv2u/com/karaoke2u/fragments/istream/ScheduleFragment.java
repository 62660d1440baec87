/*
 * Loads the schedule metadata, splits the schedules into one tab per translated schedule type and,
 * inside each tab, into one bucket per calendar day, then shows each tab as a
 * StageScheduleFragment in a ViewPager. The work runs in CalculateAndRender: doInBackground fills
 * the shared lists and scheduleStages off the main thread. onPostExecute then turns scheduleStages
 * into child fragments through getStageSchedules, and either rebuilds the tabs or refreshes only
 * the matching child. A load starts the first time the page becomes visible for a view, when a bus
 * refresh event with a non-zero state arrives, or when a child asks through refreshChildFragment.
 * Bus registration lasts from onCreateView to onDestroyView.
 */
package normelix.tv2u.com.karaoke2u.fragments.istream;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Subscribe;

import io.fabric.sdk.android.services.concurrency.AsyncTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.custom.CustomNoInternetDialog;
import normelix.tv2u.com.karaoke2u.interfaces.OnVideoItemClickListener;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.istream.ScheduleStage;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Groups;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Schedule;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Stadiums;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Teams;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.TabsDataRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class ScheduleFragment extends Fragment {
    private TabLayout tabLayout;

    private ViewPager viewPager;
    private ImageView calendarIcon;
    private View tabsContainer;
    private ProgressBar progressBar;
    /**
     * Children in tab order. PagerAdapter.getItem reads this list by position, so tab index, page
     * index and list index must stay aligned. A full render replaces the contents of this list in
     * place and keeps the list object itself.
     */
    private ArrayList<StageScheduleFragment> fragments = new ArrayList<>();
    private ConnectionDetector cd;

    // language translations
    private Translations translations;

    private List<Teams> teams;
    private List<Groups> groups;
    private List<Schedule> schedules;
    private List<Stadiums> stadiums;
    HashMap<String, HashMap<String, List<Schedule>>> finalGroups;
    HashMap<String, List<Schedule>> schedulesGroupHashMap;

    /**
     * One entry per translated type title. It is cleared and rebuilt on each background run and
     * read by onPostExecute, and each stage holds its schedules newest first.
     */
    private List<ScheduleStage> scheduleStages = new ArrayList<ScheduleStage>();

    //events
    private boolean refreshFromChild = false;
    private OnVideoItemClickListener onVideoItemClickListener;

    /**
     * Makes the first load wait until this page is shown to the user, and run once for each view;
     * later loads come from bus events or child refreshes.
     */
    private boolean isThereFirstTime = true;

    public ScheduleFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
        // A view made again starts with the spinner, so it loads again once shown.
        isThereFirstTime = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_schedule_istream, container, false);

        // get translations
        translations = Utility.getAllTranslations(getActivity());

        tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        calendarIcon = (ImageView) rootView.findViewById(R.id.calendar_icon);
        tabsContainer = rootView.findViewById(R.id.tabs_container);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);

        // Until a render succeeds the user sees only the spinner; a failed load leaves the screen
        // in this state.
        progressBar.setVisibility(View.VISIBLE);
        tabsContainer.setVisibility(View.GONE);

        // Registered here and unregistered in onDestroyView, so a view rebuilt without a new
        // fragment instance registers once again.
        BusProvider.getInstance().register(this);

        return rootView;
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
        if (isVisibleToUser && isThereFirstTime) {
            new CalculateAndRender(getContext()).execute();
            isThereFirstTime = false;
        }
    }

    public void setOnVideoItemClickListener(OnVideoItemClickListener onVideoItemClickListener) {
        this.onVideoItemClickListener = onVideoItemClickListener;
    }

    /**
     * Sets the flag so onPostExecute only updates the matching child instead of rebuilding the
     * tabs. onPostExecute resets the flag, so later renders rebuild the tabs again.
     */
    public void refreshChildFragment(String title) {
        refreshFromChild = true;
        new CalculateAndRender(getContext(), title).execute();
    }

    /**
     * Each execute loads and renders once. mTitle is set only by the two-argument constructor and
     * read only in the child refresh branch, where it picks which children to update.
     */
    private class CalculateAndRender extends AsyncTask<Void, Void, Boolean> {
        Context mContext;
        String mTitle;

        public CalculateAndRender(Context context) {
            mContext = context;
        }

        public CalculateAndRender(Context context, String title) {
            mContext = context;
            mTitle = title;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // Any exception, including one from the Utility loaders or the sort, makes the result
            // false. onPostExecute then does nothing, so the spinner stays and the tabs stay
            // hidden.
            try {
                groups = Utility.getAllGroups(mContext);
                teams = Utility.getAllTeams(mContext);
                schedules = Utility.getAllSchedules(mContext);
                stadiums = Utility.getAllStadiums(mContext);

                finalGroups = new HashMap<>();

                //Sorting schedules by time
                Collections.sort(schedules, new Comparator<Schedule>() {
                    @Override
                    public int compare(Schedule schedule1, Schedule t1) {
                        return schedule1.getScheduledTimeInMiliSeconds().compareTo(t1.getScheduledTimeInMiliSeconds());
                    }
                });

                // group schedules into stages by translated type title
                schedulesGroupHashMap = new HashMap<>();
                scheduleStages.clear();
                // Walking newest to oldest creates stages in the order of their newest schedule
                // and keeps each stage list newest first. Example: A at 1, B at 2 and A at 3 give
                // scheduleStages = [A: 3,1], [B: 2].
                for (int index = schedules.size() - 1; index >= 0; index--) {
                    Schedule schedule = schedules.get(index);
                    String title = Utility.getTranslatedTitle(schedule.getType(), translations, mContext);
                    int position = existSchedule(title);
                    if (position == -1) {
                        List<Schedule> scheduleList = new ArrayList<>();
                        scheduleList.add(schedule);
                        scheduleStages.add(new ScheduleStage(title, scheduleList));
                    } else {
                        scheduleStages.get(position).getScheduleList().add(schedule);
                    }
                }

                return true;
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) {// fetching the stages (tab name), now to construct fragments
                // Child fragments are built on every successful run, including the child refresh
                // branch, where this list is not used.
                List<StageScheduleFragment> fragments = getStageSchedules(scheduleStages);
                if (!refreshFromChild) {
                    if (fragments != null) {
                        // Removing the tabs and replacing the list contents keeps the same list
                        // object that PagerAdapter reads from.
                        tabLayout.removeAllTabs();
                        ScheduleFragment.this.fragments.clear();
                        ScheduleFragment.this.fragments.addAll(fragments);
                    }

                    // One custom TextView tab per child, in list order, so a tab's position equals
                    // its page position in the adapter.
                    for (int index = 0; index < ScheduleFragment.this.fragments.size(); index++) {
                        TextView textView = new TextView(getActivity());
                        textView.setGravity(Gravity.CENTER_HORIZONTAL);
                        textView.setMaxLines(1);
                        String title = ScheduleFragment.this.fragments.get(index).getTitle();
                        textView.setText(title);
                        if (getResources().getBoolean(R.bool.is_tablet)) {
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_tabs));
                        } else {
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_tabs));
                        }
                        textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        tabLayout.addTab(tabLayout.newTab().setCustomView(textView));
                    }

                    // The page count is taken from the tab count at this point and does not follow
                    // later changes to the list.
                    final PagerAdapter adapter = new PagerAdapter(getChildFragmentManager(),
                            tabLayout.getTabCount());
                    viewPager.setAdapter(adapter);
                    // Swiping moves the tab indicator, and the listener below moves the pager when
                    // a tab is tapped, which links the two both ways.
                    viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
                    tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#ffffff"));
                    tabLayout.setTabTextColors(Color.parseColor("#ffffff"), Color.parseColor("#ffffff"));
                    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            viewPager.setCurrentItem(tab.getPosition());
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    });
                } else {
                    // Child refresh leaves the tabs, the adapter and the list as they are. Each
                    // child whose title equals mTitle, ignoring case, gets updateData, which also
                    // stops its pull-to-refresh spinner.
                    for (int index = 0; index < ScheduleFragment.this.fragments.size(); index++) {
                        if (ScheduleFragment.this.fragments.get(index).getTitle().equalsIgnoreCase(mTitle)) {
                            StageScheduleFragment f = ScheduleFragment.this.fragments.get(index);
                            f.updateData();
                        }
                    }
                    refreshFromChild = false;
                }

                // The spinner is hidden 200 ms after this point, while the tabs container below is
                // shown at once.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                }, 200);

                tabsContainer.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Serves pages straight from the outer fragments list by position, with a count fixed at
     * construction, so every position must stay below the list size.
     */
    public class PagerAdapter extends FragmentPagerAdapter {
        int mNumOfTabs;

        public PagerAdapter(FragmentManager fm, int NumOfTabs) {
            super(fm);
            this.mNumOfTabs = NumOfTabs;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return mNumOfTabs;
        }
    }

    /**
     * Turns each stage into a child fragment. It walks the stages backwards, so the tab order is
     * the reverse of scheduleStages, and walks each stage's schedules backwards, so they come
     * oldest first. Each schedule goes into the bucket for its formatted day, and a bucket is
     * created the first time its day is seen, so buckets and their contents run in ascending time.
     * Example: stages [A: 3,1], [B: 2] give tabs B then A, and schedules on Monday 10:00 and
     * Tuesday 09:00 give a Monday bucket, then a Tuesday bucket.
     */
    private List<StageScheduleFragment> getStageSchedules(List<ScheduleStage> schedules) {
        List<StageScheduleFragment> fragments = new ArrayList<StageScheduleFragment>();

        for (int index = schedules.size() - 1; index >= 0; index--) {
            String stageTitle = schedules.get(index).getScheduleTitle();
            ScheduleStage stageSchedule = schedules.get(index);
            StageScheduleFragment stageFragment = new StageScheduleFragment();

            List<ScheduleStage> mainScheduleStage = new ArrayList<>();
            for (int secondIndex = stageSchedule.getScheduleList().size() - 1; secondIndex >= 0; secondIndex--) {
                Schedule schedule = stageSchedule.getScheduleList().get(secondIndex);
                Date date = new Date(schedule.getScheduledTimeInMiliSeconds());
                // The day title uses the default locale and time zone, so both the grouping and
                // the bucket headings follow the device settings. Two schedules share a bucket
                // only when their formatted titles match exactly.
                String title = new SimpleDateFormat("EEEE dd MMMM yyyy").format(date);
                int position = existDateSchedule(title, mainScheduleStage);
                if (position == -1) {
                    List<Schedule> scheduleList = new ArrayList<>();
                    scheduleList.add(schedule);
                    mainScheduleStage.add(new ScheduleStage(title, scheduleList));
                } else {
                    mainScheduleStage.get(position).getScheduleList().add(schedule);
                }
            }
            // The same groups, stadiums and teams lists are handed to every child.
            stageFragment.setSchedules(mainScheduleStage, groups, stadiums, teams, stageTitle);
            fragments.add(stageFragment);
        }
        return fragments;
    }

    /**
     * Linear scan of scheduleStages for an exact, case-sensitive title match. A result of -1 means
     * no match, and the caller then starts a new stage.
     */
    private int existSchedule(String title) {
        for (int i = 0; i < scheduleStages.size(); i++) {
            if (scheduleStages.get(i).getScheduleTitle().equals(title))
                return i;
        }
        return -1;
    }

    /**
     * Same scan as existSchedule, but over the given list of day buckets.
     */
    private int existDateSchedule(String title, List<ScheduleStage> schedules) {
        for (int i = 0; i < schedules.size(); i++) {
            if (schedules.get(i).getScheduleTitle().equals(title))
                return i;
        }
        return -1;
    }

    /**
     * Otto delivers this only while the fragment is registered, so events that arrive while no
     * view exists are not received.
     */
    @Subscribe
    public void onTabRefreshEvent(TabsDataRefreshEvent event) {
        // A state of 0 is ignored; any other state reloads everything with a full rebuild.
        if (event.getState() == 0) {
            return;
        }
        new CalculateAndRender(getContext()).execute();
    }


}
