/*
 * Acts as the welcome and language screen in front of sign-in and sign-up, but it forwards the
 * user at once. onCreate reads the caller's "come from where" address and the open-packages flag,
 * and then initializeViews starts sign-up when MarketHomeVendorActivity.isSkipWelcome is set,
 * otherwise sign-in. Each route picks the Mob or Tab variant by orientation and passes the same
 * bundle. onResume matches the stored language code against the available languages and fills the
 * flag, code and translated texts. It then attaches button listeners that start the same targets
 * with the same bundle. The language popup reports back through onViewClick, which stores the
 * chosen language and records a language-change flag.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.child_activities.ActivityMobSignIn;
import normelix.tv2u.com.karaoke2u.child_activities.ActivityMobSignUp;
import normelix.tv2u.com.karaoke2u.child_activities.ActivityTabSignIn;
import normelix.tv2u.com.karaoke2u.child_activities.ActivityTabSignUp;
import normelix.tv2u.com.karaoke2u.custom.ExampleCardPopup;
import normelix.tv2u.com.karaoke2u.models.available_language.Data;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * The popup calls onViewClick on this activity with the index of the row the user picked.
 */
public class PreferedLanguageActivity extends AppCompatActivity implements ExampleCardPopup.OnViewClickListener {
    Context mContext;
    private TextView welcome_tv, sub_heading_tv, lang_code;
    private ImageView flag;
    private Button bt_signin, bt_signup;
    private RelativeLayout rl_lang_selection, rl_back;
    private Data availableLanguagesData;
    /**
     * This is the index into getAvailableLanguages() of the language on screen. It stays 0 until a
     * stored code matches or the popup reports a row.
     */
    private int languagePosition;
    private ExampleCardPopup popup;
    private String address;
    private Boolean comeFromInApp = false;
    private boolean isOpenPackages = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_prefered_language);
        final Bundle bundle = getIntent().getExtras();
        // The extras are read only when the caller supplied the "come from where" key; otherwise
        // comeFromInApp stays false and no address is forwarded.
        if (bundle != null && bundle.containsKey("com.ivanx.come.from.where.extra")) {
            address = bundle.getString("com.ivanx.come.from.where.extra");
            // A missing open-packages extra reads as false. It is forwarded on every route below,
            // whether or not an address exists.
            isOpenPackages = bundle.getBoolean("com.ivanx.come.from.in_app.to.login.extra", false);
            comeFromInApp = true;
            if (address != null && address.toLowerCase().equals("com.ivanx.come.from.in_app.extra")) {
                comeFromInApp = true;
            }
        }
        initializeViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This refresh runs on every resume, so texts follow a language stored while the user was
        // on another screen. setClickListener then re-attaches the listeners, each call replacing
        // the previous one.
        getAvailableLanguage();
        setClickListener();
    }

    private void initializeViews() {
        mContext = this;
        // The language data must be loaded here, before onResume, because getAvailableLanguage and
        // the popup both read it.
        availableLanguagesData = Utility.getMultiLanguageObject(mContext);
        bt_signin = (Button) findViewById(R.id.bt_signin);
        bt_signup = (Button) findViewById(R.id.bt_signup);
        welcome_tv = (TextView) findViewById(R.id.welcome_tv);
        sub_heading_tv = (TextView) findViewById(R.id.sub_heading_tv);
        lang_code = (TextView) findViewById(R.id.lang_code);
        flag = (ImageView) findViewById(R.id.flag);
        rl_lang_selection = (RelativeLayout) findViewById(R.id.rl_lang_menu);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        // Go straight on to sign-up or sign-in instead of showing this screen
        if (MarketHomeVendorActivity.isSkipWelcome) {
            Bundle b = new Bundle();
            if (comeFromInApp) {
                // The address is forwarded only for in-app callers; the open-packages flag on the
                // next line is always added.
                b.putString("com.ivanx.come.from.where.extra", address);
            }
            b.putBoolean("com.ivanx.come.from.in_app.to.login.extra", isOpenPackages);
            if (Utility.isPortrait(mContext)) {
                // This start passes true as the third argument, whereas the button listeners below
                // pass false for the same targets.
                Utility.startActivity(mContext, ActivityMobSignUp.class, true, b);
            } else {
                Utility.startActivity(mContext, ActivityTabSignUp.class, true, b);
            }
        } else {
            Bundle b = new Bundle();
            if (comeFromInApp) {
                b.putString("com.ivanx.come.from.where.extra", address);
            }
            b.putBoolean("com.ivanx.come.from.in_app.to.login.extra", isOpenPackages);
            if (Utility.isPortrait(mContext)) {
                Utility.startActivity(mContext, ActivityMobSignIn.class, true, b);
            } else {
                Utility.startActivity(mContext, ActivityTabSignIn.class, true, b);
            }
        }
    }

    private void setClickListener() {
        bt_signin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.doubleClickHandler(view);
                Bundle b = new Bundle();
                if (comeFromInApp) {
                    b.putString("com.ivanx.come.from.where.extra", address);
                }
                b.putBoolean("com.ivanx.come.from.in_app.to.login.extra", isOpenPackages);
                if (Utility.isPortrait(mContext)) {
                    Utility.startActivity(mContext, ActivityMobSignIn.class, false, b);
                } else {
                    Utility.startActivity(mContext, ActivityTabSignIn.class, false, b);
                }
            }
        });
        bt_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.doubleClickHandler(view);
                Bundle b = new Bundle();
                if (comeFromInApp) {
                    b.putString("com.ivanx.come.from.where.extra", address);
                }
                b.putBoolean("com.ivanx.come.from.in_app.to.login.extra", isOpenPackages);
                if (Utility.isPortrait(mContext)) {
                    Utility.startActivity(mContext, ActivityMobSignUp.class, false, b);
                } else {
                    Utility.startActivity(mContext, ActivityTabSignUp.class, false, b);
                }
            }
        });
        // A GONE view receives no touches, so the popup listener below only runs if the selector
        // is made visible again.
        rl_lang_selection.setVisibility(View.GONE);
        rl_lang_selection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.doubleClickHandler(view);
                // The popup is built on each tap and given the current languagePosition, so the
                // list it shows matches the language on screen.
                popup = new ExampleCardPopup(view.getContext(), availableLanguagesData, languagePosition);
                popup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
                popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                popup.showOnAnchor(view, 2, 4, false);
                // The click listener is attached after the popup is shown. The popup field is also
                // what onViewClick later dismisses.
                popup.setViewClickListener(PreferedLanguageActivity.this);
            }
        });
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * The match ignores case, so a stored code "EN" selects an entry "en". The loop does not
     * break, so a later duplicate code wins. With no match, the layout texts remain and
     * languagePosition keeps its previous value.
     */
    private void getAvailableLanguage() {
        for (int i = 0; i < availableLanguagesData.getAvailableLanguages().size(); i++) {
            if (availableLanguagesData.getAvailableLanguages().get(i).getLangCode().equalsIgnoreCase(Utility.getLanguageCode(mContext))) {
                setLanguageNameFlagIndex(i);
            }
        }
    }

    @Override
    public void onViewClick(int position) {
        setLanguageNameFlagIndex(position);
        // The row is applied first, then the change flag is saved. This runs only after the popup
        // was created by a tap, so popup is set when it is dismissed.
        Utility.saveNewLanguage(mContext, Utility.IS_LANGUAGE_CHANGE, true);
        popup.dismiss();
    }

    /**
     * This stores the language code and name through Utility, loads the flag image with Picasso
     * and shows the code in upper case. It then translates four texts in order: sign-in, sign-up,
     * welcome heading and subheading.
     */
    private void setLanguageNameFlagIndex(int position) {
        languagePosition = position;
        Utility.setLanguageCode(mContext, availableLanguagesData.getAvailableLanguages().get(position).getLangCode());
        Utility.setLanguageName(mContext, availableLanguagesData.getAvailableLanguages().get(position).getLangName());
        if (flag != null) {
            Picasso.with(mContext).load(availableLanguagesData.getAvailableLanguages().get(position).getFlagImageUrl()).into(flag);
        }
        if (lang_code != null) {
            // For example, a code "fr" is displayed as "FR".
            lang_code.setText(availableLanguagesData.getAvailableLanguages().get(position).getLangCode().toUpperCase());
        }
        try {
            // Each translation string is a JSON object keyed by language code. For example,
            // {"en":"Sign in","fr":"Connexion"} with code "fr" sets "Connexion".
            JSONObject signinJsonObj = new JSONObject(availableLanguagesData.getLanguagesScreenTranslationsJson().getSignin_text());
            bt_signin.setText(signinJsonObj.getString(availableLanguagesData.getAvailableLanguages().get(position).getLangCode()));

            JSONObject signupJsonObj = new JSONObject(availableLanguagesData.getLanguagesScreenTranslationsJson().getSignup_text());
            bt_signup.setText(signupJsonObj.getString(availableLanguagesData.getAvailableLanguages().get(position).getLangCode()));

            JSONObject welcomeJsonObj = new JSONObject(availableLanguagesData.getLanguagesScreenTranslationsJson().getWelcome_heading_text());
            welcome_tv.setText(welcomeJsonObj.getString(availableLanguagesData.getAvailableLanguages().get(position).getLangCode()));

            JSONObject subWelcomeJsonObj = new JSONObject(availableLanguagesData.getLanguagesScreenTranslationsJson().getWelcome_subheading_text());
            sub_heading_tv.setText(subWelcomeJsonObj.getString(availableLanguagesData.getAvailableLanguages().get(position).getLangCode()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The popup is left as is on pause; all on-screen state is rebuilt in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }
}
