package normelix.tv2u.com.karaoke2u.models.available_language;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds the app's localized UI strings.
 */
public class Translations implements Serializable {

    @SerializedName("channel_text")
    @Expose
    private String channel_text;
    /**
     * Keys absent from the response leave the field null, because Gson does not call a constructor
     * or setter to fill defaults, so callers of every getter here must handle null.
     */
    @SerializedName("filter_text")
    @Expose
    private String filter_text;
    @SerializedName("now_text")
    @Expose
    private String now_text;
    @SerializedName("today_text")
    @Expose
    private String today_text;
    @SerializedName("no_items_to_display")
    @Expose
    private String no_items_to_display;
    /**
     * Where fields are declared does not matter to Gson, which matches fields by key name and not
     * by position in the class.
     */
    @SerializedName("program_guide")
    @Expose
    private String program_guide;
    @SerializedName("stars_heading")
    @Expose
    private String stars_heading;
    @SerializedName("languages_heading")
    @Expose
    private String languages_heading;
    @SerializedName("cast_crew_heading")
    @Expose
    private String cast_crew_heading;
    @SerializedName("show_more")
    @Expose
    private String show_more;
    @SerializedName("show_less")
    @Expose
    private String show_less;
    @SerializedName("writers_text")
    @Expose
    private String writers_text;
    @SerializedName("directors_text")
    @Expose
    private String directors_text;
    @SerializedName("play_time")
    @Expose
    private String play_time;
    @SerializedName("t_and_c_agree")
    @Expose
    private String t_and_c_agree;
    /**
     * With no serialVersionUID declared, Java serialization derives one from the class shape.
     * Adding, removing or retyping any field changes it, and instances stored under the old shape
     * then fail to deserialize with InvalidClassException.
     */
    @SerializedName("subscription_content_lock_text")
    @Expose
    private String subscription_content_lock_text;
    @SerializedName("related_videos")
    @Expose
    private String related_videos;
    @SerializedName("upgrade_text")
    @Expose
    private String upgrade_text;
    @SerializedName("subscribed_text")
    @Expose
    private String subscribed_text;
    @SerializedName("package_upgrade_text")
    @Expose
    private String package_upgrade_text;
    @SerializedName("suggestions_text")
    @Expose
    private String suggestions_text;
    @SerializedName("episodes_text")
    @Expose
    private String episodes_text;
    @SerializedName("select_season")
    @Expose
    private String select_season;
    @SerializedName("tvod_purchase_confirmation")
    @Expose
    private String tvod_purchase_confirmation;
    @SerializedName("tvod_purchase_success")
    @Expose
    private String tvod_purchase_success;
    @SerializedName("congratulations_text")
    @Expose
    private String congratulations_text;
    @SerializedName("pc_pin_verification")
    @Expose
    private String pc_pin_verification;
    @SerializedName("pc_enter_pin_text")
    @Expose
    private String pc_enter_pin_text;
    @SerializedName("pc_enter_pin")
    @Expose
    private String pc_enter_pin;
    @SerializedName("pc_pw_verification_description")
    @Expose
    private String pc_pw_verification_description;
    @SerializedName("pc_enter_pw")
    @Expose
    private String pc_enter_pw;
    @SerializedName("pc_pw_verification_heading")
    @Expose
    private String pc_pw_verification_heading;
    @SerializedName("pc_setting_pin_text")
    @Expose
    private String pc_setting_pin_text;
    @SerializedName("pc_pin_character_limit")
    @Expose
    private String pc_pin_character_limit;
    @SerializedName("pc_pin_empty")
    @Expose
    private String pc_pin_empty;
    @SerializedName("feedback_heading")
    @Expose
    private String feedback_heading;
    @SerializedName("feedback_message")
    @Expose
    private String feedback_message;
    @SerializedName("input_button")
    @Expose
    private String input_button;
    @SerializedName("no_notification_found")
    @Expose
    private String no_notification_found;
    @SerializedName("auto_renew_text")
    @Expose
    private String auto_renew_text;
    @SerializedName("no_recordings")
    @Expose
    private String no_recordings;
    @SerializedName("no_scheduled")
    @Expose
    private String no_scheduled;
    @SerializedName("recorded_tab")
    @Expose
    private String recorded_tab;
    @SerializedName("scheduled_tab")
    @Expose
    private String scheduled_tab;
    @SerializedName("screen_live_name")
    @Expose
    private String screen_live_name;
    @SerializedName("delete_items")
    @Expose
    private String delete_items;
    @SerializedName("delete_confirmation")
    @Expose
    private String delete_confirmation;

