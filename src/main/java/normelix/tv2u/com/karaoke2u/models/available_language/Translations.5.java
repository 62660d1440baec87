package normelix.tv2u.com.karaoke2u.models.available_language;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Translations implements Serializable
{

    /**
     * Gson matches keys case-sensitively, so "Analysis" and the upper-case keys such as
     * "DANGEROUS_ATTACKS" must be spelled exactly as the server sends them. Renaming the Java
     * field is harmless while the annotation value stays the same.
     */
    @SerializedName("Analysis")
    @Expose
    private String Analysis;
    @SerializedName("DANGEROUS_ATTACKS")
    @Expose
    private String DANGEROUS_ATTACKS;
    @SerializedName("TOTAL_ATTACKS")
    @Expose
    private String TOTAL_ATTACKS;
    @SerializedName("FullMatch")
    @Expose
    private String FullMatch;
    /**
     * The JSON key is the singular "GOAL" while the field and its accessors use GOALS. Changing
     * the annotation to match the field name would stop this label from being populated.
     */
    @SerializedName("GOAL")
    @Expose
    private String GOALS;
    @SerializedName("Highlights")
    @Expose
    private String Highlights;
    @Expose
    private String WeatherReport;
    @SerializedName("SHOTS_OFF_TARGET")
    @Expose
    String SHOTS_OFF_TARGET;
    @SerializedName("SHOTS_ON_TARGET")
    @Expose
    String SHOTS_ON_TARGET;
    @SerializedName("POSSESSION")
    @Expose
    String POSSESSION;
    @SerializedName("OFFSIDES")
    @Expose
    String OFFSIDES;
    @SerializedName("CORNER_KICKS")
    @Expose
    String CORNER_KICKS;
    @SerializedName("GOAL_KICKS")
    @Expose
    String GOAL_KICKS;
    @SerializedName("FOULS")
    @Expose
    String FOULS;
    @SerializedName("YELLOW_CARDS")
    @Expose
    String YELLOW_CARDS;
    @SerializedName("TREATMENTS")
    @Expose
    String TREATMENTS;
    @SerializedName("player_redcards_text")
    @Expose
    String player_redcards_text;
    @SerializedName("SUBSTITUTION")
    @Expose
    private String SUBSTITUTION;
    @SerializedName("substitute_players")
    @Expose
    private String substitute_players;
    @SerializedName("coach_text")
    @Expose
    private String coach_text;
    @SerializedName("home_goinglive_text")
    @Expose
    private String home_goinglive_text;
    @SerializedName("home_btn_watch")
    @Expose
    private String home_btn_watch;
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
    @SerializedName("home_result_match")
    @Expose
    String home_result_match;
    @SerializedName("localtime_text")
    @Expose
    private String localtime_text;
    /**
     * The key is "group_text", but the field is named teams_group_text. Look up the key, not the
     * field name, when matching this to the server payload.
     */
    @SerializedName("group_text")
    @Expose
    private String teams_group_text;
    @SerializedName("wonby_text")
    @Expose
    private String wonby_text;
    @SerializedName("lostby_text")
    @Expose
    private String lostby_text;
    @SerializedName("draw_text")
    @Expose
    String draw_text;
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
     * This key ends in "subscriptions" (plural) and is distinct from "current_subscription_text"
     * below. The two have separate fields and separate getters, so merging them would drop one of
     * the server's strings.
     */
    @SerializedName("current_subscriptions_text")
    @Expose
    private String current_subscriptions_text;

    /**
     * Returns the singular "current_subscription_text" value. The plural key is read through
     * getCurrent_subscriptions_text.
     */
    public String getCurrent_subscription_text() {
        return current_subscription_text;
    }

    public void setCurrent_subscription_text(String current_subscription_text) {
        this.current_subscription_text = current_subscription_text;
    }

    /**
     * The singular counterpart of current_subscriptions_text. Both keys may arrive in the same
     * payload, and each is kept independently.
     */
    @SerializedName("current_subscription_text")
    @Expose
    private String current_subscription_text;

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


    @SerializedName("haventreceivedsms_text")
    @Expose
    private String haventreceivedsms_text;


    @SerializedName("paymentstatus_text")
    @Expose
    private String paymentstatus_text;

    @SerializedName("resendin_text")
    @Expose
    private String resendin_text;

    /**
     * Returns the "resendsms_text" string. The similarly named "resendin_text" is a separate key
     * with its own accessor.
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

    @SerializedName("add_balance_msg_text")
    @Expose
    private String add_balance_msg_text;

    @SerializedName("current_balance_text")
    @Expose
    private String current_balance_text;


    @SerializedName("packages_heading_text")
    @Expose
    private String packages_heading_text;


    @SerializedName("packages_subheading_text")
    @Expose
    private String packages_subheading_text;

    @SerializedName("continuetowatch_text")
    @Expose
    private String continuetowatch_text;

    @SerializedName("amount_text")
    @Expose
    private String amount_text;

    @SerializedName("currently_no_package_text")
    @Expose
    private String currently_no_package_text;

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
    /**
     * Null unless the payload contains the exact key "WeatherReport".
     */
    public String getWeatherReport() {
        return WeatherReport;
    }

    public void setWeatherReport(String weatherReport) {
        WeatherReport = weatherReport;
    }

    public String getHighlights() {
        return Highlights;
    }

    public void setHighlights(String highlights) {
        Highlights = highlights;
    }

    public String getAnalysis() {
        return Analysis;
    }

    public void setAnalysis(String analysis) {
        Analysis = analysis;
    }

    public String getFullMatch() {
        return FullMatch;
    }

    public void setFullMatch(String fullMatch) {
        FullMatch = fullMatch;
    }


    /**
     * Exposes the value read from the "GOAL" key, despite the plural name.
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
     * Exposes the value read from the "group_text" key.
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

    public String getPlayer_video_quality() {
        return player_video_quality;
    }

}
