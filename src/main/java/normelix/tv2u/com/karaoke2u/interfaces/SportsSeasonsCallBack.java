/*
 * The full list arrives in one getseason call rather than season by season.
 */
package normelix.tv2u.com.karaoke2u.interfaces;

import java.util.List;

import normelix.tv2u.com.karaoke2u.models.seasonmodel.Season;

/**
 * Receives the seasons once they have been fetched.
 */
public interface SportsSeasonsCallBack {
    void getseason(List<Season> seasonList);
}
