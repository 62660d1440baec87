package normelix.tv2u.com.karaoke2u.models.available_language;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Translations implements Serializable {
    @SerializedName("categories_text")
    @Expose
    String categories_text;

    @SerializedName("vendors_text")
    @Expose
    String vendors_text;

    @SerializedName("topvendors_text")
    @Expose
    String topvendors_text;

    /**
     * Unlike the package-private fields above, this one is private, so it is only reachable
     * through its accessor pair.
     */
    @SerializedName("enter_valid_phone_number")
    @Expose
    private String enter_valid_phone_number;


    /**
     * Only a setter exists for this key in the class, so the value can be assigned, but it is not
     * exposed through a getter here.
     */
    @SerializedName("load_image")
    @Expose
    private String load_image;


    @SerializedName("marketplace_text")
    @Expose
    String marketplace_text;


    @SerializedName("apply_text")
    @Expose
    private String apply_text;


    @SerializedName("cancel_text")
    @Expose
    private String cancel_text;


    @SerializedName("edit_profile_text")
    @Expose
    private String edit_profile_text;


    @SerializedName("empty_email")
    @Expose
    private String empty_email;

    /**
     * Package-private like categories_text. The public getter and setter further down are not the
     * only way it can be changed.
     */
    @SerializedName("enter_valid_email")
    @Expose
    String enter_valid_email;

    @SerializedName("enter_valid_email_or_number")
    @Expose
    private String enter_valid_email_or_number;

    @SerializedName("password_character_limit")
    @Expose
    private String password_character_limit;

    @SerializedName("my_info_text")
    @Expose
    private String my_info_text;


    @SerializedName("feedback_text")
    @Expose
    private String feedback_text;

    @SerializedName("dob_text")
    @Expose
    private String dob_text;

    @SerializedName("confirm_text")
    @Expose
    private String confirm_text;

    @SerializedName("devicemanager_heading_text")
    @Expose
    private String devicemanager_heading_text;

    @SerializedName("devicemanager_subheading1_text")
    @Expose
    private String devicemanager_subheading1_text;

    @SerializedName("devicemanager_subheading2_text")
    @Expose
    private String devicemanager_subheading2_text;

    /**
     * The misspelling "preferrences" is part of the server key and must stay as written.
     * Correcting it here would stop the value from being mapped. The same applies to the two keys
     * that follow.
     */
    @SerializedName("genre_preferrences_popup_tagline_text")
    @Expose
    private String genre_preferrences_popup_tagline_text;

    @SerializedName("genre_preferrences_popup_title_text")
    @Expose
    private String genre_preferrences_popup_title_text;

    @SerializedName("genre_preferrences_text")
    @Expose
    private String genre_preferrences_text;

    @SerializedName("help_text")
    @Expose
    private String help_text;

    @SerializedName("invalid_pin_text")
    @Expose
    private String invalid_pin_text;

    @SerializedName("lastlogin_text")
    @Expose
    private String lastlogin_text;

    @SerializedName("my_list_option_selection")
    @Expose
    private String my_list_option_selection;

    @SerializedName("my_recordings_text")
    @Expose
    private String my_recordings_text;

    @SerializedName("not_login_text")
    @Expose
    private String not_login_text;

    @SerializedName("notifications_text")
    @Expose
    private String notifications_text;

    /**
     * The "2" variant is a separate key from otp_confirmation_text, not an alternative spelling of
     * it. Both can be present and hold different strings.
     */
    @SerializedName("otp_confirmation2_text")
    @Expose
    private String otp_confirmation2_text;

    @SerializedName("otp_confirmation_text")
    @Expose
    private String otp_confirmation_text;

    @SerializedName("otp_resend_info_text")
    @Expose
    private String otp_resend_info_text;

    @SerializedName("packages_text")
    @Expose
    private String packages_text;

    /**
     * Only a setter is defined for this key, so nothing in this class returns the parsed value.
     */
    @SerializedName("player_video_quality")
    @Expose
    private String player_video_quality;

    @SerializedName("profile_package_purchase_text")
    @Expose
    private String profile_package_purchase_text;

    @SerializedName("radio_text")
    @Expose
    private String radio_text;

    @SerializedName("remove_text")
    @Expose
    private String remove_text;

    @SerializedName("removedevice_msg_text")
    @Expose
    private String removedevice_msg_text;

    @SerializedName("resendotp_text")
    @Expose
    private String resendotp_text;

    @SerializedName("search_empty")
    @Expose
    private String search_empty;

    /**
     * The search_guide_* keys form a family: a plain version plus one for each combination of
     * live, vod and radio. Each is an independent string. The plain search_guide is not used as a
     * fallback when a combination key is missing; that one simply stays null.
     */
    @SerializedName("search_guide")
    @Expose
    private String search_guide;

    @SerializedName("search_guide_live_only")
    @Expose
    private String search_guide_live_only;

    @SerializedName("search_guide_live_radio_only")
    @Expose
    private String search_guide_live_radio_only;

    @SerializedName("search_guide_radio_only")
    @Expose
    private String search_guide_radio_only;

    @SerializedName("search_guide_vod_live_only")
    @Expose
    private String search_guide_vod_live_only;

    @SerializedName("search_guide_vod_only")
    @Expose
    private String search_guide_vod_only;

    @SerializedName("search_guide_vod_radio_only")
    @Expose
    private String search_guide_vod_radio_only;

    @SerializedName("search_keywords")
    @Expose
    private String search_keywords;

    @SerializedName("settings_language")
    @Expose
    private String settings_language;

    @SerializedName("signin_info_text")
    @Expose
    private String signin_info_text;

    @SerializedName("signup_tpn_info_text")
    @Expose
    private String signup_tpn_info_text;

    @SerializedName("tap_to_login_text")
    @Expose
    private String tap_to_login_text;

    @SerializedName("user_not_login")
    @Expose
    private String user_not_login;

    @SerializedName("version_text")
    @Expose
    private String version_text;

    @SerializedName("watchhistory_text")
    @Expose
    private String watchhistory_text;



    /**
     * Plain assignment with no null or empty check. Passing null clears the value, just as a
     * missing JSON key would. All the setters below behave the same way.
     */
    public void setPlayer_video_quality(String player_video_quality) {
        this.player_video_quality = player_video_quality;
    }

    public String getSettings_language() {
        return settings_language;
    }

    public void setSettings_language(String settings_language) {
        this.settings_language = settings_language;
    }

    public String getGenre_preferrences_popup_title_text() {
        return genre_preferrences_popup_title_text;
    }

    public void setGenre_preferrences_popup_title_text(String genre_preferrences_popup_title_text) {
        this.genre_preferrences_popup_title_text = genre_preferrences_popup_title_text;
    }

    public String getGenre_preferrences_text() {
        return genre_preferrences_text;
    }

    public void setGenre_preferrences_text(String genre_preferrences_text) {
        this.genre_preferrences_text = genre_preferrences_text;
    }

    public String getGenre_preferrences_popup_tagline_text() {
        return genre_preferrences_popup_tagline_text;
    }

    public void setGenre_preferrences_popup_tagline_text(String genre_preferrences_popup_tagline_text) {
        this.genre_preferrences_popup_tagline_text = genre_preferrences_popup_tagline_text;
    }

    public String getMy_list_option_selection() {
        return my_list_option_selection;
    }

    public void setMy_list_option_selection(String my_list_option_selection) {
        this.my_list_option_selection = my_list_option_selection;
    }

    public String getRadio_text() {
        return radio_text;
    }

    public void setRadio_text(String radio_text) {
        this.radio_text = radio_text;
    }

    public String getMy_recordings_text() {
        return my_recordings_text;
    }

    public void setMy_recordings_text(String my_recordings_text) {
        this.my_recordings_text = my_recordings_text;
    }

    public String getSearch_guide_live_radio_only() {
        return search_guide_live_radio_only;
    }

    public void setSearch_guide_live_radio_only(String search_guide_live_radio_only) {
        this.search_guide_live_radio_only = search_guide_live_radio_only;
    }

    public String getSearch_guide_live_only() {
        return search_guide_live_only;
    }

    public void setSearch_guide_live_only(String search_guide_live_only) {
        this.search_guide_live_only = search_guide_live_only;
    }

    public String getSearch_guide_vod_live_only() {
        return search_guide_vod_live_only;
    }

    public void setSearch_guide_vod_live_only(String search_guide_vod_live_only) {
        this.search_guide_vod_live_only = search_guide_vod_live_only;
    }

    public String getSearch_guide_vod_radio_only() {
        return search_guide_vod_radio_only;
    }

    public void setSearch_guide_vod_radio_only(String search_guide_vod_radio_only) {
        this.search_guide_vod_radio_only = search_guide_vod_radio_only;
    }

    public String getSearch_guide_radio_only() {
        return search_guide_radio_only;
    }

    public void setSearch_guide_radio_only(String search_guide_radio_only) {
        this.search_guide_radio_only = search_guide_radio_only;
    }

    public String getSearch_guide_vod_only() {
        return search_guide_vod_only;
    }

    public void setSearch_guide_vod_only(String search_guide_vod_only) {
        this.search_guide_vod_only = search_guide_vod_only;
    }

    public String getEnter_valid_phone_number() {
        return enter_valid_phone_number;
    }

    public void setEnter_valid_phone_number(String enter_valid_phone_number) {
        this.enter_valid_phone_number = enter_valid_phone_number;
    }

    public String getNot_login_text() {
        return not_login_text;
    }

    public void setNot_login_text(String not_login_text) {
        this.not_login_text = not_login_text;
    }

    public String getTap_to_login_text() {
        return tap_to_login_text;
    }

    public void setTap_to_login_text(String tap_to_login_text) {
        this.tap_to_login_text = tap_to_login_text;
    }

    public String getHelp_text() {
        return help_text;
    }

    public void setHelp_text(String help_text) {
        this.help_text = help_text;
    }

    public String getDevicemanager_heading_text() {
        return devicemanager_heading_text;
    }

    public void setDevicemanager_heading_text(String devicemanager_heading_text) {
        this.devicemanager_heading_text = devicemanager_heading_text;
    }

    public String getDevicemanager_subheading1_text() {
        return devicemanager_subheading1_text;
    }

    public void setDevicemanager_subheading1_text(String devicemanager_subheading1_text) {
        this.devicemanager_subheading1_text = devicemanager_subheading1_text;
    }

    public String getDevicemanager_subheading2_text() {
        return devicemanager_subheading2_text;
    }

    public void setDevicemanager_subheading2_text(String devicemanager_subheading2_text) {
        this.devicemanager_subheading2_text = devicemanager_subheading2_text;
    }

    public String getUser_not_login() {
        return user_not_login;
    }

    public void setUser_not_login(String user_not_login) {
        this.user_not_login = user_not_login;
    }

    public String getSignin_info_text() {
        return signin_info_text;
    }

    public void setSignin_info_text(String signin_info_text) {
        this.signin_info_text = signin_info_text;
    }

    public String getSignup_tpn_info_text() {
        return signup_tpn_info_text;
    }

    public void setSignup_tpn_info_text(String signup_tpn_info_text) {
        this.signup_tpn_info_text = signup_tpn_info_text;
    }

    public String getProfile_package_purchase_text() {
        return profile_package_purchase_text;
    }

    public void setProfile_package_purchase_text(String profile_package_purchase_text) {
        this.profile_package_purchase_text = profile_package_purchase_text;
    }

    public String getOtp_confirmation_text() {
        return otp_confirmation_text;
    }

    public void setOtp_confirmation_text(String otp_confirmation_text) {
        this.otp_confirmation_text = otp_confirmation_text;
    }

    public String getOtp_confirmation2_text() {
        return otp_confirmation2_text;
    }

    public void setOtp_confirmation2_text(String otp_confirmation2_text) {
        this.otp_confirmation2_text = otp_confirmation2_text;
    }

    public String getResendotp_text() {
        return resendotp_text;
    }

    public void setResendotp_text(String resendotp_text) {
        this.resendotp_text = resendotp_text;
    }

    public String getOtp_resend_info_text() {
        return otp_resend_info_text;
    }

    public void setOtp_resend_info_text(String otp_resend_info_text) {
        this.otp_resend_info_text = otp_resend_info_text;
    }

    public String getInvalid_pin_text() {
        return invalid_pin_text;
    }

    public void setInvalid_pin_text(String invalid_pin_text) {
        this.invalid_pin_text = invalid_pin_text;
    }

    public String getNotifications_text() {
        return notifications_text;
    }

    public void setNotifications_text(String notifications_text) {
        this.notifications_text = notifications_text;
    }

    public String getConfirm_text() {
        return confirm_text;
    }

    public void setConfirm_text(String confirm_text) {
        this.confirm_text = confirm_text;
    }

    public String getRemove_text() {
        return remove_text;
    }

    public void setRemove_text(String remove_text) {
        this.remove_text = remove_text;
    }

    public String getLastlogin_text() {
        return lastlogin_text;
    }

    public void setLastlogin_text(String lastlogin_text) {
        this.lastlogin_text = lastlogin_text;
    }

    public String getVersion_text() {
        return version_text;
    }

    public void setVersion_text(String version_text) {
        this.version_text = version_text;
    }

    public String getRemovedevice_msg_text() {
        return removedevice_msg_text;
    }

    public void setRemovedevice_msg_text(String removedevice_msg_text) {
        this.removedevice_msg_text = removedevice_msg_text;
    }

    public String getWatchhistory_text() {
        return watchhistory_text;
    }

    public void setWatchhistory_text(String watchhistory_text) {
        this.watchhistory_text = watchhistory_text;
    }

    public String getPackages_text() {
        return packages_text;
    }

    public void setPackages_text(String packages_text) {
        this.packages_text = packages_text;
    }

    public String getSearch_keywords() {
        return search_keywords;
    }

    public void setSearch_keywords(String search_keywords) {
        this.search_keywords = search_keywords;
    }

    public String getSearch_empty() {
        return search_empty;
    }

    public void setSearch_empty(String search_empty) {
        this.search_empty = search_empty;
    }

    public String getSearch_guide() {
        return search_guide;
    }

    public void setSearch_guide(String search_guide) {
        this.search_guide = search_guide;
    }

    public String getTopvendors_text() {
        return topvendors_text;
    }

    public void setTopvendors_text(String topvendors_text) {
        this.topvendors_text = topvendors_text;
    }

    /**
     * Setter-only accessor. dob_text has no matching getter in this class.
     */
    public void setDob_text(String dob_text) {
        this.dob_text = dob_text;
    }

    public String getEdit_profile_text() {
        return edit_profile_text;
    }

    public void setEdit_profile_text(String edit_profile_text) {
        this.edit_profile_text = edit_profile_text;
    }

    public String getApply_text() {
        return apply_text;
    }

    public void setApply_text(String apply_text) {
        this.apply_text = apply_text;
    }

    public String getCancel_text() {
        return cancel_text;
    }

    public void setCancel_text(String cancel_text) {
        this.cancel_text = cancel_text;
    }

    /**
     * Setter-only accessor. load_image has no matching getter in this class.
     */
    public void setLoad_image(String load_image) {
        this.load_image = load_image;
    }

    public String getMy_info_text() {
        return my_info_text;
    }

    public void setMy_info_text(String my_info_text) {
        this.my_info_text = my_info_text;
    }

    public String getMarketplace_text() {
        return marketplace_text;
    }

    public void setMarketplace_text(String marketplace_text) {
        this.marketplace_text = marketplace_text;
    }

    public String getFeedback_text() {
        return feedback_text;
    }

    public void setFeedback_text(String feedback_text) {
        this.feedback_text = feedback_text;
    }

    public String getCategories_text() {
        return categories_text;
    }

    public void setCategories_text(String categories_text) {
        this.categories_text = categories_text;
    }

    public String getVendors_text() {
        return vendors_text;
    }

    public void setVendors_text(String vendors_text) {
        this.vendors_text = vendors_text;
    }

    public String getEnter_valid_email() {
        return enter_valid_email;
    }

    public void setEnter_valid_email(String enter_valid_email) {
        this.enter_valid_email = enter_valid_email;
    }

    public String getPassword_character_limit() {
        return password_character_limit;
    }

    public void setPassword_character_limit(String password_character_limit) {
        this.password_character_limit = password_character_limit;
    }

    public String getEnter_valid_email_or_number() {
        return enter_valid_email_or_number;
    }

    public void setEnter_valid_email_or_number(String enter_valid_email_or_number) {
        this.enter_valid_email_or_number = enter_valid_email_or_number;
    }

    public String getEmpty_email() {
        return empty_email;
    }

    public void setEmpty_email(String empty_email) {
        this.empty_email = empty_email;
    }

    /**
     * From here on, each accessor reads or writes the field of the same name. Its value comes from
     * the JSON key with that name, and it is null when the key is absent.
     */
    public String getEmpty_password() {
        return empty_password;
    }

    public void setEmpty_password(String empty_password) {
        this.empty_password = empty_password;
    }

    public String getPopup_noconnectivity() {
        return popup_noconnectivity;
    }

    public void setPopup_noconnectivity(String popup_noconnectivity) {
        this.popup_noconnectivity = popup_noconnectivity;
    }

    public String getNo_network_found() {
        return no_network_found;
    }

    public void setNo_network_found(String no_network_found) {
        this.no_network_found = no_network_found;
    }

    public String getSignup_subheading_text() {
        return signup_subheading_text;
    }

    public void setSignup_subheading_text(String signup_subheading_text) {
        this.signup_subheading_text = signup_subheading_text;
    }

    public String getSignup_placeholder_phone() {
        return signup_placeholder_phone;
    }

    public void setSignup_placeholder_phone(String signup_placeholder_phone) {
        this.signup_placeholder_phone = signup_placeholder_phone;
    }

    public String getSignup_option_or() {
        return signup_option_or;
    }

    public void setSignup_option_or(String signup_option_or) {
        this.signup_option_or = signup_option_or;
    }

    public String getSignup_placeholder_emailaddress() {
        return signup_placeholder_emailaddress;
    }

    public void setSignup_placeholder_emailaddress(String signup_placeholder_emailaddress) {
        this.signup_placeholder_emailaddress = signup_placeholder_emailaddress;
    }

    public String getTerms_conditions_declare() {
        return terms_conditions_declare;
    }

    public void setTerms_conditions_declare(String terms_conditions_declare) {
        this.terms_conditions_declare = terms_conditions_declare;
    }

    public String getTerms_and_conditions_text() {
        return terms_and_conditions_text;
    }

    public void setTerms_and_conditions_text(String terms_and_conditions_text) {
        this.terms_and_conditions_text = terms_and_conditions_text;
    }

    public String getSignin_forgot_password() {
        return signin_forgot_password;
    }

    public void setSignin_forgot_password(String signin_forgot_password) {
        this.signin_forgot_password = signin_forgot_password;
    }

    public String getSignin_btn_google() {
        return signin_btn_google;
    }

    public void setSignin_btn_google(String signin_btn_google) {
        this.signin_btn_google = signin_btn_google;
    }

    public String getWelcome_heading_text() {
        return welcome_heading_text;
    }

    public void setWelcome_heading_text(String welcome_heading_text) {
        this.welcome_heading_text = welcome_heading_text;
    }

    public String getWelcome_subheading_text() {
        return welcome_subheading_text;
    }

    public void setWelcome_subheading_text(String welcome_subheading_text) {
        this.welcome_subheading_text = welcome_subheading_text;
    }


    public String getSignin_login_btn_text() {
        return signin_login_btn_text;
    }

    public void setSignin_login_btn_text(String signin_login_btn_text) {
        this.signin_login_btn_text = signin_login_btn_text;
    }



    public String getSignin_or_choice() {
        return signin_or_choice;
    }

    public void setSignin_or_choice(String signin_or_choice) {
        this.signin_or_choice = signin_or_choice;
    }

    public String getSignin_facebook_btn_text() {
        return signin_facebook_btn_text;
    }

    public void setSignin_facebook_btn_text(String signin_facebook_btn_text) {
        this.signin_facebook_btn_text = signin_facebook_btn_text;
    }

    public String getEmail_address() {
        return email_address;
    }

    public void setEmail_address(String email_address) {
        this.email_address = email_address;
    }

    public String getSignup_name() {
        return signup_name;
    }

    public void setSignup_name(String signup_name) {
        this.signup_name = signup_name;
    }

    public String getSignup_btn_text() {
        return signup_btn_text;
    }

    public void setSignup_btn_text(String signup_btn_text) {
        this.signup_btn_text = signup_btn_text;
    }

    public String getPassword_text() {
        return password_text;
    }

    public void setPassword_text(String password_text) {
        this.password_text = password_text;
    }

    /**
     * "t_and_c" is kept exactly as in the key name. The accessor names follow the field names
     * verbatim, underscores included, rather than Java camel case.
     */
    public String getT_and_c_acceptance() {
        return t_and_c_acceptance;
    }

    public void setT_and_c_acceptance(String t_and_c_acceptance) {
        this.t_and_c_acceptance = t_and_c_acceptance;
    }


    public String getEmpty_name() {
        return empty_name;
    }

    public void setEmpty_name(String empty_name) {
        this.empty_name = empty_name;
    }

    public String getEmail_not_valid() {
        return email_not_valid;
    }

    public void setEmail_not_valid(String email_not_valid) {
        this.email_not_valid = email_not_valid;
    }


    public String getT_and_c_not_checked() {
        return t_and_c_not_checked;
    }

    public void setT_and_c_not_checked(String t_and_c_not_checked) {
        this.t_and_c_not_checked = t_and_c_not_checked;
    }

    public String getForgotpassword_text() {
        return forgotpassword_text;
    }

    public void setForgotpassword_text(String forgotpassword_text) {
        this.forgotpassword_text = forgotpassword_text;
    }

    public String getPopup_forgot() {
        return popup_forgot;
    }

    public void setPopup_forgot(String popup_forgot) {
        this.popup_forgot = popup_forgot;
    }


    public String getI_agree_text() {
        return i_agree_text;
    }

    public void setI_agree_text(String i_agree_text) {
        this.i_agree_text = i_agree_text;
    }

    public String getPrograms_text() {
        return programs_text;
    }

    public void setPrograms_text(String programs_text) {
        this.programs_text = programs_text;
    }

    public String getAbout_text() {
        return about_text;
    }

    public void setAbout_text(String about_text) {
        this.about_text = about_text;
    }

    public String getMale_text() {
        return male_text;
    }

    public void setMale_text(String male_text) {
        this.male_text = male_text;
    }

    public String getFemale_text() {
        return female_text;
    }

    public void setFemale_text(String female_text) {
        this.female_text = female_text;
    }

    public String getSelect_gender() {
        return select_gender;
    }

    public void setSelect_gender(String select_gender) {
        this.select_gender = select_gender;
    }

    public String getSave_changes() {
        return save_changes;
    }

    public void setSave_changes(String save_changes) {
        this.save_changes = save_changes;
    }


    public String getProfile_update_success() {
        return profile_update_success;
    }

    public void setProfile_update_success(String profile_update_success) {
        this.profile_update_success = profile_update_success;
    }

    public String getTake_photo() {
        return take_photo;
    }

    public void setTake_photo(String take_photo) {
        this.take_photo = take_photo;
    }

    public String getChoose_from_library() {
        return choose_from_library;
    }

    public void setChoose_from_library(String choose_from_library) {
        this.choose_from_library = choose_from_library;
    }

    public String getChange_pw_text() {
        return change_pw_text;
    }

    public void setChange_pw_text(String change_pw_text) {
        this.change_pw_text = change_pw_text;
    }


    public String getInput_old_password() {
        return input_old_password;
    }

    public void setInput_old_password(String input_old_password) {
        this.input_old_password = input_old_password;
    }
}
