/*
 * Holds one flat set of String values read from a JSON object, with each field tied to its JSON
 * key by a Gson @SerializedName annotation and reached through plain getter and setter pairs. When
 * Gson builds an instance, it uses the implicit no-argument constructor and writes the private and
 * package-private fields directly by reflection. The setters therefore play no part in parsing,
 * and callers read the results through the getters. Every field starts as null and stays null when
 * the JSON lacks its key, while keys the class does not declare are skipped. A few accessor pairs
 * share one field, such as getTeams_text and getTeams_heading_text, so a write through either name
 * is seen by both. The class implements Serializable, so a filled instance can also travel through
 * Java serialization.
 */
package normelix.tv2u.com.karaoke2u.models.available_language;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class's structure.
 * Adding, removing or renaming a field changes that value, and bytes written by an instance of the
 * earlier shape then fail to deserialize with InvalidClassException. With no constructor declared,
 * the compiler supplies a public no-argument one. Since no field has an initializer, every value
 * starts as null.
 */
public class Translations implements Serializable{
    @SerializedName("_7daysfreetrial_text")
    @Expose
    private String _7daysfreetrial_text;
    /**
     * A Java identifier cannot begin with a digit, so the field carries a leading underscore and
     * only this annotation ties it to the key "7daystrialactivated_text". Its one accessor,
     * get7daystrialactivated_text near the end of the class, has no setter partner. Outside code
     * therefore gets this value only through parsing.
     */
    @SerializedName("7daystrialactivated_text")
    @Expose
    private String _7daystrialactivated_text;
    /**
     * Matching runs key by key: a key in the input that no field declares is skipped, and a field
     * whose key is absent keeps null. For input {"about_text":"A","zzz":"B"}, only this field is
     * set, to "A", and getAbout_text returns it while every other getter returns null.
     */
    @SerializedName("about_text")
    @Expose
    private String about_text;
    /**
     * The annotation string, not any naming pattern, decides the key. This one lacks the _text
     * ending many keys carry, and its accessors getAcceptable_credit_cards and
     * setAcceptable_credit_cards simply follow the field name.
     */
    @SerializedName("acceptable_credit_cards")
    @Expose
    private String acceptable_credit_cards;
    @SerializedName("accessallcontent_text")
    @Expose
    private String accessallcontent_text;
    @SerializedName("accessfor_text")
    @Expose
    private String accessfor_text;
    @SerializedName("accesspremiumcontent_text")
    @Expose
    private String accesspremiumcontent_text;
    @SerializedName("add_balance_msg_text")
    @Expose
    private String add_balance_msg_text;
    @SerializedName("add_songs_to_favourite")
    @Expose
    private String add_songs_to_favourite;
    @SerializedName("add_songs_to_playlist")
    @Expose
    private String add_songs_to_playlist;
    @SerializedName("add_to_favourite_text")
    @Expose
    private String add_to_favourite_text;
    @SerializedName("add_to_playlist_text")
    @Expose
    private String add_to_playlist_text;
    @SerializedName("add_to_queue_text")
    @Expose
    private String add_to_queue_text;
    @SerializedName("additional_packs_text")
    @Expose
    private String additional_packs_text;
    @SerializedName("album_text")
    @Expose
    private String album_text;
    @SerializedName("all_text")
    @Expose
    private String all_text;
    @SerializedName("allclubs_text")
    @Expose
    private String allclubs_text;
    @SerializedName("allforone_text")
    @Expose
    private String allforone_text;
    @SerializedName("allnews_text")
    @Expose
    private String allnews_text;
    @SerializedName("already_member_text")
    @Expose
    private String already_member_text;
    /**
     * Every value here is typed String. Gson's string reading turns a JSON number or boolean into
     * its text, so {"amount_text": 5} stores "5" and true stores "true". A JSON object or array
     * under the key, however, throws JsonSyntaxException, and the whole Translations object fails
     * to parse.
     */
    @SerializedName("amount_text")
    @Expose
    private String amount_text;
    @SerializedName("anydevice_text")
    @Expose
    private String anydevice_text;
    @SerializedName("anytime_text")
    @Expose
    private String anytime_text;
    @SerializedName("anywhere_text")
    @Expose
    private String anywhere_text;
    @SerializedName("appearances_text")
    @Expose
    private String appearances_text;
    @SerializedName("apply_text")
    @Expose
    private String apply_text;
    @SerializedName("archive_text")
    @Expose
    private String archive_text;
    @SerializedName("assigned_text")
    @Expose
    private String assigned_text;
    @SerializedName("at_text")
    @Expose
    private String at_text;
    @SerializedName("auto_renew_text")
    @Expose
    private String auto_renew_text;
    @SerializedName("auto_text")
    @Expose
    private String auto_text;
    @SerializedName("autorenew_gatewayavailable_text")
    @Expose
    private String autorenew_gatewayavailable_text;
    @SerializedName("autorenew_gatewaynotavailable_text")
    @Expose
    private String autorenew_gatewaynotavailable_text;
    @SerializedName("billing_text")
    @Expose
    private String billing_text;
    @SerializedName("bringmusictolife_text")
    @Expose
    private String bringmusictolife_text;
    @SerializedName("buy_text")
    @Expose
    private String buy_text;
    @SerializedName("cancel_subscription_modal_text")
    @Expose
    private String cancel_subscription_modal_text;
    @SerializedName("cancel_subscription_popup_text")
    @Expose
    private String cancel_subscription_popup_text;
    @SerializedName("cancel_subscription_text")
    @Expose
    private String cancel_subscription_text;
    @SerializedName("cancel_text")
    @Expose
    private String cancel_text;
    @SerializedName("card_info_below")
    @Expose
    private String card_info_below;
    @SerializedName("cardchagedefault_text")
    @Expose
    private String cardchagedefault_text;
    @SerializedName("carddetails_text")
    @Expose
    private String carddetails_text;
    @SerializedName("carrier_billing_indosat")
    @Expose
    private String carrier_billing_indosat;
    @SerializedName("cast_crew_heading")
    @Expose
    private String cast_crew_heading;
    @SerializedName("casting_to")
    @Expose
    private String casting_to;
    @SerializedName("catchup_latestmatches_text")
    @Expose
    private String catchup_latestmatches_text;
    @SerializedName("catchup_text")
    @Expose
    private String catchup_text;
    @SerializedName("catchuppurchase_text")
    @Expose
    private String catchuppurchase_text;
    @SerializedName("catchuppurchaseheading_text")
    @Expose
    private String catchuppurchaseheading_text;
    @SerializedName("catchuptab_text")
    @Expose
    private String catchuptab_text;
    @SerializedName("catchupvideos_landing_text")
    @Expose
    private String catchupvideos_landing_text;
    /**
     * This field has no private modifier, so any class in the same package can read or overwrite
     * it directly, bypassing getCategories_text and setCategories_text. Gson fills package-private
     * and private fields alike by reflection.
     */
    @SerializedName("categories_text")
    @Expose
    String categories_text;
    @SerializedName("caution_text")
    @Expose
    private String caution_text;
    @SerializedName("cc_not_empty_text")
    @Expose
    private String cc_not_empty_text;
    @SerializedName("change_pw_text")
    @Expose
    private String change_pw_text;
    @SerializedName("changecountryflag_text")
    @Expose
    private String changecountryflag_text;
    @SerializedName("channel_lineup_text")
    @Expose
    private String channel_lineup_text;
    @SerializedName("channel_list_text")
    @Expose
    private String channel_list_text;
    @SerializedName("channel_text")
    @Expose
    private String channel_text;
    @SerializedName("channels_text")
    @Expose
    private String channels_text;
    @SerializedName("channelsright_text")
    @Expose
    private String channelsright_text;
    @SerializedName("check_gudang_voucher_detail")
    @Expose
    private String check_gudang_voucher_detail;
    @SerializedName("checkout_back_to_home")
    @Expose
    private String checkout_back_to_home;
    @SerializedName("checkout_info_text")
    @Expose
    private String checkout_info_text;
    @SerializedName("checkout_payment_information")
    @Expose
    private String checkout_payment_information;
    @SerializedName("choose_from_library")
    @Expose
    private String choose_from_library;
    @SerializedName("clear_queue_text")
    @Expose
    private String clear_queue_text;
    @SerializedName("clear_text")
    @Expose
    private String clear_text;
    @SerializedName("close_text")
    @Expose
    private String close_text;
    @SerializedName("club_chairman_text")
    @Expose
    private String club_chairman_text;
    @SerializedName("club_city_text")
    @Expose
    private String club_city_text;
    @SerializedName("club_clubhistory_text")
    @Expose
    private String club_clubhistory_text;
    @SerializedName("club_coach_text")
    @Expose
    private String club_coach_text;
    @SerializedName("club_founded_text")
    @Expose
    private String club_founded_text;
    @SerializedName("club_homeground_text")
    @Expose
    private String club_homeground_text;
    @SerializedName("club_honours_text")
    @Expose
    private String club_honours_text;
    @SerializedName("club_nickname_text")
    @Expose
    private String club_nickname_text;
    @SerializedName("club_owner_text")
    @Expose
    private String club_owner_text;
    @SerializedName("club_profile_text")
    @Expose
    private String club_profile_text;
    @SerializedName("clubs_text")
    @Expose
    private String clubs_text;
    @SerializedName("coach_text")
    @Expose
    private String coach_text;
    @SerializedName("collaborators")
    @Expose
    private String collaborators;
    @SerializedName("completed_text")
    @Expose
    private String completed_text;
    @SerializedName("confirm_pw_empty")
    @Expose
    private String confirm_pw_empty;
    @SerializedName("confirm_text")
    @Expose
    private String confirm_text;
    @SerializedName("confirmation_email_text")
    @Expose
    private String confirmation_email_text;
    @SerializedName("confirmation_sms_text")
    @Expose
    private String confirmation_sms_text;
    @SerializedName("confirmationheading_text")
    @Expose
    private String confirmationheading_text;
    @SerializedName("congratulations_text")
    @Expose
    private String congratulations_text;
    @SerializedName("contact_text")
    @Expose
    private String contact_text;
    @SerializedName("contactus_text")
    @Expose
    private String contactus_text;
    @SerializedName("continue_text")
    @Expose
    private String continue_text;
    @SerializedName("continue_to_purchase_text")
    @Expose
    private String continue_to_purchase_text;
    /**
     * "continue_topayment_text" here and "continuetopayment_text" on the next field are distinct
     * keys bound to distinct fields. A value sent only under this key leaves
     * getContinuetopayment_text returning null, and the reverse holds for
     * getContinue_topayment_text. Callers have to read the accessor that matches the key the JSON
     * actually carries.
     */
    @SerializedName("continue_topayment_text")
    @Expose
    private String continue_topayment_text;
    @SerializedName("continuetopayment_text")
    @Expose
    private String continuetopayment_text;
    @SerializedName("continuetowatch_text")
    @Expose
    private String continuetowatch_text;
    @SerializedName("continuewatching_text")
    @Expose
    private String continuewatching_text;
    @SerializedName("create_new_playlist_text")
    @Expose
    private String create_new_playlist_text;
    /**
     * The key "created" has no suffix. getCreated and setCreated read and write it like any other
     * text value, with no date parsing or conversion in this class.
     */
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("currency_text")
    @Expose
    private String currency_text;
    @SerializedName("current_balance_text")
    @Expose
    private String current_balance_text;
    /**
     * current_subscription_text and current_subscriptions_text on the next field are separate keys
     * with separate accessors; a value under one key never fills the other.
     */
    @SerializedName("current_subscription_text")
    @Expose
    private String current_subscription_text;
    @SerializedName("current_subscriptions_text")
    @Expose
    private String current_subscriptions_text;
    @SerializedName("currently_no_package_text")
    @Expose
    private String currently_no_package_text;
    @SerializedName("cvv_not_empty_text")
    @Expose
    private String cvv_not_empty_text;
    @SerializedName("default_text")
    @Expose
    private String default_text;
    @SerializedName("defaultcardtitle_text")
    @Expose
    private String defaultcardtitle_text;
    @SerializedName("delete_confirmation")
    @Expose
    private String delete_confirmation;
    @SerializedName("delete_favourite_confirmation_text")
    @Expose
    private String delete_favourite_confirmation_text;
    @SerializedName("delete_items")
    @Expose
    private String delete_items;
    @SerializedName("delete_playlist_confirmation_text")
    @Expose
    private String delete_playlist_confirmation_text;
    @SerializedName("delete_playlist_text")
    @Expose
    private String delete_playlist_text;
    @SerializedName("delete_queue_confirmation_text")
    @Expose
    private String delete_queue_confirmation_text;
    @SerializedName("details_text")
    @Expose
    private String details_text;
    @SerializedName("devicemanager_heading_text")
    @Expose
    private String devicemanager_heading_text;
    @SerializedName("devicemanager_subheading1_text")
    @Expose
    private String devicemanager_subheading1_text;
    @SerializedName("devicemanager_subheading2_text")
    @Expose
    private String devicemanager_subheading2_text;
    @SerializedName("directors_text")
    @Expose
    private String directors_text;
    @SerializedName("disconnect_gv_text")
    @Expose
    private String disconnect_gv_text;
    @SerializedName("dob_text")
    @Expose
    private String dob_text;
    /**
     * draw_text is package-private, so same-package code can assign it without setDraw_text. Gson
     * still fills it from the "draw_text" key.
     */
    @SerializedName("draw_text")
    @Expose
    String draw_text;
    @SerializedName("edit_playlist_text")
    @Expose
    private String edit_playlist_text;
    @SerializedName("edit_profile_text")
    @Expose
    private String edit_profile_text;
    @SerializedName("email_address")
    @Expose
    private String email_address;
    @SerializedName("email_not_valid")
    @Expose
    private String email_not_valid;
    @SerializedName("empty_email")
    @Expose
    private String empty_email;
    @SerializedName("empty_name")
    @Expose
    private String empty_name;
    @SerializedName("empty_password")
    @Expose
    private String empty_password;
    @SerializedName("enjoyfreecontent_text")
    @Expose
    private String enjoyfreecontent_text;
    @SerializedName("enjoythegameanywhere_text")
    @Expose
    private String enjoythegameanywhere_text;
    @SerializedName("enter_cc_expiry_text")
    @Expose
    private String enter_cc_expiry_text;
    @SerializedName("enter_cc_number_text")
    @Expose
    private String enter_cc_number_text;
    @SerializedName("enter_cvv_text")
    @Expose
    private String enter_cvv_text;
    @SerializedName("enter_email_or_phone_register")
    @Expose
    private String enter_email_or_phone_register;
    @SerializedName("enter_name_text")
    @Expose
    private String enter_name_text;
    @SerializedName("enter_otp_text")
    @Expose
    private String enter_otp_text;
    @SerializedName("enter_phone_hint_text")
    @Expose
    private String enter_phone_hint_text;
    @SerializedName("enter_phone_text")
    @Expose
    private String enter_phone_text;
    @SerializedName("enter_playlist_name")
    @Expose
    private String enter_playlist_name;
    /**
     * Also package-private, so getEnter_valid_email and setEnter_valid_email are not the only way
     * in. The key "enter_valid_email" is separate from "enter_valid_email_or_number" on the next
     * field.
     */
    @SerializedName("enter_valid_email")
    @Expose
    String enter_valid_email;
    @SerializedName("enter_valid_email_or_number")
    @Expose
    private String enter_valid_email_or_number;
    @SerializedName("enter_valid_phone_number")
    @Expose
    private String enter_valid_phone_number;
    @SerializedName("enteremail_text")
    @Expose
    private String enteremail_text;
    @SerializedName("enteryourphonenotocontinue_text")
    @Expose
    private String enteryourphonenotocontinue_text;
    @SerializedName("episode_text")
    @Expose
    private String episode_text;
    @SerializedName("episodes_text")
    @Expose
    private String episodes_text;
    @SerializedName("error_new_old_same_pw")
    @Expose
    private String error_new_old_same_pw;
    @SerializedName("error_text")
    @Expose
    private String error_text;
    @SerializedName("expired_text")
    @Expose
    private String expired_text;
    @SerializedName("expires_in_text")
    @Expose
    private String expires_in_text;
    @SerializedName("expireson_text")
    @Expose
    private String expireson_text;
    @SerializedName("expiry_not_empty_text")
    @Expose
    private String expiry_not_empty_text;
    @SerializedName("expiry_text")
    @Expose
    private String expiry_text;
    @SerializedName("explore_text")
    @Expose
    private String explore_text;
    @SerializedName("explorecatchup_text")
    @Expose
    private String explorecatchup_text;
    @SerializedName("exploremobilepackages_text")
    @Expose
    private String exploremobilepackages_text;
    @SerializedName("explorenow_text")
    @Expose
    private String explorenow_text;
    @SerializedName("exploresubscriptions_text")
    @Expose
    private String exploresubscriptions_text;
    @SerializedName("failed_status_text")
    @Expose
    private String failed_status_text;
    @SerializedName("featurednews_text")
    @Expose
    private String featurednews_text;
    @SerializedName("feedback_heading")
    @Expose
    private String feedback_heading;
    @SerializedName("feedback_message")
    @Expose
    private String feedback_message;
    @SerializedName("feedback_subject")
    @Expose
    private String feedback_subject;
    @SerializedName("feedback_text")
    @Expose
    private String feedback_text;
    @SerializedName("female_text")
    @Expose
    private String female_text;
    /**
     * The field name has a capital C, but the key is all lower case, "filter_livechannels_text".
     * Gson matches only the annotation string, so input spelled with a capital C leaves this field
     * null. Renaming the field or its accessors leaves the key unchanged.
     */
    @SerializedName("filter_livechannels_text")
    @Expose
    private String filter_liveChannels_text;
    @SerializedName("filter_text")
    @Expose
    private String filter_text;
    /**
     * Same split as the live-channel field: the key "filter_videocontent_text" is lower case,
     * while the field and getFilter_videoContent_text use a capital C.
     */
    @SerializedName("filter_videocontent_text")
    @Expose
    private String filter_videoContent_text;
    @SerializedName("finish_text")
    @Expose
    private String finish_text;
    @SerializedName("fixturepurchase_text")
    @Expose
    private String fixturepurchase_text;
    @SerializedName("fixturepurchaseheading_text")
    @Expose
    private String fixturepurchaseheading_text;
    @SerializedName("forfeited_text")
    @Expose
    private String forfeited_text;
    @SerializedName("forgot_text")
    @Expose
    private String forgot_text;
    @SerializedName("forgotpassword_btn_reset")
    @Expose
    private String forgotpassword_btn_reset;
    @SerializedName("forgotpassword_heading_text")
    @Expose
    private String forgotpassword_heading_text;
    @SerializedName("forgotpassword_placeholder_enter")
    @Expose
    private String forgotpassword_placeholder_enter;
    @SerializedName("forgotpassword_subheading_text")
    @Expose
    private String forgotpassword_subheading_text;
    @SerializedName("forgotpassword_text")
    @Expose
    private String forgotpassword_text;
    @SerializedName("free_text")
    @Expose
    private String free_text;
    @SerializedName("free_trial_notice_text")
    @Expose
    private String free_trial_notice_text;
    @SerializedName("gateway_text")
    @Expose
    private String gateway_text;
    @SerializedName("genre_preferrences_popup_tagline_text")
    @Expose
    private String genre_preferrences_popup_tagline_text;
    @SerializedName("genre_preferrences_popup_title_text")
    @Expose
    private String genre_preferrences_popup_title_text;
    @SerializedName("genre_preferrences_text")
    @Expose
    private String genre_preferrences_text;
    @SerializedName("genre_text")
    @Expose
    private String genre_text;
    @SerializedName("get_free_trial_text")
    @Expose
    private String get_free_trial_text;
    @SerializedName("get_text")
    @Expose
    private String get_text;
    @SerializedName("get_trial_btn_text")
    @Expose
    private String get_trial_btn_text;
    /**
     * "get_trial_text" here, "get_trial_btn_text" above and "gettrial_text" below are three
     * independent keys, each with its own accessor pair. getGet_trial_text, getGet_trial_btn_text
     * and getGettrial_text can each return a different value, or null, independently.
     */
    @SerializedName("get_trial_text")
    @Expose
    private String get_trial_text;
    @SerializedName("get_your_text")
    @Expose
    private String get_your_text;
    @SerializedName("gettrial_text")
    @Expose
    private String gettrial_text;
    @SerializedName("goals_text")
    @Expose
    private String goals_text;
    @SerializedName("grandtotal_text")
    @Expose
    private String grandtotal_text;
    @SerializedName("gv_payment_failed_text")
    @Expose
    private String gv_payment_failed_text;
    @SerializedName("gvprocessingmsg_text")
    @Expose
    private String gvprocessingmsg_text;
    @SerializedName("haventreceivedsms_text")
    @Expose
    private String haventreceivedsms_text;
    @SerializedName("help_customer_service_string")
    @Expose
    private String help_customer_service_string;
    @SerializedName("help_description_input_text")
    @Expose
    private String help_description_input_text;
    @SerializedName("help_description_text")
    @Expose
    private String help_description_text;
    @SerializedName("help_filter_all")
    @Expose
    private String help_filter_all;
    @SerializedName("help_filter_closed")
    @Expose
    private String help_filter_closed;
    @SerializedName("help_filter_open")
    @Expose
    private String help_filter_open;
    @SerializedName("help_filter_pending")
    @Expose
    private String help_filter_pending;
    @SerializedName("help_filter_solved")
    @Expose
    private String help_filter_solved;
    @SerializedName("help_subject_text")
    @Expose
    private String help_subject_text;
    @SerializedName("help_submit_button")
    @Expose
    private String help_submit_button;
    @SerializedName("help_text")
    @Expose
    private String help_text;
    @SerializedName("help_ticket_button_text")
    @Expose
    private String help_ticket_button_text;
    @SerializedName("hollywoodmovies_text")
    @Expose
    private String hollywoodmovies_text;
    @SerializedName("home_btn_watch")
    @Expose
    private String home_btn_watch;
    @SerializedName("home_goinglive_text")
    @Expose
    private String home_goinglive_text;
    @SerializedName("home_highlight_matchstat")
    @Expose
    private String home_highlight_matchstat;
    @SerializedName("home_nextmatch_text")
    @Expose
    private String home_nextmatch_text;
    /**
     * The four home_result and home_section fields from here on are package-private, so code in
     * this package can change them without their setters. Keys such as "home_section_highligts"
     * are used exactly as spelled, and input must match them character for character.
     */
    @SerializedName("home_result_match")
    @Expose
    String home_result_match;
    @SerializedName("home_section_highligts")
    @Expose
    String home_section_highligts;
    @SerializedName("home_section_results")
    @Expose
    String home_section_results;
    @SerializedName("home_section_upcoming")
    @Expose
    String home_section_upcoming;
    @SerializedName("home_text")
    @Expose
    private String home_text;

