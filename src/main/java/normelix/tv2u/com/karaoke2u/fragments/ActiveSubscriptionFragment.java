/*
 * Shows the user's active package (title, vendor, price, billing period, expiry and auto-renewal
 * state) and offers to view package details or cancel. The caller must call setActivePackage
 * before the view is created, because onCreateView passes that package straight to setData and
 * reads its payment gateway. setData fills the views and sets isClickable, which gates the
 * confirmation dialog. The dialog's yes button calls cancelsubscription for "ninemobile" packages,
 * which then makes the parent PurchaseHistoryFragment reload; other packages go to
 * updateAutoNewApi, which changes the auto-renewal views from the server's answer.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.child_activities.PremiumPackagesMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PremiumPackagesTabActivity;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.auto_renewal.AutoRenewalModel;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.cancelsubscription.CancelSubscription;
import normelix.tv2u.com.karaoke2u.models.market_place.Vendors;
import normelix.tv2u.com.karaoke2u.models.purchase_history.ActivePackage;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Must be hosted as a child of PurchaseHistoryFragment for the cancellation path, which casts
 * getParentFragment() to that type.
 */
public class ActiveSubscriptionFragment extends Fragment {

    private TextView packageTitleTv;
    private TextView vendorNameTv;
    private TextView timeTitleTv, expires_date;
    private TextView upgrade_title_tv, autonew_status_tv, autonew_title_tv;
    private RelativeLayout package_detail_rl;
    private RelativeLayout updateRl;
    /**
     * Supplied through setActivePackage; onCreateView, the listeners and both API calls
     * dereference it without a null check, apart from the detail-row click.
     */
    private ActivePackage activePackage;
    private TextView package_detail_title_tv, auto_renew_text;
    private ProgressBar progressBar;
    private ToggleButton autorenew;
    private Context mContext;
    private RelativeLayout autoRenewalRl;
    private Translations translations;
    /**
     * True only while auto-renewal is on; set by setData and cleared by updateAutoNewApi when the
     * server reports "0".
     */
    private boolean isClickable;
    private String TAG = ActiveSubscriptionFragment.class.getName();
    /**
     * Chooses both the dialog text and which API the yes button calls.
     */
    private boolean is9Mobilepackage = false;

