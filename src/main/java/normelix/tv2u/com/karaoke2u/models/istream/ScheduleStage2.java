/*
 * Same shape as ScheduleStage, but its list holds the schedulemeta Schedule type, a different
 * class from the meta_data one; it is built by hand, not by Gson.
 */
package normelix.tv2u.com.karaoke2u.models.istream;

import normelix.tv2u.com.karaoke2u.models.schedulemeta.Schedule;

import java.util.List;

public class ScheduleStage2 {

    private String scheduleTitle;
    private List<Schedule> scheduleList;

    public ScheduleStage2(String scheduleTitle, List<Schedule> scheduleList) {
        this.scheduleTitle = scheduleTitle;
        // Keeps the passed list reference rather than a copy.
        this.scheduleList = scheduleList;
    }

    public String getScheduleTitle() {
        return scheduleTitle;
    }

    public void setScheduleTitle(String scheduleTitle) {
        this.scheduleTitle = scheduleTitle;
    }

    public List<Schedule> getScheduleList() {
        return scheduleList;
    }

    public void setScheduleList(List<Schedule> scheduleList) {
        this.scheduleList = scheduleList;
    }
}
