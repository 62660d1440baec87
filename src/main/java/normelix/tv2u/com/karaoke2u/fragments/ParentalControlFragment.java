/*
 * Runs a two-step flow in one view. The password panel shows first, and only a SUCCESS reply from
 * the password check swaps it for the PIN panel, filled with the PIN and age group the server
 * returned. The age groups come from the app configuration stored as JSON in the default shared
 * preferences, and selectedGroup is an index into that list. Saving sends the PIN and the chosen
 * group's title; on SUCCESS the title is also written to preferences under
 * Utility.PARENTAL_STATUS. Both server calls go through Utility.isFailure, which can resend the
 * same request, and a FAILURE of type user_not_login logs the device out.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.SplashScreen;
import normelix.tv2u.com.karaoke2u.adapters.ParentalControlAdapter;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.models.app_configuration.ParentalAgeGroups;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.update_parental_pin.UpdateParentalPinModel;
import normelix.tv2u.com.karaoke2u.models.verify_password.VerifyPasswordModel;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Parental control pane of the settings screen: the user's password is verified first, then the
 * parental PIN and age group are shown and saved.
 */
public class ParentalControlFragment extends Fragment implements ParentalControlAdapter.OnSectionClickListener {

    private Context mContext;
    private SharedPreferences shared;
    private Translations translations;

    private View verifyPasswordLayout, parentalControlLayout;
    private EditText passwordEditText, pinEditText;
    private ProgressBar loadingPb;

    private List<ParentalAgeGroups> parentalAgeGroupsList;
    private ParentalControlAdapter parentalControlAdapter;
    /**
     * Index into parentalAgeGroupsList. It stays -1 until the user taps a group or the server's
     * rating matches one, and while it is -1 the save button does nothing after the PIN checks.
     */
    private int selectedGroup = -1;

    private Call<VerifyPasswordModel> verifyModelCall;
    private Call<UpdateParentalPinModel> updateParentalPinModelCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        shared = PreferenceManager.getDefaultSharedPreferences(mContext);
        translations = Utility.getAllTranslations(mContext);
        View rootView = inflater.inflate(R.layout.fragment_parental_control, container, false);

        verifyPasswordLayout = rootView.findViewById(R.id.verify_password_layout);
        parentalControlLayout = rootView.findViewById(R.id.parental_control_layout);
        passwordEditText = rootView.findViewById(R.id.parental_edit_text);
        pinEditText = rootView.findViewById(R.id.parental_edittext);
        loadingPb = rootView.findViewById(R.id.loading_pb);
        TextView headingTv = rootView.findViewById(R.id.heading_tv);
        TextView verifyHeadingTv = rootView.findViewById(R.id.parental_control_heading_tv);
        TextView verifySubHeadingTv = rootView.findViewById(R.id.parental_control_sub_heading_tv);
        Button verifyButton = rootView.findViewById(R.id.verify_button);
        Button saveButton = rootView.findViewById(R.id.save_button);
        RecyclerView ageGroupsRv = rootView.findViewById(R.id.parental_control_rv);

        headingTv.setText(Utility.getStringFromJson(mContext, translations.getSettings_parentalcontrol(), "Settings_parentalcontrol"));
        verifyHeadingTv.setText(Utility.getStringFromJson(mContext, translations.getPc_pw_verification_heading(), "Pc_pw_verification_heading"));
        verifySubHeadingTv.setText(Utility.getStringFromJson(mContext, translations.getPc_pw_verification_description(), "Pc_pw_verification_description"));
        passwordEditText.setHint(Utility.getStringFromJson(mContext, translations.getPc_enter_pw(), "Pc_enter_pw"));
        pinEditText.setHint(Utility.getStringFromJson(mContext, translations.getPc_enter_pin(), "Pc_enter_pin"));
        verifyButton.setText(Utility.getStringFromJson(mContext, translations.getConfirm_text(), "Confirm_text"));
        saveButton.setText(Utility.getStringFromJson(mContext, translations.getConfirm_text(), "Confirm_text"));

