/*
 * Builds each tab's fragment on demand, and the state pager adapter may destroy it and build it
 * again as tabs move out of range.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import normelix.tv2u.com.karaoke2u.fragments.SignInFragment;
import normelix.tv2u.com.karaoke2u.fragments.SignUpFragment;

/**
 * The two tabs of the sign-in screen: sign in, then sign up.
 */
public class SignInViewPagerAdapter extends FragmentStatePagerAdapter {

    public SignInViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any index other than 0 gives the sign-up fragment.
        if (position == 0) {
            return new SignInFragment();
        }
        return new SignUpFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
