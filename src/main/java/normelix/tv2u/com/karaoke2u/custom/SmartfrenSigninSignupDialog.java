/*
 * Hosts sign-in and sign-up forms in a dialog fragment, with a two-tab strip above a ViewPager and
 * a horizontal language picker. onCreateView sizes the view against the visible window, parses the
 * configuration JSON saved under the MyObject preference and selects the default language. It then
 * wires the tabs and the pager so that each one follows the other. A tap in the language picker
 * saves the choice, relabels the tabs and notifies the sign-in and sign-up label listeners, which
 * the child fragments register through the two setters. setTabCurrentTab must be called before the
 * view is created to choose the opening tab, and dismissals are passed on to the host activity
 * when it implements DialogInterface.OnDismissListener.
 */
package normelix.tv2u.com.karaoke2u.custom;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.ForjiflixLanguageAdapter;
import normelix.tv2u.com.karaoke2u.fragments.smartfren.SigninFragment;
import normelix.tv2u.com.karaoke2u.fragments.smartfren.SignupFragment;
import normelix.tv2u.com.karaoke2u.interfaces.LabelUpdate;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;

public class SmartfrenSigninSignupDialog extends DialogFragment implements ForjiflixLanguageAdapter.OnSectionClickListener {

    /**
     * Tab to open on: 0 is sign-in and 1 is sign-up. onCreateView and the pager adapter both read
     * it, so it takes effect only when set before the view exists.
     */
    private int tabCurrentTab = 0;
    private RecyclerView languages;
    /**
     * Listener to update the sign in labels
     */
    private LabelUpdate labelSignInUpdate;
    /**
     * Listener to update the sign up labels
     */

    private LabelUpdate labelSignUnUpdate;
    /**
     * Check the device is tablet or not.
     */
    private boolean isTablet;
    /**
     * Label of language.
     */
    private TextView lbl_language;
    private SharedPreferences shared;
    /**
     * Position of default language in available language.
     */
    private int languagePosition;
    /**
     * The tab strip acts only as indicator and selector; the forms themselves live in the
     * ViewPager.
     */
    private FragmentTabHost mTabHost;

    private String jasonValue;
    /**
     * It hold the configuration data of app.
     */
    private AppConfiguration appConfiguration;

    /**
     * Adapter for Language recycleview
     */
    ForjiflixLanguageAdapter forjiflixLanguageAdapter;
    private SigninSignupAdapter adapter;
    private ViewPager viewPager;
    private View dialogFragmentView;
    private boolean programmaticallyClicked = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field so that setLabel and the tab code can reach its
        // children later.
        dialogFragmentView = inflater.inflate(R.layout.smartfren_signin_signup_dialog, container);
        // A window feature must be requested before the dialog's content is set, so the title is
        // removed here, during view creation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        isTablet = getResources().getBoolean(R.bool.is_tablet);
        // The minimum size is a share of the window's visible frame: 90% on phones and 50% on
        // tablets. For example, a 1080x1920 frame gives 972x1728 on a phone and 540x960 on a
        // tablet, where the second pair of calls overrides the first.
        Rect displayRectangle = new Rect();
        Window window = getDialog().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        dialogFragmentView.setMinimumWidth((int) (displayRectangle.width() * 0.9f));
        dialogFragmentView.setMinimumHeight((int) (displayRectangle.height() * 0.9f));
        if (isTablet) {
            dialogFragmentView.setMinimumWidth((int) (displayRectangle.width() * 0.5f));
            dialogFragmentView.setMinimumHeight((int) (displayRectangle.height() * 0.5f));
        }
        mTabHost = (FragmentTabHost) dialogFragmentView.findViewById(R.id.tabs);