        // The age groups come from the stored app configuration.
        parentalAgeGroupsList = new ArrayList<>();
        // With no stored configuration, getString gives null, Gson returns null for it and the
        // list stays empty, so no group can be chosen and no save request is ever sent.
        AppConfiguration appConfiguration = new Gson().fromJson(shared.getString("MyObject", null), AppConfiguration.class);
        if (appConfiguration != null && appConfiguration.getData() != null && appConfiguration.getData().getParentalAgeGroups() != null) {
            parentalAgeGroupsList.addAll(appConfiguration.getData().getParentalAgeGroups());
        }
        parentalControlAdapter = new ParentalControlAdapter(mContext, parentalAgeGroupsList, "");
        parentalControlAdapter.setSectionClickListener(this);
        ageGroupsRv.setLayoutManager(new LinearLayoutManager(mContext));
        ageGroupsRv.setAdapter(parentalControlAdapter);

        // The password step is shown every time the view is built; a verified state is not
        // remembered.
        verifyPasswordLayout.setVisibility(View.VISIBLE);
        parentalControlLayout.setVisibility(View.GONE);

        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = passwordEditText.getText().toString();
                // A password of spaces only counts as empty, but a password with surrounding
                // spaces is sent exactly as typed.
                if (password.trim().isEmpty()) {
                    Toast.makeText(mContext, Utility.getStringFromJson(mContext, translations.getPc_enter_pw(), "Pc_enter_pw"), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The spinner shown here is hidden on every path of verifyPasswordWebService,
                // except while it resends the request.
                loadingPb.setVisibility(View.VISIBLE);
                verifyPasswordWebService(password);
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As in the settings dialog: a PIN needs at least 4 characters, and the rating is
                // sent as the chosen group's title.
                String pin = pinEditText.getText().toString();
                // Example: "12" fails the length check; "1234" with group 2 chosen sends "1234"
                // and group 2's title. Only the empty check trims, so spaces count toward the
                // length.
                if (pin.trim().isEmpty()) {
                    Toast.makeText(mContext, Utility.getStringFromJson(mContext, translations.getPc_pin_empty(), "Pc_pin_empty"), Toast.LENGTH_SHORT).show();
                } else if (pin.length() < 4) {
                    Toast.makeText(mContext, Utility.getStringFromJson(mContext, translations.getPc_pin_character_limit(), "Pc_pin_character_limit"), Toast.LENGTH_SHORT).show();
                } else if (selectedGroup >= 0) {
                    // A valid PIN with no group chosen gives no message and sends nothing.
                    loadingPb.setVisibility(View.VISIBLE);
                    updatePINWebService(pin, parentalAgeGroupsList.get(selectedGroup).getTitle());
                }
            }
        });
        return rootView;
    }

    @Override
    public void onSectionClick(int adapterPosition) {
        // Positions outside the list are ignored, which keeps selectedGroup a valid index.
        if (adapterPosition < 0 || adapterPosition >= parentalAgeGroupsList.size()) {
            return;
        }
        selectedGroup = adapterPosition;
        // The adapter is given the group's age limit rather than its position; showParentalControl
        // marks a group with the same call.
        parentalControlAdapter.updateData(parentalAgeGroupsList.get(adapterPosition).getAgeLimit());
    }

    private void verifyPasswordWebService(final String password) {
        // Input that Utility.validInputFields rejects never reaches the server; the spinner the
        // click handler showed is hidden here.
        if (!Utility.validInputFields(password)) {
            loadingPb.setVisibility(View.GONE);
            Toast.makeText(mContext, Utility.getStringFromJson(mContext, translations.getSpecial_character_check_text(), "Special_character_check_text"), Toast.LENGTH_LONG).show();
            return;
        }
        verifyModelCall = RestClient.getInstance(mContext).getApiService().verifyPassword(Utility.getClientId(mContext),
                Utility.getApiKey(mContext), String.valueOf(Utility.getLoginSessionId(mContext)), password);
        verifyModelCall.enqueue(new Callback<VerifyPasswordModel>() {
            @Override
            public void onResponse(Call<VerifyPasswordModel> call, final Response<VerifyPasswordModel> response) {
                Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        // Resends the same password with a new call while the spinner stays up.
                        verifyPasswordWebService(password);
                    }

                    @Override
                    public void goDefault() {
                        // The reply can arrive after the fragment has been removed; then no view
                        // is touched.
                        if (!isAdded()) {
                            return;
                        }
                        loadingPb.setVisibility(View.GONE);
                        // A reply that is not successful, or has an empty body, only hides the
                        // spinner and shows no message.
                        if (!response.isSuccessful() || response.body() == null) {
                            return;
                        }
                        VerifyPasswordModel verifyModel = response.body();
                        if (verifyModel.getStatus().equals("FAILURE")) {
                            // A FAILURE of type user_not_login sends the user through the logout
                            // to the splash screen; any other FAILURE shows the server's message.
                            if (verifyModel.getType().equalsIgnoreCase("user_not_login")) {
                                Utility.LogoutDeviceManager(getActivity(), SplashScreen.class);
                            } else {
                                Toast.makeText(mContext, verifyModel.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else if (verifyModel.getStatus().equals("SUCCESS") && verifyModel.getData() != null) {
                            // A SUCCESS without data leaves the password panel showing.
                            showParentalControl(verifyModel);
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<VerifyPasswordModel> call, Throwable t) {
                if (isAdded()) {
                    loadingPb.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showParentalControl(VerifyPasswordModel verifyModel) {
        verifyPasswordLayout.setVisibility(View.GONE);
        parentalControlLayout.setVisibility(View.VISIBLE);
        // The PIN field is filled with the server's PIN, so saving without edits sends that PIN
        // again.
        pinEditText.setText(verifyModel.getData().getParentalPin());
        // With no rating from the server, no group is selected until the user taps one.
        if (verifyModel.getData().getParentalRating() != null) {
            String ageLimit = verifyModel.getData().getParentalRating().getAgeLimit();
            // Example: groups with age limits "7", "13" and "18" and a rating of "13" give
            // selectedGroup 1. With no match, selectedGroup keeps its earlier value, while the
            // adapter is still given the server's age limit.
            for (int i = 0; i < parentalAgeGroupsList.size(); i++) {
                if (parentalAgeGroupsList.get(i).getAgeLimit() != null && parentalAgeGroupsList.get(i).getAgeLimit().equalsIgnoreCase(ageLimit)) {
                    selectedGroup = i;
                    break;
                }
            }
            parentalControlAdapter.updateData(ageLimit);
        }
    }

    private void updatePINWebService(final String parentalPin, final String parentalRating) {
        updateParentalPinModelCall = RestClient.getInstance(mContext).getApiService().updateParentalPin(Utility.getClientId(mContext),
                Utility.getApiKey(mContext), String.valueOf(Utility.getLoginSessionId(mContext)), parentalPin, parentalRating);
        updateParentalPinModelCall.enqueue(new Callback<UpdateParentalPinModel>() {
            @Override
            public void onResponse(Call<UpdateParentalPinModel> call, final Response<UpdateParentalPinModel> response) {
                Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        updatePINWebService(parentalPin, parentalRating);
                    }

                    @Override
                    public void goDefault() {
                        if (!isAdded()) {
                            return;
                        }
                        loadingPb.setVisibility(View.GONE);
                        if (!response.isSuccessful() || response.body() == null) {
                            return;
                        }
                        UpdateParentalPinModel model = response.body();
                        if (model.getStatus().equals("FAILURE")) {
                            // Only user_not_login is acted on here; any other FAILURE just hides
                            // the spinner with no message.
                            if (model.getType().equalsIgnoreCase("user_not_login")) {
                                Utility.LogoutDeviceManager(getActivity(), SplashScreen.class);
                            }
                        } else if (model.getStatus().equals("SUCCESS")) {
                            // The locally stored rating changes only after the server accepts the
                            // save, and nothing is shown to the user.
                            shared.edit().putString(Utility.PARENTAL_STATUS, parentalRating).apply();
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<UpdateParentalPinModel> call, Throwable t) {
                // A network failure only hides the spinner; the PIN stays in the field for another
                // try.
                if (isAdded()) {
                    loadingPb.setVisibility(View.GONE);
                }
            }
        });
    }
}
