/*
 * Builds the settings and profile menu as a RecyclerView and routes each tap on it. On tablets it
 * builds a vertical list of SettingTablet rows with one highlighted entry and swaps detail
 * fragments into R.id.fragmentContainer through setFragment. On phones it builds a three-column
 * grid whose first cell spans the row, and taps open separate activities, with a Mob or Tab
 * variant chosen by orientation. Each row is identified only by its translated title, so
 * onSectionClick recomputes the same labels used in onCreateView and compares the strings. The
 * fragment listens on the Otto bus from onCreate to onDestroy, and ProfileRefreshEvent can
 * reselect a tablet row using flags kept in default SharedPreferences.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.DeviceManagerWebActivity;
import normelix.tv2u.com.karaoke2u.activities.HomeActivity;
import normelix.tv2u.com.karaoke2u.adapters.ProfileAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.AboutMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.AboutTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.CardDetailsMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.CardDetailsTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.FavouriteMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.FavouriteTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.FeedBackMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.FeedBackTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HistoryMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HistoryTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.IndosatSettingMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.IndosatSettingTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MyRecordingMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MyRecordingTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.NotificationsSettingMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.NotificationsSettingTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.ProfileTabMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.ProfileTabTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PurchaseHistoryWebMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PurchaseHistoryWebTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.TermsConditionMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.TermsConditionTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomNoInternetDialog;
import normelix.tv2u.com.karaoke2u.custom.CustomTextFont;
import normelix.tv2u.com.karaoke2u.interfaces.LabelUpdate;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.setting_tablet.SettingTablet;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.ProfileRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Implements OnSectionClickListener so the adapter reports row taps to onSectionClick, and
 * LabelUpdate so a child fragment can call labelUpdate, which is passed on to
 * homeRefreshClickListener.
 */
public class ProfileFragment extends Fragment implements ProfileAdapter.OnSectionClickListener, LabelUpdate {
    /**
     * Phone rows as plain strings; index 0 is the literal "Profile pic" header and the rest are
     * translated titles.
     */
    private List<String> listProfile;
    /**
     * Tablet rows; the selected flag on each SettingTablet drives the highlight, and
     * onSectionClick keeps at most one row selected.
     */
    private List<SettingTablet> listProfileTablet;
    private ProfileAdapter profileAdapter;

    RecyclerView recycler_view;

