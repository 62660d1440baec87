/*
 * Hands a list of home Sections to the implementer for showing live data.
 */
package normelix.tv2u.com.karaoke2u.interfaces;

import java.util.List;

import normelix.tv2u.com.karaoke2u.models.istream.home_istream.Sections;

public interface LiveMatchCallBack {
    void updateLiveData(List<Sections> sections);
}
