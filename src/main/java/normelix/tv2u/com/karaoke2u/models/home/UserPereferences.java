/*
 * Holds the saved genre, language code and filter-sort strings read from JSON, and can take on the
 * values of another instance through setObject.
 */
package normelix.tv2u.com.karaoke2u.models.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPereferences {

    @SerializedName("GenreID")
    @Expose
    private String GenreID;
    @SerializedName("LanguageCode")
    @Expose
    private String LanguageCode;
    @SerializedName("FilterSort")
    @Expose
    private String FilterSort;

    /**
     *
     * @return
     * The GenreID
     */
    public String getGenreID() {
        return GenreID;
    }

    /**
     *
     * @param GenreID
     * The GenreID
     */
    public void setGenreID(String GenreID) {
        this.GenreID = GenreID;
    }

    /**
     *
     * @return
     * The LanguageCode
     */
    public String getLanguageCode() {
        return LanguageCode;
    }

    /**
     *
     * @param LanguageCode
     * The LanguageCode
     */
    public void setLanguageCode(String LanguageCode) {
        this.LanguageCode = LanguageCode;
    }

    /**
     *
     * @return
     * The FilterSort
     */
    public String getFilterSort() {
        return FilterSort;
    }

    /**
     *
     * @param FilterSort
     * The FilterSort
     */
    public void setFilterSort(String FilterSort) {
        this.FilterSort = FilterSort;
    }

    /**
     * Copies all three values from the argument into this object instead of replacing it, so
     * anything already holding a reference to this instance sees the new values. A null argument
     * throws NullPointerException at the first getter call.
     */
    public void setObject(UserPereferences pereferences) {
        this.setFilterSort(pereferences.getFilterSort());
        this.setGenreID(pereferences.getGenreID());
        this.setLanguageCode(pereferences.getLanguageCode());
    }
}
