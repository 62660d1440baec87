/*
 * Shows an email-only password-reset form labelled from Utility.getAllTranslations, with
 * orientation fixed from the portrait_only resource. The continue button validates the trimmed
 * address, shows the loading dialog and enqueues forgotPassword with client id, API key, email and
 * selected language code. Utility.isFailure gets the status code and either re-runs the whole
 * click handler or lets goDefault show the server's message. No path in the shown code closes the
 * screen.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.forgot_password.ForgotPassword;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class ForgotPasswordPreviousActivity extends AppCompatActivity {

	Button sendemail;
	TextView tv_title, forgot_pass_desc;
	EditText et_email;
	String email;
	private ForgotPassword forgotPass_model;

	private Call<ForgotPassword> forgotPassModelCall;
	private CustomLoadingDialog loadingDialog;
	/**
	 * Loaded once in onCreate and read by the labels, the focus listener and the validation and
	 * no-connectivity toasts.
	 */
	private Translations translations;
	SharedPreferences shared;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// A false portrait_only resource locks the screen to landscape; a true one locks it to
		// portrait.
		if (!getResources().getBoolean(R.bool.portrait_only)){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		else{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		setContentView(R.layout.forgot_previous_password_layout);
		shared = PreferenceManager.getDefaultSharedPreferences(this);
		translations = Utility.getAllTranslations(this);
		loadingDialog = new CustomLoadingDialog(this);
		sendemail = (Button) findViewById(R.id.bt_continue);
		et_email = (EditText) findViewById(R.id.et_email);
		tv_title = (TextView) findViewById(R.id.tv_title);
		forgot_pass_desc = (TextView) findViewById(R.id.forgot_pass_desc);

		tv_title.setText(translations.getForgotpassword_subheading_text());
		et_email.setHint(translations.getEmail_address());
		sendemail.setText(translations.getContinue_text());
		forgot_pass_desc.setText(translations.getForgotpassword_text());

		// The hint is cleared while the field has focus and restored from translations when focus
		// leaves.
		et_email.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					et_email.setHint("");
				} else {

					et_email.setHint(translations.getEmail_address());
				}
			}
		});

		sendemail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {

				Utility.doubleClickHandler(v);
				InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				// The keyboard is hidden before validation, so it is also hidden when a toast
				// reports an error.
				inputMethodManager.hideSoftInputFromWindow(ForgotPasswordPreviousActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				// This empty check uses the untrimmed text, so input of only spaces passes it and
				// is left to isValidEmail on the trimmed text.
				if (et_email.getText().toString().equalsIgnoreCase("")) {
					Toast.makeText(ForgotPasswordPreviousActivity.this, translations.getEmpty_email(), Toast.LENGTH_SHORT).show();
					et_email.requestFocus();
				} else if (!Utility.isValidEmail(et_email.getText().toString().trim())) {
					Toast.makeText(ForgotPasswordPreviousActivity.this, translations.getEmail_not_valid(), Toast.LENGTH_SHORT).show();
					et_email.requestFocus();
				} else {

					// The trimmed text is kept in the email field and sent. This call passes no
					// phone number argument.
					email = et_email.getText().toString().trim();
					loadingDialog.show();
					forgotPassModelCall = RestClient.getInstance(getApplicationContext()).getApiService()
							.forgotPassword(Utility.getClientId(ForgotPasswordPreviousActivity.this), Utility.getApiKey(ForgotPasswordPreviousActivity.this)
									, email, Utility.getSelectedLanguageCode(ForgotPasswordPreviousActivity.this));
					forgotPassModelCall
							.enqueue(new Callback<ForgotPassword>() {
								@Override
								public void onResponse(Call<ForgotPassword> call, Response<ForgotPassword> response) {

									Utility.isFailure(getApplicationContext(), response.code(), new DynamicAPIHandler() {

										@Override
										public void onFailure() {

											// The retry re-enters the click handler with the same
											// view, so the input is read and validated again
											// before a new request is made.
											onClick(v);

										}

										@Override
										public void goDefault() {
											// A "SUCCESS" status and any other status both show
											// the server message. Neither closes the screen.
											if (response.isSuccessful()) {
												loadingDialog.dismiss();
												forgotPass_model = response.body();
												if (forgotPass_model.getStatus().equals("SUCCESS")) {
													Toast.makeText(ForgotPasswordPreviousActivity.this, forgotPass_model.getMessage(), Toast.LENGTH_LONG).show();
												} else {
													Toast.makeText(ForgotPasswordPreviousActivity.this, forgotPass_model.getMessage(), Toast.LENGTH_LONG).show();
												}
											}
										}
									});

								}

								@Override
								public void onFailure(Call<ForgotPassword> call, Throwable t) {

									// A network failure dismisses the dialog and shows the
									// translated no-connectivity text without retrying.
									loadingDialog.dismiss();
									Toast.makeText(ForgotPasswordPreviousActivity.this, translations.getPopup_noconnectivity(), Toast.LENGTH_LONG).show();
								}
							});

				}
			}
		});
	}

}
