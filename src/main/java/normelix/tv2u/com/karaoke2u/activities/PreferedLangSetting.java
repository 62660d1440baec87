/*
 * Shows a language picker built from the app configuration JSON cached in default shared
 * preferences. onCreate decodes that JSON with Gson, works out the content base URL and the name
 * of the saved language, and fills the list through an adapter that is both the list's data source
 * and its row-click handler. The adapter starts on the saved code and tracks the picked row. The
 * continue and close buttons read from it, or skip it, and then hand over to the portrait or
 * landscape settings screen. Back leaves without starting anything.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.PreferdLanguageAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.IndosatSettingMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.IndosatSettingTabActivity;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.models.app_configuration.SystemLanguage;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Screen for choosing the preferred language. Both the continue and close buttons start the
 * settings screen with an intent that carries the choice, and then finish.
 */
public class PreferedLangSetting extends AppCompatActivity {

    SharedPreferences shared;
    String jasonValue;
    public TextView tvPreferHeading;
    public TextView tvPreferWords;
    public String langCodeIntial;
    public String langNameIntial;
    String langcode;
    AppConfiguration appConfiguration;
    Context prefcontext;
    String langName;
    String lang_name;
    String langCode;

    HashMap hashMap;
    public Button ok;
    SettingActivity fragment;
    public String urlBasePath;
    public static ListView listView;
    public ArrayList<SystemLanguage> appConfig = new ArrayList<SystemLanguage>();
    PreferdLanguageAdapter adapter;
    TextView cross;
    private RadioButton listRadioButton = null;
    int listIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.prefered_lang_layout);
        prefcontext = this.getApplicationContext();
        // The langCode and langName extras are only kept in the *Intial fields; the adapter below
        // is seeded from preferences, not from them.
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            langCodeIntial = bundle.getString("langCode");
            langNameIntial = bundle.getString("langName");
        }
        hashMap = Utility.getTranslations(PreferedLangSetting.this);
        shared = PreferenceManager.getDefaultSharedPreferences(getApplication());
        // "MyObject" must already hold the configuration JSON. Gson returns null for a null
        // string, and the getData() calls below would then throw.
        jasonValue = shared.getString("MyObject", null);
        langcode = shared.getString("langcode", null);
        tvPreferHeading = (TextView) findViewById(R.id.tv_prefer_heading);
        tvPreferWords = (TextView) findViewById(R.id.tv_prefer);
        appConfiguration = new Gson().fromJson(jasonValue, AppConfiguration.class);
        appConfiguration.getData().getSystemLanguages();
        // The base path joins two values from the first configuration entry. For example,
        // content_url "cdn/" and content_directory "media/" give "cdn/media/".
        urlBasePath = appConfiguration.getData().getConfigurations().get(0).getValue().get("content_url").getAsString() + appConfiguration.getData().getConfigurations().get(0).getValue().get("content_directory").getAsString();
        // The loop does not break, so the last language whose code equals the saved one wins. If
        // langcode is null or nothing matches, langName stays null.
        for (int i = 0; i < appConfiguration.getData().getSystemLanguages().size(); i++) {
            if (appConfiguration.getData().getSystemLanguages().get(i).getLangCode().equals(langcode)) {
                langName = appConfiguration.getData().getSystemLanguages().get(i).getLangName();
            }
        }

        listView = (ListView) findViewById(R.id.list);
        // The adapter receives the code from preferences, so the saved language is the starting
        // selection.
        adapter = new PreferdLanguageAdapter(this, appConfiguration.getData().getSystemLanguages(), langcode);
        listView.setAdapter(adapter);
        // The same adapter object handles row taps, so a tap changes what the continue button
        // later reads from it.
        listView.setOnItemClickListener(adapter);

        ok = (Button) findViewById(R.id.bt_continue);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.doubleClickHandler(view);
                Intent intent;
                // The adapter holds the picked language, the saved one until a row is tapped.
                langCode = adapter.getSelectedLanguageCode();
                lang_name = adapter.getSelectedLanguageName();

                // Portrait goes to the mobile settings activity; any other orientation goes to the
                // tablet one.
                if (Utility.isPortrait(PreferedLangSetting.this)) {
                    intent = new Intent(PreferedLangSetting.this, IndosatSettingMobActivity.class);
                } else {
                    intent = new Intent(PreferedLangSetting.this, IndosatSettingTabActivity.class);
                }
                // The settings screen reads the "is_language_change" flag with the keys "langcode"
                // and "langName". Note the lowercase "langcode" here, unlike the "langCode" extra
                // this screen receives.
                intent.putExtra("is_language_change", true);
                intent.putExtra("langcode", langCode);
                intent.putExtra("langName", lang_name);
                startActivity(intent);
                // Finishing removes this picker from the back stack, so Back on the settings
                // screen does not return here.
                finish();
            }
        });

        cross = (TextView) findViewById(R.id.cross);
        cross.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                Intent intent;
                if (Utility.isPortrait(PreferedLangSetting.this)) {
                    intent = new Intent(PreferedLangSetting.this, IndosatSettingMobActivity.class);
                } else {
                    intent = new Intent(PreferedLangSetting.this, IndosatSettingTabActivity.class);
                }
                // Closing sends false and no code or name, so the settings screen gets nothing to
                // apply.
                intent.putExtra("is_language_change", false);
                startActivity(intent);
                finish();

            }

        });

    }

    @Override
    public void onBackPressed() {
        // Unlike the close button, Back starts no settings screen; it only finishes this one.
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
