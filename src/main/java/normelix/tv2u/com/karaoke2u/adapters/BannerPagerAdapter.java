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

import normelix.tv2u.com.karaoke2u.fragments.BannerImageFragment;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Pager of banner images; every page gets the same subscription flag and the same flag telling it
 * where it was opened from.
 */
public class BannerPagerAdapter extends FragmentStatePagerAdapter {
    SparseArray<Fragment> bannerFragments = new SparseArray<>();   // instantiated fragments by position
    private List<AllItem> itemsList;
    private List<Fragment> bannerFragmentsList;
    private boolean isSubscribed, isFromMP;

    public BannerPagerAdapter(FragmentManager fm, List<AllItem> itemsList, boolean isSubscribed, boolean isFromMP) {
        super(fm);
        this.isSubscribed = isSubscribed;
        this.itemsList = itemsList;
        bannerFragmentsList = new ArrayList<Fragment>(itemsList.size());
        this.isFromMP = isFromMP;
    }

    @Override
    public Fragment getItem(int position) {   // Getting the particular fragment on the position
        final Fragment fragment = new BannerImageFragment();   // creating the object of the banner image fragment
        Bundle arg = new Bundle();     // creating the bundle for passing data to the fragment
        arg.putSerializable("com.ivanx.banner.extra", itemsList.get(position));   // putting the data in bundle related to the banner
        // BannerImageFragment reads these flags under exactly these keys.
        arg.putBoolean(Utility.IS_USER_SUBSCRIBED_BANNERS_EXTRA, isSubscribed);
        arg.putBoolean("com.ivanx.come.from.where.extra", isFromMP);
        fragment.setArguments(arg);    // giving the data to the fragment through setArgument() function
        // This list only ever grows, one entry per getItem call, so it does not match positions
        // after pages are destroyed and rebuilt.
        bannerFragmentsList.add(fragment);
        return fragment;
    }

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

    /**
     * Dropping the position here keeps bannerFragments limited to pages that are still attached.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        bannerFragments.remove(position);
        super.destroyItem(container, position, object);
    }


    /**
     * Left empty, so saved state is never restored and every page comes from getItem again.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
}
