/*
 * Builds a three-tab pager: the labels list controls how many pages there are and which fragment
 * each page gets. The "mix" and "free" labels each create a VideosMainFragment, and "youtube"
 * creates a YouTubeVideos page. In every case the label is passed as the "type" argument. Tab
 * texts come from translations and are set after the TabLayout is linked to the pager.
 * setUserVisibleHint jumps back to the first tab when a shared Utility flag asks for it.
 * newInstance stores two string parameters, which onCreate reads back.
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
import normelix.tv2u.com.karaoke2u.fragments.istream.VideosMainFragment;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class VideosPagerFragment extends Fragment {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Keys under which newInstance stores its two parameters in the arguments Bundle.
     */
    private static final String ARG_PARAM2 = "param2";


    public CustomViewPager viewPager;
    private MyAdapter myAdapter;
    View rootView;
    public TabLayout tabLayout;
    /**
     * Holds the most recent YouTube page built by getTabFragment.
     */
    YouTubeVideos youTubeVideos;

    /**
     * The order of labels is the page order; setupTabIcons assumes mix, free, youtube at indexes 0
     * to 2.
     */
    public ArrayList<String> tabLabels = new ArrayList<>();
    private boolean isTablet;
    private Translations translations;
    private Context mContext;

    private String mParam1;
    private String mParam2;


    /**
     * Logs both parameters at error level and puts them in the arguments, where they survive
     * re-creation and are read in onCreate.
     */
    public static VideosPagerFragment newInstance(String param1, String param2) {
        Log.e("newInstance", "VideosPagerFragment = " + param1);
        Log.e("newInstance", "VideosPagerFragment = " + param2);
        VideosPagerFragment fragment = new VideosPagerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public VideosPagerFragment() {
        // Required empty public constructor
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
        mContext = getActivity();
        translations = Utility.getAllTranslations(mContext);
        isTablet = getResources().getBoolean(R.bool.is_tablet);
        rootView = inflater.inflate(R.layout.fragment_match, container, false);
        setValues();
        return rootView;
    }

    private void setValues() {
        tabLayout = rootView.findViewById(R.id.tabs);
        viewPager = rootView.findViewById(R.id.viewpager);

        // Cleared first because the field outlives the view, and a rebuilt view would otherwise
        // add the three labels again.
        tabLabels.clear();
        tabLabels.add("mix");
        tabLabels.add("free");
        tabLabels.add("youtube");


        viewPager.setPagingEnabled(true);
        // The child fragment manager keeps the page fragments nested inside this fragment.
        myAdapter = new MyAdapter(getChildFragmentManager());
        viewPager.setAdapter(myAdapter);
        // With three pages, a limit of two keeps every page alive from any position.
        viewPager.setOffscreenPageLimit(2);
        // setupWithViewPager creates one tab per page; MyAdapter gives no page titles, so
        // setupTabIcons must run after this to fill in the texts.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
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
        // getTabAt returns null for tabs that do not exist, so these three calls depend on the
        // adapter reporting three pages.
        tabLayout.getTabAt(0).setText(getTranslatedText(translations.getCatchup_latestmatches_text()));
        tabLayout.getTabAt(1).setText(getTranslatedText(translations.getArchive_text()));
        tabLayout.getTabAt(2).setText(getTranslatedText(translations.getYoutube_text()));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView, when viewPager is still null; clearing the flag
        // after the jump makes it happen once per request.
        if(Utility.isViewAllBoolean() && viewPager != null){
            viewPager.setCurrentItem(0);
            Utility.setViewAllBooleanValue(false);
        }
    }

    class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the page is not already held by the
            // fragment manager.
            return getTabFragment(tabLabels.get(position));
        }

        @Override
        public int getCount() {
            return tabLabels.size();
        }
    }




    private Fragment getTabFragment(String label) {
        Fragment currentFragment = null;
        Bundle bundle = new Bundle();
        // A label not listed here returns null.
        switch (label) {
            case "mix":
                currentFragment = new VideosMainFragment();
                bundle.putString("type", label);
                currentFragment.setArguments(bundle);
                break;
            case "free":
                currentFragment = new VideosMainFragment();
                bundle.putString("type", label);
                currentFragment.setArguments(bundle);
                break;
            case "youtube":
                youTubeVideos = new YouTubeVideos();
                bundle.putString("type", label);
                youTubeVideos.setArguments(bundle);
                currentFragment = youTubeVideos;
                break;
        }
        return currentFragment;
    }



    private String getTranslatedText(String key) {
        // The key doubles as the fallback text passed to getStringFromJson.
        return Utility.getStringFromJson(mContext,key,key);
    }


    /**
     * Casts the parent, so this throws ClassCastException unless the fragment is nested in a
     * TabFragment.
     */
    public void updateProfileAndNotification() {
        ((TabFragment) getParentFragment()).userProfile();
    }
}
