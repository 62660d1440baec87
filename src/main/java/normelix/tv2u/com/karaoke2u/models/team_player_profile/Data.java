/*
 * Holds the PlayerProfile object of a parsed response, so callers reach the profile through
 * getData().getPlayerProfile(); it is null when the key is absent.
 */
package normelix.tv2u.com.karaoke2u.models.team_player_profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("PlayerProfile")
    @Expose
    private PlayerProfile playerProfile;

    public PlayerProfile getPlayerProfile() {
        return playerProfile;
    }

    public void setPlayerProfile(PlayerProfile playerProfile) {
        this.playerProfile = playerProfile;
    }
}
