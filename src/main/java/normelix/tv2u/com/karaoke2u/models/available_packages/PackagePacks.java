/*
 * Maps one pack inside a package's PackagePacks list. It holds the pack's id, title, prices,
 * duration, type flags, currency fields, genre and subscription status as strings, plus lists of
 * the channels, radios, movies, series and albums it covers. Movies, series and albums all reuse
 * the VODs type, so they share the same Title, ItemID and ImageURL shape. The accessors only read
 * or write fields; nothing is derived or checked.
 */
package normelix.tv2u.com.karaoke2u.models.available_packages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class PackagePacks implements Serializable {

    /**
     * Unlike the other model classes, these string fields have no private modifier, so any class
     * in this package can read or change them directly and bypass the setters.
     */
    @SerializedName("PackID")
    @Expose
    String PackID;
    @SerializedName("Title")
    @Expose
    String Title;
    /**
     * ActualPrice and SuggestedPrice are separate strings; nothing here compares them or computes
     * a discount from them.
     */
    @SerializedName("ActualPrice")
    @Expose
    String ActualPrice;
    @SerializedName("SuggestedPrice")
    @Expose
    String SuggestedPrice;
    @SerializedName("DurationType")
    @Expose
    String DurationType;
    /**
     * IsBasePack and the TVOD, SVOD, Radio, Channel and IsSubscribed values are kept as text
     * rather than booleans. Checks against them must compare strings, and a missing key leaves
     * each null.
     */
    @SerializedName("IsBasePack")
    @Expose
    String IsBasePack;
    @SerializedName("PackType")
    @Expose
    String PackType;
    @SerializedName("TVOD")
    @Expose
    String TVOD;
    @SerializedName("SVOD")
    @Expose
    String SVOD;
    @SerializedName("Radio")
    @Expose
    String Radio;
    @SerializedName("Channel")
    @Expose
    String Channel;
    /**
     * The currency code and symbols are stored apart from the prices and are not combined with
     * them here.
     */
    @SerializedName("PriceCurrencyCode")
    @Expose
    String PriceCurrencyCode;
    @SerializedName("PriceCurrencySymbolLeft")
    @Expose
    String PriceCurrencySymbolLeft;
    @SerializedName("PriceCurrencySymbolRight")
    @Expose
    String PriceCurrencySymbolRight;
    /**
     * GenreID and GenreTitle come from separate keys, and nothing keeps them consistent.
     */
    @SerializedName("GenreID")
    @Expose
    String GenreID;
    @SerializedName("GenreTitle")
    @Expose
    String GenreTitle;
    @SerializedName("IsSubscribed")
    @Expose
    String IsSubscribed;
    @SerializedName("ImageUrl")
    @Expose
    String ImageUrl;
    @SerializedName("Description")
    @Expose
    String Description;

    /**
     * Music is a single string, while the Albums list below holds VODs entries; the two are filled
     * from different keys.
     */
    @SerializedName("Music")
    @Expose
    String Music;


    /**
     * Each list starts empty, so a missing key gives an empty list. A JSON null under the key
     * replaces the list with null, so code iterating it may still meet null.
     */
    @SerializedName("Channels")
    @Expose
    private List<Channels> Channels = new ArrayList<>();

    @SerializedName("Radios")
    @Expose
    private List<Radios> Radios = new ArrayList<>();

    @SerializedName("Movies")
    @Expose
    private List<VODs> Movies = new ArrayList<>();

    /**
     * Series and Albums reuse VODs, the same type as Movies, so their id is read through
     * getChannelID.
     */
    @SerializedName("Series")
    @Expose
    private List<VODs> Series = new ArrayList<>();

    @SerializedName("Albums")
    @Expose
    private List<VODs> Albums = new ArrayList<>();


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

    public String getPackType() {
        return PackType;
    }

    public void setPackType(String packType) {
        PackType = packType;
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

    public String getRadio() {
        return Radio;
    }

    public void setRadio(String radio) {
        Radio = radio;
    }

    public String getChannel() {
        return Channel;
    }

    public void setChannel(String channel) {
        Channel = channel;
    }

    public String getPriceCurrencyCode() {
        return PriceCurrencyCode;
    }

    public void setPriceCurrencyCode(String priceCurrencyCode) {
        PriceCurrencyCode = priceCurrencyCode;
    }

    public String getPriceCurrencySymbolLeft() {
        return PriceCurrencySymbolLeft;
    }

    public void setPriceCurrencySymbolLeft(String priceCurrencySymbolLeft) {
        PriceCurrencySymbolLeft = priceCurrencySymbolLeft;
    }

    public String getPriceCurrencySymbolRight() {
        return PriceCurrencySymbolRight;
    }

    public void setPriceCurrencySymbolRight(String priceCurrencySymbolRight) {
        PriceCurrencySymbolRight = priceCurrencySymbolRight;
    }

    public String getGenreID() {
        return GenreID;
    }

    public void setGenreID(String genreID) {
        GenreID = genreID;
    }

    public String getGenreTitle() {
        return GenreTitle;
    }

    public void setGenreTitle(String genreTitle) {
        GenreTitle = genreTitle;
    }

    public String getIsSubscribed() {
        return IsSubscribed;
    }

    public void setIsSubscribed(String isSubscribed) {
        IsSubscribed = isSubscribed;
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter this pack.
     */
    public List<Channels> getChannels() {
        return Channels;
    }

    /**
     * Keeps the given reference, null included, in place of the default empty list.
     */
    public void setChannels(List<Channels> channels) {
        this.Channels = channels;
    }

    public List<Radios> getRadios() {
        return Radios;
    }

    public void setRadios(List<Radios> radios) {
        this.Radios = radios;
    }

    public List<VODs> getMovies() {
        return Movies;
    }

    public void setMovies(List<VODs> movies) {
        this.Movies = movies;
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

    /**
     * Series and Albums follow the same pattern as the other lists: a live list on read, the
     * reference stored as is on write.
     */
    public List<VODs> getSeries() {
        return Series;
    }

    public void setSeries(List<VODs> series) {
        this.Series = series;
    }

    public String getMusic() {
        return Music;
    }

    public void setMusic(String music) {
        Music = music;
    }

    public List<VODs> getAlbums() {
        return Albums;
    }

    public void setAlbums(List<VODs> albums) {
        this.Albums = albums;
    }

}
