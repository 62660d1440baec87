/*
 * Shows a full-screen change-password form with current, new and confirm fields, localized through
 * the translations object, and sends the change to the server. Each field has a show/hide toggle
 * that is visible only while the field holds text. The reset button runs ChangePassword, which
 * checks the fields in a fixed order and stops at the first failure with a toast and focus;
 * otherwise it sends the three values with client id, API key and session id through an
 * asynchronous Retrofit call behind a loading dialog. Back hides the keyboard and finishes the
 * activity. The embedded playback controls mirror the radio-playing preference at start and on
 * every "pulse-animator" local broadcast, a receiver registered in onCreate and removed in
 * onDestroy.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.custom.MyInputFilter;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.change_password.ChangePassword;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class ChangePasswordFragment extends AppCompatActivity {
    private Context mContext;
    private EditText new_pass, current_pass, confirm_pass;
    private ImageView back_button;
    /**
     * Plain copies of the three field texts, taken only just before the request is built and
     * passed to it unchanged.
     */
    private String newPass, currentPass, confirmPass;
    private Button reset_button;
    /**
     * Holds the most recent request; each successful validation pass replaces it with a new call.
     */
    private Call<ChangePassword> ChangePasswordModelCall;
    /**
     * Body of the last successful response, read for its status and message.
     */
    private ChangePassword changePassword_model;
    private ImageView toggleViewPasswordButton, toggleViewNewPasswordButton, toggleViewConPasswordButton;
    private TextView toolbar_title_text;
    /**
     * Found in the layout by id and used without a null check, both in onCreate and in the
     * receiver, so the layout must contain fragment_playback_controls.
     */
    public PlaybackControlsFragment mControlsFragment;
    /**
     * Default preferences, read for the "isPlayingRadio" flag that drives the pulse animation.
     */
    private SharedPreferences shared;
    /**
     * Source of every user-facing string; each value goes through Utility.getStringFromJson before
     * display.
     */
    private Translations translations;
    /**
     * Shown just before the request is enqueued and dismissed in the success branch or on a
     * transport failure.
     */
    private CustomLoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so these two calls have to stay
        // above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.changepass_fragment_layout);
        mContext = ChangePasswordFragment.this;
        shared = PreferenceManager.getDefaultSharedPreferences(ChangePasswordFragment.this);
        translations = Utility.getAllTranslations(ChangePasswordFragment.this);
        new_pass = findViewById(R.id.et_newpasssword);
        // setFilters replaces any filters declared in the layout, so the filter from
        // MyInputFilter.getInstance is the only one on each of the three fields.
        new_pass.setFilters(new InputFilter[]{MyInputFilter.getInstance(ChangePasswordFragment.this)});
        current_pass = findViewById(R.id.et_currentpass);
        current_pass.setFilters(new InputFilter[]{MyInputFilter.getInstance(ChangePasswordFragment.this)});
        confirm_pass = findViewById(R.id.et_cpasssword);
        confirm_pass.setFilters(new InputFilter[]{MyInputFilter.getInstance(ChangePasswordFragment.this)});
        reset_button = findViewById(R.id.btn_reset);
        back_button = findViewById(R.id.back_btn);
        toolbar_title_text = findViewById(R.id.toolbar_title_text);
        loadingDialog = new CustomLoadingDialog(ChangePasswordFragment.this);
        toggleViewPasswordButton = findViewById(R.id.toggle_view_password);
        // All three toggles start hidden; the text watchers below reveal them once their field has
        // text.
        toggleViewPasswordButton.setVisibility(View.GONE);
        toggleViewNewPasswordButton = findViewById(R.id.toggle_view_newpassword);
        toggleViewNewPasswordButton.setVisibility(View.GONE);
        toggleViewConPasswordButton = findViewById(R.id.toggle_view_conpassword);
        toggleViewConPasswordButton.setVisibility(View.GONE);
        // The title and the reset button share the same change_pw_text translation.
        toolbar_title_text.setText(Utility.getStringFromJson(mContext, translations.getChange_pw_text()));
        current_pass.setHint(Utility.getStringFromJson(mContext, translations.getInput_old_password()));
        new_pass.setHint(Utility.getStringFromJson(mContext, translations.getInput_new_password()));
        confirm_pass.setHint(Utility.getStringFromJson(mContext, translations.getInput_confirm_password()));
        reset_button.setText(Utility.getStringFromJson(mContext, translations.getChange_pw_text()));
        reset_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                ChangePassword();
            }
        });
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.doubleClickHandler(view);
                // keyboardClose also finishes the activity, so this is the only way back that
                // hides the keyboard first.
                keyboardClose();
            }
        });
        //integrate audio controls
        mControlsFragment = (PlaybackControlsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_playback_controls);
        shared = PreferenceManager.getDefaultSharedPreferences(ChangePasswordFragment.this);
        // Initial sync only: if radio is already playing when the screen opens, show album art and
        // start the ripple; later changes arrive through mMessageReceiver.
        if (shared.getBoolean("isPlayingRadio", false)) {
            mControlsFragment.setAlbumArtImage();
            mControlsFragment.pulseEffect.setVisibility(View.VISIBLE);
            mControlsFragment.pulseEffect.startRippleAnimation();
        }
        // Paired with the unregister call in onDestroy; both use the same receiver instance.
        LocalBroadcastManager.getInstance(ChangePasswordFragment.this).registerReceiver(mMessageReceiver,
                new IntentFilter("pulse-animator"));
        //Current password
        current_pass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the toggle, then hides it again if the whole field is now empty, so it is
                // visible exactly while current_pass has at least one character, no matter which
                // edit happened.
                toggleViewPasswordButton.setVisibility(View.VISIBLE);
                if (current_pass.getText().toString().equalsIgnoreCase("")) {
                    toggleViewPasswordButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The listener fields are assigned during instance construction, before onCreate runs, so
        // they are already non-null here.
        toggleViewPasswordButton.setOnClickListener(toggleViewPassword);
        //New password
        new_pass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same show-then-hide rule as the current-password watcher, applied to new_pass
                // and its toggle.
                toggleViewNewPasswordButton.setVisibility(View.VISIBLE);
                if (new_pass.getText().toString().equalsIgnoreCase("")) {
                    toggleViewNewPasswordButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        toggleViewNewPasswordButton.setOnClickListener(toggleViewNewPassword);
        //Confirm password
        confirm_pass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same show-then-hide rule, applied to confirm_pass and its toggle.
                toggleViewConPasswordButton.setVisibility(View.VISIBLE);
                if (confirm_pass.getText().toString().equalsIgnoreCase("")) {
                    toggleViewConPasswordButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        toggleViewConPasswordButton.setOnClickListener(toggleViewConPassword);

    }

    /**
     * Hides the keyboard using the back button's window token, which works whichever field has
     * focus, then closes the activity.
     */
    public void keyboardClose() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(back_button.getWindowToken(), 0);
        // finish runs 300 ms later through a Handler on the calling thread, here the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 300);
    }

    /**
     * Flips current_pass between masked and visible text.
     */
    private View.OnClickListener toggleViewPassword = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Utility.doubleClickHandler(v);
            // Only the exact masked type counts as hidden: with TEXT plus PASSWORD the field
            // becomes VISIBLE_PASSWORD and the icon switches to password_hidden; any other input
            // type falls to the else branch and is masked again.
            if (current_pass.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                current_pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                toggleViewPasswordButton.setImageResource(R.drawable.password_hidden);
            } else {
                current_pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                toggleViewPasswordButton.setImageResource(R.drawable.password_visible);
            }
            // Puts the cursor back at the end of the text after the input type change.
            current_pass.setSelection(current_pass.getText().length());
        }
    };

    private View.OnClickListener toggleViewNewPassword = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Utility.doubleClickHandler(v);
            // Same exact-match toggle as for the current password, applied to new_pass.
            if (new_pass.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                new_pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                toggleViewNewPasswordButton.setImageResource(R.drawable.password_hidden);
            } else {
                new_pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                toggleViewNewPasswordButton.setImageResource(R.drawable.password_visible);
            }
            new_pass.setSelection(new_pass.getText().length());
        }
    };

    private View.OnClickListener toggleViewConPassword = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Utility.doubleClickHandler(v);
            // Same exact-match toggle, applied to confirm_pass.
            if (confirm_pass.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                confirm_pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                toggleViewConPasswordButton.setImageResource(R.drawable.password_hidden);
            } else {
                confirm_pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                toggleViewConPasswordButton.setImageResource(R.drawable.password_visible);
            }
            // The cursor is placed at the new password's length, and only when that index lies
            // inside the confirm text: with confirm "abcdefg" (7) and new "abcdef" (6) it goes to
            // 6; with confirm of length 5 the cursor is not moved.
            if (confirm_pass.getText().length() >= new_pass.getText().length()) {
                confirm_pass.setSelection(new_pass.getText().length());
            }
        }
    };

    /**
     * Runs the checks top to bottom and stops at the first failure. Empty and length checks use
     * trimmed text, so "  abc  " counts as 3 characters and fails the 6-minimum. The match and
     * same-as-old checks compare raw text, so new "abc123" against confirm "abc123 " is a
     * mismatch. validInputFields is checked on each raw field, and isValidPassword on the trimmed
     * new password. The request is built only when every check passes.
     */
    public void ChangePassword() {
        if (current_pass.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(ChangePasswordFragment.this, Utility.getStringFromJson(mContext, translations.getOld_pw_empty()), Toast.LENGTH_LONG).show();
            current_pass.requestFocus();
        } else if (new_pass.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(ChangePasswordFragment.this, Utility.getStringFromJson(mContext, translations.getNew_pw_empty()), Toast.LENGTH_LONG).show();
            new_pass.requestFocus();
        } else if (new_pass.getText().toString().trim().length() < 6) {
            Toast.makeText(ChangePasswordFragment.this, Utility.getStringFromJson(mContext, translations.getPassword_character_limit()), Toast.LENGTH_SHORT).show();
            new_pass.requestFocus();
        } else if (confirm_pass.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(ChangePasswordFragment.this, Utility.getStringFromJson(mContext, translations.getConfirm_pw_empty()), Toast.LENGTH_LONG).show();
            confirm_pass.requestFocus();
        } else if (!(confirm_pass.getText().toString().equals(new_pass.getText().toString()))) {
            Toast.makeText(ChangePasswordFragment.this, Utility.getStringFromJson(mContext, translations.getPw_dont_match()), Toast.LENGTH_LONG).show();
            confirm_pass.requestFocus();
        } else if (current_pass.getText().toString().equals(new_pass.getText().toString())) {
            Toast.makeText(ChangePasswordFragment.this, Utility.getStringFromJson(mContext, translations.getError_new_old_same_pw()), Toast.LENGTH_LONG).show();
            confirm_pass.requestFocus();
        } else if (!Utility.validInputFields(current_pass.getText().toString())) {
            Toast.makeText(getApplicationContext(), Utility.getStringFromJson(mContext, translations.getSpecial_character_check_text()), Toast.LENGTH_LONG).show();
            current_pass.requestFocus();
        } else if (!Utility.validInputFields(new_pass.getText().toString())) {
            Toast.makeText(getApplicationContext(), Utility.getStringFromJson(mContext, translations.getSpecial_character_check_text()), Toast.LENGTH_LONG).show();
            new_pass.requestFocus();
        } else if (!Utility.validInputFields(confirm_pass.getText().toString())) {
            Toast.makeText(getApplicationContext(), Utility.getStringFromJson(mContext, translations.getSpecial_character_check_text()), Toast.LENGTH_LONG).show();
            confirm_pass.requestFocus();
        } else if (!Utility.isValidPassword(new_pass.getText().toString().trim())) {
            Toast.makeText(getApplicationContext(), Utility.getStringFromJson(ChangePasswordFragment.this, translations.getPasswordsyntax_text()), Toast.LENGTH_SHORT).show();
            new_pass.requestFocus();
        } else {
            // The untrimmed texts are sent, so the surrounding spaces ignored by the checks above
            // still reach the server.
            currentPass = current_pass.getText().toString();
            newPass = new_pass.getText().toString();
            confirmPass = confirm_pass.getText().toString();
            loadingDialog.show();
            // The session is identified by the client id, API key and login session id from
            // Utility, followed by current, new and confirm passwords in that order.
            ChangePasswordModelCall = RestClient.getInstance(getApplicationContext()).getApiService().changeUserProfile(Utility.getClientId(ChangePasswordFragment.this), Utility.getApiKey(ChangePasswordFragment.this), Utility.getLoginSessionId(ChangePasswordFragment.this), currentPass, newPass, confirmPass);
            ChangePasswordModelCall.enqueue(new Callback<ChangePassword>() {
                @Override
                public void onResponse(Call<ChangePassword> call, final Response<ChangePassword> response) {
                    // Utility.isFailure decides from the HTTP code which handler method runs;
                    // onFailure reruns ChangePassword, which validates the current field contents
                    // again and enqueues a fresh call.
                    Utility.isFailure(getApplicationContext(), response.code(), new DynamicAPIHandler() {
                        @Override
                        public void onFailure() {
                            ChangePassword();
                        }

                        @Override
                        public void goDefault() {
                            // The dialog is dismissed and the body read only when the response is
                            // successful.
                            if (response.isSuccessful()) {
                                loadingDialog.dismiss();
                                changePassword_model = response.body();
                                // Both outcomes show the server's message; "FAILURE" leaves the
                                // form as it is, and so does any other status.
                                if (changePassword_model.getStatus().equals("FAILURE")) {
                                    Toast.makeText(ChangePasswordFragment.this, changePassword_model.getMessage(), Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(ChangePasswordFragment.this, changePassword_model.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    });

                }

                @Override
                public void onFailure(Call<ChangePassword> call, Throwable t) {
                    // On a transport failure the dialog is closed and no message is shown.
                    loadingDialog.dismiss();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in onCreate.
        LocalBroadcastManager.getInstance(ChangePasswordFragment.this).unregisterReceiver(mMessageReceiver);
    }

    /**
     * On every "pulse-animator" broadcast, re-reads isPlayingRadio: if true, show album art and
     * start the ripple; if false, hide it and stop the ripple. The view changes are posted through
     * runOnUiThread.
     */
    protected BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            runOnUiThread(new Runnable() {
                public void run() {
                    Log.i("isPlayingRadio", "" + shared.getBoolean("isPlayingRadio", false));
                    if (shared.getBoolean("isPlayingRadio", false)) {
                        mControlsFragment.setAlbumArtImage();
                        mControlsFragment.pulseEffect.setVisibility(View.VISIBLE);
                        mControlsFragment.pulseEffect.startRippleAnimation();
                    } else {
                        mControlsFragment.pulseEffect.setVisibility(View.INVISIBLE);
                        mControlsFragment.pulseEffect.stopRippleAnimation();
                    }
                }
            });
        }
    };
}