    @Expose
    @SerializedName("OFFSIDES")
    String OFFSIDES;
    @Expose
    @SerializedName("PASSES_TOTAL")
    private String PASSES_TOTAL;
    @Expose
    @SerializedName("FOULS")
    String FOULS;
    @Expose
    @SerializedName("TREATMENTS")
    String TREATMENTS;
    @Expose
    @SerializedName("FREE_KICKS")
    private String FREE_KICKS;
    @Expose
    @SerializedName("ThirdPlace")
    private String ThirdPlace;
    @Expose
    @SerializedName("Final")
    private String Final;
    @Expose
    @SerializedName("POSSESSION")
    String POSSESSION;
    @Expose
    @SerializedName("SHOTS_ON_TARGET")
    String SHOTS_ON_TARGET;
    @Expose
    @SerializedName("QuarterFinals")
    private String QuarterFinals;
    @Expose
    @SerializedName("Highlights")
    private String Highlights;
    /**
     * Filled only from the key "HALF_TIME_DETAIL". Its single accessor, getHALF_TIME_DETAIL at the
     * end of the class, has no setter partner.
     */
    @Expose
    @SerializedName("HALF_TIME_DETAIL")
    private String HALF_TIME_DETAIL;
    @Expose
    @SerializedName("PASS_ACCURACY")
    private String PASS_ACCURACY;
    @Expose
    @SerializedName("Analysis")
    private String Analysis;
    @Expose
    @SerializedName("VENUE_DETAIL")
    private String VENUE_DETAIL;
    @Expose
    @SerializedName("RoundOfSixteen")
    private String RoundOfSixteen;
    /**
     * The field and its accessors say GOALS, but the key is "GOAL", with no S. Gson refuses two
     * fields for one key, so a later field named or annotated "GOAL" would make Gson throw
     * IllegalArgumentException when it first builds the adapter for this class, even if that key
     * never appears in input. The value is also separate from goals_text.
     */
    @Expose
    @SerializedName("GOAL")
    private String GOALS;
    @Expose
    @SerializedName("SUCCESSFULL_PASSES")
    private String SUCCESSFULL_PASSES;
    @Expose
    @SerializedName("CORNER_KICKS")
    String CORNER_KICKS;
    @Expose
    @SerializedName("SPECTATOR_DETAIL")
    private String SPECTATOR_DETAIL;
    @Expose
    @SerializedName("THROW_INS")
    private String THROW_INS;
    @Expose
    @SerializedName("GroupStage")
    private String GroupStage;
    @Expose
    @SerializedName("GOAL_KICKS")
    String GOAL_KICKS;
    @Expose
    @SerializedName("MATCH_REFREE_DETAIL")
    private String MATCH_REFREE_DETAIL;
    @Expose
    @SerializedName("SHOTS_OFF_TARGET")
    String SHOTS_OFF_TARGET;
    @Expose
    @SerializedName("TOTAL_ATTACKS")
    private String TOTAL_ATTACKS;
    @Expose
    private String WeatherReport;
    @Expose
    @SerializedName("FullMatch")
    private String FullMatch;
    @Expose
    @SerializedName("WEATHER_DETAIL")
    private String WEATHER_DETAIL;
    @Expose
    @SerializedName("SemiFinals")
    private String SemiFinals;
    @Expose
    @SerializedName("DANGEROUS_ATTACKS")
    private String DANGEROUS_ATTACKS;
    @Expose
    @SerializedName("SAVES")
    private String SAVES;
    @Expose
    @SerializedName("YELLOW_CARDS")
    String YELLOW_CARDS;

    @SerializedName("SUBSTITUTION")
    @Expose
    private String SUBSTITUTION;

    @SerializedName("homeannouncement_text")
    @Expose
    private String homeannouncement_text;
    @SerializedName("livematches_text")
    @Expose
    private String livematches_text;
    @SerializedName("livematchpurchase_text")
    @Expose
    private String livematchpurchase_text;
    @SerializedName("livematchpurchaseheading_text")
    @Expose
    private String livematchpurchaseheading_text;
    @SerializedName("matchpass_text")
    @Expose
    private String matchpass_text;
    @SerializedName("missedmoments_text")
    @Expose
    private String missedmoments_text;
    @SerializedName("monthlyfeestart_text")
    @Expose
    private String monthlyfeestart_text;
    @SerializedName("news_text")
    @Expose
    private String news_text;
    @SerializedName("ngn1500_text")
    @Expose
    private String ngn1500_text;
    @SerializedName("of_text")
    @Expose
    private String of_text;
    @SerializedName("or_text")
    @Expose
    private String or_text;
    @SerializedName("ordersummary_text")
    @Expose
    private String ordersummary_text;
    @SerializedName("paymentmethod_text")
    @Expose
    private String paymentmethod_text;
    @SerializedName("purchasesubscription_text")
    @Expose
    private String purchasesubscription_text;
    @SerializedName("purchasethiscontent_text")
    @Expose
    private String purchasethiscontent_text;
    @SerializedName("registernow_text")
    @Expose
    private String registernow_text;
    /**
     * The key "7days_text" starts with a digit, so the field is spelled seven_days_text, and
     * getSeven_days_text and setSeven_days_text reach it. Searching the class for "7days_text"
     * finds only this annotation.
     */
    @SerializedName("7days_text")
    @Expose
    private String seven_days_text;
    @SerializedName("singlepurchase_text")
    @Expose
    private String singlepurchase_text;
    @SerializedName("stayconnected_text")
    @Expose
    private String stayconnected_text;
    @SerializedName("stayconnectedpara1_text")
    @Expose
    private String stayconnectedpara1_text;
    @SerializedName("stayconnectedpara2_text")
    @Expose
    private String stayconnectedpara2_text;
    @SerializedName("stayconnectedpara3_text")
    @Expose
    private String stayconnectedpara3_text;
    @SerializedName("successfullypurchased_text")
    @Expose
    private String successfullypurchased_text;
    @SerializedName("table_text")
    @Expose
    private String table_text;
    /**
     * "thankuforpirchase_text" here and "thankuforpurchase_text" on the next field are two keys
     * feeding two fields. getThankuforpirchase_text and getThankuforpurchase_text each return only
     * their own key's value, so input carrying one leaves the other getter null.
     */
    @SerializedName("thankuforpirchase_text")
    @Expose
    private String thankuforpirchase_text;
    @SerializedName("thankuforpurchase_text")
    @Expose
    private String thankuforpurchase_text;
    @SerializedName("trial_text")
    @Expose
    private String trial_text;
    @SerializedName("type_text")
    @Expose
    private String type_text;
    @SerializedName("unlimitedaccess_text")
    @Expose
    private String unlimitedaccess_text;
    @SerializedName("videoassetpurchase_text")
    @Expose
    private String videoassetpurchase_text;
    @SerializedName("videoassetpurchaseheading_text")
    @Expose
    private String videoassetpurchaseheading_text;
    @SerializedName("watch_landing_text")
    @Expose
    private String watch_landing_text;
    @SerializedName("watchcatchup_text")
    @Expose
    private String watchcatchup_text;
    @SerializedName("watchondevice_text")
    @Expose
    private String watchondevice_text;



    /**
     * Gson sets fields by reflection and never calls setters, so logic placed in any setter here
     * runs only when code calls it directly, not during parsing. This setter's getter,
     * getCatchuppurchaseheading_text, sits near the end of the class.
     */
    public void setCatchuppurchaseheading_text(String catchuppurchaseheading_text) {
        this.catchuppurchaseheading_text = catchuppurchaseheading_text;
    }




    /**
     * Getters hand back the stored String unchanged, with no fallback text. A key missing from the
     * parsed JSON yields null here, so any default wording must come from the caller.
     */
    public String getVideoassetpurchase_text() {
        return videoassetpurchase_text;
    }

    /**
     * Setters accept any argument, null included, and simply overwrite with no checks. A field set
     * to null is left out when the object is written back with Gson unless the builder enabled
     * serializeNulls, so a round trip drops the key rather than emitting null.
     */
    public void setVideoassetpurchase_text(String videoassetpurchase_text) {
        this.videoassetpurchase_text = videoassetpurchase_text;
    }

    public String getVideoassetpurchaseheading_text() {
        return videoassetpurchaseheading_text;
    }

    public void setVideoassetpurchaseheading_text(String videoassetpurchaseheading_text) {
        this.videoassetpurchaseheading_text = videoassetpurchaseheading_text;
    }

    public String getLivematchpurchase_text() {
        return livematchpurchase_text;
    }

    public void setLivematchpurchase_text(String livematchpurchase_text) {
        this.livematchpurchase_text = livematchpurchase_text;
    }

    public String getLivematchpurchaseheading_text() {
        return livematchpurchaseheading_text;
    }

    public void setLivematchpurchaseheading_text(String livematchpurchaseheading_text) {
        this.livematchpurchaseheading_text = livematchpurchaseheading_text;
    }

    public String getFixturepurchase_text() {
        return fixturepurchase_text;
    }

    public void setFixturepurchase_text(String fixturepurchase_text) {
        this.fixturepurchase_text = fixturepurchase_text;
    }

    public String getFixturepurchaseheading_text() {
        return fixturepurchaseheading_text;
    }

    public void setFixturepurchaseheading_text(String fixturepurchaseheading_text) {
        this.fixturepurchaseheading_text = fixturepurchaseheading_text;
    }

    public String getMatchpass_text() {
        return matchpass_text;
    }

    public void setMatchpass_text(String matchpass_text) {
        this.matchpass_text = matchpass_text;
    }



    /**
     * Reads "thankuforpurchase_text", not the "thankuforpirchase_text" value returned by
     * getThankuforpirchase_text further down.
     */
    public String getThankuforpurchase_text() {
        return thankuforpurchase_text;
    }

    public void setThankuforpurchase_text(String thankuforpurchase_text) {
        this.thankuforpurchase_text = thankuforpurchase_text;
    }

    /**
     * The matching setter, setWatchcatchup_text, appears several methods later rather than next to
     * this getter.
     */
    public String getWatchcatchup_text() {
        return watchcatchup_text;
    }

    public String getType_text() {
        return type_text;
    }

    public void setType_text(String type_text) {
        this.type_text = type_text;
    }

    public String getSinglepurchase_text() {
        return singlepurchase_text;
    }

    public void setSinglepurchase_text(String singlepurchase_text) {
        this.singlepurchase_text = singlepurchase_text;
    }

    public String getGrandtotal_text() {
        return grandtotal_text;
    }

    public void setGrandtotal_text(String grandtotal_text) {
        this.grandtotal_text = grandtotal_text;
    }

    /**
     * Reads "paymentmethod_text". getPayment_method_text, further down, reads the separate key
     * "payment_method_text", and the two can differ.
     */
    public String getPaymentmethod_text() {
        return paymentmethod_text;
    }

    public void setPaymentmethod_text(String paymentmethod_text) {
        this.paymentmethod_text = paymentmethod_text;
    }

    public String getSuccessfullypurchased_text() {
        return successfullypurchased_text;
    }

    public void setSuccessfullypurchased_text(String successfullypurchased_text) {
        this.successfullypurchased_text = successfullypurchased_text;
    }

    /**
     * Reads the "thankuforpirchase_text" key; getThankuforpurchase_text above reads the other one,
     * and each is filled independently.
     */
    public String getThankuforpirchase_text() {
        return thankuforpirchase_text;
    }

    public void setThankuforpirchase_text(String thankuforpirchase_text) {
        this.thankuforpirchase_text = thankuforpirchase_text;
    }

    public String getEnjoyfreecontent_text() {
        return enjoyfreecontent_text;
    }

    public void setEnjoyfreecontent_text(String enjoyfreecontent_text) {
        this.enjoyfreecontent_text = enjoyfreecontent_text;
    }

    public String getContinuewatching_text() {
        return continuewatching_text;
    }

    public void setContinuewatching_text(String continuewatching_text) {
        this.continuewatching_text = continuewatching_text;
    }

    public String getContinuetopayment_text() {
        return continuetopayment_text;
    }

    public void setContinuetopayment_text(String continuetopayment_text) {
        this.continuetopayment_text = continuetopayment_text;
    }

    /**
     * Pairs with getWatchcatchup_text above; both touch the field bound to "watchcatchup_text".
     */
    public void setWatchcatchup_text(String watchcatchup_text) {
        this.watchcatchup_text = watchcatchup_text;
    }



    public String getNgn1500_text() {
        return ngn1500_text;
    }

    public void setNgn1500_text(String ngn1500_text) {
        this.ngn1500_text = ngn1500_text;
    }

    /**
     * Reads "gettrial_text". getGet_trial_text and getGet_trial_btn_text read two other keys.
     */
    public String getGettrial_text() {
        return gettrial_text;
    }

    public void setGettrial_text(String gettrial_text) {
        this.gettrial_text = gettrial_text;
    }


    public String getCurrency_text() {
        return currency_text;
    }

    public void setCurrency_text(String currency_text) {
        this.currency_text = currency_text;
    }

    public String getTable_text() {
        return table_text;
    }

    public void setTable_text(String table_text) {
        this.table_text = table_text;
    }
    public String getClubs_text() {
        return clubs_text;
    }

    public void setClubs_text(String clubs_text) {
        this.clubs_text = clubs_text;
    }
    public String getCatchuptab_text() {
        return catchuptab_text;
    }

    public void setCatchuptab_text(String catchuptab_text) {
        this.catchuptab_text = catchuptab_text;
    }

    public String getWatchondevice_text() {
        return watchondevice_text;
    }
    public void setWatchondevice_text(String watchondevice_text) {
        this.watchondevice_text = watchondevice_text;
    }

    public String getEnjoythegameanywhere_text() {
        return enjoythegameanywhere_text;
    }

    public void setEnjoythegameanywhere_text(String enjoythegameanywhere_text) {
        this.enjoythegameanywhere_text = enjoythegameanywhere_text;
    }

    public String getExplorenow_text() {
        return explorenow_text;
    }

    public void setExplorenow_text(String explorenow_text) {
        this.explorenow_text = explorenow_text;
    }

    public String getRegisternow_text() {
        return registernow_text;
    }

    public void setRegisternow_text(String registernow_text) {
        this.registernow_text = registernow_text;
    }

    public String getTrial_text() {
        return trial_text;
    }

    public void setTrial_text(String trial_text) {
        this.trial_text = trial_text;
    }

    public String getMonthlyfeestart_text() {
        return monthlyfeestart_text;
    }

    public void setMonthlyfeestart_text(String monthlyfeestart_text) {
        this.monthlyfeestart_text = monthlyfeestart_text;
    }

    /**
     * Returns what the JSON sent under "7days_text", or null when that key was absent.
     */
    public String getSeven_days_text() {
        return seven_days_text;
    }

    public void setSeven_days_text(String seven_days_text) {
        this.seven_days_text = seven_days_text;
    }

    public String getHomeannouncement_text() {
        return homeannouncement_text;
    }

    public void setHomeannouncement_text(String homeannouncement_text) {
        this.homeannouncement_text = homeannouncement_text;
    }

    public String getWatch_landing_text() {
        return watch_landing_text;
    }

    public void setWatch_landing_text(String watch_landing_text) {
        this.watch_landing_text = watch_landing_text;
    }

    public String getCatchupvideos_landing_text() {
        return catchupvideos_landing_text;
    }

    public void setCatchupvideos_landing_text(String catchupvideos_landing_text) {
        this.catchupvideos_landing_text = catchupvideos_landing_text;
    }

    public String getMissedmoments_text() {
        return missedmoments_text;
    }

    public void setMissedmoments_text(String missedmoments_text) {
        this.missedmoments_text = missedmoments_text;
    }

    public String getChangecountryflag_text() {
        return changecountryflag_text;
    }

    public void setChangecountryflag_text(String changecountryflag_text) {
        this.changecountryflag_text = changecountryflag_text;
    }

    public String getPurchasesubscription_text() {
        return purchasesubscription_text;
    }

    public void setPurchasesubscription_text(String purchasesubscription_text) {
        this.purchasesubscription_text = purchasesubscription_text;
    }

    public String getPurchasethiscontent_text() {
        return purchasethiscontent_text;
    }

    public void setPurchasethiscontent_text(String purchasethiscontent_text) {
        this.purchasethiscontent_text = purchasethiscontent_text;
    }

    public String getOr_text() {
        return or_text;
    }

    public void setOr_text(String or_text) {
        this.or_text = or_text;
    }

    public String getCatchup_text() {
        return catchup_text;
    }

    public void setCatchup_text(String catchup_text) {
        this.catchup_text = catchup_text;
    }

