/*
 * Abstract activity that fixes the setup order for its subclasses. onCreate applies a dialog theme
 * on tablets or a no-action-bar theme elsewhere, but only when applyDialogTheme says so. It then
 * inflates the subclass layout and stretches the window full-screen. initBase builds the shared
 * helpers and calls the hooks readBundle, setViews, initAPICall, setValues and setActions in that
 * order. Subclasses supply only the layout id, the theme choice and those four abstract steps.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Filled by readBundle; stays null when the activity starts without extras.
     */
    protected String vendorID;
    protected boolean isTablet;
    protected Context mContext;
    protected Bundle bundle;
    protected Translations translations;

    protected ConnectionDetector cd;
    protected SharedPreferences sharedPreferences;

    protected boolean comeFromInApp = false;
    protected CustomLoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isTablet = getResources().getBoolean(R.bool.is_tablet);
        mContext = BaseActivity.this;
        // setTheme and requestWindowFeature run before setContentView at the end of this block,
        // because both must precede adding content.
        if(applyDialogTheme()){
            if(isTablet){
                setTheme(R.style.DialogTheme);
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                getWindow()
                        .setBackgroundDrawableResource(R.mipmap.background_detail);
            }else{
                setTheme(R.style.AppTheme_NoActionBar);
                requestWindowFeature(Window.FEATURE_NO_TITLE);
            }
        }

        setContentView(getLayoutResourceId());
        // Sizing the window to match_parent after inflation makes the dialog-themed tablet window
        // cover the whole screen instead of wrapping its content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        initBase();
    }


    /**
     * Helpers are created before any hook runs, so readBundle, setViews and the later steps can
     * use the bundle, translations, preferences and loading dialog. The hooks run once per
     * onCreate in this fixed sequence, so views from setViews exist before initAPICall and
     * setValues run.
     */
    private void initBase() {
        bundle = getIntent().getExtras();
        translations = Utility.getAllTranslations(mContext);
        cd = new ConnectionDetector(BaseActivity.this);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        loadingDialog = new CustomLoadingDialog(BaseActivity.this);
        readBundle();
        setViews();
        initAPICall();
        setValues();
        setActions();
    }

    abstract protected int getLayoutResourceId();

    abstract protected boolean applyDialogTheme();

    /**
     * Overridable default. The vendor falls back to Utility.getCurrentVendor only when extras
     * exist but carry no vendor id. comeFromInApp only ever turns true here and otherwise keeps
     * its false default.
     */
    protected void readBundle() {
        if (bundle != null) {
            vendorID = bundle.getString("com.ivanx.vendor.id", null);
            if (vendorID == null) {
                vendorID = Utility.getCurrentVendor(mContext);
            }
            if (bundle.getBoolean("com.ivanx.come.from.in_app.extra", false)) {
                comeFromInApp = true;
            }
        }
    }

    abstract protected void setViews();

    abstract protected void setValues();

    abstract protected void initAPICall();

    abstract protected void setActions();

}
