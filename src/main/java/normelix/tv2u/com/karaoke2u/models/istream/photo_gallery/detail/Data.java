package normelix.tv2u.com.karaoke2u.models.istream.photo_gallery.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the payload inside PhotoDetail. Both fields are boxed or object types, so keys
 * absent from the JSON leave them null.
 */
public class Data {
    /**
     * Boxed Boolean, so a missing key reads as null, not false. Unboxing it unchecked throws
     * NullPointerException.
     */
    @SerializedName("IsRadioSubscribed")
    @Expose
    private Boolean isRadioSubscribed;

    /**
     * Collection is resolved from this package. The name shadows java.util.Collection only because
     * that type is not imported here.
     */
    @SerializedName("Collection")
    @Expose
    private Collection collection;

    /**
     * No args constructor for use in serialization
     *
     */
    public Data() {
    }

    /**
     *
     * @return
     * The collection
     */
    public Collection getCollection() {
        return collection;
    }

    /**
     *
     * @param collection
     * The Collection
     */
    public void setCollection(Collection collection) {
        this.collection = collection;
    }

    /**
     *
     * @return
     * The isRadioSubscribed
     */
    public Boolean getIsRadioSubscribed() {
        return isRadioSubscribed;
    }

    /**
     *
     * @param isRadioSubscribed
     * The IsRadioSubscribed
     */
    public void setIsRadioSubscribed(Boolean isRadioSubscribed) {
        this.isRadioSubscribed = isRadioSubscribed;
    }
}
