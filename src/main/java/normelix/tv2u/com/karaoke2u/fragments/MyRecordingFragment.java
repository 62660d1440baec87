/*
 * Sets up a two-page pager, ties it to the tab strip and titles the tabs from the loaded
 * translations. Both pages are ScheduledFragment instances. Each gets its page position under the
 * argument key "index", which is how one class serves both lists.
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

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * My recordings: two tabs over the user's recordings, the scheduled ones (index 0) and the
 * recorded ones (index 1), each a {@link ScheduledFragment}.
 */
public class MyRecordingFragment extends Fragment {

    private Context mContext;
    private Translations translations;
    private View rootView;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        translations = Utility.getAllTranslations(mContext);
        rootView = inflater.inflate(R.layout.fragment_my_recording, container, false);
        setValues();
        return rootView;
    }

    private void setValues() {
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        viewPager.setAdapter(new MyAdapter(getChildFragmentManager()));
        // A limit of 2 keeps both pages created while switching tabs.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);

        // Tab titles can be set only after setupWithViewPager has created a tab for each page.
        tabLayout.getTabAt(0).setText(Utility.getStringFromJson(mContext, translations.getScheduled_tab(), "Scheduled_tab"));
        tabLayout.getTabAt(1).setText(Utility.getStringFromJson(mContext, translations.getRecorded_tab(), "Recorded_tab"));
    }

    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            ScheduledFragment fragment = new ScheduledFragment();
            Bundle bundle = new Bundle();
            // Position 0 gets index 0 and position 1 gets index 1, matching the tab order titled
            // in setValues.
            bundle.putInt("index", position);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            // Must match the two tabs titled in setValues, since getTabAt(1) needs a second page
            // to exist.
            return 2;
        }
    }
}
