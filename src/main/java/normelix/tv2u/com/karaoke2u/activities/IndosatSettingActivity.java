/*
 * Runs a full-screen settings screen where the user changes the app language and the channel-list
 * orientation; a logged-in user with VOD enabled can also change the parental PIN and rating. Each
 * setting opens its own Dialog built from a layout. Language and orientation choices are written
 * through Utility and MyConfiguration. The parental flow chains two Retrofit calls: a password
 * check whose success opens the PIN dialog, then a PIN update whose success stores the chosen
 * rating title in SharedPreferences. A confirmed language change sets isLanguageChange, so leaving
 * the screen restarts the app at SplashScreen instead of only finishing it.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.SettingLanguageAdapter;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.custom.RangeSliderView;
import normelix.tv2u.com.karaoke2u.fragments.PlaybackPlayerControlsFragment;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.models.app_configuration.ParentalAgeGroups;
import normelix.tv2u.com.karaoke2u.models.available_language.AvailableLanguages;
import normelix.tv2u.com.karaoke2u.models.available_language.Data;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.update_parental_pin.UpdateParentalPinModel;
import normelix.tv2u.com.karaoke2u.models.user_settings.UserSettingsModel;
import normelix.tv2u.com.karaoke2u.models.verify_password.ParentalRating;
import normelix.tv2u.com.karaoke2u.models.verify_password.VerifyPasswordModel;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.MyConfiguration;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Registered as the language adapter's section listener, so taps in the language list come back
 * through onSectionClick, which previews the pick before it is confirmed.
 */
public class IndosatSettingActivity extends AppCompatActivity implements SettingLanguageAdapter.OnSectionClickListener {

    private RelativeLayout parentRow;
    private ImageView back_btn;
    private CustomLoadingDialog loadingDialog;
    private Context mContext;
    private TextView lang_txt_tv, toolbar_title_text, parentalStatusText, langtext;
    private MyConfiguration myConfiguration;
    private RadioButton horizontal, vertical;
    private TextView orientationText, horizontal_text, vertical_text, orientation_txt_tv;
    private LinearLayout orientation_row;
    /**
     * Translated label of the orientation in effect when the orientation row was tapped;
     * revertOrientationIfCancelled compares against it to restore that orientation on cancel.
     */
    private String orientationValue;
    private Button confirmButton, cancelButton;

