/*
 * Holds the profile fields FullName, Email, Gender and DOB as Gson parses them, all as plain
 * strings.
 */
package normelix.tv2u.com.karaoke2u.models.update_user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfile {

    @SerializedName("FullName")
    @Expose
    private String fullName;
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("Gender")
    @Expose
    private String gender;
    /**
     * The key DOB maps to the field dOB with accessors getDOB and setDOB; the date stays unparsed
     * text in whatever format the server sends.
     */
    @SerializedName("DOB")
    @Expose
    private String dOB;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDOB() {
        return dOB;
    }

    public void setDOB(String dOB) {
        this.dOB = dOB;
    }
}