    /**
     * Every accessor only returns or replaces the field. Nothing is validated, trimmed or
     * defaulted, so a null or empty value from the server reaches the UI as is.
     */
    public String getInput_new_password() {
        return input_new_password;
    }

    /**
     * Setters change only this in-memory object. Whatever produced the JSON is not updated, and a
     * later parse of the same response restores the server's value.
     */
    public void setInput_new_password(String input_new_password) {
        this.input_new_password = input_new_password;
    }

    public String getInput_confirm_password() {
        return input_confirm_password;
    }

    public void setInput_confirm_password(String input_confirm_password) {
        this.input_confirm_password = input_confirm_password;
    }

    /**
     * These keys are declared after the accessors that use them, which Java allows. The JSON keys
     * still match the getter and setter names above.
     */
    @SerializedName("input_new_password")
    @Expose
    private String input_new_password;
    @SerializedName("input_confirm_password")
    @Expose
    private String input_confirm_password;
    @SerializedName("old_pw_empty")
    @Expose
    private String old_pw_empty;
    @SerializedName("new_pw_empty")
    @Expose
    private String new_pw_empty;
    @SerializedName("pw_dont_match")
    @Expose
    private String pw_dont_match;
    @SerializedName("confirm_pw_empty")
    @Expose
    private String confirm_pw_empty;
    @SerializedName("notification_tone_description")
    @Expose
    private String notification_tone_description;
    @SerializedName("notification_tone_title")
    @Expose
    private String notification_tone_title;
    @SerializedName("notification_settings_title")
    @Expose
    private String notification_settings_title;

    /**
     * The password validation messages are plain strings chosen by the server. The checks they
     * describe are done wherever the caller decides to show them, not in this class.
     */
    public String getOld_pw_empty() {
        return old_pw_empty;
    }

    public void setOld_pw_empty(String old_pw_empty) {
        this.old_pw_empty = old_pw_empty;
    }

    public String getNew_pw_empty() {
        return new_pw_empty;
    }

    public void setNew_pw_empty(String new_pw_empty) {
        this.new_pw_empty = new_pw_empty;
    }

    public String getPw_dont_match() {
        return pw_dont_match;
    }

    public void setPw_dont_match(String pw_dont_match) {
        this.pw_dont_match = pw_dont_match;
    }

    public String getConfirm_pw_empty() {
        return confirm_pw_empty;
    }

    public void setConfirm_pw_empty(String confirm_pw_empty) {
        this.confirm_pw_empty = confirm_pw_empty;
    }

    public String getDelete_items() {
        return delete_items;
    }

    public void setDelete_items(String delete_items) {
        this.delete_items = delete_items;
    }

    public String getDelete_confirmation() {
        return delete_confirmation;
    }

    public void setDelete_confirmation(String delete_confirmation) {
        this.delete_confirmation = delete_confirmation;
    }

    public String getScreen_live_name() {
        return screen_live_name;
    }

    public void setScreen_live_name(String screen_live_name) {
        this.screen_live_name = screen_live_name;
    }

    public String getScheduled_tab() {
        return scheduled_tab;
    }

    public void setScheduled_tab(String scheduled_tab) {
        this.scheduled_tab = scheduled_tab;
    }

    public String getRecorded_tab() {
        return recorded_tab;
    }

    public void setRecorded_tab(String recorded_tab) {
        this.recorded_tab = recorded_tab;
    }

    public String getNo_scheduled() {
        return no_scheduled;
    }

    public void setNo_scheduled(String no_scheduled) {
        this.no_scheduled = no_scheduled;
    }

    public String getNo_recordings() {
        return no_recordings;
    }

    public void setNo_recordings(String no_recordings) {
        this.no_recordings = no_recordings;
    }

