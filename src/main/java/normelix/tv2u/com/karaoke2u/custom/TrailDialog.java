/*
 * Runs a free-trial signup as a dialog: the user picks a country dial code and enters a phone
 * number, the number is verified by Firebase phone authentication with a six-digit code, and the
 * trial package is then checked out against the backend. show() starts two chained fetches, first
 * packages and then payment gateways, which fill packageObj, packageID and gatewayID; the confirm
 * step later reads those fields, and checkout is skipped while packageObj is still null. A
 * successful checkout reloads the active subscriptions, stores them, posts a tab refresh event on
 * the bus, and swaps the OTP dialog and this dialog for a success popup. A second path, sendOTPAPI
 * then verifyOTPPin, sends and checks the code through the backend instead of Firebase and ends in
 * the same checkout.
 */
package normelix.tv2u.com.karaoke2u.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.util.Log;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;
import com.squareup.otto.Produce;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import me.philio.pinentry.PinEntryView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.CountryPicker.Country;
import normelix.tv2u.com.karaoke2u.CountryPicker.CountryPicker;
import normelix.tv2u.com.karaoke2u.CountryPicker.CountryPickerListener;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.SplashScreen;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.active_subscription.ActiveSubscriptionModel;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.models.available_language.Data;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.available_packages.AvailablePakages;
import normelix.tv2u.com.karaoke2u.models.available_packages.Package;
import normelix.tv2u.com.karaoke2u.models.checkout.CheckoutModel;
import normelix.tv2u.com.karaoke2u.models.gateway_list.GatewayListModel;
import normelix.tv2u.com.karaoke2u.models.gateway_list.Gateways;
import normelix.tv2u.com.karaoke2u.models.otp_send.OTPSendModel;
import normelix.tv2u.com.karaoke2u.models.otp_verify.OTPVerifyModel;
import normelix.tv2u.com.karaoke2u.models.sign_in.Subscription;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.HomeDataRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.SubscriptionMaster;
import normelix.tv2u.com.karaoke2u.utils.TabsDataRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * The context must be an AppCompatActivity, because it is cast to Activity for Firebase callback
 * binding and to AppCompatActivity to show the country picker fragment.
 */
public class TrailDialog extends Dialog {


    /**
     * Set only when Continue passes validation; the resend path, the backend OTP calls and
     * checkout all read it later.
     */
    private String phoneNumber;
    private Context context;
    private CountryPicker mCountryPicker;
    private Button btContinue;
    private FirebaseAuth mAuth;
    private CustomLoadingDialog loadingDialog;
    TextView showTextHint;
    private SharedPreferences shared;
    /**
     * Read once in the constructor and null when the preference is absent; only the backend OTP
     * send and verify calls use these, while the other requests read the ids through Utility.
     */
    private String ClientID;
    private String APIKEY;
    private Call<OTPSendModel> smsServerResponseCall;
    private Call<OTPVerifyModel> otpVerifyModelCall;
    private Call<AvailablePakages> availablePakagesCall;
    private Call<GatewayListModel> gatewayListModelCall;
    private List<Package> packageList = new ArrayList<>();
    /**
     * Holds the last package the loop in getPackagesList examined; while it is null, both confirm
     * paths skip checkout.
     */
    Package packageObj;
    /**
     * Raised only around the manual post in activeSubscriptionApi, so the producer methods return
     * a value of 1 for that post and 0 otherwise.
     */
    private boolean shouldSendEventManually = false;
    /**
     * Empty until a trial package is found in the package list.
     */
    String packageID = "";
    /**
     * Empty until the gateway list response contains the matching gateway name.
     */
    String gatewayID = "";
    private Call<CheckoutModel> CheckoutModelCall;
    /**
     * Both card fields stay empty strings and are sent as such with every checkout request.
     */
    private String cardToken = "";
    private String CardHolderName = "";
    private Data availableLanguagesData;
    private Translations translations;
    AppConfiguration appConfiguration;
    private EditText etMobileNumber;
    CountryCodePicker ccpGetNumber;
    TextView countryNumber;
    ImageView countryImage;
    /**
     * Starts at the Nigerian code and is overwritten by getUserCountryInfo on each show and by the
     * picker; the number sent to Firebase is built from the visible label text, not from this
     * field.
     */
    String country_code = "+234";
    /**
     * Guards only the Firebase OTP dialog; the backend path in sendOTPAPI does not consult it.
     */
    boolean isShowingVerify = false;


