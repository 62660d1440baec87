/*
 * Hosts two pages in a swipeable pager with translated tab titles: position 0 is a
 * ChannelsFragment and position 1 an EPGChannelFragment. When the selected page changes, a
 * registered VisibilityInterface is told to show for page 1 and to hide for any other. Most public
 * methods only pass the call on: each looks up the parent fragment and forwards the call only if
 * that parent is a TabFragment; otherwise the call is dropped. The paging toggles also lock or
 * unlock this fragment's own pager before forwarding.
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

import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.custom.CustomViewPager;
import normelix.tv2u.com.karaoke2u.interfaces.FilterInterface;
import normelix.tv2u.com.karaoke2u.interfaces.VisibilityInterface;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.live_tab.FiltersList;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * The live tab: the channel grid and the live player with its guide, as two pages. Navigation,
 * filter and drawer requests of its pages go on to the home tab fragment that holds it.
 */
public class LiveFragment extends Fragment {

    private Context mContext;
    private Translations translations;
    private View rootView;
    private TabLayout tabLayout;
    private CustomViewPager viewPager;
    /**
     * Set through setVisibiltyListener; while it is null, page changes notify no one.
     */
    private VisibilityInterface visibilityInterface;
    private String tabName = "channels";
    private boolean isPlayPreview = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        translations = Utility.getAllTranslations(mContext);
        rootView = inflater.inflate(R.layout.fragment_live_channels, container, false);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
        viewPager = (CustomViewPager) rootView.findViewById(R.id.viewpager);
        // Paging starts enabled; setViewPagerStopScrolling and setViewPagerStartScrolling switch
        // it off and on later.
        viewPager.setPagingEnabled(true);
        viewPager.setAdapter(new MyAdapter(getChildFragmentManager()));
        // With only two pages, a limit of 2 keeps both created while the other is shown, so the
        // player page is not rebuilt on every swipe.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        // getTabAt returns a tab only after setupWithViewPager has made one tab per page, so the
        // titles must be set after that call.
        tabLayout.getTabAt(0).setText(Utility.getStringFromJson(mContext, translations.getChannels_text(), "Channels_text"));
        tabLayout.getTabAt(1).setText(Utility.getStringFromJson(mContext, translations.getProgram_guide(), "Program_guide"));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The player page starts or stops its player as it comes into or out of view.
                if (visibilityInterface != null) {
                    // Example: swiping from channels to the guide gives position 1 and isShow, and
                    // swiping back gives 0 and isHide. No call is made for the first page shown,
                    // because onPageSelected fires only on a change.
                    if (position == 1) {
                        visibilityInterface.isShow();
                    } else {
                        visibilityInterface.isHide();
                    }
                }
            }
        });
        return rootView;
    }

    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new ChannelsFragment();
            }
            return new EPGChannelFragment();
        }

        @Override
        public int getCount() {
            // Must stay in step with getItem and with the two tab titles set in onCreateView.
            return 2;
        }
    }

    private TabFragment getTabFragment() {
        // Null unless the direct parent is a TabFragment, in which case every forwarding method
        // below does nothing.
        return getParentFragment() instanceof TabFragment ? (TabFragment) getParentFragment() : null;
    }

    public void setVisibiltyListener(VisibilityInterface visibilityInterface) {
        this.visibilityInterface = visibilityInterface;
    }

    public void setFilterClickListener(FilterInterface filterInterface) {
        if (getTabFragment() != null) {
            getTabFragment().setFilterClickListener(filterInterface);
        }
    }

    public void setProgramFilterClickListener(FilterInterface filterInterface) {
        if (getTabFragment() != null) {
            getTabFragment().setProgramFilterClickListener(filterInterface);
        }
    }

    public void setChannelUpdateFilterData(List<FiltersList> filtersList, HashMap channlSelected) {
        if (getTabFragment() != null) {
            getTabFragment().setChannelUpdateFilterData(filtersList, channlSelected);
        }
    }

    public void hideRightDrawerLayout() {
        if (getTabFragment() != null) {
            getTabFragment().hideRightDrawerLayout();
        }
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setLeftMenu(String tab) {
        if (getTabFragment() != null) {
            getTabFragment().setLeftMenu(tab);
        }
    }

    public void isPlayPreview(boolean isPlayPreview) {
        this.isPlayPreview = isPlayPreview;
    }

    public void setViewPagerStopScrolling() {
        // The pager is null before onCreateView, and then only the parent's paging is changed.
        if (viewPager != null) {
            viewPager.setPagingEnabled(false);
        }
        if (getTabFragment() != null) {
            getTabFragment().setViewPagerStopScrolling();
        }
    }

    public void setViewPagerStartScrolling() {
        if (viewPager != null) {
            viewPager.setPagingEnabled(true);
        }
        if (getTabFragment() != null) {
            getTabFragment().setViewPagerStartScrolling();
        }
    }

    public void stopScroll() {
        if (getTabFragment() != null) {
            getTabFragment().stopScroll();
        }
    }

    public void startScroll() {
        if (getTabFragment() != null) {
            getTabFragment().startScroll();
        }
    }

    public void hideNavigation() {
        if (getTabFragment() != null) {
            getTabFragment().hideNavigation();
        }
    }

    public void unHideNavigation() {
        if (getTabFragment() != null) {
            getTabFragment().unHideNavigation();
        }
    }
}
