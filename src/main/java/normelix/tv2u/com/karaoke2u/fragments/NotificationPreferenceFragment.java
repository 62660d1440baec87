/*
 * Shows and edits the user's notification settings: a master notification toggle, a
 * notification-tone toggle and a list of selectable notification groups. On view creation the
 * fragment fetches the settings from the REST service, and bindData copies them into the toggles,
 * into the adapter's selection list and into the "1"/"0" strings that are later sent back. Toggle
 * and group changes update these shared fields and reveal the apply text. A click on it joins the
 * selected group identifiers into a comma-separated string and posts them with the two flags.
 * preferenceModel doubles as a cache: while it is set, sendApiCall rebinds it instead of fetching,
 * and a successful update clears it.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.SplashScreen;
import normelix.tv2u.com.karaoke2u.adapters.NotificationPreferenceAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.NotificationsSettingMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.NotificationsSettingTabActivity;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.notification_preferences.NotificationGroup;
import normelix.tv2u.com.karaoke2u.models.notification_preferences.NotificationPreferenceModel;
import normelix.tv2u.com.karaoke2u.models.notification_update.NotificationUpdateModel;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class NotificationPreferenceFragment extends Fragment {
    Button lineBtn;
    private View disableNotification;
    /**
     * Identifiers of the selected groups; rebuilt in bindData and replaced by whatever list the
     * adapter passes to its click callback, so it may hold duplicates that the apply handler
     * removes.
     */
    List<String> notificationList;
    /**
     * Groups shown in the list; bindData keeps only those whose identifier is "subscriptions" or
     * "system".
     */
    List<NotificationGroup> notificationItemsList;
    private RecyclerView recycle_view;
    public NotificationPreferenceAdapter notificationPreferenceAdapter;
    private TextView titleTv, applyTv, notificationToneDescription, notificationTv, headerTitleTv, notificationSoundTv;
    private Call<NotificationPreferenceModel> notificationPreferenceModelCall;
    private Call<NotificationUpdateModel> notificationUpdateModelCall;
    /**
     * Last settings response whose status was not FAILURE; while non-null, sendApiCall binds it
     * without a network request.
     */
    private NotificationPreferenceModel preferenceModel;
    private NotificationUpdateModel updateModel;
    private ImageView tvBack;
    private boolean isTablet;
    private RelativeLayout mainRelativeLayout;
    private ToggleButton notificationTb, notificationSoundTb;
    private SharedPreferences shared;
    /**
     * Each holds "1" when its toggle is checked and "0" otherwise; sendUpdateNotificationAPi sends
     * these field values to the server.
     */
    private String disable_notification, disable_notification_sound;
    ProgressBar progressBar;
    Context mContext;
    private Translations translations;
    private Toolbar hedlay;
    private TabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once per fragment instance; only the layout branch in onCreateView uses it.
        isTablet = getResources().getBoolean(R.bool.is_tablet);
        shared = PreferenceManager.getDefaultSharedPreferences(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notification_preference_fragment, container, false);
        // The host activity, used by the click handlers and network callbacks for every Utility
        // and RestClient call.
        mContext = getActivity();
        translations = Utility.getAllTranslations(mContext);
        progressBar = view.findViewById(R.id.progress_bar);
        recycle_view = view.findViewById(R.id.recycle_view);
        tvBack = view.findViewById(R.id.back_btn);
        headerTitleTv = view.findViewById(R.id.header_title_tv);
        titleTv = view.findViewById(R.id.title_tv);
        notificationSoundTv = view.findViewById(R.id.notification_sound_txt_tv);
        notificationTv = view.findViewById(R.id.notification_txt_tv);
        applyTv = view.findViewById(R.id.apply_tv);
        notificationToneDescription = view.findViewById(R.id.notification_tone_description_tv);
        notificationTb = view.findViewById(R.id.notification_autoplay);
        notificationSoundTb = view.findViewById(R.id.notification_sound_autoplay);
        tabLayout = view.findViewById(R.id.tabs);
        disableNotification = view.findViewById(R.id.dim_notification);
        lineBtn = view.findViewById(R.id.line_btn);
        hedlay = view.findViewById(R.id.hedlay);
        mainRelativeLayout = view.findViewById(R.id.main_rl);
        // Vertical, non-reversed list; the fixed-size hint lets RecyclerView skip re-measuring
        // itself when the adapter's contents change.
        recycle_view.setHasFixedSize(true);
        recycle_view.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Starts empty, so pressing apply before bindData runs sends an empty filter string.
        notificationList = new ArrayList<>();
        // Both branches show the toolbar and hide the apply text and title; only the tablet branch
        // sets the title text, and the apply size is 14sp on tablets against 10sp otherwise.
        if (isTablet) {
            titleTv.setText(Utility.getStringFromJson(mContext, translations.getNotifications_text()));
            hedlay.setVisibility(View.VISIBLE);
            applyTv.setVisibility(View.GONE);
            titleTv.setVisibility(View.GONE);
            applyTv.setTextSize(14);
        } else {
            hedlay.setVisibility(View.VISIBLE);
            applyTv.setVisibility(View.GONE);
            titleTv.setVisibility(View.GONE);
            applyTv.setTextSize(10);
        }

        applyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                // The HashSet drops repeated identifiers, and the list built from it follows the
                // set's iteration order, not the order of selection.
                Set<String> mSet = new HashSet<String>();
                mSet.addAll(notificationList);
                ArrayList<String> mAnswerListFinal = new ArrayList<String>(mSet);
                // Joins with commas and no comma before the first item: {"system","subscriptions"}
                // gives "system,subscriptions" in set order, and an empty set gives "".
                String listString = "";
                for (String s : mAnswerListFinal) {
                    if (listString.equalsIgnoreCase("")) {
                        listString = s;
                    } else
                        listString = listString + "," + s;
                }

                sendUpdateNotificationAPi(true, disable_notification, disable_notification_sound, listString);
            }
        });
        notificationToneDescription.setText(Utility.getStringFromJson(mContext, translations.getNotification_tone_description()));
        headerTitleTv.setText(Utility.getStringFromJson(mContext, translations.getNotification_settings_title()));
        notificationTv.setText(Utility.getStringFromJson(mContext, translations.getNotifications_text()));
        notificationSoundTv.setText(Utility.getStringFromJson(mContext, translations.getNotification_tone_title()));
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.doubleClickHandler(view);
                // Portrait opens the mobile settings screen and landscape the tablet one, whatever
                // isTablet says.
                if (Utility.isPortrait(mContext)) {
                    Utility.startActivity(mContext, NotificationsSettingMobActivity.class, true, null);
                } else {
                    Utility.startActivity(mContext, NotificationsSettingTabActivity.class, true, null);
                }

            }
        });
        // Takes the flags from the toggles' inflated state so they have values before the server
        // data arrives; bindData overwrites them. The dim overlay covers the group list while
        // notifications are off.
        if (notificationTb.isChecked()) {
            disableNotification.setVisibility(View.GONE);
            disable_notification = "1";
        } else {
            disableNotification.setVisibility(View.VISIBLE);
            disable_notification = "0";
        }

        if (notificationSoundTb.isChecked()) {
            disable_notification_sound = "1";
        } else {
            disable_notification_sound = "0";
        }
        // When the view is recreated while this fragment instance still holds preferenceModel,
        // this rebinds from memory instead of requesting again.
        sendApiCall(true);
        return view;
    }


    /**
     * Called from bindData only after the toggles have been set from server data, so those
     * programmatic setChecked calls do not fire these listeners or reveal the apply text. Each
     * call replaces the previous listeners.
     */
    public void setChangeListener() {
        notificationTb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    disableNotification.setVisibility(View.GONE);
                    disableNotification.bringToFront();
                    disable_notification = "1";
                } else {
                    disableNotification.setVisibility(View.VISIBLE);
                    disable_notification = "0";
                    // A clickable overlay consumes touches, so the group rows beneath it cannot be
                    // changed while notifications are off.
                    disableNotification.setClickable(true);
                }
                // Any change reveals apply, including toggling back to the value the server sent.
                applyTv.setVisibility(View.VISIBLE);
            }
        });

        notificationSoundTb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    disable_notification_sound = "1";

                } else {
                    disable_notification_sound = "0";
                }
                applyTv.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Adopts the list the adapter passes as the current selection, refreshes rows from the clicked
     * position onward and reveals the apply text.
     */
    private NotificationPreferenceAdapter.OnItemClickListener notificationfiltersListener = new NotificationPreferenceAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(List<String> notificationLists, int position) {
            notificationList = notificationLists;
            notificationPreferenceAdapter.notifyItemRangeChanged(position, notificationPreferenceAdapter.getItemCount());
            applyTv.setVisibility(View.VISIBLE);
        }
    };

    /**
     * retrofit api
     */

    private void sendApiCall(final boolean isShowProgress) {
        // A cached model makes this a pure rebind with no progress bar and no request.
        if (preferenceModel != null) {
            bindData();
            return;
        }

        // Offline, it returns silently: no spinner, no message, no retry.
        if (!new ConnectionDetector(mContext).isConnectingToInternet()) {

            return;

        }
        if (isShowProgress && progressBar != null) {
            if (!progressBar.isShown())
                progressBar.setVisibility(View.VISIBLE);
        }

        // The request is authenticated with the client id, the API key and the login session id
        // converted to a string.
        notificationPreferenceModelCall = RestClient.getInstance(getActivity()).getApiService().
                getNotificationsSettings(Utility.getClientId(mContext), Utility.getApiKey(mContext), String.valueOf(Utility.getLoginSessionId(mContext)));
        notificationPreferenceModelCall.enqueue(new Callback<NotificationPreferenceModel>() {
            @Override
            public void onResponse(Call<NotificationPreferenceModel> call, final Response<NotificationPreferenceModel> response) {
                // The spinner is hidden before the response code is examined, whatever the
                // outcome.
                if (progressBar != null) {
                    if (progressBar.isShown())
                        progressBar.setVisibility(View.GONE);
                }

                // Utility.isFailure receives the response code; the handler's onFailure re-issues
                // this same request with the same progress flag, and goDefault processes the body.
                Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        sendApiCall(isShowProgress);
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            // The body is kept as preferenceModel only when its status is not
                            // FAILURE, so a later sendApiCall rebinds it instead of fetching again.
                            preferenceModel = response.body();
                            // A FAILURE status with type "user_not_login" logs the device out to
                            // the splash screen; for any FAILURE the model is cleared so it is
                            // neither cached nor bound.
                            if (preferenceModel.getStatus().equals("FAILURE")) {
                                if (preferenceModel.getType().equalsIgnoreCase("user_not_login")) {
                                    Utility.LogoutDeviceManager(mContext, SplashScreen.class);
                                }
                                preferenceModel = null;
                            } else {
                                if (preferenceModel == null)
                                    return;
                                else
                                    bindData();
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<NotificationPreferenceModel> call, Throwable t) {
                if (progressBar != null) {
                    if (progressBar.isShown())
                        progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Returns early when there is no model, so calling it before the first response does nothing.
     */
    private void bindData() {
        if (preferenceModel == null)
            return;

        // Only "1", compared case-insensitively, checks a toggle; any other value leaves it
        // unchecked.
        if (preferenceModel.getData().getNotificationSettings().getNotification().equalsIgnoreCase("1")) {
            notificationTb.setChecked(true);
        } else {
            notificationTb.setChecked(false);
        }

        if (preferenceModel.getData().getNotificationSettings().getNotificationTone().equalsIgnoreCase("1")) {
            notificationSoundTb.setChecked(true);
        } else {
            notificationSoundTb.setChecked(false);
        }
        // Attached after both setChecked calls so that filling the toggles is not treated as a
        // user change.
        setChangeListener();
        // Recomputes the overlay and flags from the toggle states just taken from the server, as
        // onCreateView does from the inflated state.
        if (notificationTb.isChecked()) {
            disableNotification.setVisibility(View.GONE);
            disable_notification = "1";
        } else {
            disableNotification.setVisibility(View.VISIBLE);
            disable_notification = "0";
        }

        if (notificationSoundTb.isChecked()) {
            disable_notification_sound = "1";
        } else {
            disable_notification_sound = "0";
        }

        // Fresh lists on every bind discard any earlier local selection that was not applied.
        notificationList = new ArrayList<>();
        notificationItemsList = new ArrayList<>();
        // A null group list gives zero iterations. Example: system selected "1", marketing
        // selected "1", subscriptions selected "0" give items [system, subscriptions] and
        // selection [system].
        for (int m = 0; preferenceModel.getData().getNotificationSettings().getNotificationGroups() != null && m < preferenceModel.getData().getNotificationSettings().getNotificationGroups().size(); m++) {
            if (preferenceModel.getData().getNotificationSettings().getNotificationGroups().get(m).getIdentifier().equalsIgnoreCase("subscriptions") ||
                    preferenceModel.getData().getNotificationSettings().getNotificationGroups().get(m).getIdentifier().equalsIgnoreCase("system")) {
                if (preferenceModel.getData().getNotificationSettings().getNotificationGroups().get(m).getIsSelected().equalsIgnoreCase("1")) {
                    notificationList.add(preferenceModel.getData().getNotificationSettings().getNotificationGroups().get(m).getIdentifier());
                }
                notificationItemsList.add(preferenceModel.getData().getNotificationSettings().getNotificationGroups().get(m));

            }
        }
        // The adapter is built whenever the server returned any group, even if none passed the
        // filter; with no groups the RecyclerView keeps whatever adapter it had.
        if (preferenceModel.getData().getNotificationSettings().getNotificationGroups() != null && preferenceModel.getData().getNotificationSettings().getNotificationGroups().size() > 0) {
            notificationPreferenceAdapter = new NotificationPreferenceAdapter(mContext, notificationItemsList, notificationList, notificationfiltersListener);
            recycle_view.setAdapter(notificationPreferenceAdapter);
        }
    }

    /**
     * retrofit api
     */

    private void sendUpdateNotificationAPi(final boolean isShowProgress, final String notificationActivate, final String notificationSound, final String notificationfilter) {

        // Offline, it returns without a request; the apply text stays visible so the user can try
        // again.
        if (!new ConnectionDetector(mContext).isConnectingToInternet()) {

            return;

        }
        if (isShowProgress && progressBar != null) {
            if (!progressBar.isShown())
                progressBar.setVisibility(View.VISIBLE);
        }

        // The filter argument is sent together with the two flag fields, which hold the toggles'
        // latest states.
        notificationUpdateModelCall = RestClient.getInstance(getActivity()).getApiService().
                setUpdateNotificationsSettings(Utility.getClientId(mContext), Utility.getApiKey(mContext), String.valueOf(
                        Utility.getLoginSessionId(mContext)), disable_notification, disable_notification_sound, notificationfilter);
        notificationUpdateModelCall.enqueue(new Callback<NotificationUpdateModel>() {
            @Override
            public void onResponse(Call<NotificationUpdateModel> call, final Response<NotificationUpdateModel> response) {
                if (progressBar != null) {
                    if (progressBar.isShown())
                        progressBar.setVisibility(View.GONE);
                }

                // As in sendApiCall, the handler's onFailure repeats the update with the same
                // arguments.
                Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        sendUpdateNotificationAPi(isShowProgress, notificationActivate, notificationSound, notificationfilter);
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            updateModel = response.body();
                            // On FAILURE the apply text stays visible; a "user_not_login" type
                            // additionally logs the device out.
                            if (updateModel.getStatus().equals("FAILURE")) {
                                if (updateModel.getType().equalsIgnoreCase("user_not_login")) {
                                    Utility.LogoutDeviceManager(mContext, SplashScreen.class);
                                }
                            } else {
                                if (updateModel == null) {
                                    return;
                                } else {
                                    // After a successful update the cached model is dropped, so
                                    // the next sendApiCall fetches the saved settings instead of
                                    // rebinding the old ones, and apply is hidden again.
                                    preferenceModel = null;
                                    applyTv.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<NotificationUpdateModel> call, Throwable t) {
                if (progressBar != null) {
                    if (progressBar.isShown())
                        progressBar.setVisibility(View.GONE);
                }
            }
        });
    }
}
