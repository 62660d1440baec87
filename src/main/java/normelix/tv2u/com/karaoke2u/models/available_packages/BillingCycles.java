/*
 * Maps one billing-cycle entry, a Title and a Value, both kept as strings; nothing here parses or
 * checks them.
 */
package normelix.tv2u.com.karaoke2u.models.available_packages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("ALL")
public class BillingCycles implements Serializable {
    @SerializedName("Title")
    @Expose
    private String Title;
    /**
     * Value is text, so any numeric meaning must be parsed by the caller.
     */
    @SerializedName("Value")
    @Expose
    private String Value;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }
}
