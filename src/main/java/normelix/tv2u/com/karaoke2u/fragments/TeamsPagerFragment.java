/*
 * Hosts a clubs tab and a players tab in a swipeable pager under a TabLayout. newInstance stores
 * two strings as arguments, which onCreate reads back. onCreateView loads the translations and
 * inflates the layout, and setValues then fills tabLabels, attaches a FragmentPagerAdapter and
 * links the tabs, then setupTabIcons sets translated titles. The adapter turns each label into a
 * new child fragment, and updateProfileAndNotification lets the players tab reach the enclosing
 * TabFragment.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.util.Log;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.custom.CustomViewPager;
import normelix.tv2u.com.karaoke2u.fragments.istream.TeamsFragment;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class TeamsPagerFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private Context mContext;
    private String mParam1;
    private String mParam2;

    private Translations translations;
    private boolean isTablet;

    View rootView;
    public TabLayout tabLayout;
    public CustomViewPager viewPager;

    private MyAdapter myAdapter;
    /**
     * Its order fixes the tab positions. The entries are keys for getTabFragment, not display
     * text; titles are set separately in setupTabIcons.
     */
    public ArrayList<String> tabLabels = new ArrayList<>();

    // Required empty public constructor
    public TeamsPagerFragment() {

    }


    public static TeamsPagerFragment newInstance(String param1, String param2) {
        Log.e("newInstance", "TeamsPagerFragment = "+param1);
        Log.e("newInstance", "TeamsPagerFragment = "+param2);
        TeamsPagerFragment fragment = new TeamsPagerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mContext = getActivity();
        translations = Utility.getAllTranslations(mContext);
        isTablet = getResources().getBoolean(R.bool.is_tablet);
        rootView = inflater.inflate(R.layout.fragment_match, container, false);
        setValues();
        return rootView;
    }

    private void setValues() {

        tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
        viewPager = (CustomViewPager) rootView.findViewById(R.id.viewpager);
        // Called on each view creation, so the labels are cleared before they are added again.
        tabLabels.clear();
        tabLabels.add("club");
        tabLabels.add("team");


        viewPager.setPagingEnabled(true);

        // The child fragment manager makes the tab fragments children of this one, which is what
        // lets TeamPlayerFragment reach it through getParentFragment.
        myAdapter = new TeamsPagerFragment.MyAdapter(getChildFragmentManager());
        viewPager.setAdapter(myAdapter);
        // With only two pages, a limit of 2 keeps both created, so the players tab starts its
        // requests as soon as the pager is set up.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        setupTabIcons();
    }

    private void setupTabIcons() {


        // Tabs 0 and 1 exist only because setupWithViewPager created one tab per adapter page, so
        // this must follow it; the titles come from the translation strings, not from tabLabels.
        tabLayout.getTabAt(0).setText(getTranslatedText(translations.getClubs_text()));
        tabLayout.getTabAt(1).setText(getTranslatedText(translations.getPlayers_text()));

    }

    private String getTranslatedText(String string) {
        return Utility.getStringFromJson(mContext, string, string);
    }

    /**
     * Any label other than "club" or "team" gives null, so tabLabels must hold only these two.
     */
    private Fragment getTabFragment(String tabLabel) {
        switch (tabLabel) {
            case "club":
                return new TeamsFragment();
            case "team":
                return new TeamPlayerFragment();

        }
        return null;
    }



    // Adapter for the viewpager using FragmentPagerAdapter
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // getItem indexes the same list that getCount measures, so every position the pager
            // asks for has a label.
            String tabLabel = tabLabels.get(position);
            return getTabFragment(tabLabel);

        }

        @Override
        public int getCount() {
            return tabLabels.size();
        }
    }

    /**
     * Called from TeamPlayerFragment.onRefresh; the cast requires this fragment to be hosted
     * inside a TabFragment.
     */
    public void updateProfileAndNotification(){
        ((TabFragment)getParentFragment()).userProfile();

    }
}
