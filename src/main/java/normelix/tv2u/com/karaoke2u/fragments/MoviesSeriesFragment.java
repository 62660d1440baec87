/*
 * Hosts a two-page pager inside a parent TabFragment, with movies at position 0 and series at
 * position 1, and relays tab switches, filter requests and filter-button state between that parent
 * and the page fragments. When the view is created it registers itself with the parent as the
 * tab-click listener and as both filter listeners. The pager, its adapter and the custom tab views
 * are built only the first time setUserVisibleHint reports the fragment visible. Filter lists are
 * routed to the movies or series FilterInterface according to tabName. Each visibility change
 * pushes the static filter flag and the stored left-menu value to the parent.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.custom.CustomViewPager;
import normelix.tv2u.com.karaoke2u.interfaces.FilterInterface;
import normelix.tv2u.com.karaoke2u.interfaces.TabSelectedInterface;
import normelix.tv2u.com.karaoke2u.interfaces.VisibilityInterface;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.live_tab.FiltersList;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class MoviesSeriesFragment extends Fragment implements  TabSelectedInterface,FilterInterface {

    private ViewPagerAdapter viewPagerAdapter;
    private CustomViewPager viewPager;
    private TabLayout tabLayout;
    View rootView;
    ImageView iv, ivRight;
    private Context mContext;
    private Translations translations;
    int currentTab;
    /**
     * Static, so one value is shared by every instance. It is true when the selected tab position
     * is 0 or below, and it is passed to the parent's setFilterVisibility.
     */
    public static boolean filter;
    /**
     * Selects the target in Applyfilter and is passed to the parent with the filter flag. It
     * starts as movies and changes only through setTabName.
     */
    String tabName = "movies";
    String tabLeftMenuSelected = "movies";
    /**
     * Mirrors the last visibility hint, but only when a parent fragment exists. setLeftMenu
     * forwards to the parent only while this is true.
     */
    boolean isFragmentVisible=false;
    VisibilityInterface moviesVisibilityInterface;
    VisibilityInterface seriesVisibilityInterface;
    boolean updateLeftMenu = true;
    FilterInterface moviesFilterInterface, seriesFilterInterface;
    /**
     * Makes setValues run once, on the first visible hint, so the tabs and adapter are not added
     * again.
     */
    boolean isFirstTimeHere =true;
    SharedPreferences shared;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These preferences hold the saved movie and series filter string sets, which
        // setupTabIcons reads to pick each tab's filter icon.
        shared = PreferenceManager.getDefaultSharedPreferences(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_movies_series, container, false);
        setViews();
        // setActions casts getParentFragment to TabFragment, so this fragment must be nested
        // inside a TabFragment.
        setActions();
        return rootView;
    }

    private void setViews() {

        tabLayout = rootView.findViewById(R.id.tabs);
        viewPager = rootView.findViewById(R.id.viewpager);


    }

    /**
     * The background thread only posts the setup back to the UI thread, so the views are built in
     * a later main-thread message, after the current setUserVisibleHint call returns. That is why
     * the selected tab position can still be -1 there.
     */
    private void setValues() {

        new Thread(new Runnable() {
            @Override
            public void run() {

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mContext = getActivity();
                        translations = Utility.getAllTranslations(mContext);
                        // Captured once from the parent. getCurrentTab returns this copy, which is
                        // not refreshed later.
                        currentTab = ((TabFragment)getParentFragment()).getCurrentTabIndex();

                        viewPager.setPagingEnabled(true);
                        // The child fragment manager is used because the movie and series pages
                        // are nested inside this fragment.
                        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());

                        viewPager.setAdapter(viewPagerAdapter);

                        // Exactly two tabs are added, matching the adapter's count of 2.
                        // setupTabIcons later reads them through getTabAt(0) and getTabAt(1).
                        TabLayout.Tab myTab = tabLayout.newTab();
                        TabLayout.Tab myTab1 = tabLayout.newTab();

                        tabLayout.setSelectedTabIndicatorHeight(0);
                        tabLayout.addTab(myTab, 0);
                        tabLayout.addTab(myTab1, 1);

                        // This keeps the tab strip in step with swipes; the listener below handles
                        // the other direction, from tab tap to page.
                        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
                        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {

                                viewPager.setCurrentItem(tab.getPosition());



                                // The selected tab's label turns bold white and the unselected one
                                // turns normal white_alpha. Both branches hide the filter icon,
                                // and they read the custom views that setupTabIcons attaches.
                                if (tab.getPosition() == 0) {
                                    tab.getCustomView().findViewById(R.id.icon_view).setVisibility(View.GONE);
                                    TextView txt_view = tab.getCustomView().findViewById(R.id.tab);
                                    txt_view.setTypeface(null, Typeface.BOLD);
                                    txt_view.setTextColor(getResources().getColor(R.color.white));
                                } else {
                                    tab.getCustomView().findViewById(R.id.icon_view_right).setVisibility(View.GONE);
                                    TextView txt_viewRIght = tab.getCustomView().findViewById(R.id.tab);
                                    txt_viewRIght.setTypeface(null, Typeface.BOLD);
                                    txt_viewRIght.setTextColor(getResources().getColor(R.color.white));
                                }


                            }

                            @Override
                            public void onTabUnselected(TabLayout.Tab tab) {
                                if (tab.getPosition() == 0) {

                                    tab.getCustomView().findViewById(R.id.icon_view).setVisibility(View.GONE);
                                    TextView txt_view = tab.getCustomView().findViewById(R.id.tab);

                                    txt_view.setTypeface(null, Typeface.NORMAL);
                                    txt_view.setTextColor(getResources().getColor(R.color.white_alpha));
                                } else {

                                    tab.getCustomView().findViewById(R.id.icon_view_right).setVisibility(View.GONE);
                                    TextView txt_viewRIght = tab.getCustomView().findViewById(R.id.tab);
                                    txt_viewRIght.setTypeface(null, Typeface.NORMAL);
                                    txt_viewRIght.setTextColor(getResources().getColor(R.color.white_alpha));
                                }

                            }

                            @Override
                            public void onTabReselected(TabLayout.Tab tab) {

                            }
                        });
                        setupTabIcons();
                    }
                });


            }
        }).start();


    }

    /**
     * Registers this fragment with the parent for tab clicks and for both the movies and series
     * filter callbacks, so the parent's filter actions arrive at Applyfilter.
     */
    private void setActions() {
       ((TabFragment)getParentFragment()).setTabClickListener(this);
        ((TabFragment)getParentFragment()).setFilterMoviesClickListener(this);
        ((TabFragment)getParentFragment()).setFilterSeriesClickListener(this);
    }

    /**
     * Inflates one custom_tab layout per tab and sets its translated label. Each icon is chosen
     * from its saved preference set: a missing or empty set gives icon_filter, and a set such as
     * {"Action"} gives icon_filter_chacked.
     */
    private void setupTabIcons() {
        RelativeLayout tabOne = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);
        TextView tabTwo1 = (TextView) tabOne.findViewById(R.id.tab);

         iv = (ImageView) tabOne.findViewById(R.id.icon_view);
        iv.setVisibility(View.GONE);
        tabTwo1.setText(Utility.getStringFromJson(mContext, translations.getMovies_text(),"Movies_text"));
        tabTwo1.setTypeface(null, Typeface.BOLD);

        Set<String> set = shared.getStringSet(Utility.MOVIES_FILTER, null);
        if(set==null)
        {
            set = new HashSet<>();
        }
        // The copy to a list is used only for its size.
        List<String> list = new ArrayList<>(set);
        if(list.size()==0)
        {
            iv.setImageResource(R.drawable.icon_filter);
        }
        else
        {
            iv.setImageResource(R.drawable.icon_filter_chacked);
        }

        tabOne.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Tapping the movies icon notifies the movies visibility listener, if one is registered.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                if(moviesVisibilityInterface!=null)
                    moviesVisibilityInterface.isShow();

            }
        });

        iv.setFocusable(true);

        // Attaching the custom view here is what makes getCustomView non-null in the tab listener
        // callbacks.
        tabLayout.getTabAt(0).setCustomView(tabOne);
        RelativeLayout tabTwo = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);
        TextView tab1 = (TextView) tabTwo.findViewById(R.id.tab);

         ivRight = (ImageView) tabTwo.findViewById(R.id.icon_view_right);
        ivRight.setVisibility(View.GONE);
        // The series tab starts with unselected styling because tab 0 is the one selected at
        // first.
        tab1.setTypeface(null, Typeface.NORMAL);
        tab1.setText(Utility.getStringFromJson(mContext, translations.getSeries_text(),"Series_text"));
        tab1.setTextColor(getResources().getColor(R.color.white_alpha));
        Set<String> set1 = shared.getStringSet(Utility.SERIES_FILTER, null);
        if(set1==null)
        {
            set1 = new HashSet<>();
        }
        List<String> list1 = new ArrayList<>(set1);
        if(list1.size()==0)
        {
            ivRight.setImageResource(R.drawable.icon_filter);
        }
        else
        {
            ivRight.setImageResource(R.drawable.icon_filter_chacked);
        }

        ivRight.setVisibility(View.GONE);
        // Tapping the series icon notifies the series visibility listener, if one is registered.
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Utility.doubleClickHandler(v);

                if(seriesVisibilityInterface!=null)
                    seriesVisibilityInterface.isShow();

            }
        });

        tabLayout.getTabAt(1).setCustomView(tabTwo);


    }

    /**
     * Returns 0 until setValues has run, because currentTab is assigned only there.
     */
    public int getCurrentTab()
    {
        return currentTab;
    }

    /**
     * Page change is posted with a 100 ms delay on the pager. Only a case-insensitive Movies
     * selects page 0; any other name, such as Series, selects page 1.
     */
    @Override
    public void tabSelectedInterface(final String tab) {

        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tab.equalsIgnoreCase("Movies"))
                    viewPager.setCurrentItem(0);
                else
                    viewPager.setCurrentItem(1);
            }
        },100);
    }


    /**
     * Creates a new MoviesFragment or SeriesFragment on each getItem call. Because getCount is 2,
     * positions other than 0 and 1, which return null, are never requested.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            switch (position) {
                case 0:
                    return new MoviesFragment();
                case 1:
                    return new SeriesFragment();


            }
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }


    }

    /**
     * Routes by tabName, ignoring case. Any other tab name, or a missing listener for the chosen
     * tab, means the list is dropped without effect.
     */
    @Override
    public void Applyfilter(List<FiltersList> filtersLists) {

        if(tabName.equalsIgnoreCase("movies"))
        {
            if(moviesFilterInterface!=null)
                moviesFilterInterface.Applyfilter(filtersLists);

        }
        else if(tabName.equalsIgnoreCase("series"))
        {
            if(seriesFilterInterface!=null)
                seriesFilterInterface.Applyfilter(filtersLists);

        }
    }

    /**
     * Stored target for movie filter lists in Applyfilter; a later call replaces the earlier
     * listener.
     */
    public void setMoviesFilterClickListener(FilterInterface object)
    {
        this.moviesFilterInterface = object;
    }

    public void setSeriesFilterClickListener(FilterInterface object)
    {
        this.seriesFilterInterface = object;
    }




   /**
    * Stored target for taps on the movies filter icon.
    */
   public void setVisibiltyListener(VisibilityInterface object)
    {
         moviesVisibilityInterface=object;
    }

    /**
     * Stored target for taps on the series filter icon.
     */
    public void setSeriesVisibiltyListener(VisibilityInterface object)
    {
         seriesVisibilityInterface=object;
    }
    /**
     * iv is assigned only in setupTabIcons, so this requires the tabs to have been built.
     */
    public void updateMoviesButton(boolean isFilterd)
    {
        if(isFilterd)
        {
            iv.setImageResource(R.drawable.icon_filter_chacked);
        }
        else
        {
            iv.setImageResource(R.drawable.icon_filter);
        }
    }

    /**
     * ivRight is likewise set only in setupTabIcons, so the same precondition holds here.
     */
    public void updateSeriesButton(boolean isFilterd)
    {
        if(isFilterd)
        {
            ivRight.setImageResource(R.drawable.icon_filter_chacked);
        }
        else
        {
            ivRight.setImageResource(R.drawable.icon_filter);
        }
    }
    public void setTabName(String tabName)
    {
        this.tabName=tabName;
    }

    /**
     * The value is always stored, so setUserVisibleHint can resend it later. It is forwarded at
     * once only while visible with updateLeftMenu set; otherwise updateLeftMenu is reset to true.
     */
    public void setLeftMenu(String tabLeftMenuSelected)
    {

        this.tabLeftMenuSelected=tabLeftMenuSelected;
        if(getParentFragment()!=null)
        {
            if(updateLeftMenu && isFragmentVisible)
            {
                ((TabFragment)getParentFragment()).setLeftMenu(this.tabLeftMenuSelected);
            }
            else
            {
                updateLeftMenu=true;
            }

        }

    }

    /**
     * The filter flag is recomputed only on a visible hint. A hidden hint passes the parent the
     * flag left over from the last visible one, together with the current tabName.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
        {
            // tabs are built lazily the first time the fragment becomes visible
            if(isFirstTimeHere) {
                setValues();
                isFirstTimeHere=false;
            }

            // Right after setValues the tabs come from a posted runnable, so the position may
            // still be -1; that is treated as Movies, which is selected first.
            if(tabLayout.getSelectedTabPosition()<=0)
                filter=true;
            else
                filter=false;

        }

        // Without a parent fragment, isFragmentVisible keeps its previous value and the parent
        // updates are skipped.
        if(getParentFragment()!=null)
        {
            isFragmentVisible=isVisibleToUser;
            ((TabFragment)getParentFragment()).setFilterVisibility(filter,tabName);
            if(isVisibleToUser)
            {

                ((TabFragment)getParentFragment()).setLeftMenu(tabLeftMenuSelected);
            }

        }


    }

    /**
     * Pass-through to the parent TabFragment, which must be attached.
     */
    public void setMoviesUpdateFilterData(List<FiltersList> list, HashMap listHashMap)
    {
        ((TabFragment)getParentFragment()).setMoviesUpdateFilterData(list,listHashMap);
    }
    /**
     * Pass-through to the parent TabFragment, which must be attached.
     */
    public void setSeriesUpdateFilterData(List<FiltersList> list, HashMap listHashMap)
    {
        ((TabFragment)getParentFragment()).setSeriesUpdateFilterData(list,listHashMap);
    }

    /**
     * Pass-through to the parent TabFragment, which must be attached.
     */
    public void setFilterVisibility(boolean isShow, String tab)
    {
        ((TabFragment)getParentFragment()).setFilterVisibility(isShow,tab);
    }

}
