/*
 * Shows and edits the signed-in user's profile: name, gender, date of birth, a contact field and
 * the picture, all filled from default SharedPreferences in onCreateView, with separate setup for
 * phone and tablet layouts. A picture change goes from a permission check to a camera-or-gallery
 * chooser, then through onActivityResult, which decodes and rotates the image into bmp, and on to
 * UploadImage, which sends it Base64-encoded. The save button copies the form into fields that the
 * update-profile request reads, and successful responses write the returned values back to
 * preferences. After a successful save or upload, shouldSendEventManually is raised and
 * profileRefreshEvent posts an event on the shared bus, which lowers the flag again.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.squareup.otto.Produce;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.SplashScreen;
import normelix.tv2u.com.karaoke2u.child_activities.ChangePasswordMobFragment;
import normelix.tv2u.com.karaoke2u.child_activities.ChangePasswordTabFragment;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.custom.MyInputFilter;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.change_password.ChangePassword;
import normelix.tv2u.com.karaoke2u.models.update_user.UpdateUserProfile;
import normelix.tv2u.com.karaoke2u.models.uplod_user_image.UploadImage;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.ProfileRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.RoundedTransformation;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Most fields are package-private view references set in onCreateView and read later by listeners
 * and network callbacks, so they are null until the view has been created.
 */
public class ProfileTabFragment extends Fragment{
    ImageView profileImage, imageUpload, backBtn, changePassword, smartfrenImg;
    /**
     * Holds the most recently decoded picture; onActivityResult fills it and UploadImage
     * compresses it, so when it is null UploadImage sends whatever encoded already holds.
     */
    private Bitmap bmp;
    /**
     * Request codes given to startActivityForResult; onActivityResult branches on them, 0 for a
     * gallery pick and 92 for a camera capture.
     */
    private static final int RESULT_LOAD_IMAGE = 0;
    private static final int REQUEST_CAMERA = 92;
    /**
     * encoded holds the Base64 JPEG text that UploadImage sends; city is joined with the country
     * in the location line.
     */
    String encoded, city;
    private Translations translations;
    String profilePic;
    private CustomLoadingDialog loadingDialog;
    String picturePath;
    SharedPreferences shared;

