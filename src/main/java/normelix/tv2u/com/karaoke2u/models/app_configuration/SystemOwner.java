/*
 * Carries the platform owner's settings from the "SystemOwner" key of the configuration data:
 * contact details, store and site links, a help center link, email template settings and several
 * feature switches. Gson maps each one from a snake_case or camelCase JSON key onto a camelCase
 * field. The class only holds values: every getter returns the stored field and every setter
 * replaces it, with no checks or conversion. Most switches arrive as text, so whatever reads them
 * must compare strings, while two are numeric and differ in their empty state.
 */
package normelix.tv2u.com.karaoke2u.models.app_configuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SystemOwner {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("notify")
    @Expose
    private String notify;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("chromeAppID")
    @Expose
    private String chromeAppID;

    @SerializedName("website_link")
    @Expose
    private String websiteLink;

    @SerializedName("support_email")
    @Expose
    private String supportEmail;

    @SerializedName("app_store_link")
    @Expose
    private String appStoreLink;

    @SerializedName("play_store_link")
    @Expose
    private String playStoreLink;

    @SerializedName("playerSecretKey")
    @Expose
    private String playerSecretKey;

    @SerializedName("email_banner_url")
    @Expose
    private String emailBannerUrl;

    @SerializedName("help_center_link")
    @Expose
    private String helpCenterLink;

    /**
     * A boxed Integer: an absent or null key leaves it null, so unboxing it into an int without a
     * check throws NullPointerException.
     */
    @SerializedName("add_blocker_enable")
    @Expose
    private Integer addBlockerEnable;

    /**
     * The colour value stays as the raw string from the server and is not parsed into a colour
     * here.
     */
    @SerializedName("email_template_color")
    @Expose
    private String emailTemplateColor;

    /**
     * Kept as text, like enable_free_content_tag below, so a value such as "1" or "true" is not
     * turned into a boolean here.
     */
    @SerializedName("enable_advertisement")
    @Expose
    private String enableAdvertisement;

    /**
     * A primitive int: an absent key leaves it at 0, so a 0 from the server cannot be told apart
     * from a missing value.
     */
    @SerializedName("home_mv_vendors_only")
    @Expose
    private int homeMvVendorsOnly;

    @SerializedName("enable_free_content_tag")
    @Expose
    private String enableFreeContentTag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNotify() {
        return notify;
    }

    public void setNotify(String notify) {
        this.notify = notify;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getChromeAppID() {
        return chromeAppID;
    }

    public void setChromeAppID(String chromeAppID) {
        this.chromeAppID = chromeAppID;
    }

    public String getWebsiteLink() {
        return websiteLink;
    }

    public void setWebsiteLink(String websiteLink) {
        this.websiteLink = websiteLink;
    }

    public String getSupportEmail() {
        return supportEmail;
    }

    public void setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
    }

    public String getAppStoreLink() {
        return appStoreLink;
    }

    public void setAppStoreLink(String appStoreLink) {
        this.appStoreLink = appStoreLink;
    }

    public String getPlayStoreLink() {
        return playStoreLink;
    }

    public void setPlayStoreLink(String playStoreLink) {
        this.playStoreLink = playStoreLink;
    }

    public String getPlayerSecretKey() {
        return playerSecretKey;
    }

    public void setPlayerSecretKey(String playerSecretKey) {
        this.playerSecretKey = playerSecretKey;
    }

    public String getEmailBannerUrl() {
        return emailBannerUrl;
    }

    public void setEmailBannerUrl(String emailBannerUrl) {
        this.emailBannerUrl = emailBannerUrl;
    }

    public String getHelpCenterLink() {
        return helpCenterLink;
    }

    public void setHelpCenterLink(String helpCenterLink) {
        this.helpCenterLink = helpCenterLink;
    }

    public Integer getAddBlockerEnable() {
        return addBlockerEnable;
    }

    public void setAddBlockerEnable(Integer addBlockerEnable) {
        this.addBlockerEnable = addBlockerEnable;
    }

    public String getEmailTemplateColor() {
        return emailTemplateColor;
    }

    public void setEmailTemplateColor(String emailTemplateColor) {
        this.emailTemplateColor = emailTemplateColor;
    }

    public String getEnableAdvertisement() {
        return enableAdvertisement;
    }

    public void setEnableAdvertisement(String enableAdvertisement) {
        this.enableAdvertisement = enableAdvertisement;
    }

    public int getHomeMvVendorsOnly() {
        return homeMvVendorsOnly;
    }

    public void setHomeMvVendorsOnly(int homeMvVendorsOnly) {
        this.homeMvVendorsOnly = homeMvVendorsOnly;
    }

    public String getEnableFreeContentTag() {
        return enableFreeContentTag;
    }

    public void setEnableFreeContentTag(String enableFreeContentTag) {
        this.enableFreeContentTag = enableFreeContentTag;
    }
}