    /**
     * Android re-creates fragments through this public no-argument constructor, so the package is
     * not passed here.
     */
    public ActiveSubscriptionFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.active_subscription_fragment, container,
                false);
        mContext = getActivity();
        packageTitleTv = (TextView) view.findViewById(R.id.package_title_tv);
        vendorNameTv = (TextView) view.findViewById(R.id.vendor_name_tv);
        timeTitleTv = (TextView) view.findViewById(R.id.time_title_tv);
        expires_date = (TextView) view.findViewById(R.id.expires_date);
        upgrade_title_tv = (TextView) view.findViewById(R.id.upgrade_title_tv);
        autonew_title_tv = (TextView) view.findViewById(R.id.autonew_title_tv);
        autonew_status_tv = (TextView) view.findViewById(R.id.autonew_status_tv);
        package_detail_rl = (RelativeLayout) view.findViewById(R.id.package_detail_rl);
        auto_renew_text = (TextView) view.findViewById(R.id.auto_renew_text);
        updateRl = (RelativeLayout) view.findViewById(R.id.upgrade_rl);
        autoRenewalRl = (RelativeLayout) view.findViewById(R.id.auto_renewal_rl);
        package_detail_title_tv = view.findViewById(R.id.package_detail_title_tv);
        autorenew = (ToggleButton) view.findViewById(R.id.auto);

        // Translations must be loaded before setData, because every label comes from them.
        translations = Utility.getAllTranslations(mContext);

        setData(activePackage);

        // A case-insensitive match, so "NineMobile" counts as well; a null gateway would throw
        // here.
        if (activePackage.getPaymentGateway().equalsIgnoreCase("ninemobile"))
            is9Mobilepackage = true;

        // The auto-renewal row is hidden whatever setData decided; only its alpha and text were
        // changed there.
        autoRenewalRl.setVisibility(View.GONE);
        setListeners();
        return view;
    }

    private void setListeners() {
        package_detail_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                if (activePackage != null) {
                    // Package details go to the next screen as strings; the price joins currency
                    // and amount with a space, e.g. "USD 9.99".
                    Bundle bundle = new Bundle();
                    bundle.putString("title", Utility.getStringFromJson(mContext, activePackage.getPackageTitle()));
                    bundle.putString("price", activePackage.getCurrency() + " " + activePackage.getPackagePrice());
                    bundle.putString("expiryat", activePackage.getValidUntil());
                    bundle.putString("durationtype", activePackage.getPackageDurationType());
                    bundle.putString("itemID", activePackage.getPackageID());
                    bundle.putString("vendorID", activePackage.getVendorID());
                    // Portrait orientation opens the phone activity and landscape opens the tablet
                    // one, both with the same bundle.
                    if (Utility.isPortrait(mContext)) {
                        Utility.startActivity(getContext(), PremiumPackagesMobActivity.class, false, bundle);
                    } else {
                        Utility.startActivity(getContext(), PremiumPackagesTabActivity.class, false, bundle);
                    }
                }
            }
        });

        updateRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upgrade row only runs the double-click guard and starts nothing.
                Utility.doubleClickHandler(v);
            }
        });

        autoRenewalRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                if (isClickable) {
                    showConfirmDialog();
                }

            }
        });

        autorenew.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking while renewal is on opens the dialog and puts the toggle back to
                // checked until the user confirms; every other change forces it unchecked.
                if (!isChecked && isClickable) {
                    showConfirmDialog();
                    autorenew.setChecked(!isChecked);
                } else {
                    autorenew.setChecked(false);
                }
            }
        });
    }

    public void setData(ActivePackage activePackage) {
        // Reads the argument, not the field, although onCreateView passes the field here.
        packageTitleTv.setText(Utility.getStringFromJson(mContext, activePackage.getTitle()));
        // A vendor that is not found leaves the vendor label as it was in the layout.
        Vendors model = Utility.getVendorByID(activePackage.getVendorID(), mContext);
        if (model != null) {
            vendorNameTv.setText(Utility.getStringFromJson(mContext, model.getTitle()));
        }
        // Builds a line such as "Price USD 9.99  |  Billing month" and runs it through
        // Html.fromHtml, so markup in the translations is rendered.
        timeTitleTv.setText(Html.fromHtml(Utility.getStringFromJson(mContext, translations.getPrice_text(), "Price_text") + " " + activePackage.getCurrency() + " "
                + activePackage.getPackagePrice() + "  |  " +
                Utility.getStringFromJson(mContext, translations.getBilling_text(), "Billing_text") + " " + activePackage.getPackageDurationType()));
        // validUntil must be a numeric string; Long.parseLong throws NumberFormatException
        // otherwise, before the expiry label is set.
        expires_date.setText(Utility.getStringFromJson(mContext, translations.getExpireson_text(), "Expiry_text") + "  " +
                Utility.getDate(Long.parseLong(activePackage.getValidUntil()), "yyyy-MM-dd HH:mm"));
        upgrade_title_tv.setText(Utility.getStringFromJson(mContext, translations.getUpgrade_text(), "Upgrade_text"));
        autonew_title_tv.setText(Utility.getStringFromJson(mContext, translations.getUnsubscribe_text(), "unsubscribe"));
        // A null auto-renewal value leaves the status label untouched; "0" shows Off in red and
        // any other value shows On in green.
        if (activePackage.getAutoRenewal() != null) {
            if (activePackage.getAutoRenewal().equalsIgnoreCase("0")) {
                if (autonew_status_tv != null) {
                    autonew_status_tv.setTextColor(getResources().getColor(R.color.light_red));
                    autonew_status_tv.setText(Utility.getStringFromJson(mContext, translations.getOff_text(), "Off_text"));
                }
            } else {
                if (autonew_status_tv != null) {
                    autonew_status_tv.setTextColor(getResources().getColor(R.color.light_green));
                    autonew_status_tv.setText(Utility.getStringFromJson(mContext, translations.getOn_text(), "On_text"));
                }
            }
        }
        // Null and "0" both count as off: the row is dimmed to 30% alpha, the toggle is unchecked
        // and the dialog is blocked.
        if (activePackage.getAutoRenewal() == null || activePackage.getAutoRenewal().equalsIgnoreCase("0")) {
            isClickable = false;
            autoRenewalRl.setAlpha(0.3f);
            auto_renew_text.setText(Utility.getStringFromJson(mContext, translations.getAuto_renew_text(), "Auto_renew_text"));
            autorenew.setChecked(false);
        } else {
            isClickable = true;
            auto_renew_text.setText(Utility.getStringFromJson(mContext, translations.getAuto_renew_text(), "Auto_renew_text"));
            autorenew.setChecked(true);
        }

        package_detail_title_tv.setText(Utility.getStringFromJson(mContext, translations.getView_details_text(), "View_details_text"));
    }

    private void showConfirmDialog() {
        // A new dialog is built on each call, and it can be closed only with its two buttons,
        // since touching outside does nothing.
        final Dialog dialog = new Dialog(mContext);
        RelativeLayout root = (RelativeLayout) getActivity().getLayoutInflater().inflate(
                R.layout.tvod_dialog_extended, null);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setDimAmount(0.8f);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        ImageView headerIcon = (ImageView) root.findViewById(R.id.dialog_icon);
        Button cancelButton = (Button) root.findViewById(R.id.cancel_button);
        Button yesButton = (Button) root.findViewById(R.id.contact_button);
        TextView headingTv = (TextView) root.findViewById(R.id.tvod_heading_tv);
        TextView subHeadingTv = (TextView) root.findViewById(R.id.tvod_sub_heading_tv);
        TextView subThirdRedHeadingTv = (TextView) root.findViewById(R.id.tvod_third_sub_heading_red_tv);
        TextView subThirdHeadingTv = (TextView) root.findViewById(R.id.tvod_third_sub_heading_tv);
        root.findViewById(R.id.line);

        cancelButton.setText(Utility.getStringFromJson(mContext, translations.getNo_text(), "No"));
        yesButton.setText(Utility.getStringFromJson(mContext, translations.getYes_text(), "Yes"));
        // Mobile-gateway packages get their own heading and no subheading; others show the expiry
        // as a 12-hour date, e.g. "25/03/2024 09:30 PM".
        if (is9Mobilepackage) {
            headingTv.setText(Utility.getStringFromJson(mContext, translations.getUnsubscribemobilepkgpopup_text(), "Smartfren_continue_text"));
            subHeadingTv.setVisibility(View.GONE);
        } else {
            headingTv.setText(Utility.getStringFromJson(mContext, translations.getCancel_subscription_modal_text(), "Smartfren_continue_text"));
            subHeadingTv.setText(Utility.getStringFromJson(mContext, translations.getCancel_subscription_popup_text(), "Cancel_subscription_popup_text") + " "
                    + Utility.getDate(Long.parseLong(activePackage.getValidUntil()), "dd/MM/yyyy hh:mm a"));
        }

        // The shared dialog layout has two extra heading lines that this confirmation does not
        // use.
        subThirdHeadingTv.setVisibility(View.GONE);
        subThirdRedHeadingTv.setVisibility(View.GONE);
        headerIcon.setImageResource(R.drawable.icon_confirm);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.doubleClickHandler(view);
                // The dialog is dismissed before the request starts, so a slow response never
                // leaves it on screen.
                dialog.dismiss();
                if (is9Mobilepackage) {
                    cancelsubscription(true);
                } else {
                    updateAutoNewApi(true);
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sends the active package ID to the auto-renewal endpoint and updates the views from the
     * returned AutoRenewal value.
     */
    private void updateAutoNewApi(final boolean isShowProgress) {
        // Offline, this returns without telling the user, and no progress is shown.
        if (!new ConnectionDetector(mContext).isConnectingToInternet()) {
            return;
        }
        if (isShowProgress) {
            // progressBar may be null; each guard here skips the bar in that case.
            if (progressBar != null && !progressBar.isShown()) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
        RestClient.getInstance(getActivity()).getApiService().
                updateAutoNewalSubscription(Utility.getClientId(mContext), Utility.getApiKey(mContext),
                        String.valueOf(Utility.getLoginSessionId(mContext)), activePackage.getID()).enqueue(new Callback<AutoRenewalModel>() {
            @Override
            public void onResponse(Call<AutoRenewalModel> call, final Response<AutoRenewalModel> response) {
                if (progressBar != null && progressBar.isShown()) {
                    progressBar.setVisibility(View.GONE);
                }
                // Utility.isFailure receives the HTTP code and a handler whose onFailure reissues
                // the same request, keeping the progress flag.
                Utility.isFailure(mContext,
                        response.code(), new DynamicAPIHandler() {
                            @Override
                            public void onFailure() {
                                updateAutoNewApi(isShowProgress);
                            }

                            @Override
                            public void goDefault() {
                                if (response.isSuccessful()) {
                                    AutoRenewalModel autoRenewalModel = response.body();
                                    if (autoRenewalModel.getStatus().equalsIgnoreCase("success")) {
                                        // "0" turns renewal off locally, with the same dimming as
                                        // setData; any other value only sets the status label back
                                        // to On.
                                        if (autoRenewalModel.getAutoRenewal().equalsIgnoreCase("0")) {
                                            isClickable = false;
                                            autorenew.setChecked(false);
                                            autoRenewalRl.setAlpha(0.3f);
                                            auto_renew_text.setText(Utility.getStringFromJson(mContext, translations.getAuto_renew_text(), "Auto_renew_text"));
                                            autorenew.setChecked(false);
                                        } else {
                                            autonew_status_tv.setTextColor(getResources().getColor(R.color.light_green));
                                            autonew_status_tv.setText(Utility.getStringFromJson(mContext, translations.getOn_text(), "On_text"));

                                        }
                                    }
                                }
                            }
                        });
            }

            @Override
            public void onFailure(Call<AutoRenewalModel> call, Throwable t) {
                if (progressBar != null && progressBar.isShown()) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Must be called before the fragment's view is created, because onCreateView uses the package
     * at once.
     */
    public void setActivePackage(ActivePackage activePackage) {
        this.activePackage = activePackage;
    }

    /**
     * Cancels the active package by ID for mobile-gateway packages and, on success, has the parent
     * list reload itself.
     */
    private void cancelsubscription(final boolean isShowProgress) {
        if (!new ConnectionDetector(mContext).isConnectingToInternet()) {
            return;
        }
        if (isShowProgress) {
            if (progressBar != null && !progressBar.isShown()) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
        RestClient.getInstance(getActivity()).getApiService().
                cancelsubscription(Utility.getClientId(mContext), Utility.getApiKey(mContext),
                        String.valueOf(Utility.getLoginSessionId(mContext)), activePackage.getID()).enqueue(new Callback<CancelSubscription>() {
            @Override
            public void onResponse(Call<CancelSubscription> call, final Response<CancelSubscription> response) {
                if (progressBar != null && progressBar.isShown()) {
                    progressBar.setVisibility(View.GONE);
                }
                Utility.isFailure(mContext,
                        response.code(), new DynamicAPIHandler() {
                            @Override
                            public void onFailure() {
                                cancelsubscription(isShowProgress);
                            }

                            @Override
                            public void goDefault() {
                                if (response.isSuccessful()) {
                                    CancelSubscription cancelSubscription = response.body();
                                    // The status match is case-insensitive; any other status is
                                    // ignored without a message.
                                    if (cancelSubscription.getStatus().equalsIgnoreCase("success")) {
                                        Toast.makeText(getActivity(), Utility.getStringFromJson(mContext, translations.getUnsubscribemobilepkgsuccess_text(), "Yes"),
                                                Toast.LENGTH_SHORT).show();

                                        ((PurchaseHistoryFragment) (getParentFragment())).sendApiCall(true);

                                    }
                                }
                            }
                        });
            }

            @Override
            public void onFailure(Call<CancelSubscription> call, Throwable t) {
                // Unlike updateAutoNewApi, a transport failure here shows the exception message
                // and does not hide the progress bar.
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