    public String getUpgrade_text() {
        return upgrade_text;
    }

    public void setUpgrade_text(String upgrade_text) {
        this.upgrade_text = upgrade_text;
    }
    /**
     * The expired, expiry and expires-in texts are separate keys, so each one can be null on its
     * own if the server leaves it out.
     */
    @SerializedName("expired_text")
    @Expose
    private String expired_text;
    @SerializedName("expiry_text")
    @Expose
    private String expiry_text;
    /**
     * Blank lines between the annotations and the field do not change anything; both annotations
     * still apply to expires_in_text.
     */
    @SerializedName("expires_in_text")
    @Expose

    private String expires_in_text;

    public String getExpired_text() {
        return expired_text;
    }

    public void setExpired_text(String expired_text) {
        this.expired_text = expired_text;
    }

    public String getExpiry_text() {
        return expiry_text;
    }

    public void setExpiry_text(String expiry_text) {
        this.expiry_text = expiry_text;
    }

    public String getExpires_in_text() {
        return expires_in_text;
    }

    public void setExpires_in_text(String expires_in_text) {
        this.expires_in_text = expires_in_text;
    }

    public String getPc_pw_verification_description() {
        return pc_pw_verification_description;
    }

    public void setPc_pw_verification_description(String pc_pw_verification_description) {
        this.pc_pw_verification_description = pc_pw_verification_description;
    }

    public String getPc_enter_pw() {
        return pc_enter_pw;
    }

    public void setPc_enter_pw(String pc_enter_pw) {
        this.pc_enter_pw = pc_enter_pw;
    }

    public String getPc_pw_verification_heading() {
        return pc_pw_verification_heading;
    }

    public void setPc_pw_verification_heading(String pc_pw_verification_heading) {
        this.pc_pw_verification_heading = pc_pw_verification_heading;
    }

    public String getPc_setting_pin_text() {
        return pc_setting_pin_text;
    }

    public void setPc_setting_pin_text(String pc_setting_pin_text) {
        this.pc_setting_pin_text = pc_setting_pin_text;
    }

    public String getPc_pin_empty() {
        return pc_pin_empty;
    }

    public void setPc_pin_empty(String pc_pin_empty) {
        this.pc_pin_empty = pc_pin_empty;
    }

    /**
     * The character limit message is only text. The numeric limit it describes is not stored or
     * enforced here.
     */
    public String getPc_pin_character_limit() {
        return pc_pin_character_limit;
    }

    public void setPc_pin_character_limit(String pc_pin_character_limit) {
        this.pc_pin_character_limit = pc_pin_character_limit;
    }

    public String getPc_enter_pin() {
        return pc_enter_pin;
    }

    public void setPc_enter_pin(String pc_enter_pin) {
        this.pc_enter_pin = pc_enter_pin;
    }

    public String getStars_heading() {
        return stars_heading;
    }

    public void setStars_heading(String stars_heading) {
        this.stars_heading = stars_heading;
    }

    public String getLanguages_heading() {
        return languages_heading;
    }

    public void setLanguages_heading(String languages_heading) {
        this.languages_heading = languages_heading;
    }

    public String getShow_less() {
        return show_less;
    }

    public void setShow_less(String show_less) {
        this.show_less = show_less;
    }

    public String getShow_more() {
        return show_more;
    }

    public void setShow_more(String show_more) {
        this.show_more = show_more;
    }

    public String getWriters_text() {
        return writers_text;
    }

    public void setWriters_text(String writers_text) {
        this.writers_text = writers_text;
    }

    public String getDirectors_text() {
        return directors_text;
    }

    public void setDirectors_text(String directors_text) {
        this.directors_text = directors_text;
    }

    public String getRelated_videos() {
        return related_videos;
    }

    public void setRelated_videos(String related_videos) {
        this.related_videos = related_videos;
    }

    public String getTvod_purchase_confirmation() {
        return tvod_purchase_confirmation;
    }

    public void setTvod_purchase_confirmation(String tvod_purchase_confirmation) {
        this.tvod_purchase_confirmation = tvod_purchase_confirmation;
    }

    public String getTvod_purchase_success() {
        return tvod_purchase_success;
    }

