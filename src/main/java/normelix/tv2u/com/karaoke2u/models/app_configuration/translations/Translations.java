/*
 * Holds the app's display strings as one flat set of String fields that Gson fills from a JSON
 * object. Each field is matched to the key in its @SerializedName, not to the Java field name.
 * Gson writes the fields directly by reflection, so the setters are not on that path, and callers
 * read text through the getters. Any key that is missing or JSON null leaves its field null, and
 * JSON keys with no matching annotation are skipped. Nothing is shared between fields and no call
 * order matters: each getter and setter touches one field, though two accessor pairs reach the
 * same otp resend field.
 */
package normelix.tv2u.com.karaoke2u.models.app_configuration.translations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Translations {

    /**
     * Filled from key popup_noconnectivity, whose getter sits near the end of the class. Key
     * matching is case-sensitive, so a JSON key spelled Popup_noconnectivity would be skipped as
     * unknown and this field would stay null.
     */
    @SerializedName("popup_noconnectivity")
    @Expose
    private String popup_noconnectivity;

    /**
     * Example of the mapping: for input {"streaming_text":"Live"}, Gson stores "Live" here and
     * getStreaming_text() returns it. This field's distance from its accessors has no effect on
     * parsing, because Gson finds fields by reflection rather than by their place in the source.
     */
    @SerializedName("streaming_text")
    @Expose
    private String streaming_text;

    /**
     * Reads a field declared near the end of the class under key screen_settings_name. Java lets a
     * method use a field declared later, so accessors and fields can be moved around
     * independently.
     */
    public String getScreen_settings_name() {
        return screen_settings_name;
    }

    /**
     * Overwrites the stored text for this instance only. Passing null makes later
     * getScreen_settings_name() calls return null, the same result as when the key is absent from
     * the loaded config.
     */
    public void setScreen_settings_name(String screen_settings_name) {
        this.screen_settings_name = screen_settings_name;
    }

    /**
     * Key version_text. Its accessor pair sits next to the lastlogin accessors, far from this
     * declaration.
     */
    @SerializedName("version_text")
    @Expose
    private String version_text;

    /**
     * Declared without private, so any class in this package can read or assign it directly and
     * bypass the accessors. Gson fills it by reflection whatever its access level.
     */
    @SerializedName("profile_heading_text")
    @Expose
    String profile_heading_text;

    /**
     * Returns mylist_text, which is a different key from my_list_text. If the JSON holds
     * {"mylist_text":"A","my_list_text":"B"}, this returns "A" and getMy_list_text() returns "B";
     * when one is null, neither falls back to the other.
     */
    public String getMylist_text() {
        return mylist_text;
    }

    public void setMylist_text(String mylist_text) {
        this.mylist_text = mylist_text;
    }

    /**
     * Bound to key mylist_text through the annotation. Renaming the Java field would not change
     * which JSON key fills it, but editing the annotation string would.
     */
    @SerializedName("mylist_text")
    @Expose
    private String mylist_text;

    /**
     * Key watchhistory_text, kept apart from watch_history_text further down. The two are filled
     * independently, and a config may supply either, both or neither.
     */
    @SerializedName("watchhistory_text")
    @Expose
    private String watchhistory_text;

    /**
     * Returns null when the loaded config lacks watchhistory_text. No default text is substituted
     * anywhere in this class.
     */
    public String getWatchhistory_text() {
        return watchhistory_text;
    }

    public void setWatchhistory_text(String watchhistory_text) {
        this.watchhistory_text = watchhistory_text;
    }

    /**
     * Plain read of a package-visible field, so the result also reflects any direct assignment
     * made by code in the same package.
     */
    public String getProfile_heading_text() {
        return profile_heading_text;
    }

    public void setProfile_heading_text(String profile_heading_text) {
        this.profile_heading_text = profile_heading_text;
    }

    /**
     * Reads profile_signout_text, a separate key from sign_out_text. Changing one in the config
     * leaves what the other returns unchanged.
     */
    public String getProfile_signout_text() {
        return profile_signout_text;
    }

    public void setProfile_signout_text(String profile_signout_text) {
        this.profile_signout_text = profile_signout_text;
    }

    /**
     * Package-visible like profile_heading_text. Key home_heading_text has nothing to do with
     * home_text below; each field is filled only from its own key.
     */
    @SerializedName("home_heading_text")
    @Expose
    String home_heading_text;

    public String getHome_heading_text() {
        return home_heading_text;
    }

    public void setHome_heading_text(String home_heading_text) {
        this.home_heading_text = home_heading_text;
    }

    /**
     * Reads a field declared just after this pair of methods. Source order matters to neither Java
     * nor Gson here.
     */
    public String getTopvendors_text() {
        return topvendors_text;
    }

    public void setTopvendors_text(String topvendors_text) {
        this.topvendors_text = topvendors_text;
    }

    /**
     * Key topvendors_text, separate from vendors_text. A config that gives only vendors_text
     * leaves this field null.
     */
    @SerializedName("topvendors_text")
    @Expose
    String topvendors_text;

    /**
     * Returns profile_editprofile_text, not edit_profile_text, so the two can carry different
     * wording in the same config.
     */
    public String getProfile_editprofile_text() {
        return profile_editprofile_text;
    }

    public void setProfile_editprofile_text(String profile_editprofile_text) {
        this.profile_editprofile_text = profile_editprofile_text;
    }

    /**
     * Returns profile_settings_text. leftmenu_settings_text and screen_settings_name are separate
     * keys with fields of their own.
     */
    public String getProfile_settings_text() {
        return profile_settings_text;
    }

    public void setProfile_settings_text(String profile_settings_text) {
        this.profile_settings_text = profile_settings_text;
    }

    /**
     * Returns profile_subscription_text. subscription_text and no_current_subscription_text live
     * in different fields and are not consulted here.
     */
    public String getProfile_subscription_text() {
        return profile_subscription_text;
    }

    public void setProfile_subscription_text(String profile_subscription_text) {
        this.profile_subscription_text = profile_subscription_text;
    }

    /**
     * Reads profile_mydevices_text. my_devices and devicemanager_text are separate keys that this
     * getter never reads.
     */
    public String getProfile_mydevices_text() {
        return profile_mydevices_text;
    }

    public void setProfile_mydevices_text(String profile_mydevices_text) {
        this.profile_mydevices_text = profile_mydevices_text;
    }

    /**
     * Returns profile_notification_text. notifications_text and notification_settings_title are
     * separate keys, each with its own field.
     */
    public String getProfile_notification_text() {
        return profile_notification_text;
    }

    public void setProfile_notification_text(String profile_notification_text) {
        this.profile_notification_text = profile_notification_text;
    }

    /**
     * Reads one of three private profile_* fields, unlike the package-visible profile_* fields
     * declared just before them.
     */
    public String getProfile_package_purchase_text() {
        return profile_package_purchase_text;
    }

    public void setProfile_package_purchase_text(String profile_package_purchase_text) {
        this.profile_package_purchase_text = profile_package_purchase_text;
    }

    public String getProfile_package_expiry_text() {
        return profile_package_expiry_text;
    }

    public void setProfile_package_expiry_text(String profile_package_expiry_text) {
        this.profile_package_expiry_text = profile_package_expiry_text;
    }

    /**
     * Returns the stored profile_payment_method_text as is. This class holds text only and has no
     * data about any payment method.
     */
    public String getProfile_payment_method_text() {
        return profile_payment_method_text;
    }

    public void setProfile_payment_method_text(String profile_payment_method_text) {
        this.profile_payment_method_text = profile_payment_method_text;
    }

    /**
     * This field and the following profile_* fields up to profile_notification_text have default
     * access, while the next three are private. The difference matters only to same-package code
     * that touches fields without going through the accessors.
     */
    @SerializedName("profile_signout_text")
    @Expose
    String profile_signout_text;

    @SerializedName("profile_subscription_text")
    @Expose
    String profile_subscription_text;

    @SerializedName("profile_settings_text")
    @Expose
    String profile_settings_text;

    @SerializedName("profile_editprofile_text")
    @Expose
    String profile_editprofile_text;

    @SerializedName("profile_mydevices_text")
    @Expose
    String profile_mydevices_text;

    @SerializedName("profile_notification_text")
    @Expose
    String profile_notification_text;

    /**
     * Private, unlike the six profile_* fields just above. Key profile_package_purchase_text; its
     * accessors are declared above these fields.
     */
    @SerializedName("profile_package_purchase_text")
    @Expose
    private String profile_package_purchase_text;

    @SerializedName("profile_package_expiry_text")
    @Expose
    private String profile_package_expiry_text;

    @SerializedName("profile_payment_method_text")
    @Expose
    private String profile_payment_method_text;

    /**
     * The three leftmenu_* keys also have package access. Their accessors follow right after them,
     * and about_text and leftmenu_about_text are filled separately.
     */
    @SerializedName("leftmenu_termsofuse_text")
    @Expose
    String leftmenu_termsofuse_text;

    @SerializedName("leftmenu_settings_text")
    @Expose
    String leftmenu_settings_text;

    @SerializedName("leftmenu_about_text")
    @Expose
    String leftmenu_about_text;

    /**
     * Returns null until the config supplies leftmenu_termsofuse_text. terms_text and
     * terms_conditions_declare are other keys and are not consulted.
     */
    public String getLeftmenu_termsofuse_text() {
        return leftmenu_termsofuse_text;
    }

    public void setLeftmenu_termsofuse_text(String leftmenu_termsofuse_text) {
        this.leftmenu_termsofuse_text = leftmenu_termsofuse_text;
    }

    public String getLeftmenu_settings_text() {
        return leftmenu_settings_text;
    }

    public void setLeftmenu_settings_text(String leftmenu_settings_text) {
        this.leftmenu_settings_text = leftmenu_settings_text;
    }

    public String getLeftmenu_about_text() {
        return leftmenu_about_text;
    }

    /**
     * Replaces the about label for this instance. It does not touch about_text, which has its own
     * accessor pair.
     */
    public void setLeftmenu_about_text(String leftmenu_about_text) {
        this.leftmenu_about_text = leftmenu_about_text;
    }

    /**
     * Key categories_text with package access. Its accessor pair is placed after the vendors_text
     * field rather than beside this declaration.
     */
    @SerializedName("categories_text")
    @Expose
    String categories_text;

    /**
     * Reads the package-visible vendors_text. topvendors_text is a different field and is not used
     * as a fallback.
     */
    public String getVendors_text() {
        return vendors_text;
    }

    public void setVendors_text(String vendors_text) {
        this.vendors_text = vendors_text;
    }

    @SerializedName("vendors_text")
    @Expose
    String vendors_text;

    public String getCategories_text() {
        return categories_text;
    }

    public void setCategories_text(String categories_text) {
        this.categories_text = categories_text;
    }

    /**
     * Returns tap_to_login_text. login_here_text and signin_login_btn_text are separate keys.
     */
    public String getTap_to_login_text() {
        return tap_to_login_text;
    }

    public void setTap_to_login_text(String tap_to_login_text) {
        this.tap_to_login_text = tap_to_login_text;
    }

    @SerializedName("tap_to_login_text")
    @Expose
    private String tap_to_login_text;

    /**
     * Reads not_login_text, which is separate from user_not_login; the two keys are filled
     * independently of each other.
     */
    public String getNot_login_text() {
        return not_login_text;
    }

    public void setNot_login_text(String not_login_text) {
        this.not_login_text = not_login_text;
    }

    @SerializedName("not_login_text")
    @Expose
    private String not_login_text;

    /**
     * Returns the package-visible signinjoin_text as Gson or a setter left it.
     */
    public String getSigninjoin_text() {
        return signinjoin_text;
    }

    public void setSigninjoin_text(String signinjoin_text) {
        this.signinjoin_text = signinjoin_text;
    }

    @SerializedName("signinjoin_text")
    @Expose
    String signinjoin_text;

    /**
     * Only returns the stored message string. No comparison of passwords or anything else happens
     * in this class.
     */
    public String getError_new_old_same_pw() {
        return error_new_old_same_pw;
    }

    public void setError_new_old_same_pw(String error_new_old_same_pw) {
        this.error_new_old_same_pw = error_new_old_same_pw;
    }

    @SerializedName("error_new_old_same_pw")
    @Expose
    private String error_new_old_same_pw;

    /**
     * Returns no_channel_available_text. no_items_to_display and no_item_found_filter_text are
     * separate keys.
     */
    public String getNo_channel_available_text() {
        return no_channel_available_text;
    }

    public void setNo_channel_available_text(String no_channel_available_text) {
        this.no_channel_available_text = no_channel_available_text;
    }

    @SerializedName("no_channel_available_text")
    @Expose
    private String no_channel_available_text;


    public String getStreaming_text() {
        return streaming_text;
    }

    /**
     * With Gson's default settings, a null field is left out when the object is written back to
     * JSON, so setting null here also drops streaming_text from any serialized copy.
     */
    public void setStreaming_text(String streaming_text) {
        this.streaming_text = streaming_text;
    }

    /**
     * Key auto_text, unrelated to auto_renew_text; each has its own field and accessor pair.
     */
    @SerializedName("auto_text")
    @Expose
    private String auto_text;

    public String getAuto_text() {
        return auto_text;
    }

    public void setAuto_text(String auto_text) {
        this.auto_text = auto_text;
    }

    /**
     * Each search_guide_* getter returns only its own key. If a config supplies search_guide but
     * not search_guide_vod_live_only, this returns null rather than the general guide text.
     */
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

    /**
     * Returns search_guide_radio_only. search_guide_live_radio_only and
     * search_guide_vod_radio_only are two more keys, each in its own field.
     */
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

    /**
     * The four search_guide_* fields declared here sit apart from the rest of that family, which
     * appear near the end of the class; placement does not affect parsing.
     */
    @SerializedName("search_guide_vod_live_only")
    @Expose
    private String search_guide_vod_live_only;

    @SerializedName("search_guide_vod_radio_only")
    @Expose
    private String search_guide_vod_radio_only;

    @SerializedName("search_guide_radio_only")
    @Expose
    private String search_guide_radio_only;
    @SerializedName("search_guide_vod_only")
    @Expose
    private String search_guide_vod_only;

    /**
     * Reads gateway_text, whose field is declared after the rent and checkout fields further down.
     */
    public String getGateway_text() {
        return gateway_text;
    }

    public void setGateway_text(String gateway_text) {
        this.gateway_text = gateway_text;
    }

    /**
     * Returns rent_text. This class holds labels only and no rental state or prices.
     */
    public String getRent_text() {
        return rent_text;
    }

    public void setRent_text(String rent_text) {
        this.rent_text = rent_text;
    }

    /**
     * Key rent_text. The getter above reads it and the setter above replaces it.
     */
    @SerializedName("rent_text")
    @Expose
    private String rent_text;
    /**
     * Returns checkout_back_to_home as stored. No navigation logic lives here.
     */
    public String getCheckout_back_to_home() {
        return checkout_back_to_home;
    }

    public void setCheckout_back_to_home(String checkout_back_to_home) {
        this.checkout_back_to_home = checkout_back_to_home;
    }

    @SerializedName("checkout_back_to_home")
    @Expose
    private String checkout_back_to_home;

    /**
     * Key gateway_text, the field behind getGateway_text() above.
     */
    @SerializedName("gateway_text")
    @Expose
    private String gateway_text;


    /**
     * The heading counterpart of the failure text getter that follows. The two read different keys
     * and can be null independently.
     */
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

    /**
     * Reads a success message from its own key. The other success keys with different prefixes are
     * separate fields and are not consulted.
     */
    public String getPaypal_payment_success_text() {
        return paypal_payment_success_text;
    }

    public void setPaypal_payment_success_text(String paypal_payment_success_text) {
        this.paypal_payment_success_text = paypal_payment_success_text;
    }

    /**
     * Returns confirmation_email_text. confirmation_sms_text is a separate key with its own field.
     */
    public String getConfirmation_email_text() {
        return confirmation_email_text;
    }

    public void setConfirmation_email_text(String confirmation_email_text) {
        this.confirmation_email_text = confirmation_email_text;
    }

    /**
     * One of several checkout information strings, next to checkout_payment_information and
     * another gateway-specific key. Each has its own field; callers decide which one to read.
     */
    public String getPaypal_checkout_payment_information() {
        return paypal_checkout_payment_information;
    }

    public void setPaypal_checkout_payment_information(String paypal_checkout_payment_information) {
        this.paypal_checkout_payment_information = paypal_checkout_payment_information;
    }

    /**
     * Returns continue_topayment_text, which is distinct from continue_text and from the other
     * continue key declared further down.
     */
    public String getContinue_topayment_text() {
        return continue_topayment_text;
    }

    public void setContinue_topayment_text(String continue_topayment_text) {
        this.continue_topayment_text = continue_topayment_text;
    }

    /**
     * Reads validity_text, whose field is declared in the alphabetical block near the end of the
     * class.
     */
    public String getValidity_text() {
        return validity_text;
    }

    public void setValidity_text(String validity_text) {
        this.validity_text = validity_text;
    }

    /**
     * Key view_details_text. Its accessors are several hundred lines below, next to the purchase
     * accessors.
     */
    @SerializedName("view_details_text")
    @Expose
    private String view_details_text;

    /**
     * Key select_payment_cycle_text. Its getter and setter follow the purchase_text accessors
     * further down.
     */
    @SerializedName("select_payment_cycle_text")
    @Expose
    private String select_payment_cycle_text;


    /**
     * Returns the checkout information string for a second gateway key. It is independent of
     * checkout_payment_information and never falls back to it.
     */
    public String getPagseguro_checkout_payment_information() {
        return pagseguro_checkout_payment_information;
    }

    public void setPagseguro_checkout_payment_information(String pagseguro_checkout_payment_information) {
        this.pagseguro_checkout_payment_information = pagseguro_checkout_payment_information;
    }

    @SerializedName("pagseguro_checkout_payment_information")
    @Expose
    private String pagseguro_checkout_payment_information;

    /**
     * Key casting_to, one of several keys without a _text suffix. Gson matches the whole
     * annotation string, with or without a suffix.
     */
    @SerializedName("casting_to")
    @Expose
    private String casting_to;


    public String getCasting_to() {
        return casting_to;
    }

    public void setCasting_to(String casting_to) {
        this.casting_to = casting_to;
    }

    /**
     * Returns tap_select_package_text. The fields behind this and the next two getters are
     * declared together just after the accessors.
     */
    public String getTap_select_package_text() {
        return tap_select_package_text;
    }

    public void setTap_select_package_text(String tap_select_package_text) {
        this.tap_select_package_text = tap_select_package_text;
    }

    /**
     * Returns no_current_subscription_text. It holds no subscription state; the name describes
     * only which string it reads.
     */
    public String getNo_current_subscription_text() {
        return no_current_subscription_text;
    }

    public void setNo_current_subscription_text(String no_current_subscription_text) {
        this.no_current_subscription_text = no_current_subscription_text;
    }

    /**
     * Reads no_purchase_history_text, separate from purchase_history, which has its own field.
     */
    public String getNo_purchase_history_text() {
        return no_purchase_history_text;
    }

    public void setNo_purchase_history_text(String no_purchase_history_text) {
        this.no_purchase_history_text = no_purchase_history_text;
    }

    @SerializedName("tap_select_package_text")
    @Expose
    private String tap_select_package_text;

    @SerializedName("no_current_subscription_text")
    @Expose
    private String no_current_subscription_text;

    @SerializedName("no_purchase_history_text")
    @Expose
    private String no_purchase_history_text;


    /**
     * Returns stream_error_text. error_text is another key with its own accessors.
     */
    public String getStream_error_text() {
        return stream_error_text;
    }

    public void setStream_error_text(String stream_error_text) {
        this.stream_error_text = stream_error_text;
    }

    @SerializedName("stream_error_text")
    @Expose
    private String stream_error_text;

    /**
     * Key additional_packs_text. Like the others, a JSON null and a missing key both leave it
     * null.
     */
    @SerializedName("additional_packs_text")
    @Expose
    private String additional_packs_text;

    public String getAdditional_packs_text() {
        return additional_packs_text;
    }

    public void setAdditional_packs_text(String additional_packs_text) {
        this.additional_packs_text = additional_packs_text;
    }

    /**
     * The getter is named getGet_trial_text because the key itself begins with get_. Gson ignores
     * accessor names, so the doubled prefix has no effect on parsing.
     */
    public String getGet_trial_text() {
        return get_trial_text;
    }

    public void setGet_trial_text(String get_trial_text) {
        this.get_trial_text = get_trial_text;
    }

    /**
     * Returns get_trial_btn_text, a separate key from get_trial_text above.
     */
    public String getGet_trial_btn_text() {
        return get_trial_btn_text;
    }

    public void setGet_trial_btn_text(String get_trial_btn_text) {
        this.get_trial_btn_text = get_trial_btn_text;
    }

    @SerializedName("get_trial_text")
    @Expose
    private String get_trial_text;

    @SerializedName("get_trial_btn_text")
    @Expose
    private String get_trial_btn_text;

    /**
     * Returns channel_list_text. tv_channels_list_text and channels_text are two other keys with
     * their own fields.
     */
    public String getChannel_list_text() {
        return channel_list_text;
    }

    public void setChannel_list_text(String channel_list_text) {
        this.channel_list_text = channel_list_text;
    }

    /**
     * Returns stored text only. No layout or orientation state is kept in this class;
     * vertical_text is the companion key.
     */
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

    /**
     * Returns premium_channel_tag exactly as the config gave it. No channel data is held here.
     */
    public String getPremium_channel_tag() {
        return premium_channel_tag;
    }

    public void setPremium_channel_tag(String premium_channel_tag) {
        this.premium_channel_tag = premium_channel_tag;
    }

    /**
     * The fields behind the four getters above are declared together here, after their accessors.
     */
    @SerializedName("channel_list_text")
    @Expose
    private String channel_list_text;

    @SerializedName("horizontal_text")
    @Expose
    private String horizontal_text;

    @SerializedName("vertical_text")
    @Expose
    private String vertical_text;

    @SerializedName("premium_channel_tag")
    @Expose
    private String premium_channel_tag;


    /**
     * Returns payment_expiry_text. The expiry-related keys expired_text, expiry_text and
     * expires_in_text are separate fields.
     */
    public String getPayment_expiry_text() {
        return payment_expiry_text;
    }

    public void setPayment_expiry_text(String payment_expiry_text) {
        this.payment_expiry_text = payment_expiry_text;
    }

    /**
     * Reads free_trial_notice_text. It has no link to get_trial_text or get_trial_btn_text.
     */
    public String getFree_trial_notice_text() {
        return free_trial_notice_text;
    }

    public void setFree_trial_notice_text(String free_trial_notice_text) {
        this.free_trial_notice_text = free_trial_notice_text;
    }

    public String getSelect_contract_prices_text() {
        return select_contract_prices_text;
    }

    public void setSelect_contract_prices_text(String select_contract_prices_text) {
        this.select_contract_prices_text = select_contract_prices_text;
    }

    /**
     * Returns payment_pending_text. This class keeps no payment status, only the labels for each
     * case.
     */
    public String getPayment_pending_text() {
        return payment_pending_text;
    }

    public void setPayment_pending_text(String payment_pending_text) {
        this.payment_pending_text = payment_pending_text;
    }

    /**
     * Returns payment_cancel_text, separate from cancel_text and cancel_subscription_text.
     */
    public String getPayment_cancel_text() {
        return payment_cancel_text;
    }

    public void setPayment_cancel_text(String payment_cancel_text) {
        this.payment_cancel_text = payment_cancel_text;
    }

    /**
     * Reads checkout_payment_information. The gateway-prefixed checkout keys are stored in their
     * own fields and are never merged with this one.
     */
    public String getCheckout_payment_information() {
        return checkout_payment_information;
    }

    public void setCheckout_payment_information(String checkout_payment_information) {
        this.checkout_payment_information = checkout_payment_information;
    }

    /**
     * Returns package_tagline_text as stored.
     */
    public String getPackage_tagline_text() {
        return package_tagline_text;
    }

    public void setPackage_tagline_text(String package_tagline_text) {
        this.package_tagline_text = package_tagline_text;
    }

    /**
     * One of several forgot-related keys (forgot_text, heading_forgot, text_forgot, popup_forgot,
     * signin_forgot_password and forgotpassword_text), each in its own field. This getter returns
     * only forgot_text.
     */
    public String getForgot_text() {
        return forgot_text;
    }

    public void setForgot_text(String forgot_text) {
        this.forgot_text = forgot_text;
    }

    /**
     * Returns not_subscribed_yet_text. It reflects no subscription state.
     */
    public String getNot_subscribed_yet_text() {
        return not_subscribed_yet_text;
    }

    public void setNot_subscribed_yet_text(String not_subscribed_yet_text) {
        this.not_subscribed_yet_text = not_subscribed_yet_text;
    }

    /**
     * The annotation string genre_preferrences_popup_title_text must match the config key
     * character for character. Changing its spelling would leave the field null for configs that
     * use the current spelling.
     */
    public String getGenre_preferrences_popup_title_text() {
        return genre_preferrences_popup_title_text;
    }

    public void setGenre_preferrences_popup_title_text(String genre_preferrences_popup_title_text) {
        this.genre_preferrences_popup_title_text = genre_preferrences_popup_title_text;
    }

    public String getGenre_preferrences_popup_tagline_text() {
        return genre_preferrences_popup_tagline_text;
    }

    public void setGenre_preferrences_popup_tagline_text(String genre_preferrences_popup_tagline_text) {
        this.genre_preferrences_popup_tagline_text = genre_preferrences_popup_tagline_text;
    }

    /**
     * Reads genre_preferrences_text. The two popup keys with the same prefix are separate fields.
     */
    public String getGenre_preferrences_text() {
        return genre_preferrences_text;
    }

    public void setGenre_preferrences_text(String genre_preferrences_text) {
        this.genre_preferrences_text = genre_preferrences_text;
    }

    /**
     * Returns tv_channels_list_text, which is independent of channel_list_text.
     */
    public String getTv_channels_list_text() {
        return tv_channels_list_text;
    }

    public void setTv_channels_list_text(String tv_channels_list_text) {
        this.tv_channels_list_text = tv_channels_list_text;
    }

    /**
     * Returns cancel_subscription_popup_text. cancel_subscription_text holds a separate string.
     */
    public String getCancel_subscription_popup_text() {
        return cancel_subscription_popup_text;
    }

    public void setCancel_subscription_popup_text(String cancel_subscription_popup_text) {
        this.cancel_subscription_popup_text = cancel_subscription_popup_text;
    }

    /**
     * Reads screen_language_name, separate from settings_language, although both concern language
     * labels.
     */
    public String getScreen_language_name() {
        return screen_language_name;
    }

    public void setScreen_language_name(String screen_language_name) {
        this.screen_language_name = screen_language_name;
    }

    /**
     * Returns billing_text. The two prefixed billing keys declared further up are not consulted.
     */
    public String getBilling_text() {
        return billing_text;
    }

    public void setBilling_text(String billing_text) {
        this.billing_text = billing_text;
    }

    /**
     * Returns price_text as a String. No amount or currency is parsed from it here.
     */
    public String getPrice_text() {
        return price_text;
    }

    public void setPrice_text(String price_text) {
        this.price_text = price_text;
    }

    public String getCancel_subscription_text() {
        return cancel_subscription_text;
    }

    public void setCancel_subscription_text(String cancel_subscription_text) {
        this.cancel_subscription_text = cancel_subscription_text;
    }

    /**
     * Returns indonesian_channels_text as stored in the config.
     */
    public String getIndonesian_channels_text() {
        return indonesian_channels_text;
    }

    public void setIndonesian_channels_text(String indonesian_channels_text) {
        this.indonesian_channels_text = indonesian_channels_text;
    }

    /**
     * Returns incomplete_profile_text. The profile itself is not checked here.
     */
    public String getIncomplete_profile_text() {
        return incomplete_profile_text;
    }

    public void setIncomplete_profile_text(String incomplete_profile_text) {
        this.incomplete_profile_text = incomplete_profile_text;
    }

    /**
     * Reads package_heading. packages_text and the pkg_detail heading keys are stored separately.
     */
    public String getPackage_heading() {
        return package_heading;
    }

    public void setPackage_heading(String package_heading) {
        this.package_heading = package_heading;
    }

    /**
     * Returns the view_details_text field declared near the payment fields higher up.
     */
    public String getView_details_text() {
        return view_details_text;
    }

    public void setView_details_text(String view_details_text) {
        this.view_details_text = view_details_text;

    }

    /**
     * Returns purchase_text. purchase_history and the two tvod_purchase keys are different fields.
     */
    public String getPurchase_text() {
        return purchase_text;
    }

    public void setPurchase_text(String purchase_text) {
        this.purchase_text = purchase_text;
    }

    /**
     * Reads select_payment_cycle_text, whose field is declared just after view_details_text.
     */
    public String getSelect_payment_cycle_text() {
        return select_payment_cycle_text;
    }

    public void setSelect_payment_cycle_text(String select_payment_cycle_text) {
        this.select_payment_cycle_text = select_payment_cycle_text;
    }

    /**
     * Returns the credit-card key named in the field annotation just below. It stays null until
     * Gson or the setter supplies it.
     */
    public String getSmartfren_credit_card_text() {
        return smartfren_credit_card_text;
    }

    public void setSmartfren_credit_card_text(String smartfren_credit_card_text) {
        this.smartfren_credit_card_text = smartfren_credit_card_text;
    }

    @SerializedName("smartfren_credit_card_text")
    @Expose
    private String smartfren_credit_card_text;

    /**
     * pkg_detail_heading_text and pkg_detail_heading2_text are two separate keys. The 2 is part of
     * the key name, not an index, so no list lies behind them.
     */
    @SerializedName("pkg_detail_heading_text")
    @Expose
    private String pkg_detail_heading_text;
    @SerializedName("pkg_detail_heading2_text")
    @Expose
    private String pkg_detail_heading2_text;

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

    /**
     * Returns a failure message for one prefixed gateway key. Its heading counterpart is read by
     * the method a few lines below.
     */
    public String getSmartfren_payment_failure_text() {
        return smartfren_payment_failure_text;
    }

    public void setSmartfren_payment_failure_text(String smartfren_payment_failure_text) {
        this.smartfren_payment_failure_text = smartfren_payment_failure_text;
    }

    @SerializedName("smartfren_payment_failure_text")
    @Expose
    private String smartfren_payment_failure_text;

    /**
     * Reads the failure heading, which is independent of the failure text above; either may be
     * null when the other is set.
     */
    public String getSmartfren_payment_failure_heading_text() {
        return smartfren_payment_failure_heading_text;
    }

    public void setSmartfren_payment_failure_heading_text(String smartfren_payment_failure_heading_text) {
        this.smartfren_payment_failure_heading_text = smartfren_payment_failure_heading_text;
    }

    @SerializedName("smartfren_payment_failure_heading_text")
    @Expose
    private String smartfren_payment_failure_heading_text;

    /**
     * Returns thank_you_text as stored.
     */
    public String getThank_you_text() {
        return thank_you_text;
    }

    public void setThank_you_text(String thank_you_text) {
        this.thank_you_text = thank_you_text;
    }

    @SerializedName("thank_you_text")
    @Expose
    private String thank_you_text;

    /**
     * Returns confirmation_sms_text. confirmation_email_text is read by its own getter.
     */
    public String getConfirmation_sms_text() {
        return confirmation_sms_text;
    }

    public void setConfirmation_sms_text(String confirmation_sms_text) {
        this.confirmation_sms_text = confirmation_sms_text;
    }

    @SerializedName("confirmation_sms_text")
    @Expose
    private String confirmation_sms_text;
    /**
     * Key renew_expiry_indication_text. Nothing here calculates renewal or expiry dates.
     */
    @SerializedName("renew_expiry_indication_text")
    @Expose
    private String renew_expiry_indication_text;

    public String getRenew_expiry_indication_text() {
        return renew_expiry_indication_text;
    }

    public void setRenew_expiry_indication_text(String renew_expiry_indication_text) {
        this.renew_expiry_indication_text = renew_expiry_indication_text;
    }

    /**
     * The 2 in this key makes it a different key from the success key declared a few lines below.
     * Supplying one leaves the other null.
     */
    public String getSmartfren_payment2_success_text() {
        return smartfren_payment2_success_text;
    }

    public void setSmartfren_payment2_success_text(String smartfren_payment2_success_text) {
        this.smartfren_payment2_success_text = smartfren_payment2_success_text;
    }

    @SerializedName("smartfren_payment2_success_text")
    @Expose
    private String smartfren_payment2_success_text;

    public String getSmartfren_payment_success_text() {
        return smartfren_payment_success_text;
    }

    public void setSmartfren_payment_success_text(String smartfren_payment_success_text) {
        this.smartfren_payment_success_text = smartfren_payment_success_text;
    }

    @SerializedName("smartfren_payment_success_text")
    @Expose
    private String smartfren_payment_success_text;

    /**
     * Returns order_confirmation_text. The class holds no order data.
     */
    public String getOrder_confirmation_text() {
        return order_confirmation_text;
    }

    public void setOrder_confirmation_text(String order_confirmation_text) {
        this.order_confirmation_text = order_confirmation_text;
    }

    @SerializedName("order_confirmation_text")
    @Expose
    private String order_confirmation_text;
    /**
     * Another continue key, distinct from continue_text and continue_topayment_text.
     */
    @SerializedName("smartfren_continue_text")
    @Expose
    private String smartfren_continue_text;

    public String getSmartfren_continue_text() {
        return smartfren_continue_text;
    }

    public void setSmartfren_continue_text(String smartfren_continue_text) {
        this.smartfren_continue_text = smartfren_continue_text;
    }

    /**
     * Reads the first of two prefixed billing keys. The second, with 2 in its name, is an
     * unrelated field.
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

    /**
     * The two billing fields are declared after their accessors. Each is matched only by its exact
     * annotation string.
     */
    @SerializedName("smartfren_billing_text")
    @Expose
    private String smartfren_billing_text;
    @SerializedName("smartfren_billing2_text")
    @Expose
    private String smartfren_billing2_text;

    /**
     * Returns invalid_pin_text, whose field is declared after the otp resend accessors.
     */
    public String getInvalid_pin_text() {
        return invalid_pin_text;
    }

    public void setInvalid_pin_text(String invalid_pin_text) {
        this.invalid_pin_text = invalid_pin_text;
    }

    /**
     * Reads the same field as getOtp_resend_info() further down. Both accessor pairs share
     * otp_resend_info_text, so a value set through either setter is visible through both getters.
     */
    public String getOtp_resend_info_text() {
        return otp_resend_info_text;
    }

    public void setOtp_resend_info_text(String otp_resend_info_text) {
        this.otp_resend_info_text = otp_resend_info_text;
    }

    /**
     * Returns invalid_number_text. enter_valid_phone_number holds a separate message.
     */
    public String getInvalid_number_text() {
        return invalid_number_text;
    }

    public void setInvalid_number_text(String invalid_number_text) {
        this.invalid_number_text = invalid_number_text;
    }

    /**
     * The single storage slot behind two accessor pairs. Gson fills it only from key
     * otp_resend_info_text, and no field here is annotated otp_resend_info, so a config using that
     * shorter key leaves it null.
     */
    @SerializedName("otp_resend_info_text")
    @Expose
    private String otp_resend_info_text;

    @SerializedName("invalid_number_text")
    @Expose
    private String invalid_number_text;

    /**
     * Despite its shorter name, returns otp_resend_info_text, the same value as
     * getOtp_resend_info_text(). For example, after setOtp_resend_info_text("X") this returns "X".
     */
    public String getOtp_resend_info() {
        return otp_resend_info_text;
    }

    /**
     * Writes otp_resend_info_text, replacing whatever Gson or setOtp_resend_info_text stored. The
     * last call to either setter wins.
     */
    public void setOtp_resend_info(String otp_resend_info) {
        this.otp_resend_info_text = otp_resend_info;
    }

    /**
     * Key invalid_pin_text. pc_pin_empty and pc_pin_character_limit are separate fields.
     */
    @SerializedName("invalid_pin_text")
    @Expose
    private String invalid_pin_text;

    /**
     * signin_info_text, signup_tpn_info_text and checkout_info_text are declared together here and
     * read by the getters that follow.
     */
    @SerializedName("signin_info_text")
    @Expose
    private String signin_info_text;
    @SerializedName("signup_tpn_info_text")
    @Expose
    private String signup_tpn_info_text;
    @SerializedName("checkout_info_text")
    @Expose
    private String checkout_info_text;


    public String getSignin_info_text() {
        return signin_info_text;
    }

    public void setSignin_info_text(String signin_info_text) {
        this.signin_info_text = signin_info_text;
    }

    /**
     * Returns signup_tpn_info_text exactly as given. No part of the key is interpreted here.
     */
    public String getSignup_tpn_info_text() {
        return signup_tpn_info_text;
    }

    public void setSignup_tpn_info_text(String signup_tpn_info_text) {
        this.signup_tpn_info_text = signup_tpn_info_text;
    }

    /**
     * Returns checkout_info_text, which is not the same key as checkout_payment_information.
     */
    public String getCheckout_info_text() {
        return checkout_info_text;
    }

    public void setCheckout_info_text(String checkout_info_text) {
        this.checkout_info_text = checkout_info_text;
    }

    /**
     * Key already_member_text. Its accessors follow directly below the field.
     */
    @SerializedName("already_member_text")
    @Expose
    private String already_member_text;
    public String getAlready_member_text() {
        return already_member_text;
    }

    public void setAlready_member_text(String already_member_text) {
        this.already_member_text = already_member_text;
    }

    @SerializedName("login_here_text")
    @Expose
    private String login_here_text;


    /**
     * Returns login_here_text. tap_to_login_text and signin_login_btn_text stay separate.
     */
    public String getLogin_here_text() {
        return login_here_text;

    }

    public void setLogin_here_text(String login_here_text) {
        this.login_here_text = login_here_text;
    }

    /**
     * Key start_watching_text. It is a label only; playback is not started from here.
     */
    @SerializedName("start_watching_text")
    @Expose
    private String start_watching_text;
    public String getStart_watching_text() {
        return start_watching_text;
    }

    public void setStart_watching_text(String start_watching_text) {
        this.start_watching_text = start_watching_text;
    }

    /**
     * Returns a String, not a boolean. Nothing in this class makes a decision from its value.
     */
    public String getSmartfren_user_detection() {
        return smartfren_user_detection;
    }

    public void setSmartfren_user_detection(String smartfren_user_detection) {
        this.smartfren_user_detection = smartfren_user_detection;
    }

    @SerializedName("smartfren_user_detection")
    @Expose
    private String smartfren_user_detection;

    /**
     * Returns the welcome string under its prefixed key. It is null when the config omits that
     * key.
     */
    public String getWelcome_smartfren_user() {
        return welcome_smartfren_user;
    }

    public void setWelcome_smartfren_user(String welcome_smartfren_user) {
        this.welcome_smartfren_user = welcome_smartfren_user;
    }

    @SerializedName("welcome_smartfren_user")
    @Expose
    private String welcome_smartfren_user;

    /**
     * Returns message text only. No phone number validation happens in this class.
     */
    public String getEnter_valid_phone_number() {
        return enter_valid_phone_number;
    }

    public void setEnter_valid_phone_number(String enter_valid_phone_number) {
        this.enter_valid_phone_number = enter_valid_phone_number;
    }

    @SerializedName("enter_valid_phone_number")
    @Expose
    private String enter_valid_phone_number;

    /**
     * Reads enter_valid_email_or_number, separate from email_not_valid and invalid_number_text.
     */
    public String getEnter_valid_email_or_number() {
        return enter_valid_email_or_number;
    }

    public void setEnter_valid_email_or_number(String enter_valid_email_or_number) {
        this.enter_valid_email_or_number = enter_valid_email_or_number;
    }

    /**
     * Returns whatever string the config holds under six_digit_code. Nothing here checks or
     * enforces a length of six.
     */
    public String getSix_digit_code() {
        return six_digit_code;
    }

    public void setSix_digit_code(String six_digit_code) {
        this.six_digit_code = six_digit_code;
    }

    /**
     * Returns enter_otp_text. The otp confirmation and receive keys are stored in their own
     * fields.
     */
    public String getEnter_otp_text() {
        return enter_otp_text;
    }

    public void setEnter_otp_text(String enter_otp_text) {
        this.enter_otp_text = enter_otp_text;
    }

    /**
     * Returns resend_text. It is separate from both otp resend accessor pairs, which share another
     * field.
     */
    public String getResend_text() {
        return resend_text;
    }

    public void setResend_text(String resend_text) {
        this.resend_text = resend_text;
    }

    /**
     * Reads otp_confirmation_heading. The matching body text comes from
     * getOtp_confirmation_text().
     */
    public String getOtp_confirmation_heading() {
        return otp_confirmation_heading;
    }

    public void setOtp_confirmation_heading(String otp_confirmation_heading) {
        this.otp_confirmation_heading = otp_confirmation_heading;
    }

    public String getOtp_confirmation_text() {
        return otp_confirmation_text;
    }

    public void setOtp_confirmation_text(String otp_confirmation_text) {
        this.otp_confirmation_text = otp_confirmation_text;
    }

    public String getOtp_receive_text() {
        return otp_receive_text;
    }

    public void setOtp_receive_text(String otp_receive_text) {
        this.otp_receive_text = otp_receive_text;
    }

    /**
     * Carries text from the config. Any length limit it mentions is not checked by this class.
     */
    public String getPhone_length_text() {
        return phone_length_text;
    }

    public void setPhone_length_text(String phone_length_text) {
        this.phone_length_text = phone_length_text;
    }

    /**
     * Returned exactly as stored and never parsed or applied as a pattern here.
     */
    public String getPhone_format() {
        return phone_format;
    }

    public void setPhone_format(String phone_format) {
        this.phone_format = phone_format;
    }

    /**
     * Returns enter_email_or_phone_register. It is distinct from placeholder_phonenumberoremail.
     */
    public String getEnter_email_or_phone_register() {
        return enter_email_or_phone_register;
    }

    public void setEnter_email_or_phone_register(String enter_email_or_phone_register) {
        this.enter_email_or_phone_register = enter_email_or_phone_register;
    }

    public String getPhone_number_text() {
        return phone_number_text;
    }

    public void setPhone_number_text(String phone_number_text) {
        this.phone_number_text = phone_number_text;
    }

    /**
     * Returns the prefixed popup heading string. It is null until its key is supplied.
     */
    public String getSmartfren_popup_heading() {
        return smartfren_popup_heading;
    }

    public void setSmartfren_popup_heading(String smartfren_popup_heading) {
        this.smartfren_popup_heading = smartfren_popup_heading;
    }

    /**
     * Reads search_guide_live_only, declared in the later alphabetical block together with
     * search_guide and the other live and movies keys.
     */
    public String getSearch_guide_live_only() {
        return search_guide_live_only;
    }

    public void setSearch_guide_live_only(String search_guide_live_only) {
        this.search_guide_live_only = search_guide_live_only;
    }

    public String getSearch_guide_live_radio_only() {
        return search_guide_live_radio_only;
    }

    public void setSearch_guide_live_radio_only(String search_guide_live_radio_only) {
        this.search_guide_live_radio_only = search_guide_live_radio_only;
    }

    /**
     * Returns search_guide_movies_series. movies_text and series_text are separate keys.
     */
    public String getSearch_guide_movies_series() {
        return search_guide_movies_series;
    }

    public void setSearch_guide_movies_series(String search_guide_movies_series) {
        this.search_guide_movies_series = search_guide_movies_series;
    }

    /**
     * Text only. No character checking is done here.
     */
    public String getSpecial_character_check_text() {
        return special_character_check_text;
    }

    public void setSpecial_character_check_text(String special_character_check_text) {
        this.special_character_check_text = special_character_check_text;
    }

    /**
     * Returns subscription_expired, separate from expired_text and from the subscription_content_*
     * keys.
     */
    public String getSubscription_expired() {
        return subscription_expired;
    }

    public void setSubscription_expired(String subscription_expired) {
        this.subscription_expired = subscription_expired;
    }

    /**
     * The five help_filter_* getters return independent strings. No enumeration or ordering of
     * filters exists here, so adding a filter means adding a field, an annotation and an accessor
     * pair.
     */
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

    /**
     * One of the keys ending in _string instead of _text. The suffix means nothing to Gson, which
     * matches the full annotation value.
     */
    public String getHelp_customer_service_string() {
        return help_customer_service_string;
    }

    public void setHelp_customer_service_string(String help_customer_service_string) {
        this.help_customer_service_string = help_customer_service_string;
    }

    /**
     * Returns my_music_text. The playlist and queue keys form their own group of fields below.
     */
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

    /**
     * The key and the accessor both use the spelling mintues. The annotation value has to match
     * the config key, so only the Java names could change without affecting parsing.
     */
    public String getMintues_text() {
        return mintues_text;
    }

    public void setMintues_text(String mintues_text) {
        this.mintues_text = mintues_text;
    }

    /**
     * Key no_items_to_display. Its accessors are declared much further down, near the terms and
     * conditions getters.
     */
    @SerializedName("no_items_to_display")
    @Expose
    private String no_items_to_display;

    /**
     * Returns subscription_content_lock_text, separate from subscription_content_unavailable.
     */
    public String getSubscription_content_lock_text() {
        return subscription_content_lock_text;
    }

    public void setSubscription_content_lock_text(String subscription_content_lock_text) {
        this.subscription_content_lock_text = subscription_content_lock_text;
    }

    @SerializedName("subscription_content_lock_text")
    @Expose
    private String subscription_content_lock_text;

    /**
     * The music, playlist and queue fields from here through queue_text are declared in a block.
     * Their accessors appear further down, after the device-manager accessors.
     */
    @SerializedName("my_music_text")
    @Expose
    private String my_music_text;

    @SerializedName("my_favourite_text")
    @Expose
    private String my_favourite_text;

    @SerializedName("playlist_text")
    @Expose
    private String playlist_text;

    @SerializedName("songs_text")
    @Expose
    private String songs_text;

    @SerializedName("mintues_text")
    @Expose
    private String mintues_text;

    /**
     * Key profile_text, distinct from my_profile_text and profile_heading_text. Each key fills
     * only its own field.
     */
    @SerializedName("profile_text")
    @Expose
    private String profile_text;

    @SerializedName("create_new_playlist_text")
    @Expose
    private String create_new_playlist_text;

    @SerializedName("enter_playlist_name")
    @Expose
    private String enter_playlist_name;

    /**
     * Key save_text, separate from save_changes; a config can word the two differently.
     */
    @SerializedName("save_text")
    @Expose
    private String save_text;

    @SerializedName("add_to_queue_text")
    @Expose
    private String add_to_queue_text;

    @SerializedName("add_to_playlist_text")
    @Expose
    private String add_to_playlist_text;

    @SerializedName("share_text")
    @Expose
    private String share_text;

    @SerializedName("add_to_favourite_text")
    @Expose
    private String add_to_favourite_text;

    @SerializedName("swipe_to_open_playlist_text")
    @Expose
    private String swipe_to_open_playlist_text;

    /**
     * songs_queue_text, clear_queue_text and queue_text are three distinct keys. This class keeps
     * no queue, only the labels.
     */
    @SerializedName("songs_queue_text")
    @Expose
    private String songs_queue_text;

    @SerializedName("clear_text")
    @Expose
    private String clear_text;

    @SerializedName("clear_queue_text")
    @Expose
    private String clear_queue_text;

    @SerializedName("edit_playlist_text")
    @Expose
    private String edit_playlist_text;

    @SerializedName("delete_playlist_text")
    @Expose
    private String delete_playlist_text;

    @SerializedName("recently_played_text")
    @Expose
    private String recently_played_text;

    /**
     * Key successfully_add_queue, without a _text suffix. Gson takes the annotation string exactly
     * as written.
     */
    @SerializedName("successfully_add_queue")
    @Expose
    private String successfully_add_queue;

    @SerializedName("queue_text")
    @Expose
    private String queue_text;

    /**
     * Two separate autorenew keys follow. This class holds both and chooses neither; choosing one
     * is left to the caller.
     */
    @SerializedName("autorenew_gatewayavailable_text")
    @Expose
    private String autorenew_gatewayavailable_text;

    @SerializedName("autorenew_gatewaynotavailable_text")
    @Expose
    private String autorenew_gatewaynotavailable_text;

    /**
     * Key removedevice_msg_text. Its accessors sit right below, next to remove_text.
     */
    @SerializedName("removedevice_msg_text")
    @Expose
    private String removedevice_msg_text;

    public String getRemovedevice_msg_text() {
        return removedevice_msg_text;
    }

    public void setRemovedevice_msg_text(String removedevice_msg_text) {
        this.removedevice_msg_text = removedevice_msg_text;
    }

    public String getRemove_text() {
        return remove_text;
    }

    public void setRemove_text(String remove_text) {
        this.remove_text = remove_text;
    }

    @SerializedName("remove_text")
    @Expose
    private String remove_text;

    /**
     * Key lastlogin_text. It holds a label, not a timestamp.
     */
    @SerializedName("lastlogin_text")
    @Expose
    private String lastlogin_text;

    public String getLastlogin_text() {
        return lastlogin_text;
    }

    public void setLastlogin_text(String lastlogin_text) {
        this.lastlogin_text = lastlogin_text;
    }

    /**
     * Returns version_text, whose field is declared near the top of the class.
     */
    public String getVersion_text() {
        return version_text;
    }

    public void setVersion_text(String version_text) {
        this.version_text = version_text;
    }

    /**
     * The four devicemanager_* fields are declared together, and their accessors follow after
     * user_not_login.
     */
    @SerializedName("devicemanager_heading_text")
    @Expose
    private String devicemanager_heading_text;

    @SerializedName("devicemanager_subheading1_text")
    @Expose
    private String devicemanager_subheading1_text;

    @SerializedName("devicemanager_subheading2_text")
    @Expose
    private String devicemanager_subheading2_text;

    @SerializedName("devicemanager_text")
    @Expose
    private String devicemanager_text;

    /**
     * Key user_not_login, separate from not_login_text.
     */
    @SerializedName("user_not_login")
    @Expose
    private String user_not_login;

    public String getUser_not_login() {
        return user_not_login;
    }

    public void setUser_not_login(String user_not_login) {
        this.user_not_login = user_not_login;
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

    public String getDevicemanager_text() {
        return devicemanager_text;
    }

    public void setDevicemanager_text(String devicemanager_text) {
        this.devicemanager_text = devicemanager_text;
    }

    /**
     * Returns the autorenew text for one of the two cases. The other case is read by the getter
     * just below, from a different field.
     */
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

    /**
     * Returns queue_text. The other queue-related keys are read by their own getters nearby.
     */
    public String getQueue_text() {
        return queue_text;
    }

    public void setQueue_text(String queue_text) {
        this.queue_text = queue_text;
    }

    public String getSuccessfully_add_queue() {
        return successfully_add_queue;
    }

    public void setSuccessfully_add_queue(String successfully_add_queue) {
        this.successfully_add_queue = successfully_add_queue;
    }

    /**
     * Returns recently_played_text. No play history is stored in this class.
     */
    public String getRecently_played_text() {
        return recently_played_text;
    }

    public void setRecently_played_text(String recently_played_text) {
        this.recently_played_text = recently_played_text;
    }

    public String getDelete_playlist_text() {
        return delete_playlist_text;
    }

    public void setDelete_playlist_text(String delete_playlist_text) {
        this.delete_playlist_text = delete_playlist_text;
    }

    public String getEdit_playlist_text() {
        return edit_playlist_text;
    }

    public void setEdit_playlist_text(String edit_playlist_text) {
        this.edit_playlist_text = edit_playlist_text;
    }

    /**
     * Returns clear_text, separate from clear_queue_text, which the next getter reads.
     */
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

    public String getSongs_queue_text() {
        return songs_queue_text;
    }

    public void setSongs_queue_text(String songs_queue_text) {
        this.songs_queue_text = songs_queue_text;
    }

    public String getSwipe_to_open_playlist_text() {
        return swipe_to_open_playlist_text;
    }

    public void setSwipe_to_open_playlist_text(String swipe_to_open_playlist_text) {
        this.swipe_to_open_playlist_text = swipe_to_open_playlist_text;
    }

    /**
     * Reads add_to_favourite_text, separate from my_favourite_text.
     */
    public String getAdd_to_favourite_text() {
        return add_to_favourite_text;
    }

    public void setAdd_to_favourite_text(String add_to_favourite_text) {
        this.add_to_favourite_text = add_to_favourite_text;
    }

    public String getShare_text() {
        return share_text;
    }

    public void setShare_text(String share_text) {
        this.share_text = share_text;
    }

    public String getAdd_to_playlist_text() {
        return add_to_playlist_text;
    }

    public void setAdd_to_playlist_text(String add_to_playlist_text) {
        this.add_to_playlist_text = add_to_playlist_text;
    }

    public String getAdd_to_queue_text() {
        return add_to_queue_text;
    }

    public void setAdd_to_queue_text(String add_to_queue_text) {
        this.add_to_queue_text = add_to_queue_text;
    }

    public String getSave_text() {
        return save_text;
    }

    public void setSave_text(String save_text) {
        this.save_text = save_text;
    }

    public String getEnter_playlist_name() {
        return enter_playlist_name;
    }

    public void setEnter_playlist_name(String enter_playlist_name) {
        this.enter_playlist_name = enter_playlist_name;
    }

    public String getCreate_new_playlist_text() {
        return create_new_playlist_text;
    }

    public void setCreate_new_playlist_text(String create_new_playlist_text) {
        this.create_new_playlist_text = create_new_playlist_text;
    }

    public String getProfile_text() {
        return profile_text;
    }

    public void setProfile_text(String profile_text) {
        this.profile_text = profile_text;
    }

    /**
     * Returns my_recordings_text, whose field is in the alphabetical block. recordings_text is a
     * separate key.
     */
    public String getMy_recordings_text() {
        return my_recordings_text;
    }

    public void setMy_recordings_text(String my_recordings_text) {
        this.my_recordings_text = my_recordings_text;
    }

    /**
     * These seven fields are declared together here, and their accessors sit near the end of the
     * class. no_network_found is independent of popup_noconnectivity.
     */
    @SerializedName("no_network_found")
    @Expose
    private String no_network_found;
    @SerializedName("ok_text")
    @Expose
    private String ok_text;
    @SerializedName("try_again_text")
    @Expose
    private String try_again_text;
    @SerializedName("episode_text")
    @Expose
    private String episode_text;
    @SerializedName("channel_lineup_text")
    @Expose
    private String channel_lineup_text;
    @SerializedName("contact_text")
    @Expose
    private String contact_text;
    /**
     * Key error_text, separate from stream_error_text.
     */
    @SerializedName("error_text")
    @Expose
    private String error_text;

    /**
     * Key unspecified_text. Its accessors follow directly.
     */
    @SerializedName("unspecified_text")
    @Expose
    private String unspecified_text;

    public String getUnspecified_text() {
        return unspecified_text;
    }

    public void setUnspecified_text(String unspecified_text) {
        this.unspecified_text = unspecified_text;
    }

    /**
     * Returns profile_info, separate from my_info_text and from the profile_* heading keys.
     */
    public String getProfile_info() {
        return profile_info;
    }

    public void setProfile_info(String profile_info) {
        this.profile_info = profile_info;
    }

    public String getMy_info_text() {
        return my_info_text;
    }

    public void setMy_info_text(String my_info_text) {
        this.my_info_text = my_info_text;
    }

    @SerializedName("profile_info")
    @Expose
    private String profile_info;

    @SerializedName("my_info_text")
    @Expose
    private String my_info_text;


    /**
     * Returns radio_text. The search guide keys that contain radio are other fields.
     */
    public String getRadio_text() {
        return radio_text;
    }

    public void setRadio_text(String radio_text) {
        this.radio_text = radio_text;
    }

    @SerializedName("radio_text")
    @Expose
    private String radio_text;

    /**
     * Returns related_stations, separate from related_videos.
     */
    public String getRelated_stations() {
        return related_stations;
    }

    public void setRelated_stations(String related_stations) {
        this.related_stations = related_stations;
    }

    @SerializedName("related_stations")
    @Expose
    private String related_stations;

    /**
     * no_item_found_filter_text and no_item_found_package_text are two distinct keys. Each getter
     * returns only its own.
     */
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

    /**
     * Extra spacing before the semicolon changes nothing. The annotation alone decides which key
     * fills the field.
     */
    @SerializedName("no_item_found_filter_text")
    @Expose
    private String no_item_found_filter_text ;

    @SerializedName("no_item_found_package_text")
    @Expose
    private String no_item_found_package_text ;

    /**
     * Returns program_unavailable_text as stored.
     */
    public String getProgram_unavailable_text() {
        return program_unavailable_text;
    }

    public void setProgram_unavailable_text(String program_unavailable_text) {
        this.program_unavailable_text = program_unavailable_text;
    }

    @SerializedName("program_unavailable_text")
    @Expose
    private String program_unavailable_text;

    /**
     * Returns season_text, distinct from select_season.
     */
    public String getSeason_text() {
        return season_text;
    }

    public void setSeason_text(String season_text) {
        this.season_text = season_text;
    }

    @SerializedName("season_text")
    @Expose
    private String season_text;

    /**
     * Labels only. No on or off state is stored in this class.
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

    /**
     * Returns auto_renew_text, unrelated to the two autorenew_* keys and to auto_text.
     */
    public String getAuto_renew_text() {
        return auto_renew_text;
    }

    public void setAuto_renew_text(String auto_renew_text) {
        this.auto_renew_text = auto_renew_text;
    }

    /**
     * Returns a String from the config. No selection state is kept here.
     */
    public String getMy_list_option_selection() {
        return my_list_option_selection;
    }

    public void setMy_list_option_selection(String my_list_option_selection) {
        this.my_list_option_selection = my_list_option_selection;
    }

    public String getCast_crew_heading() {
        return cast_crew_heading;
    }

    public void setCast_crew_heading(String cast_crew_heading) {
        this.cast_crew_heading = cast_crew_heading;
    }

    /**
     * Returns channel_text, separate from channels_text, which is the key with the extra s.
     */
    public String getChannel_text() {
        return channel_text;
    }

    public void setChannel_text(String channel_text) {
        this.channel_text = channel_text;
    }

    /**
     * Returned as a string. Nothing here parses it as a time or duration.
     */
    public String getPlay_time() {
        return play_time;
    }

    public void setPlay_time(String play_time) {
        this.play_time = play_time;
    }

    public String getProgram_guide() {
        return program_guide;
    }

    public void setProgram_guide(String program_guide) {
        this.program_guide = program_guide;
    }

    /**
     * Returns today_text. No date handling happens in this class.
     */
    public String getToday_text() {
        return today_text;
    }

    public void setToday_text(String today_text) {
        this.today_text = today_text;
    }

    public String getNow_text() {
        return now_text;
    }

    public void setNow_text(String now_text) {
        this.now_text = now_text;
    }

    public String getFilter_text() {
        return filter_text;
    }

    public void setFilter_text(String filter_text) {
        this.filter_text = filter_text;
    }

    public String getHelp_text() {
        return help_text;
    }

    public void setHelp_text(String help_text) {
        this.help_text = help_text;
    }

    /**
     * Returns package_upgrade_text, separate from upgrade_text.
     */
    public String getPackage_upgrade_text() {
        return package_upgrade_text;
    }

    public void setPackage_upgrade_text(String package_upgrade_text) {
        this.package_upgrade_text = package_upgrade_text;
    }

    public String getSubscribed_text() {
        return subscribed_text;
    }

    public void setSubscribed_text(String subscribed_text) {
        this.subscribed_text = subscribed_text;
    }

    public String getSelect_season() {
        return select_season;
    }

    public void setSelect_season(String select_season) {
        this.select_season = select_season;
    }

    /**
     * Returns episodes_text, a separate key from episode_text.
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

    /**
     * pc_enter_pin_text and pc_enter_pin are two keys with two fields. This getter returns the
     * _text one.
     */
    public String getPc_enter_pin_text() {
        return pc_enter_pin_text;
    }

    public void setPc_enter_pin_text(String pc_enter_pin_text) {
        this.pc_enter_pin_text = pc_enter_pin_text;
    }

    /**
     * Returns pc_pin_verification. No PIN is checked or stored here.
     */
    public String getPc_pin_verification() {
        return pc_pin_verification;
    }

    public void setPc_pin_verification(String pc_pin_verification) {
        this.pc_pin_verification = pc_pin_verification;
    }

    public String getCongratulations_text() {
        return congratulations_text;
    }

    public void setCongratulations_text(String congratulations_text) {
        this.congratulations_text = congratulations_text;
    }

    /**
     * Returns tvod_purchase_confirmation as given. tvod_purchase_success is read separately.
     */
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

    public String getRelated_videos() {
        return related_videos;
    }

    public void setRelated_videos(String related_videos) {
        this.related_videos = related_videos;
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

    /**
     * Returns show_less. show_more is its separate companion key.
     */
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

    /**
     * Returns pc_enter_pin, distinct from pc_enter_pin_text above.
     */
    public String getPc_enter_pin() {
        return pc_enter_pin;
    }

    public void setPc_enter_pin(String pc_enter_pin) {
        this.pc_enter_pin = pc_enter_pin;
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
     * Text only. The PIN length limit is not stored as a number here.
     */
    public String getPc_pin_character_limit() {
        return pc_pin_character_limit;
    }

    public void setPc_pin_character_limit(String pc_pin_character_limit) {
        this.pc_pin_character_limit = pc_pin_character_limit;
    }

    /**
     * Returns the heading key. The matching description is read by
     * getPc_pw_verification_description().
     */
    public String getPc_pw_verification_heading() {
        return pc_pw_verification_heading;
    }

    public void setPc_pw_verification_heading(String pc_pw_verification_heading) {
        this.pc_pw_verification_heading = pc_pw_verification_heading;
    }

    public String getConfirm_text() {
        return confirm_text;
    }

    public void setConfirm_text(String confirm_text) {
        this.confirm_text = confirm_text;
    }

    public String getPc_pw_verification_description() {
        return pc_pw_verification_description;
    }

    public void setPc_pw_verification_description(String pc_pw_verification_description) {
        this.pc_pw_verification_description = pc_pw_verification_description;
    }

    /**
     * Returns pc_enter_pw, separate from the pc_enter_pin keys.
     */
    public String getPc_enter_pw() {
        return pc_enter_pw;
    }

    public void setPc_enter_pw(String pc_enter_pw) {
        this.pc_enter_pw = pc_enter_pw;
    }

    /**
     * Returns a label from the config. No quality setting is kept in this class.
     */
    public String getPlayer_video_quality() {
        return player_video_quality;
    }

    public void setPlayer_video_quality(String player_video_quality) {
        this.player_video_quality = player_video_quality;
    }

    public String getSettings_language() {
        return settings_language;
    }

    public void setSettings_language(String settings_language) {
        this.settings_language = settings_language;
    }

    /**
     * Returns settings_parentalcontrol. The pc_* keys hold the related messages in their own
     * fields.
     */
    public String getSettings_parentalcontrol() {
        return settings_parentalcontrol;
    }

    public void setSettings_parentalcontrol(String settings_parentalcontrol) {
        this.settings_parentalcontrol = settings_parentalcontrol;
    }

    /**
     * expired_text, expiry_text and expires_in_text are three separate keys, and each getter
     * returns only its own.
     */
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

    /**
     * Returned as plain text. No value is inserted into it here.
     */
    public String getExpires_in_text() {
        return expires_in_text;
    }

    public void setExpires_in_text(String expires_in_text) {
        this.expires_in_text = expires_in_text;
    }

    public String getPurchase_history() {
        return purchase_history;
    }

    public void setPurchase_history(String purchase_history) {
        this.purchase_history = purchase_history;
    }

    public String getUpgrade_text() {
        return upgrade_text;
    }

    public void setUpgrade_text(String upgrade_text) {
        this.upgrade_text = upgrade_text;
    }

    /**
     * Returns scheduled_tab. recorded_tab is read by the next getter from a different field.
     */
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

    /**
     * Returns no_scheduled. no_recordings is a separate key.
     */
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

    public String getScreen_live_name() {
        return screen_live_name;
    }

    public void setScreen_live_name(String screen_live_name) {
        this.screen_live_name = screen_live_name;
    }

    /**
     * Returns delete_items. delete_confirmation and delete_playlist_text are separate keys.
     */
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

    public String getApply_text() {
        return apply_text;
    }

    public void setApply_text(String apply_text) {
        this.apply_text = apply_text;
    }

    /**
     * old_pw_empty, new_pw_empty, confirm_pw_empty and pw_dont_match each hold a separate message.
     * This class stores them and performs no password checks.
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

    public String getChange_pw_text() {
        return change_pw_text;
    }

    public void setChange_pw_text(String change_pw_text) {
        this.change_pw_text = change_pw_text;
    }

    /**
     * The three input_* password labels follow in old, new, confirm order. Each reads its own
     * field.
     */
    public String getInput_old_password() {
        return input_old_password;
    }

    public void setInput_old_password(String input_old_password) {
        this.input_old_password = input_old_password;
    }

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
     * take_photo, choose_from_library and load_image are separate labels. No image handling
     * happens here.
     */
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

    public String getLoad_image() {
        return load_image;
    }

    public void setLoad_image(String load_image) {
        this.load_image = load_image;
    }

    /**
     * Returns cancel_text, separate from the cancel_subscription keys and payment_cancel_text.
     */
    public String getCancel_text() {
        return cancel_text;
    }

    public void setCancel_text(String cancel_text) {
        this.cancel_text = cancel_text;
    }

    /**
     * Reads dob_text, whose field is declared in the block that starts with the sign-in keys. The
     * key name is used as it stands.
     */
    public String getDob_text() {
        return dob_text;
    }

    public void setDob_text(String dob_text) {
        this.dob_text = dob_text;
    }

    /**
     * Returns save_changes, separate from save_text.
     */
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

    /**
     * Returns select_gender. female_text and male_text are read by the next two getters.
     */
    public String getSelect_gender() {
        return select_gender;
    }

    public void setSelect_gender(String select_gender) {
        this.select_gender = select_gender;
    }

    public String getFemale_text() {
        return female_text;
    }

    public void setFemale_text(String female_text) {
        this.female_text = female_text;
    }

    public String getMale_text() {
        return male_text;
    }

    public void setMale_text(String male_text) {
        this.male_text = male_text;
    }

    /**
     * Returns about_text, which is independent of leftmenu_about_text.
     */
    public String getAbout_text() {
        return about_text;
    }

    public void setAbout_text(String about_text) {
        this.about_text = about_text;
    }

    public String getPackages_text() {
        return packages_text;
    }

    public void setPackages_text(String packages_text) {
        this.packages_text = packages_text;
    }

    /**
     * Returns feedback_text. feedback_heading and feedback_message have their own accessors
     * further down.
     */
    public String getFeedback_text() {
        return feedback_text;
    }

    public void setFeedback_text(String feedback_text) {
        this.feedback_text = feedback_text;
    }

    /**
     * Returns my_profile_text, separate from profile_text and profile_heading_text.
     */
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

    /**
     * movies_text, series_text, channels_text and programs_text are four independent labels, each
     * read by one of these getters.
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

    public String getChannels_text() {
        return channels_text;
    }

    public void setChannels_text(String channels_text) {
        this.channels_text = channels_text;
    }

    public String getPrograms_text() {
        return programs_text;
    }

    public void setPrograms_text(String programs_text) {
        this.programs_text = programs_text;
    }

    /**
     * Returns search_keywords. search_empty and search_guide are separate fields.
     */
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

    public String getNotifications_text() {
        return notifications_text;
    }

    public void setNotifications_text(String notifications_text) {
        this.notifications_text = notifications_text;
    }

    /**
     * Returns watch_history_text, the underscored key. watchhistory_text is read by
     * getWatchhistory_text().
     */
    public String getWatch_history_text() {
        return watch_history_text;
    }

    public void setWatch_history_text(String watch_history_text) {
        this.watch_history_text = watch_history_text;
    }

    /**
     * Returns my_list_text. mylist_text is a different key with its own accessors near the top.
     */
    public String getMy_list_text() {
        return my_list_text;
    }

    public void setMy_list_text(String my_list_text) {
        this.my_list_text = my_list_text;
    }

    public String getEdit_profile_text() {
        return edit_profile_text;
    }

    public void setEdit_profile_text(String edit_profile_text) {
        this.edit_profile_text = edit_profile_text;
    }

    /**
     * Returns sign_out_text, separate from profile_signout_text.
     */
    public String getSign_out_text() {
        return sign_out_text;
    }

    public void setSign_out_text(String sign_out_text) {
        this.sign_out_text = sign_out_text;
    }

    public String getSubscription_text() {
        return subscription_text;
    }

    public void setSubscription_text(String subscription_text) {
        this.subscription_text = subscription_text;
    }

    public String getRecordings_text() {
        return recordings_text;
    }

    public void setRecordings_text(String recordings_text) {
        this.recordings_text = recordings_text;
    }

    /**
     * Returns my_devices, separate from profile_mydevices_text.
     */
    public String getMy_devices() {
        return my_devices;
    }

    public void setMy_devices(String my_devices) {
        this.my_devices = my_devices;
    }

    public String getI_agree_text() {
        return i_agree_text;
    }

    public void setI_agree_text(String i_agree_text) {
        this.i_agree_text = i_agree_text;
    }

    public String getTerms_text() {
        return terms_text;
    }

    public void setTerms_text(String terms_text) {
        this.terms_text = terms_text;
    }

    /**
     * Returns popup_noconnectivity, whose field is the first one declared in the class.
     */
    public String getPopup_noconnectivity() {
        return popup_noconnectivity;
    }

    public void setPopup_noconnectivity(String popup_noconnectivity) {
        this.popup_noconnectivity = popup_noconnectivity;
    }

    public String getPopup_forgot() {
        return popup_forgot;
    }

    public void setPopup_forgot(String popup_forgot) {
        this.popup_forgot = popup_forgot;
    }

    public String getContinue_text() {
        return continue_text;
    }

    public void setContinue_text(String continue_text) {
        this.continue_text = continue_text;
    }

    /**
     * Returns text_forgot. heading_forgot and popup_forgot are the other two fields declared
     * alongside it.
     */
    public String getText_forgot() {
        return text_forgot;
    }

    public void setText_forgot(String text_forgot) {
        this.text_forgot = text_forgot;
    }

    public String getHeading_forgot() {
        return heading_forgot;
    }

    public void setHeading_forgot(String heading_forgot) {
        this.heading_forgot = heading_forgot;
    }

    /**
     * Text only. The password length limit is not held as a number here.
     */
    public String getPassword_character_limit() {
        return password_character_limit;
    }

    public void setPassword_character_limit(String password_character_limit) {
        this.password_character_limit = password_character_limit;
    }

    public String getEmail_not_valid() {
        return email_not_valid;
    }

    public void setEmail_not_valid(String email_not_valid) {
        this.email_not_valid = email_not_valid;
    }

    /**
     * Returns t_and_c_not_checked. t_and_c_acceptance and t_and_c_agree are separate keys.
     */
    public String getT_and_c_not_checked() {
        return t_and_c_not_checked;
    }

    public void setT_and_c_not_checked(String t_and_c_not_checked) {
        this.t_and_c_not_checked = t_and_c_not_checked;
    }

    /**
     * Returns empty_password. empty_name and empty_email follow as separate fields.
     */
    public String getEmpty_password() {
        return empty_password;
    }

    public void setEmpty_password(String empty_password) {
        this.empty_password = empty_password;
    }

    public String getEmpty_name() {
        return empty_name;
    }

    public void setEmpty_name(String empty_name) {
        this.empty_name = empty_name;
    }

    public String getEmpty_email() {
        return empty_email;
    }

    public void setEmpty_email(String empty_email) {
        this.empty_email = empty_email;
    }

    public String getT_and_c_acceptance() {
        return t_and_c_acceptance;
    }

    public void setT_and_c_acceptance(String t_and_c_acceptance) {
        this.t_and_c_acceptance = t_and_c_acceptance;
    }

    /**
     * The signin_* getters from here return separate keys. The sign-in labels declared near the
     * placeholder keys are different fields.
     */
    public String getSignin_tab_text() {
        return signin_tab_text;
    }

    public void setSignin_tab_text(String signin_tab_text) {
        this.signin_tab_text = signin_tab_text;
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

    public String getSignin_forgot_password() {
        return signin_forgot_password;
    }

    public void setSignin_forgot_password(String signin_forgot_password) {
        this.signin_forgot_password = signin_forgot_password;
    }

    public String getEmail_address() {
        return email_address;
    }

    public void setEmail_address(String email_address) {
        this.email_address = email_address;
    }

    /**
     * Returns signup_tab_text. signup_btn_text and signupbtn_text are two more keys, and neither
     * is read here.
     */
    public String getSignup_tab_text() {
        return signup_tab_text;
    }

    public void setSignup_tab_text(String signup_tab_text) {
        this.signup_tab_text = signup_tab_text;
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
     * Returns terms_conditions_declare as stored.
     */
    public String getTerms_conditions_declare() {
        return terms_conditions_declare;
    }

    public void setTerms_conditions_declare(String terms_conditions_declare) {
        this.terms_conditions_declare = terms_conditions_declare;
    }

    /**
     * Returns no_items_to_display, whose field sits next to the subscription content lock field.
     */
    public String getNo_items_to_display() {
        return no_items_to_display;
    }

    public void setNo_items_to_display(String no_items_to_display) {
        this.no_items_to_display = no_items_to_display;
    }

    /**
     * Returns t_and_c_agree. i_agree_text is a separate key.
     */
    public String getT_and_c_agree() {
        return t_and_c_agree;
    }

    public void setT_and_c_agree(String t_and_c_agree) {
        this.t_and_c_agree = t_and_c_agree;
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

    public String getInput_button() {
        return input_button;
    }

    public void setInput_button(String input_button) {
        this.input_button = input_button;
    }

    public String getFeedback_heading() {
        return feedback_heading;
    }

    public void setFeedback_heading(String feedback_heading) {
        this.feedback_heading = feedback_heading;
    }

    public String getFeedback_message() {
        return feedback_message;
    }

    public void setFeedback_message(String feedback_message) {
        this.feedback_message = feedback_message;
    }

    public String getNo_notification_found() {
        return no_notification_found;
    }

    public void setNo_notification_found(String no_notification_found) {
        this.no_notification_found = no_notification_found;
    }

    /**
     * update_text, update_required_text and update_available_text are strings only. This class
     * holds no version data and no rule for when an update is required.
     */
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

    /**
     * Returns ok_text, whose field is declared with the network and error fields higher up.
     */
    public String getOk_text() {
        return ok_text;
    }

    public void setOk_text(String ok_text) {
        this.ok_text = ok_text;
    }



    public String getNo_network_found() {
        return no_network_found;
    }

    public void setNo_network_found(String no_network_found) {
        this.no_network_found = no_network_found;
    }

    /**
     * Returns yes_text, whose field is the last one in the alphabetical block.
     */
    public String getYes_text() {
        return yes_text;
    }

    public void setYes_text(String yes_text) {
        this.yes_text = yes_text;
    }

    public String getTry_again_text() {
        return try_again_text;
    }

    public void setTry_again_text(String try_again_text) {
        this.try_again_text = try_again_text;
    }

    public String getEpisode_text() {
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

    /**
     * Returns error_text. stream_error_text is read by its own getter.
     */
    public String getError_text() {
        return error_text;
    }

    public void setError_text(String error_text) {
        this.error_text = error_text;
    }

    /**
     * Returns subscription_content_unavailable, separate from subscription_content_lock_text.
     */
    public String getSubscription_content_unavailable() {
        return subscription_content_unavailable;
    }

    public void setSubscription_content_unavailable(String subscription_content_unavailable) {
        this.subscription_content_unavailable = subscription_content_unavailable;
    }

    /**
     * Key signin_text, distinct from signin_tab_text and signin_login_btn_text.
     */
    @SerializedName("signin_text")
    @Expose
    private String signin_text;

    @SerializedName("dob_text")
    @Expose
    private String dob_text;

    /**
     * This key and the next two share the signinwith prefix. Each is a separate field that stays
     * null when its key is missing.
     */
    @SerializedName("signinwithgoogle_text")
    @Expose
    private String signinwithgoogle_text;

    @SerializedName("signinwithfacebook_text")
    @Expose
    private String signinwithfacebook_text;

    @SerializedName("signinwithapple_text")
    @Expose
    private String signinwithapple_text;

    /**
     * sociallogin_text and emaillogin_text are separate labels stored in separate fields.
     */
    @SerializedName("sociallogin_text")
    @Expose
    private String sociallogin_text;

    @SerializedName("emaillogin_text")
    @Expose
    private String emaillogin_text;

    @SerializedName("createaccount_text")
    @Expose
    private String createaccount_text;

    @SerializedName("forgotpassword_text")
    @Expose
    private String forgotpassword_text;

    /**
     * emailplaceholder_text and passwordplaceholder_text differ from placeholder_password and
     * placeholder_phonenumberoremail further down. The word order differs, so these are four
     * separate keys.
     */
    @SerializedName("emailplaceholder_text")
    @Expose
    private String emailplaceholder_text;

    @SerializedName("passwordplaceholder_text")
    @Expose
    private String passwordplaceholder_text;


    @SerializedName("phoneplaceholder_text")
    @Expose
    private String phoneplaceholder_text;


    /**
     * heading_forgot, text_forgot and popup_forgot are filled here and read by getters declared
     * higher up.
     */
    @SerializedName("heading_forgot")
    @Expose
    private String heading_forgot;


    @SerializedName("text_forgot")
    @Expose
    private String text_forgot;


    @SerializedName("popup_forgot")
    @Expose
    private String popup_forgot;

    @SerializedName("logintomyaccount_text")
    @Expose
    private String logintomyaccount_text;

    /**
     * Key continue_text, separate from continue_topayment_text.
     */
    @SerializedName("continue_text")
    @Expose
    private String continue_text;

    @SerializedName("placeholder_password")
    @Expose
    private String placeholder_password;

    @SerializedName("placeholder_phonenumberoremail")
    @Expose
    private String placeholder_phonenumberoremail;

    /**
     * Text only. No password syntax rule is enforced here.
     */
    @SerializedName("passwordsyntax_text")
    @Expose
    private String passwordsyntax_text;

    @SerializedName("cancel_text")
    @Expose
    private String cancel_text;

    @SerializedName("sign_out_text")
    @Expose
    private String sign_out_text;

    /**
     * From about_text down to yes_text the fields largely follow alphabetical key order, which
     * helps when looking up a key. The order has no effect on parsing.
     */
    @SerializedName("about_text")
    @Expose
    private String about_text;

    @SerializedName("apply_text")
    @Expose
    private String apply_text;

    @SerializedName("auto_renew_text")
    @Expose
    private String auto_renew_text;

    @SerializedName("billing_text")
    @Expose
    private String billing_text;

    @SerializedName("cancel_subscription_popup_text")
    @Expose
    private String cancel_subscription_popup_text;

    @SerializedName("cancel_subscription_text")
    @Expose
    private String cancel_subscription_text;

    @SerializedName("cast_crew_heading")
    @Expose
    private String cast_crew_heading;

    @SerializedName("change_pw_text")
    @Expose
    private String change_pw_text;

    @SerializedName("channel_text")
    @Expose
    private String channel_text;

    @SerializedName("channels_text")
    @Expose
    private String channels_text;

    /**
     * Key checkout_payment_information, the general checkout text. The gateway-prefixed ones are
     * declared elsewhere.
     */
    @SerializedName("checkout_payment_information")
    @Expose
    private String checkout_payment_information;

    @SerializedName("choose_from_library")
    @Expose
    private String choose_from_library;

    @SerializedName("confirm_pw_empty")
    @Expose
    private String confirm_pw_empty;

    @SerializedName("confirm_text")
    @Expose
    private String confirm_text;

    @SerializedName("confirmation_email_text")
    @Expose
    private String confirmation_email_text;

    @SerializedName("congratulations_text")
    @Expose
    private String congratulations_text;

    @SerializedName("continue_topayment_text")
    @Expose
    private String continue_topayment_text;

    @SerializedName("delete_confirmation")
    @Expose
    private String delete_confirmation;

    @SerializedName("delete_items")
    @Expose
    private String delete_items;

    @SerializedName("directors_text")
    @Expose
    private String directors_text;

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

    /**
     * Key enter_email_or_phone_register, read by the getter of the same name.
     */
    @SerializedName("enter_email_or_phone_register")
    @Expose
    private String enter_email_or_phone_register;

    @SerializedName("enter_otp_text")
    @Expose
    private String enter_otp_text;

    @SerializedName("enter_valid_email_or_number")
    @Expose
    private String enter_valid_email_or_number;

    @SerializedName("episodes_text")
    @Expose
    private String episodes_text;

    @SerializedName("expired_text")
    @Expose
    private String expired_text;

    @SerializedName("expires_in_text")
    @Expose
    private String expires_in_text;

    @SerializedName("expiry_text")
    @Expose
    private String expiry_text;

    @SerializedName("feedback_heading")
    @Expose
    private String feedback_heading;

    @SerializedName("feedback_message")
    @Expose
    private String feedback_message;

    @SerializedName("feedback_text")
    @Expose
    private String feedback_text;

    @SerializedName("female_text")
    @Expose
    private String female_text;

    @SerializedName("filter_text")
    @Expose
    private String filter_text;

    @SerializedName("forgot_text")
    @Expose
    private String forgot_text;

    @SerializedName("free_trial_notice_text")
    @Expose
    private String free_trial_notice_text;

    /**
     * The three genre_preferrences keys must keep this exact spelling in their annotations to keep
     * matching configs.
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

    /**
     * Key help_customer_service_string, with a _string suffix like no other key in this block.
     */
    @SerializedName("help_customer_service_string")
    @Expose
    private String help_customer_service_string;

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

    @SerializedName("help_text")
    @Expose
    private String help_text;

    @SerializedName("home_text")
    @Expose
    private String home_text;

    @SerializedName("i_agree_text")
    @Expose
    private String i_agree_text;

    @SerializedName("incomplete_profile_text")
    @Expose
    private String incomplete_profile_text;

    @SerializedName("indonesian_channels_text")
    @Expose
    private String indonesian_channels_text;

    @SerializedName("input_button")
    @Expose
    private String input_button;

    @SerializedName("input_confirm_password")
    @Expose
    private String input_confirm_password;

    @SerializedName("input_new_password")
    @Expose
    private String input_new_password;

    @SerializedName("input_old_password")
    @Expose
    private String input_old_password;

    @SerializedName("languages_heading")
    @Expose
    private String languages_heading;

    @SerializedName("load_image")
    @Expose
    private String load_image;

    @SerializedName("male_text")
    @Expose
    private String male_text;

    @SerializedName("movies_text")
    @Expose
    private String movies_text;

    @SerializedName("my_devices")
    @Expose
    private String my_devices;

    @SerializedName("my_list_option_selection")
    @Expose
    private String my_list_option_selection;

    @SerializedName("my_list_text")
    @Expose
    private String my_list_text;

    @SerializedName("my_profile_text")
    @Expose
    private String my_profile_text;

    @SerializedName("my_recordings_text")
    @Expose
    private String my_recordings_text;

    /**
     * Key new_pw_empty, one of the password-message keys that are read only by their getters.
     */
    @SerializedName("new_pw_empty")
    @Expose
    private String new_pw_empty;

    @SerializedName("no_notification_found")
    @Expose
    private String no_notification_found;

    @SerializedName("no_recordings")
    @Expose
    private String no_recordings;

    @SerializedName("no_scheduled")
    @Expose
    private String no_scheduled;

    @SerializedName("not_subscribed_yet_text")
    @Expose
    private String not_subscribed_yet_text;

    @SerializedName("notification_settings_title")
    @Expose
    private String notification_settings_title;

    @SerializedName("notification_tone_description")
    @Expose
    private String notification_tone_description;

    @SerializedName("notification_tone_title")
    @Expose
    private String notification_tone_title;

    @SerializedName("notifications_text")
    @Expose
    private String notifications_text;

    @SerializedName("now_text")
    @Expose
    private String now_text;

    @SerializedName("off_text")
    @Expose
    private String off_text;

    @SerializedName("old_pw_empty")
    @Expose
    private String old_pw_empty;

    @SerializedName("on_text")
    @Expose
    private String on_text;

    /**
     * The otp_confirmation and otp_receive fields here are distinct from enter_otp_text and from
     * the shared otp resend field.
     */
    @SerializedName("otp_confirmation_heading")
    @Expose
    private String otp_confirmation_heading;

    @SerializedName("otp_confirmation_text")
    @Expose
    private String otp_confirmation_text;

    @SerializedName("otp_receive_text")
    @Expose
    private String otp_receive_text;

    @SerializedName("package_heading")
    @Expose
    private String package_heading;

    @SerializedName("package_tagline_text")
    @Expose
    private String package_tagline_text;

    @SerializedName("package_upgrade_text")
    @Expose
    private String package_upgrade_text;

    @SerializedName("packages_text")
    @Expose
    private String packages_text;

    @SerializedName("password_character_limit")
    @Expose
    private String password_character_limit;

    @SerializedName("password_text")
    @Expose
    private String password_text;

    @SerializedName("payment_cancel_text")
    @Expose
    private String payment_cancel_text;

    @SerializedName("payment_expiry_text")
    @Expose
    private String payment_expiry_text;

    @SerializedName("payment_pending_text")
    @Expose
    private String payment_pending_text;

    /**
     * The three gateway-prefixed payment keys below are independent of
     * checkout_payment_information. Each stays null without its key.
     */
    @SerializedName("paypal_checkout_payment_information")
    @Expose
    private String paypal_checkout_payment_information;

    @SerializedName("paypal_payment_failure_heading_text")
    @Expose
    private String paypal_payment_failure_heading_text;

    @SerializedName("paypal_payment_failure_text")
    @Expose
    private String paypal_payment_failure_text;

    @SerializedName("paypal_payment_success_text")
    @Expose
    private String paypal_payment_success_text;

    /**
     * The pc_* fields start here and run in alphabetical order, unlike their accessors, which are
     * scattered higher up.
     */
    @SerializedName("pc_enter_pin")
    @Expose
    private String pc_enter_pin;

    @SerializedName("pc_enter_pin_text")
    @Expose
    private String pc_enter_pin_text;

    @SerializedName("pc_enter_pw")
    @Expose
    private String pc_enter_pw;

    @SerializedName("pc_pin_character_limit")
    @Expose
    private String pc_pin_character_limit;

    @SerializedName("pc_pin_empty")
    @Expose
    private String pc_pin_empty;

    @SerializedName("pc_pin_verification")
    @Expose
    private String pc_pin_verification;

    @SerializedName("pc_pw_verification_description")
    @Expose
    private String pc_pw_verification_description;

    @SerializedName("pc_pw_verification_heading")
    @Expose
    private String pc_pw_verification_heading;

    @SerializedName("pc_setting_pin_text")
    @Expose
    private String pc_setting_pin_text;

    /**
     * Key phone_format. Its value is stored as given and never interpreted.
     */
    @SerializedName("phone_format")
    @Expose
    private String phone_format;

    @SerializedName("phone_length_text")
    @Expose
    private String phone_length_text;

    @SerializedName("phone_number_text")
    @Expose
    private String phone_number_text;

    @SerializedName("play_time")
    @Expose
    private String play_time;

    @SerializedName("player_video_quality")
    @Expose
    private String player_video_quality;

    @SerializedName("price_text")
    @Expose
    private String price_text;

    @SerializedName("profile_update_success")
    @Expose
    private String profile_update_success;

    @SerializedName("program_guide")
    @Expose
    private String program_guide;

    @SerializedName("programs_text")
    @Expose
    private String programs_text;

    @SerializedName("purchase_history")
    @Expose
    private String purchase_history;

    @SerializedName("purchase_text")
    @Expose
    private String purchase_text;

    @SerializedName("pw_dont_match")
    @Expose
    private String pw_dont_match;

    @SerializedName("recorded_tab")
    @Expose
    private String recorded_tab;

    @SerializedName("recordings_text")
    @Expose
    private String recordings_text;

    @SerializedName("related_videos")
    @Expose
    private String related_videos;

    @SerializedName("resend_text")
    @Expose
    private String resend_text;

    @SerializedName("save_changes")
    @Expose
    private String save_changes;

    @SerializedName("scheduled_tab")
    @Expose
    private String scheduled_tab;

    /**
     * screen_language_name, screen_live_name and screen_settings_name are three separate keys.
     */
    @SerializedName("screen_language_name")
    @Expose
    private String screen_language_name;

    @SerializedName("screen_live_name")
    @Expose
    private String screen_live_name;

    @SerializedName("screen_settings_name")
    @Expose
    private String screen_settings_name;

    @SerializedName("search_empty")
    @Expose
    private String search_empty;

    @SerializedName("search_guide")
    @Expose
    private String search_guide;

    /**
     * These search_guide fields complete the family declared earlier in the class. Each key fills
     * only its own field.
     */
    @SerializedName("search_guide_live_only")
    @Expose
    private String search_guide_live_only;

    @SerializedName("search_guide_live_radio_only")
    @Expose
    private String search_guide_live_radio_only;

    @SerializedName("search_guide_movies_series")
    @Expose
    private String search_guide_movies_series;

    @SerializedName("search_keywords")
    @Expose
    private String search_keywords;

    @SerializedName("select_contract_prices_text")
    @Expose
    private String select_contract_prices_text;

    @SerializedName("select_gender")
    @Expose
    private String select_gender;

    @SerializedName("select_season")
    @Expose
    private String select_season;

    @SerializedName("series_text")
    @Expose
    private String series_text;

    @SerializedName("settings_language")
    @Expose
    private String settings_language;

    @SerializedName("settings_parentalcontrol")
    @Expose
    private String settings_parentalcontrol;

    @SerializedName("show_less")
    @Expose
    private String show_less;

    @SerializedName("show_more")
    @Expose
    private String show_more;

    /**
     * Key signin_facebook_btn_text, separate from the signinwith label keys declared higher up.
     */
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

    @SerializedName("signin_tab_text")
    @Expose
    private String signin_tab_text;

    @SerializedName("signup_btn_text")
    @Expose
    private String signup_btn_text;

    @SerializedName("signup_name")
    @Expose
    private String signup_name;

    /**
     * Key signup_subheading_text, separate from signup_tab_text.
     */
    @SerializedName("signup_subheading_text")
    @Expose
    private String signup_subheading_text;

    @SerializedName("signup_tab_text")
    @Expose
    private String signup_tab_text;

    /**
     * signupbtn_text and signup_btn_text differ only by an underscore and are two separate keys.
     * Each fills only its own field.
     */
    @SerializedName("signupbtn_text")
    @Expose
    private String signupbtn_text;

    /**
     * If the config gives a number such as 123456 instead of a string, Gson's String handling
     * stores it as the text "123456". A JSON object or array here would make parsing fail instead.
     */
    @SerializedName("six_digit_code")
    @Expose
    private String six_digit_code;

    @SerializedName("smartfren_popup_heading")
    @Expose
    private String smartfren_popup_heading;

    @SerializedName("special_character_check_text")
    @Expose
    private String special_character_check_text;

    @SerializedName("stars_heading")
    @Expose
    private String stars_heading;

    @SerializedName("subscribed_text")
    @Expose
    private String subscribed_text;

    /**
     * Key subscription_content_unavailable. Its accessors are declared just before the signin_text
     * field.
     */
    @SerializedName("subscription_content_unavailable")
    @Expose
    private String subscription_content_unavailable;

    @SerializedName("subscription_expired")
    @Expose
    private String subscription_expired;

    @SerializedName("subscription_text")
    @Expose
    private String subscription_text;

    @SerializedName("suggestions_text")
    @Expose
    private String suggestions_text;

    @SerializedName("t_and_c_acceptance")
    @Expose
    private String t_and_c_acceptance;

    @SerializedName("t_and_c_agree")
    @Expose
    private String t_and_c_agree;

    @SerializedName("t_and_c_not_checked")
    @Expose
    private String t_and_c_not_checked;

    @SerializedName("take_photo")
    @Expose
    private String take_photo;

    @SerializedName("terms_conditions_declare")
    @Expose
    private String terms_conditions_declare;

    @SerializedName("terms_text")
    @Expose
    private String terms_text;

    @SerializedName("today_text")
    @Expose
    private String today_text;

    @SerializedName("tv_channels_list_text")
    @Expose
    private String tv_channels_list_text;

    /**
     * tvod_purchase_confirmation and tvod_purchase_success are two separate keys, read by separate
     * getters.
     */
    @SerializedName("tvod_purchase_confirmation")
    @Expose
    private String tvod_purchase_confirmation;

    @SerializedName("tvod_purchase_success")
    @Expose
    private String tvod_purchase_success;

    /**
     * The update_* keys are declared here and read by getters in the update group higher up.
     */
    @SerializedName("update_available_text")
    @Expose
    private String update_available_text;

    @SerializedName("update_required_text")
    @Expose
    private String update_required_text;

    @SerializedName("update_text")
    @Expose
    private String update_text;

    @SerializedName("upgrade_text")
    @Expose
    private String upgrade_text;

    @SerializedName("validity_text")
    @Expose
    private String validity_text;

    @SerializedName("watch_history_text")
    @Expose
    private String watch_history_text;

    @SerializedName("writers_text")
    @Expose
    private String writers_text;

    /**
     * Key yes_text, the last field in the alphabetical block; ok_text is its separate counterpart.
     */
    @SerializedName("yes_text")
    @Expose
    private String yes_text;

    /**
     * This field and signup_placeholder_phone have getters but no setters. After construction only
     * Gson, or other reflection, can give them a value.
     */
    @SerializedName("enter_phone_text")
    @Expose
    private String enter_phone_text;
    @SerializedName("signup_placeholder_phone")
    @Expose
    private String signup_placeholder_phone;

    /**
     * Returns the value Gson stored under enter_phone_text, or null if the key was absent. No
     * setter exists to change it later.
     */
    public String getEnter_phone_text() {
        return enter_phone_text;
    }

    /**
     * Returns signup_placeholder_phone, which is separate from phoneplaceholder_text and can only
     * be set through deserialization.
     */
    public String getSignup_placeholder_phone() {
        return signup_placeholder_phone;
    }
}