        setStyle(STYLE_NORMAL, R.style.SmartFrenDialogTheme);
        shared = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The configuration must already be saved under MyObject: a null value here cannot be
        // wrapped by the StringReader below.
        jasonValue = shared.getString("MyObject", null);
        languages = (RecyclerView) dialogFragmentView.findViewById(R.id.languages);
        languages.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        languages.setLayoutManager(layoutManager);
        Gson gson = new Gson();
        JsonReader jsonRreader = new JsonReader(new StringReader(jasonValue));
        jsonRreader.setLenient(true);
        appConfiguration = gson.fromJson(jasonValue, AppConfiguration.class);
        // This call must come after the languages RecyclerView is set up and the configuration is
        // parsed, because it reads both.
        getAvailableLanguage();
        lbl_language = (TextView) dialogFragmentView.findViewById(R.id.lbl_language);
        lbl_language.setText(appConfiguration.getData().getTranslations().getSettings_language());
        // setup must come before addTab. Each tab's content is an empty Fragment, because the
        // ViewPager below shows the real forms.
        mTabHost.setup(getActivity(), getChildFragmentManager());
        mTabHost.addTab(mTabHost.newTabSpec("tab1").setIndicator(appConfiguration.getData().getTranslations().getSignin_tab_text()), Fragment.class, null);
        mTabHost.addTab(mTabHost.newTabSpec("tab2").setIndicator(appConfiguration.getData().getTranslations().getSignup_tab_text()), Fragment.class, null);
        // The child fragment manager ties the pager's fragments to this dialog's lifecycle rather
        // than to the activity's.
        adapter = new SigninSignupAdapter(getChildFragmentManager());
        viewPager = (ViewPager) dialogFragmentView.findViewById(R.id.pager);
        viewPager.setAdapter(adapter);
        // A swipe moves the tab highlight and a tab click moves the pager. The two listeners do
        // not loop, because selecting the tab or page that is already current raises no further
        // change event.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mTabHost.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                int pos = mTabHost.getCurrentTab();
                viewPager.setCurrentItem(pos);
                // Colours are refreshed on every tab change, whether the change came from a tap or
                // from a swipe relayed by the pager listener.
                changeColorOfSelectedTab(pos);
            }
        });
        // Colours tab 0 up front, because no tab change has fired yet.
        changeColorOfSelectedTab(0);
        // Gives every tab indicator the same background drawable.
        for (int i = 0; i < mTabHost.getTabWidget().getChildCount(); i++) {
            mTabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.smartfren_signin_signup_tab);
        }
        // Only indices 0 and 1 exist, so larger values are ignored and the dialog stays on
        // sign-in. Choosing 1 fires the tab listener, which moves the pager and recolours the
        // titles.
        if (tabCurrentTab < 2) {
            mTabHost.setCurrentTab(tabCurrentTab);
        }
        return dialogFragmentView;
    }

    /**
     * Makes the title of the tab at pos white and every other title light grey, and turns off
     * all-caps on each one. It relies on each tab indicator holding a TextView with the platform
     * title id.
     */
    private void changeColorOfSelectedTab(int pos) {
        for (int i = 0; i < mTabHost.getTabWidget().getChildCount(); i++) {
            TextView tv = (TextView) mTabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            tv.setAllCaps(false);
            if (i == pos) {
                tv.setTextColor(getResources().getColor(R.color.white));
            } else {
                tv.setTextColor(getResources().getColor(R.color.light_grey));
            }
        }
    }

    /**
     * @param tabCurrentTab Selected Tab on click
     */
    public void setTabCurrentTab(int tabCurrentTab) {
        // Has an effect only when called before onCreateView and before the pager first builds its
        // sign-up fragment.
        this.tabCurrentTab = tabCurrentTab;
    }

    /**
     * To get the default available language
     */
    private void getAvailableLanguage() {
        // Picks the default language as the dialog above does: the last language flagged "1" wins,
        // and position 0 is kept when none is flagged. The choice is saved, then an adapter is
        // built that reports taps back to this dialog.
        for (int i = 0; i < appConfiguration.getData().getAvailableLanguages().size(); i++) {
            if (appConfiguration.getData().getAvailableLanguages().get(i).getIsDefault().equalsIgnoreCase("1")) {
                languagePosition = i;
                shared.edit().putInt("languagePositionNumber", languagePosition).apply();
                shared.edit().putString("langcode", appConfiguration.getData().getAvailableLanguages().get(i).getLangCode()).apply();
                shared.edit().putString("lang_name", appConfiguration.getData().getAvailableLanguages().get(i).getLangName()).apply();
            }

        }

        forjiflixLanguageAdapter = new ForjiflixLanguageAdapter(getActivity(), appConfiguration.getData().
                getAvailableLanguages(), languagePosition);
        forjiflixLanguageAdapter.setSectionClickListener(this);
        languages.setAdapter(forjiflixLanguageAdapter);
    }

    @Override
    public void onSectionClick(int languagePosition) {
        // Saves the picked position, code and name in the same three preference keys as the
        // default, after moving the adapter's highlight.
        this.languagePosition = languagePosition;
        forjiflixLanguageAdapter.updatePosition(languagePosition);
        shared.edit().putInt("languagePositionNumber", languagePosition).apply();
        shared.edit().putString("langcode", appConfiguration.getData().getAvailableLanguages().get(languagePosition).getLangCode()).apply();
        shared.edit().putString("lang_name", appConfiguration.getData().getAvailableLanguages().get(languagePosition).getLangName()).apply();
        // setLabel relabels this dialog first and then asks the child fragments to refresh theirs.
        setLabel();
    }

    /**
     * @param labelSignInUpdate Listener notified when the sign in labels change
     */
    public void setLabelUpdateSignInListener(LabelUpdate labelSignInUpdate) {
        this.labelSignInUpdate = labelSignInUpdate;

    }

    /**
     * @param labelSignUnUpdate Listener notified when the sign up labels change
     */
    public void setLabelUpdateSignUnListener(LabelUpdate labelSignUnUpdate) {
        this.labelSignUnUpdate = labelSignUnUpdate;

    }

    /**
     * To set label
     */
    private void setLabel() {
        lbl_language.setText(appConfiguration.getData().getTranslations().getSettings_language());
        // Tab titles are rewritten through each indicator's platform title view, because the tab
        // specs were built with fixed text; index 0 is sign-in and index 1 is sign-up.
        TextView tv = (TextView) mTabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.title);
        tv.setText(appConfiguration.getData().getTranslations().getSignin_tab_text());
        tv = (TextView) mTabHost.getTabWidget().getChildAt(1).findViewById(android.R.id.title);
        tv.setText(appConfiguration.getData().getTranslations().getSignup_tab_text());
        setSigninLabel();
    }

    /**
     * To set lable of signin & signup
     */
    private void setSigninLabel() {
        // Either listener may still be unset, for example before its fragment registers, so each
        // one is null-checked and skipped when absent.
        if (labelSignInUpdate != null) {
            labelSignInUpdate.labelUpdate();
        }
        if (labelSignUnUpdate != null) {
            labelSignUnUpdate.labelUpdate();
        }
    }

    /**
     * Passes the dismissal on to the host activity, but only when the activity implements the
     * platform dismiss listener.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        final FragmentActivity activity = getActivity();
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A custom Dialog lets back presses go to the activity's dismiss listener. When the
        // activity does not implement that listener, a back press is consumed and the dialog stays
        // open.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                // On back press, dismiss the dialog and notify the activity
                final FragmentActivity activity = getActivity();
                if (activity instanceof DialogInterface.OnDismissListener) {
                    dismiss();
                    ((DialogInterface.OnDismissListener) activity).onDismiss(null);
                }
            }
        };
    }

    /**
     * Adapter for slider
     */
    public class SigninSignupAdapter extends FragmentPagerAdapter {
        SigninSignupAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * Position 1 builds the sign-up form and tells it whether the dialog opened on that tab;
         * position 0, and any other value, builds the sign-in form. FragmentPagerAdapter calls
         * this only when no fragment exists yet for a position, so the flag reflects tabCurrentTab
         * at first creation.
         */
        @Override
        public Fragment getItem(int pos) {
            Fragment fragment;
            switch (pos) {

                case 1:
                    fragment = new SignupFragment();
                    ((SignupFragment) fragment).setProgrammatically_clicked(tabCurrentTab == 1);
                    break;
                default:
                    fragment = new SigninFragment();
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // The count is fixed at two to match the two tabs added in onCreateView.
            return 2;
        }
    }

}
