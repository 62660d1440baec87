/*
 * Holds one channel's catch-up record as Gson reads it from JSON. Each field's @SerializedName
 * gives the exact JSON key, so a Java field can be renamed without changing parsing as long as its
 * annotation stays. @Expose has an effect only when the Gson instance is built to require it.
 * Every scalar, including the EPG times and the content limit, is kept as the raw String from the
 * payload, so parsing and comparison are left to callers. The nested program list is the only
 * collection, and it is handed out by reference.
 */
package normelix.tv2u.com.karaoke2u.models.single_channel_catch_up;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CatchUp {

    @SerializedName("ItemID")
    @Expose
    private String ItemID;
    @SerializedName("Title")
    @Expose
    private String Title;
    @SerializedName("ChannelNo")
    @Expose
    private String ChannelNo;
    @SerializedName("Description")
    @Expose
    private String Description;
    @SerializedName("ImageURL")
    @Expose
    private String ImageURL;
    @SerializedName("Stream")
    @Expose
    private String Stream;
    @SerializedName("Type")
    @Expose
    private String Type;
    @SerializedName("PurchaseType")
    @Expose
    private String PurchaseType;
    @SerializedName("CatchupMode")
    @Expose
    private String CatchupMode;
    /**
     * Kept as a String, so a caller that needs a number must parse it itself and handle null when
     * the key is missing or the text is not numeric.
     */
    @SerializedName("CatchupContentLimit")
    @Expose
    private String CatchupContentLimit;
    /**
     * Start and end stay unparsed Strings in whatever format the server sends, and nothing here
     * checks that the start comes before the end.
     */
    @SerializedName("EPGStartTime")
    @Expose
    private String EPGStartTime;
    @SerializedName("EPGEndTime")
    @Expose
    private String EPGEndTime;
    // Uses the EPG program model, not the Programs class of this package
    @SerializedName("Programs")
    @Expose
    private List<normelix.tv2u.com.karaoke2u.models.epg_program.Programs> Programs = new ArrayList<>();

    public String getItemID() {
        return ItemID;
    }

    public void setItemID(String itemID) {
        ItemID = itemID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getChannelNo() {
        return ChannelNo;
    }

    public void setChannelNo(String channelNo) {
        ChannelNo = channelNo;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }

    public String getStream() {
        return Stream;
    }

    public void setStream(String stream) {
        Stream = stream;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getPurchaseType() {
        return PurchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        PurchaseType = purchaseType;
    }

    public String getCatchupMode() {
        return CatchupMode;
    }

    public void setCatchupMode(String catchupMode) {
        CatchupMode = catchupMode;
    }

    public String getCatchupContentLimit() {
        return CatchupContentLimit;
    }

    public void setCatchupContentLimit(String catchupContentLimit) {
        CatchupContentLimit = catchupContentLimit;
    }

    public String getEPGStartTime() {
        return EPGStartTime;
    }

    public void setEPGStartTime(String epgStartTime) {
        EPGStartTime = epgStartTime;
    }

    public String getEPGEndTime() {
        return EPGEndTime;
    }

    public void setEPGEndTime(String epgEndTime) {
        EPGEndTime = epgEndTime;
    }

    /**
     * Returns the list object itself, not a copy, so adding or removing items changes this record.
     * Because of the field initializer, a payload without a "Programs" key leaves an empty list
     * rather than null.
     */
    public List<normelix.tv2u.com.karaoke2u.models.epg_program.Programs> getPrograms() {
        return Programs;
    }

    /**
     * Stores the given reference as is, so passing null undoes the empty-list default and later
     * callers of getPrograms() must handle null.
     */
    public void setPrograms(List<normelix.tv2u.com.karaoke2u.models.epg_program.Programs> programs) {
        Programs = programs;
    }
}