    private SettingLanguageAdapter settingLanguageAdapter;
    /**
     * previousLangIndex is the list index of the saved language, and stays 0 if onCreate finds no
     * matching code. currentLangIndex is the tapped but unconfirmed index, where -1 means no pick
     * is pending.
     */
    private int previousLangIndex, currentLangIndex = -1;
    VerifyPasswordModel verifyModel;
    UpdateParentalPinModel updateParentalPinModel;
    SharedPreferences shared;
    Call<VerifyPasswordModel> verifyModelCall;
    boolean isMusicPlaying;
    /**
     * Keeps the two orientation radio buttons exclusive: checking one unchecks the other, and
     * unchecking fires nothing further because only the checked branch acts.
     */
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (buttonView, isChecked) -> {
        if (isChecked) {
            if (buttonView.getId() == R.id.horizontal) {
                vertical.setChecked(false);
            }
            if (buttonView.getId() == R.id.vertical) {
                horizontal.setChecked(false);
            }
        }
    };
    PlaybackPlayerControlsFragment mControlsFragmentMusic;
    private PlayerScreen playerScreen;
    private Data availableLanguagesData;
    /**
     * isLanguageChange records that a new language was saved on this screen and switches both back
     * paths to an app restart. isLanguageClick blocks a second confirm while a language save is in
     * progress.
     */
    private boolean isLanguageChange = false, isLanguageClick = false;
    Call<UpdateParentalPinModel> updateParentalPinModelCall;
    private Translations translations;
    /**
     * Only ever set to true in this class, so the pulse shown in checkMusicPlayer depends on
     * whether music is playing.
     */
    boolean isMusicPulseVisible = true;
    Call<UserSettingsModel> userSettingsModelCall;
    UserSettingsModel userSettingsModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.indo_setting_activity);

        mContext = IndosatSettingActivity.this;
        shared = PreferenceManager.getDefaultSharedPreferences(this);

        back_btn = findViewById(R.id.back_btn);
        toolbar_title_text = findViewById(R.id.toolbar_title_text);
        parentRow = findViewById(R.id.parent_row);
        lang_txt_tv = findViewById(R.id.lang_txt_tv);
        langtext = findViewById(R.id.langtext);
        parentalStatusText = findViewById(R.id.parental_status_text);
        // Translations and language data must be loaded before setViewsInfo and the listeners
        // below, since every label is read from them.
        translations = Utility.getAllTranslations(mContext);
        availableLanguagesData = Utility.getMultiLanguageObject(mContext);
        myConfiguration = new MyConfiguration(this);
        orientationText = findViewById(R.id.orientationText);
        orientation_row = findViewById(R.id.orientation_row);
        orientation_txt_tv = findViewById(R.id.orientation_txt_tv);

        // The orientation row starts hidden, so its click listener only matters if the row is made
        // visible elsewhere.
        orientation_row.setVisibility(View.GONE);

        // There is no break, so if several entries share the saved code, the last one wins; with
        // no match previousLangIndex keeps its default of 0.
        for (int i = 0; i < availableLanguagesData.getAvailableLanguages().size(); i++) {
            if (availableLanguagesData.getAvailableLanguages()
                    .get(i)
                    .getLangCode()
                    .equalsIgnoreCase(Utility.getLanguageCode(mContext))) {
                previousLangIndex = i;
            }
        }

        // Fills the labels with the saved language and then shows the last stored parental rating
        // title, if any.
        setViewsInfo();
        showParentalStatus();

        // After a confirmed language change, this starts SplashScreen in a cleared new task so
        // every screen is recreated with the new language; otherwise it only closes this screen.
        back_btn.setOnClickListener(v -> {
            Utility.doubleClickHandler(v);
            if (isLanguageChange) {
                Intent i = new Intent(mContext, SplashScreen.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            } else {
                finish();
            }
        });
        langtext.setOnClickListener(v -> {
            Utility.doubleClickHandler(v);
            // Cleared before each dialog opens so that a guard left set by an earlier dialog
            // cannot block confirm in the new one.
            isLanguageClick = false;
            showLanguageDialog();
        });
        orientation_row.setOnClickListener(v -> {
            Utility.doubleClickHandler(v);
            // Captures the orientation in effect now as a translated label, before the dialog can
            // change it, so cancel can restore it.
            if (myConfiguration.isHorizontal()) {
                orientationValue = Utility.getStringFromJson(mContext, translations.getHorizontal_text(), "Horizontal_text");
            } else {
                orientationValue = Utility.getStringFromJson(mContext, translations.getVertical_text(), "Vertical_text");
            }
            showOrientationDialog();

        });
        orientation_txt_tv.setText(Utility.getStringFromJson(mContext, translations.getChannel_list_text(), "Channel_list_text"));
        // Shows the orientation currently stored in MyConfiguration next to the channel-list
        // label.
        displayCurrentOrientationValue();
        parentRow.setOnClickListener(v -> {
            Utility.doubleClickHandler(v);
            confirmPasswordVerification();
        });

        // The parental control row appears only when VOD is enabled and a user is logged in,
        // because its flow needs a session id for the server calls.
        if (Utility.isVodEnable(getApplicationContext()) && Utility.isUserLogin(this)) {
            parentRow.setVisibility(View.VISIBLE);
        } else {
            parentRow.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the toolbar title, language name and language label in the saved language; cancel in
     * the language dialog repeats these calls to undo the preview made by onSectionClick.
     */
    private void setViewsInfo() {
        toolbar_title_text.setText(Utility.getStringFromJson(mContext, translations.getSettings_text()));
        langtext.setText(Utility.getLanguageName(mContext));
        lang_txt_tv.setText(Utility.getStringFromJson(mContext, translations.getLanguage_text()));
        loadingDialog = new CustomLoadingDialog(mContext);
    }

    //> Language

    public void showLanguageDialog() {
        // A new Dialog and a new adapter are built on every call, so no selection state carries
        // over except previousLangIndex and currentLangIndex.
        final Dialog dialog = new Dialog(this);
        RelativeLayout view = (RelativeLayout) getLayoutInflater().inflate(R.layout.setting_language_dialog, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setDimAmount(0.8f);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));

        // Kept in fields rather than locals because onSectionClick relabels these buttons in the
        // tapped language.
        cancelButton = view.findViewById(R.id.cancel_button);
        confirmButton = view.findViewById(R.id.contact_button);
        ProgressBar progress_bar = view.findViewById(R.id.progress_bar);
        final RecyclerView languageList = view.findViewById(R.id.languages);
        languageList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        languageList.setLayoutManager(linearLayoutManager);


        confirmButton.setText(Utility.getStringFromJson(mContext, translations.getOk_text()));
        cancelButton.setText(Utility.getStringFromJson(mContext, translations.getCancel_text()));
        // Kept in a field so onSectionClick can mark the tapped row through updatePosition.
        settingLanguageAdapter = new SettingLanguageAdapter(mContext,
                availableLanguagesData.getAvailableLanguages());
        settingLanguageAdapter.setSectionClickListener(this);
        languageList.setAdapter(settingLanguageAdapter);

        cancelButton.setOnClickListener(view1 -> {
            // Drops the pending pick and puts the labels back to the saved language, undoing any
            // preview from onSectionClick.
            currentLangIndex = -1;
            langtext.setText(Utility.getLanguageName(mContext));
            toolbar_title_text.setText(Utility.getStringFromJson(mContext, translations.getSettings_text()));
            lang_txt_tv.setText(Utility.getStringFromJson(mContext, translations.getLanguage_text()));
            dialog.dismiss();
        });

        confirmButton.setOnClickListener(view1 -> {
            Utility.doubleClickHandler(view1);
            // SET USER SELECTED LANGUAGE
            if (currentLangIndex != previousLangIndex && currentLangIndex != -1) {
                if (!isLanguageClick) {
                    // Set before saving so that repeated taps while the request runs fall through
                    // to neither branch and do nothing.
                    isLanguageClick = true;
                    isLanguageChange = true;
                    // The new code is stored locally before any request, so updateUserSetting
                    // sends this new code to the server.
                    Utility.setLanguageCode(mContext, availableLanguagesData.getAvailableLanguages().get(currentLangIndex).getLangCode());
                    Utility.setLanguageName(mContext, availableLanguagesData.getAvailableLanguages().get(currentLangIndex).getLangName());

                    // Moving the saved index forward means a later confirm with the same language
                    // counts as no change.
                    previousLangIndex = currentLangIndex;
                    currentLangIndex = -1;

                    // A logged-in user's choice is also sent to the server, and the dialog stays
                    // open with the progress bar until the response; a guest only has the local
                    // save.
                    if (Utility.isUserLogin(mContext)) {
                        if (progress_bar != null && !progress_bar.isShown()) {
                            progress_bar.setVisibility(View.VISIBLE);
                        }
                        updateUserSetting(dialog, progress_bar);
                    } else {
                        dialog.dismiss();
                    }
                }
            } else {
                // This dismisses only when no save is running; while a save is running the dialog
                // closes from updateUserSetting instead.
                if (!isLanguageClick) {
                    isLanguageClick = false;
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onSectionClick(int current_lang_index) {
        currentLangIndex = current_lang_index;
        settingLanguageAdapter.updatePosition(currentLangIndex);
        langtext.setText(availableLanguagesData.getAvailableLanguages().get(current_lang_index).getLangName());
        // Each translation field holds a JSON object keyed by language code; with code "en" the
        // label is read from key "en". If a key is missing, JSONException skips the remaining
        // labels in this block.
        try {
            JSONObject jobject = new JSONObject(translations.getSettings_text());
            toolbar_title_text.setText(jobject.getString(availableLanguagesData.getAvailableLanguages().get(current_lang_index).getLangCode()));
            jobject = new JSONObject(translations.getLanguage_text());
            lang_txt_tv.setText(jobject.getString(availableLanguagesData.getAvailableLanguages().get(current_lang_index).getLangCode()));
            jobject = new JSONObject(translations.getOk_text());
            confirmButton.setText(jobject.getString(availableLanguagesData.getAvailableLanguages().get(current_lang_index).getLangCode()));
            jobject = new JSONObject(translations.getCancel_text());
            cancelButton.setText(jobject.getString(availableLanguagesData.getAvailableLanguages().get(current_lang_index).getLangCode()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {

        // After a language change, this finishes every activity in the task and starts
        // SplashScreen fresh without history, instead of the default back step.
        if (isLanguageChange) {
            ActivityCompat.finishAffinity(this);
            Intent i = new Intent(mContext, SplashScreen.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(i);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    //update user settings
    private void updateUserSetting(Dialog dialog, ProgressBar loading_pb) {
        userSettingsModelCall = RestClient.getInstance(getApplicationContext()).getApiService()
                .updateUserSetting(Utility.getClientId(this.getApplication()),
                        Utility.getApiKey(this.getApplication()), String.valueOf(Utility.getLoginSessionId(this.getApplication())),
                        Utility.getLanguageCode(mContext));

        userSettingsModelCall.enqueue(new Callback<UserSettingsModel>() {
            @Override
            public void onResponse(Call<UserSettingsModel> call, Response<UserSettingsModel> response) {
                // When Utility.isFailure routes to onFailure for this response code, the same
                // request is sent again with the same arguments; otherwise goDefault handles the
                // response.
                Utility.isFailure(getApplicationContext(), response.code(), new DynamicAPIHandler() {
                    public void onFailure() {
                        updateUserSetting(dialog, loading_pb);
                    }

                    public void goDefault() {
                        // Every outcome here, successful or not, hides the progress bar, clears
                        // the confirm guard and closes the dialog; the returned status changes
                        // nothing else.
                        if (response.isSuccessful()) {
                            userSettingsModel = response.body();
                            if (userSettingsModel.getStatus().equalsIgnoreCase("success")) {
                                if (loading_pb != null && loading_pb.isShown())
                                    loading_pb.setVisibility(View.GONE);
                            } else {
                                if (loading_pb != null && loading_pb.isShown())
                                    loading_pb.setVisibility(View.GONE);
                            }
                        } else {
                            if (loading_pb != null && loading_pb.isShown())
                                loading_pb.setVisibility(View.GONE);
                        }
                        isLanguageClick = false;
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onFailure(Call<UserSettingsModel> call, Throwable t) {
                // On a network failure the guard and progress bar are cleared but the dialog stays
                // open. A later confirm only dismisses it, since the language was already saved
                // locally and currentLangIndex was reset to -1.
                isLanguageClick = false;
                if (loading_pb != null && loading_pb.isShown()) {
                    loading_pb.setVisibility(View.GONE);
                }
            }
        });
    }


    //Orientation
    public void showOrientationDialog() {
        // Builds the orientation dialog; MyConfiguration is written only when confirm is tapped,
        // and cancel rewrites it from orientationValue.
        final Dialog dialog = new Dialog(this);
        RelativeLayout view = (RelativeLayout) getLayoutInflater().inflate(R.layout.fragment_loader_full_screen_channel_list_setting_mobile, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setDimAmount(0.8f);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));

        Button cancel_button = view.findViewById(R.id.cancel_button);
        Button contact_button = view.findViewById(R.id.contact_button);
        contact_button.setText(Utility.getStringFromJson(mContext, translations.getOk_text(), "Ok_text"));
        cancel_button.setText(Utility.getStringFromJson(mContext, translations.getCancel_text(), "Cancel_text"));

        horizontal_text = view.findViewById(R.id.horizontal_text);
        vertical_text = view.findViewById(R.id.vertical_text);
        horizontal_text.setText(Utility.getStringFromJson(mContext, translations.getHorizontal_text(), "Horizontal_text"));
        vertical_text.setText(Utility.getStringFromJson(mContext, translations.getVertical_text(), "Vertical_text"));

        horizontal = view.findViewById(R.id.horizontal);
        // The listener is attached before the preselect below, so checking the stored orientation
        // also unchecks the other button.
        horizontal.setOnCheckedChangeListener(onCheckedChangeListener);
        vertical = view.findViewById(R.id.vertical);
        vertical.setOnCheckedChangeListener(onCheckedChangeListener);

        if (myConfiguration.isHorizontal()) {
            horizontal.setChecked(true);
        } else {
            vertical.setChecked(true);
        }

        // Restores the orientation captured when the row was tapped and refreshes the label before
        // closing.
        cancel_button.setOnClickListener(view1 -> {
            Utility.doubleClickHandler(view1);
            revertOrientationIfCancelled();
            dialog.dismiss();
        });

        // The horizontal button decides the result: when it is not checked, VERTICAL is stored.
        contact_button.setOnClickListener(view1 -> {
            Utility.doubleClickHandler(view1);
            if (horizontal.isChecked()) {
                myConfiguration.setOrientationFullScreenChannelList(Utility.FullScreenChannelListOrientation.HORIZONTAL);
            } else {
                myConfiguration.setOrientationFullScreenChannelList(Utility.FullScreenChannelListOrientation.VERTICAL);
            }
            closeOrientationDialog();
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Matches orientationValue against the translated horizontal label; any other value, including
     * the vertical label, restores VERTICAL. orientationValue must have been set by the
     * orientation row click first.
     */
    public void revertOrientationIfCancelled() {
        if (orientationValue.equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getHorizontal_text(), "Horizontal_text"))) {
            myConfiguration.setOrientationFullScreenChannelList(Utility.FullScreenChannelListOrientation.HORIZONTAL);
        } else {
            myConfiguration.setOrientationFullScreenChannelList(Utility.FullScreenChannelListOrientation.VERTICAL);
        }
        closeOrientationDialog();
    }

    /**
     * Closing only refreshes the displayed orientation label; the dialog itself is dismissed by
     * the caller.
     */
    public void closeOrientationDialog() {
        displayCurrentOrientationValue();
    }

    /**
     * Reads the stored orientation from MyConfiguration and shows its translated label.
     */
    private void displayCurrentOrientationValue() {
        if (myConfiguration.isHorizontal()) {
            orientationText.setText(Utility.getStringFromJson(mContext, translations.getHorizontal_text(), "Horizontal_text"));
        } else {
            orientationText.setText(Utility.getStringFromJson(mContext, translations.getVertical_text(), "Vertical_text"));
        }
    }

    //change parental control
    public void confirmPasswordVerification() {
        // First step of the parental flow: asks for the account password, and only a SUCCESS reply
        // from verifyPasswordWebService opens the PIN dialog.
        final Dialog dialog = new Dialog(this);
        RelativeLayout view = (RelativeLayout) getLayoutInflater().inflate(R.layout.verify_password_dialog, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setDimAmount(0.8f);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        EditText parentel_edit_text = view.findViewById(R.id.parental_edit_text);
        TextView parental_heading_tv = view.findViewById(R.id.parental_control_heading_tv);
        TextView parental_sub_heading_tv = view.findViewById(R.id.parental_control_sub_heading_tv);
        Button cancel_button = view.findViewById(R.id.cancel_button);
        Button contact_button = view.findViewById(R.id.contact_button);
        ProgressBar loading_pb = view.findViewById(R.id.loading_pb);

        parental_sub_heading_tv.setText(Utility.getStringFromJson(mContext, translations.getPc_pw_verification_description(), "Pc_pw_verification_description"));
        parentel_edit_text.setHint(Utility.getStringFromJson(mContext, translations.getPc_enter_pw(), "Pc_enter_pw"));
        cancel_button.setText(Utility.getStringFromJson(mContext, translations.getCancel_text(), "Cancel_text"));
        contact_button.setText(Utility.getStringFromJson(mContext, translations.getConfirm_text(), "Confirm_text"));
        parental_heading_tv.setText(Utility.getStringFromJson(mContext, translations.getPc_pw_verification_heading(), "Pc_pw_verification_heading"));

        cancel_button.setOnClickListener(view1 -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(parentel_edit_text.getWindowToken(), 0);
            dialog.dismiss();
        });

        contact_button.setOnClickListener(view1 -> {
            Utility.doubleClickHandler(view1);
            // An empty field shows a toast and sends nothing. Otherwise the keyboard is hidden and
            // the progress bar is shown once, brought to the front so it draws above the dialog
            // content.
            if (parentel_edit_text != null
                    && parentel_edit_text.getText().toString().length() > 0) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(parentel_edit_text.getWindowToken(), 0);
                if (loading_pb != null && !loading_pb.isShown()) {
                    loading_pb.setVisibility(View.VISIBLE);
                    loading_pb.bringToFront();
                }
                verifyPasswordWebService(parentel_edit_text.getText().toString(), loading_pb, dialog);
            } else {
                Toast.makeText(IndosatSettingActivity.this, Utility.getStringFromJson(mContext, translations.getEmpty_password(), "Empty_password"), Toast.LENGTH_SHORT).show();
            }
        });
        // Clears the hint while the field has focus and restores the translated hint when focus
        // leaves.
        parentel_edit_text.setOnFocusChangeListener((view1, b) -> {
            if (b) {
                parentel_edit_text.setHint("");
            } else {
                parentel_edit_text.setHint(Utility.getStringFromJson(mContext, translations.getPc_enter_pw(), "Pc_enter_pw"));
            }
        });
        dialog.show();
    }

    /**
     * The password must pass Utility.validInputFields before any request is made; if it fails, the
     * progress bar is hidden and a special-character toast is shown.
     */
    private void verifyPasswordWebService(String password, ProgressBar loading_pb, Dialog dialog) {
        if (Utility.validInputFields(password)) {
            verifyModelCall = RestClient.getInstance(getApplicationContext()).getApiService()
                    .verifyPassword(Utility.getClientId(this.getApplication()),
                            Utility.getApiKey(this.getApplication()), String.valueOf(Utility.getLoginSessionId(this.getApplication())),
                            password);

            verifyModelCall.enqueue(new Callback<VerifyPasswordModel>() {
                @Override
                public void onResponse(Call<VerifyPasswordModel> call, Response<VerifyPasswordModel> response) {
                    // As with the language update, a routed failure resends the same password with
                    // the same progress bar and dialog.
                    Utility.isFailure(getApplicationContext(), response.code(), new DynamicAPIHandler() {
                        public void onFailure() {
                            verifyPasswordWebService(password, loading_pb, dialog);
                        }

                        public void goDefault() {
                            if (response.isSuccessful()) {
                                verifyModel = response.body();
                                if (loading_pb != null && loading_pb.isShown())
                                    loading_pb.setVisibility(View.GONE);
                                // On FAILURE, user_not_login logs the device out to SplashScreen
                                // and invalid_password shows the server message; any other type
                                // only hides the progress bar and leaves the dialog open for
                                // another try.
                                if (verifyModel.getStatus().equals("FAILURE")) {
                                    if (verifyModel.getType().equalsIgnoreCase("user_not_login")) {
                                        //Logout
                                        Utility.LogoutDeviceManager(IndosatSettingActivity.this, SplashScreen.class);
                                    } else if (verifyModel.getType().equalsIgnoreCase("invalid_password")) {
                                        Toast.makeText(IndosatSettingActivity.this, verifyModel.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                } else if (verifyModel.getStatus().equals("SUCCESS")) {
                                    // The verify dialog closes only when data is present, and the
                                    // PIN dialog then opens prefilled with the current PIN and
                                    // rating.
                                    if (verifyModel != null && verifyModel.getData() != null) {
                                        dialog.dismiss();
                                        setParentControl(verifyModel.getData().getParentalPin(),
                                                verifyModel.getData().getParentalRating());
                                    }

                                }
                            }

                        }
                    });

                }

                @Override
                public void onFailure(Call<VerifyPasswordModel> call, Throwable t) {
                    if (loading_pb != null && loading_pb.isShown()) {
                        loading_pb.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            if (loading_pb != null && loading_pb.isShown())
                loading_pb.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), Utility.getStringFromJson(mContext, translations.getSpecial_character_check_text(), "Special_character_check_text"), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Second step of the parental flow: shows the PIN and a rating slider, whose positions come
     * from the parental age groups in the stored app configuration.
     */
    public void setParentControl(String parental_pin, ParentalRating parentalRating) {

        final Dialog dialog = new Dialog(this);
        RelativeLayout view = (RelativeLayout) getLayoutInflater().inflate(R.layout.parental_control_dialog, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setDimAmount(0.8f);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));

        // GETTING THE AVAILABLE PARENTAL CONTROL RATINGS
        String json = shared.getString("MyObject", null);
        Gson gson = new Gson();
        // The app configuration is read as JSON from the "MyObject" preference and parsed with
        // Gson to get the list of age groups.
        AppConfiguration appConfiguration = gson.fromJson(json, AppConfiguration.class);
        final List<ParentalAgeGroups> parentalAgeGroupsList =
                appConfiguration.getData().getParentalAgeGroups();

        EditText parental_edit_text = view.findViewById(R.id.parental_edittext);
        TextView parental_control_type_tv = view.findViewById(R.id.parental_control_type_tv);
        TextView parental_heading_tv = view.findViewById(R.id.heading_tv);
        TextView parental_control_heading_tv = view.findViewById(R.id.parental_control_heading_tv);
        Button cancel_button = view.findViewById(R.id.cancel_button);
        Button contact_button = view.findViewById(R.id.contact_button);
        ProgressBar loading_pb = view.findViewById(R.id.loading_pb);

        parental_heading_tv.setText(Utility.getStringFromJson(mContext, translations.getSettings_parentalcontrol(), "Settings_parentalcontrol"));
        parental_control_heading_tv.setText(Utility.getStringFromJson(mContext, translations.getPc_setting_pin_text(), "Pc_setting_pin_text"));
        cancel_button.setText(Utility.getStringFromJson(mContext, translations.getCancel_text(), "Cancel_text"));
        contact_button.setText(Utility.getStringFromJson(mContext, translations.getConfirm_text(), "Confirm_text"));
        parental_edit_text.setHint(Utility.getStringFromJson(mContext, translations.getPc_enter_pin(), "Pc_enter_pin"));

        // PRESELECT THE CURRENT PARENTAL RATING ON THE SLIDER
        RangeSliderView parental_seek_bar = view.findViewById(R.id.parental_seek_bar);
        // The slider gets one position per age group. It starts on the first group whose age limit
        // matches the current rating, ignoring case; with no match, no initial index is set.
        if (parentalAgeGroupsList != null && parentalAgeGroupsList.size() > 0) {
            parental_seek_bar.setRangeCount(parentalAgeGroupsList.size());
            for (int i = 0; i < parentalAgeGroupsList.size(); i++) {
                ParentalAgeGroups d = parentalAgeGroupsList.get(i);
                if (d != null && d.getAgeLimit() != null && d.getAgeLimit().equalsIgnoreCase(
                        parentalRating.getAgeLimit())) {
                    parental_seek_bar.setInitialIndex(i);
                    break;
                }
            }

        }

        // Prefills the current rating title and PIN; this title text is what confirm later sends
        // as the rating.
        parental_control_type_tv.setText(parentalRating.getTitle());
        parental_edit_text.setText(parental_pin);

        cancel_button.setOnClickListener(view1 -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(parental_edit_text.getWindowToken(), 0);


            dialog.dismiss();
        });

        // Sliding to index i shows the title of group i, so the rating sent on confirm follows the
        // slider through this label.
        RangeSliderView.OnSlideListener onSlideListener = index ->
                parental_control_type_tv.setText(parentalAgeGroupsList.get(index).getTitle());

        contact_button.setOnClickListener(view1 -> {
            Utility.doubleClickHandler(view1);
            // The empty check trims whitespace but the length check does not. For example, "1234"
            // is sent, "123" gets the length toast, and "   " gets the empty-PIN toast.
            if (parental_edit_text == null || parental_edit_text.getText().toString().trim().equalsIgnoreCase("")) {
                Toast.makeText(IndosatSettingActivity.this, Utility.getStringFromJson(mContext, translations.getPc_pin_empty(), "Pc_pin_empty"), Toast.LENGTH_SHORT).show();
            } else if (parental_edit_text.getText().length() > 3) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(parental_edit_text.getWindowToken(), 0);
                if (loading_pb != null && !loading_pb.isShown()) {
                    loading_pb.setVisibility(View.VISIBLE);
                    loading_pb.bringToFront();
                }
                // Sends the typed PIN and the rating title currently shown in the label.
                updatePINWebService(parental_edit_text.getText().toString(),
                        parental_control_type_tv.getText().toString(), loading_pb, dialog);
            } else {
                Toast.makeText(IndosatSettingActivity.this, Utility.getStringFromJson(mContext, translations.getPc_pin_character_limit(), "Pc_pin_character_limit"), Toast.LENGTH_SHORT).show();
            }
        });
        parental_seek_bar.setOnSlideListener(onSlideListener);
        dialog.show();
    }


    /**
     * Here ParentalRating is the String title taken from the dialog's label, not the
     * ParentalRating model type.
     */
    private void updatePINWebService(String ParentalPin, String ParentalRating, ProgressBar loading_pb, Dialog dialog) {
        updateParentalPinModelCall = RestClient.getInstance(getApplicationContext()).getApiService()
                .updateParentalPin(Utility.getClientId(this.getApplication()), Utility.getApiKey(this.getApplication()), String.valueOf(Utility.getLoginSessionId(this.getApplication())), ParentalPin, ParentalRating);
        updateParentalPinModelCall.enqueue(new Callback<UpdateParentalPinModel>() {
            @Override
            public void onResponse(Call<UpdateParentalPinModel> call, Response<UpdateParentalPinModel> response) {
                Utility.isFailure(getApplicationContext(), response.code(), new DynamicAPIHandler() {
                    public void onFailure() {
                        // A routed failure resends the same PIN and rating title.
                        updatePINWebService(ParentalPin, ParentalRating, loading_pb, dialog);
                    }

                    public void goDefault() {
                        if (response.isSuccessful()) {
                            updateParentalPinModel = response.body();

                            if (loading_pb != null && loading_pb.isShown())
                                loading_pb.setVisibility(View.GONE);
                            // On FAILURE, only user_not_login is acted upon, by logging out; other
                            // failure types leave the dialog open with the progress bar hidden.
                            if (updateParentalPinModel.getStatus().equals("FAILURE")) {
                                if (updateParentalPinModel.getType().equalsIgnoreCase("user_not_login")) {
                                    //Logout
                                    Utility.LogoutDeviceManager(IndosatSettingActivity.this, SplashScreen.class);
                                }
                            } else if (updateParentalPinModel.getStatus().equals("SUCCESS")) {
                                // The rating title is stored under PARENTAL_STATUS and shown on
                                // the settings row before the dialog closes.
                                shared.edit().putString(Utility.PARENTAL_STATUS, ParentalRating).apply();
                                showParentalStatus();

                                dialog.dismiss();
                            }
                        }

                    }
                });

            }

            @Override
            public void onFailure(Call<UpdateParentalPinModel> call, Throwable t) {
                // A network failure only hides the progress bar; the PIN dialog stays open.
                if (loading_pb != null && loading_pb.isShown()) {
                    loading_pb.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Shows the stored rating title; when none is stored, the text keeps whatever the layout or an
     * earlier call set.
     */
    private void showParentalStatus() {
        String parentalStatus = shared.getString(Utility.PARENTAL_STATUS, null);
        if (parentalStatus != null) {
            parentalStatusText.setText(parentalStatus);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume so the pulse on the playback controls matches the player state
        // after returning from another screen.
        checkMusicPlayer();
    }

    /**
     * Reads playWhenReady from the PlayerScreen instance and finds the playback controls fragment
     * in this layout. After 100 ms it shows the album art and pulse if music is playing, and
     * otherwise hides the pulse.
     */
    public void checkMusicPlayer() {
        try {
            playerScreen = PlayerScreen.getInstance(this);
            isMusicPlaying = playerScreen.getPlayWhenReady();

            mControlsFragmentMusic = (PlaybackPlayerControlsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_playback_controls_fragment);

            // A Handler built with no looper argument posts to the calling thread's looper, here
            // the main thread, so the runnable can touch views.
            android.os.Handler handler = new android.os.Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // isMusicPlaying was read when checkMusicPlayer ran, not when the runnable
                    // fires 100 ms later.
                    if (isMusicPlaying && isMusicPulseVisible) {
                        mControlsFragmentMusic.setAlbumArtImage();
                        mControlsFragmentMusic.pulseEffect.setVisibility(View.VISIBLE);
                    } else {
                        mControlsFragmentMusic.pulseEffect.setVisibility(View.GONE);
                    }


                }
            }, 100);
        } catch (Exception e) {
            // Any exception thrown while setting up the check, such as a failed cast of the
            // fragment, is printed, and the pulse is left unchanged.
            e.printStackTrace();
        }

    }
}
