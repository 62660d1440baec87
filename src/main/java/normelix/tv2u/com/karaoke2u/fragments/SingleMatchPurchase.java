/*
 * Shows a purchase flow as a bottom sheet. onCreate applies CustomBottomSheetDialogTheme, then
 * onCreateView inflates the layout and fills a NonSwipeableViewPager with pages from
 * PurchasePagerAdapter.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.PurchasePagerAdapter;
import normelix.tv2u.com.karaoke2u.view.NonSwipeableViewPager;

public class SingleMatchPurchase extends BottomSheetDialogFragment {


    public NonSwipeableViewPager viewPager;

    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_signle_match_dialog, container,
                false);
        setViews();
        setValues();
        return rootView;
    }

    private void setViews() {
        viewPager = (NonSwipeableViewPager) rootView.findViewById(R.id.view_pager);
    }

    private void setValues() {
        // The pages go through getChildFragmentManager, so they belong to this sheet.
        PurchasePagerAdapter pagerAdapter = new PurchasePagerAdapter("", getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so their fragments keep
        // their state.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the style must be in place before the dialog is created.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL,
                R.style.CustomBottomSheetDialogTheme);
    }


}
