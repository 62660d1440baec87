/*
 * Shows the Smartfren sign-in/sign-up dialog as a child of this fragment each time it resumes,
 * opening on the tab chosen beforehand through setTabCurrentTab.
 */
package normelix.tv2u.com.karaoke2u.fragments.smartfren;

import androidx.fragment.app.Fragment;

import normelix.tv2u.com.karaoke2u.custom.SmartfrenSigninSignupDialog;

/**
 * Step one of the manual Smartfren sign-in: it opens the sign-in/sign-up dialog on the chosen tab
 * each time it is shown.
 */
public class SigninSignupFragment extends Fragment {

    public SmartfrenSigninSignupDialog smartfrenSigninSignupDialog;
    private int tabCurrentTab = 0;

    /**
     * 0 opens the sign-in tab, 1 the sign-up tab.
     */
    public void setTabCurrentTab(int tabCurrentTab) {
        this.tabCurrentTab = tabCurrentTab;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new dialog is made only when none exists or the last one is no longer added, so a
        // resume while the dialog is attached does not stack a second copy.
        if (smartfrenSigninSignupDialog == null || !smartfrenSigninSignupDialog.isAdded()) {
            smartfrenSigninSignupDialog = new SmartfrenSigninSignupDialog();
            smartfrenSigninSignupDialog.setTabCurrentTab(tabCurrentTab);
            smartfrenSigninSignupDialog.show(getChildFragmentManager(), "smartfrenSigninSignupDialog");
        }
    }
}