    /**
     * Builds the phone-entry view, reads stored credentials and configuration, and prepares
     * Firebase callbacks and a name-sorted country picker; network work waits until show().
     */
    public TrailDialog(Context context) {
        super(context);
        this.context = context;
        // The context, not this dialog, is registered on the bus; dismiss() unregisters it.
        BusProvider.getInstance().register(context);
        translations = Utility.getAllTranslations(context);
        RelativeLayout relativeLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.layout_phone_number_trail, null);
        setContentView(relativeLayout);

        mAuth = FirebaseAuth.getInstance();
        mAuth.useAppLanguage();
        // Must run before any verifyPhoneNumber call, because the options built there pass
        // mCallbacks and would otherwise pass null.
        initFireBaseCallbacks();


        loadingDialog = new CustomLoadingDialog(context);
        shared = PreferenceManager.getDefaultSharedPreferences(context);
        ClientID = shared.getString("ClientID", null);
        APIKEY = shared.getString("APIKEY", null);


        String json = shared.getString("MyObject", null);
        Gson gson = new Gson();
        // Parsed from JSON saved under "MyObject"; here it only supplies the no-connectivity text
        // when sendOTPAPI fails.
        appConfiguration = gson.fromJson(json, AppConfiguration.class);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        availableLanguagesData = Utility.getMultiLanguageObject(context);
        mCountryPicker = CountryPicker.newInstance("Select Country");


        btContinue = (Button) relativeLayout.findViewById(R.id.btContinue);
        TextView lblGet = (TextView) relativeLayout.findViewById(R.id.lblGet);
        TextView lblSevenTrail = (TextView) relativeLayout.findViewById(R.id.lblSevenTrail);
        TextView lblEnterNumber = (TextView) relativeLayout.findViewById(R.id.lblEnterNumber);
        showTextHint = (TextView) relativeLayout.findViewById(R.id.showText);
        etMobileNumber = (EditText) relativeLayout.findViewById(R.id.etMobileNumber);
        countryNumber = (TextView) relativeLayout.findViewById(R.id.countryNumber);
        countryImage = (ImageView) relativeLayout.findViewById(R.id.countryImage);


        lblGet.setText(Utility.getStringFromJson(context, translations.getGet_text()).toUpperCase());
        lblSevenTrail.setText(Utility.getStringFromJson(context, translations.get7daysfreetrial_text()).toUpperCase());
        lblEnterNumber.setText(Utility.getStringFromJson(context, translations.getEnteryourphonenotocontinue_text()));
        etMobileNumber.setHint(Utility.getStringFromJson(context, translations.getPhone_number_text()));
        btContinue.setText(Utility.getStringFromJson(context, translations.getContinue_text()).toUpperCase());
        showTextHint.setText(Utility.getStringFromJson(context, translations.getChangecountryflag_text()));