    public void setTvod_purchase_success(String tvod_purchase_success) {
        this.tvod_purchase_success = tvod_purchase_success;
    }

    public String getCongratulations_text() {
        return congratulations_text;
    }

    public void setCongratulations_text(String congratulations_text) {
        this.congratulations_text = congratulations_text;
    }

    public String getPc_pin_verification() {
        return pc_pin_verification;
    }

    public void setPc_pin_verification(String pc_pin_verification) {
        this.pc_pin_verification = pc_pin_verification;
    }

    public String getPc_enter_pin_text() {
        return pc_enter_pin_text;
    }

    public void setPc_enter_pin_text(String pc_enter_pin_text) {
        this.pc_enter_pin_text = pc_enter_pin_text;
    }


    public String getEpisodes_text() {
        return episodes_text;
    }

    public void setEpisodes_text(String episodes_text) {
        this.episodes_text = episodes_text;
    }

    public String getSuggestions_text() {
        return suggestions_text;
    }

    public void setSuggestions_text(String suggestions_text) {
        this.suggestions_text = suggestions_text;
    }

    public String getSelect_season() {
        return select_season;
    }

    public void setSelect_season(String select_season) {
        this.select_season = select_season;
    }

    public String getSubscribed_text() {
        return subscribed_text;
    }

    public void setSubscribed_text(String subscribed_text) {
        this.subscribed_text = subscribed_text;
    }

    public String getPackage_upgrade_text() {
        return package_upgrade_text;
    }

    public void setPackage_upgrade_text(String package_upgrade_text) {
        this.package_upgrade_text = package_upgrade_text;
    }

    public String getNo_items_to_display() {
        return no_items_to_display;
    }

    public void setNo_items_to_display(String no_items_to_display) {
        this.no_items_to_display = no_items_to_display;
    }

    public String getT_and_c_agree() {
        return t_and_c_agree;
    }

    public void setT_and_c_agree(String t_and_c_agree) {
        this.t_and_c_agree = t_and_c_agree;
    }

    public String getSubscription_content_lock_text() {
        return subscription_content_lock_text;
    }

    public void setSubscription_content_lock_text(String subscription_content_lock_text) {
        this.subscription_content_lock_text = subscription_content_lock_text;
    }

    public String getNotification_settings_title() {
        return notification_settings_title;
    }

    public void setNotification_settings_title(String notification_settings_title) {
        this.notification_settings_title = notification_settings_title;
    }

    public String getNotification_tone_description() {
        return notification_tone_description;
    }

    public void setNotification_tone_description(String notification_tone_description) {
        this.notification_tone_description = notification_tone_description;
    }

    public String getNotification_tone_title() {
        return notification_tone_title;
    }

    public void setNotification_tone_title(String notification_tone_title) {
        this.notification_tone_title = notification_tone_title;
    }

    public String getFilter_text() {
        return filter_text;
    }

    public void setFilter_text(String filter_text) {
        this.filter_text = filter_text;
    }

    public String getNow_text() {
        return now_text;
    }

    public void setNow_text(String now_text) {
        this.now_text = now_text;
    }

    public String getToday_text() {
        return today_text;
    }

    public void setToday_text(String today_text) {
        this.today_text = today_text;
    }

    public String getProgram_guide() {
        return program_guide;
    }

    public void setProgram_guide(String program_guide) {
        this.program_guide = program_guide;
    }

    public String getCast_crew_heading() {
        return cast_crew_heading;
    }

    public void setCast_crew_heading(String cast_crew_heading) {
        this.cast_crew_heading = cast_crew_heading;
    }

    public String getPlay_time() {
        return play_time;
    }

    public void setPlay_time(String play_time) {
        this.play_time = play_time;
    }

    public String getChannel_text() {
        return channel_text;
    }

    public void setChannel_text(String channel_text) {
        this.channel_text = channel_text;
    }

    public String getInput_button() {
        return input_button;
    }

    public void setInput_button(String input_button) {
        this.input_button = input_button;
    }

    public String getFeedback_message() {
        return feedback_message;
    }

    public void setFeedback_message(String feedback_message) {
        this.feedback_message = feedback_message;
    }

