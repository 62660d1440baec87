/*
 * Top-level song detail reply: the server's Status, Type and Message plus the Data payload, with a
 * local menu-open flag for UI state. Gson fills the four annotated fields. clone uses
 * Object.clone, so a copy gets its own isMenuOpen value but shares the same Data instance and
 * everything under it.
 */
package normelix.tv2u.com.karaoke2u.models.songdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SongDetailModel implements Cloneable {
    /**
     * Carries no JSON annotation and starts false on every new instance; setting it changes only
     * this object or this clone.
     */
    private boolean isMenuOpen;

    public boolean isMenuOpen() {
        return isMenuOpen;
    }

    public void setIsMenuOpen(boolean isMenuOpen) {
        this.isMenuOpen = isMenuOpen;
    }

    @SerializedName("Status")
    @Expose
    private String Status;
    @SerializedName("Type")
    @Expose
    private String Type;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Data")
    @Expose
    private Data Data;

    /**
     * 
     * @return
     *     The Status
     */
    public String getStatus() {
        return Status;
    }

    /**
     * 
     * @param Status
     *     The Status
     */
    public void setStatus(String Status) {
        this.Status = Status;
    }

    /**
     * 
     * @return
     *     The Type
     */
    public String getType() {
        return Type;
    }

    /**
     * 
     * @param Type
     *     The Type
     */
    public void setType(String Type) {
        this.Type = Type;
    }

    /**
     * 
     * @return
     *     The Message
     */
    public String getMessage() {
        return Message;
    }

    /**
     * 
     * @param Message
     *     The Message
     */
    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * 
     * @return
     *     The Data
     */
    public Data getData() {
        return Data;
    }

    /**
     * 
     * @param Data
     *     The Data
     */
    public void setData(Data Data) {
        this.Data = Data;
    }

    /**
     * Shallow copy: changing the contents of the clone's Data also changes the original, while
     * setIsMenuOpen on one copy leaves the other alone. Declaring Cloneable on the class is what
     * lets super.clone succeed instead of throwing.
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
       return super.clone();
    }
}
