package normelix.tv2u.com.karaoke2u.adapters;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.fragments.BannerLiveMatchFragment;
import normelix.tv2u.com.karaoke2u.models.matchbroadcast.Banner;

/**
 * Pager with one BannerLiveMatchFragment per banner; bannerFragments keeps only the pages that are
 * currently alive.
 */
public class BannerLivePagerAdapter extends FragmentStatePagerAdapter {
    SparseArray<Fragment> bannerFragments = new SparseArray<>();   // instantiated fragments by position
    private List<Banner> itemsList;
    private List<Fragment> bannerFragmentsList;

    public BannerLivePagerAdapter(FragmentManager fm, List<Banner> itemsList) {
        super(fm);
        this.itemsList = itemsList;
        bannerFragmentsList = new ArrayList<Fragment>(itemsList.size());
    }

    @Override
    public Fragment getItem(int position) {   // Getting the particular fragment on the position
        final Fragment fragment = new BannerLiveMatchFragment();   // creating the object of the live match banner fragment
        Bundle arg = new Bundle();     // creating the bundle for passing data to the fragment
        arg.putSerializable("com.ivanx.banner.extra", itemsList.get(position));   // putting the data in bundle related to the banner
        fragment.setArguments(arg);    // giving the data to the fragment through setArgument() function
        // This list only ever grows, one entry per getItem call, so its indexes do not follow
        // pager positions.
        bannerFragmentsList.add(fragment);
        return fragment;
    }

    /**
     * Stores the fragment for this position, whether it was just created or restored.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container,
                position);
        bannerFragments.put(position, fragment);
        return fragment;
    }
    @Override
    public int getCount() {   // Number of items in adapter
        return itemsList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        bannerFragments.remove(position);
        super.destroyItem(container, position, object);
    }


    /**
     * Left empty, so saved page state is ignored and every banner is built again from itemsList.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
}