    public String getFeedback_heading() {
        return feedback_heading;
    }

    public void setFeedback_heading(String feedback_heading) {
        this.feedback_heading = feedback_heading;
    }

    public String getNo_notification_found() {
        return no_notification_found;
    }

    public void setNo_notification_found(String no_notification_found) {
        this.no_notification_found = no_notification_found;
    }

    public String getAuto_renew_text() {
        return auto_renew_text;
    }

    public void setAuto_renew_text(String auto_renew_text) {
        this.auto_renew_text = auto_renew_text;
    }

    /**
     * The on, off, yes and ok labels are stored like every other entry, with no built-in fallback,
     * so a missing key gives null rather than a default word.
     */
    public String getOn_text() {
        return on_text;
    }

    public void setOn_text(String on_text) {
        this.on_text = on_text;
    }

    public String getOff_text() {
        return off_text;
    }

    public void setOff_text(String off_text) {
        this.off_text = off_text;
    }

    public String getProgram_unavailable_text() {
        return program_unavailable_text;
    }

    public void setProgram_unavailable_text(String program_unavailable_text) {
        this.program_unavailable_text = program_unavailable_text;
    }

    public String getSeason_text() {
        return season_text;
    }

    public void setSeason_text(String season_text) {
        this.season_text = season_text;
    }

    public String getRelated_stations() {
        return related_stations;
    }

    public void setRelated_stations(String related_stations) {
        this.related_stations = related_stations;
    }

    public String getNo_item_found_filter_text() {
        return no_item_found_filter_text;
    }

    public void setNo_item_found_filter_text(String no_item_found_filter_text) {
        this.no_item_found_filter_text = no_item_found_filter_text;
    }

    public String getNo_item_found_package_text() {
        return no_item_found_package_text;
    }

    public void setNo_item_found_package_text(String no_item_found_package_text) {
        this.no_item_found_package_text = no_item_found_package_text;
    }

    public String getYes_text() {
        return yes_text;
    }

    public void setYes_text(String yes_text) {
        this.yes_text = yes_text;
    }

    public String getProfile_info() {
        return profile_info;
    }

    public void setProfile_info(String profile_info) {
        this.profile_info = profile_info;
    }

    public String getUnspecified_text() {
        return unspecified_text;
    }

    public void setUnspecified_text(String unspecified_text) {
        this.unspecified_text = unspecified_text;
    }

    public String getOk_text() {
        return ok_text;
    }

    public void setOk_text(String ok_text) {
        this.ok_text = ok_text;
    }

    public String getTry_again_text() {
        return try_again_text;
    }

    public void setTry_again_text(String try_again_text) {
        this.try_again_text = try_again_text;
    }

    /**
     * This entry, episode_text, is a different key from episodes_text above. Each is read from its
     * own JSON field.
     */
    public  String getEpisode_text() {
        return episode_text;
    }

    public void setEpisode_text(String episode_text) {
        this.episode_text = episode_text;
    }

    public String getChannel_lineup_text() {
        return channel_lineup_text;
    }

    public void setChannel_lineup_text(String channel_lineup_text) {
        this.channel_lineup_text = channel_lineup_text;
    }

    public String getContact_text() {
        return contact_text;
    }

    public void setContact_text(String contact_text) {
        this.contact_text = contact_text;
    }

    public String getError_text() {
        return error_text;
    }

    public void setError_text(String error_text) {
        this.error_text = error_text;
    }

    public String getSubscription_content_unavailable() {
        return subscription_content_unavailable;
    }

    public void setSubscription_content_unavailable(String subscription_content_unavailable) {
        this.subscription_content_unavailable = subscription_content_unavailable;
    }

    public String getSubscription_expired() {
        return subscription_expired;
    }

    public void setSubscription_expired(String subscription_expired) {
        this.subscription_expired = subscription_expired;
    }

    /**
     * Only the message for the special character check is held here. No character check is done in
     * this class.
     */
    public String getSpecial_character_check_text() {
        return special_character_check_text;
    }

    public void setSpecial_character_check_text(String special_character_check_text) {
        this.special_character_check_text = special_character_check_text;
    }

    public String getSearch_guide_movies_series() {
        return search_guide_movies_series;
    }

