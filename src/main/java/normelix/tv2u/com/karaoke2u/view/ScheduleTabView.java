/*
 * A view implements this to be handed a list of Schedule items through setData.
 */
package normelix.tv2u.com.karaoke2u.view;

import java.util.List;

import normelix.tv2u.com.karaoke2u.models.schedulemeta.Schedule;

public interface ScheduleTabView {
    public void setData(List<Schedule> datalist);
}