    /**
     * Request code used when the app-details settings screen is opened from a rationale dialog.
     */
    private final int REQUEST_SETTINGS = 10;
    private final int CAMERA_PERMISSION_REQUEST_CODE = 10;
    private static final int EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 2;
    TextView userNameTv, locationTv, emailTv, toolbarTitleText, subHeadingText, phone_number_tv;
    Button btUpdate;
    AutoCompleteTextView acGender;
    EditText etDob, etPhoneEmail, etFullName, etCountry;
    String[] genderList;
    /**
     * Gender and Dob are the values the update requests send, copied from the form on save; the
     * lower-case gender and dob on the next line are the values read from and written back to
     * preferences.
     */
    String Gender, Dob;
    String firstName, email, phoneNumber, isGender, gender,dob, countryName;
    /**
     * Stored date of birth split into Calendar-style parts; dobyear 0 means no known date, and the
     * date picker treats dobmonth as zero-based, with January as 0.
     */
    int dobyear, dobmonth, dobday;
    String mYear;
    String mMonth;
    String mDay;
    private UploadImage uploadimg_model;
    private UpdateUserProfile profile_update_model;
    String userEmail, preferredCountryCode;
    RelativeLayout subHeadingRl, rl_phone_email;
    ScrollView scrollview;
    private Call<UploadImage> UploadImgModelCall;
    private Call<UpdateUserProfile> UpdateUserModelCall;
    private Call<ChangePassword> ChangePasswordModelCall;
    private ChangePassword changePassword_model;
    String currentPassword, newPassword, confirmPassword;
    /**
     * shouldSendEventManually is raised just before a post so profileRefreshEvent returns an event
     * carrying 1 instead of 0; isTablet picks which setup branch onCreateView runs.
     */
    boolean shouldSendEventManually, isShowChangePasswordLayout, isTablet;
    int PERMISSION_ALL = 1;
    /**
     * The whole set must be granted before the picture chooser opens; hasPermissions checks it and
     * requestPermissions asks for it under PERMISSION_ALL.
     */
    String[] PERMISSIONS = {android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    Context mContext;

    /**
     * Reads the tablet flag from resources and opens the default preferences here because
     * onCreateView needs both before any listener runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTablet = getResources().getBoolean(R.bool.is_tablet);
        shared = PreferenceManager.getDefaultSharedPreferences(getActivity());
    }

    /**
     * Finds every view, fills the form from preferences and wires all listeners. isTablet chooses
     * between a phone setup (hints, date parsing, rounded picture) and a tablet setup (title,
     * gender code, text watchers), and both paths end by wiring the date field.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.profile_layout, container, false);
        mContext = getActivity();
        profileImage = view.findViewById(R.id.profile_image);
        imageUpload = view.findViewById(R.id.upload_profile_pic);
        backBtn = view.findViewById(R.id.back_btn);
        changePassword = view.findViewById(R.id.change_pass);
        smartfrenImg = view.findViewById(R.id.smartfren_img);
        toolbarTitleText = view.findViewById(R.id.toolbar_title_text);
        userNameTv = view.findViewById(R.id.user_name_tv);
        locationTv = view.findViewById(R.id.location_tv);
        emailTv = view.findViewById(R.id.email_tv);
        acGender = view.findViewById(R.id.et_gender);
        etDob = view.findViewById(R.id.et_dob);
        etPhoneEmail = view.findViewById(R.id.et_phone_email);
        phone_number_tv = view.findViewById(R.id.phone_number_tv);
        rl_phone_email = view.findViewById(R.id.rl_phone_email);
        etFullName = view.findViewById(R.id.et_fullname);
        // The filter is built from the host activity, so it is attached only while the fragment is
        // added and getActivity() returns an activity.
        if (isAdded())
            etFullName.setFilters(new InputFilter[]{MyInputFilter.getInstance(getActivity())});
        etCountry = view.findViewById(R.id.et_country);
        btUpdate = view.findViewById(R.id.btn_save);
        subHeadingRl = view.findViewById(R.id.sub_heading_rl);
        scrollview = view.findViewById(R.id.scrollview);
        subHeadingText = view.findViewById(R.id.sub_heading_text);

        loadingDialog = new CustomLoadingDialog(mContext);

        // translations supplies every user-visible label; Utility.getStringFromJson turns each
        // entry into display text, and later the same calls are repeated to compare the chooser
        // labels.
        translations = Utility.getAllTranslations(mContext);

        isGender = "";
        shouldSendEventManually = false;
        isShowChangePasswordLayout = false;

        etDob.setHint(Utility.getStringFromJson(mContext, translations.getDob_text()));

        // Touching the gender field builds the three translated options and opens the drop-down;
        // returning false lets the field still handle the touch as usual.
        acGender.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                getUserGender();
                return false;
            }
        });

        // The country is only displayed and never sent in a request; it is read here for both
        // layouts.
        countryName = shared.getString("country", null);
        etCountry.setText(countryName);

        gender = shared.getString("Gender",null);

        // The stored code is matched by substring. "M" shows the male label and "F" the female
        // label. Anything else, such as "Unspecified", which holds no capital M or F, shows the
        // unspecified label. A null or empty code leaves the field blank at this point.
        if(gender != null && !gender.equals("")) {
            if(gender.contains("M")){
                acGender.setText(Utility.getStringFromJson(mContext, translations.getMale_text()));
            }else if(gender.contains("F")){
                acGender.setText(Utility.getStringFromJson(mContext, translations.getFemale_text()));
            }else{
                acGender.setText(Utility.getStringFromJson(mContext, translations.getUnspecified_text()));
            }
        }

        firstName = shared.getString("full_name",null);


        // The upload icon opens the chooser only when both the bulk permission check and the
        // camera-plus-read check pass. Otherwise it asks for the permissions, and
        // onRequestPermissionsResult opens the chooser once they are granted.
        imageUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.doubleClickHandler(view);
                if (!hasPermissions(getActivity(), PERMISSIONS)) {
                    requestPermissions(PERMISSIONS, PERMISSION_ALL);
                } else {
                    boolean isCameraPermissionGranted = checkIfCameraPermissionIsGranted();
                    if(isCameraPermissionGranted) {
                        processChangeProfileImage();
                    }
                }

            }
        });

        // Save copies the form into firstName, Dob and Gender before any request is built, because
        // the update calls read those fields rather than the views.
        btUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.doubleClickHandler(view);
                if (etFullName.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(mContext, Utility.getStringFromJson(mContext, translations.getEmpty_name()), Toast.LENGTH_SHORT).show();
                    etFullName.requestFocus();
                } else {
                    firstName = etFullName.getText().toString();
                    Dob = etDob.getText().toString();
                    Gender = acGender.getText().toString();
                    // genderList is set only after getUserGender has run, so the drop-down text is
                    // mapped back to a code by position: option 0 becomes "M", option 1 becomes
                    // "F", and anything else becomes "Unspecified". If the field was never
                    // touched, the stored code is sent as it is, which may be null.
                    if (genderList != null) {
                        if (Gender.equals(genderList[0])) {
                            Gender = "M";
                        } else if (Gender.equals(genderList[1])) {
                            Gender = "F";
                        } else {
                            Gender = "Unspecified";
                        }
                    }else{
                        Gender = shared.getString("Gender", null);
                    }

                    // For phone-number accounts the editable field holds an email, which must pass
                    // the email check before the dialog opens and the request goes out; the phone
                    // number itself is sent empty. Other accounts send both email and phone empty.
                    if (shared.getBoolean(Utility.APP_LOGIN_WITH_PHONE_NUMBER, false)) {
                        phoneNumber = "";
                        email = etPhoneEmail.getText().toString();
                        if (Utility.isValidEmail(email)) {
                            loadingDialog.show();
                            sendSmartfrenUpdateProfileApi();
                        } else {
                            Toast.makeText(mContext, Utility.getStringFromJson(mContext, translations.getEnter_valid_email()), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        loadingDialog.show();
                        email = "";
                        phoneNumber = "";
                        sendSmartfrenUpdateProfileApi();
                    }

                }

            }
        });

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the whole host activity.
                getActivity().finish();
            }
        });

        // The keyboard is hidden first so it does not stay over the next screen; portrait
        // orientation starts the first class, and any other orientation starts the second.
        changePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(changePassword.getWindowToken(), 0);
                Intent intent =
                        Utility.isPortrait(mContext) ?
                                new Intent(mContext, ChangePasswordMobFragment.class)
                                : new Intent(mContext, ChangePasswordTabFragment.class);
                startActivity(intent);
            }
        });

        // Tapping the picture does the same as the upload icon but checks only the bulk permission
        // set, and it builds its own copy of the chooser dialog.
        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.doubleClickHandler(view);
                if (!hasPermissions(getActivity(), PERMISSIONS)) {
                    requestPermissions(PERMISSIONS, PERMISSION_ALL);
                    return;
                }
                final CharSequence[] items = {Utility.getStringFromJson(mContext, translations.getTake_photo()),
                        Utility.getStringFromJson(mContext, translations.getChoose_from_library()),
                        Utility.getStringFromJson(mContext, translations.getCancel_text())};
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle(Utility.getStringFromJson(mContext, translations.getLoad_image()));
                // The tapped label is matched against freshly translated texts rather than by
                // index; if two labels translated to the same text, the earlier branch would win.
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        if (items[item].equals(Utility.getStringFromJson(mContext, translations.getTake_photo()))) {
                            try {
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // The camera writes its full-size result to temp.jpg at the root
                                // of external storage, where onActivityResult later looks for it
                                // by name.
                                File f = new File(Environment.getExternalStorageDirectory(),
                                        "temp.jpg");
                                // getUriForFile throws when the authority or the file's location
                                // is not covered by a declared FileProvider; the catch turns that
                                // into a toast instead of a crash.
                                Uri photoURI = FileProvider.getUriForFile(mContext,
                                        mContext.getApplicationContext().getPackageName() + ".normelix.tv2u.com.karaoke2u.custom.provide",
                                        f);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                                startActivityForResult(intent, REQUEST_CAMERA);
                            } catch (Exception e) {
                                Log.e(getString(R.string.app_name), "failed to open Camera");
                                Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                        } else if (items[item].equals(Utility.getStringFromJson(mContext, translations.getChoose_from_library()))) {

                            Intent intent = new Intent(
                                    Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            );
                            startActivityForResult(intent, RESULT_LOAD_IMAGE);
                        } else if (items[item].equals(Utility.getStringFromJson(mContext, translations.getCancel_text()))) {
                            dialog.dismiss();
                        }
                    }
                });
                builder.show();
            }
        });


        // Phone-layout setup: labels, stored profile values, a rounded picture and a gender field
        // that takes no keyboard input.
        if (!isTablet) {
            acGender.setHint(Utility.getStringFromJson(mContext, translations.getSelect_gender()));
            btUpdate.setText(Utility.getStringFromJson(mContext, translations.getSave_changes()));

            toolbarTitleText.setText(Utility.getStringFromJson(mContext, translations.getEdit_profile_text()));

            city = shared.getString("city", null);
            userEmail = shared.getString("email", null);
            dob = shared.getString("DOB", null);
            profilePic = shared.getString("ProfileImg", null);
            preferredCountryCode = shared.getString("preferred_country_code", null);

            // DOB is read as a "yyyy-MM-dd" string, e.g. "1990-07-15" gives year 1990, month 7,
            // day 15. No date of birth, stored as "" or "0000-00-00", reads as year 0.
            if (dob == null || dob.isEmpty()) {
                dob = "0000-00-00";
            }
            mYear = dob.substring(0, 4);
            mMonth = dob.substring(5, 7);
            mDay = dob.substring(8, 10);
            dobyear = Integer.parseInt(mYear.toString());
            dobmonth = Integer.parseInt(mMonth.toString());
            dobday = Integer.parseInt(mDay.toString());

            // The parsed parts are stored and read straight back, and only after the read is the
            // month made zero-based for Calendar. So "1990-07-15" stores dobmonth 7 but leaves the
            // field at 6, which Calendar reads as July.
            shared.edit().putInt("dobyear", dobyear).apply();
            shared.edit().putInt("dobmonth", dobmonth).apply();
            shared.edit().putInt("dobday", dobday).apply();

            dobday = shared.getInt("dobday", 0);
            dobyear = shared.getInt("dobyear", 0);
            dobmonth = shared.getInt("dobmonth", 0);
            dobmonth = dobmonth - 1;


            // Unless showProfilePicOfFacebook is set, the URL gets "?" plus the time held by
            // myCalendarTo in milliseconds. Each screen creation then requests a different URL, so
            // Picasso does not reuse a cached copy of an older upload.
            String imageUri = profilePic;
            boolean showFbImageAsMainPrfImg = shared.getBoolean("showProfilePicOfFacebook", false);
            if (!showFbImageAsMainPrfImg) {
                imageUri += ("?" + myCalendarTo.getTimeInMillis());
            }
            Picasso.with(mContext).load(imageUri)
                    .placeholder(R.drawable.profile_default)
                    .error(R.drawable.profile_default)
                    .transform(new RoundedTransformation())
                    .into(profileImage);

            userNameTv.setText(firstName);
            locationTv.setText(city + ", " + countryName );
            emailTv.setText(userEmail);
            etFullName.setText(firstName);
            etCountry.setText(countryName);

            if (gender!=null && !gender.equals("")) {
                if(gender.contains("M")){
                    acGender.setText(Utility.getStringFromJson(mContext, translations.getMale_text()));
                }else if(gender.contains("F")){
                    acGender.setText(Utility.getStringFromJson(mContext, translations.getFemale_text()));
                }else{
                    acGender.setText(Utility.getStringFromJson(mContext, translations.getUnspecified_text()));
                }
            } else {
                acGender.setText(Utility.getStringFromJson(mContext, translations.getUnspecified_text()));
            }
            // Focus on the gender field hides the soft keyboard because its value comes only from
            // the drop-down.
            acGender.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            });
            // On phones the country field and two header views are hidden; the banner text is
            // still set.
            etCountry.setVisibility(View.GONE);
            smartfrenImg.setVisibility(View.GONE);
            subHeadingRl.setVisibility(View.GONE);
            subHeadingText.setText(Utility.getStringFromJson(mContext, translations.getIncomplete_profile_text()));

            // Phone-number accounts get an email field instead. The stored email fills it, and the
            // header line under the name shows the phone number in place of the email.
            if (shared.getBoolean(Utility.APP_LOGIN_WITH_PHONE_NUMBER, false)) {
                etPhoneEmail.setVisibility(View.VISIBLE);
                rl_phone_email.setVisibility(View.VISIBLE);
                etPhoneEmail.setHint(Utility.getStringFromJson(mContext, translations.getEmail_address()));
                etPhoneEmail.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                if(userEmail != null && userEmail.length()>0){
                    etPhoneEmail.setText(userEmail);}
                String phoneNumber = shared.getString("phoneNumber", null);
                if(phoneNumber != null && phoneNumber.length()>0){
                    emailTv.setText(phoneNumber);
                }
            } else {
                etPhoneEmail.setVisibility(View.GONE);
                rl_phone_email.setVisibility(View.GONE);
                String phoneNumber = shared.getString("phoneNumber", null);
                if(phoneNumber != null && phoneNumber.length()>0){
                    phone_number_tv.setText(phoneNumber);}
            }
            if (Utility.getProfilePercentage(mContext) == 100) {
                subHeadingRl.setVisibility(View.GONE);
            } else {
                subHeadingRl.setVisibility(View.GONE);
            }
        } else {
            // The tablet setup reloads the same preference values, keeps the gender as a code in
            // isGender instead of field text, and loads the picture unrounded with an empty
            // callback. The date parts are not parsed here, so dobyear stays 0 until a date is
            // picked.
            toolbarTitleText.setText(Utility.getStringFromJson(mContext, translations.getMy_info_text()));
            firstName = shared.getString("full_name", null);
            countryName = shared.getString("country", null);
            city = shared.getString("city", null);
            gender = shared.getString("Gender", null);
            userEmail = shared.getString("email", null);
            dob = shared.getString("DOB", null);
            profilePic = shared.getString("ProfileImg", null);

            if (gender != null && !gender.equals("")) {
                if(gender.contains("M")){
                    isGender = "M";
                }else if(gender.contains("F")){
                    isGender = "F";
                }else{
                    isGender = "Unspecified";
                }
            }

            String imageUri = profilePic;
            boolean showFbImageAsMainPrfImg = shared.getBoolean("showProfilePicOfFacebook", false);
            if (!showFbImageAsMainPrfImg) {
                imageUri += ("?" + myCalendarTo.getTimeInMillis());
            }
            Picasso.with(mContext).load(imageUri)
                    .placeholder(R.drawable.profile_default)
                    .error(R.drawable.profile_default)
                    .into(profileImage, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });


            userNameTv.setText(firstName);
            locationTv.setText(city + ", " + countryName );
            emailTv.setText(userEmail);
            etFullName.setText(firstName);
            etFullName.addTextChangedListener(TextWatcher);
            smartfrenImg.setVisibility(View.GONE);

            // INVISIBLE rather than GONE keeps the phone label's space in the tablet layout; for
            // other accounts the label is shown only when a number is stored.
            if (shared.getBoolean(Utility.APP_LOGIN_WITH_PHONE_NUMBER, false)) {
                phone_number_tv.setVisibility(View.INVISIBLE);
                etPhoneEmail.setVisibility(View.VISIBLE);
                rl_phone_email.setVisibility(View.VISIBLE);
                etPhoneEmail.setHint(Utility.getStringFromJson(mContext, translations.getEmail_address()));
                etPhoneEmail.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                if(userEmail != null && userEmail.length()>0){
                    etPhoneEmail.setText(userEmail);}
                String phoneNumber = shared.getString("phoneNumber", null);
                if(phoneNumber != null && phoneNumber.length()>0){
                    emailTv.setText(phoneNumber);
                }
                etPhoneEmail.addTextChangedListener(TextWatcherEmail);
            } else {
                etPhoneEmail.setVisibility(View.GONE);
                rl_phone_email.setVisibility(View.GONE);
                String phoneNumber = shared.getString("phoneNumber", null);
                if(phoneNumber != null && phoneNumber.length()>0){
                    phone_number_tv.setVisibility(View.VISIBLE);
                    phone_number_tv.setText(phoneNumber);
                }else{
                    phone_number_tv.setVisibility(View.INVISIBLE);
                }
            }
        }
        // Tapping or focusing the date field opens the picker. With no known year the picker
        // starts at myCalendarTo's current value; otherwise the calendar is first moved to the
        // stored date using the zero-based month. The latest selectable date is now minus
        // twelveYearsMillis, about twelve years ago.
        etDob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                        if (dobyear == 0) {
                            long currentDate = System.currentTimeMillis();
                            DatePickerDialog to = new DatePickerDialog(mContext, to_date, myCalendarTo
                                    .get(Calendar.YEAR), myCalendarTo.get(Calendar.MONTH),
                                    myCalendarTo.get(Calendar.DAY_OF_MONTH));
                            to.getDatePicker().setMaxDate(currentDate - twelveYearsMillis);
                            to.show();

                        } else {
                            long currentDate = System.currentTimeMillis();
                            myCalendarTo.set(dobyear, dobmonth, dobday);
                            DatePickerDialog to = new DatePickerDialog(mContext, to_date, myCalendarTo
                                    .get(Calendar.YEAR), myCalendarTo.get(Calendar.MONTH),
                                    myCalendarTo.get(Calendar.DAY_OF_MONTH));
                            to.getDatePicker().setMaxDate(currentDate - twelveYearsMillis);
                            to.show();
                        }
                    }
        });
        // Focus also hides the keyboard, since only updateToLabel writes the field's text.
        etDob.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                    if (dobyear == 0) {
                        long currentDate = System.currentTimeMillis();
                        DatePickerDialog to = new DatePickerDialog(mContext, to_date, myCalendarTo
                                .get(Calendar.YEAR), myCalendarTo.get(Calendar.MONTH),
                                myCalendarTo.get(Calendar.DAY_OF_MONTH));
                        to.getDatePicker().setMaxDate(currentDate - twelveYearsMillis);
                        to.show();

                    } else {
                        long currentDate = System.currentTimeMillis();
                        myCalendarTo.set(dobyear, dobmonth, dobday);
                        DatePickerDialog to = new DatePickerDialog(mContext, to_date, myCalendarTo
                                .get(Calendar.YEAR), myCalendarTo.get(Calendar.MONTH),
                                myCalendarTo.get(Calendar.DAY_OF_MONTH));
                        to.getDatePicker().setMaxDate(currentDate - twelveYearsMillis);
                        to.show();
                    }
                }
            }
        });
        // No stored date, an empty string or "0000-00-00" counts as no date and leaves the field
        // showing its hint.
        if (dob != null && !dob.equals("") && !dob.equals("0000-00-00")) {
            etDob.setText(dob);
        }
        return view;
    }

    /**
     * Offers take photo, choose from library or cancel. A photo starts the camera with temp.jpg as
     * its output under REQUEST_CAMERA, and a library pick starts the gallery picker under
     * RESULT_LOAD_IMAGE; both results come back through onActivityResult.
     */
    private void processChangeProfileImage(){
        final CharSequence[] items = {Utility.getStringFromJson(mContext, translations.getTake_photo()),
                Utility.getStringFromJson(mContext, translations.getChoose_from_library()),
                Utility.getStringFromJson(mContext, translations.getCancel_text())};
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(Utility.getStringFromJson(mContext, translations.getLoad_image()));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(Utility.getStringFromJson(mContext, translations.getTake_photo()))) {
                    try {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        File f = new File(Environment.getExternalStorageDirectory(),
                                "temp.jpg");
                        Uri photoURI = FileProvider.getUriForFile(mContext,
                                mContext.getApplicationContext().getPackageName() + ".normelix.tv2u.com.karaoke2u.custom.provide",
                                f);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        startActivityForResult(intent, REQUEST_CAMERA);
                    } catch (Exception e) {
                        Log.e(getString(R.string.app_name), "failed to open Camera");
                        Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } else if (items[item].equals(Utility.getStringFromJson(mContext, translations.getChoose_from_library()))) {

                    Intent intent = new Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    );
                    startActivityForResult(intent, RESULT_LOAD_IMAGE);
                } else if (items[item].equals(Utility.getStringFromJson(mContext, translations.getCancel_text()))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Asks the package manager directly and returns true only when CAMERA and
     * READ_EXTERNAL_STORAGE are both granted; WRITE_EXTERNAL_STORAGE is not part of this check.
     */
    private boolean checkIfCameraPermissionIsGranted() {
        PackageManager pm = mContext.getPackageManager();
        int hasPerm = pm.checkPermission(
                android.Manifest.permission.CAMERA,
                mContext.getPackageName());
        int hasPerm2 = pm.checkPermission(
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                mContext.getPackageName());
        if (hasPerm == PackageManager.PERMISSION_GRANTED && hasPerm2 == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * Runs after the fragment's own requestPermissions prompt. The grant array is ignored and the
     * permissions are read again instead, so a denial just ends the flow without opening the
     * chooser.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_ALL) {
            //called when user presses ALLOW or DENY from Permission Request Popup
            boolean isCameraPermissionGranted = checkIfCameraPermissionIsGranted();
            if(isCameraPermissionGranted) {
                processChangeProfileImage();
            }
        }
    }

    protected TextWatcher TextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    protected TextWatcher TextWatcherEmail = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    /**
     * 31,556,952,000 ms is 365.2425 days of 86,400,000 ms each, an average Gregorian year; twelve
     * of them, 378,683,424,000 ms, set how far back from now the picker's maximum date lies.
     */
    private static final long MILLISECONDS_IN_YEAR = 31556952000L;
    private static final long twelveYearsMillis = 12*MILLISECONDS_IN_YEAR;

    /**
     * Shared by the date picker and the picture URL suffix: picking a date rewrites it, and
     * onCreateView appends its millisecond value to the image URL.
     */
    Calendar myCalendarTo = Calendar.getInstance();
    /**
     * DatePicker reports monthOfYear zero-based, as Calendar.MONTH expects, so the values go into
     * myCalendarTo unchanged before updateToLabel formats them.
     */
    DatePickerDialog.OnDateSetListener to_date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            myCalendarTo.set(Calendar.YEAR, year);
            myCalendarTo.set(Calendar.MONTH, monthOfYear);
            myCalendarTo.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateToLabel();
        }

    };

