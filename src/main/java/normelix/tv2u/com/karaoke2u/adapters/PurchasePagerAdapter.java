/*
 * Supplies a fixed two-page pager and builds a new fragment each time a page is requested.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import normelix.tv2u.com.karaoke2u.fragments.PurchasePackageFragment;
import normelix.tv2u.com.karaoke2u.fragments.SelectCardFragment;

/**
 * The steps of a single match purchase: the purchase prompt, then the card selection.
 */
public class PurchasePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The first argument names the match; both steps read what they need elsewhere.
     */
    public PurchasePagerAdapter(String matchId, FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 gives the purchase prompt, and 1 or any other index falls through to card
        // selection.
        if (position == 0) {
            return PurchasePackageFragment.newInstance();
        }
        return SelectCardFragment.newInstance();
    }

    @Override
    public int getCount() {
        // Must agree with the branches in getItem, so adding a third page means changing both.
        return 2;
    }
}
