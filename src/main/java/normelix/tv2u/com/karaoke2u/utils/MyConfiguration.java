/*
 * Reads an AppConfiguration stored as JSON under the "MyObject" key in the default preferences.
 * Its data drives the payment-restriction check, two restriction dialogs whose texts come from the
 * configuration's translations, and a stored orientation for the full-screen channel list. The
 * constructor parses the configuration once, so a configuration saved afterwards is not seen by
 * this instance. The orientation methods, by contrast, read and write preferences on each call.
 */
package normelix.tv2u.com.karaoke2u.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.child_activities.FeedBackMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.FeedBackTabActivity;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;

public class MyConfiguration {

    private boolean isTablet;
    private SharedPreferences shared;
    private AppConfiguration appConfiguration;
    private Translations translations;
    /**
     * Any Context is accepted here. dialogPaymentRestrictExpires casts it to Activity, while
     * dialogPaymentRestrict adds NEW_TASK so it can start from any Context.
     */
    private Context activity;

    public MyConfiguration(Context activity) {
        this.activity = activity;
        isTablet = activity.getResources().getBoolean(R.bool.is_tablet);
        shared = PreferenceManager.getDefaultSharedPreferences(activity);
        // This is null when nothing has been stored, and Gson then returns a null configuration.
        String gsonString = shared.getString("MyObject", null);
        Gson gson = new Gson();
        translations = Utility.getAllTranslations(activity);
        appConfiguration = gson.fromJson(gsonString, AppConfiguration.class);
    }

    /**
     * Returns true only when the restriction value is exactly the string "1". A null value, "0" or
     * any other text gives false.
     */
    public boolean isPaymentRestrict() {
        return appConfiguration.getData().getiOSPaymentRestriction() != null && appConfiguration.getData().getiOSPaymentRestriction().equals("1");
    }

    public void showPaymentRestrict() {
        // The concatenation with "" turns a null restriction value into the text "null" rather
        // than passing null to the toast.
        Toast.makeText(activity, "" + appConfiguration.getData().getiOSPaymentRestriction(), Toast.LENGTH_LONG).show();
    }

    /**
     * Builds and shows a modal dialog from dialog_payment_restrict with the content-unavailable
     * text. Touching outside does not close it, the cross and cancel buttons dismiss it, and the
     * contact button opens a feedback screen and then dismisses it.
     */
    public void dialogPaymentRestrict() {
        final Dialog dialog = new Dialog(activity);
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_payment_restrict, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        //for dim the background
        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(0.8f);
        }
        // A transparent window background leaves only the inflated layout visible over the 0.8
        // dim.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(activity.getResources()
                .getColor(R.color.transparent)));
        ImageView crossIcon = view.findViewById(R.id.cross_icon);
        Button cancel_button = view.findViewById(R.id.cancel_button);
        Button contact_button = view.findViewById(R.id.contact_button);
        TextView tvod_heading_tv = view.findViewById(R.id.tvod_heading_tv);
        TextView tvod_sub_heading_tv = view.findViewById(R.id.tvod_sub_heading_tv);
        tvod_heading_tv.setText(appConfiguration.getData().getTranslations().getError_text());
        tvod_sub_heading_tv.setText(appConfiguration.getData().getTranslations().getSubscription_content_unavailable());
        contact_button.setText(appConfiguration.getData().getTranslations().getContact_text());
        cancel_button.setText(appConfiguration.getData().getTranslations().getCancel_text());
        crossIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        contact_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // Portrait opens the mobile feedback screen and landscape opens the tablet one.
                if (Utility.isPortrait(activity)) {
                    intent = new Intent(activity, FeedBackMobActivity.class);
                } else {
                    intent = new Intent(activity, FeedBackTabActivity.class);
                }

                // Starting an activity from a Context that is not an Activity requires NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                try {
                    activity.startActivity(intent);
                } catch (Exception e) {

                }
                // The exception from startActivity is caught and ignored, so the dialog closes
                // either way.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows the same dialog as dialogPaymentRestrict but with the subscription-expired text. Its
     * contact button starts the feedback screen for a result, using request code 1002 and two
     * string extras.
     */
    public void dialogPaymentRestrictExpires() {
        final Dialog dialog = new Dialog(activity);
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_payment_restrict, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        //for dim the background
        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(0.8f);
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(activity.getResources()
                .getColor(R.color.transparent)));
        ImageView crossIcon = view.findViewById(R.id.cross_icon);
        Button cancel_button = view.findViewById(R.id.cancel_button);
        Button contact_button = view.findViewById(R.id.contact_button);
        TextView tvod_heading_tv = view.findViewById(R.id.tvod_heading_tv);
        TextView tvod_sub_heading_tv = view.findViewById(R.id.tvod_sub_heading_tv);
        tvod_heading_tv.setText(appConfiguration.getData().getTranslations().getError_text());
        tvod_sub_heading_tv.setText(appConfiguration.getData().getTranslations().getSubscription_expired());
        contact_button.setText(appConfiguration.getData().getTranslations().getContact_text());
        cancel_button.setText(appConfiguration.getData().getTranslations().getCancel_text());
        crossIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        contact_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent;
                if (Utility.isPortrait(activity)) {
                    intent = new Intent(activity, FeedBackMobActivity.class);
                } else {
                    intent = new Intent(activity, FeedBackTabActivity.class);
                }
                // These extras are sent only from this dialog. The other dialog starts the
                // feedback screen with none.
                Bundle bundle = new Bundle();

                bundle.putString("com.ivanx.current.live.extra", "0");
                bundle.putString("com.ivanx.come.from.where.extra", "movie_detail_for_sod_activity");
                intent.putExtras(bundle);

                // startActivityForResult needs an Activity. If the stored Context is not one, the
                // cast throws inside this try and only the dismiss below runs.
                try {
                    ((Activity) activity).startActivityForResult(intent, 1002);
                } catch (Exception e) {

                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Writes the given orientation only while the fullScreenChannelListInitialized marker is
     * absent. Later calls do nothing, so an orientation saved with
     * setOrientationFullScreenChannelList is kept.
     */
    public void setDefaultOrientationFullScreenChannelList(Utility.FullScreenChannelListOrientation orientation) {
        if (!shared.contains("fullScreenChannelListInitialized")) {
            SharedPreferences.Editor editor = shared.edit();
            editor.putBoolean("fullScreenChannelListInitialized", true).apply();
            editor.putString("FULL_SCREEN_CHANNEL_LIST_ORIENTATION", orientation.getFullScreenChannelListOrientation()).apply();
        }
    }

    /**
     * Always overwrites the orientation and also sets the marker, so a later default call leaves
     * this choice alone.
     */
    public void setOrientationFullScreenChannelList(Utility.FullScreenChannelListOrientation orientation)
    {
        SharedPreferences.Editor editor = shared.edit();
        editor.putBoolean("fullScreenChannelListInitialized", true).apply();
        editor.putString("FULL_SCREEN_CHANNEL_LIST_ORIENTATION", orientation.getFullScreenChannelListOrientation()).apply();
    }

    /**
     * A missing key counts as horizontal because the default is the HORIZONTAL value itself. Only
     * a different stored value gives false.
     */
    public boolean isHorizontal() {
        return shared.getString("FULL_SCREEN_CHANNEL_LIST_ORIENTATION", Utility.FullScreenChannelListOrientation.HORIZONTAL.getFullScreenChannelListOrientation())
                .equals(Utility.FullScreenChannelListOrientation.HORIZONTAL.getFullScreenChannelListOrientation());
    }



}
