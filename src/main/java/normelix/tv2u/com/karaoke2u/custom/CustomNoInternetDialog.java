/*
 * A no-connection dialog that reads the app configuration saved in default shared preferences and
 * uses its translations for the title, text and button. The dialog closes only once a connectivity
 * check passes. The constructor loads the configuration and then builds the view. When the context
 * is SplashScreen, a successful retry also clears all caches through CacheManager and runs the
 * registered callback. In any other context the button only closes the dialog.
 */
package normelix.tv2u.com.karaoke2u.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.SplashScreen;
import normelix.tv2u.com.karaoke2u.cache.CacheManager;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;

public class CustomNoInternetDialog extends Dialog {
    private Context context;
    public AppConfiguration appConfiguration;
    private ConnectionDetector cd;
    private CacheManager cacheManager;
    SharedPreferences shared;

    public CustomNoInternetDialog(Context context) {
        super(context);
        this.context = context;
        cd = new ConnectionDetector(context);
        cacheManager = new CacheManager(context);
        shared = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        // The configuration is stored as JSON under "MyObject". If nothing is stored, json is
        // null, Gson returns null, and appConfiguration stays null.
        String json = shared.getString("MyObject", null);
        appConfiguration = gson.fromJson(json, AppConfiguration.class);
        init();
    }

    private void init() {
        RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.dialog_internet_connection, null);
        setContentView(layout);
        // Only outside taps are blocked; back presses still close the dialog, since that is the
        // Dialog default.
        setCanceledOnTouchOutside(false);
        getWindow().setDimAmount(.80f);
        getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        final Button buttonContinue = layout.findViewById(R.id.bt_continue);
        final TextView tv_title = layout.findViewById(R.id.tite);
        final TextView tv_desc = layout.findViewById(R.id.sub_tite);

        // The SplashScreen branch differs in two ways: its button uses the try-again text instead
        // of OK, and after a successful check it clears caches and calls back.
        if (context instanceof SplashScreen) {
            // Every link of the chain is null-checked, and if any link is missing the layout's own
            // texts stay.
            if (appConfiguration != null && appConfiguration.getData() != null && appConfiguration.getData().getTranslations() != null) {
                tv_title.setText(appConfiguration.getData().getTranslations().getNo_network_found());
                tv_desc.setText(appConfiguration.getData().getTranslations().getPopup_noconnectivity());
                buttonContinue.setText(appConfiguration.getData().getTranslations().getTry_again_text());
            }
            buttonContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While still offline, the click does nothing and the dialog stays open.
                    if (cd.isConnectingToInternet()) {
                        dismiss();
                        // The callback field is read at click time, so setCallBack may be called
                        // after construction. Without a callback the caches are left untouched
                        // too.
                        if (callBack != null) {
                            // Caches are cleared before the callback runs, so the callback starts
                            // with an empty cache.
                            cacheManager.removeAllCaches();
                            callBack.callBack();
                        }
                    }
                }
            });
        } else {
            if (appConfiguration != null && appConfiguration.getData() != null && appConfiguration.getData().getTranslations() != null) {
                tv_title.setText(appConfiguration.getData().getTranslations().getNo_network_found());
                tv_desc.setText(appConfiguration.getData().getTranslations().getPopup_noconnectivity());
                buttonContinue.setText(appConfiguration.getData().getTranslations().getOk_text());
            }
            buttonContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only connectivity matters here, and no callback runs even if one was set.
                    if (cd.isConnectingToInternet()) {
                        dismiss();
                    }
                }
            });
        }
    }

    /**
     * Stays null until setCallBack is called, and only the SplashScreen branch reads it.
     */
    private CallBack callBack;

    public interface CallBack {
        void callBack();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
