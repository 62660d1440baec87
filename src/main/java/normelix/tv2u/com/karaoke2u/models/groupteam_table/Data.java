/*
 * Holds the Data part of a group-table response as Gson reads it: a list of GroupTeam rows plus a
 * radio subscription flag.
 */
package normelix.tv2u.com.karaoke2u.models.groupteam_table;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("GroupTeams")
    @Expose
    private List<GroupTeam> groupTeams = null;
    @SerializedName("IsRadioSubscribed")
    @Expose
    private Boolean isRadioSubscribed;

    public List<GroupTeam> getGroupTeams() {
        return groupTeams;
    }

    public void setGroupTeams(List<GroupTeam> groupTeams) {
        this.groupTeams = groupTeams;
    }

    public Boolean getIsRadioSubscribed() {
        return isRadioSubscribed;
    }

    public void setIsRadioSubscribed(Boolean isRadioSubscribed) {
        this.isRadioSubscribed = isRadioSubscribed;
    }
}
