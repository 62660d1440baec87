/*
 * Shows four swipeable pages under a tab bar: the match schedule, match results, a table and a
 * photo gallery. The tabLabels list sets how many pages there are, and getTabFragment turns each
 * label into a new child fragment. After the tabs are built, each caption is replaced with
 * translated text. Selecting a page copies its index and caption to HomeActivity.selectedTabIndex
 * and Utility.SelectedTab, and sets the parent TabFragment's title. Half a second after setup, the
 * pager jumps to SectionedRecyclerFootballAdapter.matchtabindex. Child pages reach the parent's
 * profile refresh through updateProfileAndNotification.
 */
package normelix.tv2u.com.karaoke2u.fragments.istream;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.HomeActivity;
import normelix.tv2u.com.karaoke2u.adapters.istream.SectionedRecyclerFootballAdapter;
import normelix.tv2u.com.karaoke2u.custom.CustomViewPager;
import normelix.tv2u.com.karaoke2u.fragments.ScheduleMainFragment;
import normelix.tv2u.com.karaoke2u.fragments.TabFragment;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class MatchFragment extends Fragment {
    private MyAdapter myAdapter;
    public TabLayout tabLayout;
    public CustomViewPager viewPager;
    /**
     * Order fixes page positions: 0 fixture, 1 result, 2 matches, 3 photo. getCount and getItem
     * read this list, and setupTabIcons assumes it has exactly four entries.
     */
    public ArrayList<String> tabLabels = new ArrayList<>();

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private Context mContext;
    private Translations translations;
    private boolean isTablet;
    public MatchFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MatchFragment.
     */
    public static MatchFragment newInstance(String param1, String param2) {
        MatchFragment fragment = new MatchFragment();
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

    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mContext = getActivity();
        translations = Utility.getAllTranslations(mContext);
        isTablet = getResources().getBoolean(R.bool.is_tablet);
        rootView = inflater.inflate(R.layout.fragment_match, container, false);
        // setValues reads rootView, translations and mContext, so all three must be set before
        // this call.
        setValues();
        return rootView;
    }

    private void setValues() {
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
        viewPager = (CustomViewPager) rootView.findViewById(R.id.viewpager);

        // Cleared first so that building the view again on the same instance does not append a
        // second set and double the page count.
        tabLabels.clear();
        tabLabels.add("fixture");
        tabLabels.add("result");
        tabLabels.add("matches");
        tabLabels.add("photo");

        viewPager.setPagingEnabled(true);
        myAdapter = new MyAdapter(getChildFragmentManager());
        viewPager.setAdapter(myAdapter);
        // With four pages, a limit of 4 keeps every page attached, so switching tabs does not
        // destroy and rebuild a neighbouring page.
        viewPager.setOffscreenPageLimit(4);
        // Creates one tab per adapter page. MyAdapter does not supply page titles, so the tabs
        // start without text until setupTabIcons runs.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The caption read here is the translated text from setupTabIcons, not the
                // internal label, so Utility.SelectedTab and the parent title hold display text.
                HomeActivity.selectedTabIndex = position;
                ((TabFragment) getParentFragment()).setTabBarTitle(tabLayout.getTabAt(position).getText().toString());
                Utility.SelectedTab = tabLayout.getTabAt(position).getText().toString();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Must follow setupWithViewPager, because getTabAt only returns tabs once that call has
        // created them.
        setupTabIcons();

        // Switch to the tab requested from the football list once the pager is set up
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The static index is read when the runnable fires, not when it is posted, so a
                // value set during the 500 ms still takes effect.
                viewPager.setCurrentItem(SectionedRecyclerFootballAdapter.matchtabindex);
            }
        }, 500);
    }

    private void setupTabIcons() {
        // Tab positions follow tabLabels, so tab 2 ("matches", a TableFragment) shows the table
        // text and tab 0 ("fixture") shows the schedule heading.
        tabLayout.getTabAt(0).setText(getTranslatedText(translations.getSchedule_heading_text()));
        tabLayout.getTabAt(1).setText(getTranslatedText(translations.getMatch_result_text()));
        tabLayout.getTabAt(2).setText(getTranslatedText(translations.getTable_text()));
        tabLayout.getTabAt(3).setText(getTranslatedText(translations.getPhoto_gallery_text()));
    }

    private String getTranslatedText(String text) {
        // Looks up the translation key through Utility.getStringFromJson, passing the key as both
        // the second and third argument.
        text = Utility.getStringFromJson(mContext, text, text);
        return text;
    }

    /**
     * Maps in two steps: label to index, then index to a new fragment. Unknown labels reach -1 and
     * return null. Each call builds a fresh instance.
     */
    private Fragment getTabFragment(String label) {
        int switchInt;
        switch (label) {
            case "result":
                switchInt = 1;
                break;
            case "fixture":
                switchInt = 0;
                break;
            case "photo":
                switchInt = 3;
                break;
            case "matches":
                switchInt = 2;
                break;
            default:
                switchInt = -1;
                break;
        }
        switch (switchInt) {
            case 0:
                return new ScheduleMainFragment();
            case 1:
                return new MatchResultFragment();
            case 2:
                return new TableFragment();
            case 3:
                return new PhotoGalleryFragment();
            default:
                return null;
        }

    }

    public void navigateToPager(int index) {
        // viewPager is only set in setValues, so a call before the view is created is ignored.
        if (viewPager != null)
            viewPager.setCurrentItem(index);

    }


    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager childFragmentManager) {
            super(childFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {

            return getTabFragment(tabLabels.get(position));
        }

        @Override
        public int getCount() {
            return tabLabels.size();
        }
    }

    /**
     * Used by child pages such as MatchResultFragment after a swipe refresh; the cast requires
     * this fragment to be hosted by a TabFragment.
     */
    public void updateProfileAndNotification() {
        ((TabFragment) getParentFragment()).userProfile();
    }
}
