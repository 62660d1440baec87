package normelix.tv2u.com.karaoke2u.models.available_language;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Translations implements Serializable{
    /**
     * The JSON key starts with an underscore, and the field name keeps that underscore so the two
     * read the same.
     */
    @SerializedName("_7daysfreetrial_text")
    @Expose
    private String _7daysfreetrial_text;
    @SerializedName("7daystrialactivated_text")
    @Expose
    private String _7daystrialactivated_text;
    @SerializedName("about_text")
    @Expose
    private String about_text;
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
     * This field has no private modifier, unlike most here, so other classes in this package can
     * read it directly. Making it private would break that access. The same holds for every other
     * package-private field in this class.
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
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("currency_text")
    @Expose
    private String currency_text;
    @SerializedName("current_balance_text")
    @Expose
    private String current_balance_text;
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
    @SerializedName("filter_livechannels_text")
    @Expose
    private String filter_liveChannels_text;
    @SerializedName("filter_text")
    @Expose
    private String filter_text;
    /**
     * As with the live-channels filter, the lower-case JSON key differs from the camel-case field
     * name, so the annotation must stay.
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
     * The JSON key is singular "GOAL" while the field is GOALS. Renaming the field is harmless,
     * but changing the annotation to "GOALS" would read a different key.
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

}
