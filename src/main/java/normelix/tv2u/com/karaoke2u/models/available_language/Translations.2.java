package normelix.tv2u.com.karaoke2u.models.available_language;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Translations implements Serializable {

    /**
     * The JSON key starts with an underscore followed by a digit, and the field keeps that exact
     * spelling. Its accessors drop the underscore (get7daysfreetrial_text /
     * set7daysfreetrial_text), so searching by getter name will not find this field.
     */
    @SerializedName("_7daysfreetrial_text")
    @Expose
    private String _7daysfreetrial_text;

    @SerializedName("catchup_latestmatches_text")
    @Expose
    private String catchup_latestmatches_text;
    @SerializedName("catchup_text")
    @Expose
    private String catchup_text;
    @SerializedName("catchuppurchaseheading_text")
    @Expose
    private String catchuppurchaseheading_text;
    @SerializedName("catchuptab_text")
    @Expose
    private String catchuptab_text;
    @SerializedName("catchupvideos_landing_text")
    @Expose
    private String catchupvideos_landing_text;
    @SerializedName("changecountryflag_text")
    @Expose
    private String changecountryflag_text;
    @SerializedName("clubs_text")
    @Expose
    private String clubs_text;
    @SerializedName("continuetopayment_text")
    @Expose
    private String continuetopayment_text;
    @SerializedName("continuewatching_text")
    @Expose
    private String continuewatching_text;
    @SerializedName("currency_text")
    @Expose
    private String currency_text;
    @SerializedName("enjoyfreecontent_text")
    @Expose
    private String enjoyfreecontent_text;
    @SerializedName("enjoythegameanywhere_text")
    @Expose
    private String enjoythegameanywhere_text;
    @SerializedName("enteryourphonenotocontinue_text")
    @Expose
    private String enteryourphonenotocontinue_text;
    @SerializedName("explorenow_text")
    @Expose
    private String explorenow_text;
    @SerializedName("fixturepurchase_text")
    @Expose
    private String fixturepurchase_text;
    @SerializedName("fixturepurchaseheading_text")
    @Expose
    private String fixturepurchaseheading_text;
    @SerializedName("get_text")
    @Expose
    private String get_text;
    @SerializedName("gettrial_text")
    @Expose
    private String gettrial_text;
    @SerializedName("grandtotal_text")
    @Expose
    private String grandtotal_text;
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
    /**
     * The key name contains a digit run, but the value is read as an opaque string like every
     * other entry; nothing here parses or validates it.
     */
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
     * The JSON key "7days_text" begins with a digit and cannot be a Java identifier, so the field
     * is named seven_days_text. The annotation alone ties the two together, and changing it breaks
     * the mapping with no error, only a null value.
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
     * "thankuforpirchase_text" and the "thankuforpurchase_text" key below are two separate JSON
     * keys with separate fields and accessors. Each is filled only if the server sends that exact
     * spelling, so merging or renaming either one changes which key is read.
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
     * This setter has no matching getter in this class, so a value set here is only reachable
     * through the field itself, for example through Gson serialization.
     */
    public void setCatchuppurchaseheading_text(String catchuppurchaseheading_text) {
        this.catchuppurchaseheading_text = catchuppurchaseheading_text;
    }




    public String getVideoassetpurchase_text() {
        return videoassetpurchase_text;
    }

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



    public String getThankuforpurchase_text() {
        return thankuforpurchase_text;
    }

    public void setThankuforpurchase_text(String thankuforpurchase_text) {
        this.thankuforpurchase_text = thankuforpurchase_text;
    }

    /**
     * This getter and its setter further down both use the watchcatchup_text field; they are
     * separated only by their position in the file.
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
     * This is the setter for watchcatchup_text, whose getter appears earlier in the file.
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
     * The accessor name follows the Java field name seven_days_text, not the JSON key
     * "7days_text".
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

    /**
     * Unlike most setters here, this one names its parameter "value", so it needs no "this." to
     * tell the field from the parameter. The "this." qualifier is kept anyway, so the assignment
     * would still be correct if the parameter were renamed to the field name.
     */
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
     * This getter name omits the field's leading underscore. A Java method name can start with
     * "get7", but no identifier can start with a digit, and that is why the field itself carries
     * the underscore.
     */
    public String get7daysfreetrial_text() {
        return _7daysfreetrial_text;
    }

    /**
     * This setter writes the underscore-prefixed field. Gson fills that field by reflection using
     * the annotated key, so this setter is not called during parsing.
     */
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

    public String getTicket_ifsolved_text() {
        return ticket_ifsolved_text;
    }
}