    public String getLivematches_text() {
        return livematches_text;
    }

    public void setLivematches_text(String livematches_text) {
        this.livematches_text = livematches_text;
    }

    public String getStayconnectedpara3_text() {
        return stayconnectedpara3_text;
    }

    public void setStayconnectedpara3_text(String stayconnectedpara3_text) {
        this.stayconnectedpara3_text = stayconnectedpara3_text;
    }

    public String getNews_text() {
        return news_text;
    }

    public void setNews_text(String news_text) {
        this.news_text = news_text;
    }

    public String getStayconnectedpara2_text() {
        return stayconnectedpara2_text;
    }

    public void setStayconnectedpara2_text(String value) {
        this.stayconnectedpara2_text = value;
    }

    public String getStayconnectedpara1_text() {
        return stayconnectedpara1_text;
    }

    public void setStayconnectedpara1_text(String stayconnectedpara1_text) {
        this.stayconnectedpara1_text = stayconnectedpara1_text;
    }

    public String getStayconnected_text() {
        return stayconnected_text;
    }

    public void setStayconnected_text(String stayconnected_text) {
        this.stayconnected_text = stayconnected_text;
    }

    public String getCatchup_latestmatches_text() {
        return catchup_latestmatches_text;
    }

    public void setCatchup_latestmatches_text(String catchup_latestmatches_text) {
        this.catchup_latestmatches_text = catchup_latestmatches_text;
    }

    public String getEnteryourphonenotocontinue_text() {
        return enteryourphonenotocontinue_text;
    }

    public void setEnteryourphonenotocontinue_text(String enteryourphonenotocontinue_text) {
        this.enteryourphonenotocontinue_text = enteryourphonenotocontinue_text;
    }

    /**
     * Method names cannot begin with a digit either, so these accessors are named
     * get7daysfreetrial_text and set7daysfreetrial_text, dropping the field's leading underscore.
     * They read and write _7daysfreetrial_text, bound to the key "_7daysfreetrial_text".
     */
    public String get7daysfreetrial_text() {
        return _7daysfreetrial_text;
    }

    public void set7daysfreetrial_text(String value) {
        this._7daysfreetrial_text = value;
    }

    public String getOrdersummary_text() {
        return ordersummary_text;
    }

    public void setOrdersummary_text(String ordersummary_text) {
        this.ordersummary_text = ordersummary_text;
    }

    public String getGet_text() {
        return get_text;
    }

    public void setGet_text(String get_text) {
        this.get_text = get_text;
    }

    public String getUnlimitedaccess_text() {
        return unlimitedaccess_text;
    }

    public void setUnlimitedaccess_text(String unlimitedaccess_text) {
        this.unlimitedaccess_text = unlimitedaccess_text;
    }

    public String getAllforone_text() {
        return allforone_text;
    }

    public void setAllforone_text(String allforone_text) {
        this.allforone_text = allforone_text;
    }

    /**
     * The field this returns, tonpfltv_text, is declared near the end of the class. Java lets
     * methods use fields declared later, and Gson collects every declared instance field wherever
     * it sits, so declaration order affects neither parsing nor these accessors.
     */
    public String getTonpfltv_text() {
        return tonpfltv_text;
    }

    public void setTonpfltv_text(String tonpfltv_text) {
        this.tonpfltv_text = tonpfltv_text;
    }

    public String getMatchestab_text() {
        return matchestab_text;
    }

    public void setMatchestab_text(String matchestab_text) {
        this.matchestab_text = matchestab_text;
    }

    public String getLibrarytab_text() {
        return librarytab_text;
    }

    public void setLibrarytab_text(String librarytab_text) {
        this.librarytab_text = librarytab_text;
    }

    public String getPermonth_text() {
        return permonth_text;
    }

    public void setPermonth_text(String permonth_text) {
        this.permonth_text = permonth_text;
    }

    public String getSubscribenow_text() {
        return subscribenow_text;
    }

    public void setSubscribenow_text(String subscribenow_text) {
        this.subscribenow_text = subscribenow_text;
    }

    public String getPurchasethismatchfor_text() {
        return purchasethismatchfor_text;
    }

    public void setPurchasethismatchfor_text(String purchasethismatchfor_text) {
        this.purchasethismatchfor_text = purchasethismatchfor_text;
    }

    public String getAccessfor_text() {
        return accessfor_text;
    }

    public void setAccessfor_text(String accessfor_text) {
        this.accessfor_text = accessfor_text;
    }

    public String getMatchpurchased_text() {
        return matchpurchased_text;
    }

    public void setMatchpurchased_text(String matchpurchased_text) {
        this.matchpurchased_text = matchpurchased_text;
    }

    public String getOf_text() {
        return of_text;
    }

    public void setOf_text(String of_text) {
        this.of_text = of_text;
    }

    public String getPhoto_gallery_text() {
        return photo_gallery_text;
    }

    public void setPhoto_gallery_text(String photo_gallery_text) {
        this.photo_gallery_text = photo_gallery_text;
    }

    public String getMovie_text() {
        return movie_text;
    }

    public void setMovie_text(String movie_text) {
        this.movie_text = movie_text;
    }

    public String getExpireson_text() {
        return expireson_text;
    }

    public void setExpireson_text(String expireson_text) {
        this.expireson_text = expireson_text;
    }

    public String getForfeited_text() {
        return forfeited_text;
    }

    public void setForfeited_text(String forfeited_text) {
        this.forfeited_text = forfeited_text;
    }

    public String getUnsubscribe_text() {
        return unsubscribe_text;
    }

    public void setUnsubscribe_text(String unsubscribe_text) {
        this.unsubscribe_text = unsubscribe_text;
    }

    public String getRemovebankaccount_text() {
        return removebankaccount_text;
    }

    public void setRemovebankaccount_text(String removebankaccount_text) {
        this.removebankaccount_text = removebankaccount_text;
    }

    public String getSetdefaultcard_text() {
        return setdefaultcard_text;
    }

    public void setSetdefaultcard_text(String setdefaultcard_text) {
        this.setdefaultcard_text = setdefaultcard_text;
    }

    public String getUseanothercardaccount_text() {
        return useanothercardaccount_text;
    }

    public void setUseanothercardaccount_text(String useanothercardaccount_text) {
        this.useanothercardaccount_text = useanothercardaccount_text;
    }

    public String getNofixtureavailable_text() {
        return nofixtureavailable_text;
    }

    public void setNofixtureavailable_text(String nofixtureavailable_text) {
        this.nofixtureavailable_text = nofixtureavailable_text;
    }

    public String getMakedefault_text() {
        return makedefault_text;
    }

    public void setMakedefault_text(String makedefault_text) {
        this.makedefault_text = makedefault_text;
    }

    public String getCarddetails_text() {
        return carddetails_text;
    }

    public void setCarddetails_text(String carddetails_text) {
        this.carddetails_text = carddetails_text;
    }

    public String getRemovecard_text() {
        return removecard_text;
    }

    public void setRemovecard_text(String removecard_text) {
        this.removecard_text = removecard_text;
    }

    public String getDefault_text() {
        return default_text;
    }

    public void setDefault_text(String default_text) {
        this.default_text = default_text;
    }

    public String getNocardsaved_text() {
        return nocardsaved_text;
    }

    public void setNocardsaved_text(String nocardsaved_text) {
        this.nocardsaved_text = nocardsaved_text;
    }

    public String getCardchagedefault_text() {
        return cardchagedefault_text;
    }

    public void setCardchagedefault_text(String cardchagedefault_text) {
        this.cardchagedefault_text = cardchagedefault_text;
    }

    public String getDefaultcardtitle_text() {
        return defaultcardtitle_text;
    }

    public void setDefaultcardtitle_text(String defaultcardtitle_text) {
        this.defaultcardtitle_text = defaultcardtitle_text;
    }

    public String getRemaovecardtxt_text() {
        return remaovecardtxt_text;
    }

    public void setRemaovecardtxt_text(String remaovecardtxt_text) {
        this.remaovecardtxt_text = remaovecardtxt_text;
    }

    public String getExploremobilepackages_text() {
        return exploremobilepackages_text;
    }

    public void setExploremobilepackages_text(String exploremobilepackages_text) {
        this.exploremobilepackages_text = exploremobilepackages_text;
    }

    public String getWelcomemobileuser_text() {
        return welcomemobileuser_text;
    }

    public void setWelcomemobileuser_text(String welcomemobileuser_text) {
        this.welcomemobileuser_text = welcomemobileuser_text;
    }

    public String getMobileuserdetection_text() {
        return mobileuserdetection_text;
    }

    public void setMobileuserdetection_text(String mobileuserdetection_text) {
        this.mobileuserdetection_text = mobileuserdetection_text;
    }

    public String getUpdateemailinprofile_text() {
        return updateemailinprofile_text;
    }

    public void setUpdateemailinprofile_text(String updateemailinprofile_text) {
        this.updateemailinprofile_text = updateemailinprofile_text;
    }

    public String getSubtomobiledatapackage_text() {
        return subtomobiledatapackage_text;
    }

    public void setSubtomobiledatapackage_text(String subtomobiledatapackage_text) {
        this.subtomobiledatapackage_text = subtomobiledatapackage_text;
    }

    public String getExplore_text() {
        return explore_text;
    }

    public void setExplore_text(String explore_text) {
        this.explore_text = explore_text;
    }

    public String getMobilepackagedetection_text() {
        return mobilepackagedetection_text;
    }

    public void setMobilepackagedetection_text(String mobilepackagedetection_text) {
        this.mobilepackagedetection_text = mobilepackagedetection_text;
    }

    /**
     * The field it reads and its setter follow after the run of field declarations below.
     */
    public String getTicket_ifsolved_text() {
        return ticket_ifsolved_text;
    }
    /**
     * Field declarations resume here between methods. Their placement in the class body changes
     * nothing for Gson, which reads all declared instance fields regardless of order.
     */
    @SerializedName("share_text")
    @Expose
    private String share_text;
    @SerializedName("swipe_to_open_playlist_text")
    @Expose
    private String swipe_to_open_playlist_text;
    @SerializedName("songs_queue_text")
    @Expose
    private String songs_queue_text;
    @SerializedName("mintues_text")
    @Expose
    private String mintues_text;
    @SerializedName("music_text")
    @Expose
    private String music_text;
    @SerializedName("recently_played_text")
    @Expose
    private String recently_played_text;
    @SerializedName("paymentmade_text")
    @Expose
    private String paymentmade_text;
    @SerializedName("payment_transaction_id_text")
    @Expose
    private String payment_transaction_id_text;
    @SerializedName("submitted_request_text")
    @Expose
    private String submitted_request_text;
    @SerializedName("successfully_add_queue")
    @Expose
    private String successfully_add_queue;
    @SerializedName("songs_text")
    @Expose
    private String songs_text;
    @SerializedName("vendorncomingsoon_text")
    @Expose
    private String vendorncomingsoon_text;
    @SerializedName("ticket_id_text")
    @Expose
    private String ticket_id_text;
    @SerializedName("request_text")
    @Expose
    private String request_text;
    @SerializedName("tracks_text")
    @Expose
    private String tracks_text;
    @SerializedName("search_requests_text")
    @Expose
    private String search_requests_text;
    @SerializedName("priority_text")
    @Expose
    private String priority_text;
    @SerializedName("status_text")
    @Expose
    private String status_text;
    @SerializedName("my_favourite_text")
    @Expose
    private String my_favourite_text;
    @SerializedName("my_music_text")
    @Expose
    private String my_music_text;
    @SerializedName("playlist_text")
    @Expose
    private String playlist_text;
    @SerializedName("ticket_ifsolved_text")
    @Expose
    private String ticket_ifsolved_text;
    @SerializedName("passwordsyntax_text")
    @Expose
    private String passwordsyntax_text;

    /**
     * Pairs with getTicket_ifsolved_text, which comes before the field declarations above.
     */
    public void setTicket_ifsolved_text(String ticket_ifsolved_text) {
        this.ticket_ifsolved_text = ticket_ifsolved_text;
    }

    public String getSubmitted_request_text() {
        return submitted_request_text;
    }

    public void setSubmitted_request_text(String submittedRequestText) {
        this.submitted_request_text = submittedRequestText;
    }

    public String getTicket_id_text() {
        return ticket_id_text;
    }

    public void setTicket_id_text(String ticket_id_text) {
        this.ticket_id_text = ticket_id_text;
    }

    public String getRequest_text() {
        return request_text;
    }

    public void setRequest_text(String request_text) {
        this.request_text = request_text;
    }

    public String getAssigned_text() {
        return assigned_text;
    }

    public void setAssigned_text(String assignedText) {
        this.assigned_text = assignedText;
    }

    public String getPriority_text() {
        return priority_text;
    }

