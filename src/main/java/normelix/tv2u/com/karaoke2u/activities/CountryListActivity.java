/*
 * Shows a full-screen list of countries and saves the one the user picks. onCreate parses the app
 * configuration JSON cached in default shared preferences under "MyObject" with Gson, and hands
 * its country list to CountryListAdapter. The cross closes the screen without a result. Apply
 * reads the adapter's selected name and code, stores them under "country_name" and
 * "preferred_country_code", and returns RESULT_OK. The configuration must be cached before this
 * screen opens, because Gson returns null for a null string and the result is dereferenced at
 * once.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.app.Activity;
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

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.CountryListAdapter;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.models.app_configuration.Country;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class CountryListActivity extends Activity {

    private RadioButton listRadioButton = null;
    CountryListAdapter adapter;
    /**
     * Public and static, so other classes can reach the list; it holds the list of the most
     * recently created instance.
     */
    public static ListView listView;
    Button btApply;
    TextView tvCross,tvPreferedCountryHeading,tvPreferfedCountryText;
    String preferredCountryCode;
    SharedPreferences shared;
    String countryName, jasonValue, langcode;
    AppConfiguration appConfiguration;
    public ArrayList<Country> appConfig = new ArrayList<Country>();
    HashMap hashMap;
    int listIndex=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this and the fullscreen
        // flags come before the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.prefered_country_layout);
        shared = PreferenceManager.getDefaultSharedPreferences(getApplication());
        jasonValue = shared.getString("MyObject", null);
        langcode = shared.getString("langcode", null);
        // The whole configuration is rebuilt from the cached JSON each time the screen opens; only
        // its country list is used here.
        appConfiguration = new Gson().fromJson(jasonValue, AppConfiguration.class);

        appConfiguration.getData().getCountries();
        listView = (ListView) findViewById(R.id.list);
        tvCross = (TextView) findViewById(R.id.cross);
        tvPreferedCountryHeading = (TextView) findViewById(R.id.prefer);
        tvPreferfedCountryText = (TextView) findViewById(R.id.prefer_text_tv);
        btApply = (Button) findViewById(R.id.accept);
        hashMap = Utility.getTranslations(this);
        // The adapter tracks which country is selected; the apply handler reads the selection back
        // from it, not from the ListView.
        adapter = new CountryListAdapter(this, (ArrayList) appConfiguration.getData().getCountries());
        listView.setAdapter(adapter);

        tvCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.doubleClickHandler(view);
                countryName = adapter.getSelectedCountryName();
                preferredCountryCode = adapter.getSelectedCountryCode();
                // Two separate editors each apply asynchronously, and both values are written
                // before the screen closes.
                shared.edit().putString("country_name", countryName).apply();
                shared.edit().putString("preferred_country_code", preferredCountryCode).apply();

                // The result intent carries no extras, so the caller learns only RESULT_OK and
                // must read the chosen country from preferences.
                Intent data = new Intent();
                setResult(RESULT_OK, data);
                finish();
            }
        });

    }
}
