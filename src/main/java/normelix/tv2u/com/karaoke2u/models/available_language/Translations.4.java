package normelix.tv2u.com.karaoke2u.models.available_language;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Model class is for Content translations sections.
 *
 */
public class Translations implements Serializable {




    /**
     * Package-private rather than private, so classes in this package can read it directly. Two
     * accessor pairs write here: getTeams_text and getTeams_heading_text return the same value.
     */
    @SerializedName("teams_text")
    @Expose
    String teams_text;

    /**
     * Same value as getTeams_heading_text; a change through either setter shows up in both
     * getters.
     */
    public String getTeams_text() {
        return teams_text;
    }

    public void setTeams_text(String teams_text) {
        this.teams_text = teams_text;
    }


    /**
     * Shared by getSchedule_text and getSchedule_heading_text.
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
     * Shared by getResults_text and getResults_heading_text.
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
     * Read and written through two pairs, getLibrary_text/setLibrary_text and
     * getLibrary_heading_text/setLibrary_heading_text. It has no separate heading value.
     */
    @SerializedName("library_text")
    @Expose
    String library_text;



    /**
     * Sets the field read from the "player_profile_text" key. A later parse into this instance
     * overwrites the value.
     */
    public void setPlayer_profile_text(String player_profile_text) {
        this.player_profile_text = player_profile_text;
    }

    @SerializedName("player_profile_text")
    @Expose
    private String player_profile_text;


    @SerializedName("appearances_text")
    @Expose
    private String appearances_text;

    public String getAppearances_text() {
        return appearances_text;
    }

    public void setAppearances_text(String appearances_text) {
        this.appearances_text = appearances_text;
    }


    @SerializedName("goals_text")
    @Expose
    private String goals_text;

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

    /**
     * The key is "paymentconfirmation_email_text" and has no separator between "payment" and
     * "confirmation". It must match the server exactly, or the field stays null.
     */
    @SerializedName("paymentconfirmation_email_text")
    @Expose
    private String paymentconfirmation_email_text;

    public String getCancel_subscription_modal_text() {
        return cancel_subscription_modal_text;
    }

    public void setCancel_subscription_modal_text(String cancel_subscription_modal_text) {
        this.cancel_subscription_modal_text = cancel_subscription_modal_text;
    }

    @SerializedName("cancel_subscription_modal_text")
    @Expose
    private String cancel_subscription_modal_text;


    public String getAutorenew_gatewayavailable_text() {
        return autorenew_gatewayavailable_text;
    }

    public void setAutorenew_gatewayavailable_text(String autorenew_gatewayavailable_text) {
        this.autorenew_gatewayavailable_text = autorenew_gatewayavailable_text;
    }

    @SerializedName("autorenew_gatewayavailable_text")
    @Expose
    private String autorenew_gatewayavailable_text;




    public String getAutorenew_gatewaynotavailable_text() {
        return autorenew_gatewaynotavailable_text;
    }

    public void setAutorenew_gatewaynotavailable_text(String autorenew_gatewaynotavailable_text) {
        this.autorenew_gatewaynotavailable_text = autorenew_gatewaynotavailable_text;
    }

    @SerializedName("autorenew_gatewaynotavailable_text")
    @Expose
    private String autorenew_gatewaynotavailable_text;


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

    @SerializedName("card_info_below")
    @Expose
    private String card_info_below;




    public String getAcceptable_credit_cards() {
        return acceptable_credit_cards;
    }

    public void setAcceptable_credit_cards(String acceptable_credit_cards) {
        this.acceptable_credit_cards = acceptable_credit_cards;
    }

    @SerializedName("acceptable_credit_cards")
    @Expose
    private String acceptable_credit_cards;





    public String getEnter_name_text() {
        return enter_name_text;
    }

    public void setEnter_name_text(String enter_name_text) {
        this.enter_name_text = enter_name_text;
    }

    @SerializedName("enter_name_text")
    @Expose
    private String enter_name_text;

    public String getEnter_cc_number_text() {
        return enter_cc_number_text;
    }

    public void setEnter_cc_number_text(String enter_cc_number_text) {
        this.enter_cc_number_text = enter_cc_number_text;
    }

    @SerializedName("enter_cc_number_text")
    @Expose
    private String enter_cc_number_text;

    public String getEnter_cc_expiry_text() {
        return enter_cc_expiry_text;
    }

    public void setEnter_cc_expiry_text(String enter_cc_expiry_text) {
        this.enter_cc_expiry_text = enter_cc_expiry_text;
    }

    @SerializedName("enter_cc_expiry_text")
    @Expose
    private String enter_cc_expiry_text;


    public String getEnter_cvv_text() {
        return enter_cvv_text;
    }

    public void setEnter_cvv_text(String enter_cvv_text) {
        this.enter_cvv_text = enter_cvv_text;
    }

    @SerializedName("enter_cvv_text")
    @Expose
    private String enter_cvv_text;


    public String getCc_not_empty_text() {
        return cc_not_empty_text;
    }

    public void setCc_not_empty_text(String cc_not_empty_text) {
        this.cc_not_empty_text = cc_not_empty_text;
    }

    @SerializedName("cc_not_empty_text")
    @Expose
    private String cc_not_empty_text;

    public String getExpiry_not_empty_text() {
        return expiry_not_empty_text;
    }

    public void setExpiry_not_empty_text(String expiry_not_empty_text) {
        this.expiry_not_empty_text = expiry_not_empty_text;
    }

    @SerializedName("expiry_not_empty_text")
    @Expose
    private String expiry_not_empty_text;


