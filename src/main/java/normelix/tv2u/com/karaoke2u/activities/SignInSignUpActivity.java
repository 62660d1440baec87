/*
 * Builds a full-screen sign-in/sign-up screen with two tabs backed by a ViewPager of
 * SignInViewPagerAdapter pages. Tab labels come from an AppConfiguration stored as JSON in the
 * default shared preferences. Each tab shows a custom TextView, and two strip views, view1 and
 * view2, sit under the tabs. Swiping the pager selects the matching tab through
 * TabLayoutOnPageChangeListener. Tapping a tab moves the pager, and in both cases onTabSelected
 * restyles the two labels and strips. The initial styling matches the sign-in tab being selected.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.SignInViewPagerAdapter;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;

public class SignInSignUpActivity extends AppCompatActivity {
    private SharedPreferences shared;

    /**
     * These strips are swapped between a white background and the unselected indicator drawable to
     * mark the active tab.
     */
    View view1,view2;
    TextView signInText,signUpText;
    /**
     * Picks a label text size of 18 on tablets and 14 otherwise.
     */
    boolean isTablet;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, which comes later; otherwise
        // Android throws an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //This is use to make our Android Application Full Screen and clear title bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        boolean portrait = getResources().getBoolean(R.bool.portrait_only);

        // The portrait_only resource decides the lock: false forces landscape and true forces
        // portrait.
        if (!portrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.signin_main_layout);
        shared = PreferenceManager.getDefaultSharedPreferences(this);
        isTablet= getResources().getBoolean(R.bool.is_tablet);
        view1=findViewById(R.id.view1);
        view2=findViewById(R.id.view2);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // Reads the configuration stored as JSON under "MyObject"; with no stored value Gson
        // yields null and the tabs are added without labels.
        String jsonFromResponse = shared.getString("MyObject", null);
        AppConfiguration config =new Gson().fromJson(jsonFromResponse, AppConfiguration.class);


        TabLayout tabLayout = findViewById(R.id.tab_layout);
        if(config!=null) {
            tabLayout.addTab(tabLayout.newTab().setText(config.getData().getTranslations().getSignin_tab_text()));
            tabLayout.addTab(tabLayout.newTab().setText(config.getData().getTranslations().getSignup_tab_text()));
        } else {
            tabLayout.addTab(tabLayout.newTab());
            tabLayout.addTab(tabLayout.newTab());
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Both tabs are always added, so getTabAt finds them even when config was null.
        TabLayout.Tab tabsignin=tabLayout.getTabAt(0);
        // The custom view takes over the tab's display, so the label is set on this TextView as
        // well as on the tab.
        signInText = new TextView(this);
        if(config!=null)
        signInText.setText(config.getData().getTranslations().getSignin_tab_text());

        // Sign-in starts in the selected style, bold and white, the same as case 0 of the
        // listener.
        signInText.setTextColor(getResources().getColor(R.color.white));
        if(isTablet){
            signInText.setTextSize(18);
        }else
        {
            signInText.setTextSize(14);
        }
        signInText.setGravity(Gravity.CENTER_HORIZONTAL);
        signInText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tabsignin.setCustomView(signInText);

        TabLayout.Tab tabsignup=tabLayout.getTabAt(1);
        signUpText=new TextView(this);
        if(config!=null)
        signUpText.setText(config.getData().getTranslations().getSignup_tab_text());

        // Sign-up starts in the unselected style, normal weight and gray, the same as case 1
        // applies to the other tab.
        signUpText.setTextColor(getResources().getColor(R.color.drawer_unselected_text_gray));
        if(isTablet) {
            signUpText.setTextSize(18);
        }else
        {
            signUpText.setTextSize(14);
        }
        signUpText.setGravity(Gravity.CENTER_HORIZONTAL);
        signUpText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tabsignup.setCustomView(signUpText);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        final SignInViewPagerAdapter adapter = new SignInViewPagerAdapter
                (getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Keeps the tabs in step with swipes; the reverse direction, tab to pager, is handled in
        // onTabSelected.
        viewPager.addOnPageChangeListener(new
                TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Swipes also trigger onTabSelected, because the page listener selects the tab, so
        // restyling follows both taps and swipes.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                // Only positions 0 and 1 exist; each case sets every one of the four views, so no
                // styling from the previous state is left over.
                switch(tab.getPosition()){
                    case 0:
                        view1.setBackgroundResource(R.color.white);
                        view2.setBackgroundResource(R.drawable.selector_tab_indicator_sign_unselected);
                        signInText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        signInText.setTextColor(getResources().getColor(R.color.white));
                        signUpText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        signUpText.setTextColor(getResources().getColor(R.color.drawer_unselected_text_gray));
                        break;
                    case 1:
                        view1.setBackgroundResource(R.drawable.selector_tab_indicator_sign_unselected);
                        view2.setBackgroundResource(R.color.white);
                        signUpText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        signUpText.setTextColor(getResources().getColor(R.color.white));
                        signInText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        signInText.setTextColor(getResources().getColor(R.color.drawer_unselected_text_gray));
                        break;
                }
            }
            // Nothing is needed here because onTabSelected already restyles both tabs.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
