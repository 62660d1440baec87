/*
 * Supplies a ViewPager with one BannerMatchFragment page per entry of a banner list, and each
 * fragment gets only the subscription flag in its arguments. Every fragment it creates reports
 * refreshes back to this adapter, which forwards them to the single listener set from outside.
 * instantiateItem and destroyItem keep bannerFragments holding the fragments currently alive,
 * keyed by position.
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

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.fragments.istream.BannerMatchFragment;
import normelix.tv2u.com.karaoke2u.models.Banners.Banner;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class BannerPagerFootball extends FragmentStatePagerAdapter implements BannerMatchFragment.OnMatchRefreshListener {

    private List<Banner> itemsList;
    /**
     * Filled in instantiateItem and cleared in destroyItem, so it holds only pages the pager
     * currently has attached.
     */
    SparseArray<Fragment> bannerFragments = new SparseArray<>();
    /**
     * Only appended to in getItem here, one entry per newly created fragment.
     */
    private List<Fragment> bannerFragmentsList;
    private BannerMatchFragment.OnMatchRefreshListener onMatchRefreshListener;
    private boolean isSubscribed;

    public BannerPagerFootball(FragmentManager fragmentManager, List<Banner> itemsList, boolean isSubscribed) {
        super(fragmentManager);
        this.isSubscribed = isSubscribed;
        this.itemsList = itemsList;
        bannerFragmentsList = new ArrayList<>(itemsList.size());
    }

    @Override
    public Fragment getItem(int position){
        // Registers this adapter as the fragment's refresh listener so OnMatchRefresh below can
        // relay the event. The Banner at position is not put into the arguments; the list only
        // sets the page count.
        BannerMatchFragment rFragment = new BannerMatchFragment();
        rFragment.setOnMatchRefreshListener(this);
        Bundle args = new Bundle();
        args.putBoolean(Utility.IS_USER_SUBSCRIBED_BANNERS_EXTRA, isSubscribed);
        rFragment.setArguments(args);
        bannerFragmentsList.add(rFragment);
        return rFragment;
    }


    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // get the registered instance at time of fragment instantiation
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // save the appropriate reference depending on position
        bannerFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        // The page count follows the list passed to the constructor, which is kept by reference.
        return itemsList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        bannerFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public void setOnMatchRefreshListener(BannerMatchFragment.OnMatchRefreshListener listener){
        this.onMatchRefreshListener = listener;
    }

    @Override
    public void OnMatchRefresh()
    {
        // The event is dropped when no outer listener has been set.
        if(onMatchRefreshListener != null)
            onMatchRefreshListener.OnMatchRefresh();
    }

    // saved fragment state is deliberately not restored
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
}