    public void setSearch_guide_movies_series(String search_guide_movies_series) {
        this.search_guide_movies_series = search_guide_movies_series;
    }

    public String getUpdate_text() {
        return update_text;
    }

    public void setUpdate_text(String update_text) {
        this.update_text = update_text;
    }

    public String getUpdate_required_text() {
        return update_required_text;
    }

    public void setUpdate_required_text(String update_required_text) {
        this.update_required_text = update_required_text;
    }

    public String getUpdate_available_text() {
        return update_available_text;
    }

    public void setUpdate_available_text(String update_available_text) {
        this.update_available_text = update_available_text;
    }

    public String getSmartfren_popup_heading() {
        return smartfren_popup_heading;
    }

    public void setSmartfren_popup_heading(String smartfren_popup_heading) {
        this.smartfren_popup_heading = smartfren_popup_heading;
    }

    public String getPhone_number_text() {
        return phone_number_text;
    }

    public void setPhone_number_text(String phone_number_text) {
        this.phone_number_text = phone_number_text;
    }

    public String getEnter_email_or_phone_register() {
        return enter_email_or_phone_register;
    }

    public void setEnter_email_or_phone_register(String enter_email_or_phone_register) {
        this.enter_email_or_phone_register = enter_email_or_phone_register;
    }

    /**
     * The phone length and phone format entries are display messages; no phone number is parsed or
     * checked here.
     */
    public String getPhone_length_text() {
        return phone_length_text;
    }

    public void setPhone_length_text(String phone_length_text) {
        this.phone_length_text = phone_length_text;
    }

    public String getPhone_format() {
        return phone_format;
    }

    public void setPhone_format(String phone_format) {
        this.phone_format = phone_format;
    }

    public String getOtp_confirmation_heading() {
        return otp_confirmation_heading;
    }

    public void setOtp_confirmation_heading(String otp_confirmation_heading) {
        this.otp_confirmation_heading = otp_confirmation_heading;
    }

    public String getOtp_receive_text() {
        return otp_receive_text;
    }

    public void setOtp_receive_text(String otp_receive_text) {
        this.otp_receive_text = otp_receive_text;
    }

    public String getResend_text() {
        return resend_text;
    }

    public void setResend_text(String resend_text) {
        this.resend_text = resend_text;
    }

    public String getEnter_otp_text() {
        return enter_otp_text;
    }

    public void setEnter_otp_text(String enter_otp_text) {
        this.enter_otp_text = enter_otp_text;
    }

    /**
     * The six digit code text is a label. Nothing in this class limits or checks the length of a
     * code that is typed in.
     */
    public String getSix_digit_code() {
        return six_digit_code;
    }

    public void setSix_digit_code(String six_digit_code) {
        this.six_digit_code = six_digit_code;
    }

    public String getWelcome_smartfren_user() {
        return welcome_smartfren_user;
    }

    public void setWelcome_smartfren_user(String welcome_smartfren_user) {
        this.welcome_smartfren_user = welcome_smartfren_user;
    }

    public String getSmartfren_user_detection() {
        return smartfren_user_detection;
    }

    public void setSmartfren_user_detection(String smartfren_user_detection) {
        this.smartfren_user_detection = smartfren_user_detection;
    }

    public String getStart_watching_text() {
        return start_watching_text;
    }

    public void setStart_watching_text(String start_watching_text) {
        this.start_watching_text = start_watching_text;
    }

    public String getLogin_here_text() {
        return login_here_text;
    }

    public void setLogin_here_text(String login_here_text) {
        this.login_here_text = login_here_text;
    }

    public String getAlready_member_text() {
        return already_member_text;
    }

    public void setAlready_member_text(String already_member_text) {
        this.already_member_text = already_member_text;
    }

    public String getCheckout_info_text() {
        return checkout_info_text;
    }

    public void setCheckout_info_text(String checkout_info_text) {
        this.checkout_info_text = checkout_info_text;
    }

    /**
     * Like the other getters, this returns whatever Gson put into the field, or null when no value
     * was deserialized into it.
     */
    public String getInvalid_number_text() {
        return invalid_number_text;
    }

}
