/*
 * Full-screen activity that loads the user's notification categories from the REST API and shows
 * one tab and one pager page per category. onCreate reads the stored app configuration from the
 * default shared preferences for the header text, wires the back button and calls sendApiCall.
 * sendApiCall fetches the categories once, keeps them in model and calls bindData, which builds
 * the tabs and the pager adapter from that same list. The pager and tabs are linked both ways, so
 * swiping and tapping stay in step, and a "user_not_login" failure logs the device out to the
 * splash screen.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.SplashScreen;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.models.notification_menu.NotificationMenuModel;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class NotificationActivity extends AppCompatActivity {



    Context mContext;
    private TabLayout tabLayout;
    private NotificationMenuModel model;
    private Call<NotificationMenuModel> notificationModelCall;
    private ViewPager viewPager;
    ProgressBar progressBar;
    Button lineBtn;
    private ImageView tvBack;
    private TextView headerTitleTv;
    AppConfiguration appConfiguration;
    private SharedPreferences shared;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A false resource value locks the screen to landscape, and a true value locks it to
        // portrait.
        boolean portrait_only = getResources().getBoolean(R.bool.portrait_only);
        if (!portrait_only)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_notification);
        mContext = this;
        shared = PreferenceManager.getDefaultSharedPreferences(this);
        // Gson turns the JSON saved under "MyObject" back into an AppConfiguration, whose
        // translations supply the header title.
        String json = shared.getString("MyObject", null);
        Gson gson = new Gson();
        appConfiguration = gson.fromJson(json, AppConfiguration.class);

        if (getIntent() != null) {
            if ("1".equalsIgnoreCase(getIntent().getStringExtra("0")))
                Toast.makeText(getApplicationContext(), "", Toast.LENGTH_LONG).show();
        }

        progressBar = findViewById(R.id.progress_bar);
        tvBack = findViewById(R.id.back_btn);
        headerTitleTv = findViewById(R.id.header_title_tv);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager);
        lineBtn = findViewById(R.id.line_btn);

        headerTitleTv.setText(appConfiguration.getData().getTranslations().getNotifications_text());


        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        boolean isProgress = true;

        sendApiCall(isProgress);
    }


    /**
     * A model that is already loaded is rebound without another request. With no connection, the
     * method returns silently and shows no progress.
     */
    private void sendApiCall(boolean isShowProgress) {
        if (model != null) {
            bindData();
            return;
        }

        if (!new ConnectionDetector(mContext).isConnectingToInternet()) {
            return;
        }

        // The progress bar is shown only when asked for and not already visible.
        if (isShowProgress && progressBar != null && !progressBar.isShown())
            progressBar.setVisibility(View.VISIBLE);

        notificationModelCall = RestClient.getInstance(getApplicationContext()).getApiService().usersNotifications(
                Utility.getClientId(mContext),
                Utility.getApiKey(mContext),
                String.valueOf(Utility.getLoginSessionId(mContext)), "0");

        notificationModelCall.enqueue(new Callback<NotificationMenuModel>() {
            @Override
            public void onResponse(Call<NotificationMenuModel> call, final Response<NotificationMenuModel> response) {
                // The progress bar is hidden before the response code is examined, whether or not
                // the response succeeds.
                if (progressBar != null && progressBar.isShown())
                    progressBar.setVisibility(View.GONE);
                Utility.isFailure(getApplicationContext(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        // A retry keeps the same progress setting as the first attempt.
                        sendApiCall(isShowProgress);
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            model = response.body();
                            // Among "FAILURE" responses, only the "user_not_login" type is acted
                            // on, and the others change nothing on screen. Any other non-null body
                            // is bound.
                            if (model != null && model.getStatus().equals("FAILURE")) {
                                if (model.getType().equalsIgnoreCase("user_not_login"))
                                    Utility.LogoutDeviceManager(mContext, SplashScreen.class);
                            } else {
                                if (model == null)
                                    return;
                                bindData();

                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<NotificationMenuModel> call, Throwable t) {
                if (progressBar != null && progressBar.isShown())
                    progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Tab i and pager page i both come from categories index i, so tapping a tab opens the
     * matching page.
     */
    private void bindData() {
        if (model == null || model.getData().getCategories() == null)
            return;

        if (model.getData().getCategories() != null && model.getData().getCategories().size() > 0) {
            for (int i = 0; i < model.getData().getCategories().size(); i++) {
                // Tabs are added in the order the categories arrive. For example, three categories
                // give three tabs at indices 0 to 2.
                tabLayout.addTab(tabLayout.newTab().setText(model.getData().getCategories().get(i).getTitle()));
            }
        }
        lineBtn.setVisibility(View.VISIBLE);

        // A height of zero hides the selected-tab underline.
        tabLayout.setSelectedTabIndicatorHeight(0);
        MyAdapter mAdapter = new MyAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        // Keeping as many offscreen pages as there are categories keeps every category page alive
        // once created.
        viewPager.setOffscreenPageLimit(model.getData().getCategories().size());
        // This listener moves the tab selection when the pager is swiped, and the tab listener
        // below moves the pager when a tab is tapped.
        final ViewPager.OnPageChangeListener pageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);

        viewPager.addOnPageChangeListener(pageChangeListener);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab pos) {
                final int currentPosition = pos.getPosition();
                viewPager.setCurrentItem(currentPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab pos) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab pos) {
            }
        });
    }

    /**
     * Supplies one NotificationTabFragment per category. FragmentPagerAdapter calls getItem only
     * when no fragment exists yet for a position.
     */
    class MyAdapter extends FragmentPagerAdapter {
        private int mCurrentPosition = -1;

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(final int pos) {
            NotificationTabFragment fragmentPagerItem = new NotificationTabFragment();
            Bundle args = new Bundle();
            // Each page receives its category id under this argument key.
            args.putString("com.ivanx.position.selected.extra", model.getData().getCategories().get(pos).getCategoryID());
            fragmentPagerItem.setArguments(args);
            return fragmentPagerItem;
        }

        @Override
        public int getCount() {
            return model.getData().getCategories().size();
        }
    }
}