    /**
     * Read once in onCreate from R.bool.is_tablet; it decides which list onCreateView builds and
     * which branch of onSectionClick and onProfileRefreshEvent runs.
     */
    private boolean isTablet;
    private ConnectionDetector cd;
    /**
     * Optional; while it is null, labelUpdate does nothing.
     */
    private LabelUpdate homeRefreshClickListener;
    private Context mContext;
    private SharedPreferences shared;
    private Translations translations;
    private Fragment lastFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTablet = getResources().getBoolean(R.bool.is_tablet);
        // Registration here pairs with the unregister in onDestroy, so bus events are delivered
        // for the whole span from create to destroy.
        BusProvider.getInstance().register(this);
        // The host activity, captured once and reused for translations, preferences and label
        // lookups.
        mContext = getActivity();
        shared = PreferenceManager.getDefaultSharedPreferences(mContext);
        Log.i("settingsControl", "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);

        // Translations are reloaded each time the view is created, so labels follow the latest
        // stored language.
        translations = Utility.getAllTranslations(mContext);

        cd = new ConnectionDetector(getActivity());
        recycler_view = (RecyclerView) view.findViewById(R.id.recycle_view);

        // With no translations the view is returned without an adapter, so the list stays empty
        // and no tap can reach onSectionClick; onActivityCreated then sets an empty title.
        if(translations == null)
            return view;

        if (isTablet) {

            listProfileTablet = new ArrayList<>();

            // Each title comes from getStringFromJson with a key, and this exact text later
            // identifies the row in onSectionClick, so the lookup must give the same string both
            // times. Notifications is created selected to match the NotificationPreferenceFragment
            // loaded below.
            SettingTablet notification = new SettingTablet(Utility.getStringFromJson(mContext, translations.getNotifications_text(), "Notifications_text"), true);
            SettingTablet parentalControl = new SettingTablet(Utility.getStringFromJson(mContext, translations.getSettings_parentalcontrol(), "Settings_parentalcontrol"), false);
            SettingTablet devices = new SettingTablet(Utility.getStringFromJson(mContext, translations.getMy_devices(), "My_devices"), false);
            SettingTablet videoQuality = new SettingTablet(Utility.getStringFromJson(mContext, translations.getPlayer_video_quality(), "Player_video_quality"), false);
            SettingTablet language = new SettingTablet(Utility.getStringFromJson(mContext, translations.getSettings_language(), "Settings_language"), false);
            SettingTablet preferedGenre = new SettingTablet(Utility.getStringFromJson(mContext, translations.getGenre_preferrences_text(), "Genre_preferrences_text"), false);
            SettingTablet purchaseHistory = new SettingTablet(Utility.getStringFromJson(mContext, translations.getSubscription_text(), "Subscription_text"), false);
            SettingTablet myInfo = new SettingTablet(Utility.getStringFromJson(mContext, translations.getMy_info_text(), "My_info_text"), false);
            SettingTablet terms = new SettingTablet(Utility.getStringFromJson(mContext, translations.getTerms_text(), "Terms_text"), false);
            SettingTablet feedBack = new SettingTablet(Utility.getStringFromJson(mContext, translations.getFeedback_text(), "Feedback_text"), false);
            SettingTablet about = new SettingTablet(Utility.getStringFromJson(mContext, translations.getAbout_text(), "About_text"), false);

            // This row opens FragmentLoaderForOrientationSettings, whose header uses the same
            // Channel_list_text label.
            SettingTablet pref_landscape = new SettingTablet(Utility.getStringFromJson(mContext, translations.getChannel_list_text(), "Channel_list_text"), false);

            // The order of the adds is the display order, and adapter positions index straight
            // into this list. With VOD enabled and not a SmartFren user: Notifications 0, Parental
            // control 1, Channel list 2, Devices 3, Language 4, Subscription 5, My info 6, Terms
            // 7, Feedback 8, About 9.
            listProfileTablet.add(notification);

            // The parental control row only appears when VOD is enabled; without it every later
            // row moves up one place, so Devices is at 2.
            if (Utility.isVodEnable(getActivity())) {
            listProfileTablet.add(parentalControl);
         }

                listProfileTablet.add(pref_landscape);

            listProfileTablet.add(devices);
            listProfileTablet.add(language);

            // The genre preference row is only added for SmartFren users, between Language and
            // Subscription.
            if (Utility.isSmartFrenUser()){
                listProfileTablet.add(preferedGenre);
            }

            listProfileTablet.add(purchaseHistory);
            listProfileTablet.add(myInfo);
            listProfileTablet.add(terms);
            listProfileTablet.add(feedBack);
            listProfileTablet.add(about);

            if (recycler_view != null) {
                recycler_view.setHasFixedSize(true);
                recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
                // The tablet list uses a single-column LinearLayoutManager, and this adapter
                // receives the tablet row list.
                profileAdapter = new ProfileAdapter(getActivity(), listProfileTablet, isTablet, false);
                recycler_view.setAdapter(profileAdapter);
                profileAdapter.setSectionClickListener(this);
            }

            // The detail pane starts on notifications, matching the row created as selected.
            setFragment(new NotificationPreferenceFragment());
        } else {

            listProfile = new ArrayList<>();
            // Position 0 is a fixed header string that no branch of onSectionClick compares
            // against. When online, tapping it only reaches the closing log.
            listProfile.add("Profile pic");
            listProfile.add(Utility.getStringFromJson(mContext, translations.getNotifications_text(), "Notifications_text"));
            listProfile.add(Utility.getStringFromJson(mContext, translations.getWatchhistory_text(), "Watchhistory_text"));
            listProfile.add(Utility.getStringFromJson(mContext, translations.getMy_list_text(), "My_list_text"));
            listProfile.add(Utility.getStringFromJson(mContext, translations.getRecordings_text(), "Recordings_text"));

            listProfile.add(Utility.getStringFromJson(mContext, translations.getMy_devices(), "My_devices"));
            listProfile.add(Utility.getStringFromJson(mContext, translations.getSubscription_text(), "Subscription_text"));
            listProfile.add(Utility.getStringFromJson(mContext, translations.getEdit_profile_text(), "Edit_profile_text"));
            listProfile.add(Utility.getStringFromJson(mContext, translations.getSettings_text(), "Settings_text"));

            listProfile.add(Utility.getStringFromJson(mContext, translations.getSign_out_text(), "Sign_out_text"));

            // The phone grid has three columns. With the header on its own row, the nine remaining
            // items fill exactly three rows of three.
            GridLayoutManager lLayout = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);

            // The first item (profile header) spans the whole row
            lLayout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Position 0 takes all 3 spans, so the header fills a full row; every other
                    // item takes 1 span, one cell of the three.
                    return (position == 0) ? 3 : 1;
                }
            });
            recycler_view.setHasFixedSize(true);
            recycler_view.setLayoutManager(lLayout);
            // The three-argument adapter constructor is used for the phone string list.
            profileAdapter = new ProfileAdapter(getActivity(), listProfile, isTablet);
            recycler_view.setAdapter(profileAdapter);
            profileAdapter.setSectionClickListener(this);
       }
        Log.i("settingsControl", "onCreateView");
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView is non-null here because onCreateView always returns its inflated view.
        CustomTextFont tv = getView().findViewById(R.id.title_tv);
        // The header shows the Settings_text label, or an empty string when translations failed to
        // load. The null check covers a layout without title_tv.
        String title = translations == null ? "" : Utility.getStringFromJson(mContext, translations.getSettings_text(), "Settings_text");

        if(tv!=null)
            tv.setText(title);
        Log.i("settingsControl", "onActivityCreated");
    }

    @Override
    public void onSectionClick(int position) {
        // The position is the adapter index into whichever list is active. Any exception in the
        // routing, such as an out-of-range position, is printed by the catch, and the tap is
        // otherwise ignored.
        try {
            if (isTablet) {
                // Devices, Terms and About open separate activities rather than filling the detail
                // pane, so tapping them leaves the previous row highlighted.
                if (!listProfileTablet.get(position).getTitle().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getMy_devices(), "My_devices")) &&
                        !listProfileTablet.get(position).getTitle().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getTerms_text(), "Terms_text")) &&
                        !listProfileTablet.get(position).getTitle().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getAbout_text(), "About_text"))) {

                    // Walks the list with a manual index so exactly the tapped row ends up
                    // selected; for position 3 only the fourth row is true.
                    int i = 0;
                    for (SettingTablet st : listProfileTablet) {
                        if (i == position) {
                            st.setSelected(true);
                        } else
                            st.setSelected(false);
                        i++;
                    }
                }

                // Redraw runs for every tap, including the excluded rows, whose flags were left
                // unchanged.
                if (profileAdapter != null)
                    profileAdapter.notifyDataSetChanged();

                // The tablet chain compares case-insensitively, and the first matching label wins.
                if (listProfileTablet.get(position).getTitle().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getNotifications_text(), "Notifications_text"))) {
                    setFragment(new NotificationPreferenceFragment());
                } else if (listProfileTablet.get(position).getTitle().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getSettings_parentalcontrol(), "Settings_parentalcontrol"))) {
                    setFragment(new ParentalControlFragment());
                } else if (listProfileTablet.get(position).getTitle().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getMy_devices(), "My_devices"))) {

                    // Without connectivity, the dialog is shown and the return also skips the
                    // closing log line.
                    if (!cd.isConnectingToInternet()) {
                        showNoInternetDialog();
                        return;
                    }
                    // Passes "profile" under the com.ivanx.come.from.where.extra key so the
                    // activity gets the same origin value the fragments receive in their
                    // arguments.
                    Intent devicesMgr = new Intent(getActivity(), DeviceManagerWebActivity.class);
                    devicesMgr.putExtra("com.ivanx.come.from.where.extra", "profile");
                    startActivity(devicesMgr);



                } else if (listProfileTablet.get(position).getTitle().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getCarddetails_text()))) {

                    if (!cd.isConnectingToInternet()) {
                        showNoInternetDialog();
                        return;
                    }

                    // Unlike the other rows, the Mob or Tab variant here is picked by the
                    // portrait_only resource rather than the current orientation. The label is
                    // looked up with the single-argument getStringFromJson.
                    if(getResources().getBoolean(R.bool.portrait_only))
                        Utility.startActivity(getActivity(), CardDetailsMobActivity.class, false, null);
                    else
                        Utility.startActivity(getActivity(), CardDetailsTabActivity.class, false, null);

                } else if (listProfileTablet.get(position).getTitle().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getSettings_language(), "Settings_language"))) {
                    setFragment(new LanguageChangeFragment());
                } else if (listProfileTablet.get(position).getTitle().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getGenre_preferrences_text(), "Genre_preferrences_text"))) {
                    PreferredGenresFragment prefGenres = new PreferredGenresFragment();
                    // This fragment is registered as its listener, so a LabelUpdate callback from
                    // it reaches labelUpdate here and is passed on to homeRefreshClickListener.
                    prefGenres.setHomeRefreshClickListener(this);
                    setFragment(prefGenres);
                } else if (listProfileTablet.get(position).getTitle().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getSubscription_text(), "Subscription_text"))) {

                    // The same origin extra is sent as fragment arguments instead of an Intent
                    // extra.
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("com.ivanx.come.from.where.extra", "profile");
                    PurchaseHistoryFragment phf = new PurchaseHistoryFragment();
                    phf.setArguments(bundle1);
                    setFragment(phf);
                } else if (listProfileTablet.get(position).getTitle().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getMy_info_text(), "My_info_text"))) {

                    // My info is shown inside the detail pane rather than as an activity.
                    setFragment(new ProfileTabFragment());

                } else if (listProfileTablet.get(position).getTitle().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getTerms_text(), "Terms_text"))) {

                    if (!cd.isConnectingToInternet()) {
                        showNoInternetDialog();
                        return;
                    }

                    // The Terms activity is started with mContext; the variant follows the current
                    // orientation.
                    if (Utility.isPortrait(mContext)) {
                        Utility.startActivity(mContext, TermsConditionMobActivity.class, false, null);
                    } else {
                        Utility.startActivity(mContext, TermsConditionTabActivity.class, false, null);
                    }

                } else if (listProfileTablet.get(position).getTitle().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getFeedback_text(), "Feedback_text"))) {
                    // Feedback goes through openFeedback, which also clears the left-menu flag; no
                    // connectivity check is made here.
                    openFeedback();
                } else if (listProfileTablet.get(position).getTitle().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getAbout_text(), "About_text"))) {

                    if (!cd.isConnectingToInternet()) {
                        showNoInternetDialog();
                        return;
                    }

                    if (Utility.isPortrait(mContext)) {
                        // About needs connectivity, as Devices and Terms do, and is launched the
                        // same way, with the variant chosen by orientation.
                        Utility.startActivity(getActivity(), AboutMobActivity.class, false, null);
                    } else {
                        Utility.startActivity(getActivity(), AboutTabActivity.class, false, null);
                    }
                } else if (listProfileTablet.get(position).getTitle().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getChannel_list_text(), "Channel_list_text"))) {

                    Bundle bundle1 = new Bundle();
                    bundle1.putString("com.ivanx.come.from.where.extra", "profile");
                    // The nested static loader shows the channel list setting in the detail pane.
                    FragmentLoaderForOrientationSettings channelLst = new FragmentLoaderForOrientationSettings();
                    channelLst.setArguments(bundle1);
                    setFragment(channelLst);
                }
            } else {
                // My list and watch history stay reachable offline
                if ((cd.isConnectingToInternet()) || (listProfile.get(position).equals(Utility.getStringFromJson(mContext, translations.getMy_list_text(), "My_list_text")))
                        || (listProfile.get(position).equals(Utility.getStringFromJson(mContext, translations.getWatchhistory_text(), "Watchhistory_text")))) {

                    // The phone branch compares most labels case-sensitively with equals, but
                    // Recordings and Devices use equalsIgnoreCase. Every launch below picks a Mob
                    // or Tab activity by orientation, apart from card details.
                    if (listProfile.get(position).equals(Utility.getStringFromJson(mContext, translations.getMy_list_text(), "My_list_text"))) {
                        if (Utility.isPortrait(mContext))
                            Utility.startActivity(getActivity(), FavouriteMobActivity.class, false, null);
                        else
                            Utility.startActivity(getActivity(), FavouriteTabActivity.class, false, null);
                    } else if (listProfile.get(position).equals(Utility.getStringFromJson(mContext, translations.getWatchhistory_text(), "Watchhistory_text"))) {
                        if (Utility.isPortrait(mContext))
                            Utility.startActivity(getActivity(), HistoryMobActivity.class, false, null);
                        else
                            Utility.startActivity(getActivity(), HistoryTabActivity.class, false, null);

                    } else if (listProfile.get(position).equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getRecordings_text(), "Recordings_text"))) {
                        if (Utility.isPortrait(getActivity()))
                            Utility.startActivity(getActivity(), MyRecordingMobActivity.class, false, null);
                        else
                            Utility.startActivity(getActivity(), MyRecordingTabActivity.class, false, null);

                    } else if (listProfile.get(position).equals(Utility.getStringFromJson(mContext, translations.getNotifications_text(), "Notifications_text"))) {
                        if (Utility.isPortrait(mContext))
                            Utility.startActivity(getActivity(), NotificationsSettingMobActivity.class, false, null);
                        else
                            Utility.startActivity(getActivity(), NotificationsSettingTabActivity.class, false, null);

                    } else if (listProfile.get(position).equals(Utility.getStringFromJson(mContext, translations.getSubscription_text(), "Subscription_text"))) {

                        if (Utility.isPortrait(getActivity()))
                            Utility.startActivity(getActivity(), PurchaseHistoryWebMobActivity.class, false, null);
                        else
                            Utility.startActivity(getActivity(), PurchaseHistoryWebTabActivity.class, false, null);

                    } else if (listProfile.get(position).equals(Utility.getStringFromJson(mContext, translations.getCarddetails_text()))) {

                        if(getResources().getBoolean(R.bool.portrait_only))
                            Utility.startActivity(getActivity(), CardDetailsMobActivity.class, false, null);
                        else
                            Utility.startActivity(getActivity(), CardDetailsTabActivity.class, false, null);

                    } else if (listProfile.get(position).equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getMy_devices(), "My_devices"))) {

                        // Same DeviceManagerWebActivity and origin extra as on tablets;
                        // connectivity is already ensured by the outer condition, since Devices is
                        // neither My list nor history.
                        Intent devicesMgr = new Intent(getActivity(), DeviceManagerWebActivity.class);
                        devicesMgr.putExtra("com.ivanx.come.from.where.extra", "profile");
                        startActivity(devicesMgr);

                    } else if (listProfile.get(position).equals(Utility.getStringFromJson(mContext, translations.getEdit_profile_text(), "Edit_profile_text"))) {

                        // Edit profile opens ProfileTabMobActivity or ProfileTabTabActivity,
                        // started with mContext instead of getActivity.
                        if(Utility.isPortrait(mContext))
                            Utility.startActivity(mContext, ProfileTabMobActivity.class, false, null);
                        else
                            Utility.startActivity(mContext, ProfileTabTabActivity.class, false, null);

                    } else if (listProfile.get(position).equals(Utility.getStringFromJson(mContext, translations.getSettings_text(), "Settings_text"))) {

                        // The settings row opens IndosatSettingMobActivity or
                        // IndosatSettingTabActivity by orientation.
                        if(Utility.isPortrait(mContext))
                            Utility.startActivity(getActivity(), IndosatSettingMobActivity.class, false, null);
                        else
                            Utility.startActivity(getActivity(), IndosatSettingTabActivity.class, false, null);

                    } else if (listProfile.get(position).equals(Utility.getStringFromJson(mContext, translations.getSign_out_text(), "Sign_out_text"))) {
                        ((HomeActivity) getActivity()).logout();

                    } else if (listProfile.get(position).equals(Utility.getStringFromJson(mContext, translations.getFeedback_text(), "Feedback_text"))) {
                        if (!cd.isConnectingToInternet()) {
                            showNoInternetDialog();
                            return;
                        }
                        if (Utility.isPortrait(getActivity()))
                            Utility.startActivity(getActivity(), FeedBackMobActivity.class, false, null);
                        else
                            Utility.startActivity(getActivity(), FeedBackTabActivity.class,false, null);

                    }
                } else {
                    // Reached when offline and the row is neither My list nor Watch history. The
                    // return skips the closing log.
                    showNoInternetDialog();
                    return;
                }
            }
        } catch (Exception e) {
            // Only the stack trace is printed; execution continues to the log below.
            e.printStackTrace();
        }
    Log.i("settingsControl", "onSectionClick");
    }

    @Override
    public void labelUpdate() {
        // Forwards the callback so a refresh raised by a child fragment reaches whoever set
        // homeRefreshClickListener.
        refreshTabData();
    }

    private void openFeedback() {
        // Loads FeedbackFragment into the detail pane with "profile" as its origin.
        Bundle bundle1 = new Bundle();
        bundle1.putString("com.ivanx.come.from.where.extra", "profile");
        FeedbackFragment phf = new FeedbackFragment();
        phf.setArguments(bundle1);
        setFragment(phf);
        // Clearing isFromLeftMenu means later ProfileRefreshEvents on tablets do nothing until the
        // flag is set true again. apply writes in the background.
        shared.edit().putBoolean("isFromLeftMenu", false).apply();
    }

    public void showNoInternetDialog() {
        // A new dialog is built on each call, with no callback, so dismissing it leads nowhere.
        CustomNoInternetDialog customNoInternetDialog = new CustomNoInternetDialog(getActivity());
        customNoInternetDialog.setCallBack(null);
        customNoInternetDialog.show();
    }

    //-----------------------BUS-------------------------------------------------

    @Subscribe
    public void onProfileRefreshEvent(ProfileRefreshEvent event){
        // A state of 0 is ignored; any other value triggers the refresh below.
        if (event.getState()==0)
            return;

        if (isTablet) {
            // Both values are read from default SharedPreferences. LEFT_SELECTION_TABLET holds a
            // resource id, compared with R.string.feedback, and defaults to 0.
            boolean isFromLeftMenu = shared.getBoolean("isFromLeftMenu", false);
            int tablet_left_selection = shared.getInt("LEFT_SELECTION_TABLET", 0);

            // Example: if the flag is true and the stored id is R.string.feedback, the Feedback
            // row is highlighted and FeedbackFragment loaded, and openFeedback then clears the
            // flag. Any other id highlights My info and loads ProfileTabFragment, and the flag
            // stays true.
            if(isFromLeftMenu){
                if (tablet_left_selection == R.string.feedback) {
                    setLeftMenuTablet(Utility.getStringFromJson(mContext, translations.getFeedback_text(), "Feedback_text"));
                    openFeedback();
                }else {
                    setLeftMenuTablet(Utility.getStringFromJson(mContext, translations.getMy_info_text(), "My_info_text"));
                    setFragment(new ProfileTabFragment());
                }
            }
        }else {
            // On phones the event only redraws the grid; rows are not rebuilt, so titles are
            // unchanged.
            if(profileAdapter !=null)
                profileAdapter.notifyDataSetChanged();
        }
    }

    public void setLeftMenuTablet(String title){
        // Matches titles case-insensitively. If nothing matches, every row ends up unselected; if
        // two rows share the text, both are selected.
        for(SettingTablet st:listProfileTablet){
            if(st.getTitle().equalsIgnoreCase(title))
                st.setSelected(true);
            else
                st.setSelected(false);
        }
        if (profileAdapter != null)
            profileAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so the bus stops delivering events to a destroyed
        // fragment.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The parent is cast to TabFragment. The filter is hidden on every visibility change, but
        // the left menu is switched to "profile" only when the page becomes visible.
        if (getParentFragment() != null) {
            ((TabFragment) getParentFragment()).setFilterVisibility(false, "");
            if (isVisibleToUser)
                ((TabFragment) getParentFragment()).setLeftMenu("profile");
        }
    }

    private void setFragment(Fragment fragment) {
        Log.i("settingsControl", "setFragment");
        // Uses the activity's fragment manager, so R.id.fragmentContainer is resolved in the
        // activity layout. replace removes whatever pane was shown, and with no back stack entry,
        // Back does not return to the previous pane; commit applies the change asynchronously.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragmentContainer, fragment);
        fragmentTransaction.commit();
    }

    private void refreshTabData() {
        // With no listener set, the refresh is dropped silently.
        if (homeRefreshClickListener != null) {
            homeRefreshClickListener.labelUpdate();
        }
    }

    public void setHomeRefreshClickListener(LabelUpdate homeRefreshClickListener) {
        // Set by the owner to receive labelUpdate calls forwarded from this fragment.
        this.homeRefreshClickListener = homeRefreshClickListener;
    }

        /**
         * Static, so the framework can recreate it on its own without an outer ProfileFragment
         * instance. It inflates a layout and shows only a translated header.
         */
        public static class  FragmentLoaderForOrientationSettings extends Fragment {

        SharedPreferences shared;
        Translations translations;
        TextView tvTitlte;
        String jasonValue;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_loader_full_screen_channel_list_setting, container, false);

            tvTitlte = (TextView) view.findViewById(R.id.title_tv);
            // Loads translations directly from the context, independently of the outer fragment.
            translations = Utility.getAllTranslations(getContext());

            // The header uses the same Channel_list_text label as the tablet row that opens this
            // fragment.
            tvTitlte.setText(Utility.getStringFromJson(getContext(), translations.getChannel_list_text(), "Channel_list_text"));
            return view;
        }
    }
}
