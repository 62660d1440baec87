package normelix.tv2u.com.karaoke2u.models.available_language;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Translations implements Serializable {
    @SerializedName("pagseguro_checkout_payment_information")
    @Expose
    private String pagseguro_checkout_payment_information;
    /**
     * The keys are case-sensitive and must match the payload exactly, underscores included. No key
     * is shared between two fields. Gson rejects a class where two fields declare the same
     * serialized name, so a copy-pasted annotation fails at parse time rather than quietly
     * overwriting.
     */
    @SerializedName("checkout_payment_information")
    @Expose
    private String checkout_payment_information;
    @SerializedName("paypal_checkout_payment_information")
    @Expose
    private String paypal_checkout_payment_information;
    @SerializedName("get_trial_btn_text")
    @Expose
    private String get_trial_btn_text;
    @SerializedName("get_trial_text")
    @Expose
    private String get_trial_text;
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
    /**
     * The key is spelled "continue_topayment_text", without an underscore between "to" and
     * "payment". It must stay that way to match the payload, and the getter and setter names
     * follow the same spelling.
     */
    @SerializedName("continue_topayment_text")
    @Expose
    private String continue_topayment_text;
    @SerializedName("select_payment_cycle_text")
    @Expose
    private String select_payment_cycle_text;
    @SerializedName("price_text")
    @Expose
    private String price_text;
    @SerializedName("free_trial_notice_text")
    @Expose
    private String free_trial_notice_text;
    @SerializedName("no_current_subscription_text")
    @Expose
    private String no_current_subscription_text;
    @SerializedName("purchase_text")
    @Expose
    private String purchase_text;
    @SerializedName("additional_packs_text")
    @Expose
    private String additional_packs_text;
    @SerializedName("tap_select_package_text")
    @Expose
    private String tap_select_package_text;
    @SerializedName("not_subscribed_yet_text")
    @Expose
    private String not_subscribed_yet_text;
    @SerializedName("channel_list_text")
    @Expose
    private String channel_list_text;
    @SerializedName("tv_channels_list_text")
    @Expose
    private String tv_channels_list_text;
    @SerializedName("cancel_subscription_text")
    @Expose
    private String cancel_subscription_text;
    @SerializedName("billing_text")
    @Expose
    private String billing_text;
    @SerializedName("package_heading")
    @Expose
    private String package_heading;
    @SerializedName("pkg_detail_heading_text")
    @Expose
    private String pkg_detail_heading_text;
    @SerializedName("pkg_detail_heading2_text")
    @Expose
    private String pkg_detail_heading2_text;
    @SerializedName("cancel_subscription_popup_text")
    @Expose
    private String cancel_subscription_popup_text;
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
    @SerializedName("forgot_text")
    @Expose
    private String forgot_text;
    @SerializedName("payment_pending_text")
    @Expose
    private String payment_pending_text;
    @SerializedName("payment_cancel_text")
    @Expose
    private String payment_cancel_text;
    /**
     * The keys prefixed "smartfren_" form their own group, bound like any other key. Whether one
     * is null depends only on whether the payload carries it. Nothing in this class ties one group
     * to another or fills a missing key from a sibling.
     */
    @SerializedName("smartfren_billing_text")
    @Expose
    private String smartfren_billing_text;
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
    @SerializedName("confirmation_sms_text")
    @Expose
    private String confirmation_sms_text;
    @SerializedName("confirmation_email_text")
    @Expose
    private String confirmation_email_text;
    @SerializedName("thank_you_text")
    @Expose
    private String thank_you_text;
    @SerializedName("smartfren_payment_failure_heading_text")
    @Expose
    private String smartfren_payment_failure_heading_text;
    @SerializedName("smartfren_payment_failure_text")
    @Expose
    private String smartfren_payment_failure_text;
    @SerializedName("casting_to")
    @Expose
    private String casting_to;
    @SerializedName("rent_text")
    @Expose
    private String rent_text;
    /**
     * This value is read through getScreen_language_name like the rest and is not validated or
     * normalised here. An empty string from the payload is kept as is and is distinct from null.
     */
    @SerializedName("screen_language_name")
    @Expose
    private String screen_language_name;
    /**
     * When this key is absent, the getter below returns null like every other field. No fallback
     * message is supplied in this class.
     */
    @SerializedName("stream_error_text")
    @Expose
    private String stream_error_text;

    /**
     * All getters and setters here are plain pass-throughs. A getter returns exactly what Gson or
     * the last setter stored, null included, and a setter accepts null without complaint. Order of
     * calls does not matter, since no method reads another field.
     */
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

    /**
     * Gson binds fields by reflection regardless of where they are declared in the class, so this
     * declaration sitting among the methods is bound the same way as those at the top.
     */
    @SerializedName("smartfren_credit_card_text")
    @Expose
    private String smartfren_credit_card_text;

    /**
     * Accessor names keep the snake_case of the fields, such as getPkg_detail_heading_text. They
     * are not bean-style camelCase, so tools that derive property names from getters see names
     * like "pkg_detail_heading_text". Renaming a field without its accessors, or the reverse,
     * leaves the two out of step. Gson itself uses only the field and its annotation, never these
     * methods.
     */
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

    /**
     * The setters exist so a caller can change or override a string after parsing. Whatever value
     * is set here is what a later Gson serialization of this object writes out under the same key.
     */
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

    /**
     * "checkout_payment_information" sits alongside "pagseguro_checkout_payment_information" and
     * "paypal_checkout_payment_information". Each of the three is bound from its own key and none
     * falls back to the others, so a payload carrying only one of them leaves the other two null.
     */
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



    /**
     * The "get_" at the start of the key doubles up in the accessor name, giving
     * getGet_trial_btn_text. The doubled prefix is correct and must not be collapsed, or callers
     * compiled against this name will break.
     */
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

    /**
     * The key here is "casting_to", with no "_text" suffix unlike most keys. Keep the exact
     * spelling when touching the annotation.
     */
    public String getCasting_to() {
        return casting_to;
    }

    public void setCasting_to(String casting_to) {
        this.casting_to = casting_to;
    }

    /**
     * This accessor pair is bound to "pagseguro_checkout_payment_information". The value is
     * returned unchanged, so any formatting or placeholders in the string are left to the caller.
     */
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
     * This field has a getter but no setter, so the only ways to set it are deserialization or
     * reflection.
     */
    public String getDob_text() {
        return dob_text;
    }

    /**
     * Like the one above, this value is read-only through the public API and is populated only
     * when parsed.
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

    public String getTrailer_text() {
        return trailer_text;
    }

    public void setTrailer_text(String trailer_text) {
        this.trailer_text = trailer_text;
    }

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

    /**
     * The "club_" accessors from here on each read and write a single field, with no grouping,
     * ordering or defaults shared among them. Each one is null until the matching key arrives or
     * its setter is called.
     */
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

    /**
     * This accessor pair follows the same rule as the rest: it returns whatever was stored, null
     * when the key was absent, and the setter overwrites without any checks.
     */
    public String getTo_enjoy_unlimited_content_text() {
        return to_enjoy_unlimited_content_text;
    }

    public void setTo_enjoy_unlimited_content_text(String to_enjoy_unlimited_content_text) {
        this.to_enjoy_unlimited_content_text = to_enjoy_unlimited_content_text;
    }
}
