/*
 * Groups five static-page entries from the "StaticPages" key of the configuration data, each
 * parsed by Gson into its own type from a snake_case key ending in "_check". The class only stores
 * these entries; it checks nothing and links none of them to another. Any key the server leaves
 * out makes the matching getter return null.
 */
package normelix.tv2u.com.karaoke2u.models.app_configuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StaticPages {

    @SerializedName("system_help_check")
    @Expose
    private SystemHelpCheck systemHelpCheck;

    @SerializedName("system_terms_check")
    @Expose
    private SystemTermsCheck systemTermsCheck;

    @SerializedName("system_about_us_check")
    @Expose
    private SystemAboutUsCheck systemAboutUsCheck;

    @SerializedName("system_feedback_check")
    @Expose
    private SystemFeedbackCheck systemFeedbackCheck;

    @SerializedName("system_privacy_policy_check")
    @Expose
    private SystemPrivacyPolicyCheck systemPrivacyPolicyCheck;

    public SystemHelpCheck getSystemHelpCheck() {
        return systemHelpCheck;
    }

    public void setSystemHelpCheck(SystemHelpCheck systemHelpCheck) {
        this.systemHelpCheck = systemHelpCheck;
    }

    public SystemTermsCheck getSystemTermsCheck() {
        return systemTermsCheck;
    }

    public void setSystemTermsCheck(SystemTermsCheck systemTermsCheck) {
        this.systemTermsCheck = systemTermsCheck;
    }

    public SystemAboutUsCheck getSystemAboutUsCheck() {
        return systemAboutUsCheck;
    }

    public void setSystemAboutUsCheck(SystemAboutUsCheck systemAboutUsCheck) {
        this.systemAboutUsCheck = systemAboutUsCheck;
    }

    public SystemFeedbackCheck getSystemFeedbackCheck() {
        return systemFeedbackCheck;
    }

    public void setSystemFeedbackCheck(SystemFeedbackCheck systemFeedbackCheck) {
        this.systemFeedbackCheck = systemFeedbackCheck;
    }

    public SystemPrivacyPolicyCheck getSystemPrivacyPolicyCheck() {
        return systemPrivacyPolicyCheck;
    }

    public void setSystemPrivacyPolicyCheck(SystemPrivacyPolicyCheck systemPrivacyPolicyCheck) {
        this.systemPrivacyPolicyCheck = systemPrivacyPolicyCheck;
    }
}
