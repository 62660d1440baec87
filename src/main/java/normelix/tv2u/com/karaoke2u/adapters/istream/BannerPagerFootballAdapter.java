/*
 * Feeds a ViewPager a single BannerMatchFragment built from the first item of a Sections value,
 * passing that item as a Serializable argument together with the subscription flag. As in the
 * list-based banner pager, each fragment reports refreshes to this adapter, which relays them to
 * one outside listener. bannerFragments tracks the attached fragments by position.
 */
package normelix.tv2u.com.karaoke2u.adapters.istream;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.fragments.istream.BannerMatchFragment;
import normelix.tv2u.com.karaoke2u.models.istream.home_istream.Sections;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class BannerPagerFootballAdapter extends FragmentStatePagerAdapter implements BannerMatchFragment.OnMatchRefreshListener {

    private Sections itemsList;
    SparseArray<Fragment> bannerFragments = new SparseArray<>();
    private List<Fragment> bannerFragmentsList;
    private BannerMatchFragment.OnMatchRefreshListener onMatchRefreshListener;
    private boolean isSubscribed;

    public BannerPagerFootballAdapter(FragmentManager fragmentManager, Sections values, boolean isSubscribed) {
        super(fragmentManager);
        this.isSubscribed = isSubscribed;
        this.itemsList = values;
        // values and its item list must be non-null here, since the list size is read for the
        // initial capacity.
        bannerFragmentsList = new ArrayList<>(values.getItems().size());
    }

    @Override
    public Fragment getItem(int position) {
        BannerMatchFragment rFragment = new BannerMatchFragment();
        rFragment.setOnMatchRefreshListener(this);
        Bundle args = new Bundle();
        // Because getCount is 1, position is always 0, so this stores the first item. With an
        // empty item list the fragment gets only the subscription flag.
        if (itemsList !=null && itemsList.getItems().size()>0)
        args.putSerializable("com.ivanx.banner.extra", (Serializable) (itemsList.getItems().get(position)));
        args.putBoolean(Utility.IS_USER_SUBSCRIBED_BANNERS_EXTRA, isSubscribed);
        rFragment.setArguments(args);
        bannerFragmentsList.add(rFragment);
        return rFragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // get the registered instance at time of fragment instantiation
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // save the appropriate reference depending on position
        bannerFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        // Dropping the entry here keeps bannerFragments limited to pages that are still attached.
        bannerFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public void setOnMatchRefreshListener(BannerMatchFragment.OnMatchRefreshListener listener){
        this.onMatchRefreshListener = listener;
    }

    @Override
    public void OnMatchRefresh()
    {
        if(onMatchRefreshListener != null)
            onMatchRefreshListener.OnMatchRefresh();
    }

    @Override
    public int getCount(){
        // Fixed at one page whatever the number of section items, so items beyond the first are
        // never shown by this adapter.
        return 1;
    }

    // saved fragment state is deliberately not restored
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
}
