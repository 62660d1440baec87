/*
 * Carries one configuration entry as a "Meta" string and a "Value" kept as a raw Gson JsonObject,
 * so that value's fields are read by key when used, not mapped to a class.
 */
package normelix.tv2u.com.karaoke2u.models.app_configuration;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Configuration {

    @SerializedName("Meta")
    @Expose
    private String Meta;

    @SerializedName("Value")
    @Expose
    private JsonObject Value;

    public String getMeta() {
        return Meta;
    }

    public void setMeta(String meta) {
        Meta = meta;
    }

    public JsonObject getValue() {
        return Value;
    }

    public void setValue(JsonObject value) {
        Value = value;
    }
}
