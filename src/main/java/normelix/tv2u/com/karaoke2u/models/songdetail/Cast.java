package normelix.tv2u.com.karaoke2u.models.songdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one credited person on a song, pairing a cast entry with a role. All values are
 * strings as sent and may be null.
 */
public class Cast {
    @SerializedName("CastID")
    @Expose
    private String CastID;
    @SerializedName("Title")
    @Expose
    private String Title;
    /**
     * The role is given twice, by id and by display title, and nothing here keeps the two
     * consistent.
     */
    @SerializedName("RoleID")
    @Expose
    private String RoleID;
    @SerializedName("RoleTitle")
    @Expose
    private String RoleTitle;

    /**
     * 
     * @return
     *     The CastID
     */
    public String getCastID() {
        return CastID;
    }

    /**
     * 
     * @param CastID
     *     The CastID
     */
    public void setCastID(String CastID) {
        this.CastID = CastID;
    }

    /**
     * 
     * @return
     *     The Title
     */
    public String getTitle() {
        return Title;
    }

    /**
     * 
     * @param Title
     *     The Title
     */
    public void setTitle(String Title) {
        this.Title = Title;
    }

    /**
     * 
     * @return
     *     The RoleID
     */
    public String getRoleID() {
        return RoleID;
    }

    /**
     * 
     * @param RoleID
     *     The RoleID
     */
    public void setRoleID(String RoleID) {
        this.RoleID = RoleID;
    }

    /**
     * 
     * @return
     *     The RoleTitle
     */
    public String getRoleTitle() {
        return RoleTitle;
    }

    /**
     * 
     * @param RoleTitle
     *     The RoleTitle
     */
    public void setRoleTitle(String RoleTitle) {
        this.RoleTitle = RoleTitle;
    }

}
