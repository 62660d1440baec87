/*
 * Builds a watch-history screen with four tabs (channels, movies, series, radio) over a ViewPager,
 * where each page is a WatchHistoryFragment built from a key in title, its position and the screen
 * name "History". A page-change listener selects the tab when the user swipes, and the tab
 * listener moves the pager, restyles the labels and hides the edit bar. The edit bar's cancel,
 * delete and overflow buttons reach the visible page through the adapter's map of live instances.
 * Every label comes from translations loaded in onCreate, which must run before onCreateView.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.cache.InternetConnectivityManager;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class MyHistoryFragment extends Fragment {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ViewPagerAdapter viewPagerAdapter;
    private SharedPreferences shared;
    private TextView toolbar_title_text;
    private Context mContext;
    boolean isTablet;
    private ImageView backBtn;
    int currentTab;
    private Translations translations;
    /**
     * Keys indexed by pager position that getItem hands to each page; the four entries must be in
     * place before the pager first builds a page.
     */
    private ArrayList<String>title=new ArrayList<>();

    private LinearLayout editModeContainer;
    private ImageView deleteSelectedItemBtn;
    private ImageView editModeCancelBtn;
    private TextView selectedItemCountTv;
    private ImageView overFlowBtn;
    private InternetConnectivityManager internetConnectivityManager;

    public MyHistoryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shared = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Picks the tab text size used in onCreateView: 18 sp on tablets and 14 sp otherwise.
        isTablet = getActivity().getResources().getBoolean(R.bool.is_tablet);
        mContext=getActivity();
        // Loaded once and used by onCreateView and showSelectedcount, so it must exist before any
        // view is built.
        translations = Utility.getAllTranslations(mContext);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.history_main_layout, container, false);

        toolbar_title_text=(TextView)view.findViewById(R.id.toolbar_title_text);
        tabLayout=view.findViewById(R.id.tabs);
        viewPager=(ViewPager)view.findViewById(R.id.viewpager);
        backBtn=(ImageView)view.findViewById(R.id.back_btn);
        editModeContainer=view.findViewById(R.id.edit_mode_container);
        deleteSelectedItemBtn=view.findViewById(R.id.delete_selected_items_btn);
        editModeCancelBtn=view.findViewById(R.id.cancel_edit_mode_btn);
        selectedItemCountTv=view.findViewById(R.id.selected_item_count_tv);
        overFlowBtn=view.findViewById(R.id.overflow_btn);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the host activity rather than popping this fragment.
                getActivity().finish();
            }
        });
        toolbar_title_text.setText(Utility.getStringFromJson(mContext,translations.getWatchhistory_text(),"Watch_history_text"));

        editModeCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                // Looks up the live page for the visible position; the cast holds because getItem
                // builds only WatchHistoryFragment pages, but the result is null if that page
                // isn't instantiated.
                WatchHistoryFragment channelsFragment= (WatchHistoryFragment) viewPagerAdapter.getRegisteredFragment(viewPager.getCurrentItem());
                channelsFragment.clearList();

            }
        });

        deleteSelectedItemBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                WatchHistoryFragment channelsFragment= (WatchHistoryFragment) viewPagerAdapter.getRegisteredFragment(viewPager.getCurrentItem());
                channelsFragment.showDialogForDeletion();
            }
        });

        overFlowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                WatchHistoryFragment channelsFragment= (WatchHistoryFragment) viewPagerAdapter.getRegisteredFragment(viewPager.getCurrentItem());
                channelsFragment.selectallList();
            }
        });

        // The pages live in this fragment's child fragment manager, so their lifetime follows this
        // fragment's lifetime.
        viewPagerAdapter=new ViewPagerAdapter(getChildFragmentManager());

        viewPager.setAdapter(viewPagerAdapter);
        TabLayout.Tab tab= tabLayout.newTab();
        TabLayout.Tab tab1= tabLayout.newTab();
        TabLayout.Tab tab2= tabLayout.newTab();
        TabLayout.Tab tab3= tabLayout.newTab();

        String channelsTab = Utility.getStringFromJson(mContext,translations.getChannels_text(), "Channels_text");
        String moviesTab = Utility.getStringFromJson(mContext,translations.getMovies_text(), "Movies_text");
        String seriesTab = Utility.getStringFromJson(mContext,translations.getSeries_text(), "Series_text");
        String radiosTab = Utility.getStringFromJson(mContext,translations.getRadio_text(), "Radio_text");

        // tab2 carries the channels label and is added at 0, then tab, tab1 and tab3 go to
        // positions 1 to 3, so every tab position lines up with its pager position and its title
        // key.
        tab2.setText(channelsTab);
        tab.setText(moviesTab);
        tab1.setText(seriesTab);
        tab3.setText(radiosTab);

        // A zero-height indicator leaves the bold white label as the only mark of the selected
        // tab.
        tabLayout.setSelectedTabIndicatorHeight(0);
        // Each key is added at the same index as its tab; for example, index 3 gets
        // "watched_radio" and the radio tab, and getItem(3) uses that key.
        title.add(0,"watched_channels");
        tabLayout.addTab(tab2,0);
        title.add(1,"watched_movies");
        tabLayout.addTab(tab,1);
        title.add(2,"watched_series");
        tabLayout.addTab(tab1,2);
        title.add(3,"watched_radio");
        tabLayout.addTab(tab3,3);
        // Makes swiping select the matching tab; tab taps move the pager through the listener
        // below.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        for (int i = 0; i < tabLayout.getTabCount(); i++) {

            TabLayout.Tab tabCount = tabLayout.getTabAt(i);

            if (tabCount != null) {

                // A plain TextView replaces each default tab label so that its size, weight and
                // colour can change with selection.
                TextView textView = new TextView(getActivity());
                tabCount.setCustomView(textView);
                // Centres the label within the tab; this version leaves the layout params the tab
                // assigned untouched.
                textView.setGravity(Gravity.CENTER);
                if (isTablet) {
                    textView.setTextSize(18);
                } else {
                    textView.setTextSize(14);
                }

                textView.setText(tabCount.getText());
                // The first tab is already selected when it is added, before the listener exists,
                // so its bold white style is applied here.
                if (i == 0) {
                    textView.setTypeface(null, Typeface.BOLD);
                    textView.setTextColor(getResources().getColor(R.color.white));
                } else {

                    textView.setTypeface(null, Typeface.NORMAL);
                    textView.setTextColor(getResources().getColor(R.color.white_alpha));
                }

            }




        }
         // Moves the pager to the tapped tab, restyles the label and closes edit mode, so a
         // selection count from the previous page doesn't linger.
         tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            int selectedPosition = 0;

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                viewPager.setCurrentItem(tab.getPosition());
                // Safe to cast only because the loop above gave every tab a TextView.
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                textView.setTypeface(null, Typeface.BOLD);
                hideSelectedcount();
                selectedPosition = tab.getPosition();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white_alpha));
                textView.setTypeface(null,Typeface.NORMAL);
            }

             @Override
             public void onTabReselected(TabLayout.Tab tab) {

             }
         });
        return view;
    }

    /**
     * Opens the edit bar showing the count and the translated selection text; for example, size 5
     * reads "5 " followed by that text.
     */
    public void showSelectedcount(int size){
        editModeContainer.setVisibility(View.VISIBLE);
        selectedItemCountTv.setText(String.valueOf(size)+" "+Utility.getStringFromJson(mContext,translations.getMy_list_option_selection(),"My_list_option_selection"));
    }

    /**
     * Also runs on every tab change, which ends edit mode whenever the visible page changes.
     */
    public void hideSelectedcount(){
        editModeContainer.setVisibility(View.GONE);

    }

    public class ViewPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Live pages by position. The map is filled in instantiateItem because a restored
         * FragmentStatePagerAdapter may return a re-created page there without going through
         * getItem.
         */
        SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its position, list key and screen name, plus the connectivity manager
            // as it is right now, which is null if it hasn't been set yet.
            WatchHistoryFragment fragment = new WatchHistoryFragment();
            Bundle args = new Bundle();
            args.putInt("index",position);
            args.putString("title",title.get(position));
            args.putString("tabname","History");
            fragment.setArguments(args);
            fragment.setInternetConnectivityManager(internetConnectivityManager);
            return fragment;
        }

        @Override
        public int getCount() {
            // Must equal the number of tabs and title keys, since positions index into both.
            return 4;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            registeredFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The entry is dropped before the page is destroyed, so getRegisteredFragment can't
            // return a page that has been torn down.
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        public Fragment getRegisteredFragment(int position) {
            return registeredFragments.get(position);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * Call this before pages are built, because getItem copies the current value into each page as
     * it is created.
     */
    public void setInternetConnectivityManager(InternetConnectivityManager internetConnectivityManager) {
        this.internetConnectivityManager = internetConnectivityManager;
    }


}
