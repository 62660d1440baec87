/*
 * Builds a favourites screen with four tabs (channels, movies, series, radio) over a ViewPager,
 * where each page is a FavouriteFragment built from a key in title, its position and the screen
 * name "Favourite". The tab strip and pager stay in step both ways: swiping selects the matching
 * tab, and selecting a tab moves the pager, restyles the tab labels and hides the edit-mode bar.
 * The cancel, delete and overflow buttons on the edit bar act on whichever page is visible, found
 * through the adapter's map of live page instances. Translations loaded in onCreate supply every
 * label, so onCreate must run before onCreateView.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.SparseArray;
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

public class MyFavouriteFragment extends Fragment {
    private SharedPreferences shared;
    private TextView toolbar_title_text;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ViewPagerAdapter viewPagerAdapter;
    private ImageView backBtn;
    private TextView emptyTv;
    private Context mContext;
    boolean isTablet;
    int currentTab;
    private Translations translations;
    private LinearLayout editModeContainer;
    private ImageView deleteSelectedItemBtn;
    private ImageView editModeCancelBtn;
    private TextView selectedItemCountTv;
    private ImageView overFlowBtn;
    /**
     * Page keys indexed by pager position; getItem reads title.get(position), so all four entries
     * must be present before the pager builds its first page.
     */
    private ArrayList<String>title=new ArrayList<>();
    private FavouriteFragment channelsFragment;
    private InternetConnectivityManager internetConnectivityManager;


    public MyFavouriteFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shared = PreferenceManager.getDefaultSharedPreferences(getActivity());
        mContext = getContext();
        // Picks the tab label size later in onCreateView: 18 on tablets and 14 otherwise, both in
        // sp because setTextSize takes sp.
        isTablet = getActivity().getResources().getBoolean(R.bool.is_tablet);
        // Loaded once here and read by onCreateView and showSelectedcount for every visible
        // string, so it has to be set before any view is built.
        translations = Utility.getAllTranslations(mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.favourite_main_layout, container, false);

        toolbar_title_text=(TextView)view.findViewById(R.id.toolbar_title_text);
        tabLayout=view.findViewById(R.id.tabs);
        viewPager=(ViewPager)view.findViewById(R.id.viewpager);
        backBtn=(ImageView)view.findViewById(R.id.back_btn);
        editModeContainer=view.findViewById(R.id.edit_mode_container);
        deleteSelectedItemBtn=view.findViewById(R.id.delete_selected_items_btn);
        editModeCancelBtn=view.findViewById(R.id.cancel_edit_mode_btn);
        selectedItemCountTv=view.findViewById(R.id.selected_item_count_tv);
        emptyTv=view.findViewById(R.id.empty_tv);
        overFlowBtn=view.findViewById(R.id.overflow_btn);


        toolbar_title_text.setText(Utility.getStringFromJson(mContext,translations.getMy_list_text(),"My_list_text"));
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

        editModeCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                // Finds the live page for the visible position; the cast holds because getItem
                // builds only FavouriteFragment pages, but the lookup gives null for a position
                // whose page isn't currently instantiated.
                FavouriteFragment channelsFragment= (FavouriteFragment) viewPagerAdapter.getRegisteredFragment(viewPager.getCurrentItem());
                channelsFragment.clearList();

            }
        });

        deleteSelectedItemBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                FavouriteFragment channelsFragment= (FavouriteFragment) viewPagerAdapter.getRegisteredFragment(viewPager.getCurrentItem());
                channelsFragment.showDialogForDeletion();
            }
        });

        overFlowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                FavouriteFragment channelsFragment= (FavouriteFragment) viewPagerAdapter.getRegisteredFragment(viewPager.getCurrentItem());
                channelsFragment.selectallList();
            }
        });

        // The child fragment manager makes the pages belong to this fragment, so they are created
        // and torn down with it.
        viewPagerAdapter=new ViewPagerAdapter(getChildFragmentManager());

        viewPager.setAdapter(viewPagerAdapter);

        // The variable names don't follow tab order: tab3 carries the channels label and goes in
        // at position 0, then tab, tab1 and tab2 fill positions 1 to 3, so each tab position
        // equals its pager position and its title index.
        TabLayout.Tab tab= tabLayout.newTab();
        TabLayout.Tab tab1= tabLayout.newTab();
        TabLayout.Tab tab2= tabLayout.newTab();
        TabLayout.Tab tab3= tabLayout.newTab();

        String channelsTab = Utility.getStringFromJson(mContext,translations.getChannels_text(), "Channels_text");
        String moviesTab = Utility.getStringFromJson(mContext,translations.getMovies_text(), "Movies_text");
        String seriesTab = Utility.getStringFromJson(mContext,translations.getSeries_text(), "Series_text");
        String radiosTab = Utility.getStringFromJson(mContext,translations.getRadio_text(), "Radio_text");

        tab3.setText(channelsTab);
        tab.setText(moviesTab);
        tab1.setText(seriesTab);
        tab2.setText(radiosTab);

        // With the indicator at zero height, only the bold white label set below marks the
        // selected tab.
        tabLayout.setSelectedTabIndicatorHeight(0);
        // Each title.add is paired with an addTab at the same index; for example, index 2 gets
        // "favourite_series" and the series tab, and getItem(2) later builds the series page from
        // that key.
        title.add(0,"favourite_channels");
        tabLayout.addTab(tab3,0);
        title.add(1,"favourite_movies");
        tabLayout.addTab(tab,1);
        title.add(2,"favourite_series");
        tabLayout.addTab(tab1,2);
        title.add(3,"favourite_radio");
        tabLayout.addTab(tab2,3);
        // Covers the swipe-to-tab direction; the tab-to-page direction is handled by the tab
        // listener set further down.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabCount = tabLayout.getTabAt(i);

            if (tabCount != null) {
                // Replaces the default tab label with a plain TextView so that size, weight and
                // colour can be set for each state.
                TextView textView = new TextView(getActivity());
                if (isTablet) {
                    textView.setTextSize(18);
                } else {
                    textView.setTextSize(14);
                }
                tabCount.setCustomView(textView);

                // Layout params are read only after setCustomView has attached the TextView to the
                // tab, because a view with no parent has none and getLayoutParams would return
                // null.
                textView.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
                textView.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;

                textView.setText(tabCount.getText());
                // TabLayout selects the first tab as soon as it is added, before the listener
                // below exists, so tab 0 gets its selected look here by hand.
                if (i == 0) {
                    textView.setTypeface(null, Typeface.BOLD);
                    textView.setTextColor(getResources().getColor(R.color.white));
                } else {

                    textView.setTypeface(null, Typeface.NORMAL);
                    textView.setTextColor(getResources().getColor(R.color.white_alpha));
                }
            }

        }

            // On each selection this moves the pager and restyles the label. Hiding the edit bar
            // means a selection count shown for one page never stays on screen over another page.
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            int selectedPosition = 0;
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                viewPager.setCurrentItem(tab.getPosition());
                // The cast relies on the loop above having given every tab a TextView custom view.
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
                textView.setTypeface(null, Typeface.NORMAL);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        if (tabLayout.getTabCount() == 0){
            emptyTv.setText(Utility.getStringFromJson(mContext,translations.getNo_items_to_display(),"No_items_to_display"));
            emptyTv.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
        }else {
            emptyTv.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Shows the edit bar with the count followed by the translated selection text; for example,
     * size 3 gives "3 " followed by that text.
     */
    public void showSelectedcount(int size){
        editModeContainer.setVisibility(View.VISIBLE);
        selectedItemCountTv.setText(String.valueOf(size)+" "+Utility.getStringFromJson(mContext,translations.getMy_list_option_selection(),"My_list_option_selection"));
    }

    /**
     * Also called on every tab change, which dismisses edit mode whenever the user switches pages.
     */
    public void hideSelectedcount(){
        editModeContainer.setVisibility(View.GONE);

    }


    public class ViewPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Live pages by position. The map is filled in instantiateItem rather than getItem
         * because, after a state restore, FragmentStatePagerAdapter can return a re-created page
         * without calling getItem.
         */
        SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Arguments carry the page's list key, its position and the screen name. The
            // connectivity manager is passed as it stands at this moment, which is null if the
            // setter hasn't been called.
            FavouriteFragment fragment = new FavouriteFragment();
            Bundle args = new Bundle();
            args.putString("title",title.get(position));
            args.putInt("index",position);
            args.putString("tabname","Favourite");
            fragment.setArguments(args);
            fragment.setInternetConnectivityManager(internetConnectivityManager);
            return fragment;
        }
        @Override
        public int getCount() {
            // Must match the four tabs and the four title keys, since getItem indexes title by
            // position.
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
            // The entry is removed before the superclass destroys the page, so
            // getRegisteredFragment never hands out a page that has been torn down.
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
     * Only stores the value; within this class it is read back only by getCurrentTab.
     */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
    }

    /**
     * Must be called before the pager builds its pages, because getItem copies the current value
     * into each new page and pages that already exist don't see later changes.
     */
    public void setInternetConnectivityManager(InternetConnectivityManager internetConnectivityManager) {
        this.internetConnectivityManager = internetConnectivityManager;
    }




}
