/*
 * Holds the lists found under the "Data" key of a metadata response: teams, group standings,
 * players, matches, stadiums and groups. Gson reads each list from the JSON key named in its
 * @SerializedName. Entries refer to one another only through ID strings such as TeamID, GroupID
 * and StadiumID, and the object links on Groups, GroupTeams, Schedule and Teams are filled later
 * through their setters.
 */
package normelix.tv2u.com.karaoke2u.models.istream.meta_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Data {

    /**
     * Each list starts empty, because Gson builds Data through its no-argument constructor, so a
     * key missing from the JSON leaves an empty list rather than null. A key sent as JSON null, or
     * a null passed to a setter, still leaves null.
     */
    @SerializedName("Teams")
    @Expose
    private List<Teams> Teams = new ArrayList<Teams>();

    @SerializedName("GroupTeams")
    @Expose
    private List<GroupTeams> GroupTeams = new ArrayList<GroupTeams>();

    @SerializedName("Players")
    @Expose
    private List<Players> Players = new ArrayList<Players>();

    @SerializedName("Schedule")
    @Expose
    private List<Schedule> Schedule = new ArrayList<Schedule>();

    /**
     * The JSON key is "Stadiums", but the field and its accessors use the singular Stadium.
     */
    @SerializedName("Stadiums")
    @Expose
    private List<Stadiums> Stadium = new ArrayList<Stadiums>();

    @SerializedName("Groups")
    @Expose
    private List<Groups> Groups = new ArrayList<Groups>();


    /**
     * Each getter returns the stored list itself, so adding to it or sorting it changes what this
     * Data holds.
     */
    public List<normelix.tv2u.com.karaoke2u.models.istream.meta_data.Teams> getTeams() {
        return Teams;
    }

    public void setTeams(List<normelix.tv2u.com.karaoke2u.models.istream.meta_data.Teams> teams) {
        Teams = teams;
    }

    public List<normelix.tv2u.com.karaoke2u.models.istream.meta_data.GroupTeams> getGroupTeams() {
        return GroupTeams;
    }

    public void setGroupTeams(List<normelix.tv2u.com.karaoke2u.models.istream.meta_data.GroupTeams> groupTeams) {
        GroupTeams = groupTeams;
    }

    public List<normelix.tv2u.com.karaoke2u.models.istream.meta_data.Players> getPlayers() {
        return Players;
    }

    public void setPlayers(List<normelix.tv2u.com.karaoke2u.models.istream.meta_data.Players> players) {
        Players = players;
    }

    public List<normelix.tv2u.com.karaoke2u.models.istream.meta_data.Schedule> getSchedule() {
        return Schedule;
    }

    public void setSchedule(List<normelix.tv2u.com.karaoke2u.models.istream.meta_data.Schedule> schedule) {
        Schedule = schedule;
    }

    public List<normelix.tv2u.com.karaoke2u.models.istream.meta_data.Stadiums> getStadium() {
        return Stadium;
    }

    public void setStadium(List<normelix.tv2u.com.karaoke2u.models.istream.meta_data.Stadiums> stadiums) {
        Stadium = stadiums;
    }

    public List<normelix.tv2u.com.karaoke2u.models.istream.meta_data.Groups> getGroups() {
        return Groups;
    }

    public void setGroups(List<normelix.tv2u.com.karaoke2u.models.istream.meta_data.Groups> groups) {
        Groups = groups;
    }

}
