/*
 * One entry of the "Stadiums" list, with every field a String as Gson reads it. A Schedule refers
 * to a stadium through a StadiumID that matches this ID, and getCityAndName builds a display label
 * from two of the fields.
 */
package normelix.tv2u.com.karaoke2u.models.istream.meta_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Stadiums {

    @Expose
    @SerializedName("ID")
    private String ID;
    @Expose
    @SerializedName("Name")
    private String Name;
    @Expose
    @SerializedName("Capacity")
    private String Capacity;
    @Expose
    @SerializedName("CityID")
    private String CityID;
    @Expose
    @SerializedName("CityName")
    private String CityName;
    @Expose
    @SerializedName("CreatedOn")
    private String CreatedOn;
    @Expose
    @SerializedName("UpdatedOn")
    private String UpdatedOn;

    public String getCityName() {
        return CityName;
    }

    /**
     * Joins Name and CityName with a comma and a space, so "North Ground" and "Rivertown" give
     * "North Ground, Rivertown". A null part turns into the text "null", because string
     * concatenation converts null that way.
     */
    public String getCityAndName() {
        return Name + ", " + CityName;
    }

    public void setCityName(String value) {
        this.CityName = value;
    }

    public String getID() {
        return ID;
    }

    public void setID(String value) {
        this.ID = value;
    }

    public String getName() {
        return Name;
    }

    public void setName(String value) {
        this.Name = value;
    }

    public String getCapacity() {
        return Capacity;
    }

    public void setCapacity(String value) {
        this.Capacity = value;
    }

    public String getCityID() {
        return CityID;
    }

    public void setCityID(String value) {
        this.CityID = value;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String value) {
        this.CreatedOn = value;
    }

    public String getUpdatedOn() {
        return UpdatedOn;
    }

    public void setUpdatedOn(String value) {
        this.UpdatedOn = value;
    }

}