    public String getCvv_not_empty_text() {
        return cvv_not_empty_text;
    }

    public void setCvv_not_empty_text(String cvv_not_empty_text) {
        this.cvv_not_empty_text = cvv_not_empty_text;
    }

    @SerializedName("cvv_not_empty_text")
    @Expose
    private String cvv_not_empty_text;

    public String getContactus_text() {
        return contactus_text;
    }

    public void setContactus_text(String contactus_text) {
        this.contactus_text = contactus_text;
    }

    @SerializedName("contactus_text")
    @Expose
    private String contactus_text;



    public String getSend_textSend() {
        return send_textSend;
    }

    public void setSend_textSend(String send_textSend) {
        this.send_textSend = send_textSend;
    }

    /**
     * The key "send_textSend" is case-sensitive, and Gson matches it exactly as written.
     */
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

    @SerializedName("completed_text")
    @Expose
    private String completed_text;








    public String getAt_text() {
        return at_text;
    }

    public void setAt_text(String at_text) {
        this.at_text = at_text;
    }

    @SerializedName("at_text")
    @Expose
    private String at_text;





    public String getPayment_success_text() {
        return payment_success_text;
    }

    public void setPayment_success_text(String payment_success_text) {
        this.payment_success_text = payment_success_text;
    }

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

    @SerializedName("payment_canceled")
    @Expose
    private String payment_canceled;




    public String getDisconnect_gv_text() {
        return disconnect_gv_text;
    }

    public void setDisconnect_gv_text(String disconnect_gv_text) {
        this.disconnect_gv_text = disconnect_gv_text;
    }

    @SerializedName("disconnect_gv_text")
    @Expose
    private String disconnect_gv_text;




    /**
     * Reads the value from the "watch_trailers_text" JSON key, not "trailers_text". The Java name
     * and the wire key differ on purpose of the mapping below.
     */
    public String getTrailers_text() {

        return trailers_text;
    }

    public void setTrailers_text(String trailers_text) {
        this.trailers_text = trailers_text;
    }

    /**
     * The JSON key is "watch_trailers_text". Renaming the field leaves the mapping intact, but
     * changing this annotation breaks parsing of existing responses. The value would then silently
     * stay null.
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

    @SerializedName("check_gudang_voucher_detail")
    @Expose
    private String check_gudang_voucher_detail;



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

    @SerializedName("all_text")
    @Expose
    private String all_text;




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

    @SerializedName("caution_text")
    @Expose
    private String caution_text;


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
     * Alias for teams_text. It is not backed by its own JSON key, so it returns whatever the
     * "teams_text" key supplied.
     */
    public String getTeams_heading_text() {
        return teams_text;
    }

    /**
     * Alias for library_text, filled from the "library_text" key.
     */
    public String getLibrary_heading_text() {
        return library_text;
    }

    /**
     * Overwrites library_text, so getLibrary_text returns the new value too.
     */
    public void setLibrary_heading_text(String library_text) {
        this.library_text = library_text;
    }







    /**
     * Overwrites teams_text, so getTeams_text changes as well.
     */
    public void setTeams_heading_text(String teams_text) {
        this.teams_text = teams_text;
    }


    /**
     * Alias for schedule_text, filled from the "schedule_text" key.
     */
    public String getSchedule_heading_text() {
        return schedule_text;
    }

    /**
     * Overwrites schedule_text, which getSchedule_text also returns.
     */
    public void setSchedule_heading_text(String schedule_text) {
        this.schedule_text = schedule_text;
    }


    public String getLibrary_text() {
        return library_text;
    }

    public void setLibrary_text(String library_text) {
        this.library_text = library_text;
    }

    /**
     * Alias for results_text, filled from the "results_text" key.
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





    /**
     * The field is declared apart from its accessors, further down. Gson relies only on the
     * annotation, so where the declaration sits does not affect mapping.
     */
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


    @SerializedName("forgotpassword_heading_text")
    @Expose
    private String forgotpassword_heading_text;

    public String getForgotpassword_heading_text() {
        return forgotpassword_heading_text;
    }

    public void setForgotpassword_heading_text(String forgotpassword_heading_text) {
        this.forgotpassword_heading_text = forgotpassword_heading_text;
    }

    @SerializedName("forgotpassword_subheading_text")
    @Expose
    private String forgotpassword_subheading_text;

    public String getForgotpassword_subheading_text() {
        return forgotpassword_subheading_text;
    }

    public void setForgotpassword_subheading_text(String forgotpassword_subheading_text) {
        this.forgotpassword_subheading_text = forgotpassword_subheading_text;
    }

    @SerializedName("forgotpassword_placeholder_enter")
    @Expose
    private String forgotpassword_placeholder_enter;

    public String getForgotpassword_placeholder_enter() {
        return forgotpassword_placeholder_enter;
    }

    public void setForgotpassword_placeholder_enter(String forgotpassword_placeholder_enter) {
        this.forgotpassword_placeholder_enter = forgotpassword_placeholder_enter;
    }


    @SerializedName("forgotpassword_btn_reset")
    @Expose
    private String forgotpassword_btn_reset;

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
     * Package-private like teams_text. It is filled from "match_result_text" and is null when that
     * key is missing.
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


    /**
     * Filled from "players_text". It is null when the response omits that key.
     */
    @SerializedName("players_text")
    @Expose
    String players_text;

    public String getPlayers_text() {
        return players_text;
    }

    public void setPlayers_text(String players_text) {
        this.players_text = players_text;
    }





}
