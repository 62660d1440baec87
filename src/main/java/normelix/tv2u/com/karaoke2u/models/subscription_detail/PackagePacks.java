/*
 * Holds one pack inside a subscription-detail response as Gson fills it from JSON. Each field
 * takes the value of the JSON key named in its @SerializedName, and the getters and setters read
 * and write those fields with no checks or conversion. Scalar values, including the prices and the
 * base-pack flag, stay as the strings the JSON carried, so the caller does any parsing or
 * formatting. Implementing Serializable lets an instance go through Java serialization, which at
 * run time also needs every element in its lists to be serializable.
 */
package normelix.tv2u.com.karaoke2u.models.subscription_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PackagePacks implements Serializable {

    /**
     * Gson matches key strings exactly, letter case included. Renaming a Java field is harmless,
     * but changing an annotation value stops that key from being read.
     */
    @SerializedName("PackID")
    @Expose
    private String PackID;
    @SerializedName("Title")
    @Expose
    private String Title;
    /**
     * This is kept as a String, not a boolean, so any check must compare text; this class does not
     * fix which values the JSON may send.
     */
    @SerializedName("IsBasePack")
    @Expose
    private String IsBasePack;
    /**
     * Both prices are raw strings and nothing here parses them. Comparing or adding them needs a
     * conversion first, and that conversion must handle null when the key is absent.
     */
    @SerializedName("ActualPrice")
    @Expose
    private String ActualPrice;
    @SerializedName("SuggestedPrice")
    @Expose
    private String SuggestedPrice;
    @SerializedName("DurationType")
    @Expose
    private String DurationType;
    @SerializedName("Channel")
    @Expose
    private String Channel;
    @SerializedName("Radio")
    @Expose
    private String Radio;
    @SerializedName("TVOD")
    @Expose
    private String TVOD;
    @SerializedName("SVOD")
    @Expose
    private String SVOD;
    /**
     * The left and right currency symbols are stored separately and never combined with a price
     * here. A caller that builds a price label joins them to ActualPrice or SuggestedPrice itself.
     */
    @SerializedName("PriceCurrencySymbolLeft")
    @Expose
    private String PriceCurrencySymbolLeft;
    @SerializedName("PriceCurrencySymbolRight")
    @Expose
    private String PriceCurrencySymbolRight;
    @SerializedName("PriceCurrencyCode")
    @Expose
    private String PriceCurrencyCode;
    @SerializedName("GenreTitle")
    @Expose
    private String GenreTitle;
    @SerializedName("GenreID")
    @Expose
    private String GenreID;
    @SerializedName("ImageUrl")
    @Expose
    private String ImageUrl;
    @SerializedName("Description")
    @Expose
    private String Description;
    /**
     * This is a primitive boolean, so a missing key leaves it false and it can never read back as
     * null. Its getter is named is_subscribed(); Gson reads and writes fields directly, so
     * accessor names have no effect on parsing.
     */
    @SerializedName("is_subscribed")
    @Expose
    private boolean is_subscribed;


    /**
     * The initial empty list stays in place when the JSON omits the key. Code that reads a pack
     * parsed without Channels can then iterate the list without a null check.
     */
    @SerializedName("Channels")
    @Expose
    private List<Channels> Channels = new ArrayList<>();
    @SerializedName("Radios")
    @Expose
    private List<Radios> Radios = new ArrayList<>();
    /**
     * Movies, Series and Albums hold the VODs type from the available_packages package, not the
     * VODs class declared in this package. A change to this package's VODs does not affect these
     * lists.
     */
    @SerializedName("Movies")
    @Expose
    private List<normelix.tv2u.com.karaoke2u.models.available_packages.VODs> Movies = new ArrayList<>();
    @SerializedName("Series")
    @Expose
    private List<normelix.tv2u.com.karaoke2u.models.available_packages.VODs> Series = new ArrayList<>();
    /**
     * Music is a single string, unlike the list-valued Albums key next to it.
     */
    @SerializedName("Music")
    @Expose
    private String Music;
    @SerializedName("Albums")
    @Expose
    private List<normelix.tv2u.com.karaoke2u.models.available_packages.VODs> Albums = new ArrayList<>();

    public String getMusic() {
        return Music;
    }

    public void setMusic(String music) {
        Music = music;
    }

    public List<normelix.tv2u.com.karaoke2u.models.available_packages.VODs> getAlbums() {
        return Albums;
    }

    /**
     * This stores the caller's list reference as it is. Later changes the caller makes to that
     * list show up here, and passing null replaces the default empty list.
     */
    public void setAlbums(List<normelix.tv2u.com.karaoke2u.models.available_packages.VODs> albums) {
        Albums = albums;
    }

    public List<normelix.tv2u.com.karaoke2u.models.available_packages.VODs> getSeries() {
        return Series;
    }

    public void setSeries(List<normelix.tv2u.com.karaoke2u.models.available_packages.VODs> series) {
        Series = series;
    }

    public List<normelix.tv2u.com.karaoke2u.models.subscription_detail.Channels> getChannels() {
        return Channels;
    }

    public void setChannels(List<normelix.tv2u.com.karaoke2u.models.subscription_detail.Channels> channels) {
        Channels = channels;
    }

    public List<normelix.tv2u.com.karaoke2u.models.subscription_detail.Radios> getRadios() {
        return Radios;
    }

    public void setRadios(List<normelix.tv2u.com.karaoke2u.models.subscription_detail.Radios> radios) {
        Radios = radios;
    }

    public String getPackID() {
        return PackID;
    }

    public void setPackID(String packID) {
        PackID = packID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getActualPrice() {
        return ActualPrice;
    }

    public void setActualPrice(String actualPrice) {
        ActualPrice = actualPrice;
    }

    public String getSuggestedPrice() {
        return SuggestedPrice;
    }

    public void setSuggestedPrice(String suggestedPrice) {
        SuggestedPrice = suggestedPrice;
    }

    public String getDurationType() {
        return DurationType;
    }

    public void setDurationType(String durationType) {
        DurationType = durationType;
    }

    public String getIsBasePack() {
        return IsBasePack;
    }

    public void setIsBasePack(String isBasePack) {
        IsBasePack = isBasePack;
    }

    public String getTVOD() {
        return TVOD;
    }

    public void setTVOD(String TVOD) {
        this.TVOD = TVOD;
    }

    public String getSVOD() {
        return SVOD;
    }

    public void setSVOD(String SVOD) {
        this.SVOD = SVOD;
    }

    public String getPriceCurrencySymbolRight() {
        return PriceCurrencySymbolRight;
    }

    public void setPriceCurrencySymbolRight(String priceCurrencySymbolRight) {
        PriceCurrencySymbolRight = priceCurrencySymbolRight;
    }

    public String getPriceCurrencySymbolLeft() {
        return PriceCurrencySymbolLeft;
    }

    public void setPriceCurrencySymbolLeft(String priceCurrencySymbolLeft) {
        PriceCurrencySymbolLeft = priceCurrencySymbolLeft;
    }

    public String getPriceCurrencyCode() {
        return PriceCurrencyCode;
    }

    public void setPriceCurrencyCode(String priceCurrencyCode) {
        PriceCurrencyCode = priceCurrencyCode;
    }

    public String getChannel() {
        return Channel;
    }

    public void setChannel(String channel) {
        Channel = channel;
    }

    public String getRadio() {
        return Radio;
    }

    public void setRadio(String radio) {
        Radio = radio;
    }

    public boolean is_subscribed() {
        return is_subscribed;
    }

    public void setIs_subscribed(boolean is_subscribed) {
        this.is_subscribed = is_subscribed;
    }

    public String getGenreTitle() {
        return GenreTitle;
    }

    public void setGenreTitle(String genreTitle) {
        GenreTitle = genreTitle;
    }

    public String getGenreID() {
        return GenreID;
    }

    public void setGenreID(String genreID) {
        GenreID = genreID;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public List<normelix.tv2u.com.karaoke2u.models.available_packages.VODs> getMovies() {
        return Movies;
    }

    public void setMovies(List<normelix.tv2u.com.karaoke2u.models.available_packages.VODs> movies) {
        Movies = movies;
    }
}