        // The cancel image only closes this dialog, because touching outside and the back key are
        // both disabled below.
        relativeLayout.findViewById(R.id.imgCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
        btContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Invalid input shows a toast and stops here, so no verification request is made.
                if (!isValidMobile(etMobileNumber.getText().toString())) {
                    Toast.makeText(context, "Please enter a valid mobile number", Toast.LENGTH_SHORT).show();
                } else {
                    // The number is the picker label plus the typed digits, for example "+234" and
                    // "8012345678" give "+2348012345678".
                    phoneNumber = countryNumber.getText().toString() + etMobileNumber.getText().toString();
                    sendFireBaseMessage(phoneNumber);
                }
            }
        });
        // With both flags off, the dialog closes only through the cancel image or after a
        // successful checkout.
        setCanceledOnTouchOutside(false);
        setCancelable(false);


        List<Country> countries = Country.getAllCountries();

        // Sorts the names case-insensitively, so "italy" and "Italy" compare as equal and a
        // lowercase name is not pushed after all uppercase ones.
        Collections.sort(countries, new Comparator<Country>() {
            @Override
            public int compare(Country o1, Country o2) {
                return o1.getName().compareToIgnoreCase(o2.getName());
            }
        });

        mCountryPicker.setCountriesList(countries);
    }

    /**
     * Starts Firebase phone verification; the result arrives asynchronously in mCallbacks, which
     * hide the loading dialog on failure or when a code is sent.
     */
    private void sendFireBaseMessage(String phoneNumber) {
        loadingDialog.show();
        PhoneAuthOptions options =
                PhoneAuthOptions.newBuilder(mAuth)
                        .setPhoneNumber(phoneNumber)       // Phone number to verify
                        .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                        .setActivity((Activity) context)                 // Activity (for callback binding)
                        .setCallbacks(mCallbacks)          // OnVerificationStateChangedCallbacks
                        .build();
        PhoneAuthProvider.verifyPhoneNumber(options);
    }

    /**
     * Filled by onCodeSent and needed by the confirm button to build the credential and by the
     * resend link to force a new SMS.
     */
    String mVerificationId;
    PhoneAuthProvider.ForceResendingToken mResendToken;
    PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;

    void initFireBaseCallbacks() {
        mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {
                // Automatic verification only logs here, so the loading dialog stays up and no
                // credential is used until the user types the code.
                Log.e("credential ", "credential complete " + credential);
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                // A failed request only hides the loader, with no message, and the phone form
                // stays open so Continue can be pressed again.
                loadingDialog.hide();

            }

            @Override
            public void onCodeSent(String verificationId,
                                   PhoneAuthProvider.ForceResendingToken token) {
                // Save verification ID and resending token so we can use them later
                loadingDialog.hide();
                mVerificationId = verificationId;
                mResendToken = token;

                // Resending through Firebase fires onCodeSent again. The flag keeps a second OTP
                // dialog from opening on top of the first. It is reset when the OTP dialog is
                // dismissed, so a later code request opens a new OTP dialog.
                if(!isShowingVerify){
                    isShowingVerify = true;
                    changeVerifyView();
                }

                // The toast is shown on every onCodeSent, including the ones triggered by resend,
                // even when no new dialog opens.
                Toast.makeText(context, Utility.getStringFromJson(context, translations.getOtpsentinfo_text()), Toast.LENGTH_SHORT).show();
            }
        };
    }

    /**
     * Builds and shows the OTP dialog for the Firebase path; its confirm button signs in with the
     * code and then checks out with a fresh ID token.
     */
    private void changeVerifyView() {
        Dialog otpDialog =new Dialog(context);


        // Inflated with this dialog's inflater but shown in a separate Dialog, so both windows
        // stay open until checkout succeeds or the user cancels.
        RelativeLayout relativeLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.layout_otp_confirmation, null);
        PinEntryView pin_entry_simple = (PinEntryView) relativeLayout.findViewById(R.id.pin_entry_simple);
        otpDialog.setContentView(relativeLayout);
        otpDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        otpDialog.setCanceledOnTouchOutside(false);
        otpDialog.getWindow().setDimAmount(.8f);
        otpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        TextView txtResendCode = (TextView) relativeLayout.findViewById(R.id.txtResendCode);
        TextView lblOtp = (TextView) relativeLayout.findViewById(R.id.lblOtp);
        TextView lblConfirmation = (TextView) relativeLayout.findViewById(R.id.lblConfirmation);
        TextView lblOtpSend = (TextView) relativeLayout.findViewById(R.id.lblOtpSend);
        Button btConfirm = (Button) relativeLayout.findViewById(R.id.btConfirm);

        lblOtp.setText(Utility.getStringFromJson(context, translations.getOtpheading_text()).toUpperCase());
        lblConfirmation.setText(Utility.getStringFromJson(context, translations.getConfirmationheading_text()).toUpperCase());
        lblOtpSend.setText(Utility.getStringFromJson(context, translations.getOtpsentinfo_text()));
        btConfirm.setText(Utility.getStringFromJson(context, translations.getConfirm_text()).toUpperCase());



        txtResendCode.setText(Utility.getStringFromJson(context, translations.getResendotp_text()));
        // The resend link starts disabled and is enabled only when the countdown started at the
        // end of this method finishes.
        txtResendCode.setClickable(false);
        txtResendCode.setEnabled(false);
        txtResendCode.setOnClickListener((View.OnClickListener) view -> {
            // A resend repeats the original request with the saved resend token, then disables the
            // link again and restarts the 60 second countdown.
            loadingDialog.show();
            txtResendCode.setClickable(false);
            txtResendCode.setEnabled(false);

            PhoneAuthOptions options =
                    PhoneAuthOptions.newBuilder(mAuth)
                            .setPhoneNumber(phoneNumber)       // Phone number to verify
                            .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                            .setActivity((Activity) context)                 // Activity (for callback binding)
                            .setCallbacks(mCallbacks)          // OnVerificationStateChangedCallbacks
                            .setForceResendingToken(mResendToken)     // ForceResendingToken from callbacks
                            .build();
            PhoneAuthProvider.verifyPhoneNumber(options);

            startCounter(txtResendCode);
        });
        // Clearing the flag on dismissal lets the next code request from the phone form open a new
        // OTP dialog.
        otpDialog.setOnDismissListener(d -> isShowingVerify = false);
        otpDialog.show();
        relativeLayout.findViewById(R.id.imgCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                otpDialog.dismiss();

            }
        });

        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                // Only the length is checked; with exactly six characters the code goes to
                // Firebase, and anything else shows the six-digit hint toast.
                if (pin_entry_simple.getText().toString().length() == 6) {
                    loadingDialog.show();
                    // Uses the id from the most recent onCodeSent, so after a resend the code must
                    // belong to the latest SMS.
                    PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, pin_entry_simple.getText().toString());
                    // Sign in with the credential
                    mAuth.signInWithCredential(credential)
                            .addOnCompleteListener((Activity) context, new OnCompleteListener<AuthResult>() {
                                @Override
                                public void onComplete(Task<AuthResult> task) {
                                    // Calling getIdToken with true forces a token refresh, and
                                    // that token is sent with checkout to prove the verified
                                    // sign-in.
                                    if (task.isSuccessful()) {
                                        // Sign in success, fetch the ID token and check out the trial package
                                        task.getResult().getUser().getIdToken(true)
                                                .addOnSuccessListener(new OnSuccessListener<GetTokenResult>() {
                                                    @Override
                                                    public void onSuccess(GetTokenResult result) {
                                                        String idToken = result.getToken();
                                                        

                                                        // If the package fetch has not finished or failed,
                                                        // packageObj is null and nothing happens, with the
                                                        // loading dialog left showing.
                                                        if (packageObj!=null) {
                                                            checkout(packageObj.getIsBillingCycle(), packageID, gatewayID, "", otpDialog,idToken);
                                                        }
                                                    }
                                                });
                                    } else {
                                        // Sign in failed
                                        loadingDialog.hide();
                                        // Only an invalid-code error shows a message; other
                                        // sign-in failures just hide the loader.
                                        if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                            // The verification code entered was invalid
                                            Toast.makeText(context, Utility.getStringFromJson(context, translations.getInvalid_pin_text()), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            });

                } else {
                    // The inner lookup is given "six_digit_code" as a second argument, and its
                    // result is passed through getStringFromJson again before display.
                    Toast.makeText(context, Utility.getStringFromJson(context, Utility.getStringFromJson(context, translations.getSix_digit_code(), "six_digit_code")), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Starts the first countdown as soon as the dialog opens, so resend is possible only after
        // 60 seconds.
        startCounter(txtResendCode);

    }

    /**
     * Each show fetches packages then gateways and rewires the picker, which also resets the dial
     * code to the SIM country or the Nigerian fallback.
     */
    @Override
    public void show() {
        super.show();
        getPackagesList();
        setListener();
    }


    private String checkIsPhoneNumber(String mdn) {
        return Utility.isNumberValid(mdn);
    }

    /**
     * Asks the backend to send a signup OTP; with showDialog true a success opens a new OTP
     * dialog, with false it only resends.
     */
    private void sendOTPAPI(String phoneNumber, boolean showDialog) {
        loadingDialog.show();
        smsServerResponseCall = RestClient.getInstance(context).getApiService().sendOTP(ClientID, APIKEY, phoneNumber, Utility.getSelectedLanguageCode(context),"signup");
        smsServerResponseCall.enqueue(new Callback<OTPSendModel>() {
            @Override
            public void onResponse(Call<OTPSendModel> call, Response<OTPSendModel> response) {
                // Utility.isFailure is given the status code and two handlers: onFailure re-issues
                // this same request, goDefault processes the body.
                Utility.isFailure(context, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        sendOTPAPI(phoneNumber, true);
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            OTPSendModel model = response.body();
                            if (model.getStatus().equalsIgnoreCase("SUCCESS")) {
                                loadingDialog.dismiss();
                                // The resend link below calls this method with false, so a resend
                                // sends a new code without stacking another dialog.
                                if (showDialog) {
                                    Dialog otpDialog =new Dialog(context);


                                    RelativeLayout relativeLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.layout_otp_confirmation, null);
                                    PinEntryView pin_entry_simple = (PinEntryView) relativeLayout.findViewById(R.id.pin_entry_simple);
                                    otpDialog.setContentView(relativeLayout);
                                    otpDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                                            WindowManager.LayoutParams.WRAP_CONTENT);
                                    otpDialog.setCanceledOnTouchOutside(false);
                                    otpDialog.getWindow().setDimAmount(.8f);
                                    otpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
                                    TextView txtResendCode = (TextView) relativeLayout.findViewById(R.id.txtResendCode);
                                    TextView lblOtp = (TextView) relativeLayout.findViewById(R.id.lblOtp);
                                    TextView lblConfirmation = (TextView) relativeLayout.findViewById(R.id.lblConfirmation);
                                    TextView lblOtpSend = (TextView) relativeLayout.findViewById(R.id.lblOtpSend);
                                    Button btConfirm = (Button) relativeLayout.findViewById(R.id.btConfirm);

                                    lblOtp.setText(Utility.getStringFromJson(context, translations.getOtpheading_text()).toUpperCase());
                                    lblConfirmation.setText(Utility.getStringFromJson(context, translations.getConfirmationheading_text()).toUpperCase());
                                    lblOtpSend.setText(Utility.getStringFromJson(context, translations.getOtpsentinfo_text()));
                                    btConfirm.setText(Utility.getStringFromJson(context, translations.getConfirm_text()).toUpperCase());



                                    txtResendCode.setText(Utility.getStringFromJson(context, translations.getResendotp_text()));
                                    txtResendCode.setClickable(false);
                                    txtResendCode.setEnabled(false);
                                    // Disables the link before the request so repeated taps cannot
                                    // queue several sends, then restarts the countdown.
                                    txtResendCode.setOnClickListener((View.OnClickListener) view -> {
                                        txtResendCode.setClickable(false);
                                        txtResendCode.setEnabled(false);

                                        sendOTPAPI(phoneNumber, false);
                                        startCounter(txtResendCode);
                                    });
                                    otpDialog.show();
                                    relativeLayout.findViewById(R.id.imgCancel).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            otpDialog.dismiss();

                                        }
                                    });

                                    btConfirm.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            // Six characters go to backend verification; the
                                            // dialog is passed along so a later success can close
                                            // it.
                                            if (pin_entry_simple.getText().toString().length() == 6) {
                                                verifyOTPPin(pin_entry_simple.getText().toString(), otpDialog);
                                            } else {
                                                Toast.makeText(context, Utility.getStringFromJson(context, Utility.getStringFromJson(context, translations.getSix_digit_code(), "six_digit_code")), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                    startCounter(txtResendCode);
                                }
                            } else {
                                loadingDialog.dismiss();
                                Toast.makeText(context, model.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<OTPSendModel> call, Throwable t) {
                loadingDialog.dismiss();
                // A transport failure, as opposed to an error status, shows the no-connectivity
                // text from the stored configuration.
                Toast.makeText(context, appConfiguration.getData().getTranslations().getPopup_noconnectivity(), Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Runs for 60000 ms with a tick every 1000 ms; the label shows whole seconds left, for example
     * 59999 ms remaining displays "OTP Resend 59", and on finish the link is enabled again.
     */
    private void startCounter(TextView textView) {
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                textView.setText("OTP Resend " + l / 1000);
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setClickable(true);
                textView.setText("Resend OTP");
            }
        }.start();
    }


    /**
     * Checks the typed code with the backend; on SUCCESS it checks out with an empty ID token,
     * since no Firebase sign-in happened on this path.
     */
    private void verifyOTPPin(String pin, Dialog dialog) {
        loadingDialog.show();
        otpVerifyModelCall = RestClient.getInstance(context).getApiService().verifyOTP(ClientID, APIKEY, phoneNumber, pin);
        otpVerifyModelCall.enqueue(new Callback<OTPVerifyModel>() {
            @Override
            public void onResponse(Call<OTPVerifyModel> call, Response<OTPVerifyModel> response) {
                Utility.isFailure(context, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        verifyOTPPin(pin, dialog);
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            OTPVerifyModel model = response.body();
                            if (model.getStatus().equalsIgnoreCase("SUCCESS")) {


                                if (packageObj!=null) {
                                    // The empty last argument stands in for the Firebase ID token
                                    // that the other confirm path sends.
                                    checkout(packageObj.getIsBillingCycle(), packageID, gatewayID, "", dialog,"");
                                }
                            } else {
                                loadingDialog.dismiss();
                                Toast.makeText(context, model.getMessage(), Toast.LENGTH_SHORT).show();

                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<OTPVerifyModel> call, Throwable t) {
                // A transport failure only hides the loader, and the OTP dialog stays open for
                // another try.
                loadingDialog.dismiss();

            }
        });
    }


    /**
     * Fetches the package list, selects the trial package, then chains into the gateway fetch, so
     * both ids are set in that order.
     */
    public void getPackagesList() {

        // Shows the loader only when it exists and is not already visible, so repeated calls do
        // not stack it.
        if (!(loadingDialog == null || loadingDialog.isShowing())) loadingDialog.show();
        availablePakagesCall = RestClient.getInstance(context,true).getApiService().getPackages(Utility.getClientId(context), Utility.getApiKey(context), Utility.getLoginSessionId(context));
        availablePakagesCall.enqueue(new Callback<AvailablePakages>() {
            @Override
            public void onResponse(Call<AvailablePakages> call, Response<AvailablePakages> response) {
                Utility.isFailure(context, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        getPackagesList();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            loadingDialog.dismiss();
                            AvailablePakages availablePakages = response.body();
                            // A FAILURE status skips package selection, but the gateway fetch
                            // below still runs for any successful HTTP response.
                            if (!availablePakages.getStatus().equals("FAILURE")) {

                                if (availablePakages != null) {
                                    packageList.clear();
                                    if (availablePakages.getData() != null) {
                                        // The list is replaced by the response's own list, which
                                        // may be null; the null check below covers that case.
                                        packageList = availablePakages.getData().getPackages();
                                    }

                                    // Pick the first trial package
                                    if (packageList != null && packageList.size() > 0) {
                                        // Stops at the first package whose type equals "trial",
                                        // ignoring case, and stores its id; if none matches,
                                        // packageObj ends as the last package and packageID keeps
                                        // its previous value.
                                        for (int i = 0; i < packageList.size(); i++) {
                                            packageObj = packageList.get(i);
                                            if (packageObj != null && packageObj.getPackageType().equalsIgnoreCase("trial")) {
                                                packageID = packageObj.getPackageID();
                                                break;

                                            }
                                        }

                                    }
                                }
                            }

                            // Chaining here means gateways are requested only after a successful
                            // package response.
                            getPaymentGetways();
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<AvailablePakages> call, Throwable t) {
                loadingDialog.dismiss();
            }
        });
    }


    /**
     * Loads the payment gateways and stores the id of the first entry whose name matches the
     * literal below, ignoring case.
     */
    private void getPaymentGetways() {

        if (!(loadingDialog == null || loadingDialog.isShowing())) loadingDialog.show();

        // A logged-in user is identified by the login session id, otherwise by Utility.SEASONID.
        if (Utility.isUserLogin(context)) {
            gatewayListModelCall = RestClient.getInstance(context).getApiService().getGatewayList(Utility.getClientId(context), Utility.getApiKey(context), String.valueOf(Utility.getLoginSessionId(context)));

        } else {
            gatewayListModelCall = RestClient.getInstance(context).getApiService().getGatewayList(Utility.getClientId(context), Utility.getApiKey(context), Utility.SEASONID);

        }
        gatewayListModelCall.enqueue(new Callback<GatewayListModel>() {
            @Override
            public void onResponse(Call<GatewayListModel> call, final Response<GatewayListModel> response) {
                Utility.isFailure(context, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        getPaymentGetways();
                    }

                    @Override
                    public void goDefault() {
                        // The loader is hidden before the body is checked, so a failed or empty
                        // response leaves gatewayID as it was.
                        loadingDialog.dismiss();
                        if (response.isSuccessful()) {
                            GatewayListModel gatewayListModel = response.body();
                            if (gatewayListModel.getStatus().equalsIgnoreCase("SUCCESS")) {
                                if (gatewayListModel != null) {
                                    if (gatewayListModel.getData() != null) {
                                        List<Gateways> gatewaysList = gatewayListModel.getData().getGateways();
                                        if (gatewaysList != null && gatewaysList.size() > 0) {
                                            for (int i = 0; i < gatewaysList.size(); i++) {
                                                if (gatewaysList.get(i).getGateway().equalsIgnoreCase("tv2u")) {
                                                    gatewayID = gatewaysList.get(i).getID();
                                                    break;
                                                }
                                            }
                                        }
                                    }


                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<GatewayListModel> call, Throwable t) {
                loadingDialog.dismiss();

            }
        });
    }


    /**
     * Requests the package checkout; on success it reloads the active subscriptions through
     * refresh, and on a "number_already_exist" failure it shows the server message.
     */
    private void checkout(String billingCycle, String packageId, String gatewayId, String mdn, Dialog dialog, String idToken) {

        if (!(loadingDialog == null || loadingDialog.isShowing())) loadingDialog.show();


        // The vendor-home flag decides which RestClient instance handles the request; the
        // arguments are the same in both branches.
        if (Utility.isVendorHome(context)) {
            // billingCycle is passed in two argument positions, and the mdn argument is always the
            // empty string from both callers.
            CheckoutModelCall = RestClient.getInstance(context,true).getApiService().checkoutPackage(Utility.getClientId(context), Utility.getApiKey(context), String.valueOf(Utility.getLoginSessionId(context)), packageId, billingCycle, gatewayId, billingCycle, "", mdn, cardToken, CardHolderName, phoneNumber,idToken);

        } else {
            CheckoutModelCall = RestClient.getInstance(context,false).getApiService().checkoutPackage(Utility.getClientId(context), Utility.getApiKey(context), String.valueOf(Utility.getLoginSessionId(context)), packageId, billingCycle, gatewayId, billingCycle, "", mdn, cardToken, CardHolderName, phoneNumber,idToken);

        }
        CheckoutModelCall.enqueue(new Callback<CheckoutModel>() {
            @Override
            public void onResponse(Call<CheckoutModel> call, Response<CheckoutModel> response) {
                Utility.isFailure(context, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        checkout(billingCycle, packageId, gatewayId, mdn, dialog,idToken);
                    }

                    @Override
                    public void goDefault() {
                        loadingDialog.dismiss();
                        if (response.isSuccessful()) {
                            final CheckoutModel checkoutModel = response.body();
                            if (checkoutModel != null) {
                                // Failure types other than "number_already_exist" close nothing
                                // and show no message, so the OTP dialog stays open.
                                if(checkoutModel.getStatus().equals("FAILURE")){
                                    if(checkoutModel.getType().equals("number_already_exist")){
                                        Toast.makeText(context, checkoutModel.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }else{
                                    refresh(dialog);
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<CheckoutModel> call, Throwable t) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Passes the OTP dialog through so it can be closed once the subscription reload succeeds.
     */
    private void refresh(Dialog dialog) {
        activeSubscriptionApi(dialog);
    }


    /**
     * Reloads the user's active subscriptions after checkout, stores them, signals other screens
     * to refresh, and closes the OTP dialog and this dialog behind a success popup.
     */
    public void activeSubscriptionApi(Dialog dialog) {


        // Without a connection it returns right away, so neither dialog is closed and the trial
        // result is not stored locally.
        if (!new ConnectionDetector(context).isConnectingToInternet()) {
            Toast.makeText(context, Utility.getStringFromJson(context, Utility.getStringFromJson(context, translations.getNo_network_found())), Toast.LENGTH_LONG).show();
            return;
        }
        RestClient.getInstance(context,true).getApiService().activeSubscription(Utility.getClientId(context), Utility.getApiKey(context), String.valueOf(Utility.getLoginSessionId(context))).enqueue(new Callback<ActiveSubscriptionModel>() {
            @Override
            public void onResponse(Call<ActiveSubscriptionModel> call, Response<ActiveSubscriptionModel> response) {
                Utility.isFailure(context, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        activeSubscriptionApi(dialog);

                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            final ActiveSubscriptionModel activeSubscriptionModel = response.body();
                            if (activeSubscriptionModel.getStatus().equals("FAILURE")) {
                                // A session that is not logged in shows a message and logs the
                                // device out to the splash screen, and the dialogs stay untouched.
                                if (activeSubscriptionModel.getType().equalsIgnoreCase("user_not_login")) {
                                    Toast.makeText(context, Utility.getStringFromJson(context, translations.getUser_not_login()), Toast.LENGTH_SHORT).show();
                                    Utility.LogoutDeviceManager(context, SplashScreen.class);

                                }
                            }
                            else {
                                // These static flags are set for other screens to read, so they
                                // reload their data after the trial starts.
                                Utility.needToCheckUpdate = true;
                                Utility.needToUpdateVendorHome = true;
                                Utility.needToUpdateCategory = true;

                                SubscriptionMaster subscriptionMaster = new SubscriptionMaster(context);
                                // Converts the response into Subscription objects before saving,
                                // and saves active matches separately from the same data.
                                List<Subscription> subscriptionList = subscriptionMaster.getSubscriptionsfromActiveModel(activeSubscriptionModel.getData().getActiveSubscription());
                                SubscriptionMaster.saveActiveMatches(context, activeSubscriptionModel.getData().getActiveMatch());
                                subscriptionMaster.saveSubscription(subscriptionList);

                                // Raising the flag before building the event makes the producer
                                // return value 1; the producer clears the flag itself, and the
                                // next line clears it again.
                                shouldSendEventManually = true;
                                BusProvider.getInstance().post(sendTabDataRefreshEvent());
                                shouldSendEventManually = false;

                                // Closes the OTP dialog first and opens the success popup before
                                // this dialog dismisses, so a popup is always on screen during the
                                // swap.
                                if (dialog != null) dialog.dismiss();
                                showSuccessDialog();
                                TrailDialog.this.dismiss();

                            }

                        }
                    }
                });
            }

            // Transport failures are ignored here; the loader was already hidden by checkout, and
            // both dialogs stay open.
            @Override
            public void onFailure(Call<ActiveSubscriptionModel> call, Throwable t) {

            }
        });

    }

    /**
     * Shows the trial-activated popup as a standalone Dialog, which stays visible after this
     * dialog is dismissed until its button is tapped.
     */
    private void showSuccessDialog() {
        Dialog dialog =new Dialog(context);
        RelativeLayout relativeLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.layout_trail_success_popup, null);
        dialog.setContentView(relativeLayout);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setDimAmount(.8f);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));

        TextView lbl7days = (TextView) relativeLayout.findViewById(R.id.lbl7days);
        TextView lblEnjoyFree = (TextView) relativeLayout.findViewById(R.id.lblEnjoyFree);
        Button btConfirm = (Button) relativeLayout.findViewById(R.id.btConfirm);

        lbl7days.setText(Utility.getStringFromJson(context, translations.get7daystrialactivated_text()).toUpperCase());
        lblEnjoyFree.setText(Utility.getStringFromJson(context, translations.getEnjoyfreecontent_text()));
        btConfirm.setText(Utility.getStringFromJson(context, translations.getContinuewatching_text()).toUpperCase());

        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * When the flag is set, the producer returns an event with 1 and clears the flag, so only one
     * call sees the manual value.
     */
    @Produce
    public HomeDataRefreshEvent sendHomeDataRefreshEvent() {

        if (!shouldSendEventManually) {
            return new HomeDataRefreshEvent(0);
        } else {
            shouldSendEventManually = false;
            return new HomeDataRefreshEvent(1);
        }
    }

    /**
     * Called directly by activeSubscriptionApi to build the posted event, with the same flag rule
     * as the home producer.
     */
    @Produce
    public TabsDataRefreshEvent sendTabDataRefreshEvent() {
        if (!shouldSendEventManually) {
            return new TabsDataRefreshEvent(0);
        } else {
            shouldSendEventManually = false;
            return new TabsDataRefreshEvent(1);
        }
    }

    /**
     * Every dismissal unregisters the context from the bus, including a dismissal after the cancel
     * image already closed the dialog.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        // Otto throws when unregistering an object that is not registered, which happens if
        // dismiss runs twice, so the exception is swallowed.
        try {
            BusProvider.getInstance().unregister(context);
        } catch (Exception e) {

        }

    }

    /**
     * Rejects input made only of letters and otherwise accepts 6 to 13 characters; for example
     * "8012345678" (10) passes, "12345" (5) fails and "abcdef" fails the letter test.
     */
    private boolean isValidMobile(String phone) {
        // matches() must match the whole string, so mixed input such as "123abc" is not caught
        // here and falls through to the length check.
        if (!Pattern.matches("[a-zA-Z]+", phone)) {
            return phone.length() >= 6 && phone.length() <= 13;
        }
        return false;
    }

    /**
     * Wires the country picker to the flag and dial-code label, and resets both from the device's
     * SIM country; show() runs it each time the dialog opens.
     */
    private void setListener() {

        // Set a listener to get a callback when user selects a country from the list
        mCountryPicker.setListener(new CountryPickerListener() {
            @Override
            public void onSelectCountry(String name, String code, String dialCode, int flag) {
                // Both the visible label and country_code are updated, but the number sent for
                // verification is built from the label.
                countryNumber.setText(dialCode);
                country_code = dialCode;
                countryImage.setImageResource(flag);
                mCountryPicker.dismiss();
            }
        });


        // The flag and the dial code both open the same picker fragment, which requires the
        // context to be an AppCompatActivity.
        countryNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCountryPicker.show(((AppCompatActivity) context).getSupportFragmentManager(), "COUNTRY_PICKER");
            }
        });

        countryImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCountryPicker.show(((AppCompatActivity) context).getSupportFragmentManager(), "COUNTRY_PICKER");
            }
        });

        // Runs after the listeners are set, so each show starts from the SIM-derived country and
        // drops any earlier picker choice.
        getUserCountryInfo();

    }

    /**
     * Sets the flag, label and country_code from the country that Country.getCountryFromSIM
     * returns, or from a built-in Nigerian entry when it returns null.
     */
    private void getUserCountryInfo() {

        Locale locale = context.getResources().getConfiguration().locale;
        Country userCountry = Country.getCountryFromSIM(context);
        if (userCountry != null) {
            countryImage.setImageResource(userCountry.getFlag());
            countryNumber.setText(userCountry.getDialCode());
            country_code  = userCountry.getDialCode();
        } else {
            // No SIM country available, fall back to Nigeria
            Country userNigeria = new Country("NG", "Nigeria", "+234", R.drawable.flag_ng);
            countryImage.setImageResource(userNigeria.getFlag());
            countryNumber.setText(userNigeria.getDialCode());
            country_code  = userNigeria.getDialCode();
        }

    }
}
