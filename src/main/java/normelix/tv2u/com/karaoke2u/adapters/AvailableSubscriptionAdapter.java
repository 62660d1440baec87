package normelix.tv2u.com.karaoke2u.adapters;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.HashMap;
import java.util.List;

import normelix.tv2u.com.karaoke2u.fragments.ImageFragment;
import normelix.tv2u.com.karaoke2u.models.sign_in.Data;

/**
 * Pager with one ImageFragment per package, each also carrying the sign-in, sign-up and social
 * sign-up data.
 */
public class AvailableSubscriptionAdapter extends FragmentStatePagerAdapter {
    HashMap<Integer, Fragment> fragmentMap = new HashMap<>();   // this hashmap is to store the ImageFragment
    private List<normelix.tv2u.com.karaoke2u.models.available_packages.Package> pack_list;
    Data dataSignIn;
    normelix.tv2u.com.karaoke2u.models.sign_up.Data dataSignUp;
    normelix.tv2u.com.karaoke2u.models.signup_social.Data dataSignInSocial;

    public AvailableSubscriptionAdapter(FragmentManager fm, List<normelix.tv2u.com.karaoke2u.models.available_packages.Package> pack_list, Data dataSignIn, normelix.tv2u.com.karaoke2u.models.sign_up.Data dataSignUp, normelix.tv2u.com.karaoke2u.models.signup_social.Data dataSignInSocial) {
        super(fm);
        this.pack_list = pack_list;
        this.dataSignIn = dataSignIn;
        this.dataSignUp = dataSignUp;
        this.dataSignInSocial = dataSignInSocial;
    }

    @Override
    public Fragment getItem(int position) {   // Getting the particular fragment on the position
        final Fragment fragment = new ImageFragment();   // creating the object of the the Image Fragment
        Bundle arg = new Bundle();     // creating the bundle for passing data to the fragment
        // These bundle keys have to match the ones that ImageFragment reads.
        arg.putSerializable("com.ivanx.banner.extra", pack_list.get(position));   // putting the data in bundle related to the banner
        arg.putSerializable("com.ivanx.show.extra", dataSignIn);
        arg.putSerializable("com.ivanx.current.live.extra", dataSignUp);
        arg.putSerializable("com.ivanx.file.player.path.extra", dataSignInSocial);
        fragment.setArguments(arg);    // giving the data to the fragment through setArgument() function
        fragmentMap.put(position, fragment);    // storing the data in hashmap with the position
        return fragment;
    }


    /**
     * instantiateItem also records fragments restored by the FragmentManager, which getItem does
     * not see.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container,
                position);
        fragmentMap.put(position, fragment);
        return fragment;
    }


    @Override
    public int getCount() {   // Number of items in adapter
        return pack_list.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragmentMap.remove(position);
        super.destroyItem(container, position, object);
    }


    /**
     * Left empty, so saved fragment state is never restored and pages are always built again
     * through getItem.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }
}
