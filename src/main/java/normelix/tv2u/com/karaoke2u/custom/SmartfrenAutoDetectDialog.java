/*
 * Shows a dialog that greets a detected user, offers a horizontal list of interface languages, and
 * has start-watching, terms and login actions. onCreate first parses the app configuration JSON
 * saved under the preference key MyObject and binds the views. It then calls getAvailableLanguage
 * and setLabel in that order, because the adapter and every label read the parsed configuration.
 * Taps in the language list come back through onSectionClick, which saves the choice to shared
 * preferences under languagePositionNumber, langcode and lang_name and reapplies the labels. Each
 * button action is handed to the OnStartWatching callback given to the constructor.
 */
package normelix.tv2u.com.karaoke2u.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.ForjiflixLanguageAdapter;
import normelix.tv2u.com.karaoke2u.interfaces.OnStartWatching;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;

public class SmartfrenAutoDetectDialog extends Dialog implements ForjiflixLanguageAdapter.OnSectionClickListener {

    /**
     * Adapter for Language recycleview
     */
    ForjiflixLanguageAdapter forjiflixLanguageAdapter;
    /**
     * Call back methods for onClick button.
     */
    OnStartWatching onStartWatching;
    TextView alreadyMember;
    TextView tvLanguage;
    TextView tvDescription;
    TextView tvTerm;
    TextView tvAlready;
    TextView tvLogin;
    TextView tvHeading;
    TextView tvHelp;
    TextView tvTermCondition;
    private SharedPreferences shared;
    private Button bt_continue;
    private RecyclerView languagesRecyclerView;
    /**
     * Position of default language in available language.
     */
    private int languagePosition;
    /**
     * Configuration JSON as read from preferences; it is parsed once in onCreate into
     * appConfiguration.
     */
    private String jasonValue;
    /**
     * It hold the configuration data of app.
     */
    private AppConfiguration appConfiguration;
    private Context context;

    /**
     * Constructor
     * @param context Context of activity.
     * @param theme Theme of dialog
     * @param onStartWatching Object of interface.
     */
    public SmartfrenAutoDetectDialog(Context context, int theme, OnStartWatching onStartWatching) {
        super(context, theme);
        // The context is kept for the preference lookup, the layout manager and the adapter built
        // in onCreate.
        this.context = context;
        this.onStartWatching = onStartWatching;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smartfren_autodetect_dialog);
        shared = PreferenceManager.getDefaultSharedPreferences(context);
        // The configuration must already be saved before the dialog is shown: a missing MyObject
        // entry gives null here, and the StringReader on the next line cannot be built from null.
        jasonValue = shared.getString("MyObject", null);
        Gson gson = new Gson();
        JsonReader jsonRreader = new JsonReader(new StringReader(jasonValue));
        jsonRreader.setLenient(true);
        // Gson parses the whole configuration from the string, and every later label and language
        // lookup reads this one object.
        appConfiguration = gson.fromJson(jasonValue,AppConfiguration.class);
        tvLanguage = findViewById(R.id.lang_heading);
        tvDescription = findViewById(R.id.description);
        tvTerm = findViewById(R.id.term);
        tvAlready = findViewById(R.id.txt_already);
        tvLogin = findViewById(R.id.login);
        tvHeading = findViewById(R.id.heading);
        tvHelp = findViewById(R.id.help);
        tvTermCondition = findViewById(R.id.term_condition_tv);
        bt_continue = findViewById(R.id.bt_continue);
        languagesRecyclerView = (RecyclerView) findViewById(R.id.lang_recycleview);
        languagesRecyclerView.setHasFixedSize(true);
        // A horizontal LinearLayoutManager lays the languages out in a single scrolling row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        languagesRecyclerView.setLayoutManager(layoutManager);
        // All three click handlers only delegate to the callback; the dialog itself does not
        // dismiss on any of them.
        bt_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onStartWatching.onStartWatchingClick();
            }
        });
        tvTermCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onStartWatching.onTermAndConditionClick();
            }
        });
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onStartWatching.callLoginScreen();
            }
        });
        // The adapter is built from the parsed configuration, and the labels are set only after
        // all views are bound, so these calls must stay last.
        getAvailableLanguage();
        setLabel();

    }

    /**
     * To get the default available language
     */
    private void getAvailableLanguage() {
        // Scans every language and records the one flagged "1" as the default. If several are
        // flagged, the last one wins; if none is, languagePosition keeps its initial 0 and nothing
        // is written to preferences. Example: flags 0,1,0 give position 1 and save that language's
        // code and name.
        for (int i = 0; i < appConfiguration.getData().getAvailableLanguages().size(); i++) {
            if (appConfiguration.getData().getAvailableLanguages().get(i).getIsDefault()
                    .equalsIgnoreCase("1")) {
                languagePosition = i;
                shared.edit().putInt("languagePositionNumber", languagePosition).apply();
                shared.edit().putString("langcode", appConfiguration.getData().getAvailableLanguages().get(i).getLangCode()).apply();
                shared.edit().putString("lang_name", appConfiguration.getData().getAvailableLanguages().get(i).getLangName()).apply();
            }

        }

        // The adapter gets the starting position so it can mark the default as selected, and it
        // reports taps back to onSectionClick.
        forjiflixLanguageAdapter = new ForjiflixLanguageAdapter(context
                , appConfiguration.getData().getAvailableLanguages(), languagePosition);
        forjiflixLanguageAdapter.setSectionClickListener(this);
        languagesRecyclerView.setAdapter(forjiflixLanguageAdapter);

    }

    @Override
    public void onSectionClick(int languagePosition) {
        // Does for a user's pick what getAvailableLanguage does for the default. The adapter moves
        // its highlight first, then the index, code and name are saved as separate keys. The
        // position must lie within the available language list.
        this.languagePosition = languagePosition;
        forjiflixLanguageAdapter.updatePosition(languagePosition);
        shared.edit().putInt("languagePositionNumber", languagePosition).apply();
        shared.edit().putString("langcode", appConfiguration.getData().getAvailableLanguages()
                .get(languagePosition).getLangCode()).apply();
        shared.edit().putString("lang_name", appConfiguration.getData().getAvailableLanguages()
                .get(languagePosition).getLangName()).apply();
        setLabel();

    }

    /**
     * To set label
     */
    private void setLabel() {
        // Every label comes from the configuration's translations block, so the labels change only
        // if that block does.
        tvTerm.setText(appConfiguration.getData().getTranslations().getTerms_conditions_declare());
        String terms_text = appConfiguration.getData().getTranslations().getTerms_text();
        // The terms text holds HTML markup, which Html.fromHtml renders as styled text instead of
        // showing the tags.
        tvTermCondition.setText(Html.fromHtml(terms_text));
        tvLanguage.setText(appConfiguration.getData().getTranslations().getSettings_language());
        tvDescription.setText(appConfiguration.getData().getTranslations().getSmartfren_user_detection());
        tvAlready.setText(appConfiguration.getData().getTranslations().getAlready_member_text());
        // The login text gets two leading spaces, so the gap before it comes from the string
        // rather than from the layout.
        tvLogin.setText("  "+appConfiguration.getData().getTranslations().getLogin_here_text());
        tvHeading.setText(appConfiguration.getData().getTranslations().getWelcome_smartfren_user());
        bt_continue.setText(appConfiguration.getData().getTranslations().getStart_watching_text());
        tvHelp.setText(appConfiguration.getData().getTranslations().getCheckout_info_text());

    }

}