    public void setPriority_text(String priorityText) {
        this.priority_text = priorityText;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String statusText) {
        this.status_text = statusText;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getCollaborators() {
        return collaborators;
    }

    public void setCollaborators(String collaborators) {
        this.collaborators = collaborators;
    }

    public String getSearch_requests_text() {
        return search_requests_text;
    }

    public void setSearch_requests_text(String search_requests_text) {
        this.search_requests_text = search_requests_text;
    }

    public String getHelp_ticket_button_text() {
        return help_ticket_button_text;
    }

    public void setHelp_ticket_button_text(String help_ticket_button_text) {
        this.help_ticket_button_text = help_ticket_button_text;
    }

    @SerializedName("track_tickets_button_text")
    @Expose
    private String track_tickets_button_text;

    public String getTrack_tickets_button_text() {
        return track_tickets_button_text;
    }

    public void setTrack_tickets_button_text(String track_tickets_button_text) {
        this.track_tickets_button_text = track_tickets_button_text;
    }

    public String getEnteremail_text() {
        return enteremail_text;
    }

    public void setEnteremail_text(String enteremail_text) {
        this.enteremail_text = enteremail_text;
    }

    public String getSelect_ticket_type() {
        return select_ticket_type;
    }

    public void setSelect_ticket_type(String select_ticket_type) {
        this.select_ticket_type = select_ticket_type;
    }

    /**
     * Declared after its accessors getSelect_ticket_type and setSelect_ticket_type; this order is
     * legal Java and has no effect on Gson.
     */
    @SerializedName("select_ticket_type")
    @Expose
    private String select_ticket_type;
    public String getFeedback_subject() {
        return feedback_subject;
    }

    public void setFeedback_subject(String feedback_subject) {
        this.feedback_subject = feedback_subject;
    }

    public String getHelp_subject_text() {
        return help_subject_text;
    }

    public void setHelp_subject_text(String help_subject_text) {
        this.help_subject_text = help_subject_text;
    }

    public String getHelp_description_text() {
        return help_description_text;
    }

    public void setHelp_description_text(String help_description_text) {
        this.help_description_text = help_description_text;
    }

    public String getHelp_description_input_text() {
        return help_description_input_text;
    }

    public void setHelp_description_input_text(String help_description_input_text) {
        this.help_description_input_text = help_description_input_text;
    }

    public String getHelp_submit_button() {
        return help_submit_button;
    }

    public void setHelp_submit_button(String help_submit_button) {
        this.help_submit_button = help_submit_button;
    }

    public String getTicketdescmissing_text() {
        return ticketdescmissing_text;
    }

    public void setTicketdescmissing_text(String ticketdescmissingText) {
        this.ticketdescmissing_text = ticketdescmissingText;
    }

    public String getTicket_created() {
        return ticket_created;
    }

    public void setTicket_created(String ticketCreated) {
        this.ticket_created = ticketCreated;
    }

    /**
     * Backing fields for getTicketdescmissing_text and getTicket_created, declared after those
     * methods.
     */
    @SerializedName("ticketdescmissing_text")
    @Expose
    private String ticketdescmissing_text;
    @SerializedName("ticket_created")
    @Expose
    private String ticket_created;

    public String getHelp_filter_all() {
        return help_filter_all;
    }

    public void setHelp_filter_all(String help_filter_all) {
        this.help_filter_all = help_filter_all;
    }

    public String getHelp_filter_open() {
        return help_filter_open;
    }

    public void setHelp_filter_open(String help_filter_open) {
        this.help_filter_open = help_filter_open;
    }

    public String getHelp_filter_pending() {
        return help_filter_pending;
    }

    public void setHelp_filter_pending(String help_filter_pending) {
        this.help_filter_pending = help_filter_pending;
    }

    public String getHelp_filter_solved() {
        return help_filter_solved;
    }

    public void setHelp_filter_solved(String help_filter_solved) {
        this.help_filter_solved = help_filter_solved;
    }

    public String getHelp_filter_closed() {
        return help_filter_closed;
    }

    public void setHelp_filter_closed(String help_filter_closed) {
        this.help_filter_closed = help_filter_closed;
    }

    public String getHelp_customer_service_string() {
        return help_customer_service_string;
    }

    public void setHelp_customer_service_string(String help_customer_service_string) {
        this.help_customer_service_string = help_customer_service_string;
    }

    public String getVendorncomingsoon_text() {
        return vendorncomingsoon_text;
    }

    public void setVendorncomingsoon_text(String vendorncomingsoonText) {
        this.vendorncomingsoon_text = vendorncomingsoonText;
    }

    public String getPaymentmade_text() {
        return paymentmade_text;
    }

    public void setPaymentmade_text(String paymentmadeText) {
        this.paymentmade_text = paymentmadeText;
    }

    public String getPayment_transaction_id_text() {
        return payment_transaction_id_text;
    }

    public void setPayment_transaction_id_text(String payment_transaction_id_text) {
        this.payment_transaction_id_text = payment_transaction_id_text;
    }

    public String getAccessallcontent_text() {
        return accessallcontent_text;
    }

    public void setAccessallcontent_text(String accessallcontentText) {
        this.accessallcontent_text = accessallcontentText;
    }

    public String getAccesspremiumcontent_text() {
        return accesspremiumcontent_text;
    }

    public void setAccesspremiumcontent_text(String accesspremiumcontentText) {
        this.accesspremiumcontent_text = accesspremiumcontentText;
    }

    public String getExploresubscriptions_text() {
        return exploresubscriptions_text;
    }

    public void setExploresubscriptions_text(String exploresubscriptionsText) {
        this.exploresubscriptions_text = exploresubscriptionsText;
    }

    public String getPasswordsyntax_text() {
        return passwordsyntax_text;
    }

    public void setPasswordsyntax_text(String passwordsyntaxText) {
        this.passwordsyntax_text = passwordsyntaxText;
    }

    public String getTracks_text() {
        return tracks_text;
    }

    public void setTracks_text(String tracks_text) {
        this.tracks_text = tracks_text;
    }

    public String getMy_music_text() {
        return my_music_text;
    }

    public void setMy_music_text(String my_music_text) {
        this.my_music_text = my_music_text;
    }

    public String getMy_favourite_text() {
        return my_favourite_text;
    }

    public void setMy_favourite_text(String my_favourite_text) {
        this.my_favourite_text = my_favourite_text;
    }

    public String getPlaylist_text() {
        return playlist_text;
    }

    public void setPlaylist_text(String playlist_text) {
        this.playlist_text = playlist_text;
    }

    public String getSongs_text() {
        return songs_text;
    }

    public void setSongs_text(String songs_text) {
        this.songs_text = songs_text;
    }

    public String getMintues_text() {
        return mintues_text;
    }

    public void setMintues_text(String mintues_text) {
        this.mintues_text = mintues_text;
    }

    public String getCreate_new_playlist_text() {
        return create_new_playlist_text;
    }

    public void setCreate_new_playlist_text(String create_new_playlist_text) {
        this.create_new_playlist_text = create_new_playlist_text;
    }

    public String getEnter_playlist_name() {
        return enter_playlist_name;
    }

    public void setEnter_playlist_name(String enter_playlist_name) {
        this.enter_playlist_name = enter_playlist_name;
    }

    public String getSave_text() {
        return save_text;
    }

    public void setSave_text(String save_text) {
        this.save_text = save_text;
    }

    public String getAdd_to_queue_text() {
        return add_to_queue_text;
    }

    public void setAdd_to_queue_text(String add_to_queue_text) {
        this.add_to_queue_text = add_to_queue_text;
    }

    public String getAdd_to_playlist_text() {
        return add_to_playlist_text;
    }

    public void setAdd_to_playlist_text(String add_to_playlist_text) {
        this.add_to_playlist_text = add_to_playlist_text;
    }

    public String getShare_text() {
        return share_text;
    }

    public void setShare_text(String share_text) {
        this.share_text = share_text;
    }

    public String getAdd_to_favourite_text() {
        return add_to_favourite_text;
    }

    public void setAdd_to_favourite_text(String add_to_favourite_text) {
        this.add_to_favourite_text = add_to_favourite_text;
    }

    public String getSwipe_to_open_playlist_text() {
        return swipe_to_open_playlist_text;
    }

    public void setSwipe_to_open_playlist_text(String swipe_to_open_playlist_text) {
        this.swipe_to_open_playlist_text = swipe_to_open_playlist_text;
    }

    public String getSongs_queue_text() {
        return songs_queue_text;
    }

    public void setSongs_queue_text(String songs_queue_text) {
        this.songs_queue_text = songs_queue_text;
    }

    public String getClear_text() {
        return clear_text;
    }

    public void setClear_text(String clear_text) {
        this.clear_text = clear_text;
    }

    public String getClear_queue_text() {
        return clear_queue_text;
    }

    public void setClear_queue_text(String clear_queue_text) {
        this.clear_queue_text = clear_queue_text;
    }

    public String getEdit_playlist_text() {
        return edit_playlist_text;
    }

    public void setEdit_playlist_text(String edit_playlist_text) {
        this.edit_playlist_text = edit_playlist_text;
    }

    public String getDelete_playlist_text() {
        return delete_playlist_text;
    }

    public void setDelete_playlist_text(String delete_playlist_text) {
        this.delete_playlist_text = delete_playlist_text;
    }

    /**
     * Backs getSave_text and setSave_text, which are defined above.
     */
    @SerializedName("save_text")
    @Expose
    private String save_text;

    public String getRecently_played_text() {
        return recently_played_text;
    }

    public void setRecently_played_text(String recentlyPlayedText) {
        this.recently_played_text = recentlyPlayedText;
    }

    public String getSuccessfully_add_queue() {
        return successfully_add_queue;
    }

    public void setSuccessfully_add_queue(String successfullyAddQueue) {
        this.successfully_add_queue = successfullyAddQueue;
    }

    public String getMusic_text() {
        return music_text;
    }

    public void setMusic_text(String music_text) {
        this.music_text = music_text;
    }

    public String getAdd_songs_to_playlist() {
        return add_songs_to_playlist;
    }

    public void setAdd_songs_to_playlist(String add_songs_to_playlist) {
        this.add_songs_to_playlist = add_songs_to_playlist;
    }

    public String getAdd_songs_to_favourite() {
        return add_songs_to_favourite;
    }

    public void setAdd_songs_to_favourite(String add_songs_to_favourite) {
        this.add_songs_to_favourite = add_songs_to_favourite;
    }

    public String getPlaylistnamecannotbeempty_text() {
        return playlistnamecannotbeempty_text;
    }

    public void setPlaylistnamecannotbeempty_text(String playlistnamecannotbeempty_text) {
        this.playlistnamecannotbeempty_text = playlistnamecannotbeempty_text;
    }

    public String getDelete_playlist_confirmation_text() {
        return delete_playlist_confirmation_text;
    }

    public void setDelete_playlist_confirmation_text(String delete_playlist_confirmation_text) {
        this.delete_playlist_confirmation_text = delete_playlist_confirmation_text;
    }

    public String getDelete_queue_confirmation_text() {
        return delete_queue_confirmation_text;
    }

    public void setDelete_queue_confirmation_text(String delete_queue_confirmation_text) {
        this.delete_queue_confirmation_text = delete_queue_confirmation_text;
    }

    public String getDelete_favourite_confirmation_text() {
        return delete_favourite_confirmation_text;
    }

    public void setDelete_favourite_confirmation_text(String delete_favourite_confirmation_text) {
        this.delete_favourite_confirmation_text = delete_favourite_confirmation_text;
    }

    public String getNo_text() {
        return no_text;
    }

    public void setNo_text(String no_text) {
        this.no_text = no_text;
    }

    public String getAlbum_text() {
        return album_text;
    }

    public void setAlbum_text(String album_text) {
        this.album_text = album_text;
    }

    public String getSong_text() {
        return song_text;
    }

    public void setSong_text(String song_text) {
        this.song_text = song_text;
    }

    public String getGenre_text() {
        return genre_text;
    }

    public void setGenre_text(String genre_text) {
        this.genre_text = genre_text;
    }

    /**
     * Reads "playlists_text". getPlaylist_text reads the separate key "playlist_text".
     */
    public String getPlaylists_text() {
        return playlists_text;
    }

    public void setPlaylists_text(String playlists_text) {
        this.playlists_text = playlists_text;
    }

    public String getUnfavouriteall_text() {
        return unfavouriteall_text;
    }

    public void setUnfavouriteall_text(String unfavouriteall_text) {
        this.unfavouriteall_text = unfavouriteall_text;
    }

    public String getRename_playlist_text() {
        return rename_playlist_text;
    }

    public void setRename_playlist_text(String rename_playlist_text) {
        this.rename_playlist_text = rename_playlist_text;
    }

    public String getRemove_from_favourite_text() {
        return remove_from_favourite_text;
    }

    public void setRemove_from_favourite_text(String remove_from_favourite_text) {
        this.remove_from_favourite_text = remove_from_favourite_text;
    }

    public String getRemove_from_queue_text() {
        return remove_from_queue_text;
    }

    public void setRemove_from_queue_text(String remove_from_queue_text) {
        this.remove_from_queue_text = remove_from_queue_text;
    }

    public String getNo_songs_in_queue_text() {
        return no_songs_in_queue_text;
    }

    public void setNo_songs_in_queue_text(String no_songs_in_queue_text) {
        this.no_songs_in_queue_text = no_songs_in_queue_text;
    }

    public String getFree_text() {
        return free_text;
    }

    public void setFree_text(String free_text) {
        this.free_text = free_text;
    }

    public String getPremium_text() {
        return premium_text;
    }

    public void setPremium_text(String premium_text) {
        this.premium_text = premium_text;
    }

    public String getAllclubs_text() {
        return allclubs_text;
    }

    public void setAllclubs_text(String allclubs_text) {
        this.allclubs_text = allclubs_text;
    }

    public String getMatchnotinplay_text() {
        return matchnotinplay_text;
    }

    public void setMatchnotinplay_text(String matchnotinplayText) {
        this.matchnotinplay_text = matchnotinplayText;
    }

    public String getTop_clubs_text() {
        return top_clubs_text;
    }

    public void setTop_clubs_text(String top_clubsText) {
        this.top_clubs_text = top_clubsText;
    }

    public String getLandingscreen_heading1_text() {
        return landingscreen_heading1_text;
    }

    public void setLandingscreen_heading1_text(String landingscreenHeading1Text) {
        this.landingscreen_heading1_text = landingscreenHeading1Text;
    }

    public String getOfficialbroadcaster_Text() {
        return officialbroadcaster_Text;
    }

    public void setOfficialbroadcaster_Text(String officialbroadcasterText) {
        this.officialbroadcaster_Text = officialbroadcasterText;
    }

    public String getNpflfan_text() {
        return npflfan_text;
    }

    public void setNpflfan_text(String npflfanText) {
        this.npflfan_text = npflfanText;
    }

    public String getLandingscreen_heading2_text() {
        return landingscreen_heading2_text;
    }

    public void setLandingscreen_heading2_text(String landingscreenHeading2Text) {
        this.landingscreen_heading2_text = landingscreenHeading2Text;
    }

    public String getAnywhere_text() {
        return anywhere_text;
    }

    public void setAnywhere_text(String anywhereText) {
        this.anywhere_text = anywhereText;
    }

    public String getAnytime_text() {
        return anytime_text;
    }

    public void setAnytime_text(String anytimeText) {
        this.anytime_text = anytimeText;
    }

    public String getAnydevice_text() {
        return anydevice_text;
    }

    public void setAnydevice_text(String anydeviceText) {
        this.anydevice_text = anydeviceText;
    }

    public String getChannelsright_text() {
        return channelsright_text;
    }

    public void setChannelsright_text(String channelsrightText) {
        this.channelsright_text = channelsrightText;
    }

    public String getNollywoodmovies_text() {
        return nollywoodmovies_text;
    }

    public void setNollywoodmovies_text(String nollywoodmoviesText) {
        this.nollywoodmovies_text = nollywoodmoviesText;
    }

    public String getHollywoodmovies_text() {
        return hollywoodmovies_text;
    }

    public void setHollywoodmovies_text(String hollywoodmoviesText) {
        this.hollywoodmovies_text = hollywoodmoviesText;
    }

    public String getLandingscreen_heading3_text() {
        return landingscreen_heading3_text;
    }

    public void setLandingscreen_heading3_text(String landingscreenHeading3Text) {
        this.landingscreen_heading3_text = landingscreenHeading3Text;
    }

    public String getListentomusicongo_text() {
        return listentomusicongo_text;
    }

    public void setListentomusicongo_text(String listentomusicongoText) {
        this.listentomusicongo_text = listentomusicongoText;
    }

    public String getRecentmatches_text() {
        return recentmatches_text;
    }

    public void setRecentmatches_text(String recentmatchesText) {
        this.recentmatches_text = recentmatchesText;
    }

    /**
     * The setter and the field for this getter come later, after the teams, schedule, results and
     * library fields.
     */
    public String getPlayer_profile_text() {
        return player_profile_text;
    }




    /**
     * teams_text is package-private and backs two accessor pairs: getTeams_text and setTeams_text
     * here, and getTeams_heading_text and setTeams_heading_text further down. Only the key
     * "teams_text" fills it from JSON.
     */
    @SerializedName("teams_text")
    @Expose
    String teams_text;

    /**
     * Returns the same field as getTeams_heading_text, so whichever of setTeams_text or
     * setTeams_heading_text ran last decides the value. For example, setTeams_heading_text("T")
     * followed by getTeams_text() returns "T".
     */
    public String getTeams_text() {
        return teams_text;
    }

    public void setTeams_text(String teams_text) {
        this.teams_text = teams_text;
    }


    /**
     * Backs both getSchedule_text and getSchedule_heading_text, along with both setters; only the
     * key "schedule_text" fills it.
     */
    @SerializedName("schedule_text")
    @Expose
    String schedule_text;

    public String getSchedule_text() {
        return schedule_text;
    }

    public void setSchedule_text(String schedule_text) {
        this.schedule_text = schedule_text;
    }


    /**
     * Backs getResults_text and getResults_heading_text, along with their setters.
     * "results_subheading_text" is a separate key with its own field.
     */
    @SerializedName("results_text")
    @Expose
    String results_text;

    public String getResults_text() {
        return results_text;
    }

    public void setResults_text(String results_text) {
        this.results_text = results_text;
    }






    /**
     * library_text has two getters, getLibrary_text and getLibrary_heading_text, and two setters,
     * setLibrary_text and setLibrary_heading_text, all on this one package-private field.
     * setLibrary_heading_text("L") followed by getLibrary_text() returns "L". It is separate from
     * librarytab_text and library_subheading_text.
     */
    @SerializedName("library_text")
    @Expose
    String library_text;



    /**
     * Pairs with getPlayer_profile_text above; the backing field comes right after this setter.
     */
    public void setPlayer_profile_text(String player_profile_text) {
        this.player_profile_text = player_profile_text;
    }

    @SerializedName("player_profile_text")
    @Expose
    private String player_profile_text;

    public String getAppearances_text() {
        return appearances_text;
    }

    public void setAppearances_text(String appearances_text) {
        this.appearances_text = appearances_text;
    }

    public String getGoals_text() {
        return goals_text;
    }

    public void setGoals_text(String goals_text) {
        this.goals_text = goals_text;
    }


    @SerializedName("losses_text")
    @Expose
    private String losses_text;

    public String getLosses_text() {
        return losses_text;
    }

    public void setLosses_text(String losses_text) {
        this.losses_text = losses_text;
    }


    public String getTopplayer_text() {
        return topplayer_text;
    }

    public void setTopplayer_text(String topplayer_text) {
        this.topplayer_text = topplayer_text;
    }

    @SerializedName("topplayer_text")
    @Expose
    private String topplayer_text;


    public String getViewprofile_text() {
        return viewprofile_text;
    }

    public void setViewprofile_text(String viewprofile_text) {
        this.viewprofile_text = viewprofile_text;
    }

    public String getTopofall_text() {
        return topofall_text;
    }

    public void setTopofall_text(String topofall_text) {
        this.topofall_text = topofall_text;
    }

    @SerializedName("viewprofile_text")
    @Expose
    private String viewprofile_text;



    public String getViewall_text() {
        return viewall_text;
    }

    public void setViewall_text(String viewall_text) {
        this.viewall_text = viewall_text;
    }

    @SerializedName("viewall_text")
    @Expose
    private String viewall_text;

    @SerializedName("topofall_text")
    @Expose
    private String topofall_text;


    public String getVideoarchive_text() {
        return videoarchive_text;
    }

    public void setVideoarchive_text(String videoarchive_text) {
        this.videoarchive_text = videoarchive_text;
    }

    @SerializedName("videoarchive_text")
    @Expose
    private String videoarchive_text;


    @SerializedName("matchday_text")
    @Expose
    private String matchday_text;

    public String getMatchday_text() {
        return matchday_text;
    }

    public void setMatchday_text(String matchday_text) {
        this.matchday_text = matchday_text;
    }

    public String getMatchdetail_text() {
        return matchdetail_text;
    }

    public void setMatchdetail_text(String matchdetail_text) {
        this.matchdetail_text = matchdetail_text;
    }

    @SerializedName("matchdetail_text")
    @Expose
    private String matchdetail_text;



    public String getPaymentconfirmation_email_text() {
        return paymentconfirmation_email_text;
    }

    public void setPaymentconfirmation_email_text(String paymentconfirmation_email_text) {
        this.paymentconfirmation_email_text = paymentconfirmation_email_text;
    }

    @SerializedName("paymentconfirmation_email_text")
    @Expose
    private String paymentconfirmation_email_text;

    public String getCancel_subscription_modal_text() {
        return cancel_subscription_modal_text;
    }

    public void setCancel_subscription_modal_text(String cancel_subscription_modal_text) {
        this.cancel_subscription_modal_text = cancel_subscription_modal_text;
    }


    public String getAutorenew_gatewayavailable_text() {
        return autorenew_gatewayavailable_text;
    }

    public void setAutorenew_gatewayavailable_text(String autorenew_gatewayavailable_text) {
        this.autorenew_gatewayavailable_text = autorenew_gatewayavailable_text;
    }




    public String getAutorenew_gatewaynotavailable_text() {
        return autorenew_gatewaynotavailable_text;
    }

    public void setAutorenew_gatewaynotavailable_text(String autorenew_gatewaynotavailable_text) {
        this.autorenew_gatewaynotavailable_text = autorenew_gatewaynotavailable_text;
    }


    public String getSendfeedback_btn_text() {
        return sendfeedback_btn_text;
    }

    public void setSendfeedback_btn_text(String sendfeedback_btn_text) {
        this.sendfeedback_btn_text = sendfeedback_btn_text;
    }

    @SerializedName("sendfeedback_btn_text")
    @Expose
    private String sendfeedback_btn_text;




    public String getCard_info_below() {
        return card_info_below;
    }

    public void setCard_info_below(String card_info_below) {
        this.card_info_below = card_info_below;
    }




    public String getAcceptable_credit_cards() {
        return acceptable_credit_cards;
    }

    public void setAcceptable_credit_cards(String acceptable_credit_cards) {
        this.acceptable_credit_cards = acceptable_credit_cards;
    }





    public String getEnter_name_text() {
        return enter_name_text;
    }

    public void setEnter_name_text(String enter_name_text) {
        this.enter_name_text = enter_name_text;
    }

    public String getEnter_cc_number_text() {
        return enter_cc_number_text;
    }

    public void setEnter_cc_number_text(String enter_cc_number_text) {
        this.enter_cc_number_text = enter_cc_number_text;
    }

    public String getEnter_cc_expiry_text() {
        return enter_cc_expiry_text;
    }

    public void setEnter_cc_expiry_text(String enter_cc_expiry_text) {
        this.enter_cc_expiry_text = enter_cc_expiry_text;
    }


    public String getEnter_cvv_text() {
        return enter_cvv_text;
    }

    public void setEnter_cvv_text(String enter_cvv_text) {
        this.enter_cvv_text = enter_cvv_text;
    }


    public String getCc_not_empty_text() {
        return cc_not_empty_text;
    }

    public void setCc_not_empty_text(String cc_not_empty_text) {
        this.cc_not_empty_text = cc_not_empty_text;
    }

    public String getExpiry_not_empty_text() {
        return expiry_not_empty_text;
    }

    public void setExpiry_not_empty_text(String expiry_not_empty_text) {
        this.expiry_not_empty_text = expiry_not_empty_text;
    }


    public String getCvv_not_empty_text() {
        return cvv_not_empty_text;
    }

    public void setCvv_not_empty_text(String cvv_not_empty_text) {
        this.cvv_not_empty_text = cvv_not_empty_text;
    }

    public String getContactus_text() {
        return contactus_text;
    }

    public void setContactus_text(String contactus_text) {
        this.contactus_text = contactus_text;
    }



    public String getSend_textSend() {
        return send_textSend;
    }

    public void setSend_textSend(String send_textSend) {
        this.send_textSend = send_textSend;
    }

    @SerializedName("send_textSend")
    @Expose
    private String send_textSend;


    public String getPurchaserestriction1_text() {
        return purchaserestriction1_text;
    }

    public void setPurchaserestriction1_text(String purchaserestriction1_text) {
        this.purchaserestriction1_text = purchaserestriction1_text;
    }

    @SerializedName("purchaserestriction1_text")
    @Expose
    private String purchaserestriction1_text;





    public String getCompleted_text() {
        return completed_text;
    }

    public void setCompleted_text(String completed_text) {
        this.completed_text = completed_text;
    }








    public String getAt_text() {
        return at_text;
    }

    public void setAt_text(String at_text) {
        this.at_text = at_text;
    }





    public String getPayment_success_text() {
        return payment_success_text;
    }

    public void setPayment_success_text(String payment_success_text) {
        this.payment_success_text = payment_success_text;
    }

    /**
     * payment_success_text, payment2_success_text below and paymentsuccess_text near the end are
     * three distinct keys. getPayment_success_text, getPayment2_success_text and
     * getPaymentsuccess_text each read only their own.
     */
    @SerializedName("payment_success_text")
    @Expose
    private String payment_success_text;






    public String getPayment2_success_text() {
        return payment2_success_text;
    }

    public void setPayment2_success_text(String payment2_success_text) {
        this.payment2_success_text = payment2_success_text;
    }

    @SerializedName("payment2_success_text")
    @Expose
    private String payment2_success_text;


    public String getPayment_canceled() {
        return payment_canceled;
    }

    public void setPayment_canceled(String payment_canceled) {
        this.payment_canceled = payment_canceled;
    }

    /**
     * "payment_canceled" is a separate key from "payment_cancel_text", which
     * getPayment_cancel_text reads, so the two getters can return different values.
     */
    @SerializedName("payment_canceled")
    @Expose
    private String payment_canceled;




    public String getDisconnect_gv_text() {
        return disconnect_gv_text;
    }

    public void setDisconnect_gv_text(String disconnect_gv_text) {
        this.disconnect_gv_text = disconnect_gv_text;
    }




    /**
     * Despite the accessor name, the value comes from the key "watch_trailers_text" given in the
     * annotation below. It is independent of getTrailer_text, which reads "trailer_text".
     */
    public String getTrailers_text() {

        return trailers_text;
    }

    public void setTrailers_text(String trailers_text) {
        this.trailers_text = trailers_text;
    }

    /**
     * The annotation gives the key "watch_trailers_text" while the field is trailers_text. A new
     * field named or annotated "watch_trailers_text" would clash with this one, and Gson would
     * fail to build the adapter for the class.
     */
    @SerializedName("watch_trailers_text")
    @Expose
    private String trailers_text;


    public String getCheck_gudang_voucher_detail() {
        return check_gudang_voucher_detail;
    }

    public void setCheck_gudang_voucher_detail(String check_gudang_voucher_detail) {
        this.check_gudang_voucher_detail = check_gudang_voucher_detail;
    }



    public String getItems_text() {
        return items_text;
    }

    public void setItems_text(String items_text) {
        this.items_text = items_text;
    }

    @SerializedName("items_text")
    @Expose
    private String items_text;


    public String getNo_content_available_text() {
        return no_content_available_text;
    }

    public void setNo_content_available_text(String no_content_available_text) {
        this.no_content_available_text = no_content_available_text;
    }

    @SerializedName("no_content_available_text")
    @Expose
    private String no_content_available_text;

    public String getVideos_text() {
        return videos_text;
    }

    public void setVideos_text(String videos_text) {
        this.videos_text = videos_text;
    }

    @SerializedName("videos_text")
    @Expose
    private String videos_text;


    public String getAll_text() {
        return all_text;
    }

    public void setAll_text(String all_text) {
        this.all_text = all_text;
    }




    public String getRadios_text() {
        return radios_text;
    }

    public void setRadios_text(String radios_text) {
        this.radios_text = radios_text;
    }

    @SerializedName("radios_text")
    @Expose
    private String radios_text;



    public String getCaution_text() {
        return caution_text;
    }

    public void setCaution_text(String caution_text) {
        this.caution_text = caution_text;
    }


    public String getSubscription_forfeit_text() {
        return subscription_forfeit_text;
    }

    public void setSubscription_forfeit_text(String subscription_forfeit_text) {
        this.subscription_forfeit_text = subscription_forfeit_text;
    }

    @SerializedName("subscription_forfeit_text")
    @Expose
    private String subscription_forfeit_text;




    public String getPackages_by() {
        return packages_by;
    }

    public void setPackages_by(String packages_by) {
        this.packages_by = packages_by;
    }

    @SerializedName("packages_by")
    @Expose
    private String packages_by;


    /**
     * Returns teams_text, the same field as getTeams_text. There is no separate heading key, so
     * the JSON value under "teams_text" supplies both.
     */
    public String getTeams_heading_text() {
        return teams_text;
    }

    /**
     * Reads library_text, the same field getLibrary_text returns.
     */
    public String getLibrary_heading_text() {
        return library_text;
    }

    /**
     * Overwrites library_text, so getLibrary_text and getLibrary_heading_text both see the new
     * value; setLibrary_text performs the identical write.
     */
    public void setLibrary_heading_text(String library_text) {
        this.library_text = library_text;
    }







    /**
     * Writes teams_text, so it also changes what getTeams_text returns; setTeams_text does the
     * same write.
     */
    public void setTeams_heading_text(String teams_text) {
        this.teams_text = teams_text;
    }


    /**
     * Same field as getSchedule_text, so a write through either schedule setter shows up in both
     * getters.
     */
    public String getSchedule_heading_text() {
        return schedule_text;
    }

    /**
     * Overwrites schedule_text, which is shared with setSchedule_text and both schedule getters.
     */
    public void setSchedule_heading_text(String schedule_text) {
        this.schedule_text = schedule_text;
    }


    /**
     * Same field as getLibrary_heading_text.
     */
    public String getLibrary_text() {
        return library_text;
    }

    public void setLibrary_text(String library_text) {
        this.library_text = library_text;
    }

    /**
     * Same field as getResults_text, so both getters always return the same value.
     */
    public String getResults_heading_text() {
        return results_text;
    }

    /**
     * Overwrites results_text, which getResults_text also returns.
     */
    public void setResults_heading_text(String results_text) {
        this.results_text = results_text;
    }





    @SerializedName("profile_settings_text")
    @Expose
    private String profile_settings_text;

    public String getLanguage_text() {
        return language_text;
    }

    public void setLanguage_text(String language_text) {
        this.language_text = language_text;
    }

    @SerializedName("language_text")
    @Expose
    private String language_text;




    public String getProfile_settings_text() {
        return profile_settings_text;
    }

    public void setProfile_settings_text(String profile_settings_text) {
        this.profile_settings_text = profile_settings_text;
    }

    public String getForgotpassword_heading_text() {
        return forgotpassword_heading_text;
    }

    public void setForgotpassword_heading_text(String forgotpassword_heading_text) {
        this.forgotpassword_heading_text = forgotpassword_heading_text;
    }

    public String getForgotpassword_subheading_text() {
        return forgotpassword_subheading_text;
    }

    public void setForgotpassword_subheading_text(String forgotpassword_subheading_text) {
        this.forgotpassword_subheading_text = forgotpassword_subheading_text;
    }

    public String getForgotpassword_placeholder_enter() {
        return forgotpassword_placeholder_enter;
    }

    public void setForgotpassword_placeholder_enter(String forgotpassword_placeholder_enter) {
        this.forgotpassword_placeholder_enter = forgotpassword_placeholder_enter;
    }

    public String getForgotpassword_btn_reset() {
        return forgotpassword_btn_reset;
    }

    public void setForgotpassword_btn_reset(String forgotpassword_btn_reset) {
        this.forgotpassword_btn_reset = forgotpassword_btn_reset;
    }


    public String getLeftmenu_termsofuse_text() {
        return leftmenu_termsofuse_text;
    }

    public void setLeftmenu_termsofuse_text(String leftmenu_termsofuse_text) {
        this.leftmenu_termsofuse_text = leftmenu_termsofuse_text;
    }


    public String getHome_section_highligts() {
        return home_section_highligts;
    }

    public void setHome_section_highligts(String home_section_highligts) {
        this.home_section_highligts = home_section_highligts;
    }

    public String getHome_section_results() {
        return home_section_results;
    }

    public void setHome_section_results(String home_section_results) {
        this.home_section_results = home_section_results;
    }

    public String getHome_section_upcoming() {
        return home_section_upcoming;
    }

    public void setHome_section_upcoming(String home_section_upcoming) {
        this.home_section_upcoming = home_section_upcoming;
    }




    public String getHome_tomorrowat_text() {
        return home_tomorrowat_text;
    }

    public void setHome_tomorrowat_text(String home_tomorrowat_text) {
        this.home_tomorrowat_text = home_tomorrowat_text;
    }



    public String getResults_subheading_text() {
        return results_subheading_text;
    }

    public void setResults_subheading_text(String results_subheading_text) {
        this.results_subheading_text = results_subheading_text;
    }


    public String getLibrary_subheading_text() {
        return library_subheading_text;
    }

    public void setLibrary_subheading_text(String library_subheading_text) {
        this.library_subheading_text = library_subheading_text;
    }

    public String getScore_text() {
        return score_text;
    }

    public void setScore_text(String score_text) {
        this.score_text = score_text;
    }




    public String getGroupStage(){
        return GroupStage;
    }

    /**
     * The parameter has the same name as the field and shadows it, so this. is what makes the
     * assignment reach the field. The same holds for the RoundOfSixteen, QuarterFinals,
     * SemiFinals, ThirdPlace and Final setters below.
     */
    public void setGroupStage(String GroupStage){
        this.GroupStage = GroupStage;
    }

    public String getRoundOfSixteen(){
        return RoundOfSixteen;
    }

    public void setRoundOfSixteen(String RoundOfSixteen){
        this.RoundOfSixteen = RoundOfSixteen;
    }

    public String getQuarterFinals(){
        return QuarterFinals;
    }

    public void setQuarterFinals(String QuarterFinals){
        this.QuarterFinals = QuarterFinals;
    }

    public String getSemiFinals(){
        return SemiFinals;
    }

    public void setSemiFinals(String SemiFinals){
        this.SemiFinals = SemiFinals;
    }

    public String getThirdPlace(){
        return ThirdPlace;
    }

    public void setThirdPlace(String ThirdPlace){
        this.ThirdPlace = ThirdPlace;
    }

    public String getFinal(){
        return Final;
    }

    public void setFinal(String Final){
        this.Final = Final;
    }



    public String getMatch_text() {
        return match_text;
    }

    public void setMatch_text(String match_text) {
        this.match_text = match_text;
    }

    /**
     * Reads "wins_text". getTeams_win_text reads the separate key "teams_win_text".
     */
    public String getWins_text() {
        return wins_text;
    }

    public void setWins_text(String wins_text) {
        this.wins_text = wins_text;
    }


    public String getDetails_text() {
        return details_text;
    }

    public void setDetails_text(String details_text) {
        this.details_text = details_text;
    }


    public String getLastmatch_text() {
        return lastmatch_text;
    }

    public void setLastmatch_text(String lastmatch_text) {
        this.lastmatch_text = lastmatch_text;
    }


    public String getHome_nextmatch_text() {
        return home_nextmatch_text;
    }

    public void setHome_nextmatch_text(String home_nextmatch_text) {
        this.home_nextmatch_text = home_nextmatch_text;
    }




    public String getSubscribe_text() {
        return subscribe_text;
    }

    public void setSubscribe_text(String subscribe_text) {
        this.subscribe_text = subscribe_text;
    }




    public String getHome_highlight_matchstat() {
        return home_highlight_matchstat;
    }

    public void setHome_highlight_matchstat(String home_highlight_matchstat) {
        this.home_highlight_matchstat = home_highlight_matchstat;
    }



    /**
     * Reads "nextmatch_text". getHome_nextmatch_text reads "home_nextmatch_text", and the two are
     * filled independently.
     */
    public String getNextmatch_text() {
        return nextmatch_text;
    }

    public void setNextmatch_text(String nextmatch_text) {
        this.nextmatch_text = nextmatch_text;
    }


    public String getKnocked_out_text() {
        return knocked_out_text;
    }

    public void setKnocked_out_text(String knocked_out_text) {
        this.knocked_out_text = knocked_out_text;
    }



    public String getMatchinplay_text() {
        return matchinplay_text;
    }

    public void setMatchinplay_text(String matchinplay_text) {
        this.matchinplay_text = matchinplay_text;
    }


    public String getLive_text() {
        return live_text;
    }

    public void setLive_text(String live_text) {
        this.live_text = live_text;
    }


    public String getVideonotavailable_text() {
        return videonotavailable_text;
    }

    public void setVideonotavailable_text(String videonotavailable_text) {
        this.videonotavailable_text = videonotavailable_text;
    }


    public String getWEATHER_DETAIL(){
        return WEATHER_DETAIL;
    }

    public void setWEATHER_DETAIL(String WEATHER_DETAIL){
        this.WEATHER_DETAIL = WEATHER_DETAIL;
    }

    public String getMATCH_REFREE_DETAIL(){
        return MATCH_REFREE_DETAIL;
    }

    public void setMATCH_REFREE_DETAIL(String MATCH_REFREE_DETAIL){
        this.MATCH_REFREE_DETAIL = MATCH_REFREE_DETAIL;
    }

    public String getVENUE_DETAIL(){
        return VENUE_DETAIL;
    }

    public void setVENUE_DETAIL(String VENUE_DETAIL){
        this.VENUE_DETAIL = VENUE_DETAIL;
    }

    public String getSPECTATOR_DETAIL(){
        return SPECTATOR_DETAIL;
    }

    public void setSPECTATOR_DETAIL(String SPECTATOR_DETAIL){
        this.SPECTATOR_DETAIL = SPECTATOR_DETAIL;
    }

    public String getFREE_KICKS(){
        return FREE_KICKS;
    }

    public void setFREE_KICKS(String FREE_KICKS){
        this.FREE_KICKS = FREE_KICKS;
    }

    public String getSAVES(){
        return SAVES;
    }

    public void setSAVES(String SAVES){
        this.SAVES = SAVES;
    }

    public String getTHROW_INS(){
        return THROW_INS;
    }

    public void setTHROW_INS(String THROW_INS){
        this.THROW_INS = THROW_INS;
    }

    public String getPASSES_TOTAL(){
        return PASSES_TOTAL;
    }

    public void setPASSES_TOTAL(String PASSES_TOTAL){
        this.PASSES_TOTAL = PASSES_TOTAL;
    }

    public String getSUCCESSFULL_PASSES(){
        return SUCCESSFULL_PASSES;
    }

    public void setSUCCESSFULL_PASSES(String SUCCESSFULL_PASSES){
        this.SUCCESSFULL_PASSES = SUCCESSFULL_PASSES;
    }

    public String getPASS_ACCURACY(){
        return PASS_ACCURACY;
    }

    public void setPASS_ACCURACY(String PASS_ACCURACY){
        this.PASS_ACCURACY = PASS_ACCURACY;
    }




    /**
     * match_result_text and players_text below are package-private, so same-package code can
     * access them directly.
     */
    @SerializedName("match_result_text")
    @Expose
    String match_result_text;


    public String getMatch_result_text() {
        return match_result_text;
    }

    public void setMatch_result_text(String match_result_text) {
        this.match_result_text = match_result_text;
    }


    @SerializedName("players_text")
    @Expose
    String players_text;

    public String getPlayers_text() {
        return players_text;
    }

    public void setPlayers_text(String players_text) {
        this.players_text = players_text;
    }
    /**
     * player_redcards_text and player_relatedvideo_text in this block are package-private; the
     * other fields declared here are private.
     */
    @SerializedName("player_redcards_text")
    @Expose
    String player_redcards_text;
    @SerializedName("substitute_players")
    @Expose
    private String substitute_players;
    @SerializedName("subscribetowatch_text")
    @Expose
    private String subscribetowatch_text;
    @SerializedName("team_line_ups")
    @Expose
    private String team_line_ups;
    @SerializedName("player_relatedvideo_text")
    @Expose
    String player_relatedvideo_text;
    @SerializedName("teamsdetail_wonby_text")
    @Expose
    private String teamsdetail_wonby_text;
    @SerializedName("localtime_text")
    @Expose
    private String localtime_text;
    /**
     * Bound to the key "group_text"; the teams_ prefix exists only in the field and accessor
     * names. Adding another field named or annotated "group_text" would give Gson two fields for
     * one key and make it throw when building the adapter.
     */
    @SerializedName("group_text")
    @Expose
    private String teams_group_text;
    /**
     * wonby_text and teamsdetail_wonby_text above are separate keys with separate accessors.
     */
    @SerializedName("wonby_text")
    @Expose
    private String wonby_text;
    @SerializedName("lostby_text")
    @Expose
    private String lostby_text;
    @SerializedName("teamsdetail_player_text")
    @Expose
    private String teamsdetail_player_text;
    @SerializedName("teamsdetail_matches_heading_text")
    @Expose
    private String teamsdetail_matches_heading_text;

    @SerializedName("teams_win_text")
    @Expose
    private String teams_win_text;
    @SerializedName("teams_lost_text")
    @Expose
    private String teams_lost_text;

    @SerializedName("teams_points_text")
    @Expose
    private String teams_points_text;

    /**
     * Reads "current_subscription_text"; the plural key is read by getCurrent_subscriptions_text.
     */
    public String getCurrent_subscription_text() {
        return current_subscription_text;
    }

    public void setCurrent_subscription_text(String current_subscription_text) {
        this.current_subscription_text = current_subscription_text;
    }

    @SerializedName("premium_contents_text")
    @Expose
    private String premium_contents_text;


    @SerializedName("premium_vendors_text")
    @Expose
    private String premium_vendors_text;

    @SerializedName("screen_settings_name")
    @Expose
    private String screen_settings_name;

    @SerializedName("smsinstruction1_text")
    @Expose
    private String smsinstruction1_text;

    @SerializedName("smsinstruction2_text")
    @Expose
    private String smsinstruction2_text;


    @SerializedName("paymentstatus_text")
    @Expose
    private String paymentstatus_text;

    @SerializedName("resendin_text")
    @Expose
    private String resendin_text;

    /**
     * getResendsms_text, getResendotp_text and getResend_text read three separate keys, each null
     * when its own key is absent.
     */
    public String getResendsms_text() {
        return resendsms_text;
    }

    public void setResendsms_text(String resendsms_text) {
        this.resendsms_text = resendsms_text;
    }

    @SerializedName("resendsms_text")
    @Expose
    private String resendsms_text;

    @SerializedName("insufficient_balance_text")
    @Expose
    private String insufficient_balance_text;


    @SerializedName("packages_heading_text")
    @Expose
    private String packages_heading_text;


    @SerializedName("packages_subheading_text")
    @Expose
    private String packages_subheading_text;

    public String getTOTAL_ATTACKS() {
        return TOTAL_ATTACKS;
    }

    public void setTOTAL_ATTACKS(String TOTAL_ATTACKS) {
        this.TOTAL_ATTACKS = TOTAL_ATTACKS;
    }

    public String getDANGEROUS_ATTACKS() {
        return DANGEROUS_ATTACKS;
    }

    public void setDANGEROUS_ATTACKS(String DANGEROUS_ATTACKS) {
        this.DANGEROUS_ATTACKS = DANGEROUS_ATTACKS;
    }
    public String getWeatherReport() {
        return WeatherReport;
    }

    /**
     * The parameter is the lower-case weatherReport, so the bare name WeatherReport on the left
     * resolves to the field. If the parameter were renamed to WeatherReport, this line would
     * assign the parameter to itself and leave the field unchanged.
     */
    public void setWeatherReport(String weatherReport) {
        WeatherReport = weatherReport;
    }

    public String getHighlights() {
        return Highlights;
    }

    /**
     * Same pattern as setWeatherReport: the lower-case parameter lets the bare name Highlights
     * refer to the field, whose key is "Highlights".
     */
    public void setHighlights(String highlights) {
        Highlights = highlights;
    }

    public String getAnalysis() {
        return Analysis;
    }

    /**
     * Analysis on the left is the field because the parameter is spelled analysis.
     */
    public void setAnalysis(String analysis) {
        Analysis = analysis;
    }

    public String getFullMatch() {
        return FullMatch;
    }

    /**
     * FullMatch on the left is the field because the parameter is spelled fullMatch; the key is
     * "FullMatch".
     */
    public void setFullMatch(String fullMatch) {
        FullMatch = fullMatch;
    }


    /**
     * Returns the value of the key "GOAL". getGoals_text reads "goals_text" separately.
     */
    public String getGOALS() {
        return GOALS;
    }

    public void setGOALS(String GOALS) {
        this.GOALS = GOALS;
    }


    public String getSUBSTITUTION() {
        return SUBSTITUTION;
    }

    public void setSUBSTITUTION(String SUBSTITUTION) {
        this.SUBSTITUTION = SUBSTITUTION;
    }

    public String getSHOTS_ON_TARGET() {
        return SHOTS_ON_TARGET;
    }

    public void setSHOTS_ON_TARGET(String SHOTS_ON_TARGET) {
        this.SHOTS_ON_TARGET = SHOTS_ON_TARGET;
    }


    public String getSHOTS_OFF_TARGET() {
        return SHOTS_OFF_TARGET;
    }

    public void setSHOTS_OFF_TARGET(String SHOTS_OFF_TARGET) {
        this.SHOTS_OFF_TARGET = SHOTS_OFF_TARGET;
    }

    public String getPOSSESSION() {
        return POSSESSION;
    }

    public void setPOSSESSION(String POSSESSION) {
        this.POSSESSION = POSSESSION;
    }

    public String getCORNER_KICKS() {
        return CORNER_KICKS;
    }

    public void setCORNER_KICKS(String CORNER_KICKS) {
        this.CORNER_KICKS = CORNER_KICKS;
    }

    public String getOFFSIDES() {
        return OFFSIDES;
    }

    public void setOFFSIDES(String OFFSIDES) {
        this.OFFSIDES = OFFSIDES;
    }

    public String getFOULS() {
        return FOULS;
    }

    public void setFOULS(String FOULS) {
        this.FOULS = FOULS;
    }

    public String getYELLOW_CARDS() {
        return YELLOW_CARDS;
    }

    public void setYELLOW_CARDS(String YELLOW_CARDS) {
        this.YELLOW_CARDS = YELLOW_CARDS;
    }

    /**
     * player_redcards_text is package-private, so this getter is not the only way to read it.
     */
    public String getPlayer_redcards_text() {
        return player_redcards_text;
    }

    public void setPlayer_redcards_text(String player_redcards_text) {
        this.player_redcards_text = player_redcards_text;
    }

    public String getGOAL_KICKS() {
        return GOAL_KICKS;
    }

    public void setGOAL_KICKS(String GOAL_KICKS) {
        this.GOAL_KICKS = GOAL_KICKS;
    }
    
    public String getTREATMENTS() {
        return TREATMENTS;
    }

    public void setTREATMENTS(String TREATMENTS) {
        this.TREATMENTS = TREATMENTS;
    }
    public String getSubstitute_players() {
        return substitute_players;
    }

    public void setSubstitute_players(String substitute_players) {
        this.substitute_players = substitute_players;
    }

    public String getCoach_text() {
        return coach_text;
    }

    public void setCoach_text(String coach_text) {
        this.coach_text = coach_text;
    }

    public String getHome_goinglive_text() {
        return home_goinglive_text;
    }

    public void setHome_goinglive_text(String home_goinglive_text) {
        this.home_goinglive_text = home_goinglive_text;
    }


    public String getHome_btn_watch() {
        return home_btn_watch;
    }

    public void setHome_btn_watch(String home_btn_watch) {
        this.home_btn_watch = home_btn_watch;
    }


    public String getSubscribetowatch_text() {
        return subscribetowatch_text;
    }

    public void setSubscribetowatch_text(String subscribetowatch_text) {
        this.subscribetowatch_text = subscribetowatch_text;
    }


    public String getTeam_line_ups() {
        return team_line_ups;
    }

    public void setTeam_line_ups(String team_line_ups) {
        this.team_line_ups = team_line_ups;
    }

    public String getPlayer_relatedvideo_text() {
        return player_relatedvideo_text;
    }

    public void setPlayer_relatedvideo_text(String player_relatedvideo_text) {
        this.player_relatedvideo_text = player_relatedvideo_text;
    }

    public String getTeamsdetail_wonby_text() {
        return teamsdetail_wonby_text;
    }

    public void setTeamsdetail_wonby_text(String teamsdetail_wonby_text) {
        this.teamsdetail_wonby_text = teamsdetail_wonby_text;
    }

    public String getHome_result_match() {
        return home_result_match;
    }

    public void setHome_result_match(String home_result_match) {
        this.home_result_match = home_result_match;
    }
    public String getLocaltime_text() {
        return localtime_text;
    }

    public void setLocaltime_text(String localtime_text) {
        this.localtime_text = localtime_text;
    }


    /**
     * Returns the value of the key "group_text".
     */
    public String getTeams_group_text() {
        return teams_group_text;
    }

    public void setTeams_group_text(String teams_group_text) {
        this.teams_group_text = teams_group_text;
    }



    public String getWonby_text() {
        return wonby_text;
    }

    public void setWonby_text(String wonby_text) {
        this.wonby_text = wonby_text;
    }


    public String getLostby_text() {
        return lostby_text;
    }

    public void setLostby_text(String lostby_text) {
        this.lostby_text = lostby_text;
    }

    public String getDraw_text() {
        return draw_text;
    }

    public void setDraw_text(String draw_text) {
        this.draw_text = draw_text;
    }

    public String getTeamsdetail_player_text() {
        return teamsdetail_player_text;
    }

    public void setTeamsdetail_player_text(String teamsdetail_player_text) {
        this.teamsdetail_player_text = teamsdetail_player_text;
    }

    public String getTeamsdetail_matches_heading_text() {
        return teamsdetail_matches_heading_text;
    }

    public void setTeamsdetail_matches_heading_text(String teamsdetail_matches_heading_text) {
        this.teamsdetail_matches_heading_text = teamsdetail_matches_heading_text;
    }

    public String getTeams_win_text() {
        return teams_win_text;
    }

    public void setTeams_win_text(String teams_win_text) {
        this.teams_win_text = teams_win_text;
    }

    public String getTeams_lost_text() {
        return teams_lost_text;
    }

    public void setTeams_lost_text(String teams_lost_text) {
        this.teams_lost_text = teams_lost_text;
    }

    public String getTeams_points_text() {
        return teams_points_text;
    }

    public void setTeams_points_text(String teams_points_text) {
        this.teams_points_text = teams_points_text;
    }


    public String getCurrent_subscriptions_text() {
        return current_subscriptions_text;
    }

    public void setCurrent_subscriptions_text(String current_subscriptions_text) {
        this.current_subscriptions_text = current_subscriptions_text;
    }

    public String getPremium_contents_text() {
        return premium_contents_text;
    }

    public void setPremium_contents_text(String premium_contents_text) {
        this.premium_contents_text = premium_contents_text;
    }

    public String getPremium_vendors_text() {
        return premium_vendors_text;
    }

    public void setPremium_vendors_text(String premium_vendors_text) {
        this.premium_vendors_text = premium_vendors_text;
    }
    public String getScreen_settings_name() {
        return screen_settings_name;
    }

    public void setScreen_settings_name(String screen_settings_name) {
        this.screen_settings_name = screen_settings_name;
    }

    public String getSmsinstruction1_text() {
        return smsinstruction1_text;
    }

    public void setSmsinstruction1_text(String smsinstruction1_text) {
        this.smsinstruction1_text = smsinstruction1_text;
    }


    public String getSmsinstruction2_text() {
        return smsinstruction2_text;
    }

    public void setSmsinstruction2_text(String smsinstruction2_text) {
        this.smsinstruction2_text = smsinstruction2_text;
    }

    public String getHaventreceivedsms_text() {
        return haventreceivedsms_text;
    }

    public void setHaventreceivedsms_text(String haventreceivedsms_text) {
        this.haventreceivedsms_text = haventreceivedsms_text;
    }


    public String getPaymentstatus_text() {
        return paymentstatus_text;
    }

    public void setPaymentstatus_text(String paymentstatus_text) {
        this.paymentstatus_text = paymentstatus_text;
    }


    public String getResendin_text() {
        return resendin_text;
    }

    public void setResendin_text(String resendin_text) {
        this.resendin_text = resendin_text;
    }


    public String getInsufficient_balance_text() {
        return insufficient_balance_text;
    }

    public void setInsufficient_balance_text(String insufficient_balance_text) {
        this.insufficient_balance_text = insufficient_balance_text;
    }


    public String getAdd_balance_msg_text() {
        return add_balance_msg_text;
    }

    public void setAdd_balance_msg_text(String add_balance_msg_text) {
        this.add_balance_msg_text = add_balance_msg_text;
    }


    public String getCurrent_balance_text() {
        return current_balance_text;
    }

    public void setCurrent_balance_text(String current_balance_text) {
        this.current_balance_text = current_balance_text;
    }


    public String getPackages_heading_text() {
        return packages_heading_text;
    }

    public void setPackages_heading_text(String packages_heading_text) {
        this.packages_heading_text = packages_heading_text;
    }


    public String getPackages_subheading_text() {
        return packages_subheading_text;
    }

    public void setPackages_subheading_text(String packages_subheading_text) {
        this.packages_subheading_text = packages_subheading_text;
    }

    public String getContinuetowatch_text() {
        return continuetowatch_text;
    }

    public void setContinuetowatch_text(String continuetowatch_text) {
        this.continuetowatch_text = continuetowatch_text;
    }


    public String getAmount_text() {
        return amount_text;
    }

    public void setAmount_text(String amount_text) {
        this.amount_text = amount_text;
    }

    public String getCurrently_no_package_text() {
        return currently_no_package_text;
    }

    public void setCurrently_no_package_text(String currently_no_package_text) {
        this.currently_no_package_text = currently_no_package_text;
    }

    /**
     * The field register_to_gv is declared near the end of the class, bound to the key
     * "register_to_gv".
     */
    public String getRegister_to_gv() {
        return register_to_gv;
    }

    public void setRegister_to_gv(String register_to_gv) {
        this.register_to_gv = register_to_gv;
    }



    public String getCarrier_billing_indosat() {
        return carrier_billing_indosat;
    }

    public void setCarrier_billing_indosat(String carrier_billing_indosat) {
        this.carrier_billing_indosat = carrier_billing_indosat;
    }

    public String getPackage_not_renewable_text() {
        return package_not_renewable_text;
    }

    public void setPackage_not_renewable_text(String package_not_renewable_text) {
        this.package_not_renewable_text = package_not_renewable_text;
    }


    public String getFinish_text() {
        return finish_text;
    }

    public void setFinish_text(String finish_text) {
        this.finish_text = finish_text;
    }

    public String getPaymentsuccess_text() {
        return paymentsuccess_text;
    }

    public void setPaymentsuccess_text(String paymentsuccess_text) {
        this.paymentsuccess_text = paymentsuccess_text;
    }


    public String getEnter_phone_hint_text() {
        return enter_phone_hint_text;
    }

    public void setEnter_phone_hint_text(String enter_phone_hint_text) {
        this.enter_phone_hint_text = enter_phone_hint_text;
    }


    public String getEnter_phone_text() {
        return enter_phone_text;
    }

    public void setEnter_phone_text(String enter_phone_text) {
        this.enter_phone_text = enter_phone_text;
    }


    public String getStatus_query_text() {
        return status_query_text;
    }

    public void setStatus_query_text(String status_query_text) {
        this.status_query_text = status_query_text;
    }

    public String getContinue_to_purchase_text() {
        return continue_to_purchase_text;
    }

    public void setContinue_to_purchase_text(String continue_to_purchase_text) {
        this.continue_to_purchase_text = continue_to_purchase_text;
    }


    public String getFailed_status_text() {
        return failed_status_text;
    }

    public void setFailed_status_text(String failed_status_text) {
        this.failed_status_text = failed_status_text;
    }

    public String getPending_status_text() {
        return pending_status_text;
    }

    public void setPending_status_text(String pending_status_text) {
        this.pending_status_text = pending_status_text;
    }

    public String getInprocess_status_text() {
        return inprocess_status_text;
    }

    public void setInprocess_status_text(String inprocess_status_text) {
        this.inprocess_status_text = inprocess_status_text;
    }

    public String getNot_elegible() {
        return not_elegible;
    }

    public void setNot_elegible(String not_elegible) {
        this.not_elegible = not_elegible;
    }

    public String getGvprocessingmsg_text() {
        return gvprocessingmsg_text;
    }

    public void setGvprocessingmsg_text(String gvprocessingmsg_text) {
        this.gvprocessingmsg_text = gvprocessingmsg_text;
    }


    public String getSomething_went_wrong() {
        return something_went_wrong;
    }

    public void setSomething_went_wrong(String something_went_wrong) {
        this.something_went_wrong = something_went_wrong;
    }


    public String getBuy_text() {
        return buy_text;
    }

    public void setBuy_text(String buy_text) {
        this.buy_text = buy_text;
    }

    public String getPackages_price_text() {
        return packages_price_text;
    }

    public void setPackages_price_text(String packages_price_text) {
        this.packages_price_text = packages_price_text;
    }


    public String getSignup_text() {
        return signup_text;
    }

    public void setSignup_text(String signup_text) {
        this.signup_text = signup_text;
    }

    public String getPlaceholder_phonenumberoremail() {
        return placeholder_phonenumberoremail;
    }

    public void setPlaceholder_phonenumberoremail(String placeholder_phonenumberoremail) {
        this.placeholder_phonenumberoremail = placeholder_phonenumberoremail;
    }

    public String getPlaceholder_password() {
        return placeholder_password;
    }

    public void setPlaceholder_password(String placeholder_password) {
        this.placeholder_password = placeholder_password;
    }

    /**
     * Reads "payment_method_text". getPaymentmethod_text, near the top of the class, reads
     * "paymentmethod_text".
     */
    public String getPayment_method_text() {
        return payment_method_text;
    }

    public void setPayment_method_text(String payment_method_text) {
        this.payment_method_text = payment_method_text;
    }

    public String getPurchased_text() {
        return purchased_text;
    }

    public void setPurchased_text(String purchased_text) {
        this.purchased_text = purchased_text;
    }

    public String getProfile_text() {
        return profile_text;
    }

    public void setProfile_text(String profile_text) {
        this.profile_text = profile_text;
    }

    public String getSettings_text() {
        return settings_text;
    }

    public void setSettings_text(String settings_text) {
        this.settings_text = settings_text;
    }

    /**
     * Reads "mydevices_text". getMy_devices below reads "my_devices", a separate key.
     */
    public String getMydevices_text() {
        return mydevices_text;
    }

    public void setMydevices_text(String mydevices_text) {
        this.mydevices_text = mydevices_text;
    }

    public String getSignin_text() {
        return signin_text;
    }

    public void setSignin_text(String signin_text) {
        this.signin_text = signin_text;
    }

    public String getContinue_text() {
        return continue_text;
    }

    public void setContinue_text(String continue_text) {
        this.continue_text = continue_text;
    }

    public String getTerms_text() {
        return terms_text;
    }

    public void setTerms_text(String terms_text) {
        this.terms_text = terms_text;
    }

    public String getRecordings_text() {
        return recordings_text;
    }

    public void setRecordings_text(String recordings_text) {
        this.recordings_text = recordings_text;
    }

    public String getMy_devices() {
        return my_devices;
    }

    public void setMy_devices(String my_devices) {
        this.my_devices = my_devices;
    }

    public String getSubscription_text() {
        return subscription_text;
    }

    public void setSubscription_text(String subscription_text) {
        this.subscription_text = subscription_text;
    }

    public String getSign_out_text() {
        return sign_out_text;
    }

    public void setSign_out_text(String sign_out_text) {
        this.sign_out_text = sign_out_text;
    }

    public String getMy_list_text() {
        return my_list_text;
    }

    public void setMy_list_text(String my_list_text) {
        this.my_list_text = my_list_text;
    }

    /**
     * Reads "movies_text". getMovie_text reads the separate key "movie_text".
     */
    public String getMovies_text() {
        return movies_text;
    }

    public void setMovies_text(String movies_text) {
        this.movies_text = movies_text;
    }

    public String getSeries_text() {
        return series_text;
    }

    public void setSeries_text(String series_text) {
        this.series_text = series_text;
    }

    /**
     * channels_text is one of several separate channel keys. getChannel_text,
     * getChannel_list_text, getChannel_lineup_text and getTv_channels_list_text each read their
     * own key.
     */
    public String getChannels_text() {
        return channels_text;
    }

    public void setChannels_text(String channels_text) {
        this.channels_text = channels_text;
    }

    public String getMy_profile_text() {
        return my_profile_text;
    }

    public void setMy_profile_text(String my_profile_text) {
        this.my_profile_text = my_profile_text;
    }

    public String getHome_text() {
        return home_text;
    }

    public void setHome_text(String home_text) {
        this.home_text = home_text;
    }

    public String getPurchase_history() {
        return purchase_history;
    }

    public void setPurchase_history(String purchase_history) {
        this.purchase_history = purchase_history;
    }

    public String getSettings_parentalcontrol() {
        return settings_parentalcontrol;
    }

    public void setSettings_parentalcontrol(String settings_parentalcontrol) {
        this.settings_parentalcontrol = settings_parentalcontrol;
    }

    /**
     * The field and setter for this getter come later, after a block of field declarations.
     */
    public String getPlayer_video_quality() {
        return player_video_quality;
    }

    /**
     * vendors_text, topvendors_text and marketplace_text in this block are package-private;
     * load_image and the other fields declared here are private.
     */
    @SerializedName("vendors_text")
    @Expose
    String vendors_text;

    @SerializedName("topvendors_text")
    @Expose
    String topvendors_text;


    @SerializedName("load_image")
    @Expose
    private String load_image;


    @SerializedName("marketplace_text")
    @Expose
    String marketplace_text;

    @SerializedName("password_character_limit")
    @Expose
    private String password_character_limit;

    @SerializedName("my_info_text")
    @Expose
    private String my_info_text;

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
     * Pairs with getPlayer_video_quality above.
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

    /**
     * Reads "radio_text". getRadios_text reads the separate key "radios_text".
     */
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

    /**
     * getOtp_confirmation_text, getOtp_confirmation2_text and getOtp_confirmation_heading read
     * three separate keys.
     */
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

    /**
     * Each search_guide variant has its own key and field. getSearch_guide returns only the plain
     * "search_guide" value and never falls back to a variant such as search_guide_vod_only when
     * this one is null.
     */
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
     * Pairs with getDob_text, which appears much further down. Neither accessor checks or converts
     * the text.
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
     * Pairs with getLoad_image further down; the value is held as plain text like every other
     * field here.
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

    /**
     * Reads "forgotpassword_text". getForgot_text and getSignin_forgot_password read other keys.
     */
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
    @SerializedName("now_text")
    @Expose
    private String now_text;
    @SerializedName("today_text")
    @Expose
    private String today_text;
    @SerializedName("no_items_to_display")
    @Expose
    private String no_items_to_display;
    @SerializedName("program_guide")
    @Expose
    private String program_guide;
    @SerializedName("stars_heading")
    @Expose
    private String stars_heading;
    @SerializedName("languages_heading")
    @Expose
    private String languages_heading;
    @SerializedName("show_more")
    @Expose
    private String show_more;
    @SerializedName("show_less")
    @Expose
    private String show_less;
    @SerializedName("writers_text")
    @Expose
    private String writers_text;
    @SerializedName("play_time")
    @Expose
    private String play_time;
    @SerializedName("t_and_c_agree")
    @Expose
    private String t_and_c_agree;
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
    @SerializedName("select_season")
    @Expose
    private String select_season;
    @SerializedName("tvod_purchase_confirmation")
    @Expose
    private String tvod_purchase_confirmation;
    @SerializedName("tvod_purchase_success")
    @Expose
    private String tvod_purchase_success;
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
    @SerializedName("input_button")
    @Expose
    private String input_button;
    @SerializedName("no_notification_found")
    @Expose
    private String no_notification_found;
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

    public String getInput_new_password() {
        return input_new_password;
    }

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
     * Backing fields for getInput_new_password and getInput_confirm_password above. Both are
     * separate from input_old_password, declared near the end.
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
    @SerializedName("notification_tone_description")
    @Expose
    private String notification_tone_description;
    @SerializedName("notification_tone_title")
    @Expose
    private String notification_tone_title;
    @SerializedName("notification_settings_title")
    @Expose
    private String notification_settings_title;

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


    /**
     * getEpisodes_text reads "episodes_text", while getEpisode_text reads "episode_text".
     */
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

    /**
     * getAuto_renew_text reads "auto_renew_text", while getAuto_text reads the separate key
     * "auto_text".
     */
    public String getAuto_renew_text() {
        return auto_renew_text;
    }

    public void setAuto_renew_text(String auto_renew_text) {
        this.auto_renew_text = auto_renew_text;
    }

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
     * Its setter, setInvalid_number_text, and the backing field both appear later in the class.
     */
    public String getInvalid_number_text() {
        return invalid_number_text;
    }
    @SerializedName("pagseguro_checkout_payment_information")
    @Expose
    private String pagseguro_checkout_payment_information;
    @SerializedName("paypal_checkout_payment_information")
    @Expose
    private String paypal_checkout_payment_information;
    @SerializedName("horizontal_text")
    @Expose
    private String horizontal_text;
    @SerializedName("vertical_text")
    @Expose
    private String vertical_text;
    @SerializedName("view_details_text")
    @Expose
    private String view_details_text;
    @SerializedName("premium_channel_tag")
    @Expose
    private String premium_channel_tag;
    @SerializedName("incomplete_profile_text")
    @Expose
    private String incomplete_profile_text;
    @SerializedName("package_tagline_text")
    @Expose
    private String package_tagline_text;
    @SerializedName("select_payment_cycle_text")
    @Expose
    private String select_payment_cycle_text;
    @SerializedName("price_text")
    @Expose
    private String price_text;
    @SerializedName("no_current_subscription_text")
    @Expose
    private String no_current_subscription_text;
    @SerializedName("purchase_text")
    @Expose
    private String purchase_text;
    @SerializedName("tap_select_package_text")
    @Expose
    private String tap_select_package_text;
    @SerializedName("not_subscribed_yet_text")
    @Expose
    private String not_subscribed_yet_text;
    @SerializedName("tv_channels_list_text")
    @Expose
    private String tv_channels_list_text;
    @SerializedName("package_heading")
    @Expose
    private String package_heading;
    @SerializedName("pkg_detail_heading_text")
    @Expose
    private String pkg_detail_heading_text;
    @SerializedName("pkg_detail_heading2_text")
    @Expose
    private String pkg_detail_heading2_text;
    @SerializedName("no_purchase_history_text")
    @Expose
    private String no_purchase_history_text;
    @SerializedName("payment_expiry_text")
    @Expose
    private String payment_expiry_text;
    @SerializedName("select_contract_prices_text")
    @Expose
    private String select_contract_prices_text;
    @SerializedName("validity_text")
    @Expose
    private String validity_text;
    @SerializedName("payment_pending_text")
    @Expose
    private String payment_pending_text;
    @SerializedName("payment_cancel_text")
    @Expose
    private String payment_cancel_text;
    @SerializedName("smartfren_billing_text")
    @Expose
    private String smartfren_billing_text;
    /**
     * Backs getInvalid_number_text and setInvalid_number_text, which sit on either side of this
     * declaration.
     */
    @SerializedName("invalid_number_text")
    @Expose
    private String invalid_number_text;
    @SerializedName("smartfren_billing2_text")
    @Expose
    private String smartfren_billing2_text;
    @SerializedName("smartfren_continue_text")
    @Expose
    private String smartfren_continue_text;
    @SerializedName("order_confirmation_text")
    @Expose
    private String order_confirmation_text;
    @SerializedName("smartfren_payment_success_text")
    @Expose
    private String smartfren_payment_success_text;
    @SerializedName("smartfren_payment2_success_text")
    @Expose
    private String smartfren_payment2_success_text;
    @SerializedName("renew_expiry_indication_text")
    @Expose
    private String renew_expiry_indication_text;
    @SerializedName("thank_you_text")
    @Expose
    private String thank_you_text;
    @SerializedName("smartfren_payment_failure_heading_text")
    @Expose
    private String smartfren_payment_failure_heading_text;
    @SerializedName("smartfren_payment_failure_text")
    @Expose
    private String smartfren_payment_failure_text;
    @SerializedName("rent_text")
    @Expose
    private String rent_text;
    @SerializedName("screen_language_name")
    @Expose
    private String screen_language_name;
    @SerializedName("stream_error_text")
    @Expose
    private String stream_error_text;

    public String getSmartfren_billing_text() {
        return smartfren_billing_text;
    }

    public void setSmartfren_billing_text(String smartfren_billing_text) {
        this.smartfren_billing_text = smartfren_billing_text;
    }

    public String getSmartfren_billing2_text() {
        return smartfren_billing2_text;
    }

    public void setSmartfren_billing2_text(String smartfren_billing2_text) {
        this.smartfren_billing2_text = smartfren_billing2_text;
    }

    public String getSmartfren_continue_text() {
        return smartfren_continue_text;
    }

    public void setSmartfren_continue_text(String smartfren_continue_text) {
        this.smartfren_continue_text = smartfren_continue_text;
    }
    public String getOrder_confirmation_text() {
        return order_confirmation_text;
    }

    public void setOrder_confirmation_text(String order_confirmation_text) {
        this.order_confirmation_text = order_confirmation_text;
    }

    public String getSmartfren_payment_success_text() {
        return smartfren_payment_success_text;
    }

    public void setSmartfren_payment_success_text(String smartfren_payment_success_text) {
        this.smartfren_payment_success_text = smartfren_payment_success_text;
    }

    public String getSmartfren_payment2_success_text() {
        return smartfren_payment2_success_text;
    }

    public void setSmartfren_payment2_success_text(String smartfren_payment2_success_text) {
        this.smartfren_payment2_success_text = smartfren_payment2_success_text;
    }

    public String getRenew_expiry_indication_text() {
        return renew_expiry_indication_text;
    }

    public void setRenew_expiry_indication_text(String renew_expiry_indication_text) {
        this.renew_expiry_indication_text = renew_expiry_indication_text;
    }

    public String getConfirmation_sms_text() {
        return confirmation_sms_text;
    }

    public void setConfirmation_sms_text(String confirmation_sms_text) {
        this.confirmation_sms_text = confirmation_sms_text;
    }

    public String getThank_you_text() {
        return thank_you_text;
    }

    public void setThank_you_text(String thank_you_text) {
        this.thank_you_text = thank_you_text;
    }

    public String getSmartfren_payment_failure_text() {
        return smartfren_payment_failure_text;
    }

    public void setSmartfren_payment_failure_text(String smartfren_payment_failure_text) {
        this.smartfren_payment_failure_text = smartfren_payment_failure_text;
    }

    public String getSmartfren_payment_failure_heading_text() {
        return smartfren_payment_failure_heading_text;
    }

    public void setSmartfren_payment_failure_heading_text(String smartfren_payment_failure_heading_text) {
        this.smartfren_payment_failure_heading_text = smartfren_payment_failure_heading_text;
    }

    @SerializedName("smartfren_credit_card_text")
    @Expose
    private String smartfren_credit_card_text;

    public String getPkg_detail_heading_text() {
        return pkg_detail_heading_text;
    }

    public void setPkg_detail_heading_text(String pkg_detail_heading_text) {
        this.pkg_detail_heading_text = pkg_detail_heading_text;
    }

    public String getPkg_detail_heading2_text() {
        return pkg_detail_heading2_text;
    }

    public void setPkg_detail_heading2_text(String pkg_detail_heading2_text) {
        this.pkg_detail_heading2_text = pkg_detail_heading2_text;
    }

    public String getSmartfren_credit_card_text() {
        return smartfren_credit_card_text;
    }

    public void setSmartfren_credit_card_text(String smartfren_credit_card_text) {
        this.smartfren_credit_card_text = smartfren_credit_card_text;
    }


    public String getPackage_heading() {
        return package_heading;
    }

    public void setPackage_heading(String package_heading) {
        this.package_heading = package_heading;
    }

    public String getView_details_text() {
        return view_details_text;
    }

    public void setView_details_text(String view_details_text) {
        this.view_details_text = view_details_text;
    }

    public String getPurchase_text() {
        return purchase_text;
    }

    public void setPurchase_text(String purchase_text) {
        this.purchase_text = purchase_text;
    }

    public String getSelect_payment_cycle_text() {
        return select_payment_cycle_text;
    }

    public void setSelect_payment_cycle_text(String select_payment_cycle_text) {
        this.select_payment_cycle_text = select_payment_cycle_text;
    }

    public String getIncomplete_profile_text() {
        return incomplete_profile_text;
    }

    public void setIncomplete_profile_text(String incomplete_profile_text) {
        this.incomplete_profile_text = incomplete_profile_text;
    }



    public String getCancel_subscription_text() {
        return cancel_subscription_text;
    }

    public void setCancel_subscription_text(String cancel_subscription_text) {
        this.cancel_subscription_text = cancel_subscription_text;
    }

    public String getPrice_text() {
        return price_text;
    }

    public void setPrice_text(String price_text) {
        this.price_text = price_text;
    }

    public String getBilling_text() {
        return billing_text;
    }

    public void setBilling_text(String billing_text) {
        this.billing_text = billing_text;
    }

    public String getScreen_language_name() {
        return screen_language_name;
    }

    public void setScreen_language_name(String screen_language_name) {
        this.screen_language_name = screen_language_name;
    }

    public String getCancel_subscription_popup_text() {
        return cancel_subscription_popup_text;
    }

    public void setCancel_subscription_popup_text(String cancel_subscription_popup_text) {
        this.cancel_subscription_popup_text = cancel_subscription_popup_text;
    }

    public String getTv_channels_list_text() {
        return tv_channels_list_text;
    }

    public void setTv_channels_list_text(String tv_channels_list_text) {
        this.tv_channels_list_text = tv_channels_list_text;
    }

    public String getNot_subscribed_yet_text() {
        return not_subscribed_yet_text;
    }

    public void setNot_subscribed_yet_text(String not_subscribed_yet_text) {
        this.not_subscribed_yet_text = not_subscribed_yet_text;
    }

    public String getPackage_tagline_text() {
        return package_tagline_text;
    }

    public void setPackage_tagline_text(String package_tagline_text) {
        this.package_tagline_text = package_tagline_text;
    }

    public String getForgot_text() {
        return forgot_text;
    }

    public void setForgot_text(String forgot_text) {
        this.forgot_text = forgot_text;
    }

    public String getCheckout_payment_information() {
        return checkout_payment_information;
    }

    public void setCheckout_payment_information(String checkout_payment_information) {
        this.checkout_payment_information = checkout_payment_information;
    }

    public String getPayment_pending_text() {
        return payment_pending_text;
    }

    public void setPayment_pending_text(String payment_pending_text) {
        this.payment_pending_text = payment_pending_text;
    }

    public String getPayment_cancel_text() {
        return payment_cancel_text;
    }

    public void setPayment_cancel_text(String payment_cancel_text) {
        this.payment_cancel_text = payment_cancel_text;
    }

    public String getSelect_contract_prices_text() {
        return select_contract_prices_text;
    }

    public void setSelect_contract_prices_text(String select_contract_prices_text) {
        this.select_contract_prices_text = select_contract_prices_text;
    }

    public String getFree_trial_notice_text() {
        return free_trial_notice_text;
    }

    public void setFree_trial_notice_text(String free_trial_notice_text) {
        this.free_trial_notice_text = free_trial_notice_text;
    }

    public String getPayment_expiry_text() {
        return payment_expiry_text;
    }

    public void setPayment_expiry_text(String payment_expiry_text) {
        this.payment_expiry_text = payment_expiry_text;
    }

    public String getPremium_channel_tag() {
        return premium_channel_tag;
    }

    public void setPremium_channel_tag(String premium_channel_tag) {
        this.premium_channel_tag = premium_channel_tag;
    }

    public String getHorizontal_text() {
        return horizontal_text;
    }

    public void setHorizontal_text(String horizontal_text) {
        this.horizontal_text = horizontal_text;
    }

    public String getVertical_text() {
        return vertical_text;
    }

    public void setVertical_text(String vertical_text) {
        this.vertical_text = vertical_text;
    }

    public String getChannel_list_text() {
        return channel_list_text;
    }

    public void setChannel_list_text(String channel_list_text) {
        this.channel_list_text = channel_list_text;
    }



    public String getGet_trial_btn_text() {
        return get_trial_btn_text;
    }

    public void setGet_trial_btn_text(String get_trial_btn_text) {
        this.get_trial_btn_text = get_trial_btn_text;
    }

    public String getGet_trial_text() {
        return get_trial_text;
    }

    public void setGet_trial_text(String get_trial_text) {
        this.get_trial_text = get_trial_text;
    }

    public String getAdditional_packs_text() {
        return additional_packs_text;
    }

    public void setAdditional_packs_text(String additional_packs_text) {
        this.additional_packs_text = additional_packs_text;
    }

    public String getStream_error_text() {
        return stream_error_text;
    }

    public void setStream_error_text(String stream_error_text) {
        this.stream_error_text = stream_error_text;
    }

    public String getNo_current_subscription_text() {
        return no_current_subscription_text;
    }

    public void setNo_current_subscription_text(String no_current_subscription_text) {
        this.no_current_subscription_text = no_current_subscription_text;
    }

    public String getNo_purchase_history_text() {
        return no_purchase_history_text;
    }

    public void setNo_purchase_history_text(String no_purchase_history_text) {
        this.no_purchase_history_text = no_purchase_history_text;
    }

    public String getTap_select_package_text() {
        return tap_select_package_text;
    }

    public void setTap_select_package_text(String tap_select_package_text) {
        this.tap_select_package_text = tap_select_package_text;
    }

    public String getCasting_to() {
        return casting_to;
    }

    public void setCasting_to(String casting_to) {
        this.casting_to = casting_to;
    }

    public String getPagseguro_checkout_payment_information() {
        return pagseguro_checkout_payment_information;
    }

    public void setPagseguro_checkout_payment_information(String pagseguro_checkout_payment_information) {
        this.pagseguro_checkout_payment_information = pagseguro_checkout_payment_information;
    }

    public String getValidity_text() {
        return validity_text;
    }

    public void setValidity_text(String validity_text) {
        this.validity_text = validity_text;
    }

    public String getContinue_topayment_text() {
        return continue_topayment_text;
    }

    public void setContinue_topayment_text(String continue_topayment_text) {
        this.continue_topayment_text = continue_topayment_text;
    }

    public String getPaypal_checkout_payment_information() {
        return paypal_checkout_payment_information;
    }

    public void setPaypal_checkout_payment_information(String paypal_checkout_payment_information) {
        this.paypal_checkout_payment_information = paypal_checkout_payment_information;
    }


    /**
     * Pairs with getInvalid_number_text above.
     */
    public void setInvalid_number_text(String invalid_number_text) {
        this.invalid_number_text = invalid_number_text;
    }

    public String getConfirmation_email_text() {
        return confirmation_email_text;
    }

    public void setConfirmation_email_text(String confirmation_email_text) {
        this.confirmation_email_text = confirmation_email_text;
    }

    public String getPaypal_payment_success_text() {
        return paypal_payment_success_text;
    }

    public void setPaypal_payment_success_text(String paypal_payment_success_text) {
        this.paypal_payment_success_text = paypal_payment_success_text;
    }

    public String getPaypal_payment_failure_heading_text() {
        return paypal_payment_failure_heading_text;
    }

    public void setPaypal_payment_failure_heading_text(String paypal_payment_failure_heading_text) {
        this.paypal_payment_failure_heading_text = paypal_payment_failure_heading_text;
    }

    public String getPaypal_payment_failure_text() {
        return paypal_payment_failure_text;
    }

    public void setPaypal_payment_failure_text(String paypal_payment_failure_text) {
        this.paypal_payment_failure_text = paypal_payment_failure_text;
    }

    public String getRent_text() {
        return rent_text;
    }

    public void setRent_text(String rent_text) {
        this.rent_text = rent_text;
    }

    public String getCheckout_back_to_home() {
        return checkout_back_to_home;
    }

    public void setCheckout_back_to_home(String checkout_back_to_home) {
        this.checkout_back_to_home = checkout_back_to_home;
    }

    public String getGateway_text() {
        return gateway_text;
    }

    public void setGateway_text(String gateway_text) {
        this.gateway_text = gateway_text;
    }

    public String getAuto_text() {
        return auto_text;
    }

    public void setAuto_text(String auto_text) {
        this.auto_text = auto_text;
    }

    public String getStreaming_text() {
        return streaming_text;
    }

    public void setStreaming_text(String streaming_text) {
        this.streaming_text = streaming_text;
    }

    public String getNo_channel_available_text() {
        return no_channel_available_text;
    }

    public void setNo_channel_available_text(String no_channel_available_text) {
        this.no_channel_available_text = no_channel_available_text;
    }

    public String getError_new_old_same_pw() {
        return error_new_old_same_pw;
    }

    public void setError_new_old_same_pw(String error_new_old_same_pw) {
        this.error_new_old_same_pw = error_new_old_same_pw;
    }

    /**
     * Pairs with setDob_text much earlier in the class.
     */
    public String getDob_text() {
        return dob_text;
    }

    /**
     * Pairs with setLoad_image much earlier in the class.
     */
    public String getLoad_image() {
        return load_image;
    }

    public String getSigninjoin_text() {
        return signinjoin_text;
    }

    public void setSigninjoin_text(String signinjoin_text) {
        this.signinjoin_text = signinjoin_text;
    }

    public String getShow_all_text() {
        return show_all_text;
    }

    public void setShow_all_text(String show_all_text) {
        this.show_all_text = show_all_text;
    }

    public String getGv_payment_failed_text() {
        return gv_payment_failed_text;
    }

    public void setGv_payment_failed_text(String gv_payment_failed_text) {
        this.gv_payment_failed_text = gv_payment_failed_text;
    }

    /**
     * Reads "trailer_text". getTrailers_text reads "watch_trailers_text".
     */
    public String getTrailer_text() {
        return trailer_text;
    }

    public void setTrailer_text(String trailer_text) {
        this.trailer_text = trailer_text;
    }

    /**
     * Returns the value from the all-lower-case key "filter_livechannels_text".
     */
    public String getFilter_liveChannels_text() {
        return filter_liveChannels_text;
    }

    public void setFilter_liveChannels_text(String filter_liveChannels_text) {
        this.filter_liveChannels_text = filter_liveChannels_text;
    }

    public String getFilter_videoContent_text() {
        return filter_videoContent_text;
    }

    public void setFilter_videoContent_text(String filter_videoContent_text) {
        this.filter_videoContent_text = filter_videoContent_text;
    }

    public String getClub_profile_text() {
        return club_profile_text;
    }

    public void setClub_profile_text(String club_profile_text) {
        this.club_profile_text = club_profile_text;
    }

    public String getUnsubscribemobilepkgpopup_text() {
        return unsubscribemobilepkgpopup_text;
    }

    public void setUnsubscribemobilepkgpopup_text(String unsubscribemobilepkgpopup_text) {
        this.unsubscribemobilepkgpopup_text = unsubscribemobilepkgpopup_text;
    }

    public String getUnsubscribemobilepkgsuccess_text() {
        return unsubscribemobilepkgsuccess_text;
    }

    public void setUnsubscribemobilepkgsuccess_text(String unsubscribemobilepkgsuccess_text) {
        this.unsubscribemobilepkgsuccess_text = unsubscribemobilepkgsuccess_text;
    }

    public String getBringmusictolife_text() {
        return bringmusictolife_text;
    }

    public void setBringmusictolife_text(String bringmusictolife_text) {
        this.bringmusictolife_text = bringmusictolife_text;
    }

    public String getClub_nickname_text() {
        return club_nickname_text;
    }

    public void setClub_nickname_text(String club_nickname_text) {
        this.club_nickname_text = club_nickname_text;
    }

    public String getClub_founded_text() {
        return club_founded_text;
    }

    public void setClub_founded_text(String club_founded_text) {
        this.club_founded_text = club_founded_text;
    }

    public String getClub_city_text() {
        return club_city_text;
    }

    public void setClub_city_text(String club_city_text) {
        this.club_city_text = club_city_text;
    }

    public String getClub_homeground_text() {
        return club_homeground_text;
    }

    public void setClub_homeground_text(String club_homeground_text) {
        this.club_homeground_text = club_homeground_text;
    }

    public String getClub_honours_text() {
        return club_honours_text;
    }

    public void setClub_honours_text(String club_honours_text) {
        this.club_honours_text = club_honours_text;
    }

    public String getClub_owner_text() {
        return club_owner_text;
    }

    public void setClub_owner_text(String club_owner_text) {
        this.club_owner_text = club_owner_text;
    }

    public String getClub_coach_text() {
        return club_coach_text;
    }

    public void setClub_coach_text(String club_coach_text) {
        this.club_coach_text = club_coach_text;
    }

    public String getClub_chairman_text() {
        return club_chairman_text;
    }

    public void setClub_chairman_text(String club_chairman_text) {
        this.club_chairman_text = club_chairman_text;
    }

    public String getClub_clubhistory_text() {
        return club_clubhistory_text;
    }

    public void setClub_clubhistory_text(String club_clubhistory_text) {
        this.club_clubhistory_text = club_clubhistory_text;
    }

    public String getPurchase_package_text() {
        return purchase_package_text;
    }

    public void setPurchase_package_text(String purchase_package_text) {
        this.purchase_package_text = purchase_package_text;
    }

    public String getWatch_single_text() {
        return watch_single_text;
    }

    public void setWatch_single_text(String watch_single_text) {
        this.watch_single_text = watch_single_text;
    }

    public String getTo_enjoy_unlimited_content_text() {
        return to_enjoy_unlimited_content_text;
    }

    public void setTo_enjoy_unlimited_content_text(String to_enjoy_unlimited_content_text) {
        this.to_enjoy_unlimited_content_text = to_enjoy_unlimited_content_text;
    }

    /**
     * Each field from here through yes_text backs accessors declared earlier in the class, for
     * example getHome_tomorrowat_text. They are grouped here only as storage, and moving them has
     * no effect on parsing.
     */
    @SerializedName("home_tomorrowat_text")
    @Expose
    private String home_tomorrowat_text;

    @SerializedName("i_agree_text")
    @Expose
    private String i_agree_text;

    @SerializedName("inprocess_status_text")
    @Expose
    private String inprocess_status_text;

    @SerializedName("input_old_password")
    @Expose
    private String input_old_password;

    @SerializedName("knocked_out_text")
    @Expose
    private String knocked_out_text;

    @SerializedName("landingscreen_heading1_text")
    @Expose
    private String landingscreen_heading1_text;

    @SerializedName("landingscreen_heading2_text")
    @Expose
    private String landingscreen_heading2_text;

    @SerializedName("landingscreen_heading3_text")
    @Expose
    private String landingscreen_heading3_text;

    @SerializedName("lastmatch_text")
    @Expose
    private String lastmatch_text;

    @SerializedName("leftmenu_termsofuse_text")
    @Expose
    private String leftmenu_termsofuse_text;

    @SerializedName("library_subheading_text")
    @Expose
    private String library_subheading_text;

    @SerializedName("librarytab_text")
    @Expose
    private String librarytab_text;

    @SerializedName("listentomusicongo_text")
    @Expose
    private String listentomusicongo_text;

    @SerializedName("live_text")
    @Expose
    private String live_text;

    @SerializedName("login_here_text")
    @Expose
    private String login_here_text;

    @SerializedName("makedefault_text")
    @Expose
    private String makedefault_text;

    @SerializedName("male_text")
    @Expose
    private String male_text;

    @SerializedName("match_text")
    @Expose
    private String match_text;

    @SerializedName("matchestab_text")
    @Expose
    private String matchestab_text;

    @SerializedName("matchinplay_text")
    @Expose
    private String matchinplay_text;

    @SerializedName("matchnotinplay_text")
    @Expose
    private String matchnotinplay_text;

    @SerializedName("matchpurchased_text")
    @Expose
    private String matchpurchased_text;

    @SerializedName("mobilepackagedetection_text")
    @Expose
    private String mobilepackagedetection_text;

    @SerializedName("mobileuserdetection_text")
    @Expose
    private String mobileuserdetection_text;

    @SerializedName("movie_text")
    @Expose
    private String movie_text;

    @SerializedName("movies_text")
    @Expose
    private String movies_text;

    /**
     * my_devices and mydevices_text further down are separate keys with separate accessor pairs.
     */
    @SerializedName("my_devices")
    @Expose
    private String my_devices;

    @SerializedName("my_list_text")
    @Expose
    private String my_list_text;

    @SerializedName("my_profile_text")
    @Expose
    private String my_profile_text;

    @SerializedName("mydevices_text")
    @Expose
    private String mydevices_text;

    @SerializedName("nextmatch_text")
    @Expose
    private String nextmatch_text;

    @SerializedName("no_channel_available_text")
    @Expose
    private String no_channel_available_text;

    @SerializedName("no_item_found_filter_text")
    @Expose
    private String no_item_found_filter_text;

    @SerializedName("no_item_found_package_text")
    @Expose
    private String no_item_found_package_text;

    @SerializedName("no_network_found")
    @Expose
    private String no_network_found;

    @SerializedName("no_songs_in_queue_text")
    @Expose
    private String no_songs_in_queue_text;

    @SerializedName("no_text")
    @Expose
    private String no_text;

    @SerializedName("nocardsaved_text")
    @Expose
    private String nocardsaved_text;

    @SerializedName("nofixtureavailable_text")
    @Expose
    private String nofixtureavailable_text;

    @SerializedName("nollywoodmovies_text")
    @Expose
    private String nollywoodmovies_text;

    @SerializedName("not_elegible")
    @Expose
    private String not_elegible;

    @SerializedName("npflfan_text")
    @Expose
    private String npflfan_text;

    @SerializedName("off_text")
    @Expose
    private String off_text;

    @SerializedName("officialbroadcaster_Text")
    @Expose
    private String officialbroadcaster_Text;

    @SerializedName("ok_text")
    @Expose
    private String ok_text;

    @SerializedName("on_text")
    @Expose
    private String on_text;

    @SerializedName("otp_confirmation_heading")
    @Expose
    private String otp_confirmation_heading;

    @SerializedName("otp_receive_text")
    @Expose
    private String otp_receive_text;

    @SerializedName("package_not_renewable_text")
    @Expose
    private String package_not_renewable_text;

    @SerializedName("packages_price_text")
    @Expose
    private String packages_price_text;

    @SerializedName("password_text")
    @Expose
    private String password_text;

    @SerializedName("payment_method_text")
    @Expose
    private String payment_method_text;

    /**
     * paymentsuccess_text is distinct from payment_success_text and payment2_success_text,
     * declared earlier.
     */
    @SerializedName("paymentsuccess_text")
    @Expose
    private String paymentsuccess_text;

    @SerializedName("paypal_payment_failure_heading_text")
    @Expose
    private String paypal_payment_failure_heading_text;

    @SerializedName("paypal_payment_failure_text")
    @Expose
    private String paypal_payment_failure_text;

    @SerializedName("paypal_payment_success_text")
    @Expose
    private String paypal_payment_success_text;

    @SerializedName("pending_status_text")
    @Expose
    private String pending_status_text;

    @SerializedName("permonth_text")
    @Expose
    private String permonth_text;

    @SerializedName("phone_format")
    @Expose
    private String phone_format;

    @SerializedName("phone_length_text")
    @Expose
    private String phone_length_text;

    @SerializedName("phone_number_text")
    @Expose
    private String phone_number_text;

    @SerializedName("photo_gallery_text")
    @Expose
    private String photo_gallery_text;

    @SerializedName("placeholder_password")
    @Expose
    private String placeholder_password;

    @SerializedName("placeholder_phonenumberoremail")
    @Expose
    private String placeholder_phonenumberoremail;

    @SerializedName("playlistnamecannotbeempty_text")
    @Expose
    private String playlistnamecannotbeempty_text;

    @SerializedName("playlists_text")
    @Expose
    private String playlists_text;

    @SerializedName("popup_forgot")
    @Expose
    private String popup_forgot;

    @SerializedName("popup_noconnectivity")
    @Expose
    private String popup_noconnectivity;

    @SerializedName("premium_text")
    @Expose
    private String premium_text;

    @SerializedName("profile_info")
    @Expose
    private String profile_info;

    @SerializedName("profile_text")
    @Expose
    private String profile_text;

    @SerializedName("profile_update_success")
    @Expose
    private String profile_update_success;

    @SerializedName("program_unavailable_text")
    @Expose
    private String program_unavailable_text;

    @SerializedName("programs_text")
    @Expose
    private String programs_text;

    @SerializedName("purchase_history")
    @Expose
    private String purchase_history;

    @SerializedName("purchase_package_text")
    @Expose
    private String purchase_package_text;

    @SerializedName("purchased_text")
    @Expose
    private String purchased_text;

    @SerializedName("purchasethismatchfor_text")
    @Expose
    private String purchasethismatchfor_text;

    @SerializedName("recentmatches_text")
    @Expose
    private String recentmatches_text;

    @SerializedName("recordings_text")
    @Expose
    private String recordings_text;

    @SerializedName("register_to_gv")
    @Expose
    private String register_to_gv;

    @SerializedName("related_stations")
    @Expose
    private String related_stations;

    @SerializedName("remaovecardtxt_text")
    @Expose
    private String remaovecardtxt_text;

    @SerializedName("remove_from_favourite_text")
    @Expose
    private String remove_from_favourite_text;

    @SerializedName("remove_from_queue_text")
    @Expose
    private String remove_from_queue_text;

    @SerializedName("removebankaccount_text")
    @Expose
    private String removebankaccount_text;

    @SerializedName("removecard_text")
    @Expose
    private String removecard_text;

    @SerializedName("rename_playlist_text")
    @Expose
    private String rename_playlist_text;

    @SerializedName("resend_text")
    @Expose
    private String resend_text;

    @SerializedName("results_subheading_text")
    @Expose
    private String results_subheading_text;

    @SerializedName("save_changes")
    @Expose
    private String save_changes;

    @SerializedName("score_text")
    @Expose
    private String score_text;

    @SerializedName("search_guide_movies_series")
    @Expose
    private String search_guide_movies_series;

    @SerializedName("season_text")
    @Expose
    private String season_text;

    @SerializedName("select_gender")
    @Expose
    private String select_gender;

    @SerializedName("series_text")
    @Expose
    private String series_text;

    @SerializedName("setdefaultcard_text")
    @Expose
    private String setdefaultcard_text;

    @SerializedName("settings_parentalcontrol")
    @Expose
    private String settings_parentalcontrol;

    @SerializedName("settings_text")
    @Expose
    private String settings_text;

    @SerializedName("show_all_text")
    @Expose
    private String show_all_text;

    @SerializedName("sign_out_text")
    @Expose
    private String sign_out_text;

    @SerializedName("signin_btn_google")
    @Expose
    private String signin_btn_google;

    @SerializedName("signin_facebook_btn_text")
    @Expose
    private String signin_facebook_btn_text;

    @SerializedName("signin_forgot_password")
    @Expose
    private String signin_forgot_password;

    @SerializedName("signin_login_btn_text")
    @Expose
    private String signin_login_btn_text;

    @SerializedName("signin_or_choice")
    @Expose
    private String signin_or_choice;

    @SerializedName("signin_text")
    @Expose
    private String signin_text;

    @SerializedName("signinjoin_text")
    @Expose
    private String signinjoin_text;

    @SerializedName("signup_btn_text")
    @Expose
    private String signup_btn_text;

    @SerializedName("signup_name")
    @Expose
    private String signup_name;

    @SerializedName("signup_option_or")
    @Expose
    private String signup_option_or;

    @SerializedName("signup_placeholder_emailaddress")
    @Expose
    private String signup_placeholder_emailaddress;

    @SerializedName("signup_placeholder_phone")
    @Expose
    private String signup_placeholder_phone;

    @SerializedName("signup_subheading_text")
    @Expose
    private String signup_subheading_text;

    @SerializedName("signup_text")
    @Expose
    private String signup_text;

    @SerializedName("six_digit_code")
    @Expose
    private String six_digit_code;

    @SerializedName("smartfren_popup_heading")
    @Expose
    private String smartfren_popup_heading;

    @SerializedName("smartfren_user_detection")
    @Expose
    private String smartfren_user_detection;

    @SerializedName("something_went_wrong")
    @Expose
    private String something_went_wrong;

    @SerializedName("song_text")
    @Expose
    private String song_text;

    @SerializedName("special_character_check_text")
    @Expose
    private String special_character_check_text;

    @SerializedName("start_watching_text")
    @Expose
    private String start_watching_text;

    @SerializedName("status_query_text")
    @Expose
    private String status_query_text;

    @SerializedName("streaming_text")
    @Expose
    private String streaming_text;

    @SerializedName("subscribe_text")
    @Expose
    private String subscribe_text;

    @SerializedName("subscribenow_text")
    @Expose
    private String subscribenow_text;

    @SerializedName("subscription_content_unavailable")
    @Expose
    private String subscription_content_unavailable;

    @SerializedName("subscription_expired")
    @Expose
    private String subscription_expired;

    @SerializedName("subscription_text")
    @Expose
    private String subscription_text;

    @SerializedName("subtomobiledatapackage_text")
    @Expose
    private String subtomobiledatapackage_text;

    @SerializedName("t_and_c_acceptance")
    @Expose
    private String t_and_c_acceptance;

    @SerializedName("t_and_c_not_checked")
    @Expose
    private String t_and_c_not_checked;

    @SerializedName("take_photo")
    @Expose
    private String take_photo;

    @SerializedName("terms_and_conditions_text")
    @Expose
    private String terms_and_conditions_text;

    @SerializedName("terms_conditions_declare")
    @Expose
    private String terms_conditions_declare;

    @SerializedName("terms_text")
    @Expose
    private String terms_text;

    @SerializedName("to_enjoy_unlimited_content_text")
    @Expose
    private String to_enjoy_unlimited_content_text;

    @SerializedName("tonpfltv_text")
    @Expose
    private String tonpfltv_text;

    @SerializedName("top_clubs_text")
    @Expose
    private String top_clubs_text;

    /**
     * trailer_text is distinct from trailers_text, whose key is "watch_trailers_text".
     */
    @SerializedName("trailer_text")
    @Expose
    private String trailer_text;

    @SerializedName("try_again_text")
    @Expose
    private String try_again_text;

    @SerializedName("unfavouriteall_text")
    @Expose
    private String unfavouriteall_text;

    @SerializedName("unspecified_text")
    @Expose
    private String unspecified_text;

    @SerializedName("unsubscribe_text")
    @Expose
    private String unsubscribe_text;

    @SerializedName("unsubscribemobilepkgpopup_text")
    @Expose
    private String unsubscribemobilepkgpopup_text;

    @SerializedName("unsubscribemobilepkgsuccess_text")
    @Expose
    private String unsubscribemobilepkgsuccess_text;

    @SerializedName("update_available_text")
    @Expose
    private String update_available_text;

    @SerializedName("update_required_text")
    @Expose
    private String update_required_text;

    @SerializedName("update_text")
    @Expose
    private String update_text;

    @SerializedName("updateemailinprofile_text")
    @Expose
    private String updateemailinprofile_text;

    @SerializedName("useanothercardaccount_text")
    @Expose
    private String useanothercardaccount_text;

    @SerializedName("videonotavailable_text")
    @Expose
    private String videonotavailable_text;

    @SerializedName("watch_single_text")
    @Expose
    private String watch_single_text;

    @SerializedName("welcome_heading_text")
    @Expose
    private String welcome_heading_text;

    @SerializedName("welcome_smartfren_user")
    @Expose
    private String welcome_smartfren_user;

    @SerializedName("welcome_subheading_text")
    @Expose
    private String welcome_subheading_text;

    @SerializedName("welcomemobileuser_text")
    @Expose
    private String welcomemobileuser_text;

    @SerializedName("wins_text")
    @Expose
    private String wins_text;

    @SerializedName("yes_text")
    @Expose
    private String yes_text;

    /**
     * Apart from getCatchuppurchaseheading_text, whose setter is near the top of the class, the
     * getters from here to the end have no setter. Their values can come only from parsing or from
     * code inside this class.
     */
    public String get7daystrialactivated_text() {
        return _7daystrialactivated_text;
    }

    public String getAllnews_text() {
        return allnews_text;
    }

    public String getArchive_text() {
        return archive_text;
    }

    public String getCatchuppurchaseheading_text() {
        return catchuppurchaseheading_text;
    }

    public String getClose_text() {
        return close_text;
    }

    public String getConfirmationheading_text() {
        return confirmationheading_text;
    }

    public String getExplorecatchup_text() {
        return explorecatchup_text;
    }

    public String getFeaturednews_text() {
        return featurednews_text;
    }

    /**
     * Returns the value of the key "HALF_TIME_DETAIL", declared with the upper-case fields; no
     * setter exists for it.
     */
    public String getHALF_TIME_DETAIL() {
        return HALF_TIME_DETAIL;
    }

    /**
     * From here each field sits directly above its getter. The interleaving is only layout, and
     * Gson reads these fields like any others.
     */
    @SerializedName("jan31_text")
    @Expose
    private String jan31_text;

    public String getJan31_text() {
        return jan31_text;
    }

    @SerializedName("jan_20th_2021_text")
    @Expose
    private String jan_20th_2021_text;

    public String getJan_20th_2021_text() {
        return jan_20th_2021_text;
    }

    @SerializedName("liveon_text")
    @Expose
    private String liveon_text;

    public String getLiveon_text() {
        return liveon_text;
    }

    @SerializedName("match_report_text")
    @Expose
    private String match_report_text;

    public String getMatch_report_text() {
        return match_report_text;
    }

    @SerializedName("my_activities_text")
    @Expose
    private String my_activities_text;

    public String getMy_activities_text() {
        return my_activities_text;
    }

    @SerializedName("nostreamavailable_text")
    @Expose
    private String nostreamavailable_text;

    public String getNostreamavailable_text() {
        return nostreamavailable_text;
    }

    @SerializedName("otpheading_text")
    @Expose
    private String otpheading_text;

    public String getOtpheading_text() {
        return otpheading_text;
    }

    @SerializedName("otpsentinfo_text")
    @Expose
    private String otpsentinfo_text;

    public String getOtpsentinfo_text() {
        return otpsentinfo_text;
    }

    @SerializedName("privacy_policy")
    @Expose
    private String privacy_policy;

    /**
     * The key "privacy_policy" has no _text suffix. The getter returns null when the key is
     * absent, and no setter exists.
     */
    public String getPrivacy_policy() {
        return privacy_policy;
    }

    @SerializedName("subscriptionpurchase_text")
    @Expose
    private String subscriptionpurchase_text;

    public String getSubscriptionpurchase_text() {
        return subscriptionpurchase_text;
    }

    @SerializedName("ticket_text")
    @Expose
    private String ticket_text;

    public String getTicket_text() {
        return ticket_text;
    }

    @SerializedName("until_text")
    @Expose
    private String until_text;

    public String getUntil_text() {
        return until_text;
    }

    @SerializedName("watchfreeuntil_text")
    @Expose
    private String watchfreeuntil_text;

    public String getWatchfreeuntil_text() {
        return watchfreeuntil_text;
    }

    @SerializedName("youtube_text")
    @Expose
    private String youtube_text;

    public String getYoutube_text() {
        return youtube_text;
    }

    @SerializedName("newsdetail_text")
    @Expose
    private String newsdetail_text;

    public String getNewsdetail_text() {
        return newsdetail_text;
    }
}
