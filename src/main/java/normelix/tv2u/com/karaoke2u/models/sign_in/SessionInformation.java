/*
 * Maps the SessionInformation object of a sign-in response onto plain fields, one per JSON key
 * named in each @SerializedName. Gson fills the fields directly by reflection, so the getters and
 * setters play no part in parsing and only give the rest of the program read and write access.
 * Almost every value is kept as the raw String sent by the server, with no parsing, trimming or
 * validation. A key missing from the JSON leaves its field null.
 */
package normelix.tv2u.com.karaoke2u.models.sign_in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SessionInformation implements Serializable {
    /**
     * Stored as a String even though other flags in these models are Boolean or boolean, so
     * callers compare the text themselves.
     */
    @SerializedName("Is9Mobile")
    @Expose
    private String Is9Mobile;

    /**
     * Bound from its own key inside SessionInformation and read independently of the UserID in
     * Data. Nothing in this class checks that the two agree.
     */
    @SerializedName("UserID")
    @Expose
    private String UserID;

    @SerializedName("FullName")
    @Expose
    private String FullName;

    @SerializedName("Email")
    @Expose
    private String Email;

    @SerializedName("Gender")
    @Expose
    private String Gender;

    /**
     * Kept as text in whatever format the server sends; any conversion to a date is left to
     * callers.
     */
    @SerializedName("DOB")
    @Expose
    private String DOB;

    @SerializedName("ProfilePicture")
    @Expose
    private String ProfilePicture;

    /**
     * The JSON key is PhoneNumber, but the field and its accessors use PrimaryPhone. Renaming the
     * field does not affect parsing, while changing the annotation value would stop the number
     * from being read.
     */
    @SerializedName("PhoneNumber")
    @Expose
    private String PrimaryPhone;

    /**
     * Two separate country-code keys are kept, PreferedCountryCode here and CountryCode further
     * down, and nothing links them.
     */
    @SerializedName("PreferedCountryCode")
    @Expose
    private String PreferedCountryCode;

    /**
     * ID, Session and SessionID are three separate keys, each stored on its own with no relation
     * enforced between them.
     */
    @SerializedName("ID")
    @Expose
    private String ID;

    @SerializedName("Session")
    @Expose
    private String Session;

    @SerializedName("SessionID")
    @Expose
    private String SessionID;

    @SerializedName("SessionStart")
    @Expose
    private String SessionStart;

    /**
     * Declared as Object, so Gson picks the runtime type from the JSON value: null stays null, a
     * string becomes String, a number becomes Double and a nested object becomes a map. Callers
     * must check the type before casting.
     */
    @SerializedName("SessionEnd")
    @Expose
    private Object SessionEnd;

    @SerializedName("Mode")
    @Expose
    private String Mode;

    @SerializedName("AccessedThrough")
    @Expose
    private String AccessedThrough;

    @SerializedName("AppActivityState")
    @Expose
    private String AppActivityState;

    @SerializedName("Brand")
    @Expose
    private String Brand;

    @SerializedName("Device")
    @Expose
    private String Device;

    @SerializedName("DeviceToken")
    @Expose
    private String DeviceToken;

    @SerializedName("OS")
    @Expose
    private String OS;

    @SerializedName("OsVersion")
    @Expose
    private String OsVersion;

    @SerializedName("Model")
    @Expose
    private String Model;

    @SerializedName("ConnectionType")
    @Expose
    private String ConnectionType;

    @SerializedName("MobileOperator")
    @Expose
    private String MobileOperator;

    /**
     * Latitude and Longitude arrive as strings, so any numeric use needs parsing by the caller,
     * including handling of null or malformed text.
     */
    @SerializedName("Latitude")
    @Expose
    private String Latitude;

    @SerializedName("Longitude")
    @Expose
    private String Longitude;

    @SerializedName("Street")
    @Expose
    private String Street;

    @SerializedName("City")
    @Expose
    private String City;

    @SerializedName("State")
    @Expose
    private String State;

    @SerializedName("Country")
    @Expose
    private String Country;

    @SerializedName("CountryCode")
    @Expose
    private String CountryCode;

    @SerializedName("ZipCode")
    @Expose
    private String ZipCode;

    @SerializedName("TimeZone")
    @Expose
    private String TimeZone;

    @SerializedName("IP")
    @Expose
    private String IP;

    @SerializedName("LastActivity")
    @Expose
    private String LastActivity;

    /**
     * CreatedOn, UpdatedOn and TStamp stay as strings, so they cannot be ordered or compared as
     * times without parsing them first.
     */
    @SerializedName("CreatedOn")
    @Expose
    private String CreatedOn;

    @SerializedName("UpdatedOn")
    @Expose
    private String UpdatedOn;

    @SerializedName("TStamp")
    @Expose
    private String TStamp;

    public String getIs9Mobile() {
        return Is9Mobile;
    }

    /**
     * Assigns without this because the parameter name differs from the field in case, so the field
     * is not shadowed.
     */
    public void setIs9Mobile(String is9Mobile) {
        Is9Mobile = is9Mobile;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        this.UserID = userID;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        this.FullName = fullName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        this.Email = email;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        this.Gender = gender;
    }

    public String getDOB() {
        return DOB;
    }

    public void setDOB(String dOB) {
        this.DOB = dOB;
    }

    public String getProfilePicture() {
        return ProfilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.ProfilePicture = profilePicture;
    }

    /**
     * Accessor names follow the field, not the JSON key, so code reads the phone number through
     * getPrimaryPhone.
     */
    public String getPrimaryPhone() {
        return PrimaryPhone;
    }

    public void setPrimaryPhone(String primaryPhone) {
        this.PrimaryPhone = primaryPhone;
    }

    public String getPreferedCountryCode() {
        return PreferedCountryCode;
    }

    public void setPreferedCountryCode(String preferedCountryCode) {
        this.PreferedCountryCode = preferedCountryCode;
    }

    public String getID() {
        return ID;
    }

    /**
     * Like every setter here, it overwrites the field unconditionally, null included, so the
     * getter returns exactly what was last set.
     */
    public void setID(String iD) {
        this.ID = iD;
    }

    public String getSession() {
        return Session;
    }

    public void setSession(String session) {
        this.Session = session;
    }

    public String getSessionID() {
        return SessionID;
    }

    public void setSessionID(String sessionID) {
        this.SessionID = sessionID;
    }

    public String getSessionStart() {
        return SessionStart;
    }

    public void setSessionStart(String sessionStart) {
        this.SessionStart = sessionStart;
    }

    /**
     * Returns the value with no conversion, so a caller expecting a String may get a Double or a
     * map instead.
     */
    public Object getSessionEnd() {
        return SessionEnd;
    }

    /**
     * Accepts any object, but Java serialization of this class succeeds only if the stored value
     * is itself Serializable.
     */
    public void setSessionEnd(Object sessionEnd) {
        this.SessionEnd = sessionEnd;
    }

    public String getMode() {
        return Mode;
    }

    public void setMode(String mode) {
        this.Mode = mode;
    }

    public String getAccessedThrough() {
        return AccessedThrough;
    }

    public void setAccessedThrough(String accessedThrough) {
        this.AccessedThrough = accessedThrough;
    }

    public String getAppActivityState() {
        return AppActivityState;
    }

    public void setAppActivityState(String appActivityState) {
        this.AppActivityState = appActivityState;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        this.Brand = brand;
    }

    public String getDevice() {
        return Device;
    }

    public void setDevice(String device) {
        this.Device = device;
    }

    public String getDeviceToken() {
        return DeviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.DeviceToken = deviceToken;
    }

    public String getOS() {
        return OS;
    }

    public void setOS(String oS) {
        this.OS = oS;
    }

    public String getOsVersion() {
        return OsVersion;
    }

    public void setOsVersion(String osVersion) {
        this.OsVersion = osVersion;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        this.Model = model;
    }

    public String getConnectionType() {
        return ConnectionType;
    }

    public void setConnectionType(String connectionType) {
        this.ConnectionType = connectionType;
    }

    public String getMobileOperator() {
        return MobileOperator;
    }

    public void setMobileOperator(String mobileOperator) {
        this.MobileOperator = mobileOperator;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        this.Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        this.Longitude = longitude;
    }

    public String getStreet() {
        return Street;
    }

    public void setStreet(String street) {
        this.Street = street;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        this.City = city;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        this.State = state;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        this.Country = country;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public void setCountryCode(String countryCode) {
        this.CountryCode = countryCode;
    }

    public String getZipCode() {
        return ZipCode;
    }

    public void setZipCode(String zipCode) {
        this.ZipCode = zipCode;
    }

    public String getTimeZone() {
        return TimeZone;
    }

    public void setTimeZone(String timeZone) {
        this.TimeZone = timeZone;
    }

    public String getIP() {
        return IP;
    }

    public void setIP(String iP) {
        this.IP = iP;
    }

    public String getLastActivity() {
        return LastActivity;
    }

    public void setLastActivity(String lastActivity) {
        this.LastActivity = lastActivity;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        this.CreatedOn = createdOn;
    }

    public String getUpdatedOn() {
        return UpdatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.UpdatedOn = updatedOn;
    }

    public String getTStamp() {
        return TStamp;
    }

    public void setTStamp(String tStamp) {
        this.TStamp = tStamp;
    }
}
