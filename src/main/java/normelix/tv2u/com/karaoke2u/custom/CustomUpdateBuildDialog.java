/*
 * An update-required dialog that reuses the no-connection layout and takes its texts from the
 * translations in the app configuration saved in default shared preferences. Its single button
 * closes the dialog and runs the optional callback, but only when a connectivity check passes. The
 * constructor builds everything, and the callback can be set afterwards because it is read at
 * click time.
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
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;

public class CustomUpdateBuildDialog extends Dialog {
    private Context context;
    public AppConfiguration appConfiguration;
    private ConnectionDetector cd;
    SharedPreferences shared;

    public CustomUpdateBuildDialog(Context context) {
        super(context);
        this.context = context;
        cd = new ConnectionDetector(context);
        shared = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        String json = shared.getString("MyObject", null);
        // A missing "MyObject" entry gives a null json and so a null configuration, which leaves
        // the layout's own texts in place.
        appConfiguration = gson.fromJson(json, AppConfiguration.class);
        init();
    }

    private void init() {
        RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.dialog_internet_connection, null);
        setContentView(layout);
        // Outside taps are blocked, but back presses still close the dialog, as the Dialog default
        // allows.
        setCanceledOnTouchOutside(false);
        getWindow().setDimAmount(.80f);
        getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        final Button buttonContinue = layout.findViewById(R.id.bt_continue);
        final TextView tv_title = layout.findViewById(R.id.tite);
        final TextView tv_desc = layout.findViewById(R.id.sub_tite);

        // All three levels are checked before any text is set, so a partly filled configuration
        // changes none of the texts.
        if (appConfiguration != null && appConfiguration.getData() != null && appConfiguration.getData().getTranslations() != null) {
            tv_title.setText(appConfiguration.getData().getTranslations().getUpdate_required_text());
            tv_desc.setText(appConfiguration.getData().getTranslations().getUpdate_available_text());
            buttonContinue.setText(appConfiguration.getData().getTranslations().getUpdate_text());
        }
        buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks while offline are ignored and the dialog stays open.
                if (cd.isConnectingToInternet()) {
                    // dismiss is called before the callback, so the callback runs with the dialog
                    // already closed.
                    dismiss();
                    if (callBack != null) {
                        callBack.callBack();
                    }
                }
            }
        });
    }


    /**
     * Optional, and when it is null a successful click only closes the dialog.
     */
    private CallBack callBack;

    public interface CallBack {
        void callBack();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }


}