    /**
     * Builds the options in the order male, female, unspecified; the save button depends on that
     * order when it maps positions 0 and 1 to "M" and "F". TYPE_NULL stops the keyboard from
     * editing the text.
     */
    public void getUserGender() {
        acGender.showDropDown();
        acGender.setInputType(InputType.TYPE_NULL);
        genderList = new String[] {Utility.getStringFromJson(mContext, translations.getMale_text()),
                Utility.getStringFromJson(mContext, translations.getFemale_text()),
                Utility.getStringFromJson(mContext, translations.getUnspecified_text())};

        ArrayAdapter genderAdapter = new ArrayAdapter(mContext, android.R.layout.simple_list_item_1, genderList);
        acGender.setAdapter(genderAdapter);

    }

    /**
     * Writes the picked date into the field and into dob as yyyy-MM-dd, then splits it again.
     * Locale.US keeps the digits ASCII so the substrings parse. Picking 15 July 1990 gives
     * "1990-07-15"; dobmonth is 7 minus 1, so 6, and that zero-based 6 is what gets stored.
     */
    private void updateToLabel() {
        SimpleDateFormat fmtDateAndTime = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        etDob.setText(fmtDateAndTime.format(myCalendarTo.getTime()));
        dob = fmtDateAndTime.format(myCalendarTo.getTime());
        mYear = dob.substring(0, 4);
        mMonth = dob.substring(5, 7);
        mDay = dob.substring(8, 10);
        dobyear = Integer.parseInt(mYear.toString());
        dobmonth = Integer.parseInt(mMonth.toString());
        dobmonth = dobmonth - 1;
        dobday = Integer.parseInt(mDay.toString());
        shared.edit().putInt("dobyear", dobyear).apply();
        shared.edit().putInt("dobmonth", dobmonth).apply();
        shared.edit().putInt("dobday", dobday).apply();

    }

