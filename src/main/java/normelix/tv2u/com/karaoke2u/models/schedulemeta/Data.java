/*
 * Carries the Schedule array of a parsed response as a list of Schedule objects; the list is null,
 * not empty, when the key is missing.
 */
package normelix.tv2u.com.karaoke2u.models.schedulemeta;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("Schedule")
    @Expose
    private List<Schedule> schedule;

    public List<Schedule> getSchedule() {
        return schedule;
    }

    public void setSchedule(List<Schedule> schedule) {
        this.schedule = schedule;
    }
}
