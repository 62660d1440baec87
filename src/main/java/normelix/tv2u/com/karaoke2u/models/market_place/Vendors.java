/*
 * Describes one vendor from the market place Vendors array and offers deepCopy, which clones an
 * instance through a Gson round trip. Every field is written to JSON and parsed back into a new
 * object, so the nested ContentAvailability is rebuilt too. Edits to the copy therefore leave the
 * source untouched.
 */
package normelix.tv2u.com.karaoke2u.models.market_place;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Vendors implements Serializable {

    @SerializedName("ID")
    @Expose
    private String ID;
    @SerializedName("Title")
    @Expose
    private String Title;
    @SerializedName("Description")
    @Expose
    private String Description;
    @SerializedName("Logo")
    @Expose
    private String Logo;
    @SerializedName("PageUrl")
    @Expose
    private String PageUrl;
    @SerializedName("Business")
    @Expose
    private String Business;
    @SerializedName("ContentAvailability")
    @Expose
    private ContentAvailability ContentAvailability;
    @SerializedName("Type")
    @Expose
    private String Type;
    /**
     * ComingSoon is kept as the raw string that was sent; any test on it must compare text, since
     * no boolean parsing happens here.
     */
    @SerializedName("ComingSoon")
    @Expose
    private String ComingSoon;
    @SerializedName("CategoryID")
    @Expose
    private String CategoryID;

    public String getComingSoon() {
        return ComingSoon;
    }

    public void setComingSoon(String comingSoon) {
        ComingSoon = comingSoon;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(String categoryID) {
        CategoryID = categoryID;
    }

    public ContentAvailability getContentAvailability() {
        return ContentAvailability;
    }

    public void setContentAvailability(ContentAvailability contentAvailability) {
        ContentAvailability = contentAvailability;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String Logo) {
        this.Logo = Logo;
    }

    public String getPageUrl() {
        return PageUrl;
    }

    public void setPageUrl(String PageUrl) {
        this.PageUrl = PageUrl;
    }

    public String getBusiness() {
        return Business;
    }

    public void setBusiness(String Business) {
        this.Business = Business;
    }

    public static Vendors deepCopy(Vendors fileInfo){

        Vendors myCopy=null;
        try {
            String json=new Gson().toJson(fileInfo);
            myCopy=new Gson().fromJson(json, Vendors.class);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        if (myCopy!=null)
            return myCopy;
        else
            return fileInfo;
    }

}
