/*
 * Shows a feedback or contact form, fills its labels from the stored translations and its name and
 * email from the default shared preferences, and sends the message through the REST API.
 * onCreateView builds the whole form and wires the back, send and message listeners. The send
 * listener copies the form into the string fields before calling SendApiCallFeedback, which reads
 * those fields, so they must be set first. When the arguments carry "purchase_item_name", the form
 * switches to contact-us mode with a prefilled message; otherwise it is plain feedback.
 * onActivityCreated only enlarges the header title on tablets, using the view set up in
 * onCreateView.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.SplashScreen;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.custom.CustomNoInternetDialog;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.feedback.FeedbackModel;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class FeedbackFragment extends Fragment {
    TextView headerTitleTv, feedbackTv, feedbackHeadingLabel, titleTv;
    /**
     * Values sent by SendApiCallFeedback; the send listener overwrites them just before each call,
     * so they always hold the last submitted form.
     */
    String feedback_subject, feedback_message, email, fullname;
    RelativeLayout headerFeedback;
    EditText etFullName, etMessage, etEmail;
    SharedPreferences shared;
    RelativeLayout hedlay;
    Translations translations;
    Button btSend;
    ImageView tvBack;
    private FeedbackModel feedbackmodel;
    private Call<FeedbackModel> FeedbackModelCall;
    private ConnectionDetector cd;
    private CustomLoadingDialog loadingDialog;
    Context mContext;

    /**
     * Read from the is_tablet boolean resource at the start of onCreateView and used later in
     * onActivityCreated to pick the header text size.
     */
    boolean tabletSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        tabletSize = getResources().getBoolean(R.bool.is_tablet);
        final View view = inflater.inflate(R.layout.fragment_feedback, container, false);

        mContext = getActivity();
        cd = new ConnectionDetector(getActivity());
        // One loading dialog per view; SendApiCallFeedback shows it and the request callbacks
        // dismiss it.
        loadingDialog = new CustomLoadingDialog(mContext);
        shared = PreferenceManager.getDefaultSharedPreferences(mContext);

        // Holds the translated labels; each getter used below passes through
        // Utility.getStringFromJson before it is displayed.
        translations = Utility.getAllTranslations(mContext);

        tvBack = view.findViewById(R.id.back_btn);
        hedlay = view.findViewById(R.id.hedlay);
        headerTitleTv = view.findViewById(R.id.header_title_tv);
        feedbackTv = view.findViewById(R.id.feedback_heading);
        titleTv = view.findViewById(R.id.title_tv);
        etFullName = view.findViewById(R.id.et_fullname);
        etMessage = view.findViewById(R.id.et_message);
        etEmail = view.findViewById(R.id.et_email);
        btSend = view.findViewById(R.id.btn_send);
        headerFeedback = view.findViewById(R.id.header_feedback);

        ((GradientDrawable) etEmail.getBackground()).setStroke(5, Color.WHITE);
        ((GradientDrawable) etFullName.getBackground()).setStroke(5, Color.WHITE);
        ((GradientDrawable) etMessage.getBackground()).setStroke(5, Color.WHITE);

        feedbackHeadingLabel = view.findViewById(R.id.feedback_heading_label);

        Bundle args = getArguments();
        // A purchase item name switches to contact-us mode: the heading label is hidden, the
        // header shows the contact-us text, and the message is prefilled with the
        // purchase-restriction text followed by the item title.
        if (args != null && args.containsKey("purchase_item_name")) {
            // The name may be translation JSON. If getStringFromJson yields null or empty, the raw
            // argument is used instead, and a null raw value becomes "". For example, with no
            // usable title the message is the restriction text followed by one trailing space.
            String itemTitle = Utility.getStringFromJson(mContext, args.getString("purchase_item_name"));
            if (itemTitle == null || itemTitle.length() == 0)
                itemTitle = args.getString("purchase_item_name");
            if (itemTitle == null)
                itemTitle = "";
            feedbackHeadingLabel.setVisibility(View.GONE);
            etMessage.setText(Utility.getStringFromJson(mContext, translations.getPurchaserestriction1_text()) + " " + itemTitle);
            headerTitleTv.setText(Utility.getStringFromJson(mContext, translations.getContactus_text()));
        } else {
            feedbackHeadingLabel.setVisibility(View.VISIBLE);
            headerTitleTv.setText(Utility.getStringFromJson(mContext, translations.getFeedback_text()));
        }

        Bundle bundle = getArguments();
        bundle.getString("com.ivanx.come.from.where.extra");

        // Name and email are prefilled from values stored earlier. When a key is absent, the null
        // default reaches setText, which leaves the field empty.
        String abc = shared.getString("full_name", null);
        etFullName.setText(abc);

        String def = shared.getString("email", null);
        etEmail.setText(def);

        btSend.setText(Utility.getStringFromJson(mContext, translations.getSendfeedback_btn_text()));
        feedbackTv.setText(Utility.getStringFromJson(mContext, translations.getFeedback_heading()));
        etMessage.setHint(Utility.getStringFromJson(mContext, translations.getFeedback_message()));

        // Hides the soft keyboard, then finishes the host activity, so leaving feedback closes the
        // whole screen.
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                getActivity().finish();
            }
        });

        feedbackHeadingLabel.setText(Utility.getStringFromJson(mContext, translations.getFeedback_heading()));
        btSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                // Without a connection, only the no-internet dialog appears; nothing is validated
                // or sent.
                if (!cd.isConnectingToInternet()) {
                    showNoInternetDialog();

                } else {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // An empty message is not sent, and its border turns the primary colour
                    // instead. Only the exact empty string is rejected, so a message made only of
                    // spaces still goes through.
                    if (etMessage.getText().toString().equalsIgnoreCase("")) {
                        ((GradientDrawable) etMessage.getBackground()).setStroke(5, ContextCompat.getColor(mContext, R.color.colorPrimary));


                    } else {
                        feedback_message = etMessage.getText().toString();
                        email = etEmail.getText().toString();
                        fullname = etFullName.getText().toString();
                        // The subject is fixed and is the same in feedback and contact-us mode.
                        feedback_subject = "Feedback";
                        SendApiCallFeedback();

                    }
                }
            }
        });
        // Any edit restores the white border, which clears the empty-message highlight set by the
        // send button.
        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                ((GradientDrawable) etMessage.getBackground()).setStroke(5, Color.WHITE);

            }

            @Override
            public void afterTextChanged(Editable s) {

                ((GradientDrawable) etMessage.getBackground()).setStroke(5, Color.WHITE);

            }
        });
        return view;
    }

    /**
     * Called from the send listener when ConnectionDetector reports no connection.
     */
    public void showNoInternetDialog() {
        CustomNoInternetDialog dialog = new CustomNoInternetDialog(getActivity());
        dialog.setCallBack(null);
        dialog.show();
    }

    // This API will send user feedback
    public void SendApiCallFeedback() {
        // Shows the loading dialog, then sends the client id, API key and login session id
        // together with the subject, message, email and name that the send listener stored in the
        // fields.
        loadingDialog.show();
        String clientid = Utility.getClientId(mContext);
        String apiKey = Utility.getApiKey(mContext);
        String accessTokenId = Utility.getLoginSessionId(mContext);
        FeedbackModelCall = RestClient.getInstance(getActivity()).getApiService().sendUserFeedback(clientid, apiKey, accessTokenId, feedback_subject, feedback_message, email, fullname);
        FeedbackModelCall.enqueue(new Callback<FeedbackModel>() {
            @Override
            public void onResponse(Call<FeedbackModel> call, final Response<FeedbackModel> response) {
                // Utility.isFailure receives the HTTP code and this handler. Its onFailure
                // re-sends by calling this method again, which shows the dialog and builds a new
                // call. goDefault handles the result.
                Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        SendApiCallFeedback();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            loadingDialog.dismiss();
                            feedbackmodel = response.body();
                            // A FAILURE status of type user_not_login logs the device out and
                            // returns to SplashScreen. Any status other than FAILURE shows the
                            // server message as a toast and clears the message box for a new
                            // entry.
                            if (feedbackmodel.getStatus().equals("FAILURE")) {
                                if (feedbackmodel.getType().equalsIgnoreCase("user_not_login")) {
                                    Utility.LogoutDeviceManager(mContext, SplashScreen.class);
                                }
                            } else {
                                Toast.makeText(mContext, feedbackmodel.getMessage(), Toast.LENGTH_LONG).show();
                                etMessage.setText("");
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<FeedbackModel> call, Throwable t) {
                // A network failure only hides the loading dialog; no message is shown and the
                // form keeps its text.
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tablets get a 22 sp header title, since setTextSize(float) takes scaled pixels.
        if (tabletSize) {
            headerTitleTv.setTextSize(22);
        }
    }


}
