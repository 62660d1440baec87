/*
 * Lists the stored available languages, marks the one whose code matches the stored language code,
 * and lets the user pick another. previousLangIndex holds the saved choice and currentLangIndex
 * the tapped one, and the confirm button acts only when they differ. Confirming writes the new
 * code and name to local storage first. For a logged-in user it then sends the code to the server
 * and restarts when the reply comes; otherwise it restarts at once. A network failure puts the
 * stored code and name back to the previous language.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.SplashScreen;
import normelix.tv2u.com.karaoke2u.adapters.SettingLanguageAdapter;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.available_language.Data;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.user_settings.UserSettingsModel;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * App language pane of the settings screen: the available languages with the current one marked;
 * confirming another one stores it, saves it as the user's setting and restarts the app from the
 * splash screen so every screen takes the new translations.
 */
public class LanguageChangeFragment extends Fragment implements SettingLanguageAdapter.OnSectionClickListener {

    private Context mContext;
    private Translations translations;
    private Data availableLanguagesData;
    private SettingLanguageAdapter settingLanguageAdapter;
    private ProgressBar progressBar;
    /**
     * Both are indexes into the available-language list, with -1 meaning none: previous stays -1
     * when the stored code matches no entry, current stays -1 until the user taps a row.
     */
    private int currentLangIndex = -1;
    private int previousLangIndex = -1;
    /**
     * Set while a confirm is in progress so further taps start no second save; the server
     * callbacks reset it.
     */
    private boolean isLanguageClick = false;
    private Call<UserSettingsModel> userSettingsModelCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // Translations and the language list are read from local storage each time the view is
        // built, so a restarted app shows the newly stored language.
        translations = Utility.getAllTranslations(mContext);
        availableLanguagesData = Utility.getMultiLanguageObject(mContext);
        View rootView = inflater.inflate(R.layout.fragment_language_change, container, false);

        TextView headingTv = rootView.findViewById(R.id.heading_tv);
        Button confirmButton = rootView.findViewById(R.id.contact_button);
        progressBar = rootView.findViewById(R.id.progress_bar);
        RecyclerView languageList = rootView.findViewById(R.id.languages);
        languageList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        headingTv.setText(Utility.getStringFromJson(mContext, translations.getLanguage_text(), "Language_text"));
        confirmButton.setText(Utility.getStringFromJson(mContext, translations.getOk_text(), "Ok_text"));

        // The saved language is the one marked at the start.
        for (int i = 0; i < availableLanguagesData.getAvailableLanguages().size(); i++) {
            // Matching ignores case, and the loop does not break, so if two entries share the code
            // the last one is marked.
            if (availableLanguagesData.getAvailableLanguages().get(i).getLangCode().equalsIgnoreCase(Utility.getLanguageCode(mContext))) {
                previousLangIndex = i;
            }
        }
        settingLanguageAdapter = new SettingLanguageAdapter(mContext, availableLanguagesData.getAvailableLanguages());
        settingLanguageAdapter.setSectionClickListener(this);
        languageList.setAdapter(settingLanguageAdapter);
        // With no match nothing is marked, and any tapped language then counts as a change.
        if (previousLangIndex != -1) {
            settingLanguageAdapter.updatePosition(previousLangIndex);
        }

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.doubleClickHandler(view);
                // Example: the saved index is 2 and the user taps 0; 0 differs from 2, is not -1
                // and no save is pending, so the change goes ahead. Tapping 2 again, or tapping
                // nothing, does nothing.
                if (currentLangIndex != previousLangIndex && currentLangIndex != -1 && !isLanguageClick) {
                    isLanguageClick = true;
                    // The new code must be stored before the server call, because
                    // updateUserSetting reads it back through Utility.getLanguageCode.
                    Utility.setLanguageCode(mContext, availableLanguagesData.getAvailableLanguages().get(currentLangIndex).getLangCode());
                    Utility.setLanguageName(mContext, availableLanguagesData.getAvailableLanguages().get(currentLangIndex).getLangName());
                    // Only a logged-in user has a server-side setting to update.
                    if (Utility.isUserLogin(mContext)) {
                        progressBar.setVisibility(View.VISIBLE);
                        updateUserSetting();
                    } else {
                        previousLangIndex = currentLangIndex;
                        restartApp();
                    }
                }
            }
        });
        return rootView;
    }

    @Override
    public void onSectionClick(int current_lang_index) {
        // The tap is only remembered and marked here; nothing is stored until the confirm button
        // is pressed.
        currentLangIndex = current_lang_index;
        settingLanguageAdapter.updatePosition(currentLangIndex);
    }

    private void updateUserSetting() {
        // Sends the language code that was just stored, together with the client id, the API key
        // and the login session id.
        userSettingsModelCall = RestClient.getInstance(mContext).getApiService().updateUserSetting(Utility.getClientId(mContext),
                Utility.getApiKey(mContext), String.valueOf(Utility.getLoginSessionId(mContext)), Utility.getLanguageCode(mContext));
        userSettingsModelCall.enqueue(new Callback<UserSettingsModel>() {
            @Override
            public void onResponse(Call<UserSettingsModel> call, Response<UserSettingsModel> response) {
                // Utility.isFailure is given the status code; its onFailure path sends the same
                // request again and its goDefault path ends the save.
                Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        updateUserSetting();
                    }

                    @Override
                    public void goDefault() {
                        // The restart does not check the response body, so every reply that
                        // reaches goDefault ends in a restart, unless the fragment has been
                        // detached by then.
                        isLanguageClick = false;
                        if (isAdded()) {
                            progressBar.setVisibility(View.GONE);
                            restartApp();
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<UserSettingsModel> call, Throwable t) {
                // The stored code and name go back to the previous language so they match what the
                // app shows; the pane stays open and the user can confirm again.
                isLanguageClick = false;
                if (previousLangIndex != -1) {
                    Utility.setLanguageCode(mContext, availableLanguagesData.getAvailableLanguages().get(previousLangIndex).getLangCode());
                    Utility.setLanguageName(mContext, availableLanguagesData.getAvailableLanguages().get(previousLangIndex).getLangName());
                }
                if (isAdded()) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    private void restartApp() {
        // Closes every activity of this task's affinity, then starts the splash screen in a new,
        // cleared task so the app loads again with the new language.
        ActivityCompat.finishAffinity(getActivity());
        Intent i = new Intent(mContext, SplashScreen.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }
}