    /**
     * Returns false as soon as one permission is missing. Below API 23 permissions are granted at
     * install, so it returns true; a null context or array also returns true without any check.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, such as a cancelled camera or picker, are ignored.
        // Otherwise the loading dialog is shown before decoding and stays up until the upload ends
        // or the image cannot be used.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            loadingDialog.show();
            if (requestCode == REQUEST_CAMERA) {
                // The saved photo is found by scanning the external-storage root for temp.jpg. If
                // no entry matches, finalpath names no image file, decoding yields null and the
                // dialog is dismissed without an upload.
                File directory = new File(Environment.getExternalStorageDirectory().toString());

                File finalpath = new File(directory, "");

                for (File temp : directory.listFiles()) {
                    if (temp.getName().equals("temp.jpg")) {
                        finalpath = temp;
                        break;
                    }
                }
                // Camera photos are decoded at one-eighth size and turned upright from their EXIF
                // tag before they are shown and uploaded.
                bmp = rotateBitmapToPortrait(finalpath, true);
                profileImage.setImageBitmap(bmp);
                if (bmp != null) {
                    UploadImage();
                } else {
                    loadingDialog.dismiss();
                }
            } else if (requestCode == RESULT_LOAD_IMAGE) {
                // A gallery pick is resolved to a file path through the MediaStore DATA column and
                // then decoded at full size.
                Uri pickedImage = data.getData();
                // Let's read picked image path using content resolver
                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor cursor = mContext.getContentResolver().query(pickedImage, filePath, null, null, null);
                cursor.moveToFirst();
                picturePath = cursor.getString(cursor.getColumnIndex(filePath[0]));
                cursor.close();
                try {
                    ExifInterface exif = new ExifInterface(picturePath);
                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
                    Log.d("EXIF", "Exif: " + orientation);
                    Matrix matrix = new Matrix();
                    // EXIF orientation values 6, 3 and 8 call for turns of 90, 180 and 270
                    // degrees; 1 or any other value leaves the matrix unrotated. A 4000x3000 photo
                    // tagged 6 comes out 3000x4000.
                    if (orientation == 6) {
                        matrix.postRotate(90);
                    } else if (orientation == 3) {
                        matrix.postRotate(180);
                    } else if (orientation == 8) {
                        matrix.postRotate(270);
                    }
                    bmp = BitmapFactory.decodeFile(picturePath);
                    Bitmap bmp1 = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true); // rotating bitmap
                    bmp = bmp1;
                } catch (Exception e) {
                    // Any failure while reading EXIF, decoding or rotating, including a null
                    // decode, ends here with the dialog closed and no upload.
                    loadingDialog.dismiss();
                    return;
                }
                profileImage.setImageBitmap(bmp);
                if (bmp != null) {
                    UploadImage();
                }
            }
        }
    }

    /**
     * Decodes with inSampleSize 8, so a 4000x3000 file loads as about 500x375, which cuts memory
     * and upload size. When isCameraPic is false the sampled bitmap is returned as it is.
     * Otherwise the EXIF tag picks a 90, 180 or 270 degree turn, and the turned result is copied
     * to a mutable ARGB_8888 bitmap. If anything in that step throws, the bitmap as decoded so far
     * is returned.
     */
    public Bitmap rotateBitmapToPortrait(File picture, boolean isCameraPic) {
        BitmapFactory.Options optionsLandSca = new BitmapFactory.Options();
        optionsLandSca.inSampleSize = 8;
        Bitmap bitmap = BitmapFactory.decodeFile(picture.getAbsolutePath(), optionsLandSca);
        if (!isCameraPic) return bitmap;

        int rotate = 0;
        try {
            ExifInterface exif = new ExifInterface(picture.getCanonicalPath());
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
            }

            if (rotate != 0) {
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();

                // Setting pre rotate
                Matrix mtx = new Matrix();
                mtx.preRotate(rotate);
                // Rotating Bitmap
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, false);
                if (bitmap != null) {
                    bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                }
                return bitmap;
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Returns true when read access is granted. Otherwise it shows a rationale dialog whose OK
     * opens the app's settings page when the system says a rationale is due, or else requests the
     * permission, and returns false so the caller waits.
     */
    private boolean checkPermissionForGallery() {
        int result = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (result != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                Utility.showMessageOKCancel(mContext, getResources().getString(R.string.photo_permission_required_toast), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openPermissionsInSettings();
                    }
                });
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
            }
            return false;
        }
        return true;
    }

    /**
     * Opens the system details page for this app, where permissions can be changed by hand; the
     * package: URI selects this app.
     */
    private void openPermissionsInSettings() {
        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getActivity().getPackageName()));
        i.addCategory(Intent.CATEGORY_DEFAULT);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(i, REQUEST_SETTINGS);
    }

    /**
     * Same pattern as checkPermissionForGallery, applied to the camera permission with its own
     * rationale text and request code.
     */
    private boolean checkDoHaveCameraPermissions() {
        int result = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
        if (result != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                Utility.showMessageOKCancel(mContext, getResources().getString(R.string.permission_camera_for_photo), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openPermissionsInSettings();
                    }
                });
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
            }
            return false;
        }
        return true;
    }

    /**
     * Compresses bmp to JPEG at quality 90 and Base64-encodes it with DEFAULT flags, which wrap
     * the text into lines, then sends it with the client id, API key and session id.
     */
    public void UploadImage() {
        if (bmp != null) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);
    }
        // On phones the dialog is shown again here; on tablets only the dialog shown by
        // onActivityResult is used.
        if (!isTablet) {
            loadingDialog.show();
        }
        UploadImgModelCall = RestClient.getInstance(getActivity()).getApiService().uploadImage(Utility.getClientId(mContext), Utility.getApiKey(mContext), Utility.getLoginSessionId(mContext), encoded);
        // Retrofit runs the request off the main thread and delivers these callbacks on the main
        // thread, so views and toasts can be used directly.
        UploadImgModelCall.enqueue(new retrofit2.Callback<UploadImage>() {
            @Override
            public void onResponse(Call<UploadImage> call, Response<UploadImage> response) {
                // Utility.isFailure decides from the HTTP code; when it calls onFailure the whole
                // upload is rebuilt and sent again, and otherwise goDefault handles the body.
                Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        UploadImage();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            uploadimg_model = response.body();
                            // A FAILURE status only closes the dialog. Any other status stores the
                            // new picture URL, clears showProfilePicOfFacebook so later loads add
                            // the cache-busting suffix, and announces a refresh. The server
                            // message is toasted in both cases.
                            if (uploadimg_model.getStatus().equals("FAILURE")) {
                                loadingDialog.dismiss();
                            } else {
                            profilePic = uploadimg_model.getData().getProfilePicture();
                            shared.edit().putString("ProfileImg", profilePic).apply();
                                boolean showFbImageAsMainPrfImg = shared.getBoolean("showProfilePicOfFacebook", false);
                                if (showFbImageAsMainPrfImg) {
                                    shared.edit().putBoolean("showProfilePicOfFacebook", false).apply();
                                }
                            loadingDialog.dismiss();
                            if (!isTablet) {
                                if (Utility.getProfilePercentage(mContext) == 100) {
                                    subHeadingRl.setVisibility(View.GONE);
                                } else {
                                        subHeadingRl.setVisibility(View.GONE);
                                    }
                                }
                                // The flag has to be raised before the call so profileRefreshEvent
                                // returns an event with 1; that method lowers it again.
                                shouldSendEventManually = true;
                                BusProvider.getInstance().post(profileRefreshEvent());
                            }
                            Toast.makeText(mContext, uploadimg_model.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }

            // Network errors only close the dialog; nothing is retried.
            @Override
            public void onFailure(Call<UploadImage> call, Throwable t) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Sends name, date, gender and preferred country code with no contact fields. On success the
     * returned name, date and gender replace the stored values and the header name; a FAILURE of
     * type user_not_login signs the device out.
     */
    public void sendUpdateProfileApi() {
        UpdateUserModelCall = RestClient.getInstance(getActivity()).getApiService().UpdateUserProfile(Utility.getClientId(mContext),
                Utility.getApiKey(mContext),
                Utility.getLoginSessionId(mContext), firstName, Dob, Gender, preferredCountryCode);
        UpdateUserModelCall.enqueue(new retrofit2.Callback<UpdateUserProfile>() {
            @Override
            public void onResponse(Call<UpdateUserProfile> call, Response<UpdateUserProfile> response) {

                Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        sendUpdateProfileApi();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            profile_update_model = response.body();
                            if (profile_update_model.getStatus().equals("FAILURE")) {
                                if (profile_update_model.getType().equalsIgnoreCase("user_not_login")) {
                                    Utility.LogoutDeviceManager(mContext, SplashScreen.class);
                                }
                            } else {
                                firstName = profile_update_model.getData().getUserProfile().getFullName();
                                dob = profile_update_model.getData().getUserProfile().getDOB();
                                gender = profile_update_model.getData().getUserProfile().getGender();
                                shared.edit().putString("full_name", firstName).apply();
                                shared.edit().putString("DOB", dob).apply();
                                shared.edit().putString("Gender", gender).apply();
                                userNameTv.setText(firstName);
                                loadingDialog.dismiss();
                                shouldSendEventManually = true;
                                BusProvider.getInstance().post(profileRefreshEvent());
                                Toast.makeText(mContext, profile_update_model.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<UpdateUserProfile> call, Throwable t) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Like sendUpdateProfileApi but also sends phoneNumber and email. It first runs
     * Utility.validInputFields on firstName; the request is made only when that returns true,
     * otherwise the dialog closes and a special-character message is shown. The save button shows
     * the dialog before calling this, and the responses here close it.
     */
    public void sendSmartfrenUpdateProfileApi() {
        boolean isSpecialCharNameAvailable = Utility.validInputFields(firstName);
        if (isSpecialCharNameAvailable) {
            UpdateUserModelCall = RestClient.getInstance(getActivity()).getApiService().UpdateUserProfile(Utility.getClientId(mContext), Utility.getApiKey(mContext),
                    Utility.getLoginSessionId(mContext), firstName, Dob, Gender,preferredCountryCode, phoneNumber, email);
            UpdateUserModelCall.enqueue(new retrofit2.Callback<UpdateUserProfile>() {
                @Override
                public void onResponse(Call<UpdateUserProfile> call, Response<UpdateUserProfile> response) {

                    Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                        @Override
                        public void onFailure() {
                            sendSmartfrenUpdateProfileApi();
                        }

                        @Override
                        public void goDefault() {
                            if (response.isSuccessful()) {
                                profile_update_model = response.body();
                                // A FAILURE shows the server message and closes the dialog; for
                                // user_not_login the device is signed out first.
                                if (profile_update_model.getStatus().equals("FAILURE")) {
                                    if (profile_update_model.getType().equalsIgnoreCase("user_not_login")) {
                                        Utility.LogoutDeviceManager(mContext, SplashScreen.class);
                                    }
                                    Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                    loadingDialog.dismiss();
                                } else {
                                    firstName = profile_update_model.getData().getUserProfile().getFullName();
                                    dob = profile_update_model.getData().getUserProfile().getDOB();
                                    gender = profile_update_model.getData().getUserProfile().getGender();
                                    shared.edit().putString("full_name", firstName).apply();
                                    shared.edit().putString("DOB", dob).apply();
                                    shared.edit().putString("Gender", gender).apply();
                                    // Only phone-number accounts edit an email in the form, so
                                    // only they get the returned email stored.
                                    if (shared.getBoolean(Utility.APP_LOGIN_WITH_PHONE_NUMBER, false)) {
                                        shared.edit().putString("email", profile_update_model.getData().getUserProfile().getEmail()).apply();
                                    }
                                    userNameTv.setText(firstName);
                                    if (!isTablet) {
                                        loadingDialog.dismiss();
                                        if (Utility.getProfilePercentage(mContext) == 100) {
                                            subHeadingRl.setVisibility(View.GONE);
                                        } else {
                                            subHeadingRl.setVisibility(View.GONE);
                                        }
                                    } else {
                                        loadingDialog.dismiss();
                                    }
                                    shouldSendEventManually = true;
                                    BusProvider.getInstance().post(profileRefreshEvent());
                                    Toast.makeText(mContext, profile_update_model.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Call<UpdateUserProfile> call, Throwable t) {
                    loadingDialog.dismiss();
                }
            });
        } else {
            loadingDialog.dismiss();
            userNameTv.requestFocus();
            Toast.makeText(mContext, Utility.getStringFromJson(mContext, translations.getSpecial_character_check_text()), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Otto producer: while the bus has this object registered, it hands a new subscriber this
     * value, which is ProfileRefreshEvent(0) unless a post is under way. Direct calls after a save
     * or upload find the flag raised, return ProfileRefreshEvent(1) and lower the flag, so the
     * next value produced is 0 again.
     */
    @Produce
    public ProfileRefreshEvent profileRefreshEvent() {
        if (!shouldSendEventManually) {
            return new ProfileRefreshEvent(0);
        }
        shouldSendEventManually = false;
        return new ProfileRefreshEvent(1);
    }

}
